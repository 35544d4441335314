package app.text;

import android.graphics.Path;
import android.graphics.RectF;

import app.text2.Rect2;

/**
 * The current path in user space: subpaths of lines and Bezier curves. toPath and transform map it
 * to device pixels.
 */
class PdfPath {

    private static final byte MOVE = 0, LINE = 1, CURVE = 2, CLOSE = 3;

    private float[] pts = new float[32];
    private byte[] ops = new byte[16];
    private int nPts, nOps;
    private float curX, curY, startX, startY;
    private boolean hasCurrent;

    /** Device-space bounds of the last toPath/transform. */
    RectF bounds = new RectF();
    private Path transformed;
    private float[] matrix;

    private void add(byte op, float... xy) {
        if (nOps == ops.length) ops = java.util.Arrays.copyOf(ops, nOps * 2);
        if (nPts + xy.length > pts.length) pts = java.util.Arrays.copyOf(pts, Math.max(pts.length * 2, nPts + xy.length));
        ops[nOps++] = op;
        System.arraycopy(xy, 0, pts, nPts, xy.length);
        nPts += xy.length;
    }

    void moveTo(float x, float y) {
        add(MOVE, x, y);
        curX = startX = x;
        curY = startY = y;
        hasCurrent = true;
    }

    void lineTo(float x, float y) {
        if (!hasCurrent) {
            moveTo(x, y);
            return;
        }
        add(LINE, x, y);
        curX = x;
        curY = y;
    }

    void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        if (!hasCurrent) moveTo(x1, y1);
        add(CURVE, x1, y1, x2, y2, x3, y3);
        curX = x3;
        curY = y3;
    }

    void close() {
        if (hasCurrent && nOps > 0 && ops[nOps - 1] != CLOSE) {
            add(CLOSE);
            curX = startX;
            curY = startY;
        }
    }

    void clear() {
        nPts = nOps = 0;
        hasCurrent = false;
        transformed = null;
    }

    boolean isEmpty() { return nOps == 0; }

    boolean hasSubpath() { return hasCurrent; }

    float getCurrentX() { return curX; }

    float getCurrentY() { return curY; }

    /** Number of points, used as a complexity hint by the display list. */
    int getPathType() { return nPts / 2; }

    /** The path in device space, or null when it is empty. Also sets bounds. */
    Path toPath(float[] m) {
        if (nOps == 0) return null;
        Path p = new Path();
        for (int i = 0, k = 0; i < nOps; i++) {
            switch (ops[i]) {
                case MOVE:
                    p.moveTo(tx(m, pts[k], pts[k + 1]), ty(m, pts[k], pts[k + 1]));
                    k += 2;
                    break;
                case LINE:
                    p.lineTo(tx(m, pts[k], pts[k + 1]), ty(m, pts[k], pts[k + 1]));
                    k += 2;
                    break;
                case CURVE:
                    p.cubicTo(tx(m, pts[k], pts[k + 1]), ty(m, pts[k], pts[k + 1]), tx(m, pts[k + 2], pts[k + 3]),
                            ty(m, pts[k + 2], pts[k + 3]), tx(m, pts[k + 4], pts[k + 5]), ty(m, pts[k + 4], pts[k + 5]));
                    k += 6;
                    break;
                default:
                    p.close();
            }
        }
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int k = 0; k < nPts; k += 2) {
            float x = tx(m, pts[k], pts[k + 1]), y = ty(m, pts[k], pts[k + 1]);
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }
        bounds = new RectF(minX, minY, maxX, maxY);
        return p;
    }

    private static float tx(float[] m, float x, float y) { return m[0] * x + m[2] * y + m[4]; }

    private static float ty(float[] m, float x, float y) { return m[1] * x + m[3] * y + m[5]; }

    /** Device-space bounding box grown by half of expansion on every side. */
    Rect2 getBounds(float[] m, float expansion) {
        if (toPath(m) == null) return new Rect2(0, 0, 0, 0);
        float e = expansion / 2;
        int x1 = (int) Math.floor(bounds.left - e), y1 = (int) Math.floor(bounds.top - e);
        return new Rect2(x1, y1, (int) Math.ceil(bounds.right + e) - x1, (int) Math.ceil(bounds.bottom + e) - y1);
    }

    /** Keeps the device-space form of the path for getPath, isRect and isClosed. */
    void transform(float[] m) {
        matrix = m.clone();
        transformed = toPath(m);
        if (transformed == null) transformed = new Path();
    }

    Path getPath() { return transformed != null ? transformed : new Path(); }

    /** True for one closed rectangle whose edges are axis-aligned in device space. */
    boolean isRect() {
        if (transformed == null || nOps < 4 || ops[0] != MOVE) return false;
        int n = nPts / 2;
        for (int i = 1; i < nOps; i++) {
            if (ops[i] != LINE && !(ops[i] == CLOSE && i == nOps - 1)) return false;
        }
        if (n == 5 && pts[0] == pts[8] && pts[1] == pts[9]) n = 4;
        if (n != 4) return false;
        for (int i = 0; i < 4; i++) {
            int a = 2 * i, b = 2 * ((i + 1) % 4);
            float dx = tx(matrix, pts[b], pts[b + 1]) - tx(matrix, pts[a], pts[a + 1]);
            float dy = ty(matrix, pts[b], pts[b + 1]) - ty(matrix, pts[a], pts[a + 1]);
            if (Math.abs(dx) > 0.01f && Math.abs(dy) > 0.01f) return false;
        }
        return true;
    }

    /** True when every subpath is closed (or is a rectangle). */
    boolean isClosed() {
        for (int i = 1; i < nOps; i++) {
            if (ops[i] == MOVE && ops[i - 1] != CLOSE) return false;
        }
        return nOps > 0 && (ops[nOps - 1] == CLOSE || isRect());
    }
}
