/*
 * Reads a default-appearance string of PostScript-style operators and keeps the last fill colour,
 * font size, font name and leading it sets. parse handles the operations from PsTokenizer in
 * order, so later operators override earlier ones. After a clean parse, the getters return null
 * for anything the string never set, except the colour, which falls back to opaque black. If
 * parsing throws, applyDefaults fills in every missing value instead.
 */
package pdf.annotation;

// Parses a text-type dictionary's graphics state string.
class TextStyleParser {

    private PdfColor       color;
    private Float        fontSize;
    private Integer      lineLeading;
    private String       fontName;
    private String       parsedString;

    /**
     * Values already parsed are kept; a font size of 0 is also replaced by 12.
     */
    private void applyDefaults () {

        if (color == null)
            color = new PdfColor (0xFF000000);
        if (fontSize == null || fontSize.floatValue () == 0.0f)
            fontSize = 12.0f;
        if (fontName == null)
            fontName = "Helvetica";
        if (lineLeading == null)
            lineLeading = Integer.valueOf (0);

    }

    PdfColor getColor () {

        return color;

    }

    Float getFontSize () {

        return fontSize;

    }

    Integer getLeading () {

        return lineLeading;

    }

    String getFontName () {

        return fontName;

    }

    String getParsedString () {

        return parsedString;

    }

    void parse (String ds) {
    
        int         gray;

        parsedString = ds;
        try {
            PsTokenizer     tokenizer = new PsTokenizer ( ds);
            PsOperation     op = tokenizer.parse ();
            while (op != null) {
                String      operation = op.getOperation ();
                if (operation.equals ( "rg")) {
                    // Operands come off a stack, so the last one (blue) is popped first. Each must
                    // be an Integer or a Float; any other type throws a ClassCastException and
                    // ends in applyDefaults.
                    Object      b = op.pop (),
                        g = op.pop (), r = op.pop ();
                    double      redLight = (r instanceof Integer) ? ((Integer) r).intValue () :
                                    ((Float) r).floatValue (),
                        greenLight = (double) ( (g instanceof Integer) ? ((Integer) g).intValue () :
                                    ((Float) g).floatValue ());
                    float       blueLight = ( (b instanceof Integer) ? ((Integer) b).intValue () :
                                    ((Float) b).floatValue ());
                    color = new PdfColor ( redLight, greenLight, blueLight);
                }

                else if (operation.equals ( "g")) {
                    Object      g = op.pop ();
                    // Gray in 0..1 is scaled to 0..255 and copied into all three channels: 0.5
                    // gives 127, that is 0xFF7F7F7F.
                    gray = (int) (255.0f * ((g instanceof Integer) ? ((Integer) g).intValue () :
                        ((Float) g).floatValue ()));
                    color = new PdfColor ( 0xFF000000 | (gray << 16) | (gray << 8) | gray);
                }

                else if (operation.equals ( "Tf")) {
                    Object      f = op.pop ();
                    fontSize = (f instanceof Integer) ? ((Integer) f).intValue () :
                        ((Float) f).floatValue ();
                    // The font name precedes the size, so it is popped second; a name without a
                    // leading slash leaves fontName unchanged.
                    String      fontDictionaryName = (String) op.pop ();
                    if (fontDictionaryName.startsWith ("/"))
                        fontName = fontDictionaryName.substring ( 1);
                }

                else if (operation.equals ( "TL")) {
                    Object      l = op.pop ();
                    // Leading is stored ×100 and truncated: 14.5 becomes 1450.
                    lineLeading = (int) (100.0f * ((l instanceof Integer) ?
                        ((Integer) l).intValue () : ((Float) l).floatValue ()));
                }

                op = tokenizer.parse ();
            }

            if (color == null)
                color = new PdfColor ( 0xFF000000);
        }

        catch (Exception e) {
            applyDefaults ();
        }

    }

}
