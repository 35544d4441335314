/*
 * Finger-drawing pad: each stroke is built in a Path while the finger moves and drawn live over an
 * offscreen 2000 by 2000 bitmap. On lift the path is painted into that bitmap, so finished strokes
 * pile up there. onDraw shows the bitmap plus the current path, and onTouchEvent drives both.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 画板绘图
 */
public class DraftView extends View {

	private Bitmap bitmap;
	private Canvas bitmapCanvas;
	private Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);

	private float lastX;
	private float lastY;
	private Path path = new Path();
	private Paint strokePaint;

	/**
	 * True right after a stroke is committed, so onDraw does not draw the path again over its copy
	 * in the bitmap.
	 */
	private boolean drawingFinished;
	
	public DraftView(Context context, AttributeSet attrs) {
		super(context, attrs);

		bitmapPaint = new Paint(Paint.DITHER_FLAG);

		bitmap = Bitmap.createBitmap(2000, 2000, Bitmap.Config.ARGB_4444);

		bitmapCanvas = new Canvas(bitmap);

		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setDither(true);
		strokePaint.setColor(context.getResources().getColor(com.nordabex.android.core.R.color.text_color_red));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeWidth(2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
		if (!drawingFinished) {
			canvas.drawPath(path, strokePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any new touch event turns live drawing of the path back on.
		drawingFinished = false;
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = x;
			lastY = y;
			// Resetting drops the previous stroke, which is already in the bitmap.
			path.reset();
			path.moveTo(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(x - lastX);
			float dy = Math.abs(y - lastY);
			// Moves of 3 pixels or less on both axes are ignored with no redraw; from (10,10) to
			// (16,12) dx is 6, so a curve with control point (10,10) ending at the midpoint
			// (13,11) is added.
			if (dx > 3 || dy > 3) {
				path.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
				lastX = x;
				lastY = y;
			} else {
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			drawingFinished = true;
			// Extends to the exact lift point, since the curves only reached the last midpoint.
			path.lineTo(x, y);
			if (bitmapCanvas != null) {
				bitmapCanvas.drawPath(path, strokePaint);
			}
			break;
		default:
			return true;
		}
		invalidate();
		return true;
	}
}
