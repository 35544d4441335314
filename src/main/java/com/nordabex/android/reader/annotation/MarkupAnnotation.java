package com.nordabex.android.reader.annotation;

import android.graphics.Path;

import com.nordabex.android.reader.pdf.PdfArray;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.render.PathShape;
import com.nordabex.android.reader.render.Rect2;
import com.nordabex.android.reader.render.Shape;

import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.Vector;

/**
 * A markup annotation (Underline, Squiggly, StrikeOut).
 */
public class MarkupAnnotation extends PdfAnnotation {
    /**
     * Page-space rectangles; the dictionary constructor stores /QuadPoints values multiplied by
     * 100.
     */
    private Vector<Rect2> quadBounds;
    private Vector<Rect2> markupBounds;
    /**
     * One rotation value per rectangle, indexed like both rectangle vectors; null means 0 for
     * every rectangle.
     */
    public Vector<Integer> rotations;

    protected MarkupAnnotation(int index, PdfDictionary dict, ObjectRef ref, int doc, int fontId, AnnotationCache cache) throws Exception {
        super(index, dict, ref, doc, fontId, cache);
        Vector<Rect2> v = new Vector<Rect2>();
        Object obj = dict.getValue("/QuadPoints");
        if (obj instanceof PdfArray) {
            // Each quad is eight numbers, four x/y pairs, so any other count is rejected.
            if (((PdfArray) obj).size() % 8 != 0)
                throw new Exception("Bad quadpoints for annotation");
            PdfArray quads = (PdfArray) obj;
            int count = quads.size();
            int i = 0;
            while (i < count) {
                int minX = Integer.MAX_VALUE;
                int maxX = Integer.MIN_VALUE;
                int x = 0;
                int y = 0;
                int maxY = Integer.MIN_VALUE;
                int minY = Integer.MAX_VALUE;
                // Entries that are not Numbers keep the previous coordinate of the same quad,
                // starting from 0, and each quad becomes its bounding box. For example, (10,20)
                // (30,20) (10,25) (30,25) gives Rect2(1000, 2000, 2000, 500).
                for (int m = 0; m < 4; m++) {
                    obj = quads.get(i++);
                    if (obj instanceof Number)
                        x = (int) (100 * ((Number) obj).doubleValue());
                    obj = quads.get(i++);
                    if (obj instanceof Number)
                        y = (int) (100 * ((Number) obj).doubleValue());
                    minX = (x < minX) ? x : minX;
                    maxX = (x > maxX) ? x : maxX;
                    minY = (y < minY) ? y : minY;
                    maxY = ((y > maxY) ? y : maxY);
                }
                Rect2 rect2 = new Rect2(minX, minY, maxX - minX, maxY - minY);
                v.addElement(rect2);
            }
        }
        // Without a /QuadPoints array the list is empty, and markupBounds stays null until
        // getInkPaths derives it.
        this.quadBounds = v;
    }

    /**
     * Takes user-space rectangles, normalised, as the markup bounds and keeps the rotation vector
     * as given; the quad bounds are left for getQuadBounds to derive.
     */
    protected MarkupAnnotation(int i, String author, Vector<?> vertices, Vector<Integer> rotations, int node, int opacity, String title, int color, float width, AnnotationCache cache) {
        super(i, author, vertices, node, opacity, title, color, width, cache);
        int count = vertices.size();
        Rect2 r;
        Vector<Rect2> vector = new Vector<Rect2>(count);
        for (int j = 0; j < count; j++) {
            r = this.normalizeRect((Rect2) vertices.elementAt(j));
            vector.addElement(r);
        }
        this.markupBounds = vector;
        this.rotations = rotations;
    }

    @Override
    public final boolean hitTest(int x, int y, boolean b) {
        boolean hit = false;
        Iterator itr = (b ? super.getVertices() : this.getInkPaths()).iterator();
        while (itr.hasNext()) {
            Rect2 r = (Rect2) itr.next();
            if (r.contains(x, y)) {
                hit = true;
                break;
            }
        }
        return hit;
    }

