package com.nordabex.android.reader.annotation;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.nordabex.android.reader.layout.CharInfo;
import com.nordabex.android.reader.pdf.PdfDocEncoding;
import com.nordabex.android.reader.render.LineItem;
import com.nordabex.android.reader.render.Point2;
import com.nordabex.android.reader.render.Rect2;
import com.nordabex.android.reader.render.Shape;

import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Lays out and writes the text of a free-text annotation.
 */
public final class PdfTextContent extends PdfShapeWriter {

    /**
     * The fonts used by this annotation.
     */
    private ArrayList<PdfFont> fonts;

    private Vector<CharInfo> charBoxes;

    PdfFont defaultFont;

    /**
     * Construct a PdfTextContent element.
     *
     * @param annotation the annotation whose text this content writes.
     */

    PdfTextContent(PdfAnnotation2 annotation) {
        super(annotation);
        fonts = new ArrayList<PdfFont>();
        charBoxes = new Vector<CharInfo>();
    }

    private float getLineCap() {
        // The font size serves as the size of every font this content creates.
        return ((FreeTextAnnotation) annotation).getFontSize2();
    }

    final void initDefaultFont() {
        // Create the default font.
        FreeTextAnnotation freeText = (FreeTextAnnotation) annotation;
        defaultFont = PdfFont.findFont(freeText.getFontName(), getLineCap(), freeText.getFontColor().toArgb(), annotation.getPageNumber(), annotation.page.getDocument());
    }

    /**
     * Text content writes no resources of its own.
     *
     * @param out the DataOutputStream.
     */

    @Override
    protected final void writeResourcesDict(DataOutputStream out) throws Exception {
    }

    /**
     * Return the primary font for this text content. The primary font is the very first font in the list.
     *
     * @return the primary font.
     */

    final PdfFont getPrimaryFont() {
        // With no fonts yet, the default font stands in as primary.
        if (fonts.isEmpty())
            return defaultFont;
        else
            return (PdfFont) fonts.get(0);
    }

    public final Rect2 getCaretPosition(int off) {
        Rect2 rect;
        Vector<CharInfo> charBoxes = getCharBoxes();

        if (charBoxes.size() == 0) {
            Rect2 innerBounds = getBounds();
            int left = innerBounds.x;
            // With no boxes, alignment 1 centres the caret, 2 right-aligns it, and any other value
            // leaves it at the left edge.
            if (((FreeTextAnnotation) annotation).getAlignment() == 1)
                left = innerBounds.x + innerBounds.width / 2;
            else if (((FreeTextAnnotation) annotation).getAlignment() == 2)
                left = innerBounds.x + innerBounds.width;
            return new Rect2(left, innerBounds.y, 1, getPrimaryFont().getSpanSize());
        }

        // Each character has two caret offsets: off / 2 picks the box and off % 2 picks the side.
        // For example, off 5 is the trailing side of character 2.
        int n = off / 2;
        if (n < charBoxes.size()) {
            CharInfo box = (CharInfo) charBoxes.elementAt(n);
            LineItem line = box.line;
            int height = line.rect.height;

            // An odd offset on a newline puts the caret at the start of the following line: at the
            // x of the very first box, one line advance lower.
            if (box.character == '\n' && off % 2 != 0) {
                CharInfo box2 = charBoxes.elementAt(0);
                int tw = getPrimaryFont().getTextWidth(0);
                rect = new Rect2(box2.left, line.rect.y + tw, 1, height);
            } else {
                rect = new Rect2(box.left, line.rect.y,
                        box.right - box.left + 1, height);
            }
        } else {
            // An offset past the last character places a 1-wide caret at the right edge of the
            // last box, or at the start of a new line if the text ends with a newline.
            CharInfo box = (CharInfo) charBoxes.elementAt(charBoxes.size() - 1);

            LineItem line = box.line;
            int height = line.rect.height;

            if (box.character == '\n') {
                CharInfo box2 = charBoxes.elementAt(0);
                int tw = getPrimaryFont().getTextWidth(0);
                rect = new Rect2(box2.left, line.rect.y + tw, 1, height);
            } else {
                rect = new Rect2(box.right, line.rect.y, 1, height);
            }
        }
        return rect;
    }

