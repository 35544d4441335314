/*
 * A tagged parsed value: type 1 reads intValue, type 2 floatValue and other types objectValue. The
 * numeric getters read floatValue for every type other than 1.
 */
package com.nordabex.android.reader.pdf;

final public class PdfValue {
	public Object objectValue;
	public int type;
	public int intValue;
	public float floatValue;
	
	public PdfValue() {
		intValue = 0;
		floatValue = 0.0F;
	}
	
	final double getDouble() {
		if (type == 1) {
			return intValue;
		}
		return floatValue;
	}
	
	final float getFloat() {
		if (type == 1) {
			return intValue;
		}
		return floatValue;
	}
	
	/**
	 * Floats are truncated toward zero, so 2.9 gives 2 and -2.9 gives -2.
	 */
	final int getInt() {
		if (type == 1) {
			return intValue;
		}
		return (int) floatValue;
	}
	
	final boolean isNumber() {
		return type == 1 || type == 2;
	}
}
