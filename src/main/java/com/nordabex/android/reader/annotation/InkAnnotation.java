/*
 * Represents a freehand ink annotation as one or more polylines held as flat x,y float arrays,
 * either in the form stored under /InkList (inkList) or after toUserPoint conversion (points). The
 * dictionary constructor fills only inkList and the stroke constructor fills only points;
 * getPoints and getInkList build the other list when it is first needed. setRect moves or
 * stretches points from a snapshot taken on its first call and then clears inkList so it is
 * rebuilt. smoothCurves turns each polyline into cubic Bezier segments, which createShapes draws
 * as Android Paths and buildContent writes as PDF path operators, while writeBody emits the /BS
 * and /InkList entries.
 */
package com.nordabex.android.reader.annotation;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.pdf.PdfArray;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.render.PathShape;
import com.nordabex.android.reader.render.Point2;
import com.nordabex.android.reader.render.Rect2;
import com.nordabex.android.reader.render.Shape;

import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.Vector;

public final class InkAnnotation extends ShapeAnnotation {
   /**
    * Polylines in /InkList form; null after getPoints has converted them or after setRect, and
    * rebuilt by getInkList when needed.
    */
   private Vector<float[]> inkList;
   /**
    * Polylines after toUserPoint conversion; set directly by the stroke constructor, otherwise
    * null until getPoints converts inkList on a valid page.
    */
   private Vector<float[]> points;
   /**
    * Copy of points taken on the first setRect call; every later setRect transforms from this
    * copy, so repeated moves and resizes are not applied on top of already transformed
    * coordinates.
    */
   private Vector<float[]> cachedPoints;
   /**
    * Page bounds recorded when the snapshot is taken, used as the reference frame that setRect
    * offsets and scales against.
    */
   private Rect2 paddedRect;
   /**
    * Border width recorded with paddedRect, used only to compute that rectangle's padding.
    */
   private float scale;

   /**
    * Reads /InkList as an array of numeric arrays. A missing or non-array entry, a non-array
    * element, an odd count or a non-number raises the same exception, while empty sub-arrays are
    * dropped, so every stored polyline has at least one x,y pair.
    */
   protected InkAnnotation(int pageNumber, PdfDictionary dictionary, ObjectRef reference, int objectNumber, int generationNumber, AnnotationCache cache) throws Exception {
      super(pageNumber, dictionary, reference, objectNumber, generationNumber, cache);
      Object value = dictionary.getValue("/InkList");
      if(!(value instanceof PdfArray)) {
         throw new Exception("Malformed ink list array");
      } else {
         Vector lists = new Vector();
         PdfArray array = (PdfArray)value;
         int count = array.size();

         for(int index = 0; index < count; ++index) {
            Object entry = array.get(index);
            if(!(entry instanceof PdfArray)) {
               throw new Exception("Malformed ink list array");
            }

            PdfArray coordsArray = (PdfArray)entry;
            int length = coordsArray.size();
            if(length % 2 != 0) {
               throw new Exception("Malformed ink list array");
            }

            if(length == 0) {
               continue;
            }

            float[] coords = new float[length];

            for(int i = 0; i < length; ++i) {
               Object number = coordsArray.get(i);
               if(!(number instanceof Number)) {
                  throw new Exception("Malformed ink list array");
               }

               coords[i] = ((Number)number).floatValue();
            }

            lists.addElement(coords);
         }

         this.inkList = lists;
      }
   }

