/*
 * Renders rectangle and ellipse annotations in two forms: getPaths builds antialiased MaskedPath
 * shapes for the screen, and writeContent emits PDF fill and stroke operators for the appearance
 * stream. Both pick the outline through getShape and move it inward by the line width, so the
 * border stays inside the annotation rect. The fill comes before the border in both. Subclasses
 * add content through the empty addExtras and writeExtras hooks: writeContent calls writeExtras
 * between fill and stroke, and getPaths calls addExtras after both.
 */
package pdf.annotation;

import android.graphics.Path;

import app.text2.MaskedPath;
import app.text2.Rect2;
import app.text2.VectorNode;

import java.io.DataOutputStream;
import java.util.Vector;

// Stuff common to both rectangle and oval annotations.
public class ShapeRenderer extends AnnotationBase {

    /**
     * DEFAULT_SHAPE equals RECT_SHAPE, so every type other than 13 draws a rectangle.
     */
    private static final int       DEFAULT_SHAPE = 1;
    private static final int       RECT_SHAPE = 1;
    private static final int       ELLIPSE_SHAPE = 2;

    ShapeRenderer (Annotation annotation) {

        super ( annotation);

    }

    protected int getStyleFlag () {

        // Type 12 maps to 4, type 13 to 12 and any other type to 0; the value is passed into each
        // MaskedPath this class builds.
        int             styleFlag = 12;
        if (dictionary.getType () == 12)
            styleFlag = 4;
        else if (dictionary.getType () != 13)
            styleFlag = 0;
        return styleFlag;

    }

    protected int getShape () {

        int             shape = DEFAULT_SHAPE;
        if (dictionary.getType () == 12)
            shape = RECT_SHAPE;
        else if (dictionary.getType () == 13)
            shape = ELLIPSE_SHAPE;
        return shape;

    }

    @Override
    protected void writeContent ( DataOutputStream writer)
        throws Exception {

        float           lineWidth = dictionary.getBorderWidth ();
        PdfColor          color  = dictionary.getDefaultColor ();
        // getDefaultColor drives the fill and is written as the non-stroking colour (false);
        // getColor drives the border and is written as the stroking colour (true).
        if (color.isValid ()) {
            writer.writeBytes ( PdfFormatter.colorOperatorText ( color, false));
            writer.write ( '\n');
        }

        PdfColor          strokeColor = dictionary.getColor ();
        if (strokeColor.isValid ()) {
            writer.writeBytes ( PdfFormatter.colorOperatorText ( strokeColor, true));
            writer.write ( '\n');
        }

        // 1 is the PDF default line width, so the w operator is left out for it.
        if (lineWidth != 1.0f) {
            writer.writeBytes ( PdfFormatter.formatFloatTrimmed ( lineWidth, 2));
            writer.writeBytes (" w\n");
        }

        writeOpacityState ( writer);
        // The rect is kept at 100 units per output unit (writeShape divides by 100), so the width
        // is scaled by 100. For example, width 1.5 gives borderOffset 150: the rect moves in 75 on
        // each side and shrinks by 150, which puts the stroke's centre line half a width inside
        // the edge.
        int             borderOffset = (int) (100.0f * lineWidth);
        int             halfOffset = borderOffset / 2;
        Rect2          paper = dictionary.getRect ();
        paper.x += halfOffset;
        paper.y += halfOffset;
        paper.width -= borderOffset;
        paper.height -= borderOffset;
        // Fill, then extras, then stroke, so the border is painted over both.
        if (color.isValid ()) {
            writeShape ( writer, paper);
            writer.writeBytes ("f\n");
        }

        writeExtras ( writer, paper);
        // A width below 0.01 truncates borderOffset to 0 and skips the stroke.
        if (strokeColor.isValid () && (borderOffset != 0.0f)) {
            writeShape ( writer, paper);
            writer.writeBytes ("S\n");
        }

    }

    /**
     * Hook for subclasses; getPaths calls it after the fill and border shapes are added.
     */
    protected void addExtras ( Rect2 clipRect, Rect2 paper, Vector v) {
    }

    /**
     * Hook for subclasses; writeContent calls it with the inset rect after the fill and before the
     * stroke.
     */
    protected void writeExtras ( DataOutputStream writer, Rect2 paper) throws Exception {
    }

    protected void forDictionary (VectorNode shape) {

        // Opacity is a percentage: 60 gives fill alpha 0.6, and 100 leaves the shape unchanged.
        if (dictionary.getOpacity () != 100) {
             shape.setFillAlpha ( dictionary.getOpacity () / 100.0);
             shape.setBlendMode ( 0);
        }

    }

    protected void writeOpacityState ( DataOutputStream writer) throws Exception {

        // Names the graphics-state resource R0, so the appearance stream's resources need that
        // entry whenever opacity isn't 100.
        if (dictionary.getOpacity () != 100)
             writer.writeBytes ("/R0 gs\n");

    }