    @Override
    protected final void writeBody(DataOutputStream out) throws Exception {
        super.writeBody(out);
        // Each rectangle is written as four corners using y1 = y + height and y2 = y. The first
        // point is (x1, y1) and the last is (x2, y2), and the two middle points swap for rotation
        // quarters 2 and 3.
        Vector<Rect2> quad = this.getQuadBounds();
        if (quad != null) {
            out.writeBytes("/QuadPoints");
            out.write('[');
            for (int i = 0, n = quad.size(); i < n; i++) {
                Rect2 r = quad.elementAt(i);

                int x1 = r.x;
                int y1 = r.y + r.height;
                int x2 = r.x + r.width;
                int y2 = r.y;

                int rot = this.rotations == null ? 0 : rotations.elementAt(i).intValue();

                int quarter = this.getRotationQuarter(rot);

                if (i > 0)
                    out.write(' ');
                out.writeBytes(this.formatRatio(x1, 4, 100));
                out.write(' ');
                out.writeBytes(this.formatRatio(y1, 4, 100));
                out.write(' ');
                if ((quarter == 2) || (quarter == 3)) {
                    out.writeBytes(this.formatRatio(x1, 4, 100));
                    out.write(' ');
                    out.writeBytes(this.formatRatio(y2, 4, 100));
                    out.write(' ');
                    out.writeBytes(this.formatRatio(x2, 4, 100));
                    out.write(' ');
                    out.writeBytes(this.formatRatio(y1, 4, 100));
                } else {
                    out.writeBytes(this.formatRatio(x2, 4, 100));
                    out.write(' ');
                    out.writeBytes(this.formatRatio(y1, 4, 100));
                    out.write(' ');
                    out.writeBytes(this.formatRatio(x1, 4, 100));
                    out.write(' ');
                    out.writeBytes(this.formatRatio(y2, 4, 100));
                }
                out.write(' ');
                out.writeBytes(this.formatRatio(x2, 4, 100));
                out.write(' ');
                out.writeBytes(this.formatRatio(y2, 4, 100));
            }
            out.write(']');
        }
    }

    // Returns the line to stroke for a quad as start point plus delta.
    private Rect2 transformQuad(Rect2 r, int rotation) {
        int offsetY = 0;
        int x1;
        int y1;
        int x2;
        int y2;
        int length;

        // Quarters 0 and 1 give a horizontal line from the r.y or r.y + height edge, using the
        // height as the offset length. Quarters 2 and 3 give a vertical line from the right or
        // left edge, using the width. Each length is signed so that the offset moves inward.
        int q = this.getRotationQuarter(rotation);
        if (q == 0) {
            x1 = r.x;
            x2 = x1 + r.width;
            y2 = r.y;
            length = r.height;
            y1 = y2;
        } else if (q == 1) {
            x1 = r.x;
            x2 = x1 + r.width;
            y2 = r.y + r.height;
            length = -r.height;
            y1 = y2;
        } else if (q == 2) {
            x2 = r.x + r.width;
            y1 = r.y;
            y2 = r.height + y1;
            length = -r.width;
            x1 = x2;
        } else if (q == 3) {
            x2 = r.x;
            y1 = r.y;
            y2 = r.height + y1;
            length = r.width;
            x1 = x2;
        } else {
            y2 = 0;
            y1 = 0;
            x2 = 0;
            x1 = 0;
            length = 0;
        }

        int lineOffset;
        if (this.subtype == 12)
            lineOffset = length * 43 / 100;
        else
            lineOffset = length * 13 / 100;

        // For horizontal lines the offset moves into y, and for vertical lines it stays in x. For
        // example, quarter 0, Rect2(1000, 2000, 2000, 500) and subtype 12 give 500 × 43 / 100 =
        // 215, so the line starts at (1000, 2215) with delta (2000, 0).
        if ((q != 2) && (q != 3)) {
            offsetY = lineOffset;
            lineOffset = 0;
        }

        return new Rect2(lineOffset + x1, offsetY + y1, x2 - x1, y2 - y1);
    }

