/*
 * Draws a band behind each line of a text field whose text starts with one of the field's values,
 * both as screen shapes and as appearance-stream operators. buildShapes takes the runs laid out by
 * the superclass, scrolls them when the matched lines end below the inner rect, and inserts a
 * MaskedPath in front of each visible matched run. writePrologue walks style.getPaths() the same
 * way and has writeHighlight emit one filled rect per matched run. Both walks stay one run behind,
 * so each band can reach halfway into the gaps to its neighbours. writeLinePrefix then writes gray
 * 1 for matched runs and the text colour for the others, returning the colour last written so it
 * isn't repeated.
 */
package pdf.annotation;

import android.graphics.Path;

import app.text.PdfRenderer;
import app.text2.MaskedPath;
import app.text2.Point2;
import app.text2.Rect2;
import app.text2.TextRun;
import app.text2.VectorNode;

import java.io.DataOutputStream;
import java.util.Vector;

// Highlighted text field.
class HighlightRenderer extends TextFieldAppearance {

    HighlightRenderer (WidgetAnnotation widgetDictionary) {

        super ( widgetDictionary);

        alignment = 0;

    }

    /**
     * Builds the screen band for one run. It spans the full inner width, widened by the border
     * width on both sides, and runs from the middle of the gap above to the middle of the gap
     * below, clamped to the inner rect. With no neighbour above, it starts (getLineHeight -
     * getFontSize) above the run; with none below, it ends at the run's bottom edge.
     */
    private MaskedPath buildHighlight (TextRun run, TextRun previousRun, TextRun nextRun) {

        Rect2              inner  = getInnerRect ();
        Rect2           bounds = run.bounds;
        int                left   = inner.x - style.getBorderWidthPx ();
        // inner.width - 1 makes right the last pixel column inside the inner rect before the
        // border widening is added.
        int                right  = inner.x + (inner.width -  1) + style.getBorderWidthPx ();
        int                top    = bounds.y - (getLineHeight () - getFontSize ());
        if (previousRun != null)
            top = (bounds.y + previousRun.bounds.y + (previousRun.bounds.height - 1) + 1) / 2;
        // Clamping keeps a band for the first visible line from reaching above the inner rect.
        top = Math.max ( top, inner.y);
        int                bottom  = bounds.y + bounds.height;
        if (nextRun != null)
            bottom = (bottom + nextRun.bounds.y + 1)  / 2;
        bottom = Math.min ( bottom, inner.y + inner.height - 1);
        Path               path = new Path ();
        // The four corners are traced and closed so the path fills as one rectangle.
        path.moveTo ( left, top);
        path.lineTo ( left, bottom);
        path.lineTo ( right, bottom);
        path.lineTo ( right, top);
        path.lineTo ( left, top);
        path.close ();
        MaskedPath         highlight = new MaskedPath (
            PdfFormatter.rectFromPoints ( left, top, right, bottom, 0.0f),
            0xFF3399FF, 0.0f, path,
            1, 4, null, null,
            null);
        // Opacity is a percentage: 40 gives fill alpha 0.4, and 100 leaves the band opaque.
        if (style.getOpacity () != 100) {
            highlight.setFillAlpha ( style.getOpacity () /100.0);
            highlight.setBlendMode ( 0);
        }

        return highlight;

    }

