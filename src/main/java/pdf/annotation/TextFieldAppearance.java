/*
 * Lays out and draws a text form field's value. layoutText splits the display value into TextRun
 * lines and records one Glyph cell per character in cells. buildShapes adds the inherited
 * background and border, comb dividers and those lines as vector nodes. createResource turns the
 * paths held by style into a content stream with a clip, divider strokes and Td/Tj text operators.
 * findCaretIndex and getCaretRect map between points and caret offsets through cells: an even
 * offset 2*i is the left side of cell i and an odd one its right side.
 */
package pdf.annotation;

import android.graphics.Path;
import android.util.Pair;

import app.pdf.text.Glyph;
import app.text.BaseFont;
import app.text.CMapId;
import app.text.PdfRenderer;
import app.text2.FontKey;
import app.text2.MaskedPath;
import app.text2.Point2;
import app.text2.Rect2;
import app.text2.TextRun;
import app.text2.VectorNode;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * <p>Renders the appearance of a text field.  Comb and line formatted
 * fields are handled here.</p>
 *
 */
public class TextFieldAppearance extends BorderRenderer {

    /**
     * Cleared and refilled on every layoutText pass. Each cell is chained to the one before it
     * through previous/next and numbered by index, so cell order is text order.
     */
    protected Vector<Glyph> cells = new Vector<Glyph>();  //gets GlyphBox's for character cells within text (includes line endings)
    /**
     * Divider end points, relative to the field origin plus half the border, stored two per
     * divider (top, then bottom). writeStrokeAndFill reads them in pairs. Stays null until
     * buildShapes sees a comb field with a valid border colour.
     */
    protected List<Pair<Float, Float>> combLines;

    /**
     * Bit mask tested with & against the ALIGN_* constants; a quadding of -1 falls back to
     * ALIGN_LEFT.
     */
    protected int alignment;

    /**
     * Font used for measuring, layout and the Tf operator; replaced by refreshFont and by each
     * autosize retry in layoutText.
     */
    protected PdfFont font;

    /**
     * When true, layoutText grows the cached bounds height to fit overflowing lines instead of
     * leaving them below the box.
     */
    protected boolean expandable;

    /**
     * Set when the field gives a font size of 0; layoutText then reloads smaller fonts until the
     * text fits.
     */
    protected boolean autoSize;

    /**
     * Vertical values use bits 0x10/0x20 and horizontal ones bits 0x01/0x02, so one int carries
     * both; TOP and LEFT are the case where no bit is set.
     */
    protected static final int ALIGN_TOP = 0;

    protected static final int ALIGN_MIDDLE = 0x10;

    protected static final int ALIGN_BOTTOM = 0x20;

    protected static final int ALIGN_LEFT = 0;

    protected static final int ALIGN_CENTER = 0x01;

    protected static final int ALIGN_RIGHT = 0x02;

    /**
     * Reads quadding and font size, then loads the font. this.font is still null here, so loadFont
     * goes straight to the page and resource lookups.
     */
    TextFieldAppearance(final WidgetAnnotation form) {

        super(form);

        int type = form.getField().getQuadding();
        alignment = type != -1 ? type : ALIGN_LEFT;

        float fontSize = form.getFontSize();

        // A zero size means auto: the starting size comes from getBaseInset, which sizes it to the
        // inner rectangle.
        if (fontSize == 0) {
            autoSize = true;
            fontSize = getBaseInset();
        }

        font = loadFont(form.getFontName(), fontSize, form.getTextColor().intValue());
    }

    /**
     * Grows the cached bounds height by how far curBaseline passes maxY and returns curBaseline,
     * which callers use as the new maxY. Example: height 100, maxY 99, bottom 120 gives height 121
     * and a new maxY of 120.
     */
    private int extendHeight(final int curBaseline, final int maxY) {
        final Rect2 bBox = style.getBounds();
        bBox.height = curBaseline - maxY + bBox.height;
        style.setCachedRect(bBox);
        return curBaseline;
    }

    /**
     * Builds a cell whose bottom and baseline are both top + height and appends it to cells.
     */
    private void addCell(final int left, final int top, final int width, final int height,
            final char glyph, final char encodedValue, final TextRun glyphBox) {
        final Glyph cell = new Glyph(left, top, left + width, top + height, top + height, glyph,
                encodedValue, glyphBox);

        // Links the new cell after the previous one and continues its index; the first cell keeps
        // the index the Glyph constructor gives it.
        if (!cells.isEmpty()) {
            final Glyph lastCell = cells.lastElement();
            cell.previous = lastCell;

            if (lastCell != null) {
                lastCell.next = cell;
                cell.index = lastCell.index + 1;
            }
        }

        cells.add(cell);
    }

    /**
     * True when the field lacks flag 4096, or has flag 8388608 and the bounds are less than two em
     * sizes tall. findCaretIndex then matches cells by x alone and ignores y.
     */
    private boolean isCombMode() {
        return style.getField().lacksFlag(4096) ||
                (style.getField().hasFlag(8388608) && (style.getBounds().height / font.getEmSize()) < 2);
    }

    /**
     * Moves every cell box and its baseline by the given offsets; alignCombRows calls it with a
     * vertical offset only.
     */
    public void shiftCells(final int xRise, final int yRise) {
        for (Glyph c : getCells()) {
            c.left += xRise;
            c.top += yRise;
            c.right += xRise;
            c.bottom += yRise;
            c.baseline += yRise;
        }
    }

