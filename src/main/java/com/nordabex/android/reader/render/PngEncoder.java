package com.nordabex.android.reader.render;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.Adler32;
import java.util.zip.CRC32;

/*
 * PNG Encoder
 */
public final class PngEncoder 
{	
	private int width;
	private int height;
	private int bitDepth;	
	private int colorType;	
	
	public final void writePng(DataOutputStream out, byte[] data, int len,
			boolean compressed, byte[] palette, byte[] trans, 
			boolean alpha, boolean inverse) throws IOException, OutOfMemoryError 
	{
		// PNG file header
		out.writeByte(137);
		out.writeByte(80);
		out.writeByte(78);
		out.writeByte(71);
		out.writeByte(13);
		out.writeByte(10);
		out.writeByte(26);
		out.writeByte(10);
		
		// write the image header
		PngChunk head = new PngChunk(0x49484452, 0); // "IHDR"
		head.writeInt(this.width);
		head.writeInt(this.height);
		head.writeByte(this.bitDepth);
		
		// Colour type written to IHDR is 3 (indexed) for 1-bit images or colorType 1 with a
		// palette, 0 (grey) for colorType 1 without one, otherwise 2 (RGB).
		if (this.bitDepth == 1 || (this.colorType == 1 && null != palette))
			head.writeByte(3);
			
		else if (this.colorType == 1 && null == palette)
			head.writeByte(0);
			
		else head.writeByte(2);
		
		head.writeByte(0); // compression
		head.writeByte(0); // filter method
		head.writeByte(0); // interlace method
		head.writeTo(out);
		
		// write the palette (if it is needed)
		if (this.bitDepth == 1 || (this.colorType == 1 && null != palette)) {
	
			PngChunk pal = new PngChunk(0x504C5445, 0); // "PLTE"
			
			if (bitDepth == 1) {
				
				// With inverse the two palette entries swap, so index 0 takes the second colour
				// and index 1 the first.
				if (!inverse) {
					
					// '0' palette
					if (palette != null) {
						
						pal.writeByte(palette[0]);
						pal.writeByte(palette[1]);
						pal.writeByte(palette[2]);
						
						// and possibly '1' palette
						if (palette.length == 6) {
							
							pal.writeByte(palette[3]);
							pal.writeByte(palette[4]);
							pal.writeByte(palette[5]);
							
						} else {
							
							// A palette of only 3 bytes leaves entry 1 black.
							pal.writeByte(0);
							pal.writeByte(0);
							pal.writeByte(0);
						}
						
					} else {
						
						// '0' palette - white
						pal.writeByte(255);
						pal.writeByte(255);
						pal.writeByte(255);
						
						// '1' palette - black
						pal.writeByte(0);
						pal.writeByte(0);
						pal.writeByte(0);
					}
					
				} else { 
					
					if (palette != null) {
						
						// '0' palette from the second colour, if any
						if (palette.length == 6) {
							
							pal.writeByte(palette[3]);
							pal.writeByte(palette[4]);
							pal.writeByte(palette[5]);
							
						} else {
							
							pal.writeByte(0);
							pal.writeByte(0);
							pal.writeByte(0);
						}
						
						// '1' palette from the first colour
						pal.writeByte(palette[0]);
						pal.writeByte(palette[1]);
						pal.writeByte(palette[2]);
						
					} else {
						
						// '0' palette - black
						pal.writeByte(0);
						pal.writeByte(0);
						pal.writeByte(0);
						
						// '1' palette - white
						pal.writeByte(255);
						pal.writeByte(255);
						pal.writeByte(255);
					}
				}
				
			} else {
				
				// Any other depth copies the palette whole, so its length must be a multiple of 3
				// as PLTE requires.
				for (int i = 0; i < palette.length; i++)
					pal.writeByte(palette[i]);
			}
			
			pal.writeTo(out);
		}
		
		// write transparency
		if (alpha) {
			
			PngChunk trn = new PngChunk(0x74524E53, 0); // "tRNS"
			
			if (bitDepth == 1) {
				
				// One alpha per palette index, 255 opaque and 0 transparent; without inverse index
				// 0 stays opaque and index 1 becomes transparent.
				if (!inverse) {
					
					trn.writeByte(255);
					trn.writeByte(0);
					
				} else {
					
					trn.writeByte(0);
					trn.writeByte(255);
				}
				
			} else if (colorType == 3) {
				
				trn.writeByte(0);
				trn.writeByte(palette[0]);
				trn.writeByte(0);
				trn.writeByte(palette[1]);
				trn.writeByte(0);
				trn.writeByte(palette[2]);
				
			} else if (false) {
				
				trn.writeBytes(trans, 0, trans.length);
			}
			
			trn.writeTo(out);
		}
		
		// write the image data
		final int IDAT_MAX_SIZE = 32000;
		// Compressed data is already a zlib stream and is copied as is; len + 12 only sizes the
		// buffer up front.
		int chunkLen = compressed ? len + 12 : 0;
		PngChunk dat = new PngChunk(0x49444154, chunkLen); // "IDAT"
		
		if (!compressed) {
			
			/*
			 * store the rows in uncompressed deflate blocks inside a zlib
			 * stream, each row prefixed by a zero filter byte
			 */
			
			Adler32 adler = new Adler32();
			
			// 0x78 0x01 is a zlib header for deflate; 0x7801 = 30721 = 31 * 991, which passes the
			// zlib header check.
			dat.writeByte(0x78); // zlib header
			dat.writeByte(1);
			
			// colorType is used here as samples per pixel. For example, width 100, colorType 3 and
			// bitDepth 8 give 300 bytes per line and 301 per row with its filter byte.
			int nLineLen = (width * colorType * bitDepth + 7) / 8;
			int nRowLen = nLineLen + 1;
			// Blocks hold whole rows only, at most 32000 bytes, below the 65535-byte limit of a
			// stored deflate block. For example, 32000 / 301 = 106 rows, or 31906 bytes.
			int nBlockRows = Math.min(height, Math.max(1, IDAT_MAX_SIZE / nRowLen));
			byte[] buf = new byte[nBlockRows * nRowLen];
			
			int nBlockLen = 0, nRows = 0;
			for (int i = 0; i < height; i ++) {
				
				if (nRows == 0) {
					
					nBlockLen = nBlockRows * nRowLen;
					int nBlockType = 0;
					// The block is marked final only when its rows reach exactly the last image
					// row.
					if (i + nBlockRows == height)
						nBlockType = 1;
			
					dat.writeByte(nBlockType); // block type (0) + block is last flag
					// LEN is written little-endian, followed by NLEN, its one's complement, as
					// stored blocks require.
					dat.writeByte((byte) (nBlockLen)); // block length lb + hb
					dat.writeByte((byte) (nBlockLen >> 8)); 
					dat.writeByte((byte) (~nBlockLen)); // block length 1's comp lb + hb
					dat.writeByte((byte) (~nBlockLen >> 8));
				}
				
				// filter type of the scanline
				buf[nRows * nRowLen] = 0;
			
				// scanline data
				System.arraycopy(data, i * nLineLen, buf, nRows * nRowLen + 1, nLineLen);			
				
				if (++nRows == nBlockRows) {
					
					// flush block
					adler.update(buf, 0, nBlockLen);
					dat.writeBytes(buf, 0, nBlockLen);
					
					nRows = 0;
					// The next block takes the rows still left, capped again by the 32000-byte
					// limit.
					nBlockRows = Math.min(height - i - 1, Math.max(1, IDAT_MAX_SIZE / nRowLen));
				}
			}
			
			// zlib stores the checksum big-endian, which matches writeInt.
			dat.writeInt((int)adler.getValue()); // zlib Adler-32 checksum
			
		} else dat.writeBytes(data, 0, len);
		
		dat.writeTo(out);
		
		PngChunk end = new PngChunk(0x49454E44, 0); // "IEND"
		end.writeTo(out);
	}
    
