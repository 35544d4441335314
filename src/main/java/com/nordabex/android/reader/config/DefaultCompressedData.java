/*
 * Builds a CompressedData with a fixed empty string and a fixed integer.
 */
package com.nordabex.android.reader.config;

public final class DefaultCompressedData extends CompressedData {
    public DefaultCompressedData() {
        super("",
                23884);
    }

	public DefaultCompressedData() {
		super("", 25208);
	}
}
