/*
 * Turns a WidgetAnnotation's fill color, border color, border width, border style and page
 * rotation into two forms of the same appearance. writeStrokeAndFill emits PDF content-stream
 * operators to a DataOutputStream. It fills the background, calls writeBorderContent for the
 * style-specific paths, then strokes. buildShapes produces Android Path-based MaskedPath nodes and
 * calls addBorderShapes for the same style-specific parts. Both read the shared style object on
 * each call; the PDF branch divides rect width and height by 100 before writing them.
 */
package pdf.annotation;

import android.graphics.Path;

import app.text2.MaskedPath;
import app.text2.Rect2;
import app.text2.VectorNode;

import java.io.DataOutputStream;
import java.util.Vector;

// Renders the background fill and border of a widget, both as drawable
// shapes and as PDF content stream operators.
public class BorderRenderer {
  /**
   * Source of every color, width, style code and rotation read by both output paths; set once by
   * the constructor.
   */
  WidgetAnnotation style;
  protected static final int RED = 0xffbf0000;
  protected static final int GRAY = 0xff808080;
  protected static final int LIGHT_GRAY = 0xffc8c8c8;
  
  BorderRenderer(WidgetAnnotation style) {
    this.style = style;
  }
  
  /**
   * Returns null in this class, as do getData and getLabel; isEnabled and getBaseInset return
   * fixed defaults.
   */
  protected Resource createResource(DataOutputStream stream) throws Exception {
    return null;
  }
  
  public byte[] getData(Rect2 rect) {
    return null;
  }
  
  String getLabel() {
    return null;
  }
  
  boolean isEnabled() {
    return true;
  }
  
  protected float getBaseInset() {
    return 0;
  }
  
  /**
   * Operator order matters: colors and line width are set before any path, and the background is
   * filled before the border paths. The final S strokes whatever path is current. A width of
   * exactly 1 is not written because 1 is the PDF default line width.
   */
  protected void writeStrokeAndFill(DataOutputStream stream) throws Exception {
    // write fill color, stroke color and line width
    float width = style.getBorderWidth();
    
    PdfColor fillColor = style.getDefaultColor();
    if (fillColor.isValid()) {
      stream.writeBytes(PdfFormatter.colorOperatorText(fillColor, false));
      stream.write('\n');
    }
    
    PdfColor color = style.getColor();
    if (color.isValid()) {
      stream.writeBytes(PdfFormatter.colorOperatorText(color, true));
      stream.write('\n');
    }
    if (width != 1f) {
      // update line width as a PDF operator
      stream.writeBytes(PdfFormatter.formatFloatTrimmed(width, 2));
      stream.writeBytes(" w\n");
    }
    
    Rect2 rect = style.getRect();
    
    if (fillColor.isValid()) {
      // Separately paint the fill color
      stream.writeBytes("0 0 ");
      // Rotations of 90, 270 or -90 swap width and height so the rectangle matches the rotated
      // box; other values keep them as they are.
      boolean quarterTurn = style.pageOrder == 90 || style.pageOrder == 270 || style.pageOrder == -90;
      stream.writeBytes(PdfFormatter.formatRatioTrimmed(quarterTurn ? rect.height : rect.width, 4, 100));
      stream.write(' ');
      stream.writeBytes(PdfFormatter.formatRatioTrimmed(quarterTurn ? rect.width : rect.height, 4, 100));
      stream.writeBytes(" re\n");
      stream.writeBytes("f\n");
    }
    
    // Write the content specific to the border style.
    writeBorderContent(stream, rect);
    
    // Border style 5 has already built an open path in writeBorderContent, so only S is needed.
    // Any other style with a valid color and nonzero width strokes a full rectangle inset by half
    // the width.
    if (color.isValid() && width != 0 && style.getBorderStyle() == 5) {
      stream.writeBytes("S\n");
    } else if (color.isValid() && width != 0) {
      // Worked example: width 2 and a rect of 10000 by 5000 give "1 1 98 48 re". A 2-unit stroke
      // centered on that rectangle covers 0 to 100 horizontally and 0 to 50 vertically, which is
      // exactly the box.
      float r = width/2;
      stream.writeBytes(PdfFormatter.formatFloatTrimmed(r, 4));
      stream.write(' ');
      stream.writeBytes(PdfFormatter.formatFloatTrimmed(r, 4));
      stream.write(' ');
      if (style.pageOrder == 90 || style.pageOrder == 270 || style.pageOrder == -90) {
        stream.writeBytes(PdfFormatter.formatFloatTrimmed(rect.height / 100f - width, 4));
        stream.write(' ');
        stream.writeBytes(PdfFormatter.formatFloatTrimmed(rect.width / 100f - width, 4));
      } else {
        stream.writeBytes(PdfFormatter.formatFloatTrimmed(rect.width / 100f - width, 4));
        stream.write(' ');
        stream.writeBytes(PdfFormatter.formatFloatTrimmed(rect.height / 100f - width, 4));
      }
      stream.writeBytes(" re\n");
      stream.writeBytes("S\n");
    }
  }
  
