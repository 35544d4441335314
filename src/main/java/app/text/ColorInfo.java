package app.text;

/**
 * An RGB colour with fixed point components (0x10000 is full intensity).
 */
class ColorInfo {
    int r, g, b;

    ColorInfo() {
    }

    ColorInfo(int r, int g, int b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }
}
