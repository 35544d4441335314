/*
 * Turns PDF image streams into downsampled Android bitmaps, or into PNG-encoded bytes, and wraps
 * the result in a ScaledBitmap. render picks one decoder from the renderer's flags and from the
 * runtime type of the source stream. The row-based decoders read rows in order, keep one sample
 * per step in each direction, turn coverage bits, palette indexes, RGB or CMYK samples into ARGB
 * ints and write each kept row with setPixels. Most of them call reportProgress every 8 rows, and
 * once the callback reports cancellation they drop the partial bitmap and return null. A render
 * writes its chosen scale back into rowCount, and a finished page is held through setPage, recycle
 * and the bitmap getters.
 */
package com.nordabex.android.reader.pdf;
import com.nordabex.android.reader.render.ImageEncoder;
import com.nordabex.android.reader.render.PngEncoder;
import java.util.zip.DeflaterOutputStream;
import java.io.IOException;
import java.io.DataOutputStream;

import android.graphics.Bitmap;

import com.nordabex.android.reader.render.PageCallback;
import com.nordabex.android.reader.render.ScaledBitmap;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Holds one image's stream, geometry, colour model and flags, plus a rendered page; the flags and
 * the stream type set in the constructor decide which decoder render runs.
 */
public final class BitmapRenderer {
  /**
   * Opaque alpha with zero colour. Adding the shifted channel bytes to it gives an opaque pixel,
   * e.g. red 0x12, green 0x34 and blue 0x56 give 0xFF123456.
   */
  private static final int ARGB_BLACK = 0xff000000;
  /**
   * Positions of the red, green and blue entries, both in the rows of the lookup table and in the
   * value array handed to the filter in the indexed path of decodeImage.
   */
  private static final int INDEX_BLUE = 2;
  private static final int INDEX_GREEN = 1;
  private static final int INDEX_RED = 0;
  /**
   * Page handed in through setPage. While it is unset, the size getters return 0 and getBitmap
   * returns null.
   */
  private ScaledBitmap cachedBitmap;
  /**
   * When set, render goes straight to decodeMask, and isSameLayout can report a match.
   */
  private boolean cached;
  PdfStream source;
  private int width;
  private int height;
  private ColorModel colorModel;
  /**
   * Starting value for the invert flag that decodeMask passes to the mask encoder; isSameLayout
   * compares it with the requested grayscale flag.
   */
  private boolean inverted;
  private int frameIndex;
  /**
   * Compared with the expected mode in isSameLayout.
   */
  public int mode;
  /**
   * Colour key values. renderDecoded and renderScaled pack the first three into an RGB key colour,
   * while the CMYK, RGB and palette decoders read them as min/max pairs, or as one index range.
   */
  public int[] colorKeyBounds;
  /**
   * Twenty floats in 4x5 row-major order. decodeImage fills them for some single-component images,
   * and getColorMatrix returns them; the field is null until then.
   */
  private float[] colorMatrix;
  private boolean colorMatrixEnabled = false;
  private PdfStream secondarySource;
  private int depth;
  /**
   * How many source columns fall on one output column, rounded up. Renders overwrite it, and
   * display sizes are divided by it.
   */
  public int rowCount;

  /**
   * Draws a run-length coded 1-bit source into an ARGB_4444 bitmap. Each output pixel sums the
   * covered source pixels of its cell into a coverage value of 0 to 255. RenderState picks the
   * horizontal step and the number of rows per output line from the source size and the pdfPage
   * size. With decodePerPixels the coverage becomes the alpha of the key colour; otherwise it
   * darkens opaque white. The method returns null on allocation failure, an invalid size or
   * cancellation.
   */
  private ScaledBitmap renderDecoded(PageCallback callback, int pdfPageWidth, int pdfPageHeight,
      boolean decodePerPixels, int width, int height, int progressBase,
      int progressTotal) {
    // deo becomes RenderState's useColor flag. That flag swaps the run phase, so it decides which
    // spans count as covered.
    boolean deo = inverted;
    int filter;
    int x;
    int rleValue;
    int rleLength;
    // Outside colour-key mode, a non-zero first lookup entry takes the place of the inverted flag.
    // colorModel must then have a lookup table whose row 0 holds at least one entry.
    if (!decodePerPixels && colorModel != null) {
      deo = colorModel.lookupTable[0][0] != 0;
    }
    // The cast throws ClassCastException for other stream types. The cast sits outside both catch
    // blocks here, so that exception reaches the caller.
    DecodeSource _decodeSource = (DecodeSource) source;

    RenderState state;
    int framePxWidth;
    int framePxHeight;
    int i, j, octetNumber, pos;
    int runLimit;
    Bitmap bitmap;
    int percentOld = 0;
    int percent;
    int[] row;
    int[] rowMask;
    int[] rowUnion;
    int[] pixelsBuffer;

    try {
      // The stream is opened before RenderState is built, because the state keeps it and reads the
      // runs from it in the loop below.
      _decodeSource.open();

      state = new RenderState(_decodeSource, this.width, this.height, pdfPageWidth,
          pdfPageHeight, deo);

      framePxWidth = state.outWidth;
      framePxHeight = state.outHeight;
      // Ceiling of the source width over the output width. For example, a source width of 1001
      // with an output width of 501 gives 2.
      rowCount = (this.width + framePxWidth - 1) / framePxWidth;
      // Run ends are clamped to this value so that i / scale stays inside the row arrays. An
      // output width of 501 at scale 2 gives 1002, and the last index, 1001, maps to column 500.
      runLimit = framePxWidth * state.scale;

      filter = 0;
      // In colour-key mode the background is the key colour with alpha 0. For example, bounds 255,
      // 0 and 0 give 0x00FF0000, a fully transparent red.
      if (decodePerPixels) {
        filter = (colorKeyBounds[0] << 16) + (colorKeyBounds[1] << 8) + colorKeyBounds[2];
      }

      // row sums the coverage of one output line. rowUnion stays all zero and is copied over row
      // to clear it. rowMask receives the finished pixels, and pixelsBuffer holds the background
      // colour.
      row = new int[framePxWidth];
      rowMask = new int[framePxWidth];
      rowUnion = new int[framePxWidth];
      pixelsBuffer = new int[framePxWidth];

      if (decodePerPixels) {
        Arrays.fill(pixelsBuffer, filter);
      } else {
        // Opaque white, -1 as an int, is the background when no colour key is used.
        Arrays.fill(pixelsBuffer, 0xffffffff);
      }
      // ARGB_4444 keeps an alpha channel, which the colour-key branch needs to show partial
      // coverage.
      bitmap = Bitmap.createBitmap(framePxWidth, framePxHeight, Bitmap.Config.ARGB_4444);
    } catch (IllegalArgumentException iae) {
      // createBitmap rejects non-positive sizes with IllegalArgumentException. That case and an
      // out-of-memory failure both give null before any row is read.
      return null;
    } catch (OutOfMemoryError oom) {
      return null;
    }

    try {
      // One pass per output line. Each pass reads up to subRows source rows and folds their runs
      // into row.
      for (int line = 0; line < framePxHeight; ++line) {
        // Clears the coverage sums left by the previous line.
        System.arraycopy(rowUnion, 0, row, 0, framePxWidth);
        // row_len is the number of run entries read for the current source row, and 0 before any
        // row is read on this line.
        int row_len = 0;
        // all stays true while every source row read for this line holds no start/end pair past
        // runStart. A blank line can then be written straight from the background.
        boolean all = true;

        // accumulate the run-length encoded source rows that fall on this output line
        for (x = 0; x < state.subRows; ++x) {

          // Reads stop once sourceRows is reached, so the last, partial line reads no rows beyond
          // the end of the source.
          if (state.sourceRow < state.sourceRows) {
            // readRuns fills state.runs with run boundaries and returns their count. The count is
            // capped at the array length so that the pair loops below stay in bounds.
            row_len = Math.min(state.source.readRuns(state.runs), state.runs.length);
            rleLength = row_len;
            // runStart >= rleLength - 1 means that no start/end pair follows runStart. For
            // example, with runStart 1 and 2 entries there is no pair.
            all = all && (state.runStart >= (rleLength - 1));
          }

          // Each scale branch adds a weight per covered source pixel, chosen so that a fully
          // covered cell sums close to 255: 127 for two pixels, 63 for four, 28 for nine, 15 for
          // sixteen, and 4 or 3 for sixty-four. Scale 1 sets 255 directly.
          if (state.scale == 1) {
            // Entries are read as [start, end) pairs from runStart. Starting at 1 pairs each end
            // with the next start, so the gaps between the spans that a start of 0 would fill are
            // filled instead.
            for (j = state.runStart; j < row_len - 1; j += 2) {
              // Negative starts are clamped to 0 and ends to runLimit, so a run cannot write
              // outside the row.
              rleValue = Math.max(state.runs[j], 0);
              rleLength = Math.min(state.runs[j + 1], runLimit);
              for (i = rleValue; i < rleLength; ++i) {
                // At scale 1 a covered pixel is set to full coverage rather than added to, so
                // overlapping runs cannot push it above 255.
                row[0 + i] = 255;
              }
            }
          } else if (state.scale == 2) {
            // With one sub-row, two horizontal pixels share a column, each worth 127, for a full
            // value of 254.
            if ((state.subRows == 1)) {
              pos = state.runStart;
              for (j = pos; j < row_len - 1; j += 2) {
                rleValue = Math.max(state.runs[j], 0);
                rleLength = Math.min(state.runs[j + 1], runLimit);
                for (i = rleValue; i < rleLength; ++i) {
                  row[0 + i / 2] += 127;
                }
              }
            } else {
              // With two sub-rows, four pixels share a cell, each worth 63, for a full value of
              // 252.
              pos = state.runStart;
              for (j = pos; j < row_len - 1; j += 2) {
                rleValue = Math.max(state.runs[j], 0);
                rleLength = Math.min(state.runs[j + 1], runLimit);
                for (i = rleValue; i < rleLength; ++i) {
                  row[0 + i / 2] += 63;
                }
              }
            }
          } else if (state.scale == 3) {
            // Three by three cells: nine pixels at 28 each give at most 252.
            pos = state.runStart;
            for (j = pos; j < row_len - 1; j += 2) {
              rleValue = Math.max(state.runs[j], 0);
              rleLength = Math.min(state.runs[j + 1], runLimit);
              for (i = rleValue; i < rleLength; ++i) {
                row[i / 3 + 0] += 28;
              }
            }
          } else if (state.scale == 4) {
            // Four by four cells: sixteen pixels at 15 each give at most 240.
            pos = state.runStart;
            for (j = pos; j < row_len - 1; j += 2) {
              rleValue = Math.max(state.runs[j], 0);
              rleLength = Math.min(state.runs[j + 1], runLimit);
              for (i = rleValue; i < rleLength; ++i) {
                row[0 + i / 4] += 15;
              }
            }
          } else if (state.scale == 8) {
            pos = state.runStart;
            for (j = pos; j < row_len - 1; j += 2) {
              rleValue = Math.max(state.runs[j], 0);
              rleLength = Math.min(state.runs[j + 1], runLimit);
              for (i = rleValue; i < rleLength; ++i) {
                // In eight by eight cells, the first seven sub-rows add 4 per pixel and the eighth
                // adds 3. A full cell therefore sums to 7 * 8 * 4 + 8 * 3 = 248.
                if (x < 7) {
                  row[0 + i / 8] += 4;
                } else {
                  row[0 + i / 8] += 3;
                }
              }
            }
          }
          // Counts every sub-row consumed, including the padding sub-rows of the last line, which
          // the check above keeps from reading.
          state.sourceRow += 1;
        }
        // Lines with no runs skip the per-pixel loop and copy the background as they are.
        if (all) {
          bitmap.setPixels(pixelsBuffer, 0, framePxWidth, 0, line, framePxWidth, 1);
        } else {
          // Starts from the background, so uncovered columns keep it.
          System.arraycopy(pixelsBuffer, 0, rowMask, 0, framePxWidth);
          if (decodePerPixels) {
            for (i = 0; i < framePxWidth; ++i) {
              // Coverage goes into the alpha byte over the key colour. For example, 252 times 2^24
              // sets alpha 0xFC over the packed key.
              if (row[i] != 0)
                rowMask[i] = row[i] * 16777216 | rowMask[i];
            }
          } else {
            for (i = 0; i < framePxWidth; ++i) {
              octetNumber = row[i];
              // The coverage is copied into red, green and blue and then complemented, giving an
              // opaque grey that darkens as coverage grows. For example, 252 gives 0x00FCFCFC,
              // whose complement is 0xFF030303.
              if (octetNumber != 0)
                rowMask[i] = ~(octetNumber * 65793);
            }
          }
          bitmap.setPixels(rowMask, 0, framePxWidth, 0, line, framePxWidth, 1);
        }
        percent = line % 8;
        if (percent == 0) {
          percentOld = reportProgress(callback, line, framePxHeight, percentOld, progressBase,
              progressTotal);
          // A cancelled render recycles the bitmap and leaves the loop. The null bitmap then makes
          // the method return null.
          if (callback != null && callback.isCancelled()) {
            bitmap.recycle();
            bitmap = null;
            break;
          }
        }
      }
      if (bitmap != null) {
        // The display width is the requested width divided by rowCount and rounded up, and the
        // height is divided down but kept at least 1. For example, width 600 with rowCount 2 gives
        // 300.
        pos = (int) Math.ceil(width / (float) rowCount);
        j = Math.max(height / rowCount, 1);
        return new ScaledBitmap(bitmap, Bitmap.CompressFormat.PNG, 80, framePxWidth,
            framePxHeight, pos, j, true);
      }
      return null;
    } catch (IllegalArgumentException iae) {
      // Failures while filling the rows also give null.
      return null;
    } catch (OutOfMemoryError oom) {
      return null;
    }
  }

