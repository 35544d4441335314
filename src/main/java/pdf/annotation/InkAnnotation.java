/*
 * Represents a freehand ink annotation as a list of strokes. Each stroke is a flat float array of
 * x,y pairs. The strokes are held in one of two spaces that are converted lazily: inkPoints is
 * read from or written to the PDF /InkList, and devicePoints is what gets drawn and moved.
 * getDevicePoints builds devicePoints from inkPoints and then drops inkPoints, and getInkPoints
 * rebuilds inkPoints from devicePoints, so at least one of the two must be set. Before drawing or
 * writing an appearance stream, smoothPoints turns each stroke into cubic Bezier control points,
 * and resizing goes through setBounds and scalePointsTo.
 */
package pdf.annotation;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.text.CMapId;
import app.text.PdfArray;
import app.text.PdfDictionary;
import app.text2.MaskedPath;
import app.text2.Point2;
import app.text2.Rect2;
import app.text2.VectorNode;

import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.Vector;

/** Hand-drawn (pencil) annotation. */
public class InkAnnotation extends ShapeAnnotation {

  /** Tolerance to duplicates in input data. */
  private static final float snapTolerance = 3.0f;

  /**
   * Loads an existing annotation from the dictionary's /InkList, so inkPoints is set and
   * devicePoints is built later on demand; a missing or malformed list makes construction throw.
   */
  protected InkAnnotation(int pageIndex,
                          PdfDictionary parentDict,
                          CMapId ref,
                          int subtype,
                          int flags,
                          AnnotationContext ctx) throws Exception
  {
    super(pageIndex, parentDict, ref, subtype, flags, ctx);
    inkPoints = readInkList(parentDict);
  }

  /**
   * Creates a new annotation from drawn input, where pdfPoints holds one Vector of integer Point2
   * samples per stroke; the thinned result becomes devicePoints, and inkPoints stays null until
   * getInkPoints derives it.
   */
  protected InkAnnotation(int pageIndex,
                          String contents,
                          Vector pdfPoints,
                          int penWidth,
                          int penColor,
                          String btxt,
                          int page,
                          float bly,
                          AnnotationContext ctx)
  {
    super(pageIndex, contents, pdfPoints, penWidth, penColor, btxt, page, 0, bly, ctx);
    devicePoints = reducePoints(pdfPoints);
  }

  /** Reduces polylines by dropping points that lie within the snap
      tolerance of the previously kept point. */
  private Vector<float[]> reducePoints(Vector polylines) {
    // A sample is kept only if its x or y differs from the last kept sample by more than
    // snapTolerance. For samples (0,0), (2,1), (5,0) the second is dropped (dx 2, dy 1) and the
    // result is [0,0,5,0]. Each stroke must hold at least one point.
    Vector<float[]> result = new Vector<float[]>();
    for (Iterator it = polylines.iterator(); it.hasNext(); ) {
      Vector polyline = (Vector)it.next();
      int n = polyline.size();
      // Has room for every sample, but never fewer than four floats, so a lone point can be
      // doubled below.
      float[] temppts = new float[Math.max(2*n, 4)];
      // Always accept first point.
      Point2 p = (Point2)polyline.elementAt(0);
      int n2 = 0;
      temppts[n2++] = p.x;
      temppts[n2++] = p.y;
      for (int i = 1; i < n; i++) {
        Point2 q = (Point2)polyline.elementAt(i);
        int dx = q.x - p.x;
        if (dx < 0)
          dx = -dx;
        int dy = q.y - p.y;
        if (dy < 0)
          dy = -dy;
        if (dx > snapTolerance || dy > snapTolerance) {
          p = q;
          temppts[n2++] = p.x;
          temppts[n2++] = p.y;
        }
      }
      // If only the first point was kept, repeat it so the polyline has two points.
      if (n2 == 2) {
        temppts[n2++] = p.x;
        temppts[n2++] = p.y;
      }
      // Copies out only the n2 floats in use unless the buffer is already full.
      if (n2 < temppts.length) {
        float[] pdfpts = new float[n2];
        System.arraycopy(temppts, 0, pdfpts, 0, n2);
        result.addElement(pdfpts);
      }
      else {
        result.addElement(temppts);
      }
    }
    return result;
  }

