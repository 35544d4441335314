/*
 * Draws the text lines of a non-multiline field and highlights each line whose text starts with
 * one of the names from PdfAction.resolveNames. buildShapes scrolls the lines so that the matches
 * fall inside the field rectangle, then inserts a PathShape box beneath each visible match.
 * writeHighlights emits the same boxes as PDF re/f operators through writeHighlightRect, and
 * writeHighlightColor switches the text fill per line. Each band edge lies halfway between
 * neighbouring lines and is clamped to the field rectangle, so both passes run one line behind,
 * keeping previous and beforePrevious, to know both neighbours before drawing.
 */
package com.nordabex.android.reader.annotation;

import android.graphics.Path;

import com.nordabex.android.reader.pdf.PageLoader;
import com.nordabex.android.reader.render.LineItem;
import com.nordabex.android.reader.render.PathShape;
import com.nordabex.android.reader.render.Point2;
import com.nordabex.android.reader.render.Rect2;
import com.nordabex.android.reader.render.Shape;

import java.io.DataOutputStream;
import java.util.Vector;

final class HighlightAppearance extends BaseAppearance {
   HighlightAppearance(WidgetAnnotation annotation) {
      super(annotation);
      this.gravity = 0;
   }

   /**
    * Computes the band in view coordinates and converts its corners with toPageCoords100. It then
    * writes x, y, width and height relative to the annotation rect through formatRatio(value, 4,
    * 100).
    */
   private void writeHighlightRect(LineItem line, LineItem previous, LineItem next, DataOutputStream out) throws Exception {
      PageLoader loader = this.annotation.pageManager.getPageLoader();
      Rect2 field = this.getFieldRect();
      int lineBottom = line.bounds.y + line.bounds.height;
      int bottom;
      if (next != null) {
         // The bottom edge is the midpoint to the next line; with a line bottom of 200 and next.y
         // of 220, bottom is 210.
         bottom = (lineBottom + next.bounds.y) / 2;
      } else {
         bottom = lineBottom;
      }

      // Clamping keeps the band from extending past the last row of the field.
      bottom = Math.min(bottom, field.y + (field.height - 1));
      Point2 start = loader.toPageCoords100(field.x - this.annotation.getPadding(), bottom, this.annotation.getPageNumber());
      // The top reaches above bounds.y by lineHeight minus descent, unless a previous line sets a
      // midpoint.
      int lineTop = line.bounds.y - (this.getLineHeight() - this.getDescent());
      int top;
      if (previous != null) {
         top = (lineTop + (previous.bounds.y + (previous.bounds.height - 1))) / 2;
      } else {
         top = lineTop;
      }

      top = Math.max(top, field.y);
      int fieldX = field.x;
      Point2 end = loader.toPageCoords100(field.width - 1 + fieldX + this.annotation.getPadding(), top, this.annotation.getPageNumber());
      Rect2 rect = this.annotation.getRect();
      // For rotated pages the axes swap, so offsets are measured from the matching edge of the
      // annotation rect and width and height trade places.
      if (this.annotation.rotation == 90) {
         out.writeBytes(WidgetAnnotation.formatRatio(start.y - rect.y, 4, 100));
         out.write(32);
         out.writeBytes(WidgetAnnotation.formatRatio(rect.x + rect.width - start.x, 4, 100));
         out.write(32);
         out.writeBytes(WidgetAnnotation.formatRatio(end.y - start.y + 1, 4, 100));
         out.write(32);
         out.writeBytes(WidgetAnnotation.formatRatio(start.x - end.x + 1, 4, 100));
      } else if (this.annotation.rotation == -90 || this.annotation.rotation == 270) {
         out.writeBytes(WidgetAnnotation.formatRatio(rect.y + rect.height - start.y, 4, 100));
         out.write(32);
         out.writeBytes(WidgetAnnotation.formatRatio(start.x - rect.x, 4, 100));
         out.write(32);
         out.writeBytes(WidgetAnnotation.formatRatio(start.y - end.y + 1, 4, 100));
         out.write(32);
         out.writeBytes(WidgetAnnotation.formatRatio(end.x - start.x + 1, 4, 100));
      } else {
         out.writeBytes(WidgetAnnotation.formatRatio(start.x - rect.x, 4, 100));
         out.write(32);
         out.writeBytes(WidgetAnnotation.formatRatio(start.y - rect.y, 4, 100));
         out.write(32);
         out.writeBytes(WidgetAnnotation.formatRatio(end.x - start.x + 1, 4, 100));
         out.write(32);
         out.writeBytes(WidgetAnnotation.formatRatio(end.y - start.y + 1, 4, 100));
      }

      // re appends the rectangle and f fills it with the current fill color.
      out.writeBytes(" re\n");
      out.writeBytes("f\n");
   }

   @Override
   public final Rect2 getBounds(int page) {
      return this.annotation.getPageBounds();
   }

