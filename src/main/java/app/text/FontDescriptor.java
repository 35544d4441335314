/*
 * Holds a font's metrics narrowed to shorts, with the bounding box kept as left, bottom, right,
 * top, plus a width table keyed by glyph name. The constructor also inflates the compressed data
 * and parses it at once into a GlyphTable, so that work happens when the descriptor is created
 * rather than on first use.
 */
package app.text;

import app.settings.CompressedStringData;
import app.settings.GlyphTable;
import java.util.Hashtable;

class FontDescriptor {

    String name;
    String[] encodingNames;
    private Hashtable<String, CharWidth> widths;
    short ascent;
    short descent;
    short[] fontBBox = new short[4];
    int flags;
    GlyphTable program;

    FontDescriptor(String name, String[] encodingNames, int ascent, int descent, int bboxLeft, int bboxBottom, int bboxRight, int bboxTop, CharWidth[] charWidths, int flags, CompressedStringData data) {
        this.name = name;
        this.encodingNames = encodingNames;
        this.ascent = (short)ascent;
        this.descent = (short)descent;
        this.fontBBox[0] = (short)bboxLeft;
        this.fontBBox[1] = (short)bboxBottom;
        this.fontBBox[2] = (short)bboxRight;
        this.fontBBox[3] = (short)bboxTop;
        this.widths = new Hashtable<>(300);

        // If two entries share a name, the later one replaces the earlier.
        for (int i = 0; i < charWidths.length; ++i) {
            this.widths.put(charWidths[i].getName(), charWidths[i]);
        }

        this.flags = flags;
        byte[] bytes = data.inflate();
        this.program = GlyphTable.parse(bytes, bytes.length);
    }

    /**
     * Returns null for a glyph name with no entry.
     */
    CharWidth getGlyph(String glyphName) {
        return this.widths.get(glyphName);
    }
}