  /** Converts polylines into Bezier control points for smooth curves. */
  private Vector<float[]> smoothPoints(Vector<float[]> polylines) {
    // Each vertex after the first ends a cubic segment at the midpoint between it and the previous
    // vertex, and a closing segment ends at the last vertex, so m input points give 3m+1 output
    // points, matching n. For (0,0),(4,0) the output is (0,0) (0,0) (1,0) (2,0) (3,0) (3,0) (4,0):
    // a start point and then two control-control-end triples.
    Vector<float[]> result = new Vector<float[]>();
    for (Iterator it = polylines.iterator(); it.hasNext(); ) {
      float[] polyline = (float[])it.next();
      int nOld = polyline.length;
      int n = (nOld/2)*3 + 1; // New number of points.
      float[] pdfpts = new float[2*n];
      int k = 0;
      // First point unchanged.
      float x0 = polyline[0];
      float y0 = polyline[1];
      pdfpts[k++] = x0;
      pdfpts[k++] = y0;
      float px = x0;
      float py = y0;
      float ox = 0;
      float oy = 0;
      for (int i = 2; i < nOld; ) {
        float x1 = polyline[i++];
        float y1 = polyline[i++];
        // The previous vertex x0 only pulls the curve as a control point, while the curve passes
        // through this midpoint.
        float x2 = (x1 + x0)/2;
        float y2 = (y1 + y0)/2;
        pdfpts[k++] = (px + x0)/2;
        pdfpts[k++] = (py + y0)/2;
        pdfpts[k++] = (x0 + x2)/2;
        pdfpts[k++] = (y0 + y2)/2;
        pdfpts[k++] = x2;
        pdfpts[k++] = y2;
        px = ox = x2;
        py = oy = y2;
        x0 = x1;
        y0 = y1;
      }
      // The closing segment runs from the last midpoint to the last sample, so the stroke still
      // ends on its real end point.
      pdfpts[k++] = (px + x0)/2;
      pdfpts[k++] = (py + y0)/2;
      pdfpts[k++] = (ox + x0)/2;
      pdfpts[k++] = (oy + y0)/2;
      pdfpts[k++] = x0;
      pdfpts[k++] = y0;
      result.addElement(pdfpts);
    }
    return result;
  }

  /**
   * Takes the bounding box of every sample across all strokes and grows it on each side by
   * bly*50/12, truncated to int. For bly 1.2 the margin is 5, so samples spanning x 10..20 give x
   * 5 and width 20.
   */
  @Override
  protected Rect2 firstRect(Vector pdfPoints, float bly) {
    int llx = Integer.MAX_VALUE;
    int lly = Integer.MAX_VALUE;
    int urx = Integer.MIN_VALUE;
    int ury = Integer.MIN_VALUE;

    // Compute bounds.
    for (Iterator it = pdfPoints.iterator(); it.hasNext(); ) {
      Vector subPoints = (Vector)it.next();
      for (Iterator it2 = subPoints.iterator(); it2.hasNext(); ) {
        Point2 pt = (Point2)it2.next();
        if (pt.x < llx)
          llx = pt.x;
        if (pt.y < lly)
          lly = pt.y;
        if (pt.x > urx)
          urx = pt.x;
        if (pt.y > ury)
          ury = pt.y;
      }
    }

    int marg = (int)(bly * (50f/12f));
    llx -= marg;
    lly -= marg;
    urx += marg;
    ury += marg;

    int w = urx - llx;
    int h = ury - lly;
    return new Rect2(llx, lly, w, h);
  }

  // ========== Methods Related to PDF Serialization ==========

  /** Reads the ink list of this annotation; throws if it is missing or malformed. */
  protected Vector<float[]> readInkList(PdfDictionary parentDict) throws Exception {
    // /InkList must be an array of arrays of numbers, and each inner array is copied as a flat
    // float list in its stored x,y order.
    Object o = parentDict.lookup("/InkList");
    if (!(o instanceof PdfArray))
      throw new Exception("Malformed ink list array");
    Vector<float[]> result = new Vector<float[]>();
    PdfArray polylines = (PdfArray)o;
    int nsegs = polylines.getLength();
    for (int i = 0; i < nsegs; i++) {
      o = polylines.get(i);
      if (!(o instanceof PdfArray))
        throw new Exception("Malformed ink list array");
      PdfArray polyline = (PdfArray)o;
      int nlocs = polyline.getLength();
      float[] floats = new float[nlocs];
      for (int j = 0; j < nlocs; j++) {
        o = polyline.get(j);
        if (!(o instanceof Number))
          throw new Exception("Malformed ink list array");
        floats[j] = ((Number)o).floatValue();
      }
      result.addElement(floats);
    }
    return result;
  }

