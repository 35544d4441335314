package app.text;

/**
 * A PDF string literal; each char holds one byte of the string.
 */
public class PdfString {

    private final String value;

    public PdfString(char[] buf, int count) {
        value = new String(buf, 0, count);
    }

    public PdfString(CharSequence s) {
        value = s.toString();
    }

    public String getString() { return value; }

    @Override
    public String toString() { return value; }
}
