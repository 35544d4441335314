/*
 * Builds a button field's appearance in one of three ways. When isRadio holds (flag 32768 set,
 * caption null or "l"), it draws a circular fill, a circular border, bevel arcs from addStrokes
 * and, for the on state, an inner dot of half the radius. When the caption is "8" and flag 65536
 * is set, it draws the inherited appearance plus a cross for the on state; any other field uses
 * BaseAppearance unchanged. createFont forces ZapfDingbats, and shiftFirstLine centers the first
 * text line vertically.
 */
package com.nordabex.android.reader.annotation;

import android.graphics.Path;
import android.graphics.RectF;

import com.nordabex.android.reader.render.LineItem;
import com.nordabex.android.reader.render.PathShape;
import com.nordabex.android.reader.render.Rect2;
import com.nordabex.android.reader.render.Shape;

import java.util.Vector;

final class RadioButtonAppearance extends BaseAppearance {
   RadioButtonAppearance(WidgetAnnotation annotation) {
      super(annotation);
      this.gravity = 17;
   }

   @Override
   public final Rect2 getBounds(int page) {
      return this.annotation.getPageBounds();
   }

   @Override
   public final Vector<Shape> buildShapes(Rect2 bounds, int mode, boolean active) {
      float borderWidth = this.annotation.getBorderWidth();
      float halfBorder = borderWidth / 2.0F;
      // right and bottom are inclusive last pixels, hence the -1.
      float right = (float) (bounds.x + bounds.width - 1);
      float bottom = (float) (bounds.y + bounds.height - 1);
      float centerX = ((float) bounds.x + right) / 2.0F;
      float centerY = ((float) bounds.y + bottom) / 2.0F;
      // The inner rect is inset by half the border width and serves as the bounds of every circle
      // shape.
      Rect2 inner = PdfAction.paddedRect((float) bounds.x, (float) bounds.y, right, bottom, borderWidth / 2.0F);
      Vector<Shape> shapes;
      if (this.isRadio()) {
         shapes = new Vector<>();
         // The radius is half the smaller side minus half the border; a 40x30 field with border 4
         // gets 15 - 2 = 13.
         float radius = Math.min(bounds.width, bounds.height) / 2.0F - halfBorder;
         RgbColor fillColor = this.annotation.getDefaultColor();
         RgbColor strokeColor = this.annotation.getBorderColor();
         // A color whose ARGB is 0 adds no shape, so the fill and the border are each optional.
         if (fillColor.toArgb() != 0) {
            Path path = new Path();
            path.addCircle(centerX, centerY, radius, Path.Direction.CW);
            path.close();
            shapes.addElement(new PathShape(inner, fillColor.toArgb(), 0.0F, path, 1, 1, null, null, null));
         }

         if (strokeColor.toArgb() != 0) {
            Path path = new Path();
            path.addCircle(centerX, centerY, radius, Path.Direction.CW);
            path.close();
            shapes.addElement(new PathShape(inner, strokeColor.toArgb(), borderWidth, path, 2, 1, null, null, null));
         }

         this.addStrokes(inner, bounds, shapes);
         FormField.FieldValue value = this.annotation.formField.findValue();
         // The dot is drawn only when the field value has a PDF string that matches this widget's
         // on-state value.
         if (value != null && value.hasPdfString() && value.getPdfString().matches(this.annotation.onState.getValue())) {
            // filled dot for the selected state
            Path path = new Path();
            path.addCircle(centerX, centerY, radius / 2.0F, Path.Direction.CW);
            path.close();
            shapes.addElement(new PathShape(inner, -16777216, 0.0F, path, 1, 1, null, null, null));
         }
      } else if (this.annotation.caption != null && this.annotation.caption.equals("8")
            && this.annotation.formField.hasFlag(65536)) {
         shapes = super.buildShapes(bounds, mode, active);
         FormField.FieldValue value = this.annotation.formField.findValue();
         if (value != null && value.hasPdfString() && value.getPdfString().matches(this.annotation.onState.getValue())) {
            if (this.annotation.getStyle() == 4 || this.annotation.getStyle() == 3) {
               // Styles 4 and 3 double the border allowance before the cross is sized.
               borderWidth *= 2.0F;
            }

            // Half the cross size is the smaller of width and height, minus two borders and 6.25,
            // truncated and then halved. A 40x30 field with border 2 gives min(29, 19) / 2 = 9.5.
            float half = Math.min((int) (bounds.width - 2.0F * borderWidth - 6.25F),
                  (int) (bounds.height - borderWidth * 2.0F - 6.25F)) / 2.0F;
            // cross drawn over the field
            Path cross = new Path();
            cross.moveTo(centerX - half, centerY - half);
            cross.lineTo(centerX + half, centerY + half);
            cross.moveTo(centerX - half, centerY + half);
            cross.lineTo(centerX + half, centerY - half);
            shapes.addElement(new PathShape(inner, this.annotation.getTextColor().toArgb(), 4.1666665F, cross, 2, 2, null, null, null));
         }
      } else {
         shapes = super.buildShapes(bounds, mode, active);
      }

      return shapes;
   }

