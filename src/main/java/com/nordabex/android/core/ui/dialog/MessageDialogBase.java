/*
 * Dialog base that holds a message and the OK and cancel button texts, set before showing, and
 * writes them into the layout each time show runs. Clicks are forwarded to the one listener
 * supplied through setHandler.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds.Id;

public class MessageDialogBase extends BaseAppDialog implements
		android.view.View.OnClickListener {

	public MessageDialogBase(Context context) {
		super(context);
	}

	public MessageDialogBase(Context context, int theme) {
		super(context, theme);
	}

	private View.OnClickListener mOnClickListener;

	public void setHandler(View.OnClickListener listener) {
		mOnClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		click(v);
	}

	/**
	 * With no listener set, clicks are ignored.
	 */
	private void click(View v) {
		if (mOnClickListener != null) {
			mOnClickListener.onClick(v);
		}
	}

	private CharSequence mMessage;
	private CharSequence mOkText;
	private CharSequence mCancelText;
	private TextView message;

	public void setMessgae(CharSequence msg) {
		mMessage = msg;
	}

	public void setOkText(CharSequence text) {
		mOkText = text;
	}

	public void setCancelText(CharSequence text) {
		mCancelText = text;
	}

	protected void setMesssageView(TextView view) {
		message = view;
	}

	/**
	 * The texts are applied after super.show(). Each one is skipped when null or empty, so the
	 * layout's own text stays. The message also needs a view from setMesssageView, and an OK or
	 * cancel view that is not a Button is left unchanged.
	 */
	@Override
	public void show() {
		super.show();
		if (message != null && !TextUtils.isEmpty(mMessage)) {
			message.setText(mMessage);
		}
		if (!TextUtils.isEmpty(mOkText)) {
			View view = findViewById(Id.ok);
			if (view instanceof Button) {
				((Button) view).setText(mOkText);
			}
		}

		if (!TextUtils.isEmpty(mCancelText)) {
			View view = findViewById(Id.cancel);
			if (view instanceof Button) {
				((Button) view).setText(mCancelText);
			}
		}

	}
}
