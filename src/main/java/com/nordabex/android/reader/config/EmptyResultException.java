/*
 * A final CompressedData subclass whose constructor always supplies fixed superclass arguments.
 */
package com.nordabex.android.reader.config;

public final class EmptyResultException extends CompressedData{
	public EmptyResultException() {
		// Same two arguments on every construction.
		super("", 27104);
	}
}
