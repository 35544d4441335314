/*
 * Stores a reading position (file, chapter, a vertical flag, offset, length, total and an extra
 * value) and converts it to and from a '|'-separated string. toString writes those seven values in
 * that order. The string constructor reads one of two layouts, chosen by how many fields the
 * string has.
 */
package com.nordabex.android.reader.app;

import java.io.File;
import java.io.IOException;

public final class ReadingPosition {
	public FileEntry file;
	public int chapter;
	public boolean vertical;
	public int offset;
	public int length;
	public int total;
	public int extra;

	public ReadingPosition() {
	}

	public ReadingPosition(String info) {
		String[] values = info.split( "[|]" );
		// With more than 8 fields, the whole string goes to FileEntry, and values[0] gives the
		// index where the six numbers start; if values[0] is 5, chapter comes from values[5] and
		// extra from values[10].
		if ( values.length > 8 ) {
			this.file = new FileEntry( info );
			int i = Integer.parseInt( values[0] );
			this.chapter = Integer.parseInt( values[i++] );
			this.vertical = Boolean.parseBoolean( values[i++] );
			this.offset = Integer.parseInt( values[i++] );
			this.length = Integer.parseInt( values[i++] );
			this.total = Integer.parseInt( values[i++] );
			this.extra = Integer.parseInt( values[i] );
		} else {
			try {
				// If Codec.decode throws IOException, file stays null and the remaining fields
				// are still parsed.
				this.file = new FileEntry( new File( new String( Codec.decode( values[0], 16 ) ) ) );
			} catch ( IOException ex ) {
				// file stays unset
			}
			// This layout needs at least 7 fields; index 4 is not read, and extra is read only
			// when an eighth field exists.
			this.chapter = Integer.parseInt( values[1] );
			this.vertical = Boolean.parseBoolean( values[2] );
			this.offset = Integer.parseInt( values[3] );
			this.length = Integer.parseInt( values[5] );
			this.total = Integer.parseInt( values[6] );
			if ( values.length > 7 ) {
				 this.extra = Integer.parseInt( values[7] );
			}
		}
	}

	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		return sb.append( this.file.toString() ).append( '|' ).append( this.chapter ).append( '|' ).append( this.vertical ).append( '|' ).append( this.offset ).append( '|' //
				).append( this.length ).append( '|' ).append( this.total ).append( '|' ).append( this.extra ).toString();
	}
}
