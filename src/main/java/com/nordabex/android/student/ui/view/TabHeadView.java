/*
 * Sets a header's centre title from a string resource and, when given an image id, shows and sets
 * a left icon.
 */
package com.nordabex.android.student.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordabex.android.student.R;

/**
 * 标签头部
 */
public class TabHeadView extends RelativeLayout {

	/**
	 * Set only when an image id other than -1 was passed; otherwise it stays null.
	 */
	private ImageView left_img;

	public TabHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initView(View view, int centerTextResId) {
		// -1 is the marker for no left image.
		initView(view, -1, centerTextResId);
	}

	public void initView(View view, int imgResId, int centerTextResId) {
		// Looks the views up in the passed view, not necessarily in this layout.
		TextView center_txt = (TextView) view.findViewById(R.id.title_txt);

		center_txt.setText(getContext().getString(centerTextResId));
		if (imgResId != -1) {
			left_img = (ImageView) view.findViewById(R.id.left_img);
			left_img.setVisibility(View.VISIBLE);
			left_img.setImageResource(imgResId);
		}
	}

	/**
	 * Returns null unless initView was called with an image id.
	 */
	public View getLeftImg() {
		return left_img;
	}
}