   /**
    * Builds polylines from captured strokes, each a Vector of Point2, and stores them in points
    * rather than inkList. Element 0 of each stroke is read unconditionally, so every stroke needs
    * at least one point.
    */
   protected InkAnnotation(int pageNumber, String text, Vector<?> pointLists, int pageHeight, int borderWidth, String opacity, int color, float lineWidth, AnnotationCache cache) {
      super(pageNumber, text, pointLists, pageHeight, borderWidth, opacity, color, 0, lineWidth, cache);
      Vector lists = new Vector();
      Iterator iterator = pointLists.iterator();

      while(iterator.hasNext()) {
         Vector pointList = (Vector)iterator.next();
         int count = pointList.size();
         // Sized for all points but never fewer than two, so the duplicate written below always
         // fits.
         float[] coords = new float[Math.max(count, 2) << 1];
         Point2 last = (Point2)pointList.elementAt(0);
         int pos = 2;
         coords[0] = (float)last.x;
         coords[1] = (float)last.y;

         // Skip points that lie within 3 units of the last kept point
         for(int index = 1; index < count; ++index) {
            Point2 point = (Point2)pointList.elementAt(index);
            // With the last kept point at (10,10), (12,13) is dropped, while (14,10) is kept
            // because its x differs by 4.
            if(Math.abs(point.x - last.x) > 3 || Math.abs(point.y - last.y) > 3) {
               int next = pos + 1;
               coords[pos] = (float)point.x;
               pos = next + 1;
               coords[next] = (float)point.y;
               last = point;
            }
         }

         // Only the first point survived, so it is written a second time and every stroke built
         // here ends up with at least two points.
         if(pos == 2) {
            int next = pos + 1;
            coords[pos] = (float)last.x;
            pos = next + 1;
            coords[next] = (float)last.y;
         }

         // Cuts the array down to the points actually kept.
         if(pos < coords.length) {
            float[] trimmed = new float[pos];
            System.arraycopy(coords, 0, trimmed, 0, pos);
            coords = trimmed;
         }

         lists.addElement(coords);
      }

      this.points = lists;
   }

   /**
    * Fits the strokes to the new rectangle by matching its inner area, the rectangle minus
    * 4.1666665 times the border width on each side, to the inner area of paddedRect. An equal size
    * gives a pure translation; otherwise each point is scaled about paddedRect's inner origin and
    * then translated.
    */
   @Override
   public final void setRect(Rect2 rect) {
      rect = normalizeRect(rect);
      if(this.cachedPoints == null) {
         Vector source = this.getPoints();
         // getPoints leaves points null when the page is not valid, and in that case only the base
         // rectangle is updated.
         if(this.points == null) {
            super.setRect(rect);
            return;
         }

         this.cachedPoints = new Vector(source.size());

         float[] copy;
         for(Iterator iterator = source.iterator(); iterator.hasNext(); this.cachedPoints.addElement(copy)) {
            float[] coords = (float[])iterator.next();
            int length = coords.length;
            copy = new float[length];

            for(int i = 0; i < length; i += 2) {
               copy[i] = coords[i];
               copy[i + 1] = coords[i + 1];
            }
         }
      }

      Vector original = this.cachedPoints;
      // With an empty snapshot, points is left untouched and only the rectangle changes.
      if(!original.isEmpty()) {
         this.points.removeAllElements();
         // The first transform fixes the reference frame and its border width, and later calls
         // reuse both.
         if(this.paddedRect == null) {
            this.paddedRect = new Rect2(this.getPageBounds());
            this.scale = this.borderWidth;
         }

         Rect2 base = this.paddedRect;
         // Padding for both sides together; a border width of 1 gives about 8.33, so each side
         // gets about 4.17.
         float padding = 2.0F * (4.1666665F * this.borderWidth);
         float basePadding = 2.0F * (4.1666665F * this.scale);
         // With equal paddings, rect.x 100 and base.x 90 give offsetX 10.
         float offsetX = (float)rect.x + padding / 2.0F - ((float)base.x + basePadding / 2.0F);
         float offsetY = (float)rect.y + padding / 2.0F - ((float)base.y + basePadding / 2.0F);
         if(rect.width == base.width && rect.height == base.height) {
            Iterator iterator = original.iterator();

            while(iterator.hasNext()) {
               float[] coords = (float[])iterator.next();
               int length = coords.length;
               float[] moved = new float[length];

               for(int i = 0; i < length; i += 2) {
                  moved[i] = coords[i] + offsetX;
                  moved[i + 1] = coords[i + 1] + offsetY;
               }

               this.points.addElement(moved);
            }
         } else {
            float baseWidth = (float)base.width - basePadding;
            // Keeps a zero inner size from dividing by zero below.
            if(baseWidth == 0.0F) {
               baseWidth = 1.0F;
            }

            float baseHeight = (float)base.height - basePadding;
            if(baseHeight == 0.0F) {
               baseHeight = 1.0F;
            }

            // Example: a base width of 108.33 with basePadding 8.33 gives baseWidth 100, and a new
            // width of 208.33 with the same padding gives scaleX 2, so a point 10 right of originX
            // lands 20 right of it, plus offsetX.
            float scaleX = ((float)rect.width - padding) / baseWidth;
            float scaleY = ((float)rect.height - padding) / baseHeight;
            float originX = (float)base.x + basePadding / 2.0F;
            float originY = (float)base.y + basePadding / 2.0F;
            Iterator iterator = original.iterator();

            while(iterator.hasNext()) {
               float[] coords = (float[])iterator.next();
               int length = coords.length;
               float[] scaled = new float[length];
               int i = 0;

               while(i < length) {
                  float newX = scaleX * (coords[i] - originX) + originX + offsetX;
                  int next = i + 1;
                  scaled[i] = newX;
                  float newY = scaleY * (coords[next] - originY) + originY + offsetY;
                  i = next + 1;
                  scaled[next] = newY;
               }

               this.points.addElement(scaled);
            }
         }
      }

      // Cleared so getInkList regenerates it from the moved points before it is written.
      this.inkList = null;
      super.setRect(rect);
   }

