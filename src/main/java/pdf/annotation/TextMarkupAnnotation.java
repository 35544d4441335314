/*
 * Models underline, squiggly and strike-out annotations, holding the marked areas in two forms:
 * quadRects in user space, stored as hundredths, and rects in device space, each filled lazily
 * from the other through the page transform. Loading from a dictionary fills quadRects from
 * /QuadPoints, while the second constructor fills rects and per-quad rotation flags. Screen
 * drawing and hit testing use the device rects. Saving writes /QuadPoints and an appearance stream
 * from the user-space rects. rotationCode combines each flag with pageOrder to decide which edge
 * of a quad the line follows.
 */
package pdf.annotation;

import android.graphics.Path;

import app.text.CMapId;
import app.text.PdfArray;
import app.text.PdfDictionary;
import app.text2.Rect2;
import app.text2.MaskedPath;
import app.text2.VectorNode;

import java.io.DataOutputStream;
import java.util.Vector;

// Underline (10), squiggly (11) and strike-out (12) markup annotations.
public class TextMarkupAnnotation extends MarkupAnnotation {
    /**
     * Offset of the strike-out line as a percent of the text extent, used by computeMarkupRect and
     * buildPaths.
     */
    public static final int  STRIKEOUT_HEIGHT_PERCENT = 43;

    /**
     * Codes returned by rotationCode: 0 and 1 draw a line along x (at the low and high y edge), 2
     * and 3 a line along y (at the high and low x edge).
     */
    protected static final int ROT_0 = 0, ROT_3 = 3, ROT_2 = 2, ROT_1 = 1;

    /**
     * Offset of the underline and squiggly line, used in the same two places.
     */
    public static final int UNDERLINE_HEIGHT_PERCENT = 13;

    /**
     * quadRects holds user-space rects in hundredths, rects holds device rects, and both share one
     * index per quad. Either may be null until getQuadRects or getPoints fills it.
     */
    public Vector<Rect2> quadRects, rects;

    /**
     * One flag per quad, aligned by index with both vectors. When null, the writers use flag 0 and
     * buildPaths ignores rotation.
     */
    public Vector<Integer> quadRotations;

    /**
     * Loads a saved annotation: this constructor sets only quadRects, so rects comes later from
     * getPoints and quadRotations stays null. A /QuadPoints length that is not a multiple of 8
     * throws.
     */
    protected TextMarkupAnnotation(int subtype, PdfDictionary dict, CMapId ref,
                                   int pageOrder, int pageNum, AnnotationContext holder)
            throws Exception {
        super(subtype, dict, ref, pageOrder, pageNum, holder);
        quadRects = parseQuadPoints(dict);
    }

    /**
     * Creates an annotation from device rects, storing normalized copies in rects; quadRects is
     * filled later by getQuadRects. The unchecked cast requires every element of deviceRects to be
     * a Rect2.
     */
    @SuppressWarnings("unchecked")
    protected TextMarkupAnnotation(int type, String subject, Vector<?> deviceRects, Vector<Integer> rotations,
                                   int pageOrder, int pageNum, String author, int color, float borderWidth, AnnotationContext holder) {
        super(type, subject, deviceRects, pageOrder, pageNum, author, color, borderWidth, holder);
        rects = copyRects((Vector<Rect2>) deviceRects);
        quadRotations = rotations;
    }

