/*
 * Builds the appearance of a text form widget: it picks a font, lays the field's text out into
 * positioned line shapes with a box per character, and writes the PDF content stream that draws
 * them. buildShapes calls buildTextShapes, which fills charInfos and, when the font size is
 * automatic, keeps shrinking the font through resolveFont until the text fits. findCharIndex and
 * getCaretRect then read those boxes to map points to caret positions and back. buildShapes also
 * records comb separator endpoints in strokePoints; writeContent strokes them, and createStream
 * checks the same list to choose between whole-line and per-glyph text output.
 */
package com.nordabex.android.reader.annotation;

import android.graphics.Path;
import android.util.Pair;

import com.nordabex.android.reader.layout.CharInfo;
import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.pdf.PdfFont;
import com.nordabex.android.reader.pdf.ViewerCore;
import com.nordabex.android.reader.render.LineItem;
import com.nordabex.android.reader.render.PageInfo;
import com.nordabex.android.reader.render.PathShape;
import com.nordabex.android.reader.render.Point2;
import com.nordabex.android.reader.render.Rect2;
import com.nordabex.android.reader.render.Shape;

import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Protected hooks writePrefix, prepareLine and getLineFactor do nothing or return 1.2 here, and
 * the padding getters decide the content rectangle used by layout and caret placement.
 */
public class BaseAppearance extends PdfAppearanceWriter {

    /**
     * Alignment bits from the field's quadding: bit 1 centres lines, bit 2 right-aligns them, and
     * bit 0x10 makes centerLines shift the whole block vertically; a quadding of -1 becomes 0,
     * which is left alignment.
     */
    protected int layoutFlags;

    /**
     * Current font at its current size; auto-size layout and reloadFont replace it, so line
     * height, line spacing, caret size and stream output all follow the latest one.
     */
    protected PdfFont2 font;

    /**
     * Set when the field's font size is 0; buildTextShapes then repeats layout with a smaller font
     * until the last line fits the width and the text fits the height.
     */
    private boolean autoSize;

    /**
     * Comb separator endpoints stored in pairs (top, then bottom), relative to the bounds origin
     * inset by half the border; null until buildShapes handles a comb field with a set border
     * colour. A non-empty list also switches createStream to per-glyph output.
     */
    private List<Pair<Float, Float>> strokePoints;

    /**
     * Character boxes in layout order, cleared and refilled by each buildTextShapes pass and
     * linked into a chain by addCharInfo.
     */
    private Vector<CharInfo> charInfos = new Vector<CharInfo>();

    BaseAppearance(WidgetAnnotation formField) {
        super(formField);
        int q = formField.formField.getQuadding();
        // A quadding of -1 is treated as no alignment flags at all.
        layoutFlags = (q != -1) ? q : 0;

        // a font size of 0 means the size is chosen automatically
        float fontSize = formField.getFontSize();
        if (fontSize == 0) {
            autoSize = true;
            // The automatic starting size is the value getBorderWidth derives from the content
            // rectangle; layout may shrink it further.
            fontSize = getBorderWidth();
        }
        // font is still null here, so resolveFont cannot take its reuse branch on this first call.
        font = resolveFont(formField.getFontName(), fontSize, formField.getTextColor().toArgb());
    }

    /**
     * Finds a font program for the name and wraps it at the given size and colour. Lookup order is
     * the current font when its name matches, then a program the viewer already holds under that
     * name, then the font entry in the form's resources. Names recognised by
     * StandardFont.parseDifferences get the StandardFont wrapper; without a program the wrapper is
     * built from the name alone.
     */
    PdfFont2 resolveFont(String name, float size, int color) {
        PdfFont pdfFont = null;
        ViewerCore viewerCore = annotation.page.getViewer();

        // Reusing the program still yields a new wrapper at the new size and colour, which is how
        // auto-size shrinking changes only the size.
        if (font != null && font.getName().equals(name)) {
            // if the font is already loaded, reuse it
            pdfFont = font.cacheEntry.fontProgram;
        } else {
            // check if we already have it
            PageInfo found = viewerCore.findPageView(name);
            if (found != null) {
                pdfFont = found.fontProgram;
            } else {
                // look for the font in the form's resources
                PdfObject newDrFont = annotation.getFontResource(name);
                if (newDrFont != null) {
                    // The resource entry's value must be an object reference, or the cast throws
                    // ClassCastException.
                    ObjectRef fontRef = (ObjectRef) newDrFont.value;
                    pdfFont = PdfFont2.readFont(annotation.encryption, fontRef, name);
                }
            }
        }

        PdfFont2 result = null;
        if (pdfFont != null) {
            // standard font names get the standard font wrapper
            int index = PdfFont2.StandardFont.parseDifferences(pdfFont.fontName);
            if (index != -1) {
                result = new PdfFont2.StandardFont(pdfFont, size, color, viewerCore);
            } else {
                result = new PdfFont2(pdfFont, size, color, viewerCore);
            }
        } else {
            // check if we can load it as a basic font
            int index = PdfFont2.StandardFont.parseDifferences(name);
            if (index != -1) {
                result = new PdfFont2.StandardFont(PdfFont2.StandardFont.abbreviations[index], size, color, viewerCore);
            } else {
                result = new PdfFont2(name, size, color, viewerCore);
            }
        }
        return result;
    }