    /**
     * Hook run before each non-comb line in createResource. It returns the colour to carry into
     * the next line; the default writes nothing and keeps the colour.
     */
    protected int writeLinePrefix(@SuppressWarnings("UnusedParameters") TextRun line, int startingColor,
            @SuppressWarnings("UnusedParameters") final DataOutputStream content) throws Exception {
        return startingColor;
    }

    /**
     * Writes, in order: strokes and fills, a /Tx marked-content block, a q-saved clip rectangle,
     * the prologue hook, the text colour, then BT/Tf and one Td/Tj pair per line or character,
     * closed by ET, Q and EMC. The Q pairs with q so the clip does not outlive this stream.
     */
    @Override
    protected Resource createResource(final DataOutputStream content) throws Exception {

        final Resource resource = new Resource();

        // The same label is written as the font name in the Tf operator below.
        resource.label = style.getFontName();

        writeStrokeAndFill(content);

        //add marked content

        content.writeBytes("/Tx BMC\n");

        //set clip
        content.writeBytes("q\n");
        final float border = style.getBorderWidth(); //border thickness
        final Rect2 bounds = style.getRect();
        content.writeBytes(PdfFormatter.formatFloatTrimmed(border, 4));
        content.write(' ');
        content.writeBytes(PdfFormatter.formatFloatTrimmed(border, 4));
        content.write(' ');

        // When pageOrder is not 0, the clip width and height swap places so the rectangle follows
        // the turned field.
        if (style.pageOrder == 0) {
            content.writeBytes(PdfFormatter.formatFloatTrimmed((bounds.width / 100f) - 2 * border, 4));
            content.write(' ');
            content.writeBytes(PdfFormatter.formatFloatTrimmed((bounds.height / 100f) - border * 2, 4));
        }
        else {
            content.writeBytes(PdfFormatter.formatFloatTrimmed((bounds.height / 100f) - 2 * border, 4));
            content.write(' ');
            content.writeBytes(PdfFormatter.formatFloatTrimmed((bounds.width / 100f) - border * 2, 4));
        }

        content.writeBytes(" re\n");
        content.writeBytes("W\n");  //set clip
        content.writeBytes("n\n");  //end path

		// Subclasses may emit extra operators here, inside the clip but before the text object
		// starts.
		writePrologue(content);

        //write text

        int nextColor = style.getTextColor().intValue();
        // The fill colour is set before BT so it applies to every Tj in the block.
        content.writeBytes(PdfFormatter.colorOperatorText(style.getTextColor(), false));
        content.write('\n');
        content.writeBytes("BT\n");
        content.writeBytes("/");
        content.writeBytes(resource.label);
        content.write(' ');
        content.writeBytes(WidgetAnnotation.formatTrimmed(font.size, 2));
        content.writeBytes(" Tf\n");

        // Extra space from the spacing factor. With a factor of 1.2 and a lineHeight of 50,
        // leading is 10.
        final int lineHeight = font.getBoundingHeight();
        final int leading = (int) (lineHeight * (getSpacingFactor() - 1));

        //set origin
        int originX;
        int originY;

        // The starting origin is the corner the rotated text counts from: the right edge for 90,
        // and the top edge for 270 or -90.
        if (style.pageOrder == 90) {

            originX = bounds.x + bounds.width;
            originY = bounds.y;
        }
        else if (style.pageOrder == 270 || style.pageOrder == -90) {

            originX = bounds.x;
            originY = bounds.y + bounds.height;
        }
        else {
            originX = bounds.x;
            originY = bounds.y;
        }

        final Vector<VectorNode> paths = style.getPaths();

        final int pathCount = paths.size();

        for (int i = 0; i < pathCount; i++) {

            final VectorNode path = paths.elementAt(i);

            if (path instanceof TextRun) {

                final TextRun line = (TextRun) path;

                // Line height scaled by 0.24 and by 100; the comb branch uses it to centre each
                // character vertically.
                final float h = 100f * (0.24f * line.bounds.height);

                final String text = PdfFormatter.encodeString(new String(line.getText()), font.getCache(), false);

                //comb line uses different assumption
                if (combLines != null && combLines.size() > 0) {

                    final int[] pts = line.getPositions();

                    final char[] glyphs = line.getText();

                    float w = 0;

                    // Only the first Td carries the vertical centring offset; y is then reset to 0
                    // so the following characters stay on the same baseline.
                    float y = style.pageOrder == 0 ? (bounds.height - h) / 2 : (bounds.width - h) / 2;

                    for (int z = 0; z < pts.length / 2; z++) {

                        final float x = 100f * (0.24f * ((float) pts[z * 2] - line.bounds.x));
                        content.writeBytes(WidgetAnnotation.formatRatioTrimmed((int) (x - w), 4, 100));
                        content.write(' ');
                        content.writeBytes(WidgetAnnotation.formatRatioTrimmed((int) y, 4, 100));
                        content.writeBytes(" Td\n");
                        content.writeBytes(PdfFormatter.encodeString(String.valueOf(glyphs[z]), font.getCache(), false));
                        content.writeBytes(" Tj\n");

                        y = 0;
                        w = x;
                    }
                }
                else { //set position

                    // Lets a subclass write per-line operators; the colour it returns carries
                    // forward.
                    nextColor = writeLinePrefix(line, nextColor, content);

                    // The baseline is placed below lineHeight plus leading unless that passes the
                    // line's bottom. Example: y 0, height 55, lineHeight 50, leading 10 gives 60 >
                    // 55, so 50 is used.
                    int textY = (line.bounds.y + lineHeight + leading);

                    if (textY > line.bounds.y + line.bounds.height) {
                        textY = line.bounds.y + lineHeight;
                    }

                    final Point2 pt = style.pageHolder.getPdfRender().toPagePoint
                            (
                                    line.positions[0],
                                    textY,
                                    style.getPageNum()
                            );

                    int tx = pt.x;
                    int ty = pt.y;

                    // Makes the point relative to the current origin; the first line measures from
                    // the field corner and later lines from the previous line's point.
                    ty = ty - originY;

                    // For 90 the two axes swap and x is measured back from the origin. For 270 or
                    // -90 the y offset is negated and comes first.
                    if (style.pageOrder == 90) {
                        content.writeBytes(WidgetAnnotation.formatRatioTrimmed(ty, 4, 100));
                        content.write(' ');

                        tx = originX - tx;
                        content.writeBytes(WidgetAnnotation.formatRatioTrimmed(tx, 4, 100));
                    }
                    else if (style.pageOrder == -90 || style.pageOrder == 270) {
                        content.writeBytes(WidgetAnnotation.formatRatioTrimmed(-ty, 4, 100));
                        content.write(' ');

                        tx = tx - originX;
                        content.writeBytes(WidgetAnnotation.formatRatioTrimmed(tx, 4, 100));
                    }
                    else {
                        tx = tx - originX;
                        content.writeBytes(WidgetAnnotation.formatRatioTrimmed(tx, 4, 100));
                        content.write(' ');
                        content.writeBytes(WidgetAnnotation.formatRatioTrimmed(ty, 4, 100));
                    }

                    content.writeBytes(" Td\n");
                    content.writeBytes(text);
                    content.writeBytes(" Tj\n");

                    //Td offsets are relative to the previous line
                    originX = pt.x;
                    originY = pt.y;
                }
            }
        }

        content.writeBytes("ET\n");

        content.writeBytes("Q\n");
        content.writeBytes("EMC\n");

        return resource;
    }

