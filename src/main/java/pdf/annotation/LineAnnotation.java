package pdf.annotation;

import android.graphics.Path;
import android.graphics.RectF;

import app.text.CMapId;
import app.text.PdfArray;
import app.text.PdfDictionary;
import app.text.PdfRenderer;
import app.text2.MaskedPath;
import app.text2.Point2;
import app.text2.Rect2;
import app.text2.VectorNode;

import java.io.DataOutputStream;
import java.util.Vector;

/**
 * Annotation for a line/arrow
 *
 */
class LineAnnotation extends ShapeAnnotation {
    
    // line ending styles
    final static protected int LINE_END_NONE = 0, LINE_END_OPEN = 1, LINE_END_CLOSED = 2;
    
    // indices of the line points
    private static final int POINT_START = 1, POINT_END = 2;
    
    // current point for line
    private Point2 startPoint, endPoint;
    
    // active bounds of the object
    private Rect2 bounds;
    
    // ending points
    protected int[] lineEndings;
    
    /* ============================================================
     * Constructors
     */
    
    /**
     * Link up to a PDF dictionary
     */
    protected LineAnnotation(int ref, PdfDictionary dict, CMapId fontStore, int pageNum, int rotation, AnnotationContext cache) 
    throws Exception
    {
        super(ref, dict, fontStore, pageNum, rotation, cache);
        
        // set line specifics
        readFields(dict);
        
        // read the line ending styles
        lineEndings = parseLineEndings(dict);
    }
    
    /**
     * Create a new container with the given options
     */
    protected LineAnnotation(int ref, String author, Vector<?> pts, 
        int red, int green, String txt, int pageNum, float borderWidth, 
        AnnotationContext cache) 
    {
        super(ref, author, pts, red, green, txt, pageNum, 0, borderWidth, cache);
        
        // if this is a line, be sure we're set to use arrows
        if (type == 11) {
            // Type 11 is the arrow line: a plain start and an open head at the end. setLineEndings
            // also sets intent to 5.
            setLineEndings(LINE_END_NONE, LINE_END_OPEN);
        }
    }
    
    /* ============================================================
     * Utilities
     */
    
    /**
     * Fetch the starting or ending point
     * 
     * @param which the point to access
     */
    private Point2 getPoint(int which) {
        // Screen points are computed from the /L bounds on first use and cached. Without a page
        // transform a fresh (0,0) is returned and nothing is cached, so the next call tries again.
        // Only startPoint is tested because both points are set together everywhere.
        if (startPoint == null) {
            // compute the screen points from the line bounds
            if (!pageHolder.getPdfRender().hasPageTransform(pageNum)) return new Point2(0,0);
            PdfRenderer m = pageHolder.getPdfRender();
            Point2 scPt = m.toScreenPointScaled(bounds.x, bounds.y, pageNum);
            Point2 ecPt = m.toScreenPointScaled(
                bounds.x + bounds.width, bounds.y + bounds.height, pageNum
            );
            
            // create points
            setPoint(POINT_START, scPt.x, scPt.y);
            setPoint(POINT_END, ecPt.x, ecPt.y);
        }
        // Any value other than POINT_START yields the end point.
        return (which == POINT_START) ? startPoint : endPoint;
    }
    
    /**
     * Set the active point for the object
     * 
     * @param which the numbered point to set
     * @param px the x bounds of the point
     * @param py the y bounds of the point
     */
    private Point2 setPoint(int which, int px, int py) {
        Point2 ret;
        if (which == POINT_START) {
            // An existing point is updated in place, so a caller holding the returned Point2 sees
            // later changes.
            if (startPoint == null) {
                startPoint = new Point2(px, py);
            } else {
                startPoint.x = px;
                startPoint.y = py;
            }
            ret = startPoint;
        } else {
            if (endPoint == null) {
                endPoint = new Point2(px, py);
            } else {
                endPoint.x = px;
                endPoint.y = py;
            }
            ret = endPoint;
        }
        return ret;
    }
    
