package app.text;

import android.graphics.Paint;
import android.graphics.Typeface;

import app.settings.CffFont;
import app.settings.EmbeddedFontFile;
import app.settings.EncodingTables;
import app.settings.GlyphTable;
import app.settings.Type1Font;
import app.text2.ElementList;

import java.nio.charset.Charset;
import java.util.HashMap;

/**
 * A simple font (Type1, Type1C, TrueType, Type3): one byte per character code, glyph names from
 * the base encoding and /Differences, widths from /Widths, Unicode from /ToUnicode or the glyph
 * names.
 */
public class EncodedFont extends BaseFont {

    private static final String ASCII_NAMES = "space exclam quotedbl numbersign dollar percent ampersand quotesingle parenleft "
            + "parenright asterisk plus comma hyphen period slash zero one two three four five six seven eight nine colon "
            + "semicolon less equal greater question at A B C D E F G H I J K L M N O P Q R S T U V W X Y Z bracketleft "
            + "backslash bracketright asciicircum underscore grave a b c d e f g h i j k l m n o p q r s t u v w x y z "
            + "braceleft bar braceright asciitilde";
    /** WinAnsiEncoding from 0x80 ("-" marks an unused code). */
    private static final String WIN_HIGH = "Euro - quotesinglbase florin quotedblbase ellipsis dagger daggerdbl circumflex "
            + "perthousand Scaron guilsinglleft OE - Zcaron - - quoteleft quoteright quotedblleft quotedblright bullet endash "
            + "emdash tilde trademark scaron guilsinglright oe - zcaron Ydieresis space exclamdown cent sterling currency yen "
            + "brokenbar section dieresis copyright ordfeminine guillemotleft logicalnot hyphen registered macron degree "
            + "plusminus twosuperior threesuperior acute mu paragraph periodcentered cedilla onesuperior ordmasculine "
            + "guillemotright onequarter onehalf threequarters questiondown Agrave Aacute Acircumflex Atilde Adieresis Aring AE "
            + "Ccedilla Egrave Eacute Ecircumflex Edieresis Igrave Iacute Icircumflex Idieresis Eth Ntilde Ograve Oacute "
            + "Ocircumflex Otilde Odieresis multiply Oslash Ugrave Uacute Ucircumflex Udieresis Yacute Thorn germandbls agrave "
            + "aacute acircumflex atilde adieresis aring ae ccedilla egrave eacute ecircumflex edieresis igrave iacute "
            + "icircumflex idieresis eth ntilde ograve oacute ocircumflex otilde odieresis divide oslash ugrave uacute "
            + "ucircumflex udieresis yacute thorn ydieresis";
    /** MacRomanEncoding from 0x80 ("-" marks an unused code). */
    private static final String MAC_HIGH = "Adieresis Aring Ccedilla Eacute Ntilde Odieresis Udieresis aacute agrave "
            + "acircumflex adieresis atilde aring ccedilla eacute egrave ecircumflex edieresis iacute igrave icircumflex "
            + "idieresis ntilde oacute ograve ocircumflex odieresis otilde uacute ugrave ucircumflex udieresis dagger degree "
            + "cent sterling section bullet paragraph germandbls registered copyright trademark acute dieresis - AE Oslash "
            + "- plusminus - - yen mu - - - - - ordfeminine ordmasculine - ae oslash questiondown exclamdown logicalnot - "
            + "florin - - guillemotleft guillemotright ellipsis space Agrave Atilde Otilde OE oe endash emdash quotedblleft "
            + "quotedblright quoteleft quoteright divide - ydieresis Ydieresis fraction currency guilsinglleft guilsinglright "
            + "fi fl daggerdbl periodcentered quotesinglbase quotedblbase perthousand Acircumflex Ecircumflex Aacute "
            + "Edieresis Egrave Iacute Icircumflex Idieresis Igrave Oacute Ocircumflex - Ograve Uacute Ucircumflex Ugrave "
            + "dotlessi circumflex tilde macron breve dotaccent ring cedilla hungarumlaut ogonek caron";
    private static final String EXTRA_UNICODE = "fi:FB01 fl:FB02 dotlessi:131 Lslash:141 lslash:142 fraction:2044 "
            + "breve:2D8 caron:2C7 dotaccent:2D9 hungarumlaut:2DD ogonek:2DB ring:2DA minus:2212 nbspace:A0 sfthyphen:AD";

    private static String[] winAnsi, standard, macRoman;
    private static HashMap<String, Character> glyphUnicode;

