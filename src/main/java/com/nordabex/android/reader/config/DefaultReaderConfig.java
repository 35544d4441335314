/*
 * Passes fixed arguments to the CompressedData constructor and declares no fields of its own.
 */
package com.nordabex.android.reader.config;

public final class DefaultReaderConfig extends CompressedData {

    public DefaultReaderConfig() {
        super("", 47112);
    }
}
