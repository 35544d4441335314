package app.text;

/**
 * DCTDecode (JPEG) data. The compressed bytes are passed on as they are; the image code decodes
 * them as a whole.
 */
class StreamSource extends FilterStream {

    StreamSource(PdfStreamObject source) {
        super(source);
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
    public void reset() {
        source.reset();
    }
}
