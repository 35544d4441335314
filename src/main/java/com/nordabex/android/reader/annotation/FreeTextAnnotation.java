/*
 * Models a free text annotation whose text is laid out and drawn by a PdfTextContent painter held
 * in the inherited painter field. One constructor reads style from a PDF dictionary (the /DA
 * string, /Q, /C and /RD), and the other builds a new annotation from explicit colours and a font
 * size. Both then fill unset fields through applyDefaults and afterwards initialise the painter's
 * default font. Caret handling uses positions where 2n means before character n and 2n+1 means
 * after it, and charIndexAt, cursorRect and replaceText all share this scheme. Fonts with origin 2
 * are tracked as pending: getTotalFlags counts the object references they need, setPopupRefs hands
 * them out in order, and markDirty(false) clears the pending mark.
 */
package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.pdf.PdfString;
import com.nordabex.android.reader.render.LineItem;
import com.nordabex.android.reader.render.Rect2;
import com.nordabex.android.reader.render.Shape;
import com.nordabex.android.reader.layout.CharInfo;

import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A free text annotation.
 */
public final class FreeTextAnnotation extends PdfAnnotation {
    /**
     * Font name taken from /DA, or Helvetica by default; the written /DA and /DS use the painter's
     * default font name instead, and this field is only exposed through getFontName.
     */
    private String fontName;
    private RgbColor fontColor;
    /**
     * Background colour read from /C and written back by writeExtra; getDefaultColor returns it.
     */
    private RgbColor fillColor;
    private float fontSize;
    private Rect2 textBounds;
    private int alignment;
    /**
     * writeBody divides this by 100 before emitting a TL operator, and a value of zero means no TL
     * is written.
     */
    private int leading;
    /**
     * True only while replaceText runs rebuildShapes; isUpdating reports it to code reached from
     * that call.
     */
    private boolean updating;

    /**
     * Any value missing from /DA leaves its field unset, so applyDefaults can fill it at the end.
     */
    protected FreeTextAnnotation(int id, PdfDictionary dict, ObjectRef ref, int doc, int fontId, AnnotationCache cache) throws Exception {
        super(id, dict, ref, doc, fontId, cache);
        Object o = dict.getValue("/DA");
        if (o instanceof PdfString) {
            String style = ((PdfString) o).getText();
            DefaultAppearanceParser parser = new DefaultAppearanceParser();
            parser.parse(style);
            if (parser.getFontName() != null)
                this.fontName = parser.getFontName();
            if (parser.getColor() != null) {
                this.fontColor = parser.getColor();
                // The text colour also becomes the inherited annotation colour.
                this.color = this.fontColor;
            }
            if (parser.getFontSize() != null)
                this.fontSize = parser.getFontSize();
            if (parser.getLeading() != null)
                this.leading = parser.getLeading();
        }
        dict.getValue("/DS");
        o = dict.getValue("/Q");
        // /Q is taken only when it is stored as an Integer; buildDefaultAppearance reads 1 as
        // center, 2 as right and anything else as left.
        if (o instanceof Integer)
            this.alignment = (Integer) o;
        this.fillColor = this.readColor(dict, "/C");
        // /RD is read, converted to user space and normalised; if any of these steps throws, the
        // text area falls back to getInnerBounds.
        try {
            this.textBounds = this.readRect(dict, "/RD");
            this.textBounds = this.toUserRect(this.textBounds);
            this.textBounds = this.normalizeRect(this.textBounds);
        } catch (Exception e) {
            this.textBounds = this.getInnerBounds();
        }
        // Defaults run after parsing, so they only fill what the dictionary left empty, and the
        // painter's default font is initialised last, once every style field has its value.
        this.applyDefaults();
        ((PdfTextContent) this.painter).initDefaultFont();
    }

    /**
     * applyDefaults runs before the explicit colours and size are stored, so those arguments
     * override the defaults, while fontName stays Helvetica; setColor also derives the opacity
     * from the alpha byte of j.
     */
    protected FreeTextAnnotation(int id, String string, Vector<?> v, int node, int i, String inputString, int j, int k, float l, float m, AnnotationCache cache) {
        super(id, string, v, node, i, inputString, j, m, cache);
        this.subtype = 3;
        this.textBounds = this.getInnerBounds();
        this.applyDefaults();
        this.fontColor = new RgbColor(j);
        this.setColor(j);
        this.fillColor = new RgbColor(k);
        this.fontSize = l;
        ((PdfTextContent) this.painter).initDefaultFont();
        // The box is grown, never shrunk, to at least the primary font's span size plus four
        // scaled border widths. For example, a span of 20 and a scaled border of 1.5 give 20 + 6 =
        // 26, so a 15×40 box becomes 26×40.
        Rect2 r = super.getPageBounds();
        int minSize = ((PdfTextContent) this.painter).getPrimaryFont().getSpanSize() + Math.round(4 * this.getBorderWidthScaled());
        r.width = Math.max(r.width, minSize);
        r.height = Math.max(r.height, minSize);
        this.setBounds(r);
    }

