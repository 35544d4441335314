/*
 * Produces a form widget's appearance in two ways. writeContent emits PDF content-stream
 * operators: color and width settings, a background fill, the subtype-specific strokes and a
 * border rectangle, in that order. buildShapes and addStrokes build matching Android Path shapes
 * for on-screen drawing: background, border rectangle, then the subtype strokes. Both read colors,
 * widths, subtype and rectangle from the one wrapped annotation. Subtype 5 draws a single
 * horizontal line in place of the border rectangle, while subtypes 3 and 4 draw two filled bevel
 * polygons inset from the edge.
 */
package com.nordabex.android.reader.annotation;

import android.graphics.Color;
import android.graphics.Path;

import com.nordabex.android.reader.render.PathShape;
import com.nordabex.android.reader.render.Rect2;
import com.nordabex.android.reader.render.Shape;

import java.io.DataOutputStream;
import java.util.Vector;

public class PdfAppearanceWriter {
    /**
     * Widget whose colors, widths, rotation, subtype and rectangle are read again on every call,
     * so changes to it show up in the next appearance produced.
     */
    WidgetAnnotation annotation;

    PdfAppearanceWriter(WidgetAnnotation widgetAnnotation) {
        annotation = widgetAnnotation;
    }

    /**
     * Base version reports no border; writeContent and buildShapes ask the annotation for widths
     * and never call this method.
     */
    protected float getBorderWidth() {
        return 0.0f;
    }

    /**
     * Base version builds nothing and returns null.
     */
    protected StreamData createStream(DataOutputStream dataOutputStream) throws Exception {
        return null;
    }

    String getStyle() {
        return null;
    }

