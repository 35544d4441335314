/*
 * Builds a lookup key for a font drawn with a colour, stroke, padding and rotation. The
 * constructor stores the values and folds four font attributes and two flags into the style bits.
 * It keeps a hash that the caller computes with computeKeyHash from the same arguments; the
 * constructor never computes the hash itself.
 */
package app.text2;

import app.text.BaseFont;

import java.util.zip.CRC32;

public class FontKey {
	public int index,style,color,strokeColor,hashCode;
	public float strokeWidth;
	public int padding[]=new int[6]; 
	public int rotation;
	public BaseFont font;
	public boolean needsLayout;
	/**
	 * The two flags sit in bits 4 and 5, which FLAG_MASK selects together.
	 */
	public static final int BOLD=0x1,ITALIC=0x2,STRIKETHROUGH=0x4,UNDERLINE=0x8, 
			FLAG_MASK=0x30,FLAG_FIRST=0x10,FLAG_SECOND=0x20;
	public FontKey(int index,int color,boolean flagFirst,boolean flagSecond,
			int strokeColor,float strokeWidth,
			int top,int right,int bottom,int left,int rotation,BaseFont font,int hashCode) {
		super();
    	this.index=index;
    	this.color=color; 
    	this.strokeColor=strokeColor;
    	this.strokeWidth=strokeWidth;
    	// Slots 0 to 3 hold top, right, bottom and left, in that order.
    	this.padding[0]=top;
    	this.padding[1]=right;
    	this.padding[2]=bottom;
    	this.padding[3]=left;
    	this.rotation=rotation;
    	this.font=font;
    	this.hashCode=hashCode;
    	if(this.font.isBold()) style|=BOLD;
    	if(this.font.isItalic()) style|=ITALIC;
    	if(this.font.isSerif()) style|=STRIKETHROUGH;
    	if(this.font.isFixedPitch()) style|=UNDERLINE;
    	if(flagFirst) style|=FLAG_FIRST;
    	if(flagSecond) style|=FLAG_SECOND;
    	if(font.getLoadState()==4) needsLayout=true; 
	}
	public static int computeKeyHash(int index,int color,boolean flagFirst,boolean flagSecond,
			int strokeColor,float strokeWidth,int top,int right,int bottom,int left,int rotation,BaseFont font) {
		// Packs the arguments into 32 bytes and returns their CRC32. Index and padding contribute
		// only their low 16 bits, while the colours and the font's hashCode contribute all 32.
		// strokeWidth is scaled by 100 and truncated, so 1.5 becomes 150, and widths that differ
		// by less than 0.01 can share a value; index 300 becomes the bytes 0x2C, 0x01.
		CRC32 hashA=new CRC32();
		byte crcFont[]=new byte[32];
		if(font.isBold()) crcFont[0]=1;
		if(font.isItalic()) crcFont[1]=1;
		if(font.isSerif()) crcFont[2]=1;
		if(font.isFixedPitch()) crcFont[3]=1;
		crcFont[4]=(byte)index;
		crcFont[5]=(byte)(index>>8);
		crcFont[6]=(byte)top;
		crcFont[7]=(byte)(top>>8);
		crcFont[8]=(byte)right;
		crcFont[9]=(byte)(right>>8);
		crcFont[10]=(byte)bottom;
		crcFont[11]=(byte)(bottom>>8);
		crcFont[12]=(byte)left;
		crcFont[13]=(byte)(left>>8);
		crcFont[14]=(byte)color;
		crcFont[15]=(byte)(color>>8);
		crcFont[16]=(byte)(color>>16);
		crcFont[17]=(byte)(color>>24);
		crcFont[18]=(byte)(font.hashCode());
		crcFont[19]=(byte)(font.hashCode()>>8);
		crcFont[20]=(byte)(font.hashCode()>>16);
		crcFont[21]=(byte)(font.hashCode()>>24);
		if(flagFirst) crcFont[22]=1; 
		if(flagSecond) crcFont[23]=1; 
		crcFont[24]=(byte)strokeColor;
		crcFont[25]=(byte)(strokeColor>>8);
		crcFont[26]=(byte)(strokeColor>>16);
		crcFont[27]=(byte)(strokeColor>>24);
		int scaledStroke=(int)(strokeWidth*100);
		crcFont[28]=(byte)scaledStroke;
		crcFont[29]=(byte)(scaledStroke>>8);
		crcFont[30]=(byte)(scaledStroke>>16);
		crcFont[31]=(byte)(scaledStroke>>24);
		hashA.update(crcFont);
		// getValue holds an unsigned 32-bit value in a long; the cast keeps those bits, so the
		// result can be negative.
		return (int)hashA.getValue();
	}
	public int getIndex() {
		return index;
	}
	public void releaseFont() {
		font.clearGlyphCache();
	} 
}