    /**
     * Produces the /DS style string, for example "font: <name> 12.0pt; text-align:left;
     * color:#<hex>"; the size carries a decimal point because a float is appended.
     */
    private String buildDefaultAppearance() {
        return new StringBuffer()
                .append("font: ")
                .append(((PdfTextContent) this.painter).defaultFont.getName())
                .append(' ')
                .append(this.fontSize)
                .append("pt")
                .append("; text-align:")
                .append((this.alignment == 1) ? "center" : ((this.alignment == 2) ? "right" : "left"))
                .append("; color:#")
                .append(this.fontColor.toHex())
                .toString();
    }

    /**
     * Each LineItem added is also passed to PdfFont.attach with its position and the line cap of
     * the painter style's char boxes.
     */
    @Override
    public final void addShape(Shape shape) {
        super.addShape(shape);
        if (shape instanceof LineItem) {
            LineItem line = (LineItem) shape;

            PdfFont.attach(line.position, ((PdfTextContent) this.painter).style.charBoxes.getLineCap());
        }
    }

    /**
     * Maps a point to a caret position by first finding the nearest line vertically and then
     * walking that line's characters horizontally. An empty layout gives 0, and an x or y of
     * Integer.MAX_VALUE gives v.size() * 2.
     */
    public final int charIndexAt(int x, int y) {
        int index = 0;
        Vector<?> v = ((PdfTextContent) this.painter).getFonts2();
        if (v.size() == 0)
            return 0;
        if ((x == Integer.MAX_VALUE) || (y == Integer.MAX_VALUE))
            return v.size() * 2;

        CharInfo nearest = null;
        CharInfo previous = null;
        CharInfo item;

        int minDiff = Integer.MAX_VALUE;
        int i = index;
        // One item per line is examined: items whose lineKey equals the last line seen are
        // skipped, and since i starts at 0, so are items with lineKey 0. The distance is how far y
        // lies outside the range from item.left to item.lineKey, or its gap to the nearer end when
        // y lies inside.
        for (Enumeration<?> e = v.elements(); e.hasMoreElements(); ) {
            item = (CharInfo) e.nextElement();
            if (i == item.lineKey)
                continue;
            int diff;
            if (y <= item.left)
                diff = item.left - y;
            else if (y >= item.lineKey)
                diff = y - item.lineKey;
            else
                diff = Math.min(y - item.left, item.lineKey - y);
            // The loop stops as soon as the distance grows, and on a tie the later line replaces
            // the earlier one. For example, y = 30 against ranges 0–20, 25–45 and 50–70 gives
            // distances 10, 5 and 20, so the second line wins.
            if (diff > minDiff)
                break;
            i = item.lineKey;
            nearest = item;
            minDiff = diff;
        }

        int line = nearest.lineKey;
        item = nearest;
        // Walks the chosen line through item.next until the lineKey changes. Left of a character's
        // midpoint gives the position before it, unless the preceding non-newline character's
        // right edge is closer. Between the midpoint and the right edge the nearer side is picked,
        // and a newline takes the position before itself.
        for (index = -1; ; ) {
            if (item == null || (item.lineKey != line))
                break;
            if (x <= item.midpoint) {
                index = item.index * 2;
                if ((previous != null)
                        && (previous.character != '\n')
                        && ((x - previous.right) < (item.midpoint - x)))
                    index = (item.index - 1) * 2 + 1;
                break;
            } else if (x <= item.right) {
                index = item.index * 2;
                // For example, item.index 3, midpoint 100, right 110 and x = 107 give 7 > 3, so
                // the result is 7, the position after character 3.
                if ((x - item.midpoint) > (item.right - x))
                    index++;
                break;
            } else if (item.character == '\n') {
                index = item.index * 2;
                break;
            }
            previous = item;
            item = item.next;
        }
        // No character on the line reached x, so the caret goes after the last character walked.
        if (index == -1)
            index = previous.index * 2 + 1;
        return index;
    }

    public final Rect2 charRect(int index) {
        return ((PdfTextContent) this.painter).getCaretPosition(index);
    }

    /**
     * Even positions give a 1-wide bar at the character box's left edge and odd positions one at
     * its right edge, matching the before/after encoding used by charIndexAt.
     */
    public final Rect2 cursorRect(int index) {
        Rect2 r = ((PdfTextContent) this.painter).getCaretPosition(index);
        return (index % 2 == 0)
                ? new Rect2(r.x, r.y, 1, r.height)
                : new Rect2(r.x + r.width, r.y, 1, r.height);
    }

