/*
 * Inflates the progress layout into a popup and measures it at construction, so PopupBase has a
 * content size available for its offsets. Any exception raised while dismissing is logged and not
 * rethrown.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.util.Logger;

/**
 * PopupWindow 进度样式
 */
public class ProgressPopup extends PopupBase{
	public ProgressPopup(Context context) {
		super(context, ResourceIds.Layout2.custom_progressdialog);
		getView().measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void dismiss() {
		try {
			super.dismiss();
		} catch (Exception e) {
			Logger.error("ProgressPopup dismiss", e);
		}
	}
}
