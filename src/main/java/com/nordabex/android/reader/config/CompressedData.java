/*
 * Unpacks the String into bytes, two per char, and inflates them with a zlib-format Inflater into
 * an array of the size given at construction. The result is null if the input is malformed.
 */
package com.nordabex.android.reader.config;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public abstract class CompressedData {
    private String data;
    private int inflatedSize;

    // Given compressed data and size after inflation, prepares object
    public CompressedData(String data, int inflatedSize) {
        this.data = data;
        this.inflatedSize = inflatedSize;
    }

    // Returns decompressed data
    public final byte[] inflate() {
        byte compressedData[];

        {
            char charData[] = data.toCharArray();
            int length = charData.length;

            // Each char yields two bytes, high byte first, so a char of value 0x1234 becomes 0x12
            // then 0x34.
            compressedData = new byte[length << 1];
            int count = 0;
            for (int i = 0; i < length; ++i) {
                char c = charData[i];
                compressedData[count++] = (byte) (c >>> 8);
                compressedData[count++] = (byte) c;
            }
        }

        // Uncompress data
        Inflater decompresser = new Inflater();
        decompresser.setInput(compressedData, 0, compressedData.length);

        // Exactly inflatedSize bytes are returned: any further output is dropped, and a shorter
        // result leaves trailing zeros.
        byte decompressedData[] = new byte[inflatedSize];
        try {
            decompresser.inflate(decompressedData);

        } catch (DataFormatException e) {
            decompressedData = null;
        }
        decompresser.end();

        return decompressedData;
    }
}
