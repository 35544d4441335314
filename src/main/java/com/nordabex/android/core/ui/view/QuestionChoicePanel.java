/*
 * Shows a multiple-choice question with a given number of option labels and times how long the
 * answer takes. The radio panel's selection is mirrored into mSelection. The submit button only
 * acts once a choice exists, hides the panel, and reports the choice together with the timer's
 * stopped value to the ChoiceCallback.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.draw.QuestionType;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.ui.widget.RadioSelectionPanel;
import com.nordabex.android.util.CountdownTimer;

import java.util.ArrayList;
import java.util.List;

public class QuestionChoicePanel extends LinearLayout {

	public interface ChoiceCallback {
		void onChoiceSubmitted(QuestionType exam, int selection, int timeConsumed);
	}

	private ChoiceCallback mCallback;

	private RadioSelectionPanel mRadioSelectionPanel;
	private TextView mTitleTextView;

	private QuestionType mExam;

	/**
	 * -1 means nothing is chosen. Submit is ignored in that state, and hide() restores it.
	 */
	private int mSelection = -1;

	/**
	 * Cached so the radio items are rebuilt only when the number of options changes.
	 */
	private int mChoiceCount = 0;

	private CountdownTimer mTimerHelper;

	public QuestionChoicePanel(Context context) {
		super(context);
	}

	public QuestionChoicePanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCallback(ChoiceCallback callback) {
		mCallback = callback;
	}

	private RadioSelectionPanel.ItemSelectionListener mRadioCallback = new RadioSelectionPanel.ItemSelectionListener() {

		@Override
		public void onItemSelected(int position) {
			mSelection = position;
		}
	};

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mRadioSelectionPanel = (RadioSelectionPanel) findViewById(ResourceIds.Id.radio);
		mTitleTextView = (TextView) findViewById(ResourceIds.Id.title);
		mTimerHelper = new CountdownTimer((TextView) findViewById(ResourceIds.Id.qcp_countdown));

		View submitView = findViewById(ResourceIds.Id.submit);
		submitView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mSelection >= 0) {
					// Copied before hide(), because hide() resets mSelection to -1.
					int selection = mSelection;
					int timeConsumed = hide();
					if (mCallback != null) {
						mCallback.onChoiceSubmitted(mExam, selection, timeConsumed);
					}
				}
			}
		});
	}

	public void show(int choiceCount, QuestionType exam) {
		mExam = exam;
		// Calling show(4, exam) twice skips the rebuild the second time, but the selection is
		// still cleared and the timer restarted.
		if (mChoiceCount != choiceCount) {
			mChoiceCount = choiceCount;
			List<String> selections = new ArrayList<String>();
			// Labels run from 1 to choiceCount, so a count of 0 or less produces no options.
			for (int i = 1; i <= choiceCount; ++i) {
				selections.add(QuestionType.toOptionLabel(i));
			}
			mRadioSelectionPanel.reset();
			mRadioSelectionPanel.init(selections, mRadioCallback, false, ResourceIds.Layout2.radio_selection_panel_item_padding);
		}
		mRadioSelectionPanel.selectNone();
		mTitleTextView.setText(mExam.getExamType());
		setVisibility(View.VISIBLE);
		
		mTimerHelper.start();
	}

	/**
	 * @return the value returned by the timer when it is stopped
	 */
	public int hide() {
		// Hides the panel and resets mSelection, so a later show starts with no choice.
		setVisibility(View.GONE);
		mSelection = -1;
		return mTimerHelper.stop();
	}

	public boolean isVisible() {
		return getVisibility() == View.VISIBLE;
	}
}