    /**
     * Maps a point to a caret position, where 2*i is before character i and 2*i+1 after it, so the
     * end of the text is 2*len. The first character in layout order whose bottom reaches y (any
     * character, for multiline fields) is tested against x. A point left of it snaps to the nearer
     * of the previous character's right edge and its left edge; a point inside picks the nearer
     * half. Both coordinates at Integer.MAX_VALUE mean no point and return the end.
     */
    public final int findCharIndex(int x, int y) {
        // Is it a multiline or formatted text?
        boolean multiline = (annotation.formField.hasFieldFlag(4096) || (
                annotation.formField.hasFlag(8388608) &&
                annotation.getBounds().height / font.cacheEntry.height < 2));

        Vector<CharInfo> ci = getCharInfos();
        int len = ci.size();
        int result = len * 2; // return the end by default

        if ((len > 0) && !((x == Integer.MAX_VALUE) && (y == Integer.MAX_VALUE))) { // any values at all? any point at all?
            CharInfo prev = null;

            for (int i = 0; i < len; i++) {
                CharInfo cur = ci.elementAt(i);

                // characters are kept in order, so search for the first one reaching down to y
                if ((y <= cur.bottom) || multiline) {
                    // A point above the current character on a non-multiline field returns the
                    // slot after the previous character when y is above that character's bottom
                    // and the previous bottom lies above the current top, so the two sit on
                    // different rows; otherwise the x tests below decide.
                    if ((y < cur.top) && !multiline) {
                        if (prev == null) {
                            return 0; // this should be almost impossible
                        } else { // y lies above this character
                            if ((y < prev.bottom) && (prev.bottom < cur.top)) {
                                return ((i - 1) * 2) + 1; // above prev but below cur
                            }
                        }
                    }

                    if (x <= cur.left) {
                        // if we are after the first character
                        result = i * 2;

                        // Snaps to after prev only when prev is not a line break, x is closer to
                        // prev's right edge than to cur's left and y is not below prev; prev.right
                        // 18, cur.left 24 and x 20 give 2 < 4, so 2*(i-1)+1.
                        if ((prev != null) && (prev.character != '\n') && ((x - prev.right) < (cur.left - x)) && (y <= prev.bottom)) {
                            return ((i - 1) * 2) + 1;
                        }
                        return result;
                    } else if (x <= cur.right) {
                        result = i * 2;

                        // Being nearer the right edge moves the caret after the character: left
                        // 10, right 20 and x 16 give 6 > 4, so 2*i+1.
                        if ((x - cur.left) > (cur.right - x)) {
                            result++;
                        }
                        return result;
                    } else if (cur.character == '\n') {
                        // A point beyond a line break's box on its row puts the caret before the
                        // break, at the end of that row.
                        return i * 2;
                    }
                }
                prev = cur;
            }
        }

        return result;
    }

    /**
     * Returns a one-pixel-wide caret box for a position in the 2*i / 2*i+1 encoding that
     * findCharIndex uses. An empty field places it from the content rectangle and the alignment
     * bits; otherwise it comes from the character's box and its line's bounds.
     */
    public Rect2 getCaretRect(int pos) {
        Vector<CharInfo> ci = getCharInfos();
        if (ci.size() == 0) { // pointing an empty text field
            Rect2 contentRect = getContentRect();
            FormField f = annotation.formField;
            // Flag 16777216 or field flag 4096 centres the caret vertically in the content
            // rectangle; other empty fields put it at the top.
            if (f.hasFlag(16777216) || f.hasFieldFlag(4096)) {
                int x = contentRect.x + 0;
                if (f.isComb()) {
                    Rect2 rectangle = annotation.getBounds();
                    float borderWidth = annotation.getBorderSize();
                    int len = annotation.formField.getMaxLen();
                    // A comb field puts the caret in the middle of the first cell: width 200,
                    // border 2 and maxLen 6 give x + 198/6/2, truncated to x + 16.
                    x = (int) (x + (rectangle.width - borderWidth) / len / 2.0f);
                } else {
                    if ((layoutFlags & 1) != 0) // centered
                    {
                        x += (contentRect.width) / 2;
                    } else if ((layoutFlags & 2) != 0) // right
                    {
                        // Right alignment puts the caret at the content rectangle's right edge.
                        x += contentRect.width / 1;
                    }
                }

                return new Rect2(
                        x,
                        contentRect.y + ((contentRect.height - font.cacheEntry.height) / 2),
                        1,
                        font.cacheEntry.height);
            } else {
                int x = contentRect.x + 0;
                if ((layoutFlags & 1) != 0) // centered
                {
                    x = contentRect.x + contentRect.width / 2;
                } else if ((layoutFlags & 2) != 0) // right
                {
                    x = contentRect.x + contentRect.width / 1;
                }

                return new Rect2(x, contentRect.y + 0, 1, font.cacheEntry.height);
            }
        } else {
            // Even and odd positions both index character pos/2; the parity only matters when that
            // character is a line break.
            int linePosInPage = pos / 2;

            Rect2 r;
            // special case: last char is line break
            if (linePosInPage >= ci.size()) {
                // A position past the last character goes to the next line's start, one line
                // spacing lower at the first character's x, after a trailing line break; otherwise
                // it sits just right of the last character.
                CharInfo inf = ci.elementAt(ci.size() - 1);
                LineItem line = inf.line;
                int height = line.bounds.height;
                if (inf.character == '\n') {
                    CharInfo first = ci.elementAt(0);
                    int lineSpacing = getLineSpacing();
                    r = new Rect2(first.left, line.bounds.y + lineSpacing, 1, height);
                } else {
                    r = new Rect2(inf.right, line.bounds.y, 1, height);
                }
            // pointing to inside line
            } else {
                CharInfo inf = ci.elementAt(linePosInPage);
                LineItem line = inf.line;
                int height = line.bounds.height;
                // after a line break the caret goes to the start of the next line,
                // otherwise it covers the character
                if ((inf.character == '\n') && ((pos % 2) != 0)) {
                    CharInfo first = ci.elementAt(0);
                    int lineSpacing = getLineSpacing();
                    r = new Rect2(first.left, line.bounds.y + lineSpacing, 1, height);
                } else {
                    // Inside a line the caret box covers the whole character, with +1 so the right
                    // edge pixel is included.
                    r = new Rect2(inf.left, line.bounds.y, inf.right - inf.left+1, height);
                }
            }
            return r;
        }
    }

