/*
 * Builds a markup annotation that paints rounded highlight bands over a set of quad rectangles. It
 * produces them in three forms: page bounds derived from the quads, Android Path shapes for
 * on-screen drawing, and PDF content plus form XObjects for saving. The rotations vector is read
 * by the same index as the quad or ink-path lists, so it must hold at least as many entries
 * whenever it is non-null. getPageBounds caches its union through setBounds, and toPageRect relies
 * on that cached value to recognise the whole-annotation rectangle.
 */
package com.nordabex.android.reader.annotation;

import android.graphics.Path;

import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.render.PathShape;
import com.nordabex.android.reader.render.Rect2;
import com.nordabex.android.reader.render.Shape;

import java.util.Vector;

/**
 * 高亮标注
 */
final class HighlightAnnotation extends MarkupAnnotation {
    /**
     * Paints the RRForm XObject under graphics state R0; both names must match the resource
     * dictionary that renderThumb writes for part 0.
     */
    private static String appearanceStream;

    /**
     * Draws the XObject registered as /Form in the part 1 resources, which renderThumb points at
     * the appearance stream reference.
     */
    private static String formStream = "/Form Do\n";

    static {
        appearanceStream = "/R0 gs\n/RRForm Do\n";
    }

    protected HighlightAnnotation(int page, String contents, Vector<?> quadBounds, Vector<Integer> quadRotations, int borderRadius, int color, String title, int opacity, float lineWidth, AnnotationCache cache) {
        super(page, contents, quadBounds, quadRotations, borderRadius, color, title, opacity, 0.0F, cache);
    }

    /**
     * Emits one serialized PDF object selected by the page argument. If the appearance already has
     * a form, the bytes come from buildFormStream. Otherwise nothing is emitted unless bit 1 of
     * flags is set. Part 0 is the base XObject that draws RRForm with a Multiply blend, and part 1
     * is a transparency-group form wrapping the stream. Any other value yields an empty array.
     */
    @Override
    public final byte[] renderThumb(int page) throws Exception {
        byte[] bs;
        if (this.appearance.hasForm(page)) {
            bs = this.buildFormStream(this.getRect());
        } else if ((this.flags & 1) == 0) {
            bs = new byte[0];
        } else if (page == 0) {
            StringBuffer buffer1 = new StringBuffer();
            ObjectRef ref1 = this.appearance.getBaseRef();
            buffer1.append(ref1.getObjectNumber());
            buffer1.append(' ');
            buffer1.append(ref1.getGeneration());
            buffer1.append(" obj\n");
            buffer1.append("<<");
            buffer1.append("/Type/XObject");
            buffer1.append("/Subtype/Form");
            buffer1.append("/FormType 1");
            buffer1.append("/Matrix[1.0 0.0 0.0 1.0 0.0 0.0]");
            buffer1.append("/Resources");
            buffer1.append("<<");
            buffer1.append("/XObject");
            buffer1.append("<<");
            buffer1.append("/RRForm ");
            buffer1.append(this.appearance.getFormRef());
            buffer1.append(">>");
            buffer1.append("/ProcSet[/PDF]");
            buffer1.append("/ExtGState");
            buffer1.append("<<");
            buffer1.append("/R0");
            buffer1.append("<<");
            buffer1.append("/BM/Multiply");
            buffer1.append("/AIS false");
            buffer1.append("/Type/ExtGState");
            buffer1.append(">>");
            buffer1.append(">>");
            buffer1.append(">>");
            // Zeroes c and d before the BBox is written, so the box keeps only the b and a extents
            // of getRect.
            Rect2 bounds1 = this.getRect();
            bounds1.c = 0;
            bounds1.d = 0;
            appendRect(buffer1, "/BBox", bounds1);
            buffer1.append("/Length ");
            // The length counts the stream text minus its final newline, which acts as the
            // separator before endstream.
            buffer1.append((appearanceStream.length() - 1));
            buffer1.append(">>");
            buffer1.append("stream\n");
            buffer1.append(appearanceStream);
            buffer1.append("endstream\n");
            buffer1.append("endobj\n");
            bs = buffer1.toString().getBytes();
        } else if (page == 1) {
            StringBuffer buffer2 = new StringBuffer();
            ObjectRef ref2 = this.appearance.getFormRef();
            buffer2.append(ref2.getObjectNumber());
            buffer2.append(' ');
            buffer2.append(ref2.getGeneration());
            buffer2.append(" obj\n");
            buffer2.append("<<");
            buffer2.append("/Type/XObject");
            buffer2.append("/Subtype/Form");
            buffer2.append("/FormType 1");
            buffer2.append("/Matrix[1.0 0.0 0.0 1.0 0.0 0.0]");
            buffer2.append("/Group");
            buffer2.append("<<");
            buffer2.append("/S/Transparency");
            buffer2.append(">>");
            buffer2.append("/Resources");
            buffer2.append("<<");
            buffer2.append("/XObject");
            buffer2.append("<<");
            buffer2.append("/Form ");
            buffer2.append(this.appearance.getStreamRef());
            buffer2.append(">>");
            buffer2.append("/ProcSet[/PDF]");
            buffer2.append(">>");
            // Same BBox handling as part 0, so both forms share one box.
            Rect2 bounds2 = this.getRect();
            bounds2.c = 0;
            bounds2.d = 0;
            appendRect(buffer2, "/BBox", bounds2);
            buffer2.append("/Length ");
            buffer2.append((formStream.length() - 1));
            buffer2.append(">>");
            buffer2.append("stream\n");
            buffer2.append(formStream);
            buffer2.append("endstream\n");
            buffer2.append("endobj\n");
            bs = buffer2.toString().getBytes();
        } else {
            bs = new byte[0];
        }
        return bs;
    }

