/*
 * Click listener that opens a PraiseDialog for the dialog's activity; the activity is cast to
 * MainActivity, so any other host type throws.
 */
package com.nordabex.android.student.ui.dialog;

import android.view.View;

import com.nordabex.android.student.ui.MainActivity;

final class MallDialog$3$1 implements View.OnClickListener {
	private MallDialog$3 handler;

	MallDialog$3$1(MallDialog$3 handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View arg0) {
		new PraiseDialog((MainActivity) handler.mallDialog.mActivity).show();
	}
}
