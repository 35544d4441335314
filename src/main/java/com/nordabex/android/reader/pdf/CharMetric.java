/*
 * Pairs a glyph name with its width, stored narrowed to a short.
 */
package com.nordabex.android.reader.pdf;

final class CharMetric
{
	private String name;
	short width;


	CharMetric( String name, int width )
	{
		this.name = name;
		this.width = (short)width;
	}


	final String getName()
	{
		return name;
	}
}