    /**
     * Annotations loaded from a parsed dictionary get subtype 2 here, after the superclass
     * constructor has run.
     */
    protected HighlightAnnotation(int page, PdfDictionary d, ObjectRef ref, int w, int h, AnnotationCache cache) throws Exception {
        super(page, d, ref, w, h, cache);
        this.subtype = 2;
    }

    @Override
    protected final int mapSubtype(int subtype) {
        return 9;
    }

    /**
     * Computes the bounds lazily on the first call, as the union of all quads, and stores the
     * result so later calls go straight to the superclass. If the owning document lacks this page
     * number, an empty Rect2 is returned and nothing is cached.
     */
    @Override
    public final Rect2 getPageBounds() {
        int maxX = Integer.MIN_VALUE;
        int maxY = Integer.MIN_VALUE;
        if (!this.hasBounds()) {
            if (!this.page.getDocument().hasPage(this.pageNumber)) {
                return new Rect2();
            }
            int index = 0;
            Vector<Rect2> v1 = this.getQuadBounds();
            int count = v1.size();
            int x1_min = Integer.MAX_VALUE;
            int y1_min = Integer.MAX_VALUE;
            for (index = 0; index < count; index++) {
                Rect2 r2 = v1.elementAt(index);
                if (x1_min > r2.c) {
                    x1_min = r2.c;
                }
                if (y1_min > r2.d) {
                    y1_min = r2.d;
                }
                if (maxX < (r2.c + r2.b)) {
                    maxX = (r2.c + r2.b);
                }
                if (maxY < (r2.d + r2.a)) {
                    maxY = (r2.d + r2.a);
                }
            }
            // Example: quads (c=10,d=20,b=30,a=5) and (c=15,d=26,b=10,a=5) give min c 10, min d
            // 20, max c+b 40 and max d+a 31. That yields Rect2(10,20,31,12).
            maxX = ((maxX - x1_min) + 1);
            maxY = ((maxY - y1_min) + 1);
            this.setBounds(this.toUserRect(new Rect2(x1_min, y1_min, maxX, maxY)));
        }
        return super.getPageBounds();
    }

