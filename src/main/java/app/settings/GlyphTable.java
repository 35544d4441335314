package app.settings;

import android.graphics.Path;

import app.text.Logger;
import app.text.PdfStreamObject;

import java.util.HashMap;

/**
 * A TrueType font program: glyph outlines from glyf/loca (in font units, y up), the cmap
 * subtables and the glyph names of a format 2 post table. stemWidth holds the units per em.
 */
public class GlyphTable extends EmbeddedFontFile {

    /** trailerSize value that marks a font whose cmap is the (3,0) symbol table. */
    public static final int SYMBOL_CMAP = -1486333696;

    /** The 258 standard Macintosh glyph names, which post format 2 indices below 258 stand for. */
    private static final String[] MAC_NAMES = (".notdef .null nonmarkingreturn space exclam quotedbl numbersign dollar percent ampersand "
            + "quotesingle parenleft parenright asterisk plus comma hyphen period slash zero one two three four "
            + "five six seven eight nine colon semicolon less equal greater question at A B C D E F G H I J K L M "
            + "N O P Q R S T U V W X Y Z bracketleft backslash bracketright asciicircum underscore grave a b c d e "
            + "f g h i j k l m n o p q r s t u v w x y z braceleft bar braceright asciitilde Adieresis Aring "
            + "Ccedilla Eacute Ntilde Odieresis Udieresis aacute agrave acircumflex adieresis atilde aring "
            + "ccedilla eacute egrave ecircumflex edieresis iacute igrave icircumflex idieresis ntilde oacute "
            + "ograve ocircumflex odieresis otilde uacute ugrave ucircumflex udieresis dagger degree cent sterling "
            + "section bullet paragraph germandbls registered copyright trademark acute dieresis notequal AE "
            + "Oslash infinity plusminus lessequal greaterequal yen mu partialdiff summation product pi integral "
            + "ordfeminine ordmasculine Omega ae oslash questiondown exclamdown logicalnot radical florin "
            + "approxequal Delta guillemotleft guillemotright ellipsis nonbreakingspace Agrave Atilde Otilde OE oe "
            + "endash emdash quotedblleft quotedblright quoteleft quoteright divide lozenge ydieresis Ydieresis "
            + "fraction currency guilsinglleft guilsinglright fi fl daggerdbl periodcentered quotesinglbase "
            + "quotedblbase perthousand Acircumflex Ecircumflex Aacute Edieresis Egrave Iacute Icircumflex "
            + "Idieresis Igrave Oacute Ocircumflex apple Ograve Uacute Ucircumflex Ugrave dotlessi circumflex "
            + "tilde macron breve dotaccent ring cedilla hungarumlaut ogonek caron Lslash lslash Scaron scaron "
            + "Zcaron zcaron brokenbar Eth eth Yacute yacute Thorn thorn minus multiply onesuperior twosuperior "
            + "threesuperior onehalf onequarter threequarters franc Gbreve gbreve Idotaccent Scedilla scedilla "
            + "Cacute cacute Ccaron ccaron dcroat").split(" ");

    private final HashMap<String, Integer> names = new HashMap<>();
    private final HashMap<Integer, Integer> unicodeMap = new HashMap<>(), symbolMap = new HashMap<>(), macMap = new HashMap<>();
    private boolean valid;

    public GlyphTable(PdfStreamObject stream) {
        super(stream);
        if (loadStream(stream)) parseFont();
    }

    private GlyphTable(byte[] data, int length) {
        super(data, length);
        totalLength = length;
        parseFont();
    }

    /** Parses a font program held in memory; null when it is not a TrueType font. */
    public static GlyphTable parse(byte[] data, int length) {
        GlyphTable t = new GlyphTable(data, length);
        return t.valid ? t : null;
    }

    @Override
    public boolean hasFontData() {
        return valid;
    }

    private int[] table(String tag) throws OutOfRangeException {
        int n = readUnsignedShort(4);
        for (int i = 0; i < n; i++) {
            int rec = 12 + 16 * i;
            if (getString(rec, 4).equals(tag)) return new int[]{readInt(rec + 8), readInt(rec + 12)};
        }
        return null;
    }

