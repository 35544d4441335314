/*
 * Holds a colour as 8-bit alpha, red, green and blue channels, built either from three 0..1 ratios
 * with full alpha or from a packed ARGB int. A packed value of 0 is kept as an invalid colour,
 * whose intValue turns back into 0. The text forms write the channels as ratios of 255 through
 * PdfFormatter or as six uppercase hex digits.
 */
package pdf.annotation;

/**
 * colour container
 */
public class PdfColor {
    
    /**
     * Stored in alpha to mark a colour built from the int 0; isValid, isGray and intValue test for
     * it.
     */
    private static final int INVALID = 0x7fffffff;
    
    private int alpha;
    private int red;
    private int green;
    private int blue;
    
    PdfColor(double r, double g, double b) {
        alpha = 255;
        // Scaled to 0..255 with rounding: 0.5 gives 127.5 plus 0.5, so 128.
        red = (int)(r * 255.0f + 0.5f);
        green = (int)(g * 255.0f + 0.5f);
        blue = (int)(b * 255.0f + 0.5f);
    }
    
    PdfColor(int a) {
        if (a == 0) {
            alpha = INVALID;
        } else {
            // Unpacks ARGB: 0xFF102030 gives alpha 255, red 16, green 32, blue 48.
            alpha = (a >> 24) & 0xff;
            red = (a >> 16) & 0xff;
            green = (a >> 8) & 0xff;
            blue = a & 0xff;
        }
    }
    
    String formatRed() {
        return PdfFormatter.formatRatioTrimmed(red, 10, 255);
    }
    
    /**
     * Each channel is padded to two digits, so red 10 gives "0A" and the result is always six
     * characters.
     */
    String toHex() {
        final StringBuffer hex = new StringBuffer();
        if (red < 0x10)
            hex.append('0');
        hex.append(Integer.toHexString(red).toUpperCase());
        if (green < 0x10)
            hex.append('0');
        hex.append(Integer.toHexString(green).toUpperCase());
        if (blue < 0x10)
            hex.append('0');
        hex.append(Integer.toHexString(blue).toUpperCase());
        return hex.toString();
    }
    
    String toArrayString() {
        return new StringBuffer()
               .append('[')
               .append(PdfFormatter.formatRatioTrimmed(red, 10, 255))
               .append(' ')
               .append(PdfFormatter.formatRatioTrimmed(green, 10, 255))
               .append(' ')
               .append(PdfFormatter.formatRatioTrimmed(blue, 10, 255))
               .append(']')
               .toString();
    }
    
    boolean isGray() {
        return alpha != INVALID && red == green && green == blue;
    }
    
    public int intValue() {
        // Repacks ARGB; alpha 255 makes the result negative, and an invalid colour gives 0 again.
        return alpha == INVALID ? 0 : (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
    
    boolean isValid() {
        return alpha != INVALID;
    }
    
    public String toString() {
        return new StringBuffer()
               .append(PdfFormatter.formatRatioTrimmed(red, 10, 255))
               .append(' ')
               .append(PdfFormatter.formatRatioTrimmed(green, 10, 255))
               .append(' ')
               .append(PdfFormatter.formatRatioTrimmed(blue, 10, 255))
               .toString();
    }
}