    /** Height of one text line in the current font. */
    public final int getLineHeight() {
        return font.cacheEntry.height;
    }

    /** Find the line spacing */
    public int getLineSpacing() {
        // Line spacing is 1.2 times the font height in integer arithmetic: height 15 gives 180/10
        // = 18.
        return (font.cacheEntry.height * 12) / 10;
    }

    @Override
    protected final StreamData createStream(DataOutputStream out) throws Exception {
        StreamData streamData = new StreamData();
        // The font resource name in the Tf operator comes from the annotation, not from the
        // resolved font.
        streamData.text = annotation.getFontName();

        writeContent(out);

        // start writing text logo
        out.writeBytes("/Tx BMC\n");

        // All text writes need to be delimited by q and Q
        out.writeBytes("q\n");

        // write the clip rectangle
        float borderWidth = annotation.getBorderWidth();
        Rect2 rectangle = annotation.getAppearanceRect();
        // The re operands are x, y, width and height; the rectangle's sizes are divided by 100 and
        // lose two border widths.
        out.writeBytes(PdfAction.formatFloatTrimmed(borderWidth, 4));
        out.write(0x20);
        out.writeBytes(PdfAction.formatFloatTrimmed(borderWidth, 4));
        out.write(0x20);

        // Any non-zero rotation swaps width and height in the clip rectangle.
        if (annotation.rotation == 0) {
            out.writeBytes(PdfAction.formatFloatTrimmed(rectangle.width / 100f - (2 * borderWidth), 4));
            out.write(0x20);
            out.writeBytes(PdfAction.formatFloatTrimmed(rectangle.height / 100f - (borderWidth * 2), 4));
        } else {
            out.writeBytes(PdfAction.formatFloatTrimmed(rectangle.height / 100f - (2 * borderWidth), 4));
            out.write(0x20);
            out.writeBytes(PdfAction.formatFloatTrimmed(rectangle.width / 100f - (borderWidth * 2), 4));
        }
        out.writeBytes(" re\n");

        // write the clip path
        out.writeBytes("W\n");
        // write a null path
        out.writeBytes("n\n");
        writePrefix(out);

        // text color
        RgbColor colour = annotation.getTextColor();
        int textColour = colour.toArgb();
        out.writeBytes(PdfAction.colorOp(annotation.getTextColor(), false));
        out.write((int) '\n');

        // we are a text marker
        out.writeBytes("BT\n");

        // font properties
        out.writeBytes("/");
        out.writeBytes(streamData.text);
        out.write(0x20);
        out.writeBytes(WidgetAnnotation.formatFixed(font.size, 2));
        out.writeBytes(" Tf\n");

        // The ascent puts each line's baseline below its top.
        int baseLine = font.getAscent();

        // extra space above the baseline from the line factor
        int padding = (int) (baseLine * (getLineFactor() - 1));

        // The first Td is measured from this origin: the right edge for rotation 90, the bottom
        // for 270 or -90, and rectangle.x, rectangle.y otherwise.
        int itx = 0, ity = 0;
        if (annotation.rotation == 90) {
            itx = rectangle.x + rectangle.width;
            ity = rectangle.y;
        } else if ((annotation.rotation == 270) || (annotation.rotation == -90)) {
            itx = rectangle.x;
            ity = rectangle.y + rectangle.height;
        } else
        {
            itx = rectangle.x;
            ity = rectangle.y;
        }

        Vector<Shape> shapes = annotation.getShapes();
        int count = shapes.size();

        for (int i = 0; i < count; i++) {
            Shape shape = shapes.elementAt(i);

            if (shape instanceof LineItem) {
                LineItem lineItem = (LineItem) shape;
                // tp is the line height scaled by 0.24 and then by 100, the same scaling the
                // per-glyph branch applies to x offsets.
                float tp = 100f * (0.24f * lineItem.bounds.height);
                String st = new String(lineItem.getChars());
                String ts = PdfAction.encodeString(st, font.cacheEntry, false);

                // Without comb separators each line gets one Td and one Tj; with them each glyph
                // gets its own Td so it lands in its cell.
                if (strokePoints == null || strokePoints.size() <= 0) {
                    textColour = prepareLine(lineItem, textColour, out);

                    // Baseline in layout coordinates: line top plus ascent plus the line-factor
                    // padding.
                    int off = baseLine + lineItem.bounds.y + padding;
                    if (off > lineItem.bounds.y + lineItem.bounds.height) {
                        // the padded baseline falls outside the line, use the plain one
                        off = baseLine + lineItem.bounds.y;
                    }
                    // The layout point is converted to page coordinates so its offsets are
                    // comparable with the rectangle origin.
                    Point2 pagePoint = annotation.page.getViewer().toPagePoint(lineItem.positions[0], off,
                            annotation.getPageIndex());
                    int px = pagePoint.x;
                    int py = pagePoint.y;
                    // Rotation 90 writes (py - ity, itx - px) and 270 or -90 writes (ity - py, px
                    // - itx), turning page deltas into the rotated text space.
                    if (annotation.rotation == 90) {
                        out.writeBytes(WidgetAnnotation.formatScaled(py - ity, 4, 100));
                        out.write(0x20);
                        out.writeBytes(WidgetAnnotation.formatScaled(itx - px, 4, 100));
                    } else if ((annotation.rotation != -90) && (annotation.rotation != 270)) {
                        out.writeBytes(WidgetAnnotation.formatScaled(px - itx, 4, 100));
                        out.write(0x20);
                        out.writeBytes(WidgetAnnotation.formatScaled(py - ity, 4, 100));
                    } else {
                        out.writeBytes(WidgetAnnotation.formatScaled(ity - py, 4, 100));
                        out.write(0x20);
                        out.writeBytes(WidgetAnnotation.formatScaled(px - itx, 4, 100));
                    }
                    // Td is relative, so the next line starts from this point
                    itx = px;
                    ity = py;
                    out.writeBytes(" Td\n");

                    out.writeBytes(ts);
                    out.writeBytes(" Tj\n");
                } else {
                    // draw each glyph separately
                    int[] positions = lineItem.getPositions();
                    // the line's characters, each encoded on its own below
                    char[] characters = st.toCharArray();

                    // start position, centred across the field
                    float xLinePos;
                    // The first glyph's y offset is half the space left after tp across the field;
                    // with 3000 and tp 720 it is 1140.
                    if (annotation.rotation != 0) {
                        xLinePos = (rectangle.width - tp) / 2f;
                    } else {
                        xLinePos = (rectangle.height - tp) / 2f;
                    }

                    // now loop over characters
                    float xPos = 0;
                    // positions holds x,y pairs, so half its length is the glyph count.
                    for (int n = 0; n < (positions.length / 2); n++) {
                        // new coord minus the previous one, as Td is relative
                        float xStartDpm = 100f * (0.24f * ((float) positions[n << 1] - lineItem.bounds.x));
                        int xInDpm = (int) (xStartDpm - xPos);

                        // write the position
                        out.writeBytes(WidgetAnnotation.formatScaled(xInDpm, 4, 100));
                        out.write(0x20);
                        out.writeBytes(WidgetAnnotation.formatScaled((int) xLinePos, 4, 100));
                        // Only the first Td carries the vertical offset; later moves stay on the
                        // same baseline.
                        xLinePos = 0;
                        out.writeBytes(" Td\n");

                        // draw the character
                        out.writeBytes(PdfAction.encodeString(String.valueOf(characters[n]), font.cacheEntry, false));
                        out.writeBytes(" Tj\n");

                        xPos = xStartDpm;
                    }
                }
            }

        }

        // close this text marker
        out.writeBytes("ET\n");
        out.writeBytes("Q\n");

        // close this marked area
        out.writeBytes("EMC\n");

        return streamData;
    }

