/*
 * Lesson-question dialog that keeps the student's choice and the correct answer, posts the choice
 * to the server, and shows either a waiting state or a result state depending on whether the
 * answer is known. Subclasses supply the layout and the question type code. The constructor sets
 * the layout, but views and the keyed map of attribute text views are bound only in init(), so
 * init() must run before any update or updateAttr call.
 */
package com.nordabex.android.core.ui.dialog.lesson;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.draw.QuestionType;

import app.resource.ResourceIds.ColorIds;
import app.resource.ResourceIds.Id;
import app.resource.ResourceIds.StringIds2;

import com.nordabex.android.core.ui.dialog.MessageDialogBase;
import com.nordabex.android.core.ui.widget.ShiftSpan;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public abstract class QuestionBaseDialog extends MessageDialogBase {

	public static interface LikeListener {
		void onLike(int count);
	}
	
	protected ViewGroup mAttrViewGroup;
	protected ImageView mImageView;
	protected TextView mStatusTextView;
	protected Button mOkButton;

	/**
	 * Options are numbered from 1, so mAnswer above zero means the correct answer is known;
	 * reset() puts -2 here and -1 in mChoice to mean "none yet".
	 */
	protected int mAnswer;
	protected int mChoice;

	private String mQuestionId;
	private LikeListener mCallback;
	private Map<String, TextView> mAttrViewMap = new HashMap<String, TextView>();

	public QuestionBaseDialog(Context context, LikeListener callback) {
		super(context);
		mCallback = callback;
		// getLayoutId() runs here, before the subclass constructor body, so an override must not
		// depend on subclass fields.
		setContentView(getLayoutId());
	}

	protected abstract int getLayoutId();

	protected abstract int getQuestType();
	
	/**
	 * Only positive like counts reach the listener; zero or less is dropped, and a null listener
	 * is allowed.
	 */
	protected final void notifyLikeUpdate(int likes) {
		if (likes > 0 && mCallback != null) {
			mCallback.onLike(likes);
		}
	}
	
	protected void init() {
		mImageView = (ImageView) findViewById(Id.img);
		mStatusTextView = (TextView) findViewById(Id.status);
		mAttrViewGroup = (ViewGroup) findViewById(Id.attr_container);
		mOkButton = (Button) findViewById(Id.ok);

		// addAttrView looks inside mAttrViewGroup, so the container must be bound first.
		addAttrView("winner", Id.winner);
		addAttrView("time", Id.time);
		addAttrView("like", Id.like);

		mOkButton.setOnClickListener(this);
	}

	/**
	 * Sends the question id, the option label of mChoice and the subclass type code as a GET
	 * request through TaskRunner, with no progress dialog.
	 */
	protected final void sendChoice() {
		TaskRunner.runTaskWithoutDialog(mContext, new HttpSimpleTask() {

			@Override
			protected void onDone(String message) throws JSONException {
			}

			@Override
			protected String doHttpWork() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("questid", mQuestionId);
				params.put("answer", "" + QuestionType.toOptionLabel(mChoice));
				params.put("quest_type", "" + getQuestType());
				return httpGet("small_class/set_question_answer", params);
			}
		});
	}
	
	public void updateQuestionId(String qstId) {
		mQuestionId = qstId;
	}
	
	public void updateChoice(int choice) {
		mChoice = choice;
		Logger.debug("question base updateChoice " + mChoice);
		// The UI is refreshed before the request goes out, and every call sends again, even for an
		// unchanged choice.
		updateUIIfNeeded();
		sendChoice();
	}

	public void updateAnswer(int answer) {
		mAnswer = answer;
		updateUIIfNeeded();
	}

	protected void updateWait() {
		
	}
	
	/**
	 * A positive answer shows the result; zero or less, including reset's -2, shows the waiting
	 * state, which is empty here unless overridden.
	 */
	protected void updateUIIfNeeded() {
		if (mAnswer > 0) {
			updateUI();
		} else {
			updateWait();
		}		
	}

	protected void updateUI() {
		mOkButton.setText(StringIds2.lesson_small_choice_ok);
		mOkButton.setEnabled(true);
	}

	/**
	 * Only state is cleared; views keep their content until the next updateChoice or updateAnswer.
	 */
	public void reset() {
		mChoice = -1;
		mAnswer = -2;
		mQuestionId = null;
	}

	/**
	 * The key must have been registered with addAttrView; an unknown key yields null from the map
	 * and a NullPointerException.
	 */
	public final void updateAttr(String key, CharSequence value) {
		mAttrViewMap.get(key).setText(value);
	}

	/**
	 * Without a color argument the value part is shown in orange.
	 */
	public final void updateAttr(String key, String prefix, String value) {
		updateAttr(key, ShiftSpan.buildText(prefix, value, ColorIds.text_color_orange));
	}

	public final void updateAttr(String key, String prefix, String value, int valueColorId) {
		updateAttr(key, ShiftSpan.buildText(prefix, value, valueColorId));
	}

	public final void updateAttr(String key, boolean visable) {
		mAttrViewMap.get(key).setVisibility(visable? View.VISIBLE : View.GONE);
	}

	public final void showAttrs(boolean show) {
		mAttrViewGroup.setVisibility(show? View.VISIBLE : View.GONE);
	}

	protected final void addAttrView(String key, int id) {
		mAttrViewMap.put(key, (TextView) mAttrViewGroup.findViewById(id));
	}

	@Override
	public void onClick(View v) {
		// Every view wired to this listener closes the dialog after the parent handles the click.
		super.onClick(v);
		dismiss();
	}

}
