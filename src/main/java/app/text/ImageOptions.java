package app.text;

/**
 * DeviceRGB (also used for CalRGB).
 */
public class ImageOptions extends ColorSpace {

    @Override
    int getMode() { return 2; }

    @Override
    int getNComps() { return 3; }

    @Override
    ColorInfo getColor(ColorUtil color) {
        int[] c = color.components;
        return new ColorInfo(clip(c[0]), clip(c[1]), clip(c[2]));
    }

    static int clip(int x) {
        return Math.max(0, Math.min(ColorUtil.ONE, x));
    }
}
