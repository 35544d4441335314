package com.nordabex.android.reader.pdf;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.DeflaterOutputStream;

import com.nordabex.android.reader.render.PageCallback;
import com.nordabex.android.reader.render.PngEncoder;
import com.nordabex.android.reader.render.ScaledBitmap;

public final class BitmapRenderer {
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
        int n = ((width + 7) / 8);

        if (bitDepth == 2) {
            int l = index;
            for (int k = 0; k < n; k++) {
                byte b = bytes[k + offset];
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
            int l = index;
            for (int k = 0, phase = 0; k < n; k++) {
                byte b = bytes[k + offset];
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
                if (++phase == 3) {
                    phase = 0;
                }
            }
        } else if (bitDepth == 4) {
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

    private boolean colorMatrixEnabled = false;

    private ScaledBitmap encodeCompressed(int subx, int suby) {
        try {
            int colors = colorModel.getChannels();

            float offset0 = 0f;
            float offset1 = 0f;
            float offset2 = 0f;
            float scale0 = 1f;
            float scale1 = 1f;
            float scale2 = 1f;
            if (colorMatrixEnabled) {
                offset0 = (float) colorModel.offsets[0];
                offset1 = (float) colorModel.offsets[1];
                offset2 = (float) colorModel.offsets[2];
                scale0 = (float) colorModel.scales[0];
                scale1 = (float) colorModel.scales[1];
                scale2 = (float) colorModel.scales[2];
            }

            ImageStreamReader isr = (ImageStreamReader) source;
            isr.start();

            long rawBytes = (long) width * colors;
            if (width < 0 || height < 0 || colors < 0
                    || rawBytes + 2 > Integer.MAX_VALUE) {
                return null;
            }
            int numRawBytes = (int) rawBytes;
            int mapMinLen0 = numRawBytes + 2;
            byte[] buffer0 = new byte[mapMinLen0];
            ByteArrayOutputStream baos = new ByteArrayOutputStream(
                    source.getBuffer().size() + 2 * height);
            DeflaterOutputStream dos = new DeflaterOutputStream(baos);

            for (int y = 0; y < height; y++) {
                isr.read(buffer0, 1, numRawBytes);

                if (colorMatrixEnabled) {
                    int pos = 1;
                    for (int x = 0; x < width; x++) {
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
                dos.write(buffer0, 0, numRawBytes + 1);
            }

            dos.finish();
            dos.close();
            isr.finish();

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
            if (colors == 1) {
                buffer1 = new byte[colorCount * 3];
                byte[] buffer2 = new byte[colors];

                for (int i = 0, offset = 0; i < colorCount; i++) {
                    for (int j1 = 0; j1 < colors; j1++) {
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
            pe.writePng(new DataOutputStream(baos1), buffer3, buffer3.length,
                    true, buffer1, null, false, false);
            byte[] buffer = baos1.toByteArray();

            ScaledBitmap result = null;
            if (buffer != null) {
                return new ScaledBitmap(buffer, width, height, subx, suby, true);
            }
            return result;

        } catch (IOException e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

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

        int len = ((isr.bytesPerPixel * 8) + 1) / 2;
        int mapMinLen1 = len + 1;
        int maxDimension = Math.max(viewWidth, viewHeight);
        int bandWidth = (width + (maxDimension - 1)) / maxDimension;
        int bandHeight = (height + (maxDimension - 1)) / maxDimension;

        try {
            int bitmapRow = 0;
            isr.start();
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
                int pixelIndex = 0;
                int x = 0;

                for (int scaledX = 0; scaledX < bandWidth; scaledX++) {
                    int targetX = width * scaledX / bandWidth;
                    boolean found = false;
                    while (!found) {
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
                            if (++component == 4) {
                                component = 0;
                            }
                        } else if (targetX == x) {
                            if (sampledRow) {
                                int value = cmyk[component];
                                cyan = (value & 0x08) == 0 ? 0 : 0xff;
                                magenta = (value & 0x04) == 0 ? 0 : 0xff;
                                yellow = (value & 0x02) == 0 ? 0 : 0xff;
                                black = (value & 0x01) == 0 ? 0 : 0xff;
                            }
                            found = true;
                        }
                        x++;
                    }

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
                        cmyk[component] = line[pos++] + cmyk[component];
                        if (++component == 4) {
                            component = 0;
                        }
                    }
                    x++;
                }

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

}
