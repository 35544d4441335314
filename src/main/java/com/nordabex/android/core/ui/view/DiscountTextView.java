/*
 * TextView that, after its normal text drawing, paints a gray anti-aliased line across its full
 * width at half its height.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class DiscountTextView extends TextView {
	
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public DiscountTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setColor(context.getResources().getColor(com.nordabex.android.core.R.color.text_color_gray));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Drawn after super.onDraw so the line lies over the text; a 40-pixel-tall view gets it at
		// y = 20.
		canvas.drawLine(0, getHeight()/2f, getWidth(), getHeight()/2f, mPaint);
	}
	
	
	
}