  // ========== Methods Related to Drawing Annotations ==========

  /** Converts a polyline for internal representation. */
  protected PointF[] toPointArray(float[] floats) {
    // Pairs consecutive floats into points; because n rounds down, an odd trailing float would be
    // ignored.
    int n = floats.length/2;
    PointF[] pts = new PointF[n];
    for (int i = 0, j = 0; j < n; ) {
      float x = floats[i++];
      float y = floats[i++];
      pts[j++] = new PointF(x, y);
    }
    return pts;
  }

  @Override
  protected int defaultSubtype(int buttonid) {
    return 15;
  }

  /**
   * Renders in device space. Each smoothed stroke becomes an Android Path made of one moveTo plus
   * one cubicTo per control-control-end triple. The path is wrapped in a MaskedPath sized to its
   * exact bounds, with md, the border width times 50/12, as its width argument.
   */
  @Override
  public Vector<VectorNode> buildPaths(Rect2 bbox, int rotate, boolean drawLast) {

    Vector<VectorNode> result = new Vector<VectorNode>();
    float md = borderWidth*(50f/12f);

    // Smooth point array before rendering.
    Vector<float[]> polylines = smoothPoints(getDevicePoints());

    for (int j = 0, m = polylines.size(); j < m; j++) {
      float[] floats = polylines.elementAt(j);
      int n = floats.length;
      // Reject ink entries with too few points.
      if (n < 4*2 || n%6 != 2)
        continue;
      // The check above keeps only float counts of the form 6k+2 with k at least 1, so the loop
      // below always finds three points for each cubicTo.
      PointF[] bezierpts = toPointArray(floats);
      int numpoints = bezierpts.length;
      Path path = new Path();
      path.moveTo(bezierpts[0].x, bezierpts[0].y);
      for (int i = 1; i < numpoints; i += 3) {
        path.cubicTo(bezierpts[i].x, bezierpts[i].y,
                     bezierpts[i+1].x, bezierpts[i+1].y,
                     bezierpts[i+2].x, bezierpts[i+2].y);
      }
      RectF bounds = new RectF();
      path.computeBounds(bounds, true);
      Rect2 r = makeRect(bounds.left, bounds.top, bounds.right, bounds.bottom, 0);
      MaskedPath vpath = new MaskedPath(r, color.intValue(), md, path, 10, numpoints, null, null, null);
      // opacity is a percentage, so 40, for example, gives alpha 0.4.
      if (opacity != 100) {
        vpath.setFillAlpha(opacity/100.0);
        vpath.setBlendMode(0);
      }
      result.addElement(vpath);
      Annotation.DebugBox.addBox(result, r);
    }

    Annotation.DebugBox.addAnnotation(result, this);
    return result;
  }

  /** Overridden to provide border style. */
  @Override
  protected void writeBody(DataOutputStream out) throws Exception {
    // ShapeAnnotation.writeBody already writes /BS when the width is not the default 1.
    super.writeBody(out);
    // The ink list is appended after the entries written by the superclass.
    writePoints(out);
  }

  /**
   * Points are rescaled before super.setBounds stores the new rectangle. The first getCachedBounds
   * call inside scalePointsTo records getBounds(), so it has to run while getBounds() still
   * reports the bounds from before this call.
   */
  @Override
  public void setBounds(Rect2 bounds) {
    bounds = normalizeRect(bounds);
    scalePointsTo(bounds);
    super.setBounds(bounds);
  }

  /** Provide stream content for generating appearance stream.
      Scribbles are represented as a series of Bezier curves
      joining adjacent samples. */
  @Override
  protected String getStreamContent() {
    // Emits PDF operators from PDF-space points: RG sets the stroke colour when the colour is
    // valid and w sets the line width. /R0 gs is added only when opacity is not 100. Each smoothed
    // stroke then gets one m, one c per six numbers, and S, with four decimals.
    StringBuffer buff = new StringBuffer();
    if (color.isValid()) {
      buff.append(color.toString());
      buff.append(" RG\n");
    }
    buff.append(borderWidth);
    buff.append(" w\n");
    if (opacity != 100) {
      buff.append("/R0 gs\n");
    }
    Vector<float[]> polylines = smoothPoints(getInkPoints());
    for (Iterator it = polylines.iterator(); it.hasNext(); ) {
      float[] floatpts = (float[])it.next();
      int n = floatpts.length;
      buff.append(formatFloat(floatpts[0], 4));
      buff.append(' ');
      buff.append(formatFloat(floatpts[1], 4));
      buff.append(" m\n");
      for (int i = 2; i < n; ) {
        buff.append(formatFloat(floatpts[i++], 4));
        buff.append(' ');
        buff.append(formatFloat(floatpts[i++], 4));
        buff.append(' ');
        buff.append(formatFloat(floatpts[i++], 4));
        buff.append(' ');
        buff.append(formatFloat(floatpts[i++], 4));
        buff.append(' ');
        buff.append(formatFloat(floatpts[i++], 4));
        buff.append(' ');
        buff.append(formatFloat(floatpts[i++], 4));
        buff.append(" c\n");
      }
      buff.append("S\n");
    }
    return buff.toString();
  }

