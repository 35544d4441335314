/*
 * Lesson status dialog. setTime, lessonBreak and lessonOff stage the title, time, description and
 * exit label in fields, and show() copies them into the views. The close button dismisses the
 * dialog. The exit button gets whatever listener setHandler supplied, reapplied on every show. A
 * state change made while visible needs another show() to appear, except updateTime, which writes
 * the time view directly.
 */
package com.nordabex.android.core.ui.dialog.lesson;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nordabex.android.student.R;

public class LessonStateDialog extends Dialog {
	/**
	 * Time text applied on the next show(). It is replaced by setTime, updateTime, lessonBreak and
	 * lessonOff.
	 */
	private CharSequence mTimeText;

	private TextView mTitleTextView;
	private TextView mTimeTextView;
	private TextView mDescriptionTextView;
	private View.OnClickListener mOnClickListener;
	private Button mExitButton;
	private Button mCloseButton;
	private boolean mOff;
	/**
	 * The start time is kept apart from mTimeText so lessonOff(false) can restore it after
	 * updateTime has changed the display.
	 */
	private CharSequence mStartTime;
	
	private CharSequence mTitle;
	private CharSequence mDescription;
	private CharSequence mExitText;

	public LessonStateDialog(Context context) {
		super(context, R.style.DialogTheme);
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_lesson_state);
		mTitleTextView = (TextView) findViewById(R.id.title);
		mTimeTextView = (TextView) findViewById(R.id.time);
		mDescriptionTextView = (TextView) findViewById(R.id.description);
		mCloseButton = (Button) findViewById(R.id.btn_close);
		mExitButton = (Button) findViewById(R.id.exit_lesson);
		mCloseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
	}
	
	public void setHandler(View.OnClickListener handler) {
		mOnClickListener = handler;
	}

	public void setTime(CharSequence timeText) {
		mStartTime = timeText;
		mTimeText = mStartTime;
	}
	
	/**
	 * Writes to the view directly. The view is looked up in onCreate, which runs on the first
	 * show, so call this only after the dialog has been shown.
	 */
	public void updateTime(CharSequence timeText) {
		mTimeText = timeText;
		mTimeTextView.setText(mTimeText);
	}
	
	/**
	 * The break state leaves mOff unchanged, unlike lessonOff.
	 */
	public void lessonBreak(CharSequence time) {
		mTitle = getContext().getResources().getString(R.string.lesson_state_break_title);
		mTimeText = time;
		mDescription = getContext().getResources().getString(R.string.lesson_state_break_description);
		mExitText = getContext().getResources().getString(R.string.lesson_exit);
	}

	/**
	 * started=true means the lesson has ended: the title becomes an empty string, so show() clears
	 * it. started=false means waiting: the time reverts to the value given to setTime.
	 */
	public void lessonOff(boolean started) {
		if (started) {
			mTitle = "";
			mTimeText = getContext().getResources().getString(R.string.lesson_state_off_hint);
			mDescription = getContext().getResources().getString(R.string.lesson_state_off_description);
			mExitText = getContext().getResources().getString(R.string.lesson_state_off_exit);
		}else{
			mTitle = getContext().getResources().getString(R.string.lesson_state_wait_title);
			mTimeText = mStartTime;
			mDescription = getContext().getResources().getString(R.string.lesson_state_wait_description);
			mExitText = getContext().getResources().getString(R.string.lesson_exit);
		}
		// Nothing in this class sets this back to false, so isOff stays true for the rest of this
		// instance's life.
		mOff = true;
	}
	
	public boolean isOff() {
		return mOff;
	}

	@Override
	public void show() {
		super.show();
		// must set time text after show
		mTimeTextView.setText(mTimeText);
		mExitButton.setOnClickListener(mOnClickListener);
		// A null field leaves the layout's own text in place. An empty string still overwrites it.
		if (mTitle != null) {
			mTitleTextView.setText(mTitle);
		}

		if (mDescription != null) {
			mDescriptionTextView.setText(mDescription);
		}

		if (mExitText != null) {
			mExitButton.setText(mExitText);
		}
	}
}
