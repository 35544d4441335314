package app.text;

/**
 * CIE L*a*b*, converted to sRGB with the D65 white point.
 */
class TableColorSpace extends ColorSpace {

    private double aMin = -100, aMax = 100, bMin = -100, bMax = 100;

    TableColorSpace(PdfDictionary dict) {
        double[] r = ExponentialFunction.numbers(dict != null ? dict.lookup("/Range") : null, null);
        if (r != null && r.length >= 4) {
            aMin = r[0];
            aMax = r[1];
            bMin = r[2];
            bMax = r[3];
        }
    }

    @Override
    int getMode() { return 5; }

    @Override
    int getNComps() { return 3; }

    @Override
    ColorInfo getColor(ColorUtil color) {
        double l = ColorUtil.toDouble(color.components[0]), a = ColorUtil.toDouble(color.components[1]),
                b = ColorUtil.toDouble(color.components[2]);
        double fy = (l + 16) / 116, fx = fy + a / 500, fz = fy - b / 200;
        double x = 0.9505 * f(fx), y = f(fy), z = 1.089 * f(fz);
        double r = 3.2406 * x - 1.5372 * y - 0.4986 * z, g = -0.9689 * x + 1.8758 * y + 0.0415 * z,
                bl = 0.0557 * x - 0.204 * y + 1.057 * z;
        return new ColorInfo(ImageOptions.clip(ColorUtil.toComponent(gamma(r))), ImageOptions.clip(ColorUtil.toComponent(gamma(g))),
                ImageOptions.clip(ColorUtil.toComponent(gamma(bl))));
    }

    private static double f(double t) {
        return t > 6.0 / 29 ? t * t * t : 108.0 / 841 * (t - 4.0 / 29);
    }

    private static double gamma(double c) {
        return c <= 0.0031308 ? 12.92 * c : 1.055 * Math.pow(c, 1 / 2.4) - 0.055;
    }

    @Override
    void getDefaultRange(int i, double[] lowRange, int maxPixel) {
        lowRange[0] = i == 0 ? 0 : i == 1 ? aMin : bMin;
        lowRange[1] = i == 0 ? 100 : i == 1 ? aMax - aMin : bMax - bMin;
    }
}