    /**
     * The color and width settings come first because the fill and stroke operators after them use
     * the current graphics state. Sizes are the annotation rectangle divided by 100, and every
     * shape starts from 0 0. Each operator line ends with a newline byte (10), and operands are
     * separated by a space byte (32).
     */
    protected void writeContent(DataOutputStream dataOutputStream) throws Exception {
        float f;
        float borderWidth = annotation.getLineWidth();
        RgbColor defaultColor = annotation.getDefaultColor();
        if (defaultColor.isSet()) {
            // The default color is written through colorOp with false and the border color with
            // true.
            dataOutputStream.writeBytes(PdfAction.colorOp(defaultColor, false));
            dataOutputStream.write(10);
        }
        RgbColor borderColor = annotation.getBorderColor();
        if (borderColor.isSet()) {
            dataOutputStream.writeBytes(PdfAction.colorOp(borderColor, true));
            dataOutputStream.write(10);
        }
        // A width of 1 is the PDF default line width, so the w operator is written only for other
        // widths.
        if (borderWidth != 1.0f) {
            dataOutputStream.writeBytes(PdfAction.formatFloatTrimmed(borderWidth, 2));
            dataOutputStream.writeBytes(" w\n");
        }
        Rect2 rect = annotation.getRect();
        if (defaultColor.isSet()) {
            // For rotation 90, 270 or -90 the fill box takes the rectangle's height as its x
            // extent and its width as its y extent.
            boolean quarterTurn = annotation.rotation == 90 || annotation.rotation == 270 || annotation.rotation == -90;
            dataOutputStream.writeBytes("0 0 ");
            dataOutputStream.writeBytes(PdfAction.formatRatio(quarterTurn ? rect.height : rect.width, 4, 100));
            dataOutputStream.write(32);
            dataOutputStream.writeBytes(PdfAction.formatRatio(quarterTurn ? rect.width : rect.height, 4, 100));
            dataOutputStream.writeBytes(" re\n");
            dataOutputStream.writeBytes("f\n");
        }
        int subtype = annotation.getSubtype();
        // Subtype 5 with a border color strokes one line at height half the border width, from x 0
        // to width over 100; for example, width 20000 and border width 2 give a line from 0 1 to
        // 200 1.
        if (subtype == 5 && annotation.getBorderColor().isSet()) {
            float borderWidth2 = annotation.getBorderWidth() / 2.0f;
            float f2 = ((float) rect.width) / 100.0f;
            dataOutputStream.writeBytes(PdfAction.colorOp(annotation.getBorderColor(), false));
            dataOutputStream.write(10);
            dataOutputStream.writeBytes(PdfAction.formatFloat(0.0f, 4));
            dataOutputStream.write(32);
            dataOutputStream.writeBytes(PdfAction.formatFloat(borderWidth2, 4));
            dataOutputStream.writeBytes(" m\n");
            dataOutputStream.writeBytes(PdfAction.formatFloat(f2, 4));
            dataOutputStream.write(32);
            dataOutputStream.writeBytes(PdfAction.formatFloat(borderWidth2, 4));
            dataOutputStream.writeBytes(" l\n");
            dataOutputStream.writeBytes("S\n");
        } else if (subtype == 4 || subtype == 3) {
            // f3 is the line width, f4 and f5 are the right and top edges inset by it; for
            // example, a 10000 by 2000 rectangle with line width 1 gives f4 99 and f5 19. Each
            // polygon joins an outer edge to an inner edge one more line width in.
            float f3 = annotation.getLineWidth();
            float f4 = (((float) rect.width) / 100.0f) - f3;
            float f5 = (((float) rect.height) / 100.0f) - f3;
            // left and top edges of the bevel
            int argb = subtype == 4 ? -8355712 : Color.WHITE;
            // Subtypes 4 and 3 differ only in this first polygon's color; the second polygon is
            // the same for both.
            dataOutputStream.writeBytes(PdfAction.colorOp(new RgbColor(argb), false));
            dataOutputStream.write(10);
            dataOutputStream.writeBytes(PdfAction.formatFloat(f3, 4));
            dataOutputStream.write(32);
            dataOutputStream.writeBytes(PdfAction.formatFloat(f3, 4));
            dataOutputStream.writeBytes(" m\n");
            dataOutputStream.writeBytes(PdfAction.formatFloat(f3, 4));
            dataOutputStream.write(32);
            dataOutputStream.writeBytes(PdfAction.formatFloat(f5, 4));
            dataOutputStream.writeBytes(" l\n");
            dataOutputStream.writeBytes(PdfAction.formatFloat(f4, 4));
            dataOutputStream.write(32);
            dataOutputStream.writeBytes(PdfAction.formatFloat(f5, 4));
            dataOutputStream.writeBytes(" l\n");
            dataOutputStream.writeBytes(PdfAction.formatFloat(f4 - f3, 4));
            dataOutputStream.write(32);
            dataOutputStream.writeBytes(PdfAction.formatFloat(f5 - f3, 4));
            dataOutputStream.writeBytes(" l\n");
            dataOutputStream.writeBytes(PdfAction.formatFloat(f3 + f3, 4));
            dataOutputStream.write(32);
            dataOutputStream.writeBytes(PdfAction.formatFloat(f5 - f3, 4));
            dataOutputStream.writeBytes(" l\n");
            dataOutputStream.writeBytes(PdfAction.formatFloat(f3 + f3, 4));
            dataOutputStream.write(32);
            dataOutputStream.writeBytes(PdfAction.formatFloat(f3 + f3, 4));
            dataOutputStream.writeBytes(" l\n");
            // Fills the six-point outline running up the left side from (f3,f3), across the top,
            // and back along the inner edge to (f3+f3,f3+f3).
            dataOutputStream.writeBytes("f\n");
            // bottom and right edges of the bevel
            dataOutputStream.writeBytes(PdfAction.colorOp(new RgbColor(-3618616), false));
            dataOutputStream.write(10);
            dataOutputStream.writeBytes(PdfAction.formatFloat(f3, 4));
            dataOutputStream.write(32);
            dataOutputStream.writeBytes(PdfAction.formatFloat(f3, 4));
            dataOutputStream.writeBytes(" m\n");
            dataOutputStream.writeBytes(PdfAction.formatFloat(f4, 4));
            dataOutputStream.write(32);
            dataOutputStream.writeBytes(PdfAction.formatFloat(f3, 4));
            dataOutputStream.writeBytes(" l\n");
            dataOutputStream.writeBytes(PdfAction.formatFloat(f4, 4));
            dataOutputStream.write(32);
            dataOutputStream.writeBytes(PdfAction.formatFloat(f5, 4));
            dataOutputStream.writeBytes(" l\n");
            dataOutputStream.writeBytes(PdfAction.formatFloat(f4 - f3, 4));
            dataOutputStream.write(32);
            dataOutputStream.writeBytes(PdfAction.formatFloat(f5 - f3, 4));
            dataOutputStream.writeBytes(" l\n");
            dataOutputStream.writeBytes(PdfAction.formatFloat(f4 - f3, 4));
            dataOutputStream.write(32);
            dataOutputStream.writeBytes(PdfAction.formatFloat(f3 + f3, 4));
            dataOutputStream.writeBytes(" l\n");
            dataOutputStream.writeBytes(PdfAction.formatFloat(f3 + f3, 4));
            dataOutputStream.write(32);
            dataOutputStream.writeBytes(PdfAction.formatFloat(f3 + f3, 4));
            dataOutputStream.writeBytes(" l\n");
            dataOutputStream.writeBytes("f\n");
        }
        // Skipped for subtype 5, which already drew its line, and for a zero width. The rectangle
        // is inset by half the width so the stroke stays inside the box; for example, 20000 by
        // 5000 with width 2 gives 1 1 198 48 re.
        if (borderColor.isSet() && borderWidth != 0.0f && subtype != 5) {
            float f6 = borderWidth / 2.0f;
            dataOutputStream.writeBytes(PdfAction.formatFloatTrimmed(f6, 4));
            dataOutputStream.write(32);
            dataOutputStream.writeBytes(PdfAction.formatFloatTrimmed(f6, 4));
            dataOutputStream.write(32);
            // width and height swap for rotated annotations
            if (annotation.rotation == 90 || annotation.rotation == 270 || annotation.rotation == -90) {
                dataOutputStream.writeBytes(PdfAction.formatFloatTrimmed((((float) rect.height) / 100.0f) - borderWidth, 4));
                dataOutputStream.write(32);
                f = (((float) rect.width) / 100.0f) - borderWidth;
            } else {
                dataOutputStream.writeBytes(PdfAction.formatFloatTrimmed((((float) rect.width) / 100.0f) - borderWidth, 4));
                dataOutputStream.write(32);
                f = (((float) rect.height) / 100.0f) - borderWidth;
            }
            dataOutputStream.writeBytes(PdfAction.formatFloatTrimmed(f, 4));
            dataOutputStream.writeBytes(" re\n");
            dataOutputStream.writeBytes("S\n");
        }
    }

