/*
 * Serves big-endian reads of font data by absolute offset from a byte window, buffer, which covers
 * offsets bufferStart up to bufferEnd. loadFromStream fills it, keeping only a window for some
 * FontMetrics streams and otherwise loading the whole stream. Each read helper checks that its
 * bytes lie in the window and otherwise calls fillBuffer, which refills the window from the stream
 * field or throws FontFormatException. The static readStream and readFile return whole byte arrays
 * instead.
 */
package com.nordabex.android.reader.config;

import android.graphics.Path;

import com.nordabex.android.reader.pdf.ArrayBackedSource;
import com.nordabex.android.reader.pdf.ImageStreamReader;
import com.nordabex.android.reader.pdf.Logger;
import com.nordabex.android.reader.pdf.PdfStream;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class FontBuffer {
    /**
     * Size of the whole font data; fillBuffer rejects any range ending past it.
     */
    protected int totalLength;
    public byte[] buffer;
    public boolean glyphDefined[];
    public int widths[];
    public int firstChar, lastChar;
    /**
     * The byte at offset o sits at buffer[o - bufferStart]; bufferEnd is exclusive.
     */
    int bufferStart;
    protected int bufferEnd;
    protected PdfStream stream;
    public Path glyphPaths[];
    private int windowSize;
    public String glyphNames[];
    public float scale;

    /**
     * The window starts empty with totalLength zero, so every read throws until loadFromStream
     * sets the buffer and bounds.
     */
    public FontBuffer(PdfStream stream) {

        this.stream = stream;
    }

    /**
     * Wraps an existing array as a window at offset 0; totalLength is not set here, so unless it
     * is set elsewhere, reads outside this window throw.
     */
    FontBuffer(byte[] buffer, int windowSize) {
        this.buffer = buffer;
        bufferStart = 0;
        bufferEnd = bufferStart + windowSize;
        this.windowSize = windowSize;
    }

    /**
     * Returns null for a null stream or an IOException.
     */
    public static byte[] readStream(PdfStream stream) {
        byte ret[] = null;

        if (stream == null) {
            Logger.log(-1, "Embedded font file is not a stream");
            return null;
        } else {
            try {
                byte buf[] = new byte[30000];
                int bytesRead = 0;
                int totalBytesRead = 0;
                int readLength = 30000;
                int bufLength = 30000;

                stream.reset();
                while (true) {
                    // Fill the free part of the buffer; a short read means the end of the stream
                    bytesRead = stream.read(buf, totalBytesRead, readLength);
                    if (bytesRead > 0)
                        totalBytesRead += bytesRead;

                    // A read returning -1 at end of stream also counts as short, so the bytes
                    // gathered so far are returned, trimmed to size.
                    if (bytesRead < readLength) {
                        ret = new byte[totalBytesRead];
                        System.arraycopy(buf, 0, ret, 0, totalBytesRead);
                        break;
                    }

                    // Doubling keeps readLength equal to the free space: once 30000 bytes fill the
                    // first buffer, it grows to 60000 with 30000 free, then to 120000 with 60000
                    // free.
                    int newLength = bufLength + bufLength;
                    byte newBuf[] = new byte[newLength];
                    System.arraycopy(buf, 0, newBuf, 0, totalBytesRead);
                    buf = newBuf;
                    readLength = bufLength;
                    bufLength = newLength;
                }
                stream.close();
            } catch (IOException e) {
                ret = null;
            }
        }
        return ret;
    }

    static byte[] readFile(String path) {
        byte ret[];


        RandomAccessFile raf;
        try {
            raf = new RandomAccessFile(path, "r");
        } catch (FileNotFoundException e) {
            return null;
        }

        try {
            // Read the whole file
            ret = new byte[(int) raf.length()];
            raf.readFully(ret);

            raf.close();

        } catch (IOException e) {
            ret = null;
        }

        return ret;
    }

    // Moves the buffered window of the stream so that it covers the given range
    private void fillBuffer(int offset, int count) throws FontFormatException {
        // count is only used for this check; the new window covers offset + count as long as count
        // is at most windowSize.
        if (offset < 0 || offset + count > totalLength)
            throw new FontFormatException();

        if (stream instanceof ArrayBackedSource) {
            ArrayBackedSource source = (ArrayBackedSource) stream;

            // The window starts at offset unless it would run past the end, in which case it is
            // pulled back to end at totalLength; totalLength 50000, windowSize 10000 and offset
            // 45000 give 40000 to 50000.
            int newBufferEnd = Math.min(totalLength, offset + windowSize);
            int newBufferStart = Math.max(0, newBufferEnd - windowSize);

            int leaveAtStart = 0;
            // Moving forward into the old window keeps the overlap: old 0 to 10000 and offset 6000
            // move 4000 bytes to the front and read 6000 from offset 10000. Moving back rereads
            // the whole window.
            if (newBufferStart > bufferStart && newBufferStart < bufferEnd) {
                leaveAtStart = bufferEnd - newBufferStart;
                System.arraycopy(buffer, newBufferStart - bufferStart, buffer, 0, leaveAtStart);
            }

            source.seekTo(newBufferStart + leaveAtStart);
            source.read(buffer, leaveAtStart, newBufferEnd - newBufferStart - leaveAtStart);

            bufferStart = newBufferStart;
            bufferEnd = newBufferEnd;

        } else if (stream instanceof ImageStreamReader &&
                stream.getSource() instanceof ArrayBackedSource) {

            ImageStreamReader reader = (ImageStreamReader) stream;

            int newBufferEnd = Math.min(totalLength, offset + windowSize);
            int newBufferStart = Math.max(0, newBufferEnd - windowSize);

            int leaveAtStart = 0;
            if (newBufferStart > bufferStart && newBufferStart < bufferEnd) {
                leaveAtStart = bufferEnd - newBufferStart;
                System.arraycopy(buffer, newBufferStart - bufferStart, buffer, 0, leaveAtStart);
            }

            reader.setPosition(newBufferStart + leaveAtStart);
            reader.readBytes(buffer, leaveAtStart, newBufferEnd - newBufferStart - leaveAtStart);

            bufferStart = newBufferStart;
            bufferEnd = newBufferEnd;

        } else {
            // Streams of other kinds are not repositioned, so any offset outside the window fails.
            throw new FontFormatException();
        }
    }

    final char readChar(int offset) throws FontFormatException {
        if (offset < bufferStart || offset >= bufferEnd)
            fillBuffer(offset, 1);

        return (char) (buffer[offset - bufferStart] & 0xFF);
    }

    public final int size() {
        // Length of the current window, not of the whole font data.
        return bufferEnd - bufferStart;
    }

    final int readSignedShort(int offset) throws FontFormatException {
        if (offset < bufferStart || offset + 1 >= bufferEnd)
            fillBuffer(offset, 2);

        int ret = ((buffer[offset - bufferStart] & 0xff) << 8) +
                (buffer[offset - bufferStart + 1] & 0xff);

        // Sign-extends bit 15: bytes 0xFF 0xFE give 0xFFFE, returned as -2.
        if ((ret & 0x8000) != 0)
            ret |= 0xFFFF0000;

        return ret;
    }

    /**
     * Unsigned, count bytes: 0x01 0x02 0x03 give 66051; with count above four, the earlier bytes
     * are shifted out of the int.
     */
    final int readNumber(int offset, int count) throws FontFormatException {
        if (offset < bufferStart || offset + count > bufferEnd)
            fillBuffer(offset, count);

        int ret = 0;
        offset -= bufferStart;

        for (int i = 0; i < count; ++i) {
            ret <<= 8;
            ret += buffer[offset + i] & 0xFF;
        }

        return ret;
    }

    /**
     * Each byte becomes the char of the same value, 0 to 255, with no charset decoding.
     */
    final String readString(int offset, int count) throws FontFormatException {
        if (offset < bufferStart || offset + count > bufferEnd)
            fillBuffer(offset, count);

        StringBuffer result = new StringBuffer();
        offset -= bufferStart;

        for (int i = 0; i < count; ++i)
            result.append((char) (buffer[offset + i] & 0xFF));

        return result.toString();
    }

    public void seek(int offset) {
    }

    final void checkRange(int from, int length) throws FontFormatException {
        // The middle test fails when from + length overflows, so such a range is never taken as
        // already buffered.
        if (bufferStart <= from && from + length >= from && from + length <= bufferEnd)
            return;

        fillBuffer(from, length);
    }

    public boolean isCompact() {
        return false;
    }

    /**
     * Returns false only if the full read at the end fails with an IOException.
     */
    final boolean loadFromStream(PdfStream stream) {
        boolean ret = true;

        if (stream == null) {
            Logger.log(-1, "Embedded font file is not a stream");
            return false;
        }

        // Only FontMetrics objects with a positive /Length1 try the windowed path; all other cases
        // go straight to the full read.
        if (this instanceof FontMetrics) {
            Object obj = stream.getDictionary().get("/Length1");
            if (obj instanceof Integer && (Integer) obj > 0) {
                int length = (Integer) obj;

                try {
                    if (stream instanceof ArrayBackedSource) {
                        // A Length1 below the limit is buffered whole, and a larger one gets a
                        // 10000-byte window: 120000 gives a 120000-byte buffer, 200000 gives
                        // 10000.
                        windowSize = 10000;
                        if (length < 150000)
                            windowSize = length;

                        buffer = new byte[windowSize];

                        stream.reset();
                        if (stream.read(buffer, 0, windowSize) == windowSize) {
                            bufferStart = 0;
                            bufferEnd = windowSize;
                            totalLength = length;

                            // Only a part is buffered; the rest is read on demand
                            if (windowSize != length)
                                return true;
                            // With everything buffered, one extra read confirms the stream holds
                            // nothing past Length1; if it does, the buffer is dropped and the
                            // whole stream is loaded instead.
                            if (stream.read(new byte[1], 0, 1) <= 0)
                                return true;
                        }

                        // Reached after a short first read or extra data.
                        buffer = null;
                        stream.close();

                    } else if (stream instanceof ImageStreamReader &&
                            stream.getSource() instanceof ArrayBackedSource) {

                        // This path buffers up to 500000 bytes whole before falling back to a
                        // 10000-byte window.
                        windowSize = 10000;
                        if (length < 500000)
                            windowSize = length;

                        buffer = new byte[windowSize];

                        ImageStreamReader reader = (ImageStreamReader) stream;
                        if (reader.prepare(length) &&
                                reader.readBytes(buffer, 0, windowSize) == windowSize) {

                            bufferStart = 0;
                            bufferEnd = buffer.length;
                            totalLength = length;

                            // Only a part is buffered; the rest is read on demand
                            if (windowSize != length)
                                return true;
                            if (stream.read(new byte[1], 0, 1) <= 0)
                                return true;
                        }

                        buffer = null;
                        stream.close();

                    }

                } catch (IOException e) {
                    // Never mind, the whole stream is read below
                }
            }
        }

        // Could not buffer the stream as is; load all of its data into memory
        try {
            byte buf[] = new byte[30000];
            byte data[];
            int bytesRead = 0;
            int totalBytesRead = 0;
            int readLength = 30000;
            int bufLength = 30000;

            stream.reset();
            while (true) {
                bytesRead = stream.read(buf, totalBytesRead, readLength);
                if (bytesRead > 0)
                    totalBytesRead += bytesRead;
                if (bytesRead < readLength) {
                    data = new byte[totalBytesRead];
                    System.arraycopy(buf, 0, data, 0, totalBytesRead);
                    break;
                }

                int newLength = bufLength + bufLength;
                byte newBuf[] = new byte[newLength];
                System.arraycopy(buf, 0, newBuf, 0, totalBytesRead);
                buf = newBuf;
                readLength = bufLength;
                bufLength = newLength;
            }
            stream.close();

            // The window now spans all the data, so no in-range offset needs fillBuffer.
            buffer = data;
            bufferStart = 0;
            bufferEnd = buffer.length;
            windowSize = buffer.length;
            totalLength = buffer.length;

        } catch (IOException e) {
            ret = false;
        }

        return ret;
    }

    final int readSignedByte(int offset) throws FontFormatException {
        if (offset < bufferStart || offset >= bufferEnd)
            fillBuffer(offset, 1);

        int ret = buffer[offset - bufferStart] & 0xff;

        // Sign-extends bit 7: 0xFF returns -1, 0x7F returns 127.
        if ((ret & 0x80) != 0)
            ret |= 0xFFFFFF00;

        return ret;
    }

    final int readUnsignedShort(int offset) throws FontFormatException {
        if (offset < bufferStart || offset + 1 >= bufferEnd)
            fillBuffer(offset, 2);

        return ((buffer[offset - bufferStart] & 0xff) << 8) +
                (buffer[offset - bufferStart + 1] & 0xff);
    }

    final int readInt(int offset) throws FontFormatException {
        if (offset < bufferStart || offset + 3 >= bufferEnd)
            fillBuffer(offset, 4);

        offset -= bufferStart;

        // Bytes 0x80 0x00 0x00 0x00 give Integer.MIN_VALUE, because the top byte lands in the sign
        // bit.
        return ((((((buffer[offset] & 0xff) << 8) + (buffer[offset + 1] & 0xff)) << 8) +
                (buffer[offset + 2] & 0xff)) << 8) + (buffer[offset + 3] & 0xff);
    }

    final int readUnsignedByte(int offset) throws FontFormatException {
        if (offset < bufferStart || offset >= bufferEnd)
            fillBuffer(offset, 1);

        return buffer[offset - bufferStart] & 0xff;
    }
}