   @Override
   protected final void writeBody(DataOutputStream stream) throws Exception {
      super.writeBody(stream);
      if(this.borderWidth != 1.0F) {
         stream.writeBytes("/BS<<");
         stream.writeBytes("/W ");
         stream.writeBytes(formatFloatTrimmed(this.borderWidth, 3));
         stream.writeBytes(">>");
      }

      Vector lists = this.getInkList();
      if(!lists.isEmpty()) {
         stream.writeBytes("/InkList[");
         Iterator iterator = lists.iterator();

         while(iterator.hasNext()) {
            float[] coords = (float[])iterator.next();
            stream.writeBytes("[");
            int length = coords.length;

            for(int i = 0; i < length; i += 2) {
               if(i != 0) {
                  // Byte 32 is an ASCII space, separating one pair from the next.
                  stream.write(32);
               }

               stream.writeBytes(formatFloat(coords[i], 3));
               stream.write(32);
               stream.writeBytes(formatFloat(coords[i + 1], 3));
            }

            stream.writeBytes("]");
         }

         stream.writeBytes("]");
      }
   }

   @Override
   protected final int mapSubtype(int type) {
      return 15;
   }

   @Override
   protected final Rect2 firstRect(Vector<?> pointLists, float width) {
      Iterator iterator = pointLists.iterator();
      int minX = Integer.MAX_VALUE;
      int minY = Integer.MAX_VALUE;
      int maxX = Integer.MIN_VALUE;
      int maxY = Integer.MIN_VALUE;

      while(iterator.hasNext()) {
         Vector pointList = (Vector)iterator.next();
         Iterator pointIterator = pointList.iterator();

         while(pointIterator.hasNext()) {
            Point2 point = (Point2)pointIterator.next();
            minX = Math.min(minX, point.x);
            minY = Math.min(minY, point.y);
            maxX = Math.max(maxX, point.x);
            maxY = Math.max(maxY, point.y);
         }
      }

      int padding = (int)(width * 4.1666665F);
      int left = minX - padding;
      int top = minY - padding;
      return new Rect2(left, top, maxX + padding - left, maxY + padding - top);
   }