    /**
     * Fetch the covering rect for the points
     */
    private Rect2 boundsOf(float[] pts) {
        // Reads exactly three x/y pairs, as produced by arrowPoints, truncating each to int. Width
        // and height are inclusive: x values 2, 5 and 3 give x 2 and width 4.
        int x1, y1, x2, y2, px, py;
        px = py = x2 = y2 = Integer.MIN_VALUE;
        x1 = y1 = Integer.MAX_VALUE;
        for (int i=0; i < 6;) {
            px = (int) pts[i++];
            py = (int) pts[i++];
            x1 = Math.min(x1, px);
            y1 = Math.min(y1, py);
            x2 = Math.max(x2, px);
            y2 = Math.max(y2, py);
        }
        return new Rect2(x1, y1, x2 - x1 + 1, y2 - y1 + 1);
    }
    
    /**
     * Test if a line is within a given radius of a point
     * 
     * @param x1 x start of line
     * @param y1 y start of line
     * @param x2 x end of line
     * @param y2 y end of line
     * @param x  point x
     * @param y  point y
     * @param dist distancing
     * @return true if the line is within distancing of the point given
     */
    private boolean isNearLine(float x1, float y1, float x2, float y2, float x, float y, float dist) {
        // general line case
        float u = 0, dx = x2 - x1, dy = y2 - y1;
        // A zero-length line skips the projection and measures to the start point. Otherwise u
        // runs from 0 at the start to 1 at the end and the nearest point is clamped to the
        // segment.
        if (dx != 0 || dy != 0) {
            u = ((x - x1) * dx + (y - y1) * dy) / (dx * dx + dy * dy);
            if (u < 0) {
                // closer to endpoint 1
            } else if (u > 1) {
                // closer to endpoint 2
                x1 = x2;
                y1 = y2;
            } else {
                // within segment -> move down line
                x1 += u * dx;
                y1 += u * dy;
            }
        }
        // Squared distances avoid a square root; a point exactly dist away is not a hit. For the
        // line (0,0)-(10,0), point (5,3) projects to (5,0), and 9 < 16 with dist 4.
        return (x1 - x) * (x1 - x) + (y1 - y) * (y1 - y) < dist * dist;
    }
    
    /**
     * Fetch an array with the points of the arrow based on the line points
     * 
     * @param x   arrow point x  (px)
     * @param y   arrow point y  (px)
     * @param dx  x direction of the line
     * @param dy  y direction of the line
     * @param bw  border width
     * @param end true to create the arrow at the end point
     * @return array of points bounding the triangle
     */
    private float[] arrowPoints(float x, float y, float dx, float dy, float bw, boolean end) {
        // arrow head length and half width scale with the border width
        final float arrowLength = 7.7942f * bw;
        final float arrowWidth  = (9 * .5f)    * bw;
        float deltaX = arrowLength, deltaY = arrowWidth;
        // At the end point the wings go back toward the start and the tip steps back by bw, so
        // both heads point outward, away from the middle of the line.
        if (end) {
            deltaX = -deltaX;
            bw = -bw;
        }
        
        // span out the arrow
        float d = (float) Math.atan2(dy, dx);
        // Only the direction of dx, dy matters, so callers may pass a width and height or any
        // scaled offset; (0,0) points the head along +x.
        float sd = (float) Math.sin(d), cd = (float) Math.cos(d);
        // Returns wing, tip, wing. With bw 1, a start at (0,0) and direction (1,0): (7.79, 4.5),
        // (1, 0), (7.79, -4.5).
        return new float[] {
           cd * deltaX + -sd * deltaY + x,  sd * deltaX + cd * deltaY + y, 
           cd * bw + x,                     sd * bw + y, 
           cd * deltaX + -sd * -deltaY + x, deltaX * sd + -deltaY * cd + y,
        };        
    }
    
