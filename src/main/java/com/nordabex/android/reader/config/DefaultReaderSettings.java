/*
 * Fixes the SizedElementSink constructor arguments, so instances need no parameters.
 */
package com.nordabex.android.reader.config;

public final class DefaultReaderSettings extends SizedElementSink {
    public DefaultReaderSettings() {
        super("",
                45088);
    }
}
