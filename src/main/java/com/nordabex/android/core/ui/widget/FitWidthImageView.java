/*
 * An image view whose height follows its measured width at a fixed 1.2 ratio.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FitWidthImageView extends ImageView {

    private float mScale = 1.2f;

    public FitWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Rounded to the nearest pixel: a width of 100 gives a height of 120.
        setMeasuredDimension(width, (int) (width * mScale + 0.5f));
    }

}
