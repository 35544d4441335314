/*
 * Fixes the SizedElementSink constructor arguments to an empty string and 26024.
 */
package com.nordabex.android.reader.config;

public final class ReaderDefaults extends SizedElementSink {
    public ReaderDefaults() {
        super("", 26024);
    }
}
