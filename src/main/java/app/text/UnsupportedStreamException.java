package app.text;

/**
 * Unchecked error of a stream operation.
 */
public class UnsupportedStreamException extends RuntimeException {

    public UnsupportedStreamException(String msg) {
        super(msg);
    }
}
