package app.text;

import android.graphics.Bitmap;
import app.text2.CommandSink;
import app.text2.ScaledBitmap;
import java.util.Arrays;

public class BitmapDecoder {

    ByteSource source;
    ByteSource dataStream;
    ColorModel2 colorModel;
    public int cacheKeyA;
    public int cacheKeyB;
    public int cacheKeyC;
    boolean needsTransform = false;
    private ScaledBitmap buffer;
    public int[] transparentRange;
    private boolean interlaced;
    private boolean hasTransparency;
    private int width;
    private int height;

    public int scale;

    public ScaledBitmap decodeRunLength(CommandSink ctx, int areaWidth, int areaHeight, boolean useBackground, int targetWidth, int targetHeight, int alignA, int alignB) {
        boolean inverted = this.hasTransparency;
        if (!useBackground && colorModel != null) {
            inverted = colorModel.getDecodeArray()[0][0] != 0;
        }
        DrawContext runSource = (DrawContext) this.source;
        try {
            runSource.reset();
            LineScaler scaler = new LineScaler(runSource, width, height, areaWidth, areaHeight, inverted);
            int scaledWidth = scaler.getScaledWidth();
            int scaledHeight = scaler.getScaledHeight();
            // Rounds up, so a partial block still counts as one step; width 1000 over 334 scaled
            // columns gives scale 3.
            scale = (width + scaledWidth - 1) / scaledWidth;
            int backgroundColor = 0;
            if (useBackground) {
                // Packs the first three entries as 0xRRGGBB with a zero alpha byte; the alpha
                // comes from coverage below. For example, [255, 0, 0] gives 0xFF0000.
                backgroundColor = (transparentRange[0] << 16) + (transparentRange[1] << 8) + transparentRange[2];
            }
            int[] row = new int[scaledWidth];
            int[] pixels = new int[scaledWidth];
            int[] emptyRow = new int[scaledWidth];
            int[] background = new int[scaledWidth];
            if (useBackground) {
                Arrays.fill(background, backgroundColor);
            } else {
                Arrays.fill(background, -1);
            }
            Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_4444);
            int progress = 0;
            for (int y = 0; y < scaledHeight; y++) {
                // Each row starts from zero coverage, so nothing from the previous row carries
                // over.
                System.arraycopy(emptyRow, 0, row, 0, scaledWidth);
                // A true result leaves the whole row at the background color.
                if (scaler.readRow(row, 0)) {
                    bitmap.setPixels(background, 0, scaledWidth, 0, y, scaledWidth, 1);
                } else {
                    System.arraycopy(background, 0, pixels, 0, scaledWidth);
                    if (useBackground) {
                        // Coverage becomes the alpha over the background color.
                        for (int x = 0; x < scaledWidth; x++) {
                            int coverage = row[x];
                            if (coverage != 0) {
                                // Multiplying by 2^24 moves coverage into the alpha byte; coverage
                                // 0x80 over 0x00FF00 gives 0x8000FF00.
                                pixels[x] = coverage * 16777216 | pixels[x];
                            }
                        }
                    } else {
                        // Coverage is spread over R, G and B and inverted to a gray level.
                        for (int x = 0; x < scaledWidth; x++) {
                            int coverage = row[x];
                            if (coverage != 0) {
                                // 65793 is 0x010101, which copies coverage into R, G and B. The
                                // complement makes full coverage dark and sets alpha to 0xFF;
                                // coverage 0x40 gives 0xFFBFBFBF.
                                pixels[x] = ~(coverage * 65793);
                            }
                        }
                    }
                    bitmap.setPixels(pixels, 0, scaledWidth, 0, y, scaledWidth, 1);
                }
                // Progress is reported and cancellation checked only every eighth row. A cancel
                // recycles the bitmap and the method returns null.
                if (y % 8 == 0) {
                    progress = alignPosition(ctx, y, scaledHeight, progress, alignA, alignB);
                    if (ctx != null && ctx.isEnabled()) {
                        bitmap.recycle();
                        bitmap = null;
                        break;
                    }
                }
            }
            if (bitmap != null) {
                int columns = (int) Math.ceil((float) targetWidth / scale);
                // At least one row, even when targetHeight is below scale; targetHeight 2 with
                // scale 3 gives 1.
                int rows = Math.max(targetHeight / scale, 1);
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                return new ScaledBitmap(bitmap, format, 80, scaledWidth, scaledHeight, columns, rows, true);
            }
            return null;
        } catch (IllegalArgumentException | OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Sets the bitmap data
     */
    public void setResult(ScaledBitmap image) {
        // The previous result is released before it is replaced.
        if (buffer != null)
            buffer.release();
        buffer = image;
    }

    /**
     * Checks if cached image is still valid
     */
    public boolean isCacheValid(ByteSource decoder, int imgWidth, int imgHeight, ColorModel2 colorModel, int[] transparentRange, boolean interlaced, boolean hasTransparency, int cacheKeyA, ByteSource dataStream, int cacheKeyB, int cacheKeyC) {
        // True only when every compared field equals the stored value.
        boolean cacheValid = true;
        if (width != imgWidth)
            cacheValid = false;
        if (height != imgHeight)
            cacheValid = false;
        if (!Arrays.equals(this.transparentRange, transparentRange))
            cacheValid = false;
        if (this.interlaced != interlaced)
            cacheValid = false;
        if (this.hasTransparency != hasTransparency)
            cacheValid = false;
        if (this.cacheKeyA != cacheKeyA)
            cacheValid = false;
        if (this.cacheKeyB != cacheKeyB)
            cacheValid = false;
        if (this.cacheKeyC != cacheKeyC)
            cacheValid = false;
        return cacheValid;
    }

    /**
     * Sums run coverage into buffer, one byte per bySize columns, and moves to the next output
     * line after every bitSize input lines. Returns true when cancelled.
     */
    public boolean fillInterlacedRows(DrawContext source, int width, int height, int bySize, int bitSize, byte[] buffer, int bufferOffset, boolean needsTransform, CommandSink ctx, int alignA, int alignB) {
        source.reset();
        boolean isBlackY = source.startsWithRun();
        if (needsTransform)
            isBlackY = !isBlackY;
        short[] lineData = new short[width + 2];
        int yHeader = 0;
        // Rounds up; width 10 with bySize 3 gives 4 bytes per line.
        int bytesPerLine = (width + (bySize - 1)) / bySize;
        int maxLines = height;
        // Pads to a whole group of bitSize lines so the last partial group still advances the
        // offset; height 10 with bitSize 4 gives 12.
        if ((height % bitSize) != 0)
            maxLines += bitSize - (height % bitSize);
        int recentLine = 0;
        boolean cancelled = false;
        for (int line = 0; line < maxLines; line++) {
            // Padding lines past height reuse the runs of the last real line.
            if (line < height)
                yHeader = source.readRuns(lineData);
            if (bySize == 2) {
                // lineData holds run boundaries in pairs. The start index selects which runs count
                // as covered, and needsTransform flips that choice.
                for (int pointer = (isBlackY ? 0 : 1); pointer < (yHeader - 1); pointer += 2) {
                    int position = lineData[pointer];
                    int max = lineData[pointer + 1];
                    for (int a = position; a < max; a++) {
                        // If bitSize equals bySize, a fully covered cell sums to 4 × 63 = 252. The
                        // same holds for 9 × 28 = 252 and 16 × 15 = 240, so it stays below 256.
                        buffer[(a / 2) + bufferOffset] += 63;
                    }
                }
            } else if (bySize == 3) {
                for (int pointer = (isBlackY ? 0 : 1); pointer < (yHeader - 1); pointer += 2) {
                    int position = lineData[pointer];
                    int max = lineData[pointer + 1];
                    for (int a = position; a < max; a++) {
                        buffer[(a / 3) + bufferOffset] += 28;
                    }
                }
            } else if (bySize == 4) {
                for (int pointer = (isBlackY ? 0 : 1); pointer < (yHeader - 1); pointer += 2) {
                    int position = lineData[pointer];
                    int max = lineData[pointer + 1];
                    for (int a = position; a < max; a++) {
                        buffer[(a / 4) + bufferOffset] += 15;
                    }
                }
            }
            if (line % bitSize == (bitSize - 1))
                bufferOffset += bytesPerLine;
            if (line % 8 == 0) {
                recentLine = alignPosition(ctx, line, height, recentLine, alignA, alignB);
                if (ctx != null) {
                    if (ctx.isEnabled()) {
                        cancelled = true;
                        break;
                    }
                }
            }
        }
        this.source.close();
        return cancelled;
    }

    /**
     * Method for decoding all compression types.
     */
    public ScaledBitmap decodeByType(CommandSink ctx, int aw, int ah, int width, int height, int alignA, int alignB) {
        try {
            if (interlaced) {
                return decodeInterlaced(ctx, aw, ah, width, height, alignA, alignB);
            }
            if (dataStream != null) {
                return decodeWithDataStream(ctx, aw, ah, width, height, alignA, alignB);
            }
            if (source instanceof DrawContext) {
                return decodeRunLength(ctx, aw, ah, false, width, height, alignA, alignB);
            }
            if (source instanceof PackedSource && !needsTransform) {
                return decodePacked(ctx, aw, ah, width, height, alignA, alignB);
            }
            // The extended frame path is taken only for header level 10 or more, at most three
            // components and matching bit depth. Otherwise the stream or generic paths follow.
            if (source instanceof ExtendedFrameSource && ((ExtendedFrameSource) source).header != null
                    && ((ExtendedFrameSource) source).header.getLevel() >= 10 && colorModel.getComponentCount() <= 3
                    && colorModel.getBits() == ((ExtendedFrameSource) source).header.getBits()) {
                return decodeExtendedFrame(ctx, aw, ah, width, height, alignA, alignB);
            }
            if (source instanceof StreamSource) {
                return decodeStream(ctx, aw, ah, width, height, alignA, alignB);
            }
            if (source instanceof GraySource) {
                return decodeGrayScaled(ctx, aw, ah, false, width, height, alignA, alignB);
            }
            if (source instanceof TiledSource) {
                return decodeTiled(ctx, aw, ah, width, height, alignA, alignB);
            }
            if (!(source instanceof NullSource)) {
                return decodeGeneric(ctx, aw, ah, width, height, alignA, alignB);
            }
        } catch (Exception e) {
        } catch (Error err) {
        }
        return null;
    }

    public ScaledBitmap decodeGrayScaled(CommandSink ctx, int areaWidth, int areaHeight, boolean useBackground, int targetWidth, int targetHeight, int alignA, int alignB) {
        GraySource graySource = (GraySource) this.source;
        try {
            // Wider sources relative to the area get a larger reduction; width 2000 over areaWidth
            // 1000 gives 600, so size is 4.
            int resolution = width * 300 / areaWidth;
            int size = 2;
            if (resolution > 320) {
                size = 4;
            } else if (resolution > 210) {
                size = 3;
            }
            int scaledHeight = 0;
            int scaledWidth = 0;
            boolean fits = false;
            while (!fits) {
                scaledWidth = (width + (size - 1)) / size;
                scaledHeight = (height + (size - 1)) / size;
                // Shrink further while the bitmap stays too large.
                if (size < 4 && scaledWidth * scaledHeight > 2500000) {
                    size++;
                } else {
                    fits = true;
                }
            }
            scale = (width + scaledWidth - 1) / scaledWidth;
            int backgroundColor = useBackground ? (transparentRange[0] << 16) + (transparentRange[1] << 8) + transparentRange[2] : 0;
            boolean inverted = false;
            if (colorModel != null) {
                if (colorModel.getBaseSpace() instanceof GraySpace
                        || colorModel.getBaseSpace() instanceof CalibratedGraySpace) {
                    inverted = colorModel.getDecodeArray()[0][0] != 0;
                }
            }
            byte[] row = new byte[scaledWidth];
            int[] pixels = new int[scaledWidth];
            int[] background = new int[scaledWidth];
            if (useBackground) {
                Arrays.fill(background, backgroundColor);
            } else if (!inverted) {
                Arrays.fill(background, -1);
            } else {
                // Opaque black, 0xFF000000, so inverted gray starts dark.
                Arrays.fill(background, -16777216);
            }
            byte[] data = new byte[scaledWidth * scaledHeight + 8];
            byte[] gray = graySource.readScaled(data, 0, width, height, size, ctx, alignA, alignB) == -1 ? null : data;
            Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_4444);
            int progress = 0;
            for (int y = 0; y < scaledHeight; y++) {
                System.arraycopy(gray, y * scaledWidth, row, 0, scaledWidth);
                System.arraycopy(background, 0, pixels, 0, scaledWidth);
                if (useBackground) {
                    // Coverage becomes the alpha over the background color.
                    for (int x = 0; x < scaledWidth; x++) {
                        byte coverage = row[x];
                        if (coverage != 0) {
                            // Without a mask this still works, because multiplying by 2^24 drops
                            // the sign-extended bits; byte -1 gives 0xFF000000.
                            pixels[x] = coverage * 16777216 | pixels[x];
                        }
                    }
                } else if (!inverted) {
                    for (int x = 0; x < scaledWidth; x++) {
                        byte coverage = row[x];
                        if (coverage != 0) {
                            // The mask is needed because bytes are signed; without it 0x80 would
                            // become -128 and spread into the alpha byte.
                            pixels[x] = ~((coverage & 0xff) * 65793);
                        }
                    }
                } else {
                    for (int x = 0; x < scaledWidth; x++) {
                        byte coverage = row[x];
                        if (coverage != 0) {
                            // Inverted gray uses the level directly, fully opaque; 0x40 gives
                            // 0xFF404040.
                            pixels[x] = (coverage & 0xff) * 65793 | 0xff000000;
                        }
                    }
                }
                bitmap.setPixels(pixels, 0, scaledWidth, 0, y, scaledWidth, 1);
                if (y % 8 == 0) {
                    progress = alignPosition(ctx, y, scaledHeight, progress, alignA, alignB);
                    if (ctx != null && ctx.isEnabled()) {
                        bitmap.recycle();
                        bitmap = null;
                        break;
                    }
                }
            }
            if (bitmap != null) {
                int columns = (int) Math.ceil((float) targetWidth / scale);
                int rows = Math.max(targetHeight / scale, 1);
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                return new ScaledBitmap(bitmap, format, 80, scaledWidth, scaledHeight, columns, rows, true);
            }
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

}
