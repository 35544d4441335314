package app.text;

import android.graphics.Bitmap;

import app.text2.CommandSink;
import app.text2.ScaledBitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class BitmapDecoder {
    private float[] colorMatrix;
    private int height;
    private int width;
    PdfStreamObject source;
    ImageFilter colorModel;
    PdfStreamObject dataStream;

    public ScaledBitmap decodeSubsampled(CommandSink sink, int x, int y, int scaleX, int scaleY, int startPct, int endPct) {
        int[] accum = new int[4];
        int accumIdx = 0;
        int cyan = 0;
        int magenta = 0;
        int yellow = 0;
        int black = 0;
        int progress = 0;
        try {
            FlateStream fs = (FlateStream) this.source;
            int rowBytes = ((fs.colors * 8) + 1) / 2;
            int bytesPerRow = rowBytes + 1;
            if (rowBytes <= 0) {
                return null;
            }
            int scaleFactor = Math.max(scaleX, scaleY);
            int destWidth = ((this.width + scaleFactor) - 1) / scaleFactor;
            int destHeight = ((this.height + scaleFactor) - 1) / scaleFactor;
            int destRow = 0;
            fs.reset();
            int[] rowPixels = new int[destWidth];
            Bitmap bm2 = Bitmap.createBitmap(destWidth, destHeight, Bitmap.Config.RGB_565);
            byte[] rowBuf = new byte[rowBytes + 16];
            int bytePos = bytesPerRow;
            int row = 0;
            while (row < this.height) {
                boolean isTargetRow = row % scaleFactor == 0;
                if (isTargetRow) {
                    Arrays.fill(rowPixels, 0);
                }
                int destX = 0;
                int col = 0;
                for (int pixelsFilled = 0; pixelsFilled < destWidth; pixelsFilled++) {
                    int targetCol = (this.width * pixelsFilled) / destWidth;
                    boolean found = false;
                    while (!found) {
                        // once the buffer is used up, the next row of data is read
                        if (bytePos >= bytesPerRow) {
                            fs.read(rowBuf, 0, bytesPerRow);
                            accum[3] = 0;
                            accum[2] = 0;
                            accum[1] = 0;
                            accum[0] = 0;
                            accumIdx = 0;
                            bytePos = 1;
                        }
                        // even columns add the next byte to the running sum and test its high nibble,
                        // odd columns test the low nibble of the current sum
                        if (col % 2 == 0) {
                            accum[accumIdx] = rowBuf[bytePos] + accum[accumIdx];
                            bytePos++;
                            if (targetCol == col) {
                                if (isTargetRow) {
                                    int value = accum[accumIdx];
                                    cyan = (value & 0x80) == 0 ? 0 : 255;
                                    magenta = (value & 0x40) == 0 ? 0 : 255;
                                    yellow = (value & 0x20) == 0 ? 0 : 255;
                                    black = (value & 0x10) == 0 ? 0 : 255;
                                }
                                found = true;
                            }
                            accumIdx++;
                            if (accumIdx == 4) {
                                accumIdx = 0;
                            }
                        } else if (targetCol == col) {
                            if (isTargetRow) {
                                int value = accum[accumIdx];
                                cyan = (value & 8) == 0 ? 0 : 255;
                                magenta = (value & 4) == 0 ? 0 : 255;
                                yellow = (value & 2) == 0 ? 0 : 255;
                                black = (value & 1) == 0 ? 0 : 255;
                            }
                            found = true;
                        }
                        col++;
                    }
                    if (isTargetRow) {
                        int target = -16777216;
                        int red = 255 - cyan - black;
                        if (red > 0) {
                            target = -16777216 + (red << 16);
                        }
                        int green = 255 - magenta - black;
                        if (green > 0) {
                            target += green << 8;
                        }
                        int blue = 255 - yellow - black;
                        rowPixels[destX] = blue > 0 ? target + blue : target;
                        destX++;
                    }
                }
                // skip the rest of the source row
                while (col < this.width) {
                    if (col % 2 == 0) {
                        if (bytePos >= bytesPerRow) {
                            fs.read(rowBuf, 0, bytesPerRow);
                            accum[3] = 0;
                            accum[2] = 0;
                            accum[1] = 0;
                            accum[0] = 0;
                            accumIdx = 0;
                            bytePos = 1;
                        }
                        accum[accumIdx] = accum[accumIdx] + rowBuf[bytePos];
                        bytePos++;
                        accumIdx++;
                        if (accumIdx == 4) {
                            accumIdx = 0;
                        }
                    }
                    col++;
                }
                if (isTargetRow) {
                    bm2.setPixels(rowPixels, 0, destWidth, 0, destRow, destWidth, 1);
                    destRow++;
                }
                if (row % 8 == 0) {
                    progress = updateProgress(sink, row, this.height, progress, startPct, endPct);
                    if (sink != null && sink.isEnabled()) {
                        bm2.recycle();
                        bm2 = null;
                        break;
                    }
                }
                row++;
            }
            fs.close();
            if (bm2 != null) {
                int displayWidth = (int) Math.ceil((float) scaleX / scaleFactor);
                int displayHeight = Math.max(scaleY / scaleFactor, 1);
                return new ScaledBitmap(bm2, Bitmap.CompressFormat.PNG, 80, destWidth, destHeight, displayWidth, displayHeight, true);
            }
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        } catch (OutOfMemoryError e2) {
            return null;
        } catch (IOException e3) {
            return null;
        }
    }

    public ScaledBitmap decodeFull(CommandSink sink, int x, int y, int scaleX, int scaleY, int startPct, int endPct) {
        int progress = 0;
        int colorSpaceId = this.colorModel.getNumComponents();
        int width = this.width;
        int height = this.height;
        boolean isInverted = this.colorModel.decode[0] < 0.0d;
        ColorSpace referenceCS = this.colorModel.getColorSpace();
        if (colorSpaceId == 1 && (isInverted || (referenceCS instanceof NamedColorSpace) || (referenceCS instanceof ColorSpaceWrapper))) {
            this.colorMatrix = new float[20];
            // an inverting decode array cancels the inversion of a "Black" colorant
            if (referenceCS instanceof NamedColorSpace) {
                if (!isInverted) {
                    isInverted = ((NamedColorSpace) referenceCS).getName().equals("Black");
                } else {
                    isInverted = false;
                }
            } else if (referenceCS instanceof ColorSpaceWrapper) {
                if (!isInverted) {
                    isInverted = ((ColorSpaceWrapper) referenceCS).getComponentName(0).equals("Black");
                } else {
                    isInverted = false;
                }
            }
            if (isInverted) {
                this.colorMatrix[0] = -1.0f;
                this.colorMatrix[4] = 255.0f;
                this.colorMatrix[6] = -1.0f;
                this.colorMatrix[9] = 255.0f;
                this.colorMatrix[12] = -1.0f;
                this.colorMatrix[14] = 255.0f;
                this.colorMatrix[18] = 1.0f;
            } else {
                byte[] bArr = {0};
                ColorInfo c0 = this.colorModel.getColor(bArr);
                int r02 = ColorUtil.toByte(c0.r) & 255;
                int g02 = ColorUtil.toByte(c0.g) & 255;
                int b02 = ColorUtil.toByte(c0.b) & 255;
                bArr[0] = -1;
                ColorInfo c12 = this.colorModel.getColor(bArr);
                int r12 = ColorUtil.toByte(c12.r) & 255;
                int g12 = ColorUtil.toByte(c12.g) & 255;
                int b12 = ColorUtil.toByte(c12.b) & 255;
                this.colorMatrix[0] = (r12 - r02) / 255.0f;
                this.colorMatrix[4] = r02;
                this.colorMatrix[6] = (g12 - g02) / 255.0f;
                this.colorMatrix[9] = g02;
                this.colorMatrix[12] = (b12 - b02) / 255.0f;
                this.colorMatrix[14] = b02;
                this.colorMatrix[18] = 1.0f;
            }
            isInverted = false;
        }
        byte[] rawData = null;
        ScaledBitmap bm = null;
        try {
            PdfStreamObject src = this.source.getBaseStream();
            boolean cancelled = false;
            if (src instanceof FileSubStream) {
                FileSubStream ss = (FileSubStream) src;
                ss.reset();
                rawData = ss.readFully();
                ss.close();
            } else if (src instanceof FilterStream) {
                int totalProgress = (startPct + endPct) / 2;
                FilterStream flsrc = (FilterStream) src;
                flsrc.reset();
                ByteArrayOutputStream bo = new ByteArrayOutputStream(1024);
                int progressCounter = 0;
                int totalLen = flsrc.getBaseSeekable().getLength();
                int interval = 0;
                while (true) {
                    int i = flsrc.readByte();
                    if (i == -1) {
                        break;
                    }
                    bo.write((byte) i);
                    progressCounter++;
                    interval++;
                    if (interval > 3000) {
                        progress = updateProgress(sink, progressCounter, totalLen, progress, startPct, totalProgress);
                        if (sink != null && sink.isEnabled()) {
                            cancelled = true;
                            break;
                        }
                        interval = 0;
                    }
                }
                flsrc.close();
                if (!cancelled) {
                    rawData = bo.toByteArray();
                }
                startPct = totalProgress;
            } else if (src instanceof PdfStream) {
                rawData = ((PdfStream) src).readFully();
            }
            if (cancelled) {
                return null;
            }
            int w0 = rawData.length;
            PdfFormatter pdfin = new PdfFormatter(new PdfStream(rawData, 0, w0, null), -1);
            if (colorSpaceId <= 3 && (colorSpaceId != 3 || !(referenceCS instanceof TableColorSpace))) {
                if (sink != null && endPct > 0) {
                    sink.onCommand(8, endPct);
                }
            } else if (colorSpaceId == 4) {
                int scale;
                if (scaleY >= 8) {
                    scale = 8;
                } else if (scaleY >= 4) {
                    scale = 4;
                } else if (scaleY >= 2) {
                    scale = 2;
                } else {
                    scale = scaleY;
                }
                width = this.width / scale;
                height = this.height / scale;
                int[] rowPixels = new int[width + 1];
                Bitmap bm3 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                pdfin.reset();
                for (int row = 0; row < height; row++) {
                    pdfin.readRow(rowPixels, isInverted, scale);
                    bm3.setPixels(rowPixels, 0, width, 0, row, width, 1);
                    if (row % 8 == 0) {
                        progress = updateProgress(sink, row, height, progress, startPct, endPct);
                        if (sink != null && sink.isEnabled()) {
                            bm3.recycle();
                            bm3 = null;
                            rawData = null;
                            break;
                        }
                    }
                }
                pdfin.close();
                if (bm3 != null) {
                    int displayWidth = (int) Math.ceil((float) scaleX / scale);
                    bm = new ScaledBitmap(bm3, Bitmap.CompressFormat.JPEG, 80, width, height, displayWidth, 1, true);
                }
            } else {
                width = this.width / 1;
                height = this.height / 1;
                int[] pixels = new int[width + 1];
                Bitmap bm2 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                pdfin.reset();
                if (colorSpaceId != 3) {
                    rawData = null;
                } else if (referenceCS instanceof TableColorSpace) {
                    ColorUtil colorData = new ColorUtil();
                    int[][] tables = this.colorModel.getDecodeTables();
                    for (int row = 0; row < height; row++) {
                        for (int col = 0; col < width; col++) {
                            colorData.components[0] = tables[0][pdfin.readByte()];
                            colorData.components[1] = tables[1][pdfin.readByte()];
                            colorData.components[2] = tables[2][pdfin.readByte()];
                            ColorInfo rgb = referenceCS.toRgb(colorData);
                            byte red = (byte) (ColorUtil.toByte(rgb.r) & 255);
                            byte green = (byte) (ColorUtil.toByte(rgb.g) & 255);
                            pixels[col] = (byte) (ColorUtil.toByte(rgb.b) & 255) + ((red << 16) - 16777216 + (green << 8));
                        }
                        bm2.setPixels(pixels, 0, width, 0, row, width, 1);
                        if (row % 8 == 0) {
                            progress = updateProgress(sink, row, this.height, progress, startPct, endPct);
                            if (sink != null && sink.isEnabled()) {
                                bm2 = null;
                                rawData = null;
                                break;
                            }
                        }
                    }
                } else {
                    for (int row = 0; row < height; row++) {
                        for (int col = 0; col < width; col++) {
                            pixels[col] = ((byte) pdfin.readByte() << 16) - 16777216 + ((byte) pdfin.readByte() << 8)
                                    + (byte) pdfin.readByte();
                        }
                        bm2.setPixels(pixels, 0, width, 0, row, width, 1);
                        if (row % 8 == 0) {
                            progress = updateProgress(sink, row, this.height, progress, startPct, endPct);
                            if (sink != null && sink.isEnabled()) {
                                bm2 = null;
                                rawData = null;
                                break;
                            }
                        }
                    }
                }
                pdfin.close();
                if (bm2 != null) {
                    bm = new ScaledBitmap(bm2, Bitmap.CompressFormat.JPEG, 80, width, height, 1, 1, true);
                }
            }
        } catch (OutOfMemoryError e5) {
            return null;
        }
        try {
            if (bm == null && rawData != null) {
                return new ScaledBitmap(rawData, width, height, scaleX, scaleY, true);
            }
            return bm;
        } catch (OutOfMemoryError e4) {
            return bm;
        }
    }
}