    /**
     * load text font for form
     */
    PdfFont loadFont(String fontName, final float baseInset, final int pageColor) {

        // Finds a base font by name in this order: the current font when its name matches, the
        // renderer's page view cache, then the style's font resources loaded through xref. The
        // size and colour arguments are passed on to PdfFont.
        final PdfRenderer pageTree = style.pageHolder.getPdfRender();

        BaseFont font;

        // Keeps the already loaded base font when only the size or colour changes, as in autosize
        // retries.
        if (this.font != null && this.font.getFontName().equals(fontName)) {
            font = this.font.appearance.font;
        }
        else {
            //check if page font object
            final FontKey cached = pageTree.findPageView(fontName);

            if (cached != null) {
                font = cached.font;
            }
            else {
                font = null;

                //try matching named font in resource
                final PdfObject.PdfIndirectReference newFont = style.findFont(fontName);

                // Resource fonts are loaded from the referenced object through the cross-reference
                // table.
                if (newFont != null) {
                    final CMapId cMapRef = (CMapId) newFont.getValue();
                    font = PdfFont.loadFont(style.xref, cMapRef, fontName);
                }
            }
        }

        // With no base font found, PdfFont builds one from the name alone.
        return font != null ?
                PdfFont.fromFontObject(font, baseInset, pageColor, pageTree)
                : PdfFont.fromName(fontName, baseInset, pageColor, pageTree);
    }


    /**
     * draw comb dividers
     */
    protected Vector<VectorNode> buildCombDividers(final Rect2 dims, int pageRotation) {

        // Splits the width minus one border into getMaxLength() equal cells and makes a vertical
        // line at each inner boundary, maxLength - 1 in all. combLines must already be non-null;
        // buildShapes creates it first.
        final Vector<VectorNode> cellPaths = new Vector<VectorNode>();

        final float borderW = style.getBorderWidth();
        final float borderOffset = borderW / 2;
        final float firstCharX = dims.x + borderOffset;
        final float firstCharY = dims.y + borderOffset;
        final float lastCharX = (dims.x + dims.width - 1) - borderOffset;
        final float lastCharY = (dims.y + dims.height - 1) - borderOffset;
        final Rect2 region = PdfFormatter.rectFromPoints(dims.x, dims.y, lastCharX, lastCharY, borderOffset);
        final int color = style.getColor().intValue();

        final int textFieldWidth = style.getField().getMaxLength();

        // Example: width 1000, border 2, maxLength 4 gives cellWidth 249.5, with lines at x + 1 +
        // 249.5, + 499 and + 748.5.
        final float cellWidth = (dims.width - borderW) / textFieldWidth;

        float charCellLeft = firstCharX;

        // With a maxLength of 0 or 1 the loop adds nothing.
        for (int ii = 0; ii < (textFieldWidth - 1); ii++) {

            charCellLeft = charCellLeft + cellWidth;

            final int linePathType = 2;
            final Path pathObj = new Path();
            pathObj.moveTo(charCellLeft, firstCharY);
            pathObj.lineTo(charCellLeft, lastCharY);
            pathObj.close();

            final MaskedPath cell = new MaskedPath(region, color, borderW, pathObj,
                    linePathType, 1, null, null, null);

            cellPaths.addElement(cell);

            // Two entries per divider keep the pairing that writeStrokeAndFill depends on.
            combLines.add(new Pair<Float, Float>(charCellLeft - (dims.x + borderOffset), firstCharY - (dims.y + borderOffset)));
            combLines.add(new Pair<Float, Float>(charCellLeft - (dims.x + borderOffset), lastCharY - (dims.y + borderOffset)));
        }

        return cellPaths;
    }