    private void parseFont() {
        try {
            int[] head = table("head"), maxp = table("maxp"), loca = table("loca"), glyf = table("glyf");
            if (head == null || maxp == null || loca == null || glyf == null) return;
            stemWidth = readUnsignedShort(head[0] + 18);
            boolean longLoca = readShort(head[0] + 50) != 0;
            int count = readUnsignedShort(maxp[0] + 4);
            int[] offsets = new int[count + 1];
            for (int i = 0; i <= count; i++) {
                offsets[i] = longLoca ? readInt(loca[0] + 4 * i) : readUnsignedShort(loca[0] + 2 * i) * 2;
            }
            glyphPaths = new Path[count];
            glyphFlags = new boolean[count];
            for (int g = 0; g < count; g++) {
                glyphPaths[g] = new Path();
                if (offsets[g + 1] > offsets[g]) {
                    readGlyph(glyf[0], offsets, g, glyphPaths[g], 0, 0, 0);
                    glyphFlags[g] = true;
                }
            }
            readCmap(table("cmap"));
            readPost(table("post"), count);
            valid = true;
        } catch (OutOfRangeException | RuntimeException e) {
            Logger.error(-1, "Bad TrueType font: " + e);
        }
    }

    private void readGlyph(int glyf, int[] offsets, int g, Path path, float dx, float dy, int depth) throws OutOfRangeException {
        if (g < 0 || g >= offsets.length - 1 || offsets[g + 1] <= offsets[g] || depth > 8) return;
        int p = glyf + offsets[g];
        int contours = readShort(p);
        p += 10;
        if (contours < 0) {
            int flags;
            do {
                flags = readUnsignedShort(p);
                int sub = readUnsignedShort(p + 2);
                p += 4;
                int a, b;
                if ((flags & 1) != 0) {
                    a = readShort(p);
                    b = readShort(p + 2);
                    p += 4;
                } else {
                    a = readSignedByte(p);
                    b = readSignedByte(p + 1);
                    p += 2;
                }
                p += (flags & 8) != 0 ? 2 : (flags & 0x40) != 0 ? 4 : (flags & 0x80) != 0 ? 8 : 0;
                readGlyph(glyf, offsets, sub, path, dx + ((flags & 2) != 0 ? a : 0), dy + ((flags & 2) != 0 ? b : 0), depth + 1);
            } while ((flags & 0x20) != 0);
            return;
        }
        int[] ends = new int[contours];
        for (int i = 0; i < contours; i++) ends[i] = readUnsignedShort(p + 2 * i);
        int n = contours > 0 ? ends[contours - 1] + 1 : 0;
        p += 2 * contours;
        p += 2 + readUnsignedShort(p);
        int[] fl = new int[n];
        for (int i = 0; i < n; ) {
            int f = readUnsignedByte(p++);
            fl[i++] = f;
            if ((f & 8) != 0) {
                for (int r = readUnsignedByte(p++); r > 0 && i < n; r--) fl[i++] = f;
            }
        }
        float[] xs = new float[n], ys = new float[n];
        int v = 0;
        for (int i = 0; i < n; i++) {
            if ((fl[i] & 2) != 0) v += (fl[i] & 0x10) != 0 ? readUnsignedByte(p++) : -readUnsignedByte(p++);
            else if ((fl[i] & 0x10) == 0) { v += readShort(p); p += 2; }
            xs[i] = v + dx;
        }
        v = 0;
        for (int i = 0; i < n; i++) {
            if ((fl[i] & 4) != 0) v += (fl[i] & 0x20) != 0 ? readUnsignedByte(p++) : -readUnsignedByte(p++);
            else if ((fl[i] & 0x20) == 0) { v += readShort(p); p += 2; }
            ys[i] = v + dy;
        }
        for (int c = 0, start = 0; c < contours; start = ends[c++] + 1) {
            addContour(path, xs, ys, fl, start, ends[c]);
        }
    }

    /** One closed contour of quadratic segments; two off-curve points imply an on-curve midpoint. */
    private static void addContour(Path path, float[] x, float[] y, int[] fl, int start, int end) {
        int len = end - start + 1;
        if (len < 2) return;
        int first = start;
        while (first <= end && (fl[first] & 1) == 0) first++;
        float sx, sy;
        int steps;
        if (first > end) {
            // no point on the curve: start between the last and the first
            sx = (x[start] + x[end]) / 2;
            sy = (y[start] + y[end]) / 2;
            first = start - 1;
            steps = len;
        } else {
            sx = x[first];
            sy = y[first];
            steps = len - 1;
        }
        path.moveTo(sx, sy);
        float cx = 0, cy = 0;
        boolean pending = false;
        for (int k = 1; k <= steps; k++) {
            int i = start + (first - start + k + len) % len;
            if ((fl[i] & 1) != 0) {
                if (pending) path.quadTo(cx, cy, x[i], y[i]);
                else path.lineTo(x[i], y[i]);
                pending = false;
            } else {
                if (pending) path.quadTo(cx, cy, (cx + x[i]) / 2, (cy + y[i]) / 2);
                cx = x[i];
                cy = y[i];
                pending = true;
            }
        }
        if (pending) path.quadTo(cx, cy, sx, sy);
        path.close();
    }