  @Override
  public boolean isFilled() {
    return true;
  }

  // ========== Methods Related to Moving Annotations ==========

  protected Rect2 cachedBounds2;
  /**
   * The border width is captured together with cachedBounds2 the first time bounds are cached;
   * together they form the fixed reference that every later move or resize is measured from.
   */
  protected float boundsScale;

  /** Moves or scales the device-space points to fit new annotation bounds. */
  protected void scalePointsTo(Rect2 bbox) {
    // Work from the unmodified copy of the device-space points.
    Vector<float[]> polylines = getPointsCopy();
    // Both the points and the reference bounds are first-use snapshots, so each call maps the
    // original stroke straight onto bbox, and repeated drags never build on one another's
    // rounding.
    if (!polylines.isEmpty()) {
      devicePoints.removeAllElements();

      Rect2 oldBounds = getCachedBounds();
      // Border space on both sides of the new and the old bounds.
      float newBorder = 2 * (borderWidth * (50f/12f));
      float oldBorder = 2 * (boundsScale * (50f/12f));
      // dx and dy move the inner origin, which is the bounds inset by half the border, from the
      // old rectangle to the new one.
      float dx = bbox.x + newBorder/2 - (oldBounds.x + oldBorder/2);
      float dy = bbox.y + newBorder/2 - (oldBounds.y + oldBorder/2);
      // If the size is unchanged this is a pure move; otherwise each axis scales about the old
      // inner origin and then shifts. For example, old x 0 width 110 and new x 50 width 210, both
      // with border width 1.2 (border 10), give inner origins 5 and 55, sx 2 and dx 50, so x 25
      // maps to (25-5)*2+5+50 = 95.
      if (bbox.width == oldBounds.width &&
          bbox.height == oldBounds.height) // Translation.
      {
        for (Iterator it = polylines.iterator(); it.hasNext(); ) {
          float[] floats = (float[])it.next();
          int n = floats.length;
          float[] translated = new float[n];
          for (int i = 0; i < n; i += 2) {
            translated[i] = floats[i] + dx;
            translated[i+1] = floats[i+1] + dy;
          }
          devicePoints.addElement(translated);
        }
      }
      else { // Scaling.
        float oldbw = oldBounds.width - oldBorder;
        // A zero-size inner box is treated as size 1 so the division below cannot be by zero.
        if (oldbw == 0)
          oldbw = 1;
        float oldbh = oldBounds.height - oldBorder;
        if (oldbh == 0)
          oldbh = 1;
        float sx = (bbox.width - newBorder)/oldbw;
        float sy = (bbox.height - newBorder)/oldbh;
        float oldbx = oldBounds.x + oldBorder/2;
        float oldby = oldBounds.y + oldBorder/2;
        for (Iterator it = polylines.iterator(); it.hasNext(); ) {
          float[] floats = (float[])it.next();
          int n = floats.length;
          float[] scaled = new float[n];
          for (int i = 0; i < n; ) {
            scaled[i] = (floats[i]-oldbx)*sx + oldbx + dx;
            i++;
            scaled[i] = dy + ((floats[i]-oldby)*sy + oldby);
            i++;
          }
          devicePoints.addElement(scaled);
        }
      }
    }
    // Drops the PDF-space cache so getInkPoints regenerates it from the moved device points.
    inkPoints = null;
  }

  /**
   * Copies the current bounds and border width only once; every later call returns that same
   * snapshot, whatever setBounds has done since.
   */
  Rect2 getCachedBounds() {
    if (cachedBounds2 == null) {
      cachedBounds2 = new Rect2(getBounds());
      boundsScale = borderWidth;
    }
    return cachedBounds2;
  }

  // ========== Methods Related for Annotation Data ==========

