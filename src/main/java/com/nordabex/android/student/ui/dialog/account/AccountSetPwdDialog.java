/*
 * Collects a new password twice and submits it either as a registration (type 1) or as a password
 * reset (any other type). The confirm click hashes the password into mPwdMd5, which all three HTTP
 * tasks then send along with the phone from mRegInfo. A successful registration closes the dialog
 * chain and chains into an automatic login, which stores the account and notifies MainActivity. A
 * successful reset stores the account and closes the chain without logging in.
 */
package com.nordabex.android.student.ui.dialog.account;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.model.Account;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.MainActivity;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import app.student.StudentProfile;

import http.HttpSimpleTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 设置密码界面,注册和忘记密码通用
 * 
 * 
 */
public class AccountSetPwdDialog extends AccountDialogBase {

	// 1：注册；2：忘记密码
	private int mType;

	private Button confirm_btn;

	private EditText pwd_ext;

	private EditText invite_ext;

	private EditText pwd_again_ext;

	private LinearLayout input_ll;

	private LinearLayout invitecode_ll;

	/**
	 * Supplied by the constructor; every request reads its phone, and the register and reset
	 * requests also send its other fields.
	 */
	private StudentProfile mRegInfo;

	/**
	 * Null until the confirm click passes validation; every task reads it, so none should run
	 * before then.
	 */
	private String mPwdMd5;

