package com.nordabex.android.reader.pdf;

import android.graphics.Bitmap;

import com.nordabex.android.reader.render.PageCallback;
import com.nordabex.android.reader.render.PngEncoder;
import com.nordabex.android.reader.render.ScaledBitmap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class BitmapRenderer {
	private ScaledBitmap decodedImage;
	PdfStream source;
	private int width;
	private int height;
	private ColorModel colorModel;
	public int[] colorKeyBounds;
	private boolean cached;
	private int frameIndex;
	private int lastRow;

	private ScaledBitmap decodeScaled(final PageCallback callback, final int x,
			final int y, final int targetW, final int targetH, final int pw,
			final int ph) {
		ScaledBitmap scaledBitmap = null;
		final int bitDepth = this.colorModel.getBitDepth();
		final int colorType = this.colorModel.getColorType();
		final ColorFilter2 t = this.colorModel.getFilter();
		// One-bit single-component images always go through subsampled decoding, here and in
		// decodeCompressed.
		if (bitDepth == 1 && colorType == 1) {
			scaledBitmap = this.decodeSubsampled(callback, x, y, targetW,
					targetH, pw, ph);
		} else if (colorType == 4) {
			if (bitDepth == 1) {
				scaledBitmap = this.decodeToBitmap(callback, targetW, targetH,
						pw, ph);
			} else {
				scaledBitmap = this.decodeRegion(callback, targetW, targetH,
						pw, ph);
			}
		} else if (colorType == 1 || colorType == 3) {
			if (this.colorKeyBounds == null && bitDepth == 8
					&& ((colorType == 3 && t.getType() == 2) || (colorType == 1 && t
							.getType() == 0))) {
				scaledBitmap = this.encodeCompressed(targetW, targetH);
			} else {
				// Bits per row rounded up to whole bytes, e.g. width 10 with one 4-bit component
				// gives (40 + 7) / 8 = 5.
				final int scanLineSize = (this.width * colorType * bitDepth + 7) / 8;
				try {
					final ImageStreamReader buf = (ImageStreamReader) this.source;
					buf.reset();
					// scale is both the pixel step and the row step, and it is used as a divisor
					// and modulus, so targetW or targetH must be positive.
					final int scale = Math.max(targetW, targetH);
					Bitmap bitmap = null;
					int scaledXDim = this.width;
					int scaledYDim = this.height;
					if (colorType == 1) {
						int dataSize = 1 << bitDepth;
						if (this.colorModel.getFilter() instanceof IndexedPalette) {
							dataSize = this.indexedPaletteSize();
						}
						// Sized to at least 1 << bitDepth so every index the pixel data can hold
						// stays in bounds; entries never filled stay 0, which is transparent
						// black.
						final int[] palette = new int[Math.max(dataSize, 1 << bitDepth)];
						final byte[] index = new byte[1];
						for (int i = 0; i < dataSize; ++i) {
							index[0] = (byte) i;
							final Rgb color = this.colorModel.getColor(index);
							final int rgb = ((0xFF & ColorUtil.toComponent(color.red)) << 16)
									+ ((0xFF & ColorUtil.toComponent(color.green)) << 8)
									+ (0xFF & ColorUtil.toComponent(color.blue));
							// entries inside the color key range stay fully transparent
							if (this.colorKeyBounds == null) {
								// Subtracting 0x1000000 from a 24-bit value sets the top byte to
								// 0xFF, giving opaque ARGB, e.g. 0x123456 becomes 0xFF123456.
								palette[i] = rgb - 16777216;
							} else if (i < this.colorKeyBounds[0]
									|| i > this.colorKeyBounds[1]) {
								palette[i] = rgb - 16777216;
							}
						}
						if (bitDepth == 8 || bitDepth == 4 || bitDepth == 2) {
							// Ceiling division keeps the last partial step, e.g. width 1000 and
							// scale 3 give 334 columns.
							scaledXDim = (this.width + (scale - 1)) / scale;
							scaledYDim = (this.height + (scale - 1)) / scale;
							final int[] outData = new int[scaledXDim];
							if (this.colorKeyBounds == null) {
								bitmap = Bitmap.createBitmap(scaledXDim,
										scaledYDim, Bitmap.Config.RGB_565);
							} else {
								bitmap = Bitmap.createBitmap(scaledXDim,
										scaledYDim, Bitmap.Config.ARGB_4444);
							}
							int outY = 0;
							// The 32 spare bytes give the skip loops room, since they can fetch a
							// byte past the last sampled pixel.
							final byte[] bufferData = new byte[scanLineSize + 32];
							final int readSize = scale - 1;
							int progress = 0;
							int progressY = 0;
							while (progressY < this.height) {
								// Every row is read, sampled or not, so the stream stays aligned
								// to the start of the next scan line.
								buf.read(bufferData, 0, scanLineSize);
								// only every scale-th row is sampled
								if (progressY % scale == 0) {
									if (bitDepth == 8) {
										if (buf.predictor != 2) {
											int outPos = 0;
											int i2 = 0;
											for (int j = 0; j < scaledXDim; ++j, i2 += 1 + readSize) {
												outData[outPos++] = palette[bufferData[i2] & 0xFF];
											}
										} else {
											// predictor 2: each byte is the difference to the previous sample
											final byte first = bufferData[0];
											outData[0] = palette[first & 0xFF];
											int sum = first;
											int i2 = 1;
											// k is the index of the next sampled byte; with scale
											// 2, the second sample sums bytes 1 and 2.
											int k = readSize + 1;
											for (int j = 1; j < scaledXDim; ++j) {
												for (; i2 <= k; ++i2) {
													sum += bufferData[i2];
												}
												outData[j] = palette[sum & 0xFF];
												k = i2 + readSize;
											}
										}
									} else if (bitDepth == 4) {
										byte inbyte = 0;
										// flag true means the next pixel is the high nibble of a
										// new byte; the skip loop toggles it once per skipped
										// pixel and fetches a byte on each return to the high
										// nibble.
										boolean flag = true;
										int i2 = 0;
										for (int i5 = 0; i5 < scaledXDim; ++i5) {
											if (flag) {
												inbyte = bufferData[i2++];
												outData[i5] = palette[inbyte >>> 4 & 0xF];
												flag = false;
											} else {
												outData[i5] = palette[inbyte & 0xF];
												flag = true;
											}
											int y2 = readSize;
											while (y2 > 0) {
												if (flag) {
													inbyte = bufferData[i2++];
												}
												--y2;
												flag = !flag;
											}
										}
									} else if (bitDepth == 2) {
										byte b = 0;
										// m is the pixel position inside the current byte, 0 to 3
										// from the high bits down; the default case sets -1 so the
										// increment below wraps it to 0.
										int m = 0;
										int i2 = 0;
										for (int j = 0; j < scaledXDim; ++j) {
											switch (m) {
											case 0: {
												b = bufferData[i2++];
												outData[j] = palette[b >>> 6 & 0x3];
												break;
											}
											case 1: {
												outData[j] = palette[b >>> 4 & 0x3];
												break;
											}
											case 2: {
												outData[j] = palette[b >>> 2 & 0x3];
												break;
											}
											default: {
												outData[j] = palette[b & 0x3];
												m = -1;
												break;
											}
											}
											++m;
											int y2 = readSize;
											while (y2 > 0) {
												if (m == 0) {
													b = bufferData[i2++];
												}
												++m;
												m &= 0x3;
												--y2;
											}
										}
									}
									bitmap.setPixels(outData, 0, scaledXDim, 0,
											outY++, scaledXDim, 1);
								}
								// Progress and cancellation are checked every 8 rows; a cancelled
								// decode drops the bitmap, so no image is returned.
								if (progressY % 8 == 0) {
									progress = reportProgress(callback,
											progressY, this.height, progress,
											pw, ph);
									if (callback != null && callback.isCancelled()) {
										bitmap.recycle();
										bitmap = null;
										break;
									}
								}
								++progressY;
							}
						}
					} else if (colorType == 3 && bitDepth == 8) {
						scaledXDim = (this.width + (scale - 1)) / scale;
						scaledYDim = (this.height + (scale - 1)) / scale;
						final int[] outData = new int[scaledXDim];
						if (this.colorKeyBounds == null) {
							bitmap = Bitmap.createBitmap(scaledXDim,
									scaledYDim, Bitmap.Config.RGB_565);
						} else {
							bitmap = Bitmap.createBitmap(scaledXDim,
									scaledYDim, Bitmap.Config.ARGB_4444);
						}
						int outY = 0;
						int low3 = 0;
						int hi3 = 0;
						int low4 = 0;
						int hi4 = 0;
						int low5 = 0;
						int hi5 = 0;
						if (this.colorKeyBounds != null) {
							low3 = this.colorKeyBounds[0];
							hi3 = this.colorKeyBounds[1];
							low4 = this.colorKeyBounds[2];
							hi4 = this.colorKeyBounds[3];
							low5 = this.colorKeyBounds[4];
							hi5 = this.colorKeyBounds[5];
						}
						int progress = 0;
						final boolean inverted = t instanceof ColorNameArrayFilter
								&& ((ColorNameArrayFilter) t).getModel() instanceof GrayscaleModel;
						final byte[] bufferData = new byte[scanLineSize];
						// bytes of the skipped pixels between two samples
						final int readSize = colorType * (scale - 1);
						int progressY = 0;
						while (progressY < this.height) {
							// Cleared on every row, so a row whose predictor matches neither
							// branch is written as transparent black.
							Arrays.fill(outData, 0);
							buf.read(bufferData, 0, scanLineSize);
							if (progressY % scale == 0) {
								if (this.colorKeyBounds == null) {
									if (buf.predictor < 2) {
										int outPos = 0;
										int i2 = 0;
										for (int j = 0; j < scaledXDim; ++j) {
											final int rc = bufferData[i2++] & 0xFF;
											final int gc = bufferData[i2++] & 0xFF;
											final int bc = bufferData[i2++] & 0xFF;
											int argb = 0xFF000000 | rc << 16
													| gc << 8 | bc;
											if (inverted) {
												// XOR flips only the color bits and leaves alpha at
												// 0xFF.
												argb ^= 0xFFFFFF;
											}
											outData[outPos++] = argb;
											i2 += readSize;
										}
									} else if (buf.predictor == 2) {
										int outPos2 = 0;
										int rc = 0;
										int gc = 0;
										int bc = 0;
										int i2 = 0;
										int x2 = 0;
										for (int k2 = 0; k2 < scaledXDim; ++k2) {
											// Adds every pixel's differences up to and including
											// the sampled one; the first pass reads one triple,
											// later passes read scale triples.
											while (i2 <= x2) {
												rc += bufferData[i2++];
												gc += bufferData[i2++];
												bc += bufferData[i2++];
											}
											int argb = 0xFF000000
													| ((0xFF & rc) << 16)
													| ((0xFF & gc) << 8)
													| (0xFF & bc);
											if (inverted) {
												argb ^= 0xFFFFFF;
											}
											outData[outPos2++] = argb;
											x2 = i2 + readSize;
										}
									}
								} else if (buf.predictor < 2) {
									int outPos = 0;
									int i2 = 0;
									for (int j = 0; j < scaledXDim; ++j) {
										final int p = 0xFF & bufferData[i2++];
										final int b = 0xFF & bufferData[i2++];
										final int lb = 0xFF & bufferData[i2++];
										int argb = 0xFF000000 | p << 16
												| b << 8 | lb;
										// colors inside the color key range become transparent
										if (p >= low3 && p <= hi3 && b >= low4
												&& b <= hi4 && lb >= low5
												&& lb <= hi5) {
											// Clearing the alpha byte makes the pixel fully
											// transparent.
											argb &= 0xFFFFFF;
										}
										outData[outPos++] = argb;
										i2 += readSize;
									}
								} else if (buf.predictor == 2) {
									int outPos2 = 0;
									int rc = 0;
									int gc = 0;
									int bc = 0;
									int i2 = 0;
									int x2 = 0;
									for (int k2 = 0; k2 < scaledXDim; ++k2) {
										while (i2 <= x2) {
											rc += bufferData[i2++];
											gc += bufferData[i2++];
											bc += bufferData[i2++];
										}
										int argb = 0xFF000000 | (0xFF & rc) << 16
												| (0xFF & gc) << 8
												| 0xFF & bc;
										if (rc >= low3 && rc <= hi3
												&& gc >= low4 && gc <= hi4
												&& bc >= low5 && bc <= hi5) {
											argb &= 0xFFFFFF;
										}
										outData[outPos2++] = argb;
										x2 = i2 + readSize;
									}
								}
							}
							if (progressY % scale == 0) {
								bitmap.setPixels(outData, 0, scaledXDim, 0,
										outY++, scaledXDim, 1);
							}
							if (progressY % 8 == 0) {
								progress = reportProgress(callback, progressY,
										this.height, progress, pw, ph);
								if (callback != null && callback.isCancelled()) {
									bitmap.recycle();
									bitmap = null;
									break;
								}
							}
							++progressY;
						}
					}
					buf.finish();
					// bitmap is null after a cancel or when no branch above matched, and then null
					// is returned.
					if (bitmap != null) {
						scaledBitmap = new ScaledBitmap(bitmap, Bitmap.CompressFormat.PNG, 80, scaledXDim, scaledYDim, (int) Math.ceil((float) targetW / scale), Math.max(targetH / scale, 1), true);
					}
				} catch (OutOfMemoryError ex1) {
					// decoding failed, no image
				} catch (IllegalArgumentException ex2) {
					// decoding failed, no image
				} catch (ArrayIndexOutOfBoundsException ex4) {
					// decoding failed, no image
				} catch (IOException ex3) {
					// decoding failed, no image
				}
			}
		} else {
			scaledBitmap = this.decodeCompressed(callback, x, y, targetW,
					targetH, pw, ph);
		}
		return scaledBitmap;
	}

	private ScaledBitmap decodeCompressed(final PageCallback callback,
			final int x, final int y, final int targetW, final int targetH,
			final int pw, final int ph) {
		ScaledBitmap scaledBitmap = null;
		final int bitDepth = this.colorModel.getBitDepth();
		final int colorType = this.colorModel.getColorType();
		if (bitDepth == 1 && colorType == 1) {
			scaledBitmap = this.decodeSubsampled(callback, x, y, targetW,
					targetH, pw, ph);
		} else if (this.source instanceof RowStream
				&& ((RowStream) this.source).stream != null
				&& ((RowStream) this.source).stream.count() > 1) {
			// Whole rows are copied byte for byte into one buffer that the PNG encoder takes
			// as-is.
			final int scanLineSize = (this.width * colorType * bitDepth + 7) / 8;
			final int dataSize = this.height * scanLineSize;
			// raw image data above 6 MB is not decoded
			if (dataSize > 6291456) {
				return null;
			}
			byte[] outData;
			try {
				outData = new byte[dataSize];
				// Reading must start at the first row, whatever earlier reads consumed.
				this.source.reset();
				int progress = 0;
				int outPos = 0;
				for (int i = 0; i < this.height; ++i) {
					for (int j = 0; j < scanLineSize; ++j, ++outPos) {
						outData[outPos] = (byte) this.source.read();
					}
					if (i % 8 == 0) {
						progress = reportProgress(callback, i, this.height,
								progress, pw, ph);
						if (callback != null && callback.isCancelled()) {
							// A cancelled read leaves no data, so no PNG is built and null is
							// returned.
							outData = null;
							break;
						}
					}
				}
				this.source.finish();
			} catch (OutOfMemoryError | IllegalArgumentException ex1) {
				outData = null;
			}
			if (outData != null) {
				try {
					final PngEncoder encoder = new PngEncoder(this.width,
							this.height, bitDepth, colorType);
					final ByteArrayOutputStream out = new ByteArrayOutputStream(
							1024);
					byte[] palette = null;
					if (colorType == 1) {
						// Palette entry count follows the bit depth, 2 for 1-bit and 16 for 4-bit;
						// other depths get 256 unless an indexed palette sets the count.
						int maxType = 256;
						if (bitDepth == 4) {
							maxType = 16;
						} else if (bitDepth == 1) {
							maxType = 2;
						}
						if (this.colorModel.getFilter() instanceof IndexedPalette) {
							maxType = this.indexedPaletteSize();
						}
						// Three bytes per entry, red, green and blue, in index order.
						palette = new byte[maxType * 3];
						final byte[] index = new byte[1];
						int p = 0;
						for (int i2 = 0; i2 < maxType; ++i2) {
							index[0] = (byte) i2;
							final Rgb color = this.colorModel.getColor(index);
							palette[p++] = (byte) (0xFF & ColorUtil
									.toComponent(color.red));
							palette[p++] = (byte) (0xFF & ColorUtil
									.toComponent(color.green));
							palette[p++] = (byte) (0xFF & ColorUtil
									.toComponent(color.blue));
						}
					}
					encoder.writePng(new DataOutputStream(out), outData,
							outData.length, false, palette, null, false, false);
					final byte[] imageData = out.toByteArray();
					scaledBitmap = new ScaledBitmap(imageData, this.width,
							this.height, targetW, targetH, false);
				} catch (IllegalArgumentException ex3) {
					scaledBitmap = null;
				} catch (IOException ex4) {
					scaledBitmap = null;
				} catch (OutOfMemoryError ex1) {
					scaledBitmap = null;
				}
			}
		} else if (colorType == 1) {
			scaledBitmap = this.decodeIndexed(callback, targetW, targetH,
					pw, ph);
		} else if (colorType == 3) {
			scaledBitmap = this.decodeBitmap(callback, targetW, targetH,
					pw, ph);
		} else if (colorType == 4) {
			scaledBitmap = this.decodeTrueColor(callback, targetW, targetH,
					pw, ph);
		}
		return scaledBitmap;
	}

	private int indexedPaletteSize() {
		// Math.abs of Integer.MIN_VALUE stays negative, which the range check clamps to 255; the
		// result is 1 to 256 entries, e.g. 15 gives 16.
		final int hival = Math.abs((int) this.colorModel.values[0]);
		return (hival < 0 || hival > 255 ? 255 : hival) + 1;
	}
}
