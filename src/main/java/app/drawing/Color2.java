/*
 * An RGBA color packed into one int with alpha in the top byte; CanvasGraphics passes that int
 * straight to the Paint. The int constructors accept components in 0..255 and the float
 * constructor accepts 0..1, rounding to the nearest byte. Any component out of range throws
 * IllegalArgumentException, and the message names every offending component. equals and hashCode
 * both use the packed value, so two colors with identical ARGB bytes are equal.
 */
package app.drawing;

/**
 * A simple color class that can be used with canvas.
 */
public final class Color2 {

    public static final Color2 TRANSPARENT = new Color2(0, 0, 0, 0);
    public static final Color2 WHITE = new Color2(255, 255, 255);
    private static Color2 LIGHT_GRAY = new Color2(192, 192, 192);
    private static Color2 GRAY = new Color2(128, 128, 128);
    private static Color2 DARK_GRAY = new Color2(64, 64, 64);
    public static final Color2 BLACK = new Color2(0, 0, 0);

    public static final Color2 FOREGROUND = BLACK;

    public static final Color2 RED = new Color2(255, 0, 0);

    public static final Color2 HIGHLIGHT = RED;
    private static Color2 PINK = new Color2(255, 175, 175);
    private static Color2 ORANGE = new Color2(255, 200, 0);
    public static final Color2 YELLOW = new Color2(255, 255, 0);
    public static final Color2 GREEN = new Color2(0, 255, 0);
    public static final Color2 MAGENTA = new Color2(255, 0, 255);
    public static final Color2 CYAN = new Color2(0, 255, 255);
    public static final Color2 BLUE = new Color2(0, 0, 255);

    /**
     * The components of this color stored as float values.
     */
    private float[] components = null;

    /**
     * All colors are stored internally using an integer with one byte per component:
     * value = (alpha << 24) | (red << 16) | (green << 8) | blue
     */
    int value;

    public Color2(float red, float green, float blue) {
        // Rounds to the nearest byte, so 0.5 gives 127.5 + 0.5, which truncates to 128. Values
        // well beyond 0..1 already fail the integer range check in the delegated constructor.
        this((int) (red * 255 + .5), (int) (green * 255 + .5),
                (int) (blue * 255 + .5));

        String expected = "";
        boolean invalid = false;
        // Catches slight overshoots that round back into range: -0.001 gives 0 and passes the
        // integer check, but it throws here.
        if(red < 0.0f || red > 1.0f) {
            expected += " Red";
            invalid = true;
        }
        if(green < 0.0f || green > 1.0f) {
            expected += " Green";
            invalid = true;
        }
        if(blue < 0.0f || blue > 1.0f) {
            expected += " Blue";
            invalid = true;
        }
        if (invalid) {
            throw new IllegalArgumentException("Color parameter outside of expected range:" +
                    expected);
        }
        this.components = new float[3];
        components[0] = red;
        components[1] = green;
        components[2] = blue;
        float [] af = components;
    }

    public Color2(int red, int green, int blue) {
        this(red, green, blue, 255);
    }

    private Color2(int red, int green, int blue, int alpha) {
        // Initialize the internal representation of this color.
        value = ((alpha & 0xff) << 24) | ((red & 0xff) << 16) |
                    ((green & 0xff) << 8)  | (blue & 0xff);
        String expected = "";
        boolean invalid = false;
        if(alpha < 0 || alpha > 255) {
            expected += " Alpha";
            invalid = true;
        }

        if(red < 0 || red > 255) {
            expected += " Red";
            invalid = true;
        }
        if(green < 0 || green > 255) {
            expected += " Green";
            invalid = true;
        }
        if(blue < 0 || blue > 255) {
            expected += " Blue";
            invalid = true;
        }
        if (invalid) {
            throw new IllegalArgumentException("Color parameter outside of expected range:" +
                    expected);
        }
    }

    public static Color2 fromString(String nm) {
        // Integer.decode accepts decimal, 0x, # and leading-zero octal forms and throws
        // NumberFormatException otherwise. For example, "#FF8000" yields red 255, green 128, blue
        // 0.
        Integer intval = Integer.decode(nm);
        int i = intval;
        // Only the low 24 bits are used, and the three-argument constructor makes the result fully
        // opaque.
        return new Color2((i >> 16) & 0xFF, (i >> 8) & 0xFF, i & 0xFF);
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj instanceof Color2) {
            Color2 other = (Color2) obj;
            return other.value == this.value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value;
    }

    @Override
    public final String toString() {
        // Alpha is not included in the text.
        return getClass().getName() + "[r=" + ((value >> 16) & 0xff) + ",g=" + ((value >> 8) & 0xff) + ",b=" + (value & 0xff) + "]";
    }
}
