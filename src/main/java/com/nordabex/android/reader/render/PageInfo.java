/*
 * Captures a page's text layout settings and fingerprints them. The constructor stores the
 * settings, packing font and layout switches into flags. checksum packs a similar set into 32
 * bytes and returns their CRC32 as an int.
 */
package com.nordabex.android.reader.render;

import com.nordabex.android.reader.pdf.PdfFont;

import java.util.zip.CRC32;

public final class PageInfo {
	public int[] params;
	public int widthPx;
	public int heightPx;
	public int offset;
	public float ratio;
	public PdfFont settings;
	public boolean indexed;
	public int style;
	public int count;
	public int flags;

	public PageInfo(int widthPx, int heightPx, boolean justify, boolean newrl, int lineSpacing, float wordSpacing, int alignment, int rtl, int indentation, int pageNumAdjust, int style, PdfFont settings, int docFormat) {
		// Only params slots 0 to 3 are filled here, and slots 4 and 5 stay 0; settings must be
		// non-null.
		this.params = new int[6];
		this.widthPx = widthPx;
		this.heightPx = heightPx;
		this.offset = lineSpacing;
		this.ratio = wordSpacing;
		this.params[0] = alignment;
		this.params[1] = rtl;
		this.params[2] = indentation;
		this.params[3] = pageNumAdjust;
		this.style = style;
		this.settings = settings;
		this.count = docFormat;
		// flags bits are 1 bold, 2 italic, 4 serif, 8 fixed pitch, 16 justify and 32 newrl; e.g.
		// italic, justified text gives 18.
		if (this.settings.isForceBold()) {
			this.flags |= 1;
		}
		if (this.settings.isItalic()) {
			this.flags |= 2;
		}
		if (this.settings.isSerif()) {
			this.flags |= 4;
		}
		if (this.settings.isFixedPitch()) {
			this.flags |= 8;
		}
		if (justify) {
			this.flags |= 16;
		}
		if (newrl) {
			this.flags |= 32;
		}
		if (this.settings.getLoadMode() == 4) {
			this.indexed = true;
		}

	}

	public static int checksum(int width, int height, boolean justify, boolean newRL, int lineSpacing, float wordSpacing, int alignment, int rtl, int indentation, int pageNumAdjust, PdfFont settings) {
		CRC32 checksum = new CRC32();
		byte[] buffer = new byte[32];
		if (settings.isForceBold()) {
			buffer[0] = 1;
		}
		if (settings.isItalic()) {
			buffer[1] = 1;
		}
		if (settings.isSerif()) {
			buffer[2] = 1;
		}
		if (settings.isFixedPitch()) {
			buffer[3] = 1;
		}
		// Width, alignment, rtl, indentation and pageNumAdjust contribute only their low 16 bits,
		// little-endian; height, the font hash and lineSpacing contribute all 32.
		buffer[4] = (byte)width;
		buffer[5] = (byte)(width >> 8);
		buffer[6] = (byte)alignment;
		buffer[7] = (byte)(alignment >> 8);
		buffer[8] = (byte)rtl;
		buffer[9] = (byte)(rtl >> 8);
		buffer[10] = (byte)indentation;
		buffer[11] = (byte)(indentation >> 8);
		buffer[12] = (byte)pageNumAdjust;
		buffer[13] = (byte)(pageNumAdjust >> 8);
		buffer[14] = (byte)height;
		buffer[15] = (byte)(height >> 8);
		buffer[16] = (byte)(height >> 16);
		buffer[17] = (byte)(height >> 24);
		buffer[18] = (byte)settings.hashCode();
		buffer[19] = (byte)(settings.hashCode() >> 8);
		buffer[20] = (byte)(settings.hashCode() >> 16);
		buffer[21] = (byte)(settings.hashCode() >> 24);
		if (justify)
			buffer[22] = 1;
		if (newRL) {
			buffer[23] = 1;
		}
		buffer[24] = (byte)lineSpacing;
		buffer[25] = (byte)(lineSpacing >> 8);
		buffer[26] = (byte)(lineSpacing >> 16);
		buffer[27] = (byte)(lineSpacing >> 24);
		// wordSpacing is kept to two decimals by truncation, e.g. 1.25 gives 125; style and
		// docFormat play no part in the checksum.
		int tint = (int)(wordSpacing * 100.0F);
		buffer[28] = (byte)tint;
		buffer[29] = (byte)(tint >> 8);
		buffer[30] = (byte)(tint >> 16);
		buffer[31] = (byte)(tint >> 24);
		checksum.update(buffer);
		// The unsigned CRC is cast to int, so results can be negative.
		return (int)checksum.getValue();
	}
}
