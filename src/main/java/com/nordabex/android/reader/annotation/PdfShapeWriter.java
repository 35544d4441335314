/*
 * Turns a rectangle or ellipse annotation into two forms: PDF content-stream operators for saving
 * (writeContent) and PathShape objects for drawing on screen (getSegments). The shape kind and
 * line cap come from the source annotation's status, where 13 gives an ellipse and any other
 * status a rectangle. In both forms an optional fill in the default colour is drawn first and an
 * optional outline in the main colour on top of it. The annotation's opacity is applied to both
 * whenever it is not 100.
 */
package com.nordabex.android.reader.annotation;

import android.graphics.Path;

import com.nordabex.android.reader.render.PathShape;
import com.nordabex.android.reader.render.Rect2;
import com.nordabex.android.reader.render.Shape;

import java.io.DataOutputStream;
import java.util.Vector;

public class PdfShapeWriter extends AnnotationWriter
{
  /**
   * Returns the line cap for the shape, depending on the annotation status.
   *
   * @return 4 for status 12, 12 for status 13 and 0 otherwise
   */
  private int getLineCap()
  {
    int cap = 12;

    if (source.getStatus() == 12)
      cap = 4;
    else if (source.getStatus() != 13)
      cap = 0;

    return cap;
  }

  /**
   * Returns type of the shape to draw.
   *
   * @return 2 (ellipse) for status 13 and 1 (rectangle) otherwise
   */
  private int getShapeType()
  {
    int type = 1;

    if (source.getStatus() == 12)
      type = 1;
    else if (source.getStatus() == 13)
      type = 2;

    return type;
  }

  PdfShapeWriter(PdfAnnotation2 source)
  {
    super(source);
  }

  @Override
  protected void writeContent(DataOutputStream outFile) throws Exception
  {
    float border = source.getBorderWidth();
    RgbColor defaultColor = source.getDefaultColor();

    // write the colors
    if (defaultColor.isSet())
    {
      // The fill colour is set before the outline colour; each operator is followed by a newline
      // byte (10).
      outFile.writeBytes(PdfAction.colorOp(defaultColor, false));
      outFile.write(10);
    }
    RgbColor color = source.getColor();

    if (color.isSet())
    {
      outFile.writeBytes(PdfAction.colorOp(color, true));
      outFile.write(10);
    }

    // write the border width
    if (border != 1f)
    {
      // Only written when not 1, since 1 is the PDF default line width.
      outFile.writeBytes(PdfAction.formatFloatTrimmed(border, 2));
      outFile.writeBytes(" w\n");
    }

    // set the opacity
    writeAlphaState(outFile);

    // eliminate the border
    int borderPx = (int) (border * 100);
    int borderOffset = borderPx / 2;
    Rect2 rect = source.getRect();

    rect.x += borderOffset;
    rect.y += borderOffset;
    rect.width -= borderPx;
    rect.height -= borderPx;

    // draw the default color
    if (defaultColor.isSet())
    {
      // The fill is painted before the stroke so the outline lies on top of it.
      writePath(outFile, rect);
      outFile.writeBytes("f\n");
    }

    // draw the outline
    if (color.isSet() && (borderPx != 0))
    {
      writePath(outFile, rect);
      outFile.writeBytes("S\n");
    }
  }


  /**
   * sets the opacity value from this object on a shape
   * uses BlendMode of 0
   * if opacity is set to 100 no change is made to shape
   */
  protected final void applyAlpha(Shape ann)
  {
    if (source.getOpacity() != 100)
    {
      // Opacity is a percentage, so 40 becomes an alpha of 0.4.
      ann.setAlpha((double) source.getOpacity() / 100);
      ann.setBlendMode(0);
    }
  }

  /**
   * writes the alpha state to a stream
   * <code>outFile</code> pdf writing stream
   */
  protected void writeAlphaState(DataOutputStream outFile) throws Exception
  {
    if (source.getOpacity() != 100)
      outFile.writeBytes("/R0 gs\n");
  }

  private Path buildPath(Rect2 r, float borderWidth)
  {
    float xstart, ystart, xend, yend;

    // Insets by half the given width and pulls the far edges in by 1 more: x 0, width 100,
    // borderWidth 4 gives xstart 2 and xend 97.
    xstart = (float) r.x + borderWidth / 2;
    ystart = (float) r.y + borderWidth / 2;
    xend = (float) r.x + (float) r.width - 1 - borderWidth / 2;
    yend = (float) r.y + (float) r.height - 1 - borderWidth / 2;

    Path path = new Path();
    float xMidPoint, yMidPoint, xStep, yStep;

    switch (getShapeType())
    {
      case 1: // rectangle
        path.addRect(xstart, ystart, xend, yend, Path.Direction.CW);
        path.close();
        break;
      case 2: // ellipse
        // The ellipse starts at the top midpoint and runs through the right, bottom and left
        // midpoints with four cubic curves; control points sit 0.27 of the full width or height
        // away from each midpoint.
        xMidPoint = (xstart + xend) / 2;
        yMidPoint = (ystart + yend) / 2;
        xStep = 0.27F * r.width;
        yStep = 0.27F * r.height;

        path.moveTo(xMidPoint, ystart);
        path.cubicTo(xMidPoint + xStep, ystart, xend, yMidPoint - yStep, xend, yMidPoint);
        path.cubicTo(xend, yMidPoint + yStep, xMidPoint + xStep, yend, xMidPoint, yend);
        path.cubicTo(xMidPoint - xStep, yend, xstart, yMidPoint + yStep, xstart, yMidPoint);
        path.cubicTo(xstart, yMidPoint - yStep, xMidPoint - xStep, ystart, xMidPoint, ystart);

        path.close();

        break;
    }

    return path;
  }

