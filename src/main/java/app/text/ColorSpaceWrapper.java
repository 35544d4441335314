package app.text;

/**
 * DeviceN: several named colorants shown through the alternate space and tint transform.
 */
class ColorSpaceWrapper extends ColorSpace {

    private final String[] names;
    private final ColorSpace alt;
    private final PdfFunction func;

    ColorSpaceWrapper(PdfArray names, ColorSpace alt, PdfFunction func) {
        this.names = new String[names.getLength()];
        for (int i = 0; i < this.names.length; i++) {
            Object o = names.get(i);
            this.names[i] = o instanceof String ? ((String) o).substring(1) : "";
        }
        this.alt = alt != null ? alt : new GraySpace();
        this.func = func;
    }

    String getComponentName(int i) { return names[i]; }

    ColorSpace getBaseSpace() { return alt; }

    ColorSpace getSpace() { return alt; }

    @Override
    int getMode() { return 9; }

    @Override
    int getNComps() { return names.length; }

    @Override
    ColorInfo getColor(ColorUtil color) {
        return alt.getColor(transform(func, alt, color, names.length));
    }

    @Override
    void getDefaultColor(ColorUtil color) {
        for (int i = 0; i < names.length; i++) color.components[i] = ColorUtil.ONE;
    }

    /** Runs the tint transform on n components; without one the tint is shown as gray. */
    static ColorUtil transform(PdfFunction func, ColorSpace alt, ColorUtil color, int n) {
        ColorUtil out = new ColorUtil();
        double[] in = new double[PdfFunction.MAX_INPUTS], res = new double[PdfFunction.MAX_OUTPUTS];
        for (int i = 0; i < n; i++) in[i] = ColorUtil.toDouble(color.components[i]);
        if (func != null) {
            func.evaluate(in, res);
            for (int i = 0; i < alt.getNComps(); i++) out.components[i] = ColorUtil.toComponent(res[i]);
        } else {
            for (int i = 0; i < alt.getNComps(); i++) out.components[i] = ColorUtil.ONE - color.components[0];
        }
        return out;
    }
}