  /**
   * Emits the style-specific part after the background fill. Style 5 leaves an open horizontal
   * path for the caller's S, styles 3 and 4 paint two filled bevel polygons themselves, and other
   * styles write nothing.
   */
  protected void writeBorderContent(DataOutputStream stream, Rect2 rect) throws Exception {
    int shape = style.getBorderStyle();
    if (shape == 5 && style.getColor().isValid()) {
      float lw = style.getScaledWidth();
      // y offset to center of border line
      float offy = lw / 2f;
      // End x of the line is the rect width divided by 100. The line sits lw/2 above the bottom
      // edge, so its full thickness stays inside the box.
      float h = rect.width / 100f; // path length
      stream.writeBytes(PdfFormatter.colorOperatorText(style.getColor(), false));
      // move operation
      stream.write('\n');
      stream.writeBytes(PdfFormatter.formatFloat(0, 4));
      stream.write(' ');
      stream.writeBytes(PdfFormatter.formatFloat(offy, 4));
      stream.writeBytes(" m\n");
      // lineto operation
      stream.writeBytes(PdfFormatter.formatFloat(h, 4));
      stream.write(' ');
      stream.writeBytes(PdfFormatter.formatFloat(offy, 4));
      stream.writeBytes(" l\n");
    } else if (shape == 4 || shape == 3) {
      float lw = style.getBorderWidth();
      // Example: lw 1 and a rect of 10000 by 5000 give w 99 and h 49. The top-left polygon then
      // runs (1,1), (1,49), (99,49), (98,48), (2,48), (2,2). That is an L-shaped strip one unit
      // thick along the left and top edges, since PDF y grows upward.
      float w = rect.width / 100f - lw;
      float h = rect.height / 100f - lw;
      // Style 4 uses gray for the top-left strip; style 3 uses -1.
      int topLeftColor = shape == 4 ? GRAY : -1;
      
      // Draw top-left part of border
      stream.writeBytes(PdfFormatter.colorOperatorText(new PdfColor(topLeftColor), false));
      // move operation
      stream.write('\n');
      stream.writeBytes(PdfFormatter.formatFloat(lw, 4));
      stream.write(' ');
      stream.writeBytes(PdfFormatter.formatFloat(lw, 4));
      stream.writeBytes(" m\n");
      // lineto operation
      stream.writeBytes(PdfFormatter.formatFloat(lw, 4));
      stream.write(' ');
      stream.writeBytes(PdfFormatter.formatFloat(h, 4));
      stream.writeBytes(" l\n");
      // lineto operation
      stream.writeBytes(PdfFormatter.formatFloat(w, 4));
      stream.write(' ');
      stream.writeBytes(PdfFormatter.formatFloat(h, 4));
      stream.writeBytes(" l\n");
      // lineto operation
      stream.writeBytes(PdfFormatter.formatFloat(w - lw, 4));
      stream.write(' ');
      stream.writeBytes(PdfFormatter.formatFloat(h - lw, 4));
      stream.writeBytes(" l\n");
      // lineto operation
      stream.writeBytes(PdfFormatter.formatFloat(lw + lw, 4));
      stream.write(' ');
      stream.writeBytes(PdfFormatter.formatFloat(h - lw, 4));
      stream.writeBytes(" l\n");
      // lineto operation
      stream.writeBytes(PdfFormatter.formatFloat(lw + lw, 4));
      stream.write(' ');
      stream.writeBytes(PdfFormatter.formatFloat(lw + lw, 4));
      stream.writeBytes(" l\n");
      // fill operation
      stream.writeBytes("f\n");

      // Draw bottom-right part of border
      stream.writeBytes(PdfFormatter.colorOperatorText(new PdfColor(LIGHT_GRAY), false));
      // move operation
      stream.write('\n');
      stream.writeBytes(PdfFormatter.formatFloat(lw, 4));
      stream.write(' ');
      stream.writeBytes(PdfFormatter.formatFloat(lw, 4));
      stream.writeBytes(" m\n");
      // lineto operation
      stream.writeBytes(PdfFormatter.formatFloat(w, 4));
      stream.write(' ');
      stream.writeBytes(PdfFormatter.formatFloat(lw, 4));
      stream.writeBytes(" l\n");
      // lineto operation
      stream.writeBytes(PdfFormatter.formatFloat(w, 4));
      stream.write(' ');
      stream.writeBytes(PdfFormatter.formatFloat(h, 4));
      stream.writeBytes(" l\n");
      // lineto operation
      stream.writeBytes(PdfFormatter.formatFloat(w - lw, 4));
      stream.write(' ');
      stream.writeBytes(PdfFormatter.formatFloat(h - lw, 4));
      stream.writeBytes(" l\n");
      // lineto operation
      stream.writeBytes(PdfFormatter.formatFloat(w - lw, 4));
      stream.write(' ');
      stream.writeBytes(PdfFormatter.formatFloat(lw + lw, 4));
      stream.writeBytes(" l\n");
      // lineto operation
      stream.writeBytes(PdfFormatter.formatFloat(lw + lw, 4));
      stream.write(' ');
      stream.writeBytes(PdfFormatter.formatFloat(lw + lw, 4));
      stream.writeBytes(" l\n");
      // fill operation
      stream.writeBytes("f\n");
    }
  }
  
