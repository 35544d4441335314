/*
 * Gives SizedElementSink a no-argument constructor that supplies fixed values.
 */
package com.nordabex.android.reader.config;

public final class DefaultSizedElementSink extends SizedElementSink {

	public DefaultSizedElementSink() {
		// Both arguments are constants, so every instance is configured identically.
		super("", 21344);
	}

}
