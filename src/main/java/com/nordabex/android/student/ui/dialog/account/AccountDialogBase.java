/*
 * Base for the account dialogs, which can chain one to another: each may hold the dialog that
 * opened it, and closeChainDialog dismisses the whole chain back to the first. Overriding
 * setContentView makes every subclass set up its header as soon as its layout is inflated, so
 * header data must be ready before that call. The header's left and right controls call
 * overridable hooks that by default just dismiss. ButtonStatusWatcher routes every text change to
 * setBtnStatus, so subclasses can recompute their button state.
 */
package com.nordabex.android.student.ui.dialog.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.student.R;

public abstract class AccountDialogBase extends Dialog implements View.OnClickListener,
		View.OnFocusChangeListener {

	public final static int TYPE_REG = 1;
	public final static int TYPE_RESET_PWD = 2;
	/**
	 * Sentinel passed to initHeadView to mean that this header part is left as laid out, or hidden
	 * for the right text.
	 */
	protected final int RES_ID_NUll = -1;
	protected Activity mActivity;
	Resources mResources;

	protected AccountManager mAccountManager;

	/**
	 * Dialog that opened this one; it is null when the one-argument constructor is used, and that
	 * ends the chain.
	 */
	private AccountDialogBase mPreAccountDialog;
	private InputMethodManager mInputMethodManager;

	public AccountDialogBase(Context context, AccountDialogBase preDialog) {
		super(context, R.style.DialogTheme);
		mPreAccountDialog = preDialog;
		setCanceledOnTouchOutside(false);
		// The context must be an Activity, or this cast throws ClassCastException; the
		// AccountManager and resources both come from it.
		mActivity = (Activity) context;
		mAccountManager = new AccountManager(getmActivity());
		mResources = mActivity.getResources();
	}

	public AccountDialogBase(Context context) {
		super(context, R.style.DialogTheme);
		setCanceledOnTouchOutside(false);
		mActivity = (Activity) context;
		mAccountManager = new AccountManager(getmActivity());
		mResources = mActivity.getResources();
	}

	@Override
	public void setContentView(int layoutResID) {
		// The header views exist only after inflation, so initHeadView must run after super; it
		// runs inside the subclass constructor, before that constructor's later assignments.
		super.setContentView(layoutResID);
		initHeadView();
	}

	protected abstract void initHeadView();

	/**
	 * Each argument is a resource id or RES_ID_NUll; all four header views must exist in the
	 * inflated layout.
	 */
	protected void initHeadView(int resId_left, int resId_title, int resId_step,
			int resId_right) {
		ImageView left_img = (ImageView) findViewById(R.id.left_img);
		TextView step_txt = (TextView) findViewById(R.id.step_txt);
		TextView title_txt = (TextView) findViewById(R.id.title_txt);
		TextView right_txt = (TextView) findViewById(R.id.right_txt);
		if (resId_left != RES_ID_NUll) {
			left_img.setImageResource(resId_left);
		}
		if (resId_title != RES_ID_NUll) {
			title_txt.setText(resId_title);
		}
		if (resId_step != RES_ID_NUll) {
			step_txt.setText(resId_step);
		}

		if (resId_right != RES_ID_NUll) {
			right_txt.setVisibility(View.VISIBLE);
			right_txt.setText(resId_right);
		} else {
			right_txt.setVisibility(View.INVISIBLE);
		}

		title_txt.requestFocus();
		title_txt.getPaint().setFakeBoldText(true);

		mInputMethodManager = (InputMethodManager) getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		mInputMethodManager.showSoftInputFromInputMethod(title_txt.getWindowToken(), 0);

		findViewById(R.id.left_img).setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onClickLeftBtn();
			}
		});

		findViewById(R.id.right_txt).setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onClickRightBtn();
			}
		});
	}

	public Activity getmActivity() {
		return mActivity;
	}

	protected void onClickRightBtn() {
		dismiss();
	}

	protected void onClickLeftBtn() {
		dismiss();
	}

	/**
	 * Recursion dismisses this dialog first and then each predecessor in turn; for example, phone
	 * dialog then login dialog.
	 */
	public void closeChainDialog() {
		dismiss();
		if (mPreAccountDialog != null) {
			mPreAccountDialog.closeChainDialog();
		}
	}

	/**
	 * No-op by default; subclasses override it to enable or disable their main button from the
	 * current field text.
	 */
	protected void setBtnStatus() {

	}

	/**
	 * Enabled buttons get the blue background and disabled ones the gray background; the label is
	 * replaced either way.
	 */
	public void setButtonStatus(boolean status, Button rightBtn, int resId) {
		rightBtn.setText(resId);
		rightBtn.setEnabled(status);
		if (status) {
			rightBtn.setBackgroundResource(R.drawable.shape_rect_corner_blue_solid);
		} else {
			rightBtn.setBackgroundResource(R.drawable.shape_rect_corner_gray_solid);
		}
	}

	/**
	 * Inner (non-static) class, so afterTextChanged reaches the enclosing dialog's setBtnStatus.
	 */
	public class ButtonStatusWatcher implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			setBtnStatus();
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

	}
}
