package app.text;

/**
 * Pattern colour space; an uncoloured pattern takes its colour in the under space.
 */
class PatternSpace extends ColorSpace {

    final ColorSpace under;

    PatternSpace(ColorSpace under) {
        this.under = under;
    }

    @Override
    int getMode() { return 10; }

    @Override
    int getNComps() { return under != null ? under.getNComps() : 0; }

    @Override
    ColorInfo getColor(ColorUtil color) {
        return under != null ? under.getColor(color) : new ColorInfo(0, 0, 0);
    }
}
