package app.text;

/**
 * A colour space. getMode: 0 DeviceGray, 1 CalGray, 2 DeviceRGB, 3 CalRGB, 4 DeviceCMYK, 5 Lab,
 * 6 ICCBased, 7 Indexed, 8 Separation, 9 DeviceN, 10 Pattern. Colours are ColorUtil components.
 */
abstract class ColorSpace {

    abstract int getMode();

    abstract int getNComps();

    /** The colour as RGB. */
    abstract ColorInfo getColor(ColorUtil color);

    /** Gray level 0..255 of a colour. */
    int getColorIndex(ColorUtil color) {
        ColorInfo c = getColor(color);
        return ColorUtil.toByte((int) (0.3 * c.r + 0.59 * c.g + 0.11 * c.b));
    }

    /** The colour as CMYK. */
    CmykColor getPaint(ColorUtil color) {
        ColorInfo c = getColor(color);
        CmykColor p = new CmykColor();
        p.c = ColorUtil.ONE - c.r;
        p.m = ColorUtil.ONE - c.g;
        p.y = ColorUtil.ONE - c.b;
        int k = Math.min(p.c, Math.min(p.m, p.y));
        p.c -= k;
        p.m -= k;
        p.y -= k;
        p.k = k;
        return p;
    }

    /** True for a space that paints nothing, such as the Separation colour /None. */
    boolean isActive() {
        return false;
    }

    /** Sets the initial colour of the space. */
    void getDefaultColor(ColorUtil color) {
        for (int i = 0; i < getNComps(); i++) color.components[i] = 0;
    }

    /** Decode range of component i for images: [low, low + range] with maxPixel the largest sample. */
    void getDefaultRange(int i, double[] lowRange, int maxPixel) {
        lowRange[0] = 0;
        lowRange[1] = 1;
    }

    /** Reads a colour space: a device name, a resource name or an array. Null when unknown. */
    static ColorSpace parse(Object obj, PdfDictionary colorSpaces) {
        if (obj instanceof String && colorSpaces != null && colorSpaces.lookup((String) obj) != null) {
            obj = colorSpaces.lookup((String) obj);
        }
        Object name = obj instanceof PdfArray && ((PdfArray) obj).getLength() > 0 ? ((PdfArray) obj).get(0) : obj;
        PdfArray a = obj instanceof PdfArray ? (PdfArray) obj : null;
        if (name == "/DeviceGray" || name == "/G") return new GraySpace();
        if (name == "/DeviceRGB" || name == "/RGB") return new ImageOptions();
        if (name == "/DeviceCMYK" || name == "/CMYK") return new InvertedSpace();
        if (name == "/Pattern") {
            return new PatternSpace(a != null && a.getLength() > 1 ? parse(a.get(1), colorSpaces) : null);
        }
        if (a == null || a.getLength() < 2) return null;
        Object arg = a.get(1);
        if (name == "/CalGray") return new CalibratedGraySpace();
        if (name == "/CalRGB") return new ImageOptions();
        if (name == "/Lab") return new TableColorSpace(arg instanceof PdfDictionary ? (PdfDictionary) arg : null);
        if (name == "/ICCBased") {
            PdfDictionary d = arg instanceof PdfStreamObject ? ((PdfStreamObject) arg).getDict() : null;
            Object alt = d != null ? d.lookup("/Alternate") : null;
            ColorSpace cs = alt != null ? parse(alt, colorSpaces) : null;
            if (cs != null) return cs;
            int n = d != null ? PdfObjectParser.intValue(d.lookup("/N"), 3) : 3;
            return n == 1 ? new GraySpace() : n == 4 ? new InvertedSpace() : new ImageOptions();
        }
        if (name == "/Indexed" || name == "/I") return IndexedColorModel.parse(a, colorSpaces);
        if (name == "/Separation" && a.getLength() >= 4) {
            return new NamedColorSpace(arg instanceof String ? ((String) arg).substring(1) : "",
                    parse(a.get(2), colorSpaces), PdfFunction.parse(a.get(3)));
        }
        if (name == "/DeviceN" && a.getLength() >= 4 && arg instanceof PdfArray) {
            return new ColorSpaceWrapper((PdfArray) arg, parse(a.get(2), colorSpaces), PdfFunction.parse(a.get(3)));
        }
        return null;
    }
}