  /**
   * Decodes the whole stream into bytes, then builds a result that depends on the component count.
   * Four-component data is subsampled into an RGB_565 bitmap. Three-component indexed data is
   * mapped through the lookup table and the filter. Other data with up to three components is
   * handed on as the raw bytes in a ScaledBitmap. For single-component images with a reversed
   * decode range or a named-colour filter, colorMatrix is filled so the grey values can be
   * recoloured later.
   */
  private ScaledBitmap decodeImage(PageCallback callback, int width, int samples,
      int progressBase, int progressTotal) {
    // reverse is set when the first decode bound is negative. It is passed to readRow, unless the
    // colour matrix below takes over the reversal.
    boolean reverse = false;
    int componentsCount = colorModel.getComponentCount();
    int imageWidth = this.width;
    int imageHeight = this.height;

    if (colorModel.decodeRange[0] < 0)
      reverse = true;

    ColorFilter2 filter = colorModel.getColorFilter();
    // A colour matrix is built for single-component images whose decode range is reversed or whose
    // filter names colours; other images leave colorMatrix as it was.
    if (componentsCount == 1
        && (reverse || (filter instanceof ColorNameFilter || filter instanceof ColorNameArrayFilter))) {
      // 4x5 color matrix mapping the gray value onto the color range
      colorMatrix = new float[20];
      // invert follows the colorant name when the filter names one, and follows reverse otherwise.
      // A reversed range with a named filter leaves invert false.
      boolean invert = false;
      if (filter instanceof ColorNameFilter) {
        if (!reverse) {
          // A colorant named Black selects the inverting matrix.
          invert = ((ColorNameFilter) filter).getName().equals("Black");
        }
      } else if (filter instanceof ColorNameArrayFilter) {
        if (!reverse) {
          invert = ((ColorNameArrayFilter) filter).names[0].equals("Black");
        }
      } else
        invert = reverse;

      // The inverting matrix maps red, green and blue each to 255 minus itself and keeps alpha.
      // Indexes 0, 6 and 12 hold the channel scales, 4, 9 and 14 the offsets, and 18 the alpha
      // scale.
      if (invert) {
        colorMatrix[0] = -1.0f;
        colorMatrix[1 + 3] = 255;
        colorMatrix[5 + 1] = -1.0f;
        colorMatrix[5 + 3 + 1] = 255;
        colorMatrix[10 + 2] = -1.0f;
        colorMatrix[10 + 4] = 255;
        colorMatrix[15 + 3] = 1.0f;
      } else {
        // Otherwise the matrix is a linear ramp between the colours of sample 0 and sample 0xFF;
        // setting the byte to -1 gives the sample 0xFF.
        byte[] a = new byte[] { 0 };
        Rgb color = colorModel.toRgb(a);
        int br0 = ColorUtil.toColorByte(color.red) & 0xff;
        int bg0 = ColorUtil.toColorByte(color.green) & 0xff;
        int bb0 = ColorUtil.toColorByte(color.blue) & 0xff;
        a[0] = -1;
        color = colorModel.toRgb(a);
        int br1 = ColorUtil.toColorByte(color.red) & 0xff;
        int bg1 = ColorUtil.toColorByte(color.green) & 0xff;
        int bb1 = ColorUtil.toColorByte(color.blue) & 0xff;
        // Slope of each channel over the 0 to 255 input. For example, red endpoints 0 and 255 give
        // scale 1 and offset 0, and endpoints 255 and 0 give scale -1 and offset 255.
        colorMatrix[0] = (float) (br1 - br0) / 255.0f;
        colorMatrix[1 + 3] = br0;
        colorMatrix[5 + 1] = (float) (bg1 - bg0) / 255.0f;
        colorMatrix[5 + 3 + 1] = bg0;
        colorMatrix[10 + 2] = (float) (bb1 - bb0) / 255.0f;
        colorMatrix[10 + 4] = bb0;
        colorMatrix[15 + 3] = 1.0f;
      }
      // The matrix already holds the reversal, so the rows are later read without reversing.
      reverse = false;
    }
    int len = 0;
    byte[] data = null;
    boolean stopped = false;
    int percentOld = 0;
    PdfStream source;
    try {
      // decode() yields the stream whose concrete type decides below how the bytes are obtained.
      source = this.source.decode();
      // An array-backed source hands over all its data at once.
      if (source instanceof ArrayBackedSource) {
        ArrayBackedSource p = (ArrayBackedSource) source;
        p.open();
        data = p.getData();
        p.close();
      } else if (source instanceof ByteSource) {
        ByteSource p = (ByteSource) source;
        // Reading byte by byte takes the first half of the progress range, and the bitmap stage
        // then starts at the midpoint. For example, a base of 0 and a total of 100 give 50.
        int half = (progressBase + progressTotal) / 2;

        p.open();
        ByteArrayOutputStream out = new ByteArrayOutputStream(1024);

        len = 0;
        int step = 0;
        // The stream length is the progress total for this reading stage.
        int total = p.getStreamInfo().getLength();
        percentOld = 0;

        while (true) {
          // -1 marks the end of the stream.
          int i = p.read();
          if (i == -1)
            break;
          step += 1;
          // Only the low 8 bits of each read value are kept.
          out.write((byte) i);
          len += 1;

          // Progress and cancellation are checked once step passes 3000, which is after every 3001
          // bytes.
          if (step <= 3000)
            continue;

          percentOld = reportProgress(callback, len, total, percentOld, progressBase, half);
          if (callback != null && callback.isCancelled()) {
            // A cancel leaves data null, and the method then returns null.
            stopped = true;
            break;
          }
          step = 0;
        }

        p.close();

        if (!stopped) {
          data = out.toByteArray();
        }
        // Later progress reports start at the midpoint.
        progressBase = half;
      } else if (source instanceof BufferSource) {
        // A buffer source exposes its bytes directly, without copying them here.
        data = ((BufferSource) source).getBuffer();
      }
    } catch (OutOfMemoryError oom) {
      // Running out of memory while buffering returns null. Other exceptions are not caught here.
      return null;
    }
    // A cancelled read skips decoding and falls through to return null.
    if (!stopped) {
      ScaledBitmap scaledBitmap = null;

      try {
        // data must be non-null here; the decoder reads the buffered bytes from offset 0.
        BitmapDecoder decoder = new BitmapDecoder(new BufferSource(data, 0, data.length,
            null), -1);

        int y, bsize;
        // Data with up to three components, except indexed three-component data, builds no bitmap
        // here. Progress jumps to the end of the range, and the raw bytes are returned at the end
        // of the method.
        if ((componentsCount <= 3)
            && (componentsCount != 3 || !(filter instanceof IndexedColorFilter))) {
          if (callback != null) {
            if (progressTotal > 0) {
              callback.onProgress(8, progressTotal);
            }
          }
        } else if (componentsCount == 4) {
          // newSamples is samples rounded down to 8, 4 or 2, or samples itself when it is below 2.
          int newSamples;
          if (samples >= 8)
            newSamples = 8;
          else if (samples >= 4)
            newSamples = 4;
          else if (samples >= 2)
            newSamples = 2;
          else
            newSamples = samples;
          // Floor division here, so a width of 1001 at 2 gives 500 and the last column is dropped.
          imageWidth = this.width / newSamples;
          imageHeight = this.height / newSamples;
          int[] buffer = new int[imageWidth + 1];

          Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight,
              Bitmap.Config.RGB_565);

          decoder.open();
          for (y = 0; y < imageHeight; ++y) {
            decoder.readRow(buffer, reverse, newSamples);

            // Only the first imageWidth entries of buffer reach the bitmap row.
            bitmap.setPixels(buffer, 0, imageWidth, 0, y, imageWidth, 1);

            // Progress and cancellation are checked on rows 0, 8, 16 and so on.
            if (y % 8 != 0)
              continue;

            percentOld = reportProgress(callback, y, imageHeight, percentOld, progressBase,
                progressTotal);

            // Cancelling recycles the bitmap and clears data, so neither the bitmap nor the
            // raw-data fallback is returned.
            if (callback != null && callback.isCancelled()) {
              bitmap.recycle();
              bitmap = null;
              data = null;
              break;
            }
          }
          decoder.close();

          if (bitmap != null) {
            // JPEG at quality 80. The display width is the width argument divided by newSamples
            // and rounded up, e.g. 1000 at 8 gives 125, and the height factor is 1.
            scaledBitmap = new ScaledBitmap(bitmap, Bitmap.CompressFormat.JPEG, 80, imageWidth,
                imageHeight, (int) Math.ceil(width / (float) newSamples), 1, true);
          }
        } else {
          // This branch runs for three-component indexed data and for five or more components, at
          // full image size.
          imageWidth = this.width;
          imageHeight = this.height;

          int[] buffer = new int[imageWidth + 1];

          Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight,
              Bitmap.Config.RGB_565);

          decoder.open();

          if (componentsCount == 3) {
            if (filter instanceof IndexedColorFilter) {
              ColorUtil u = new ColorUtil();
              // Each lookup table row belongs to one channel. Three consecutive decoder bytes
              // index the red, green and blue rows.
              int[][] table = colorModel.lookupTable;
              byte br, bg, bb;
              for (y = 0; y < imageHeight; ++y) {
                for (bsize = 0; bsize < imageWidth; ++bsize) {
                  // lookupComponent clamps a byte outside its table to the nearest end, so short
                  // tables do not throw.
                  u.values[INDEX_RED] = lookupComponent(table[INDEX_RED], decoder.read());
                  u.values[INDEX_GREEN] = lookupComponent(table[INDEX_GREEN], decoder.read());
                  u.values[INDEX_BLUE] = lookupComponent(table[INDEX_BLUE], decoder.read());

                  // The filter converts the looked-up component values into the output colour.
                  Rgb color = filter.toRgb(u);

                  br = (byte) (ColorUtil.toColorByte(color.red) & 0xff);
                  bg = (byte) (ColorUtil.toColorByte(color.green) & 0xff);
                  bb = (byte) (ColorUtil.toColorByte(color.blue) & 0xff);

                  // Alpha 0xFF plus the three channel bytes; the & 0xff masks keep the sign
                  // extension of the bytes out of the pixel.
                  buffer[bsize] = ARGB_BLACK + ((br & 0xff) << 16) + ((bg & 0xff) << 8)
                      + (bb & 0xff);
                }
                bitmap.setPixels(buffer, 0, imageWidth, 0, y, imageWidth, 1);

                if (y % 8 != 0)
                  continue;

                // Progress is measured against this.height, which equals imageHeight in this
                // branch.
                percentOld = reportProgress(callback, y, this.height, percentOld, progressBase,
                    progressTotal);
                if (callback != null && callback.isCancelled()) {
                  // Cancelling drops the bitmap and the data, so the method returns null.
                  bitmap = null;
                  data = null;
                  break;
                }
              }
            } else {
              for (y = 0; y < imageHeight; ++y) {
                for (bsize = 0; bsize < imageWidth; ++bsize) {
                  byte br = (byte) decoder.read();
                  byte bg = (byte) decoder.read();
                  byte bb = (byte) decoder.read();

                  buffer[bsize] = (ARGB_BLACK + ((br & 0xff) << 16) + ((bg & 0xff) << 8)
                      + (bb & 0xff));
                }
                bitmap.setPixels(buffer, 0, imageWidth, 0, y, imageWidth, 1);

                if (y % 8 != 0)
                  continue;

                percentOld = reportProgress(callback, y, this.height, percentOld, progressBase,
                    progressTotal);
                if (callback != null && callback.isCancelled()) {
                  bitmap = null;
                  data = null;
                  break;
                }
              }
            }
          } else {
            // No pixels are decoded for other component counts, and the raw data is dropped.
            data = null;
          }

          decoder.close();

          if (bitmap != null) {
            // Pixel-based results report a display factor of 1 in both directions.
            scaledBitmap = new ScaledBitmap(bitmap, Bitmap.CompressFormat.JPEG, 80, imageWidth,
                imageHeight, 1, 1, true);
          }
        }
      } catch (OutOfMemoryError oom) {
        // Running out of memory while decoding returns null.
        return null;
      }

      try {
        // When no bitmap was built and data is still held, the raw decoded bytes are returned with
        // the image size, the width argument and samples.
        if (scaledBitmap == null && data != null) {
          return new ScaledBitmap(data, imageWidth, imageHeight, width, samples, true);
        }
        return scaledBitmap;
      } catch (OutOfMemoryError oom) {
        // If wrapping the raw bytes runs out of memory, scaledBitmap is returned, which is null on
        // this path.
        return scaledBitmap;
      }
    }
    return null;
  }

  /**
   * Reads table at index after clamping it to the table bounds, and an empty table gives 0. For a
   * table of 4 entries, an index of 7 reads entry 3 and -2 reads entry 0.
   */
  private static int lookupComponent(int[] table, int index) {
    if (table.length == 0) {
      return 0;
    }
    if (index < 0) {
      index = 0;
    } else if (index >= table.length) {
      index = table.length - 1;
    }
    return table[index];
  }


