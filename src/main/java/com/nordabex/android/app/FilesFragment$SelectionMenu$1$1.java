/*
 * Popup item handler that selects every entry in the owning fragment, reached through the click
 * listener's selection menu reference.
 */
package com.nordabex.android.app;

import android.view.MenuItem;
import android.widget.PopupMenu;

final class FilesFragment$SelectionMenu$1$1 implements PopupMenu.OnMenuItemClickListener {
	private final FilesFragment$SelectionMenu$1 clickListener;

	FilesFragment$SelectionMenu$1$1(
			final FilesFragment$SelectionMenu$1 clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem item) {
		// Any item selects all, since the item is ignored; returning true marks the click handled.
		this.clickListener.outer.fragment.selectAll();
		return true;
	}
}
