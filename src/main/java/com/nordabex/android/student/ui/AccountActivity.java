/*
 * Shows a loading dialog over a background layout for as long as the activity lives.
 */
package com.nordabex.android.student.ui;

import android.app.Activity;
import android.os.Bundle;

import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.view.dialog.LoadingDialog;

public class AccountActivity extends Activity {
	private LoadingDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_bg);
		dialog = new LoadingDialog(this, true);
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		// Dismissed before super.onDestroy so the dialog does not outlive its window.
		dialog.dismiss();
		super.onDestroy();
	}
}
