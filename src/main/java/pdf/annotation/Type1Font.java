/*
 * Writes a simple Type1 font as PDF indirect objects: record 0 is the font dictionary and record 1
 * is the object returned by getFontDescriptor. writeData builds one record and frames it with the
 * object and generation numbers from refs.get(record). Subclasses change the output by overriding
 * getEncoding and getFontDescriptor.
 */
package pdf.annotation;

import app.text.PdfArray;
import app.text.PdfDictionary;
import app.text.PdfRenderer;
import app.text.PdfTypedValue;
import app.text2.FontKey;

import java.io.DataOutputStream;

class Type1Font extends PdfFontBase {

    Type1Font(FontKey fontInfo, PdfRenderer pdf) {
        super(fontInfo, pdf);
    }

    Type1Font(String fontName, float fSize, int color, String encoding,
                    PdfRenderer pdf) {
        super(fontName, fSize, color, encoding, pdf);
    }

    /**
     * Same fixed metrics as the CJK descriptor, keyed to getBaseName(). It is reached only through
     * getFontDescriptor, so an override there bypasses it.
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
        value.obj = "/Type1";
        dict.add("/Subtype", value);
        value.obj = "/" + getBaseName();
        dict.add("/BaseFont", value);
        value.obj = "/" + getFontName();
        dict.add("/Name", value);
        // A null encoding leaves /Encoding out of the dictionary. The base version always returns
        // the name /WinAnsiEncoding, whatever record is passed.
        Object encoding = getEncoding(recordNo);
        if(encoding != null)
            addResource(dict, "/Encoding", encoding);
        return dict;
    }

    protected Object getEncoding(int subType) {
        return "/WinAnsiEncoding";
    }

    @Override
    protected void writeData(int record, DataOutputStream out) throws Exception {
        Object data = null;
        // The font dictionary is built with record 2, so Standard14Font.getEncoding takes its
        // reference branch rather than inlining. Records other than 0 and 1 have no body to write.
        if (record == 0)
            data = getDictionary(2);
        else if (record == 1)
            data = getFontDescriptor();
        out.writeBytes(Integer.toString(refs.get(record).getObjectNumber()));
        out.write(32);
        out.writeBytes(Integer.toString(refs.get(record).getGeneration()));
        out.writeBytes(" obj\n");
        out.writeBytes(data.toString());
        out.writeBytes("\nendobj\n");
    }

    PdfDictionary getFontDescriptor() {
        return buildFontDescriptor();
    }

    @Override
    public int getTypeCode() {
        return 2;
    }
}
