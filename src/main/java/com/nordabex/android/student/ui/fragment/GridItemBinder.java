/*
 * Fills a grid cell with either a homework entry or a quiz entry, building the cell from one of
 * two layouts when no view is given to recycle. Both static methods follow one flow: get or build
 * the holder, show or hide the score by status, then pick the action label, its colors and the
 * border color in a status switch. The homework binder also wires a second action that calls
 * LessonLauncher.openOrDownload with the same arguments HomeworkHelper uses after a reset.
 */
package com.nordabex.android.student.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lesson.model.HomeworkInfo;
import app.lesson.model.QuizTask;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.LessonLauncher;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.view.GridItemViewHolderDep;
import com.nordabex.android.util.Logger;

public class GridItemBinder {

	/**
	 * context and info are final because the status-2 click listener captures them; position and
	 * parent are not read. Returns either the view passed in or the new holder's content view.
	 */
	public static View bindHomeworkItem(final Context context, int position,
			final HomeworkInfo info, View rawView, ViewGroup parent,
			boolean margin) {
		GridItemViewHolderDep item;
		if (rawView == null) {
			item = new GridItemViewHolderDep(context, margin ? R.layout.widget_grid_item_margin : R.layout.widget_grid_item);
			rawView = item.getContentView();
		} else {
			// A recycled view must carry its GridItemViewHolderDep as its tag; a tag of any other
			// type makes this cast throw.
			item = (GridItemViewHolderDep) rawView.getTag();
		}

		TextView actionTxt = item.getActionText();
		TextView actionTxt2 = item.getSecondActionText();
		LinearLayout borderLayout = item.getBorderLayout();
		// Every call hides the second action first, so a recycled cell that last showed status 2
		// does not keep it; only case 2 makes it visible again.
		actionTxt.setVisibility(View.VISIBLE);
		actionTxt2.setVisibility(View.GONE);

		// The score shows from status 3 up, the same statuses the switch gives the correct label;
		// INVISIBLE rather than GONE keeps its space in the layout.
		if (info.getStatus() >= 3) {
			item.getScoreText().setVisibility(View.VISIBLE);
			item.getScoreText().setText(info.getScore());
		} else {
			item.getScoreText().setVisibility(View.INVISIBLE);
		}
		// Statuses 0 and 1 get the upload label in blue, 2 gets the submit label plus a clickable
		// second action, and 3 to 5 get the correct label in gray. Any other value leaves text and
		// colors as the view last had them.
		switch (info.getStatus()) {
		case 0:
		case 1:
			actionTxt.setText(context.getString(R.string.homework_status_upload));
			actionTxt.setTextColor(context.getResources().getColor(R.color.text_color_blue));
			borderLayout.setBackgroundColor(context.getResources().getColor(R.color.text_color_blue));
			break;
		case 2:
			actionTxt.setText(context.getString(R.string.homework_status_submit));
			actionTxt.setTextColor(context.getResources().getColor(R.color.text_color_hint));
			actionTxt2.setVisibility(View.VISIBLE);
			actionTxt2.setText(context.getString(R.string.homework_status_submit_2));	
			actionTxt2.setTextColor(context.getResources().getColor(R.color.text_color_gray));
			// A new listener replaces the old one on every status-2 bind, so a click always uses
			// this call's info.
			actionTxt2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					LessonLauncher.openOrDownload(context,
							AppConstants.getHomeworkDir(),
							info.getUrl(),
							info.getLessonId(),
							true, 0, "stu_lesson/syn_homework_finish");
				}
			});
			borderLayout.setBackgroundColor(context.getResources().getColor(R.color.spliter));
			break;
		case 3:
		case 4:
		case 5:
			actionTxt.setText(context.getString(R.string.homework_status_correct));
			actionTxt.setTextColor(context.getResources().getColor(R.color.text_color_gray));
			borderLayout.setBackgroundColor(context.getResources().getColor(R.color.spliter));
			break;
		}
		// Set after the switch, so every status gets the gray stroke background.
		actionTxt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_gray_stroke_small));
		item.getTitleText().setText(info.getName());
		item.getSubtitleText().setVisibility(View.VISIBLE);
		// The share URL goes through Logger.pipeToLines before it is shown as the subtitle.
		item.getSubtitleText().setText(Logger.pipeToLines(info.getShareUrl()));

		return rawView;
	}

	/**
	 * Recycles views the same way as bindHomeworkItem, and hands the quiz, position and view to
	 * item.bind before the status styling runs.
	 */
	public static View bindQuizItem(Context context, int position, QuizTask quiz, View rawView, ViewGroup parent, boolean margin) {
		GridItemViewHolderDep item;
		if (rawView == null) {
			item = new GridItemViewHolderDep(context, margin ? R.layout.widget_grid_item_margin : R.layout.widget_grid_item);
			rawView = item.getContentView();
		} else {
			item = (GridItemViewHolderDep) rawView.getTag();
		}

		item.getTitleText().setText(quiz.getQuizTag());
		item.getSubtitleText().setVisibility(View.VISIBLE);
		item.getSubtitleText().setText(Logger.pipeToLines(quiz.getQuizSource()));

		item.bind(quiz, position, rawView);

		TextView actionTxt = item.getActionText();
		actionTxt.setVisibility(View.VISIBLE);
		LinearLayout borderLayout = item.getBorderLayout();

		if (quiz.getStatus() >= 3) {
			item.getScoreText().setVisibility(View.VISIBLE);
			// Concatenating with an empty string turns the score into text for setText.
			item.getScoreText().setText(quiz.getScore()+"");
		} else {
			item.getScoreText().setVisibility(View.INVISIBLE);
		}
		// Unlike the homework switch, status 0 has no case here, and each case sets its own stroke
		// background: blue for 1, gray for 2 to 5.
		switch (quiz.getStatus()) {
		case 1:
			item.getActionText().setText(context.getString(R.string.quiz_status_upload));
			item.getActionText().setTextColor(context.getResources().getColor(R.color.text_color_blue));
			borderLayout.setBackgroundColor(context.getResources().getColor(R.color.text_color_blue));
			actionTxt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_blue_stroke_small));
			break;
		case 2:
			item.getActionText().setText(context.getString(R.string.homework_status_submit));
			item.getActionText().setTextColor(context.getResources().getColor(R.color.text_color_hint));
			borderLayout.setBackgroundColor(context.getResources().getColor(R.color.spliter));
			actionTxt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_gray_stroke_small));
			break;
		case 3:
		case 4:
		case 5:
			item.getActionText().setText(context.getString(R.string.homework_status_correct));
			item.getActionText().setTextColor(context.getResources().getColor(R.color.text_color_gray));
			borderLayout.setBackgroundColor(context.getResources().getColor(R.color.spliter));
			actionTxt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_gray_stroke_small));
			break;
		}

		return rawView;
	}
}
