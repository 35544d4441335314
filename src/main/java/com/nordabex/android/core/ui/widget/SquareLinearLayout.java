/*
 * Measures the linear layout normally, then sets both of its sides to its measured height.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {

	public SquareLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children keep the sizes super gave them from the original width spec, and only this
		// layout's own width is replaced afterwards.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = this.getMeasuredHeight();
		setMeasuredDimension(height, height);
	}
}
