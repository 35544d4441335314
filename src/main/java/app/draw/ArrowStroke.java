/*
 * Renders a two-point stroke as an arrow: a shaft from the first point that stops at the base of a
 * triangular head whose tip is the second point. drawPath builds its Paint once, scales the canvas
 * by the constructor's factor and draws an Android Path. getPath emits the same geometry as an
 * SVG-style string of M, Q and Z commands. Both read only the first two entries of points, so at
 * least two must exist before either runs.
 */
package app.draw;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

class ArrowStroke extends EditablePath {
	static final int SHAPE_LINE = 0;
	static final int SHAPE_ARROW = 1;
	private Paint mPaint;
	/**
	 * Uniform factor applied to the canvas before drawing, so the stored points stay in unscaled
	 * units.
	 */
	private float scale;

	public ArrowStroke(float scale, int lineMode) {
		this.scale = scale;
		this.lineMode = lineMode;
	}

	@Override
	void drawPath(Canvas canvas, Matrix m, boolean isScroll) throws Exception {
		// Nothing is drawn while the board scrolls.
		if (isScroll) {
			return;
		}

		// Built once and cached, so strokeColor and strokeWidth are read only at the first
		// non-scroll draw and later changes to them don't reach this stroke.
		if (mPaint == null) {
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(strokeColor);
			paint.setStrokeWidth(strokeWidth);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeCap(capStyles[capIndex]);

			// The round cap replaces the cap style set above
			paint.setStrokeCap(Paint.Cap.ROUND);

			mPaint = paint;
		}

		canvas.save();
		canvas.scale(scale, scale);
		drawArrowShape(canvas, mPaint);
		canvas.restore();
	}

	private void drawArrowShape(Canvas canvas, Paint paint) {
		PointF p1 = points.get(0);
		PointF p2 = points.get(1);
		PointF start = new PointF(p1.x, p1.y);
		PointF end = new PointF(p2.x, p2.y);

		// Only SHAPE_ARROW produces output; a SHAPE_LINE stroke passes through this method without
		// drawing.
		if (lineMode == SHAPE_ARROW) {
			drawArrow(canvas, paint, start, end);
		}
	}

	@Override
	String getPath() {
		// Non-arrow strokes keep the parent's path string.
		if (lineMode != SHAPE_ARROW) {
			return super.getPath();
		} else {
			PointF p1 = points.get(0);
			PointF p2 = points.get(1);
			PointF start = new PointF(p1.x, p1.y);
			PointF end = new PointF(p2.x, p2.y);

			return buildArrowPath(start, end);
		}
	}

	private String buildArrowPath(PointF start, PointF end) {
		// Arrow size
		final float w = 12.0f;
		// Arrowhead length
		final float a = 5 * w;
		// Arrowtip's base
		final float b = 2 * w;

		// theta points from the tip back toward the start, so end + a·(cos, sin) lies a units back
		// along the shaft. Example: start (0,0) and end (100,0) give theta π, cos −1 and sin about
		// 0. The shaft then ends at (40,0) and the head corners are (40,−12) and (40,12).
		float theta = (float) Math.atan2(start.y - end.y, start.x - end.x);
		float ct = (float) Math.cos(theta);
		float st = (float) Math.sin(theta);

		StringBuilder builder = new StringBuilder();
		builder.append("M ").append(start.x).append(" ").append(start.y);

		float startLineX = end.x + a * ct;
		float startLineY = end.y + a * st;
		// Every Q uses its own start point as control point, so each quadratic segment is a
		// straight line.
		builder.append(" Q ").append(start.x).append(" ").append(start.y).append(" ").append(startLineX)
				.append(" ").append(startLineY);

		builder.append(" M ").append(end.x).append(" ").append(end.y);

		float endLineX = end.x + (a * ct - b / 2.0f * st);
		float endLineY = end.y + (a * st + b / 2.0f * ct);
		builder.append(" Q ").append(end.x).append(" ").append(end.y).append(" ").append(endLineX).append(" ")
				.append(endLineY);

		builder.append(" M ").append(endLineX).append(" ").append(endLineY);

		float endLine2X = end.x + (a * ct + b / 2.0f * st);
		float endLine2Y = end.y - (b / 2.0f * ct - a * st);
		builder.append(" Q ").append(endLineX).append(" ").append(endLineY).append(" ").append(endLine2X)
				.append(" ").append(endLine2Y);

		builder.append(" M ").append(endLine2X).append(" ").append(endLine2Y);
		builder.append(" Q ").append(endLine2X).append(" ").append(endLine2Y).append(" ").append(end.x)
				.append(" ").append(end.y);

		builder.append(" Z");

		return builder.toString();
	}

	private void drawArrow(Canvas canvas, Paint paint, PointF start, PointF end) {
		Path path = new Path();
		// Arrow size
		final float w = 12.0f;
		// Arrowhead length
		final float a = 5 * w;
		// Arrowtip's base
		final float b = 2 * w;

		float theta = (float) Math.atan2(start.y - end.y, start.x - end.x);
		float ct = (float) Math.cos(theta);
		float st = (float) Math.sin(theta);

		path.moveTo(start.x, start.y);
		path.lineTo(end.x + a * ct, end.y + a * st);

		path.moveTo(end.x, end.y);
		path.lineTo(end.x + (a * ct - b / 2.0f * st), end.y + (a * st + b / 2.0f * ct));
		path.lineTo(end.x + (a * ct + b / 2.0f * st), end.y - (b / 2.0f * ct - a * st));
		path.lineTo(end.x, end.y);

		canvas.drawPath(path, paint);
	}
}
