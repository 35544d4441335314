/*
 * Defines a CompressedData subtype built only from constant constructor arguments.
 */
package com.nordabex.android.reader.config;

public final class EmptyReaderError extends CompressedData {
	public EmptyReaderError() {
		// Both arguments are fixed, so every instance gets identical values.
		super("",
				36580);
	}
}
