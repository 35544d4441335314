/*
 * Emits a composite Type0 font for Japanese or Korean text as up to four PDF objects: the Type0
 * dictionary (record 0), its CIDFontType0 descendant (record 1), a fixed font descriptor (record
 * 2) and a /W width array (record 3). writeData builds the object for one record and writes it
 * under refs.get(record). When a builder gets record 1 it nests its child objects inline; any
 * other record number makes it point at refs.get(n) instead. Only the encoding "UniJIS-UCS2-H"
 * selects the Japanese widths and the Japan1 ordering, and every other encoding selects the Korean
 * ones.
 */
package pdf.annotation;

import app.text.PdfArray;
import app.text.PdfDictionary;
import app.text.PdfRenderer;
import app.text.PdfString;
import app.text.PdfTypedValue;
import app.text2.FontKey;

import java.io.DataOutputStream;

class CjkFont extends PdfFontBase {

    /**
     * Widths in the /W layout: a starting CID followed by a bracketed run of widths for
     * consecutive CIDs. So "97[375]" gives CID 97 a width of 375, and "1[261 269 ...]" covers CIDs
     * 1, 2 and onward. Unlisted CIDs fall back to the /DW of 1000 set in buildCidFont.
     */
    private static String JAPAN_WIDTHS = "1[261 269 402 644 550 824 703 226 300 300 550 "
                    + "550 250 320 269 375 550 550 550 550 550 550 550 550 550 550 269 "
                    + "269 550 550 550 425 867 609 621 601 683 527 492 691 703 339 269 "
                    + "578 492 871 730 742 578 742 589 519 519 699 566 882 546 527 539 304]"
                    + " 62[304 531 410 578 531 585 464 585 535 328 519 589 257 257 496 257 "
                    + "894 589 578 585 585 398 453 339 589 480 746 500 488 441 355 550 355 "
                    + "550] 97[375] 101[269] 107[550] 117[269] 126[425] 129[410] 134[207]"
                    + " 139[851 332] 142[742] 144[351 832] 148[578] 150[601 320] 154[832]"
                    + " 157[332 332] 160[332 738 738 738] 179[683] 192[578 531 531] 200[535"
                    + " 535 535] 204[257 257] 208[578] 210[578 578] 216[589 589] 219[589] 221[585] 645[578] 647[578] "
                    + "694[550 550 550] 707[429] 720[484] 778[656]";
    
    /**
     * Same layout as JAPAN_WIDTHS, used for every encoding other than UniJIS-UCS2-H.
     */
    private static String KOREA_WIDTHS = "1[261 269 402 644 550 824 703 226 300 300 550 550 250 320 269 375 550 550 550 550 550"
                    + " 550 550 550 550 550 269 269 550 550 550 425 867 609 621 601 683 527 492 691 703 339 269 578 492 871 730"
                    + " 742 578 742 589 519 519 699 566 882 546 527 539 304 375 304 531 410 578 531 585 464 585 535 328 519 589"
                    + " 257 257 496 257 894 589 578 585 585 398 453 339 589 480 746 500 488 441 355 550 355 550] " +
                    "107[578] 130[550 550 550] 138[429] 155[484] 199[578] 206[207] 208[269 425] 214[550] 244[656] "
                    + "666[851 683 332] 673[742] 675[351 578] 748[738] 751[738 738] 757[832] 759[578] 766[578]"
                    + " 768[601 585] 842[332 332 332]";

    CjkFont(FontKey fontInfo, PdfRenderer pdf) {
        super(fontInfo, pdf);
    }

    CjkFont(String fontName, float fSize, int color,
                    String encoding, PdfRenderer pdf) {
        super(fontName, fSize, color, encoding, pdf);
    }

    /**
     * Wraps the single descendant CID font in an array. Record 1 builds it inline, and any other
     * record refers to the indirect object refs.get(1) that writeData fills for record 1.
     */
    private PdfArray buildDescendantFonts(int record) {
        PdfArray array = new PdfArray(null);
        Object obj = record == 1 ? buildCidFont(1) : refs.get(1);
        array.add(obj);
        return array;
    }

    // Parses a width table of the form "start[w1 w2 ...] start[...]" into a /W array.
    private PdfArray buildWidthsArray() {
        PdfArray result = new PdfArray(null);
        String widths = null;
        // Only the exact Japanese encoding name picks JAPAN_WIDTHS; any other value, including an
        // unknown one, falls through to the Korean table.
        if(encoding.equals("UniJIS-UCS2-H"))
            widths = JAPAN_WIDTHS;
        else
            widths = KOREA_WIDTHS;
        // current is the array that receives numbers: result between runs, and a fresh nested
        // array inside brackets. Tracing "62[304 531]": 62 goes into result, '[' opens a new
        // array, 304 and 531 go into it, and ']' appends that array to result and switches back.
        PdfArray current = result;
        for(int n = 0; n<widths.length();) {
            char ch = widths.charAt(n);
            if(ch == '[') {
                current = new PdfArray(null);
                n++;
                continue;
            }
            else if(ch == ']') {
                result.add(current);
                current = result;
                n++;
                continue;
            }
            else if(ch == ' ') {
                n++;
                continue;
            }
            // A number ends at the first space, '[' or ']', whichever comes first, so "1[" yields
            // the token "1" with no space before the bracket. A missing delimiter counts as the
            // end of the string.
            int end = widths.indexOf(32, n);
            if(end == -1)
                end = widths.length();
            int a1 = widths.indexOf('[', n);
            if(a1 == -1)
                a1 = widths.length();
            int a2 = widths.indexOf(']', n);
            if(a2 == -1)
                a2 = widths.length();
            end = Math.min(end, Math.min(a1, a2));
            String num = widths.substring(n, end);
            // Text here that is not an integer throws NumberFormatException, so the tables may
            // hold only integers, spaces and brackets.
            int n2 = Integer.parseInt(num);
            current.add(n2);
            n = end;
        }
        return result;
    }