    /**
     * Returns shapes in drawing order: an optional filled background, an optional border
     * rectangle, then addStrokes' subtype shapes. Right and bottom edges use width-1 and height-1,
     * so the last pixel column and row stay inside rect.
     */
    public Vector<Shape> buildShapes(Rect2 rect, int i, boolean flag) {
        Vector<Shape> vector = new Vector<>();
        if (annotation.getDefaultColor().isSet()) {
            Path path = new Path();
            path.addRect(rect.x, rect.y, rect.x + rect.width - 1, rect.y + rect.height - 1, Path.Direction.CW);
            path.close();
            vector.addElement(new PathShape(rect, annotation.getDefaultColor().toArgb(), 0.0f, path, 1, 4, null, null, null));
        }
        if (annotation.getBorderColor().isSet() && annotation.getSubtype() != 5) {
            float borderWidth = annotation.getBorderWidth();
            // The border path is inset by half the stroke width on each side. With x 0, width 100
            // and border width 4 it runs from 2 to 97, so the stroke covers 0 to 99.
            float f3 = borderWidth / 2.0f;
            float f = ((float) rect.x) + f3;
            float f2 = ((float) rect.y) + f3;
            float f4 = (((float) (rect.x + rect.width)) - 1.0f) - f3;
            float f5 = (((float) (rect.y + rect.height)) - 1.0f) - f3;
            Path path2 = new Path();
            path2.addRect(f, f2, f4, f5, Path.Direction.CW);
            path2.close();
            vector.addElement(new PathShape(rect, annotation.getBorderColor().toArgb(), borderWidth, path2, 2, 4, null, null, null));
        }
        // The same rectangle is passed twice. addStrokes takes its geometry from the second and
        // hands the first to each PathShape.
        addStrokes(rect, rect, vector);
        return vector;
    }