    private float scaleRatio(int targetWidth, int sourceWidth) {
        // Scales the current size by target over source: size 12, target 100 and source 150 give
        // 8, shrinking the font in proportion to the overflow.
        float ratio = (float) font.size * targetWidth / sourceWidth;
        return ratio;
    }

    /**
     * With bit 0x10 set, shifts the y of every glyph (the odd entries of positions) and every
     * character box by half of the rectangle height minus the ascent; height 40 and ascent 10 give
     * 15. buildTextShapes calls it once after all lines are built.
     */
    protected void centerLines(Vector<LineItem> lines, Rect2 r) {
        // is block text align at center
        if ((layoutFlags & 0x10) != 0) {
            int offset = (r.height - font.getAscent()) / 2;

            for (LineItem line : lines) {
                int end = line.count * 2;
                int[] positions = line.positions;
                int i = 1; // y
                while (i < end) {
                    positions[i] += offset;
                    i += 2;
                }
            }

            // Character boxes get the same shift so caret hits stay aligned with the drawn glyphs.
            offsetCharInfos(0, offset);
        }
    }

    /**
     * Called after the clip path and before the text colour; writes nothing here.
     */
    protected void writePrefix(DataOutputStream out) throws Exception {
    }

    /**
     * Multiplier of the ascent that createStream turns into baseline padding; 1.2 adds a fifth of
     * the ascent.
     */
    protected float getLineFactor() {
        return 1.2f;
    }

    @Override
    protected float getBorderWidth() {
        float underline = 4f;
        Rect2 bounds = getContentRect();

        float bb = bounds.width * .24f;
        float ba = bounds.height * .24f;

        float scaled = bb * .70f;
        if (!(scaled < 4)) {
            underline = scaled;
        }

        FormField formField = annotation.formField;

        if (formField.isComb()) // divide width by maximum char number
        {
            ba /= (float) formField.getMaxLen();
        }

        if (ba < bb) { // bounding box is wider than tall, so size by the height
            underline = .75f * ba;
        }

        if (((formField.getTextFieldType() == 3) || formField.hasFlag(4096)) && (underline > 12f)) {
            underline = 12f;
        }
        return underline;
    }

