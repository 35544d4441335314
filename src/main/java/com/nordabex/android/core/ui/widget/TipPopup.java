/*
 * A popup that shows one text resource on one background resource; setText stores both and marks
 * the popup for reshow, and show applies them after the base class shows it, so setText must come
 * before the first show.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds;

public class TipPopup extends PopupBase {
	private int mResId = -1;
	private int mBackground = -1;
	
	private TextView mTextView;
	
	public TipPopup(Context context) {
		super(context, ResourceIds.Layout2.popup_tip, WindowManager.LayoutParams.WRAP_CONTENT, 
				WindowManager.LayoutParams.WRAP_CONTENT);
		mTextView = (TextView) mContentView.findViewById(ResourceIds.Id.popup_text);
	}
	
	public void setText(int resId, int background) {
		mResId = resId;
		mBackground = background;
		setReshow(true);
	}

	@Override
	public void show() {
		super.show();
		mTextView.setText(mResId);
		mTextView.setBackgroundResource(mBackground);
	}
	
}