    /**
     * Turns a user-space quad into the segment its line follows, returned as a start point with
     * the end as width and height deltas. The segment lies on one edge of the quad and moves
     * across the text by 43% (strike-out) or 13% of the quad's extent. An underline with ROT_0 on
     * (0,0,1000,200) has extent 200 and shift 26, giving (0,26) to (1000,26).
     */
    private Rect2 computeMarkupRect(Rect2 rect, int rotationFlag) {
        int shiftY = 0;
        int rot = rotationCode(rotationFlag);
        int endY;
        int extent;
        int startX;
        int endX;
        int startY;
        if (rot == ROT_0) {
            startX = rect.x;
            endX = startX + rect.width;
            endY = rect.y;
            extent = rect.height;
            startY = endY;
        } else if (rot == ROT_1) {
            startX = rect.x;
            endX = startX + rect.width;
            endY = rect.y + rect.height;
            extent = -rect.height;
            startY = endY;
        } else if (rot == ROT_2) {
            endX = rect.x + rect.width;
            startY = rect.y;
            endY = rect.height + startY;
            extent = -rect.width;
            startX = endX;
        } else if (rot == ROT_3) {
            endX = rect.x;
            startY = rect.y;
            endY = rect.height + startY;
            extent = rect.width;
            startX = endX;
        } else {
            endY = 0;
            startY = 0;
            endX = 0;
            startX = 0;
            extent = 0;
        }
        int shiftX;
        // Integer division truncates toward zero, so a negative extent of -200 gives a shift of
        // -26, moving the line down from the top edge.
        if (subtype == SUBTYPE_STRIKEOUT)
            shiftX = extent * STRIKEOUT_HEIGHT_PERCENT / 100;
        else
            shiftX = extent * UNDERLINE_HEIGHT_PERCENT / 100;
        // vertical text moves the line along x, horizontal text along y
        if (rot != ROT_2 && rot != ROT_3) {
            // For ROT_0 and ROT_1 the shift moves the line along y.
            shiftY = shiftX;
            shiftX = 0;
        }
        return new Rect2(shiftX + startX, shiftY + startY, endX - startX, endY - startY);
    }

    @Override
	protected Rect2 firstRect(Vector<?> rects, float borderWidth) {
        // Returns the union of all normalized rects; borderWidth is not read.
        int count = rects.size();
        int right = 0x80000000;
        int top = 0x7fffffff;
        int left = 0x7fffffff;
        int bottom = 0x80000000;
        for (int index = 0; index < count; index++) {
            // Each rect is passed through normalizeRect before it widens the union.
            Rect2 rect = (Rect2) rects.elementAt(index);
            rect = normalizeRect(rect);
            left = Math.min(left, rect.x);
            top = Math.min(top, rect.y);
            right = Math.max(right, rect.x + rect.width);
            bottom = Math.max(bottom, rect.y + rect.height);
        }
        return new Rect2(left, top, right - left, bottom - top);
    }

    /**
     * Flag 1 at a given pageOrder gives the same code as flag 0 at pageOrder plus 90 (mod 360):
     * flag 0 with 0 and flag 1 with 270 both give ROT_0. Any other flag or pageOrder value also
     * gives ROT_0.
     */
    protected int rotationCode(int flag) {
        int rot = 0;
        if ((flag == 0 && pageOrder == 0)
                || (flag == 1 && pageOrder == 270))
            rot = ROT_0;
        else if ((flag == 0 && pageOrder == 180)
                || (flag == 1 && pageOrder == 90))
            rot = ROT_1;
        else if ((flag == 0 && pageOrder == 90)
                || (flag == 1 && pageOrder == 0))
            rot = ROT_2;
        else if ((flag == 0 && pageOrder == 270)
                || (flag == 1 && pageOrder == 180))
            rot = ROT_3;
        return rot;
    }

    /**
     * Type 3 maps to subtype 10 (underline), type 4 to 12 (strike-out), and any other type to 0.
     * getType maps the subtypes back, and squiggly (11) also gives 3.
     */
    @Override
    protected int defaultSubtype(int type) {
        return (type == 3) ? 10 : (type == 4) ? 12 : 0;
    }