    /**
     * Starts from the inherited background and border shapes, then adds comb dividers when they
     * apply, and finally the laid-out text lines.
     */
    @Override
    public Vector<VectorNode> buildShapes(final Rect2 bBox,
                                              final int pageRotation, boolean ignoreHidden) {

        //get background and border as vector
        final Vector<VectorNode> paths = super.buildShapes(bBox, pageRotation, ignoreHidden);

        final PdfColor borderColor = style.getColor();

        // Dividers need a comb field, a valid border colour and trigger flags of 0, 1 or 2.
        if (style.getField().isCombField() && borderColor.isValid() && (style.getTriggerFlags() == 1 ||
                style.getTriggerFlags() == 2 ||
                style.getTriggerFlags() == 0)) {

            // A fresh list on each call stops repeated builds from piling up divider points.
            combLines = new ArrayList<Pair<Float, Float>>();

            for (final VectorNode path : buildCombDividers(bBox, pageRotation)) {
                paths.addElement(path);
            }
        }

        final String content = style.getDisplayValue();
        // With no display value, layoutText is not run and cells keep their earlier contents.
        if (content != null) {
            for (final TextRun tr : layoutText()) {
                paths.addElement(tr);
            }
        }

        return paths;
    }

    /**
     * Called for every line right after its cells are added, so those cells are the last charCount
     * in cells. Centre and right alignment shift x positions (even entries) and those cells; left
     * alignment changes nothing.
     */
    protected void alignCombLine(final TextRun glyphBox, final Rect2 fieldDimensions, final float xEnd) {

        if ((alignment & ALIGN_CENTER) != 0) {

            // Example: field x 0, width 200, line end 120 gives a margin of 120. Centring pads by
            // 40; right alignment pads by 80.
            final int charMargin = (((int) (xEnd + 0.5f)) - fieldDimensions.x);
            final int centeringPad = (fieldDimensions.width - charMargin) / 2;

            final int length = glyphBox.getPositionLength();
            final int[] positions = glyphBox.positions;

            for (int ii = 0; ii < length; ii = ii + 2) {

                positions[ii] += centeringPad;
            }

            final int charCount = length / 2;

            // One cell per position pair, newline cells included, so length / 2 cells are shifted.
            shiftCellRange(cells.size() - charCount, charCount, centeringPad, 0);
        }
        else if ((alignment & ALIGN_RIGHT) != 0) {

            final int charMargin = (((int) (xEnd + 0.5f)) - fieldDimensions.x);
            final int rightPad = fieldDimensions.width - charMargin;

            final int length = glyphBox.getPositionLength();
            final int[] positions = glyphBox.positions;

            for (int ii = 0; ii < length; ii = ii + 2) {
                positions[ii] += rightPad;
            }

            final int charCount = length / 2;
            shiftCellRange(cells.size() - charCount, charCount, rightPad, 0);

        }
    }

    /**
     * Only middle alignment acts. It adds half the spare height to every y position (odd entries)
     * and to every cell.
     */
    protected void alignCombRows(final Vector<TextRun> glyphBox, final Rect2 fieldDimensions, final float lineBaseline) {

        final int viewableHeight;

        if ((alignment & ALIGN_MIDDLE) != 0) { // vertically centered

            // Example: height 100, bounding height 40 gives a downward shift of 30.
            viewableHeight = (fieldDimensions.height - font.getBoundingHeight()) / 2;

            for (TextRun glyph : glyphBox) {

                final int length = glyph.getPositionLength();
                final int[] positions = glyph.positions;

                for (int ii = 1; ii < length; ii = ii + 2) {
                    positions[ii] = positions[ii] + viewableHeight;
                }
            }

            shiftCells(0, viewableHeight);
        }
    }

    /**
     * returns the appearance stream bytes, or null if they could not be written
     */
    @Override
    public byte[] getData(@SuppressWarnings("UnusedParameters") final Rect2 bbox) {

        // Create the content stream.
        byte[] formData = null;
        // Any exception from createResource or the streams is swallowed, and null is returned
        // instead of partial bytes.
        try {
            final ByteArrayOutputStream contentBytes = new ByteArrayOutputStream();
            final DataOutputStream content = new DataOutputStream(contentBytes);
            createResource(content);
            content.flush();
            content.close();
            formData = contentBytes.toByteArray();
        }
        catch (Exception e) {
        }

        return formData;
    }