    public final int getLineCount() {
        return ((PdfTextContent) this.painter).getPrimaryFont().getSpanSize();
    }

    @Override
    public final ArrayList<PdfFont> getPathList() {
        return ((PdfTextContent) this.painter).getFonts();
    }

    /**
     * Counts the references setPopupRefs will consume: the sum of getFlags over fonts with origin
     * 2 that are still pending.
     */
    @Override
    public final int getTotalFlags() {
        int sum = 0;
        ArrayList<PdfFont> fonts = ((PdfTextContent) this.painter).getFonts();

        for (PdfFont font : fonts)
            if ((font.getOrigin() == 2) && font.isPending())
                sum += font.getFlags();
        return sum;
    }

    /**
     * Without contents this yields "/ProcSet[/PDF]". Otherwise it yields
     * "/ProcSet[/PDF/Text]/Font<<", then "/name ref" for each painter font, then ">>", with no
     * separator between entries beyond the leading slash.
     */
    @Override
    protected final String getProcSet() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("/ProcSet[/PDF");
        if (getContents().length() != 0) {
            buffer.append("/Text]");
            buffer.append("/Font<<");

            ArrayList<PdfFont> fonts = ((PdfTextContent) this.painter).getFonts();

            for (PdfFont font : fonts) {
                buffer.append('/');
                buffer.append(font.getFontName());
                buffer.append(' ');
                buffer.append(font.getFirstRef().toString());
            }
            buffer.append(">>");
        } else {
            buffer.append(']');
        }
        return buffer.toString();
    }

    /**
     * Insets the page bounds by round(2 × scaled border width) on every side. With a scaled border
     * of 1.5 the inset is 3, so (10,10,100,50) becomes (13,13,94,44). A rectangle narrower than
     * twice the inset gets a negative size.
     */
    public final Rect2 getInnerBounds() {
        Rect2 r = super.getPageBounds();
        int b = Math.round(2 * this.getBorderWidthScaled());
        return new Rect2(r.x + b, r.y + b, r.width - (b << 1), r.height - (b << 1));
    }

    @Override
    public final void markDirty(boolean dirty) {
        // Marking the annotation clean ends the pending state of origin-2 fonts, so getTotalFlags
        // returns 0 until setPopupRefs(null) marks them pending again.
        if (!dirty) {
            ArrayList<PdfFont> fonts = ((PdfTextContent) this.painter).getFonts();

            for (PdfFont font : fonts)
                if (font.getOrigin() == 2)
                    font.setPending(false);
        }
        super.markDirty(dirty);
    }

    @Override
    public final void setPopupRefs(ObjectRef[] refs) {
        // A null array drops the references of every origin-2 font and marks each one pending
        // again.
        if (refs == null) {
            ArrayList<PdfFont> fonts = ((PdfTextContent) this.painter).getFonts();
            for (PdfFont font : fonts)
                if (font.getOrigin() == 2) {
                    font.clearRefs();
                    font.setPending(true);
                }
        } else {
            // Otherwise references are handed out in array order, with each pending origin-2 font
            // taking getFlags() of them, so the array needs at least getTotalFlags() entries.
            int refId = 0;
            ArrayList<PdfFont> fonts = ((PdfTextContent) this.painter).getFonts();

            for (PdfFont font : fonts)
                if ((font.getOrigin() == 2) && font.isPending()) {
                    int count = font.getFlags();
                    for (int j = 0; j < count; j++, refId++)
                        font.addRef(refs[refId]);
                }
        }
    }

    @Override
    protected final void writeBody(DataOutputStream output) throws Exception {
        super.writeBody(output);
        // The /DA string holds the fill-colour operator for the text colour, then a TL operator
        // only when leading is non-zero (leading 1450 gives " 14.5 TL"), then the default font's
        // name and the size trimmed to two decimals, followed by Tf.
        output.writeBytes("/DA");
        this.stringWriter.writeStringLiteral(
                new StringBuffer()
                        .append(PdfAction.fillColorOp(this.fontColor, false))
                        .append((this.leading != 0) ? (" " + (this.leading / 100f) + " TL") : "")
                        .append(" /").append(((PdfTextContent) this.painter).defaultFont.getFontName()).append(' ').append(formatFloatTrimmed(this.fontSize, 2))
                        .append(" Tf")
                        .toString(),
                output
        );
        // /BS and /Q are written only when they differ from 1 and 0 respectively, and /Rotate only
        // when it is non-zero.
        if (this.borderWidth != 1) {
            output.writeBytes("/BS<<");
            output.writeBytes("/W ");
            output.writeBytes(formatFloatTrimmed(this.borderWidth, 3));
            output.writeBytes(">>");
        }
        if (this.alignment != 0) {
            output.writeBytes("/Q ");
            output.writeBytes(Integer.toString(this.alignment));
        }
        output.writeBytes("/DS");
        this.stringWriter.writeStringLiteral(this.buildDefaultAppearance(), output);
        if (this.rotation != 0) {
            output.writeBytes("/Rotate ");
            output.writeBytes(Integer.toString(this.rotation));
        }
    }

    /**
     * Fills only fields that are still unset. The text colour gets -16777216 (0xFF000000) and the
     * fill -1 (0xFFFFFFFF); with the top byte read as alpha, as setColor does, these are opaque
     * black and opaque white. The size defaults to 12, the font to Helvetica, and the annotation
     * colour follows the text colour when unset.
     */
    private void applyDefaults() {
        if (this.fontColor == null)
            this.fontColor = new RgbColor(-16777216);
        if (this.color == null)
            this.color = this.fontColor;
        if (this.fillColor == null)
            this.fillColor = new RgbColor(-1);
        if (this.alignment == 0)
            this.alignment = 0;
        if (this.fontSize == 0)
            this.fontSize = 12;
        if (this.fontName == null)
            this.fontName = "Helvetica";
    }

    @Override
    protected final int mapSubtype(int i) {
        return 3;
    }

    /**
     * Splices text into the contents, rebuilds shapes with updating set, marks the annotation
     * dirty and returns the caret just after the inserted text. For example, position 4 with "ab"
     * gives (2 + 4) × 2 − 1 = 11, after character 5. position must lie within the contents, or
     * StringBuffer.replace throws.
     */
    public final int replaceText(int position, int length, String text) {
        StringBuffer buffer = new StringBuffer(this.getContents());
        buffer.replace(position, position + length, text);
        this.setContents(buffer.toString());
        this.updating = true;
        this.rebuildShapes();
        this.updating = false;
        this.markDirty(true);
        // Only an empty insert at position 0 yields −1, which is returned as 0.
        int index = (text.length() + position) * 2 - 1;
        return index != -1 ? index : 0;
    }

    /**
     * Unknown intents map to 1 like /FreeText, and only the typewriter name is compared
     * case-insensitively.
     */
    @Override
    protected final int parseIntent(String string) {
        if (string.equals("/FreeText"))
            return 1;
        if (string.equals("/FreeTextCallout"))
            return 2;
        if (string.equalsIgnoreCase("/FreeTextTypeWriter"))
            return 3;
        return 1;
    }

    @Override
    public final RgbColor getDefaultColor() {
        return this.fillColor;
    }

    @Override
    protected final String getColorKey() {
        return null;
    }

    @Override
    public final Vector<Shape> createShapes(Rect2 r, int node, boolean b) {
        return this.painter.getSegments(r, node, b);
    }

    @Override
    public final void setBorderWidth(float width) {
        this.borderWidth = width;
        this.rebuildShapes();
        this.markDirty(true);
    }

    /**
     * The alpha byte becomes a whole percentage by integer division: 0x80 gives 128 × 100 / 255 =
     * 50, and 0xFF gives 100.
     */
    @Override
    public final void setColor(int i) {
        this.fontColor = new RgbColor(i);
        // opacity in percent from the alpha byte
        this.opacityPercent = ((i >> 24) & 0xFF) * 100 / 255;
        super.setColor(i);
    }

    /**
     * Typewriter intent 3 maps to 8, callout intent 2 maps to 9, and anything else maps to 7.
     */
    @Override
    protected final int mapSubtype2(int j) {
        return (this.intent == 3) ? 8 : ((this.intent == 2) ? 9 : 7);
    }

    /**
     * The fill colour goes out as /C only when it is set; writeColor below writes nothing, so the
     * colour has no separate entry from this class.
     */
    @Override
    protected final void writeExtra(DataOutputStream out) throws Exception {
        if (this.fillColor.isSet()) {
            out.writeBytes("/C");
            out.writeBytes(this.fillColor.toDebugString());
        }
    }

    public final float getFontSize2() {
        return this.fontSize;
    }

    public final RgbColor getFontColor() {
        return this.fontColor;
    }

    @Override
    protected final void writeColor(DataOutputStream out) throws Exception {
    }

    @Override
    protected final String getSubtypeName() {
        return "FreeText";
    }

    @Override
    protected final void updateShapes() {
        this.rebuildShapes();
    }

    /**
     * The appearance content is the painter's byte output, decoded with the platform default
     * charset by new String(byte[]).
     */
    @Override
    protected final String buildContent() {
        this.getRect();
        return new String(this.painter.toBytes());
    }

    public final String getFontName() {
        return this.fontName;
    }

    /**
     * Returns false for intents 2 and 3, and true for any other intent.
     */
    @Override
    public final boolean isDrawable() {
        return (this.intent != 3) && (this.intent != 2);
    }

    public final int getAlignment() {
        return this.alignment;
    }

    public final boolean isUpdating() {
        return this.updating;
    }


}