    /**
     * Reads /QuadPoints as groups of eight numbers (four x,y corners) and keeps each group's
     * axis-aligned bounding box, with coordinates multiplied by 100 and truncated to int. A
     * missing or non-array entry gives an empty vector.
     */
    protected Vector<Rect2> parseQuadPoints(PdfDictionary pdfdictionary) throws Exception {
        Vector<Rect2> vector = new Vector<Rect2>();
        Object value = pdfdictionary.lookup("/QuadPoints");
        if (!(value instanceof PdfArray))
            return vector;
        // Checking the length first guarantees that each group of eight reads stay in range.
        if (((PdfArray) value).getLength() % 8 != 0)
            throw new Exception("Bad quadpoints for annotation");
        PdfArray pdfarray = (PdfArray) value;
        int length = pdfarray.getLength();
        for (int j = 0; j < length;) {
            int corner = 0;
            int minX = 0x7fffffff;
            int maxX = 0x80000000;
            int minY = 0x7fffffff;
            int maxY = 0x80000000;
            // a non-numeric entry keeps the previous coordinate of this quad
            int px = 0, py = 0;
            while (corner < 4) {
                Object item = pdfarray.get(j++);
                if (item instanceof Number)
                    px = (int) (((Number)item).doubleValue() * 100D);
                item = pdfarray.get(j++);
                if (item instanceof Number)
                    py = (int) (((Number)item).doubleValue() * 100D);
                if (px < minX)
                    minX = px;
                if (px > maxX)
                    maxX = px;
                if (py < minY)
                    minY = py;
                if (py > maxY)
                    maxY = py;
                corner++;
            }
            // Only the bounds are kept, not the corner order: corners (10,20) (30,20) (10,5)
            // (30,5) give Rect2(1000,500,2000,1500).
            vector.addElement(new Rect2(minX, minY, maxX - minX, maxY - minY));
        }
        return vector;
    }

    /**
     * rect is in device space, and index indexes quadRotations. A true preview, or no rotations,
     * forces a horizontal line.
     */
    @Override
    public Vector<VectorNode> buildPaths(Rect2 rect, int index, boolean preview) {
        Vector<VectorNode> vector = new Vector<VectorNode>();
        boolean ignoreRotation = preview || ((quadRotations == null));
        float left = rect.x;
        float top = rect.y;
        // right and bottom are the last pixel coordinates inside rect.
        float right = (rect.x + rect.width) - 1;
        float bottom = (rect.y + rect.height) - 1;
        Path path = new Path();
        int rotation = ignoreRotation ? 0 : quadRotations.elementAt(index);
        // Passes half of DEFAULT_LINE_WIDTH as the margin for the drawing bounds.
        Rect2 bounds = makeRect(rect.x, rect.y, rect.x + rect.width,
                               rect.y + rect.height, (4.1666665F / 2F));
        int percent = UNDERLINE_HEIGHT_PERCENT;
        if (subtype == SUBTYPE_STRIKEOUT)
            percent = STRIKEOUT_HEIGHT_PERCENT;
        // A horizontal line sits above the bottom edge by percent of the height: an underline on a
        // 40-pixel-high rect has offset 40*13/100=5. Any nonzero rotation instead draws a vertical
        // line left of the right edge by percent of the width.
        if ((ignoreRotation) || (rotation == 0)) {
            int offset = rect.height * percent / 100;
            path.moveTo(left, bottom - offset);
            path.lineTo(right, bottom - offset);
        } else {
            int d = rect.width * percent / 100;
            path.moveTo(right - d, top);
            path.lineTo(right - d, bottom);
        }
        path.close();
        MaskedPath maskedpath = new MaskedPath(bounds, color.intValue(),
                                               PdfFormatter.DEFAULT_LINE_WIDTH, path, 2, 1, null, null,
                                               null);
        // Below full opacity the path gets fill alpha opacity/100, so 50 gives 0.5, along with
        // blend mode 0.
        if (opacity != 100) {
            maskedpath.setFillAlpha(opacity / 100D);
            maskedpath.setBlendMode(0);
        }
        vector.addElement(maskedpath);
        Annotation.DebugBox.addBox(vector, bounds);
        return vector;
    }

