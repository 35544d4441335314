/*
 * Holds a box's edges plus baseline, ascent and descent as plain public ints, set once by the
 * package-private constructor.
 */
package com.nordabex.android.reader.render;

public final class LayoutMetrics 
{
	public int left;
	public int top;
	public int right;
	public int bottom;
	
	public int baseline;	
	public int ascent;
	public int descent;
	
	LayoutMetrics(int le, int to, int ri, int bo, 
		int base, int as, int des) 
	{
		left = le;
		top = to;
		right = ri;
		bottom = bo;
		
		baseline = base;
		ascent = as;
		descent = des;
	}
}