/**
 * Turns the rows of an image stream into scaled bitmaps.
 */

    private com.nordabex.android.reader.render.ScaledBitmap renderedBitmap;
    private float[] decodeValues;
    /**
     * Set by the constructor when a three-component colour model has a decode range other than [0,
     * 1] on any component.
     */
    private boolean hasCustomDecode = false;
    PdfStream source;
    private int width;
    private int height;
    private ColorModel colorModel;
    public int rowCount;
    public int[] colorKeyBounds;
    private boolean cached;
    private boolean inverted;
    public int mode;
    /**
     * When non-null, render takes the masked path through renderWithMask.
     */
    private PdfStream fallbackSource;
    /**
     * frameIndex and lastRow must both be 0 for isSameLayout to report a match.
     */
    private int frameIndex;
    private int lastRow;

    /**
     * Draws a 1-bit source that yields packed rows into an ARGB_4444 bitmap, each pixel holding
     * the coverage of a scale by scale source cell. Rows are either read raw and summed with
     * addBitDepthOffsets, or scaled straight from the source's cached decoded data. The coverage
     * then becomes alpha over the key colour, a darkening of white, or a brightening of black. The
     * method returns null on a size mismatch, cancellation or an invalid size.
     */
    private com.nordabex.android.reader.render.ScaledBitmap renderScaled(com.nordabex.android.reader.render.PageCallback callback, int targetWidth, boolean useColorKey, int displayWidth, int displayHeight, int progressStart, int progressEnd) {
        // The source must be a CancellableRowSource. The cast sits outside the try, so other types
        // throw ClassCastException to the caller.
        CancellableRowSource rowSource = (CancellableRowSource) this.source;

        try {
            // Source pixels per 300 units of target width. For example, width 2400 and targetWidth
            // 1200 give 600, which selects scale 4.
            int density = this.width * 300 / targetWidth;
            // Scale 2 is kept for densities up to 210; densities from 211 to 320 give 3, and those
            // above 320 give 4.
            int scale = 2;
            if (density > 320) {
                scale = 4;
            } else if (density > 210) {
                scale = 3;
            }

            int scaledWidth;
            int scaledHeight;
            // Raise the downsampling until the bitmap fits the pixel budget.
            while (true) {
                // Ceiling division. For example, width 1001 at scale 2 gives 501.
                scaledWidth = (this.width + (scale - 1)) / scale;
                scaledHeight = (this.height + (scale - 1)) / scale;
                // Scale is capped at 4, so very large images can still exceed the 2,500,000-pixel
                // budget.
                if (scale < 4 && scaledWidth * scaledHeight > 2500000) {
                    ++scale;
                } else {
                    break;
                }
            }

            // Ceiling ratio of source to scaled width. For example, width 1001 at scale 2 gives
            // scaledWidth 501 and rowCount 2. Display sizes are later divided by it.
            this.rowCount = (this.width + scaledWidth - 1) / scaledWidth;
            int keyColor = 0;
            if (useColorKey) {
                // Packs the first three key bounds as 0xRRGGBB with alpha zero, so uncovered
                // pixels stay fully transparent.
                keyColor = (this.colorKeyBounds[0] << 16) + (this.colorKeyBounds[1] << 8) + this.colorKeyBounds[2];
            }

            // A black background is chosen when the palette is indexed or RGB and the first
            // component table entry is non-zero.
            boolean blackBackground = false;
            if (this.colorModel != null
                    && (this.colorModel.getPalette() instanceof IndexedPalette || this.colorModel.getPalette() instanceof RgbPalette)) {
                blackBackground = this.colorModel.componentTable[0][0] != 0;
            }
            // Any other colour model, or none at all, uses a white background.
            boolean whiteBackground = !blackBackground;

            // rowBytes takes one scaled row of coverage bytes, rowPixels the pixels to write, and
            // background the fill that each row starts from.
            byte[] rowBytes = new byte[scaledWidth];
            int[] rowPixels = new int[scaledWidth];
            int[] background = new int[scaledWidth];
            if (useColorKey) {
                Arrays.fill(background, keyColor);
            } else if (whiteBackground) {
                Arrays.fill(background, -1);
            } else {
                Arrays.fill(background, -16777216);
            }

            // checkedSize throws IllegalArgumentException for sizes beyond int range. The catch
            // below turns that into a null result.
            byte[] scaled = new byte[checkedSize((long) scaledWidth * scaledHeight + 8)];
            int sourceWidth = this.width;
            int sourceHeight = this.height;
            int progress = 0;
            int offset = 0;
            // Rows are packed one bit per pixel and padded to a whole byte. For example, width
            // 1001 needs 126 bytes.
            int bytesPerRow = (sourceWidth + 7) / 8;
            int scaledRowLength = (scale - 1 + sourceWidth) / scale;
            // Number of coverage bytes the scaled buffer holds for the whole image. It becomes the
            // decoded size when the read succeeds.
            int scaledSize = scaledRowLength * ((scale - 1 + sourceHeight) / scale);
            // The callback is handed to the source before any row is read.
            rowSource.start(callback);
            int decodedSize;
            // Widths are compared in whole bytes of packed bits. Any mismatch in size yields no
            // bitmap.
            if (sourceWidth / 8 == rowSource.imageWidth / 8 && sourceHeight == rowSource.imageHeight) {
                // Raw rows are read when no decoded data is cached or a decode is still in
                // progress. Otherwise the cached data is scaled directly.
                if (rowSource.cacheEntry.decodedData == null || rowSource.decodeState != 0) {
                    if (rowSource.cacheEntry.rowBuffer == null) {
                        // The buffer is allocated once and kept on the cache entry for later
                        // renders.
                        rowSource.cacheEntry.rowBuffer = new byte[checkedSize((long) bytesPerRow * sourceHeight)];
                    }

                    // The source is pointed at the cache entry's buffer before rows are read from
                    // it.
                    rowSource.buffer = rowSource.cacheEntry.rowBuffer;
                    // bits holds one packed source row of bytesPerRow bytes.
                    byte[] bits = new byte[bytesPerRow];

                    for (int row = 0; row < sourceHeight; ++row) {
                        rowSource.readBytes(bits, 0, bytesPerRow);
                        // scale is passed as the bit-depth argument, so its 2, 3 or 4 branch adds
                        // the weights of each source row into the current scaled row. A source row
                        // of 1001 pixels at scale 2 adds into 501 bytes.
                        addBitDepthOffsets(bits, 0, sourceWidth, scaled, offset, scale, true);
                        // Offset advances only after every scale-th source row, so each group of
                        // scale consecutive source rows is written at the same output row.
                        if (row % scale == scale - 1) {
                            offset += scaledRowLength;
                        }

                        // Progress and cancellation are checked on rows 0, 8, 16 and so on. A
                        // cancel stops the reading, and the source is still closed below.
                        if (row % 8 == 0) {
                            progress = reportProgress(callback, row, sourceHeight, progress, progressStart, progressEnd);
                            if (callback != null && callback.isCancelled()) {
                                break;
                            }
                        }
                    }
                } else {
                    // decodeScaled fills scaled from the cached decoded data directly, and is
                    // given the progress range and the callback.
                    rowSource.decodeScaled(rowSource.cacheEntry, 0, 0, scaled, 0, sourceWidth, sourceHeight, scale, callback, progressStart, progressEnd);
                }

                // The source is closed before the cancel check, so it is released on cancellation
                // as well.
                rowSource.close();
                // decodedSize -1 marks a cancelled or mismatched read; otherwise it is scaledSize.
                decodedSize = callback != null && callback.isCancelled() ? -1 : scaledSize;
            } else {
                decodedSize = -1;
            }

            // Without a usable decode nothing is drawn, and null is returned.
            byte[] rows = decodedSize == -1 ? null : scaled;
            if (rows == null) {
                return null;
            }

            // ARGB_4444 keeps an alpha channel, which the color-key branch needs for coverage.
            Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_4444);
            int rowProgress = 0;

            for (int row = 0; row < scaledHeight; ++row) {
                // Scaled rows are scaledWidth bytes apart; scaledRowLength is computed by the same
                // formula.
                System.arraycopy(rows, row * scaledWidth, rowBytes, 0, scaledWidth);
                // Each row starts from the background, so zero coverage keeps it.
                System.arraycopy(background, 0, rowPixels, 0, scaledWidth);
                if (useColorKey) {
                    for (int x = 0; x < scaledWidth; ++x) {
                        byte value = rowBytes[x];
                        if (value != 0) {
                            // Multiplying a byte by 2^24 wraps like a left shift by 24, so the
                            // coverage byte becomes the alpha channel over the key color. For
                            // example, 0x80 gives 0x80000000 | keyColor.
                            rowPixels[x] = value * 16777216 | rowPixels[x];
                        }
                    }
                } else if (whiteBackground) {
                    for (int x = 0; x < scaledWidth; ++x) {
                        byte value = rowBytes[x];
                        if (value != 0) {
                            // 65793 is 0x010101, which copies the byte into red, green and blue.
                            // The complement then sets alpha to 0xFF and darkens with coverage.
                            // For example, 0x40 gives 0x404040, and ~ turns that into 0xFFBFBFBF.
                            rowPixels[x] = ~((value & 0xff) * 65793);
                        }
                    }
                } else {
                    for (int x = 0; x < scaledWidth; ++x) {
                        byte value = rowBytes[x];
                        if (value != 0) {
                            // Opaque gray that brightens with coverage, the mirror of the
                            // white-background branch.
                            rowPixels[x] = (value & 0xff) * 65793 | 0xff000000;
                        }
                    }
                }

                bitmap.setPixels(rowPixels, 0, scaledWidth, 0, row, scaledWidth, 1);
                // On cancellation the partial bitmap is recycled, and the null bitmap makes the
                // method return null.
                if (row % 8 == 0) {
                    rowProgress = reportProgress(callback, row, scaledHeight, rowProgress, progressStart, progressEnd);
                    if (callback != null && callback.isCancelled()) {
                        bitmap.recycle();
                        bitmap = null;
                        break;
                    }
                }
            }

            if (bitmap == null) {
                return null;
            } else {
                // The display width is divided by rowCount and rounded up; 1000 with rowCount 2
                // gives 500.
                int scaledDisplayWidth = (int) Math.ceil((float) displayWidth / this.rowCount);
                // Height is kept at least 1 so a short display height never yields zero.
                int scaledDisplayHeight = Math.max(displayHeight / this.rowCount, 1);
                return new com.nordabex.android.reader.render.ScaledBitmap(bitmap, Bitmap.CompressFormat.PNG, 80, scaledWidth, scaledHeight, scaledDisplayWidth, scaledDisplayHeight, true);
            }
        } catch (IllegalArgumentException e) {
            // Invalid sizes from checkedSize or createBitmap give null.
            return null;
        }
    }

    /**
     * Reads a row source into an RGB_565 bitmap. Single-component images go through a palette
     * built from the colour model, and rows with three or more components are copied as they come.
     * Indexed images are thinned here by targetSize: every scale-th pixel is picked and the rows
     * in between are read and dropped. The source is closed on success, on failure and on
     * cancellation, and null is returned on failure or cancellation.
     */
    private com.nordabex.android.reader.render.ScaledBitmap renderRgb(com.nordabex.android.reader.render.PageCallback callback, int targetSize, int sampleSize, int progressStart, int progressEnd) {
        try {
            // Rounds down to 8, 4 or 2. Values below 2 pass through unchanged.
            if (sampleSize >= 8) {
                sampleSize = 8;
            } else if (sampleSize >= 4) {
                sampleSize = 4;
            } else if (sampleSize >= 2) {
                sampleSize = 2;
            }
            // The source must be a RowSource. A wrong type throws ClassCastException, which the
            // outer handler passes on.
            RowSource rowSource = (RowSource) this.source;

            try {
                int bits = this.colorModel.getBitsPerComponent();
                int[] palette;
                boolean indexed;
                // Only single-component models get a palette. Its size is 2 to the bits per
                // component, or the indexed palette size.
                if (this.colorModel.getComponentCount() == 1) {
                    // For example, 4 bits give 16 entries and 8 bits give 256.
                    int entries = 1 << bits;
                    indexed = false;
                    if (this.colorModel.getPalette() instanceof IndexedPalette) {
                        indexed = true;
                        entries = paletteSize(this.colorModel.decodeMax[0]);
                    }

                    palette = new int[entries];
                    // A one-byte sample buffer is reused to ask the colour model for each index in
                    // turn.
                    byte[] index = new byte[1];

                    for (int i = 0; i < entries; ++i) {
                        // Indexes above 127 become negative bytes but keep their low 8 bits.
                        index[0] = (byte) i;
                        Rgb rgb = this.colorModel.toRgb(index);
                        // Packs the palette color as 0xRRGGBB without alpha; alpha is added when
                        // pixels are mapped.
                        int redGreen = ((ColorUtil.toByte(rgb.red) & 255) << 16) + ((ColorUtil.toByte(rgb.green) & 255) << 8);
                        palette[i] = (ColorUtil.toByte(rgb.blue) & 255) + redGreen;
                    }
                } else {
                    // Multi-component rows are copied straight to the bitmap, so no palette is
                    // built.
                    palette = null;
                    indexed = false;
                }

                // Indexed images are read at full resolution and then downsampled here by
                // targetSize. Other images let the source apply sampleSize.
                int scale = rowSource.begin(indexed ? 1 : sampleSize, indexed, callback);
                // For indexed images scale becomes targetSize, so every targetSize-th pixel and
                // row is kept.
                if (indexed) {
                    scale = targetSize;
                }

                // rowCount takes the source's own scale factor, not scale.
                this.rowCount = rowSource.scaleFactor;
                int scaledWidth = (this.width + (scale - 1)) / scale;
                int scaledHeight = (this.height + (scale - 1)) / scale;
                // The buffer holds a full source row because readRow fills one source row at a
                // time.
                int[] row = new int[this.width];
                // RGB_565 has no alpha, so every pixel drawn here is opaque.
                Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.RGB_565);
                int progress = 0;
                // skipped counts the failed reads among dropped rows, and it caps that loop at the
                // image height.
                int skipped = 0;

                for (int y = 0; y < scaledHeight; ++y) {
                    // A false read means the source failed or was cancelled. The bitmap is
                    // recycled and the method returns null.
                    if (!rowSource.readRow(row, callback)) {
                        bitmap.recycle();
                        bitmap = null;
                        break;
                    }

                    if (rowSource.componentCount >= 3) {
                        // Rows of three or more components are written as read, using their first
                        // scaledWidth entries.
                        bitmap.setPixels(row, 0, scaledWidth, 0, y, scaledWidth, 1);
                    } else if (rowSource.componentCount == 1) {
                        // Indexed rows with a scale above 1 are picked and converted in place.
                        if (indexed && scale != 1) {
                            int sourceX = 0;
                            for (int x = 0; x < scaledWidth; ++x) {
                                // Nearest-neighbour pick of every scale-th pixel. Writing in place
                                // is possible because sourceX is never behind x. Adding -16777216
                                // sets alpha to opaque, since palette entries stay below 2^24.
                                row[x] = -16777216 + palette[row[sourceX] & 255];
                                sourceX += scale;
                            }

                            bitmap.setPixels(row, 0, scaledWidth, 0, y, scaledWidth, 1);

                            // Read past the rows dropped by the downsampling.
                            for (int i = 0; i < scale - 1 && skipped < this.height; ++i) {
                                // A failed read while skipping rows recycles the bitmap and leaves
                                // the skip loop.
                                if (!rowSource.readRow(row, callback)) {
                                    bitmap.recycle();
                                    bitmap = null;
                                    ++skipped;
                                    break;
                                }
                            }
                        } else {
                            for (int x = 0; x < scaledWidth; ++x) {
                                // Unscaled single-component rows convert each entry in place
                                // through the palette; & 255 takes the index as an unsigned byte.
                                row[x] = -16777216 + palette[row[x] & 255];
                            }

                            bitmap.setPixels(row, 0, scaledWidth, 0, y, scaledWidth, 1);
                        }
                    }

                    if (y % 8 == 0) {
                        progress = reportProgress(callback, y, scaledHeight, progress, progressStart, progressEnd);
                        if (callback != null && callback.isCancelled()) {
                            bitmap.recycle();
                            bitmap = null;
                            break;
                        }
                    }
                }

                // The source is closed before the result is built, whether or not the bitmap
                // survived.
                rowSource.close();
                if (bitmap != null) {
                    // Already closed; keeps the handlers below from closing it again.
                    rowSource = null;
                    // Target size is divided by the scale and rounded up.
                    int scaledTargetSize = (int) Math.ceil((float) targetSize / scale);
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    // JPEG at quality 80, with a height factor of 1.
                    return new com.nordabex.android.reader.render.ScaledBitmap(bitmap, format, 80, scaledWidth, scaledHeight, scaledTargetSize, 1, true);
                }
                return null;
            } catch (Exception e) {
                // Any exception or error closes the source, unless it is already closed, and gives
                // null.
                if (rowSource != null) {
                    rowSource.close();
                }
                return null;
            } catch (Error e) {
                if (rowSource != null) {
                    rowSource.close();
                }
                return null;
            } catch (Throwable t) {
                if (rowSource != null) {
                    // Other throwables are passed on after the source is closed.
                    rowSource.close();
                }
                throw t;
            }
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Stores the stream, the geometry, the colour model and the flags that render later uses to
     * choose a decoder. colorKeyBounds stays null when none is given.
     */
    public BitmapRenderer(PdfStream source, int width, int height, ColorModel colorModel, int[] colorKeyBounds, boolean cached, boolean inverted, int mode, PdfStream fallbackSource, int frameIndex, int lastRow) {
        this.source = source;
        this.width = width;
        this.height = height;
        this.colorModel = colorModel;
        if (colorKeyBounds != null) {
            // Copied, so later changes to the caller's array do not reach this renderer.
            this.colorKeyBounds = colorKeyBounds.clone();
        }

        this.cached = cached;
        this.inverted = inverted;
        this.mode = mode;
        this.fallbackSource = fallbackSource;
        this.frameIndex = frameIndex;
        this.lastRow = lastRow;
        // One means no downsampling until a render sets it.
        this.rowCount = 1;
        if (this.colorModel != null) {
            int components = this.colorModel.getComponentCount();
            // Only three-component models are checked for a custom decode.
            if (components == 3) {
                for (int i = 0; i < components; ++i) {
                    // Any of the three components with a decode range other than [0, 1] marks a
                    // custom decode. Returning exits early because nothing follows.
                    if (this.colorModel.decodeMin[i] != 0.0 || this.colorModel.decodeMax[i] != 1.0) {
                        this.hasCustomDecode = true;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Rejects negative sizes and sizes beyond Integer.MAX_VALUE with IllegalArgumentException.
     */
    private static int checkedSize(long size) {
        if (size < 0 || size > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Image size out of range");
        }
        return (int) size;
    }

    /**
     * Clamps to 1..256 entries. For example, 255.0 gives 256, 300 gives 256, and -3 gives 4
     * through the absolute value.
     */
    private static int paletteSize(double highestIndex) {
        // The cast to long truncates the fraction, so 15.9 gives 15 and therefore 16 entries.
        long value = Math.abs((long) highestIndex);
        return (int) Math.min(value, 255L) + 1;
    }

    /**
     * Converts row out of total into a position inside the progress range and reports it through
     * the callback when it has changed. It returns the value that the caller must pass back as
     * lastProgress next time. total is a divisor, so it must be non-zero whenever a callback and a
     * positive progressEnd are given.
     */
    public static int reportProgress(com.nordabex.android.reader.render.PageCallback callback, int row, int total, int lastProgress, int progressStart, int progressEnd) {
        if (callback != null && progressEnd > 0) {
            // Progress is relative to progressStart and reported only when it changes. For
            // example, start 10, end 60 and row 40 of 100 give 20, reported as 30. A progressEnd
            // of 0 or less turns reporting off.
            int progress = (progressEnd - progressStart) * row / total;
            // Only changes are reported, so several rows inside the same step lead to a single
            // call.
            if (progress != lastProgress) {
                callback.onProgress(8, progressStart + progress);
                lastProgress = progress;
            }
        }

        return lastProgress;
    }

    /**
     * Reads the whole data stream of the source, builds an RGB palette for single-component
     * images, and wraps the samples unchanged into PNG bytes with PngEncoder. The result is a
     * ScaledBitmap over the PNG bytes at the image size, with the given display size. Reading or
     * encoding failures and out-of-memory give null.
     */
    private com.nordabex.android.reader.render.ScaledBitmap encodeGif(int displayWidth, int displayHeight) {
        int index = 0;
        int bits = this.colorModel.getBitsPerComponent();
        int components = this.colorModel.getComponentCount();
        // getDataStream supplies the samples, and its concrete type decides how they are read.
        PdfStream data = this.source.getDataStream();
        com.nordabex.android.reader.render.ScaledBitmap result = null;

        try {
            byte[] bytes;
            if (data instanceof ArrayBackedSource) {
                ArrayBackedSource arraySource = (ArrayBackedSource) data;
                // An array-backed stream is opened, copied out and closed at once.
                arraySource.open();
                bytes = arraySource.getBytes();
                arraySource.close();
            } else if (data instanceof BufferSource) {
                bytes = ((BufferSource) data).getBuffer();
            } else {
                // Other streams are read one value at a time until -1 and then closed.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                data.open();
                while (true) {
                    int value = data.read();
                    if (value == -1) {
                        data.close();
                        bytes = stream.toByteArray();
                        break;
                    }
                    // Only the low 8 bits of the value are written.
                    stream.write((byte) value);
                }
            }

            byte[] palette;
            if (components == 1) {
                // The default is 256 entries, or 16 for 4-bit and 2 for 1-bit samples. An indexed
                // palette overrides this with its own size.
                int entries = 256;
                if (bits == 4) {
                    entries = 16;
                } else if (bits == 1) {
                    entries = 2;
                }

                if (this.colorModel.getPalette() instanceof IndexedPalette) {
                    entries = paletteSize(this.colorModel.decodeMax[0]);
                }

                // Palette entries are stored as consecutive red, green and blue bytes.
                palette = new byte[entries * 3];
                byte[] entry = new byte[1];
                int position = 0;

                // Each index is asked from the colour model through a one-byte sample. For
                // example, entry 2 fills palette bytes 6, 7 and 8.
                for (; index < entries; ++index) {
                    entry[0] = (byte) index;
                    Rgb rgb = this.colorModel.toRgb(entry);
                    palette[position++] = (byte) (ColorUtil.toByte(rgb.red) & 255);
                    palette[position++] = (byte) (ColorUtil.toByte(rgb.green) & 255);
                    palette[position++] = (byte) (ColorUtil.toByte(rgb.blue) & 255);
                }
            } else {
                // Multi-component samples carry their own colour, so no palette is passed.
                palette = null;
            }

            // The raw samples are wrapped as PNG bytes, not decoded to a Bitmap.
            com.nordabex.android.reader.render.PngEncoder encoder = new com.nordabex.android.reader.render.PngEncoder(this.width, this.height, bits, components);
            // Initial capacity is the raw data plus 1024 bytes of slack for the encoded output.
            ByteArrayOutputStream stream = new ByteArrayOutputStream(bytes.length + 1024);
            encoder.writePng(new DataOutputStream(stream), bytes, bytes.length, true, palette, null, false, false);
            byte[] png = stream.toByteArray();
            result = png != null ? new com.nordabex.android.reader.render.ScaledBitmap(png, this.width, this.height, displayWidth, displayHeight, true) : null;
        } catch (IOException | OutOfMemoryError e) {
            // Encoding failures yield no bitmap.
        }

        return result;
    }

/**
 * Turns image streams into down-sampled bitmaps, with optional colour keying or a 1-bit mask.
 */

    private ScaledBitmap cachedImage;
    private float[] decodeArray;
    /**
     * Source of renderCmykImage, which casts it to PredictorStream.
     */
    ImageStream imageStream;
    private int width;
    private int height;
    private ColorModel colorModel;
    // min/max pairs per CMYK channel; matching pixels become transparent
    public int[] colorKeyMask;
    /**
     * When set, clear mask bits hide pixels instead of set ones.
     */
    private boolean maskInverted;
    /**
     * Mask read by renderWithMask. It is set aside while the image itself is decoded.
     */
    private ImageStream maskStream;
    /**
     * Mask dimensions, compared with width and height before any masking is done.
     */
    private int maskWidth;
    private int maskHeight;

    // Decodes a CMYK image row by row into an RGB bitmap, keeping every step-th pixel and row.
    private ScaledBitmap renderCmykImage(PageCallback callback, int scaleX, int scaleY, int progressStart, int progressEnd) {
        // running channel values of the odd-width 1-bit path, carried over from row to row
        int lastCyan = 0;
        int lastMagenta = 0;
        int lastYellow = 0;
        int lastBlack = 0;
        // progress holds the last reported value between calls to reportProgress.
        int progress = 0;
        int bitsPerComponent = colorModel.getBitsPerComponent();
        int componentCount = colorModel.getComponentCount();
        // The image stream must be a PredictorStream, and its predictor selects the decoding
        // branch below.
        PredictorStream stream = (PredictorStream) this.imageStream;
        // columns is the predictor row width in pixels, and it sizes the chunks.
        int columns = stream.columns;
        // Bytes per source row, rounded up to whole bytes. Example: width 10, 4 components, 1 bit
        // gives (40 + 7) / 8 = 5.
        int rowBytes = (bitsPerComponent * (width * componentCount) + 7) / 8;
        try {
            int sampleBits;
            // Predictors 10 and above take their sample size from the stream. Lower predictors are
            // treated as 8-bit.
            if (stream.predictor >= 10) {
                sampleBits = stream.bitsPerComponent;
            } else {
                sampleBits = 8;
            }
            // Example: 10 columns at 8 bits gives (80 + 1) / 2 = 40 bytes between filter bytes.
            int chunkLength = (columns * sampleBits + 1) / 2;
            // Example: 5 columns gives 3 + 1 = 4 bytes per chunk, index 0 included.
            int oddChunkSize = (columns + 1) / 2 + 1;
            // The stream is rewound so that decoding starts at the first row.
            stream.reset();
            // One step is used for both axes so the aspect ratio is kept. outWidth is rounded up:
            // width 10, step 3 gives 4.
            int step = Math.max(scaleX, scaleY);
            int outWidth = (width + (step - 1)) / step;
            int outHeight = (height + (step - 1)) / step;
            // One output row, reused for every kept row.
            int[] rowPixels = new int[outWidth];
            Bitmap bitmap;
            int keyMinCyan;
            int keyMaxCyan;
            int keyMinMagenta;
            int keyMaxMagenta;
            int keyMinYellow;
            int keyMaxYellow;
            int keyMinBlack;
            int keyMaxBlack;
            if (colorKeyMask == null) {
                // Without a key mask every pixel is opaque, so a format with no alpha is enough.
                bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.RGB_565);
                keyMinCyan = 0;
                keyMaxCyan = 0;
                keyMinMagenta = 0;
                keyMaxMagenta = 0;
                keyMinYellow = 0;
                keyMaxYellow = 0;
                keyMinBlack = 0;
                keyMaxBlack = 0;
            } else {
                // Keyed pixels get alpha 0, so this bitmap needs an alpha channel.
                bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_4444);
                keyMinCyan = colorKeyMask[0];
                keyMaxCyan = colorKeyMask[1];
                keyMinMagenta = colorKeyMask[2];
                keyMaxMagenta = colorKeyMask[3];
                keyMinYellow = colorKeyMask[4];
                keyMaxYellow = colorKeyMask[5];
                keyMinBlack = colorKeyMask[6];
                keyMaxBlack = colorKeyMask[7];
            }
            // The 16 spare bytes hold reads longer than rowBytes (rowBytes + 2, or the 1-bit
            // length) and lookahead such as rowBuffer[pos + 3].
            byte[] rowBuffer = new byte[rowBytes + 16];
            // outRow counts the bitmap rows written so far.
            int outRow = 0;
            // bytes of the pixels skipped between two kept pixels
            int skipBytes = componentCount * (step - 1);
            // Starting at oddChunkSize makes the very first access in the odd-width path read a
            // chunk.
            int oddPos = oddChunkSize;
            for (int row = 0; row < height; row++) {
                // Entries that are not written stay 0, which is transparent black.
                Arrays.fill(rowPixels, 0);
                // The unkeyed branch handles no predictor, predictor 2, and the chunked predictors
                // above 2.
                if (colorKeyMask == null) {
                    // Predictors below 2 mean the bytes are the samples themselves, four per
                    // pixel.
                    if (stream.predictor < 2) {
                        // The row is read even when it is not kept, so the stream stays on the
                        // next row.
                        stream.read(rowBuffer, 0, rowBytes);
                        if (row % step == 0) {
                            // pos walks the row by four bytes per kept pixel, plus skipBytes for
                            // the dropped ones. With step 2, kept pixels start 8 bytes apart.
                            int pos = 0;
                            for (int x = 0; x < outWidth; x++) {
                                int cyan = rowBuffer[pos] & 0xff;
                                int magenta = rowBuffer[pos + 1] & 0xff;
                                int yellow = rowBuffer[pos + 2] & 0xff;
                                int black = rowBuffer[pos + 3] & 0xff;
                                int argb = 0xff000000;
                                // Each RGB channel is 255 minus the colour and black values, kept
                                // only when positive, so it never drops below 0. Example: C 100, K
                                // 50 gives red 105.
                                int red = 255 - cyan - black;
                                if (red > 0) {
                                    // Assigned rather than added, since only alpha is set so far.
                                    argb = 0xff000000 + (red << 16);
                                }
                                // Green follows the same rule from magenta, e.g. M 0 and K 50 give
                                // 205.
                                int green = 255 - magenta - black;
                                if (green > 0) {
                                    argb += green << 8;
                                }
                                // Blue follows the same rule from yellow. C 100, M 0, Y 0 and K 50
                                // give 0xFF69CDCD.
                                int blue = 255 - yellow - black;
                                if (blue > 0) {
                                    argb += blue;
                                }
                                rowPixels[x] = argb;
                                pos += 4 + skipBytes;
                            }
                        }
                    } else if (stream.predictor == 2) {
                        // Predictor 2 rows are read whole, and their differences are summed only
                        // on kept rows.
                        stream.read(rowBuffer, 0, rowBytes);
                        if (row % step == 0) {
                            // horizontal differencing: sum the deltas, also over skipped pixels
                            int cyan = 0;
                            int magenta = 0;
                            int yellow = 0;
                            int black = 0;
                            // limit is the last pixel start to sum through for the next output
                            // pixel. Starting at 0 makes the first pass sum just pixel 0.
                            int limit = 0;
                            int pos = 0;
                            for (int x = 0; x < outWidth; x++) {
                                // Deltas of skipped pixels are still summed, because every pixel
                                // depends on the one before it. The running sums are reduced to 8
                                // bits only when used, so overflow past 255 wraps like byte
                                // arithmetic.
                                for (; pos <= limit; pos += 4) {
                                    cyan += rowBuffer[pos];
                                    magenta += rowBuffer[pos + 1];
                                    yellow += rowBuffer[pos + 2];
                                    black += rowBuffer[pos + 3];
                                }
                                // black is reduced to 8 bits once and reused for all three
                                // channels.
                                int blackValue = black & 0xff;
                                int argb = 0xff000000;
                                int red = 255 - (cyan & 0xff) - blackValue;
                                if (red > 0) {
                                    argb = 0xff000000 + (red << 16);
                                }
                                int green = 255 - (magenta & 0xff) - blackValue;
                                if (green > 0) {
                                    argb += green << 8;
                                }
                                int blue = 255 - (yellow & 0xff) - blackValue;
                                if (blue > 0) {
                                    argb += blue;
                                }
                                rowPixels[x] = argb;
                                // The next kept pixel starts skipBytes past where this one ended.
                                // With step 3 and 4 components, 8 bytes are summed through but not
                                // output.
                                limit = pos + skipBytes;
                            }
                        }
                    } else {
                        // The extra byte is the filter byte in front of each row.
                        int readLength = rowBytes + 1;
                        // 4-bit rows read two bytes beyond the row, and 1-bit rows a length
                        // rounded up to whole groups of eight bytes.
                        if (sampleBits == 4) {
                            readLength = rowBytes + 2;
                        } else if (sampleBits == 1) {
                            // Example: 10 columns gives ((40 + 7) / 8 + 1) * 8 = 48 bytes.
                            readLength = (((columns << 2) + 7) / 8 + 1) * 8;
                        }
                        // Odd-width 1-bit data is not read a row at a time. Chunks of oddChunkSize
                        // bytes are pulled in as they are consumed, and oddPos and the last*
                        // values carry over into the next row. This branch therefore runs for
                        // skipped rows as well, which keeps the chunks aligned.
                        if (sampleBits == 1 && columns % 2 == 1) {
                            // data is read in chunks of oddChunkSize bytes as it is consumed
                            boolean store = row % step == 0;
                            // out counts the pixels stored for this row, and limit is the position
                            // to decode through before the next pixel is complete.
                            int out = 0;
                            int limit = oddPos;
                            for (int x = 0; x < outWidth; x++) {
                                // Each pass decodes one pixel's four channels. Each channel adds
                                // the value of the channel before it, and a chunk boundary
                                // restarts from the raw byte.
                                while (oddPos <= limit) {
                                    if (oddPos == oddChunkSize) {
                                        // A new chunk is pulled in when the position reaches the
                                        // chunk end.
                                        stream.read(rowBuffer, 0, oddChunkSize);
                                        // limit is counted from the old buffer start. Moving it
                                        // back by oddChunkSize - 1 keeps it pointing at the same
                                        // pixel now that data restarts at index 1.
                                        limit -= oddChunkSize - 1;
                                        // Index 0 of each chunk is its filter byte. The first
                                        // value after it is taken as is, not added to the previous
                                        // channel.
                                        oddPos = 1;
                                        lastCyan = rowBuffer[oddPos];
                                    } else {
                                        // Inside a chunk, each value is the stored delta plus the
                                        // previous channel, with black carrying over into the next
                                        // pixel's cyan.
                                        lastCyan = rowBuffer[oddPos] + lastBlack;
                                    }
                                    oddPos++;
                                    if (oddPos == oddChunkSize) {
                                        stream.read(rowBuffer, 0, oddChunkSize);
                                        limit -= oddChunkSize - 1;
                                        oddPos = 1;
                                        lastMagenta = rowBuffer[oddPos];
                                    } else {
                                        lastMagenta = rowBuffer[oddPos] + lastCyan;
                                    }
                                    oddPos++;
                                    if (oddPos == oddChunkSize) {
                                        stream.read(rowBuffer, 0, oddChunkSize);
                                        limit -= oddChunkSize - 1;
                                        oddPos = 1;
                                        lastYellow = rowBuffer[oddPos];
                                    } else {
                                        lastYellow = rowBuffer[oddPos] + lastMagenta;
                                    }
                                    oddPos++;
                                    if (oddPos == oddChunkSize) {
                                        stream.read(rowBuffer, 0, oddChunkSize);
                                        limit -= oddChunkSize - 1;
                                        oddPos = 1;
                                        lastBlack = rowBuffer[oddPos];
                                    } else {
                                        lastBlack = rowBuffer[oddPos] + lastYellow;
                                    }
                                    oddPos++;
                                }
                                // Only stored rows are converted. Skipped rows are still decoded,
                                // so positions and channel values stay in step.
                                if (store) {
                                    int blackValue = lastBlack & 0xff;
                                    int argb = 0xff000000;
                                    int red = 255 - (lastCyan & 0xff) - blackValue;
                                    if (red > 0) {
                                        argb = 0xff000000 + (red << 16);
                                    }
                                    int green = 255 - (lastMagenta & 0xff) - blackValue;
                                    if (green > 0) {
                                        argb += green << 8;
                                    }
                                    int blue = 255 - (lastYellow & 0xff) - blackValue;
                                    if (blue > 0) {
                                        argb += blue;
                                    }
                                    rowPixels[out] = argb;
                                    out++;
                                }
                                // Skipped pixels are decoded through as well, so the next limit
                                // lies skipBytes past the current position.
                                limit = oddPos + skipBytes;
                            }
                        } else {
                            // Whole-row reads serve 8-bit data, 4-bit data and other chunked data
                            // of even width.
                            stream.read(rowBuffer, 0, readLength);
                            if (row % step == 0) {
                                // limit 1 makes the first pass decode only the pixel right after
                                // the filter byte.
                                int limit = 1;
                                int cyan = 0;
                                int magenta = 0;
                                int yellow = 0;
                                int black = 0;
                                // nextChunk is the index of the next filter byte inside the row.
                                // Reaching it skips that byte and restarts the running value from
                                // the raw sample.
                                int nextChunk = chunkLength + 1;
                                // position 0 holds the row's filter byte
                                int pos = 1;
                                for (int x = 0; x < outWidth; x++) {
                                    // 8-bit rows sum the four-byte deltas of each pixel across the
                                    // row, with no restarts at chunk boundaries.
                                    if (sampleBits == 8) {
                                        while (pos <= limit) {
                                            cyan += rowBuffer[pos];
                                            magenta += rowBuffer[pos + 1];
                                            yellow += rowBuffer[pos + 2];
                                            black += rowBuffer[pos + 3];
                                            pos += 4;
                                        }
                                    } else if (sampleBits != 4) {
                                        // Other sample sizes chain each channel onto the one
                                        // before it, and at each chunk boundary they step over the
                                        // filter byte and restart from the raw byte.
                                        while (pos <= limit) {
                                            if (pos == nextChunk) {
                                                pos++;
                                                nextChunk = pos + chunkLength;
                                                cyan = rowBuffer[pos];
                                            } else {
                                                cyan = rowBuffer[pos] + black;
                                            }
                                            pos++;
                                            if (pos == nextChunk) {
                                                pos++;
                                                nextChunk = pos + chunkLength;
                                                magenta = rowBuffer[pos];
                                            } else {
                                                magenta = rowBuffer[pos] + cyan;
                                            }
                                            pos++;
                                            if (pos == nextChunk) {
                                                pos++;
                                                nextChunk = pos + chunkLength;
                                                yellow = rowBuffer[pos];
                                            } else {
                                                yellow = rowBuffer[pos] + magenta;
                                            }
                                            pos++;
                                            if (pos == nextChunk) {
                                                pos++;
                                                black = rowBuffer[pos];
                                                nextChunk = pos + chunkLength;
                                            } else {
                                                black = rowBuffer[pos] + yellow;
                                            }
                                            pos++;
                                        }
                                    } else {
                                        // In 4-bit data a pixel spans two two-byte halves. yellow
                                        // and black hold the second half and are reset at each
                                        // chunk start.
                                        while (pos <= limit) {
                                            // Reaching a chunk boundary in the 4-bit loop steps
                                            // over the filter byte and clears the carried second
                                            // half.
                                            if (pos == nextChunk) {
                                                pos++;
                                                nextChunk = pos + chunkLength;
                                                yellow = 0;
                                                black = 0;
                                            }
                                            // cyan and magenta form the first half, built from the
                                            // carried values plus the stored bytes.
                                            cyan = yellow + rowBuffer[pos];
                                            pos++;
                                            magenta = black + rowBuffer[pos];
                                            pos++;
                                            if (pos == nextChunk) {
                                                pos++;
                                                nextChunk = pos + chunkLength;
                                                yellow = rowBuffer[pos];
                                                black = rowBuffer[pos + 1];
                                            } else {
                                                yellow = cyan + rowBuffer[pos];
                                                black = rowBuffer[pos + 1] + magenta;
                                            }
                                            pos += 2;
                                        }
                                    }
                                    // The same subtractive CMYK to RGB rule as above, applied to
                                    // the decoded values reduced to 8 bits.
                                    int blackValue = black & 0xff;
                                    int argb = 0xff000000;
                                    int red = 255 - (cyan & 0xff) - blackValue;
                                    if (red > 0) {
                                        argb = 0xff000000 + (red << 16);
                                    }
                                    int green = 255 - (magenta & 0xff) - blackValue;
                                    if (green > 0) {
                                        argb += green << 8;
                                    }
                                    int blue = 255 - (yellow & 0xff) - blackValue;
                                    if (blue > 0) {
                                        argb += blue;
                                    }
                                    rowPixels[x] = argb;
                                    // The next pixel is decoded through skipBytes bytes beyond
                                    // this one.
                                    limit = pos + skipBytes;
                                }
                            }
                        }
                    }
                } else {
                    // with a colour key mask only unpredicted and differenced rows are decoded
                    if (stream.predictor < 2) {
                        stream.read(rowBuffer, 0, rowBytes);
                        if (row % step == 0) {
                            int pos = 0;
                            for (int x = 0; x < outWidth; x++) {
                                int cyan = rowBuffer[pos] & 0xff;
                                int magenta = rowBuffer[pos + 1] & 0xff;
                                int yellow = rowBuffer[pos + 2] & 0xff;
                                int black = rowBuffer[pos + 3] & 0xff;
                                int argb = 0xff000000;
                                int red = 255 - cyan - black;
                                if (red > 0) {
                                    argb = 0xff000000 + (red << 16);
                                }
                                int green = 255 - magenta - black;
                                if (green > 0) {
                                    argb += green << 8;
                                }
                                int blue = 255 - yellow - black;
                                if (blue > 0) {
                                    argb += blue;
                                }
                                // The test uses the raw CMYK values, and both ends of each range
                                // count as a match.
                                if (cyan >= keyMinCyan && cyan <= keyMaxCyan && magenta >= keyMinMagenta
                                        && magenta <= keyMaxMagenta && yellow >= keyMinYellow
                                        && yellow <= keyMaxYellow && black >= keyMinBlack && black <= keyMaxBlack) {
                                    // Clearing the top byte makes the pixel fully transparent and
                                    // keeps its colour bits.
                                    argb &= 0xffffff;
                                }
                                rowPixels[x] = argb;
                                pos += 4 + skipBytes;
                            }
                        }
                    } else if (stream.predictor == 2) {
                        stream.read(rowBuffer, 0, rowBytes);
                        if (row % step == 0) {
                            // The sums are kept unreduced and masked to 8 bits only when a pixel
                            // is output.
                            int cyanSum = 0;
                            int magentaSum = 0;
                            int yellowSum = 0;
                            int blackSum = 0;
                            int limit = 0;
                            int pos = 0;
                            for (int x = 0; x < outWidth; x++) {
                                while (pos <= limit) {
                                    cyanSum += rowBuffer[pos];
                                    magentaSum += rowBuffer[pos + 1];
                                    yellowSum += rowBuffer[pos + 2];
                                    blackSum += rowBuffer[pos + 3];
                                    pos += 4;
                                }
                                int cyan = cyanSum & 0xff;
                                int magenta = magentaSum & 0xff;
                                int yellow = yellowSum & 0xff;
                                int black = blackSum & 0xff;
                                int argb = 0xff000000;
                                int red = 255 - cyan - black;
                                if (red > 0) {
                                    argb = 0xff000000 + (red << 16);
                                }
                                int green = 255 - magenta - black;
                                if (green > 0) {
                                    argb += green << 8;
                                }
                                int blue = 255 - yellow - black;
                                if (blue > 0) {
                                    argb += blue;
                                }
                                // Keyed pixels compare the reduced 8-bit values, with both ends of
                                // each range included.
                                if (cyan >= keyMinCyan && cyan <= keyMaxCyan && magenta >= keyMinMagenta
                                        && magenta <= keyMaxMagenta && yellow >= keyMinYellow
                                        && yellow <= keyMaxYellow && black >= keyMinBlack && black <= keyMaxBlack) {
                                    argb &= 0xffffff;
                                }
                                rowPixels[x] = argb;
                                limit = pos + skipBytes;
                            }
                        }
                    }
                }
                // Only every step-th source row becomes an output row. outRow counts the rows
                // written.
                if (row % step == 0) {
                    bitmap.setPixels(rowPixels, 0, outWidth, 0, outRow, outWidth, 1);
                    outRow++;
                }
                // Progress and cancellation are checked every 8 rows. On cancel the partial bitmap
                // is recycled and null is returned.
                if (row % 8 == 0) {
                    progress = reportProgress(callback, row, height, progress, progressStart, progressEnd);
                    if (callback != null && callback.isCancelled()) {
                        bitmap.recycle();
                        bitmap = null;
                        break;
                    }
                }
            }
            // The stream is closed after a cancellation too, before the result is decided.
            stream.close();
            if (bitmap != null) {
                // Scale factors left after the step. Example: scaleX 2, scaleY 3 give step 3,
                // scaledX 1 and scaledY 1.
                int scaledX = (int) Math.ceil((float) scaleX / step);
                int scaledY = Math.max(scaleY / step, 1);
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                // PNG at quality 80, with the leftover scale factors as display factors.
                return new ScaledBitmap(bitmap, format, 80, outWidth, outHeight, scaledX, scaledY, true);
            }
            return null;
        } catch (IllegalArgumentException | IndexOutOfBoundsException | OutOfMemoryError | IOException e) {
            // Out-of-range indexes, invalid sizes, out-of-memory and read errors all give null.
            return null;
        }
    }

    // Renders the image at full size and clears the alpha of pixels that the 1-bit mask hides.
    private ScaledBitmap renderWithMask(PageCallback callback, int renderMode, int renderFlags, int scaleX, int scaleY, int progress) {
        // decodeCompressed runs with no mask stream set. The field is restored before the mask is
        // read below.
        ImageStream savedMask = this.maskStream;
        // The decode below gets the same value as progress start and end, so reportProgress
        // computes a zero offset and reports nothing.
        this.maskStream = null;
        // Scale 1 is used because the mask is applied pixel for pixel at full size.
        ScaledBitmap image = decodeCompressed(callback, renderMode, renderFlags, 1, 1, progress, progress);
        this.maskStream = savedMask;
        // The mask is applied only when image and mask both match the full image size. Otherwise
        // the unmasked image is returned.
        if (image.getWidth() == width && this.maskWidth == width && maskHeight == height) {
            try {
                // The decoded bitmap is read back one row at a time into pixels.
                Bitmap source = image.getBitmap();
                // ARGB_8888 keeps the full alpha channel for masked pixels.
                Bitmap masked = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // One bit per mask pixel, rows padded to whole bytes. Example: width 10 gives 2
                // bytes.
                int maskRowBytes = (this.maskWidth + 7) / 8;
                byte[] maskRow = new byte[maskRowBytes];
                // The mask is rewound so that its first row lines up with image row 0.
                this.maskStream.reset();
                // room for the last byte of the mask row reaching past the width
                int[] pixels = new int[width + 7];
                for (int y = 0; y < height; y++) {
                    source.getPixels(pixels, 0, width, 0, y, width, 1);
                    // Reads one packed mask row of maskRowBytes bytes per image row.
                    this.maskStream.read(maskRow, 0, maskRowBytes);
                    // Normal mode hides the pixels whose mask bit is set.
                    if (!maskInverted) {
                        int pos = 0;
                        // Each mask byte covers 8 pixels, highest bit first.
                        for (int x = 0; x < width; x += 8) {
                            // pos steps one mask byte per eight pixels, so byte 1 covers pixels 8
                            // to 15.
                            byte bits = maskRow[pos];
                            pos++;
                            // A zero byte hides none of its 8 pixels.
                            if (bits != 0) {
                                if ((bits & 0x80) != 0) {
                                    // A set bit hides the pixel by clearing its alpha, and the
                                    // colour bits are kept.
                                    pixels[x] = 0xffffff & pixels[x];
                                }
                                if ((bits & 0x40) != 0) {
                                    pixels[x + 1] = 0xffffff & pixels[x + 1];
                                }
                                if ((bits & 0x20) != 0) {
                                    pixels[x + 2] = 0xffffff & pixels[x + 2];
                                }
                                if ((bits & 0x10) != 0) {
                                    pixels[x + 3] = 0xffffff & pixels[x + 3];
                                }
                                if ((bits & 8) != 0) {
                                    pixels[x + 4] = 0xffffff & pixels[x + 4];
                                }
                                if ((bits & 4) != 0) {
                                    pixels[x + 5] = 0xffffff & pixels[x + 5];
                                }
                                if ((bits & 2) != 0) {
                                    pixels[x + 6] = 0xffffff & pixels[x + 6];
                                }
                                if ((bits & 1) != 0) {
                                    pixels[x + 7] = 0xffffff & pixels[x + 7];
                                }
                            }
                        }
                    } else {
                        // Inverted mode uses the same byte layout and tests each bit for being
                        // clear.
                        int pos = 0;
                        for (int x = 0; x < width; x += 8) {
                            byte bits = maskRow[pos];
                            pos++;
                            if (bits != 255) {
                                if ((bits & 0x80) == 0) {
                                    // In inverted mode a clear bit hides the pixel.
                                    pixels[x] = 0xffffff & pixels[x];
                                }
                                if ((bits & 0x40) == 0) {
                                    pixels[x + 1] = 0xffffff & pixels[x + 1];
                                }
                                if ((bits & 0x20) == 0) {
                                    pixels[x + 2] = 0xffffff & pixels[x + 2];
                                }
                                if ((bits & 0x10) == 0) {
                                    pixels[x + 3] = 0xffffff & pixels[x + 3];
                                }
                                if ((bits & 8) == 0) {
                                    pixels[x + 4] = 0xffffff & pixels[x + 4];
                                }
                                if ((bits & 4) == 0) {
                                    pixels[x + 5] = 0xffffff & pixels[x + 5];
                                }
                                if ((bits & 2) == 0) {
                                    pixels[x + 6] = 0xffffff & pixels[x + 6];
                                }
                                if ((bits & 1) == 0) {
                                    pixels[x + 7] = 0xffffff & pixels[x + 7];
                                }
                            }
                        }
                    }
                    // Only the first width entries are written, so the padding pixels are dropped.
                    masked.setPixels(pixels, 0, width, 0, y, width, 1);
                }
                // The mask stream is closed once every row has been masked.
                this.maskStream.close();
                // The unmasked image is recycled only after the masked copy is complete.
                image.recycle();
                image = null;
                // PNG at quality 100, with scaleX and scaleY passed as display factors.
                return new ScaledBitmap(masked, Bitmap.CompressFormat.PNG, 100, width, height, scaleX, scaleY, true);
            } catch (IllegalArgumentException | IOException | Error e) {
            }
        }
        // Reached on a size mismatch or a caught failure, returning the unmasked image.
        return image;
    }
    PdfStream source;

    private int width;

    private int height;

    private ColorModel colorModel;

    private ScaledBitmap cachedBitmap;

    private boolean cached;

    // Adds a per-bit increment to the destination bytes, depending on the
    // bit depth of the image.
    public static void addBitDepthOffsets(final byte[] bytes, int offset,
            final int width, final byte[] data, final int index,
            final int bitDepth, final boolean align) {
        // n is the number of packed bytes in one source row, e.g. 10 pixels give 2.
        int n = ((width + 7) / 8);

        // Depth 2: each byte covers four output columns of two source pixels, and a pair adds 0x40
        // and 0x3f, 0x7f in all. Two source rows fill a column up to 0xfe, which still fits in a
        // byte read back as unsigned.
        if (bitDepth == 2) {
            int l = index;
            for (int k = 0; k < n; k++) {
                byte b = bytes[k + offset];
                // A zero byte adds nothing and just moves past its four columns.
                if (b == 0) {
                    l += 4;
                } else {
                    if ((b & 0x80) != 0) {
                        data[l] += 0x40;
                    }
                    if ((b & 0x40) != 0) {
                        data[l] += 0x3f;
                    }
                    l++;
                    if ((b & 0x20) != 0) {
                        data[l] += 0x40;
                    }
                    if ((b & 0x10) != 0) {
                        data[l] += 0x3f;
                    }
                    l++;
                    if ((b & 0x08) != 0) {
                        data[l] += 0x40;
                    }
                    if ((b & 0x04) != 0) {
                        data[l] += 0x3f;
                    }
                    l++;
                    if ((b & 0x02) != 0) {
                        data[l] += 0x40;
                    }
                    if ((b & 0x01) != 0) {
                        data[l] += 0x3f;
                    }
                    l++;
                }
            }
        } else if (bitDepth == 3) {
            // Depth 3: each column covers three source pixels at 0x1c each, so three rows fill a
            // column up to 252. phase is the byte's place in a three-byte cycle, since 24 bits
            // hold exactly eight columns.
            int l = index;
            for (int k = 0, phase = 0; k < n; k++) {
                byte b = bytes[k + offset];
                // A zero byte moves past the columns that end inside it: two in phase 0, and three
                // in phases 1 and 2.
                if (b == 0) {
                    if (phase == 0) {
                        l += 2;
                    } else {
                        l += 3;
                    }
                } else {
                    if ((b & 0x80) != 0) {
                        data[l] += 0x1c;
                    }
                    // l moves to the next column right after the bit that completes a three-pixel
                    // group. In phase 0 that is after 0x20 and 0x04, in phase 1 after 0x80, 0x10
                    // and 0x02, and in phase 2 after 0x40, 0x08 and 0x01.
                    if (phase == 1) {
                        l++;
                    }
                    if ((b & 0x40) != 0) {
                        data[l] += 0x1c;
                    }
                    if (phase == 2) {
                        l++;
                    }
                    if ((b & 0x20) != 0) {
                        data[l] += 0x1c;
                    }
                    if (phase == 0) {
                        l++;
                    }
                    if ((b & 0x10) != 0) {
                        data[l] += 0x1c;
                    }
                    if (phase == 1) {
                        l++;
                    }
                    if ((b & 0x08) != 0) {
                        data[l] += 0x1c;
                    }
                    if (phase == 2) {
                        l++;
                    }
                    if ((b & 0x04) != 0) {
                        data[l] += 0x1c;
                    }
                    if (phase == 0) {
                        l++;
                    }
                    if ((b & 0x02) != 0) {
                        data[l] += 0x1c;
                    }
                    if (phase == 1) {
                        l++;
                    }
                    if ((b & 0x01) != 0) {
                        data[l] += 0x1c;
                    }
                    if (phase == 2) {
                        l++;
                    }
                }
                // phase cycles 0, 1, 2 per byte.
                if (++phase == 3) {
                    phase = 0;
                }
            }
        } else if (bitDepth == 4) {
            // Depth 4: each byte covers two columns of four pixels, worth 0x10, 0x10, 0x10 and
            // 0x0f, or 63 per row. Four rows fill a column up to 252.
            int l1 = index;
            for (int l = 0; l < n; l++) {
                byte b = bytes[l + offset];
                if (b == 0) {
                    l1 += 2;
                } else {
                    if ((b & 0x80) != 0) {
                        data[l1] += 0x10;
                    }
                    if ((b & 0x40) != 0) {
                        data[l1] += 0x10;
                    }
                    if ((b & 0x20) != 0) {
                        data[l1] += 0x10;
                    }
                    if ((b & 0x10) != 0) {
                        data[l1] += 0x0f;
                    }
                    l1++;
                    if ((b & 0x08) != 0) {
                        data[l1] += 0x10;
                    }
                    if ((b & 0x04) != 0) {
                        data[l1] += 0x10;
                    }
                    if ((b & 0x02) != 0) {
                        data[l1] += 0x10;
                    }
                    if ((b & 0x01) != 0) {
                        data[l1] += 0x0f;
                    }
                    l1++;
                }
            }
        }
    }

    /**
     * When set, encodeCompressed rescales red, green and blue with the colour model's offsets and
     * scales, and render skips decodeImage.
     */
    private boolean colorMatrixEnabled = false;

    /**
     * Copies every row of an 8-bit image into PNG data. Each row gets a leading zero filter byte,
     * may be rescaled per channel, and is deflated; the compressed rows and a palette for
     * single-channel images then go to PngEncoder. The result is a ScaledBitmap over the PNG
     * bytes, with subx and suby as display factors. Invalid sizes, read failures and out-of-memory
     * give null.
     */
    private ScaledBitmap encodeCompressed(int subx, int suby) {
        try {
            // colors is the number of bytes per pixel in the 8-bit rows.
            int colors = colorModel.getChannels();

            float offset0 = 0f;
            float offset1 = 0f;
            float offset2 = 0f;
            float scale0 = 1f;
            float scale1 = 1f;
            float scale2 = 1f;
            // Without the matrix the offsets stay 0 and the scales 1, which leaves the samples
            // unchanged.
            if (colorMatrixEnabled) {
                offset0 = (float) colorModel.offsets[0];
                offset1 = (float) colorModel.offsets[1];
                offset2 = (float) colorModel.offsets[2];
                scale0 = (float) colorModel.scales[0];
                scale1 = (float) colorModel.scales[1];
                scale2 = (float) colorModel.scales[2];
            }

            ImageStreamReader isr = (ImageStreamReader) source;
            // The reader is started before any row is read and finished after the last one.
            isr.start();

            // The row size is computed in long, so width times channels cannot overflow before the
            // range check.
            long rawBytes = (long) width * colors;
            // Negative sizes, or a row plus two bytes beyond int range, give null before any
            // buffer is allocated.
            if (width < 0 || height < 0 || colors < 0
                    || rawBytes + 2 > Integer.MAX_VALUE) {
                return null;
            }
            int numRawBytes = (int) rawBytes;
            int mapMinLen0 = numRawBytes + 2;
            // buffer0 holds one row at offset 1. Byte 0 is never written, stays 0, and is written
            // ahead of each row as its filter byte.
            byte[] buffer0 = new byte[mapMinLen0];
            // The output buffer is sized from the source buffer plus two bytes per row.
            ByteArrayOutputStream baos = new ByteArrayOutputStream(
                    source.getBuffer().size() + 2 * height);
            DeflaterOutputStream dos = new DeflaterOutputStream(baos);

            for (int y = 0; y < height; y++) {
                // Each read fills the row after the filter byte.
                isr.read(buffer0, 1, numRawBytes);

                // The colour transform walks three bytes per pixel, so it expects three channels.
                if (colorMatrixEnabled) {
                    int pos = 1;
                    for (int x = 0; x < width; x++) {
                        // Each channel becomes offset plus sample times scale, clamped to 0..255
                        // and truncated. Offset 10, scale 2 and sample 200 give 410, which is
                        // clamped to 255.
                        float r1 = offset0 + (buffer0[pos] & 0xff) * scale0;
                        if (r1 > 255f) {
                            buffer0[pos] = (byte) (0xff);
                        } else if (r1 < 0f) {
                            buffer0[pos] = (byte) 0;
                        } else {
                            buffer0[pos] = (byte) (((int) r1) & 0xff);
                        }
                        pos++;
                        float r2 = offset1 + (buffer0[pos] & 0xff) * scale1;
                        if (r2 > 255f) {
                            buffer0[pos] = (byte) (0xff);
                        } else if (r2 < 0f) {
                            buffer0[pos] = (byte) 0;
                        } else {
                            buffer0[pos] = (byte) (((int) r2) & 0xff);
                        }
                        pos++;
                        float r3 = offset2 + (buffer0[pos] & 0xff) * scale2;
                        if (r3 > 255f) {
                            buffer0[pos++] = (byte) (0xff);
                        } else if (r3 < 0f) {
                            buffer0[pos++] = (byte) 0;
                        } else {
                            buffer0[pos++] = (byte) (((int) r3) & 0xff);
                        }
                    }
                }
                // Writes the filter byte and the row, numRawBytes + 1 bytes in all.
                dos.write(buffer0, 0, numRawBytes + 1);
            }

            // finish completes the deflate stream before baos is read.
            dos.finish();
            dos.close();
            isr.finish();

            // The palette has 256 entries, 16 for 4-bit and 2 for 1-bit depth. An indexed palette
            // uses its highest index from scales[0] plus 1, at most 256.
            int bs = colorModel.getBitDepth();
            int colorCount = 256;
            if (bs == 4) {
                colorCount = 16;
            } else if (bs == 1) {
                colorCount = 2;
            }

            if (colorModel.getPalette() instanceof IndexedPalette) {
                colorCount = (int) Math.min(
                        Math.abs((long) (int) colorModel.scales[0]) + 1, 256);
            }

            byte[] buffer1 = null;
            // Only single-channel images carry a palette, three bytes per entry.
            if (colors == 1) {
                buffer1 = new byte[colorCount * 3];
                byte[] buffer2 = new byte[colors];

                for (int i = 0, offset = 0; i < colorCount; i++) {
                    for (int j1 = 0; j1 < colors; j1++) {
                        // The sample buffer is filled with the index, and the colour model returns
                        // that entry's colour.
                        buffer2[j1] = (byte) i;
                    }
                    Rgb rgb = colorModel.lookupColor(buffer2);

                    buffer1[offset++] = (byte) (ColorUtil
                            .toByte(rgb.red) & 0xff);
                    buffer1[offset++] = (byte) (ColorUtil
                            .toByte(rgb.green) & 0xff);
                    buffer1[offset++] = (byte) (ColorUtil.toByte(rgb.blue) & 0xff);
                }
            }

            byte[] buffer3 = baos.toByteArray();

            PngEncoder pe = new PngEncoder(width, height, 8, colors);
            ByteArrayOutputStream baos1 = new ByteArrayOutputStream(
                    buffer3.length + 1024);
            // The deflated rows, their length and the palette are handed to the encoder, which
            // writes the PNG into baos1.
            pe.writePng(new DataOutputStream(baos1), buffer3, buffer3.length,
                    true, buffer1, null, false, false);
            byte[] buffer = baos1.toByteArray();

            ScaledBitmap result = null;
            if (buffer != null) {
                // The PNG bytes are returned at the image size, with subx and suby as display
                // factors.
                return new ScaledBitmap(buffer, width, height, subx, suby, true);
            }
            return result;

        } catch (IOException e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Decodes a 1-bit CMYK stream in which each byte holds two pixels: the high nibble carries the
     * flags of an even pixel and the low nibble those of the odd one. Bytes are chained as deltas
     * per component. Rows and columns are sampled every maxDimension pixels into an RGB_565
     * bitmap, each flag becoming 0 or 255 before the subtractive conversion. Chunks of len + 1
     * bytes with a skipped leading byte are read as needed and may run across rows.
     */
    private ScaledBitmap decodeToBitmap(PageCallback callback, int viewWidth,
            int viewHeight, int base, int range) {
        int[] cmyk = new int[4];
        int component = 0;

        int cyan = 0;
        int magenta = 0;
        int yellow = 0;
        int black = 0;

        int progress = 0;

        ImageStreamReader isr = (ImageStreamReader) source;

        // len is half of bytesPerPixel * 8, rounded up; bytesPerPixel 5 gives 20. One more byte is
        // read for the chunk's leading byte.
        int len = ((isr.bytesPerPixel * 8) + 1) / 2;
        int mapMinLen1 = len + 1;
        // One step for both axes keeps the aspect ratio. bandWidth is the width over that step,
        // rounded up, e.g. width 10 and step 3 give 4.
        int maxDimension = Math.max(viewWidth, viewHeight);
        int bandWidth = (width + (maxDimension - 1)) / maxDimension;
        int bandHeight = (height + (maxDimension - 1)) / maxDimension;

        try {
            int bitmapRow = 0;
            isr.start();
            // pixels holds one output row and is written only on sampled rows.
            int[] pixels = new int[bandWidth];
            Bitmap bitmap = Bitmap.createBitmap(bandWidth, bandHeight,
                    Bitmap.Config.RGB_565);
            byte[] line = new byte[len + 16];
            // Starting at the end of the line forces a read on the first pixel
            int pos = mapMinLen1;

            for (int y = 0; y < height; y++) {
                // Only every maxDimension-th row ends up in the bitmap
                boolean sampledRow = y % maxDimension == 0;
                if (sampledRow) {
                    Arrays.fill(pixels, 0);
                }
                // pixelIndex counts the output pixels of this row, and x the source pixel reached
                // so far.
                int pixelIndex = 0;
                int x = 0;

                for (int scaledX = 0; scaledX < bandWidth; scaledX++) {
                    // targetX spreads the bandWidth samples evenly over the source width. Width 10
                    // with bandWidth 4 picks pixels 0, 2, 5 and 7.
                    int targetX = width * scaledX / bandWidth;
                    boolean found = false;
                    // Source pixels are decoded in order until targetX is reached, since each byte
                    // depends on the bytes before it.
                    while (!found) {
                        // At a chunk end the next chunk is loaded and the four accumulators are
                        // reset; position 0 of the chunk is skipped.
                        if (pos == mapMinLen1) {
                            // Read a line
                            isr.read(line, 0, mapMinLen1);
                            // Zero the accumulators
                            cmyk[3] = 0;
                            cmyk[2] = 0;
                            cmyk[1] = 0;
                            cmyk[0] = 0;
                            component = 0;
                            pos = 1;
                        }

                        // Even pixels consume a byte and use the high nibble of the updated
                        // accumulator, one bit each for cyan, magenta, yellow and black.
                        if (x % 2 == 0) {
                            cmyk[component] = line[pos++] + cmyk[component];
                            if (targetX == x) {
                                if (sampledRow) {
                                    int value = cmyk[component];
                                    cyan = (value & 0x80) == 0 ? 0 : 0xff;
                                    magenta = (value & 0x40) == 0 ? 0 : 0xff;
                                    yellow = (value & 0x20) == 0 ? 0 : 0xff;
                                    black = (value & 0x10) == 0 ? 0 : 0xff;
                                }
                                found = true;
                            }
                            // The accumulator in use cycles through the four slots.
                            if (++component == 4) {
                                component = 0;
                            }
                        } else if (targetX == x) {
                            if (sampledRow) {
                                int value = cmyk[(component + 3) % 4];
                                cyan = (value & 0x08) == 0 ? 0 : 0xff;
                                magenta = (value & 0x04) == 0 ? 0 : 0xff;
                                yellow = (value & 0x02) == 0 ? 0 : 0xff;
                                black = (value & 0x01) == 0 ? 0 : 0xff;
                            }
                            found = true;
                        }
                        x++;
                    }

                    // A set flag subtracts 255, so a channel is 255 only when neither its own
                    // colour flag nor the black flag is set.
                    if (sampledRow) {
                        // Convert cmyk to an opaque rgb pixel
                        int color = 0xff000000;
                        int red = 0xff - cyan - black;
                        if (red > 0) {
                            color += red << 16;
                        }
                        int green = 0xff - magenta - black;
                        if (green > 0) {
                            color += green << 8;
                        }
                        int blue = 0xff - yellow - black;
                        pixels[pixelIndex++] = blue > 0 ? color + blue : color;
                    }
                }

                // Skip the rest of the row
                while (x < width) {
                    if (x % 2 == 0) {
                        if (pos == mapMinLen1) {
                            isr.read(line, 0, mapMinLen1);
                            Arrays.fill(cmyk, 0);
                            component = 0;
                            pos = 1;
                        }
                        cmyk[component] = line[pos++] + cmyk[component];
                        if (++component == 4) {
                            component = 0;
                        }
                    }
                    x++;
                }

                // Sampled rows go to the next bitmap row.
                if (sampledRow) {
                    bitmap.setPixels(pixels, 0, bandWidth, 0, bitmapRow,
                            bandWidth, 1);
                    bitmapRow++;
                }

                if (y % 8 == 0) {
                    progress = reportProgress(callback, y, height, progress,
                            base, range);
                    // Check if cancelled
                    if (callback != null && callback.isCancelled()) {
                        bitmap.recycle();
                        bitmap = null;
                        break;
                    }
                }
            }

            isr.finish();

            if (bitmap != null) {
                // The display factors are the view sizes divided by the step: the width rounded up
                // and the height kept at least 1.
                int scaleX = (int) Math.ceil((float) viewWidth / maxDimension);
                int scaleY = Math.max(viewHeight / maxDimension, 1);
                return new ScaledBitmap(bitmap, Bitmap.CompressFormat.PNG, 80,
                        bandWidth, bandHeight, scaleX, scaleY, true);
            }
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        } catch (IOException e) {
            return null;
        }
    }
    private ScaledBitmap cachedBitmap;
    PdfStream source;
    private int width;
    private int height;
    private ColorModel colorModel;
    private boolean cached;

    public int rowCount;

    /**
     * Decodes a 1-bit image into a bitmap, merging scaleX by scaleY source
     * pixels into one grey level of the output.
     */
    private ScaledBitmap decodeSubsampled(final PageCallback callback, final int width, final int height, int maxWidth, int maxHeight, final int progressBegin, final int progressEnd) {
        // Non-positive sizes, a non-positive maxHeight, and source dimensions within 8 of
        // Integer.MAX_VALUE give null before the stream is touched.
        if (this.width <= 0 || this.height <= 0 || width <= 0 || height <= 0 || maxHeight <= 0
                || this.width > Integer.MAX_VALUE - 8 || this.height > Integer.MAX_VALUE - 8) {
            return null;
        }
        // Packed 1-bit rows round up to whole bytes, e.g. width 10 gives 2.
        final int inputRowBytes = (this.width + 7) / 8;
        int scaleX = 2, scaleY = 2;
        try {
            // A callback stream is given the callback and is not opened here; other sources are
            // opened.
            if (source instanceof CallbackPdfStream) {
                ((CallbackPdfStream) source).setCallback(callback);
            } else {
                source.open();
            }
            // The horizontal shrink times 300, e.g. 2400 pixels drawn 1200 wide give 600.
            long widthDpi = (long) this.width * 300 / width;
            // The vertical shrink in percent, e.g. 1000 rows drawn 500 high give 200.
            long heightDpi = (long) this.height * 100 / height;
            // The horizontal shrink relative to the vertical one, in percent. A 2400 to 1200 width
            // and a 1000 to 500 height both shrink by 200, which gives 100. A zero heightDpi gives
            // 100.
            long widthScale = (heightDpi > 0 ? (long) this.width * 100 / width * 100 / heightDpi : 100);
            // Densities above 320 use 4 by 4 cells, those above 210 use 3 by 3, and others keep 2
            // by 2.
            if (widthDpi > 320) {
                scaleX = 4;
                scaleY = 4;
            } else if (widthDpi > 210) {
                scaleX = 3;
                scaleY = 3;
            }
            // With 2 by 2 cells and the width shrunk more than 1.5 times as much as the height,
            // each output row takes a single source row.
            if (scaleX == 2 && widthScale > 150) {
                scaleY = 1;
            }
            // maxHeight caps both steps, so a value of 1 draws at full size.
            if (scaleX > maxHeight) {
                scaleX = maxHeight;
            }
            if (scaleY > maxHeight) {
                scaleY = maxHeight;
            }
            // The output size rounds up, e.g. width 1001 at step 2 gives 501.
            int imageWidth = (this.width + (scaleX - 1)) / scaleX;
            int imageHeight = (this.height + (scaleY - 1)) / scaleY;

            rowCount = (this.width + imageWidth - 1) / imageWidth;
            // Seven spare entries take the column writes of the last packed byte beyond the output
            // width.
            final int[] subsamples = new int[imageWidth + 7];
            // Mask of the bits that lie inside the width in the last byte of a row. Width 10
            // leaves 2 bits and gives 0xC0, and a width that is a multiple of 8 gives 0xFF.
            byte last7BitMask = (byte) (0xff << ((this.width & 7) == 0 ? 0 : (8 - (this.width & 7))));
            int[] row = new int[imageWidth + 7];
            Bitmap bmp = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.RGB_565);
            // A non-zero first matrix value makes set bits count as coverage; otherwise clear bits
            // do.
            boolean invert = (colorModel.matrix[0] != 0.0);

            int red0 = 0, green0 = 0, blue0 = 0;
            int red1 = 255, green1 = 255, blue1 = 255;
            boolean blackAndWhite;
            // With an indexed palette the two colours come from entries 0 and 1; other models keep
            // black and white.
            if (colorModel.getPalette() instanceof IndexedPalette) {
                byte[] index = {0};
                RgbColor first = colorModel.lookup(index);
                red0 = ColorUtil.toByte(first.red) & 0xff;
                green0 = ColorUtil.toByte(first.green) & 0xff;
                blue0 = ColorUtil.toByte(first.blue) & 0xff;
                index[0] = 1;
                RgbColor second = colorModel.lookup(index);
                red1 = ColorUtil.toByte(second.red) & 0xff;
                green1 = ColorUtil.toByte(second.green) & 0xff;
                blue1 = ColorUtil.toByte(second.blue) & 0xff;
                int color0 = 0xff000000 + (red0 << 16) + (green0 << 8) + blue0;
                int color1 = 0xff000000 + (red1 << 16) + (green1 << 8) + blue1;
                // blackAndWhite holds when the two entries are pure black and pure white, in
                // either order.
                blackAndWhite = (color0 == 0xff000000 && color1 == 0xffffffff) || (color0 == 0xffffffff && color1 == 0xff000000);
            } else {
                blackAndWhite = true;
            }

            int lowRed, lowGreen, lowBlue, highRed, highGreen, highBlue;
            // For a black and white palette the darker entry becomes the low colour.
            if (blackAndWhite && ((red1 < red0) || (green1 < green0) || (blue1 < blue0))) {
                lowRed = red1;
                lowGreen = green1;
                lowBlue = blue1;
                highRed = red0;
                highGreen = green0;
                highBlue = blue0;
            } else {
                lowRed = red0;
                lowGreen = green0;
                lowBlue = blue0;
                highRed = red1;
                highGreen = green1;
                highBlue = blue1;
            }
            // Per-channel spans between the low and high colours, used by the ramps below.
            int r = highRed - lowRed;
            int g = highGreen - lowGreen;
            int b = highBlue - lowBlue;

            // maps the summed coverage of a subsampled block to its colour
            int[] colorMap = new int[256];
            // With 2 by 1 cells a full cell sums to 127, so the ramp runs over 0 to 127: 0 gives
            // the high colour and 127 the low colour.
            if ((scaleY == 1) && (scaleX == 2)) {
                colorMap[0] = 0xff000000 + (highRed << 16) + (highGreen << 8) + highBlue;
                for (int i = 1; i < 128; ++i) {
                    colorMap[i] = 0xff000000 + (((127 - i) * 2 * r / 255 + lowRed) << 16) + (((127 - i) * 2 * g / 255 + lowGreen) << 8) + ((127 - i) * 2 * b / 255 + lowBlue);
                }
            } else {
                // Full cells sum to 252 or 254 here. For a black and white palette, more coverage
                // moves towards the low colour, and sums of 252 and above all map to it.
                if (blackAndWhite) {
                    for (int i = 0; i < 252; ++i) {
                        colorMap[i] = 0xff000000 + ((((255 - i) * r / 255) + lowRed) << 16) + ((((255 - i) * g / 255) + lowGreen) << 8) + (((255 - i) * b / 255) + lowBlue);
                    }
                    colorMap[252] = colorMap[253] = colorMap[254] = colorMap[255] = 0xff000000 + (lowRed << 16) + (lowGreen << 8) + lowBlue;
                } else {
                    // Coloured palettes ramp from the low colour at 0 up to the high colour at 252
                    // and above.
                    for (int i = 0; i < 252; ++i) {
                        colorMap[i] = 0xff000000 + (((i * r / 255) + lowRed) << 16) + (((i * g / 255) + lowGreen) << 8) + ((i * b / 255) + lowBlue);
                    }
                    colorMap[252] = colorMap[253] = colorMap[254] = colorMap[255] = 0xff000000 + (highRed << 16) + (highGreen << 8) + highBlue;
                }
            }

            if (source instanceof CallbackPdfStream) {
                // Callback streams flip which bit value counts as coverage.
                invert = !invert;
            }
            byte[] input = new byte[inputRowBytes];
            // The height is padded to a multiple of scaleY so that the last partial cell row is
            // flushed. The padding rows reuse the last row read; e.g. height 10 with scaleY 3 runs
            // 12 rows.
            int rows = this.height;
            if ((this.height % scaleY) != 0) {
                rows += (scaleY - (this.height % scaleY));
            }
            int lastProgress = 0;
            for (int y = 0, scaleCounter = 0; y < rows; ++y) {
                if (y < this.height) {
                    // One packed row is read per source row, in order.
                    source.readRow(input, 0, inputRowBytes);
                    if (last7BitMask != 0) {
                        if ((input[inputRowBytes - 1] & last7BitMask) == 0) {
                            input[inputRowBytes - 1] &= last7BitMask;
                            // set 1's to 0's
                        } else if ((input[inputRowBytes - 1] & last7BitMask) == (~last7BitMask)) {
                            input[inputRowBytes - 1] |= (~last7BitMask);
                            // set 0's to 1's
                        }
                    }
                }
                // At step 1 each bit becomes one pixel: white by default, and black where the bit
                // counts as coverage.
                if (scaleX == 1) {
                    Arrays.fill(row, 0xffffffff);
                    if (invert) {
                        for (int j = 0, k = 0; j < inputRowBytes; ++j) {
                            if (input[j] != 0) {
                                if ((input[j] & 0x80) != 0) {
                                    row[k] = 0xff000000;
                                }
                                if ((input[j] & 0x40) != 0) {
                                    row[k + 1] = 0xff000000;
                                }
                                if ((input[j] & 0x20) != 0) {
                                    row[k + 2] = 0xff000000;
                                }
                                if ((input[j] & 0x10) != 0) {
                                    row[k + 3] = 0xff000000;
                                }
                                if ((input[j] & 0x08) != 0) {
                                    row[k + 4] = 0xff000000;
                                }
                                if ((input[j] & 0x04) != 0) {
                                    row[k + 5] = 0xff000000;
                                }
                                if ((input[j] & 0x02) != 0) {
                                    row[k + 6] = 0xff000000;
                                }
                                if ((input[j] & 0x01) != 0) {
                                    row[k + 7] = 0xff000000;
                                }
                            }
                            k += 8;
                        }
                    } else {
                        for (int j = 0, k = 0; j < inputRowBytes; ++j) {
                            if (input[j] != 0xffffffff) {
                                if ((input[j] & 0x80) == 0) {
                                    row[k] = 0xff000000;
                                }
                                if ((input[j] & 0x40) == 0) {
                                    row[k + 1] = 0xff000000;
                                }
                                if ((input[j] & 0x20) == 0) {
                                    row[k + 2] = 0xff000000;
                                }
                                if ((input[j] & 0x10) == 0) {
                                    row[k + 3] = 0xff000000;
                                }
                                if ((input[j] & 0x08) == 0) {
                                    row[k + 4] = 0xff000000;
                                }
                                if ((input[j] & 0x04) == 0) {
                                    row[k + 5] = 0xff000000;
                                }
                                if ((input[j] & 0x02) == 0) {
                                    row[k + 6] = 0xff000000;
                                }
                                if ((input[j] & 0x01) == 0) {
                                    row[k + 7] = 0xff000000;
                                }
                            }
                            k += 8;
                        }
                    }
                    // For a coloured palette, white and black map through the two ends of the
                    // ramp, colorMap[255] and colorMap[0].
                    if (!blackAndWhite) {
                        for (int j = 0; j < imageWidth; ++j) {
                            row[j] = colorMap[row[j] & 0xff];
                        }
                    }
                    bmp.setPixels(row, 0, imageWidth, 0, scaleCounter++, imageWidth, 1);
                } else {
                    // Each pair of bits adds 64 and 63, so a column gets up to 127 per row.
                    if (scaleX == 2) {
                        if (invert) {
                            for (int j = 0, k = 0; j < inputRowBytes; ++j) {
                                byte bits = input[j];
                                // A byte with no set bits adds nothing and skips its four columns.
                                if (bits != 0) {
                                    if ((bits & 0x80) != 0) {
                                        subsamples[k] += 64;
                                    }
                                    if ((bits & 0x40) != 0) {
                                        subsamples[k] += 63;
                                    }
                                    ++k;
                                    if ((bits & 0x20) != 0) {
                                        subsamples[k] += 64;
                                    }
                                    if ((bits & 0x10) != 0) {
                                        subsamples[k] += 63;
                                    }
                                    ++k;
                                    if ((bits & 0x08) != 0) {
                                        subsamples[k] += 64;
                                    }
                                    if ((bits & 0x04) != 0) {
                                        subsamples[k] += 63;
                                    }
                                    ++k;
                                    if ((bits & 0x02) != 0) {
                                        subsamples[k] += 64;
                                    }
                                    if ((bits & 0x01) != 0) {
                                        subsamples[k] += 63;
                                    }
                                    ++k;
                                } else {
                                    k += 4;
                                }
                            }
                        } else {
                            for (int j = 0, k = 0; j < inputRowBytes; ++j) {
                                byte bits = input[j];
                                // In this mode clear bits count, so an all-ones byte, -1, adds
                                // nothing.
                                if (bits != -1) {
                                    if ((bits & 0x80) == 0) {
                                        subsamples[k] += 64;
                                    }
                                    if ((bits & 0x40) == 0) {
                                        subsamples[k] += 63;
                                    }
                                    ++k;
                                    if ((bits & 0x20) == 0) {
                                        subsamples[k] += 64;
                                    }
                                    if ((bits & 0x10) == 0) {
                                        subsamples[k] += 63;
                                    }
                                    ++k;
                                    if ((bits & 0x08) == 0) {
                                        subsamples[k] += 64;
                                    }
                                    if ((bits & 0x04) == 0) {
                                        subsamples[k] += 63;
                                    }
                                    ++k;
                                    if ((bits & 0x02) == 0) {
                                        subsamples[k] += 64;
                                    }
                                    if ((bits & 0x01) == 0) {
                                        subsamples[k] += 63;
                                    }
                                    ++k;
                                } else {
                                    k += 4;
                                }
                            }
                        }
                    } else if (scaleX == 3) {
                        // Three-pixel columns add 28 per counted bit. m is the byte's place in the
                        // three-byte cycle, as in addBitDepthOffsets.
                        if (invert) {
                            for (int j = 0, k = 0, m = 0; j < inputRowBytes; ++j) {
                                byte bits = input[j];
                                if (bits != 0) {
                                    if ((bits & 0x80) != 0) {
                                        subsamples[k] += 28;
                                    }
                                    if (m == 1) {
                                        ++k;
                                    }
                                    if ((bits & 0x40) != 0) {
                                        subsamples[k] += 28;
                                    }
                                    if (m == 2) {
                                        ++k;
                                    }
                                    if ((bits & 0x20) != 0) {
                                        subsamples[k] += 28;
                                    }
                                    if (m == 0) {
                                        ++k;
                                    }
                                    if ((bits & 0x10) != 0) {
                                        subsamples[k] += 28;
                                    }
                                    if (m == 1) {
                                        ++k;
                                    }
                                    if ((bits & 0x08) != 0) {
                                        subsamples[k] += 28;
                                    }
                                    if (m == 2) {
                                        ++k;
                                    }
                                    if ((bits & 0x04) != 0) {
                                        subsamples[k] += 28;
                                    }
                                    if (m == 0) {
                                        ++k;
                                    }
                                    if ((bits & 0x02) != 0) {
                                        subsamples[k] += 28;
                                    }
                                    if (m == 1) {
                                        ++k;
                                    }
                                    if ((bits & 0x01) != 0) {
                                        subsamples[k] += 28;
                                    }
                                    if (m == 2) {
                                        ++k;
                                    }
                                } else {
                                    if (m == 0) {
                                        k += 2;
                                    } else {
                                        k += 3;
                                    }
                                }
                                m = (m + 1) % 3;
                            }
                        } else {
                            for (int j = 0, k = 0, m = 0; j < inputRowBytes; ++j) {
                                byte bits = input[j];
                                if (bits != -1) {
                                    if ((bits & 0x80) == 0) {
                                        subsamples[k] += 28;
                                    }
                                    if (m == 1) {
                                        ++k;
                                    }
                                    if ((bits & 0x40) == 0) {
                                        subsamples[k] += 28;
                                    }
                                    if (m == 2) {
                                        ++k;
                                    }
                                    if ((bits & 0x20) == 0) {
                                        subsamples[k] += 28;
                                    }
                                    if (m == 0) {
                                        ++k;
                                    }
                                    if ((bits & 0x10) == 0) {
                                        subsamples[k] += 28;
                                    }
                                    if (m == 1) {
                                        ++k;
                                    }
                                    if ((bits & 0x08) == 0) {
                                        subsamples[k] += 28;
                                    }
                                    if (m == 2) {
                                        ++k;
                                    }
                                    if ((bits & 0x04) == 0) {
                                        subsamples[k] += 28;
                                    }
                                    if (m == 0) {
                                        ++k;
                                    }
                                    if ((bits & 0x02) == 0) {
                                        subsamples[k] += 28;
                                    }
                                    if (m == 1) {
                                        ++k;
                                    }
                                    if ((bits & 0x01) == 0) {
                                        subsamples[k] += 28;
                                    }
                                    if (m == 2) {
                                        ++k;
                                    }
                                } else {
                                    if (m == 0) {
                                        k += 2;
                                    } else {
                                        k += 3;
                                    }
                                }
                                m = (m + 1) % 3;
                            }
                        }
                    } else if (scaleX == 4) {
                        // Four-pixel columns add 16, 16, 16 and 15, which is 63 per row.
                        if (invert) {
                            for (int j = 0, k = 0; j < inputRowBytes; ++j) {
                                if (input[j] != 0) {
                                    if ((input[j] & 0x80) != 0) {
                                        subsamples[k] += 16;
                                    }
                                    if ((input[j] & 0x40) != 0) {
                                        subsamples[k] += 16;
                                    }
                                    if ((input[j] & 0x20) != 0) {
                                        subsamples[k] += 16;
                                    }
                                    if ((input[j] & 0x10) != 0) {
                                        subsamples[k] += 15;
                                    }
                                    ++k;
                                    if ((input[j] & 0x08) != 0) {
                                        subsamples[k] += 16;
                                    }
                                    if ((input[j] & 0x04) != 0) {
                                        subsamples[k] += 16;
                                    }
                                    if ((input[j] & 0x02) != 0) {
                                        subsamples[k] += 16;
                                    }
                                    if ((input[j] & 0x01) != 0) {
                                        subsamples[k] += 15;
                                    }
                                    ++k;
                                } else {
                                    k += 2;
                                }
                            }
                        } else {
                            for (int j = 0, k = 0; j < inputRowBytes; ++j) {
                                if (input[j] != 0xffffffff) {
                                    if ((input[j] & 0x80) == 0) {
                                        subsamples[k] += 16;
                                    }
                                    if ((input[j] & 0x40) == 0) {
                                        subsamples[k] += 16;
                                    }
                                    if ((input[j] & 0x20) == 0) {
                                        subsamples[k] += 16;
                                    }
                                    if ((input[j] & 0x10) == 0) {
                                        subsamples[k] += 15;
                                    }
                                    ++k;
                                    if ((input[j] & 0x08) == 0) {
                                        subsamples[k] += 16;
                                    }
                                    if ((input[j] & 0x04) == 0) {
                                        subsamples[k] += 16;
                                    }
                                    if ((input[j] & 0x02) == 0) {
                                        subsamples[k] += 16;
                                    }
                                    if ((input[j] & 0x01) == 0) {
                                        subsamples[k] += 15;
                                    }
                                    ++k;
                                } else {
                                    k += 2;
                                }
                            }
                        }
                    }

                    // After the last row of a cell row, the sums are mapped to colours, written,
                    // and cleared for the next cell row.
                    if ((y % scaleY) == (scaleY - 1)) {
                        for (int j = 0; j < imageWidth; ++j) {
                            row[j] = colorMap[subsamples[j]];
                        }
                        bmp.setPixels(row, 0, imageWidth, 0, scaleCounter++, imageWidth, 1);
                        Arrays.fill(subsamples, 0);
                    }
                }

                // Progress is measured against the unpadded height.
                if (y % 8 == 0) {
                    lastProgress = reportProgress(callback, y, this.height, lastProgress, progressBegin, progressEnd);
                    if (callback != null && callback.isCancelled()) {
                        bmp.recycle();
                        bmp = null;
                        break;
                    }
                }
            }
            // finish is called after a cancellation too.
            source.finish();
            if (bmp != null) {
                // Both display factors divide by scaleX: maxWidth is rounded up, and maxHeight
                // rounded down but kept at least 1.
                int scaledWidth = (int) Math.ceil((float) maxWidth / scaleX);
                int scaledMax = Math.max(maxHeight / scaleX, 1);
                return new ScaledBitmap(bmp, Bitmap.CompressFormat.PNG, 80, imageWidth, imageHeight, scaledWidth, scaledMax, true);
            }
            return null;
        } catch (IllegalArgumentException | IOException | OutOfMemoryError e) {
            return null;
        }
    }
	private ScaledBitmap decodedImage;
	PdfStream source;
	private int width;
	private int height;
	private ColorModel colorModel;
	public int[] colorKeyBounds;
	private boolean cached;
	private int frameIndex;
	private int lastRow;

	/**
	 * Chooses a decoder by colour type and bit depth. It decodes 8-, 4- and 2-bit palette images
	 * and 8-bit three-component images itself, keeping every scale-th pixel and row. Palette
	 * images map samples through a table built once from the colour model, and entries inside the
	 * key range stay transparent. Three-component rows are read raw or as predictor 2 differences,
	 * and may be inverted or colour-keyed. Failures give null.
	 */
	private ScaledBitmap decodeScaled(final PageCallback callback, final int x,
			final int y, final int targetW, final int targetH, final int pw,
			final int ph) {
		ScaledBitmap scaledBitmap = null;
		final int bitDepth = this.colorModel.getBitDepth();
		// colorType serves as the number of components per pixel in the row size below.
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
			// Unkeyed 8-bit data whose filter type is 2 for three components, or 0 for one, is
			// re-encoded whole through encodeCompressed.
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
					// The reader is rewound so that decoding starts at the first row.
					buf.reset();
					// scale is both the pixel step and the row step, and it is used as a divisor
					// and modulus, so targetW or targetH must be positive.
					final int scale = Math.max(targetW, targetH);
					Bitmap bitmap = null;
					// scaledXDim and scaledYDim stay at full size unless a branch below rescales
					// them.
					int scaledXDim = this.width;
					int scaledYDim = this.height;
					if (colorType == 1) {
						// The palette holds 2 to the bit depth entries, e.g. 16 for 4-bit, unless
						// an indexed palette sets its own size.
						int dataSize = 1 << bitDepth;
						if (this.colorModel.getFilter() instanceof IndexedPalette) {
							dataSize = this.indexedPaletteSize();
						}
						// Sized to at least 1 << bitDepth so every index the pixel data can hold
						// stays in bounds; entries never filled stay 0, which is transparent
						// black.
						final int[] palette = new int[Math.max(dataSize, 1 << bitDepth)];
						final byte[] index = new byte[1];
						// Indexes above 127 wrap to negative bytes but keep their 8 bits.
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
								// Only indexes outside the first two key bounds get a colour.
								// Bounds 3 and 5 leave entries 3 to 5 transparent.
								palette[i] = rgb - 16777216;
							}
						}
						// Other depths build no bitmap, so the method returns null.
						if (bitDepth == 8 || bitDepth == 4 || bitDepth == 2) {
							// Ceiling division keeps the last partial step, e.g. width 1000 and
							// scale 3 give 334 columns.
							scaledXDim = (this.width + (scale - 1)) / scale;
							scaledYDim = (this.height + (scale - 1)) / scale;
							final int[] outData = new int[scaledXDim];
							// RGB_565 is used without a colour key, and ARGB_4444 with one, so
							// that keyed entries keep alpha 0.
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
							// readSize is the number of skipped samples between two kept ones.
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
										// Without predictor 2, kept samples are scale bytes apart,
										// e.g. bytes 0, 3 and 6 at scale 3.
										if (buf.predictor != 2) {
											int outPos = 0;
											int i2 = 0;
											for (int j = 0; j < scaledXDim; ++j, i2 += 1 + readSize) {
												outData[outPos++] = palette[bufferData[i2] & 0xFF];
											}
										} else {
											// predictor 2: each byte is the difference to the previous sample
											final byte first = bufferData[0];
											// The first sample is taken as it is and starts the
											// running sum.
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
												// The sum is reduced to 8 bits only when it is used
												// as an index.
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
										// Kept 4-bit samples alternate between high and low
										// nibbles, and skipped samples advance the nibble the same
										// way.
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
										// m picks one of four 2-bit fields, highest first, and a
										// new byte is read whenever it returns to 0.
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
									// The kept row is written at the next output row.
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
						// The key bounds are min/max pairs for red, green and blue.
						if (this.colorKeyBounds != null) {
							low3 = this.colorKeyBounds[0];
							hi3 = this.colorKeyBounds[1];
							low4 = this.colorKeyBounds[2];
							hi4 = this.colorKeyBounds[3];
							low5 = this.colorKeyBounds[4];
							hi5 = this.colorKeyBounds[5];
						}
						int progress = 0;
						// The colours of a named-colour filter over a greyscale model are
						// inverted.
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
									// Predictors below 2: each kept pixel is three raw bytes, and
									// readSize bytes are skipped after it.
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
										// Predictor 2 sums the differences of every pixel up to
										// the kept one.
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
									// Keyed raw pixels compare their bytes with the bounds, both
									// ends included.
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
										// The running sums are reduced to 8 bits before the key
										// test, and later sums continue from the reduced values.
										rc &= 0xFF; gc &= 0xFF; bc &= 0xFF;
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
							// Kept rows are written even when their predictor matched no branch.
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
					// The reader is finished after a cancellation too.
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

	/**
	 * Routes 1-bit grey images to decodeSubsampled. For RowStream sources with more than one
	 * underlying stream, it copies all rows into one buffer of at most 6 MB and encodes it as PNG.
	 * Other sources go to the indexed, RGB or CMYK decoder by colour type. Other colour types,
	 * oversize data, cancellation and failures give null.
	 */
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
			// Total raw size; e.g. 1000 rows of 300 bytes give 300000.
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
				// Reads byte by byte, and each read value is truncated to 8 bits.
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
				// finish runs after a cancellation too.
				this.source.finish();
			} catch (OutOfMemoryError | IllegalArgumentException ex1) {
				outData = null;
			}
			if (outData != null) {
				try {
					// The encoder is given the image size, the bit depth, and colorType as the
					// component count.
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
					// The raw rows and the palette, if any, go to the encoder, which writes the
					// PNG into out.
					encoder.writePng(new DataOutputStream(out), outData,
							outData.length, false, palette, null, false, false);
					final byte[] imageData = out.toByteArray();
					// The display size is targetW by targetH.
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
			scaledBitmap = this.decodeCmyk(callback, targetW, targetH,
					pw, ph);
		}
		return scaledBitmap;
	}

	/**
	 * Number of palette entries, taken from the colour model's highest index in values[0] after
	 * truncation to int.
	 */
	private int indexedPaletteSize() {
		// Math.abs of Integer.MIN_VALUE stays negative, which the range check clamps to 255; the
		// result is 1 to 256 entries, e.g. 15 gives 16.
		final int hival = Math.abs((int) this.colorModel.values[0]);
		return (hival < 0 || hival > 255 ? 255 : hival) + 1;
	}
  private ScaledBitmap cachedBitmap;
  PdfStream source;
  private int width;
  private int height;
  private ColorModel colorModel;
  public int[] colorKeyBounds;
  private boolean inverted;
  private int frameIndex;

  /**
   * Decodes a CMYK image (one byte per component) into a subsampled bitmap.
   * When color key bounds are set, matching pixels become transparent.
   */
  private ScaledBitmap decodeCmyk(PageCallback callback, int scaleX, int scaleY, int pageNumber, int frameIndex) {
    int lastProgress = 0;
    int bitsPerComponent = colorModel.getBitsPerComponent();
    int componentCount = colorModel.getComponentCount();
    try {
      // The source is opened before reading and closed after the loop, whether or not the render
      // was cancelled.
      source.open();
      // One step for both axes; the output sizes round up, e.g. width 10 at step 4 gives 3.
      int scale = Math.max(scaleX, scaleY);
      int scaledWidth = (width + (scale - 1)) / scale;
      int scaledHeight = (height + (scale - 1)) / scale;
      // Packed row size in bytes; 8-bit CMYK takes four bytes per pixel.
      int rowBytes = (bitsPerComponent * (width * componentCount) + 7) / 8;
      int[] row = new int[scaledWidth];
      Bitmap bitmap;
      int minCyan = 0;
      int maxCyan = 0;
      int minMagenta = 0;
      int maxMagenta = 0;
      int minYellow = 0;
      int maxYellow = 0;
      int minBlack = 0;
      int maxBlack = 0;
      // Without key bounds the bitmap has no alpha. With them, ARGB_4444 holds transparent pixels,
      // and the eight bounds are min/max pairs for C, M, Y and K.
      if (colorKeyBounds == null) {
        bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.RGB_565);
      } else {
        bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_4444);
        minCyan = colorKeyBounds[0];
        maxCyan = colorKeyBounds[1];
        minMagenta = colorKeyBounds[2];
        maxMagenta = colorKeyBounds[3];
        minYellow = colorKeyBounds[4];
        maxYellow = colorKeyBounds[5];
        minBlack = colorKeyBounds[6];
        maxBlack = colorKeyBounds[7];
      }
      byte[] line = new byte[rowBytes + 16];
      int outY = 0;
      // bytes of the source pixels skipped between two sampled pixels
      int skip = componentCount * (scale - 1);
      for (int y = 0; y < height; y++) {
        // The row is cleared on each pass, although only kept rows are written.
        Arrays.fill(row, 0);
        // Every row is read, so the stream stays on row starts.
        source.read(line, 0, rowBytes);
        if (y % scale == 0) {
          int pos = 0;
          for (int x = 0; x < scaledWidth; x++) {
            // Kept pixels read four bytes, then skip the bytes of the dropped pixels.
            int cyan = line[pos++] & 0xff;
            int magenta = line[pos++] & 0xff;
            int yellow = line[pos++] & 0xff;
            int black = line[pos++] & 0xff;
            int color = 0xff000000;
            // Each RGB channel is 255 minus its colour and minus black, left at 0 when not
            // positive. C 0, M 200, Y 0 and K 100 give red 155, green 0 and blue 155.
            int red = 255 - cyan - black;
            if (red > 0) {
              color += red << 16;
            }
            int green = 255 - magenta - black;
            if (green > 0) {
              color += green << 8;
            }
            int blue = 255 - yellow - black;
            if (blue > 0) {
              color += blue;
            }
            if (colorKeyBounds != null
                && cyan >= minCyan && cyan <= maxCyan && magenta >= minMagenta && magenta <= maxMagenta
                && yellow >= minYellow && yellow <= maxYellow && black >= minBlack && black <= maxBlack) {
              // Clearing alpha hides a pixel that lies inside all four ranges.
              color &= 0xffffff;
            }
            row[x] = color;
            pos += skip;
          }
          bitmap.setPixels(row, 0, scaledWidth, 0, outY, scaledWidth, 1);
          outY++;
        }
        // progress is reported every 8 rows
        if (y % 8 == 0) {
          // pageNumber and frameIndex serve as the start and end of the progress range.
          lastProgress = reportProgress(callback, y, height, lastProgress, pageNumber, frameIndex);
          if (callback != null && callback.isCancelled()) {
            bitmap.recycle();
            bitmap = null;
            break;
          }
        }
      }
      source.close();
      if (bitmap != null) {
        // Factors left after the step; e.g. scaleX 2 and scaleY 4 give 1 and 1.
        int scaledX = (int) Math.ceil((float) scaleX / scale);
        int scaledY = Math.max(scaleY / scale, 1);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        return new ScaledBitmap(bitmap, format, 80, scaledWidth, scaledHeight, scaledX, scaledY, true);
      }
      return null;
    } catch (IllegalArgumentException | OutOfMemoryError | IOException e) {
      return null;
    }
  }

  /**
   * Decodes a one bit per pixel mask and encodes it with the first three color key values as its color.
   */
  private ScaledBitmap decodeMask(PageCallback callback, int scaleX, int scaleY, int pageNumber, int frameIndex,
                                  int targetWidth, int targetHeight) {
    ScaledBitmap result = null;
    try {
      // Scalable streams go through renderDecoded with colour keying on.
      if (this.source instanceof ScalableStream) {
        result = renderDecoded(callback, scaleX, scaleY, true, pageNumber, frameIndex, targetWidth, targetHeight);
      } else if (this.source instanceof CallbackStream) {
        // Callback streams go through renderScaled with colour keying on.
        result = renderScaled(callback, scaleX, true, pageNumber, frameIndex, targetWidth, targetHeight);
      } else {
        // Unsupported streams give null.
        if (!(this.source instanceof UnsupportedStream)) {
          // One bit per pixel, with rows padded to whole bytes: width 10 and height 5 give 2 bytes
          // per row and 10 in all.
          int rowBytes = (this.width + 7) / 8;
          int length = rowBytes * this.height;
          // invert starts from the inverted flag and is passed on to the encoder.
          boolean invert = this.inverted;
          int maskWidth = this.width;
          int maskHeight = this.height;
          byte[] data;
          // Buffered streams are read in a single call of the whole length.
          if (this.source instanceof BufferedStream) {
            BufferedStream buffered = (BufferedStream) this.source;
            buffered.open();
            data = new byte[length];
            buffered.read(data, 0, length);
            buffered.close();
          } else if (this.source instanceof CallbackStream) {
            ((CallbackStream) this.source).setCallback(callback);
            data = new byte[length];
            this.source.read(data, 0, length);
            this.source.close();
            invert = !invert;
          } else if (!(this.source instanceof ByteArrayStream)) {
            // Other streams are read one byte at a time, row after row.
            this.source.open();
            data = new byte[length];
            int pos = 0;
            for (int y = 0; y < this.height; y++) {
              int x = 0;
              while (x < rowBytes) {
                data[pos] = (byte) this.source.readByte();
                x++;
                pos++;
              }
            }
            this.source.close();
          } else {
            ByteArrayStream byteArrayStream = (ByteArrayStream) this.source;
            byteArrayStream.open();
            // A byte array stream hands back everything it holds. Data shorter than the mask size
            // is dropped, which gives null.
            data = byteArrayStream.readAll();
            byteArrayStream.close();
            if (data.length < length) {
              data = null;
            }
          }
          byte[] encoded = null;
          if (data != null) {
            // The encoder is given the mask size, one bit and one component. Each key value is
            // cast to a byte, which keeps its low 8 bits.
            ImageEncoder encoder = new ImageEncoder(maskWidth, maskHeight, 1, 1);
            ByteArrayOutputStream stream = new ByteArrayOutputStream(1024);
            encoder.encode(new DataOutputStream(stream), data, length, false,
                new byte[]{(byte) colorKeyBounds[0], (byte) colorKeyBounds[1], (byte) colorKeyBounds[2]}, null, true, invert);
            encoded = stream.toByteArray();
          }
          if (encoded != null) {
            // The encoded mask is returned at its own size, with pageNumber and frameIndex passed
            // on.
            return new ScaledBitmap(encoded, maskWidth, maskHeight, pageNumber, frameIndex, false);
          }
        }
        // Reached when nothing was encoded, so null is returned.
        result = null;
      }
    } catch (IllegalArgumentException | IOException | OutOfMemoryError e) {
      // decoding failed; no bitmap is returned
    }
    return result;
  }

  /**
   * Decodes a palette based image with 2, 4, 8 or 16 bits per component into a subsampled bitmap.
   */
  private ScaledBitmap decodeIndexed(PageCallback callback, int scaleX, int scaleY, int pageNumber, int frameIndex) {
    int lastProgress = 0;
    int bitsPerComponent = colorModel.getBitsPerComponent();
    // Packed row bytes; e.g. width 10 at 4 bits gives 5.
    int rowBytes = (colorModel.getComponentCount() * this.width * bitsPerComponent + 7) / 8;
    int outWidth = this.width;
    int outHeight = this.height;
    try {
      source.open();
      // One step for both axes; the output sizes round up.
      int scale = Math.max(scaleX, scaleY);
      // every sample value of the given depth must map to a palette entry
      int paletteLength = 1 << Math.min(Math.max(bitsPerComponent, 0), 16);
      // An indexed colour space limits the filled entries to its highest index plus 1, within the
      // table size.
      int paletteSize = paletteLength;
      if (colorModel.getColorSpace() instanceof IndexedColorSpace) {
        long highValue = Math.abs((long) (int) colorModel.decodeRange[0]);
        paletteSize = (int) Math.min(highValue + 1, paletteLength);
      }
      // The table has 2 to the depth entries, so any sample value indexes it; unfilled entries
      // stay 0.
      int[] palette = new int[paletteLength];
      if (bitsPerComponent <= 8) {
        // Up to 8 bits, each index is converted through a one-byte sample.
        byte[] index = new byte[1];
        for (int i = 0; i < paletteSize; i++) {
          index[0] = (byte) i;
          RgbColor color = colorModel.getColor(index);
          int redGreen = ((ColorConverter.toByte(color.red) & 0xff) << 16)
              + ((ColorConverter.toByte(color.green) & 0xff) << 8);
          palette[i] = (ColorConverter.toByte(color.blue) & 0xff) + redGreen;
        }
      } else if (bitsPerComponent == 16) {
        // 16 bit samples are mapped to gray levels
        for (int i = 0; i < paletteSize; i++) {
          // 16-bit samples become grey from their high byte; 0x1234 gives 0x121212.
          int gray = i >> 8;
          palette[i] = gray + ((gray << 16) + (gray << 8));
        }
      }
      Bitmap bitmap = null;
      // Only 2-, 4-, 8- and 16-bit data is drawn. Other depths return null after the source is
      // closed.
      if (bitsPerComponent == 8 || bitsPerComponent == 16 || bitsPerComponent == 4 || bitsPerComponent == 2) {
        outWidth = (this.width + (scale - 1)) / scale;
        outHeight = (this.height + (scale - 1)) / scale;
        int[] row = new int[outWidth];
        bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.RGB_565);
        int outY = 0;
        byte[] line = new byte[rowBytes + 1];
        // source pixels skipped between two sampled pixels
        int skip = scale - 1;
        for (int y = 0; y < this.height; y++) {
          // Every row is read, so the stream stays on row starts.
          source.read(line, 0, rowBytes);
          if (y % scale == 0) {
            if (bitsPerComponent == 8) {
              int pos = 0;
              for (int x = 0; x < outWidth; x++) {
                // Adding 0xff000000 makes the palette colour opaque.
                row[x] = 0xff000000 + palette[line[pos] & 0xff];
                pos = pos + 1 + skip;
              }
            } else if (bitsPerComponent == 16) {
              int pos = 0;
              for (int x = 0; x < outWidth; x++) {
                // 16-bit samples are big-endian, high byte first: bytes 0x12 and 0x34 give index
                // 0x1234.
                int high = line[pos] << 8 & 0xff00;
                row[x] = 0xff000000 + palette[(line[pos + 1] & 0xff) + high];
                // Advances past this sample and past the skipped samples, two bytes each.
                pos = (skip << 1) + (pos + 2);
              }
            } else if (bitsPerComponent == 4) {
              byte current = 0;
              // highNibble marks that the next sample starts a new byte.
              boolean highNibble = true;
              int pos = 0;
              for (int x = 0; x < outWidth; x++) {
                if (highNibble) {
                  current = line[pos++];
                  row[x] = 0xff000000 + palette[current >>> 4 & 0xf];
                  highNibble = false;
                } else {
                  row[x] = 0xff000000 + palette[current & 0xf];
                  highNibble = true;
                }
                for (int s = skip; s > 0; s--) {
                  if (highNibble) {
                    current = line[pos++];
                  }
                  highNibble = !highNibble;
                }
              }
            } else if (bitsPerComponent == 2) {
              byte current = 0;
              // phase 0 to 3 picks the 2-bit field, highest first, and phase 0 reads a new byte.
              int phase = 0;
              int pos = 0;
              for (int x = 0; x < outWidth; x++) {
                switch (phase) {
                  case 0:
                    current = line[pos];
                    row[x] = 0xff000000 + palette[current >>> 6 & 3];
                    phase++;
                    pos++;
                    break;
                  case 1:
                    row[x] = 0xff000000 + palette[current >>> 4 & 3];
                    phase++;
                    break;
                  case 2:
                    row[x] = 0xff000000 + palette[current >>> 2 & 3];
                    phase++;
                    break;
                  default:
                    row[x] = 0xff000000 + palette[current & 3];
                    phase = 0;
                    break;
                }
                for (int s = skip; s > 0; s--) {
                  if (phase == 0) {
                    current = line[pos++];
                  }
                  phase = (phase + 1) & 3;
                }
              }
            }
            bitmap.setPixels(row, 0, outWidth, 0, outY, outWidth, 1);
            outY++;
          }
          // progress is reported every 8 rows
          if (y % 8 == 0) {
            lastProgress = reportProgress(callback, y, this.height, lastProgress, pageNumber, frameIndex);
            if (callback != null && callback.isCancelled()) {
              bitmap.recycle();
              bitmap = null;
              break;
            }
          }
        }
      }
      source.close();
      if (bitmap != null) {
        int scaledX = (int) Math.ceil((float) scaleX / scale);
        int scaledY = Math.max(scaleY / scale, 1);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        return new ScaledBitmap(bitmap, format, 80, outWidth, outHeight, scaledX, scaledY, true);
      }
      return null;
    } catch (IllegalArgumentException | OutOfMemoryError | IOException e) {
      return null;
    }
  }
    /**
     * Stream read by the decoders; render picks a decoder from its runtime type.
     */
    DataSource source;
    /**
     * When non-null, render takes the masked path.
     */
    private DataSource fallbackSource;
    public int[] colorKeyBounds;
    public int mode;
    private boolean cached;
    private int width, height;
    private ScaledBitmap cachedBitmap;
    private int frameIndex, lastRow;
    private float[] colorMatrix;
    private boolean inverted;
    private boolean colorMatrixEnabled = false;
    private ColorModel colorModel;

    // Picks the sampling steps used to scale a source of the given size down to the destination size.
    static final class RenderState
    {
        /**
         * Horizontal step: the number of source pixels folded into one output column.
         */
        int scale = 2;
        /**
         * The number of source rows folded into one output line.
         */
        int subRows = 2;
        int outWidth, outHeight;
        /**
         * Run boundaries of the current row, two entries longer than the width.
         */
        short[] runs;
        /**
         * First run index to pair from, 0 or 1.
         */
        int runStart;
        /**
         * Source rows read so far.
         */
        int sourceRow = 0;
        private int sourceWidth;
        int sourceRows;
        DecodeSource source;

        public RenderState(DecodeSource input, int srcWidth, int srcHeight,
                           int destWidth, int destHeight, boolean useColor)
        {
            source = input;
            sourceWidth = srcWidth;
            sourceRows = srcHeight;
            runs = new short[sourceWidth + 2];
            // A top-down source pairs its runs from index 0, and other sources from index 1.
            runStart = source.isTopDown() ? 0 : 1;
            if (useColor) {
                // With color, the top-down start phase is swapped.
                runStart = runStart == 0 ? 1 : 0;
            }
            // Width shrink times 3, in percent; a 1500-wide source drawn 1000 wide gives 450,
            // which selects step 4.
            int density = sourceWidth * 300 / destWidth;
            // The vertical shrink in percent; 1000 rows into 500 give 200.
            int ratio = sourceRows * 100 / destHeight;
            // Horizontal shrink relative to vertical shrink, in percent. For a 2000x1000 source
            // drawn 1000x1000 this is 200, so above 150 rows are sampled fully.
            int ratio2 = ratio > 0
                ? sourceWidth * 100 / destWidth * 100 / ratio : 100;
            // Above 4000000 this means more than 64000000 source pixels, which forces step 8
            // whatever the density.
            int total = sourceWidth * sourceRows / 16;
            if (total > 4000000) {
                scale = 8;
                subRows = 8;
            } else if (density > 440) {
                scale = 4;
                subRows = 4;
            } else if (density > 320) {
                scale = 3;
                subRows = 3;
            }
            // At step 2, with the width shrunk more than 1.5 times as much as the height, each
            // output line takes one source row.
            if (scale == 2 && ratio2 > 150) {
                subRows = 1;
            }
            // Small destinations keep every source pixel unless the shrink is large.
            if (destWidth < 100 && destHeight < 100 && density < 600) {
                subRows = 1;
                scale = 1;
            }
            // The cell counts round up so that a partial last cell is still covered.
            outWidth = (sourceWidth + scale - 1) / scale;
            // The line count rounds up; 1001 rows at 2 sub-rows give 501.
            outHeight = (sourceRows + subRows - 1) / subRows;
        }

    }

    // Reads the source row by row as RGB bytes and keeps one pixel of every sampleRate
    // pixels in each direction; returns null on failure or cancellation.
    private ScaledBitmap decodeBitmap(PageCallback callback, final int destWidth, final int destHeight,
                                      int progressStart, int progressEnd)
    {
        int progress = 0;
        final ColorModel filter = colorModel;
        // Bits per component and the component count give the packed row size below.
        final int bitsPerComponent = filter.getBitDepth();
        final int components = filter.getComponentCount();
        // Rows are packed to whole bytes; 100 pixels of 3 components at 8 bits take 300 bytes, and
        // 10 one-bit gray pixels take 2.
        final int rowBytes = (width * components * bitsPerComponent + 7) / 8;
        float redScale = 1;
        float greenScale = 1;
        float blueScale = 1;
        float redOffset = 0;
        float greenOffset = 0;
        float blueOffset = 0;
        boolean applyTransform = false;
        // With the colour matrix enabled, each channel is scaled and offset by the colour model's
        // values before it is clamped.
        if (colorMatrixEnabled) {
            applyTransform = true;
            redOffset = (float) filter.offsets[0];
            greenOffset = (float) filter.offsets[1];
            blueOffset = (float) filter.offsets[2];
            redScale = (float) filter.scales[0];
            greenScale = (float) filter.scales[1];
            blueScale = (float) filter.scales[2];
        }
        try {
            // The stream is initialised before the first row and finished after the loop.
            source.initStream();
            // One output pixel is kept per sampleRate source pixels in each direction, rounded up;
            // width 1000 with sampleRate 4 gives sizeX 250. A zero sampleRate throws
            // ArithmeticException before the loop, which is not caught here.
            final int sampleRate = Math.max(destWidth, destHeight);
            final int sizeX = (width + sampleRate - 1) / sampleRate;
            final int sizeY = (height + sampleRate - 1) / sampleRate;
            // line holds one output row and is cleared before each source row.
            final int[] line = new int[sizeX];
            Bitmap blank;
            int redMin = 0;
            int redMax = 0;
            int greenMin = 0;
            int greenMax = 0;
            int blueMin = 0;
            int blueMax = 0;
            if (colorKeyBounds == null) {
                blank = Bitmap.createBitmap(sizeX, sizeY, Bitmap.Config.RGB_565);
            } else {
                // RGB_565 has no alpha channel, so the color-keyed path needs a format that can
                // hold transparency.
                blank = Bitmap.createBitmap(sizeX, sizeY, Bitmap.Config.ARGB_4444);
                redMin = colorKeyBounds[0];
                redMax = colorKeyBounds[1];
                greenMin = colorKeyBounds[2];
                greenMax = colorKeyBounds[3];
                blueMin = colorKeyBounds[4];
                blueMax = colorKeyBounds[5];
            }
            // Colors of a grayscale-based named color filter are stored inverted.
            int support = 0;
            ColorNameArrayFilter monochromatic = null;
            ColorFilter2 converter = filter.getColorFilter();
            // support becomes 1 only for a named-colour filter over a greyscale base, and it
            // applies only when neither a key nor the matrix is in use.
            if (converter instanceof ColorNameArrayFilter) {
                monochromatic = (ColorNameArrayFilter) converter;
                if (monochromatic.getBaseModel() instanceof GrayscaleModel) {
                    support = 1;
                } else {
                    support = 0;
                }
            }
            // rowPixels holds one packed source row.
            final byte[] rowPixels = new byte[rowBytes];
            // After the 3 bytes of a kept pixel, the bytes of the next sampleRate - 1 pixels are
            // skipped; with 3 components and sampleRate 4 that is 9 bytes, so samples start 12
            // bytes apart.
            final int strideXBytes = components * (sampleRate - 1);
            // outRow counts the output rows written.
            int outRow = 0;
            for (int y = 0; y < height; ++y) {
                Arrays.fill(line, 0);
                // Every row is read, even the ones that are skipped, so the stream stays aligned
                // on row starts.
                source.read(rowPixels, 0, rowBytes);
                if (y % sampleRate == 0) {
                    int outIndex = 0;
                    if (colorKeyBounds == null) {
                        if (applyTransform) {
                            for (int x = 0, i = 0; x < sizeX; x++) {
                                // Starts as opaque black, and each channel is then filled in.
                                int dt = 0xFF000000;
                                // Each channel saturates: results above 255 give a full channel,
                                // and results at or below 0 leave it at 0.
                                float red = (rowPixels[i++] & 255) * redScale + redOffset;
                                if (red > 255.0F) {
                                    // Above 255, red saturates to 0xFF.
                                    dt = 0xFFFF0000;
                                } else if (red > 0.0F) {
                                    // The value is truncated to int and then to its low 8 bits, so
                                    // 200.7 gives 200, 0xC8, placed in the red byte.
                                    dt = 0xFF000000 | ((byte) (int) red << 16 & 16711680);
                                }
                                float green = (rowPixels[i++] & 255) * greenScale + greenOffset;
                                if (green > 255.0F) {
                                    dt |= 65280;
                                } else if (green > 0.0F) {
                                    dt |= (byte) (int) green << 8 & 65280;
                                }
                                float blue = (rowPixels[i++] & 255) * blueScale + blueOffset;
                                if (blue > 255.0F) {
                                    dt |= 255;
                                } else if (blue > 0.0F) {
                                    dt |= (byte) (int) blue & 255;
                                }
                                line[outIndex++] = dt;
                                i += strideXBytes;
                            }
                        } else {
                            for (int x = 0, xx = 0; x < sizeX; x++) {
                                // Kept pixels take three bytes in red, green, blue order and are
                                // made opaque.
                                int dt = rowPixels[xx++] << 16 & 16711680 | 0xFF000000;
                                dt |= rowPixels[xx++] << 8 & 65280;
                                dt |= rowPixels[xx++] & 255;
                                if (support != 0) {
                                    // This flips the three color bytes and leaves alpha opaque.
                                    dt ^= 0xffffff;
                                }
                                line[outIndex++] = dt;
                                xx += strideXBytes;
                            }
                        }
                    } else {
                        // Keyed pixels test each channel against its min/max pair.
                        for (int x = 0, xx = 0; x < sizeX; x++) {
                            int red = rowPixels[xx++] & 255;
                            int green = rowPixels[xx++] & 255;
                            int blue = rowPixels[xx++] & 255;
                            int dt = 0xFF000000 | (red << 16 & 16711680) | (green << 8 & 65280) | (blue & 255);
                            boolean unRed = red < redMin || red > redMax;
                            boolean unGreen = green < greenMin || green > greenMax;
                            boolean unBlue = blue < blueMin || blue > blueMax;
                            // A pixel lying inside all three channel ranges loses its alpha byte
                            // and becomes transparent; a pixel outside any one range stays opaque.
                            if (!unRed && !unGreen && !unBlue) {
                                dt &= 16777215;
                            }
                            line[outIndex++] = dt;
                            xx += strideXBytes;
                        }
                    }
                }
                // Kept rows are written to the next output row.
                if (y % sampleRate == 0) {
                    blank.setPixels(line, 0, sizeX, 0, outRow, sizeX, 1);
                    outRow++;
                }
                // Progress and cancellation are checked every 8 source rows, so a cancel takes
                // effect within 8 rows.
                if (y % 8 == 0) {
                    progress = reportProgress(callback, y, height, progress, progressStart, progressEnd);
                    if (callback != null && callback.isCancelled()) {
                        // The partial bitmap is freed here; blank becomes null, so the method
                        // returns null after finishing the stream.
                        blank.recycle();
                        blank = null;
                        break;
                    }
                }
            }

            // finish runs after a cancellation too.
            source.finish();
            if (blank != null) {
                // The reported size is the destination divided by sampleRate; destWidth 10 with
                // sampleRate 4 gives 3, and the height is held to at least 1.
                return new ScaledBitmap(blank, Bitmap.CompressFormat.PNG, 80,
                    sizeX, sizeY, (int) Math.ceil(destWidth / (float) sampleRate),
                    Math.max(destHeight / sampleRate, 1), true);
            }
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Width of the stored page, or 0 when none is set.
     */
    public final int getBitmapWidth()
    {
        return cachedBitmap == null ? 0 : cachedBitmap.getWidth();
    }

    /**
     * Bitmap of the stored page, or null when none is set.
     */
    public final Bitmap getBitmap()
    {
        return cachedBitmap == null ? null : cachedBitmap.getBitmap();
    }

    /**
     * Returns the stored page itself, which may be null.
     */
    public final ScaledBitmap getPage()
    {
        return cachedBitmap;
    }

    // Chooses the decoder that fits the source; any failure yields null.
    public final ScaledBitmap render(PageCallback callback, int x, int y, int destWidth, int destHeight,
                                     int progressStart, int progressEnd)
    {
        // The branches are tried in this order, so a source that matches several types always
        // takes the first matching decoder. Any Exception or Error, OutOfMemoryError included,
        // becomes null.
        try {
            // A cached renderer decodes its source as a 1-bit mask coloured by the key values.
            if (cached) {
                return decodeMask(callback, x, y, destWidth, destHeight, progressStart, progressEnd);
            }
            // A renderer with a fallback source decodes at full size and then applies the 1-bit
            // mask.
            if (fallbackSource != null) {
                return renderWithMask(callback, x, y, destWidth, destHeight, progressStart);
            }
            // Run-length sources draw coverage over white.
            if (source instanceof DecodeSource) {
                return renderDecoded(callback, x, y, false, destWidth, destHeight, progressStart, progressEnd);
            }
            // Bitmap decoder sources go through decodeImage unless the colour matrix is enabled.
            if (source instanceof BitmapDecoder && !colorMatrixEnabled) {
                return decodeImage(callback, destWidth, destHeight, progressStart, progressEnd);
            }
            if (source instanceof RowStream) {
                RowStream cs = (RowStream) source;
                // The GIF path is taken only when the header is version 10 or later, there are at
                // most 3 components, and the bit depth equals the header format.
                if (cs.header != null && cs.header.getVersion() >= 10 && colorModel.getComponentCount() <= 3
                    && colorModel.getBitDepth() == cs.header.getFormat()) {
                    return encodeGif(destWidth, destHeight);
                }
            }
            // Scan-line readers go through decodeScaled, which may hand off to other decoders.
            if (source instanceof ImageStreamReader) {
                return decodeScaled(callback, x, y, destWidth, destHeight, progressStart, progressEnd);
            }
            // Cancellable row sources draw coverage without colour keying.
            if (source instanceof CancellableRowSource) {
                return renderScaled(callback, x, false, destWidth, destHeight, progressStart, progressEnd);
            }
            // Plain row sources are read through renderRgb.
            if (source instanceof RowSource) {
                return renderRgb(callback, destWidth, destHeight, progressStart, progressEnd);
            }
            // Plain streams are not drawn.
            if (source instanceof PlainStream) {
                return null;
            }
            // Anything else is tried through decodeCompressed.
            return decodeCompressed(callback, x, y, destWidth, destHeight, progressStart, progressEnd);
        } catch (Exception e) {
            return null;
        } catch (Error e) {
            return null;
        }
    }

    public final void recycle()
    {
        // The reference is kept after recycling, so getters still see the recycled page.
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
        }
    }

    public final void setRotation(int rotation)
    {
        // A page must already have been set; with no cached bitmap this throws
        // NullPointerException.
        cachedBitmap.resize(rotation);
    }

    public final void setPage(ScaledBitmap page)
    {
        // The previous page is recycled before it is replaced, so callers must not keep using it.
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
        }
        cachedBitmap = page;
    }

    public final boolean isSameLayout(int destWidth, int destHeight, int[] clipRect,
                                      boolean useCache, boolean grayscale, int expectedMode,
                                      int rotation, int factor)
    {
        // Equality requires a cached state at frame 0 and row 0. Arrays.equals treats two null key
        // bounds as equal.
        return width == destWidth
            && height == destHeight
            && Arrays.equals(colorKeyBounds, clipRect)
            && cached
            && inverted == grayscale
            && mode == expectedMode
            && frameIndex == 0
            && lastRow == 0;
    }

    /**
     * Returns the field itself, so changes made through the returned array reach this renderer. It
     * is null until decodeImage builds it.
     */
    public final float[] getColorMatrix()
    {
        return colorMatrix;
    }

    public final int getBitmapHeight()
    {
        return cachedBitmap == null ? 0 : cachedBitmap.getHeight();
    }

    /**
     * Source size of the stored page, or 0 when none is set.
     */
    public final int getBitmapOffsetX()
    {
        return cachedBitmap == null ? 0 : cachedBitmap.getSourceSize();
    }

    /**
     * Image height as given to the constructor, not the page height.
     */
    public final int getHeight()
    {
        return height;
    }

    /**
     * Data size of the stored page, or 0 when none is set.
     */
    public final int getBitmapOffsetY()
    {
        return cachedBitmap == null ? 0 : cachedBitmap.getDataSize();
    }

    /**
     * Image width as given to the constructor, not the page width.
     */
    public final int getWidth()
    {
        return width;
    }
}