    /**
     * Fetch the physical line position
     * 
     * @param which the point to fetch
     */
    private Point2 computePoint(int which) {
        Point2 pt;
        // With a page transform the cached screen point is mapped back to the page; otherwise the
        // /L bounds are used directly.
        if (pageHolder.getPdfRender().hasPageTransform(pageNum)) {
            Point2 sp = getPoint(which);
            pt = pageHolder.getPdfRender().toPagePointScaled(sp.x, sp.y, pageNum);
        } else {
            // fetch pre-transform dimensions
            pt = (which == POINT_START) ? 
                    new Point2(bounds.x, bounds.y) :
                    new Point2(bounds.x + bounds.width, bounds.y + bounds.height);
        }
        return pt;
    }
    
    /* ============================================================
     * Annotation API
     */
    
    /**
     * Convert the input name to an intent value
     */
    @Override
    protected int intentFromName(String nm) {
        // Anything but /LineArrow, /LineDimension included, maps to the plain line intent 6.
        int ret = 6;
        if (nm.equals("/LineArrow")) {
            ret = 5;
        } else if (nm.equals("/LineDimension")) {
            // treated like a normal line
        }
        return ret;
    }
    
    /**
     * Set the line ending styles for the line
     * 
     * @param t start point ending
     * @param e end point ending
     */
    public void setLineEndings(int t, int e) {
        // Index 0 is the start ending, index 1 the end ending.
        if (lineEndings == null) lineEndings = new int[2];
        lineEndings[0] = t;
        lineEndings[1] = e;
        
        // if one of these is set, change the shape intent
        if (t != LINE_END_NONE || e != LINE_END_NONE) {
            // Only intent 5 makes writeBody and getStreamContent output the endings; clearing both
            // endings resets it to 0.
            intent = 5;
        } else {
            intent = 0;
        }
    }
    
    /**
     * Compute the initial bounds from the first rectangle of the points
     */
    @Override
    protected Rect2 firstRect(Vector<?> pts, float borderWidth) {
        // set initial points
        Rect2 start = (Rect2) pts.elementAt(0);
        // Only the first rectangle is used; its top-left corner becomes the start point and its
        // opposite corner the end, the same form getPoints hands back.
        Point2 sPt = setPoint(POINT_START, start.x, start.y);
        Point2 ePt = setPoint(POINT_END, start.x + start.width, start.y + start.height);
        
        // build start rectangle
        Rect2 ret = normalizeRect(start);
        if (type == 11) {
            float[] arr = arrowPoints(
                sPt.x, sPt.y, 
                ePt.x - sPt.x + 1, ePt.y - sPt.y + 1,
                4.1666665f * Math.max(this.borderWidth, 1),
                false
            );
            ret.union(boundsOf(arr));
        }
        
        // Margin in whole pixels: borderWidth 2 gives (int) 8.33 = 8, halved to 4, plus 5, so 9 on
        // every side.
        int margin = (int) (borderWidth * 4.1666665f) / 2 + 5;
        ret.x -= margin;
        ret.y -= margin;
        ret.width += 2 * margin;
        ret.height += 2 * margin;
        return ret;
    }
    
