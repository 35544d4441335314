/*
 * Holds an editable vector path as four parallel lists: points, inHandles, outHandles and one
 * command character per point. Builders (moveTo, lineTo, quadTo, addCubic, addArc, close) append
 * one entry to each list, so the four lists must stay the same length. Smoothing methods rewrite
 * the handles, and translate, applyMatrix, scaled and transformWithMethods move the geometry.
 * drawPath maps every point through a Matrix and replays the commands into an android Path;
 * drawHandles and drawGradientHandles draw editing overlays. nextIndex, prevIndex and setSegment
 * read subpathStart, subpathEnd and closedSubpath, so updateSubpathRange or smoothAll must set
 * those first.
 */
package app.draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class EditablePath {
	static final String dashIntervals = "10,10";
	/**
	 * Lines up index for index with capStyles; capIndex must stay in 0..2 because drawPath indexes
	 * capStyles with it directly.
	 */
	static final String[] capNames = new String[] { "round", "butt", "square" };
	static final Paint.Cap[] capStyles = new Paint.Cap[] {
			Paint.Cap.ROUND, Paint.Cap.BUTT, Paint.Cap.SQUARE };

	public ToolMode mode;
	/**
	 * Scratch buffer that drawPath fills from the transform on every call instead of allocating a
	 * new array.
	 */
	float[] matrixValues = new float[9];
	/**
	 * When not null or empty, drawPath strokes with a 10-on, 10-off dash pattern.
	 */
	String dashString = null;

	/**
	 * Opaque black 20-unit stroke dashed 10 on and 20 off.
	 */
	static Paint createDashedPaint() {
		Paint dashed = new Paint();
		dashed.setARGB(255, 0, 0, 0);
		dashed.setStyle(Paint.Style.STROKE);
		dashed.setStrokeWidth(20);
		dashed.setPathEffect(new DashPathEffect(new float[] {
				10, 20 }, 0));
		return dashed;
	}

	/**
	 * Twice the signed triangle area, compared against an absolute 0.01, so the test depends on
	 * coordinate scale; for (0,0), (1,1), (2,2) the area is 1*2 - 1*2 = 0, which returns true.
	 */
	static boolean isCollinear(PointF a, PointF b, PointF c) {
		return Math.abs((b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x)) < 0.01f;
	}

	/**
	 * When 1, drawPath draws with DST_OUT, which clears the destination under the path instead of
	 * painting it.
	 */
	int eraseFlag;
	int lineMode = 0;
	/**
	 * For the segment that ends at point j, inHandles[j] is its first control point and
	 * outHandles[j] its second, the one next to point j; addCubic and drawPath use them in that
	 * order.
	 */
	ArrayList<PointF> points = new ArrayList<PointF>();
	ArrayList<PointF> outHandles = new ArrayList<PointF>();
	ArrayList<PointF> inHandles = new ArrayList<PointF>();
	// one command character ('M', 'L', 'Q', 'C' or 'Z') per point
	ArrayList<Character> commands = new ArrayList<Character>();

	/**
	 * Gradient definitions, read only while the matching use flag below is set.
	 */
	GradientShape fillGradient = new GradientShape();
	GradientShape strokeGradient = new GradientShape();
	boolean useFillGradient = false;
	boolean useStrokeGradient = false;
	/**
	 * Added to every mapped y coordinate in drawPath.
	 */
	int scrollY;

	public int color = Color.BLUE;
	public int strokeColor = Color.BLACK;
	float scale = 1f;
	/**
	 * Width in path units; drawPath multiplies it by the transform's length scale.
	 */
	float strokeWidth = 0;
	boolean fillFirst = true;
	boolean visible = true;
	String fillSpec = "";
	String strokeSpec = "";
	/**
	 * Index into capStyles.
	 */
	int capIndex = 0;
	int joinIndex = 0;
	/**
	 * Pivot for rotateAroundCenter; copy shares this object rather than duplicating it.
	 */
	PointF center = new PointF(0.0F, 0.0F);

	public EditablePath() {
		// Field initializers run before this body, so transform already exists here even though it
		// is declared further down.
		transform.reset();
	}

	static Paint createFillPaint() {
		Paint fill = new Paint();
		fill.setStrokeWidth(2);
		fill.setColor(Color.GREEN);
		fill.setStyle(Paint.Style.FILL);
		fill.setFlags(Paint.ANTI_ALIAS_FLAG);
		return fill;
	}

	static Paint createStrokePaint() {
		Paint stroke = new Paint();
		stroke.setStrokeWidth(2);
		stroke.setColor(Color.GREEN);
		stroke.setStyle(Paint.Style.STROKE);
		stroke.setFlags(Paint.ANTI_ALIAS_FLAG);
		return stroke;
	}

	/**
	 * Returns a new point and leaves p unchanged; the matrix translation is included.
	 */
	static PointF mapPoint(PointF p, Matrix transform) {
		float[] fpoints = { 0, 0 };
		fpoints[0] = p.x;
		fpoints[1] = p.y;
		transform.mapPoints(fpoints);
		p = new PointF(fpoints[0], fpoints[1]);
		return p;
	}

	/**
	 * sqrt(|det|) of the 2x2 linear part is the transform's average length scale; with a uniform
	 * scale of 2, det is 4, the factor is 2, and 0.001 becomes 0.0005. A singular matrix makes the
	 * float division yield infinity.
	 */
	static float invertScale(float s, Matrix transform) {
		float[] matrixValues = new float[9];
		transform.getValues(matrixValues);
		float det = matrixValues[0] * matrixValues[4] - matrixValues[1]
				* matrixValues[3];
		float scale = (float) Math.sqrt(Math.abs(det));
		return s / scale;
	}

	/**
	 * Same factor as invertScale, multiplied instead: scaling x by 3 gives det 3, so width 10
	 * becomes about 17.32.
	 */
	static float scaleByMatrix(float strokeWidth, Matrix transform) {
		float[] matrixValues = new float[9];
		transform.getValues(matrixValues);
		float det = matrixValues[0] * matrixValues[4] - matrixValues[1]
				* matrixValues[3];
		float scale = (float) Math.sqrt(Math.abs(det));
		return strokeWidth * scale;
	}

	/**
	 * With fewer than two offsets, no shader is set and the paint turns magenta. Otherwise the
	 * endpoints default to the mapped (0,0) and (500,500), and gradient.points[0] and [1] replace
	 * them depending on the gradient's flags.
	 */
	void applyGradient(Paint paint, GradientShape gradient, Matrix transform) {
		PointF gradientStart;
		PointF gradientEnd;
		if (gradient.offsets.size() >= 2) {
			gradientStart = mapPoint(new PointF(0, 0), transform);
			gradientEnd = mapPoint(new PointF(500, 500), transform);
			if (!gradient.fill && !gradient.stroke) {
				gradientStart = mapPoint(gradient.points.get(0), transform);
			}
			if (!gradient.closed && !gradient.visible) {
				gradientEnd = mapPoint(gradient.points.get(1), transform);
			}
			if (gradient.pathType == 'R') {
				PointF relative = new PointF(
						gradientEnd.x - gradientStart.x, gradientEnd.y
								- gradientStart.y);
				float radius = relative.length();
				// RadialGradient rejects a non-positive radius, so coincident endpoints are
				// clamped to a tiny radius.
				radius = Math.max(radius, 0.0001f);
				paint.setShader(new RadialGradient(gradientStart.x,
						gradientStart.y, radius, gradient.getColors(),
						gradient.getOffsets(), Shader.TileMode.CLAMP));
			} else {
				paint.setShader(new LinearGradient(gradientStart.x,
						gradientStart.y, gradientEnd.x, gradientEnd.y,
						gradient.getColors(), gradient.getOffsets(),
						Shader.TileMode.CLAMP));
			}
		} else {
			paint.setColor(Color.MAGENTA);
		}
	}

	/**
	 * Range of the current subpath, written by updateSubpathRange and smoothAll and read by
	 * nextIndex, prevIndex and setSegment.
	 */
	int subpathStart = 0;
	int subpathEnd = 0;
	boolean closedSubpath = false;

	/**
	 * subpathStart becomes the nearest 'M' at or before i.
	 * subpathEnd is the first 'Z' at or after i, or the point before the next 'M'. If neither is
	 * found, it is the last point.
	 */
	void updateSubpathRange(int i) {
		// If no 'M' lies at or before i, subpathStart keeps its previous value. With commands M L
		// L Z M L, i = 2 gives start 0, end 3, closed; i = 4 gives start 4, end 5, open.
		for (int j = i; j >= 0; j--) {
			if (commands.get(j) == 'M') {
				subpathStart = j;
				break;
			}
		}
		closedSubpath = false;
		subpathEnd = points.size() - 1;
		// The scan starts at i so a 'Z' at i itself counts, and the j > i test stops an 'M' at i
		// from ending the range at once.
		for (int j = i; j < points.size(); j++) {
			if (commands.get(j) == 'Z') {
				subpathEnd = j;
				closedSubpath = true;
				break;
			}
			if (j > i && commands.get(j) == 'M') {
				closedSubpath = false;
				subpathEnd = j - 1;
				break;
			}
		}
	}

	/**
	 * Keeps at least one point and drops the last entry of all four lists together.
	 */
	void removeLastSegment() {
		if (points.size() > 1) {
			commands.remove(commands.size() - 1);
			points.remove(points.size() - 1);
			outHandles.remove(outHandles.size() - 1);
			inHandles.remove(inHandles.size() - 1);
		}
	}

	PointF add(PointF a, PointF b) {
		return new PointF(a.x + b.x, a.y + b.y);
	}

	/**
	 * Approximates an elliptical arc from the last point to p1 with cubic segments appended
	 * through addCubic, so at least one point must already exist and rx and ry must be non-zero.
	 */
	void addArc(float rx, float ry, float angle, float largeArcFlag,
			float sweepFlag, PointF p1) {
		PointF p0 = points.get(points.size() - 1);
		// midpoint and chord, in units of the radii
		float dx2 = (p0.x + p1.x) / (2 * rx);
		float dy2 = (p0.y + p1.y) / (2 * ry);
		float dx = (p1.x - p0.x) / rx;
		float dy = (p1.y - p0.y) / ry;
		float dxy = new PointF(dx, dy).length();
		// Distance from the chord midpoint to the center on the unit circle, sqrt(1 - (half
		// chord)^2), clamped to 0 when the chord exceeds the diameter so the center falls on the
		// midpoint.
		float osq = (float) Math.sqrt(Math.max(1 - (dxy * dxy) / 4, 0.f));
		// The flag sum picks which side of the chord holds the center; equal flags (0+0 or 1+1)
		// flip it to the other side.
		if (((int) (largeArcFlag + sweepFlag)) % 2 == 0) {
			osq = -osq;
		}
		// Midpoint plus osq along the chord's unit perpendicular, scaled back by the radii; when
		// p1 equals p0, dxy is 0 and the center becomes NaN.
		PointF c = new PointF(rx * (dx2 - osq * dy / dxy), ry * (dy2 + osq
				* dx / dxy));
		// Compute the angles
		float theta = (float) Math.atan2((p0.y - c.y) / ry, (p0.x - c.x) / rx);
		float delta = (float) Math.atan2((p1.y - c.y) / ry, (p1.x - c.x) / rx);
		// delta is first pushed above theta, then lowered by a full turn for sweep 0, so the arc
		// runs the negative way; for theta 0 and delta -pi/2, delta becomes 3pi/2 and then -pi/2
		// again.
		if (delta < theta) {
			delta = (float) (delta + Math.PI * 2);
		}
		if (sweepFlag == 0) {
			delta = (float) (delta - Math.PI * 2);
		}
		// split the arc into pieces of about a quarter turn each
		int segments = (int) Math.floor(.5 + 4 * Math.abs(delta - theta)
				/ (Math.PI));
		// Handle length ratio 4/3 * tan(phi/4) for a circular span phi; for phi = pi/4 it is about
		// 0.265.
		float toc = (float) (4d / 3d * Math.tan((delta - theta) / segments / 4));
		PointF pt = new PointF(0, 0);
		for (int i = 0; i <= segments; i++) {
			// angle at the end of this segment
			float cangle = theta + (float)i / (float)segments * (delta - theta);
			PointF q = new PointF((float) (c.x + rx * Math.cos(cangle)),
					(float) (c.y + ry * Math.sin(cangle)));
			if (i == segments) {
				q = new PointF(q.x, q.y);
			}
			// The handle arriving at q lies opposite the ellipse derivative (-rx sin, ry cos),
			// scaled by toc.
			PointF cp2 = new PointF(q.x + toc * rx * (float) Math.sin(cangle),
					q.y - toc * ry * (float) Math.cos(cangle));
			if (i > 0) {
				// The handle leaving the previous end point mirrors that point's arriving handle
				// through it, so consecutive segments join smoothly.
				PointF cp1 = new PointF(p0.x * 2 - pt.x, p0.y * 2 - pt.y);
				addCubic(cp1, cp2, q);
			}
			pt = cp2;
			p0 = q;
		}
	}

	/**
	 * Horner form of the cubic Bezier: u = 0 gives p0, and at u = 1 the terms collapse to cx + p0
	 * = p1.
	 */
	PointF cubicPoint(PointF p0, PointF c1, PointF c2, PointF p1, float u) {
		// 'source point' p0,
		// 'control point 1' c1,
		// 'control point 2' c2,
		// 'destination point' p1
		// u, the moving point (between 0 and 1)
		float ax = 3 * (c1.x - p0.x);
		float ay = 3 * (c1.y - p0.y);
		float bx = 3 * -(c2.x - p1.x);
		float by = 3 * -(c2.y - p1.y);
		float cx = (p1.x - p0.x);
		float cy = (p1.y - p0.y);
		float x = (ax + ((bx + ax - cx * 2) * u + (3 * cx - 2 * ax - bx)) * u) * u + p0.x;
		float y = (ay + ((by + ay - 2 * cy) * u + (3 * cy - 2 * ay - by)) * u) * u + p0.y;
		return new PointF(x, y);
	}

	PointF cubicTangent(PointF p0, PointF c1, PointF c2, PointF p1, float u) {
		float dx1 = 3 * (c1.x - p0.x);
		float dy1 = 3 * (c1.y - p0.y);
		float dx2 = 3 * -(c2.x - p1.x);
		float dy2 = 3 * -(c2.y - p1.y);
		float dx3 = (p1.x - p0.x);
		float dy3 = (p1.y - p0.y);
		// derivative of the curve, turned by a quarter turn
		float x = (dy1 + ((dy1 + dy2 - 2 * dy3) * (3 * u) + 2 * (3 * dy3 - 2 * dy1 - dy2)) * u) * u;
		float y = (dx1 + ((dx2 + dx1 - dx3 * 2) * (3 * u) + 2 * (3 * dx3 - 2 * dx1 - dx2)) * u) * -u;
		PointF tangent = new PointF(x, y);
		float tlen = tangent.length();
		if (tlen > 1e-6) { // if points collide, do nothing
			tangent = new PointF(tangent.x / tlen, tangent.y / tlen);
		}
		return tangent;
	}

	/**
	 * Treats the point list as cyclic. For each point it fits the circle through its neighbours
	 * and places the handles along that circle's tangent, with arc-matching lengths.
	 */
	void smoothControlPoints() {
		boolean isClosed = points.size() > 1
				&& points.get(0).x == points.get(points.size() - 1).x
				&& points.get(0).y == points.get(points.size() - 1).y;
		for (int k = 0; k < points.size(); k++) {
			PointF p = points.get(k);
			PointF prev = points.get((points.size() + k - 1) % points.size());
			PointF next = points.get((k + 1) % points.size());
			// workaround to tangents breaking when the points collide: use
			// second point instead.
			if (Math.abs(p.x - next.x) < 0.01 && Math.abs(p.y - next.y) < 0.01) {
				// Skips a coincident neighbour, such as a last point that repeats the first, by
				// looking one index further.
				next = points.get((k + 2) % points.size());
			}
			if (Math.abs(p.x - prev.x) < 0.01 && Math.abs(p.y - prev.y) < 0.01) {
				prev = points.get((points.size() + k - 2) % points.size());
			}
			PointF vab = new PointF(prev.x - next.x, prev.y - next.y);
			PointF vbc = new PointF(next.x - p.x, next.y - p.y);
			PointF vca = new PointF(p.x - prev.x, p.y - prev.y);
			float rini = vca.length();
			float rend = vbc.length();
			// center of the circle through prev, p and next
			float pSq = p.x * p.x + p.y * p.y;
			float prevSq = prev.x * prev.x + prev.y * prev.y;
			float nextSq = next.x * next.x + next.y * next.y;
			// Three collinear points make this 0, and the center then becomes non-finite.
			float denominator = (prev.x * vbc.y + p.x * vab.y + next.x * vca.y) * 2;
			float cx = (vab.y * pSq + vbc.y * prevSq + vca.y * nextSq) / denominator;
			float cy = -(vab.x * pSq + vbc.x * prevSq + vca.x * nextSq) / denominator;
			// tangent at p, as long as the radius
			PointF tangent = new PointF(cy - p.y, p.x - cx);
			float radius = tangent.length();
			// chord/(2r) is sin(a) for half the subtended angle a, and 4/3 * sin(a)/(1+cos(a)) =
			// 4/3 * tan(a/2), the circular-arc handle ratio; because the tangent's length is r,
			// the handle gets the right absolute length. A ratio of exactly 1 leaves the scale 0.
			float inRatio = rend / (2 * radius);
			float inScale = 0;
			if (inRatio != 1) {
				inScale = 1.333333f * inRatio / (1 + (float) Math.sqrt(1 - inRatio * inRatio));
			}
			float outRatio = rini / (2 * radius);
			float outScale = 0;
			if (outRatio != 1) {
				outScale = 1.333333f * outRatio / (1 + (float) Math.sqrt(1 - outRatio * outRatio));
			}
			// The cross product gives the turning direction; for one orientation both scales are
			// negated so the handles point along the direction of travel.
			if (vca.x * vbc.y > vbc.x * vca.y) {
				outScale *= -1;
				inScale *= -1;
			}
			outHandles.set(k, new PointF(p.x + tangent.x * outScale, outScale
					* tangent.y + p.y));
			// The last point has no following segment, so its leaving handle is skipped.
			if (k + 1 < inHandles.size()) {
				inHandles.set(k + 1, new PointF(p.x - tangent.x * inScale, p.y
						- inScale * tangent.y));
			}
		}
		// For an open path the first segment's leading handle is pinned onto the first point;
		// closure is judged by exact equality of the first and last points.
		if (!isClosed && inHandles.size() > 1) {
			PointF first = points.get(0);
			inHandles.set(1, new PointF(first.x, first.y));
		}
	}

	/**
	 * Adds a line back to the list's first point, not the current subpath's start, and marks it
	 * 'Z'. It returns early when the list is empty or already ends with 'Z'.
	 */
	void close() {
		if (points.size() == 0) {
			return;
		}
		if (commands.get(commands.size() - 1) == 'Z') {
			return;
		}
		PointF firstPoint = points.get(0);
		PointF newPoint = new PointF(firstPoint.x, firstPoint.y);
		lineTo(newPoint);
		commands.set(commands.size() - 1, 'Z');
	}

	/**
	 * Relabels the last entry without adding a point; it throws on an empty list.
	 */
	void closeLastSegment() {
		commands.set(commands.size() - 1, 'Z');
	}

	void addCubic(PointF corner1, PointF corner2, PointF endPoint) {
		inHandles.add(corner1);
		outHandles.add(corner2);
		points.add(endPoint);
		commands.add('C');
	}

	// Jacobian of the given point mapping, by finite differences
	Matrix numericJacobian(PointF p, Method method, float t) throws Exception {
		final float h = 0.1f;
		PointF f = (PointF) method.invoke(this, p, t);
		PointF f1 = (PointF) method.invoke(this, new PointF(p.x + h, p.y), t);
		PointF f2 = (PointF) method.invoke(this, new PointF(p.x, p.y + h), t);
		Matrix jxf = new Matrix();
		jxf.setValues(new float[] { (f1.x - f.x) / h, (f2.x - f.x) / h, 0,
				(f1.y - f.y) / h, (f2.y - f.y) / h, 0, 0, 0, 1 });
		return jxf;
	}

	float dot(PointF a, PointF b) {
		return a.x * b.x + a.y * b.y;
	}

	void drawPath(Canvas canvas, Matrix transform, boolean eraser)
			throws Exception {
		Paint paint = new Paint();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);

		// Fraction used below to move each cubic's control points slightly toward each other; it
		// is 0.001 under the identity.
		float scale = invertScale(0.001f, transform);
		for (int i = 1; i < 2; i++) {
			if (i == 0 && color == Color.WHITE) {
				continue;
			}
			// A white stroke color skips drawing entirely.
			if (i == 1 && strokeColor == Color.WHITE) {
				continue;
			}
			float strokeWidth = this.strokeWidth;
			paint.setShader(null);
			if (!eraser) {
				paint.setColor(color);
				if (fillSpec != "") {
					// Opaque black keeps the shader at full alpha; without a gradient, a fixed
					// red-to-green shader from (0,0) to (500,500) in screen space is used.
					paint.setColor(Color.BLACK);
					if (useFillGradient) {
						applyGradient(paint, fillGradient, transform);
					} else {
						paint.setShader(new LinearGradient(0, 0, 500, 500,
								Color.RED, Color.GREEN, Shader.TileMode.CLAMP));
					}
				}
			}
				if (i == 1) {
					paint.setColor(strokeColor);
					// scale stroke width by the transform's area scaling
					transform.getValues(matrixValues);
					float det = matrixValues[0] * matrixValues[4]
							- matrixValues[1] * matrixValues[3];
					// Stroke width follows the transform's length scale: under a scale of 2, det
					// is 4, so width 3 draws as 6.
					strokeWidth = this.strokeWidth
							* (float) Math.sqrt(Math.abs(det));
					paint.setStrokeWidth(strokeWidth);
					if (strokeSpec != "" && !eraser) {
						paint.setColor(Color.BLACK);
						if (useStrokeGradient) {
							applyGradient(paint, strokeGradient, transform);
						} else {
							paint.setShader(new LinearGradient(0, 0, 500,
									500, Color.RED, Color.GREEN,
									Shader.TileMode.CLAMP));
						}
					}
				}
				paint.setStyle(Paint.Style.STROKE);
				if (fillFirst && i == 0) {
					paint.setStyle(Paint.Style.FILL);
				}
				if (i == 1) {
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeCap(capStyles[capIndex]);
				}
				if (eraser) {
					// The eraser preview widens the stroke by 16 pixels and draws it in black at
					// alpha 85.
					paint.setStrokeWidth(strokeWidth + 16);
					paint.setARGB(85, 0, 0, 0);
				}
				Path path = new Path();
				// The first point always starts the path with moveTo, whatever its command.
				if (points.size() > 0) {
					PointF point = mapPoint(points.get(0), transform);
					path.moveTo(point.x, point.y + scrollY);
				}
				for (int j = 1; j < points.size(); j++) {
					PointF relative = mapPoint(inHandles.get(j), transform);
					PointF relativeR = mapPoint(outHandles.get(j), transform);
					PointF point = mapPoint(points.get(j), transform);
					char command = commands.get(j);
					if (command == 'M') {
						// In FREEHAND mode only 'Q' segments are drawn, and 'M' does not break the
						// path.
						if (mode != ToolMode.FREEHAND) {
							path.moveTo(point.x, point.y + scrollY);
						}
					} else if (command == 'Q') {
						// A 'Q' segment whose end maps to (0,0) is skipped.
						if (!(point.x == 0 && point.y == 0)) {
							path.quadTo(relative.x, relative.y + scrollY, point.x,
									point.y + scrollY);

						}
					} else if (mode != ToolMode.FREEHAND) {
						// 'L', 'C' and 'Z' all draw as cubics. With relative (0,0) and relativeR
						// (100,0) under the identity, dx is 0.1 and the controls become (0.1,0)
						// and (99.9,0). lineTo stores its handles on the two end points, so an 'L'
						// draws straight.
						float dx = scale * (relativeR.x - relative.x);
						float dy = scale * (relativeR.y - relative.y);
						path.cubicTo(relative.x + dx, relative.y + dy + scrollY,
								relativeR.x - dx, relativeR.y + scrollY - dy, point.x,
								point.y + scrollY);
					}
					// 'Z' closes only after its own segment to the repeated start point has been
					// added.
					if (command == 'Z') {
						path.close();
					}
				}
				paint.setStyle(Paint.Style.STROKE);
				if (!TextUtils.isEmpty(dashString)) {
					paint.setPathEffect(new DashPathEffect(
							new float[] { 10, 10 }, 1));
				}
				if (eraseFlag == 1) {
					paint.setXfermode(new PorterDuffXfermode(
							PorterDuff.Mode.DST_OUT));
				}
				paint.setStrokeCap(capStyles[capIndex]);
				canvas.drawPath(path, paint);
				paint.setColor(Color.RED);
		}

	}

	/**
	 * Draws an 8-unit square at every point. Handles are drawn for every point in edit mode,
	 * otherwise only for the last point.
	 */
	void drawHandles(DrawView view, Canvas canvas, Matrix transform,
			boolean edit, int overSeg) {
		int count = points.size();
		Paint paint = createStrokePaint();
		for (int j = 0; j < count; j++) {
			PointF point = points.get(j);
			point = mapPoint(point, transform);
			canvas.drawRect(point.x - 4, point.y - 4, point.x + 4, point.y + 4,
					paint);
			if (edit || j == points.size() - 1) {
				PointF relative = outHandles.get(j);
				relative = mapPoint(relative, transform);
				char command = commands.get(j);
				PointF relativeR;
				// The leaving handle is the next point's inHandle; when no next point exists, the
				// arriving handle is mirrored through the point, so (4,10) about (10,10) gives
				// (16,10).
				if (inHandles.size() > j + 1) {
					relativeR = mapPoint(inHandles.get(j + 1), transform);
				} else {
					// mirror the other handle through the point
					relativeR = new PointF(2 * point.x - relative.x, 2
							* point.y - relative.y);
				}
				if (command != 'M') {
					canvas.drawLine(point.x, point.y, relative.x, relative.y,
							paint);
					canvas.drawCircle(relative.x, relative.y, 4, paint);
				}
				// && binds tighter than ||, so outside edit mode the leaving handle is always
				// drawn.
				if (command != 'Z' && inHandles.size() > j + 1 || !edit) {
					canvas.drawLine(relativeR.x, relativeR.y, point.x, point.y,
							paint);
					canvas.drawCircle(relativeR.x, relativeR.y, 4, paint);
				}
			}
		}
	}

	/**
	 * Requires the chosen gradient to hold at least two points. A radial gradient also gets a
	 * circle whose radius is the start-to-end distance.
	 */
	void drawGradientHandles(DrawView view, Canvas canvas, Matrix transform,
			int overSeg, boolean strokeGrad) {
		if (useFillGradient && !strokeGrad || useStrokeGradient && strokeGrad) {
			GradientShape gradient = fillGradient;
			if (strokeGrad) {
				gradient = strokeGradient;
			}
			PointF start = gradient.points.get(0);
			PointF end = gradient.points.get(1);
			start = mapPoint(start, transform);
			end = mapPoint(end, transform);
			Paint paint = createStrokePaint();
			canvas.drawLine(start.x, start.y, end.x, end.y, paint);
			if (gradient.pathType == 'R') {
				PointF relative = new PointF(end.x - start.x, end.y - start.y);
				float w = relative.length();
				canvas.drawOval(new RectF(start.x - w, start.y - w, start.x + w,
						start.y + w), paint);
			}
			for (int i = 0; i < 2; i++) {
				PointF handle = mapPoint(gradient.points.get(i), transform);
				canvas.drawRect(handle.x - 8, handle.y - 8, handle.x + 8,
						handle.y + 8, paint);
			}
		}
	}

	/**
	 * scaled(1,1) gives new PointF objects for the geometry; fields not assigned here, such as
	 * mode, scrollY and dashString, keep their defaults.
	 */
	EditablePath copy() {
		EditablePath newShape = scaled(1, 1);
		newShape.color = this.color;
		newShape.fillGradient = this.fillGradient.copy();
		newShape.useFillGradient = this.useFillGradient;
		newShape.strokeColor = this.strokeColor;
		newShape.useStrokeGradient = this.useStrokeGradient;
		newShape.strokeGradient = this.strokeGradient.copy();
		newShape.center = this.center;
		newShape.strokeWidth = this.strokeWidth;
		newShape.fillSpec = this.fillSpec;
		newShape.strokeSpec = this.strokeSpec;
		newShape.capIndex = this.capIndex;
		return newShape;
	}

	int hitTest(PointF point) {
		return 0;
	}

	/**
	 * Covers points only, not handles. With no points the rectangle stays inverted (left 1e10,
	 * right -1e10), so boundsCenter returns (0,0).
	 */
	RectF bounds() {
		RectF bounds = new RectF();
		bounds.left = 1e10f;
		bounds.right = -1e10f;
		bounds.top = 1e10f;
		bounds.bottom = -1e10f;
		for (PointF p : points) {
			if (p.x < bounds.left)
				bounds.left = p.x;
			if (p.x > bounds.right)
				bounds.right = p.x;
			if (p.y < bounds.top)
				bounds.top = p.y;
			if (p.y > bounds.bottom)
				bounds.bottom = p.y;
		}
		return bounds;
	}

	PointF boundsCenter() {
		RectF bounds = bounds();
		return new PointF((bounds.left + bounds.right) * 0.5f,
				(bounds.top + bounds.bottom) * 0.5f);
	}

	PointF nextPoint(int j) {
		return points.get(nextIndex(j));
	}

	/**
	 * In an open subpath the last point is its own next. In a closed one the 'Z' point, which
	 * repeats the start, wraps to subpathStart + 1: for M0 L1 L2 Z3, next(3) is 1.
	 */
	int nextIndex(int j) {
		if (!closedSubpath) {
			return Math.min(j + 1, subpathEnd);
		}
		return commands.get(j) == 'Z' ? subpathStart + 1 : j + 1;
	}

	PointF prevPoint(int j) {
		return points.get(prevIndex(j));
	}

	/**
	 * The open case clamps at 0, not at subpathStart. For M0 L1 L2 Z3 closed, prev(0) is 2,
	 * prev(1) is 3, and prev(3) is 2.
	 */
	int prevIndex(int j) {
		if (!closedSubpath) {
			return Math.max(0, j - 1);
		}
		if (commands.get(j) == 'M') {
			return Math.max(0, subpathEnd - 1);
		}
		return j > 0 && commands.get(j - 1) == 'M' ? subpathEnd : Math.max(0,
				j - 1);
	}

	/**
	 * Emits SVG-style commands using Java's float formatting, such as "M 0.0 0.0 C ..."; a 'Z'
	 * point writes its cubic and then Z. In FREEHAND mode only M and Q are written.
	 */
	String getPath() {
		String d = "";
		for (int i = 0; i < points.size(); i++) {
			char command = commands.get(i);
			PointF pt = points.get(i);
			if (command == 'M') {
				d += "M " + pt.x + " " + pt.y;
			} else if (command == 'Q') {
				PointF p1 = inHandles.get(i);
				PointF p2 = outHandles.get(i);
				d += " Q " + p1.x + " " + p1.y + " " + p2.x + " " + p2.y + " ";
			} else if (mode != ToolMode.FREEHAND) {
				PointF relative = inHandles.get(i);
				PointF relativeR = outHandles.get(i);
				d += " C " + relative.x + " " + relative.y + " " + relativeR.x
						+ " " + relativeR.y + " " + pt.x + " " + pt.y + "";
			}
			if (command == 'Z') {
				d += " Z";
			}
		}
		return d;
	}

	/**
	 * The lists receive the same PointF objects as the source, not copies, and the source's four
	 * lists must be equally long.
	 */
	void copyFrom(EditablePath anotherShape) {
		points.clear();
		outHandles.clear();
		inHandles.clear();
		commands.clear();
		for (int j = 0, n = anotherShape.points.size(); j < n; j++) {
			points.add(anotherShape.points.get(j));
			outHandles.add(anotherShape.outHandles.get(j));
			inHandles.add(anotherShape.inHandles.get(j));
			commands.add(anotherShape.commands.get(j));
		}
	}

	/**
	 * Needs the subpath range set. relative goes to outHandles[j] (before j) and relativeR to the
	 * next point's inHandle (after j); at the end of an open subpath nextIndex returns j, so the
	 * leaving handle is not stored. In a closed subpath, editing the 'M' or 'Z' point mirrors the
	 * edit onto its duplicate.
	 */
	void setSegment(int j, PointF p2, PointF relative, PointF relativeR) {
		points.set(j, p2);
		outHandles.set(j, relative);
		int k = nextIndex(j);
		if (closedSubpath || k == j + 1) {
			inHandles.set(k, relativeR);
		}
		if (closedSubpath) {
			if (commands.get(j) == 'M') {
				points.set(subpathEnd, new PointF(p2.x, p2.y));
				outHandles.set(subpathEnd, new PointF(relative.x, relative.y));
			}
			if (commands.get(j) == 'Z') {
				points.set(subpathStart, new PointF(p2.x, p2.y));
				inHandles.set(nextIndex(subpathStart), new PointF(relativeR.x,
						relativeR.y));
			}
		}
	}

	/**
	 * Collapses every handle onto a segment end point, so each segment draws straight;
	 * inHandles[0] is left as it is.
	 */
	void resetControlPoints() {
		for (int j = 0; j < points.size(); j++) {
			PointF p = points.get(j);
			outHandles.set(j, new PointF(p.x, p.y));
			if (j > 0) {
				PointF p2 = points.get(j - 1);
				inHandles.set(j, new PointF(p2.x, p2.y));
			}
		}
	}

	/**
	 * Treats the whole list as one open subpath, ignoring its M and Z commands.
	 */
	void smoothAll(int startingAt) {
		subpathStart = 0;
		subpathEnd = points.size() - 1;
		closedSubpath = false;
		for (int j = Math.max(0, startingAt); j < points.size(); j++) {
			smoothPoint(j);
		}
	}

	/**
	 * Starting inside a subpath relies on the range already set by an earlier call.
	 */
	void smoothSubpaths(int startingAt) {
		for (int j = Math.max(0, startingAt); j < points.size(); j++) {
			if (commands.get(j) == 'M') {
				updateSubpathRange(j);
			}
			smoothPoint(j);
		}
	}

	/**
	 * Handle lengths are one third of the neighbouring segment lengths. For prev (0,0), p (3,0),
	 * next (6,0) the tangent is (1,0), giving handles at (2,0) and (4,0). At an open end one
	 * neighbour is p itself, both weight terms vanish, and both handles land on p.
	 */
	void smoothPoint(int j) {
		PointF p = points.get(j);
		PointF prev = prevPoint(j);
		PointF next = nextPoint(j);
		PointF v0n = subtract(p, prev);
		float dlen0 = v0n.length() / 3;
		PointF v2n = subtract(p, next);
		float dlen2 = v2n.length() / 3;
		PointF vab = subtract(next, prev);

		// tangent direction, weighted by the neighbouring segment lengths
		float bx = (next.x - p.x) * dlen0 * dlen0 + (p.x - prev.x) * dlen2
				* dlen2;
		float by = (p.y - prev.y) * dlen2 * dlen2 + (next.y - p.y) * dlen0
				* dlen0;

		PointF tangent = new PointF(bx, by);
		float tlen = tangent.length();
		if (tlen > 0) {
			tangent = new PointF(tangent.x / tlen, tangent.y / tlen);
		}
		PointF inHandle = new PointF(p.x - tangent.x * dlen0, p.y
				- tangent.y * dlen0);
		PointF outHandle = new PointF(p.x + tangent.x * dlen2, p.y
				+ tangent.y * dlen2);
		setSegment(j, p, inHandle, outHandle);
	}

	/**
	 * The angle in degrees is distance/100 times amount, so farther points turn more: at distance
	 * 200 with amount 10 the point rotates 20 degrees.
	 */
	PointF rotateAroundCenter(PointF p, float amount) {
		PointF p2 = new PointF(p.x - center.x, p.y - center.y);
		float rotate = p2.length() / 100;
		Matrix matrix = new Matrix();
		matrix.setRotate(rotate * amount, this.center.x, this.center.y);
		p2 = mapPoint(p, matrix);
		return p2;
	}

	/**
	 * Has the (PointF, float) to PointF shape that transformWithMethods and numericJacobian invoke
	 * reflectively.
	 */
	PointF scaleX(PointF p, float amount) {
		return new PointF(p.x * amount, p.y);
	}

	PointF subtract(PointF p, PointF center) {
		return new PointF(p.x - center.x,
				p.y - center.y);
	}

	/**
	 * Gradient points move only when their gradient is in use, and stroke width is rescaled only
	 * when no stroke gradient is used.
	 */
	void applyMatrix(Matrix matrix) {
		for (int j = 0; j < points.size(); j++) {
			points.set(j, mapPoint(points.get(j), matrix));
			outHandles.set(j, mapPoint(outHandles.get(j), matrix));
			inHandles.set(j, mapPoint(inHandles.get(j), matrix));
		}
		if (useFillGradient) {
			GradientShape gradient = fillGradient;
			for (int j = 0; j < gradient.points.size(); j++) {
				gradient.points.set(j,
						mapPoint(gradient.points.get(j), matrix));
			}
		}
		if (useStrokeGradient) {
			GradientShape gradient = strokeGradient;
			for (int j = 0; j < gradient.points.size(); j++) {
				gradient.points.set(j,
						mapPoint(gradient.points.get(j), matrix));
			}
		} else {
			strokeWidth = scaleByMatrix(strokeWidth, matrix);
		}
	}

	Matrix transform = new Matrix();
	PointF anchor = new PointF();

	/**
	 * offsetX moves each point, and the handles follow via the local Jacobian. If offsetX doubles
	 * x, p (5,1) becomes (10,1), and an outHandle at (7,1) has offset (2,0), which maps to (4,0),
	 * giving (14,1).
	 */
	void transformWithMethods(Method offsetX, Method numJacobian, float amount)
			throws Exception {
		PointF op = new PointF();
		PointF np = new PointF();
		Matrix jxf = new Matrix(); // identity matrix
		for (int j = 0; j < points.size(); j++) {
			PointF p = points.get(j);
			PointF pr = (PointF) offsetX.invoke(this, p, amount);
			points.set(j, pr);
			if (j > 0) {
				// Uses the Jacobian and old and new positions of the previous point, so this must
				// run before jxf is recomputed for the current point.
				inHandles.set(j, add(np, mapPoint(subtract(inHandles.get(j), op), jxf)));
			}
			PointF r = subtract(outHandles.get(j), p);
			if (numJacobian == null) {
				jxf = numericJacobian(p, offsetX, amount);
			} else {
				jxf = (Matrix) numJacobian.invoke(this, p, amount);
			}
			outHandles.set(j, add(pr, mapPoint(r,jxf)));
			np = pr;
			op = p;
		}
	}

	/**
	 * Sign of the cross product of (a - c) and (b - a); points exactly on the line give false.
	 */
	boolean isLeftOf(PointF a, PointF b, PointF c) {
		PointF u = new PointF(a.x - c.x, a.y - c.y);
		PointF v = new PointF(b.x - a.x, b.y - a.y);
		return u.x * v.y > u.y * v.x;
	}

	public boolean isHit(PointF point, Matrix transform) {
		return false;
	}

	/**
	 * Returns 1 when point is left of all three edges, -1 when right of all, and 0 otherwise or
	 * when two corners coincide.
	 */
	int turnDirection(PointF a, PointF p, PointF b, PointF point) {
		// rough triangle test
		if (p.x == a.x && p.y == a.y || a.x == b.x && a.y == b.y
				|| b.x == p.x && b.y == p.y) {
			return 0;
		}
		boolean left1 = isLeftOf(a, p, point);
		boolean left2 = isLeftOf(p, b, point);
		boolean left3 = isLeftOf(b, a, point);
		return left1 && left2 && left3 ? 1 : (!left1 && !left2 && !left3 ? -1
				: 0);
	}

	/**
	 * Requires an existing point; the handles sit on the segment's end points, which makes it draw
	 * straight.
	 */
	void lineTo(PointF newPoint) {
		inHandles.add(points.get(points.size() - 1));
		outHandles.add(newPoint);
		points.add(newPoint);
		commands.add('L');
	}

	/**
	 * The first argument becomes the control point, read by drawPath from inHandles; the second is
	 * both the end point and its outHandle.
	 */
	void quadTo(PointF newPoint, PointF cp) {
		inHandles.add(newPoint);
		outHandles.add(cp);
		points.add(cp);
		commands.add('Q');
	}

	void translate(PointF next) {
		for (int j = 0; j < points.size(); j++) {
			points.set(j, new PointF(points.get(j).x + next.x,
					points.get(j).y + next.y));
			outHandles.set(j, new PointF(outHandles.get(j).x + next.x,
					outHandles.get(j).y + next.y));
			// Shifts points, handles and any active gradient points by the same offset.
			if (j < inHandles.size()) {
				inHandles.set(j, new PointF(inHandles.get(j).x + next.x,
						inHandles.get(j).y + next.y));
			}
		}
		if (useFillGradient) {
			GradientShape gradient = fillGradient;
			for (int j = 0; j < gradient.points.size(); j++) {
				gradient.points.set(j, new PointF(gradient.points.get(j).x
						+ next.x, gradient.points.get(j).y + next.y));
			}
		}
		if (useStrokeGradient) {
			GradientShape gradient = strokeGradient;
			for (int j = 0; j < gradient.points.size(); j++) {
				gradient.points.set(j, new PointF(gradient.points.get(j).x
						+ next.x, gradient.points.get(j).y + next.y));
			}
		}
	}

	void moveTo(PointF newPoint) {
		// Placeholder handles at the origin; drawPath and drawHandles draw no handle for an 'M'.
		inHandles.add(new PointF(0, 0));
		outHandles.add(new PointF(0, 0));
		points.add(newPoint);
		commands.add('M');
	}

	/**
	 * Builds a new path from new PointF objects with only geometry and commands copied; style
	 * fields and mode keep their defaults.
	 */
	EditablePath scaled(float scale1, float scale2) {
		EditablePath path2 = new EditablePath();
		for (int j = 0; j < points.size(); j++) {
			path2.points.add(new PointF(points.get(j).x*scale1, points.get(j).y*scale2));
			path2.outHandles.add(new PointF(outHandles.get(j).x*scale1, outHandles.get(j).y*scale2));
			path2.inHandles.add(new PointF(inHandles.get(j).x*scale1, inHandles.get(j).y*scale2));
			path2.commands.add(commands.get(j));
		}
		return path2;
	}
}