    /**
     * Line up the characters contained in the specified text.
     */
    private void layoutText(final String s, final PdfFont font, final PointF location, final Vector<LineItem> lines) {
        FreeTextAnnotation freeText = (FreeTextAnnotation) annotation;
        float tx = 0;
        int ty = 0;
        boolean done = false;

        final char[] chars = font.encodeChars(s, true);

        final int numChars = chars.length;

        final int[] xs = new int[numChars];

        // Get the bounds of annotation
        Rect2 bounds = getBounds();

        // Set while this run continues lines of an earlier run: no line break before its first character
        boolean first = lines.size() > 0;

        while (!done) {
            tx = location.x;
            ty = (int) location.y;

            // belowBox is the bottom of the current line. When it passes the box bottom while the
            // annotation is updating, the box is grown to fit.
            int belowBox = ty + font.getSpanSize();
            float[] advances = font.measureChars(chars, 0, numChars);

            int height = font.getSpanSize();
            int advance = font.getTextWidth(0);
            int baseline = ty + font.getAscent();

            int right = bounds.x + bounds.width - 1;
            int bottom = bounds.y + bounds.height - 1;

            // If text goes beyond the bottom line, expand bounds
            if (belowBox > bottom && freeText.isUpdating()) {
                bottom = extendBottom(belowBox, bottom);
                // Bounds are read again after the growth so that the clip rectangle of later lines
                // covers the new height.
                bounds = getBounds();
            }

            Rect2 spanRect = new Rect2((int) tx, ty, 0, height);
            LineItem line = new LineItem(spanRect, font.getSpan());
            int color = freeText.getFontColor().toArgb();
            line.color = color;
            addLine(line);

            line.clipRect = bounds;

            float wmf = -1f;
            char c;
            float w;
            int lineStart = 0, lineBreak = -1;
            int i = 0;
            while (i < numChars) {
                c = s.charAt(i);

                w = advances[i];
                // A zero advance is replaced by the font's average width. It is computed once per
                // pass, with -1 marking "not yet computed".
                if (w == 0) {
                    if (wmf == -1)
                        wmf = font.computeAverageWidth(advances);
                    w = wmf;
                }

                // Positions are rounded to the nearest integer. For example, tx 12.6 gives 13.
                xs[i] = (int) (tx + 0.5f);

                boolean fillLine = false;
                if (c == '\n') {
                    fillLine = true;
                    lineBreak = i;
                } else if (c == ' ')
                    lineBreak = i;

                // If the current glyph wouldn't fit in the box, we need to break line.
                if (tx + w > right)
                    fillLine = true;

                // Only the first character of a run that continues an earlier run may not wrap,
                // unless it is a newline; first is cleared after every character, so from the
                // second character on any overflow breaks the line.
                if (fillLine && (!first || c == '\n')) {
                    // With no space or newline seen since lineStart, the break falls just before
                    // the current character. The break is never before lineStart, so each line
                    // takes at least one character and the loop always advances. For example, with
                    // lineStart 3 and i 3 the line holds one character and i becomes 4.
                    if (lineBreak == -1)
                        lineBreak = Math.max(i - 1, lineStart);

                    // The end is lineBreak + 1, so a breaking space or newline stays on the line
                    // it ends and the next line starts after it.
                    addChars(s, lineStart, lineBreak + 1, font, chars, advances, xs, ty, baseline, line);

                    // Start a new line.
                    lines.addElement(line);
                    tx = bounds.x;
                    baseline += advance;
                    ty += advance;
                    belowBox += advance;

                    // If text goes beyond the bottom line, expand bounds
                    if (belowBox > bottom && freeText.isUpdating()) {
                        bottom = extendBottom(belowBox, bottom);
                        bounds = getBounds();
                    }

                    spanRect = new Rect2((int) tx, ty, 0, font.getSpanSize());
                    line = new LineItem(spanRect, font.getSpan());
                    line.color = color;
                    line.clipRect = bounds;
                    addLine(line);
                    // Continue after the break point.
                    i = lineBreak + 1;
                    lineBreak = -1;
                    lineStart = i;
                } else {
                    // Advance to next character.
                    i++;
                    tx += w;
                }
                first = false;
            }

            if (lineStart < numChars) {
                // Add the remaining characters as the last line.
                if (belowBox > bottom && freeText.isUpdating()) {
                    extendBottom(belowBox, bottom);
                    bounds = getBounds();
                    line.clipRect = bounds;
                }
                addChars(s, lineStart, numChars, font, chars, advances, xs, ty, baseline, line);

                lines.addElement(line);
            }
            done = true;
        }

        // The pen position is handed back so that the next run continues on the same line.
        location.set(tx, ty);
    }

