/*
 * A checked exception carrying a message, created only within this package.
 */
package com.nordabex.android.reader.pdf;

public class PdfException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	PdfException(String s) {
		super(s);
	}
}