    /**
     * Fetch the line endings
     * 
     * @param dict PDF dictionary
     */
    protected int[] parseLineEndings(PdfDictionary dict) 
    throws Exception 
    {
        int[] ret = null;
        // A missing or non-array /LE leaves the result null.
        Object e = dict.lookup("/LE");
        if (e instanceof PdfArray) {
            PdfArray pa = (PdfArray) e;
            // Exactly two entries are required. A non-string entry throws, any name other than
            // /OpenArrow or /ClosedArrow counts as no ending, and any valid pair, even two /None
            // entries, sets intent 5.
            if (pa.getLength() == 2) {
                ret = new int[2];
                
                // check if either is set
                Object rs = pa.get(0);
                if (rs instanceof String) {
                    String s = (String) rs;
                    if (s.equals("/OpenArrow")) {
                        ret[0] = LINE_END_OPEN;
                    } else if(s.equals("/ClosedArrow")) {
                        ret[0] = LINE_END_CLOSED;
                    } else {
                        ret[0] = LINE_END_NONE;
                    }
                } else {
                    throw new Exception("Bad line ending for annotation");
                }
                
                rs = pa.get(1);
                if (rs instanceof String) {
                    String s = (String) rs;
                    if (s.equals("/OpenArrow")) {
                        ret[1] = LINE_END_OPEN;
                    } else if(s.equals("/ClosedArrow")) {
                        ret[1] = LINE_END_CLOSED;
                    } else {
                        ret[1] = LINE_END_NONE;
                    }
                } else {
                    throw new Exception("Bad line ending for annotation");
                }
                
                // mark as an arrow line
                intent = 5;
            } else {
                throw new Exception("Bad line ending array for annotation");
            }
        }
        
        return ret;
    }
    
    /**
     * Default subtype for lines
     */
    @Override
    protected int defaultSubtype(int type) {
        return 4;
    }

    /**
     * Build the drawing paths for the line and its arrow heads
     */
    @Override
    public Vector<VectorNode> buildPaths(Rect2 r, int pageNum, boolean normShape) {
        Vector<VectorNode> paths = new Vector<VectorNode>();
        float lw = 4.1666665f * borderWidth;
        
        // set the line paths
        r = new Rect2(r);
        // End coordinates are inclusive, the reverse of the +1 in getBounds. The rect is not
        // normalized, so its signed width and height give the line direction used for the arrows.
        float x = r.x, y = r.y, x2 = r.x + r.width - 1, y2 = r.y + r.height - 1;
        Rect2 bounds;
        MaskedPath p;
        
        // set the line
        Path line = new Path();
        line.moveTo(x, y);
        line.lineTo(x2, y2);
        line.close();
        
        // set the bounds and create
        bounds = makeRect(x, y, x2, y2, lw / 2);
        p = new MaskedPath(bounds, color.intValue(), lw, line, 2, 1, null, null, null);
        // Opacity is a percentage; below 100 it becomes a fill alpha, so 50 gives 0.5.
        if (opacity != 100) {
            p.setFillAlpha(opacity / 100.0);
            p.setBlendMode(0);
        }
        paths.addElement(p);
        Annotation.DebugBox.addBox(paths, bounds);
        
        // build arrows if needed
        if (lineEndings != null) {
            if (lineEndings[0] != LINE_END_NONE) {
                // create the arrow points
                float[] arr = arrowPoints(x, y, r.width, r.height, lw, false);
                // Type 2 draws the head open; a closed ending closes the path and switches to type
                // 3.
                int arrowType = 2;
                
                // open/closed paths
                Path arrow1 = new Path();
                arrow1.moveTo(arr[0], arr[1]);
                arrow1.lineTo(arr[2], arr[3]);
                arrow1.lineTo(arr[4], arr[5]);
                if (lineEndings[0] == LINE_END_CLOSED) {
                    arrow1.close();
                    arrowType = 3;
                }
                
                // set bounds and create
                RectF arrowBounds = new RectF();
                arrow1.computeBounds(arrowBounds, true);
                bounds = makeRect(
                    arrowBounds.left, arrowBounds.top, arrowBounds.right, arrowBounds.bottom, lw / 2
                );
                p = new MaskedPath(bounds, color.intValue(), lw, arrow1, 2, arrowType, null, null, null);
                if (opacity != 100) {
                    p.setFillAlpha(opacity / 100.0);
                    p.setBlendMode(0);
                }
                paths.addElement(p);
                Annotation.DebugBox.addBox(paths, bounds);
            }
            if (lineEndings[1] != LINE_END_NONE) {
                // create the arrow points
                float[] arr = arrowPoints(x2, y2, r.width, r.height, lw, true);
                int arrowType = 2;
                
                // open/closed paths
                Path arrow2 = new Path();
                arrow2.moveTo(arr[0], arr[1]);
                arrow2.lineTo(arr[2], arr[3]);
                arrow2.lineTo(arr[4], arr[5]);
                if (lineEndings[1] == LINE_END_CLOSED) {
                    arrow2.close();
                    arrowType = 3;
                }
                
                // set the bounds and create
                RectF arrowBounds = new RectF();
                arrow2.computeBounds(arrowBounds, true);
                bounds = makeRect(
                    arrowBounds.left, arrowBounds.top, arrowBounds.right, arrowBounds.bottom, lw / 2
                );
                p = new MaskedPath(bounds, color.intValue(), lw, arrow2, 2, arrowType, null, null, null);
                if (opacity != 100) {
                    p.setFillAlpha(opacity / 100.0);
                    p.setBlendMode(0);
                }
                paths.addElement(p);
                Annotation.DebugBox.addBox(paths, bounds);
            }
        }
        return paths;
    }

