/*
 * Copies the folder chosen in the folder picker into the save-as dialog's path button when the
 * picker is confirmed.
 */
package com.nordabex.android.reader.app;

import android.content.DialogInterface;

import com.nordabex.android.app.FilesFragment;

final class SaveAsDialog$1$1 implements DialogInterface.OnClickListener {
	private SaveAsDialog$1 this$1;
	private final FilesFragment val$dialog;

	SaveAsDialog$1$1(SaveAsDialog$1 listener, FilesFragment fragment) {
		super();
		this.this$1 = listener;
		this.val$dialog = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		// -1 is DialogInterface.BUTTON_POSITIVE. Any other button, or a null current directory,
		// leaves the path unchanged.
		if(i == -1) {
			String curDir = this.val$dialog.getCurDir();
			if(curDir != null) {
				this.this$1.dialog.pathBtn.setText(curDir);
				this.this$1.dialog.pathBtn.requestFocus();
			}
		}

	}
}
