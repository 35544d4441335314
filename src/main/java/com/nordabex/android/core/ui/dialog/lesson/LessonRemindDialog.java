/*
 * Shows a lesson-start reminder that cannot be cancelled. It plays a looping sound and counts down
 * five minutes as clock text and a segmented image. On create it starts a one-second tick on
 * mHandler and a background request whose parsed LessonInfo is stored for later use. Pressing
 * enter passes control to mClickHandler, which starts the lesson once that info has arrived, or
 * else asks for it again and retries a few times before giving up. Pressing ignore only dismisses,
 * and detaching from the window stops the tick, the sound and any progress popup.
 */
package com.nordabex.android.core.ui.dialog.lesson;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.nordabex.android.common.util.BeepManager;
import com.nordabex.android.core.manager.LessonStarter;
import com.nordabex.android.core.ui.dialog.BaseAppDialog;
import com.nordabex.android.core.ui.widget.CountDownView;
import com.nordabex.android.core.ui.widget.ProgressPopup;
import com.nordabex.android.util.CountdownTimer;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.ModelProviderTask;

import app.lesson.model.LessonInfo;

import app.json.mapper.LessonParser;

import com.nordabex.android.student.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LessonRemindDialog extends BaseAppDialog implements
		View.OnClickListener {

	/**
	 * Countdown length in seconds. The tick also runs this many seconds past zero before it
	 * silences the sound.
	 */
	private static final int TOTAL_SECONDS = 300;
	/**
	 * Seconds remaining. This goes negative after the visible countdown reaches zero.
	 */
	private int mSeconds;
	private CountDownView mCountDownView;

	private LessonInfo mLessonInfo;
	private TextView mTitleTextView;
	private TextView mCountdownTextView;

	private BeepManager mBeepManager;
	private int mLessonId;
	private String mLessonName;

	private ProgressPopup mProgressPopup;
	private boolean mQueryInfo;

	public LessonRemindDialog(Context context, int lessonid, String lessonName,
			int consulterId, boolean query) {
		super(context);
		mLessonId = lessonid;
		mLessonName = lessonName;
		setCancelable(false);
		mBeepManager = new BeepManager(context, "lesson.mp3", true);

		mQueryInfo = query;
		mQueryInfo = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_lesson_remind);
		mTitleTextView = (TextView) findViewById(R.id.title);
		mTitleTextView.setText(mLessonName);
		mCountdownTextView = (TextView) findViewById(R.id.countdown_text);
		mCountDownView = (CountDownView) findViewById(R.id.countdown_image);

		findViewById(R.id.ignore).setOnClickListener(this);
		findViewById(R.id.enter).setOnClickListener(this);
		// Reset to the full count on each create. The first tick arrives one second later.
		mSeconds = TOTAL_SECONDS;
		mHandler.sendEmptyMessageDelayed(0, 1000);
		
		mBeepManager.play();
		if (mQueryInfo) {
			TaskRunner.runTaskIdIfIdle(mContext, 10005,
					mInfoTask);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Without removing the pending tick, the handler would keep rescheduling itself and
		// touching views after the dialog has gone.
		mHandler.removeMessages(0);
		mBeepManager.stop();
		if (mProgressPopup != null && mProgressPopup.isShowing()) {
			mProgressPopup.dismiss();
		}
	}

	private TaskRunner.TaskCallback mInfoTask = new ModelProviderTask(
			new LessonParser()) {

		@Override
		protected void onModelParsed(Object model) {
			setLessonInfo((LessonInfo) model);
		}
		
		protected void setLessonInfo(LessonInfo info){
			mLessonInfo = info;
		}

		@Override
		protected String doHttpWork() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("lessonid", "" + mLessonId);
			return httpGet("stu_lesson/get_lesson_total_info", params);
		}

	};

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Trace: the first tick turns 300 into 299, and at 275 the image count becomes 12 -
			// 275/25 = 1, reaching 12 at zero. Below zero the text and image stay as they were
			// while ticks continue, until -301 (601 ticks) stops the sound and ends the
			// rescheduling.
			mSeconds--;
			if (mSeconds < -TOTAL_SECONDS) {
				mBeepManager.stop();
			} else {
				if (mSeconds >= 0) {
					mCountdownTextView.setText(CountdownTimer
							.formatClock(mSeconds));

					// The image advances one step every 25 seconds, so the 300-second countdown
					// gives 12 steps.
					if ((mSeconds % 25) == 0) {
						mCountDownView.setCount(12 - mSeconds / 25);
					}
				}
				mHandler.sendEmptyMessageDelayed(0, 1000);
			}
		};
	};

	@Override
	public void onClick(View v) {
		int action = v.getId();

		if (action == R.id.enter) {
			mClickHandler.sendEmptyMessage(0);
		} else if (action == R.id.ignore) {
			dismiss();
		}
	}

	private Handler mClickHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {

			if (msg.what >= 3) {
				dismiss();
			} else {
				if (mLessonInfo != null) {
					// Only a status of exactly 1 counts as commented.
					boolean commented = 1 == mLessonInfo.getStudentCommentStatus();
					// Start and end times arrive in seconds. Multiplying by 1000L does the
					// millisecond conversion in long arithmetic, so large values do not overflow
					// int.
					LessonStarter.startLesson(mContext, mLessonId,
							mLessonInfo.getTeacherId(),
							mLessonInfo.getConsultantId(),
							mLessonInfo.toNickFaceMap(), commented,
							new Date(mLessonInfo.getLessonStartTime() * 1000L),
							new Date(mLessonInfo.getLessonEndTime() * 1000L),
							mLessonInfo.getLessonType(),
							null);
					dismiss();
				} else {
					// lesson info not loaded yet: query again and retry shortly
					if (mQueryInfo) {
						TaskRunner.runTaskIdIfIdle(mContext,
								10005, mInfoTask);
					}
					// The popup is built once and centred horizontally on the countdown text, then
					// reused on later retries.
					if (mProgressPopup == null) {
						mProgressPopup = new ProgressPopup(mContext);
						mProgressPopup.setAnchorView(mCountdownTextView);
						mProgressPopup.setX(mCountdownTextView
								.getMeasuredWidth() / 2);
						mProgressPopup
								.setOffsetMode(3);
					}
					mProgressPopup.show();
					// msg.what counts attempts: 0 on click, then 1 and 2 at 200 ms intervals. The
					// message with what 3, about 600 ms after the click, dismisses without
					// starting the lesson.
					mClickHandler.sendEmptyMessageDelayed(++msg.what, 200);
					Logger.debug("lesson remind try " + msg.what);
				}
			}
		}

	};

}