	public PngEncoder(int width, int height, int bitDepth, int colorType) 
	{
		this.width = width;
		this.height = height;
		this.bitDepth = bitDepth;
		this.colorType = colorType;
	}

    /*
     * a chunk buffered in memory, then written to a stream with its CRC
     */
    final class PngChunk 
    {
    	private int type;
    	private CRC32 crc;    	
    	private DataOutputStream out;
    	private ByteArrayOutputStream data; 

    	/**
    	 * The CRC covers the chunk type and data but not the length, so the type is fed in first.
    	 */
    	public PngChunk(int type, int size) 
    	{            
			crc = new CRC32();
                        
            // size is only an initial capacity; 0 falls back to the stream's default.
            if (size > 0) {
            	
            	data = new ByteArrayOutputStream(size);
            	
            } else {
            	
            	data = new ByteArrayOutputStream();
            }
            
            out = new DataOutputStream(data);
            this.type = type;
            updateCrc(this.type);
    	}
    	
    	private void updateCrc(int v) 
    	{            
			crc.update((v >> 24) & 0xFF);
			crc.update((v >> 16) & 0xFF);
			crc.update((v >> 8) & 0xFF);
			crc.update(v & 0xFF);
    	}
    	
		public final void writeByte(int bt) 
			throws IOException, OutOfMemoryError 
		{    
			out.writeByte(bt);	
			// CRC32.update(int) uses only the low 8 bits, the same byte writeByte emits.
			crc.update(bt);
		}

		public final void writeInt(int i) 
			throws IOException, OutOfMemoryError 
		{    
			out.writeInt(i);
			updateCrc(i);
		}

		// writes count bytes from the start of the array
		public final void writeBytes(byte[] bytes, int s, int count) 
			throws IOException, OutOfMemoryError 
		{   
			out.write(bytes, 0, count);
			crc.update(bytes, 0, count);
		}
		
		// writes length, type, data and CRC to the stream
		public final void writeTo(DataOutputStream dos) 
			throws IOException, OutOfMemoryError 
		{   
			out.flush();
			// The length field counts only the data bytes, not the type or CRC.
			dos.writeInt(data.size());
			dos.writeInt(type);
        	data.writeTo(dos);		
			dos.writeInt((int) crc.getValue());
		}
    }
}
