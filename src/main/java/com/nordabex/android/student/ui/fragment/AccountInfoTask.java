/*
 * Loads the student profile for AccountFragment. The parser given to ModelTask turns the GET
 * response into a model, which is stored in fragment.studentInfo; message 0 to the fragment's
 * handler then refreshes the page.
 */
package com.nordabex.android.student.ui.fragment;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.http.ModelTask;
import com.nordabex.android.core.lesson.ErrorInfo;

final class AccountInfoTask extends ModelTask {

	private AccountFragment fragment;

	AccountInfoTask(AccountFragment accountFragment, JsonParser parser) {
		super(parser);
		this.fragment = accountFragment;
	}

	@Override
	protected void onModelParsed(Object model) {
		fragment.studentInfo = (ErrorInfo) model;
		fragment.handler.sendEmptyMessage(0);
	}

	@Override
	protected String doHttpWork() {
		return httpGet("stu_info/get_student_info");
	}
}
