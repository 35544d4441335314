/*
 * Groups counters, offsets and an eight-entry buffer passed to readGlyphs.
 */
package com.nordabex.android.reader.pdf;

final class FontReadState {
	
	int[] buffer;
	int count;
	int position;
	int tableLength;
	int tableOffset;
	int dataEnd;
	int dataStart;
	int version;

	FontReadState() {
		super();

		buffer = new int[8];
	}

}
