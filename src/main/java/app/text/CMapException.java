/*
 * PdfException subtype built from a message alone, inside this package.
 */
package app.text;

public class CMapException extends PdfException {
    private static final long serialVersionUID = 1L;

    CMapException(String message) {
        super(message);
    }
}
