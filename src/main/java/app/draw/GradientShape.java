package app.draw;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * A linear or radial ('R') gradient: colour stops with their offsets, and the two control points
 * it runs between. The flags record which coordinates were given in percent.
 */
public class GradientShape {
	char pathType = 'L';
	ArrayList<PointF> points = new ArrayList<PointF>();
	ArrayList<Integer> colors = new ArrayList<Integer>();
	ArrayList<Float> offsets = new ArrayList<Float>();
	String label;
	float angle, centerX, radius, centerY, focus;
	boolean fill, stroke, closed, visible, editable;

	public GradientShape() {
		points.add(new PointF(0, 0));
		points.add(new PointF(1, 0));
	}

	int[] getColors() {
		int[] result = new int[colors.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = colors.get(i);
		}
		return result;
	}

	float[] getOffsets() {
		float[] result = new float[offsets.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = offsets.get(i);
		}
		return result;
	}

	/**
	 * Index of the control point nearest to p.
	 */
	int hitTest(PointF p) {
		int best = 0;
		for (int i = 1; i < points.size(); i++) {
			if (PointF.length(points.get(i).x - p.x, points.get(i).y - p.y)
					< PointF.length(points.get(best).x - p.x, points.get(best).y - p.y)) {
				best = i;
			}
		}
		return best;
	}

	GradientShape copy() {
		GradientShape g = new GradientShape();
		g.pathType = pathType;
		g.points.clear();
		for (PointF p : points) {
			g.points.add(new PointF(p.x, p.y));
		}
		g.colors.addAll(colors);
		g.offsets.addAll(offsets);
		g.label = label;
		g.angle = angle;
		g.centerX = centerX;
		g.radius = radius;
		g.centerY = centerY;
		g.focus = focus;
		g.fill = fill;
		g.stroke = stroke;
		g.closed = closed;
		g.visible = visible;
		g.editable = editable;
		return g;
	}
}