    private int extendBottom(final int belowBox, final int bottom) {
        Rect2 boundingBox = annotation.getPageBounds();
        // The height grows by exactly the overflow. For example, belowBox 120 and bottom 110 add
        // 10. The returned value becomes the new bottom.
        int increment = belowBox - bottom;
        boundingBox.height += increment;
        annotation.setBounds(boundingBox);
        return belowBox;
    }

    private int charType(String s, int i) {
        final int c = s.codePointAt(i);
        int type;
        // The order matters: isSymbol is also true for every Hangul, Kana and Han code point, so
        // those tests must come first. Types are 1 western, 2 Hangul, 3 Kana, 4 Han and 5 symbol.
        if (isHangul(c))
            type = 2;
        else if (isKana(c))
            type = 3;
        else if (isHan(c))
            type = 4;
        else if (isSymbol(c))
            type = 5;
        else
            type = 1;

        return type;
    }

    private static PdfFont writeFontSetting(PdfFont newFont, DataOutputStream out) throws Exception {
        // Now set the font.
        out.writeBytes("/");
        out.writeBytes(newFont.getFontName());
        out.write(32);
        // The font size is written with at most two decimals, as "/Name size Tf".
        out.writeBytes(PdfAction.formatFloatTrimmed(newFont.getFontSize(), 2));
        out.writeBytes(" Tf\n");
        return newFont;
    }


    private Rect2 getBounds() {
        return ((FreeTextAnnotation) annotation).getInnerBounds();
    }

    /**
     * Class model a text run segmented by text type: western, japanese, chinese and so on.
     */
    final class TextRun {
        PdfFont font;
        int start;
        int end;

        TextRun(PdfFont font, int start, int end) {
            this.font = font;
            this.start = start;
            this.end = end;
        }
    }

    private ArrayList<TextRun> splitRuns(String s) {
        ArrayList<TextRun> runs = new ArrayList<TextRun>();
        int len = s.length();
        // Without any CJK character the whole string is one run, so western text mixed with
        // symbols is written entirely in the symbol font.
        if (containsHan(s) || containsKana(s) || containsHangul(s)) {
            int lastType = charType(s, 0);
            int type, segStart = 0;

            for (int i = 0; i < len; i++) {
                type = charType(s, i);
                if (type != lastType) {
                    // Create a TextRun
                    TextRun run = getRun(lastType, segStart, i);
                    runs.add(run);
                    lastType = type;
                    segStart = i;
                }
            }
            // create a TextRun
            TextRun run = getRun(lastType, segStart, len);
            runs.add(run);
        } else {
            if (containsSymbol(s))
                runs.add(getRun(5, 0, s.length()));
            else
                runs.add(getRun(1, 0, s.length()));
        }

        return runs;
    }

    private TextRun getRun(int type, int start, int end) {
        String fontName;
        if (type == 1)
            fontName = "Helv";
        else if (type == 2)
            fontName = "DroidSansFallback-UniKS-UCS2-H";
        else if (type == 3)
            fontName = "DroidSansFallback-UniJIS-UCS2-H";
        else
            fontName = "DroidSansFallback-UniJIS-UCS2-H";

        // Search the font list for the first font that matches the required font name.
        for (PdfFont font1 : fonts) {
            // Fonts are matched by name, so a name is added to fonts at most once per lookup hit.
            // Types 4 and 5 resolve to the same name as type 3 and share its font.
            if (font1.getFontName().equals(fontName)) {
                TextRun run = new TextRun(font1, start, end);
                return run;
            }
        }

        FreeTextAnnotation freeText = (FreeTextAnnotation) annotation;
        PdfFont newFont;

        if (type == 1) {
            // Type 1 uses defaultFont, so initDefaultFont must run before layout, or null is added
            // to fonts.
            newFont = defaultFont;
        } else {
            String encoding = "WinAnsiEncoding";
            if (type == 2) {
                encoding = "UniKS-UCS2-H";
            } else if (type == 3) {
                encoding = "UniJIS-UCS2-H";
            } else if (type == 4) {
                encoding = "UniJIS-UCS2-H";
            } else if (type == 5) {
                encoding = "UniJIS-UCS2-H";
            }
            newFont = PdfFont.findFontByName("DroidSansFallback", getLineCap(), freeText.getFontColor().toArgb(), encoding,
                    freeText.page.getDocument());
        }

        // The first font added becomes the primary font returned by getPrimaryFont.
        fonts.add(newFont);

        TextRun run = new TextRun(newFont, start, end);
        return run;
    }


