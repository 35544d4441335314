/*
 * Lists the trial lessons the user has booked, from lesson_list/get_user_book_trial_course, and
 * lets each one be cancelled. getView fills a shared ViewHolder row and tags its button with the
 * TrialLessonInfo. Tapping the button runs a CancelTrialLessonTask through TaskRunner, which sends
 * the lesson id to lesson_list/user_cancel_trial_course. When the task finishes, it removes that
 * entry from this fragment's list.
 */
package com.nordabex.android.student.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.nordabex.android.core.ui.fragment.ListFragment;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.model.api.TrialLessonInfo;
import com.nordabex.android.util.TaskRunner;
import com.nordabex.android.util.ViewHolder;

import http.HttpSimpleTask;
import app.json.parser.ListParser;
import app.json.parser.Parser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 预约试听课程列表
 * 
 *
 */
public class MineTrialLessonFragment extends ListFragment<TrialLessonInfo> {

	/**
	 * Six text ids are handed to ViewHolder.getHolder; getView fills the first five.
	 */
	private static final int[] texts = { R.id.text1, R.id.text2, R.id.text3, R.id.text4,
			R.id.text5, R.id.text6};
	private static final int[] images = { R.id.icon, };

	@Override
	public void onSelected() {
		super.onSelected();
		// 控制自动刷新
		load(true);
	}

	@Override
	public Parser<TrialLessonInfo> createModelProvider() {
		return new ListParser<TrialLessonInfo>(TrialLessonInfo.class);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_mine_list;
	}

	@Override
	public String getMethod() {
		return "lesson_list/get_user_book_trial_course";
	}

	@Override
	public void updateParams(Map<String, String> params) {
		
	}

	@Override
	public View getView(int position, TrialLessonInfo trial, View convertView,
			ViewGroup parent) {
		ViewHolder holder = ViewHolder.getHolder(getActivity(),
				R.layout.item_trial_lesson, convertView, texts, images);
		// The icon id is registered with the holder, but trial rows always hide it.
		holder.setImageGone(R.id.icon);
		holder.setTextSequence(texts[0], trial.getCourse_name());
		holder.setTextSequence(texts[1], trial.getTeacher_nick());
		holder.setTextSequence(texts[2], trial.getSubject());
		holder.setTextSequence(texts[3], trial.getGrade());
		holder.setTextSequence(texts[4], trial.getTime_date());
		
		Button btn = ((Button) holder.findView(R.id.btn));
		btn.setTextColor(getResources().getColor(R.color.yellow));
		// The trial is stored as the button's tag so one shared listener can tell which booking
		// was tapped.
		btn.setTag(trial);
		btn.setOnClickListener(sTrialClickListener);
		btn.setText(R.string.trial_cancel);
		
		return holder.rootView;
	}

	private View.OnClickListener sTrialClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TrialLessonInfo trial = (TrialLessonInfo) v.getTag();
			// A button whose tag is null starts no task.
			if (trial != null) {
				TaskRunner.runTask(v.getContext(),
						new CancelTrialLessonTask(trial));
			}
		}
	};
	
	/**
	 * 取消预约
	 */
	private class CancelTrialLessonTask extends HttpSimpleTask {
		private TrialLessonInfo trialLesson;

		public CancelTrialLessonTask(TrialLessonInfo trialLesson) {
			this.trialLesson = trialLesson;
		}
		@Override
		protected void onDone(String result) throws JSONException{
			// Removes the cancelled booking from this fragment's list, so the row disappears
			// without a reload.
			MineTrialLessonFragment.this.remove(trialLesson);
		}

		@Override
		protected String doHttpWork() {
			Map<String, String> params = new HashMap<String, String>();
			// Concatenating with "" turns the lesson id into the string the parameter map needs.
			params.put("lessonid", trialLesson.getLessonid() + "");
			return httpGet("lesson_list/user_cancel_trial_course", params);
		}
	}
}