    /**
     * Adds one stroked line along the bottom for subtype 5, or two filled bevel polygons inset by
     * one border width for subtypes 3 and 4. Screen y grows downward, so here f6 is the top inner
     * edge and f8 the bottom one, the reverse of writeContent's y axis.
     */
    protected void addStrokes(Rect2 rect, Rect2 rect2, Vector<Shape> vector) {
        int subtype = annotation.getSubtype();
        if (subtype == 5 && annotation.getBorderColor().isSet()) {
            float borderWidth = annotation.getBorderWidth();
            float f2 = (float) (rect2.x + rect2.width);
            float f3 = (float) (rect2.y + rect2.height);
            // The line sits half a border width above the last pixel row; a 40-high rect at y 0
            // with border width 2 puts it at y 38.
            float f4 = (f3 - 1.0f) - (borderWidth / 2.0f);
            Path path = new Path();
            path.moveTo((float) rect2.x, f4);
            path.lineTo(f2 - 1.0f, f4);
            vector.addElement(new PathShape(rect, annotation.getBorderColor().toArgb(), borderWidth, path, 2, 1, null, null, null));
        } else if (subtype == 4 || subtype == 3) {
            float borderWidth2 = annotation.getBorderWidth();
            float f5 = borderWidth2 + rect2.x;
            float f6 = borderWidth2 + rect2.y;
            // With x 0, width 100 and border width 3, f5 is 3 and f7 is 96, and the inner corners
            // of each polygon lie a further 3 in.
            float f7 = rect2.x + rect2.width - 1 - borderWidth2;
            float f8 = rect2.y + rect2.height - 1 - borderWidth2;
            // left and top edges of the bevel
            Path path2 = new Path();
            path2.moveTo(f5, f8);
            path2.lineTo(f5, f6);
            path2.lineTo(f7, f6);
            path2.lineTo(f7 - borderWidth2, f6 + borderWidth2);
            path2.lineTo(f5 + borderWidth2, f6 + borderWidth2);
            path2.lineTo(f5 + borderWidth2, f8 - borderWidth2);
            path2.close();
            int argb = subtype == 4 ? -8355712 : Color.WHITE;
            vector.addElement(new PathShape(rect, argb, borderWidth2, path2, 1, 6, null, null, null));
            // bottom and right edges of the bevel
            Path path3 = new Path();
            path3.moveTo(f5, f8);
            path3.lineTo(f7, f8);
            path3.lineTo(f7, f6);
            path3.lineTo(f7 - borderWidth2, f6 + borderWidth2);
            path3.lineTo(f7 - borderWidth2, f8 - borderWidth2);
            path3.lineTo(f5 + borderWidth2, f8 - borderWidth2);
            path3.close();
            // As in writeContent, the second polygon has one fixed color for both subtypes.
            vector.addElement(new PathShape(rect, -3618616, borderWidth2, path3, 1, 6, null, null, null));
        }
    }

    /**
     * Holds a text value; the base createStream returns null and never builds one.
     */
    final class StreamData {
        String text;
    }
}