    private final String[] encoding = new String[256];
    private final float[] widths = new float[256];
    private final boolean[] hasWidth = new boolean[256];
    private boolean strictEncoding;
    private static final Paint measure = new Paint();

    EncodedFont(PdfAction xref, CMapId id, String name, int type, PdfDictionary dict) {
        super(id, name);
        this.type = type;
        initTables();
        fontMatrix[0] = fontMatrix[3] = 0.001f;
        if (type == TYPE3_CODE) {
            readNumbers(dict.lookup("/FontMatrix"), fontMatrix);
            readNumbers(dict.lookup("/FontBBox"), fontBBox);
        }
        loadDescriptor(xref, dict);

        // base encoding, then /Differences
        Object enc = dict.lookup("/Encoding");
        Object base = enc instanceof PdfDictionary ? ((PdfDictionary) enc).lookup("/BaseEncoding") : enc;
        boolean symbolic = name != null && (name.startsWith("Symbol") || name.startsWith("ZapfDingbats"));
        String[] table = base == "/MacRomanEncoding" ? macRoman
                : base == "/WinAnsiEncoding" || type == TRUETYPE_CODE && !symbolic && base == null
                ? winAnsi : symbolic && base == null ? null : standard;
        strictEncoding = base != null;
        if (table != null) System.arraycopy(table, 0, encoding, 0, 256);
        if (enc instanceof PdfDictionary && ((PdfDictionary) enc).lookup("/Differences") instanceof PdfArray) {
            PdfArray diffs = (PdfArray) ((PdfDictionary) enc).lookup("/Differences");
            strictEncoding = true;
            for (int i = 0, code = 0; i < diffs.getLength(); i++) {
                Object o = diffs.get(i);
                if (o instanceof Number) {
                    code = ((Number) o).intValue();
                } else if (o instanceof String && code >= 0 && code < 256) {
                    encoding[code++] = ((String) o).substring(1);
                }
            }
        }

        // widths in glyph space; Type3 widths are scaled by its font matrix
        int first = PdfObjectParser.intValue(dict.lookup("/FirstChar"), 0);
        Object w = dict.lookup("/Widths");
        if (w instanceof PdfArray) {
            PdfArray a = (PdfArray) w;
            float scale = type == TYPE3_CODE ? fontMatrix[0] * 1000 : 1;
            for (int i = 0; i < a.getLength() && first + i < 256; i++) {
                if (first + i >= 0 && a.get(i) instanceof Number) {
                    widths[first + i] = ((Number) a.get(i)).floatValue() * scale;
                    hasWidth[first + i] = true;
                }
            }
        }
        toUnicodeMap = loadToUnicode(dict, 0, null);
        if (toUnicodeMap == null) {
            // without /ToUnicode the encoding gives the map (the form field writer maps text back through it)
            int[] m = new int[256];
            for (int c = 0; c < 256; c++) m[c] = toUnicode(c);
            toUnicodeMap = ToUnicodeCMap.fromArray(m);
        }

        // embedded Type1 and CFF programs; TrueType programs are loaded by FontResources
        if (fontFileStream != null && (type == TYPE1_CODE || type == TYPE1C_CODE)) {
            byte[] data = EmbeddedFontFile.readAll(fontFileStream);
            if (data != null) {
                program = type == TYPE1_CODE ? Type1Font.fromBytes(data, data.length) : CffFont.fromBytes(data, data.length);
                if (program != null && program.glyphNames != null) charCodeToGlyph = new int[256];
            }
        } else if (fontFileRef == null) {
            resolveExternalFile();
        }
        glyphCache = new ElementList[256];
        glyphIndexCache = new int[256];
    }

    private static void readNumbers(Object o, float[] out) {
        if (o instanceof PdfArray) {
            for (int i = 0; i < out.length && i < ((PdfArray) o).getLength(); i++) {
                if (((PdfArray) o).get(i) instanceof Number) out[i] = ((Number) ((PdfArray) o).get(i)).floatValue();
            }
        }
    }

