/*
 * Click listener that opens an ApraiseDialog for the stored lesson id and praise count, but only
 * when the clicked view has the id R.id.ok; clicks on any other view are ignored.
 */
package com.nordabex.android.core.account;

import android.content.Context;
import android.view.View;

import com.nordabex.android.core.ui.dialog.ApraiseDialog;
import com.nordabex.android.student.R;

final class PraiseClickListener implements View.OnClickListener {

	private int lessonId;
	private Context context;
	private int praiseCount;

	PraiseClickListener(Context context, int lessonId, int praiseCount) {
		this.context = context;
		this.lessonId = lessonId;
		this.praiseCount = praiseCount;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.ok) {
			new ApraiseDialog(context, lessonId, praiseCount).show();
		}
	}

}
