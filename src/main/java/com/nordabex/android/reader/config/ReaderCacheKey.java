/*
 * Defines a final SizedElementSink subclass whose constructor always passes its parent fixed
 * arguments.
 */
package com.nordabex.android.reader.config;

public final class ReaderCacheKey extends SizedElementSink {
	public ReaderCacheKey() {
		super("", 42988);
	}
}
