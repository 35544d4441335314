/*
 * Draws a filled, anti-aliased circle whose color follows the view's enabled state: it starts in
 * the inactive color, and setEnabled switches between the two colors and requests a redraw.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.nordabex.android.common.res.Colors;

public class CircleFillView extends View {
    private int enabledColor;
    private int disabledColor;

    private int currentColor;
    private float radius;

    public CircleFillView(Context context, AttributeSet attrs) {
        super(context, attrs);

        enabledColor = context.getResources().getColor(Colors.active);
        disabledColor = context.getResources().getColor(Colors.inactive);

        currentColor = disabledColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius comes from the width alone, so the circle fits a square view; e.g. width 40
        // gives center (20,20) and a drawn radius of 19, one pixel in from the edge.
        radius = getWidth() / 2.0f;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(currentColor);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(radius, radius, radius - 1f, paint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        currentColor = enabled ? enabledColor : disabledColor;
        invalidate();
    }
}
