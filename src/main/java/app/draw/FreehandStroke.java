/*
 * Freehand stroke that copies each point the parent records into one Android Path and into a
 * second Path shifted down by scrollY. drawPath scales the canvas by the constructor factor and
 * draws the unshifted path. It uses a Paint built on the first non-scroll draw, which erases
 * instead of painting when eraseFlag is 1.
 */
package app.draw;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class FreehandStroke extends EditablePath {
	private float scale;
	private Paint mPaint;
	private Path path;
	private Path scrolledPath;
	private float widthMin;
	private float widthMax;

	public FreehandStroke(float scale, float minWidth, float maxWidth) {
		this.scale = scale;
		this.widthMin = minWidth;
		this.widthMax = maxWidth;
		this.mode = ToolMode.FREEHAND;

		path = new Path();
		scrolledPath = new Path();
	}

	@Override
	void moveTo(PointF p) {
		super.moveTo(p);

		// Only the first recorded point opens the subpath; later moveTo calls leave both Paths
		// unchanged.
		if (points.size() == 1) {
			path.moveTo(p.x, p.y);
			scrolledPath.moveTo(p.x, p.y + scrollY);
		}
	}

	@Override
	void quadTo(PointF c, PointF p) {
		super.quadTo(c, p);
		path.quadTo(c.x, c.y, p.x, p.y);
		// Control and end points get the same scrollY offset, so the two Paths keep an identical
		// shape.
		scrolledPath.quadTo(c.x, c.y + scrollY, p.x, p.y + scrollY);
	}

	@Override
	void drawPath(Canvas canvas, Matrix m, boolean isScroll) throws Exception {

		if (isScroll) {
			return;
		}

		if (mPaint == null) {
			Paint mPath = new Paint();
			mPath.setFlags(Paint.ANTI_ALIAS_FLAG);
			mPath.setColor(strokeColor);
			mPath.setStrokeWidth(strokeWidth);
			mPath.setStyle(Paint.Style.STROKE);
			mPath.setStrokeCap(capStyles[capIndex]);

			// The round cap replaces the cap style set above
			mPath.setStrokeCap(Paint.Cap.ROUND);

			mPaint = mPath;

			// Erasing strokes clear the pixels beneath them
			if (eraseFlag == 1) {
				mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
			}
		}

		canvas.save();
		canvas.scale(scale, scale);
		canvas.drawPath(path, mPaint);
		canvas.restore();
	}
}
