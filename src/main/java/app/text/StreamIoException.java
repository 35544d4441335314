package app.text;

/**
 * Unchecked error of a stream operation.
 */
public class StreamIoException extends RuntimeException {

    public StreamIoException(String msg) {
        super(msg);
    }
}
