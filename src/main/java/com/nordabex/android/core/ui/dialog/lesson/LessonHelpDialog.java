/*
 * Help menu built from a layout the caller supplies, which must contain the btn_first, btn_second,
 * btn_third and cancel ids. Any click closes the menu first. The first button opens the FAQ page
 * from the common configuration, and the second and third report options 1 and 2 to the callback.
 */
package com.nordabex.android.core.ui.dialog.lesson;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.nordabex.android.core.R;
import com.nordabex.android.core.model.BaseConf;
import com.nordabex.android.core.ui.dialog.BaseAppDialog;
import com.nordabex.android.core.ui.dialog.WebDialog;

import app.service.UserServiceAccess;

public class LessonHelpDialog extends BaseAppDialog implements View.OnClickListener {

	private Callback mCallback;

	public LessonHelpDialog(Context context, int layoutId, Callback callback) {
		super(context);
		mCallback = callback;
		setContentView(layoutId);
		findViewById(R.id.btn_first).setOnClickListener(this);
		findViewById(R.id.btn_second).setOnClickListener(this);
		findViewById(R.id.btn_third).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The menu is dismissed before the branch runs, so it is already gone when the FAQ page or
		// the callback takes over.
		dismiss();
		if (id == R.id.btn_first) {
			BaseConf conf = UserServiceAccess.getCommonConf();
			// When no FAQ URL is configured, clicking the first button only closes the menu.
			if (!TextUtils.isEmpty(conf.getFaqUrl())) {
				new WebDialog(mContext, conf.getFaqUrl(), getString(R.string.help_method_doc)).show();
			}
		} else if (id == R.id.btn_second) {
			if (mCallback != null) {
				mCallback.onOptionSelected(1);
			}
		} else if (id == R.id.btn_third) {
			if (mCallback != null) {
				mCallback.onOptionSelected(2);
			}
		} else if (id == R.id.cancel) {
			dismiss();
		}
	}

	/**
	 * Receives 1 for the second button and 2 for the third; the first button and cancel are not
	 * reported.
	 */
	public interface Callback {

		void onOptionSelected(int option);
	}
}
