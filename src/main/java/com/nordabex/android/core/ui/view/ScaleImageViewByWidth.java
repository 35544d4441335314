/*
 * Image view that sizes its height from the drawable's aspect ratio at whatever width normal
 * measurement gives it.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nordabex.android.util.Logger;

public class ScaleImageViewByWidth extends ImageView {
    public ScaleImageViewByWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable d = getDrawable();
        // drawables without an intrinsic width keep the default measurement
        if (d != null && d.getIntrinsicWidth() > 0) {
            int dw = d.getIntrinsicWidth();
            int dh = d.getIntrinsicHeight();
            // Multiplying before dividing keeps integer precision. For example, a measured width
            // of 600 and a 300x200 drawable give 600 * 200 / 300 = 400.
            int height = getMeasuredWidth() * dh / dw;
            Logger.debug("ScaleImageViewByWidth width" + getMeasuredWidth() + "height" + height);
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }
}