  /**
   * writes the path to the pdf output stream
   * <code>outFile</code> is the stream
   */
  private void writePath(DataOutputStream outFile, Rect2 r) throws Exception
  {
    float xMidPoint, yMidPoint, xStep, yStep;

    switch (getShapeType())
    {
      case 1: // rectangle

        outFile.writeBytes(PdfAction.formatRatioTrimmed(r.x, 4, 100));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatRatioTrimmed(r.y, 4, 100));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatRatioTrimmed(r.width, 4, 100));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatRatioTrimmed(r.height, 4, 100));
        outFile.writeBytes(" re\n");
        break;
      case 2: // ellipse made of four Bezier curves
        float borderWidth = source.getBorderWidth();

        float xstart, ystart, xend, yend;
        // The ellipse branch converts hundredths to units itself: x 1000 and width 5000 give
        // xstart 10 and xend 59.99.
        xstart = r.x / 100.0F;
        ystart = r.y / 100.0F;
        xend = (r.x + r.width - 1) / 100.0F;
        yend = (r.y + r.height - 1) / 100.0F;

        xMidPoint = (xstart + xend) / 2;
        yMidPoint = (ystart + yend) / 2;
        xStep = 0.27F * (r.width / 100.0F);
        yStep = 0.27F * (r.height / 100.0F);

        outFile.writeBytes(PdfAction.formatFloat(xMidPoint, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(ystart, 4));
        outFile.writeBytes(" m\n");
        outFile.writeBytes(PdfAction.formatFloat(xMidPoint + xStep, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(ystart, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(xend, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(yMidPoint - yStep, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(xend, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(yMidPoint, 4));
        outFile.writeBytes(" c\n");
        outFile.writeBytes(PdfAction.formatFloat(xend, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(yMidPoint + yStep, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(xMidPoint + xStep, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(yend, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(xMidPoint, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(yend, 4));
        outFile.writeBytes(" c\n");
        outFile.writeBytes(PdfAction.formatFloat(xMidPoint - xStep, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(yend, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(xstart, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(yMidPoint + yStep, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(xstart, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(yMidPoint, 4));
        outFile.writeBytes(" c\n");
        outFile.writeBytes(PdfAction.formatFloat(xstart, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(yMidPoint - yStep, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(xMidPoint - xStep, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(ystart, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(xMidPoint, 4));
        outFile.write(' ');
        outFile.writeBytes(PdfAction.formatFloat(ystart, 4));
        outFile.writeBytes(" c\n");
        // "h" closes the subpath back to the starting top midpoint.
        outFile.writeBytes("h\n");

        break;
    }
  }

  @Override
  public Vector getSegments(Rect2 pageBounds, int newHeight, boolean thumbnail)
  {
    Vector shapes = new Vector();
    PathShape newShape;
    Path path;
    float borderWidth;

    // Uses the scaled border width, since the screen shapes are built in pageBounds coordinates
    // rather than the stored rect.
    borderWidth = source.getBorderWidthScaled();

    RgbColor defaultColor = source.getDefaultColor();

    if (defaultColor.isSet())
    {
      // Passing twice the border width insets the fill by a full border width on each side, so it
      // sits within the outline; the fill shape itself has stroke width 0.
      path = buildPath(pageBounds, 2 * borderWidth);
      newShape = new PathShape(pageBounds, defaultColor.toArgb(), 0.0F, path, 1, getLineCap(), null, null, null);
      newShape.setAntiAliasOff(true);
      applyAlpha(newShape);
      shapes.addElement(newShape);
    }

    // The outline is skipped when border style is 5 or the scaled width is 0, even if a colour is
    // set.
    if (source.getColor().isSet() && (source.getBorderStyle() != 5) && (borderWidth != 0))
    {
      path = buildPath(pageBounds, borderWidth);
      newShape = new PathShape(pageBounds, source.getColor().toArgb(), borderWidth, path, 2, getLineCap(), null, null, null);
      // Anti-aliasing is turned off on the outline only when a fill is drawn beneath it.
      newShape.setAntiAliasOff(defaultColor.isSet());
      applyAlpha(newShape);
      shapes.addElement(newShape);
    }

    return shapes;
  }

}
