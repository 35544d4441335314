/*
 * Encodes a byte array as Base32 text: input is read five bytes at a time, each 40-bit group is
 * split into eight 5-bit indices, and each index picks a character from the alphabet. Because the
 * constructor sets both flags to false, the output is never padded or lower-cased.
 */
package org.alvotec.mac;

import java.io.ByteArrayOutputStream;

public final class Base32Encoder {

    /**
     * Indexed by values 0 to 31, so it needs at least 32 characters or charAt throws.
     */
    private String alphabet;

    private boolean padding;

    private boolean lowerCase;

    /**
     * Creates an encoder with the given alphabet.
     * Padding and lower-casing are always turned off; the flags are ignored.
     * @param alphabet Base32 alphabet used in encoding
     * @param padding ignored
     * @param lowerCase ignored
     */
    public Base32Encoder(String alphabet, boolean padding, boolean lowerCase) {
        this.alphabet = alphabet;
        this.padding = false;
        this.lowerCase = false;
    }

    public String encode(byte[] data) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // One pass per started group of five bytes, so 7 bytes give (7+4)/5 = 2 passes; empty
        // input gives no passes and returns an empty string.
        for (int i = 0; i < (data.length + 4) / 5; ++i) {

            short[] buf = new short[5];
            int[] output = new int[8];
            int dataLen = 5;

            for (int j = 0; j < 5; ++j)
                if (i * 5 + j < data.length)
                    buf[j] = (short) (data[i * 5 + j] & 0xFF);
                else {
                    buf[j] = 0;
                    -- dataLen;
                }

            // Number of characters dropped from a partial group, so that only ceil(bits/5) are
            // written; 2 leftover bytes hold 16 bits and need 4 characters, so padLen is 8 - 4 =
            // 4.
            int padLen = -1;
            switch (dataLen) {
                case 5:
                    padLen = 0;
                    break;
                case 4:
                    padLen = 1;
                    break;
                case 3:
                    padLen = 3;
                    break;
                case 2:
                    padLen = 4;
                    break;
                case 1:
                    padLen = 6;
                    break;
            }

            // Bytes past the end of the input were zeroed above, so the low bits of the last
            // written index are zero-filled.
            output[0] = (byte) ((buf[0] >> 3) & 0x1F);
            output[1] = (byte) (((buf[0] & 0x07) << 2) | ((buf[1] >> 6) & 0x03));
            output[2] = (byte) ((buf[1] >> 1) & 0x1F);
            output[3] = (byte) (((buf[1] & 0x01) << 4) | ((buf[2] >> 4) & 0x0F));
            output[4] = (byte) (((buf[2] & 0x0F) << 1) | ((buf[3] >> 7) & 0x01));
            output[5] = (byte) ((buf[3] >> 2) & 0x1F);
            output[6] = (byte) (((buf[3] & 0x03) << 3) | ((buf[4] >> 5) & 0x07));
            output[7] = (byte) (buf[4] & 0x1F);

            for (int j = 0; j < 8 - padLen; ++j) {
                char c = alphabet.charAt(output[j]);
                if (lowerCase)
                    c = Character.toLowerCase(c);
                baos.write(c);
            }

            if (this.padding)
                for (int j = 8 - padLen; j < 8; ++j)
                    baos.write('=');
        }

        return new String(baos.toByteArray());
    }
}
