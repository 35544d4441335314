/*
 * Public PdfException subtype whose message is always the same fixed text.
 */
package app.text;

public class InvalidPageNumberException extends PdfException {
    private static final long serialVersionUID = 1L;

    public InvalidPageNumberException() {
        super("Invalid page number");
    }
}