  protected Vector<float[]> devicePoints;

  /**
   * Deep copy of the device points, taken by getPointsCopy on first use and never refreshed;
   * scalePointsTo reads it while it rewrites devicePoints.
   */
  protected Vector<float[]> pointsCopy;

  /** Cached PDF input/output data. */
  protected Vector<float[]> inkPoints;

  /** Writes out ink list portion of body. */
  protected void writePoints(DataOutputStream out) throws Exception {
    // Writes /InkList[[x1 y1 x2 y2][x1 y1 ...]] with three decimals and single spaces between
    // numbers; nothing is written when there are no strokes.
    Vector<float[]> polylines = getInkPoints();
    if (polylines.isEmpty())
      return;
    out.writeBytes("/InkList[");
    for (Iterator it = polylines.iterator(); it.hasNext(); ) {
      float[] floats = (float[])it.next();
      out.writeBytes("[");
      int n = floats.length;
      for (int i = 0; i < n; i += 2) {
        if (i != 0)
          out.write(' ');
        float x = floats[i];
        out.writeBytes(formatFloat(x, 3));
        out.write(' ');
        float y = floats[i+1];
        out.writeBytes(formatFloat(y, 3));
      }
      out.writeBytes("]");
    }
    out.writeBytes("]");
  }

  @Override
  protected String getSubtypeName() {
    return "Ink";
  }

  @Override
  protected int getType(int subtype) {
    return 18;
  }

  /** Gets point list in device space. */
  protected Vector<float[]> getDevicePoints() {
    // Converts each PDF-space pair through toDevicePoint, caches the result, and then drops
    // inkPoints so that only device space is kept. inkPoints must be set whenever devicePoints is
    // null.
    if (devicePoints == null) {
      devicePoints = new Vector<float[]>(inkPoints.size());
      if (pageHolder.getPdfRender().hasPageTransform(pageNum)) {
        if (!inkPoints.isEmpty()) {
          for (Iterator it = inkPoints.iterator(); it.hasNext(); ) {
            float[] floats = (float[])it.next();
            int n = floats.length;
            float[] newfloats = new float[n];
            for (int i = 0; i < n; i += 2) {
              PointF pt = pageHolder.getPdfRender().toDevicePoint(floats[i], floats[i+1], pageNum);
              newfloats[i] = pt.x;
              newfloats[i+1] = pt.y;
            }
            devicePoints.addElement(newfloats);
          }
        }
        inkPoints = null;
      }
      else {
        // Not cached, so the conversion runs again once the page can map coordinates.
        Vector<float[]> empty = devicePoints;
        // The returned vector is detached from the field, so the caller sees no strokes and
        // inkPoints is kept for the retry.
        devicePoints = null;
        return empty;
      }
    }
    return devicePoints;
  }

  /** Gets a copy of the device-space points, taken on first use. */
  protected Vector<float[]> getPointsCopy() {
    // Each array is copied element by element, so later writes to devicePoints do not change the
    // snapshot.
    if (pointsCopy == null) {
      Vector<float[]> vec = getDevicePoints();
      pointsCopy = new Vector<float[]>(vec.size());
      for (Iterator it = vec.iterator(); it.hasNext(); ) {
        float[] floats = (float[])it.next();
        int n = floats.length;
        float[] newfloats = new float[n];
        for (int i = 0; i < n; i += 2) {
          newfloats[i] = floats[i];
          newfloats[i+1] = floats[i+1];
        }
        pointsCopy.addElement(newfloats);
      }
    }
    return pointsCopy;
  }

  /** Gets point list in PDF space. */
  protected Vector<float[]> getInkPoints() {
    // Rebuilds the PDF-space list by passing each device pair through toScreenPoint and caches it
    // while keeping devicePoints; devicePoints must be set whenever inkPoints is null.
    if (inkPoints == null) {
      inkPoints = new Vector<float[]>(devicePoints.size());
      if (!devicePoints.isEmpty()) {
        for (Iterator it = devicePoints.iterator(); it.hasNext(); ) {
          float[] floats = (float[])it.next();
          int n = floats.length;
          float[] newfloats = new float[n];
          for (int i = 0; i < n; i += 2) {
            PointF pt = pageHolder.getPdfRender().toScreenPoint(floats[i], floats[i+1], pageNum);
            newfloats[i] = pt.x;
            newfloats[i+1] = pt.y;
          }
          inkPoints.addElement(newfloats);
        }
      }
    }
    return inkPoints;
  }

}