   @Override
   protected final float getBorderWidth() {
      Rect2 rect = this.annotation.getRect();
      int factor;
      if (this.annotation.getStyle() == 1) {
         factor = 4;
      } else {
         factor = 6;
      }

      // Height over 100 minus 4 (style 1) or 6 times the font scale, with a floor of 4. For
      // example, height 2000 with style 1 and scale 1 gives 16, and height 600 with another style
      // gives 0, raised to 4.
      float width = (float) rect.height / 100.0F - (float) factor * this.annotation.getFontScale();
      if (width < 4.0F) {
         width = 4.0F;
      }

      return width;
   }

   @Override
   final PdfFont2 createFont(String fontName, float size, int color) {
      // The requested font name and color are ignored; every label uses ZapfDingbats in the fixed
      // color.
      return super.createFont("ZapfDingbats", size, -16777216);
   }

   @Override
   protected final void shiftFirstLine(Vector<LineItem> lines, Rect2 bounds) {
      // This assumes at least one line exists; an empty vector throws.
      LineItem first = lines.elementAt(0);
      int ascent = LineMetrics.getAscent();
      // The baseline sits the ascent plus half the remaining height below the top; height 30,
      // ascent 20 and y 0 give 25. The difference is passed to setPoint(0, delta).
      int baseline = ascent + (bounds.height - ascent) / 2 + bounds.y;
      int delta = baseline - first.points[1];
      first.points[1] = baseline;
      this.setPoint(0, delta);
   }

   @Override
   protected final void addStrokes(Rect2 inner, Rect2 bounds, Vector<Shape> shapes) {
      if (this.isRadio()) {
         int style = this.annotation.getStyle();
         if (style == 4 || style == 3) {
            float borderWidth = this.annotation.getBorderWidth();
            float right = bounds.x + bounds.width - 1;
            float bottom = bounds.y + bounds.height - 1;
            float centerX = (right + bounds.x) / 2.0F;
            float centerY = (bottom + bounds.y) / 2.0F;
            // The arcs use a radius 1.5 border widths short of half the smaller side, so they fall
            // inside the outer border stroke.
            float radius = Math.min(bounds.width, bounds.height) / 2.0F - 3.0F * borderWidth / 2.0F;
            RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            int upperColor;
            int lowerColor;
            if (style == 4) {
               upperColor = -8355712;
               lowerColor = -3618616;
            } else {
               upperColor = -1;
               lowerColor = -3618616;
            }

            Path upper = new Path();
            // Android measures arc angles clockwise from the positive x axis with y pointing down.
            // So 135 to 315 covers the upper-left half and 315 to 135 the lower-right half.
            upper.addArc(oval, 135.0F, 180.0F);
            shapes.addElement(new PathShape(inner, upperColor, borderWidth, upper, 2, 1, null, null, null));
            Path lower = new Path();
            lower.addArc(oval, 315.0F, 180.0F);
            shapes.addElement(new PathShape(inner, lowerColor, borderWidth, lower, 2, 1, null, null, null));
         }
      } else {
         // Non-radio fields keep the inherited strokes.
         super.addStrokes(inner, bounds, shapes);
      }
   }

   private boolean isRadio() {
      // Both conditions must hold: flag 32768 is set, and the caption is null or "l".
      return this.annotation.formField.isFlagSet(32768)
            && (this.annotation.caption == null || this.annotation.caption.equals("l"));
   }
}
