/*
 * Opens a popup anchored to the clicked view, filled from the files popup menu resource, whose
 * items select every entry in the fragment.
 */
package com.nordabex.android.app;

import android.view.View;
import android.widget.PopupMenu;
import com.nordabex.android.student.R;

final class FilesFragment$SelectionMenu$1 implements View.OnClickListener {
	FilesFragment.SelectionMenu outer;

	FilesFragment$SelectionMenu$1(
			FilesFragment.SelectionMenu selectionMenu) {
		this.outer = selectionMenu;
	}

	@Override
	public final void onClick(final View view) {
		PopupMenu popupMenu = new PopupMenu(outer.fragment
				.getActivity(), view);

		popupMenu.getMenuInflater().inflate(
				R.menu.files_popup_menu, popupMenu.getMenu());

		// A fresh popup and item handler are built on every click.
		popupMenu
				.setOnMenuItemClickListener(new FilesFragment$SelectionMenu$1$1(this));

		popupMenu.show();
	}
}
