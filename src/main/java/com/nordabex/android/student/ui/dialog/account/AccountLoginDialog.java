/*
 * Provides a login dialog for a student account. The stored phone and a masked password are
 * pre-filled from the account manager, and the login button is enabled only while both fields hold
 * text. On click, the stored password hash is reused, or the typed password is validated and
 * hashed, before the login task posts it. A successful response saves a remembered account with
 * the parsed user id, notifies the main screen and closes the dialog. A static flag set in show
 * and cleared in dismiss keeps showInstance from opening a second dialog while one is showing.
 */
package com.nordabex.android.student.ui.dialog.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.core.model.Account;
import com.nordabex.android.core.model.AccountPref;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.MainActivity;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import app.service.CustomerServiceHelper;

import app.student.StudentProfile;

import app.lesson.model.PreRequestConfig;

import http.HttpSimpleTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class AccountLoginDialog extends AccountDialogBase {

	public static final String TAG = "AccountLoginDialog";
	// shown in the password field instead of the stored password hash
	private static final String PLACE_HOLDER = "******";
	private String mPhone;
	private String mPwd;
	/**
	 * Hash sent as "passwd"; starts as the stored password and is replaced only after a newly
	 * typed password validates.
	 */
	private String mMd5Pwd;
	private Button login_btn;
	private LinearLayout input_ll;
	private EditText phone_ext;
	private EditText pwd_ext;
	/**
	 * Static, so it is shared by every instance and every context.
	 */
	private static boolean sShowing = false;

	public AccountLoginDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_account_login);
		login_btn = (Button) findViewById(R.id.login_btn);
		login_btn.setOnClickListener(this);
		input_ll = (LinearLayout) findViewById(R.id.input_ll);
		findViewById(R.id.forget_pwd_btn).setOnClickListener(this);

		mPhone = mAccountManager.getAccount().getPhone();
		mMd5Pwd = mAccountManager.getAccount().getPassword();
		phone_ext = (EditText) findViewById(R.id.phone_ext);
		pwd_ext = (EditText) findViewById(R.id.pwd_ext);
		pwd_ext.setText(PLACE_HOLDER);

		phone_ext.setText("".equals(mPhone) ? "" : mPhone);
		// An empty stored hash leaves the field blank, which keeps the button disabled; otherwise
		// the mask appears, and onClick reads it as "use the stored hash".
		pwd_ext.setText("".equals(mMd5Pwd) ? "" : PLACE_HOLDER);

		if (AppConstants.DEBUG && AppConstants.hasDebugAsset("Account")) {
			if (TextUtils.isEmpty(mPhone)) {
				String phoneAsset = Logger.readAssets("debugAccount");
				// Uses the text before the first '#', so an asset of "a#b" yields "a".
				String phone = TextUtils.isEmpty(phoneAsset) ? "13000000001" : phoneAsset.split("#")[0];
				phone_ext.setText(phone);
			}
			pwd_ext.setText("PASSWORD_PLACEHOLDER");
		}

		phone_ext.addTextChangedListener(new ButtonStatusWatcher());
		pwd_ext.addTextChangedListener(new ButtonStatusWatcher());
		// The watchers were added after the setText calls, so the initial button state must be set
		// by hand.
		setBtnStatus();

		phone_ext.setOnFocusChangeListener(this);
		pwd_ext.setOnFocusChangeListener(this);
	}

	/**
	 * Falls back only when customer service cannot open: logged-in users get the plugin loaded
	 * with a toast, and everyone else gets the login dialog.
	 */
	public static void gotoCustomerService(Context ctx, int gotoPage) {
		if (!CustomerServiceHelper.openService(ctx, gotoPage)) {
			if (new AccountPref(ctx).isLoggedIn()) {
				CustomerServiceHelper.ensureLoginPlugin(ctx);
				Logger.showToast(R.string.loading_data);
			} else {
				AccountLoginDialog.showInstance(ctx);
			}
		}
	}

	public void show() {
		super.show();
		sShowing = true;
	}

	public void dismiss() {
		super.dismiss();
		sShowing = false;
	}

	public static void showInstance(Context ctx) {
		if (!sShowing)
			new AccountLoginDialog(ctx).show();
	}

	@Override
	protected void initHeadView() {
		initHeadView(R.drawable.icon_close_blue_2x, R.string.account_account_login,
				RES_ID_NUll, R.string.account_forget_pwd);
	}

	private TaskRunner.TaskCallback mLoginTask = new HttpSimpleTask() {

		public void onError() {
			super.onError();
			// Re-enables the button so the user can retry after a failed request.
			setButtonStatus(true, login_btn, R.string.account_login);
		};

		@Override
		protected void onDone(String response) throws JSONException {
			Logger.i(TAG, "mLoginTask " + response);

			mAccountManager.setLoggedIn(true);
			// The account is rebuilt from the phone and hash captured at click time, with
			// remember-password always on.
			Account account = new Account();
			account.setPhone(mPhone);
			account.setPassword(mMd5Pwd);
			int userId = Account.parseUserId(response);
			account.setUserId(userId);
			account.setRememberPwd(true);
			mAccountManager.setAccount(account);

			// A MainActivity host is called directly; any other host is told by broadcast.
			if (mActivity instanceof MainActivity) {
				((MainActivity) mActivity).onLogin();
			} else {
				Intent action = new Intent("com.nordabex.android.student.ui.MainActivity.login");
				mActivity.sendBroadcast(action);
			}

			Intent intent = new Intent("action_login_suc");
			mActivity.sendBroadcast(intent);

			AccountLoginDialog.this.dismiss();
		}

		protected String doHttpWork() {
			final Map<String, String> params = new HashMap<String, String>();
			params.put("phone", mPhone);
			// Carries the hash, never the text typed into the field.
			params.put("passwd", mMd5Pwd);
			params.put("device_model", android.os.Build.MODEL);
			params.put("system_version", android.os.Build.VERSION.RELEASE);
			params.put("version", Logger.getVersionName(mActivity));
			params.put("client", AppConstants.CLIENT_TYPE_PAD);
			return httpPost("login/stu_login", params);
		};

	};

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.login_btn) {
			mPhone = phone_ext.getText().toString().trim();
			mPwd = ((EditText) findViewById(R.id.pwd_ext)).getText().toString().trim();

			// Same phone as stored and an untouched mask skip validation. For example, stored "X",
			// typed "X" and "******" log in with the stored hash.
			if (mAccountManager.getAccount().getPhone().equals(mPhone)
					&& PLACE_HOLDER.equals(mPwd)) {
				setButtonStatus(false, login_btn, R.string.account_login);
				TaskRunner.runTaskWithoutDialog(mActivity, mLoginTask);
			} else {
				AccountManager.ValidationResult result = mAccountManager.validateCredentials(mPhone, mPwd);

				// Only ZERO lets login proceed; any other result goes to showValidationError.
				if (result == AccountManager.ValidationResult.ZERO) {
					// With a changed phone the mask can still be present, and the existing hash is
					// then kept rather than hashing the asterisks.
					if (!PLACE_HOLDER.equals(mPwd)) {
						mMd5Pwd = Logger.md5(mPwd);
					}
					setButtonStatus(false, login_btn, R.string.logining);
					TaskRunner.runTaskWithoutDialog(mActivity, mLoginTask);
				} else {
					mAccountManager.showValidationError(result);
				}
			}
		}

		// A separate check, not an else, because each id is tested on its own.
		if (v.getId() == R.id.forget_pwd_btn) {
			new AccountRegDialog(mActivity, this).show();
		}
	}

	protected void setBtnStatus() {
		// Tests the raw text, so a whitespace-only field counts as filled even though onClick
		// trims it.
		if ("".equals(phone_ext.getText().toString())
				|| "".equals(pwd_ext.getText().toString())) {
			setButtonStatus(false, login_btn, R.string.account_login);
		} else {
			setButtonStatus(true, login_btn, R.string.account_login);
		}
	}

	@Override
	protected void onClickRightBtn() {
		new AccountPhoneDialog(mActivity, new StudentProfile(), this, TYPE_RESET_PWD).show();
	}

	@Override
	protected void onClickLeftBtn() {
		// Without a remembered account under forced login, closing the dialog also finishes the
		// host activity.
		if (!mAccountManager.isRemembered() && new PreRequestConfig().isForceLogin()) {
			super.onClickLeftBtn();
			mActivity.finish();
		} else {
			super.onClickLeftBtn();
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Gaining focus sets the shared container outline and a focus icon; losing focus restores
		// only the icon and leaves the outline.
		if (hasFocus) {
			if (v.getId() == R.id.phone_ext) {
				input_ll.setBackgroundResource(R.drawable.shape_rect_corner_blue_stroke);
				phone_ext.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_account_focus, 0, 0, 0);
			}
			if (v.getId() == R.id.pwd_ext) {
				input_ll.setBackgroundResource(R.drawable.shape_rect_corner_blue_stroke);
				pwd_ext.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.icon_pwd_focus, 0, 0, 0);
			}
		} else {
			if (v.getId() == R.id.phone_ext) {
				phone_ext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_account, 0,
						0, 0);
			}
			if (v.getId() == R.id.pwd_ext) {
				pwd_ext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_pwd, 0, 0, 0);
			}
		}
	}
}