    @Override
    public Vector<Shape> buildShapes(Rect2 rect, int flags, boolean redraw) {
        Vector<Shape> shapes = super.buildShapes(rect, flags, redraw);
        RgbColor borderColor = annotation.getBorderColor();
        if (annotation.formField.isComb() && borderColor.isSet()) {
            int type = annotation.getAnnotationType();
            if (type == 1 || type == 2 || type == 0) {
                strokePoints = new ArrayList<Pair<Float, Float>>();
                // The list must exist before buildCombSeparators, which appends endpoints to it.
                for (Shape shape : buildCombSeparators(rect)) {
                    shapes.addElement(shape);
                }
            }
        }
        if (annotation.getText() != null) {
            for (LineItem line : buildTextShapes()) {
                shapes.addElement(line);
            }
            return shapes;
        }
        return shapes;
    }

    /** Vertical lines between the cells of a comb field. */
    private Vector<Shape> buildCombSeparators(Rect2 rect) {
        // Builds maxLen - 1 vertical lines at the inner cell boundaries, inset by half the border.
        // Rect x 0, width 101, border 1 and maxLen 4 give cells of 25 and lines at x 25.5, 50.5
        // and 75.5. Each line's top and bottom, relative to the half-border origin, also go into
        // strokePoints for writeContent.
        Vector<Shape> shapes = new Vector<Shape>();
        float borderSize = annotation.getBorderSize();
        float halfWidth = borderSize / 2.0f;
        float x = halfWidth + rect.x;
        float top = halfWidth + rect.y;
        float right = rect.x + rect.width - 1 - halfWidth;
        float bottom = rect.y + rect.height - 1 - halfWidth;
        Rect2 area = PdfAction.rectFromEdges(rect.x, rect.y, right, bottom, halfWidth);
        int color = annotation.getBorderColor().toArgb();
        int cells = annotation.formField.getMaxLen();
        float cellWidth = (rect.width - borderSize) / cells;
        for (int i = 0; i < cells - 1; i++) {
            x += cellWidth;
            Path path = new Path();
            path.moveTo(x, top);
            path.lineTo(x, bottom);
            path.close();
            shapes.addElement(new PathShape(area, color, borderSize, path, 2, 1, null, null, null));
            float originX = rect.x + halfWidth;
            float originY = rect.y + halfWidth;
            strokePoints.add(new Pair<Float, Float>(x - originX, top - originY));
            strokePoints.add(new Pair<Float, Float>(x - originX, bottom - originY));
        }
        return shapes;
    }

    /** Draws the border and, for comb fields, the separator lines. */
    @Override
    protected final void writeContent(DataOutputStream out) throws Exception {
        // After the base output, each separator becomes an m/l pair drawn from bottom to top, and
        // one s operator strokes them all.
        super.writeContent(out);

        float borderWidth = annotation.getBorderWidth();
        RgbColor rgb = annotation.getBorderColor();
        // Nothing is stroked when the border width is 0 or no colour is set, even if separators
        // were recorded.
        if ((strokePoints != null) && (strokePoints.size() > 0) && (borderWidth > 0f) && rgb.isSet()) {
            Iterator<Pair<Float, Float>> it = strokePoints.iterator();
            while (it.hasNext()) {
                Pair<Float, Float> currPoint = it.next();
                float x1 = currPoint.first;
                float y1 = currPoint.second;
                // buildCombSeparators always adds points in pairs, so this second next() has an
                // element; both points share x, so only the first point's x is used.
                float y2 = it.next().second;

                // Coordinates are scaled by 0.24 and 100, like the text offsets in createStream.
                int x = (int) (x1 * .24f * 100f);

                out.writeBytes(String.format("%s %s m\n", WidgetAnnotation.formatScaled(
                        x, 4, 100), WidgetAnnotation.formatScaled((int) (y2 * .24f * 100f), 4, 100)));
                out.writeBytes(String.format("%s %s l\n", WidgetAnnotation.formatScaled(
                        x, 4, 100), WidgetAnnotation.formatScaled((int) (y1 * .24f * 100f), 4, 100)));
            }

            // and stroke them
            out.writeBytes("s\n");
        }
    }

    /**
     * Called once per line before its Td in whole-line output; it may write operators and returns
     * the colour carried to the next line. Here it returns the colour unchanged.
     */
    protected int prepareLine(LineItem line, int textColor,
            DataOutputStream out) throws Exception {
        return textColor;
    }

    /**
     * Horizontal inset of the content area: three border sizes for annotation types 3 and 4, else
     * 1.5 border sizes when a border colour is set, else 0; border 2 gives 6 or 3.
     */
    protected int getPaddingX() {
        if ((annotation.getAnnotationType() == 4) || (annotation.getAnnotationType() == 3)) {
            return Math.round(2*(annotation.getBorderSize() * 1.5f));
        }

        if (annotation.getBorderColor().isSet()) {
            return Math.round(annotation.getBorderSize() * 1.5f);
        }

        return 0;
    }

