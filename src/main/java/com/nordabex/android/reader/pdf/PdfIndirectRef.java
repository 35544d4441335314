/*
 * Holds a PDF indirect reference as an object number and a generation. equals and matches both
 * compare the two numbers, and toString writes the reference form, such as "12 0 R".
 */
package com.nordabex.android.reader.pdf;

final public class PdfIndirectRef {

	private int objectNumber;
	private short generation;
	
	PdfIndirectRef(int objectNumber, int generation) {
		this.objectNumber = objectNumber;
		// The generation is narrowed to a short, so values above 32767 wrap around.
		this.generation = (short) generation;
	}
	
	final public int getObjectNumber() {
		return objectNumber;
	}
	
	final public short getGeneration() {
		return generation;
	}

	final boolean matches(PdfIndirectRef object) {
		return object.objectNumber == objectNumber && object.generation == generation;
	}
	
	@Override
	public final boolean equals(Object object) {
		return object instanceof PdfIndirectRef && ((PdfIndirectRef) object).objectNumber == objectNumber && ((PdfIndirectRef) object).generation == generation;
	}
	
	@Override
	public final String toString() {
		return new StringBuilder(String.valueOf(objectNumber)).append(" ").append(generation).append(" R").toString();
	}
}
