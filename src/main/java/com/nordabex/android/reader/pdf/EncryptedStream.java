/*
 * Wraps a byte source and decrypts it on the fly, either with the RC4 stream cipher or with
 * AES-128 in CBC mode. The per-object key comes from the constructor, which hashes the supplied
 * key plus bytes of indRef and gen with the built-in MD5. initStream must run before read, peek or
 * readAll: it restarts the source and builds the cipher state for the chosen mode, and for AES it
 * also consumes the first 16 source bytes as the IV. read and peek then pull source bytes through
 * the cipher: RC4 one byte at a time with a one-byte lookahead, AES one 16-byte block at a time
 * with padding stripped from the last block. With setEncrypted(true), the AES path instead serves
 * an AES/CBC encryption of the source made through javax.crypto.
 */
package com.nordabex.android.reader.pdf;

/**
 * Only modes 0 and 1 do anything; for any other mode read and peek return -1 and readAll returns
 * null.
 */
public final class EncryptedStream extends ByteSource {
    /** Read position in the encrypted data */
    private int position;

    /** Decryption mode (0==RC4, 1==AES) */
    private int mode;
    /**
     * Holds the key, then 5 bytes of indRef and gen, then for AES 4 more bytes; the constructor
     * overwrites it in place with their 16-byte MD5 digest. 25 bytes fits a key of at most 16
     * bytes (16 + 5 + 4).
     */
    private byte[] keyData = new byte[25];
    /**
     * Number of digest bytes used as the RC4 key: the supplied key length plus 5, capped at 16, so
     * a 5-byte key gives 10. The AES paths always use 16 bytes and ignore it.
     */
    private int keyLength;

    /**
     * Substitution table applied to each byte of the rotated word during key expansion in
     * initStream; it is indexed by an unsigned byte 0 to 255.
     */
    private static final int[] SBOX = {
        0x63, 0x7c, 0x77, 0x7b, 0xf2, 0x6b, 0x6f, 0xc5,
        0x30, 0x01, 0x67, 0x2b, 0xfe, 0xd7, 0xab, 0x76,
        0xca, 0x82, 0xc9, 0x7d, 0xfa, 0x59, 0x47, 0xf0,
        0xad, 0xd4, 0xa2, 0xaf, 0x9c, 0xa4, 0x72, 0xc0,
        0xb7, 0xfd, 0x93, 0x26, 0x36, 0x3f, 0xf7, 0xcc,
        0x34, 0xa5, 0xe5, 0xf1, 0x71, 0xd8, 0x31, 0x15,
        0x04, 0xc7, 0x23, 0xc3, 0x18, 0x96, 0x05, 0x9a,
        0x07, 0x12, 0x80, 0xe2, 0xeb, 0x27, 0xb2, 0x75,
        0x09, 0x83, 0x2c, 0x1a, 0x1b, 0x6e, 0x5a, 0xa0,
        0x52, 0x3b, 0xd6, 0xb3, 0x29, 0xe3, 0x2f, 0x84,
        0x53, 0xd1, 0x0, 0xed, 0x20, 0xfc, 0xb1, 0x5b,
        0x6a, 0xcb, 0xbe, 0x39, 0x4a, 0x4c, 0x58, 0xcf,
        0xd0, 0xef, 0xaa, 0xfb, 0x43, 0x4d, 0x33, 0x85,
        0x45, 0xf9, 0x02, 0x7f, 0x50, 0x3c, 0x9f, 0xa8,
        0x51, 0xa3, 0x40, 0x8f, 0x92, 0x9d, 0x38, 0xf5,
        0xbc, 0xb6, 0xda, 0x21, 0x10, 0xff, 0xf3, 0xd2,
        0xcd, 0x0c, 0x13, 0xec, 0x5f, 0x97, 0x44, 0x17,
        0xc4, 0xa7, 0x7e, 0x3d, 0x64, 0x5d, 0x19, 0x73,
        0x60, 0x81, 0x4f, 0xdc, 0x22, 0x2a, 0x90, 0x88,
        0x46, 0xee, 0xb8, 0x14, 0xde, 0x5e, 0x0b, 0xdb,
        0xe0, 0x32, 0x3a, 0x0a, 0x49, 0x06, 0x24, 0x5c,
        0xc2, 0xd3, 0xac, 0x62, 0x91, 0x95, 0xe4, 0x79,
        0xe7, 0xc8, 0x37, 0x6d, 0x8d, 0xd5, 0x4e, 0xa9,
        0x6c, 0x56, 0xf4, 0xea, 0x65, 0x7a, 0xae, 0x8,
        0xba, 0x78, 0x25, 0x2e, 0x1c, 0xa6, 0xb4, 0xc6,
        0xe8, 0xdd, 0x74, 0x1f, 0x4b, 0xbd, 0x8b, 0x8a,
        0x70, 0x3e, 0xb5, 0x66, 0x48, 0x3, 0xf6, 0x0e,
        0x61, 0x35, 0x57, 0xb9, 0x86, 0xc1, 0x1d, 0x9e,
        0xe1, 0xf8, 0x98, 0x11, 0x69, 0xd9, 0x8e, 0x94,
        0x9b, 0x1e, 0x87, 0xe9, 0xce, 0x55, 0x28, 0xdf,
        0x8c, 0xa1, 0x89, 0xd, 0xbf, 0xe6, 0x42, 0x68,
        0x41, 0x99, 0x2d, 0xf, 0xb0, 0x54, 0xbb, 0x16
    };