   // Turns each polyline into cubic Bezier segments joined at the midpoints of consecutive points
   private static Vector<float[]> smoothCurves(Vector<float[]> inputs) {
      Vector result = new Vector();
      Iterator iterator = inputs.iterator();

      while(iterator.hasNext()) {
         float[] coords = (float[])iterator.next();
         int length = coords.length;
         // A polyline of n points yields a start point plus n segments of three points each, so
         // 3n+1 pairs; two points give 14 floats.
         float[] curve = new float[(length / 2 * 3 + 1) * 2];
         float x = coords[0];
         float y = coords[1];
         float midX = 0.0F;
         float midY = 0.0F;
         curve[0] = x;
         curve[1] = y;
         int out = 2;
         int pos = 2;
         float prevMidY = y;
         float prevMidX = x;

         // Each step ends a segment at the midpoint between the current and next point; the first
         // control point lies halfway between the previous midpoint and the current point, the
         // second halfway between the current point and the new midpoint.
         while(pos < length) {
            int next = pos + 1;
            float nextX = coords[pos];
            pos = next + 1;
            float nextY = coords[next];
            midX = (nextX + x) / 2.0F;
            midY = (nextY + y) / 2.0F;
            int out1 = out + 1;
            curve[out] = (prevMidX + x) / 2.0F;
            int out2 = out1 + 1;
            curve[out1] = (prevMidY + y) / 2.0F;
            int out3 = out2 + 1;
            curve[out2] = (x + midX) / 2.0F;
            int out4 = out3 + 1;
            curve[out3] = (y + midY) / 2.0F;
            int out5 = out4 + 1;
            curve[out4] = midX;
            out = out5 + 1;
            curve[out5] = midY;
            y = nextY;
            x = nextX;
            prevMidY = midY;
            prevMidX = midX;
         }

         // The closing segment ends exactly on the last point. Example: (0,0),(4,0) gives start
         // (0,0), a segment (0,0),(1,0),(2,0), then (3,0),(3,0),(4,0).
         int out1 = out + 1;
         curve[out] = (prevMidX + x) / 2.0F;
         int out2 = out1 + 1;
         curve[out1] = (prevMidY + y) / 2.0F;
         int out3 = out2 + 1;
         curve[out2] = (midX + x) / 2.0F;
         int out4 = out3 + 1;
         curve[out3] = (midY + y) / 2.0F;
         curve[out4] = x;
         curve[out4 + 1] = y;
         result.addElement(curve);
      }

      return result;
   }

   /**
    * Pairs a flat x,y array into PointF objects; a trailing odd value would be ignored.
    */
   private PointF[] toPointArray(float[] coords) {
      int count = coords.length / 2;
      PointF[] result = new PointF[count];
      int pos = 0;

      for(int i = 0; i < count; ++i) {
         int next = pos + 1;
         float x = coords[pos];
         pos = next + 1;
         result[i] = new PointF(x, coords[next]);
      }

      return result;
   }

   /**
    * On first use, converts inkList through toUserPoint and clears it, leaving points as the only
    * copy. When the document reports the page as invalid, it returns a new empty Vector and leaves
    * points null, which setRect checks for.
    */
   private Vector<float[]> getPoints() {
      if(this.points == null) {
         if(this.page.getDocument().isPageValid(this.pageNumber)) {
            this.points = new Vector(this.inkList.size());
            if(!this.inkList.isEmpty()) {
               Iterator iterator = this.inkList.iterator();

               while(iterator.hasNext()) {
                  float[] coords = (float[])iterator.next();
                  int length = coords.length;
                  float[] converted = new float[length];

                  for(int i = 0; i < length; i += 2) {
                     PointF point = this.page.getDocument().toUserPoint(coords[i], coords[i + 1], this.pageNumber);
                     converted[i] = point.x;
                     converted[i + 1] = point.y;
                  }

                  this.points.addElement(converted);
               }
            }

            this.inkList = null;
         } else {
            return new Vector();
         }
      }

      return this.points;
   }

   /**
    * Reverse of getPoints: rebuilds inkList from points through toDevicePoint and keeps both
    * lists. It relies on points being set whenever inkList is null.
    */
   private Vector<float[]> getInkList() {
      if(this.inkList == null) {
         this.inkList = new Vector(this.points.size());
         if(!this.points.isEmpty()) {
            Iterator iterator = this.points.iterator();

            while(iterator.hasNext()) {
               float[] coords = (float[])iterator.next();
               int length = coords.length;
               float[] converted = new float[length];

               for(int i = 0; i < length; i += 2) {
                  PointF point = this.page.getDocument().toDevicePoint(coords[i], coords[i + 1], this.pageNumber);
                  converted[i] = point.x;
                  converted[i + 1] = point.y;
               }

               this.inkList.addElement(converted);
            }
         }
      }

      return this.inkList;
   }

