package app.text;

/**
 * Raised while opening a document.
 */
public class PdfSecurityException extends PdfException {

    public PdfSecurityException() {
        super("Security handler not supported or password incorrect");
    }

    public PdfSecurityException(String msg) {
        super(msg);
    }
}
