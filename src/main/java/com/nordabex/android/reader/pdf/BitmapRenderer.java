package com.nordabex.android.reader.pdf;

import android.graphics.Bitmap;

import com.nordabex.android.reader.render.PageCallback;
import com.nordabex.android.reader.render.ScaledBitmap;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public final class BitmapRenderer {
  private static final int ARGB_BLACK = 0xff000000;
  private static final int INDEX_BLUE = 2;
  private static final int INDEX_GREEN = 1;
  private static final int INDEX_RED = 0;
  private ScaledBitmap cachedBitmap;
  private boolean cached;
  PdfStream source;
  private int width;
  private int height;
  private ColorModel colorModel;
  private boolean inverted;
  private int frameIndex;
  public int mode;
  public int[] colorKeyBounds;
  private float[] colorMatrix;
  private boolean colorMatrixEnabled = false;
  private PdfStream secondarySource;
  private int depth;
  public int rowCount;

  private ScaledBitmap renderDecoded(PageCallback callback, int pdfPageWidth, int pdfPageHeight,
      boolean decodePerPixels, int width, int height, int progressBase,
      int progressTotal) {
    boolean deo = inverted;
    int filter;
    int x;
    int rleValue;
    int rleLength;
    if (!decodePerPixels && colorModel != null) {
      deo = colorModel.lookupTable[0][0] != 0;
    }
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
      _decodeSource.open();

      state = new RenderState(_decodeSource, this.width, this.height, pdfPageWidth,
          pdfPageHeight, deo);

      framePxWidth = state.outWidth;
      framePxHeight = state.outHeight;
      rowCount = (this.width + framePxWidth - 1) / framePxWidth;
      runLimit = framePxWidth * state.scale;

      filter = 0;
      if (decodePerPixels) {
        filter = (colorKeyBounds[0] << 16) + (colorKeyBounds[1] << 8) + colorKeyBounds[2];
      }

      row = new int[framePxWidth];
      rowMask = new int[framePxWidth];
      rowUnion = new int[framePxWidth];
      pixelsBuffer = new int[framePxWidth];

      if (decodePerPixels) {
        Arrays.fill(pixelsBuffer, filter);
      } else {
        Arrays.fill(pixelsBuffer, 0xffffffff);
      }
      bitmap = Bitmap.createBitmap(framePxWidth, framePxHeight, Bitmap.Config.ARGB_4444);
    } catch (IllegalArgumentException iae) {
      return null;
    } catch (OutOfMemoryError oom) {
      return null;
    }

    try {
      for (int line = 0; line < framePxHeight; ++line) {
        System.arraycopy(rowUnion, 0, row, 0, framePxWidth);
        int row_len = 0;
        boolean all = true;

        // accumulate the run-length encoded source rows that fall on this output line
        for (x = 0; x < state.subRows; ++x) {

          if (state.sourceRow < state.sourceRows) {
            row_len = Math.min(state.source.readRuns(state.runs), state.runs.length);
            rleLength = row_len;
            all = all && (state.runStart >= (rleLength - 1));
          }

          if (state.scale == 1) {
            for (j = state.runStart; j < row_len - 1; j += 2) {
              rleValue = Math.max(state.runs[j], 0);
              rleLength = Math.min(state.runs[j + 1], runLimit);
              for (i = rleValue; i < rleLength; ++i) {
                row[0 + i] = 255;
              }
            }
          } else if (state.scale == 2) {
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
            pos = state.runStart;
            for (j = pos; j < row_len - 1; j += 2) {
              rleValue = Math.max(state.runs[j], 0);
              rleLength = Math.min(state.runs[j + 1], runLimit);
              for (i = rleValue; i < rleLength; ++i) {
                row[i / 3 + 0] += 28;
              }
            }
          } else if (state.scale == 4) {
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
                if (x < 7) {
                  row[0 + i / 8] += 4;
                } else {
                  row[0 + i / 8] += 3;
                }
              }
            }
          }
          state.sourceRow += 1;
        }
        if (all) {
          bitmap.setPixels(pixelsBuffer, 0, framePxWidth, 0, line, framePxWidth, 1);
        } else {
          System.arraycopy(pixelsBuffer, 0, rowMask, 0, framePxWidth);
          if (decodePerPixels) {
            for (i = 0; i < framePxWidth; ++i) {
              if (row[i] != 0)
                rowMask[i] = row[i] * 16777216 | rowMask[i];
            }
          } else {
            for (i = 0; i < framePxWidth; ++i) {
              octetNumber = row[i];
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
          if (callback != null && callback.isCancelled()) {
            bitmap.recycle();
            bitmap = null;
            break;
          }
        }
      }
      if (bitmap != null) {
        pos = (int) Math.ceil(width / (float) rowCount);
        j = Math.max(height / rowCount, 1);
        return new ScaledBitmap(bitmap, Bitmap.CompressFormat.PNG, 80, framePxWidth,
            framePxHeight, pos, j, true);
      }
      return null;
    } catch (IllegalArgumentException iae) {
      return null;
    } catch (OutOfMemoryError oom) {
      return null;
    }
  }

  private ScaledBitmap decodeImage(PageCallback callback, int width, int samples,
      int progressBase, int progressTotal) {
    boolean reverse = false;
    int componentsCount = colorModel.getComponentCount();
    int imageWidth = this.width;
    int imageHeight = this.height;

    if (colorModel.decodeRange[0] < 0)
      reverse = true;

    ColorFilter2 filter = colorModel.getColorFilter();
    if (componentsCount == 1
        && (reverse || (filter instanceof ColorNameFilter || filter instanceof ColorNameArrayFilter))) {
      // 4x5 color matrix mapping the gray value onto the color range
      colorMatrix = new float[20];
      boolean invert = false;
      if (filter instanceof ColorNameFilter) {
        if (!reverse) {
          invert = ((ColorNameFilter) filter).getName().equals("Black");
        }
      } else if (filter instanceof ColorNameArrayFilter) {
        if (!reverse) {
          invert = ((ColorNameArrayFilter) filter).names[0].equals("Black");
        }
      } else
        invert = reverse;

      if (invert) {
        colorMatrix[0] = -1.0f;
        colorMatrix[1 + 3] = 255;
        colorMatrix[5 + 1] = -1.0f;
        colorMatrix[5 + 3 + 1] = 255;
        colorMatrix[10 + 2] = -1.0f;
        colorMatrix[10 + 4] = 255;
        colorMatrix[15 + 3] = 1.0f;
      } else {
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
        colorMatrix[0] = (float) (br1 - br0) / 255.0f;
        colorMatrix[1 + 3] = br0;
        colorMatrix[5 + 1] = (float) (bg1 - bg0) / 255.0f;
        colorMatrix[5 + 3 + 1] = bg0;
        colorMatrix[10 + 2] = (float) (bb1 - bb0) / 255.0f;
        colorMatrix[10 + 4] = bb0;
        colorMatrix[15 + 3] = 1.0f;
      }
      reverse = false;
    }
    int len = 0;
    byte[] data = null;
    boolean stopped = false;
    int percentOld = 0;
    PdfStream source;
    try {
      source = this.source.decode();
      if (source instanceof ArrayBackedSource) {
        ArrayBackedSource p = (ArrayBackedSource) source;
        p.open();
        data = p.getData();
        p.close();
      } else if (source instanceof ByteSource) {
        ByteSource p = (ByteSource) source;
        int half = (progressBase + progressTotal) / 2;

        p.open();
        ByteArrayOutputStream out = new ByteArrayOutputStream(1024);

        len = 0;
        int step = 0;
        int total = p.getStreamInfo().getLength();
        percentOld = 0;

        while (true) {
          int i = p.read();
          if (i == -1)
            break;
          step += 1;
          out.write((byte) i);
          len += 1;

          if (step <= 3000)
            continue;

          percentOld = reportProgress(callback, len, total, percentOld, progressBase, half);
          if (callback != null && callback.isCancelled()) {
            stopped = true;
            break;
          }
          step = 0;
        }

        p.close();

        if (!stopped) {
          data = out.toByteArray();
        }
        progressBase = half;
      } else if (source instanceof BufferSource) {
        data = ((BufferSource) source).getBuffer();
      }
    } catch (OutOfMemoryError oom) {
      return null;
    }
    if (!stopped) {
      ScaledBitmap scaledBitmap = null;

      try {
        BitmapDecoder decoder = new BitmapDecoder(new BufferSource(data, 0, data.length,
            null), -1);

        int y, bsize;
        if ((componentsCount <= 3)
            && (componentsCount != 3 || !(filter instanceof IndexedColorFilter))) {
          if (callback != null) {
            if (progressTotal > 0) {
              callback.onProgress(8, progressTotal);
            }
          }
        } else if (componentsCount == 4) {
          int newSamples;
          if (samples >= 8)
            newSamples = 8;
          else if (samples >= 4)
            newSamples = 4;
          else if (samples >= 2)
            newSamples = 2;
          else
            newSamples = samples;
          imageWidth = this.width / newSamples;
          imageHeight = this.height / newSamples;
          int[] buffer = new int[imageWidth + 1];

          Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight,
              Bitmap.Config.RGB_565);

          decoder.open();
          for (y = 0; y < imageHeight; ++y) {
            decoder.readRow(buffer, reverse, newSamples);

            bitmap.setPixels(buffer, 0, imageWidth, 0, y, imageWidth, 1);

            if (y % 8 != 0)
              continue;

            percentOld = reportProgress(callback, y, imageHeight, percentOld, progressBase,
                progressTotal);

            if (callback != null && callback.isCancelled()) {
              bitmap.recycle();
              bitmap = null;
              data = null;
              break;
            }
          }
          decoder.close();

          if (bitmap != null) {
            scaledBitmap = new ScaledBitmap(bitmap, Bitmap.CompressFormat.JPEG, 80, imageWidth,
                imageHeight, (int) Math.ceil(width / (float) newSamples), 1, true);
          }
        } else {
          imageWidth = this.width;
          imageHeight = this.height;

          int[] buffer = new int[imageWidth + 1];

          Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight,
              Bitmap.Config.RGB_565);

          decoder.open();

          if (componentsCount == 3) {
            if (filter instanceof IndexedColorFilter) {
              ColorUtil u = new ColorUtil();
              int[][] table = colorModel.lookupTable;
              byte br, bg, bb;
              for (y = 0; y < imageHeight; ++y) {
                for (bsize = 0; bsize < imageWidth; ++bsize) {
                  u.values[INDEX_RED] = lookupComponent(table[INDEX_RED], decoder.read());
                  u.values[INDEX_GREEN] = lookupComponent(table[INDEX_GREEN], decoder.read());
                  u.values[INDEX_BLUE] = lookupComponent(table[INDEX_BLUE], decoder.read());

                  Rgb color = filter.toRgb(u);

                  br = (byte) (ColorUtil.toColorByte(color.red) & 0xff);
                  bg = (byte) (ColorUtil.toColorByte(color.green) & 0xff);
                  bb = (byte) (ColorUtil.toColorByte(color.blue) & 0xff);

                  buffer[bsize] = ARGB_BLACK + ((br & 0xff) << 16) + ((bg & 0xff) << 8)
                      + (bb & 0xff);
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
            data = null;
          }

          decoder.close();

          if (bitmap != null) {
            scaledBitmap = new ScaledBitmap(bitmap, Bitmap.CompressFormat.JPEG, 80, imageWidth,
                imageHeight, 1, 1, true);
          }
        }
      } catch (OutOfMemoryError oom) {
        return null;
      }

      try {
        if (scaledBitmap == null && data != null) {
          return new ScaledBitmap(data, imageWidth, imageHeight, width, samples, true);
        }
        return scaledBitmap;
      } catch (OutOfMemoryError oom) {
        return scaledBitmap;
      }
    }
    return null;
  }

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
}
