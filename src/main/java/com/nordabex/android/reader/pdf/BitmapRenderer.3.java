package com.nordabex.android.reader.pdf;

import android.graphics.Bitmap;
import com.nordabex.android.reader.render.PageCallback;
import com.nordabex.android.reader.render.ScaledBitmap;
import java.io.IOException;
import java.util.Arrays;

/**
 * Turns image streams into down-sampled bitmaps, with optional colour keying or a 1-bit mask.
 */
public final class BitmapRenderer {
    private ScaledBitmap cachedImage;
    private float[] decodeArray;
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
    private ImageStream maskStream;
    private int maskWidth;
    private int maskHeight;

    // Decodes a CMYK image row by row into an RGB bitmap, keeping every step-th pixel and row.
    private ScaledBitmap renderCmykImage(PageCallback callback, int scaleX, int scaleY, int progressStart, int progressEnd) {
        // running channel values of the odd-width 1-bit path, carried over from row to row
        int lastCyan = 0;
        int lastMagenta = 0;
        int lastYellow = 0;
        int lastBlack = 0;
        int progress = 0;
        int bitsPerComponent = colorModel.getBitsPerComponent();
        int componentCount = colorModel.getComponentCount();
        PredictorStream stream = (PredictorStream) this.imageStream;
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
            stream.reset();
            // One step is used for both axes so the aspect ratio is kept. outWidth is rounded up:
            // width 10, step 3 gives 4.
            int step = Math.max(scaleX, scaleY);
            int outWidth = (width + (step - 1)) / step;
            int outHeight = (height + (step - 1)) / step;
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
            int outRow = 0;
            // bytes of the pixels skipped between two kept pixels
            int skipBytes = componentCount * (step - 1);
            // Starting at oddChunkSize makes the very first access in the odd-width path read a
            // chunk.
            int oddPos = oddChunkSize;
            for (int row = 0; row < height; row++) {
                // Entries that are not written stay 0, which is transparent black.
                Arrays.fill(rowPixels, 0);
                if (colorKeyMask == null) {
                    if (stream.predictor < 2) {
                        // The row is read even when it is not kept, so the stream stays on the
                        // next row.
                        stream.read(rowBuffer, 0, rowBytes);
                        if (row % step == 0) {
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
                                int green = 255 - magenta - black;
                                if (green > 0) {
                                    argb += green << 8;
                                }
                                int blue = 255 - yellow - black;
                                if (blue > 0) {
                                    argb += blue;
                                }
                                rowPixels[x] = argb;
                                pos += 4 + skipBytes;
                            }
                        }
                    } else if (stream.predictor == 2) {
                        stream.read(rowBuffer, 0, rowBytes);
                        if (row % step == 0) {
                            // horizontal differencing: sum the deltas, also over skipped pixels
                            int cyan = 0;
                            int magenta = 0;
                            int yellow = 0;
                            int black = 0;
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
                            int out = 0;
                            int limit = oddPos;
                            for (int x = 0; x < outWidth; x++) {
                                while (oddPos <= limit) {
                                    if (oddPos == oddChunkSize) {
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
                                limit = oddPos + skipBytes;
                            }
                        } else {
                            stream.read(rowBuffer, 0, readLength);
                            if (row % step == 0) {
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
                                    if (sampleBits == 8) {
                                        while (pos <= limit) {
                                            cyan += rowBuffer[pos];
                                            magenta += rowBuffer[pos + 1];
                                            yellow += rowBuffer[pos + 2];
                                            black += rowBuffer[pos + 3];
                                            pos += 4;
                                        }
                                    } else if (sampleBits != 4) {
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
                                            if (pos == nextChunk) {
                                                pos++;
                                                nextChunk = pos + chunkLength;
                                                yellow = 0;
                                                black = 0;
                                            }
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
            stream.close();
            if (bitmap != null) {
                // Scale factors left after the step. Example: scaleX 2, scaleY 3 give step 3,
                // scaledX 1 and scaledY 1.
                int scaledX = (int) Math.ceil((float) scaleX / step);
                int scaledY = Math.max(scaleY / step, 1);
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                return new ScaledBitmap(bitmap, format, 80, outWidth, outHeight, scaledX, scaledY, true);
            }
            return null;
        } catch (IllegalArgumentException | IndexOutOfBoundsException | OutOfMemoryError | IOException e) {
            return null;
        }
    }

    // Renders the image at full size and clears the alpha of pixels that the 1-bit mask hides.
    private ScaledBitmap renderWithMask(PageCallback callback, int renderMode, int renderFlags, int scaleX, int scaleY, int progress) {
        // renderImage runs with no mask stream set. The field is restored before the mask is read
        // below.
        ImageStream savedMask = this.maskStream;
        this.maskStream = null;
        // Scale 1 is used because the mask is applied pixel for pixel at full size.
        ScaledBitmap image = renderImage(callback, renderMode, renderFlags, 1, 1, progress, progress);
        this.maskStream = savedMask;
        // The mask is applied only when image and mask both match the full image size. Otherwise
        // the unmasked image is returned.
        if (image.getWidth() == width && this.maskWidth == width && maskHeight == height) {
            try {
                Bitmap source = image.getBitmap();
                // ARGB_8888 keeps the full alpha channel for masked pixels.
                Bitmap masked = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // One bit per mask pixel, rows padded to whole bytes. Example: width 10 gives 2
                // bytes.
                int maskRowBytes = (this.maskWidth + 7) / 8;
                byte[] maskRow = new byte[maskRowBytes];
                this.maskStream.reset();
                // room for the last byte of the mask row reaching past the width
                int[] pixels = new int[width + 7];
                for (int y = 0; y < height; y++) {
                    source.getPixels(pixels, 0, width, 0, y, width, 1);
                    this.maskStream.read(maskRow, 0, maskRowBytes);
                    if (!maskInverted) {
                        int pos = 0;
                        // Each mask byte covers 8 pixels, highest bit first.
                        for (int x = 0; x < width; x += 8) {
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
                this.maskStream.close();
                // The unmasked image is recycled only after the masked copy is complete.
                image.recycle();
                image = null;
                return new ScaledBitmap(masked, Bitmap.CompressFormat.PNG, 100, width, height, scaleX, scaleY, true);
            } catch (IllegalArgumentException | IOException | Error e) {
            }
        }
        // Reached on a size mismatch or a caught failure, returning the unmasked image.
        return image;
    }
}
