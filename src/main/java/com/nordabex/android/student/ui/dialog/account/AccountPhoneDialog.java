/*
 * Phone verification step for registration or password reset, chosen by mType. "Send again" first
 * fetches a server time code, then sends a hash of it with the phone to request an SMS code. On
 * success it starts a 30-second countdown on the button, driven by a Timer that posts to a
 * Handler. "Next" checks the entered code with the server and opens AccountSetPwdDialog, chained
 * to this dialog and given the same profile. The timer is cancelled when the count reaches zero or
 * the dialog leaves its window.
 */
package com.nordabex.android.student.ui.dialog.account;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.student.R;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import app.student.StudentProfile;

import http.HttpSimpleTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountPhoneDialog extends AccountDialogBase {
	/**
	 * Time code from the last mSendTimeCodeTask response, -1 when the field is missing; it feeds
	 * getTimeCodeMd5.
	 */
	private int mTimeCode;
	private String mPhone;
	private String mVerifyCode;

	private StudentProfile mRegInfo;

	/**
	 * Seconds left before resend is allowed; reset to 30 after each successful send.
	 */
	private int mCount = 30;
	private Timer mTimer;
	private TimerTask mTimerTask;
	private Button send_again_txt;
	private LinearLayout verifycode_ll;
	private LinearLayout send_tip_ll;
	private Button next_btn;
	private EditText phone_ext;
	private EditText verify_code_ext;
	private TextView verifycode_index_tip_txt;
	private TextView phone_txt;

	private int mType;

	public AccountPhoneDialog(Context context, StudentProfile regInfo, AccountDialogBase preDialog,
			int type) {
		super(context, preDialog);

		mRegInfo = regInfo;
		// Must be assigned before setContentView, because initHeadView reads it to pick the header
		// texts.
		mType = type;

		setContentView(R.layout.dialog_account_phone);

		send_again_txt = (Button) findViewById(R.id.send_again_txt);
		verifycode_ll = (LinearLayout) findViewById(R.id.verifycode_ll);
		send_tip_ll = (LinearLayout) findViewById(R.id.send_tip_ll);
		next_btn = (Button) findViewById(R.id.next_btn);
		next_btn.setOnClickListener(this);
		phone_ext = (EditText) findViewById(R.id.phone_ext);
		verify_code_ext = (EditText) findViewById(R.id.verify_code_ext);
		// One watcher serves both fields, since setBtnStatus reads both of them anyway.
		ButtonStatusWatcher watcher = new ButtonStatusWatcher();
		phone_ext.addTextChangedListener(watcher);
		verify_code_ext.addTextChangedListener(watcher);

		verifycode_index_tip_txt = (TextView) findViewById(R.id.verifycode_index_tip_txt);
		phone_txt = (TextView) findViewById(R.id.phone_txt);
		send_again_txt.setOnClickListener(this);

		verify_code_ext.setOnFocusChangeListener(this);
		phone_ext.setOnFocusChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		// Read for both buttons, so every task below uses the phone as typed at click time.
		mPhone = phone_ext.getText().toString().trim();
		if (v.getId() == R.id.send_again_txt) {
			setButtonStatus(false, send_again_txt, R.string.account_verifycode_sending);
			TaskRunner.runTaskWithoutDialog(getmActivity(), mSendTimeCodeTask);
		}
		if (v.getId() == R.id.next_btn) {
			mVerifyCode = verify_code_ext.getText().toString().trim();
			// Only emptiness is checked here; the server call decides whether the code is correct.
			if (isVerifyCodeValid()) {
				TaskRunner.runTaskWithoutDialog(getmActivity(), mCheckVerifyCodeTask);
			}
		}
	}

	private TaskRunner.TaskCallback mCheckVerifyCodeTask = new HttpSimpleTask() {

		@Override
		protected void onDone(String response) throws JSONException {
			mRegInfo.setCity(mVerifyCode);
			mRegInfo.setPhone(mPhone);
			// Passing this as predecessor lets the next dialog close the whole chain.
			new AccountSetPwdDialog(getmActivity(), mRegInfo, AccountPhoneDialog.this, mType)
					.show();
		}

		@Override
		protected String doHttpWork() {
			final Map<String, String> params = new HashMap<String, String>();
			params.put("phone", mPhone);
			// Every request in this dialog sends role "1".
			params.put("role", "1");
			params.put("verify_code", mVerifyCode);
			return httpGetCommon("account_common/check_verify_code_phone", params);
		}
	};

	/**
	 * Ticks every 1000 ms starting at once. The Timer thread only posts a message, and mHandler
	 * applies the UI changes on the thread that built the dialog.
	 */
	private void startTimer() {
		mTimer = new Timer();
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				mHandler.sendEmptyMessage(0);
			}
		};
		mTimer.schedule(mTimerTask, 0, 1000);
	}

	@Override
	protected void initHeadView() {
		if (mType == TYPE_REG) {
			initHeadView(R.drawable.back_blue_2x, R.string.account_title_reg,
					R.string.account_reg_step2, RES_ID_NUll);
		} else {
			initHeadView(R.drawable.back_blue_2x, R.string.account_reset_pwd,
					R.string.account_reset_pwd_step1, RES_ID_NUll);
		}
	}

	protected void setBtnStatus() {
		if ("".equals(phone_ext.getText().toString())
				|| "".equals(verify_code_ext.getText().toString())) {
			setButtonStatus(false, next_btn, R.string.account_next);
		} else {
			setButtonStatus(true, next_btn, R.string.account_next);
		}
	}

	private TaskRunner.TaskCallback mRegVerifyCodeTask = new HttpSimpleTask() {
		protected void onDone(String response) throws JSONException {
			JSONObject joResult = new JSONObject(response);
			int msgNum = joResult.optInt("msg_num", -1);
			// A missing msg_num yields -1 and counts as failure: the resend button is re-enabled
			// and the tips hidden.
			if (msgNum < 0) {
				setButtonStatus(true, send_again_txt, R.string.account_send_again);
				send_tip_ll.setVisibility(View.INVISIBLE);
				verifycode_index_tip_txt.setVisibility(View.INVISIBLE);
			} else {
				// Example: msg_num 2 shows the phone and formats the index tip with "2" while the
				// countdown starts.
				mCount = 30;
				startTimer();
				send_tip_ll.setVisibility(View.VISIBLE);
				verifycode_index_tip_txt.setVisibility(View.VISIBLE);
				phone_txt.setText(mPhone);
				verifycode_index_tip_txt.setText(String.format(mActivity
						.getString(R.string.account_verifycode_index_tip), "" + msgNum));
			}
		};

		protected String doHttpWork() {
			final Map<String, String> params = new HashMap<String, String>();
			params.put("phone", mPhone);
			params.put("time_code", getTimeCodeMd5());
			params.put("role", "1");
			return httpGetCommon("account_common/send_verification_code", params);
		};

		public void onError() {
			super.onError();
			send_tip_ll.setVisibility(View.INVISIBLE);
			verifycode_index_tip_txt.setVisibility(View.INVISIBLE);
			setButtonStatus(true, send_again_txt, R.string.account_send_again);
		}
	};

	// signs the server time code together with the phone number
	private String getTimeCodeMd5() {
		// The hash covers both the time code and the phone, so a new time code is needed before
		// each send.
		String str = "SALT_PREFIX" + mTimeCode + mPhone + "SALT_SUFFIX";
		Logger.debug("getTimeCodeMd5");
		return Logger.md5(str);
	}

	private TaskRunner.TaskCallback mSendTimeCodeTask = new HttpSimpleTask() {

		@Override
		protected void onDone(String response) throws JSONException {
			JSONObject joResult = new JSONObject(response);
			// Time code first, then the SMS request: the second task's hash depends on this value.
			mTimeCode = joResult.optInt("time", -1);
			TaskRunner.runTaskWithoutDialog(getmActivity(), mRegVerifyCodeTask);
		}

		@Override
		protected String doHttpWork() {
			final Map<String, String> params = new HashMap<String, String>();
			params.put("phone", mPhone);
			params.put("role", "1");
			String json = null;
			// Registration and reset use different time-code endpoints; any type other than
			// TYPE_REG means reset.
			if (mType == TYPE_REG) {
				json = httpGetCommon("account_common/send_time_code_for_register", params);
			} else {
				json = httpGetCommon("account_common/send_time_code_for_reset_passwd", params);
			}
			return json;
		}

		public void onError() {
			super.onError();
			send_tip_ll.setVisibility(View.INVISIBLE);
			verifycode_index_tip_txt.setVisibility(View.INVISIBLE);
			setButtonStatus(true, send_again_txt, R.string.account_send_again);
		};
	};

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// Trace: ticks with mCount 30 down to 1 show "30"…"1" plus the seconds label on a
			// disabled button; the 31st tick sees 0, stops the timer and re-enables the button.
			if (mCount == 0) {
				release();
				setButtonStatus(true, send_again_txt, R.string.account_send_again);
			} else {
				setButtonStatus(false, send_again_txt, R.string.account_send_again);
				send_again_txt.setText(mCount + mActivity.getString(R.string.second));
				mCount--;
			}
		}
	};

	private boolean isVerifyCodeValid() {
		if (mVerifyCode == null || "".equals(mVerifyCode)) {
			Logger.showToast(R.string.error_verify_code_null);
			return false;
		}
		return true;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		release();
	}

	/**
	 * Does nothing when no timer is running, so the zero-count path and detach can both call it.
	 */
	private void release() {
		if (mTimer != null) {
			mTimerTask = null;
			mTimer.cancel();
			mTimer = null;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Unlike the login dialog, losing focus restores the gray stroke as well as the icon.
		if (hasFocus) {
			if (v.getId() == R.id.phone_ext) {
				phone_ext.setBackgroundResource(R.drawable.shape_rect_corner_blue_stroke);
				phone_ext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_phone_focus,
						0, 0, 0);
			}
			if (v.getId() == R.id.verify_code_ext) {
				verifycode_ll.setBackgroundResource(R.drawable.shape_rect_corner_blue_stroke);
				verify_code_ext.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_verifycode_focus, 0, 0, 0);
			}
		} else {
			if (v.getId() == R.id.phone_ext) {
				phone_ext.setBackgroundResource(R.drawable.shape_rect_corner_gray_stroke);
				phone_ext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_phone, 0,
						0, 0);
			}
			if (v.getId() == R.id.verify_code_ext) {
				verifycode_ll.setBackgroundResource(R.drawable.shape_rect_corner_gray_stroke);
				verify_code_ext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_verifycode,
						0, 0, 0);
			}
		}
	}
}