    /**
     * An empty field places the caret from the inner rectangle and alignment. Otherwise offset / 2
     * picks a cell and an odd offset means its right side.
     */
    public Rect2 getCaretRect(int caretOffset) {

        final Rect2 caret;
        final Vector<Glyph> glyphs = getCells();

        //caret on empty field
        if (glyphs.size() == 0) {

            // x starts at the inner left edge and moves to the middle or right edge as alignment
            // asks.
            final Rect2 inner = getInnerRect();
            int x = inner.x;

            final FormField field = style.getField();

            // Fields with flag 16777216 or without flag 4096 get a caret one em tall, centred
            // vertically.
            if (field.hasFlag(16777216) || field.lacksFlag(4096)) {
                if (field.isCombField()) {

                    final Rect2 rect = style.getBounds();
                    float w = style.getBorderWidth();
                    int textFieldWidth = style.getField().getMaxLength();

                    // A comb field puts the caret half a cell in. Example: width 202, border 2,
                    // maxLength 4 gives 25 past the inner left edge.
                    x = (int) (x + (((rect.width - w) / textFieldWidth) / 2));
                }
                else {
                    if ((alignment & ALIGN_CENTER) != 0) {
                        x = inner.x + inner.width / 2;
                    }
                    else if ((alignment & ALIGN_RIGHT) != 0) {
                        x = inner.x + inner.width;
                    }
                }

                final int h = font.getEmSize();
                final int y = inner.y + (inner.height - h) / 2;
                caret = new Rect2(x, y, 1, h);
            }
            else {
                if ((alignment & ALIGN_CENTER) != 0) {
                    x = inner.x + inner.width / 2;
                }
                else if ((alignment & ALIGN_RIGHT) != 0) {
                    x = inner.x + inner.width;
                }

                // Other fields put the caret at the top, with its height taken from the font cache
                // index.
                caret = new Rect2(x, inner.y, 1, font.getCache().index);
            }
        }
        else {    //caret with content
            // Example: offset 5 gives cell 2, right side.
            final int index = caretOffset / 2;

            if (index < glyphs.size()) {

                final Glyph cell = glyphs.elementAt(index);
                final TextRun glyphBox = cell.font;
                final int h = glyphBox.bounds.height;

                // The right side of a newline cell is the start of the next line, at the first
                // cell's left edge one line height down.
                if (cell.character == '\n' && ((caretOffset % 2) != 0)) { //insert between lines

                    final Glyph firstCell = glyphs.elementAt(0);

                    final int lineHeight = getLineHeight();
                    caret = new Rect2(firstCell.left, glyphBox.bounds.y + lineHeight, 1, h);
                }
                else {
                    // Otherwise the caret covers the cell, one unit wider than its box.
                    caret = new Rect2(cell.left, glyphBox.bounds.y, cell.right - cell.left + 1, h);
                }
            }
            else {    //caret on end

                // Offsets past the last cell go after it, or to the next line when the last cell
                // is a newline.
                final Glyph cell = glyphs.elementAt(glyphs.size() - 1);
                final TextRun glyphBox = cell.font;
                final int h = glyphBox.bounds.height;

                if (cell.character == '\n') { //insert after CR

                    final Glyph firstCell = glyphs.elementAt(0);

                    final int lineHeight = getLineHeight();
                    caret = new Rect2(firstCell.left, glyphBox.bounds.y + lineHeight, 1, h);
                }
                else {
                    caret = new Rect2(cell.right, glyphBox.bounds.y, 1, h);
                }
            }
        }
        return caret;
    }

    /**
     * Hook called after the clip is set and before the text object; the default writes nothing.
     */
    protected void writePrologue(@SuppressWarnings("UnusedParameters") final DataOutputStream content) throws Exception {
    }

    /**
     * Takes effect on the next layoutText pass.
     */
    void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    /**
     * get current font size for text
     */
    public int getFontSize() {
        // Returns the em size in layout units, not the point size given to Tf.
        return font.getEmSize();
    }

    /**
     * Shifts the cells in [first, first + charCount) by the given offsets.
     */
    protected void shiftCellRange(final int first, final int charCount, final int xOff, final int yOff) {

        final Vector<Glyph> cells = getCells();

        // shift the cells in the given range
        for (int i = first, last = first + charCount; i < last; i++) {

            final Glyph cell = cells.elementAt(i);
            cell.left += xOff;
            cell.top += yOff;
            cell.right += xOff;
            cell.bottom += yOff;
            cell.baseline = cell.baseline + yOff;
        }
    }

    /**
     * Proportional resize. Example: size 12, maxWidth 100, currentWidth 150 gives 8.
     */
    protected float scaleSize(final int maxWidth, final int currentWidth) {
        return (font.size * maxWidth / currentWidth);
    }

    /**
     * Names the base font's resource rather than the label written in createResource.
     */
    @Override
    String getLabel() {
        return font.appearance.font.resourceName;
    }

    /**
     * Trigger flags 3 or 4 give three border widths, a valid border colour gives 1.5, and anything
     * else gives 0. Example: border 2 gives 6 or 3.
     */
    protected int getHorizontalPadding() {

        if (style.getTriggerFlags() == 4 || style.getTriggerFlags() == 3) {
            return Math.round((style.getBorderWidth() * 1.5f) * 2);

        }
        else if (style.getColor().isValid()) {
            return Math.round(style.getBorderWidth() * 1.5f);
        }

        return 0;
    }

    /**
     * return the line Height
     */
    public int getLineHeight() {
        // Line pitch used between lines in layoutText and for caret moves to the next line.
        return font.computeLeading(0);
    }

    /**
     * Same rule as getHorizontalPadding, applied to the vertical inset.
     */
    protected int getVerticalPadding() {
        if (style.getTriggerFlags() == 4 || style.getTriggerFlags() == 3) {
            return Math.round((style.getBorderWidth() * 1.5f) * 2);

        }
        else if (style.getColor().isValid()) {
            return Math.round(style.getBorderWidth() * 1.5f);
        }

        return 0;
    }

    /**
     * set for entry area of field, taking into account border etc.
     */
    public Rect2 getInnerRect() {

        // Insets the bounds by the padding on each side. Example: 0,0,200,50 with padding 3 gives
        // 3,3,194,44.
        final Rect2 bBox = style.getBounds();

        int xInset = getHorizontalPadding();
        int yInset = getVerticalPadding();

        return new Rect2(bBox.x + xInset, bBox.y + yInset, bBox.width - (xInset * 2), bBox.height - (yInset * 2));
    }

    /**
     * Recomputes the size from the current inner rectangle, so a resized field gets a matching
     * font.
     */
    public void refreshFont() {
        this.font = loadFont(style.getFontName(), getBaseInset(), style.getTextColor().intValue());
    }

