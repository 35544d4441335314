/*
 * Draws a ring-shaped progress indicator: a white disc, a full circular track, and an arc whose
 * sweep in degrees equals progress, starting at the top. animateTo drives progress with a
 * ValueAnimator whose listener writes each value into the shared progress field and invalidates,
 * so onDraw paints the latest value. The arc uses the in-progress color until progress reaches
 * maxProgress, then the active color.
 */
package com.nordabex.android.core.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.nordabex.android.common.res.Colors;
import com.nordabex.android.util.Logger;

public class CircularView extends View {
    private ValueAnimator animator;

    int progress = 0;
    /**
     * Threshold for the color switch only; it does not cap progress or the sweep.
     */
    private int maxProgress = 72;

    private int highColor;
    private int lowColor;

    private int trackColor;
    private float strokeWidth;

    public CircularView(Context context, AttributeSet attrs) {
        super(context, attrs);

        highColor = context.getResources().getColor(Colors.active);
        lowColor = context.getResources().getColor(Colors.in_progress);

        trackColor = context.getResources().getColor(Colors.inactive);

        strokeWidth = Logger.dipToPxFloat(getContext(), 1.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by part of the stroke width; only the width is used for both axes, so
        // the layout suits a square view.
        float p = strokeWidth * 0.8f;
        RectF oval = new RectF(p, p, getWidth() - p * 2, getWidth() - p * 2);

        // background
        Paint orBg = new Paint();
        orBg.setAntiAlias(true);
        orBg.setColor(Color.WHITE);
        orBg.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2 - strokeWidth, orBg);

        // track
        Paint tracker = new Paint();
        tracker.setAntiAlias(true);
        tracker.setColor(trackColor);
        tracker.setStyle(Paint.Style.STROKE);
        tracker.setStrokeWidth(strokeWidth);

        canvas.drawArc(oval, 0f, 360f, false, tracker);

        // arc
        Paint orange = new Paint();
        orange.setAntiAlias(true);
        orange.setColor(progress < maxProgress ? lowColor : highColor);
        orange.setStyle(Paint.Style.STROKE);
        orange.setStrokeWidth(strokeWidth);

        // The start angle of -90 puts the arc's origin at the top, and the sweep grows clockwise
        // by one degree per unit; e.g. progress 36 draws a tenth of the ring.
        canvas.drawArc(oval, -90f, progress, false, orange);
    }

    private class ArcUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            progress = (Integer) animation.getAnimatedValue();
            invalidate();
        }
    }

    public final void animateTo(int endProgress, long duration) {
        if (animator != null) {
            animator.cancel();
        }

        // Starting from the current progress, even mid-animation after the cancel above, keeps the
        // arc from jumping back when a new target arrives.
        animator = ValueAnimator.ofInt(progress, endProgress);
        animator.setDuration(duration);
        animator.addUpdateListener(new ArcUpdateListener());
        animator.start();

        invalidate();
    }

    public final void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }
}