	/**
	 * 注册信息提交
	 */
	private TaskRunner.TaskCallback mTask = new HttpSimpleTask() {
		@Override
		protected void onDone(String data) throws JSONException {
			// The dialog chain is closed first, and the login then runs without a progress dialog,
			// so registration success leads straight into login.
			closeChainDialog();
			TaskRunner.runTaskWithoutDialog(getmActivity(), mLoginTask);

		}

		@Override
		protected String doHttpWork() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("phone", mRegInfo.getPhone());
			params.put("passwd", mPwdMd5);
			params.put("role", "1");
			params.put("verify_code", mRegInfo.getCity());
			params.put("grade", "" + mRegInfo.getGrade());
			params.put("region", mRegInfo.getRegion());
			params.put("addr_code", "" + mRegInfo.getLevel());

			// 设置注册渠道id
			params.put("reg_channel", AppConstants.getChannelId());

			// 邀请码 不为空的时候，向接口内传
			String inviteCode = invite_ext.getText().toString();
			// The guest_code parameter is omitted entirely when the field is empty. In reset mode
			// (type 2) the row is hidden and the reset request does not read it.
			if (inviteCode != null && !"".equals(inviteCode)) {
				params.put("guest_code", invite_ext.getText().toString());
			}
			return httpPostCommon("account_common/register", params);
		}
	};

	/**
	 * 忘记密码,设置新密码提交
	 */
	private TaskRunner.TaskCallback mResetPwdTask = new HttpSimpleTask() {

		@Override
		protected void onDone(String data) throws JSONException {
			Logger.showToast(R.string.error_set_pwd_suc);
			Account account = new Account();
			account.setPhone(mRegInfo.getPhone());
			account.setPassword(mPwdMd5);
			// The user id comes from the reset response body; the stored account does not set
			// remember-password, unlike the login path.
			account.setUserId(Account.parseUserId(data));

			mAccountManager.setAccount(account);

			closeChainDialog();
		}

		@Override
		protected String doHttpWork() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("phone", mRegInfo.getPhone());
			params.put("passwd", mPwdMd5);
			params.put("role", "1");
			params.put("verify_code", mRegInfo.getCity());
			return httpPostCommon("account_common/reset_passwd", params);
		}
	};

	/**
	 * 注册后自动登录
	 */
	private TaskRunner.TaskCallback mLoginTask = new HttpSimpleTask() {

		@Override
		protected void onDone(String data) throws JSONException {
			mAccountManager.setAutoLogin(true);

			Account account = new Account();
			account.setPhone(mRegInfo.getPhone());
			account.setPassword(mPwdMd5);
			account.setUserId(Account.parseUserId(data));
			// Auto-login is switched on and the password hash is remembered, so the new account is
			// saved ready for later logins.
			account.setRememberPwd(true);
			mAccountManager.setAccount(account);

			// 登录后处理
			MainActivity mainAct = (MainActivity) mActivity;
			mainAct.onLogin();
			mainAct.sendBroadcast(new Intent("action_login_suc"));
		}

		@Override
		protected String doHttpWork() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("phone", mRegInfo.getPhone());
			params.put("passwd", mPwdMd5);
			params.put("device_model", Build.MODEL);
			params.put("system_version", Build.VERSION.RELEASE);
			params.put("version", Logger.getVersionName(mActivity));
			return httpPost("login/stu_login", params);
		}
	};

	public AccountSetPwdDialog(Context context, StudentProfile regInfo, AccountDialogBase parentDialog, int type) {
		super(context, parentDialog);
		mRegInfo = regInfo;
		mType = type;

		setContentView(R.layout.dialog_account_set_pwd);

		input_ll = (LinearLayout) findViewById(R.id.input_ll);
		invitecode_ll = (LinearLayout) findViewById(R.id.invitecode_ll);
		confirm_btn = (Button) findViewById(R.id.confirm_btn);
		confirm_btn.setOnClickListener(this);
		pwd_ext = (EditText) findViewById(R.id.pwd_ext);
		invite_ext = (EditText) findViewById(R.id.invite_ext);
		pwd_again_ext = (EditText) findViewById(R.id.pwd_again_ext);

		// Each field gets its own watcher so the button state is recomputed on every edit; the
		// call below sets the initial, disabled state.
		pwd_ext.addTextChangedListener(new ButtonStatusWatcher());
		pwd_again_ext.addTextChangedListener(new ButtonStatusWatcher());
		setBtnStatus();

		pwd_ext.setOnFocusChangeListener(this);
		pwd_again_ext.setOnFocusChangeListener(this);

		// Only type 2 hides the invite row, yet onClick treats every type other than 1 as a reset.
		if (mType == 2) { // 忘记密码
			invitecode_ll.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.confirm_btn) {
			String pwd = pwd_ext.getText().toString();
			String pwdAgain = pwd_again_ext.getText().toString();
			// If validation fails, no task starts and mPwdMd5 keeps its previous value.
			if (mAccountManager.validatePasswordConfirm(pwd, pwdAgain)) {
				mPwdMd5 = Logger.md5(pwd);
				if (mType == 1) { // 注册
					TaskRunner.runTaskWithoutDialog(getmActivity(), mTask);
				} else { // 设新密码
					TaskRunner.runTaskWithoutDialog(getmActivity(), mResetPwdTask);
				}
			}
		}
	}

	@Override
	protected void initHeadView() {
		if (mType == 1) {
			initHeadView(R.drawable.back_blue_2x, R.string.account_title_reg, R.string.account_reg_step3, -1);
		} else {
			initHeadView(R.drawable.back_blue_2x, R.string.account_reset_pwd, R.string.account_reset_pwd_step1, -1);
		}
	}

	@Override
	protected void setBtnStatus() {
		String pwd = pwd_again_ext.getText().toString();
		String pwdAgain = pwd_ext.getText().toString();
		// Both fields must be non-empty: "abc" with "" leaves the button disabled, while "abc"
		// with "x" enables it even though they differ, because matching is checked only on click.
		if (!"".equals(pwd) && !"".equals(pwdAgain)) {
			setButtonStatus(true, confirm_btn, R.string.account_confirm);
		} else {
			setButtonStatus(false, confirm_btn, R.string.account_confirm);
		}
	}

	@Override
	public void onFocusChange(View view, boolean isFocus) {
		// Only gaining focus changes the background; losing focus leaves the highlighted stroke in
		// place.
		if (isFocus) {
			switch (view.getId()) {
			case R.id.pwd_ext:
			case R.id.pwd_again_ext:
				input_ll.setBackgroundResource(R.drawable.shape_rect_corner_blue_stroke);
				break;
			}
		}
	}
}
