package app.text;

/**
 * DeviceGray.
 */
class GraySpace extends ColorSpace {

    @Override
    int getMode() { return 0; }

    @Override
    int getNComps() { return 1; }

    @Override
    ColorInfo getColor(ColorUtil color) {
        int g = Math.max(0, Math.min(ColorUtil.ONE, color.components[0]));
        return new ColorInfo(g, g, g);
    }
}
