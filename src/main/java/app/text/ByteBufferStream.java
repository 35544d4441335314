/*
 * Buffers a whole source stream in memory and serves it byte by byte, with positions taken
 * relative to start. reset fills the array, using readFully for FileSubStream and PdfStream
 * sources and a byte-by-byte copy for any other, then closes the source and recomputes length and
 * end from the array.
 */
package app.text;

import java.io.ByteArrayOutputStream;

class ByteBufferStream extends FilterStream {
    int position;
    byte[] buffer;
    int start = 0;
    /**
     * Field initializers run after super(source), so source is already set here; reset later
     * replaces this declared length with the buffer's real size.
     */
    int length = source.getLength();
    int end;

    ByteBufferStream(PdfStreamObject source) {
        super(source);
        this.end = this.start + this.length;
    }

    @Override
    void setPos(int offset, int unused) {
        // Offsets are relative to start; the second argument is ignored.
        this.position = this.start + offset;
    }

    int peekAt(int offset) {
        // Looks ahead by offset without moving the cursor, and returns -1 once the cursor is at or
        // past the last byte.
        return this.position >= this.end - 1 ? -1 : this.buffer[this.position + offset] & 255;
    }

    @Override
    public void close() {
        this.buffer = null;
    }

    void skip(int count) {
        this.position += count;
    }

    @Override
    int getPos() {
        return this.position - this.start;
    }

    @Override
    int readByte() {
        // The buffer stays null until reset fills it, so reset must run before any read; bytes
        // come back as 0..255, or -1 at end.
        return this.position >= this.end ? -1 : this.buffer[this.position++] & 255;
    }

    @Override
    int peekByte() {
        return this.position >= this.end ? -1 : this.buffer[this.position] & 255;
    }

    @Override
    boolean acceptFlag(boolean flag) {
        // Ignores the argument and always asks the source with true.
        return this.source.acceptFlag(true);
    }

    @Override
    public void reset() {
        this.position = 0;
        this.source.reset();
        this.buffer = null;
        if (this.source instanceof FileSubStream) {
            this.buffer = ((FileSubStream)this.source).readFully();
        } else if (this.source instanceof PdfStream) {
            this.buffer = ((PdfStream)this.source).readFully();
        } else {
            ByteArrayOutputStream stream = new ByteArrayOutputStream(1024);

            int value;
            while((value = this.source.read()) != -1) {
                stream.write((byte)value);
            }

            this.buffer = stream.toByteArray();
        }

        this.source.close();
        this.length = this.buffer.length;
        this.end = this.start + this.length;
    }
}
