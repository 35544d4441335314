package app.text;

import java.io.IOException;

/**
 * Base of every PDF stream: the file-backed ranges (LimitedByteStream) and the decoding filters
 * over them (FilterStream). readByte/peekByte give 0..255, or -1 at the end.
 */
public abstract class PdfStreamObject {

    /** Parameters an image codec reports about its data. */
    static class ImageInfo {
        int bits;
        int colorType;
    }

    abstract int readByte();

    abstract int peekByte();

    abstract void setPos(int pos, int dir);

    abstract int getPos();

    public abstract void reset();

    public void close() {
    }

    int read() { return readByte(); }

    int peek() { return peekByte(); }

    int nextByte() { return readByte(); }

    public int read(byte[] buffer, int offset, int len) throws IOException {
        int n = 0, c;
        while (n < len && (c = readByte()) != -1)
            buffer[offset + n++] = (byte) c;
        return n > 0 || len == 0 ? n : -1;
    }

    int readLine(char[] line) {
        int c = readByte(), n = 0;
        if (c == -1)
            return -1;
        while (c != -1 && c != '\n') {
            if (c == '\r') {
                if (peekByte() == '\n')
                    readByte();
                break;
            }
            if (n < line.length)
                line[n++] = (char) c;
            c = readByte();
        }
        return n;
    }

    public abstract PdfDictionary getDict();

    public PdfDictionary getDictionary() { return getDict(); }

    public PdfStreamObject getBaseStream() { return this; }

    LimitedByteStream getBaseSeekable() { return asLimitedStream(); }

    LimitedByteStream asLimitedStream() { return getBaseSeekable(); }

    LimitedByteStream getStreamData() { return asLimitedStream(); }

    PdfStreamObject asByteStream() { return this; }

    public PdfStreamObject getSource() { return null; }

    int getLength() { return asLimitedStream().getLength(); }

    /** True when the data is binary; last tells whether this is the last filter. */
    boolean acceptFlag(boolean last) { return last; }

    /** PostScript filter description, or null when there is none. */
    String describe(int level, String indent) { return null; }

    ImageInfo parseImageInfo() { return null; }
}