    @Override
    public boolean hitTest(int x, int y, boolean userSpace) {
        // A true userSpace tests user-space quads, otherwise device rects. x and y must be in the
        // same space.
        Vector<Rect2> v = userSpace ? getQuadPoints() : getPoints();
        for (Rect2 pdfrect: v)
            if (pdfrect.contains(x, y))
                return true;
        return false;
    }

    /**
     * Returns the normalizeRect result for each source rect, in the same order, in a new vector.
     */
    protected Vector<Rect2> copyRects(Vector<Rect2> source) {
        int count = source.size();
        Vector<Rect2> copies = new Vector<Rect2>(count);
        for (int index = 0; index < count; index++) {
            Rect2 pdfrect = source.elementAt(index);
            Rect2 normalized = normalizeRect(pdfrect);
            copies.addElement(normalized);
        }
        return copies;
    }

    /**
     * The superclass writes its entries first, then /QuadPoints is added after them.
     */
    @Override
	protected void writeBody(DataOutputStream dataoutputstream) throws Exception {
        super.writeBody(dataoutputstream);
        writeQuadPoints(dataoutputstream);
    }

    /**
     * Builds the appearance content: the stroke colour, the line width, the /R0 graphics state
     * when not fully opaque, then one moveto, lineto and stroke for each quad from
     * computeMarkupRect.
     */
    @Override
	protected String getStreamContent() {
        StringBuffer stringbuffer = new StringBuffer();
        Vector<Rect2> v = getQuadRects();
        int count = v.size();
        // An invalid colour writes no RG, so the stroke uses the current graphics-state colour.
        if (color.isValid())
            stringbuffer.append(color.toString()).append(" RG\n");
        stringbuffer.append(borderWidth).append(" w\n");
        if (opacity != 100)
            stringbuffer.append("/R0 gs\n");
        for (int index = 0; index < count; index++) {
            Rect2 rect = v.elementAt(index);
            // Each coordinate is in hundredths and goes to formatRatio with 4 decimals and 100.
            rect = computeMarkupRect(rect,
                    quadRotations == null ? 0
                            : quadRotations.elementAt(index));
            stringbuffer.append(formatRatio(rect.x, 4, 100)).append(' ')
                    .append(formatRatio(rect.y, 4, 100)).append(" m\n")
                    .append(formatRatio(rect.x + rect.width, 4, 100)).append(' ')
                    .append(formatRatio(rect.y + rect.height, 4, 100)).append(" l\n")
                    .append("S\n");
        }
        return stringbuffer.toString();
    }

    @Override
	public boolean isFilled() {
        return true;
    }

    @Override
	public boolean isTransparent() {
        return true;
    }

    /**
     * Uses the stored rect if there is one; otherwise the device bounds are converted to user
     * space.
     */
    @Override
	public Rect2 getRect() {
        return (rect != null) ? rect : toUserSpace(getBounds());
    }

    @Override
	protected String getSubtypeName() {
        return (subtype == SUBTYPE_UNDERLINE) ? "Underline" : (subtype == SUBTYPE_SQUIGGLY) ? "Squiggly" : (subtype == SUBTYPE_STRIKEOUT) ? "StrikeOut" : super.getSubtypeName();
    }

    @Override
    protected int getType(int i) {
        return (subtype == SUBTYPE_UNDERLINE || subtype == SUBTYPE_SQUIGGLY) ? 3 : (subtype == SUBTYPE_STRIKEOUT) ? 4 : 0;
    }