    private void readCmap(int[] cmap) throws OutOfRangeException {
        if (cmap == null) return;
        int n = readUnsignedShort(cmap[0] + 2);
        for (int i = 0; i < n; i++) {
            int rec = cmap[0] + 4 + 8 * i;
            int platform = readUnsignedShort(rec), encoding = readUnsignedShort(rec + 2), sub = cmap[0] + readInt(rec + 4);
            HashMap<Integer, Integer> target = platform == 3 && (encoding == 1 || encoding == 10) ? unicodeMap
                    : platform == 3 && encoding == 0 ? symbolMap : platform == 1 && encoding == 0 ? macMap : null;
            if (target == null) continue;
            if (target == symbolMap) trailerSize = SYMBOL_CMAP;
            int format = readUnsignedShort(sub);
            if (format == 0) {
                for (int c = 0; c < 256; c++) target.put(c, readUnsignedByte(sub + 6 + c));
            } else if (format == 4) {
                int segs = readUnsignedShort(sub + 6) / 2;
                int endP = sub + 14, startP = endP + 2 * segs + 2, deltaP = startP + 2 * segs, rangeP = deltaP + 2 * segs;
                for (int s = 0; s < segs; s++) {
                    int e = readUnsignedShort(endP + 2 * s), st = readUnsignedShort(startP + 2 * s);
                    int delta = readShort(deltaP + 2 * s), ro = readUnsignedShort(rangeP + 2 * s);
                    for (int c = st; c <= e && c != 0xFFFF; c++) {
                        int g = ro == 0 ? c + delta : readUnsignedShort(rangeP + 2 * s + ro + 2 * (c - st));
                        if (ro != 0 && g != 0) g += delta;
                        target.put(c, g & 0xFFFF);
                    }
                }
            } else if (format == 6) {
                int first = readUnsignedShort(sub + 6), cnt = readUnsignedShort(sub + 8);
                for (int c = 0; c < cnt; c++) target.put(first + c, readUnsignedShort(sub + 10 + 2 * c));
            } else if (format == 12) {
                int groups = readInt(sub + 12);
                for (int k = 0; k < groups && k < 65536; k++) {
                    int st = readInt(sub + 16 + 12 * k), e = readInt(sub + 20 + 12 * k), g = readInt(sub + 24 + 12 * k);
                    for (int c = st; c <= e && c - st < 65536; c++) target.put(c, g + c - st);
                }
            }
        }
    }

    private void readPost(int[] post, int count) throws OutOfRangeException {
        if (post == null || readInt(post[0]) != 0x20000) return;
        int n = Math.min(count, readUnsignedShort(post[0] + 32));
        int[] idx = new int[n];
        for (int i = 0; i < n; i++) idx[i] = readUnsignedShort(post[0] + 34 + 2 * i);
        java.util.ArrayList<String> custom = new java.util.ArrayList<>();
        for (int p = post[0] + 34 + 2 * n; p < post[0] + post[1]; ) {
            int len = readUnsignedByte(p);
            custom.add(getString(p + 1, len));
            p += 1 + len;
        }
        glyphNames = new String[count];
        for (int i = 0; i < n; i++) {
            if (idx[i] < 258) glyphNames[i] = MAC_NAMES[idx[i]];
            else if (idx[i] - 258 < custom.size()) glyphNames[i] = custom.get(idx[i] - 258);
            if (glyphNames[i] != null) names.putIfAbsent(glyphNames[i], i);
        }
    }

    /** Glyph index of a glyph name, or 0. */
    public int getGlyphIndex(String name) {
        Integer g = names.get(name);
        return g != null ? g : 0;
    }

    /** Glyph index of a character code through the cmap: Unicode, symbol (0xF0xx) or Mac table. */
    public int mapCode(int code, char unicode, boolean symbolic) {
        Integer g = null;
        if (symbolic) {
            g = symbolMap.get(0xF000 + code);
            if (g == null) g = symbolMap.get(code);
            if (g == null) g = macMap.get(code);
        }
        if (g == null) g = unicodeMap.get((int) unicode);
        if (g == null) g = macMap.get(code);
        if (g == null && !symbolic) g = symbolMap.get(0xF000 + code);
        return g != null && glyphPaths != null && g < glyphPaths.length ? g : 0;
    }
}
