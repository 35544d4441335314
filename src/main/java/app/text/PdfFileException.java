package app.text;

/**
 * Raised while opening a document.
 */
public class PdfFileException extends PdfException {

    public PdfFileException() {
        super("Cannot open file");
    }

    public PdfFileException(String msg) {
        super(msg);
    }
}
