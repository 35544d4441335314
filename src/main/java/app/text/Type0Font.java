package app.text;

/**
 * A composite (Type0) font with its CIDFont: codes are decoded through the /Encoding CMap into
 * CIDs, widths come from /W and /DW, glyphs from /CIDToGIDMap.
 */
public class Type0Font extends BaseFont {

    private CMap cmap;
    private ToUnicodeCMap cidToUnicode;
    private int defaultWidth = 1000;
    private float[] widthTable = new float[0];
    private int[] cidToGid;
    private boolean cjk;

    Type0Font(PdfAction xref, CMapId id, String name, PdfDictionary dict) throws EncodingException {
        super(id, name);
        type = TYPE0_CODE;
        fontMatrix[0] = fontMatrix[3] = 0.001f;
        Object kids = dict.lookup("/DescendantFonts");
        Object desc = kids instanceof PdfArray ? ((PdfArray) kids).get(0) : null;
        if (!(desc instanceof PdfDictionary)) {
            throw new EncodingException("Missing descendant font of '" + name + "'");
        }
        PdfDictionary cid = (PdfDictionary) desc;
        if (cid.lookup("/Subtype") == "/CIDFontType0") type = CIDFONT_TYPE0C_CODE;
        loadDescriptor(xref, cid);

        String registry = "Adobe", ordering = "Identity";
        Object info = cid.lookup("/CIDSystemInfo");
        if (info instanceof PdfDictionary) {
            Object r = ((PdfDictionary) info).lookup("/Registry"), o = ((PdfDictionary) info).lookup("/Ordering");
            if (r instanceof PdfString) registry = ((PdfString) r).getString();
            if (o instanceof PdfString) ordering = ((PdfString) o).getString();
        }
        String collection = registry + "-" + ordering;
        cjk = ordering.equals("GB1") || ordering.equals("CNS1") || ordering.equals("Japan1") || ordering.equals("Korea1");

        Object enc = dict.lookup("/Encoding");
        if (enc instanceof String) {
            cmap = DefaultCMapCache.instance.getCMap(collection, ((String) enc).substring(1));
        } else if (enc instanceof PdfStreamObject) {
            PdfStreamObject s = (PdfStreamObject) enc;
            s.reset();
            cmap = CMap.fromBytes(collection, PdfAction.readAll(s));
        }
        if (cmap == null) {
            throw new EncodingException("Unknown CMap for font '" + name + "'");
        }

        Object dw = cid.lookup("/DW");
        if (dw instanceof Number) defaultWidth = ((Number) dw).intValue();
        readWidths(cid.lookup("/W"));

        Object map = cid.lookup("/CIDToGIDMap");
        if (map instanceof PdfStreamObject) {
            PdfStreamObject s = (PdfStreamObject) map;
            s.reset();
            byte[] b = PdfAction.readAll(s);
            cidToGid = new int[b.length / 2];
            for (int i = 0; i < cidToGid.length; i++) cidToGid[i] = (b[2 * i] & 0xff) << 8 | b[2 * i + 1] & 0xff;
        }
        toUnicodeMap = loadToUnicode(dict, 0, null);
        if (toUnicodeMap == null) cidToUnicode = PredefinedCMaps.load(collection);
        if (fontFileRef == null) resolveExternalFile();
    }

    /** /W holds "c [w1 w2 ...]" and "cFirst cLast w" entries. */
    private void readWidths(Object w) {
        if (!(w instanceof PdfArray)) return;
        PdfArray a = (PdfArray) w;
        for (int i = 0; i + 1 < a.getLength(); ) {
            int first = PdfObjectParser.intValue(a.get(i), 0);
            Object next = a.get(i + 1);
            if (next instanceof PdfArray) {
                PdfArray list = (PdfArray) next;
                for (int k = 0; k < list.getLength(); k++) setWidth(first + k, list.get(k));
                i += 2;
            } else if (i + 2 < a.getLength()) {
                for (int c = first, last = PdfObjectParser.intValue(next, first); c <= last && c - first < 65536; c++) setWidth(c, a.get(i + 2));
                i += 3;
            } else {
                break;
            }
        }
    }

    private void setWidth(int cid, Object w) {
        if (cid < 0 || cid > 0xFFFF || !(w instanceof Number)) return;
        if (cid >= widthTable.length) {
            float[] t = new float[Math.max(cid + 1, widthTable.length * 2)];
            java.util.Arrays.fill(t, widthTable.length, t.length, Float.NaN);
            System.arraycopy(widthTable, 0, t, 0, widthTable.length);
            widthTable = t;
        }
        widthTable[cid] = ((Number) w).floatValue();
    }

    /** Decodes one code through the CMap; code[0] gets the code and code[1] its CID. */
    @Override
    public int decodeChar(String s, int pos, int[] code) {
        CMap.CodeMatch m = cmap.lookupCode(s, pos);
        int c = 0;
        for (int i = 0; i < m.byteLength && pos + i < s.length(); i++) c = c << 8 | s.charAt(pos + i) & 0xff;
        code[0] = c;
        if (code.length > 1) code[1] = m.cid;
        return Math.max(1, m.byteLength);
    }

    private int cidOf(int code) {
        int[] c = new int[2];
        if (code <= 0xff && decodeChar(new String(new char[]{0, (char) code}), 0, c) == 2) return c[1];
        char[] bytes = code > 0xff ? new char[]{(char) (code >> 8), (char) (code & 0xff)} : new char[]{(char) code};
        decodeChar(new String(bytes), 0, c);
        return c[1];
    }

    @Override
    public char toUnicode(int code) {
        int[] u = new int[8];
        if (toUnicodeMap != null && toUnicodeMap.lookupCodes(code, u) > 0 && u[0] != 0) return (char) u[0];
        if (cidToUnicode != null && cidToUnicode.lookupCodes(cidOf(code), u) > 0 && u[0] != 0) return (char) u[0];
        return (char) code;
    }

    @Override
    public float getCharWidth(int code) {
        int cid = cidOf(code);
        return cid < widthTable.length && !Float.isNaN(widthTable[cid]) ? widthTable[cid] : defaultWidth;
    }

    @Override
    public void layoutChars(char[] values, int start, int end, int fontSize, float[] dispSizes) {
        for (int i = start; i < end; i++) dispSizes[i - start] = getCharWidth(values[i]) * fontSize / 1000f;
    }

    @Override
    void readGlyph(GlyphState glyphs, String name, int ref, int level) {
    }

    @Override
    public int getWritingMode() {
        return cmap.getWritingMode();
    }

    @Override
    public boolean isCidFont() {
        return true;
    }

    @Override
    public boolean isCjk() {
        return cjk;
    }

    /** CID to glyph index of the embedded program, or null for the identity map. */
    public int[] getCodeToGlyphMap() {
        return cidToGid;
    }

    public int getCodeToGlyphCount() {
        return cidToGid == null ? 0 : cidToGid.length;
    }
}
