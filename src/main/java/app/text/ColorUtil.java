package app.text;

/**
 * Colour components of the current colour space, as fixed point numbers where 0x10000 is 1.0.
 */
class ColorUtil implements Cloneable {
    static final int ONE = 0x10000;

    int[] components = new int[32];

    static int toComponent(double x) {
        return (int) (x * ONE);
    }

    static double toDouble(int x) {
        return x / (double) ONE;
    }

    /** Component to 0..255. */
    static int toByte(int x) {
        return Math.max(0, Math.min(255, (x * 255 + 0x8000) >> 16));
    }

    static int toInt(int x) {
        return toByte(x);
    }

    void set(ColorUtil other) {
        System.arraycopy(other.components, 0, components, 0, components.length);
    }

    @Override
    public Object clone() {
        ColorUtil c = new ColorUtil();
        c.set(this);
        return c;
    }
}
