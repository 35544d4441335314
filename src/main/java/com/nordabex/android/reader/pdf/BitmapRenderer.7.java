package com.nordabex.android.reader.pdf;

import android.graphics.Bitmap;

import com.nordabex.android.reader.render.ImageEncoder;
import com.nordabex.android.reader.render.PageCallback;
import com.nordabex.android.reader.render.ScaledBitmap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class BitmapRenderer {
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
      source.open();
      int scale = Math.max(scaleX, scaleY);
      int scaledWidth = (width + (scale - 1)) / scale;
      int scaledHeight = (height + (scale - 1)) / scale;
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
        Arrays.fill(row, 0);
        source.read(line, 0, rowBytes);
        if (y % scale == 0) {
          int pos = 0;
          for (int x = 0; x < scaledWidth; x++) {
            int cyan = line[pos++] & 0xff;
            int magenta = line[pos++] & 0xff;
            int yellow = line[pos++] & 0xff;
            int black = line[pos++] & 0xff;
            int color = 0xff000000;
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
      if (this.source instanceof ScalableStream) {
        result = decodeScalableStream(callback, scaleX, scaleY, true, pageNumber, frameIndex, targetWidth, targetHeight);
      } else if (this.source instanceof CallbackStream) {
        result = decodeCallbackStream(callback, scaleX, true, pageNumber, frameIndex, targetWidth, targetHeight);
      } else {
        if (!(this.source instanceof UnsupportedStream)) {
          int rowBytes = (this.width + 7) / 8;
          int length = rowBytes * this.height;
          boolean invert = this.inverted;
          int maskWidth = this.width;
          int maskHeight = this.height;
          byte[] data;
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
            data = byteArrayStream.readAll();
            byteArrayStream.close();
            if (data.length < length) {
              data = null;
            }
          }
          byte[] encoded = null;
          if (data != null) {
            ImageEncoder encoder = new ImageEncoder(maskWidth, maskHeight, 1, 1);
            ByteArrayOutputStream stream = new ByteArrayOutputStream(1024);
            encoder.encode(new DataOutputStream(stream), data, length, false,
                new byte[]{(byte) colorKeyBounds[0], (byte) colorKeyBounds[1], (byte) colorKeyBounds[2]}, null, true, invert);
            encoded = stream.toByteArray();
          }
          if (encoded != null) {
            return new ScaledBitmap(encoded, maskWidth, maskHeight, pageNumber, frameIndex, false);
          }
        }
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
    int rowBytes = (colorModel.getComponentCount() * this.width * bitsPerComponent + 7) / 8;
    int outWidth = this.width;
    int outHeight = this.height;
    try {
      source.open();
      int scale = Math.max(scaleX, scaleY);
      // every sample value of the given depth must map to a palette entry
      int paletteLength = 1 << Math.min(Math.max(bitsPerComponent, 0), 16);
      int paletteSize = paletteLength;
      if (colorModel.getColorSpace() instanceof IndexedColorSpace) {
        long highValue = Math.abs((long) (int) colorModel.decodeRange[0]);
        paletteSize = (int) Math.min(highValue + 1, paletteLength);
      }
      int[] palette = new int[paletteLength];
      if (bitsPerComponent <= 8) {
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
          int gray = i >> 8;
          palette[i] = gray + ((gray << 16) + (gray << 8));
        }
      }
      Bitmap bitmap = null;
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
          source.read(line, 0, rowBytes);
          if (y % scale == 0) {
            if (bitsPerComponent == 8) {
              int pos = 0;
              for (int x = 0; x < outWidth; x++) {
                row[x] = 0xff000000 + palette[line[pos] & 0xff];
                pos = pos + 1 + skip;
              }
            } else if (bitsPerComponent == 16) {
              int pos = 0;
              for (int x = 0; x < outWidth; x++) {
                int high = line[pos] << 8 & 0xff00;
                row[x] = 0xff000000 + palette[(line[pos + 1] & 0xff) + high];
                pos = (skip << 1) + (pos + 2);
              }
            } else if (bitsPerComponent == 4) {
              byte current = 0;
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
}