    /**
     * 3 maps to 10, 4 maps to 12, and every other value maps to 0.
     */
    @Override
    protected int mapSubtype(int subtype) {
        return (subtype == 3) ?
                10 : ((subtype == 4) ?
                12 : 0);
    }


    /**
     * Returns the smallest rectangle enclosing all the normalised rectangles.
     */
    @Override
    protected final Rect2 firstRect(Vector<?> v, float borderWidth) {
        int x = Integer.MAX_VALUE;
        int y = Integer.MAX_VALUE;
        int x2 = Integer.MIN_VALUE;
        int y2 = Integer.MIN_VALUE;

        for (int i = 0, n = v.size(); i < n; i++) {
            Rect2 r = this.normalizeRect((Rect2) v.elementAt(i));
            x = Math.min(x, r.x);
            y = Math.min(y, r.y);
            x2 = Math.max(x2, r.x + r.width);
            y2 = Math.max(y2, r.y + r.height);
        }
        return new Rect2(x, y, x2 - x, y2 - y);
    }

    @Override
    public final Vector<Rect2> getInkPaths() {
        // While the page is not loaded, a new empty vector is returned without caching, so a later
        // call can still build the list; once built, the list is reused.
        if (this.markupBounds == null) {
            if (!this.cache.getDocument().isPageLoaded(this.pageId))
                return new Vector<Rect2>();

            Vector<Rect2> v = this.getQuadBounds();
            int n = v.size();
            this.markupBounds = new Vector<Rect2>(n);

            for (int i = 0; i < n; i++) {
                Rect2 r = this.toUserRect(v.elementAt(i));
                this.markupBounds.addElement(r);
            }
        }
        return this.markupBounds;
    }

    /**
     * Draws one rectangle of the markup as a single line. With a zero rotation, calculateVertices
     * set or no rotations, the line is horizontal at bottom minus the percentage of the height;
     * otherwise it is vertical at right minus the percentage of the width. A height of 40 on
     * subtype 12 gives an offset of 40 × 43 / 100 = 17.
     */
    @Override
    public Vector<Shape> createShapes(Rect2 pageBounds, int index, boolean calculateVertices) {
        int strikethroughOffset;
        Vector<Shape> shapes = new Vector<Shape>();
        float left = pageBounds.x;
        float top = pageBounds.y;
        float right = pageBounds.x + pageBounds.width - 1;
        float bottom = pageBounds.y + pageBounds.height - 1;

        Path path = new Path();
        int rot = (calculateVertices || this.rotations == null) ? 0 : this.rotations.elementAt(index).intValue();
        Rect2 bounds = paddedRect(pageBounds.x, pageBounds.y, pageBounds.x + pageBounds.width, pageBounds.y + pageBounds.height, 2.0833333F);

        if (this.subtype == 12)
            strikethroughOffset = 43;
        else
            strikethroughOffset = 13;

        if ((rot == 0) || calculateVertices) {
            int offset = pageBounds.height * strikethroughOffset / 100;
            path.moveTo(left, bottom - offset);
            path.lineTo(right, bottom - offset);
        } else {
            int offset = pageBounds.width * strikethroughOffset / 100;
            path.moveTo(right - offset, top);
            path.lineTo(right - offset, bottom);
        }
        path.close();
        // The line width is 4.1666665 and the bounds are padded by 2.0833333. Below full opacity
        // the shape gets an alpha of percent / 100 and blend mode 0, and
        // PlaceholderShape.fillShapes is then called with the list and the same bounds.
        PathShape pathShape = new PathShape(bounds, this.color.toArgb(), 4.1666665F, path, 2, 1, null, null, null);
        if (this.opacityPercent != 100) {
            pathShape.setAlpha(opacityPercent / 100.0);  // 0 - 1
            pathShape.setBlendMode(0);
        }
        shapes.addElement(pathShape);
        PlaceholderShape.fillShapes(shapes, bounds);

        return shapes;
    }

