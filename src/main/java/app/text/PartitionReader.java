package app.text;

/**
 * The MQ arithmetic decoder of JPEG 2000 code blocks, reading at most a given number of bytes of
 * a stream.
 */
class PartitionReader {

    private static final int[][] QE = {
        {0x5601, 1, 1, 1}, {0x3401, 2, 6, 0}, {0x1801, 3, 9, 0}, {0x0AC1, 4, 12, 0}, {0x0521, 5, 29, 0}, {0x0221, 38, 33, 0},
        {0x5601, 7, 6, 1}, {0x5401, 8, 14, 0}, {0x4801, 9, 14, 0}, {0x3801, 10, 14, 0}, {0x3001, 11, 17, 0}, {0x2401, 12, 18, 0},
        {0x1C01, 13, 20, 0}, {0x1601, 29, 21, 0}, {0x5601, 15, 14, 1}, {0x5401, 16, 14, 0}, {0x5101, 17, 15, 0}, {0x4801, 18, 16, 0},
        {0x3801, 19, 17, 0}, {0x3401, 20, 18, 0}, {0x3001, 21, 19, 0}, {0x2801, 22, 19, 0}, {0x2401, 23, 20, 0}, {0x2201, 24, 21, 0},
        {0x1C01, 25, 22, 0}, {0x1801, 26, 23, 0}, {0x1601, 27, 24, 0}, {0x1401, 28, 25, 0}, {0x1201, 29, 26, 0}, {0x1101, 30, 27, 0},
        {0x0AC1, 31, 28, 0}, {0x09C1, 32, 29, 0}, {0x08A1, 33, 30, 0}, {0x0521, 34, 31, 0}, {0x0441, 35, 32, 0}, {0x02A1, 36, 33, 0},
        {0x0221, 37, 34, 0}, {0x0141, 38, 35, 0}, {0x0111, 39, 36, 0}, {0x0085, 40, 37, 0}, {0x0049, 41, 38, 0}, {0x0025, 42, 39, 0},
        {0x0015, 43, 40, 0}, {0x0009, 44, 41, 0}, {0x0005, 45, 42, 0}, {0x0001, 45, 43, 0}, {0x5601, 46, 46, 0}};

    private PdfStreamObject stream;
    private int dataLen;
    private long a, c;
    private int ct, buf0, buf1;

    void attach(PdfStreamObject stream, int dataLen) {
        this.stream = stream;
        this.dataLen = dataLen;
    }

    /** Continues with dataLen more bytes of the same stream. */
    void seekTo(int dataLen) {
        this.dataLen = dataLen;
        start();
    }

    private int readByte() {
        if (dataLen <= 0) return 0xff;
        dataLen--;
        int b = stream.readByte();
        return b < 0 ? 0xff : b;
    }

    void start() {
        buf0 = readByte();
        buf1 = readByte();
        c = ((buf0 ^ 0xff) << 16) & 0xffffffffL;
        byteIn();
        c = (c << 7) & 0xffffffffL;
        ct -= 7;
        a = 0x80000000L;
    }

    private void byteIn() {
        if (buf0 == 0xff) {
            if (buf1 > 0x8f) {
                ct = 8;
            } else {
                buf0 = buf1;
                buf1 = readByte();
                c = (c + 0xfe00 - (buf0 << 9)) & 0xffffffffL;
                ct = 7;
            }
        } else {
            buf0 = buf1;
            buf1 = readByte();
            c = (c + 0xff00 - (buf0 << 8)) & 0xffffffffL;
            ct = 8;
        }
    }

    int decodeBit(int context, BoolDecoder stats) {
        int i = stats.cx[context] >> 1, mps = stats.cx[context] & 1, bit;
        long qe = (long) QE[i][0] << 16;
        a -= qe;
        if (c < a) {
            if ((a & 0x80000000L) != 0) return mps;
            if (a < qe) {
                bit = 1 - mps;
                stats.cx[context] = (QE[i][2] << 1) | (QE[i][3] != 0 ? 1 - mps : mps);
            } else {
                bit = mps;
                stats.cx[context] = (QE[i][1] << 1) | mps;
            }
        } else {
            c -= a;
            if (a < qe) {
                bit = mps;
                stats.cx[context] = (QE[i][1] << 1) | mps;
            } else {
                bit = 1 - mps;
                stats.cx[context] = (QE[i][2] << 1) | (QE[i][3] != 0 ? 1 - mps : mps);
            }
            a = qe;
        }
        do {
            if (ct == 0) byteIn();
            a = (a << 1) & 0xffffffffL;
            c = (c << 1) & 0xffffffffL;
            ct--;
        } while ((a & 0x80000000L) == 0);
        return bit;
    }

    /** Skips the unread bytes of the current segment. */
    void cleanup() {
        while (dataLen > 0) readByte();
    }
}
