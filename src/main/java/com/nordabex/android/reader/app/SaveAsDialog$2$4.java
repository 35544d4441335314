/*
 * Puts the open document's file name back into the rename field. SaveAsDialog$2 posts this to a
 * Handler when the entered name is empty.
 */
package com.nordabex.android.reader.app;

import com.nordabex.android.app.RenderView;

final class SaveAsDialog$2$4 implements Runnable {
	private SaveAsDialog$2 this$1;
	private final RenderView val$view;

	SaveAsDialog$2$4(SaveAsDialog$2 listener, RenderView view) {
		super();
		
		this.this$1 = listener;
		this.val$view = view;
	}

	@Override
	public final void run() {
		this.this$1.dialog.renameEdit.setText(this.val$view.getDocumentInfo().fileName);
	}
}