    /**
     * Inverse substitution table used by invSubBytes; each byte is masked with 0xff before
     * indexing, so negative Java bytes map to 128..255.
     */
    private static final int[] INV_SBOX = {
        0x52, 0x09, 0x6a, 0xd5, 0x30, 0x36, 0xa5, 0x38, 0xbf, 0x40, 0xa3, 0x9e, 0x81, 0xf3, 0xd7, 0xfb,
        0x7c, 0xe3, 0x39, 0x82, 0x9b, 0x2f, 0xff, 0x87, 0x34, 0x8e, 0x43, 0x44, 0xc4, 0xde, 0xe9, 0xcb,
        0x54, 0x7b, 0x94, 0x32, 0xa6, 0xc2, 0x23, 0x3d, 0xee, 0x4c, 0x95, 0x0b, 0x42, 0xfa, 0xc3, 0x4e,
        0x08, 0x2e, 0xa1, 0x66, 0x28, 0xd9, 0x24, 0xb2, 0x76, 0x5b, 0xa2, 0x49, 0x6d, 0x8b, 0xd1, 0x25,
        0x72, 0xf8, 0xf6, 0x64, 0x86, 0x68, 0x98, 0x16, 0xd4, 0xa4, 0x5c, 0xcc, 0x5d, 0x65, 0xb6, 0x92,
        0x6c, 0x70, 0x48, 0x50, 0xfd, 0xed, 0xb9, 0xda, 0x5e, 0x15, 0x46, 0x57, 0xa7, 0x8d, 0x9d, 0x84,
        0x90, 0xd8, 0xab, 0x00, 0x8c, 0xbc, 0xd3, 0x0a, 0xf7, 0xe4, 0x58, 0x05, 0xb8, 0xb3, 0x45, 0x06,
        0xd0, 0x2c, 0x1e, 0x8f, 0xca, 0x3f, 0x0f, 0x02, 0xc1, 0xaf, 0xbd, 0x03, 0x01, 0x13, 0x8a, 0x6b,
        0x3a, 0x91, 0x11, 0x41, 0x4f, 0x67, 0xdc, 0xea, 0x97, 0xf2, 0xcf, 0xce, 0xf0, 0xb4, 0xe6, 0x73,
        0x96, 0xac, 0x74, 0x22, 0xe7, 0xad, 0x35, 0x85, 0xe2, 0xf9, 0x37, 0xe8, 0x1c, 0x75, 0xdf, 0x6e,
        0x47, 0xf1, 0x1a, 0x71, 0x1d, 0x29, 0xc5, 0x89, 0x6f, 0xb7, 0x62, 0x0e, 0xaa, 0x18, 0xbe, 0x1b,
        0xfc, 0x56, 0x3e, 0x4b, 0xc6, 0xd2, 0x79, 0x20, 0x9a, 0xdb, 0xc0, 0xfe, 0x78, 0xcd, 0x5a, 0xf4,
        0x1f, 0xdd, 0xa8, 0x33, 0x88, 0x07, 0xc7, 0x31, 0xb1, 0x12, 0x10, 0x59, 0x27, 0x80, 0xec, 0x5f,
        0x60, 0x51, 0x7f, 0xa9, 0x19, 0xb5, 0x4a, 0x0d, 0x2d, 0xe5, 0x7a, 0x9f, 0x93, 0xc9, 0x9c, 0xef,
        0xa0, 0xe0, 0x3b, 0x4d, 0xae, 0x2a, 0xf5, 0xb0, 0xc8, 0xeb, 0xbb, 0x3c, 0x83, 0x53, 0x99, 0x61,
        0x17, 0x2b, 0x04, 0x7e, 0xba, 0x77, 0xd6, 0x26, 0xe1, 0x69, 0x14, 0x63, 0x55, 0x21, 0x0c, 0x7d,
        };
    
    /**
     * Round constants XORed into every fourth schedule word as RCON[i >> 2]; i runs 4, 8, ..., 40,
     * so entries 1 to 10 are used and entry 0 is never read.
     */
    private static final int[] RCON = 
    { 
    	0x00, 0x01000000, 0x02000000, 0x04000000, 0x08000000, 
    	0x10000000, 0x20000000, 0x40000000, 0x80000000, 
    	0x1b000000, 0x36000000 };
    
    /** Encrypted data, produced once and then served byte by byte */
    private byte[] encryptedData;
    
    /** State object for RC4 */
    private Rc4State rc4State;
    
    /** State object for AES */
    private AesState aesState;
    
    /** Flag: serve the source AES-encrypted instead of decrypting it */
    private boolean encrypted;
    