    /**
     * Writes the clipped text content stream of the text box.
     */
    @Override
    protected final void writeContent(DataOutputStream out) throws Exception {
        super.writeContent(out);

        out.writeBytes("q\n");

        // Concatenate matrix for the annotation's rotation
        int rotation = annotation.getRotation();

        // Only 90, 180 and 270 rotate; any other value writes the identity matrix.
        if (rotation == 90) {
            out.writeBytes("0 1 -1 0 0 0 cm\n");
        } else if (rotation == 180) {
            out.writeBytes("-1 0 0 -1 0 0 cm\n");
        } else if (rotation == 270) {
            out.writeBytes("0 -1 1 0 0 0 cm\n");
        } else {
            out.writeBytes("1 0 0 1 0 0 cm\n");
        }

        // Clip to the inner contents rect.
        Rect2 contentRect = annotation.getContentRect();
        // Content coordinates are in hundredths. For example, x 1250 gives 12.5.
        float left = contentRect.x / 100f;
        float top = contentRect.y / 100f;
        float right = (contentRect.x + contentRect.width - 1) / 100f;
        float bottom = (contentRect.y + contentRect.height - 1) / 100f;
        final RectF contentRectF = new RectF(left, top, right, bottom);

        // Transform bounds by rotation angle
        final Matrix matrix = new Matrix();

        // Rotate back by the annotation's rotation.
        matrix.postRotate(-annotation.getRotation());
        // Map rectangles
        matrix.mapRect(contentRectF);
        float margin = annotation.getBorderWidth();

        // Write clip contents
        out.writeBytes(PdfAction.formatFloatTrimmed(contentRectF.left + margin * 2, 4));
        out.write(32);
        out.writeBytes(PdfAction.formatFloatTrimmed(contentRectF.top + margin * 2, 4));
        out.write(32);
        out.writeBytes(PdfAction.formatFloatTrimmed(contentRectF.width() - margin * 4, 4));
        out.write(32);
        out.writeBytes(PdfAction.formatFloatTrimmed(contentRectF.height() - margin * 4, 4));
        out.writeBytes(" re\n");
        // W followed by n sets the clip from the rectangle without painting it; W must come before
        // n.
        out.writeBytes("W\n");
        out.writeBytes("n\n");

        // Write the default graphics settings for the text.
        out.writeBytes("0 g\n");   // fill color -> black
        out.writeBytes("0 G\n");   // stroke color -> black
        out.writeBytes("1 w\n");   // stroke width -> 1

        String contents = annotation.getContents();
        // The BT/ET block is written only when there is text.
        if (contents.length() > 0) {
            out.writeBytes("BT\n");
            writeText(matrix, out);
            out.writeBytes("ET\n");
        }

        // Restore to previous q
        out.writeBytes("Q\n");
    }

