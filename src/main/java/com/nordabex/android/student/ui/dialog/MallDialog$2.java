/*
 * Requests student info from stu_info/get_student_info, casts the parsed model to ErrorInfo and
 * posts it to the dialog's mHandler as message 0; on error the balance row is hidden.
 */
package com.nordabex.android.student.ui.dialog;

import android.view.View;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.http.ModelTask;
import com.nordabex.android.core.lesson.ErrorInfo;

/**
 * 获得个人信息
 */
final class MallDialog$2 extends ModelTask {

	private MallDialog dialog;

	MallDialog$2(MallDialog dialog, JsonParser parser) {
		super(parser);
		this.dialog = dialog;
	}

	@Override
	protected String doHttpWork() {
		return httpGet("stu_info/get_student_info");
	}

	@Override
	protected void onModelParsed(Object result) {
		ErrorInfo info = ((ErrorInfo) result);
		dialog.mHandler.obtainMessage(0, info).sendToTarget();
	}
	
	@Override
	public void onError() {
		// INVISIBLE keeps the row's space in the layout.
		dialog.balance_ll.setVisibility(View.INVISIBLE);
	}
}