    /**
     * Multiplies p by 9 in the AES field. Each doubling shifts left and XORs 0x1b when the high
     * bit was set, and 9p = 8p ^ p. For p = 0x01 the doublings give 0x02, 0x04 and 0x08, so the
     * result is 0x09.
     */
    private static final byte mul9(byte p) {
        byte p2 = (byte)(((p & 0x80) != 0)? ((p << 1) ^ 0x1b) : (p << 1));
        byte p4 = (byte)(((p2 & 0x80) != 0)? ((p2 << 1) ^ 0x1b) : (p2 << 1));
        byte p8 = (byte)(((p4 & 0x80) != 0)? ((p4 << 1) ^ 0x1b) : (p4 << 1));
        return (byte)(p8 ^ p);
    }    
    /**
     * Same doubling chain; 11p = 8p ^ 2p ^ p.
     */
    private static final byte mul11(byte p) {
        byte p2 = (byte)(((p & 0x80) != 0)? ((p << 1) ^ 0x1b) : (p << 1));
        byte p4 = (byte)(((p2 & 0x80) != 0)? ((p2 << 1) ^ 0x1b) : (p2 << 1));
        byte p8 = (byte)(((p4 & 0x80) != 0)? ((p4 << 1) ^ 0x1b) : (p4 << 1));
        return (byte)(p8 ^ (p2 ^ p));
    }
    /**
     * Same doubling chain; 13p = 8p ^ 4p ^ p.
     */
    private static final byte mul13(byte p) {
        byte p2 = (byte)(((p & 0x80) != 0)? ((p << 1) ^ 0x1b) : (p << 1));
        byte p4 = (byte)(((p2 & 0x80) != 0)? ((p2 << 1) ^ 0x1b) : (p2 << 1));
        byte p8 = (byte)(((p4 & 0x80) != 0)? ((p4 << 1) ^ 0x1b) : (p4 << 1));
        return (byte)(p8 ^ (p4 ^ p));
    }
    /**
     * 14p = 8p ^ 4p ^ 2p; together with mul9, mul11 and mul13 it forms the inverse column mix used
     * in decryptBlock and initStream.
     */
    private static final byte mul14(byte p) {
        byte p2 = (byte)(((p & 0x80) != 0)? ((p << 1) ^ 0x1b) : (p << 1));
        byte p4 = (byte)(((p2 & 0x80) != 0)? ((p2 << 1) ^ 0x1b) : (p2 << 1));
        byte p8 = (byte)(((p4 & 0x80) != 0)? ((p4 << 1) ^ 0x1b) : (p4 << 1));
        return (byte)(p8 ^ (p2 ^ p4));
    }
    
    /**
     * 32-bit left rotation; the >>> keeps the bits wrapped in from the top free of sign extension.
     */
    private static final int rotateLeft(int i, int n) {
        return (i << n) | (i >>> (32 - n));
    }
    
    /**
     * MD5 round-one step: adds to a the select function (b chooses between c and d), the message
     * word and the constant, rotates by s, then adds b.
     */
    private static final int md5StepF(int ia, int ib, int ic, int id, int M, int s, int t) {
        return rotateLeft(ia + ((ib & ic) | (~ib & id)) + M + t, s) + ib;
    }
    
    /**
     * Round-two step; here d selects between b and c.
     */
    private static final int md5StepG(int ia, int ib, int ic, int id, int M, int s, int t) {
        return rotateLeft(ia + ((ib & id) | (ic & ~id)) + M + t, s) + ib;
    }
    
    /**
     * Round-three step, using the XOR of b, c and d.
     */
    private static final int md5StepH(int ia, int ib, int ic, int id, int M, int s, int t) {
        return rotateLeft(ia + (ib ^ ic ^ id) + M + t, s) + ib;
    }
    
    /**
     * Round-four step, using c ^ (b | ~d).
     */
    private static final int md5StepI(int ia, int ib, int ic, int id, int M, int s, int t) {
        return rotateLeft(ia + (ic ^ (ib | ~id)) + M + t, s) + ib;
    }
    
    /**
     * XORs four key words, starting at word r, into the 16-byte state. The top byte of word i goes
     * to row 0 of column i (state[i]) and its low byte to row 3 (state[i+12]). The compound
     * assignment narrows to byte, so only the low 8 bits of each shift matter.
     */
    private static final void addRoundKey(byte[] s, final int[] k, final int r) {
        for (int i = 0 ; i < 4 ; ++i) {
            s[i] ^= k[r + i] >>> 24;
            s[i+4] ^= k[r + i] >>> 16;
            s[i+8] ^= k[r + i] >>> 8;
            s[i+12] ^= k[r + i];
        }
    }

    /**
     * The state is stored row by row (state[row*4 + col]). This undoes the row shifts: row 1
     * rotates right one place, the halves of row 2 swap, and row 3 rotates left one place, which
     * equals right by three. Row 0 is unchanged.
     */
    private static final void invShiftRows(byte[] state) {
        int temp;
        temp = state[7];
        state[7] = state[6];
        state[6] = state[5];
        state[5] = state[4];
        state[4] = (byte)temp;
        
        temp = state[8];
        state[8] = state[10];
        state[10] = (byte)temp;
        temp = state[9];
        state[9] = state[11];
        state[11] = (byte)temp;
        
        temp = state[12];
        state[12] = state[13];
        state[13] = state[14];
        state[14] = state[15];
        state[15] = (byte)temp;
    }
    
    private static final void invSubBytes(byte[] state) {
        for (int i = 0 ; i < 16 ; ++i) state[i] = (byte)INV_SBOX[state[i] & 0xff];
    }
    
