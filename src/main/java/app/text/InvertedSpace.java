package app.text;

/**
 * DeviceCMYK.
 */
class InvertedSpace extends ColorSpace {

    @Override
    int getMode() { return 4; }

    @Override
    int getNComps() { return 4; }

    @Override
    ColorInfo getColor(ColorUtil color) {
        int[] c = color.components;
        int k = c[3];
        return new ColorInfo(ImageOptions.clip(ColorUtil.ONE - c[0] - k), ImageOptions.clip(ColorUtil.ONE - c[1] - k),
                ImageOptions.clip(ColorUtil.ONE - c[2] - k));
    }

    @Override
    void getDefaultColor(ColorUtil color) {
        color.components[0] = color.components[1] = color.components[2] = 0;
        color.components[3] = ColorUtil.ONE;
    }
}
