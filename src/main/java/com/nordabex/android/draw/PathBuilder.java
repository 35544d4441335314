/*
 * Holds a vector path as four parallel lists indexed together: end points, first and second
 * control points, and one command character per node ('M', 'L', 'Q' or 'C', with close()
 * relabelling the last one 'Z'). Builders such as moveTo, lineTo, quadTo, addCubic and addArc
 * append one entry to every list. Editing methods such as setPoint, translate, transform, warp,
 * scaled and copyFrom index all four lists by the same position. updateSubpathBounds must run
 * before nextIndex or setPoint, because those read the subpath start, end and closed flag it
 * stores. draw turns the lists into an Android Path through a Matrix and strokes it with the
 * stored colour, width, cap, dash and erase settings.
 */
package com.nordabex.android.draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class PathBuilder {
    String dashPattern = null;
    public EditMode pathType;
    int index = 0;
    /**
     * capNames and capStyles share the same order, so capIndex picks the same cap in either array.
     */
    static final String[] capNames = new String[]{
            "round",
            "butt",
            "square"
    };
    static final Cap[] capStyles = new Cap[]{
            Cap.ROUND,
            Cap.BUTT,
            Cap.SQUARE
    };
    /**
     * Entry i of points, controlPoints1, controlPoints2 and commands all describe node i, so every
     * append must touch all four.
     */
    ArrayList points;
    ArrayList controlPoints2;
    ArrayList controlPoints1;
    ArrayList commands;
    DrawingPath pivot;
    DrawingPath origin;
    boolean closed = false;
    boolean dirty = false;
    public int fillColor = Color.BLUE;
    public int strokeColor = Color.BLACK;
    float scale = 1f;
    float strokeWidth = 0;
    boolean filled = true;
    boolean visible = true;
    String fillGradient = "";
    String strokeGradient = "";
    int capIndex = 0;
    /**
     * When eraseMode is 1, draw uses DST_OUT, which clears pixels under the stroke.
     */
    int eraseMode;
    /**
     * yOffset is added to every y coordinate that draw emits, after the matrix has been applied.
     */
    int yOffset;
    int mode = 0;

    private float[] matrixValues = new float[9];

    public PathBuilder() {
        points = new ArrayList();
        controlPoints2 = new ArrayList();
        controlPoints1 = new ArrayList();
        commands = new ArrayList();
        pivot = new DrawingPath();
        origin = new DrawingPath();
        new PointF(0, 0);
        subpathStart = 0;
        subpathEnd = 0;
        subpathClosed = false;
        new PointF();
        matrix = new Matrix();
        matrix.reset();
    }

    static boolean collinear(PointF p1, PointF p2, PointF p3) {
        // This is twice the signed area of triangle p1,p2,p3, and below 0.01 the points count as
        // on one line; (0,0),(1,1),(2,2) gives 1*2 - 1*2 = 0.
        return Math.abs((p2.x - p1.x) * (p3.y - p1.y) - (p2.y - p1.y) * (p3.x - p1.x)) < 0.01f;
    }

    static PointF transformPoint(PointF pt, Matrix m) {
        float[] dst = new float[]{
                0, 0
        };
        dst[0] = pt.x;
        dst[1] = pt.y;
        m.mapPoints(dst);

        return new PointF(dst[0], dst[1]);
    }

    static float scaleFactor(float precision, Matrix m) {
        float[] mvalues = new float[9];
        m.getValues(mvalues);
        // Precision is divided by the square root of the absolute determinant, the matrix's
        // average linear scale; a uniform 2x scale has determinant 4, so 0.001 becomes 0.0005.
        return precision / (float) Math.sqrt(Math.abs(mvalues[0] * mvalues[4] - mvalues[1]
                * mvalues[3]));
    }

    private int subpathStart;
    int subpathEnd;
    boolean subpathClosed;
    Matrix matrix;

    /**
     * subpathStart becomes the nearest 'M' at or before index. subpathEnd becomes the first 'Z'
     * at or after index, the point before
     * the next 'M', or the last point.
     */
    final void updateSubpathBounds(int index) {
        // The scan walks backward from index; if no 'M' is found, subpathStart keeps its previous
        // value.
        for (int i = index; i >= 0; i--) {
            if (((Character) commands.get(i)).charValue() == 'M') {
                subpathStart = i;
                break;
            }
        }

        int count = points.size();
        // The defaults describe an open subpath running to the last node, and the forward scan
        // below narrows it.
        subpathEnd = count - 1;
        subpathClosed = false;

        for (int i = index; i < count; i++) {
            if (((Character) commands.get(i)).charValue() == 'Z') {
                subpathEnd = i;
                subpathClosed = true;
                break;
            }

            // The i > index guard lets an 'M' at index itself act as the start instead of ending
            // the subpath at once.
            if ((i > index) && (((Character) commands.get(i)).charValue() == 'M')) {
                subpathEnd = i - 1;
                subpathClosed = false;
                break;
            }
        }
    }

    private static PointF add(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    // Approximates an elliptical arc from the last point to pt3 with cubic segments
    final void addArc(float rx, float ry, float fa, float fs, PointF pt3) {
        PointF p1 = (PointF) points.get(points.size() - 1);

        // The centre is found in a space divided by rx and ry, where the ellipse becomes a unit
        // circle; ptp is the chord midpoint and ptp2 the chord vector in that space.
        PointF ptp = new PointF((p1.x + pt3.x) / (2f * rx), (p1.y + pt3.y) / (2f * ry));
        PointF ptp2 = new PointF((pt3.x - p1.x) / rx, (pt3.y - p1.y) / ry);
        float l = ptp2.length();
        // s is the distance from the chord midpoint to the centre on the unit circle; it is
        // clamped at 0 when the chord is at least the diameter (l = 2 gives s = 0), which puts the
        // centre on the midpoint.
        float s = (float) Math.sqrt(Math.max(1f - l * l / 4f, 0f));

        // When the large-arc and sweep flags are equal the centre goes to one side of the chord,
        // otherwise to the other.
        int sign = (int) (fa + fs) % 2 == 0 ? 1 : -1;
        PointF pc = new PointF((ptp.x + sign * s * ptp2.y / l) * rx, (ptp.y - sign * s * ptp2.x
                / l)
                * ry);

        float theta1 = (float) Math.atan2((p1.y - pc.y) / ry, (p1.x - pc.x) / rx);
        float theta2 = (float) Math.atan2((pt3.y - pc.y) / ry, (pt3.x - pc.x) / rx);

        // The angles are unwrapped so the sweep is positive, then shifted negative when fs is 0,
        // which sets the arc's direction.
        if (theta2 < theta1) {
            theta2 += 2 * Math.PI;
        }

        if (fs == 0f) {
            theta2 -= 2 * Math.PI;
        }

        // There is one cubic per quarter turn, rounded, so a sweep of pi gives floor(0.5 + 2) = 2
        // segments; alpha is the usual Bezier handle factor 4/3 times tan of a quarter of each
        // segment's angle.
        int n = (int) Math.floor(.5f + 4f * Math.abs(theta2 - theta1) / Math.PI);
        float alpha = (float) (4 * Math.tan((theta2 - theta1) / n / 4) / 3);

        PointF pcp2 = new PointF(0, 0);
        PointF pt;

        for (int i = 0; i <= n; i++) {
            float theta = theta1 + 1f * (theta2 - theta1) * i / n;
            pt = new PointF(
                    (float) (pc.x + rx * Math.cos(theta)),
                    (float) (pc.y + ry * Math.sin(theta)));
            if (i == n) {
                pt = new PointF(pt.x, pt.y);
            }

            PointF d = new PointF(
                    alpha * rx * (float) Math.sin(theta),
                    -alpha * ry * (float) Math.cos(theta));
            PointF pcp1 = new PointF(pt.x + d.x, pt.y + d.y);

            // pt + d is a handle pointing backward along the tangent at pt. The first control
            // reflects the previous point's handle through p1 so it points forward, and the second
            // uses the current handle unchanged.
            if (i > 0) {
                addCubic(
                        new PointF(2 * p1.x - pcp2.x, 2 * p1.y - pcp2.y),
                        pcp1,
                        pt);
            }

            pcp2 = pcp1;
            p1 = pt;
        }
    }

    final void close() {
        // close relabels the last node instead of appending one, so the lists stay aligned and
        // that node keeps its curve controls.
        commands.set(commands.size() - 1, 'Z');
    }

    final void addCubic(PointF pt1, PointF pt2, PointF pt3) {
        controlPoints1.add(pt1);
        controlPoints2.add(pt2);
        points.add(pt3);
        commands.add(Character.valueOf('C'));
    }

    void draw(Canvas canvas, Matrix m, boolean currentState) throws Exception {
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        float precision = 0.001f;
        // scale is precision divided by the matrix's linear scale; it nudges cubic control points
        // toward each other.
        float scale = scaleFactor(precision, m);

        // The loop runs once with j = 1, so only the stroke branches apply, and a white
        // strokeColor draws nothing.
        for (int j = 1; j < 2; j++) {
            if (j == 0 && this.fillColor == Color.WHITE) {
                continue;
            }

            if (j == 1 && this.strokeColor == Color.WHITE) {
                continue;
            }

            paint.setShader(null);

            int color = fillColor;
            if (j == 0) {
                color = this.fillColor;
            }

            paint.setColor(color);

            if (this.fillGradient != "") {
                paint.setColor(Color.BLACK);
                paint.setShader(new LinearGradient(0, 0, 500, 500, Color.RED, Color.GREEN, Shader.TileMode.CLAMP));
            }

            if (j == 1) {
                color = this.strokeColor;
                paint.setColor(color);
                m.getValues(this.matrixValues);

                // The stroke width is multiplied by the matrix's linear scale, the square root of
                // the determinant; a uniform scale of 3 gives determinant 9, so a width of 2
                // becomes 6.
                float f = (float) Math.sqrt(Math.abs(this.matrixValues[Matrix.MSCALE_X]
                        * this.matrixValues[Matrix.MSCALE_Y] - this.matrixValues[Matrix.MSKEW_X]
                        * this.matrixValues[Matrix.MSKEW_Y]));
                paint.setStrokeWidth(this.strokeWidth * f);

                if (this.strokeGradient != "") {
                    paint.setColor(Color.BLACK);
                    paint.setShader(new LinearGradient(0, 0, 500, 500, Color.RED, Color.GREEN, Shader.TileMode.CLAMP));
                }
            }

            paint.setStyle(Style.STROKE);

            if (this.filled) {
                if (j == 0) {
                    paint.setStyle(Style.FILL);
                }
            }

            if (j == 1) {
                paint.setStyle(Style.STROKE);
                paint.setStrokeCap(capStyles[this.capIndex]);
            }

            Path p = new Path();

            // The first node always starts the path whatever its command, which is why the loop
            // begins at 1.
            if (points.size() > 0) {
                PointF pt = transformPoint((PointF) points.get(0), m);
                p.moveTo(pt.x, pt.y + this.yOffset);
            }

            int indexPlus1;

            int nodeCount = points.size();
            for (int i = 1; i < nodeCount; i++) {
                indexPlus1 = i;

                PointF cp1 = transformPoint((PointF) controlPoints1.get(indexPlus1), m);
                PointF cp2 = transformPoint((PointF) controlPoints2.get(indexPlus1), m);
                PointF pt = transformPoint((PointF) points.get(indexPlus1), m);

                char command = ((Character) commands.get(indexPlus1)).charValue();

                // For freehand paths, later 'M' nodes and cubic-branch nodes are not added, so
                // only the quadratic segments form the stroke.
                if (command == 'M') {
                    if (this.pathType != EditMode.FREEHAND) {
                        p.moveTo(pt.x, pt.y + this.yOffset);
                    }
                } else if (command == 'Q') {
                    // A 'Q' whose transformed end is exactly (0,0) is skipped, and so is the 'Z'
                    // check below it.
                    if (pt.x == 0 && pt.y == 0) {
                        continue;
                    }

                    p.quadTo(cp1.x, cp1.y + this.yOffset, pt.x, pt.y + this.yOffset);
                } else {
                    if (this.pathType != EditMode.FREEHAND) {
                        // The two controls move toward each other by scale times their separation,
                        // which with precision 0.001 is a tiny shift.
                        float xo = scale * (cp2.x - cp1.x);
                        float yo = scale * (cp2.y - cp1.y);
                        p.cubicTo(cp1.x + xo, cp1.y + yo + this.yOffset, cp2.x - xo, cp2.y + this.yOffset
                                - yo, pt.x, pt.y + this.yOffset);
                    }
                }

                // 'Z' nodes fall into the cubic branch above, so a closed node draws its curve
                // before the path is closed.
                if (command == 'Z') {
                    p.close();
                }
            }

            paint.setStyle(Style.STROKE);

            if (!TextUtils.isEmpty(dashPattern)) {
                paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 1f));
            }

            if (this.eraseMode == 1) {
                paint.setXfermode(new PorterDuffXfermode(Mode.DST_OUT));
            }

            paint.setStrokeCap(capStyles[this.capIndex]);
            canvas.drawPath(p, paint);
            paint.setColor(Color.RED);
        }
    }


    /**
     * In a closed subpath the 'Z' node wraps to the node after the start, because setPoint keeps
     * the start 'M' and the 'Z' at one position. In an open subpath the index stops at subpathEnd:
     * with start 3 and end 7, nextIndex(7) returns 7.
     */
    final int nextIndex(int index) {
        if (subpathClosed) {
            if (((Character) commands.get(index)).charValue() == 'Z') {
                return subpathStart + 1;
            }

            return index + 1;
        }

        return Math.min(index + 1, subpathEnd);
    }

    /**
     * Writes SVG-style commands. A 'Q' writes its control and then controlPoints2, which quadTo
     * fills with the end point. 'L' and 'Z' nodes are written as 'C' with their stored controls;
     * freehand paths omit these curves, but a 'Z' still appends its close.
     */
    String toPathString() {
        int count = points.size();
        String pathString = "";

        for (int i = 0; i < points.size(); i++) {
            char command = ((Character) commands.get(i)).charValue();
            PointF p = (PointF) points.get(i);

            if (command == 'M') {
                pathString = pathString + "M " + (p.x) + " "
                        + (p.y);
            } else if (command == 'Q') {
                PointF cp1 = (PointF) controlPoints1.get(i);
                PointF cp2 = (PointF) controlPoints2.get(i);
                pathString = pathString + " Q " + (cp1.x) + " "
                        + (cp1.y) + " " + (cp2.x) + " "
                        + (cp2.y) + " ";
            } else {
                if (this.pathType != EditMode.FREEHAND) {
                    PointF cp1 = (PointF) controlPoints1.get(i);
                    PointF cp2 = (PointF) controlPoints2.get(i);
                    pathString = pathString + " C " + (cp1.x) + " "
                            + (cp1.y) + " " + (cp2.x) + " "
                            + (cp2.y) + " " + (p.x) + " "
                            + (p.y);
                }
            }

            if (command == 'Z') {
                pathString = pathString + " Z";
            }
        }

        return pathString;
    }

    /**
     * References are copied rather than new PointF objects, so both builders hold the same point
     * instances until one of them replaces an entry.
     */
    final void copyFrom(PathBuilder path) {
        points.clear();
        controlPoints2.clear();
        controlPoints1.clear();
        commands.clear();

        int count = path.points.size();
        for (int i = 0; i < count; i++) {
            points.add(path.points.get(i));
            controlPoints2.add(path.controlPoints2.get(i));
            controlPoints1.add(path.controlPoints1.get(i));
            commands.add(path.commands.get(i));
        }
    }

    final void lineTo(PointF pt) {
        // A line stores the previous end as its first control and the new end as its second, so
        // draw can treat it as a cubic.
        controlPoints1.add(this.points.get(this.points.size() - 1));
        controlPoints2.add(pt);
        points.add(pt);
        commands.add(Character.valueOf('L'));
    }

    void quadTo(PointF pt1, PointF pt2) {
        controlPoints1.add(pt1);
        controlPoints2.add(pt2);
        points.add(pt2);
        commands.add(Character.valueOf('Q'));
    }

    final void translate(PointF delta) {
        for (int i = 0; i < points.size(); i++) {
            // New PointF objects replace the old ones instead of mutating them, so points shared
            // with another builder through copyFrom stay where they were.
            points.set(i, new PointF(((PointF) points.get(i)).x + delta.x, ((PointF) points.get(i)).y
                    + delta.y));
            controlPoints2.set(i, new PointF(((PointF) controlPoints2.get(i)).x + delta.x,
                    ((PointF) controlPoints2.get(i)).y + delta.y));
            if (i < controlPoints1.size()) {
                controlPoints1.set(i, new PointF(((PointF) controlPoints1.get(i)).x + delta.x,
                        ((PointF) controlPoints1.get(i)).y + delta.y));
            }
        }
    }

    void moveTo(PointF pt) {
        // An 'M' gets (0,0) controls so that all four lists stay the same length.
        controlPoints1.add(new PointF(0, 0));
        controlPoints2.add(new PointF(0, 0));
        points.add(pt);
        commands.add(Character.valueOf('M'));
    }

    final PathBuilder scaled(float sx, float sy) {
        // The new builder gets only geometry and commands; colours, width and the other settings
        // keep their defaults.
        PathBuilder ret = new PathBuilder();

        for (int i = 0; i < points.size(); i++) {
            ret.points.add(new PointF(sx * ((PointF) points.get(i)).x, ((PointF) points.get(i)).y
                    * sy));
            ret.controlPoints2.add(new PointF(sx * ((PointF) controlPoints2.get(i)).x,
                    ((PointF) controlPoints2.get(i)).y * sy));
            ret.controlPoints1.add(new PointF(sx * ((PointF) controlPoints1.get(i)).x,
                    ((PointF) controlPoints1.get(i)).y * sy));
            ret.commands.add(commands.get(i));
        }

        return ret;
    }

    /**
     * Sets a node with its incoming handle, and the outgoing handle stored on the next node. In a
     * closed subpath the start 'M' and end 'Z' mirror each other, so moving one moves the other.
     * updateSubpathBounds must have run for this subpath.
     */
    final void setPoint(int index, PointF pt, PointF pcp2, PointF pcp1) {
        points.set(index, pt);
        controlPoints2.set(index, pcp2);

        int next = nextIndex(index);
        // At the end of an open subpath nextIndex returns index itself, and this check keeps that
        // node's own first control from being overwritten.
        if (subpathClosed || (next == index + 1)) {
            controlPoints1.set(next, pcp1);
        }

        if (subpathClosed) {
            if (((Character) commands.get(index)).charValue() == 'M') {
                points.set(subpathEnd, new PointF(pt.x, pt.y));
                controlPoints2.set(subpathEnd, new PointF(pcp2.x, pcp2.y));
            }

            if (((Character) commands.get(index)).charValue() == 'Z') {
                points.set(subpathStart, new PointF(pt.x, pt.y));
                controlPoints1.set(nextIndex(subpathStart), new PointF(pcp1.x, pcp1.y));
            }
        }
    }

    private static PointF subtract(PointF p1, PointF p2) {
        return new PointF(p1.x - p2.x, p1.y - p2.y);
    }

    final void transform(Matrix m) {
        for (int i = 0; i < points.size(); i++) {
            points.set(i, transformPoint((PointF) points.get(i), m));
            controlPoints2.set(i, transformPoint((PointF) controlPoints2.get(i), m));
            controlPoints1.set(i, transformPoint((PointF) controlPoints1.get(i), m));
        }

        float[] values = new float[9];
        m.getValues(values);
        // The stroke width scales by the square root of the determinant, matching how draw scales
        // it.
        this.strokeWidth *= (float) Math.sqrt(Math.abs(values[0] * values[4] - values[1] * values[3]));
    }

    /**
     * warpPoint and warpMatrix are invoked reflectively on this builder with a PointF and t;
     * warpPoint must return a PointF, and warpMatrix a Matrix or be null. Each end point is moved
     * directly, and its handles are carried along by the warp's local linear map.
     */
    final void warp(Method warpPoint, Method warpMatrix, float t) throws Exception {
        float epsilon = 0.1f;
        PointF lastPt = new PointF();
        PointF lastWarpedPt = new PointF();
        Matrix m = new Matrix();

        for (int i = 0; i < points.size(); i++) {
            PointF pt = (PointF) points.get(i);
            PointF warpedPt = (PointF) warpPoint.invoke(this, pt, t);
            points.set(i, warpedPt);

            // The incoming control point uses the local matrix of the previous point
            if (i > 0) {
                // m still holds the previous point's local map, so this handle is taken relative
                // to the old previous point and moved with it.
                PointF pcp1 = subtract((PointF) controlPoints1.get(i), lastPt);
                pcp1 = transformPoint(pcp1, m);
                pcp1 = add(lastWarpedPt, pcp1);
                controlPoints1.set(i, pcp1);
            }

            PointF pcp2 = subtract((PointF) controlPoints2.get(i), pt);

            if (warpMatrix == null) {
                // Estimate the local derivative of the warp numerically
                PointF pt0 = (PointF) warpPoint.invoke(this, pt, t);
                PointF pt1 = (PointF) warpPoint.invoke(this, new PointF(pt.x + epsilon, pt.y),
                        t);
                PointF pt2 = (PointF) warpPoint.invoke(this, new PointF(pt.x, pt.y + epsilon), t);

                m = new Matrix();
                // Forward differences with step 0.1 fill the 2x2 linear block, and translation
                // stays zero. A warp that doubles x gives values 2, 0, 0, 1, so handles stretch
                // along x only.
                float[] values = new float[]{
                        (pt1.x - pt0.x) / epsilon, (pt2.x - pt0.x) / epsilon, 0, (pt1.y - pt0.y)
                        / epsilon, (pt2.y - pt0.y) / epsilon, 0, 0, 0, 1};
                m.setValues(values);
            } else {
                m = (Matrix) warpMatrix.invoke(this, pt, t);
            }

            pcp2 = transformPoint(pcp2, m);
            pcp2 = add(warpedPt, pcp2);
            controlPoints2.set(i, pcp2);

            lastPt = pt;
            lastWarpedPt = warpedPt;
        }
    }

    static int getDefaultOffset() {
        return 0;
    }

    public static boolean isSupported() {
        return false;
    }
}