    /**
     * Writes the same band into the appearance stream as "x y w h re" followed by "f". The offsets
     * are taken from the style rect's corner. Here the value derived from the next run is called
     * top and the one from the previous run is called bottom. Both go through mapToPage before
     * use.
     */
    private void writeHighlight (TextRun run, TextRun previousRun,
        TextRun nextRun, DataOutputStream writer)
        throws Exception {

        // The limits are worked out and clamped in field pixels first, then converted with
        // toPagePointScaled, so the clamp applies before the page transform.
        PdfRenderer  renderer = style.pageHolder.getPdfRender ();
        Rect2         inner = getInnerRect ();
        int             top   = run.bounds.y + run.bounds.height;
        if (nextRun != null)
            top = (top + nextRun.bounds.y) / 2;
        top = Math.min ( top, inner.y + (inner.height - 1));
        Point2         topLeft = renderer.toPagePointScaled (
            inner.x - style.getBorderWidthPx (), top, style.getPageNum ());
        int             bottom  = run.bounds.y -
            (getLineHeight () - getFontSize ());
        if (previousRun != null)
            bottom = (bottom + previousRun.bounds.y + (previousRun.bounds.height - 1)) / 2;
        bottom = Math.max ( bottom, inner.y);
        Point2         bottomRight = renderer.toPagePointScaled (
            (inner.x + inner.width - 1) + style.getBorderWidthPx (), bottom, style.getPageNum ());
        // Offsets are written relative to this rect's corner rather than in page coordinates.
        Rect2       rect = style.getRect ();
        // Each branch writes x, y, width and height. For 90 and 270 the page axes are swapped, so
        // the width comes from the y span and the height from the x span, each along its offset.
        if (style.pageOrder == 90) {
            writer.writeBytes ( WidgetAnnotation.formatRatio ( topLeft.y - rect.y, 4, 100));
            writer.write ( ' ');
            writer.writeBytes ( WidgetAnnotation.formatRatio (
                (rect.x + rect.width) - topLeft.x, 4, 100));
            writer.write ( ' ');
            writer.writeBytes ( WidgetAnnotation.formatRatio (
                bottomRight.y - topLeft.y + 1, 4, 100));
            writer.write ( ' ');
            writer.writeBytes ( WidgetAnnotation.formatRatio ( topLeft.x - bottomRight.x + 1, 4, 100));
        }

        else if (style.pageOrder == -90 || style.pageOrder == 270) {
            // -90 and 270 share one branch: x is measured from the far y edge (rect.y +
            // rect.height), and y from topLeft.x - rect.x.
            writer.writeBytes ( WidgetAnnotation.formatRatio (
                (rect.y + rect.height) - topLeft.y, 4, 100));
            writer.write ( ' ');
            writer.writeBytes ( WidgetAnnotation.formatRatio (
                topLeft.x - rect.x, 4, 100));
            writer.write ( ' ');
            writer.writeBytes ( WidgetAnnotation.formatRatio (
                topLeft.y - bottomRight.y + 1, 4, 100));
            writer.write ( ' ');
            writer.writeBytes ( WidgetAnnotation.formatRatio ( bottomRight.x - topLeft.x + 1, 4, 100));
        }

        else {
            // Unrotated case: both offsets come from the rect corner, and +1 turns the inclusive
            // pixel spans into widths.
            writer.writeBytes ( WidgetAnnotation.formatRatio ( topLeft.x - rect.x, 4, 100));
            writer.write ( ' ');
            writer.writeBytes ( WidgetAnnotation.formatRatio ( topLeft.y - rect.y, 4, 100));
            writer.write ( ' ');
            writer.writeBytes ( WidgetAnnotation.formatRatio (
                bottomRight.x - topLeft.x + 1, 4, 100));
            writer.write ( ' ');
            writer.writeBytes ( WidgetAnnotation.formatRatio (
                bottomRight.y - topLeft.y + 1, 4, 100));
        }

        // re appends the rectangle and f fills it with the current non-stroking colour, which
        // writePrologue sets before the first call.
        writer.writeBytes (" re\n");
        writer.writeBytes ("f\n");

    }

    /**
     * This is a prefix test, not equality: a run reading "Apple pie" matches the value "Apple". An
     * empty values array gives false, and the loop stops at the first hit.
     */
    private boolean matchesAny ( TextRun run, String values []) {

        boolean         matches = false;
        String        text = new String ( run.chars);
        for (String value : values) {
            if (text.startsWith ( value)) {
                matches = true;
                break;
            }
        }

        return matches;

    }

