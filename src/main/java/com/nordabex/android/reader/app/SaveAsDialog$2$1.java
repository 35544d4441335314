/*
 * Handles the positive button of the prompt shown when the save-as destination already exists. For
 * a writable destination it only sets ignoreDismiss on the save-as dialog and saves nothing.
 * Otherwise it hides the keyboard and saves the source file to the destination.
 */
package com.nordabex.android.reader.app;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.nordabex.android.app.RenderView;

import java.io.File;

final class SaveAsDialog$2$1 implements DialogInterface.OnClickListener {
	private SaveAsDialog$2 this$1;
	private final boolean val$writable;
	private final RenderView val$view;
	private final File val$_source;
	private final File val$dest;

	SaveAsDialog$2$1(SaveAsDialog$2 listener, boolean writable, RenderView view, File source, File dest) {
		super();
		
		this.this$1 = listener;
		this.val$writable = writable;
		this.val$view = view;
		this.val$_source = source;
		this.val$dest = dest;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		if(this.val$writable) {
			this.this$1.dialog.ignoreDismiss = true;
		}
		else {
			// Closes the soft keyboard left open by the rename field before the save starts.
			InputMethodManager imm = (InputMethodManager)this.this$1.dialog.getContext().getSystemService("input_method");
			imm.hideSoftInputFromWindow(this.this$1.dialog.renameEdit.getWindowToken(), 0);
			this.val$view.saveAs(this.val$_source, this.val$dest);
		}
	}

}