    private PdfDictionary buildCidFont(int record) {
        PdfDictionary dict = new PdfDictionary(null);
        PdfTypedValue value = new PdfTypedValue();
        value.type = 5;
        value.obj = "/Font";
        dict.add("/Type", value);
        value.obj = "/CIDFontType0";
        dict.add("/Subtype", value);
        value.obj = "/DroidSansFallback";
        dict.add("/BaseFont", value);
        value.type = 1;
        value.intValue = 1000;
        dict.add("/DW", value);
        // CIDSystemInfo names the character collection Adobe-Japan1 or Adobe-Korea1, supplement 4,
        // chosen by the same encoding test as the width table.
        PdfDictionary info = new PdfDictionary(null);
        value.intValue = 4;
        info.add("/Supplement", value);
        value.type = 6;
        if(encoding.equals("UniJIS-UCS2-H"))
            value.obj = new PdfString("Japan1");
        else
            value.obj = new PdfString("Korea1");
        info.add("/Ordering", value);
        value.obj = new PdfString("Adobe");
        info.add("/Registry", value);
        value.type = 8;
        value.obj = info;
        dict.add("/CIDSystemInfo", value);
        // Record 1 nests the descriptor and the width array inline; otherwise they are referenced
        // as the indirect objects written for records 2 and 3.
        Object obj = record == 1 ? buildFontDescriptor() : refs.get(2);
        addResource(dict, "/FontDescriptor", obj);
        obj = record == 1 ? buildWidthsArray() : refs.get(3);
        addResource(dict, "/W", obj);
        return dict;
    }

    /**
     * Fixed metrics for every CJK font. /FontBBox [-207 -265 1218 1042] is lower-left x and y,
     * then upper-right x and y, so its y values match /Descent and /Ascent.
     */
    private PdfDictionary buildFontDescriptor() {
        PdfDictionary dict = new PdfDictionary(null);
        PdfTypedValue value = new PdfTypedValue();
        value.type = 5;
        value.obj = "/FontDescriptor";
        dict.add("/Type", value);
        value.obj = "/" + getBaseName();
        dict.add("/FontName", value);
        value.obj = "/Normal";
        dict.add("/FontStretch", value);
        value.type = 6;
        value.obj = "(Droid Sans Fallback)";
        dict.add("/FontFamily", value);
        value.type = 1;
        value.intValue = 60;
        dict.add("/StemV", value);
        value.intValue = 400;
        dict.add("/FontWeight", value);
        value.intValue = 32;
        dict.add("/Flags", value);
        value.intValue = -265;
        dict.add("/Descent", value);
        value.intValue = 1042;
        dict.add("/Ascent", value);
        value.intValue = 535;
        dict.add("/XHeight", value);
        value.intValue = 714;
        dict.add("/CapHeight", value);
        value.intValue = 0;
        dict.add("/ItalicAngle", value);
        PdfArray array = new PdfArray(null);
        array.add(-207);
        array.add(-265);
        array.add(1218);
        array.add(1042);
        value.type = 7;
        value.obj = array;
        dict.add("/FontBBox", value);
        return dict;
    }

    @Override
    protected PdfDictionary getDictionary(int recordNo) {
        PdfDictionary dict = new PdfDictionary(null);
        PdfTypedValue value = new PdfTypedValue();
        value.type = 5;
        value.obj = "/Font";
        dict.add("/Type", value);
        value.obj = "/Type0";
        dict.add("/Subtype", value);
        value.obj = "/DroidSansFallback";
        dict.add("/BaseFont", value);
        value.obj = "/" + encoding;
        dict.add("/Encoding", value);
        // writeData passes record 2 here, so the written Type0 dictionary references the
        // descendant at refs.get(1) rather than nesting it.
        Object descendants = buildDescendantFonts(recordNo);
        addResource(dict, "/DescendantFonts", descendants);
        return dict;
    }

    @Override
    protected void writeData(int record, DataOutputStream out) throws Exception {
        Object data = null;
        if (record == 0)
            data = getDictionary(2);
        else if (record == 1)
            data = buildCidFont(2);
        else if (record == 2)
            data = buildFontDescriptor();
        else if (record == 3)
            data = buildWidthsArray();
        // Writes the indirect-object wrapper: for object number 12 and generation 0 the output is
        // "12 0 obj" and a newline, then the body, then a newline and "endobj". Only records 0 to
        // 3 produce a body.
        out.writeBytes(Integer.toString(refs.get(record).getObjectNumber()));
        out.write(32);
        out.writeBytes(Integer.toString(refs.get(record).getGeneration()));
        out.writeBytes(" obj\n");
        out.writeBytes(data.toString());
        out.writeBytes("\nendobj\n");
    }

    @Override
    int getSpacing(int offset) {
        return getInfoSize();
    }

    @Override
    String getFontName() {
        // Appends the encoding to the name: name F with UniJIS-UCS2-H gives "F-UniJIS-UCS2-H".
        // FontCache.findFont relies on this suffix to tell apart CJK fonts with different
        // encodings.
        return new StringBuilder(String.valueOf(name)).append("-").append(
                        encoding).toString();
    }

    @Override
    public int getTypeCode() {
        return 4;
    }

    @Override
    protected String getSubtype() {
        return "Type0";
    }
}