    @Override
    protected int writeLinePrefix ( TextRun run, int color, DataOutputStream writer)
        throws Exception {

        // With no field value or no value list nothing is highlighted, so nothing is written and
        // the incoming colour is returned unchanged.
        if (style.getField ().getValue () == null)
            return color;
        String          ff [] = PdfFormatter.getFieldValues ( style.getField ());
        if (ff == null)
            return color;
        int             textColor = style.getTextColor ().intValue ();
        if (matchesAny ( run, ff)) {
            // -1 records that gray 1 is in effect, so a row of matched runs writes it only once;
            // buildShapes puts the same -1 on matched runs.
            if (color != -1) {
                writer.writeBytes ("1 g\n");
                color = -1;
            }
        }

        else {
            // A non-matched run after a matched one switches back to the text colour; repeats of
            // the same colour are skipped.
            if (color != textColor) {
                writer.writeBytes ( PdfFormatter.colorOperatorText ( new PdfColor ( textColor), false));
                writer.write ('\n');
                color = textColor;
            }
        }

        return color;

    }

    @Override
    public Vector<VectorNode> buildShapes ( Rect2 paper,
        int rotation, boolean includePageNum) {

        Vector<VectorNode>      shapes = super.buildShapes ( paper, rotation, includePageNum);
        if (style.getField ().getValue () == null)
            return shapes;
        String                  ff [] = PdfFormatter.getFieldValues ( style.getField ());
        if (ff == null)
            return shapes;
        // First pass: contentTop is the top of the first matched run and contentBottom the bottom
        // of the last one, while top[] keeps each entry's y (0 for entries that aren't TextRuns).
        int                     contentBottom = 0;
        int                     contentTop = 0;
        int                     top [] = new int [shapes.size ()];
        for (int i=0; i<shapes.size (); i++) {
            VectorNode      element = shapes.elementAt ( i);
            if (element instanceof TextRun) {
                TextRun     run = (TextRun) element;
                top [i] = run.bounds.y;
                if (matchesAny ( run, ff)) {
                    if (contentTop == 0)
                        contentTop = run.bounds.y;
                    contentBottom = run.bounds.y + run.bounds.height;
                }

            }

        }

        Rect2           r = getInnerRect ();
        int             adjustment = 0;
        // Scrolling happens only when matched content ends below the inner rect. Too-tall content
        // has its top aligned to the inner top; otherwise the first entry with top + inner height
        // reaching contentBottom is aligned there. Example: inner y=10, height=100, 20-high lines
        // at 10, 30, 50..., match at 110..130: the first top with top + 100 ≥ 130 is 30, so
        // adjustment = -20 and the match ends at 110.
        if (contentBottom > (r.y+r.height)) {
            if ((contentBottom - contentTop) > r.height)
                adjustment = r.y - contentTop;
            else {
                for (int i=0; i<top.length; i++) {
                    if ((top [i] + r.height) >= contentBottom) {
                        adjustment = r.y - top [i];
                        break;
                    }

                }

            }

        }

        TextRun         current = null,
            previous = null;
        int             insertAt = 0;
        for (int i=0; i<shapes.size (); i++) {
            VectorNode      element = shapes.elementAt ( i);
            if (element instanceof TextRun) {
                TextRun     run = (TextRun) element;
                // Each run is shifted before it is compared, so when it serves as nextRun for the
                // run before it, its y is already final. Only bounds.y and positions entries at
                // odd indexes change.
                if (adjustment != 0) {
                    run.bounds.y += adjustment;
                    for (int j=1; j<run.getPositionLength (); j += 2)
                        run.positions [j] += adjustment;
                }

                // The runs are handled one step behind: current is decided only once its follower
                // is known, so its band can split the gap. Only runs that overlap the inner rect
                // vertically get a band.
                if ( (current != null) &&
                    (current.bounds.y < (r.y + r.height)) &&
                    ((current.bounds.y + current.bounds.height) > r.y)) {
                    String      text = new String ( current.chars);
                    for (String value : ff) {
                        if (text.startsWith ( value)) {
                            current.color = -1;
                            shapes.insertElementAt (
                                buildHighlight ( current, previous, run),
                                insertAt);
                            // Inserting at current's index pushes both current and run down one
                            // slot; i++ keeps i on run.
                            i++;
                            break;
                        }

                    }

                }

                previous = current;
                current = run;
                // The highlight of a run is inserted in front of that run.
                insertAt = i;
            }

        }

        // The last run has no follower, so its band gets null as nextRun and ends at the run's own
        // bottom edge.
        if ( (current != null) &&
            (current.bounds.y < (r.y + r.height)) &&
            ((current.bounds.y + current.bounds.height) > r.y)) {
            String      text = new String ( current.chars);
            for (String value : ff) {
                if (text.startsWith ( value)) {
                    current.color = -1;
                    shapes.insertElementAt (
                        buildHighlight ( current, previous, null),
                        insertAt);
                    break;
                }

            }

        }

        return shapes;

    }