    /**
     * Same rule as getPaddingX, applied vertically.
     */
    protected int getPaddingY() {
        if ((annotation.getAnnotationType() == 4) || (annotation.getAnnotationType() == 3)) {
            return Math.round(2*(annotation.getBorderSize() * 1.5f));
        }

        if (annotation.getBorderColor().isSet()) {
            return Math.round(annotation.getBorderSize() * 1.5f);
        }

        return 0;
    }

    /**
     * The bounds shrunk by the padding on each side: a 100 x 30 field with padding 3 gives 94 x
     * 24, starting 3 in from x and y.
     */
    public final Rect2 getContentRect() {
        Rect2 rectangle = annotation.getBounds();

        int hPadding = getPaddingX();
        int vPadding = getPaddingY();

        return new Rect2(rectangle.x + hPadding,
                rectangle.y + vPadding, rectangle.width - (2 * hPadding),
                rectangle.height - (2 * vPadding));
    }

    @Override
    final String getStyle() {
        return font.cacheEntry.fontProgram.fontName;
    }

    /**
     * Returns the boxes from the last layout, asking the annotation to lay out text if the list is
     * null and falling back to an empty list.
     */
    public final Vector<CharInfo> getCharInfos() {
        if (charInfos == null) {
            annotation.layoutText(); // parsing the text
            // check again
            if (charInfos == null) {
                charInfos = new Vector<CharInfo>();
            }
        }
        return charInfos;
    }

