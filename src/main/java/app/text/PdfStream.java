package app.text;

/**
 * A stream over a byte array: data[start, start + length).
 */
public class PdfStream extends LimitedByteStream {

    private final byte[] data;
    private int start, length, pos;

    public PdfStream(byte[] data, int start, int length, PdfDictionary dict) {
        super(dict);
        this.data = data;
        this.start = start;
        this.length = length;
        this.pos = start;
    }

    @Override
    PdfStreamObject slice(int offset, boolean bounded, int len, PdfDictionary dict) {
        return new PdfStream(data, offset, bounded ? len : start + length - offset, dict);
    }

    @Override
    int getStart() { return start; }

    @Override
    void advance(int count) {
        start += count;
        length -= count;
        pos = start;
    }

    @Override
    int getLength() { return length; }

    @Override
    int readByte() { return pos < start + length ? data[pos++] & 0xff : -1; }

    @Override
    int peekByte() { return pos < start + length ? data[pos] & 0xff : -1; }

    @Override
    void setPos(int p, int dir) {
        pos = dir < 0 ? Math.max(start, start + length - p) : Math.max(start, Math.min(p, start + length));
    }

    @Override
    int getPos() { return pos; }

    @Override
    public void reset() { pos = start; }

    @Override
    public int read(byte[] buffer, int offset, int len) {
        int n = Math.min(len, start + length - pos);
        if (n <= 0)
            return len == 0 ? 0 : -1;
        System.arraycopy(data, pos, buffer, offset, n);
        pos += n;
        return n;
    }

    /** The bytes from the current position to the end. */
    public byte[] readFully() {
        byte[] out = new byte[Math.max(0, start + length - pos)];
        System.arraycopy(data, pos, out, 0, out.length);
        pos += out.length;
        return out;
    }
}
