/*
 * Keeps created fonts in a list and finds an existing one by linear search, returning the first
 * match or null.
 */
package pdf.annotation;

import java.util.ArrayList;

import app.text2.FontKey;

class FontCache {

    protected ArrayList<PdfFontBase> fonts = new ArrayList<PdfFontBase>();

    PdfFontBase findByFontKey(FontKey font) {
        for (PdfFontBase font2 : fonts) {
            // Matches on the key's hashCode field alone, so two keys with equal hash values count
            // as the same font.
            if (font2.fontInfo.hashCode == font.hashCode)
                return font2;
        }
        return null;
    }

    PdfFontBase findFont(String fontname, float size, int color,
                    String encoding) {
        for (PdfFontBase test : fonts) {
            FontKey font = test.getFontInfo();
            if (test.getSize() == size && font.color == color && 
                            (fontname.equals(test.getBaseName()) || fontname.equals(test.getFontName()))) {
                // CJK fonts also need the requested encoding inside their name, which
                // CjkFont.getFontName builds as name-encoding.
                if (!font.font.isCjk() || test.getFontName().contains(encoding)) {
                    return test;
                }
            }
        }
        return null;
    }

    void add(PdfFontBase font) {
        fonts.add(font);
    }

    void clear() {
        fonts.clear();
    }
}