    /**
     * Write associated text to the PDF document stream.
     *
     * @param matrix rotation matrix applied to each line position.
     * @param out    DataOutputStream to the PDF document.
     */
    private void writeText(Matrix matrix, DataOutputStream out) throws Exception {
        // Each line is positioned relative to the previous one with a Td operator.

        float[] points = new float[2];

        int pageNumber = annotation.getPageNumber();

        // Td is relative, so each line writes its offset from the previous one. The first offset
        // is measured from 0,0 because BT resets the text position.
        int lastY = 0;
        int lastX = 0;
        int ascent = 0;

        // opaque black
        int color = 0xff000000;
        PdfFont font = null;

        for (final Shape shape : annotation.getShapes()) {
            if (shape instanceof LineItem) {
                LineItem line = (LineItem) shape;

                // Look for the font that was used for this line.
                int index = line.spanRect.id;
                // Each line's span id must match a font in fonts. The Tf operator is written only
                // when the font changes, and ascent follows that font.
                for (PdfFont fontTemp1 : fonts) {
                    if (fontTemp1.getSpan().id != index) {
                        continue;
                    }
                    if (font != fontTemp1) {
                        font = writeFontSetting(fontTemp1, out);
                        ascent = font.getAscent();
                    }
                    break;
                }

                if (color != line.color) {
                    color = line.color;
                    out.writeBytes(PdfAction.colorOp(new RgbColor(color), false));
                    out.write(10);
                }

                // The baseline is the line top plus the ascent of the font last selected.
                int baseline = line.rect.y + ascent;

                // Rotate text position
                Point2 p = annotation.page.getDocument().toScreenPoint(line.rect.x, baseline, pageNumber);
                points[0] = p.x;
                points[1] = p.y;
                matrix.mapPoints(points);
                int x = (int) points[0];
                int y = (int) points[1];

                // Write the position of where the line should be drawn.
                out.writeBytes(PdfAction.formatFloatTrimmed(x - lastX, 4, 100));
                out.write(32);
                out.writeBytes(PdfAction.formatFloatTrimmed(y - lastY, 4, 100));
                // Mark end of position operator by writing Td PDF Operator
                out.writeBytes(" Td\n");

                String s = new String(line.getText());
                out.writeBytes(PdfAction.encodeString(s, font.getSpan(), false));

                // Now write the text show operator.
                out.writeBytes(" Tj\n");

                lastY = y;
                lastX = x;
            }
        }
    }

    /**
     * Returns true if the character is a Han character.
     *
     * @param c the character to test.
     * @return true if it is a Han character.
     */

    private static boolean isHan(int c) {
        return c >= 0x4E00 && c <= 0x9FFF;
    }

    /**
     * @param s String to search
     * @return true if the string contains a Han characters.
     */

    private boolean containsHan(String s) {
        int len = s.length();
        for (int i = 0; i < len; i++) {
            int c = s.codePointAt(i);
            if (isHan(c))
                return true;
        }

        return false;
    }

    /**
     * @param c Unicode of the character to detect
     * @return true if the character is Japanese Hiragana or Katakana; otherwise false.
     */

    private static boolean isKana(int c) {
        return c >= 0x3040 && c <= 0x309F || c >= 0x30A0 && c <= 0x30FF;
    }

    /**
     * @param s String to search
     * @return true if the string contains any Japanese Hiragana/Katakana character.
     */

    private boolean containsKana(String s) {
        int len = s.length();
        for (int i = 0; i < len; i++) {
            int c = s.codePointAt(i);
            if (isKana(c))
                return true;
        }
        return false;
    }

    /**
     * @param c Unicode of the character to detect
     * @return true if the code point is a Hangul Jamo, Hangul Compatibility Jamo or Hangul syllable; otherwise false.
     */

    private static boolean isHangul(int c) {
        return c >= 0x1100 && c <= 0x11FF || c >= 0x3130 && c <= 0x318F ||
                c >= 0xAC00 && c <= 0xD7A3;
    }

    private boolean containsHangul(String s) {
        int len = s.length();
        for (int i = 0; i < len; i++) {
            int c = s.codePointAt(i);
            if (isHangul(c))
                return true;
        }
        return false;
    }

