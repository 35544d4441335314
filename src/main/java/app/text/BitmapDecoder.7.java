package app.text;

import android.graphics.Bitmap;

import app.text2.CommandSink;
import app.text2.PngEncoder;
import app.text2.ScaledBitmap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.DeflaterOutputStream;

/**
 * Decodes raw image samples into bitmaps or PNG data
 */
public class BitmapDecoder {

	boolean needsTransform=false;

	private ScaledBitmap buffer;

	ImageFilter colorModel;

	PdfStreamObject dataStream, source;

	private int width;

	private int height;

	public int[] transparentRange;
	
	/**
	 * decode image into a bitmap, keeping every max-th pixel in each direction
	 * where max is the larger of scaleX and scaleY
	 */
	public ScaledBitmap decodeScaled(final CommandSink customColor,	final int x, final int y, 
			final int scaleX, final int scaleY, final int pageWidth, final int pageHeight) {

		int i = 0, count = 0;

		final int bpc = colorModel.getBits();

		final int gray = colorModel.getComponentCount();

		final int rowBytes = ((bpc * width * gray) + 7) / 8, pxw = width, pxh = height;

		int w = pxw, h = pxh;

		int j, nextStart = 0;
		Bitmap bitmapBuf=null;

		try {

			source.reset();

			final int max = Math.max(scaleX, scaleY);

			/*
			 * build the RGB value for each possible sample value
			 */
			final int tableSize = (bpc > 0 && bpc <= 16) ? (1 << bpc) : 1;
			int indexSize = tableSize;

			if (colorModel.getColorModel() instanceof IndexedColorModel) {
				// For an indexed model hival comes from scales[0]. Only hival + 1 entries are
				// computed when that fits the table, and the rest stay 0.
				final int hival = Math.abs((int) colorModel.scales[0]);
				if (hival >= 0 && hival < tableSize) {
					indexSize = hival + 1;
				}
			}

			final int[] index = new int[tableSize];

			if (bpc <= 8) {
				final byte[] index_arr = new byte[1];
				for (i = 0; i < indexSize; i++) {
					index_arr[0] = (byte) i;
					final ColorInfo col = colorModel.toColor(index_arr);
					index[i] = ((ColorUtil.toInt(col.r) & 255) << 16) + ((ColorUtil.toInt(col.g) & 255) << 8)
							+ (ColorUtil.toInt(col.b) & 255);
				}
			} else if (bpc == 16) {
				int shade;
				for (i = 0; i < indexSize; i++) {
					shade = i >> 8;
					// For 16-bit samples only the high byte is kept as a gray level, e.g. 0xABCD
					// maps to 0xABABAB.
					index[i] = (shade << 16) + (shade << 8) + shade;
				}
			}

			// Only 2, 4, 8 and 16 bits per component are decoded. Any other depth reads no rows
			// and returns null.
			if ((bpc != 8) && (bpc != 16)  && (bpc != 4) && (bpc != 2)) {
				bitmapBuf = null;
			} else {

				// Output size is the source size divided by max and rounded up, e.g. 10 pixels at
				// max 3 give 4.
				w = ((pxw + (max - 1)) / max);
				final int[] srcBuf = new int[w];

				h = ((pxh + (max - 1)) / max);
				bitmapBuf = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);

				count = 0;
				final byte[] buffer = new byte[rowBytes + 1];

				/*
				 * now write image
				 */
				final int endSkip = max - 1;
				// Every row is read so the stream stays in step, but only rows where y2 is a
				// multiple of max are drawn.
				for (int y2 = 0; y2 < pxh; y2++) {

					/**
					 * read the next row
					 */
					source.read(buffer, 0, rowBytes);

					/**
					 * write each pixel value
					 */
					if (y2 % max == 0) {

						if (bpc == 8) {
							for (i = 0, j = 0; i < w; i++, j = j + 1 + endSkip) {
								// Index entries hold 0xRRGGBB, and subtracting 0x1000000 wraps the
								// int to an opaque ARGB value, e.g. 0x123456 becomes 0xFF123456.
								srcBuf[i] = (index[(buffer[j] & 255)]) - 0x1000000;
							}

						} else if (bpc == 16) {
							// Each 16-bit sample is two bytes, high byte first, so the stride is
							// twice max.
							for (j = 0, i = 0; i < w; i++, j = j + 2 + endSkip * 2) {
								srcBuf[i] = (index[((buffer[j] << 8) & 0xff00)+(buffer[j+1] & 255)]) - 0x1000000;
							}
						} else if (bpc == 4) {
							int dat = 0;
							// After each kept pixel, max - 1 nibbles are skipped, and a new byte
							// is loaded whenever the skip reaches a high nibble. At max 3, pixel 0
							// is the high nibble of byte 0 and the next kept pixel is the low
							// nibble of byte 1.
							int dec = max-1;
							boolean usePart1 = true;
							byte[] aBuffer = buffer;
							for (i = 0, j = 0; i < w; i++) {
								if (usePart1) {
									dat = aBuffer[j];
									j++;
									srcBuf[i] = (index[(dat >>> 4) & 15]) - 0x1000000;
									usePart1 = false;
								} else {
									srcBuf[i] = (index[dat & 0x0f]) - 0x1000000;
									usePart1 = true;
								}
								int decCounter=dec;
								while (decCounter > 0) {
									// Skip pixels if we have scale, loading a new byte when needed
									if (usePart1) {
										dat = aBuffer[j];
										j++;
									}
									usePart1 =!usePart1;
									decCounter--;
								}
							}

						} else if (bpc == 2) {
							// part selects which 2-bit field of dat comes next, high bits first.
							// At 0 a new byte must be loaded.
							int dat = 0, part = 0;
							byte[] a_buf = buffer;

							for (i = 0, j = 0; i < w; i++) {

								switch (part) {
									case 0:
										dat = a_buf[j];
										j++;
										srcBuf[i] = (index[(dat >>> 6) & 3]) - 0x1000000;
										part++;
										break;
									case 1:
										srcBuf[i] = (index[(dat >>> 4) & 3]) - 0x1000000;
										part++;
										break;
									case 2:
										srcBuf[i] = (index[(dat >>> 2) & 3]) - 0x1000000;
										part++;
										break;
									default:
										srcBuf[i] = (index[dat & 3]) - 0x1000000;
										part = 0;
										break;
								}
								// Skip pixels if we have scale, loading a new byte at each byte boundary
								for (int p2 = endSkip; p2 > 0; p2--) {
									if (part == 0) {
										dat = a_buf[j];
										j++;
									}
									part = (part + 1) & 3;
								}
							}
						}

						bitmapBuf.setPixels(srcBuf, 0, w, 0, count, w, 1);
						count++;
					}

					// scaling is called every eighth source row. If customColor is enabled
					// afterwards, the partial bitmap is recycled and null is returned.
					if ((y2 % 8 == 0)) {
						nextStart = scaling(customColor, y2, pxh, nextStart
								, pageWidth, pageHeight);

						if ((customColor != null)
								&& (customColor.isEnabled())) {
							bitmapBuf.recycle();
			                bitmapBuf=null;
							break;
						}
					}
				}
			}

			source.close();

			if (bitmapBuf != null) {
				// These are the scale factors left after max is applied to both axes, e.g. scaleX
				// 3 and scaleY 2 give max 3, then 1 and 1.
				return new ScaledBitmap(bitmapBuf, Bitmap.CompressFormat.PNG, 80, w, h, (int) Math.ceil((float) scaleX / max), Math.max(scaleY / max, 1), true);
			}

			return null;

		} catch (final IllegalArgumentException | OutOfMemoryError | IOException e) {
			// createBitmap throws IllegalArgumentException for a zero width or height. That and
			// the other caught failures all return null.
			return null;
		}
	}


	/**
	 * compress the image rows with zlib and wrap them as PNG data, remapping the
	 * samples through the decode values if required
	 */
	public ScaledBitmap encodePng(final CommandSink customColor,	final int x, final int y, int maxX, final int maxY,
	                                         final int pageWidth, final int pageHeight) {

		ScaledBitmap image = null;

		final int pxw = width, pxh = height  ;

		try {
			final float[] decode_offset, decode_scale;

			/**
			 * allow for gray by multiplying width to get array size
			 */
			final int gray = colorModel.getComponentCount();

			/**
			 * remap decode if required
			 */
			if (needsTransform) {
				decode_offset = new float[]{(float) colorModel.offsets[0],
						(float) colorModel.offsets[1], (float) colorModel.offsets[2]};

				decode_scale = new float[]{(float) colorModel.scales[0],
						(float) colorModel.scales[1], (float) colorModel.scales[2]};
			} else {
				decode_offset = null;
				decode_scale = null;
			}

            final FlateStream filestream = (FlateStream) source;
			filestream.reset();

		  /*
            store the data
            */
			final ByteArrayOutputStream bos = new ByteArrayOutputStream(
					source.getStreamData().getLength() + (pxh * 2));
			final DeflaterOutputStream compDataStream = new DeflaterOutputStream(bos);

			/*
			* now write image
			*/
			byte[] buffer = new byte[(gray * pxw) + 2];
			final int rowBytes = (gray * pxw);

		/*
		* read each row and transform if necessary
		*/
			for (int y2 = 0; y2 < pxh; y2++) {

				// read row
				filestream.read(buffer, 1, rowBytes);

				// transform and write row
				if (needsTransform) {

					// The remap walks the row as red, green, blue triples after the filter byte
					// and clamps each result to 0..255, e.g. offset 0 and scale 1.5 turn 200 into
					// 300, stored as 255.
					int ii = 1, next1, next2;

					for (int jj = 0; jj < pxw; jj++) {
						next1 = ii + 1;

						final float vr = decode_offset[0] + ((buffer[ii] & 255)
								* decode_scale[0]);

						if (vr > 255) {
							buffer[ii] = (byte) 255;
						} else if (vr < 0) {
							buffer[ii] = (byte) 0;
						} else {
							buffer[ii] = (byte) ((int) (vr) & 255);
						}


						next2 = next1 + 1;
						final float vg = decode_offset[1] + ((buffer[next1] & 255)
								* decode_scale[1]);

						if (vg > 255) {
							buffer[next1] = (byte) 255;
						} else if (vg < 0) {
							buffer[next1] = (byte) 0;
						} else {
							buffer[next1] = (byte) ((int) (vg) & 255);
						}


						next1 = next2 + 1;
						final float vb = decode_offset[2] + ((buffer[next2] & 255)
								* decode_scale[2]);
						if (vb > 255) {
							ii = next1;
							buffer[next2] = (byte) 255;
						} else if (vb < 0) {
							ii = next1;
							buffer[next2] = (byte) 0;
						} else {
							ii = next1;
							buffer[next2] = (byte) ((int) (vb) & 255);
						}
					}

				}

				// rowBytes + 1 covers the filter byte plus the samples of one row.
				compDataStream.write(buffer, 0, rowBytes + 1);
			}

			compDataStream.finish();
			compDataStream.close();
			filestream.close();

			byte[] srcData = bos.toByteArray();

			final int bpc = colorModel.getBits();
			// Palette size follows the sample depth: 16 entries for 4 bits, 2 for 1 bit, otherwise
			// 256. An indexed model overrides it with hival + 1, or 256 when hival is out of
			// range.
			int indexSize = 256;
			if (bpc == 4) {
				indexSize = 16;
			} else if (bpc == 1) {
				indexSize = 2;
			}

			if (colorModel.getColorModel() instanceof IndexedColorModel) {
				final int hival = Math.abs((int) colorModel.scales[0]);
				if (hival >= 0 && hival < 256) {
					indexSize = hival + 1;
				} else {
					indexSize = 256;
				}
			}

			/**
			 * build the palette for the PLTE chunk
			 */
			byte[] plt = null;

			// A palette is built only for single-component images. Others get none.
			if (gray == 1) {

				int r, g, b;

				plt = new byte[indexSize * 3];

				final byte[] index_arr = new byte[gray];
				int v = 0;
				for (int i = 0; i < indexSize; i++) {

					for (int j = 0; j < gray; j++) {
						index_arr[j] = (byte) i;
					}

					final ColorInfo col = colorModel.toColor(index_arr);

					r = ColorUtil.toInt(col.r);
					g = ColorUtil.toInt(col.g);
					b = ColorUtil.toInt(col.b);

					plt[v] = (byte) (r & 255);
					v++;
					plt[v] = (byte) (g & 255);
					v++;
					plt[v] = (byte) (b & 255);
					v++;
				}

			}

		/*
		* write the compressed data out as a PNG
		*/
			buffer = srcData;

			int width = pxw, height = pxh;

			// Rows hold one byte per sample, so bit depth 8 is declared whatever getBits returns.
			final PngEncoder png = new PngEncoder(width, height, 8, gray);

			final ByteArrayOutputStream buf = new ByteArrayOutputStream(
					buffer.length + (1024 * 1));

			png.writeImage(new DataOutputStream(buf), buffer, buffer.length,
					true, plt,

					null, false, false);

			byte[] bData = buf.toByteArray();
			if (bData != null) {
				image = new ScaledBitmap(bData, pxw, pxh, maxX, maxY,true);
			}

		} catch (IOException | OutOfMemoryError e) {
			// ignore
		}

		// Null when an IOException or OutOfMemoryError interrupted the encoding.
		return image;
	}


    /**
     * decode three-component image data into a bitmap, keeping every max-th pixel
     * in each direction where max is the larger of maxX and maxY; pixels inside
     * transparentRange are made transparent
     */
    public ScaledBitmap decodeToBitmap(final CommandSink customColor, final int x,
                                       final int y, final int maxX, final int maxY, final int pageWidth, final int pageHeight) {

        int i, j, count;

        final int bpc = colorModel.getBits();

        final int gray = colorModel.getComponentCount();

        final int pxw = width, pxh = height;

        int c2, nextStart = 0;

        float vr, vg, vb;

        int red, green, blue;

        final float[] decode_offset;

        final float decode_scale[];

        /*
         * remap decode if required
         */
        if (needsTransform) {
            decode_offset = new float[]{(float) colorModel.offsets[0],
                    (float) colorModel.offsets[1], (float) colorModel.offsets[2]};

            decode_scale = new float[]{(float) colorModel.scales[0],
                    (float) colorModel.scales[1], (float) colorModel.scales[2]};

        } else {
            decode_offset = null;
            decode_scale = null;
        }

        try {

            source.reset();

            final int max = Math.max(maxX, maxY);

            // allow for gray by multiplying width to get array size
            final int rowBytes = ((bpc * pxw * gray) + 7) / 8;

            final int w = ((pxw + (max - 1)) / max);
            final int[] srcBuf = new int[w];

            final int h = ((pxh + (max - 1)) / max);

            // Set up flag to test colour values
            final boolean testColors = this.transparentRange != null;

            int rMin = 0, rMax = 0, gMin = 0, gMax = 0, bMin = 0, bMax = 0;

            Bitmap bitmapBuf;

            if (!testColors) {
                bitmapBuf = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            } else {
                // transparentRange is read as six values: red min and max, green min and max, then
                // blue min and max.
                bitmapBuf = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
                rMin = transparentRange[0];
                rMax = transparentRange[1];
                gMin = transparentRange[2];
                gMax = transparentRange[3];
                bMin = transparentRange[4];
                bMax = transparentRange[5];
            }

            /**
             * test if inverted
             */
            boolean isInverted = false;

            final ColorModel cm = colorModel.getColorModel();

            if (cm instanceof ColorSpaceWrapper) {
                isInverted = ((ColorSpaceWrapper) cm).getBaseSpace() instanceof InvertedSpace;
            }

            count = 0;
            final byte[] buffer = new byte[rowBytes];


            /*
             * now write image
             */
            final int endSkip = max - 1;
            // bytes to skip after each pixel for the columns dropped by scaling
            final int endSkip1=gray*endSkip;
            for (int y2 = 0; y2 < pxh; y2++) {

                Arrays.fill(srcBuf,0);

                /*
                 * read each row
                 */
                source.read(buffer, 0, rowBytes);

                /*
                 * write each pixel value
                 */
                if (y2 % max == 0) {

                    // The transparency test takes precedence. When it applies, neither decode
                    // remapping nor inversion is done.
                    if (testColors) {
                        // Each kept pixel reads three bytes and then skips gray bytes per dropped
                        // column, so one byte per component and three components are assumed.
                        for (i = 0, j = 0; i < w; i++, j = j + 3 + endSkip1) {

                            red = (buffer[j] & 255);
                            green = (buffer[j + 1] & 255);
                            blue = (buffer[j + 2] & 255);

                            c2 = 0xff000000 | ((red << 16) & 0xff0000) | ((green << 8) & 0xff00) | (blue & 0xff);

                            if ((red >= rMin) && (red <= rMax)
                                    && (green >= gMin) && (green <= gMax)
                                    && (blue >= bMin) && (blue <= bMax)) {
                                // Clearing the alpha byte makes a pixel fully transparent when its
                                // red, green and blue all lie inside the inclusive ranges. The
                                // ARGB_4444 config is what keeps that alpha.
                                c2 = (c2 & 0x00ffffff);
                            }

                            srcBuf[i] = c2;     //set pixel
                        }

                    } else if (decode_offset != null) {
                        for (i = 0, j = 0; i < w; i++, j = j + 3 + endSkip1) {

                            c2 = 0xff000000;

                            vr = decode_offset[0] + ((buffer[j] & 255) * decode_scale[0]);

                            if (vr > 255) {
                                c2 = 0xffff0000;
                            } else if (vr > 0) {
                                // The float is cut to a byte before shifting and masking, e.g. 200
                                // gives (byte)-56, which ends up as 0xC80000. Values at or below 0
                                // leave the channel 0 and values above 255 saturate it.
                                c2 = 0xff000000 | (((byte) (int) vr << 16) & 0xff0000);
                            }

                            vg = decode_offset[1] + ((buffer[j + 1] & 255) * decode_scale[1]);

                            if (vg > 255) {
                                c2 |= 0xff00;
                            } else if (vg > 0) {
                                c2 |= ((byte) (int) vg << 8) & 0xff00;
                            }

                            vb = decode_offset[2] + ((buffer[j + 2] & 255) * decode_scale[2]);

                            if (vb > 255) {
                                c2 |= 0xff;
                            } else if (vb > 0) {
                                c2 |= (byte) (int) vb & 0xff;
                            }

                            srcBuf[i] = c2;     //set pixel
                        }

                    } else {
                        for (i = 0, j = 0; i < w; i++, j = j + 3 + endSkip1) {

                            c2 = 0xff000000 | ((buffer[j] << 16) & 0xff0000)
                                    | ((buffer[j + 1] << 8) & 0xff00) | (buffer[j + 2] & 0xff);

                            if (isInverted) {
                                // XOR flips the three color bytes and leaves alpha at 0xFF.
                                c2 = (c2 ^ 0xffffff); //invert if flag set
                            }

                            srcBuf[i] = c2;     //set pixel
                        }
                    }

                    bitmapBuf.setPixels(srcBuf, 0, w, 0, count, w, 1);
                    count++;
                }

                if ((y2 % 8 == 0)) {

                    nextStart = scaling(customColor, y2, pxh, nextStart
                            , pageWidth, pageHeight);

                    if ((customColor != null)
                            && (customColor.isEnabled())) {
                        bitmapBuf.recycle();
                        bitmapBuf=null;
                       break;
                    }
                }
            }

            source.close();

            if (bitmapBuf != null) {
                return new ScaledBitmap(bitmapBuf, Bitmap.CompressFormat.PNG, 80, w, h, (int) Math.ceil((float) maxX / max), Math.max(maxY / max, 1), true);
            }

            return null;

        } catch (final IllegalArgumentException | OutOfMemoryError | IOException e) {
            return null;
        }
    }

	/**
	 * Reduces run-length rows from source into a coverage grid, where each cell of stepX by stepY
	 * source pixels sums weights up to just under 255.
	 */
	private static final class ScaledDither {
        DrawContext source;
        short[] runs;
        int width, height, rowIndex = 0, stepX = 2, stepY = 2, runStart, gridColumns, gridRows;

        public ScaledDither(final DrawContext drawPanel, final int width, final int height, final int actualWidth,
                            final int actualHeight, final boolean isFlipped) {

            source = drawPanel;
            this.width = width;
            this.height = height;
            runs = new short[this.width + 2];
            // runs holds left/right pairs, and runStart picks whether the first pair starts at
            // index 0 or 1. The isFlipped argument inverts the source's own flag.
            runStart = this.source.isFlipped() ? 0 : 1;
            if (isFlipped) {
                runStart = (runStart == 0) ? 1 : 0;
            }

            // Target-to-actual size ratios scaled by 300 and 100, e.g. width 1200 over actualWidth
            // 1000 gives dpcX 360, which selects 3x3 cells.
            final int dpcX = width * 300 / actualWidth;
            final int dpcY = height * 100 / actualHeight;
            int percentRatio = 100;

            if (dpcY > 0) {
                percentRatio = (width * 100 / actualWidth) * 100 / dpcY;
            }

            // Very large targets, above about 64 million pixels, use 8x8 cells whatever the ratio.
            if ((width * height) / 16 > 4000000) {
                stepX = 8;
                stepY = 8;
            } else if (dpcX > 440) {
                stepX = 4;
                stepY = 4;
            } else if (dpcX > 320) {
                stepX = 3;
                stepY = 3;
            }

            // With 2-wide cells, a horizontal-to-vertical ratio above 150 percent keeps full
            // vertical resolution.
            if ((stepX == 2) && (percentRatio > 150)) {
                stepY = 1;
            }

            // Sources under 100 by 100 are mapped 1:1 unless dpcX reaches 600.
            if ((actualWidth < 100) && (actualHeight < 100) && (dpcX < 600)) {
                stepY = 1;
                stepX = 1;
            }

            // Grid dimensions round up so a partial cell at the edge still counts.
            gridColumns = (this.width + (stepX - 1)) / stepX;
            gridRows = (this.height + (stepY - 1)) / stepY;
        }

        /**
         * Reads stepY rows and adds their runs into small from offset spos. Returns true only when
         * none of those rows held a run pair.
         */
        public boolean accumulate(final int[] small, final int spos) {
            int f;
            int x;
            // keeps the last run count once all rows have been read
            int rend = 0;

            boolean isFull = true;

            for (int i = 0; i < stepY; i++) {
                // Past the last row nothing is read, and rend and runs keep what the last row read
                // in this call left, or 0 if none was read.
                if (rowIndex < height) {
                    rend = source.fillRuns(runs);
                    if (runStart < (rend - 1)) {
                        isFull = false;
                    }
                }

                int from = runStart;
                if (stepX == 1) {
                    while (from < (rend - 1)) {
                        final int left = runs[from];
                        final int right = runs[from + 1];
                        for (x = left; x < right; x++) {
                            // At 1:1 each covered pixel is set to 255 rather than summed.
                            small[spos + x] = 255;
                        }

                        from += 2;
                    }
                } else if (stepX == 2) {
                    if (stepY != 1) {
                        // Weights keep a fully covered cell just under 255: 63 x 4 = 252 here, 127
                        // x 2 = 254 for 2x1, 28 x 9 = 252 for 3x3 and 15 x 16 = 240 for 4x4.
                        final int value = 255 / 4;
                        while (from < (rend - 1)) {
                            final int left = runs[from];
                            final int right = runs[from + 1];
                            for (x = left; x < right; x++) {
                                // Each pixel x in [left, right) adds to cell x / stepX of this
                                // grid row.
                                small[spos + x / stepX] += value;
                            }

                            from += 2;
                        }
                    } else {
                        final int value = 255 / 2;
                        while (from < (rend - 1)) {
                            final int left = runs[from];
                            final int right = runs[from + 1];
                            for (x = left; x < right; x++) {
                                small[spos + x / stepX] += value;
                            }

                            from += 2;
                        }
                    }
                } else if (stepX == 3) {
                    final int value = 255 / 9;
                    while (from < (rend - 1)) {
                        final int left = runs[from];
                        final int right = runs[from + 1];
                        for (x = left; x < right; x++) {
                            small[spos + x / stepX] += value;
                        }

                        from += 2;
                    }

                } else if (stepX == 4) {
                    final int value = 255 / 16;
                    while (from < (rend - 1)) {
                        final int left = runs[from];
                        final int right = runs[from + 1];
                        for (x = left; x < right; x++) {
                            small[spos + x / stepX] += value;
                        }

                        from += 2;
                    }
                } else if (stepX == 8) {
                    // For 8x8 cells, rows 0 to 6 add 4 and row 7 adds 3, so a fully covered cell
                    // sums to 56 x 4 + 8 x 3 = 248.
                    final int ya = 4;
                    final int yb = 3;
                    int value;
                    while (from < (rend - 1)) {
                        final int left = runs[from];
                        final int right = runs[from + 1];
                        if (i < 7) {
                            value = ya;
                            for (f = left; f < right; f++) {
                                small[spos + f / stepX] += value;
                            }

                        } else {
                            value = yb;
                            for (f = left; f < right; f++) {
                                small[spos + f / stepX] += value;
                            }
                        }

                        from += 2;
                    }
                }

                rowIndex++;
            }

            return isFull;
        }

        public int getGridRows() {
            return gridRows;
        }

        public int getGridColumns() {
            return gridColumns;
        }

    }

}
