package com.nordabex.android.reader.pdf;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Turns the rows of an image stream into scaled bitmaps.
 */
public final class BitmapRenderer {
    private com.nordabex.android.reader.render.ScaledBitmap renderedBitmap;
    private float[] decodeValues;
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
    private PdfStream fallbackSource;
    private int frameIndex;
    private int lastRow;

    private com.nordabex.android.reader.render.ScaledBitmap renderScaled(com.nordabex.android.reader.render.PageCallback callback, int targetWidth, boolean useColorKey, int displayWidth, int displayHeight, int progressStart, int progressEnd) {
        CancellableRowSource rowSource = (CancellableRowSource) this.source;

        try {
            // Source pixels per 300 units of target width. For example, width 2400 and targetWidth
            // 1200 give 600, which selects scale 4.
            int density = this.width * 300 / targetWidth;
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

            boolean blackBackground = false;
            if (this.colorModel != null
                    && (this.colorModel.getPalette() instanceof IndexedPalette || this.colorModel.getPalette() instanceof RgbPalette)) {
                blackBackground = this.colorModel.componentTable[0][0] != 0;
            }
            boolean whiteBackground = !blackBackground;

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
            int scaledSize = scaledRowLength * ((scale - 1 + sourceHeight) / scale);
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

                    rowSource.buffer = rowSource.cacheEntry.rowBuffer;
                    byte[] bits = new byte[bytesPerRow];

                    for (int row = 0; row < sourceHeight; ++row) {
                        rowSource.readBytes(bits, 0, bytesPerRow);
                        scaleBitRow(bits, 0, sourceWidth, scaled, offset, scale, true);
                        // Offset advances only after every scale-th source row, so each group of
                        // scale consecutive source rows is written at the same output row.
                        if (row % scale == scale - 1) {
                            offset += scaledRowLength;
                        }

                        if (row % 8 == 0) {
                            progress = reportProgress(callback, row, sourceHeight, progress, progressStart, progressEnd);
                            if (callback != null && callback.isCancelled()) {
                                break;
                            }
                        }
                    }
                } else {
                    rowSource.decodeScaled(rowSource.cacheEntry, 0, 0, scaled, 0, sourceWidth, sourceHeight, scale, callback, progressStart, progressEnd);
                }

                // The source is closed before the cancel check, so it is released on cancellation
                // as well.
                rowSource.close();
                decodedSize = callback != null && callback.isCancelled() ? -1 : scaledSize;
            } else {
                decodedSize = -1;
            }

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
                int scaledDisplayWidth = (int) Math.ceil((float) displayWidth / this.rowCount);
                // Height is kept at least 1 so a short display height never yields zero.
                int scaledDisplayHeight = Math.max(displayHeight / this.rowCount, 1);
                return new com.nordabex.android.reader.render.ScaledBitmap(bitmap, Bitmap.CompressFormat.PNG, 80, scaledWidth, scaledHeight, scaledDisplayWidth, scaledDisplayHeight, true);
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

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
            RowSource rowSource = (RowSource) this.source;

            try {
                int bits = this.colorModel.getBitsPerComponent();
                int[] palette;
                boolean indexed;
                if (this.colorModel.getComponentCount() == 1) {
                    int entries = 1 << bits;
                    indexed = false;
                    if (this.colorModel.getPalette() instanceof IndexedPalette) {
                        indexed = true;
                        entries = paletteSize(this.colorModel.decodeMax[0]);
                    }

                    palette = new int[entries];
                    byte[] index = new byte[1];

                    for (int i = 0; i < entries; ++i) {
                        index[0] = (byte) i;
                        Rgb rgb = this.colorModel.toRgb(index);
                        // Packs the palette color as 0xRRGGBB without alpha; alpha is added when
                        // pixels are mapped.
                        int redGreen = ((ColorUtil.toByte(rgb.red) & 255) << 16) + ((ColorUtil.toByte(rgb.green) & 255) << 8);
                        palette[i] = (ColorUtil.toByte(rgb.blue) & 255) + redGreen;
                    }
                } else {
                    palette = null;
                    indexed = false;
                }

                // Indexed images are read at full resolution and then downsampled here by
                // targetSize. Other images let the source apply sampleSize.
                int scale = rowSource.begin(indexed ? 1 : sampleSize, indexed, callback);
                if (indexed) {
                    scale = targetSize;
                }

                this.rowCount = rowSource.scaleFactor;
                int scaledWidth = (this.width + (scale - 1)) / scale;
                int scaledHeight = (this.height + (scale - 1)) / scale;
                // The buffer holds a full source row because readRow fills one source row at a
                // time.
                int[] row = new int[this.width];
                Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.RGB_565);
                int progress = 0;
                int skipped = 0;