    /**
     * Decrypts one 16-byte CBC block into s.output and sets s.pos to the first byte to serve. The
     * rounds run in the equivalent inverse order, with the column mix before the key XOR, which is
     * why initStream transforms round keys 1 to 9. The ciphertext becomes the next IV, so blocks
     * must be passed in stream order.
     */
    private static void decryptBlock(AesState s, final byte[] cipherText, boolean isFinal, boolean cacheDecode) {
        int r;
        int mixer;
        
        /* Packing step, copy to state and add initial XOR key */
        for (r = 0 ; r < 4 ; ++r) {
            // Transposes the input: byte 4r+k goes to row k of column r.
            s.state[r] = cipherText[(r << 2)];
            s.state[r + 4] = cipherText[(r << 2) + 1];
            s.state[r + 8] = cipherText[(r << 2) + 2];
            s.state[r + 12] = cipherText[(r << 2) + 3];
        }
        // The last round key, words 40 to 43, is removed first.
        addRoundKey(s.state, s.roundKeys, 10 << 2);
        
        /* Nine rounds of the inverse cipher */
        for (r = 9 ; r > 0 ; --r) {
            invShiftRows(s.state);
            invSubBytes(s.state);
            
            // Inverse column mix of column c, from the four rows read into d1..d4 before any of
            // them is overwritten.
            for (int c = 0 ; c < 4 ; ++c) {
                byte d1 = s.state[c];
                byte d2 = s.state[c+4];
                byte d3 = s.state[c+8];
                byte d4 = s.state[c+12];
                s.state[c]    = (byte)(mul14(d1) ^ mul11(d2) ^ mul13(d3) ^ mul9(d4));
                s.state[c+4]  = (byte)(mul9(d1) ^ mul14(d2) ^ mul11(d3) ^ mul13(d4));
                s.state[c+8]  = (byte)(mul13(d1) ^ mul9(d2) ^ mul14(d3) ^ mul11(d4));
                s.state[c+12] = (byte)(mul11(d1) ^ mul13(d2) ^ mul9(d3) ^ mul14(d4));
            }
            
            // Round key r already had the inverse mix applied in initStream, so adding it after
            // the mix matches the plain inverse round.
            addRoundKey(s.state, s.roundKeys, r << 2);
        }

        /* Final round (slightly different) */
        invShiftRows(s.state);
        invSubBytes(s.state);
        // Round key 0 is the untransformed cipher key.
        addRoundKey(s.state, s.roundKeys, 0);
        
        /* Fetch mixed block and unpack into output */
        for (r = 0 ; r < 4 ; ++r) {
            // CBC step: the decrypted block is XORed with the previous ciphertext block, or with
            // the stream IV for the first block.
            s.output[r << 2] = (byte)(s.state[r] ^ s.iv[r << 2]);
            s.output[(r << 2) + 1] = (byte)(s.state[r + 4] ^ s.iv[(r << 2) + 1]);
            s.output[(r << 2) + 2] = (byte)(s.state[r + 8] ^ s.iv[(r << 2) + 2]);
            s.output[(r << 2) + 3] = (byte)(s.state[r + 12] ^ s.iv[(r << 2) + 3]);
        }
        
        /* Ciphertext becomes the IV for the next block */
        for (mixer = 0 ; mixer < 16 ; ++mixer) {
            // Copied only after the XOR above has used the old IV.
            s.iv[mixer] = cipherText[mixer];
        }
        
        /* Now exclude final block padding bytes from output */
        s.pos = 0;
        // On the last block, the final byte gives the pad count n. Bytes 0..15-n move up by n so
        // the kept data ends at index 15, and pos = n makes callers read only those 16-n bytes.
        // For n = 4, bytes 0..11 move to 4..15 and pos becomes 4.
        if (isFinal && !cacheDecode) {
            int bytesToStrip = s.output[15] & 0xff;
            // A count of 0 or above 16 drops the whole block, leaving pos at 16, which read and
            // peek report as end of data.
            if (bytesToStrip <= 0 || bytesToStrip > 16) bytesToStrip = 16;
            
            // Copying from the top down keeps bytes from being overwritten before they are moved.
            for (int j = 15 ; j >= bytesToStrip ; --j) {
                s.output[j] = s.output[j - bytesToStrip];
            }
            s.pos = bytesToStrip;
        }
    }
    
