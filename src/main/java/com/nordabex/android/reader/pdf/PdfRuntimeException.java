/*
 * An unchecked exception carrying a message, created only within this package.
 */
package com.nordabex.android.reader.pdf;

final class PdfRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	PdfRuntimeException(String s) {
		super(s);
	}
}
