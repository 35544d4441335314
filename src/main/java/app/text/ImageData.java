/*
 * Decodes a Flate-compressed CMYK image stream into an Android bitmap, shrinking it by one integer
 * factor and turning each kept pixel into RGB. decodeImage reads the source rows one at a time and
 * undoes the stream's predictor by summing differences. It converts only every factor-th pixel of
 * every factor-th row and writes those rows into the bitmap. When a transparent range is set,
 * colours inside it lose their alpha. Every eighth row it passes progress to
 * BitmapDecoder.alignPosition and stops if the command sink is enabled; failures and a stop give
 * null.
 */
package app.text;

import android.graphics.Bitmap;
import app.text2.CommandSink;
import app.text2.ScaledBitmap;
import java.io.IOException;
import java.util.Arrays;

/**
 * Holds one image's size, colour space, compressed data and optional colour-key range, and decodes
 * it through decodeImage.
 */
public class ImageData {

    /**
     * decodeImage casts this to FlateStream and reads its colors, predictor and bitsPerComponent;
     * ClassCastException is not among the caught exceptions, so it reaches the caller.
     */
    PdfStreamObject source;
    /**
     * Source image width in pixels; it sets the row length in bytes and the output width.
     */
    private int width;
    /**
     * Source image height in pixels; it is the number of rows read from the stream.
     */
    private int height;
    /**
     * Gives the bits per component and the channel count used to size each input row.
     */
    ColorSpace colorModel;
    /**
     * Eight inclusive bounds as min/max pairs for cyan, magenta, yellow and black; null gives an
     * opaque bitmap, and a shorter array makes decodeImage return null through the caught
     * IndexOutOfBoundsException.
     */
    public int[] transparentRange;

    /**
     * Returns a ScaledBitmap whose size is the source size divided by the larger scale, rounded
     * up. It returns null when the command sink stops decoding or a caught failure occurs. start
     * and end are not read. Sampled pixels are read as four bytes, cyan, magenta, yellow and
     * black, in that order.
     */
    public ScaledBitmap decodeImage(CommandSink commandSink, int start, int end, int scaleX, int scaleY, int ditherType, int colorMode) {
        // running CMYK values of the chunked path, carried over from row to row
        int lastCyan = 0;
        int lastMagenta = 0;
        int lastYellow = 0;
        int lastBlack = 0;
        // Value returned by the last alignPosition call and passed into the next one.
        int progress = 0;
        int bits = colorModel.getBits();
        int channels = colorModel.getChannels();
        FlateStream stream = (FlateStream) this.source;
        int colors = stream.colors;
        // Bytes per row, rounded up to whole bytes; for example 8 bits, width 10 and 4 channels
        // give (320 + 7) / 8 = 40.
        int lineBytes = (bits * (this.width * channels) + 7) / 8;

        try {
            int sampleBits;
            // Only predictors of 10 and above take the component depth from the stream; all lower
            // predictors count as 8-bit here.
            if (stream.predictor >= 10) {
                sampleBits = stream.bitsPerComponent;
            } else {
                sampleBits = 8;
            }
            // Spacing used to find segment starts in the paths that are neither 8-bit nor 4-bit;
            // for example 4 colours at 1 bit give (4 + 1) / 2 = 2.
            int segmentLength = (colors * sampleBits + 1) / 2;
            // Size of each read in the chunked 1-bit path; 3 colours give (3 + 1) / 2 + 1 = 3
            // bytes.
            int chunkLength = (colors + 1) / 2 + 1;

            // Decoding always starts from the beginning of the stream, so a repeated call reads
            // the same data again.
            stream.reset();

            // downsample by the larger of the two factors
            int factor = Math.max(scaleX, scaleY);
            // Ceiling division, so a partial block at the edge still gives one output pixel; width
            // 101 with factor 2 gives (101 + 1) / 2 = 51.
            int outWidth = (this.width + (factor - 1)) / factor;
            int outHeight = (this.height + (factor - 1)) / factor;

            // Holds one output row and is reused for every row.
            int[] pixels = new int[outWidth];

            Bitmap bitmap;
            int minCyan;
            int maxCyan;
            int minMagenta;
            int maxMagenta;
            int minYellow;
            int maxYellow;
            int minBlack;
            int maxBlack;
            // Without a range, the 16-bit opaque format is used and the bounds stay zero without
            // being read; with a range, a format with an alpha channel is needed so masked pixels
            // can be fully transparent.
            if (transparentRange == null) {
                bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.RGB_565);
                minCyan = 0;
                maxCyan = 0;
                minMagenta = 0;
                maxMagenta = 0;
                minYellow = 0;
                maxYellow = 0;
                minBlack = 0;
                maxBlack = 0;
            } else {
                bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_4444);
                minCyan = transparentRange[0];
                maxCyan = transparentRange[1];
                minMagenta = transparentRange[2];
                maxMagenta = transparentRange[3];
                minYellow = transparentRange[4];
                maxYellow = transparentRange[5];
                minBlack = transparentRange[6];
                maxBlack = transparentRange[7];
            }

