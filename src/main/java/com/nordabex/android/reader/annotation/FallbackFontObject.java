/*
 * Supplies a Type1 font as two PDF objects: a font dictionary and a font descriptor with fixed
 * metrics. writeData picks the object by index, 0 for the font dictionary built by
 * createDictionary with flags 2 and 1 for the descriptor from buildFontDescriptor. It frames each
 * object with the object and generation numbers read from refs at that same index. Subclasses can
 * change the /Encoding entry by overriding getEncoding.
 */
package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.pdf.PdfArray;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.pdf.PdfValue;
import com.nordabex.android.reader.pdf.PageLoader;
import com.nordabex.android.reader.render.PageInfo;

import java.io.DataOutputStream;

class FallbackFontObject extends PdfFont {
    @Override
    protected final PdfDictionary createDictionary(int flags) {
        PdfDictionary dictionary = new PdfDictionary(null);
        PdfValue value = new PdfValue();
        // 5: name value
        value.type = 5;
        value.objectValue = "/Font";
        dictionary.putValue("/Type", value);
        value.objectValue = "/Type1";
        dictionary.putValue("/Subtype", value);
        value.objectValue = "/" + getName();
        dictionary.putValue("/BaseFont", value);
        value.objectValue = "/" + getFontName();
        dictionary.putValue("/Name", value);
        Object encoding = this.getEncoding(flags);
        if (encoding != null)
            super.putDictValue(dictionary, "/Encoding", encoding);
        return dictionary;
    }

    /**
     * Ignores flags and returns the WinAnsiEncoding name on every call; the flags argument lets an
     * override choose an encoding per call.
     */
    protected Object getEncoding(int flags) {
        return "/WinAnsiEncoding";
    }

    @Override
    protected final void writeData(int index, DataOutputStream buffer) throws Exception {
        // The index selects the object, so refs must hold an entry at that index because both the
        // object number and the generation in the header come from it.
        PdfDictionary dictionary = index == 0 ? createDictionary(2)
                : index == 1 ? buildFontDescriptor() : null;
        // The output follows the indirect-object layout "N G obj", a newline, the dictionary text,
        // then "endobj".
        buffer.writeBytes(Integer.toString(refs.get(index).getObjectNumber()));
        buffer.write(' ');
        buffer.writeBytes(Integer.toString(refs.get(index).getGeneration()));
        buffer.writeBytes(" obj");
        buffer.write('\n');
        buffer.writeBytes(dictionary.toString());
        buffer.writeBytes("\nendobj\n");
    }

    /**
     * The shared PdfValue's type is reset before each group of entries (names, the family string,
     * the integer metrics, then the bounding-box array), so every put sees a type that matches the
     * field just set.
     */
    PdfDictionary buildFontDescriptor() {
        PdfDictionary dictionary = new PdfDictionary(null);
        PdfValue value = new PdfValue();
        // 5: name value
        value.type = 5;
        value.objectValue = "/FontDescriptor";
        dictionary.putValue("/Type", value);

        value.objectValue = "/" + getName();
        dictionary.putValue("/FontName", value);
        value.objectValue = "/Normal";
        dictionary.putValue("/FontStretch", value);
        // 6: string value
        value.type = 6;
        value.objectValue = "(Droid Sans Fallback)";
        dictionary.putValue("/FontFamily", value);
        // 1: number value
        value.type = 1;
        value.intValue = 60;
        dictionary.putValue("/StemV", value);
        value.intValue = 400;
        dictionary.putValue("/FontWeight", value);
        value.intValue = 32;
        dictionary.putValue("/Flags", value);
        value.intValue = -265;
        dictionary.putValue("/Descent", value);
        value.intValue = 1042;
        dictionary.putValue("/Ascent", value);
        value.intValue = 535;
        dictionary.putValue("/XHeight", value);
        value.intValue = 714;
        dictionary.putValue("/CapHeight", value);
        value.intValue = 0;
        dictionary.putValue("/ItalicAngle", value);

        // The four bounding-box numbers are stored as an array value, not as separate integer
        // entries.
        PdfArray valueList = new PdfArray(null);
        valueList.add(Integer.valueOf(-207));
        valueList.add(Integer.valueOf(-265));
        valueList.add(Integer.valueOf(1218));
        valueList.add(Integer.valueOf(1042));
        // 7: array value
        value.type = 7;
        value.objectValue = valueList;
        dictionary.putValue("/FontBBox", value);
        return dictionary;
    }

    FallbackFontObject(String name, float fSize, int fStyle, String fontFamily,
                       PageLoader annots) {
        super(name, fSize, fStyle, fontFamily, annots);
    }

    FallbackFontObject(PageInfo pageNumber, PageLoader annots) {
        super(pageNumber, annots);
    }

    /**
     * Returns the same value that writeData passes to createDictionary for the font dictionary.
     */
    @Override
    public int getFlags() {
        return 2;
    }
}
