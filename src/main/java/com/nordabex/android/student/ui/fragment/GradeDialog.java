/*
 * Grade popup for AccountFragment that stores the picked grade in the fragment first, then runs
 * gradeTask, which reads it.
 */
package com.nordabex.android.student.ui.fragment;

import android.content.Context;

import com.nordabex.android.download.TaskRunner;
import com.nordabex.android.student.ui.view.GradePopup;

final class GradeDialog extends GradePopup {

	private AccountFragment fragment;

	GradeDialog(AccountFragment fragment, Context context) {
		super(context);
		this.fragment =  fragment;
	}

	@Override
	public void onGradeSelected(int grade) {
		fragment.grade = grade;
		fragment.getActivity();
		TaskRunner.execute3(fragment.gradeTask);
	}
}
