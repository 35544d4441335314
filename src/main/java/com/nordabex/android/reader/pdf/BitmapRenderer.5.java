package com.nordabex.android.reader.pdf;

import android.graphics.Bitmap;
import com.nordabex.android.reader.render.PageCallback;
import com.nordabex.android.reader.render.ScaledBitmap;
import java.io.IOException;
import java.util.Arrays;

public final class BitmapRenderer {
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
        if (this.width <= 0 || this.height <= 0 || width <= 0 || height <= 0 || maxHeight <= 0
                || this.width > Integer.MAX_VALUE - 8 || this.height > Integer.MAX_VALUE - 8) {
            return null;
        }
        final int inputRowBytes = (this.width + 7) / 8;
        int scaleX = 2, scaleY = 2;
        try {
            if (source instanceof CallbackPdfStream) {
                ((CallbackPdfStream) source).setCallback(callback);
            } else {
                source.open();
            }
            long widthDpi = (long) this.width * 300 / width;
            long heightDpi = (long) this.height * 100 / height;
            long widthScale = (heightDpi > 0 ? (long) this.width * 100 / width * 100 / heightDpi : 100);
            if (widthDpi > 320) {
                scaleX = 4;
                scaleY = 4;
            } else if (widthDpi > 210) {
                scaleX = 3;
                scaleY = 3;
            }
            if (scaleX == 2 && widthScale > 150) {
                scaleY = 1;
            }
            if (scaleX > maxHeight) {
                scaleX = maxHeight;
            }
            if (scaleY > maxHeight) {
                scaleY = maxHeight;
            }
            int imageWidth = (this.width + (scaleX - 1)) / scaleX;
            int imageHeight = (this.height + (scaleY - 1)) / scaleY;

            rowCount = (this.width + imageWidth - 1) / imageWidth;
            final int[] subsamples = new int[imageWidth + 7];
            byte last7BitMask = (byte) (0xff << ((this.width & 7) == 0 ? 0 : (8 - (this.width & 7))));
            int[] row = new int[imageWidth + 7];
            Bitmap bmp = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.RGB_565);
            boolean invert = (colorModel.matrix[0] != 0.0);

            int red0 = 0, green0 = 0, blue0 = 0;
            int red1 = 255, green1 = 255, blue1 = 255;
            boolean blackAndWhite;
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
                blackAndWhite = (color0 == 0xff000000 && color1 == 0xffffffff) || (color0 == 0xffffffff && color1 == 0xff000000);
            } else {
                blackAndWhite = true;
            }

            int lowRed, lowGreen, lowBlue, highRed, highGreen, highBlue;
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
            int r = highRed - lowRed;
            int g = highGreen - lowGreen;
            int b = highBlue - lowBlue;

            // maps the summed coverage of a subsampled block to its colour
            int[] colorMap = new int[256];
            if ((scaleY == 1) && (scaleX == 2)) {
                colorMap[0] = 0xff000000 + (highRed << 16) + (highGreen << 8) + highBlue;
                for (int i = 1; i < 128; ++i) {
                    colorMap[i] = 0xff000000 + (((127 - i) * 2 * r / 255 + lowRed) << 16) + (((127 - i) * 2 * g / 255 + lowGreen) << 8) + ((127 - i) * 2 * b / 255 + lowBlue);
                }
            } else {
                if (blackAndWhite) {
                    for (int i = 0; i < 252; ++i) {
                        colorMap[i] = 0xff000000 + ((((255 - i) * r / 255) + lowRed) << 16) + ((((255 - i) * g / 255) + lowGreen) << 8) + (((255 - i) * b / 255) + lowBlue);
                    }
                    colorMap[252] = colorMap[253] = colorMap[254] = colorMap[255] = 0xff000000 + (lowRed << 16) + (lowGreen << 8) + lowBlue;
                } else {
                    for (int i = 0; i < 252; ++i) {
                        colorMap[i] = 0xff000000 + (((i * r / 255) + lowRed) << 16) + (((i * g / 255) + lowGreen) << 8) + ((i * b / 255) + lowBlue);
                    }
                    colorMap[252] = colorMap[253] = colorMap[254] = colorMap[255] = 0xff000000 + (highRed << 16) + (highGreen << 8) + highBlue;
                }
            }

            if (source instanceof CallbackPdfStream) {
                invert = !invert;
            }
            byte[] input = new byte[inputRowBytes];
            int rows = this.height;
            if ((this.height % scaleY) != 0) {
                rows += (scaleY - (this.height % scaleY));
            }
            int lastProgress = 0;
            for (int y = 0, scaleCounter = 0; y < rows; ++y) {
                if (y < this.height) {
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
                    if (!blackAndWhite) {
                        for (int j = 0; j < imageWidth; ++j) {
                            row[j] = colorMap[row[j] & 0xff];
                        }
                    }
                    bmp.setPixels(row, 0, imageWidth, 0, scaleCounter++, imageWidth, 1);
                } else {
                    if (scaleX == 2) {
                        if (invert) {
                            for (int j = 0, k = 0; j < inputRowBytes; ++j) {
                                byte bits = input[j];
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

                    if ((y % scaleY) == (scaleY - 1)) {
                        for (int j = 0; j < imageWidth; ++j) {
                            row[j] = colorMap[subsamples[j]];
                        }
                        bmp.setPixels(row, 0, imageWidth, 0, scaleCounter++, imageWidth, 1);
                        Arrays.fill(subsamples, 0);
                    }
                }

                if (y % 8 == 0) {
                    lastProgress = reportProgress(callback, y, this.height, lastProgress, progressBegin, progressEnd);
                    if (callback != null && callback.isCancelled()) {
                        bmp.recycle();
                        bmp = null;
                        break;
                    }
                }
            }
            source.finish();
            if (bmp != null) {
                int scaledWidth = (int) Math.ceil((float) maxWidth / scaleX);
                int scaledMax = Math.max(maxHeight / scaleX, 1);
                return new ScaledBitmap(bmp, Bitmap.CompressFormat.PNG, 80, imageWidth, imageHeight, scaledWidth, scaledMax, true);
            }
            return null;
        } catch (IllegalArgumentException | IOException | OutOfMemoryError e) {
            return null;
        }
    }
}