    /**
     * Computes the MD5 digest of the first inLen bytes of source into dest[0..15]. All input is
     * consumed before dest is written, so dest may be the same array as source, as the constructor
     * uses it.
     */
    static final void md5(byte[] source, int inLen, byte[] dest) {
        int[] x = new int[16];
        int ipos = 0;
        
        // Bytes needed are the data, one marker byte and the 8-byte length, rounded up to 64. For
        // example, inLen 21 gives (21 + 72) / 64 = 1 block, and inLen 56 gives 2.
        int nBlocks = (inLen + 1 + 8 + 63) / 64;
        int a = 0x67452301;
        int b = 0xefcdab89;
        int c = 0x98badcfe;
        int d = 0x10325476;
        
        for (int i = 0 ; i < nBlocks ; ++i) {
            int j, a2, b2, c2, d2;
            
            for (j = 0 ; j < 16 ; ++j) {
                // Whole little-endian words are taken only while at least 4 bytes remain. The 0 to
                // 3 byte tail is packed with the 0x80 marker in the block where the data ends.
                if (ipos < inLen - 3) {
                    x[j] = ((((((source[ipos + 3] & 0xff) << 8) + (source[ipos + 2] & 0xff)) << 8) + (source[ipos + 1] & 0xff)) << 8) + (source[ipos] & 0xff);
                    ipos += 4;
                } else {
                    break;
                }
            }
            
            // Runs once, in the block where the data ends: the 0 to 3 tail bytes fill the low end
            // of the word and the 0x80 marker follows them. Setting ipos past inLen keeps this
            // from running again in a later block.
            if (j < 16 && ipos <= inLen) {
                if (ipos == inLen - 3) {
                    x[j] = 0x80000000 + (((((source[ipos + 2] & 0xff) << 8) + (source[ipos + 1] & 0xff)) << 8) + (source[ipos] & 0xff));
                } else if (ipos == inLen - 2) {
                    x[j] = 0x00800000 + (((source[ipos + 1] & 0xff) << 8) + (source[ipos] & 0xff));
                } else if (ipos == inLen - 1) {
                    x[j] = 0x00008000 + (source[ipos] & 0xff);
                } else {
                    x[j] = 0x00000080;
                }
                ++j;
                ipos = inLen + 1;
            }
            // The rest of the block is zero padding.
            for ( ; j < 16 ; ++j) x[j] = 0;
            if (i == nBlocks - 1) {
                // The data length in bits goes in word 14 of the last block; only the low 32 bits
                // of that count are stored.
                x[14] = inLen << 3;
            }
            
            // Saved chaining values, added back after the 64 steps.
            a2 = a;
            b2 = b;
            c2 = c;
            d2 = d;
            
            a = md5StepF(a, b, c, d, x[0], 7, 0xd76aa478);
            d = md5StepF(d, a, b, c, x[1], 12, 0xe8c7b756);
            c = md5StepF(c, d, a, b, x[2], 17, 0x242070db);
            b = md5StepF(b, c, d, a, x[3], 22, 0xc1bdceee);
            a = md5StepF(a, b, c, d, x[4], 7, 0xf57c0faf);
            d = md5StepF(d, a, b, c, x[5], 12, 0x4787c62a);
            c = md5StepF(c, d, a, b, x[6], 17, 0xa8304613);
            b = md5StepF(b, c, d, a, x[7], 22, 0xfd469501);
            a = md5StepF(a, b, c, d, x[8], 7, 0x698098d8);
            d = md5StepF(d, a, b, c, x[9], 12, 0x8b44f7af);
            c = md5StepF(c, d, a, b, x[10], 17, 0xffff5bb1);
            b = md5StepF(b, c, d, a, x[11], 22, 0x895cd7be);
            a = md5StepF(a, b, c, d, x[12], 7, 0x6b901122);
            d = md5StepF(d, a, b, c, x[13], 12, 0xfd987193);
            c = md5StepF(c, d, a, b, x[14], 17, 0xa679438e);
            b = md5StepF(b, c, d, a, x[15], 22, 0x49b40821);
            
            a = md5StepG(a, b, c, d, x[1], 5, 0xf61e2562);
            d = md5StepG(d, a, b, c, x[6], 9, 0xc040b340);
            c = md5StepG(c, d, a, b, x[11], 14, 0x265e5a51);
            b = md5StepG(b, c, d, a, x[0], 20, 0xe9b6c7aa);
            a = md5StepG(a, b, c, d, x[5], 5, 0xd62f105d);
            d = md5StepG(d, a, b, c, x[10], 9, 0x02441453);
            c = md5StepG(c, d, a, b, x[15], 14, 0xd8a1e681);
            b = md5StepG(b, c, d, a, x[4], 20, 0xe7d3fbc8);
            a = md5StepG(a, b, c, d, x[9], 5, 0x21e1cde6);
            d = md5StepG(d, a, b, c, x[14], 9, 0xc33707d6);
            c = md5StepG(c, d, a, b, x[3], 14, 0xf4d50d87);
            b = md5StepG(b, c, d, a, x[8], 20, 0x455a14ed);
            a = md5StepG(a, b, c, d, x[13], 5, 0xa9e3e905);
            d = md5StepG(d, a, b, c, x[2], 9, 0xfcefa3f8);
            c = md5StepG(c, d, a, b, x[7], 14, 0x676f02d9);
            b = md5StepG(b, c, d, a, x[12], 20, 0x8d2a4c8a);
            
            a = md5StepH(a, b, c, d, x[5], 4, 0xfffa3942);
            d = md5StepH(d, a, b, c, x[8], 11, 0x8771f681);
            c = md5StepH(c, d, a, b, x[11], 16, 0x6d9d6122);
            b = md5StepH(b, c, d, a, x[14], 23, 0xfde5380c);
            a = md5StepH(a, b, c, d, x[1], 4, 0xa4beea44);
            d = md5StepH(d, a, b, c, x[4], 11, 0x4bdecfa9);
            c = md5StepH(c, d, a, b, x[7], 16, 0xf6bb4b60);
            b = md5StepH(b, c, d, a, x[10], 23, 0xbebfbc70);
            a = md5StepH(a, b, c, d, x[13], 4, 0x289b7ec6);
            d = md5StepH(d, a, b, c, x[0], 11, 0xeaa127fa);
            c = md5StepH(c, d, a, b, x[3], 16, 0xd4ef3085);
            b = md5StepH(b, c, d, a, x[6], 23, 0x04881d05);
            a = md5StepH(a, b, c, d, x[9], 4, 0xd9d4d039);
            d = md5StepH(d, a, b, c, x[12], 11, 0xe6db99e5);
            c = md5StepH(c, d, a, b, x[15], 16, 0x1fa27cf8);
            b = md5StepH(b, c, d, a, x[2], 23, 0xc4ac5665);
            
            a = md5StepI(a, b, c, d, x[0], 6, 0xf4292244);
            d = md5StepI(d, a, b, c, x[7], 10, 0x432aff97);
            c = md5StepI(c, d, a, b, x[14], 15, 0xab9423a7);
            b = md5StepI(b, c, d, a, x[5], 21, 0xfc93a039);
            a = md5StepI(a, b, c, d, x[12], 6, 0x655b59c3);
            d = md5StepI(d, a, b, c, x[3], 10, 0x8f0ccc92);
            c = md5StepI(c, d, a, b, x[10], 15, 0xffeff47d);
            b = md5StepI(b, c, d, a, x[1], 21, 0x85845dd1);
            a = md5StepI(a, b, c, d, x[8], 6, 0x6fa87e4f);
            d = md5StepI(d, a, b, c, x[15], 10, 0xfe2ce6e0);
            c = md5StepI(c, d, a, b, x[6], 15, 0xa3014314);
            b = md5StepI(b, c, d, a, x[13], 21, 0x4e0811a1);
            a = md5StepI(a, b, c, d, x[4], 6, 0xf7537e82);
            d = md5StepI(d, a, b, c, x[11], 10, 0xbd3af235);
            c = md5StepI(c, d, a, b, x[2], 15, 0x2ad7d2bb);
            b = md5StepI(b, c, d, a, x[9], 21, 0xeb86d391);
            
            a += a2;
            b += b2;
            c += c2;
            d += d2;
        }
        
        // The digest is the four words a, b, c, d, each written low byte first.
        dest[0] = (byte)a;
        dest[1] = (byte)(a >> 8);
        dest[2] = (byte)(a >> 16);
        dest[3] = (byte)((a >> 24) & 0xff);
        
        dest[4] = (byte)b;
        dest[5] = (byte)(b >> 8);
        dest[6] = (byte)(b >> 16);
        dest[7] = (byte)((b >> 24) & 0xff);

        dest[8] = (byte)c;
        dest[9] = (byte)(c >> 8);
        dest[10] = (byte)(c >> 16);
        dest[11] = (byte)((c >> 24) & 0xff);
        
        dest[12] = (byte)d;
        dest[13] = (byte)(d >> 8);
        dest[14] = (byte)(d >> 16);
        dest[15] = (byte)((d >> 24) & 0xff);
    }
    
