package app.text;

/**
 * Separation: one named colorant shown through its alternate space and tint transform.
 */
class NamedColorSpace extends ColorSpace {

    private final String name;
    private final ColorSpace alt;
    private final PdfFunction func;

    NamedColorSpace(String name, ColorSpace alt, PdfFunction func) {
        this.name = name;
        this.alt = alt != null ? alt : new GraySpace();
        this.func = func;
    }

    String getName() { return name; }

    @Override
    int getMode() { return 8; }

    @Override
    int getNComps() { return 1; }

    @Override
    boolean isActive() {
        return name.equals("None");
    }

    @Override
    ColorInfo getColor(ColorUtil color) {
        return alt.getColor(ColorSpaceWrapper.transform(func, alt, color, 1));
    }

    @Override
    void getDefaultColor(ColorUtil color) {
        color.components[0] = ColorUtil.ONE;
    }
}
