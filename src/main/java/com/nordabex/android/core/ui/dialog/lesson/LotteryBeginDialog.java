/*
 * Lets a student tap a button to draw praise points for a lesson and reports the outcome through
 * Callback. show(memberCount, prizeCount) records the counts and re-enables the button. Tapping
 * disables the button and runs a GET request under TASK_ID. onDone reads the prize and posts it to
 * mRequestHandler, which dismisses, re-enables the button and passes the member count and prize to
 * the callback.
 */
package com.nordabex.android.core.ui.dialog.lesson;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ui.dialog.BaseAppDialog;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;

import com.nordabex.android.student.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryBeginDialog extends BaseAppDialog implements
		View.OnClickListener {

	private static final int TASK_ID = 2002;
	private int mLessonId;
	private int mTotalMemberCount;

	private Callback mCallback;

	private View mButton;
	private int mTotalPrizeCount;

	public LotteryBeginDialog(Context context, int lessonId, Callback callback) {
		super(context);
		mLessonId = lessonId;
		setContentView(R.layout.dialog_lottery_begin);
		findViewById(R.id.nav_back).setOnClickListener(this);
		mButton = findViewById(R.id.btn);
		mButton.setOnClickListener(this);
		mCallback = callback;
	}

	@Override
	public void onClick(View v) {
		int action = v.getId();
		if (action == R.id.nav_back) {
			dismiss();
		} else if (action == R.id.btn) {
			// Disabling stops a second tap from starting another draw while the request is
			// pending.
			mButton.setEnabled(false);
			TaskRunner.runTaskIdReplacing(mContext, TASK_ID, mTask);
		}
	}

	/**
	 * This overload refreshes the counts and the button state for each round. Plain show() does
	 * neither.
	 */
	public void show(int memberCount, int prizeCount) {
		mTotalMemberCount = memberCount;
		mTotalPrizeCount = prizeCount;
		mButton.setEnabled(true);
		show();
	}

	@Override
	public void show() {
		super.show();
	};

	public static interface Callback {
		void onResult(int member, int prize);
	}

	private TaskRunner.TaskCallback mTask = new HttpSimpleTask() {

		protected String doHttpWork() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("lessonid", "" + mLessonId);
			return httpGet("small_class/stu_scramble_praise", params);
		};

		@Override
		protected void onDone(String result) throws JSONException {
			// Defaults to 0, so a non-zero ret or an unparsable body still reports a prize of 0 to
			// the callback.
			int prize = 0;

			try {
				JSONObject json = new JSONObject(result);
				// optInt yields 0 when "ret" is missing, so a reply without ret is read as
				// success.
				int ret = json.optInt("ret");
				if (ret == 0) {
					prize = json.optInt("praise_num");
				}
			} catch (JSONException e) {
				Logger.debug("lottery JSONException: " + e.getMessage());
				Logger.debug("lottery JSONException: " + result);
			}

			// The prize travels in arg1, and arg2 is unused.
			mRequestHandler.obtainMessage(0, prize, 0).sendToTarget();

		};

		@Override
		public void onError() {
			super.onError();
			// On failure the dialog stays open and the button is usable again for another try.
			mButton.setEnabled(true);

			// In debug builds a failed request still reports a random prize between 1000 and 10999
			// through the normal result path.
			if (AppConstants.DEBUG) {
				Random random = new Random();
				mRequestHandler.obtainMessage(0, random.nextInt(10000) + 1000,
						0).sendToTarget();
			}
		}
	};

	private Handler mRequestHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			dismiss();
			mButton.setEnabled(true);
			if (mCallback != null) {
				// The second argument is the prize just drawn, not the prize count passed to show.
				mCallback.onResult(mTotalMemberCount, msg.arg1);
			}
		}

	};

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			View view = LotteryBeginDialog.this.findViewById(R.id.bg);

			int width = view.getMeasuredHeight() * 896 / 1164;
			int diff = (view.getMeasuredWidth() - width) / 2;

			view = LotteryBeginDialog.this.findViewById(R.id.nav_back);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view
					.getLayoutParams();
			params.leftMargin += diff;
			view.setLayoutParams(params);
			view.setVisibility(View.VISIBLE);
		};
	};

}