    /**
     * After the inherited strokes, draws each comb divider from its bottom y to its top y. Every
     * point is scaled by 0.24 and by 100 before formatting.
     */
    @Override
    protected void writeStrokeAndFill(final DataOutputStream content) throws Exception {
        super.writeStrokeAndFill(content);

        float borderWidth = style.getBorderWidth();
        PdfColor borderC = style.getColor();

        if (combLines != null && combLines.size() > 0 && borderWidth > 0 && borderC.isValid()) {

            // Each loop step takes two entries, so combLines must hold an even count, as
            // buildCombDividers ensures.
            for (Iterator<Pair<Float, Float>> iterator = combLines.iterator(); iterator.hasNext(); ) {
                Pair<Float, Float> kid = iterator.next();

                float xx = kid.first;
                float y1 = kid.second;
                float y2 = iterator.next().second;

                int x = (int) (xx * 0.24f * 100);

                content.writeBytes(String.format("%s %s m\n",
                        WidgetAnnotation.formatRatioTrimmed(x, 4, 100),
                        WidgetAnnotation.formatRatioTrimmed((int) (y2 * 0.24f * 100), 4, 100)));
                content.writeBytes(String.format("%s %s l\n",
                        WidgetAnnotation.formatRatioTrimmed(x, 4, 100),
                        WidgetAnnotation.formatRatioTrimmed((int) (y1 * 0.24f * 100), 4, 100)));

            }

            // A single s closes and strokes all the divider subpaths at once.
            content.writeBytes("s\n");
        }
    }

    /**
     * Derives a font size from the inner rectangle scaled by 0.24: 70% of its height, at least 4.
     */
    @Override
    protected float getBaseInset() {

        final Rect2 bBox = getInnerRect();

        //get size of entry area to set font size
        final float h = 0.24f * bBox.height;
        float w = 0.24f * bBox.width;

        // Example: inner height 100 and width 1000 give h 24 and w 240, so 16.8.
        float baseInset = h * 0.7f;

        if (baseInset < 4.0f) {
            baseInset = 4.0f;
        }

        final FormField field = style.getField();

        // A comb field measures against a single cell. With maxLength 20 the width above becomes
        // 12.
        if (field.isCombField()) {
            w = w / field.getMaxLength();
        }

        // When narrower than tall, 75% of the width replaces the height rule, even below the
        // minimum of 4. In the comb example this gives 9.
        if (w < h) {
            baseInset = 0.75f * w;
        }    //scale if wider

        // Fields of type 3 or with flag 4096 are capped at 12.
        if ((field.getType() == 3 || field.hasFlag(4096)) && baseInset > 12) {
            baseInset = 12;
        }

        return baseInset;
    }

    /**
     * used in selection of glyph
     */
    public Vector<Glyph> getCells() {

        // A missing list triggers a path rebuild through style; if that still leaves none, an
        // empty list is used so callers never get null.
        if (cells == null) {
            style.rebuildPaths();

            //check cells still null and if so reset
            if (cells == null) {
                cells = new Vector<Glyph>();
            }
        }

        return cells;
    }

    /**
     * Multiplier applied to the line height to get leading in createResource; subclasses may
     * override it.
     */
    protected float getSpacingFactor() {
        return 1.2f;
    }

