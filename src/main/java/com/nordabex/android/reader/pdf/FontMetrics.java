/*
 * Holds a font's metrics and its parsed font program. The constructor narrows ascent, descent and
 * the bounding box (stored as llx, lly, urx, ury) to shorts, and indexes the given CharMetric
 * entries by glyph name. It also inflates and parses the font file, so building one does all the
 * decoding up front.
 */
package com.nordabex.android.reader.pdf;

import java.util.Hashtable;

import com.nordabex.android.reader.font.FontFile;
import com.nordabex.android.reader.font.FontProgram;

final class FontMetrics
{
	String[] glyphNames;
	short ascent, descent;
	short[] bbox;
	private Hashtable<String, com.nordabex.android.reader.pdf.CharMetric> charMetrics;
	int flags;
	FontProgram program;


	FontMetrics( String name, String[] glyphNames, int ascent, int descent, int llx, int lly, int urx, int ury,
		com.nordabex.android.reader.pdf.CharMetric[] charMetrics, int flags, FontFile ffFile )
	{
		this.bbox = new short[ 4 ];

		this.glyphNames = glyphNames;
		this.ascent = (short)ascent;
		this.descent = (short)descent;

		this.bbox[ 0 ] = (short)llx;
		this.bbox[ 1 ] = (short)lly;
		this.bbox[ 2 ] = (short)urx;
		this.bbox[ 3 ] = (short)ury;

		this.charMetrics = new Hashtable<String, com.nordabex.android.reader.pdf.CharMetric>( 300 );
		for( int i = 0; i < charMetrics.length; i++ )
		{
			com.nordabex.android.reader.pdf.CharMetric metric = charMetrics[ i ];
			this.charMetrics.put( metric.getName(), metric );
		}

		this.flags = flags;

		byte[] data = ffFile.inflate();
		program = FontProgram.parse( data, data.length );
	}


	/**
	 * Returns null for a name with no entry; among duplicate names, the last one in the
	 * constructor's array wins.
	 */
	final com.nordabex.android.reader.pdf.CharMetric getCharMetric( String name )
	{
		return charMetrics.get( name );
	}
}
