package app.text;

import android.graphics.Bitmap;
import app.text2.CommandSink;
import app.text2.ScaledBitmap;
import java.io.IOException;
import java.util.Arrays;

// Decodes 1-bit image rows from the stream, scales them down into an RGB_565 bitmap
// and builds the result.
// Used here and declared in another source part of this class:
//   public static int alignPosition(CommandSink sink, int row, int height, int position, int offset, int step)
public class BitmapDecoder {

    PdfStreamObject stream;

    private int width;

    private int height;

    ImageFilter image;

    /**
     * Set by decode to ceil(width / scaledWidth).
     */
    public int PH;

    /**
     * Reads height rows of (width+7)/8 bytes each and reduces them by a factor of 1 to 4 per axis
     * into an RGB_565 bitmap. It also sets PH. Returns null when cancelled through the sink or on
     * failure.
     */
    public ScaledBitmap decode(CommandSink sink, int targetWidthInInches, int targetHeightInInches, int objDesiredScale, int maxScale, int position, int startPos) {
        int bytesPerRow = (width + 7) / 8;
        try {
            // The stream is rewound first, so every call reads from the first row.
            if (this.stream instanceof ByteFrameSource) {
                ((ByteFrameSource) this.stream).rewind(sink);
            } else {
                this.stream.reset();
            }
            int horizontalDensity = (this.width * 300) / targetWidthInInches;
            int verticalDensity = (100 * this.height) / targetHeightInInches;
            int aspect;
            // verticalDensity is 0 whenever 100*height is below the target height. The fallback of
            // 100 avoids dividing by zero.
            if (verticalDensity > 0) {
                aspect = (((this.width * 100) / targetWidthInInches) * 100) / verticalDensity;
            } else {
                aspect = 100;
            }
            int scaleX;
            int scaleY;
            // The reduction factor grows with density: above 320 it is 4, above 210 it is 3,
            // otherwise 2.
            if (horizontalDensity > 320) {
                scaleX = 4;
                scaleY = 4;
            } else if (horizontalDensity > 210) {
                scaleX = 3;
                scaleY = 3;
            } else {
                scaleX = 2;
                scaleY = 2;
            }
            // If horizontal density exceeds vertical density by more than 1.5 times, rows are not
            // merged. For example, width 600, height 300 and both targets 1000 give
            // horizontalDensity 180 and scale 2, and aspect 6000/30 = 200, so scaleY becomes 1.
            if (scaleX == 2 && aspect > 150) {
                scaleY = 1;
            }
            // maxScale caps both axes. A maxScale of 1 is the only way to reach the one-pixel path
            // below.
            if (scaleX > maxScale) {
                scaleX = maxScale;
            }
            if (scaleY > maxScale) {
                scaleY = maxScale;
            }
            int scaledWidth = ((scaleX - 1) + this.width) / scaleX;
            int scaledHeight = ((scaleY - 1) + this.height) / scaleY;
            // PH is the number of source pixels per output column and can be smaller than scaleX.
            // For example, width 5 with scaleX 4 gives scaledWidth 2 and PH 3.
            this.PH = ((scaledWidth + this.width) - 1) / scaledWidth;
            // Both arrays get 7 spare slots because padding bits of the last byte still move x on.
            // For scaleX 1 the last index written is bytesPerRow*8-1, which is at most width+6.
            int[] sums = new int[(scaledWidth + 7)];
            // keeps the bits of the last byte that belong to the image
            byte lastByteMask = (byte) (255 << ((this.width & 7) == 0 ? 0 : 8 - (this.width & 7)));
            int[] pixels = new int[(scaledWidth + 7)];
            Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.RGB_565);
            // A decode range starting at a non-zero value makes set bits count as ink; otherwise
            // clear bits do.
            boolean countSetBits = this.image.decodeRange[0] != 0.0d;
            int red1 = 255;
            boolean indexed = this.image.getColorSpace() instanceof IndexedColorModel;
            int blue0 = 0;
            int green0 = 0;
            int red0 = 0;
            int green1;
            int blue1;
            boolean monochrome;
            if (indexed) {
                byte[] index = {0};
                ColorInfo color0 = this.image.getColor(index);
                red0 = 255 & ColorUtil.toByte(color0.r);
                green0 = 255 & ColorUtil.toByte(color0.g);
                blue0 = 255 & ColorUtil.toByte(color0.b);
                index[0] = 1;
                ColorInfo color1 = this.image.getColor(index);
                red1 = 255 & ColorUtil.toByte(color1.r);
                green1 = 255 & ColorUtil.toByte(color1.g);
                blue1 = 255 & ColorUtil.toByte(color1.b);
                int argb0 = -16777216 + (red0 << 16) + (green0 << 8) + blue0;
                int argb1 = -16777216 + (red1 << 16) + (green1 << 8) + blue1;
                // The image counts as monochrome only when its two entries are exactly opaque
                // black and opaque white, in either order.
                monochrome = (argb0 == -16777216 && argb1 == -1) || (argb0 == -1 && argb1 == -16777216);
            } else {
                green1 = 255;
                blue1 = 255;
                monochrome = true;
            }
            int lowRed;
            int lowGreen;
            int lowBlue;
            int highRed;
            int highGreen;
            int highBlue;
            // For monochrome images the colours are ordered so that low is the darker one. Other
            // two-colour palettes keep entry 0 as low.
            if (monochrome && (red1 < red0 || green1 < green0 || blue1 < blue0)) {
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
            int deltaRed = highRed - lowRed;
            int deltaGreen = highGreen - lowGreen;
            int deltaBlue = highBlue - lowBlue;
            // maps an accumulated ink value to a colour between the low and the high colour
            int[] palette = new int[256];
            // Each ramp is sized to the largest sum one block can reach. A 2x1 block gives 64+63 =
            // 127, 2x2 gives 254, 3x3 gives 9*28 = 252 and 4x4 gives 4*(16+16+16+15) = 252. Any
            // change to a weight in the loops must keep the sum below 256. In this 2x1 ramp, 0
            // gives the high colour and 127 the low one, and entries 128..255 stay unused.
            if (scaleY == 1 && scaleX == 2) {
                palette[0] = (highRed << 16) - 16777216 + (highGreen << 8) + highBlue;
                for (int value = 1; value < 128; value++) {
                    palette[value] = ((127 - value) * 2 * deltaRed / 255 + lowRed << 16) - 16777216
                            + ((127 - value) * 2 * deltaGreen / 255 + lowGreen << 8) + ((127 - value) * 2 * deltaBlue / 255 + lowBlue);
                }
            } else if (monochrome) {
                // A fully inked block sums to 252 or 254, and every value from 252 up maps exactly
                // to the low colour. A blank block maps to the high colour.
                for (int value = 0; value < 252; value++) {
                    palette[value] = ((255 - value) * deltaRed / 255 + lowRed << 16) - 16777216
                            + ((255 - value) * deltaGreen / 255 + lowGreen << 8) + ((255 - value) * deltaBlue / 255 + lowBlue);
                }
                palette[255] = (lowRed << 16) - 16777216 + (lowGreen << 8) + lowBlue;
                palette[254] = palette[255];
                palette[253] = palette[255];
                palette[252] = palette[255];
            } else {
                // This ramp runs the other way: 0 gives the low colour and a full block gives the
                // high colour.
                for (int value = 0; value < 252; value++) {
                    palette[value] = (deltaRed * value / 255 + lowRed << 16) - 16777216 + (deltaGreen * value / 255 + lowGreen << 8)
                            + (deltaBlue * value / 255 + lowBlue);
                }
                palette[255] = -16777216 + (highRed << 16) + (highGreen << 8) + highBlue;
                palette[254] = palette[255];
                palette[253] = palette[255];
                palette[252] = palette[255];
            }
            // ByteFrameSource rows use the opposite bit sense, so the choice is flipped.
            if (this.stream instanceof ByteFrameSource) {
                countSetBits = !countSetBits;
            }
            byte[] line = new byte[bytesPerRow];
            int paddedHeight = this.height;
            if (this.height % scaleY != 0) {
                // The row count is rounded up to a multiple of scaleY so the last partial block is
                // still emitted. For example, height 10 with scaleY 4 gives 12 rows and 3 output
                // rows, matching scaledHeight.
                paddedHeight += scaleY - this.height % scaleY;
            }
            int outRow = 0;
            int progress = 0;
            for (int y = 0; y < paddedHeight; y++) {
                // Rows past the image height are not read. The line still holds the last real row,
                // so that row is added again to fill the final block.
                if (y < this.height) {
                    this.stream.read(line, 0, bytesPerRow);
                    // For width 10 the mask is 0xC0, and for a width that is a multiple of 8 it is
                    // all ones. When the image bits of the last byte are all clear, the padding
                    // bits are cleared too, so the byte reads as 0 and takes the blank-byte
                    // shortcut.
                    if (lastByteMask != 0) {
                        if ((line[bytesPerRow - 1] & lastByteMask) == 0) {
                            line[bytesPerRow - 1] &= lastByteMask;
                        } else if ((line[bytesPerRow - 1] & lastByteMask) == ~lastByteMask) {
                            line[bytesPerRow - 1] |= ~lastByteMask;
                        }
                    }
                }
                // Each row starts opaque white and ink pixels become opaque black. For
                // non-monochrome images the low byte then picks a colour: white reads
                // palette[255], the high colour, and black reads palette[0], the low colour.
                if (scaleX == 1) {
                    Arrays.fill(pixels, -1);
                    int x = 0;
                    if (countSetBits) {
                        for (int i = 0; i < bytesPerRow; i++) {
                            byte bits = line[i];
                            if (bits != 0) {
                                if ((bits & 0x80) != 0) {
                                    pixels[x] = -16777216;
                                }
                                if ((bits & 0x40) != 0) {
                                    pixels[x + 1] = -16777216;
                                }
                                if ((bits & 0x20) != 0) {
                                    pixels[x + 2] = -16777216;
                                }
                                if ((bits & 0x10) != 0) {
                                    pixels[x + 3] = -16777216;
                                }
                                if ((bits & 8) != 0) {
                                    pixels[x + 4] = -16777216;
                                }
                                if ((bits & 4) != 0) {
                                    pixels[x + 5] = -16777216;
                                }
                                if ((bits & 2) != 0) {
                                    pixels[x + 6] = -16777216;
                                }
                                if ((bits & 1) != 0) {
                                    pixels[x + 7] = -16777216;
                                }
                            }
                            x += 8;
                        }
                    } else {
                        for (int i = 0; i < bytesPerRow; i++) {
                            byte bits = line[i];
                            if (bits != -1) {
                                if ((bits & 0x80) == 0) {
                                    pixels[x] = -16777216;
                                }
                                if ((bits & 0x40) == 0) {
                                    pixels[x + 1] = -16777216;
                                }
                                if ((bits & 0x20) == 0) {
                                    pixels[x + 2] = -16777216;
                                }
                                if ((bits & 0x10) == 0) {
                                    pixels[x + 3] = -16777216;
                                }
                                if ((bits & 8) == 0) {
                                    pixels[x + 4] = -16777216;
                                }
                                if ((bits & 4) == 0) {
                                    pixels[x + 5] = -16777216;
                                }
                                if ((bits & 2) == 0) {
                                    pixels[x + 6] = -16777216;
                                }
                                if ((bits & 1) == 0) {
                                    pixels[x + 7] = -16777216;
                                }
                            }
                            x += 8;
                        }
                    }
                    if (!monochrome) {
                        for (int i = 0; i < scaledWidth; i++) {
                            pixels[i] = palette[pixels[i] & 0xff];
                        }
                    }
                    bitmap.setPixels(pixels, 0, scaledWidth, 0, outRow, scaledWidth, 1);
                    outRow++;
                } else if (scaleX == 2) {
                    int x = 0;
                    // Each output pixel takes two source pixels weighted 64 and 63. That is 127
                    // per row, so two rows sum to at most 254.
                    if (countSetBits) {
                        for (byte bits : line) {
                            if (bits != 0) {
                                if ((bits & 0x80) != 0) {
                                    sums[x] += 64;
                                }
                                if ((bits & 0x40) != 0) {
                                    sums[x] += 63;
                                }
                                x++;
                                if ((bits & 0x20) != 0) {
                                    sums[x] += 64;
                                }
                                if ((bits & 0x10) != 0) {
                                    sums[x] += 63;
                                }
                                x++;
                                if ((bits & 8) != 0) {
                                    sums[x] += 64;
                                }
                                if ((bits & 4) != 0) {
                                    sums[x] += 63;
                                }
                                x++;
                                if ((bits & 2) != 0) {
                                    sums[x] += 64;
                                }
                                if ((bits & 1) != 0) {
                                    sums[x] += 63;
                                }
                                x++;
                            } else {
                                x += 4;
                            }
                        }
                    } else {
                        for (byte bits : line) {
                            if (bits != -1) {
                                if ((bits & 0x80) == 0) {
                                    sums[x] += 64;
                                }
                                if ((bits & 0x40) == 0) {
                                    sums[x] += 63;
                                }
                                x++;
                                if ((bits & 0x20) == 0) {
                                    sums[x] += 64;
                                }
                                if ((bits & 0x10) == 0) {
                                    sums[x] += 63;
                                }
                                x++;
                                if ((bits & 8) == 0) {
                                    sums[x] += 64;
                                }
                                if ((bits & 4) == 0) {
                                    sums[x] += 63;
                                }
                                x++;
                                if ((bits & 2) == 0) {
                                    sums[x] += 64;
                                }
                                if ((bits & 1) == 0) {
                                    sums[x] += 63;
                                }
                                x++;
                            } else {
                                x += 4;
                            }
                        }
                    }
                    // Sums build up across scaleY input rows. They are emitted only on the last
                    // row of a block and then cleared for the next block.
                    if (y % scaleY == scaleY - 1) {
                        for (int i = 0; i < scaledWidth; i++) {
                            pixels[i] = palette[sums[i]];
                        }
                        bitmap.setPixels(pixels, 0, scaledWidth, 0, outRow, scaledWidth, 1);
                        outRow++;
                        Arrays.fill(sums, 0);
                    }
                } else if (scaleX == 3) {
                    // the 8 bits of a byte spread over 3-pixel groups; phase tracks where the byte starts
                    int x = 0;
                    // Byte i starts at pixel 8*i, which sits at offset 0, 2 or 1 inside its
                    // 3-pixel group for phase 0, 1 or 2. A phase 0 byte moves x on twice and
                    // phases 1 and 2 move it three times, so every three bytes cover exactly 8
                    // groups. The blank-byte shortcuts below must keep these same advances, or
                    // later columns shift.
                    int phase = 0;
                    // Each of the nine source pixels of a 3x3 block adds 28, up to 252.
                    if (countSetBits) {
                        for (int i = 0; i < bytesPerRow; i++) {
                            byte bits = line[i];
                            if (bits != 0) {
                                if ((bits & 0x80) != 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 1) {
                                    x++;
                                }
                                if ((bits & 0x40) != 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 2) {
                                    x++;
                                }
                                if ((bits & 0x20) != 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 0) {
                                    x++;
                                }
                                if ((bits & 0x10) != 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 1) {
                                    x++;
                                }
                                if ((bits & 8) != 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 2) {
                                    x++;
                                }
                                if ((bits & 4) != 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 0) {
                                    x++;
                                }
                                if ((bits & 2) != 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 1) {
                                    x++;
                                }
                                if ((bits & 1) != 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 2) {
                                    x++;
                                }
                            } else if (phase == 0) {
                                x += 2;
                            } else {
                                x += 3;
                            }
                            phase++;
                            if (phase == 3) {
                                phase = 0;
                            }
                        }
                    } else {
                        for (int i = 0; i < bytesPerRow; i++) {
                            byte bits = line[i];
                            if (bits != -1) {
                                if ((bits & 0x80) == 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 1) {
                                    x++;
                                }
                                if ((bits & 0x40) == 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 2) {
                                    x++;
                                }
                                if ((bits & 0x20) == 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 0) {
                                    x++;
                                }
                                if ((bits & 0x10) == 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 1) {
                                    x++;
                                }
                                if ((bits & 8) == 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 2) {
                                    x++;
                                }
                                if ((bits & 4) == 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 0) {
                                    x++;
                                }
                                if ((bits & 2) == 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 1) {
                                    x++;
                                }
                                if ((bits & 1) == 0) {
                                    sums[x] += 28;
                                }
                                if (phase == 2) {
                                    x++;
                                }
                            } else if (phase == 0) {
                                x += 2;
                            } else {
                                x += 3;
                            }
                            phase++;
                            if (phase == 3) {
                                phase = 0;
                            }
                        }
                    }
                    if (y % scaleY == scaleY - 1) {
                        for (int i = 0; i < scaledWidth; i++) {
                            pixels[i] = palette[sums[i]];
                        }
                        bitmap.setPixels(pixels, 0, scaledWidth, 0, outRow, scaledWidth, 1);
                        outRow++;
                        Arrays.fill(sums, 0);
                    }
                } else if (scaleX == 4) {
                    int x = 0;
                    // Each output pixel takes one nibble weighted 16, 16, 16 and 15. That is 63
                    // per row, so four rows sum to at most 252.
                    if (countSetBits) {
                        for (byte bits : line) {
                            if (bits != 0) {
                                if ((bits & 0x80) != 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 0x40) != 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 0x20) != 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 0x10) != 0) {
                                    sums[x] += 15;
                                }
                                x++;
                                if ((bits & 8) != 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 4) != 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 2) != 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 1) != 0) {
                                    sums[x] += 15;
                                }
                                x++;
                            } else {
                                x += 2;
                            }
                        }
                    } else {
                        for (byte bits : line) {
                            if (bits != -1) {
                                if ((bits & 0x80) == 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 0x40) == 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 0x20) == 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 0x10) == 0) {
                                    sums[x] += 15;
                                }
                                x++;
                                if ((bits & 8) == 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 4) == 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 2) == 0) {
                                    sums[x] += 16;
                                }
                                if ((bits & 1) == 0) {
                                    sums[x] += 15;
                                }
                                x++;
                            } else {
                                x += 2;
                            }
                        }
                    }
                    if (y % scaleY == scaleY - 1) {
                        for (int i = 0; i < scaledWidth; i++) {
                            pixels[i] = palette[sums[i]];
                        }
                        bitmap.setPixels(pixels, 0, scaledWidth, 0, outRow, scaledWidth, 1);
                        outRow++;
                        Arrays.fill(sums, 0);
                    }
                } else {
                    if (y % scaleY == scaleY - 1) {
                        for (int i = 0; i < scaledWidth; i++) {
                            pixels[i] = palette[sums[i]];
                        }
                        bitmap.setPixels(pixels, 0, scaledWidth, 0, outRow, scaledWidth, 1);
                        outRow++;
                        Arrays.fill(sums, 0);
                    }
                }
                // Progress is reported every 8 rows, starting with row 0. If the sink is present
                // and enabled at that point, decoding stops, the bitmap is recycled and null is
                // returned.
                if (y % 8 == 0) {
                    progress = alignPosition(sink, y, this.height, progress, position, startPos);
                    if (sink != null && sink.isEnabled()) {
                        bitmap.recycle();
                        bitmap = null;
                        break;
                    }
                }
            }
            this.stream.close();
            if (bitmap != null) {
                // The remaining scale factors account for the reduction done here. For example,
                // objDesiredScale 5 with scaleX 2 gives 3, and maxScale 3 with scaleX 2 gives 1;
                // the second value is never below 1.
                return new ScaledBitmap(bitmap, Bitmap.CompressFormat.PNG, 80, scaledWidth, scaledHeight, (int) Math.ceil(((float) objDesiredScale) / scaleX), Math.max(maxScale / scaleX, 1), true);
            }
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        } catch (IOException e2) {
            return null;
        } catch (OutOfMemoryError e3) {
            return null;
        }
    }
}
