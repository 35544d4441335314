/*
 * Shows, for a list of answer records, each matching question with its options and analysis. It
 * marks the chosen option and, for wrong answers, the hinted one. The constructor builds the list
 * and the answer sheet, then runs a task whose query string is built from the answers. The task
 * parses the returned questions into mQuestionInfos and signals the handler, which binds the
 * answer sheet, refreshes the adapter and scrolls to the selected item. The adapter reads
 * mQuestionInfos and mAnswers by the same position, so the answers are expected to be in question
 * order and at least as many as the questions.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.json.mapper.QuestionListParser;
import app.lesson.model.AnswerDetail;
import app.lesson.model.Question;

import com.nordabex.android.core.ResourceIds.Drawable2;
import com.nordabex.android.core.ResourceIds.Id;
import com.nordabex.android.core.ResourceIds.Layout2;
import com.nordabex.android.core.ResourceIds.Style;
import com.nordabex.android.core.ui.view.AnswerSheet;
import com.nordabex.android.core.ui.widget.RichTextView;
import com.nordabex.android.core.ui.widget.YListView;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class QuestWorkAnalyDialog extends BaseDialog {

	private QuestionAdapter mAdapter;
	private AnswerSheet mAnswerSheet;
	/**
	 * Stays zero unless the three-argument constructor sets it.
	 */
	private int mSelectedItemPosition;
	private List<Question> mQuestionInfos;
	private List<AnswerDetail> mAnswers;
	private YListView list_view;

	@Override
	protected int getTitleResId() {
		return -1;
	}
	
	/**
	 * The right_txt view is made invisible rather than gone, so it still takes up its space. The
	 * fetch starts as the last step, after the adapter and the answer sheet exist for the handler
	 * to use.
	 */
	public QuestWorkAnalyDialog(Context context , List<AnswerDetail> answers ) {
		super(context, Style.AppTheme);
		mAnswers = answers;
		
		setContentView(Layout2.dialog_question);
		View view = findViewById(Id.right_txt);
		view.setVisibility(View.INVISIBLE);

		list_view = (YListView) findViewById(Id.list);
		
		mAdapter = new QuestionAdapter();
		list_view.setAdapter(mAdapter);
		mAnswerSheet = (AnswerSheet) findViewById(Id.answer_sheet);

		TaskRunner.runTaskWithoutDialog(mContext, mGetQuestInfoTask);
	}
	
	/**
	 * The position is stored after the main constructor has already started the fetch. The handler
	 * reads it only when the fetch result arrives.
	 */
	public QuestWorkAnalyDialog (Context context,  List<AnswerDetail> answers,int position) {
		this(context,answers);
		mSelectedItemPosition = position;
	}
	
	private TaskRunner.TaskCallback mGetQuestInfoTask = new HttpSimpleTask() {
		@Override
		protected void onDone(String data) throws JSONException {
			QuestionListParser parser = new QuestionListParser();
			mQuestionInfos = parser.parseList(data);
			mHandler.sendEmptyMessage(1);
		}

		@Override
		protected String doHttpWork() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("questids", getQuestIds());
			return httpGet("quest_bank/get_quest_info", params);
		}
	};
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Scrolls to mSelectedItemPosition + 1 in the inner list view, so stored position 2
			// selects row 3. With the default of 0, it selects row 1.
			mAnswerSheet.setListView(list_view.getRefreshableView());
			mAnswerSheet.setListCount(mQuestionInfos.size());
			mAnswerSheet.setAnswers(mAnswers);
			mAdapter.notifyDataSetChanged();
			list_view.getRefreshableView().setSelection(mSelectedItemPosition + 1);
		}
	};
	
	private class QuestionAdapter extends BaseAdapter{
		/**
		 * Returns 0 until the fetch has filled mQuestionInfos, so no rows are bound before then.
		 */
		@Override
		public int getCount() {
			return mQuestionInfos == null ? 0 : mQuestionInfos.size();
		}

		/**
		 * No item objects or ids are exposed. Rows are bound straight from the two lists by
		 * position.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// Recycled rows reuse the holder stored in the tag, so every field below is reset on
			// each bind rather than only when the row is inflated.
			Question quest = mQuestionInfos.get(position);
			final ViewHolder holder;
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(Layout2.item_quest_work_analy, null);
				holder = new ViewHolder();
				
				holder.indexText = (TextView) view.findViewById(Id.index_txt);
				holder.contentText = (RichTextView) view.findViewById(Id.content_txt);
				holder.analysisText = (RichTextView) view.findViewById(Id.analy_rtx);
				
				//init layout
				holder.optionALayout = (LinearLayout) view.findViewById(Id.a_ll);
				holder.optionBLayout = (LinearLayout) view.findViewById(Id.b_ll);
				holder.optionCLayout = (LinearLayout) view.findViewById(Id.c_ll);
				holder.optionDLayout = (LinearLayout) view.findViewById(Id.d_ll);
				holder.optionELayout = (LinearLayout) view.findViewById(Id.e_ll);
				
				//init options
				holder.optionAText = (RichTextView) view.findViewById(Id.a_rtx);
				holder.optionBText = (RichTextView) view.findViewById(Id.b_rtx);
				holder.optionCText = (RichTextView) view.findViewById(Id.c_rtx);
				holder.optionDText = (RichTextView) view.findViewById(Id.d_rtx);
				holder.optionEText = (RichTextView) view.findViewById(Id.e_rtx);
				
				//init buttons
				holder.optionAButton = (Button) view.findViewById(Id.btn_a);
				holder.optionBButton = (Button) view.findViewById(Id.btn_b);
				holder.optionCButton = (Button) view.findViewById(Id.btn_c);
				holder.optionDButton = (Button) view.findViewById(Id.btn_d);
				holder.optionEButton = (Button) view.findViewById(Id.btn_e);
				
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			//set index
			holder.indexText.setText(position + 1 + ". ");
			
			//set content
			holder.contentText.setRichText(quest.getContent());
			
			//set analysis
			holder.analysisText.setRichText(quest.getAnalysis());
			
			// A null option list counts as zero options. All five rows are hidden first, and only
			// the first count rows are shown again. For example, 3 options show A, B and C, while
			// counts of 0 or above 5 leave every row hidden.
			List<String> options = quest.getOptions();
			int count = options == null ? 0 : options.size();
			
			//init options
			holder.optionALayout.setVisibility(View.GONE);
			holder.optionBLayout.setVisibility(View.GONE);
			holder.optionCLayout.setVisibility(View.GONE);
			holder.optionDLayout.setVisibility(View.GONE);
			holder.optionELayout.setVisibility(View.GONE);

			//set options
			if (count == 1) {
				holder.optionALayout.setVisibility(View.VISIBLE);
				holder.optionAText.setRichText(options.get(0));
			}
			if (count == 2) {
				holder.optionALayout.setVisibility(View.VISIBLE);
				holder.optionAText.setRichText(options.get(0));
				holder.optionBLayout.setVisibility(View.VISIBLE);
				holder.optionBText.setRichText(options.get(1));
			}
			if (count == 3) {
				holder.optionALayout.setVisibility(View.VISIBLE);
				holder.optionAText.setRichText(options.get(0));
				holder.optionBLayout.setVisibility(View.VISIBLE);
				holder.optionBText.setRichText(options.get(1));
				holder.optionCLayout.setVisibility(View.VISIBLE);
				holder.optionCText.setRichText(options.get(2));
			}
			if (count == 4) {
				holder.optionALayout.setVisibility(View.VISIBLE);
				holder.optionAText.setRichText(options.get(0));
				holder.optionBLayout.setVisibility(View.VISIBLE);
				holder.optionBText.setRichText(options.get(1));
				holder.optionCLayout.setVisibility(View.VISIBLE);
				holder.optionCText.setRichText(options.get(2));
				holder.optionDLayout.setVisibility(View.VISIBLE);
				holder.optionDText.setRichText(options.get(3));
			}
			if (count == 5) {
				holder.optionALayout.setVisibility(View.VISIBLE);
				holder.optionAText.setRichText(options.get(0));
				holder.optionBLayout.setVisibility(View.VISIBLE);
				holder.optionBText.setRichText(options.get(1));
				holder.optionCLayout.setVisibility(View.VISIBLE);
				holder.optionCText.setRichText(options.get(2));
				holder.optionDLayout.setVisibility(View.VISIBLE);
				holder.optionDText.setRichText(options.get(3));
				holder.optionELayout.setVisibility(View.VISIBLE);
				holder.optionEText.setRichText(options.get(4));
			}

			//default ui:yellow stroke
			holder.optionAButton.setBackgroundResource(Drawable2.shape_oval_stroke_yellow);
			holder.optionBButton.setBackgroundResource(Drawable2.shape_oval_stroke_yellow);
			holder.optionCButton.setBackgroundResource(Drawable2.shape_oval_stroke_yellow);
			holder.optionDButton.setBackgroundResource(Drawable2.shape_oval_stroke_yellow);
			holder.optionEButton.setBackgroundResource(Drawable2.shape_oval_stroke_yellow);
			
			// Every button has just been reset to the yellow outline because rows are recycled.
			// The chosen letter turns green. When the score equals ANSWER_WRONG, the hint letter
			// then turns red, so if the hint and the answer match, that button ends up red.
			// Answers outside A to E mark nothing.
			if (mAnswers != null) {
				String answerStr = mAnswers.get(position).getAnswer();
				if ("A".equals(answerStr)) {
					holder.optionAButton.setBackgroundResource(Drawable2.shape_oval_solid_green);
				}
				if ("B".equals(answerStr)) {
					holder.optionBButton.setBackgroundResource(Drawable2.shape_oval_solid_green);
				}
				if ("C".equals(answerStr)) {
					holder.optionCButton.setBackgroundResource(Drawable2.shape_oval_solid_green);
				}
				if ("D".equals(answerStr)) {
					holder.optionDButton.setBackgroundResource(Drawable2.shape_oval_solid_green);
				}
				if ("E".equals(answerStr)) {
					holder.optionEButton.setBackgroundResource(Drawable2.shape_oval_solid_green);
				}
				
				// getHint() is expected to be non-null whenever the score is ANSWER_WRONG, because
				// equals is called on it directly.
				if (mAnswers.get(position).getScore() == AnswerDetail.ANSWER_WRONG) {
					if (mAnswers.get(position).getHint().equals("A")) {
						holder.optionAButton.setBackgroundResource(Drawable2.shape_oval_solid_red);
					}
					if (mAnswers.get(position).getHint().equals("B")) {
						holder.optionBButton.setBackgroundResource(Drawable2.shape_oval_solid_red);
					}
					if (mAnswers.get(position).getHint().equals("C")) {
						holder.optionCButton.setBackgroundResource(Drawable2.shape_oval_solid_red);
					}
					if (mAnswers.get(position).getHint().equals("D")) {
						holder.optionDButton.setBackgroundResource(Drawable2.shape_oval_solid_red);
					}
					if (mAnswers.get(position).getHint().equals("E")) {
						holder.optionEButton.setBackgroundResource(Drawable2.shape_oval_solid_red);
					}	
				}
			}
			return view;
		}
		
	}
	
	/**
	 * Caches a row's views so a recycled row skips the findViewById lookups.
	 */
	class ViewHolder {
		private Button optionAButton;
		private Button optionBButton;
		private Button optionCButton;
		private Button optionDButton;
		private Button optionEButton;
		private TextView indexText;
		private RichTextView contentText;
		private RichTextView analysisText;
		private LinearLayout optionALayout;
		private LinearLayout optionBLayout;
		private LinearLayout optionCLayout;
		private LinearLayout optionDLayout;
		private LinearLayout optionELayout;
		private RichTextView optionAText;
		private RichTextView optionBText;
		private RichTextView optionCText;
		private RichTextView optionDText;
		private RichTextView optionEText;
	}
	
	/**
	 * Joins each answer's getAnalysis() value, each followed by a comma; for example, values 12
	 * and 34 give "12,34,". A null or empty answer list gives an empty string.
	 */
	private String getQuestIds() {
		StringBuilder builder = new StringBuilder();
		if (mAnswers != null) {
			for (int i = 0; i < mAnswers.size(); i++) {
				builder.append(mAnswers.get(i).getAnalysis()).append(",");
			}
		}
		return builder.toString();
	}
}