    /**
     * Lays the display value out into lines. Each pass measures characters, places them left to
     * right (centred in cells for comb fields), splits lines where allowed, records cells and
     * applies alignment. Under autoSize the pass repeats with a smaller font until the text fits.
     */
    protected Vector<TextRun> layoutText() {

        Vector<TextRun> textLines = new Vector<TextRun>();

        String text = style.getDisplayValue();

        if (text == null) {
            return textLines;
        }

        // Widths are looked up on the encoded glyphs, while characters are read from text at the
        // same indexes.
        char[] glyphs = font.encodeText(text, true);

        final int textLength = glyphs.length;

        char[] origGlyphs = new char[textLength];  //gets value to display
        char[] encodedGlyphs = new char[textLength];    //gets encoded value to match text stream
        int[] positions = new int[textLength];

        // Loop guard: 0 repeats the layout and 1 ends it.
        int validlines = 0;

        final boolean isPassword = style.getField().hasFlag(4096) || style.getField().getType() == 3;
        final boolean isCombField = style.getField().isCombField();
        final int textColor = style.getTextColor().intValue();

        final float borderW;

        if (style.getColor().isValid()) {
            borderW = style.getBorderWidth();
        }
        else {
            borderW = 0;
        }

        final Rect2 bBox = getInnerRect();

        //rerun calculations if scaled text
        while (validlines == 0) {

            // Cells are cleared at the start of each pass so a retry does not keep cells measured
            // with the earlier font.
            cells.removeAllElements();
            TextRun glyphBox;
            int lastSpace = -1;      //index of last break character
            int sizeFromNextSpace = 0;
            float defaultW = -1;

            //lookup character widths
            final float[] characterWidths = font.getWidths(glyphs, 0, textLength);
            final int fontHeight = font.getEmSize();
            final int lineHeight = getLineHeight();

            int y;

            //vertically center single line text
            if (!isPassword || style.getField().isSignature()) {
                y = bBox.y + (bBox.height - fontHeight) / 2;
            }
            else { //at top if not vertically centered
                y = bBox.y + (lineHeight - fontHeight);
            }

            // The baseline sits below y by the line gap plus the font's bounding height.
            int baseline = y + (lineHeight - fontHeight) + font.getBoundingHeight();

            int bottom = y + fontHeight;

            int maxY = bBox.y + bBox.height - 1;
            int maxX = bBox.x + bBox.width - 1;

            // When the first line overflows: an expandable field grows. A non-autosize type 2
            // field with bit 23 set instead pulls the baseline up.
            if (bottom > maxY) { //expand box if necessary

                if (expandable) {
                    maxY = extendHeight(bottom, maxY);
                }
                else if (!autoSize && style.getField().getType() == 2 && (style.getField().getFlags() & (1 << 23)) != 0) {
                    baseline = Math.min(Math.min(maxY, bottom), bBox.y + font.getBoundingHeight());
                }
            }
            else if (baseline > bottom && style.getField().getType() == 2) {
                baseline = Math.max(bottom, bBox.y + font.getBoundingHeight());
            }

            //allow for adjusted height
            Rect2 adjbBox = getInnerRect();
            // The run starts zero wide; extendBounds widens it once its glyphs are known.
            final Rect2 rect = new Rect2(bBox.x, y, 0, fontHeight);

            glyphBox = new TextRun(rect, font.getCache());

            glyphBox.color = textColor;

            if (style.getOpacity() != 100) {
                glyphBox.setFillAlpha(style.getOpacity() / 100d);
                glyphBox.setBlendMode(0);
            }

            glyphBox.setClipBounds(adjbBox);//clip text at margin

            //add glyphs to line
            int origin = 0;

            float xCharPos = bBox.x;
            float cellWidth = 0;

            float xInc = 0;
            final Rect2 textRect = style.getBounds();

            // Comb cells divide the full bounds width minus the border, starting half a border in.
            if (isCombField) {
                cellWidth = (textRect.width - borderW) / style.getField().getMaxLength();
                xCharPos = xCharPos + borderW / 2;
            }

            while (origin < textLength) {

                final char origGlyph = text.charAt(origin);
                float currentCharW = characterWidths[origin];

                // Zero widths fall back to the average width, computed once per pass.
                if (currentCharW == 0) {
                    if (defaultW == -1) {
                        defaultW = font.getAverageWidth(characterWidths);
                    }
                    currentCharW = defaultW;
                }

                // Example: cellWidth 50 and char width 20 give xInc 15, so the char starts 15 into
                // its cell and the next cell starts 15 after the char.
                if (isCombField) {//center in cell
                    xInc = (cellWidth - currentCharW) / 2;
                    xCharPos = xCharPos + xInc;
                }

//add character
                origGlyphs[origin] = origGlyph;
                encodedGlyphs[origin] = font.mapChar(origGlyph);
                // Positions are rounded to the nearest integer.
                positions[origin] = (int) (0.5f + xCharPos);

                boolean isCR = false, isSplit = false;

                //check if at end of line and mark for split
                if (origGlyph == '\n') {
                    isCR = true;
                    lastSpace = origin;
                }
                else if (origGlyph == ' ') {
                    lastSpace = origin;
                }

                // A character overflows when its right edge passes maxX.
                final boolean eolFound = xCharPos + currentCharW > maxX;

                if (eolFound) {
                    isSplit = true;
                }

                // Lines split only when isPassword is true and the character is a newline or
                // overflows. The first character is kept even if it overflows, unless it is a
                // newline.
                if (!isPassword || !(isCR || isSplit) || (origin <= 0 && !isCR)) {
                    xCharPos += currentCharW;
                    origin++;

                    if (isCombField && origin < textLength) {
                        xCharPos += xInc;
                    }
                }
                else { //line full - so split - use lastSpace if set otherwise last offset

                    int currentSplitPos;

                    // Splits after the last space or newline. Failing that, splits before the
                    // current character, but never before the line start. Example: "ab cd"
                    // overflowing at 'd' with a space at 2 puts 0..2 on the line and restarts at
                    // 3.
                    if (lastSpace == -1) {
                        currentSplitPos = Math.max(origin - 1, sizeFromNextSpace);
                    }
                    else {
                        currentSplitPos = lastSpace;
                    }

                    //add glyph and size to updated lines
                    for (int jj = sizeFromNextSpace; jj <= currentSplitPos; jj++) {
                        // A newline is drawn as a space but gets a zero-width cell that keeps
                        // '\n', which the caret code uses to find line breaks.
                        if (origGlyphs[jj] == '\n') {
                            glyphBox.addGlyph(' ', ' ', positions[jj], baseline);

                            addCell(positions[jj], y, 0, fontHeight, origGlyphs[jj], encodedGlyphs[jj], glyphBox);
                        }
                        else {
                            glyphBox.addGlyph(origGlyphs[jj], encodedGlyphs[jj], positions[jj], baseline);

                            float w = (characterWidths[jj] == 0) ? defaultW : characterWidths[jj];

                            addCell(positions[jj], y, (int) (w + 0.5f), fontHeight, origGlyphs[jj], encodedGlyphs[jj], glyphBox);
                        }
                    }

                    //set bounds as we are about to add to list
                    glyphBox.extendBounds((int) (1 + xCharPos), (int) (0.5f + font.size) + y);

                    textLines.addElement(glyphBox);
                    // Aligned now, while this line's cells are still the last ones in cells.
                    alignCombLine(glyphBox, bBox, xCharPos);

                    //move
                    xCharPos = bBox.x;
                    baseline += lineHeight;
                    y += lineHeight;
                    bottom += lineHeight;

                    // Later lines grow an expandable box too, and the clip is refreshed to match.
                    if (bottom > maxY && expandable) {//expand box if necessary
                        maxY = extendHeight(bottom, maxY);
                        adjbBox = getInnerRect();
                    }

                    // Layout resumes just after the split point, so characters measured past it
                    // are placed again on the new line.
                    sizeFromNextSpace = currentSplitPos + 1;
                    origin = sizeFromNextSpace;
                    lastSpace = -1;

                    final Rect2 lineRect = new Rect2(bBox.x, y, 0, font.getEmSize());
                    glyphBox = new TextRun(lineRect, font.getCache());

                    glyphBox.color = textColor;

                    glyphBox.setClipBounds(adjbBox);//clip text at margin

                    if (style.getOpacity() != 100) {
                        glyphBox.setFillAlpha(style.getOpacity() / 100.0);
                        glyphBox.setBlendMode(0);
                    }
                }
            }

            //catch any partial line with no CR
            if (sizeFromNextSpace < textLength) {

                if (bottom > maxY && expandable) {//expand box if necessary
                    maxY = extendHeight(bottom, maxY);
                    glyphBox.setClipBounds(getInnerRect());
                }

                //add glyph and size to display list
                for (int kk = sizeFromNextSpace; kk < textLength; kk++) {

                    if (origGlyphs[kk] == '\n') {
                        glyphBox.addGlyph(' ', ' ', positions[kk], baseline);

                        addCell(positions[kk], y, 0, fontHeight, origGlyphs[kk], encodedGlyphs[kk], glyphBox);
                    }
                    else {
                        glyphBox.addGlyph(origGlyphs[kk], encodedGlyphs[kk], positions[kk], baseline);

                        //move
                        float w = (characterWidths[kk] == 0) ? defaultW : characterWidths[kk];

                        addCell(positions[kk], y, (int) (w + 0.5f), fontHeight, origGlyphs[kk], encodedGlyphs[kk], glyphBox);
                    }
                }

                //set bounds
                glyphBox.extendBounds((int) (1 + xCharPos), (int) (0.5f + font.size) + y);
                textLines.addElement(glyphBox);
                alignCombLine(glyphBox, bBox, xCharPos);
            }

            // Vertical alignment runs once, after every line exists.
            alignCombRows(textLines, bBox, bottom);

            //if scaling set
            if (autoSize) {
                if (glyphBox.bounds.x + (glyphBox.bounds.width - 1) > maxX) {
                    textLines.removeAllElements();

                    font = loadFont(style.getFontName(), scaleSize(bBox.width, glyphBox.bounds.width), textColor);

                    validlines = 0;
                }
                else if (bottom > maxY) {
                    textLines.removeAllElements();

                    // Example: bBox.height 100 and an overflow of 20 give 100/120 of the current
                    // size.
                    int diff = bottom - maxY;
                    int h = bBox.height + diff;

                    font = loadFont(style.getFontName(), scaleSize(bBox.height, h), textColor);

                    validlines = 0;
                }
                else {
                    validlines = 1;
                }
            }
            else {
                validlines = 1; //only run once
            }
        }

        return textLines;
    }

