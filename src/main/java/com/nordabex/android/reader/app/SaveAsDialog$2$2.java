/*
 * Handles the negative button of the existing-destination prompt: it sets ignoreDismiss on the
 * save-as dialog and saves nothing.
 */
package com.nordabex.android.reader.app;

import android.content.DialogInterface;

final class SaveAsDialog$2$2 implements DialogInterface.OnClickListener {
	private SaveAsDialog$2 this$1;

	SaveAsDialog$2$2(SaveAsDialog$2 listener) {
		super();
		
		this.this$1 = listener;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		this.this$1.dialog.ignoreDismiss = true;
	}
}
