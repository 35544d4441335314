/*
 * Shows a list of multiple-choice questions fetched by the quest_bank/get_quest_info request for
 * the ids passed in the intent, records the option picked for each one, and submits all picks
 * together. Answers live in mAnswerArray, one JSON object per list position. onDataLoaded pads
 * that array as questions arrive, getView both restores a row's pick from it and writes new picks
 * into it, and onClick checks it before the submit task sends it. A drawing board inserted as the
 * container's first child serves as a scratch area, which each row's draft icon reveals and
 * clears. A successful submit broadcasts completion and hands over to the result screen.
 */
package com.nordabex.android.core.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.core.ui.view.AnswerSheet;
import com.nordabex.android.core.ui.view.DrawBoardView;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.view.NestRadioGroup;
import com.nordabex.android.core.ui.widget.RichTextView;
import com.nordabex.android.util.TaskRunner;

import app.draw.PlaybackCommand;
import app.draw.DrawView;
import app.draw.DrawDataManager;
import app.draw.EditablePath;
import app.draw.PageManager;

import http.HttpSimpleTask;

import app.lesson.model.Question;

import app.json.parser.Parser;

import app.json.mapper.QuestionListParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionWorkActivity extends BasePtrActivity<Question> implements OnClickListener {
	private int mLessonId;
	/**
	 * Holds one JSON object per question, indexed by list position. Once a pick is made, the
	 * object gets user_a (the picked button's text) and questionid; until then it has neither key.
	 */
	private JSONArray mAnswerArray;
	private AnswerSheet mAnswerSheet;
	private DrawBoardView mBoardView;
	private LinearLayout draft_ll;
	/**
	 * Collects every path drawn on the scratch board, fed by mBViewCallback.onPathDrawn.
	 */
	private DrawDataManager mDrawDataManager;
	private ViewGroup mContainer;
	
	/**
	 * Caches one row's views, stored as the row's tag, so a recycled row skips the findViewById
	 * lookups.
	 */
	class ViewHolder {
		private TextView indexText;
		private RichTextView contentText;
		private NestRadioGroup radioGroup;
		
		private LinearLayout optionALayout;
		private LinearLayout optionBLayout;
		private LinearLayout optionCLayout;
		private LinearLayout optionDLayout;
		private LinearLayout optionELayout;
		
		private RichTextView optionARichText;
		private RichTextView optionBRichText;
		private RichTextView optionCRichText;
		private RichTextView optionDRichText;
		private RichTextView optionERichText;
		
		private RadioButton optionARadio;
		private RadioButton optionBRadio;
		private RadioButton optionCRadio;
		private RadioButton optionDRadio;
		private RadioButton optionERadio;
		
		private ImageView draftImage;
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to 0 when the extra is absent. It is later sent as lessonid with the answers
		// and passed on to the result screen.
		mLessonId = getIntent().getIntExtra("lessonId", 0);
		mAnswerArray = new JSONArray();
		// updateParams sends this as questids on each load triggered from onResume.
		mQuestIds = getIntent().getStringExtra("questIds");
		draft_ll = (LinearLayout)findViewById(ResourceIds.Id.draft_ll);
		mAnswerSheet = (AnswerSheet)findViewById(ResourceIds.Id.answer_sheet);
		mContainer = (ViewGroup)findViewById(ResourceIds.Id.container);
		mBoardView = new DrawBoardView(mActivity, "paper_");
		mBoardView.setKeepOrigianlSize(true);
		PageManager pm = PageManager.getInstance();
		mDrawDataManager = new DrawDataManager(pm, 0L, 10);

		mBoardView.setBackgroundColorOpaque(mActivity.getResources().getColor(ResourceIds.ColorIds.bg_color_gray));
		// Index 0 makes the board the container's first child, so the container's other children
		// draw on top of it.
		mContainer.addView(mBoardView, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		mBoardView.selectFreehandTool();
		mBoardView.setCallback(mBViewCallback);
		this.findViewById(ResourceIds.Id.close_img).setOnClickListener(this);
		this.findViewById(ResourceIds.Id.nav_back).setOnClickListener(this);
		this.findViewById(ResourceIds.Id.right_txt).setOnClickListener(this);
	}
	
	@Override
	protected int getLayoutId() {
		return ResourceIds.Layout2.dialog_question;
	}

	@Override
	public Parser<Question> createModelProvider() {
		return new QuestionListParser();
	}

	@Override
	public String getMethod() {
		return "quest_bank/get_quest_info";
	}

	@Override
	public void updateParams(Map<String, String> params) {
		params.put("questids", mQuestIds);
	}

	@Override
	public View getView(final int position, final Question q, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this).inflate(ResourceIds.Layout2.item_quest_work, null);
			holder = new ViewHolder();
			holder.indexText = (TextView) convertView.findViewById(ResourceIds.Id.index_txt);
			holder.contentText = (RichTextView) convertView.findViewById(ResourceIds.Id.content_txt);
			
			holder.radioGroup = (NestRadioGroup) convertView.findViewById(ResourceIds.Id.r_group);
			
			
			
			holder.optionALayout = (LinearLayout) convertView.findViewById(ResourceIds.Id.a_ll);
			holder.optionBLayout = (LinearLayout) convertView.findViewById(ResourceIds.Id.b_ll);
			holder.optionCLayout = (LinearLayout) convertView.findViewById(ResourceIds.Id.c_ll);
			holder.optionDLayout = (LinearLayout) convertView.findViewById(ResourceIds.Id.d_ll);
			holder.optionELayout = (LinearLayout) convertView.findViewById(ResourceIds.Id.e_ll);
			
			holder.optionARichText = (RichTextView) convertView.findViewById(ResourceIds.Id.a_rtx);
			holder.optionBRichText = (RichTextView) convertView.findViewById(ResourceIds.Id.b_rtx);
			holder.optionCRichText = (RichTextView) convertView.findViewById(ResourceIds.Id.c_rtx);
			holder.optionDRichText = (RichTextView) convertView.findViewById(ResourceIds.Id.d_rtx);
			holder.optionERichText = (RichTextView) convertView.findViewById(ResourceIds.Id.e_rtx);
			
			holder.optionARadio = (RadioButton) convertView.findViewById(ResourceIds.Id.rb_a);
			holder.optionBRadio = (RadioButton) convertView.findViewById(ResourceIds.Id.rb_b);
			holder.optionCRadio = (RadioButton) convertView.findViewById(ResourceIds.Id.rb_c);
			holder.optionDRadio = (RadioButton) convertView.findViewById(ResourceIds.Id.rb_d);
			holder.optionERadio = (RadioButton) convertView.findViewById(ResourceIds.Id.rb_e);
			
			holder.draftImage = (ImageView) convertView.findViewById(ResourceIds.Id.draft_img);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Detaching the listener before clearing and restoring the check keeps these programmatic
		// changes from being recorded as new picks or marking the answer sheet. The listener is
		// attached again once the row is filled.
		holder.radioGroup.setOnCheckedChangeListener(null);
		holder.radioGroup.clearCheck();
		// restore the answer already chosen for this question
		try{
			// If no slot exists yet for this position, get throws JSONException and the row is
			// left with nothing checked.
			JSONObject jobj = (JSONObject)mAnswerArray.get(position);
			String answerFlag = jobj.optString("user_a");
			// Only the letters A to E are matched, so a slot without user_a leaves every button
			// unchecked.
			if("A".equals(answerFlag)){
				holder.optionARadio.setChecked(true);
			}
			if("B".equals(answerFlag)){
				holder.optionBRadio.setChecked(true);
			}
			if("C".equals(answerFlag)){
				holder.optionCRadio.setChecked(true);
			}
			if("D".equals(answerFlag)){
				holder.optionDRadio.setChecked(true);
			}
			if("E".equals(answerFlag)){
				holder.optionERadio.setChecked(true);
			}
		}catch (JSONException e){
			
		}
		// For position 2 in a list of 10, the resource string is formatted with 3, and then "/10"
		// is appended.
		String indexHint = String.format(this.getResources().getString(ResourceIds.StringResources.quest_work_index),(position + 1));
		holder.indexText.setText(indexHint+"/"+mListCount);
		holder.contentText.setRichText(q.getContent());

		List<String> optionConfig = q.getOptions();
		int optionCount = 0;
		// A null option list is treated as zero options.
		if (optionConfig == null) {
			optionCount = 0;
		} else {
			optionCount = optionConfig.size();
		}
		// 选项从ABCDE 设置5个选项
		holder.optionALayout.setVisibility(android.view.View.GONE);
		holder.optionBLayout.setVisibility(android.view.View.GONE);
		holder.optionCLayout.setVisibility(android.view.View.GONE);
		holder.optionDLayout.setVisibility(android.view.View.GONE);
		holder.optionELayout.setVisibility(android.view.View.GONE);
	
		// Rows are filled in order from A, one per option. With 3 options, A, B and C are shown
		// and D and E stay hidden from the reset above. A count of 0 or above 5 leaves all five
		// rows hidden.
		if (optionCount == 1) {
			holder.optionALayout.setVisibility(android.view.View.VISIBLE);
			holder.optionARichText.setRichText(optionConfig.get(0));
		}
		if (optionCount == 2) {
			holder.optionALayout.setVisibility(android.view.View.VISIBLE);
			holder.optionARichText.setRichText(optionConfig.get(0));
			holder.optionBLayout.setVisibility(android.view.View.VISIBLE);
			holder.optionBRichText.setRichText(optionConfig.get(1));
		}
		if (optionCount == 3) {
			holder.optionALayout.setVisibility(android.view.View.VISIBLE);
			holder.optionARichText.setRichText(optionConfig.get(0));
			holder.optionBLayout.setVisibility(android.view.View.VISIBLE);
			holder.optionBRichText.setRichText(optionConfig.get(1));
			holder.optionCLayout.setVisibility(android.view.View.VISIBLE);
			holder.optionCRichText.setRichText(optionConfig.get(2));
		}
		if (optionCount == 4) {
			holder.optionALayout.setVisibility(android.view.View.VISIBLE);
			holder.optionARichText.setRichText(optionConfig.get(0));
			holder.optionBLayout.setVisibility(android.view.View.VISIBLE);
			holder.optionBRichText.setRichText(optionConfig.get(1));
			holder.optionCLayout.setVisibility(android.view.View.VISIBLE);
			holder.optionCRichText.setRichText(optionConfig.get(2));
			holder.optionDLayout.setVisibility(android.view.View.VISIBLE);
			holder.optionDRichText.setRichText(optionConfig.get(3));
			
		}
		if (optionCount == 5) {
			holder.optionALayout.setVisibility(android.view.View.VISIBLE);
			holder.optionARichText.setRichText(optionConfig.get(0));
			holder.optionBLayout.setVisibility(android.view.View.VISIBLE);
			holder.optionBRichText.setRichText(optionConfig.get(1));
			holder.optionCLayout.setVisibility(android.view.View.VISIBLE);
			holder.optionCRichText.setRichText(optionConfig.get(2));
			holder.optionDLayout.setVisibility(android.view.View.VISIBLE);
			holder.optionDRichText.setRichText(optionConfig.get(3));
			holder.optionELayout.setVisibility(android.view.View.VISIBLE);
			holder.optionERichText.setRichText(optionConfig.get(4));
		}
		// Records a pick only when a button is actually checked. The answer sheet marks this
		// position, then the checked button's label is stored as user_a, with the question id, in
		// this position's slot. Any exception leaves the slot as it was.
		holder.radioGroup.setOnCheckedChangeListener(new NestRadioGroup.CheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(NestRadioGroup group, int checkedId) {
				if(group.getCheckedRadioButtonId() != -1){
					mAnswerSheet.updateSelectedSet(position);
					try {
						JSONObject obj = (JSONObject) mAnswerArray.get(position);
						RadioButton selectRb = (RadioButton) findViewById(checkedId);
						if (selectRb != null) {
							obj.put("user_a", selectRb.getText().toString());
							obj.put("questionid", q.getId());
						}
					} catch (Exception e) {
					}
				}
			}
		});

		// Opens the scratch area and clears every page of the board, so each opening starts blank.
		// close_img hides the area again.
		holder.draftImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				draft_ll.setVisibility(View.VISIBLE);
				mBoardView.clearAllPages();
			}
		});
		return convertView;
	}

	/**
	 * Single-button notice shown when submission is refused. OK only dismisses it, leaving the
	 * user on the questions.
	 */
	private void showTipDialog() {
		final ConfirmDialog dialog = new ConfirmDialog(mActivity);
		dialog.setSingleButton(true);
		dialog.setMessgae(mActivity.getResources().getString(ResourceIds.StringResources.tip_quest_work_unfinish));
		dialog.setOkText(mActivity.getResources().getString(ResourceIds.StringResources.btn_confirm));
		dialog.setHandler(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v.getId() == ResourceIds.Id.ok) {
					dialog.dismiss();
				}

			}
		});
		dialog.show();
	}

	@Override
	public void onDataLoaded(List<Question> oldItems, List<Question> items) {
		super.onDataLoaded(oldItems, items);
		// The answer sheet is given the list view and the new item count on every load.
		ListView listView = (ListView) mAdapterViewBase.getRefreshableView();
		mAnswerSheet.setListView(listView);
		mAnswerSheet.setListCount(items.size());
		// one empty answer slot per loaded question
		for(int i=mAnswerArray.length();i<items.size();i++){
			// Padding starts at the current length, so earlier answers are kept. With 3 slots and
			// 5 items, only slots 3 and 4 are added. A shorter list never removes slots.
			JSONObject obj = new JSONObject();
			mAnswerArray.put(obj);
		}
	}

	

	@Override
	public void onClick(View v) {
		int resId = v.getId();
		if (resId == ResourceIds.Id.close_img) {
			// INVISIBLE hides the scratch area but keeps its space in the layout.
			draft_ll.setVisibility(View.INVISIBLE);
		}
		if (resId == ResourceIds.Id.right_txt) {
			// every question must be answered before submitting
			try {
				// Stops at the first slot without a pick. optString yields "" for a missing key,
				// so an untouched slot fails the check. A read error also blocks submission.
				for(int i=0;i<mAnswerArray.length();i++){
					JSONObject obj = (JSONObject) mAnswerArray.get(i);
					if("".equals(obj.optString("user_a"))){
						showTipDialog();
						return;
					}
				}
			}catch (JSONException e){
				showTipDialog();
				return;
			}
			// Reached only when every slot passed the check above.
			TaskRunner.runTask(mActivity, mSynWorkTask);
		}
		if(resId == ResourceIds.Id.nav_back){
			// Leaving asks for confirmation first. OK finishes the activity, cancel only closes
			// the dialog, and nothing is submitted either way.
			final ConfirmDialog dialog = new ConfirmDialog(this);
			dialog.setMessgae(getResources().getString(ResourceIds.StringResources.tip_quit_quest_work));
			dialog.setOkText(getResources().getString(ResourceIds.StringResources.btn_confirm));
			dialog.setHandler(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(v.getId() == ResourceIds.Id.ok){
						dialog.dismiss();
						mActivity.finish();
					}
					if(v.getId() == ResourceIds.Id.cancel){

						dialog.dismiss();
					}
					
				}
			});
			dialog.show();
		}
	}

	private String mQuestIds;
	/**
	 * Sends all answers in one request and, on success, moves on to the results.
	 */
	private TaskRunner.TaskCallback mSynWorkTask = new HttpSimpleTask() {

		@Override
		protected void onDone(String result) throws JSONException {
			// The broadcast announces completion for mLessonId to any registered receiver. The
			// result screen is then started with the same lessonId, and this activity finishes.
			Intent intent = new Intent("com.nordabex.android.reader.ACTION_WORK_FINISHED");
			intent.putExtra("extra_work_id",mLessonId);
			intent.putExtra("extra_doc_format", 1);
			sendBroadcast(intent);
			
			Intent i = new Intent(mActivity, QuestionWorkResultActivity.class);
			i.putExtra("lessonId", mLessonId);
			mActivity.startActivity(i);
			mActivity.finish();
		}

		@Override
		protected String doHttpWork() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("lessonid", mLessonId+"");
			// The whole array is sent as its JSON text, one object per question in list order.
			params.put("answer_list", mAnswerArray.toString());

			return httpGet("stu_lesson/stu_syn_homework_question_list_finish", params);
		}
	};
	
	/**
	 * Only onPathDrawn acts, adding each finished path to mDrawDataManager. The other callbacks
	 * are empty, and isPlaying always reports false.
	 */
	private DrawView.DrawViewCallback mBViewCallback = new DrawView.DrawViewCallback() {

		@Override
		public void onBitmapUpdated(android.graphics.Bitmap bitmap, float x, float y, float width, float height) {
			
		}

		@Override
		public void onPathDrawn(EditablePath ph, float width, float height, String path) {
			mDrawDataManager.addDrawDataWithFlags("", ph, null, null, width, height, 0.0, false, false);
			
		}

		@Override
		public boolean isPlaying() {
			return false;
		}

		@Override
		public void onSetupDone() {
			
		}

		@Override
		public void onVideo(PlaybackCommand ann) {
			
		}

		@Override
		public void onVideoToggle(boolean isVideo) {
			
		}
	};
	

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the questions on every resume, not only the first. Existing picks remain because
		// onDataLoaded only appends slots.
		load(true);
	}

	@Override
	protected AdapterView.OnItemClickListener getOnItemClickListener() {
		// Rows have no click handling; picks go through each row's radio group.
		return null;
	}

	@Override
	protected int getPtrViewId() {
		return ResourceIds.Id.list;
	}

	@Override
	protected void onInitEmptyView(EmptyView emptyView) {
		emptyView.hideIcon();
		emptyView.setText(getString(ResourceIds.StringResources.no_data_prefix) + getString(ResourceIds.StringResources.mine_homework));
		emptyView.setBackgroundColor(getResources().getColor(ResourceIds.ColorIds.bg_gray_f5));
	}
	
}
