/*
 * Keeps an image as compressed bytes plus one downsampled RGB_565 Bitmap decoded from them. This
 * lets the bitmap be rebuilt at another sample size or freed while the bytes stay. Both
 * constructors end by decoding through redecode, and resampleTo decodes again. release recycles
 * the bitmap and drops the bytes, after which redecode does nothing.
 */
package app.text2;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import java.io.ByteArrayOutputStream;

public class ScaledBitmap  {
	/**
	 * sampleSize changes only when decodeBitmap raises the sample size to fit the pixel limit;
	 * redecode compares requests against it.
	 */
	int sampleSize=0,sourceWidth,sourceHeight,decodedWidth,decodedHeight;
	Bitmap bitmap;
	byte encoded[];
	private ColorPair colors=new ColorPair();
	public ScaledBitmap(Bitmap bitmap,CompressFormat compressFormat,int quality,int sourceWidth,int sourceHeight,
			int requestedWidth,int requestedHeight,boolean canRecycle) {
		super();
		if(bitmap!=null) {
			ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
			if(bitmap.compress(compressFormat,quality,byteArrayOutputStream)) {
				// canRecycle lets the caller's bitmap be recycled once its bytes are captured; if
				// compression fails, nothing is kept or decoded.
				if(canRecycle) bitmap.recycle();
				encoded=byteArrayOutputStream.toByteArray();
				this.sourceWidth=sourceWidth;
				this.sourceHeight=sourceHeight;
				redecode(requestedWidth,requestedHeight);
			}
		}
	}
	public ScaledBitmap(byte encoded[],int sourceWidth,int sourceHeight,int requestedWidth,int requestedHeight,boolean byteEncoded) {
		// Bytes not yet in stored form are decoded at full size and re-encoded as PNG, with the
		// dimensions taken from the decoded image.
		if(!byteEncoded) {
			decodeBitmap(encoded,0,encoded.length,1,1,false);
			ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
			if(bitmap!=null && bitmap.compress(CompressFormat.PNG,80,byteArrayOutputStream)) {
				this.encoded=byteArrayOutputStream.toByteArray();
				this.sourceWidth=bitmap.getWidth();
				this.sourceHeight=bitmap.getHeight();  
				synchronized(bitmap) {
					bitmap.recycle();
					bitmap=null;
				}
			} 
		} else {
			this.encoded=encoded;
			this.sourceWidth=sourceWidth;
			this.sourceHeight=sourceHeight;
		}
		redecode(requestedWidth,requestedHeight);
	} 
	void redecode(int requestedWidth,int requestedHeight) { 
		// Decodes only when bytes exist and either no bitmap is held or requestedHeight exceeds
		// sampleSize. The old bitmap is recycled under its lock after the new one is in place.
		if(encoded==null || (bitmap!=null && requestedHeight<=sampleSize)) {
		} else {
			Bitmap oldBitmap=bitmap;
			decodeBitmap(encoded,0,encoded.length,requestedWidth,requestedHeight,true);
			if(oldBitmap!=null) {
				synchronized(oldBitmap) {
					oldBitmap.recycle();
				}
			}
		}
	}
	public ColorPair getColors() {
		return colors;
	}
	public void setColors(ColorPair colors) {
		this.colors=colors;
	}
	public void decodeBitmap(byte encoded[],int offset,int length,int requestedWidth,int requestedHeight,boolean opaque) {
		Options options=new BitmapFactory.Options();
		int maxPixels=250*10000,maxSampleSize=25;
		options.inDither=true;
		options.inPreferredConfig=Bitmap.Config.RGB_565;
		// The requested values serve directly as the sample size, capped at 24; 4 by 2 decodes at
		// one quarter per side.
		options.inSampleSize=Math.max(requestedWidth,requestedHeight); 
		if(options.inSampleSize>=maxSampleSize) options.inSampleSize=maxSampleSize-1; 
        bitmap=null; 
		boolean retry=true;
		// On OutOfMemoryError the pixel limit halves and the decode repeats while the sample size
		// stays below 25; other exceptions leave bitmap null.
		while(retry && options.inSampleSize<maxSampleSize) {
			retry=false;
			try { 
				boolean sized=false;
				options.inJustDecodeBounds=true;
				while(sized==false) { 
					BitmapFactory.decodeByteArray(encoded,offset,length,options);
					if((options.outWidth*options.outHeight)>maxPixels) {
						options.inSampleSize++;
						sampleSize=options.inSampleSize;
					} else sized=true;
				}
				if(opaque) {
					options.inInputShareable=true;
					options.inPurgeable=true;
				}
				options.inJustDecodeBounds=false;
				bitmap=BitmapFactory.decodeByteArray(encoded,offset,length,options);
				decodedWidth=options.outWidth;
				decodedHeight=options.outHeight;
			} catch(Exception e) {
				
			} catch(OutOfMemoryError e) {
				maxPixels/=2;
				retry=true;
			}
		}
	}
	public void resampleTo(int newPow2) {
		redecode(newPow2,newPow2);
	}
	public int getDecodedHeight() {
		return decodedHeight;
	}
	public int getDecodedWidth() {
		return decodedWidth;
	}
	public int getSourceHeight() {
		return sourceHeight;
	}
	public int getSourceWidth() {
		return sourceWidth;
	}
	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * Returns the stored byte count, which is 0 once released.
	 */
	public int getSize() {
		return encoded==null?0:encoded.length;
	}

   public void release() {
		if(bitmap!=null) {
			synchronized(bitmap) {
				bitmap.recycle();
				bitmap=null;
			}
		} 
		encoded=null;
   }

}
