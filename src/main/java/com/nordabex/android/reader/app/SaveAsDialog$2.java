/*
 * Handles confirmation of the save-as dialog by saving the open document to the folder in the path
 * button, under the name in the rename field. If that destination already exists, a second prompt
 * is shown, and SaveAsDialog$2$1 and SaveAsDialog$2$2 handle its buttons. Dismissing that prompt
 * also dismisses the save-as dialog. An empty name saves nothing and refills the field with the
 * document's file name.
 */
package com.nordabex.android.reader.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

import com.nordabex.android.app.RenderView;

import java.io.File;

final class SaveAsDialog$2 implements DialogInterface.OnClickListener {
	final SaveAsDialog dialog;
	private final RenderView view;
	private final Context context;

	SaveAsDialog$2(SaveAsDialog saveAsDialog, RenderView renderView, Context ctx) {
		super();
		this.dialog = saveAsDialog;
		this.view = renderView;
		this.context = ctx;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		String fileName = this.dialog.renameEdit.getText().toString();
		if(fileName.length() > 0) {
			// The extension check ignores case, so "Report" becomes "Report.pdf" while
			// "Report.PDF" is kept as it is.
			if(!fileName.toLowerCase().endsWith(".pdf")) {  
                fileName = fileName + ".pdf";  
            }  

			File _source;
			if(this.view.getDocumentInfo().file != null) {
				_source = this.view.getDocumentInfo().file;
			}
			else {
				_source = new File(this.view.getDocumentInfo().entry.getPath());
			}

			final File dest = new File(this.dialog.pathBtn.getText().toString(), fileName);
			if(dest.exists()) {
				this.dialog.ignoreDismiss = true;
				// The clicked dialog is the save-as AlertDialog. It is captured so that the
				// prompt's dismiss listener can close it as well.
				final AlertDialog alert = (AlertDialog)dialogInterface;
				boolean writable = CloudAccountManager.isWritable(dest);
				String message;
				// Writable and non-writable destinations get different messages; the second one
				// puts the destination's file name in place of "%1".
				if(writable) {
					message = this.context.getResources().getString(2130968651);
				}
				else {
					message = CloudAccountManager.getFormattedString(this.context, 2130968618, "%1", dest.getName());
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
				builder.setTitle(2130968613).setMessage(message);
				builder.setPositiveButton(2130968783, new SaveAsDialog$2$1(this, writable, this.view, _source, dest)).setNegativeButton(2130968756, new SaveAsDialog$2$2(this));
				AlertDialog msgAlert = builder.create();
				msgAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialogInterface) {
						alert.dismiss();
					}
				});
				msgAlert.show();
			}
			else {
				InputMethodManager imm = (InputMethodManager)this.dialog.getContext().getSystemService("input_method");
				imm.hideSoftInputFromWindow(this.dialog.renameEdit.getWindowToken(), 0);
				try {
					dest.createNewFile();
					this.view.saveAs(_source, dest);
				}
				catch(Exception e) {
					this.dialog.getContext().getResources();
				}
			}
		}
		else {
			this.dialog.ignoreDismiss = true;
			this.dialog.getContext().getResources();
			Handler h = new Handler();
			// The refill is posted to run later on the Handler's thread, after this click handler
			// returns.
			h.post(new SaveAsDialog$2$4(this, this.view));
		}

	}
}
