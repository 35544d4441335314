/*
 * Handles the student-info message: stores the ErrorInfo as mStudent, shows its getTimestamp value
 * as the balance, reveals the balance and gift views, then wires the prize link.
 */
package com.nordabex.android.student.ui.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nordabex.android.core.lesson.ErrorInfo;

final class MallDialog$3 extends Handler {
	final MallDialog mallDialog;

	MallDialog$3(MallDialog mallDialog) {
		this.mallDialog = mallDialog;
	}

	@Override
	public void handleMessage(Message msg) {
		mallDialog.mStudent = (ErrorInfo) msg.obj;
		mallDialog.balance_txt.setText("" + mallDialog.mStudent.getTimestamp());
		mallDialog.balance_ll.setVisibility(View.VISIBLE);
		mallDialog.mall_my_gift.setVisibility(View.VISIBLE);
		// Each handled message installs a fresh listener.
		mallDialog.how_get_prise_txt.setOnClickListener(new MallDialog$3$1(this));
	}
}
