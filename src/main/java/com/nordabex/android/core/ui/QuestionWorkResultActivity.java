/*
 * Fetches and shows the graded result of the question work for the lessonId in the intent.
 * onCreate starts a background request whose parsed ScoreRecord is stored in fields. A Handler
 * message then fills the score and counts and refreshes a grid with one numbered cell per answer,
 * green when right and red otherwise. Tapping a cell, or the end button, opens an analysis dialog
 * over the answers.
 */
package com.nordabex.android.core.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.manager.PraisePopup;
import com.nordabex.android.core.ui.dialog.QuestWorkAnalyDialog;
import com.nordabex.android.core.ui.widget.NoScrollGridView;
import com.nordabex.android.util.TaskRunner;

import http.ModelProviderTask;

import app.lesson.model.AnswerDetail;
import app.lesson.model.ScoreRecord;

import app.json.mapper.HomeworkParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionWorkResultActivity extends BaseActivity {

	/**
	 * Null until the result arrives. Until then the adapter reports zero cells.
	 */
	private List<AnswerDetail> mAnswers;
	private int mLessonId;
	private NoScrollGridView answer_grid;
	private AnswerSheetAdapter mAdapter;
	private ScoreRecord mQuestionWork;
	private Activity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		mLessonId = getIntent().getIntExtra("lessonId", 0);
		this.setContentView(ResourceIds.Layout2.dialog_question_result);
		answer_grid = (NoScrollGridView) findViewById(ResourceIds.Id.answer_grid);
		answer_grid.setOnItemClickListener(new AnswerItemClickListener());
		mAdapter = new AnswerSheetAdapter();
		answer_grid.setAdapter(mAdapter);
		// The request starts here, and its results reach the views only through mHandler.
		TaskRunner.runTask(this, mQuestionWorkTask);
		findViewById(ResourceIds.Id.dialog_end_btn).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				new QuestWorkAnalyDialog(mActivity, mAnswers).show();
			}
		});
		findViewById(ResourceIds.Id.nav_back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mActivity.finish();
			}
		});
	}

	// fills the result views on the main thread once the result is loaded
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The popup is given the wrong-answer count and the grid; its done callback does
			// nothing.
			new PraisePopup().show(mActivity, mQuestionWork.getWrongCount(), answer_grid, new PraisePopup.PraiseListener() {

				@Override
				public void onDone() {
				}
			});
			TextView scoreText = (TextView) findViewById(ResourceIds.Id.score_txt);
			scoreText.setText(mQuestionWork.getScore());
			TextView rightText = (TextView) findViewById(ResourceIds.Id.right_count_txt);
			rightText.setText(mQuestionWork.getRightCount() + "");
			TextView totalText = (TextView) findViewById(ResourceIds.Id.total_count_txt);
			// With 4 answers, the quest_count string is formatted with "4". Without an answer
			// list, the text is a plain 0.
			totalText.setText(mAnswers == null ? "0" : String.format(mActivity.getString(ResourceIds.StringResources.quest_count), mAnswers.size() + ""));
			mAdapter.notifyDataSetChanged();
		}
	};

	private TaskRunner.TaskCallback mQuestionWorkTask = new ModelProviderTask(new HomeworkParser()) {

		@Override
		protected void onModelParsed(Object model) {
			onResultLoaded((ScoreRecord) model);
		};
		protected void onResultLoaded(ScoreRecord result) {
			mQuestionWork = result;
			mAnswers = mQuestionWork.getAnswers();
			// The view updates run in mHandler rather than here, on the thread that created the
			// handler during activity construction.
			mHandler.sendEmptyMessage(0);

		};

		@Override
		protected String doHttpWork() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("lessonid", mLessonId + "");
			return httpGet("stu_lesson/stu_get_homework_question_result", params);
		}
	};

	private class AnswerSheetAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mAnswers == null ? 0 : mAnswers.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int location, View arg1, ViewGroup arg2) {
			// Each call inflates a fresh cell and numbers it from 1.
			View cell = LayoutInflater.from(mActivity).inflate(ResourceIds.Layout2.item_answer_sheet, null);
			TextView indexTxt = (TextView) cell.findViewById(ResourceIds.Id.index_txt);
			indexTxt.setText((location + 1) + "");
			// A cell is green only when its score equals ANSWER_RIGHT; any other score shows red.
			if (mAnswers.get(location).getScore() == AnswerDetail.ANSWER_RIGHT) {
				indexTxt.setBackgroundResource(ResourceIds.Drawable2.shape_oval_solid_green);
			} else {
				indexTxt.setBackgroundResource(ResourceIds.Drawable2.shape_oval_solid_red);
			}
			return cell;
		}
	}

	private class AnswerItemClickListener implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			// Opens the dialog at the tapped position, while the end button opens it without a
			// position.
			new QuestWorkAnalyDialog(mActivity, mAnswers, position).show();
		}
	}
}
