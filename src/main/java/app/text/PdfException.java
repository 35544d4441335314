package app.text;

/**
 * Base of the checked errors raised while reading a document.
 */
public class PdfException extends Exception {

    public PdfException(String msg) {
        super(msg);
    }
}