   @Override
   public final Vector<Shape> createShapes(Rect2 bounds, int options, boolean selected) {
      Vector shapes = new Vector();
      float strokeWidth = 4.1666665F * this.borderWidth;
      Vector curves = smoothCurves(this.getPoints());
      int count = curves.size();

      for(int index = 0; index < count; ++index) {
         float[] curve = (float[])curves.elementAt(index);
         int length = curve.length;
         // Output of smoothCurves always has 6n+2 floats; this skips any other length and anything
         // shorter than one segment.
         if(length >= 8 && length % 6 == 2) {
            PointF[] pointArray = this.toPointArray(curve);
            int pointCount = pointArray.length;
            Path path = new Path();
            path.moveTo(pointArray[0].x, pointArray[0].y);

            // After the start point, the points come in triples: two control points followed by an
            // end point.
            for(int i = 1; i < pointCount; i += 3) {
               path.cubicTo(pointArray[i].x, pointArray[i].y, pointArray[i + 1].x, pointArray[i + 1].y, pointArray[i + 2].x, pointArray[i + 2].y);
            }

            RectF pathBounds = new RectF();
            // Passing true asks for exact bounds, which follow the curves themselves rather than
            // their control points.
            path.computeBounds(pathBounds, true);
            Rect2 shapeRect = toRect(pathBounds.left, pathBounds.top, pathBounds.right, pathBounds.bottom, 0.0F);
            PathShape shape = new PathShape(shapeRect, this.color.getArgb(), strokeWidth, path, 10, pointCount, null, null, null);
            // Partial opacity becomes an alpha fraction, so 40 percent gives 0.4.
            if(this.opacityPercent != 100) {
               shape.setAlpha((double)this.opacityPercent / 100.0D);
               shape.setBlendMode(0);
            }

            shapes.addElement(shape);
            PlaceholderShape.INSTANCE.fillShapes(shapes, shapeRect);
         }
      }

      return shapes;
   }

   @Override
   protected final int mapSubtype2(int type) {
      return 18;
   }

   @Override
   protected final String getSubtypeName() {
      return "Ink";
   }

   @Override
   protected final String buildContent() {
      StringBuffer buffer = new StringBuffer();
      if(this.color.isDefined()) {
         buffer.append(this.color.toString());
         buffer.append(" RG\n");
      }

      buffer.append(this.borderWidth);
      buffer.append(" w\n");
      if(this.opacityPercent != 100) {
         buffer.append("/R0 gs\n");
      }

      Vector curves = smoothCurves(this.getInkList());
      Iterator iterator = curves.iterator();

      while(iterator.hasNext()) {
         float[] curve = (float[])iterator.next();
         int length = curve.length;
         buffer.append(formatFloat(curve[0], 4));
         buffer.append(' ');
         buffer.append(formatFloat(curve[1], 4));
         buffer.append(" m\n");
         int pos = 2;

         while(pos < length) {
            int pos1 = pos + 1;
            buffer.append(formatFloat(curve[pos], 4));
            buffer.append(' ');
            int pos2 = pos1 + 1;
            buffer.append(formatFloat(curve[pos1], 4));
            buffer.append(' ');
            int pos3 = pos2 + 1;
            buffer.append(formatFloat(curve[pos2], 4));
            buffer.append(' ');
            int pos4 = pos3 + 1;
            buffer.append(formatFloat(curve[pos3], 4));
            buffer.append(' ');
            int pos5 = pos4 + 1;
            buffer.append(formatFloat(curve[pos4], 4));
            buffer.append(' ');
            pos = pos5 + 1;
            buffer.append(formatFloat(curve[pos5], 4));
            buffer.append(" c\n");
         }

         buffer.append("S\n");
      }

      return buffer.toString();
   }

   @Override
   public final boolean isDrawable() {
      return true;
   }
}