   @Override
   public final int getLineHeight() {
      // Scales the default line height by the same 1.156 factor that getLineSpacing returns; a
      // default of 1000 gives 1156.
      return (int) ((float) LineMetrics.DEFAULT.lineHeight * 1.156F);
   }

   @Override
   protected final int writeHighlightColor(LineItem line, int currentColor, DataOutputStream out) throws Exception {
      if (!this.annotation.formField.isMultiline()) {
         String[] names = PdfAction.resolveNames(this.annotation.formField);
         if (names != null) {
            int textColor = this.annotation.getTextColor().toArgb();
            if (matchesKeyword(line, names)) {
               if (currentColor != -1) {
                  out.writeBytes("1 g\n");
                  currentColor = -1;
               }
            } else if (currentColor != textColor) {
               out.writeBytes(PdfAction.colorOp(new RgbColor(textColor), false));
               out.write(10);
               currentColor = textColor;
            }
         }
      }

      return currentColor;
   }

   @Override
   protected final int getHighlightPadding() {
      // Styles 4 and 3 use a factor of 3, others 2, times the border width, rounded; a border of
      // 1.5 gives 5 or 3.
      int factor;
      if (this.annotation.getStyle() == 4 || this.annotation.getStyle() == 3) {
         factor = 3;
      } else {
         factor = 2;
      }

      return Math.round((float) factor * this.annotation.getBorderWidth());
   }

   @Override
   public final Vector<Shape> buildShapes(Rect2 bounds, int mode, boolean active) {
      Vector<Shape> shapes = super.buildShapes(bounds, mode, active);
      if (!this.annotation.formField.isMultiline()) {
         String[] names = PdfAction.resolveNames(this.annotation.formField);
         if (names != null) {
            // Tops are recorded per shape index, and entries for non-line shapes remain 0.
            int[] lineTops = new int[shapes.size()];
            int firstMatchTop = 0;
            int lastMatchBottom = 0;
            for (int index = 0; index < shapes.size(); index++) {
               Shape shape = shapes.elementAt(index);
               if (shape instanceof LineItem) {
                  LineItem line = (LineItem) shape;
                  lineTops[index] = line.bounds.y;
                  String text = new String(line.text);
                  for (String name : names) {
                     if (text.startsWith(name)) {
                        if (firstMatchTop == 0) {
                           firstMatchTop = line.bounds.y;
                        }

                        // lastMatchBottom ends as the bottom of the last matching line in shape
                        // order.
                        lastMatchBottom = line.bounds.y + line.bounds.height;
                        break;
                     }
                  }
               }
            }

            Rect2 field = this.getFieldRect();
            int fieldBottom = field.y + field.height;
            // vertical shift that scrolls the matching lines into the field
            int shift;
            found: {
               // Scrolling happens only when the last match ends below the field bottom.
               if (lastMatchBottom > fieldBottom) {
                  // When the matches span more than the field height, the first match is aligned
                  // to the field top.
                  if (lastMatchBottom - firstMatchTop > field.height) {
                     shift = field.y - firstMatchTop;
                  } else {
                     // Otherwise the first top whose field-height window reaches lastMatchBottom
                     // is aligned to the field top. With field y 100, height 300, lastMatchBottom
                     // 520 and line tops 100, 150, 230, the top 230 is the first to fit (300+230
                     // >= 520), so shift is -130.
                     for (int lineTop : lineTops) {
                        if (field.height + lineTop >= lastMatchBottom) {
                           shift = field.y - lineTop;
                           break found;
                        }
                     }

                     shift = 0;
                  }
               } else {
                  shift = 0;
               }
            }

            LineItem previous = null;
            LineItem beforePrevious = null;
            int previousIndex = 0;
            for (int index = 0; index < shapes.size(); index++) {
               Shape shape = shapes.elementAt(index);
               if (shape instanceof LineItem) {
                  LineItem current = (LineItem) shape;
                  // The shift moves the bounds and every y coordinate, which sit at the odd
                  // indices of points, pointCount pairs long.
                  if (shift != 0) {
                     current.bounds.y += shift;
                     int coordinateCount = current.pointCount * 2;
                     for (int coordinate = 1; coordinate < coordinateCount; coordinate += 2) {
                        current.points[coordinate] += shift;
                     }
                  }

                  // The previous line is processed once its successor is known, and only if it
                  // overlaps the field vertically.
                  if (previous != null && previous.bounds.y < fieldBottom && previous.bounds.y + previous.bounds.height > field.y) {
                     String text = new String(previous.text);
                     for (String name : names) {
                        if (text.startsWith(name)) {
                           previous.mark = -1;
                           // The box goes in at the previous line's index so it is drawn before
                           // that text; index++ keeps the loop on the current element after the
                           // insertion.
                           shapes.insertElementAt(this.createHighlightBox(previous, beforePrevious, current), previousIndex);
                           index++;
                           break;
                        }
                     }
                  }

                  beforePrevious = previous;
                  previous = current;
                  previousIndex = index;
               }
            }

            // The final line has no successor, so its band bottom is its own bottom, clamped.
            if (previous != null && previous.bounds.y < fieldBottom && previous.bounds.y + previous.bounds.height > field.y) {
               String text = new String(previous.text);
               for (String name : names) {
                  if (text.startsWith(name)) {
                     previous.mark = -1;
                     shapes.insertElementAt(this.createHighlightBox(previous, beforePrevious, null), previousIndex);
                     return shapes;
                  }
               }
            }
         }
      }

      return shapes;
   }