    /**
     * Only a rectangle equal in all four fields to the page bounds is widened, so it also covers
     * the curved ends drawn by createShapes. Any other rectangle passes through unchanged.
     */
    @Override
    protected final Rect2 toPageRect(Rect2 r) {
        int maxA = Integer.MIN_VALUE;
        int maxB = Integer.MIN_VALUE;
        int a = 0;
        int b = 0;
        Rect2 bounds = this.getPageBounds();
        boolean match = bounds.c == r.c && bounds.b == r.b && bounds.d == r.d && bounds.a == r.a;
        if (match) {
            Vector<Rect2> v = this.getInkPaths();
            int count = v.size();
            int index = 0;
            int flag = 0;
            for (index = 0; index < count; index++) {
                Rect2 r2 = v.elementAt(index);
                int rotate = 0;
                if (this.rotations != null) {
                    rotate = this.rotations.elementAt(index).intValue();
                }
                // Rotation 1 entries contribute their b to the vertical margin, and all others
                // contribute their a to the horizontal margin. The flag bits record which kinds
                // occurred, so an absent kind adds no margin.
                if (rotate == 1) {
                    b = r2.b;
                    flag |= 2;
                } else {
                    a = r2.a;
                    flag |= 1;
                }
                maxB = Math.max(maxB, b);
                maxA = Math.max(maxA, a);
            }
            int n = 0;
            if ((flag & 1) != 0) {
                n = maxA / 4;
            }
            int m = 0;
            if ((flag & 2) != 0) {
                m = maxB / 4;
            }
            // Example: unrotated entries with a of 8 and 12 give n=3 and m=0. c then drops by 3
            // and b grows by 6.
            r = new Rect2(r.c - n, r.d - m, r.b + (n << 1), r.a + (m << 1));
            return super.toPageRect(r);
        }
        return super.toPageRect(r);
    }

    /**
     * Builds one closed path for a single quad, plus whatever placeholderShape.fillShapes appends
     * to the same vector. The curve depth is a quarter of the quad's a, or of its b when rotated.
     * For example, a=20 gives m=n=5.
     */
    @Override
    public final Vector<Shape> createShapes(Rect2 bounds, int index, boolean skipRot) {
        Vector<Shape> v = new Vector<Shape>();
        float x2 = (float) (bounds.c + bounds.b - 1);
        float y2 = (float) (bounds.d + bounds.a - 1);
        Path path = new Path();
        int isRot = 0;
        if (!skipRot && this.rotations != null) {
            isRot = this.rotations.elementAt(index).intValue();
        }
        float x1 = (float) bounds.c;
        float y1 = (float) bounds.d;
        Rect2 bbox = null;
        int m = 0;
        int n = 0;
        // The rotated form keeps straight sides at x1 and x2 and bows the d edges outward by n.
        // The unrotated form keeps straight edges at y1 and y2 and bows past x2 and x1 by m.
        if (isRot != 0 && !skipRot) {
            m = bounds.b / 4;
            n = bounds.b / 4;
            // The box is expanded by m and n on each side so that it encloses the bulging curves.
            bbox = this.scaledRect(bounds.c - m, bounds.d - n, bounds.c + bounds.b + (m << 1), bounds.d + bounds.a + (n << 1), 0.5f);
            path.moveTo(x1, y1);
            path.cubicTo(((float) m) + x1, y1 - ((float) n), x2 - ((float) m), y1 - ((float) n), x2, y1);
            path.lineTo(x2, y2);
            path.cubicTo(x2 - ((float) m), y2 + ((float) n), ((float) m) + x1, y2 + ((float) n), x1, y2);
            path.lineTo(x1, y1);
        } else {
            n = bounds.a / 4;
            m = bounds.a / 4;
            bbox = this.scaledRect(bounds.c - m, bounds.d - n, bounds.c + bounds.b + (m << 1), bounds.d + bounds.a + (n << 1), 0.5f);
            path.moveTo(x1, y1);
            path.lineTo(x2, y1);
            path.cubicTo(((float) m) + x2, ((float) n) + y1, ((float) m) + x2, y2 - ((float) n), x2, y2);
            path.lineTo(x1, y2);
            path.cubicTo(x1 - ((float) m), y2 - ((float) n), x1 - ((float) m), ((float) n) + y1, x1, y1);
        }
        path.close();
        PathShape shape = new PathShape(bbox, this.color.getColorObject(), 1.0F, path, 1, 8, null, null, null);
        // Blend mode 1 applies at full opacity. Any other opacity switches to mode 0 with alpha
        // equal to the percentage divided by 100.
        shape.setBlendMode(1);
        if (this.opacityPercent != 100) {
            shape.setAlpha(((double) this.opacityPercent) / 100);
            shape.setBlendMode(0);
        }
        v.addElement(shape);
        PdfAnnotation2.placeholderShape.fillShapes(v, bbox);
        return v;
    }

