/*
 * Pairs a fill and a stroke color as packed ints; by default the fill is opaque white and the
 * stroke opaque black.
 */
package com.nordabex.android.reader.render;

public final class ColorPair {

	public int fillColor;
	public int strokeColor;

	public ColorPair() {
		fillColor = 0xffffffff;
		strokeColor = 0xff000000;
	}

	public ColorPair(int fillColor, int strokeColor) {
		this.fillColor = fillColor;
		this.strokeColor = strokeColor;
	}

	@Override
	public final boolean equals(Object obj) {
		return ((ColorPair) obj).fillColor == fillColor && ((ColorPair) obj).strokeColor == strokeColor;
	}
}