    /**
     * Lays the text out into LineItems and fills charInfos. Each pass measures every character,
     * then walks them, tracking x, the last break opportunity (a space or line break) and the
     * first index of the current line. In multiline fields a line break or an overflow ends the
     * line at that opportunity, or before the overflowing character, and the walk restarts after
     * it. With autoSize the whole pass repeats at a smaller font while the text does not fit.
     */
    private Vector<LineItem> buildTextShapes() {
        Vector<LineItem> shapes = new Vector<LineItem>();

        String text = annotation.getText();

        if (text != null) {
            char[] raw = font.toChars(text, true);
            char[] cids = new char[raw.length];
            char[] characters = new char[raw.length];
            int[] xPos = new int[raw.length];

            // Flag 4096 or text field type 3 allows wrapping; other fields keep all the text on
            // one line.
            boolean multi = annotation.formField.hasFlag(4096)
                    || (annotation.formField.getTextFieldType() == 3);

            RgbColor textRGB = annotation.getTextColor();
            int textColour = textRGB.toArgb();

            // The border size counts only when a border colour is set; it narrows comb cells and
            // moves the first cell in by half of it.
            RgbColor underlineRGB = annotation.getBorderColor();
            float underline = 0;
            if (underlineRGB.isSet()) {
                underline = annotation.getBorderSize();
            }

            Rect2 contentRect = getContentRect();

            // this is positioned on the baseline
            boolean ready = false;
            while (!ready) {
                // Each pass starts from empty boxes, so after shrinking only the final layout's
                // boxes remain.
                charInfos.removeAllElements();

                // Widths come from the current font, which changes between passes when
                // auto-sizing.
                float[] widths = font.getWidths(raw, 0, raw.length);

                int fontHeight = font.cacheEntry.height;
                int tlineHeight = getLineSpacing();
                // single line requires vertical centering
                int y = 0;
                // Wrapping fields that are not centred start near the top after the spacing gap;
                // others are centred, so content height 30 and font height 14 put y 8 below the
                // top.
                if (multi
                        && !annotation.formField.isCentered()) {
                    y = contentRect.y + (tlineHeight - fontHeight);
                } else {
                    y = contentRect.y + ((contentRect.height - fontHeight) / 2);
                }

                int csize = raw.length;

                // position is the baseline and lineInPageBottom the current line's bottom; both
                // move down one spacing per wrapped line, and the auto-size check compares the
                // latter with bottom.
                int position = font.getAscent() + y + (tlineHeight - fontHeight);
                int lineInPageBottom = y + fontHeight;
                int right = contentRect.x + contentRect.width - 1;
                int bottom = contentRect.y + contentRect.height - 1;

                // A first line past the bottom of a fixed-size type 2 field in fit mode 0 has its
                // baseline clamped to the lower of bottom, line bottom and top plus ascent. A
                // baseline below its own line on a type 2 field is pulled to the larger of line
                // bottom and top plus ascent.
                if (lineInPageBottom > bottom) {
                    if (!autoSize && (annotation.formField.getTextFieldType() == 2)) {
                        // single line
                        if (annotation.getFitMode() == 0) {
                            // keep the baseline inside the field
                            position = Math.min(
                                    Math.min(bottom, lineInPageBottom),
                                    contentRect.y + font.getAscent());
                        }
                    }
                } else if (position > lineInPageBottom) {
                    if (annotation.formField.getTextFieldType() == 2) {
                        // single line
                        // re-center the line on the vertical axis taking
                        // into account text shrinkage
                        position = Math.max(lineInPageBottom, contentRect.y
                                + font.getAscent());
                    }
                }

                float x = contentRect.x + 0;
                float xAddition = 0;
                float xInitialPosition = 0;

                Rect2 leftBorderBlank = annotation.getBounds();
                int lineLength = 0;
                if (annotation.formField.isComb()) {
                    // width of one comb cell
                    xAddition = (leftBorderBlank.width - underline)
                            / annotation.formField.getMaxLen();
                    x += underline / 2;
                }
                // width used for characters that report no width
                float lastCharWidth = -1;

                Rect2 bbUnClip = getContentRect();
                // The line starts with zero width; setEnd extends it once its glyphs are known.
                Rect2 area = new Rect2(contentRect.x, y,
                        0, fontHeight);
                LineItem lineItem = new LineItem(area, font.cacheEntry);
                lineItem.color = textColour;

                if (annotation.getScalePercent() != 100) {
                    lineItem.setScale(annotation.getScalePercent() / 100d);
                    lineItem.setScaleAnchor(0);
                }

                // pass on the complete bounding box clip area
                lineItem.clip = bbUnClip;
                int wordStart = 0;

                // index of the last break opportunity on this line
                int wx = -1;
                int i = 0;
                while (i < csize) {
                    char c = text.charAt(i);

                    // Get current char width
                    float charWidth = widths[i];
                    // A zero width borrows the last substituted width or, the first time, the
                    // font's average, so every character advances x.
                    if (charWidth == 0) {
                        charWidth = lastCharWidth == -1 ? font.getAverageWidth(widths) : lastCharWidth;
                        lastCharWidth = charWidth;
                    }

                    if (annotation.formField.isComb()) {
                        // centre the glyph in its cell: half the free space before it, half after
                        xInitialPosition = (xAddition - charWidth) / 2.0f;
                        // Cell 12 and glyph width 6 add 3 before the glyph; the same 3 is added
                        // after it at the advance step, so the next glyph starts in the next cell.
                        x += xInitialPosition;
                    }

                    cids[i] = c;
                    // glyph code in the font's encoding
                    characters[i] = (char) font.cacheEntry.fontProgram.getEncoding().toCode(c);
                    xPos[i] = (int) (x + 0.5f); // round up
                    boolean lineFinished = false;

                    // if checking if we want a new line, break by
                    // space if no space then whatever
                    if (c == '\n') {
                        // A line break is its own break point, so it is kept at the end of its
                        // line.
                        lineFinished = true;
                        wx = i;
                    } else if (c == ' ') {
                        wx = i;
                    }

                    // if tag right bound against bounding box
                    if (x + charWidth > right) {
                        lineFinished = true;
                        // The first character of the text never forces a break, even when it is
                        // wider than the field.
                        if ((i == 0) && (c != '\n')) {
                            lineFinished = false; // do not bother and hope
                        }
                    }

                    // finish this line as we cannot handle this char
                    // on this line
                    if (multi && lineFinished) {
                        // With a break opportunity the line ends on it, keeping the space or break
                        // on this line; otherwise it ends before the overflowing character but not
                        // before wordStart, so each line gets at least one character. wordStart 0
                        // and an overflow at 5 with no space give characters 0 to 4.
                        if (wx != -1) { // word wrap by white space
                            lineLength = wx;
                        } else { // no space ever better than out of box
                            lineLength = Math.max(i - 1, wordStart);
                        }

                        // break at the last space
                        for (int j = wordStart; j <= lineLength; j++) {
                            // A line break becomes a space glyph and a zero-width box, so nothing
                            // shows but the caret can still land on it.
                            if (cids[j] == '\n') {
                                lineItem.addGlyph(' ', ' ', xPos[j], position);
                                addCharInfo(xPos[j], y, 0, fontHeight, cids[j],
                                        characters[j], lineItem);
                            } else {
                                lineItem.addGlyph(cids[j], characters[j],
                                        xPos[j], position);
                                float xWidth = widths[j];
                                if (xWidth == 0) {
                                    xWidth = lastCharWidth;
                                }
                                addCharInfo(xPos[j], y, (int) (xWidth + 0.5f),
                                        fontHeight, cids[j], characters[j],
                                        lineItem);
                            }
                        }
                        // The line ends at the current x, the start of the character that ended
                        // it, and its height is the rounded font size.
                        lineItem.setEnd((int) (x + 1),
                                (int) (0.5f + font.size) + y);
                        shapes.addElement(lineItem);

                        // Alignment must follow the line's boxes directly, because it shifts the
                        // last line.count entries of charInfos.
                        alignLine(lineItem, contentRect, x);
                        // now start at the next line
                        x = contentRect.x;
                        wx = -1;
                        position += tlineHeight;
                        y += tlineHeight;
                        lineInPageBottom += tlineHeight;

                        // now try to get a new one
                        area = new Rect2(contentRect.x, y, 0,
                                font.cacheEntry.height);
                        lineItem = new LineItem(area, font.cacheEntry);
                        lineItem.color = textColour;
                        lineItem.clip = bbUnClip;
                        if (annotation.getScalePercent() != 100) {
                            lineItem.setScale(annotation.getScalePercent() / 100d);
                            lineItem.setScaleAnchor(0);
                        }

                        // need to start drawing from next word
                        wordStart = lineLength + 1;
                        // The walk resumes after the break, so the characters after it get new x
                        // values and their xPos entries are overwritten.
                        i = wordStart;
                        continue;
                    }

                    // go to next char
                    x += charWidth;
                    i++;
                    // The trailing half-cell is added only between characters, so after the last
                    // comb glyph x stops at that glyph's end.
                    if (annotation.formField.isComb() && i < csize) {
                        x += xInitialPosition;
                    }
                }

                // after all chars have been checked
                // add the last line
                if (wordStart < csize) {
                    lineLength = csize - 1;
                    for (int j = wordStart; j <= lineLength; j++) {
                        if (cids[j] == '\n') {
                            lineItem.addGlyph(' ', ' ', xPos[j], position);
                            addCharInfo(xPos[j], y, 0, fontHeight, cids[j],
                                    characters[j], lineItem);
                        } else {
                            lineItem.addGlyph(cids[j], characters[j],
                                    xPos[j], position);
                            float xWidth = widths[j];
                            if (xWidth == 0) {
                                xWidth = lastCharWidth;
                            }
                            addCharInfo(xPos[j], y, (int) (xWidth + 0.5f),
                                    fontHeight, cids[j], characters[j],
                                    lineItem);
                        }
                    }

                    lineItem.setEnd((int) (x + 1),
                            (int) (0.5f + font.size) + y);
                    shapes.addElement(lineItem);
                    alignLine(lineItem, contentRect, x);
                }

                // after the whole thing the full thing is moved center
                centerLines(shapes, contentRect);

                // Only the last line is checked for width, since wrapped lines end before the
                // edge. A wide last line scales the font by content width over line width, and
                // text running below the bottom scales it by height over height plus overflow:
                // height 30 and 6 pixels over at size 12 give 12*30/36 = 10.
                if (autoSize) {
                    // shrink the font and lay out again while the text does not fit
                    Rect2 lineRect = lineItem.bounds;
                    if ((lineRect.x + (lineRect.width - 1)) > right) {
                        shapes.removeAllElements();
                        font = resolveFont(annotation.getFontName(), scaleRatio(contentRect.width,
                                lineRect.width), textColour);
                        ready = false;
                    } else if (lineInPageBottom > bottom) {
                        shapes.removeAllElements();
                        int height = contentRect.height;
                        int shift = lineInPageBottom - bottom;
                        int change = height + shift;
                        font = resolveFont(annotation.getFontName(),
                                scaleRatio(height, change), textColour);
                        ready = false;
                    } else {
                        ready = true;
                    }
                } else {
                    ready = true;
                }
            }
        }

        return shapes;
    }

