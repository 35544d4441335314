package app.text;

/**
 * Indexed: a colour table over a base space.
 */
class IndexedColorModel extends ColorSpace {

    final ColorSpace base;
    final int hival;
    final byte[] lookup;

    private IndexedColorModel(ColorSpace base, int hival, byte[] lookup) {
        this.base = base;
        this.hival = hival;
        this.lookup = lookup;
    }

    static IndexedColorModel parse(PdfArray a, PdfDictionary colorSpaces) {
        if (a.getLength() < 4) return null;
        ColorSpace base = ColorSpace.parse(a.get(1), colorSpaces);
        int hival = PdfObjectParser.intValue(a.get(2), -1);
        if (base == null || hival < 0) return null;
        Object t = a.get(3);
        byte[] lookup;
        if (t instanceof PdfStreamObject) {
            ((PdfStreamObject) t).reset();
            lookup = PdfAction.readAll((PdfStreamObject) t);
        } else if (t instanceof PdfString) {
            lookup = ((PdfString) t).getString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        } else {
            return null;
        }
        return new IndexedColorModel(base, Math.min(hival, 255), lookup);
    }

    @Override
    int getMode() { return 7; }

    @Override
    int getNComps() { return 1; }

    /** Base space colour of table entry index. */
    ColorUtil baseColor(int index) {
        ColorUtil c = new ColorUtil();
        int n = base.getNComps();
        index = Math.max(0, Math.min(hival, index));
        for (int i = 0; i < n; i++) {
            int k = index * n + i;
            c.components[i] = k < lookup.length ? ((lookup[k] & 0xff) * ColorUtil.ONE + 127) / 255 : 0;
        }
        return c;
    }

    @Override
    ColorInfo getColor(ColorUtil color) {
        return base.getColor(baseColor(color.components[0] >> 16));
    }

    @Override
    void getDefaultRange(int i, double[] lowRange, int maxPixel) {
        lowRange[0] = 0;
        lowRange[1] = maxPixel;
    }
}
