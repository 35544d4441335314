package com.nordabex.android.student.ui.dialog;

import android.content.Context;

import com.nordabex.android.core.ui.dialog.BaseDialog;

/**
 * 可导航的窗口
 * 
 *
 */
public abstract class BaseNaviDialog extends BaseDialog {

	private BaseNaviDialog mPrevDialog;

	public BaseNaviDialog(Context ctx, BaseNaviDialog preDialog) {
		super(ctx);
		mContext = ctx;
		mPrevDialog = preDialog;
	}

	/**
	 * When true, the call is forwarded up the chain of previous dialogs and this dialog is
	 * dismissed too. When false, this dialog is dismissed.
	 */
	protected void close(boolean checkPrevDialog) {
		if (checkPrevDialog) {
			if (mPrevDialog != null) {
				mPrevDialog.close(checkPrevDialog);
			}
			dismiss();
		} else {
			dismiss();
		}
	}
}