    /**
     * Test if the point lies near the line
     */
    @Override
    public boolean hitTest(int x, int y, boolean exclusive) {
        boolean hit = false;
        // An exclusive test never hits. The stored bounds are checked first, so only points inside
        // them pay for the distance test.
        if (!exclusive && super.getBounds().contains(x, y)) {
            // Tolerance in screen pixels: borderWidth 2 gives 4.1666665 * 10 = 41.
            int dist = (int) (4.1666665f * ((9f + borderWidth / 2f)));
            Point2 screenPt1 = getPoint(POINT_START), screenPt2 = getPoint(POINT_END);
            hit = isNearLine(
                screenPt1.x, screenPt1.y, screenPt2.x, screenPt2.y, x, y, dist
            );
        }
        return hit;
    }
    
    /**
     * Fetch the document coordinates for the x/y given.
     * 
     * @return the new point
     */
    protected Point2 toPage(int x, int y) {
        return pageHolder.getPdfRender().toRoundedPoint(x, y, pageNum);
    }
    
    /**
     * Read in the line points
     */
    public void readFields(PdfDictionary d) 
    throws Exception 
    {
        // set the line position
        bounds = parseRect(d, "/L");
        
        // set the screen bounds
        if (pageHolder.getPdfRender().hasPageTransform(pageNum)) {
            // Screen points are cached only when the page transform is ready; otherwise getPoint
            // builds them on first use.
            PdfRenderer m = pageHolder.getPdfRender();
            Point2 scPt = m.toScreenPointScaled(bounds.x, bounds.y, pageNum);
            Point2 ecPt = m.toScreenPointScaled(
                bounds.x + bounds.width, bounds.y + bounds.height, pageNum
            );
            
            // cache the screen points
            setPoint(POINT_START, scPt.x, scPt.y);
            setPoint(POINT_END, ecPt.x, ecPt.y);
        }
    }
    
