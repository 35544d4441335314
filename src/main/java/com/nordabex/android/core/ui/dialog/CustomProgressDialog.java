/*
 * A progress dialog that shows itself as soon as it is built and uses a custom layout. It hides
 * the window exceptions that show, dismiss and cancel can throw, so these calls do not throw to
 * callers.
 */
package com.nordabex.android.core.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.WindowManager;

import com.nordabex.android.core.ResourceIds;

public class CustomProgressDialog extends ProgressDialog {

	public static ProgressDialog newInstance(Context context) {
		return new CustomProgressDialog(context);
	}

	private CustomProgressDialog(Context context) {
		super(context);
		// show comes first so the dialog's onCreate has run. setContentView then replaces the
		// default progress layout with the custom one.
		show();
		setContentView(ResourceIds.Layout2.custom_progressdialog);
		setCancelable(true);
	}

	@Override
	public void show() {
		try {
			// A BadTokenException is ignored, so the dialog simply does not appear.
			super.show();
		} catch (WindowManager.BadTokenException e) {
		}
	}

	@Override
	public void dismiss() {
		try {
			super.dismiss();
		} catch (IllegalArgumentException e) {
		}
	}

	@Override
	public void cancel() {
		try {
			super.cancel();
		} catch (IllegalArgumentException e) {
		}
	}
}