    /**
     * Maps a point to a caret offset, 2*i for the left of cell i and 2*i+1 for its right. It walks
     * cells in order and stops at the first fit; a point past every cell gives 2 * cellCount.
     */
    public int findCaretIndex(final int x, final int y) {

        // In comb mode every cell counts as on the point's row.
        final boolean isCombMode = isCombMode();

        final Vector<Glyph> glyphs = getCells();

        int origin = -1;

        int cellCount = glyphs.size();

        //if no entry points to end of text
        if (cellCount <= 0 || (x == Integer.MAX_VALUE && y == Integer.MAX_VALUE)) {

            // Empty fields, or the MAX_VALUE pair, put the caret at the end.
            origin = cellCount * 2; //size of array if normal, 0 if null
        }
        else { //find best fit

            Glyph prevCell = null;

            for (int i = 0; i < cellCount; i++) {

                Glyph glyph = glyphs.elementAt(i);

                if (y <= glyph.bottom || isCombMode) {//within char block

                    // A point above this cell goes to offset 0 if this is the first cell. If it
                    // falls in the gap between lines, it goes to 2*i - 1, after the previous cell.
                    if (y < glyph.top && !isCombMode) {

                        if (prevCell == null) { //first line is before

                            origin = 0;
                            break;
                        }
                        else if (y < prevCell.bottom && prevCell.bottom < glyph.top) { //inside linegap

                            origin = i * 2;
                            origin--; //make before next line

                            break;
                        }
                    }

                    // Left of the cell gives 2*i, or 2*i - 1 when the previous cell on the same
                    // line is closer and is not a newline.
                    if (x <= glyph.left) { //before glyph so return glyph
                        origin = i * 2;

                        if (prevCell != null && prevCell.character != '\n' && x - prevCell.right < glyph.left - x && y <= prevCell.bottom) {
                            origin--; //move back before glyph
                        }

                        break;
                    }
                    else if (x <= glyph.right) { //within glyph so decide which side

                        // Inside a cell, the nearer edge wins. Example: left 100, right 120, x 115
                        // gives the right side.
                        if (x - glyph.left > glyph.right - x) {
                            origin = (i * 2) + 1; //right side
                        }
                        else {
                            origin = i * 2; //left side
                        }
                        break;
                    }
                    else if (glyph.character == '\n') {

                        // A point past the end of a line lands before that line's newline cell.
                        origin = i * 2; //just before character return
                        break;
                    }
                }

                prevCell = glyph;
            }

            // No match on any row puts the caret after the last cell.
            if (origin == -1) { //if still not set move to end
                origin = cellCount * 2;
            }
        }

        return origin;
    }
}