    /**
     * RC4 key setup: starts from the identity permutation and swaps each entry with one chosen by
     * a running sum of key bytes, reusing the key cyclically. The & 0xff mask makes a negative
     * Java key byte act as its unsigned value. keyLength must be positive, or the modulo throws
     * ArithmeticException.
     */
    static final void initRc4(final byte[] keyData, int keyLength, Rc4State s) {
        int j = 0;
        int keyPos = 0;
        
        for (int i = 0 ; i < 256 ; ++i) s.s[i] = i;
        
        for (int i = 0 ; i < 256 ; ++i) {
            j = (j + keyData[keyPos] + s.s[i]) & 0xff;

            int si = s.s[i];
            s.s[i] = s.s[j];
            s.s[j] = si;

            ++keyPos;
            keyPos %= keyLength;
        }
        
        // Resets the output indices so keystream generation starts from the new permutation.
        s.i = 0;
        s.j = 0;
    }
    
    /**
     * Advances the RC4 generator one step and XORs its keystream byte into data, so the same call
     * both encrypts and decrypts. Indices stay in 0..255 because every table entry does.
     */
    static final byte nextKeystreamByte(Rc4State s, final byte data) {
        s.i = (s.i + 1) % 256;
        s.j = (s.j + s.s[s.i]) % 256;
        
        int tmp = s.s[s.i];
        s.s[s.i] = s.s[s.j];
        s.s[s.j] = tmp;
        
        return (byte)(data ^ (s.s[(s.s[s.i] + s.s[s.j]) % 256]));
    }
    
    /**
     * Builds the per-object key: the first keyLength bytes of key, then indRef and gen low byte
     * first, then for AES four marker bytes, all hashed with md5. For AES, keyLength must be at
     * most 16 (16 + 9 = 25 bytes), or an ArrayIndexOutOfBoundsException follows.
     */
    EncryptedStream(PdfStream rawData, final byte[] key, final int mode, final int keyLength, final int indRef, final int gen) {
        super(rawData);
        
        this.mode = mode;
        
        for (int i = 0 ; i < keyLength ; ++i) this.keyData[i] = key[i];
        // Only the low three bytes of indRef and the low two of gen are used; for example, indRef
        // 0x012345 adds 0x45, 0x23, 0x01.
        this.keyData[keyLength] = (byte)indRef;
        this.keyData[keyLength + 1] = (byte)((indRef >> 8) & 0xff);
        this.keyData[keyLength + 2] = (byte)((indRef >> 16) & 0xff);
        
        this.keyData[keyLength + 3] = (byte)gen;
        this.keyData[keyLength + 4] = (byte)((gen >> 8) & 0xff);
            
        int pos = keyLength + 5;
        // For AES, four more bytes follow the object bytes; they only enter the hash input.
        if (this.mode == 1) {
            this.keyData[pos++] = (byte)'s';
            this.keyData[pos++] = (byte)'A';
            this.keyData[pos++] = (byte)'l';
            this.keyData[pos++] = (byte)'T';
        }
        
        // The digest replaces the first 16 bytes of keyData; md5 finishes reading before it
        // writes.
        md5(this.keyData, pos, this.keyData);
        this.keyLength = keyLength + 5;
        // Capped at 16 because the digest has only 16 bytes.
        if (this.keyLength > 16) this.keyLength = 16;
    }