    /**
     * Moves the outline in by half of lineWidth; right and bottom subtract 1 so they land on the
     * last pixel inside paper. getPaths passes twice the width for the fill, which therefore
     * begins where the stroke's inner edge lies.
     */
    protected Path buildPath ( Rect2 paper, float lineWidth) {

        float           halfOffset = lineWidth / 2.0f;
        float           left = (float) paper.x + halfOffset,
            top = (float) paper.y + halfOffset,
            right = (float) (paper.x + paper.width - 1) - halfOffset,
            bottom = (float) (paper.y + paper.height - 1) - halfOffset;
        Path          path = new Path ();
        int             shape = getShape ();
        if (shape == RECT_SHAPE) {
            path.addRect (
                left, top, right, bottom, Path.Direction.CW);
            path.close ();
        }

        else if (shape == ELLIPSE_SHAPE) {
            // Four cubic arcs go from the top point through right, bottom and left and back.
            // Control points sit 0.27 of the full width or height from the centre axis, close to
            // the 0.552 × radius used for circular arcs, since the radius is half. The offsets
            // come from paper, not from the inset box.
            float           xCenter = (left + right) / 2.0f,
                yCenter = (top + bottom) / 2.0f,
                shortOffset = 0.27f * paper.width,
                longOffset = 0.27f * paper.height;
            path.moveTo ( xCenter, top);
            path.cubicTo ( (xCenter + shortOffset), top, right, yCenter - longOffset, right, yCenter);
            path.cubicTo ( right, yCenter + longOffset, xCenter + shortOffset, bottom, xCenter, bottom);
            path.cubicTo ( xCenter - shortOffset, bottom, left, yCenter + longOffset, left, yCenter);
            path.cubicTo ( left, yCenter - longOffset, xCenter - shortOffset, top, xCenter, top);

            path.close ();
        }

        return path;

    }

    /**
     * Rectangles and the ellipse are written straight from the rect, which writeContent has
     * already moved in by half the line width; the ellipse divides by 100.
     */
    protected void writeShape ( DataOutputStream writer, Rect2 paper)
        throws Exception {

        int             shape = getShape ();
        if (shape == RECT_SHAPE) {
            writer.writeBytes ( PdfFormatter.formatRatioTrimmed ( paper.x, 4, 100));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatRatioTrimmed ( paper.y, 4, 100));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatRatioTrimmed ( paper.width, 4, 100));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatRatioTrimmed ( paper.height, 4, 100));
            writer.writeBytes (" re\n");
        }

        else if (shape == ELLIPSE_SHAPE) {
            // Example: x=0, y=0, width=10000, height=5000 gives left 0, right 99.99, top 0, bottom
            // 49.99, centre (49.995, 24.995) and offsets 27 and 13.5.
            float       left = (float) paper.x / 100.0f,
                top = (float) paper.y / 100.0f,
                right = (float) (paper.x + paper.width - 1) / 100.0f,
                bottom = (float) (paper.y + paper.height - 1) / 100.0f,
                xCenter = (left + right) / 2.0f,
                yCenter = (top + bottom) / 2.0f,
                shortOffset = 0.27f * ((float) paper.width / 100.0f),
                longOffset = 0.27f * ((float) paper.height / 100.0f);
            // Same order as buildPath: move to the top point, then the right, bottom and left
            // arcs, then h closes the path.
            writer.writeBytes ( PdfFormatter.formatFloat ( xCenter, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( top, 4));
            writer.writeBytes (" m\n");
            writer.writeBytes ( PdfFormatter.formatFloat ( xCenter + shortOffset, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( top, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( right, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( yCenter - longOffset, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( right, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( yCenter, 4));
            writer.writeBytes (" c\n");
            writer.writeBytes ( PdfFormatter.formatFloat ( right, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( yCenter + longOffset, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( xCenter + shortOffset, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( bottom, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( xCenter, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( bottom, 4));
            writer.writeBytes (" c\n");
            writer.writeBytes ( PdfFormatter.formatFloat ( xCenter - shortOffset, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( bottom, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( left, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( yCenter + longOffset, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( left, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( yCenter, 4));
            writer.writeBytes (" c\n");
            writer.writeBytes ( PdfFormatter.formatFloat ( left, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( yCenter - longOffset, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( xCenter - shortOffset, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( top, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( xCenter, 4));
            writer.write ( ' ');
            writer.writeBytes ( PdfFormatter.formatFloat ( top, 4));
            writer.writeBytes (" c\n");
            writer.writeBytes ("h\n");
        }

    }

    @Override
    public Vector getPaths ( Rect2 paper, int rotate, boolean includePageNum) {

        Vector          shapes = new Vector ();
        // Uses the scaled width here, while writeContent uses the unscaled border width.
        float           lineWidth = dictionary.getScaledWidth ();
        PdfColor          color  = dictionary.getDefaultColor ();
        if (color.isValid ()) {
            Path            path = buildPath ( paper, lineWidth * 2.0f);
            MaskedPath      shape = new MaskedPath (
                paper, color.intValue (), 0.0f,
                path, 1, getStyleFlag (),
                null, null, null);
            shape.setAntiAlias ( true);
            forDictionary ( shape);
            shapes.addElement ( shape);
        }

        // Border style 5 or a zero width suppresses the border shape; the fill is unaffected.
        if (dictionary.getColor ().isValid ()
            && (dictionary.getBorderStyle () != 5)
            && (lineWidth != 0.0f)) {
            Path            path = buildPath ( paper, lineWidth);
            MaskedPath      shape = new MaskedPath (
                paper, dictionary.getColor ().intValue (), lineWidth, path,
                2, getStyleFlag (), null, null,
                null);
            // The border is antialiased only when a fill shape was also added.
            shape.setAntiAlias (color.isValid ());
            forDictionary ( shape);
            shapes.addElement ( shape);
        }

        // paper serves as both the clip rect and the drawing rect for the hook.
        addExtras ( paper, paper, shapes);
        return shapes;

    }

}
