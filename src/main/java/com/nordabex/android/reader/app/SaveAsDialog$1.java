/*
 * Opens a folder picker that starts at the path button's current text, and registers
 * SaveAsDialog$1$1 to write the chosen folder back to that button.
 */
package com.nordabex.android.reader.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.nordabex.android.app.FilesFragment;

final class SaveAsDialog$1 implements View.OnClickListener {
	SaveAsDialog dialog;

	SaveAsDialog$1(SaveAsDialog saveAsDialog) {
		super();
		
		this.dialog = saveAsDialog;
	}

	@Override
	public final void onClick(View view) {
		FilesFragment dialog = new FilesFragment();
		Bundle arg = new Bundle();
		arg.putInt("arg_fragment_id", 2);
		arg.putString("arg_cur_dir", this.dialog.pathBtn.getText().toString());
		dialog.setArguments(arg);
		dialog.show(((FragmentActivity)this.dialog.ctx).getSupportFragmentManager(), "tag_select_folder_dialog");
		// The listener keeps this picker so that it can read the picker's current directory when
		// the picker is confirmed.
		dialog.setOnClickListener(new SaveAsDialog$1$1(this, dialog));
	}
}
