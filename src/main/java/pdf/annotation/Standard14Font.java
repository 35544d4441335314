/*
 * Represents one of the fourteen standard PDF fonts, recognised by full or short name through the
 * parallel FULL_NAMES and SHORT_NAMES arrays, where the same index names the same font. It reuses
 * Type1Font's dictionary building and writing. It replaces the encoding with a /Differences
 * dictionary and redirects record 1 to that dictionary through getFontDescriptor. Symbol and
 * ZapfDingbats get no encoding.
 */
package pdf.annotation;

import app.text.PdfArray;
import app.text.PdfDictionary;
import app.text.PdfRenderer;
import app.text.PdfTypedValue;
import app.text2.FontKey;

class Standard14Font extends Type1Font {

    private static String[] FULL_NAMES = {
            "Courier", "Courier-Bold", "Courier-Oblique",
            "Courier-BoldOblique", "Helvetica", "Helvetica-Bold",
            "Helvetica-Oblique", "Helvetica-BoldOblique", "Times-Roman",
            "Times-Bold", "Times-Italic", "Times-BoldItalic", "Symbol",
                            "ZapfDingbats"
    };
    
    public static String[] SHORT_NAMES = {
        "Cour", "CoBl", "CoOb", "CoBO", "Helv", "HeBl", "HeOb", "HeBO",
                        "Times", "TiBl", "TiIt", "TiBI", "Symb", "ZaDb"
    };
    
    /**
     * Read as a PDF /Differences list: each number is a character code, and the glyph names after
     * it take that code and the following ones. So "24", "/breve", "/caron" maps code 24 to breve
     * and code 25 to caron.
     */
    private static String[] ENCODING_NAMES = {
        "24","/breve","/caron","/circumflex","/dotaccent","/hungarumlaut","/ogonek",
        "/ring","/tilde","39","/quotesingle","96","/grave","128","/bullet","/dagger",
        "/daggerdbl","/ellipsis","/emdash","/endash","/florin","/fraction",
        "/guilsinglleft","/guilsinglright","/minus","/perthousand","/quotedblbase",
        "/quotedblleft","/quotedblright","/quoteleft","/quoteright",
        "/quotesinglbase","/trademark","/fi","/fl","/Lslash","/OE","/Scaron",
        "/Ydieresis","/Zcaron","/dotlessi","/lslash","/oe","/scaron","/zcaron",
        "160","/Euro","164","/currency","166","/brokenbar","168","/dieresis",
        "/copyright","/ordfeminine","172","/logicalnot","/.notdef","/registered",
        "/macron","/degree","/plusminus","/twosuperior","/threesuperior","/acute",
        "/mu","183","/periodcentered","/cedilla","/onesuperior","/ordmasculine",
        "188","/onequarter","/onehalf","/threequarters","192","/Agrave","/Aacute",
        "/Acircumflex","/Atilde","/Adieresis","/Aring","/AE","/Ccedilla","/Egrave",
        "/Eacute","/Ecircumflex","/Edieresis","/Igrave","/Iacute","/Icircumflex",
        "/Idieresis","/Eth","/Ntilde","/Ograve","/Oacute","/Ocircumflex","/Otilde",
        "/Odieresis","/multiply","/Oslash","/Ugrave","/Uacute","/Ucircumflex",
        "/Udieresis","/Yacute","/Thorn","/germandbls","/agrave","/aacute",
        "/acircumflex","/atilde","/adieresis","/aring","/ae","/ccedilla","/egrave",
        "/eacute","/ecircumflex","/edieresis","/igrave","/iacute","/icircumflex",
        "/idieresis","/eth","/ntilde","/ograve","/oacute","/ocircumflex","/otilde",
        "/odieresis","/divide","/oslash","/ugrave","/uacute","/ucircumflex","/udieresis",
        "/yacute","/thorn","/ydieresis"
        };

    Standard14Font(FontKey font, PdfRenderer pdf) {
        super(font, pdf);
    }

    Standard14Font(String fontName, float fSize, int color,
                    String encoding, PdfRenderer pdf) {
        // The encoding argument is not passed on; the superclass receives null.
        super(fontName, fSize, color, null, pdf);
    }

    static boolean isStandard(String fontName) {
        int index = indexOfStandard(fontName);
        return index != -1;
    }

    private static int indexOfStandard(String fontName) {
        // Matching is exact and case-sensitive; the bound of 14 is the length of both name arrays.
        for(int index = 0; index<14; index++) {
            if(fontName.equals(FULL_NAMES[index]) || fontName.equals(SHORT_NAMES[index]))
                return index;
        }
        return -1;
    }

    // Entries starting with a digit are character codes, the rest are glyph names.
    PdfArray buildEncodingArray() {
        PdfArray array = null;
        if (!name.equals("Symbol") && !name.equals("ZapfDingbats")) {
            array = new PdfArray(null);
            for (String entity : ENCODING_NAMES) {
                // The first character decides the type, so "/.notdef" stays a name while "160"
                // becomes the integer 160.
                if (Character.isDigit(entity.charAt(0)))
                    array.add(new Integer(entity));
                else
                    array.add(entity);
            }
        }
        return array;
    }

    /**
     * Record 1 embeds the encoding dictionary directly. Any other record points at the indirect
     * object refs.get(1), which writeData fills through the getFontDescriptor override.
     * Returns null for Symbol and ZapfDingbats, so Type1Font leaves out /Encoding.
     */
    @Override
    protected Object getEncoding(int record) {
        Object encoding = null;
        if (!name.equals("Symbol") && !name.equals("ZapfDingbats")) {
            switch (record) {
            case 1:
                encoding = buildEncodingDict();
                break;
            default:
                encoding = refs.get(1);
            }
        }
        return encoding;
    }

    @Override
    PdfDictionary getFontDescriptor() {
        return buildEncodingDict();
    }

    protected PdfDictionary buildEncodingDict() {
        PdfDictionary dict = null;
        PdfArray array = buildEncodingArray();
        if (array != null) {
            dict = new PdfDictionary(null);
            PdfTypedValue value = new PdfTypedValue();
            value.obj = "/Encoding";
            value.type = 7;
            dict.add("/Type", value);
            value = new PdfTypedValue();
            value.obj = array;
            value.type = 8;
            dict.add("/Differences", value);
        }
        return dict;
    }

    @Override
    protected String getEncoding() {
        return "StandardEncoding";
    }

    @Override
    String getBaseName() {
        // name must be one of the 28 accepted names; otherwise indexOfStandard gives -1 and the
        // array access throws. Either form maps to the full name, so "HeBl" gives
        // "Helvetica-Bold".
        return Standard14Font.FULL_NAMES[indexOfStandard(name)];
    }
    
    @Override
    String getFontName() {
        // Returns the short form for either kind of name, so "Times-Italic" gives "TiIt", which
        // Type1Font writes as /Name.
        return Standard14Font.SHORT_NAMES[indexOfStandard(name)];
    }

    @Override
    public int getTypeCode() {
        // Symbol and ZapfDingbats give 1, and every other name gives 2, the same as Type1Font.
        return name.equals("Symbol") || name.equals("ZapfDingbats") ?
                        1 : 2;
    }

    /**
     * Flags come straight from the key's style value.
     */
    int getDefaultFlags() {
        return fontInfo.style;
    }
}