    /**
     * Write the dictionary state to the stream
     */
    @Override
    protected void writeBody(DataOutputStream out)
    throws Exception
    {
        super.writeBody(out);
        
        // write out the line width
        if (borderWidth != 1) {
            // /BS is written only for widths other than 1, the width assumed when it is absent.
            out.writeBytes("/BS<<");
            out.writeBytes("/W ");
            out.writeBytes(formatTrimmed(borderWidth, 3));
            out.writeBytes(">>");
        }
        
        // write the position
        Point2 pt = computePoint(POINT_START), pt2 = computePoint(POINT_END);
        // Points are held in hundredths of a unit, matching the division by 100 in
        // getStreamContent.
        out.writeBytes("/L[");
        out.writeBytes(formatRatio(pt.x, 4, 100));
        out.writeByte(' ');
        out.writeBytes(formatRatio(pt.y, 4, 100));
        out.writeByte(' ');
        out.writeBytes(formatRatio(pt2.x, 4, 100));
        out.writeByte(' ');
        out.writeBytes(formatRatio(pt2.y, 4, 100));
        out.writeByte(']');
        
        // set the line endings
        if (intent == 5) {
            // The two /LE entries are written start first, then end; LINE_END_NONE becomes /None.
            out.writeBytes("/IT/LineArrow");
            out.writeBytes("/LE[");
            for (int i=0; i < 2; i++) {
                // this should fit into basic latin
                if (lineEndings[i] == LINE_END_OPEN) {
                    out.writeBytes("/OpenArrow");
                } else if (lineEndings[i] == LINE_END_CLOSED) {
                    out.writeBytes("/ClosedArrow");                
                } else {
                    out.writeBytes("/None");
                }
            }
            out.writeByte(']');
        }
    }
    
    /**
     * Fetch the bounds in document space
     */
    @Override
    public Rect2 getBounds() {
        Point2 p1 = getPoint(POINT_START), p2 = getPoint(POINT_END);
        // Width and height are inclusive and signed: a line from (10,10) to (4,20) gives width -5
        // and height 11, which is why inflateRect normalizes before using it as an area.
        return new Rect2(p1.x, p1.y, p2.x - p1.x + 1, p2.y - p1.y + 1);
    }
    
    /**
     * Override for custom bounds
     */
    @Override
    public void setBounds(Rect2 r) {
        // set the line points
        Point2 sPt = setPoint(POINT_START, r.x, r.y);
        Point2 ePt = setPoint(POINT_END, r.x + r.width, r.y + r.height);
        // The points keep r's direction; only the stored bounds are normalized and grown to cover
        // any arrow heads plus the same margin as firstRect.
        Rect2 rn = new Rect2(normalizeRect(r));
        if (intent == 5) {
            float[] arr;
            float lineWidth = 4.1666665f * Math.max(borderWidth, 1);
            int nWidth = ePt.x - sPt.x + 1, nHeight = ePt.y - sPt.y + 1;
            if (lineEndings[0] != LINE_END_NONE) {
                arr = arrowPoints(sPt.x, sPt.y, nWidth, nHeight, lineWidth, false);
                rn.union(boundsOf(arr));
            }
            if (lineEndings[1] != LINE_END_NONE) {
                arr = arrowPoints(ePt.x, ePt.y, nWidth, nHeight, lineWidth, true);
                rn.union(boundsOf(arr));
            }
        }
        int margin = (int) (borderWidth * 4.1666665f) / 2 + 5;
        rn.x -= margin;
        rn.y -= margin;
        rn.width += margin * 2;
        rn.height += margin * 2;
        
        // set as the new bounds
        super.setBounds(rn);
    }
    
