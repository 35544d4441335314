/*
 * Draws an arrow from the first to the second inherited point on a canvas scaled by scale3, and
 * writes the same arrow as a path string. When index is not 1, draw paints nothing and the string
 * comes from the parent. Both methods compute the shaft end and head corners from one angle, so
 * any change to the geometry must be made in both.
 */
package com.nordabex.android.draw;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

final class ArrowShape extends PathBuilder {

	/**
	 * Built on the first draw from the stroke color, width and cap fields, then reused, so later
	 * changes to those fields never reach drawn output.
	 */
	private Paint strokePaint;
	private float scale3;

	// When index == 1 the shape is an arrow from the first point to the
	// second, with a triangular head 60 long and 24 wide at the second point.
	public ArrowShape(float scale3, int lineMode) {
		this.scale3 = scale3;
		index = lineMode;
	}

	@Override
	final void draw(Canvas canvas, Matrix currentMatrix, boolean updateBounds)
			throws Exception {

		if (strokePaint == null) {

			Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			strokePaint.setColor(strokeColor);
			strokePaint.setStrokeWidth(strokeWidth);
			strokePaint.setStyle(Paint.Style.STROKE);
			strokePaint.setStrokeCap(capStyles[capIndex]);
			strokePaint.setStrokeCap(Paint.Cap.ROUND);
			this.strokePaint = strokePaint;
		}

		canvas.save();

		// The scale applies to every coordinate below; the save before it and the restore after
		// drawing keep it off whatever draws next on this canvas.
		canvas.scale(scale3, scale3);
		Paint paint = strokePaint;

		// At least two points are required; with fewer, get throws and the exception leaves draw.
		PointF p1 = (PointF) points.get(0);
		PointF p2 = (PointF) points.get(1);

		PointF from = new PointF(p1.x, p1.y);
		PointF to = new PointF(p2.x, p2.y);

		if (index == 1) {

			// Angle of the vector from the tip back to the start, so (cos, sin) is a unit step
			// back along the shaft: from (0,0) to (100,0) gives angle pi, cos -1, sin 0.
			float angle = (float) Math.atan2(from.y - to.y, from.x - to.x);
			float cos = (float) Math.cos(angle);
			float sin = (float) Math.sin(angle);

			Path path = new Path();
			path.moveTo(from.x, from.y);
			// The shaft stops 60 short of the tip, at (40,0) in that example, where the head's
			// base lies.
			path.lineTo(to.x + 60 * cos, to.y + 60 * sin);

			path.moveTo(to.x, to.y);
			// Head corners sit 60 back from the tip and 12 to either side, (40,-12) and (40,12) in
			// the example, and the outline then returns to the tip.
			path.lineTo(to.x + (60 * cos - 12 * sin),
					to.y + (12 * cos + 60 * sin));
			path.lineTo(to.x + (60 * cos + 12 * sin),
					to.y - (12 * cos - 60 * sin));
			path.lineTo(to.x, to.y);

			canvas.drawPath(path, paint);
		}

		canvas.restore();

	}

	@Override
	final String toPathString() {

		if (index == 1) {

			PointF p1 = (PointF) points.get(0);
			PointF p2 = (PointF) points.get(1);

			PointF to;
			PointF from = new PointF(p1.x, p1.y);
			to = new PointF(p2.x, p2.y);

			float angle = (float) Math.atan2(from.y - to.y, from.x - to.x);
			float cos = (float) Math.cos(angle);
			float sin = (float) Math.sin(angle);

			StringBuilder sb = new StringBuilder();
			sb.append("M ").append(from.x).append(" ").append(from.y);

			float cx = to.x + 60 * cos;
			float cy = to.y + 60 * sin;
			// Each segment is a quadratic whose control point equals its start, so it renders as
			// the same straight line that draw produces.
			sb.append(" Q ").append(from.x).append(" ").append(from.y)
					.append(" ").append(cx).append(" ").append(cy);
			sb.append(" M ").append(to.x).append(" ").append(to.y);
			float lx = to.x + (60 * cos - 12 * sin);
			float ly = to.y + (12 * cos + 60 * sin);
			sb.append(" Q ").append(to.x).append(" ").append(to.y).append(" ")
					.append(lx).append(" ").append(ly);
			sb.append(" M ").append(lx).append(" ").append(ly);
			float rx = to.x + (60 * cos + 12 * sin);
			float ry = to.y - (12 * cos - 60 * sin);
			sb.append(" Q ").append(lx).append(" ").append(ly).append(" ")
					.append(rx).append(" ").append(ry);
			sb.append(" M ").append(rx).append(" ").append(ry);
			sb.append(" Q ").append(rx).append(" ").append(ry).append(" ")
					.append(to.x).append(" ").append(to.y);
			sb.append(" Z");

			return sb.toString();

		} else if (index == 0) {
			return super.toPathString();
		}

		return super.toPathString();
	}

}