    /**
     * The cached appearance is reset before the superclass processes the dirty mark, so later
     * rendering does not reuse the old appearance.
     */
    @Override
    public final void markDirty(boolean force) {
        this.appearance.reset();
        super.markDirty(force);
    }

    @Override
    protected final int mapSubtype2(int v) {
        return 2;
    }

    @Override
    protected final String getSubtypeName() {
        return "Highlight";
    }

    /**
     * Writes the PDF fill operators for every quad. It sets an optional fill colour and a line
     * width, then emits one closed m/c/l/c path per quad, each followed by f.
     */
    @Override
    protected final String buildContent() {
        StringBuffer builder = new StringBuffer();
        Vector<Rect2> v = this.getQuadBounds();
        int count = v.size();
        int index = 0;
        if (this.color.isSet()) {
            builder.append(this.color.toString());
            builder.append(" rg\n");
        }
        builder.append("0.9568");
        builder.append(" w\n");
        for (index = 0; index < count; index++) {
            Rect2 r2 = v.elementAt(index);
            int rotate = 0;
            if (this.rotations != null) {
                rotate = this.rotations.elementAt(index).intValue();
            }
            // The raw rotation is reduced to a quarter index. Quarters 2 and 3 take the curve
            // depth from b, and quarters 0 and 1 take it from a.
            rotate = getRotationQuarter(rotate);
            int x1 = r2.c;
            int y1 = r2.d;
            int x2 = r2.c + r2.b;
            int y2 = r2.d + r2.a;
            int n = 0;
            if (rotate == 2 || rotate == 3) {
                n = r2.b / 4;
            } else {
                n = r2.a / 4;
            }
            String lx1 = formatRatio(x1, 4, 100);
            String ly1 = formatRatio(y1, 4, 100);
            String lx2 = formatRatio(x2, 4, 100);
            String ly2 = formatRatio(y2, 4, 100);
            // For quarters 0 and 1, the left curve goes up from (x1,y1) with control points pulled
            // n units left. The right curve comes back down with control points pushed n units
            // right. For example, a=12 gives n=3, so the controls sit at x1-3 and x2+3.
            if (rotate == 0 || rotate == 1) {
                builder.append(lx1).append(' ');
                builder.append(ly1).append(" m\n");
                builder.append(formatRatio(x1 - n, 4, 100)).append(' ');
                builder.append(formatRatio(y1 + n, 4, 100)).append(' ');
                builder.append(formatRatio(x1 - n, 4, 100)).append(' ');
                builder.append(formatRatio(y2 - n, 4, 100)).append(' ');
                builder.append(lx1).append(' ');
                builder.append(ly2).append(" c\n");
                builder.append(lx2).append(' ');
                builder.append(ly2).append(" l\n");
                builder.append(formatRatio(x2 + n, 4, 100)).append(' ');
                builder.append(formatRatio(y2 - n, 4, 100)).append(' ');
                builder.append(formatRatio(x2 + n, 4, 100)).append(' ');
                builder.append(formatRatio(y1 + n, 4, 100)).append(' ');
                builder.append(lx2).append(' ');
                builder.append(ly1).append(" c\n");
            } else {
                builder.append(lx2).append(' ');
                builder.append(ly1).append(" m\n");
                builder.append(formatRatio(x2 - n, 4, 100)).append(' ');
                builder.append(formatRatio(y1 - n, 4, 100)).append(' ');
                builder.append(formatRatio(x1 + n, 4, 100)).append(' ');
                builder.append(formatRatio(y1 - n, 4, 100)).append(' ');
                builder.append(lx1).append(' ');
                builder.append(ly1).append(" c\n");
                builder.append(lx1).append(' ');
                builder.append(ly2).append(" l\n");
                builder.append(formatRatio(x1 + n, 4, 100)).append(' ');
                builder.append(formatRatio(y2 + n, 4, 100)).append(' ');
                builder.append(formatRatio(x2 - n, 4, 100)).append(' ');
                builder.append(formatRatio(y2 + n, 4, 100)).append(' ');
                builder.append(lx2).append(' ');
                builder.append(ly2).append(" c\n");
            }
            builder.append("f\n");
        }
        return builder.toString();
    }
}