    /**
     * The caret rect is the style's whole bounds for every line.
     */
    @Override
    public Rect2 getCaretRect (int lineNum) {

        return style.getBounds ();

    }

    @Override
    protected void writePrologue (DataOutputStream writer)
        throws Exception {

        if (style.getField ().getValue () == null)
            return;
        String              ff [] = PdfFormatter.getFieldValues ( style.getField ());
        if (ff == null)
            return;
        Vector<VectorNode>    shapes = style.getPaths ();
        Rect2                 inner = getInnerRect ();
        // Visibility is tested against the last inner row with a strict <, so a run starting
        // exactly on that row gets no rect here.
        int                   top = inner.y,
            bottom = inner.y + (inner.height - 1);
        TextRun               previous = null,
            previousPrevious = null;
        boolean               processed = false;
        for (VectorNode shape : shapes) {
            if (shape instanceof TextRun) {
                TextRun         run = (TextRun) shape;
                // The first run is only stored. Each later run triggers the rect for the run
                // before it, with previousPrevious and run as its neighbours.
                if (previous == null) {
                    previous = run;
                    continue;
                }

                if ( (previous.bounds.y < bottom) &&
                    ((previous.bounds.y+previous.bounds.height) > top) &&
                    matchesAny ( previous, ff)) {
                    // The fill colour is written once, before the first rect, and only if some run
                    // matches, so a field with no match adds no operators.
                    if (!processed) {
                        writer.writeBytes ( "0.2 0.6 1 rg\n");
                        processed = true;
                    }

                    writeHighlight ( previous, previousPrevious, run, writer);
                }

                previousPrevious = previous;
                previous = run;
            }

        }

        // The final run is checked after the loop with no follower, so its rect ends at its own
        // bottom edge.
        if ( (previous != null) && matchesAny ( previous, ff) &&
            (previous.bounds.y < bottom) &&
            ((previous.bounds.y+previous.bounds.height) > top)) {
            if (!processed)
                writer.writeBytes ( "0.2 0.6 1 rg\n");
            writeHighlight ( previous, previousPrevious, null, writer);
        }

    }

    @Override
    protected int getHorizontalPadding () {

        // Border styles 3 and 4 get three scaled widths of horizontal padding and the others two;
        // for example, a scaled width of 1.5 gives round(4.5) = 5 or round(3.0) = 3.
        if ((style.getBorderStyle () == 4) ||
            (style.getBorderStyle () == 3))
            return Math.round ( 3*style.getScaledWidth ());
        return Math.round ( 2*style.getScaledWidth ());

    }

    @Override
    public int getLineHeight () {

        // The cast truncates: font size 12 gives 12 × 1.156 = 13.872 → 13, so the band above a run
        // with no predecessor starts 1 pixel higher.
        return (int) (getFontSize () *
            getSpacingFactor ());

    }

    @Override
    protected int getVerticalPadding () {

        // Styles 3 and 4 get two scaled widths of vertical padding; the others use only the border
        // width in pixels.
        if ((style.getBorderStyle () == 4) ||
            (style.getBorderStyle () == 3))
            return Math.round ( 2*style.getScaledWidth ());
        return style.getBorderWidthPx ();

    }

    @Override
    protected float getSpacingFactor () {

        return 1.156f;

    }

}
