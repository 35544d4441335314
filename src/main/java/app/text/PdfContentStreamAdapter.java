package app.text;

/**
 * Gives the still encoded bytes of a Flate stream, so the stream can be copied as it is.
 */
public class PdfContentStreamAdapter extends FilterStream {

    public PdfContentStreamAdapter(FlateStream stream) {
        super(stream.getSource());
    }

    @Override
    int readByte() {
        return source.readByte();
    }

    @Override
    int peekByte() {
        return source.peekByte();
    }

    @Override
    public int read(byte[] buffer, int offset, int len) throws java.io.IOException {
        return source.read(buffer, offset, len);
    }

    @Override
    public void reset() {
        source.reset();
    }
}