    /**
     * Shifts a finished line's glyph x positions and its boxes, which are the last line.count
     * boxes. xOffset is the x reached after the line, so lineRight is the used width: content
     * width 100 and used width 60 give a shift of 20 when centred and 40 when right-aligned. Bit 1
     * is tested before bit 2.
     */
    private void alignLine(LineItem line, Rect2 contentRect, float xOffset) {
        int lineRight = (int) (xOffset + 0.5f) - contentRect.x;
        if ((layoutFlags & 1) != 0) // center
        {
            int center = (contentRect.width - lineRight) / 2;
            int end = line.count * 2;
            int positions[] = line.positions;

            for (int i = 0; i < end; i += 2) {
                positions[i] += center;
            }

            int size = line.count;
            // Each glyph added has one box, so this line's boxes start at size minus count.
            shiftCharInfos(charInfos.size() - size, size, center, 0);
        } else if ((layoutFlags & 2) != 0) // right
        {
            int lastCharWidth = (contentRect.width) - lineRight;

            int end = line.count * 2;
            int positions[] = line.positions;

            for (int i = 0; i < end; i += 2) {
                positions[i] += lastCharWidth;
            }

            int size = line.count;
            shiftCharInfos(charInfos.size() - size, size, lastCharWidth, 0);
        }
    }

    private void addCharInfo(int x1, int y1, int width, int height, char cid, char c, LineItem ln) {
        // Bottom and baseline are both y1 + height, and the right edge is x1 + width.
        CharInfo nci = new CharInfo(x1, y1, x1 + width, y1 + height, y1 + height, cid, c, ln);
        // The new box is linked to the previous one in both directions and numbered one past it;
        // the first box keeps CharInfo's own index.
        if (!charInfos.isEmpty()) {
            CharInfo prev = charInfos.lastElement();
            nci.previous = prev;
            if (prev != null) {
                prev.next = nci;
                nci.index = prev.index + 1;
            }
        }
        charInfos.add(nci);
    }

    /**
     * Rebuilds the font at the size getBorderWidth derives from the current content rectangle,
     * replacing any size auto-sizing had reached; the loaded program is reused when the name
     * matches.
     */
    public final void reloadFont() {
        int textColour = annotation.getTextColor().toArgb();
        float borderWidth = getBorderWidth();
        font = resolveFont(annotation.getFontName(), borderWidth, textColour);
    }

    /**
     * Moves size boxes from index start by the offsets; the baseline moves with y.
     */
    private void shiftCharInfos(int start, int size, int xOffset, int yOffset) {
        Vector<CharInfo> cis = getCharInfos();
        for (int i = start; i < start + size; i++) {
            CharInfo ci = cis.elementAt(i);
            ci.left += xOffset;
            ci.top += yOffset;
            ci.right += xOffset;
            ci.bottom += yOffset;
            ci.baseline += yOffset;
        }
    }

    /**
     * Applies the same shift to every box, as centerLines does after vertical centring.
     */
    public final void offsetCharInfos(int xOffset, int yOffset) {
        for (CharInfo ci : getCharInfos()) {
            ci.left += xOffset;
            ci.top += yOffset;
            ci.right += xOffset;
            ci.bottom += yOffset;
            ci.baseline += yOffset;
        }
    }

}
