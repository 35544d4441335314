/*
 * Makes an ImageView square by height: after normal measuring, the width is replaced by the
 * measured height, so 120 px tall means 120 px wide.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.widget.ImageView;

public class SquareImageViewByHeight extends ImageView {

	public SquareImageViewByHeight(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
	}

}