                for (int y = 0; y < scaledHeight; ++y) {
                    if (!rowSource.readRow(row, callback)) {
                        bitmap.recycle();
                        bitmap = null;
                        break;
                    }

                    if (rowSource.componentCount >= 3) {
                        bitmap.setPixels(row, 0, scaledWidth, 0, y, scaledWidth, 1);
                    } else if (rowSource.componentCount == 1) {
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
                                if (!rowSource.readRow(row, callback)) {
                                    bitmap.recycle();
                                    bitmap = null;
                                    ++skipped;
                                    break;
                                }
                            }
                        } else {
                            for (int x = 0; x < scaledWidth; ++x) {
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

                rowSource.close();
                if (bitmap != null) {
                    // Already closed; keeps the handlers below from closing it again.
                    rowSource = null;
                    // Target size is divided by the scale and rounded up.
                    int scaledTargetSize = (int) Math.ceil((float) targetSize / scale);
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    return new com.nordabex.android.reader.render.ScaledBitmap(bitmap, format, 80, scaledWidth, scaledHeight, scaledTargetSize, 1, true);
                }
                return null;
            } catch (Exception e) {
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
                    rowSource.close();
                }
                throw t;
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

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
        long value = Math.abs((long) highestIndex);
        return (int) Math.min(value, 255L) + 1;
    }

    public static int reportProgress(com.nordabex.android.reader.render.PageCallback callback, int row, int total, int lastProgress, int progressStart, int progressEnd) {
        if (callback != null && progressEnd > 0) {
            // Progress is relative to progressStart and reported only when it changes. For
            // example, start 10, end 60 and row 40 of 100 give 20, reported as 30. A progressEnd
            // of 0 or less turns reporting off.
            int progress = (progressEnd - progressStart) * row / total;
            if (progress != lastProgress) {
                callback.onProgress(8, progressStart + progress);
                lastProgress = progress;
            }
        }

        return lastProgress;
    }

    private com.nordabex.android.reader.render.ScaledBitmap encodeGif(int displayWidth, int displayHeight) {
        int index = 0;
        int bits = this.colorModel.getBitsPerComponent();
        int components = this.colorModel.getComponentCount();
        PdfStream data = this.source.getDataStream();
        com.nordabex.android.reader.render.ScaledBitmap result = null;

        try {
            byte[] bytes;
            if (data instanceof ArrayBackedSource) {
                ArrayBackedSource arraySource = (ArrayBackedSource) data;
                arraySource.open();
                bytes = arraySource.getBytes();
                arraySource.close();
            } else if (data instanceof BufferSource) {
                bytes = ((BufferSource) data).getBuffer();
            } else {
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

                for (; index < entries; ++index) {
                    entry[0] = (byte) index;
                    Rgb rgb = this.colorModel.toRgb(entry);
                    palette[position++] = (byte) (ColorUtil.toByte(rgb.red) & 255);
                    palette[position++] = (byte) (ColorUtil.toByte(rgb.green) & 255);
                    palette[position++] = (byte) (ColorUtil.toByte(rgb.blue) & 255);
                }
            } else {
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
}
