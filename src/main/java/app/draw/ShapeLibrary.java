package app.draw;

import android.graphics.PointF;

/**
 * Unit-sized shape templates (coordinates from -1 to 1 around the origin), built once.
 */
final class ShapeLibrary {
	static final EditablePath circleShape = new EditablePath();
	static final EditablePath heartShape = new EditablePath();
	/** A line with a head, pointing right. */
	static final EditablePath arrowShape = polygon(-1, -0.1f, 0.4f, -0.1f, 0.4f, -0.4f, 1, 0, 0.4f, 0.4f, 0.4f, 0.1f,
			-1, 0.1f);
	static final EditablePath squareShape = polygon(-1, -1, 1, -1, 1, 1, -1, 1);
	static final EditablePath triangleShape = polygon(0, -1, 1, 1, -1, 1);
	static final EditablePath plusShape = polygon(-0.3f, -1, 0.3f, -1, 0.3f, -0.3f, 1, -0.3f, 1, 0.3f,
			0.3f, 0.3f, 0.3f, 1, -0.3f, 1, -0.3f, 0.3f, -1, 0.3f, -1, -0.3f, -0.3f, -0.3f);
	static final EditablePath hexagonShape = star(3, 1);
	static final EditablePath starShape = star(6, (float) (1 / Math.sqrt(3)));

	static {
		// 8 cubic arcs of 45 degrees; handle length 4/3 * tan(pi/16)
		float k = (float) (4.0 / 3 * Math.tan(Math.PI / 16));
		for (int i = 0; i <= 8; i++) {
			double a = Math.PI * 2 * i / 8;
			PointF p = i == 8 ? new PointF(0, 1) : new PointF((float) Math.sin(a), (float) Math.cos(a));
			if (i == 0) {
				circleShape.moveTo(p);
			} else {
				PointF q = circleShape.points.get(i - 1);
				circleShape.addCubic(new PointF(q.x + q.y * k, q.y - q.x * k), new PointF(p.x - p.y * k, p.y + p.x * k), p);
			}
		}
		circleShape.closeLastSegment();

		PointF top = new PointF(0, -0.75f), topRight = new PointF(0.5f, -1), right = new PointF(1, -0.5f);
		PointF bottom = new PointF(0, 1), left = new PointF(-1, -0.5f), topLeft = new PointF(-0.5f, -1);
		float c = (float) (2 * (Math.sqrt(2) - 1) / 3);
		heartShape.moveTo(top);
		heartShape.addCubic(top, new PointF(topRight.x - c, topRight.y), topRight);
		heartShape.addCubic(new PointF(topRight.x + c, topRight.y), new PointF(right.x, right.y - c), right);
		heartShape.addCubic(new PointF(right.x, right.y + 3 * c), bottom, bottom);
		heartShape.addCubic(bottom, new PointF(left.x, left.y + 3 * c), left);
		heartShape.addCubic(new PointF(left.x, left.y - c), new PointF(topLeft.x - c, topLeft.y), topLeft);
		heartShape.addCubic(new PointF(topLeft.x + c, topLeft.y), top, new PointF(top.x, top.y));
		heartShape.closeLastSegment();
	}

	/**
	 * Points on the unit circle at every 360/n degrees, each followed by one at radius inner
	 * halfway between; inner 1 gives a plain 2n-gon.
	 */
	private static EditablePath star(int n, float inner) {
		float[] xy = new float[n * 4];
		for (int i = 0; i < n * 2; i++) {
			double a = Math.PI * i / n;
			float r = i % 2 == 0 ? 1 : inner;
			xy[i * 2] = (float) Math.sin(a) * r;
			xy[i * 2 + 1] = (float) Math.cos(a) * r;
		}
		return polygon(xy);
	}

	private static EditablePath polygon(float... xy) {
		EditablePath s = new EditablePath();
		s.moveTo(new PointF(xy[0], xy[1]));
		for (int i = 2; i < xy.length; i += 2) {
			s.lineTo(new PointF(xy[i], xy[i + 1]));
		}
		s.close();
		return s;
	}
}
