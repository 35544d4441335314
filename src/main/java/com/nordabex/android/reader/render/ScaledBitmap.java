package com.nordabex.android.reader.render;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Keeps compressed image data and decodes a downsampled bitmap from it on demand.
 */
public final class ScaledBitmap {

	private Bitmap bitmap;
	private byte[] data;
	private int sampleSize = 0;

	private int width;
	private int height;
	private int sourceSize;

	private ColorPair tint = new ColorPair();

	/**
	 * 
	 * @param originalImage
	 *            图像
	 * @param fmt
	 *            图像的格式
	 * @param compressionQuality
	 *            质量
	 * @param sourceSize
	 * @param width
	 * @param reqWidth
	 * @param reqHeight
	 * @param recycleOriginal
	 *            是否调用原始的位图调用 recycle() 方法
	 */
	public ScaledBitmap(Bitmap originalImage,
			Bitmap.CompressFormat fmt, int compressionQuality,
			int sourceSize, int width, int reqWidth, int reqHeight,
			boolean recycleOriginal) {

		if (originalImage != null) {

			ByteArrayOutputStream localBAOS = new ByteArrayOutputStream();

			// The original is recycled only after a successful compress. If compress fails, data
			// stays null and no bitmap is loaded.
			if (originalImage.compress(fmt, compressionQuality, localBAOS)) {
				// use the image data instead of the original image object
				if (recycleOriginal)
					originalImage.recycle();

				this.data = localBAOS.toByteArray();

				this.sourceSize = sourceSize;

				// load scaled down version of image
				loadScaled(reqWidth, reqHeight);
			}
		}
	}

	/**
	 * 
	 * @param raw
	 * @param sourceSize
	 * @param fmt
	 * @param width
	 * @param height
	 * @param keepRaw
	 *            use the raw data as it is instead of decoding and
	 *            recompressing it as PNG
	 */
	public ScaledBitmap(byte[] raw, int sourceSize, int fmt,
			int width, int height, boolean keepRaw) {

		// The raw array is kept by reference, not copied.
		if (keepRaw) {
			data = raw;
			this.sourceSize = sourceSize;
		} else {
			// decode to verify the format and collect image details
			decodeBitmap(raw, 0, raw.length, 1, 1, false);

			// The decode above used sample size 1, so the PNG holds the full-resolution image. If
			// compression fails, data stays null and that full-size bitmap remains.
			ByteArrayOutputStream localBAOS = new ByteArrayOutputStream();

			// compress image data and use result
			if (bitmap != null && bitmap.compress(Bitmap.CompressFormat.PNG, 80, localBAOS)) {

				// use this instead of the original image object
				this.data = localBAOS.toByteArray();

				// record the decoded width
				this.sourceSize = bitmap.getWidth();
				bitmap.getHeight();

				// un-initialise image for GC
				synchronized (this.bitmap) {
					// This locks on the bitmap as recycle() does, so recycles of the same object
					// do not run at once.
					bitmap.recycle();
					bitmap = null;
				}

			}
		}
		// load scaled down version of image
		loadScaled(width, height);
	}

	/**
	 * Decodes the data again when no bitmap is loaded or a larger sample
	 * size than the current one is requested.
	 * 
	 * @param reqWidth
	 * @param reqHeight
	 */
	private void loadScaled(int reqWidth, int reqHeight) {

		if (data != null) {
			// Decodes again when there is no bitmap, or when reqHeight exceeds the sample size
			// recorded by the last decode.
			if (bitmap == null || reqHeight > sampleSize) {
				// The old bitmap is kept aside and recycled after the new decode, because
				// decodeBitmap sets this.bitmap to null first.
				Bitmap oldBitmap = bitmap;

				decodeBitmap(data, 0, data.length, reqWidth, reqHeight, true);

				if (oldBitmap != null) {
					synchronized (oldBitmap) {
						oldBitmap.recycle();
					}
				}
			}
		}
	}

	/**
	 * Setup bitmap in memory efficient manner - by resampling.
	 * 
	 * @param raw
	 * @param offset
	 * @param length
	 * @param reqWidth
	 * @param reqHeight
	 * @param purge
	 */
	private void decodeBitmap(byte[] raw, int offset, int length,
			int reqWidth, int reqHeight, boolean purge) {

		BitmapFactory.Options optionsForBitmap = new BitmapFactory.Options();

		optionsForBitmap.inDither = true;
		optionsForBitmap.inPreferredConfig = Bitmap.Config.RGB_565;

		// set initial low sample size to help reduce memory-footprint
		optionsForBitmap.inSampleSize = Math.max(reqWidth, reqHeight);
		// The sample size starts at the larger requested value and is capped at 24, so the retry
		// loop below runs at least once.
		if (optionsForBitmap.inSampleSize >= 25)
			optionsForBitmap.inSampleSize = 24;

		boolean retry = true;
		// This is a pixel budget. At 2 bytes per RGB_565 pixel, 2,500,000 pixels is about 5 MB.
		// For example, bounds of 2000 x 1500 give 3,000,000 pixels, which is over the limit, so
		// the sample size rises by one.
		int bitmapLimit = 2500000;

		this.bitmap = null;

		// Each OutOfMemoryError halves the budget and retries. Other exceptions are swallowed and
		// leave bitmap null.
		while (retry && optionsForBitmap.inSampleSize < 25) {
			retry = false;

			try {

				// resize to fit within limits

				optionsForBitmap.inJustDecodeBounds = true;

				boolean resizeOk = false;

				while (!resizeOk) {

					// get height/width of image as we go.
					BitmapFactory.decodeByteArray(raw, 0, length,
							optionsForBitmap);

					if (optionsForBitmap.outWidth
							* optionsForBitmap.outHeight > bitmapLimit) {
						optionsForBitmap.inSampleSize++;
						// sampleSize is updated only when this check has to raise the sample size.
						this.sampleSize = optionsForBitmap.inSampleSize;
					} else
						resizeOk = true;
				}

				if (purge) {
					optionsForBitmap.inInputShareable = true;
					optionsForBitmap.inPurgeable = true;
				}

				optionsForBitmap.inJustDecodeBounds = false;
				this.bitmap = BitmapFactory.decodeByteArray(raw, 0,
						length, optionsForBitmap);
				width = optionsForBitmap.outWidth;
				height = optionsForBitmap.outHeight;

			} catch (Exception er) {
				// don't report error

			} catch (OutOfMemoryError err) {
				// try shrinking bitmap more
				bitmapLimit /= 2;
				retry = true;
			}
		}

	}

	public final int getHeight() {
		return height;
	}

	public final Bitmap getBitmap() {
      return bitmap;
  }

	public final ColorPair getTint() {
		return tint;
	}

	public final void recycle() {
		if (bitmap != null) {
			synchronized (bitmap) {
        bitmap.recycle();
        bitmap = null;
      }
    }
		data = null;
	}

	public final void resize(int size) {
		loadScaled(size, size);
	}

	public final void setTint(ColorPair color) {
		tint = color;
	}

	public final int getWidth() {
		return width;
	}

	public final int getSourceSize() {
		return sourceSize;
	}

	public final int getDataSize() {
		return data == null ? 0 : data.length;
	}
}