            // The 16 extra bytes give room for reads longer than lineBytes, such as lineBytes + 1
            // or + 2 in the predictor paths.
            byte[] buffer = new byte[lineBytes + 16];
            int outRow = 0;
            // bytes of the pixels skipped between two sampled pixels
            int skip = channels * (factor - 1);
            // Starting equal to chunkLength makes the first pass of the chunked path read a chunk
            // before using any byte; it then carries over between rows.
            int chunkPos = chunkLength;

            for (int row = 0; row < this.height; row++) {
                // Clearing the row means any pixel a path does not fill is written as zero.
                Arrays.fill(pixels, 0);
                // Rows that are not sampled are still read, so the stream stays aligned and the
                // running sums stay correct.
                boolean sampled = row % factor == 0;

                if (transparentRange == null) {
                    // Without prediction, each sampled pixel is read directly from its own four
                    // bytes.
                    if (stream.predictor < 2) {
                        stream.read(buffer, 0, lineBytes);
                        if (sampled) {
                            int pos = 0;
                            for (int x = 0; x < outWidth; x++) {
                                int cyan = buffer[pos] & 0xff;
                                int magenta = buffer[pos + 1] & 0xff;
                                int yellow = buffer[pos + 2] & 0xff;
                                int black = buffer[pos + 3] & 0xff;
                                int rgb = 0xff000000;
                                // Each channel is 255 minus the colour and black; values at or
                                // below zero leave that channel at 0, so cyan 100 and black 200
                                // give -45, which means no red.
                                int red = 255 - cyan - black;
                                if (red > 0) {
                                    rgb += red << 16;
                                }
                                int green = 255 - magenta - black;
                                if (green > 0) {
                                    rgb += green << 8;
                                }
                                int blue = 255 - yellow - black;
                                if (blue > 0) {
                                    rgb += blue;
                                }
                                pixels[x] = rgb;
                                pos += 4 + skip;
                            }
                        }
                    } else if (stream.predictor == 2) {
                        stream.read(buffer, 0, lineBytes);
                        if (sampled) {
                            int cyan = 0;
                            int magenta = 0;
                            int yellow = 0;
                            int black = 0;
                            int pos = 0;
                            int limit = 0;
                            // For x = 0 the loop adds pixel 0 and stops at pos 4. With factor 2,
                            // limit becomes 4 + 4 = 8, so x = 1 adds pixels 1 and 2 and shows
                            // pixel 2.
                            for (int x = 0; x < outWidth; x++) {
                                // differences are summed over the skipped pixels as well
                                for (; pos <= limit; pos += 4) {
                                    cyan += buffer[pos];
                                    magenta += buffer[pos + 1];
                                    yellow += buffer[pos + 2];
                                    black += buffer[pos + 3];
                                }
                                int blackValue = black & 0xff;
                                int rgb = 0xff000000;
                                int red = 255 - (cyan & 0xff) - blackValue;
                                if (red > 0) {
                                    rgb += red << 16;
                                }
                                int green = 255 - (magenta & 0xff) - blackValue;
                                if (green > 0) {
                                    rgb += green << 8;
                                }
                                int blue = 255 - (yellow & 0xff) - blackValue;
                                if (blue > 0) {
                                    rgb += blue;
                                }
                                pixels[x] = rgb;
                                limit = pos + skip;
                            }
                        }
                    } else {
                        // One extra byte is read beyond the row, and 4-bit rows read two; in both
                        // cases byte 0 is not used as sample data.
                        int readLength = lineBytes + 1;
                        if (sampleBits == 4) {
                            readLength = lineBytes + 2;
                        } else if (sampleBits == 1) {
                            // For 1-bit data the read size is set by the colour count alone; 3
                            // colours give ((12 + 7) / 8 + 1) * 8 = 24 bytes.
                            readLength = ((colors * 4 + 7) / 8 + 1) * 8;
                        }

                        if (sampleBits == 1 && colors % 2 == 1) {
                            // the data is read in chunks of chunkLength bytes as it is needed
                            int out = 0;
                            // limit marks the last buffer position to use for the current output
                            // pixel; it starts at the carried-over position so the loop runs at
                            // least once.
                            int limit = chunkPos;
                            for (int x = 0; x < outWidth; x++) {
                                // Each pass decodes one full CMYK pixel. Each component is its
                                // byte plus the component before it, with cyan following the
                                // previous black, and this runs even on rows that are not sampled.
                                while (chunkPos <= limit) {
                                    int next;
                                    // At the end of a chunk the next one is read and the component
                                    // restarts from byte 1 with no sum. Old position chunkLength
                                    // becomes new position 1, so limit moves back by chunkLength -
                                    // 1.
                                    if (chunkPos == chunkLength) {
                                        stream.read(buffer, 0, chunkLength);
                                        limit -= chunkLength - 1;
                                        lastCyan = buffer[1];
                                        next = 2;
                                    } else {
                                        lastCyan = buffer[chunkPos] + lastBlack;
                                        next = chunkPos + 1;
                                    }
                                    if (next == chunkLength) {
                                        stream.read(buffer, 0, chunkLength);
                                        limit -= chunkLength - 1;
                                        lastMagenta = buffer[1];
                                        next = 2;
                                    } else {
                                        lastMagenta = buffer[next] + lastCyan;
                                        next++;
                                    }
                                    if (next == chunkLength) {
                                        stream.read(buffer, 0, chunkLength);
                                        limit -= chunkLength - 1;
                                        lastYellow = buffer[1];
                                        next = 2;
                                    } else {
                                        lastYellow = buffer[next] + lastMagenta;
                                        next++;
                                    }
                                    if (next == chunkLength) {
                                        stream.read(buffer, 0, chunkLength);
                                        limit -= chunkLength - 1;
                                        lastBlack = buffer[1];
                                        chunkPos = 2;
                                    } else {
                                        lastBlack = buffer[next] + lastYellow;
                                        chunkPos = next + 1;
                                    }
                                }
                                // lastCyan through lastBlack keep their sums across pixels and
                                // rows, so only their low eight bits are used for the colour.
                                if (sampled) {
                                    int blackValue = lastBlack & 0xff;
                                    int rgb = 0xff000000;
                                    int red = 255 - (lastCyan & 0xff) - blackValue;
                                    if (red > 0) {
                                        rgb += red << 16;
                                    }
                                    int green = 255 - (lastMagenta & 0xff) - blackValue;
                                    if (green > 0) {
                                        rgb += green << 8;
                                    }
                                    int blue = 255 - (lastYellow & 0xff) - blackValue;
                                    if (blue > 0) {
                                        rgb += blue;
                                    }
                                    pixels[out] = rgb;
                                    out++;
                                }
                                // The next output pixel is the one skip bytes past where this
                                // pixel ended.
                                limit = chunkPos + skip;
                            }
                        } else {
                            // The whole row is read at once, including the extra bytes set above.
                            stream.read(buffer, 0, readLength);
                            if (sampled) {
                                int cyan = 0;
                                int magenta = 0;
                                int yellow = 0;
                                int black = 0;
                                // pos and limit start at 1 because byte 0 of the row is not sample
                                // data.
                                int pos = 1;
                                int limit = 1;
                                // at each segment start one byte is skipped and the sums restart
                                int nextSegment = segmentLength + 1;
                                for (int x = 0; x < outWidth; x++) {
                                    // 8-bit data sums all four components per pixel like predictor
                                    // 2, but offset by one byte.
                                    if (sampleBits == 8) {
                                        while (pos <= limit) {
                                            cyan += buffer[pos];
                                            magenta += buffer[pos + 1];
                                            yellow += buffer[pos + 2];
                                            black += buffer[pos + 3];
                                            pos += 4;
                                        }
                                    } else if (sampleBits != 4) {
                                        while (pos <= limit) {
                                            // Reaching a segment start skips that byte, sets the
                                            // next start segmentLength further on, and takes cyan
                                            // as a raw byte instead of a sum. The same check
                                            // follows for each later component.
                                            if (pos == nextSegment) {
                                                pos++;
                                                nextSegment = pos + segmentLength;
                                                cyan = buffer[pos];
                                            } else {
                                                cyan = buffer[pos] + black;
                                            }
                                            int next = pos + 1;
                                            if (next == nextSegment) {
                                                next++;
                                                nextSegment = next + segmentLength;
                                                magenta = buffer[next];
                                            } else {
                                                magenta = buffer[next] + cyan;
                                            }
                                            next++;
                                            if (next == nextSegment) {
                                                next++;
                                                nextSegment = next + segmentLength;
                                                yellow = buffer[next];
                                            } else {
                                                yellow = buffer[next] + magenta;
                                            }
                                            next++;
                                            if (next == nextSegment) {
                                                next++;
                                                nextSegment = next + segmentLength;
                                                black = buffer[next];
                                            } else {
                                                black = buffer[next] + yellow;
                                            }
                                            pos = next + 1;
                                        }
                                    } else {
                                        // 4-bit data is handled as pairs: cyan and magenta add to
                                        // the yellow and black of the pair before. At a segment
                                        // start the carried yellow and black are set to zero
                                        // first.
                                        while (pos <= limit) {
                                            if (pos == nextSegment) {
                                                pos++;
                                                nextSegment = pos + segmentLength;
                                                yellow = 0;
                                                black = 0;
                                            }
                                            cyan = yellow + buffer[pos];
                                            magenta = black + buffer[pos + 1];
                                            int next = pos + 2;
                                            // If the second pair starts a segment, a byte is
                                            // skipped and yellow and black take raw bytes;
                                            // otherwise they add to this pixel's cyan and magenta.
                                            if (next == nextSegment) {
                                                next++;
                                                nextSegment = next + segmentLength;
                                                yellow = buffer[next];
                                                black = buffer[next + 1];
                                            } else {
                                                yellow = cyan + buffer[next];
                                                black = buffer[next + 1] + magenta;
                                            }
                                            pos = next + 2;
                                        }
                                    }
                                    // The same CMYK to RGB rule as the other paths, using the low
                                    // eight bits of each sum.
                                    int blackValue = black & 0xff;
                                    int rgb = 0xff000000;
                                    int red = 255 - (cyan & 0xff) - blackValue;
                                    if (red > 0) {
                                        rgb += red << 16;
                                    }
                                    int green = 255 - (magenta & 0xff) - blackValue;
                                    if (green > 0) {
                                        rgb += green << 8;
                                    }
                                    int blue = 255 - (yellow & 0xff) - blackValue;
                                    if (blue > 0) {
                                        rgb += blue;
                                    }
                                    pixels[x] = rgb;
                                    // The next output pixel ends skip bytes past this one, so the
                                    // sums also take in the skipped pixels.
                                    limit = pos + skip;
                                }
                            }
                        }
                    }
                } else {
                    // With a range only predictors 1 and 2 are decoded here; any other predictor
                    // reads nothing into the row, which is then written as zero pixels.
                    if (stream.predictor < 2) {
                        stream.read(buffer, 0, lineBytes);
                        if (sampled) {
                            int pos = 0;
                            for (int x = 0; x < outWidth; x++) {
                                int cyan = buffer[pos] & 0xff;
                                int magenta = buffer[pos + 1] & 0xff;
                                int yellow = buffer[pos + 2] & 0xff;
                                int black = buffer[pos + 3] & 0xff;
                                int rgb = 0xff000000;
                                int red = 255 - cyan - black;
                                if (red > 0) {
                                    rgb += red << 16;
                                }
                                int green = 255 - magenta - black;
                                if (green > 0) {
                                    rgb += green << 8;
                                }
                                int blue = 255 - yellow - black;
                                if (blue > 0) {
                                    rgb += blue;
                                }
                                // colours inside the mask range become transparent
                                if (cyan >= minCyan && cyan <= maxCyan && magenta >= minMagenta && magenta <= maxMagenta
                                        && yellow >= minYellow && yellow <= maxYellow && black >= minBlack && black <= maxBlack) {
                                    // Clearing the top byte makes the pixel fully transparent but
                                    // keeps its colour; with every range set to 0..10, a pixel of
                                    // 5, 5, 5, 5 is cleared.
                                    rgb &= 0xffffff;
                                }
                                pixels[x] = rgb;
                                pos += 4 + skip;
                            }
                        }
                    } else if (stream.predictor == 2) {
                        stream.read(buffer, 0, lineBytes);
                        if (sampled) {
                            int cyan = 0;
                            int magenta = 0;
                            int yellow = 0;
                            int black = 0;
                            int pos = 0;
                            int limit = 0;
                            for (int x = 0; x < outWidth; x++) {
                                for (; pos <= limit; pos += 4) {
                                    cyan += buffer[pos];
                                    magenta += buffer[pos + 1];
                                    yellow += buffer[pos + 2];
                                    black += buffer[pos + 3];
                                }
                                // The masked sums are kept so that the range test uses the same
                                // 0..255 values as the colour.
                                int cyanValue = cyan & 0xff;
                                int magentaValue = magenta & 0xff;
                                int yellowValue = yellow & 0xff;
                                int blackValue = black & 0xff;
                                int rgb = 0xff000000;
                                int red = 255 - cyanValue - blackValue;
                                if (red > 0) {
                                    rgb += red << 16;
                                }
                                int green = 255 - magentaValue - blackValue;
                                if (green > 0) {
                                    rgb += green << 8;
                                }
                                int blue = 255 - yellowValue - blackValue;
                                if (blue > 0) {
                                    rgb += blue;
                                }
                                // All eight bounds are inclusive, so a value equal to a bound also
                                // counts as inside.
                                if (cyanValue >= minCyan && cyanValue <= maxCyan && magentaValue >= minMagenta
                                        && magentaValue <= maxMagenta && yellowValue >= minYellow && yellowValue <= maxYellow
                                        && blackValue >= minBlack && blackValue <= maxBlack) {
                                    rgb &= 0xffffff;
                                }
                                pixels[x] = rgb;
                                limit = pos + skip;
                            }
                        }
                    }
                }

                if (sampled) {
                    // Only sampled rows are stored, one after another, so outRow reaches outHeight
                    // at most.
                    bitmap.setPixels(pixels, 0, outWidth, 0, outRow, outWidth, 1);
                    outRow++;
                }

                // Row 0 also counts, so progress is reported before much data is read.
                if (row % 8 == 0) {
                    // The value returned replaces progress and is passed back on the next call.
                    progress = BitmapDecoder.alignPosition(commandSink, row, this.height, progress, ditherType, colorMode);
                    // When the sink is enabled, the partly filled bitmap is recycled and set to
                    // null, so the method returns null after closing the stream.
                    if (commandSink != null && commandSink.isEnabled()) {
                        bitmap.recycle();
                        bitmap = null;
                        break;
                    }
                }
            }

            // The stream is closed here only on the normal path or after a stop; the catch returns
            // without closing it.
            stream.close();

            if (bitmap != null) {
                // Because factor is the larger scale, both results come out as 1 for positive
                // scales; scaleX 3 and scaleY 2 give ceil(3 / 3) = 1 and max(2 / 3, 1) = 1.
                int scaledX = (int) Math.ceil((float) scaleX / factor);
                int scaledY = Math.max(scaleY / factor, 1);
                return new ScaledBitmap(bitmap, Bitmap.CompressFormat.PNG, 80, outWidth, outHeight, scaledX, scaledY, true);
            }
            return null;

        } catch (IllegalArgumentException | IndexOutOfBoundsException | NegativeArraySizeException | OutOfMemoryError
                | IOException ee) {
            // Overruns, a bad size, an out-of-memory error or a stream read error all come back as
            // null instead of a partial image.
            return null;
        }
    }
}