    private static synchronized void initTables() {
        if (winAnsi != null) return;
        String[] ascii = ASCII_NAMES.split(" "), high = WIN_HIGH.split(" ");
        winAnsi = new String[256];
        standard = EncodingTables.STANDARD_ENCODING;
        System.arraycopy(ascii, 0, winAnsi, 32, ascii.length);
        for (int i = 0; i < high.length; i++) winAnsi[0x80 + i] = high[i].equals("-") ? null : high[i];
        String[] mac = MAC_HIGH.split(" ");
        macRoman = new String[256];
        System.arraycopy(ascii, 0, macRoman, 32, ascii.length);
        for (int i = 0; i < mac.length; i++) macRoman[0x80 + i] = mac[i].equals("-") ? null : mac[i];
        glyphUnicode = new HashMap<>();
        Charset cp = Charset.forName("windows-1252");
        for (int c = 255; c >= 32; c--) {
            if (winAnsi[c] != null) glyphUnicode.put(winAnsi[c], new String(new byte[]{(byte) c}, cp).charAt(0));
        }
        glyphUnicode.put("space", ' ');
        glyphUnicode.put("hyphen", '-');
        glyphUnicode.put("quoteright", '\u2019');
        glyphUnicode.put("quoteleft", '\u2018');
        for (String pair : EXTRA_UNICODE.split(" ")) {
            int i = pair.indexOf(':');
            glyphUnicode.put(pair.substring(0, i), (char) Integer.parseInt(pair.substring(i + 1), 16));
        }
    }

    /** Unicode of a glyph name: the standard Latin names, uniXXXX, uXXXX, or 0 when unknown. */
    static char unicodeOf(String glyph) {
        if (glyph == null) return 0;
        Character c = glyphUnicode.get(glyph);
        if (c != null) return c;
        try {
            if (glyph.startsWith("uni") && glyph.length() >= 7) return (char) Integer.parseInt(glyph.substring(3, 7), 16);
            if (glyph.startsWith("u") && glyph.length() >= 5 && glyph.length() <= 7) return (char) Integer.parseInt(glyph.substring(1), 16);
        } catch (NumberFormatException e) {
            // not a Unicode name
        }
        return 0;
    }

    @Override
    public char toUnicode(int code) {
        if (toUnicodeMap != null) {
            int[] u = new int[8];
            if (toUnicodeMap.lookupCodes(code, u) > 0 && u[0] != 0) return (char) u[0];
        }
        char u = unicodeOf(code >= 0 && code < 256 ? encoding[code] : null);
        return u != 0 ? u : (char) code;
    }

    @Override
    public float getCharWidth(int code) {
        if (code >= 0 && code < 256 && hasWidth[code]) return widths[code];
        if (missingWidth > 0 && fontFileRef != null) return missingWidth;
        synchronized (measure) {
            measure.setTypeface(isSerif() ? Typeface.SERIF : Typeface.DEFAULT);
            measure.setTextSize(1000);
            return measure.measureText(String.valueOf(toUnicode(code)));
        }
    }

    /** Expected advance, in pixels at fontSize, of each code in values[start, end). */
    @Override
    public void layoutChars(char[] values, int start, int end, int fontSize, float[] dispSizes) {
        for (int i = start; i < end; i++) dispSizes[i - start] = getCharWidth(values[i]) * fontSize / 1000f;
    }

    @Override
    void readGlyph(GlyphState glyphs, String name, int ref, int level) {
    }

    /** Widths of all 256 codes in glyph space. */
    public int[] getCharWidths() {
        int[] out = new int[256];
        for (int i = 0; i < 256; i++) out[i] = Math.round(getCharWidth(i));
        return out;
    }

    /** Glyph names of the 256 codes; null where the encoding names none. */
    public String[] getEncodingGlyphNames() {
        return encoding;
    }

    public String[] getGlyphNames() {
        return encoding;
    }

    /** True when the font sets its own encoding, so the glyph names must be honoured. */
    public boolean isStrictEncoding() {
        return strictEncoding;
    }

    public boolean isStrict() {
        return strictEncoding;
    }

    /** A built-in program is used only when it has every glyph of a symbolic font. */
    public boolean requiresAllGlyphs() {
        return isSymbolic();
    }

    /** Code to glyph index of an embedded TrueType program, through its cmap or glyph names. */
    public int[] mapCharCodesToGlyphs(GlyphTable table) {
        int[] map = new int[256];
        for (int code = 0; code < 256; code++) {
            int g = encoding[code] != null ? table.getGlyphIndex(encoding[code]) : 0;
            if (g == 0) g = table.mapCode(code, toUnicode(code), isSymbolic() || !strictEncoding);
            map[code] = g;
        }
        return map;
    }

    /**
     * Type3 glyphs are kept as display lists. Marks the codes in use so the renderer draws them
     * as paths of the glyph program.
     */
    public void loadGlyphs(char[] codes, int count, int color) {
        for (int i = 0; i < count; i++) {
            int c = codes[i];
            if (c < 256 && glyphIndexCache[c] == 0) glyphIndexCache[c] = glyphCache[c] != null ? 2 : 1;
        }
    }
}
