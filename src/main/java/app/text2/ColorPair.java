/*
 * Holds a fill and outline colour as ARGB ints plus override settings; any pair other than white
 * fill with black outline switches overrideMode from -1 to 0 and uses the outline as
 * overrideColor.
 */
package app.text2;

public class ColorPair {
	public static final int 
		BLACK=0xFF000000,
		LIGHT_GRAY=0xFFCCCCCC,
		WHITE=0xFFFFFFFF,
		OPAQUE_BLACK=0xFF000000,
		MEDIUM_GRAY=0xFFE9D8BA,
		SHADOW_GRAY=0xFF5A4129;
	public int fillColor,outlineColor;  
	/** -1 draws content in its own colours; otherwise text and lines use overrideColor. */
	public int overrideMode=-1,overrideColor,backgroundMode;
	public ColorPair() {
		fillColor=WHITE;
		outlineColor=OPAQUE_BLACK;
	} 
 
	public ColorPair(int fillColor,int outlineColor) {
		super();
		this.fillColor=fillColor;
		this.outlineColor=outlineColor;
		if(fillColor!=WHITE||outlineColor!=OPAQUE_BLACK) {
			overrideMode=0;
			overrideColor=outlineColor;
		}
	}
	/**
	 * Compares only fill and outline, so the override fields never affect equality.
	 */
	public boolean equals(Object aColorPair) {
		return ((ColorPair)aColorPair).fillColor==fillColor && ((ColorPair)aColorPair).outlineColor==outlineColor;
	}
}
