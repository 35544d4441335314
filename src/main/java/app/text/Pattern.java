package app.text;

/**
 * A pattern: type 1 tiling (a content stream repeated in cells) or type 2 shading.
 */
class Pattern implements Cloneable {

    final int type;
    final Object obj;
    final float[] matrix = {1, 0, 0, 1, 0, 0};
    Shading shading;

    Pattern(Object obj, PdfDictionary colorSpaces) {
        this.obj = obj;
        PdfDictionary d = obj instanceof PdfStreamObject ? ((PdfStreamObject) obj).getDict() : (PdfDictionary) obj;
        type = PdfObjectParser.intValue(d.lookup("/PatternType"), 1);
        double[] m = ExponentialFunction.numbers(d.lookup("/Matrix"), null);
        if (m != null && m.length == 6) for (int i = 0; i < 6; i++) matrix[i] = (float) m[i];
        if (type == 2) shading = Shading.parse(d.lookup("/Shading"), colorSpaces);
    }

    @Override
    public Object clone() {
        return this;
    }
}
