/*
 * Loads the student profile for MineFragment from the same endpoint as AccountInfoTask. Before it
 * signals the fragment's handler, it also saves the grade locally in StudentGradeInfo. That grade
 * is the value getRetryCount returns, the same value the account page turns into its grade text.
 */
package com.nordabex.android.student.ui.fragment;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.http.ModelTask;
import com.nordabex.android.core.lesson.ErrorInfo;
import com.nordabex.android.student.ui.model.StudentGradeInfo;

final class MineInfoTask extends ModelTask {

	private MineFragment fragment;

	MineInfoTask(MineFragment mineFragment, JsonParser parser) {
		super(parser);
		this.fragment = mineFragment;
	}

	@Override
	protected void onModelParsed(Object model) {
		fragment.studentInfo = (ErrorInfo) model;
		StudentGradeInfo gradeInfo=new StudentGradeInfo();
		gradeInfo.setGrade(fragment.studentInfo.getRetryCount());
		gradeInfo.save();
		fragment.handler.sendEmptyMessage(0);
	}

	@Override
	protected String doHttpWork() {
		return httpGet("stu_info/get_student_info");
	}
}
