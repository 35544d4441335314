package app.text;

/**
 * Raised while opening a document.
 */
public class PdfPasswordException extends PdfException {

    public PdfPasswordException() {
        super("Incorrect password");
    }

    public PdfPasswordException(String msg) {
        super(msg);
    }
}
