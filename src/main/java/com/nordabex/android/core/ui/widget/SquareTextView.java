/*
 * Measures the text normally, then grows the shorter side so the view becomes a square sized by
 * its longer measured side.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SquareTextView extends TextView {
	public SquareTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = getMeasuredHeight();
		int width = getMeasuredWidth();
		// An 80-wide, 40-tall measurement gives an 80 by 80 square, and equal sides stay as they
		// are.
		int size = height > width ? height : width;
		setMeasuredDimension(size, size);
	}
}