    @Override
    protected int mapSubtype2(int subtype) {
        // Decided by the subtype field rather than the argument: 10 or 11 give 3, 12 gives 4, and
        // others give 0.
        return (this.subtype == 10 || this.subtype == 11) ? 3 : ((this.subtype == 12) ? 4 : 0);
    }

    /**
     * Cached bounds are returned when present; otherwise the page bounds are converted with
     * toPageRect on each call.
     */
    @Override
    public final Rect2 getRect() {
        Rect2 r = this.cachedBounds;
        return (r != null) ? r : this.toPageRect(this.getPageBounds());
    }

    /**
     * Returns an empty array, not null, when the appearance is not visible for the type.
     */
    @Override
    public byte[] renderThumb(int type) throws Exception {
        return this.appearance.isVisible(type) ?
                this.buildFormStream(this.getRect()) : new byte[0];
    }

    /**
     * Combines the per-rectangle value (0 or 1) with the annotation rotation. 0/0 or 1/270 give 0,
     * 0/180 or 1/90 give 1, 0/90 or 1/0 give 2, and 0/270 or 1/180 give 3. Any other pair,
     * including other unit values, falls back to 0.
     */
    protected final int getRotationQuarter(int units) {
        if (((units == 0) && (this.rotation == 0)) || (((units == 1) && (this.rotation == 270))))
            return 0;
        else if (((units == 0) && (this.rotation == 180)) || (((units == 1) && (this.rotation == 90))))
            return 1;
        else if (((units == 0) && (this.rotation == 90)) || ((units == 1) && (this.rotation == 0)))
            return 2;
        else if (((units == 0) && (this.rotation == 270)) || ((units == 1) && (this.rotation == 180)))
            return 3;
        else
            return 0;
    }

    @Override
    protected String getSubtypeName() {
        return (this.subtype == 10) ? "Underline" : ((this.subtype == 11) ? "Squiggly" : ((this.subtype == 12) ? "StrikeOut" : super.getSubtypeName()));
    }

    /**
     * Built once: if markup bounds exist and the page is loaded, each is converted with
     * toPageRect; otherwise an empty vector is stored and returned on this call and on later ones.
     */
    public final Vector<Rect2> getQuadBounds() {
        int i;
        if (this.quadBounds == null) {
            this.quadBounds = new Vector<Rect2>();
            if ((this.markupBounds != null) && this.cache.getDocument().isPageLoaded(this.pageId)) {
                int j = 0;
                for (i = this.markupBounds.size(); j < i; j++) {
                    Rect2 r = super.toPageRect(this.markupBounds.elementAt(j));
                    this.quadBounds.addElement(r);
                }
            }
        }
        return this.quadBounds;
    }

    /**
     * Emits the appearance stream: the stroke colour with RG when it is set, then the line width
     * with w, then the /R0 graphics state when opacity is not 100. After that, each quad adds a
     * move, a line and a stroke built by transformQuad.
     */
    @Override
    protected String buildContent() {
        StringBuffer buffer = new StringBuffer();
        Vector<Rect2> v = this.getQuadBounds();
        int n = v.size();

        if (this.color.isSet()) {
            buffer.append(this.color.toString());
            buffer.append(" RG\n");
        }
        buffer.append(this.borderWidth).append(" w\n");
        if (this.opacityPercent != 100)
            buffer.append("/R0 gs\n");

        for (int i = 0; i < n; i++) {
            // Rotations are read by quad index, so when present the rotation vector must be at
            // least as long as the quad list.
            int rot = (this.rotations == null) ? 0 : this.rotations.elementAt(i).intValue();
            Rect2 r = this.transformQuad(v.elementAt(i), rot);
            buffer.append(this.formatRatio(r.x, 4, 100)).append(' ');
            buffer.append(this.formatRatio(r.y, 4, 100)).append(" m\n");
            buffer.append(this.formatRatio(r.x + r.width, 4, 100)).append(' ');
            buffer.append(this.formatRatio(r.y + r.height, 4, 100)).append(" l\n");
            buffer.append("S\n");
        }
        return buffer.toString();
    }

    @Override
    public final boolean isDrawable() {
        return true;
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }


}