   /**
    * Uses the same geometry as writeHighlightRect but in view coordinates, with midpoints rounded
    * up by the +1. The band spans the field width plus padding on both sides.
    */
   private PathShape createHighlightBox(LineItem line, LineItem previous, LineItem next) {
      Rect2 field = this.getFieldRect();
      Rect2 lineBounds = line.bounds;
      int left = field.x - this.annotation.getPadding();
      int right = field.x + (field.width - 1) + this.annotation.getPadding();
      int lineTop = lineBounds.y - (this.getLineHeight() - this.getDescent());
      int top;
      if (previous != null) {
         top = (lineBounds.y + (previous.bounds.y + (previous.bounds.height - 1)) + 1) / 2;
      } else {
         top = lineTop;
      }

      top = Math.max(top, field.y);
      int lineBottom = lineBounds.y + lineBounds.height;
      int bottom;
      if (next != null) {
         bottom = (lineBottom + next.bounds.y + 1) / 2;
      } else {
         bottom = lineBottom;
      }

      int fieldTop = field.y;
      bottom = Math.min(bottom, field.height - 1 + fieldTop);
      Path path = new Path();
      path.moveTo((float) left, (float) top);
      path.lineTo((float) left, (float) bottom);
      path.lineTo((float) right, (float) bottom);
      path.lineTo((float) right, (float) top);
      path.lineTo((float) left, (float) top);
      path.close();
      PathShape box = new PathShape(PdfAction.paddedRect((float) left, (float) top, (float) right, (float) bottom, 0.0F), -13395457, 0.0F, path, 1, 4, null, null, null);
      // An opacity other than 100 becomes a fractional alpha; 40 gives 0.4.
      if (this.annotation.getOpacity() != 100) {
         box.setAlpha((double) this.annotation.getOpacity() / 100.0);
         box.setBlendMode(0);
      }

      return box;
   }

   /**
    * A line matches when its text starts with any of the names; prefixes count, so "Ab" matches
    * "Abc".
    */
   private static boolean matchesKeyword(LineItem line, String[] names) {
      boolean matches = false;
      String text = new String(line.text);
      for (String name : names) {
         if (text.startsWith(name)) {
            matches = true;
            break;
         }
      }

      return matches;
   }

   @Override
   protected final float getLineSpacing() {
      return 1.156F;
   }

   @Override
   protected final int getTopOffset() {
      int offset;
      // Styles other than 4 and 3 use the annotation padding; those two use twice the border
      // width, rounded.
      if (this.annotation.getStyle() != 4 && this.annotation.getStyle() != 3) {
         offset = this.annotation.getPadding();
      } else {
         offset = Math.round(2.0F * this.annotation.getBorderWidth());
      }

      return offset;
   }

   @Override
   protected final void writeHighlights(DataOutputStream out) throws Exception {
      if (!this.annotation.formField.isMultiline()) {
         String[] names = PdfAction.resolveNames(this.annotation.formField);
         if (names != null) {
            Vector<Shape> shapes = this.annotation.getShapes();
            Rect2 field = this.getFieldRect();
            int top = field.y;
            int bottom = field.y + (field.height - 1);
            LineItem beforePrevious = null;
            LineItem previous = null;
            // The fill color is written once, before the first band, and all bands share it.
            boolean needsColor = true;
            for (Shape shape : shapes) {
               if (shape instanceof LineItem) {
                  LineItem current = (LineItem) shape;
                  if (previous != null && previous.bounds.y < bottom && previous.bounds.y + previous.bounds.height > top && matchesKeyword(previous, names)) {
                     if (needsColor) {
                        out.writeBytes("0.2 0.6 1 rg\n");
                        needsColor = false;
                     }

                     this.writeHighlightRect(previous, beforePrevious, current, out);
                  }

                  beforePrevious = previous;
                  previous = current;
               }
            }

            // The last line has no successor, so the band is passed a null next.
            if (previous != null && matchesKeyword(previous, names) && previous.bounds.y < bottom && previous.bounds.y + previous.bounds.height > top) {
               if (needsColor) {
                  out.writeBytes("0.2 0.6 1 rg\n");
               }

               this.writeHighlightRect(previous, beforePrevious, null, out);
            }
         }
      }
   }
}
