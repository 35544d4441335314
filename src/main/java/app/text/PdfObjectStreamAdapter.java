package app.text;

/**
 * Reads an in-memory stream from its first byte, so it can be copied as it is.
 */
public class PdfObjectStreamAdapter extends FilterStream {

    public PdfObjectStreamAdapter(PdfStream stream) {
        super(stream);
        stream.reset();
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