    /**
     * Writes each quad as eight numbers inside brackets (91 is '[', 93 is ']', 32 is a space),
     * starting with (x1,y2) and ending with (x2,y1).
     */
    protected void writeQuadPoints(DataOutputStream dataoutputstream) throws Exception {
        Vector<Rect2> v = getQuadRects();
        if (v == null)
            return;
        dataoutputstream.writeBytes("/QuadPoints");
        dataoutputstream.write(91);
        int count = v.size();
        for (int index = 0; index < count; index++) {
            Rect2 rect = v.elementAt(index);
            int x1 = rect.x;
            int y2 = rect.y + rect.height;
            int x2 = rect.x + rect.width;
            int y1 = rect.y;
            int rot = rotationCode((quadRotations == null) ? 0 : quadRotations.elementAt(index));
            if (index > 0)
                dataoutputstream.write(32);
            dataoutputstream.writeBytes(formatRatio(x1, 4, 100));
            dataoutputstream.write(32);
            dataoutputstream.writeBytes(formatRatio(y2, 4, 100));
            dataoutputstream.write(32);
            // Vertical quads list the corners (x1,y2), (x1,y1), (x2,y2), (x2,y1). Horizontal ones
            // list (x1,y2), (x2,y2), (x1,y1), (x2,y1).
            if ((rot == 2) || (rot == 3)) {
                dataoutputstream.writeBytes(formatRatio(x1, 4, 100));
                dataoutputstream.write(32);
                dataoutputstream.writeBytes(formatRatio(y1, 4, 100));
                dataoutputstream.write(32);
                dataoutputstream.writeBytes(formatRatio(x2, 4, 100));
                dataoutputstream.write(32);
                dataoutputstream.writeBytes(formatRatio(y2, 4, 100));
            } else {
                dataoutputstream.writeBytes(formatRatio(x2, 4, 100));
                dataoutputstream.write(32);
                dataoutputstream.writeBytes(formatRatio(y2, 4, 100));
                dataoutputstream.write(32);
                dataoutputstream.writeBytes(formatRatio(x1, 4, 100));
                dataoutputstream.write(32);
                dataoutputstream.writeBytes(formatRatio(y1, 4, 100));
            }
            dataoutputstream.write(32);
            dataoutputstream.writeBytes(formatRatio(x2, 4, 100));
            dataoutputstream.write(32);
            dataoutputstream.writeBytes(formatRatio(y1, 4, 100));
        }
        dataoutputstream.write(93);
    }

    /**
     * Converts quadRects to device rects on the first call and caches them in rects.
     */
    @Override
    public Vector<Rect2> getPoints() {
        if (rects == null) {
            // With no page transform yet, an empty vector is returned without caching, so a later
            // call tries again.
            if (!pageHolder.getPdfRender().hasPageTransform(pageNum))
                return new Vector<Rect2>();
            Vector<Rect2> v = getQuadRects();
            int count = v.size();
            rects = new Vector<Rect2>(count);
            for (int index = 0; index < count; index++) {
                Rect2 pdfrect = v.elementAt(index);
                pdfrect = toDeviceRect(pdfrect);
                rects.addElement(pdfrect);
            }
        }
        return rects;
    }

    /**
     * When AnnotationContext.isEnabled(), returns the appearance stream built from getRect();
     * otherwise returns zero bytes. The int argument is not read.
     */
    @Override
    public byte[] renderPage(int i) throws Exception {
        byte data[] = null;
        if (AnnotationContext.isEnabled())
            data = buildAppearanceStream(getRect());
        else
            data = new byte[0];
        return data;
    }

    /**
     * Converts rects to user space on the first call and caches the result. Unlike getPoints, it
     * caches even when rects is null or the page has no transform, and later calls then get that
     * empty vector.
     */
    public Vector<Rect2> getQuadRects() {
        if (quadRects == null) {
            quadRects = new Vector<Rect2>();
            if ((rects != null) && pageHolder.getPdfRender().hasPageTransform(pageNum)) {
                int count = rects.size();
                for (int index = 0; index < count; index++) {
                    Rect2 pdfrect = rects.elementAt(index);
                    pdfrect = super.toUserSpace(pdfrect);
                    quadRects.addElement(pdfrect);
                }
            }
        }
        return quadRects;
    }
}
