/*
 * Final subclass that fixes both CompressedData constructor arguments, including 27072.
 */
package com.nordabex.android.reader.config;

public final class DefaultReaderSettings2 extends CompressedData {
    public DefaultReaderSettings2() {
        super("",
                27072);
    }
}