    @Override
    public final void initStream() {
        // Restarts the wrapped source so decryption always begins at its first byte.
        source.initStream();
        
        switch (mode) {
        case 0:
            this.rc4State = new Rc4State();
            this.rc4State.j = this.rc4State.i = 0;
            initRc4(this.keyData, this.keyLength, this.rc4State);
            // A pending value of -1 means no lookahead byte is held yet.
            this.rc4State.pending = -1;
            break;
            
        case 1:
            this.aesState = new AesState();
            /* Key the cipher */
            {
                AesState s = this.aesState;
                final byte[] key = this.keyData;       
                
                /* Seed key schedule */
                for (int i = 0 ; i < 4 ; ++i) {
                    // The first four schedule words are the 16 key bytes packed big-endian.
                    s.roundKeys[i] = (((key[i << 2] & 0xff) << 24) + 
                            ((key[(i << 2) + 1] & 0xff) << 16) + 
                            ((key[(i << 2) + 2] & 0xff) << 8) + 
                            (key[(i << 2) + 3] & 0xff));
                }
                
                /* Fill out key schedule */
                for (int i = 4 ; i < 4 * 11 ; ++i) {
                    // Each later word is the word four back XORed with the previous word. At the
                    // start of each 4-word round key, the previous word is first rotated one byte
                    // left, substituted byte by byte and XORed with a round constant, giving 44
                    // words for round keys 0 to 10.
                    int temp = s.roundKeys[i - 1];

                    if ((i & 0x03) == 0) {
                        temp = (temp << 8) | (temp >>> 24); /* rot */
                        temp = (SBOX[temp >>> 24] << 24) | (SBOX[(temp >>> 16) & 0xff] << 16) |
                                (SBOX[(temp >>> 8) & 0xff] << 8) | (SBOX[temp & 0xff]); /* sub */
                        temp ^= RCON[i >> 2];
                    }

                    s.roundKeys[i] = s.roundKeys[i - 4] ^ temp;
                }
            }

            /* Equivalent inverse cipher key schedule */
            {
                AesState s = this.aesState;

                // Round keys 1 to 9 get the inverse column mix so decryptBlock can add them after
                // its mix step; keys 0 and 10 stay as expanded. The byte casts keep only bits
                // 24-31, 16-23, 8-15 and 0-7, so the signed shift on d1 does not change the
                // result.
                for (int r = 1 ; r < 10 ; ++r) {
                    int base = (r << 2);
                    for (int c = 0 ; c < 4 ; ++c) {
                        int d1 = s.roundKeys[base + c] >> 24;
                        int d2 = s.roundKeys[base + c] >>> 16;
                        int d3 = s.roundKeys[base + c] >>> 8;
                        int d4 = s.roundKeys[base + c];
                        int m1 = (mul14((byte)d1) ^ mul11((byte)d2) ^ mul13((byte)d3) ^ mul9((byte)d4)) & 0xff;
                        int m2 = (mul9((byte)d1) ^ mul14((byte)d2) ^ mul11((byte)d3) ^ mul13((byte)d4)) & 0xff;
                        int m3 = (mul13((byte)d1) ^ mul9((byte)d2) ^ mul14((byte)d3) ^ mul11((byte)d4)) & 0xff;
                        int m4 = (mul11((byte)d1) ^ mul13((byte)d2) ^ mul9((byte)d3) ^ mul14((byte)d4)) & 0xff;
                        s.roundKeys[base + c] = (m1 << 24) | (m2 << 16) | (m3 << 8) | m4;
                    }
                }
            }
            
            /* Read the IV from the start of the stream */
            for (int ivpos = 0 ; ivpos < 16 ; ++ivpos) {
                // The first 16 source bytes are the IV; an end of data here (-1) is stored as
                // 0xff.
                this.aesState.iv[ivpos] = (byte)source.read();
            }
            // A pos of 16 marks the output block as empty, so the first read decrypts a block.
            this.aesState.pos = 16;
            // Rewinds serving of the cached encryption; encryptedData itself is kept, not rebuilt.
            if (encrypted) position = 0;
            
            break;
        }
    }
    
    @Override
    final int read() {
        switch (mode) {
        case 0:
            // Uses a byte that peek already decrypted, or else decrypts one now; at the end of the
            // source, pending stays -1 and that is returned.
            if (rc4State.pending == -1) {
                int c = source.read();
                if (c != -1) rc4State.pending = (int)nextKeystreamByte(rc4State, (byte)c) & 0xff;
            }
            
            int ret = rc4State.pending;
            rc4State.pending = -1;
            return ret;
            
        case 1:
            if (encrypted) {
                // Built on first use and then cached; if building fails it stays null and is
                // retried on the next call.
                if (encryptedData == null) encryptedData = encryptSource();
                if (encryptedData == null || position >= encryptedData.length) return -1;
                return ((int)encryptedData[position++]) & 0xff;
            }
            
            // When the output block is exhausted, the next full block is decrypted. A source that
            // ends inside a block ends the stream, and its leftover bytes are dropped.
            if (this.aesState.pos == 16) {
                AesState s = this.aesState;

                byte[] block = new byte[16];
                for (int blockPos = 0 ; blockPos < 16 ; ++blockPos) {
                    int c = source.read();
                    if (c == -1) return -1;
                    block[blockPos] = (byte)c;
                }

                // The block counts as final when the source has nothing after it, which lets
                // decryptBlock strip the padding.
                decryptBlock(s, block, source.peek() == -1, encrypted);
            }
            
            // A final block that was all padding leaves pos at 16.
            if (this.aesState.pos == 16) return -1;
            return ((int)this.aesState.output[this.aesState.pos++]) & 0xff;
        }
        
        return -1;
    }
    
