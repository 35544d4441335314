package com.nordabex.android.reader.pdf;

import android.graphics.Bitmap;
import com.nordabex.android.reader.render.PageCallback;
import com.nordabex.android.reader.render.ScaledBitmap;
import java.io.IOException;
import java.util.Arrays;

public final class BitmapRenderer
{
    DataSource source;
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
        int stepX = 2;
        int stepY = 2;
        int cellsWide, cellsHigh;
        short[] buffer;
        int phase;
        int index = 0;
        private int sourceWidth;
        int sourceHeight;
        DecodeSource source;

        public RenderState(DecodeSource input, int srcWidth, int srcHeight,
                           int destWidth, int destHeight, boolean useColor)
        {
            source = input;
            sourceWidth = srcWidth;
            sourceHeight = srcHeight;
            buffer = new short[sourceWidth + 2];
            phase = source.isTopDown() ? 0 : 1;
            if (useColor) {
                // With color, the top-down start phase is swapped.
                phase = phase == 0 ? 1 : 0;
            }
            // Width shrink times 3, in percent; a 1500-wide source drawn 1000 wide gives 450,
            // which selects step 4.
            int density = sourceWidth * 300 / destWidth;
            int ratio = sourceHeight * 100 / destHeight;
            // Horizontal shrink relative to vertical shrink, in percent. For a 2000x1000 source
            // drawn 1000x1000 this is 200, so above 150 rows are sampled fully.
            int ratio2 = ratio > 0
                ? sourceWidth * 100 / destWidth * 100 / ratio : 100;
            // Above 4000000 this means more than 64000000 source pixels, which forces step 8
            // whatever the density.
            int total = sourceWidth * sourceHeight / 16;
            if (total > 4000000) {
                stepX = 8;
                stepY = 8;
            } else if (density > 440) {
                stepX = 4;
                stepY = 4;
            } else if (density > 320) {
                stepX = 3;
                stepY = 3;
            }
            if (stepX == 2 && ratio2 > 150) {
                stepY = 1;
            }
            // Small destinations keep every source pixel unless the shrink is large.
            if (destWidth < 100 && destHeight < 100 && density < 600) {
                stepY = 1;
                stepX = 1;
            }
            // The cell counts round up so that a partial last cell is still covered.
            cellsWide = (sourceWidth + stepX - 1) / stepX;
            cellsHigh = (sourceHeight + stepY - 1) / stepY;
        }

    }

    // Reads the source row by row as RGB bytes and keeps one pixel of every sampleRate
    // pixels in each direction; returns null on failure or cancellation.
    private ScaledBitmap decodeBitmap(PageCallback callback, final int destWidth, final int destHeight,
                                      int progressStart, int progressEnd)
    {
        int progress = 0;
        final ColorModel filter = colorModel;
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
            source.initStream();
            // One output pixel is kept per sampleRate source pixels in each direction, rounded up;
            // width 1000 with sampleRate 4 gives sizeX 250. A zero sampleRate throws
            // ArithmeticException before the loop, which is not caught here.
            final int sampleRate = Math.max(destWidth, destHeight);
            final int sizeX = (width + sampleRate - 1) / sampleRate;
            final int sizeY = (height + sampleRate - 1) / sampleRate;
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
            if (converter instanceof ColorNameArrayFilter) {
                monochromatic = (ColorNameArrayFilter) converter;
                if (monochromatic.getBaseModel() instanceof GrayscaleModel) {
                    support = 1;
                } else {
                    support = 0;
                }
            }
            final byte[] rowPixels = new byte[rowBytes];
            // After the 3 bytes of a kept pixel, the bytes of the next sampleRate - 1 pixels are
            // skipped; with 3 components and sampleRate 4 that is 9 bytes, so samples start 12
            // bytes apart.
            final int strideXBytes = components * (sampleRate - 1);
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
                                int dt = 0xFF000000;
                                // Each channel saturates: results above 255 give a full channel,
                                // and results at or below 0 leave it at 0.
                                float red = (rowPixels[i++] & 255) * redScale + redOffset;
                                if (red > 255.0F) {
                                    dt = 0xFFFF0000;
                                } else if (red > 0.0F) {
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

    public final int getBitmapWidth()
    {
        return cachedBitmap == null ? 0 : cachedBitmap.getHeight();
    }

    public final Bitmap getBitmap()
    {
        return cachedBitmap == null ? null : cachedBitmap.getBitmap();
    }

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
            if (cached) {
                return decodeByType(callback, x, y, destWidth, destHeight, progressStart, progressEnd);
            }
            if (fallbackSource != null) {
                return decodeMasked(callback, x, y, destWidth, destHeight, progressStart);
            }
            if (source instanceof DecodeSource) {
                return renderTiled(callback, x, y, false, destWidth, destHeight, progressStart, progressEnd);
            }
            if (source instanceof BitmapDecoder && !colorMatrixEnabled) {
                return decodeStrip(callback, destWidth, destHeight, progressStart, progressEnd);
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
            if (source instanceof ImageStreamReader) {
                return decodeScaled(callback, x, y, destWidth, destHeight, progressStart, progressEnd);
            }
            if (source instanceof CancellableRowSource) {
                return renderScaled(callback, x, false, destWidth, destHeight, progressStart, progressEnd);
            }
            if (source instanceof RowSource) {
                return renderRgb(callback, destWidth, destHeight, progressStart, progressEnd);
            }
            if (source instanceof PlainStream) {
                return null;
            }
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

    public final float[] getColorMatrix()
    {
        return colorMatrix;
    }

    public final int getBitmapHeight()
    {
        return cachedBitmap == null ? 0 : cachedBitmap.getWidth();
    }

    public final int getBitmapOffsetX()
    {
        return cachedBitmap == null ? 0 : cachedBitmap.getSourceSize();
    }

    public final int getHeight()
    {
        return height;
    }

    public final int getBitmapOffsetY()
    {
        return cachedBitmap == null ? 0 : cachedBitmap.getDataSize();
    }

    public final int getWidth()
    {
        return width;
    }
}
