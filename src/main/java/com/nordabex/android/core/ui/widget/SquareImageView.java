/*
 * Measures an image view normally, then widens it to its measured height plus five pixels, with
 * the image drawn centered and never enlarged.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.CENTER_INSIDE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = getMeasuredHeight();
		// A 100-pixel measured height yields a view 105 wide by 100 tall.
		setMeasuredDimension(height + 5, height);
	}
}
