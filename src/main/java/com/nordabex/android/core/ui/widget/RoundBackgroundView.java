/*
 * Draws a white filled circle centred in the layout, its diameter the smaller of width and height,
 * over whatever the RelativeLayout itself draws.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.nordabex.android.core.R;

public class RoundBackgroundView extends RelativeLayout {
    public RoundBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(R.color.white));
        // Stroke width has no effect while the style is FILL.
        mPaint.setStrokeWidth(2.5f);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private Paint mPaint;

    @Override
    protected void onDraw(Canvas canvas) {

        int width = getWidth();
        int height = getHeight();

        super.onDraw(canvas);
        // A 100 x 60 view gets radius 30, so the circle touches the top and bottom edges.
        float radius = width < height ? width / 2.0f : height / 2.0f;
        canvas.drawCircle(width / 2.0f, height / 2.0f, radius, mPaint); // 大圆
    }

}