    /**
     * Reads the whole source from its start, places the cipher's IV ahead of it and encrypts the
     * combined bytes with AES/CBC/PKCS5Padding under the first 16 key bytes. No IV is passed to
     * init, so the provider supplies one. The output length is the next multiple of 16 above 16
     * plus the data length; 20 data bytes give 48. Any exception yields null.
     */
    private byte[] encryptSource() {
        try {
            byte[] k = new byte[16];
            System.arraycopy(keyData, 0, k, 0, 16);
            javax.crypto.spec.SecretKeySpec keySpec = new  javax.crypto.spec.SecretKeySpec(k, "AES");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, keySpec);

            source.initStream();
            java.io.ByteArrayOutputStream is = new java.io.ByteArrayOutputStream(1024);
            for(;;) {
                int b = source.read();
                if (b == -1) break;
                is.write((byte)b);
            }
            source.close();

            byte[] iv = cipher.getIV();
            byte[] buf = is.toByteArray();
            byte[] ret = new byte[iv.length + buf.length];
            System.arraycopy(iv, 0, ret, 0, iv.length);
            System.arraycopy(buf, 0, ret, iv.length, buf.length);
            return cipher.doFinal(ret);
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Only mode 1 checks this flag, on each read, peek and readAll call.
     */
    final void setEncrypted(boolean useEncrypted) {
        this.encrypted = useEncrypted;
    }
    
    /**
     * Returns the whole decrypted content, or for AES with the encrypted flag a fresh
     * encryptSource result. initStream must have run first so the cipher state exists.
     */
    final byte[] readAll() {
        int pos;
        
        switch (mode) {
        case 0:
            byte[] buf;
            // The raw bytes are collected through the source's own readAll when it is an
            // ArrayBackedSource, or byte by byte otherwise; either way the source is restarted and
            // then closed.
            if (!(source instanceof ArrayBackedSource)) {
                source.initStream();
                java.io.ByteArrayOutputStream is = new java.io.ByteArrayOutputStream(1024);
                for(;;) {
                    int b = source.read();
                    if (b == -1) break;
                    is.write((byte)b);
                }
                source.close();
                buf = is.toByteArray();
            } else {
                ArrayBackedSource s = (ArrayBackedSource)source;
                s.initStream();
                buf = s.readAll();
                s.close();
            }
            
            final int length = buf.length;
            // Decrypts in place with the same steps as nextKeystreamByte, but on locals. The
            // keystream continues from the current rc4State, so the result matches a fresh
            // decryption only if nothing has been read or peeked since initStream.
            int i = rc4State.i;
            int j = rc4State.j;
            final int[] s = rc4State.s;

            for (pos = 0 ; pos < length ; ++pos) {
                i = (i + 1) % 256;
                j = (j + s[i]) % 256;

                int tmp = s[i];
                s[i] = s[j];
                s[j] = tmp;

                buf[pos] = (byte)(buf[pos] ^ (s[(s[i] + s[j]) % 256]));
            }

            return buf;
            
        case 1:
            if (encrypted) {
                // Not cached: each call builds a new cipher and re-encrypts the source.
                return encryptSource();
            }
            
            // Drains read(), so padding is stripped and bytes already read are not included.
            java.io.ByteArrayOutputStream is = new java.io.ByteArrayOutputStream(1024);
            for(;;) {
                int b = read();
                if (b == -1) break;
                is.write((byte)b);
            }

            return is.toByteArray();
        }
        
        return null;
    }

    @Override
    final int peek() {
        // Returns the next decrypted byte without consuming it. RC4 keeps the byte in pending and
        // AES leaves pos unchanged, so a following read returns the same byte.
        switch (mode) {
        case 0:
            if (rc4State.pending == -1) {
                int c = source.read();
                if (c != -1) rc4State.pending = (int)nextKeystreamByte(rc4State, (byte)c) & 0xff;
            }
            
            return rc4State.pending;
            
        case 1:
            if (encrypted) {
                if (encryptedData == null) encryptedData = encryptSource();
                if (encryptedData == null || position >= encryptedData.length) return -1;
                return (int)encryptedData[position] & 0xff;
            }

            // May decrypt a block, which advances the source and the IV, but the byte stays for
            // read.
            if (this.aesState.pos == 16) {
                AesState s = this.aesState;

                byte[] block = new byte[16];
                for (int blockPos = 0 ; blockPos < 16 ; ++blockPos) {
                    int c = source.read();
                    if (c == -1) return -1;
                    block[blockPos] = (byte)c;
                }

                decryptBlock(s, block, source.peek() == -1, encrypted);
            }

            if (this.aesState.pos == 16) return -1;
            return ((int)this.aesState.output[this.aesState.pos]) & 0xff;
        }
        
        return -1;
    }
    
    /**
     * Permutation table plus the two generator indices; pending holds one decrypted byte peeked
     * ahead, or -1 when there is none.
     */
    static final class Rc4State {
        /** State for RC4 */
        private int[] s = new int[256];
        private int i, j;
        
        /** Pending byte */
        private int pending;
    }

    /**
     * Per-stream AES state: the 16-byte working block, the chaining IV, the 44-word decryption key
     * schedule, and the current decrypted block with pos as the next index to serve (16 meaning
     * empty).
     */
    static final class AesState {
        /** Block XOR state contents */
        private byte[] state;
        private byte[] iv;
        
        /** Key schedule */
        private int[] roundKeys;
        
        /** Last output */
        private byte[] output;
        
        /** Offset in output block */
        private int pos;

        AesState() {
            this.state = new byte[16];
            this.iv = new byte[16];
            this.roundKeys = new int[44];
            this.output = new byte[16];
        }
    }
}