    /**
     * @param c Unicode as UTF-32 of the character to detect
     * @return true if the code point is at least 24, lies outside printable ASCII and 161-255, and is none of the
     * PDFDocEncoding entries at 24-31 and 128-160.
     */
    private static boolean isSymbol(int c) {
        boolean found = false;
        // Code points below 24, printable ASCII and 161–255 are never symbols, nor are code points
        // found among the table entries 24–31 or 128–160.
        if (c >= 24 && (c < 32 || c > 126) && (c < 161 || c > 255)) {
            // find it among the encoding entries 24-31
            for (int i = 24; i < 32; i++) {
                if (c == PdfDocEncoding.pdfDocEncodingTable[i]) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                // find it among the encoding entries 128-160
                for (int i = 128; i < 161; i++) {
                    if (c == PdfDocEncoding.pdfDocEncodingTable[i]) {
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    // Not covered by those encoding entries
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param s String to search
     * @return true if the string contains one or more characters for which isSymbol is true
     */

    private boolean containsSymbol(String s) {
        int len = s.length();
        for (int i = 0; i < len; i++) {
            int c = s.codePointAt(i);
            if (isSymbol(c))
                return true;
        }
        return false;
    }

    /**
     * Add a character box and link it to the previous one.
     *
     * @param c           The character to add.
     * @param x           The x position of the character.
     * @param y           The y position of the line.
     * @param width       The width of the character in question.
     * @param height      Height of the bounding box.
     * @param utf32Index  The encoded character
     * @param line        The text line that this character belongs to.
     */

    private void addCharBox(final char c, final int x, final int y, final int width, final int height, final char utf32Index, final LineItem line) {
        CharInfo charInfo = new CharInfo(x, y, x + width, y + height, y + height, c, utf32Index, line);

        // Boxes form a doubly linked list, and each box's index is one more than the previous
        // box's index.
        if (!charBoxes.isEmpty()) {
            CharInfo lastBox = charBoxes.lastElement();
            charInfo.previous = lastBox;
            if (lastBox != null) {
                lastBox.next = charInfo;
                charInfo.index = lastBox.index + 1;
            }
        }

        charBoxes.add(charInfo);
    }

    private void addChars(final String s, final int start, final int end, final PdfFont font, final char[] chars, final float[] advances, final int xs[],
                          final int ty, final int baseline, final LineItem line) {
        char c;
        int h = font.getSpanSize();

        for (int i = start; i < end; i++) {
            c = s.charAt(i);
            // A newline is drawn as a space but keeps a zero-width box holding '\n';
            // getCaretPosition relies on that character.
            if (c == '\n') {
                line.addChar(' ', ' ', xs[i], baseline);
                addCharBox(c, xs[i], ty, 0, h, chars[i], line);
            } else {
                // Add a character to this horizontal line.
                line.addChar(c, chars[i], xs[i], baseline);
                float w = advances[i];
                if (w == 0) {
                    w = font.computeAverageWidth(advances);
                }
                addCharBox(c, xs[i], ty, (int) (w + 0.5f), h, chars[i], line);
            }
        }

        // The range must be non-empty because end - 1 indexes the last character. For example,
        // last x 200 and advance 7.8 give a width of 200 + 7 + 1 = 208.
        float w = advances[end - 1];
        if (w == 0) {
            w = font.computeAverageWidth(advances);
        }

        line.setSize((int) w + xs[end - 1] + 1, (int) (0.5f + font.getFontSize()) + ty);
    }

    public final Vector<CharInfo> getCharBoxes() {
        // An empty box list with non-empty contents means no layout has filled it yet, so
        // textBounds() is called before the list is returned.
        if (charBoxes.size() == 0 && annotation.getContents().length() > 0) {
            annotation.textBounds();
            if (charBoxes == null)
                charBoxes = new Vector<CharInfo>();
        }

        return charBoxes;
    }

    final ArrayList<PdfFont> getFonts() {
        return this.fonts;
    }

    /**
     * Calls super.getSegments() with the annotation's page bounds, and adds the text lines to the returned Vector.
     *
     * @return a Vector of Shape objects, including one per line of text in the text contents.
     */
    @Override
    public final Vector<Shape> getSegments(Rect2 parent, int pageNum, boolean visible) {
        Vector<LineItem> textLines = new Vector<LineItem>();
        // Boxes are cleared before layout so repeated calls don't append a second copy.
        charBoxes.removeAllElements();

        String text = annotation.getContents();

        if (text.length() != 0) {
            ArrayList<TextRun> runs = splitRuns(text);
            final Rect2 bounds = getBounds();

            final PointF location = new PointF(bounds.x, bounds.y);
            for (final TextRun run : runs) {
                final String s = text.substring(run.start, run.end);
                layoutText(s, run.font, location, textLines);
            }
        }

        Vector shapes = super.getSegments(annotation.getPageBounds(), pageNum, visible);
        // Text lines follow the base shapes in layout order, which is the order writeText emits
        // them.
        for (final Shape line : textLines)
            shapes.addElement(line);

        return shapes;
    }
}