    /**
     * Build the content stream drawing the line
     */
    @Override
    protected String getStreamContent() {
        // build the content into this buffer
        StringBuffer content = new StringBuffer();
        
        // set formatting
        if (color.isValid()) {
            content.append(color.toString());
            content.append(" RG\n");
        }
        // The stream works in page units, so the raw border width is used, not the 4.1666665
        // screen scale of buildPaths.
        content.append(borderWidth);
        content.append(" w\n");
        if (opacity != 100) {
            // The content refers to an ExtGState resource named /R0, which must be available to
            // this stream.
            content.append("/R0 gs\n");
        }
        
        // set position
        Point2 pt = computePoint(POINT_START), pt2 = computePoint(POINT_END);
        // draw main line
        content.append(formatRatio(pt.x, 4, 100));
        content.append(' ');
        content.append(formatRatio(pt.y, 4, 100));
        content.append(" m\n");
        content.append(formatRatio(pt2.x, 4, 100));
        content.append(' ');
        content.append(formatRatio(pt2.y, 4, 100));
        content.append(" l\n");
        content.append("S\n");
        
        // draw endings if needed
        if (intent == 5) {
            // Arrow math runs in page units, so the hundredths are divided by 100, and the width
            // is at least 1 as in setBounds.
            float lineWidth = Math.max(borderWidth, 1f);
            float offsetX = (pt2.x - pt.x) / 100f, offsetY = (pt2.y - pt.y) / 100f;
            // draw endings
            float[] arr;
            if (lineEndings[0] != LINE_END_NONE) {
                arr = arrowPoints(pt.x / 100f, pt.y / 100f, offsetX, offsetY, lineWidth, false);
                content.append(formatFloat(arr[0], 4));
                content.append(' ');
                content.append(formatFloat(arr[1], 4));
                content.append(" m\n");
                // arr holds three points: move to the first, then draw lines to the other two.
                for (int i=2; i < arr.length;) {
                    content.append(formatFloat(arr[i++], 4));
                    content.append(' ');
                    content.append(formatFloat(arr[i++], 4));
                    content.append(" l\n");
                }
                content.append("S\n");
            }
            if (lineEndings[1] != LINE_END_NONE) {
                arr = arrowPoints(pt2.x / 100f, pt2.y / 100f, offsetX, offsetY, lineWidth, true);
                content.append(formatFloat(arr[0], 4));
                content.append(' ');
                content.append(formatFloat(arr[1], 4));
                content.append(" m\n");
                for (int i=2; i < arr.length;) {
                    content.append(formatFloat(arr[i++], 4));
                    content.append(' ');
                    content.append(formatFloat(arr[i++], 4));
                    content.append(" l\n");
                }
                content.append("S\n");
            }
        }
        
        // return as a string
        return content.toString();
    }
    
    /**
     * Lines do have a fill color (set it, anyway)
     */
    @Override
    public boolean isFilled() {
        return true;
    }
    
    /**
     * Subtype name written to the PDF
     */
    @Override
    protected String getSubtypeName() {
        return "Line";
    }
    
    /**
     * Type code, depending on whether arrows are drawn
     */
    @Override
    protected int getType(int orientation) {
        // Type follows the intent, so setLineEndings changes it: 11 with arrows, 10 without.
        return (intent == 5) ? 11 : 10;
    }
    
    /**
     * Fetch the points as a single bounding rectangle
     */
    @Override
    public Vector<Rect2> getPoints() {
        // pull each point and move out
        Vector<Rect2> pts = new Vector<Rect2>(1);
        // One rectangle whose corners are the start and end points, the form firstRect reads back.
        pts.addElement(getBounds());
        return pts;
    }
    
    /**
     * Recompute the bounds for a new line width
     */
    @Override
    protected void inflateRect(float olw, float nlw) {
        Rect2 r = normalizeRect(getBounds());
        
        // adjust for stroke if needed
        if (type == 11) {
            // Arrow heads and margin are recomputed from the new width nlw.
            float lw = 4.1666665f * Math.max(nlw, 1f);
            
            // fetch the points
            Point2 sPt = getPoint(POINT_START), ePt = getPoint(POINT_END);
            int nWidth = ePt.x - sPt.x + 1, nHeight = ePt.y - sPt.y + 1;
            float[] arr;
            if (lineEndings[0] != LINE_END_NONE) {
                arr = arrowPoints(sPt.x, sPt.y, nWidth, nHeight, lw, false);
                r.union(boundsOf(arr));
            }
            if (lineEndings[1] != LINE_END_NONE) {
                arr = arrowPoints(ePt.x, ePt.y, nWidth, nHeight, lw, true);
                r.union(boundsOf(arr));
            }
        }
        
        // inflate for border
        int margin = (int) (nlw * 4.1666665f) / 2 + 5;
        r.x -= margin;
        r.y -= margin;
        r.width += margin * 2;
        r.height += margin * 2;
        
        // set as the new bounds
        super.setBounds(r);
    }
}
