/*
 * Builds unit-sized outline shapes once, at class initialization, as PathBuilder instances:
 * circle, ring, shield, arrow, bracket, square, triangle and a six-pointed star. Each uses move,
 * line, cubic and arc commands around the origin and is then closed; only the circle, square and
 * triangle paths are visible outside the class.
 */
package com.nordabex.android.draw;

import android.graphics.PointF;

public final class ShapePaths {
	private static final int CIRCLE_SEGMENTS = 8;
	static PathBuilder circlePath;

	static {
		circlePath = new PathBuilder();

		PointF start = new PointF(0, 0);

		// Control-point offset for a cubic that approximates a 45° arc: (4/3)·tan(π/16) ≈ 0.265,
		// applied along the tangent at each point.
		float radius = (float) ((4.0 / 3)
				* Math.tan(Math.PI / (CIRCLE_SEGMENTS * 2)));

		// Placeholder that keeps this list index-aligned with the points; after the loop, points,
		// commands and both control lists hold nine entries each.
		circlePath.controlPoints1.add(start);
		for (int i = 0; i <= CIRCLE_SEGMENTS; ++i) {

			float startAngle = (float) ((Math.PI * 2 * i) / CIRCLE_SEGMENTS);

			PointF startPoint = new PointF(
					(float) Math.sin(startAngle),
					(float) Math.cos(startAngle));

			circlePath.points.add(startPoint);
			if (i == 0) {
				circlePath.commands.add('M');
			} else {
				circlePath.commands.add('C');
			}

			// Incoming control point, set back along the tangent; at i = 0 the point (0, 1) gives
			// (-0.265, 1).
			circlePath.controlPoints2.add(new PointF(
					startPoint.x - startPoint.y * radius,
					startPoint.y + startPoint.x * radius));

			if (i < CIRCLE_SEGMENTS) {
				circlePath.controlPoints1.add(new PointF(
						startPoint.x + startPoint.y * radius,
						startPoint.y - startPoint.x * radius));
			}
		}

		{
			// Swaps the ninth point, computed at 2π, for an exact copy of the first, so rounding
			// in sin and cos leaves no gap at the seam.
			PointF first = circlePath.points.get(0);
			circlePath.points.set(circlePath.points.size() - 1, new PointF(
					first.x, first.y));
		}

		circlePath.close();
	}

	private static PathBuilder ringPath = new PathBuilder();

	private static PathBuilder shieldPath = new PathBuilder();

	private static PathBuilder arrowPath = new PathBuilder();

	private static PathBuilder bracketPath = new PathBuilder();

	static PathBuilder squarePath = new PathBuilder();

	private static PathBuilder hexagonPath = new PathBuilder();

	private static void createHexagon(final int sides) {
		hexagonPath = new PathBuilder();
		// Points alternate between radius 1 at multiples of 60° and radius 1/√3 ≈ 0.577 at odd
		// multiples of 30°, giving a star; i = 0 yields (0, 1), then (0.289, 0.5).
		double apotthem = 1.0 / Math.sqrt(3);

		for (int i = 0; i <= 6; ++i) {
			float angle = (float) (((i << 1) * Math.PI) / 6);

			PointF point = new PointF((float) Math.sin(angle),
					(float) Math.cos(angle));

			if (i == 0) {
				hexagonPath.moveTo(point);
			} else {
				hexagonPath.lineTo(point);
			}

			if (i < 6) {
				float midAngle = (float) ((((i << 1) + 1) * Math.PI) / 6);
				PointF midPoint = new PointF(
						(float) (Math.sin(midAngle) * apotthem),
						(float) (Math.cos(midAngle) * apotthem));
				hexagonPath.lineTo(midPoint);
			}
		}

		{
			PointF first = hexagonPath.points.get(0);
			hexagonPath.points.set(hexagonPath.points.size() - 1, new PointF(
					first.x, first.y));
		}

		hexagonPath.close();
	}

	static PathBuilder trianglePath = new PathBuilder();

	static {
		bracketPath.moveTo(new PointF(0, -1));
		bracketPath.addArc(1, 1, 0, 0, new PointF(0, 1));
		bracketPath.addArc(1, 1, 0, 0, new PointF(0, -1));
		bracketPath.close();

		bracketPath.moveTo(new PointF(0, -0.5f));
		bracketPath.addArc(0.5f, 0.5f, 1, 1, new PointF(0, 0.5f));
		bracketPath.addArc(0.5f, 0.5f, 1, 1, new PointF(0, -0.5f));
		bracketPath.close();

		PointF[] squareVertex = { new PointF(-1, -1), new PointF(1, -1),
				new PointF(1, 1), new PointF(-1, 1) };

		squarePath.moveTo(squareVertex[0]);
		for (int i = 1; i <= 4; ++i) {
			squarePath.lineTo(squareVertex[i % 4]);
		}

		squarePath.close();

		PointF[] triangleVertex = { new PointF(0, -1), new PointF(1, 1),
				new PointF(-1, 1) };

		trianglePath.moveTo(triangleVertex[0]);

		for (int i = 1; i <= 3; ++i) {
			trianglePath.lineTo(triangleVertex[i % triangleVertex.length]);
		}

		trianglePath.close();

		createHexagon(6);

		final float thickness = 1.1f;

		final float radius = 0.8547009f;
		// Here px ≈ 0.421, so each arc has radius ≈ 0.36 between neighbouring points 45° apart on
		// a circle of radius 0.8547, starting at 22.5°.
		float px = thickness * (float) Math.sin(Math.PI / 8);

		for (int i = 0; true; ++i) {
			float angle = (float) ((Math.PI * 2 * (0.5 + i)) / 8);
			PointF outerPoint = new PointF(radius * (float) Math.cos(angle),
					radius * (float) Math.sin(angle));
			if (i == 0) {
				ringPath.moveTo(outerPoint);
			} else {
				ringPath.addArc(radius * px, radius * px, 0, 1, outerPoint);
			}

			// Exits once i reaches 8, after the point for i = 8 is added.
			if (i >= 8) {
				break;
			}
		}

		ringPath.close();

		final PointF top = new PointF(0, -0.75f);
		final PointF topRight = new PointF(0.5f, -1);
		final PointF right = new PointF(1, -0.5f);
		final PointF bottom = new PointF(0, 1);
		final PointF left = new PointF(-1, -0.5f);
		final PointF topLeft = new PointF(-0.5f, -1);

		// k ≈ 0.276 sets how far control points sit from the corner points; a control equal to its
		// endpoint, as at top and bottom, leaves a sharp point.
		float k = (float) (2 * (Math.sqrt(2) - 1) / 3);
		shieldPath.moveTo(top);

		shieldPath.addCubic(top, new PointF(topRight.x - k, topRight.y),
				topRight);

		shieldPath.addCubic(new PointF(topRight.x + k, topRight.y), new PointF(
				right.x, right.y - k), right);

		shieldPath.addCubic(new PointF(right.x, right.y + 3 * k), bottom,
				bottom);

		shieldPath.addCubic(bottom,
				new PointF(left.x, left.y + 3 * k), left);

		shieldPath.addCubic(new PointF(left.x, left.y - k), new PointF(topLeft.x
				- k, topLeft.y), topLeft);

		shieldPath.addCubic(new PointF(topLeft.x + k, topLeft.y), top, top);

		shieldPath.close();

		arrowPath.moveTo(new PointF(1, -1));
		arrowPath.addArc(2, 1, 0, 0, new PointF(1, 1));
		arrowPath.addArc(1, 1, 0, 1, new PointF(1, -1));
		arrowPath.close();
	}
}
