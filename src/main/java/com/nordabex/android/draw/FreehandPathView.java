/*
 * Records a freehand stroke as quadratic segments, adding each point to the inherited point lists
 * and to two Android paths, one of them shifted down by yOffset. moveTo starts the paths only on
 * the first recorded point, so later quadTo calls extend one continuous stroke. draw builds an
 * anti-aliased stroke Paint on first use from the inherited colour, width and erase settings, then
 * draws the unshifted path scaled by the density passed to the constructor.
 */
package com.nordabex.android.draw;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;

public final class FreehandPathView extends PathBuilder {
    private Paint paint;
    private Path path;
    private Path offsetPath;
    private float scale2;

    public FreehandPathView(float density, float canvasWidth, float canvasHeight) {
        this.scale2 = density;
        this.pathType = EditMode.FREEHAND;

        path = new Path();
        offsetPath = new Path();
    }

    @Override
    final void moveTo(PointF pt) {
        super.moveTo(pt);
        // super.moveTo has already appended pt, so a size of 1 means this is the stroke's first
        // point; later moveTo calls only grow the inherited point list.
        if (points.size() == 1) {
            path.moveTo(pt.x, pt.y);
            offsetPath.moveTo(pt.x, pt.y + this.yOffset);
        }
    }

    @Override
    final void quadTo(PointF pt1, PointF pt2) {
        super.quadTo(pt1, pt2);

        path.quadTo(pt1.x, pt1.y, pt2.x, pt2.y);
        offsetPath.quadTo(pt1.x, pt1.y + this.yOffset, pt2.x, pt2.y + this.yOffset);
    }

    @Override
    final void draw(Canvas canvas, Matrix m, boolean currentState) throws Exception {
        // The Paint is built once and then reused, so changes to strokeColor, strokeWidth or
        // eraseMode after the first draw do not reach it.
        if (paint == null) {
            paint = new Paint();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Style.STROKE);
            paint.setStrokeCap(capStyles[this.capIndex]);
            paint.setStrokeCap(Cap.ROUND);
            // DST_OUT clears destination pixels under the stroke, so an erase stroke removes
            // earlier ink instead of painting over it.
            if (this.eraseMode == 1) {
                paint.setXfermode(new PorterDuffXfermode(Mode.DST_OUT));
            }
        }

        canvas.save();
        // Points are kept in unscaled units, and scaling between save and restore maps them to
        // pixels without affecting other drawing; with density 2 the point (10,5) lands on pixel
        // (20,10).
        canvas.scale(scale2, scale2);
        canvas.drawPath(path, paint);
        canvas.restore();
    }
}