  // Create shapes that represent the contents of the appearance stream
  public Vector<VectorNode> buildShapes(Rect2 rect, int pageOrder, boolean includeBackground) {
    // List order is drawing order: background first, then the rectangle border, then the
    // style-specific shapes.
    Vector<VectorNode> children = new Vector<VectorNode>();
    // Add filled rectangle for background color
    if (style.getDefaultColor().isValid()) {
      Path path = new Path();
      // Width and height are treated as pixel counts here, so the far edge is x + width - 1.
      path.addRect(rect.x, rect.y, rect.x + rect.width - 1, rect.y + rect.height - 1, Path.Direction.CW);
      path.close();
      children.addElement(new MaskedPath(rect, style.getDefaultColor().intValue(), 0.0f, path, 1, 4, null, null, null));
    }
  
    // Add stroke rectangle for border
    if (style.getColor().isValid() && style.getBorderStyle() != 5) {
      // The rectangle is inset by half the stroke width so the stroke stays within the rect. For x
      // 0, width 100 and w 4, it spans x 2 to 97 and the stroke covers 0 to 99.
      float w = style.getScaledWidth();
      float r = w / 2;
      float x1 = rect.x + r;
      float y1 = rect.y + r;
      float x2 = rect.x + rect.width - 1 - r;
      float y2 = rect.y + rect.height - 1 - r;
      Path path = new Path();
      path.addRect(x1, y1, x2, y2, Path.Direction.CW);
      path.close();
      children.addElement(new MaskedPath(rect, style.getColor().intValue(), w, path, 2, 4, null, null, null));
    }
    // The same rect serves as both the mask rect and the geometry source.
    addBorderShapes(rect, rect, children);
    return children;
  }
  
  /**
   * rect is passed to each MaskedPath, while fillRect supplies the coordinates of the line and the
   * bevels.
   */
  protected void addBorderShapes(Rect2 rect, Rect2 fillRect, Vector<VectorNode> children) {
    int shape = style.getBorderStyle();
    if (shape == 5 && style.getColor().isValid()) {
      float w = style.getScaledWidth();
      float x1 = fillRect.x;
      float x2 = fillRect.x + fillRect.width - 1;
      // Screen y grows downward, so this places the line w/2 above the bottom pixel row, matching
      // the PDF path's offset from the bottom edge.
      float y = fillRect.y + fillRect.height - 1 - w / 2f;
      Path path = new Path();
      path.moveTo(x1, y);
      path.lineTo(x2, y);
      children.addElement(new MaskedPath(rect, style.getColor().intValue(), w, path, 2, 1, null, null, null));
    } else if (shape == 4 || shape == 3) {
      // Bevel strips start lw inside fillRect, within the stroked border, and each is lw thick.
      // The first polygon traces the left and top edges, and the second traces the bottom and
      // right. They share the corners (x1,y2) and (x2,y1) and meet along the inner diagonals.
      float lw = style.getScaledWidth();
      float x1 = fillRect.x + lw;
      float y1 = fillRect.y + lw;
      float x2 = fillRect.x + fillRect.width - 1 - lw;
      float y2 = fillRect.y + fillRect.height - 1 - lw;
      
      // Add bevel left and top border
      Path path = new Path();
      path.moveTo(x1, y2);
      path.lineTo(x1, y1);
      path.lineTo(x2, y1);
      path.lineTo(x2 - lw, y1 + lw);
      path.lineTo(x1 + lw, y1 + lw);
      path.lineTo(x1 + lw, y2 - lw);
      path.close();
      // Same colors as the PDF branch: gray for style 4, -1 for style 3, and light gray for the
      // bottom-right strip.
      int leftColor = shape == 4 ? GRAY : -1;
      children.addElement(new MaskedPath(rect, leftColor, lw, path, 1, 6, null, null, null));
      
      // Add bevel bottom and right border
      path = new Path();
      path.moveTo(x1, y2);
      path.lineTo(x2, y2);
      path.lineTo(x2, y1);
      path.lineTo(x2 - lw, y1 + lw);
      path.lineTo(x2 - lw, y2 - lw);
      path.lineTo(x1 + lw, y2 - lw);
      path.close();
      children.addElement(new MaskedPath(rect, LIGHT_GRAY, lw, path, 1, 6, null, null, null));
    }
  }
  
  /**
   * Holds a label; createResource in this class returns null rather than a Resource.
   */
  class Resource {
    String label;
  }
}
