package app.text;

import android.graphics.Bitmap;

import app.text2.CommandSink;
import app.text2.PngEncoder;
import app.text2.ScaledBitmap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class BitmapDecoder {

    ColorModel2 colorModel;
    ByteSource source;
    private int width;
    private int height;
    public int scale;
    public int cacheKeyB; // width
    public int cacheKeyC;
    ByteSource dataStream;
    private ScaledBitmap buffer;
    private float[] colorMatrix;
    public int[] transparentRange;
    private boolean hasTransparency;


    public ScaledBitmap encodeScaled(CommandSink monitor, int destWidth, int destHeight, int fullWidth, int reducePrefer, int totalRepeats, int currentRepeat) {
        int full = width;

        if (reducePrefer >= 8) {
            reducePrefer = 8;
        } else if (reducePrefer >= 4) {
            reducePrefer = 4;
        } else if (reducePrefer >= 2) {
            reducePrefer = 2;
        }
        WebpDecoder wd = (WebpDecoder) source;
        try {
            int bpc = colorModel.getBits();
            int[] colMap;
            boolean hasCM;
            if (colorModel.getNumComponents() == 1) { // single component
                int entries = 1 << bpc;
                hasCM = false;

                if (colorModel.getColorSpace() instanceof IndexedColorModel) {
                    hasCM = true;
                    entries = indexedEntries(colorModel.ranges[0]);
                }

                byte[] input = new byte[1];
                colMap = new int[Math.max(entries, 256)];
                for (int c = 0; c < entries; c++) {
                    input[0] = (byte) c;
                    Color2 result = colorModel.toColor(input);
                    colMap[c] = (ColorUtils.toByte(result.r) & 255) << 16; // Red
                    colMap[c] += (ColorUtils.toByte(result.g) & 255) << 8;
                    colMap[c] += ColorUtils.toByte(result.b) & 255;
                }
            } else {
                colMap = null;
                hasCM = false;
            }
            int reduce = wd.chooseReduction(hasCM ? 1 : reducePrefer, hasCM, monitor);
            if (hasCM) {
                reduce = fullWidth;
            }
            scale = wd.getScaleLimit();
            int AP = (full + (reduce - 1)) / reduce;
            int vertReduction = (height + (reduce - 1)) / reduce;
            int[] line = new int[width];
            Bitmap bitmap = Bitmap.createBitmap(AP, vertReduction, Bitmap.Config.RGB_565);
            int count = 0;
            int progress = 0;
            int outPage = 0;
            while (count < vertReduction) {
                if (!wd.readRow(line, monitor)) {
                    bitmap.recycle();
                    bitmap = null;
                    break;
                }
                if (wd.frameCount >= 3) { // 24-bit
                    bitmap.setPixels(line, 0, AP, 0, count, AP, 1);
                } else if (wd.frameCount == 1) { // 8-bit
                    int pixPos;
                    int counter;
                    if (hasCM && reduce != 1) {
                        pixPos = 0;
                        for (counter = 0; counter < AP; counter++) {
                            int val;
                            val = line[pixPos] & 255;
                            line[counter] = colMap[val] + -16777216;
                            pixPos += reduce;
                        }
                        bitmap.setPixels(line, 0, AP, 0, count, AP, 1);
                        // skip the source rows dropped by the reduction
                        for (counter = 0; counter < reduce - 1 && outPage < height; counter++) {
                            if (!wd.readRow(line, monitor)) {
                                bitmap.recycle();
                                bitmap = null;
                                outPage++;
                                break;
                            }
                        }
                    } else {
                        for (counter = 0; counter < AP; counter++) {
                            line[counter] = colMap[line[counter] & 255] + -16777216;
                        }
                        bitmap.setPixels(line, 0, AP, 0, count, AP, 1);
                    }
                }
                if (count % 8 == 0) {
                    progress = alignPosition(monitor, count, vertReduction, progress, totalRepeats, currentRepeat);
                    if (monitor != null && monitor.isEnabled()) {
                        bitmap.recycle();
                        bitmap = null;
                        break;
                    }
                }
                count++;
            }
            wd.close();
            if (bitmap != null) {
                wd = null;
                int cacheScale = (int) Math.ceil((float) fullWidth / reduce);
                return new ScaledBitmap(bitmap, Bitmap.CompressFormat.JPEG, 80, AP, vertReduction, cacheScale, 1, true);
            }
            return null;
        } catch (Exception e) {
            if (wd != null) {
                wd.close();
            }
            return null;
        } catch (Error e) {
            if (wd != null) {
                wd.close();
            }
            return null;
        }
    }

    public ScaledBitmap encodeImage(CommandSink monitor, int destWidth, int destHeight, int fullWidth, int fullHeight, int totalRepeats, int currentRepeat) {
        int bpc = colorModel.getBits();
        int numComp = colorModel.getNumComponents();
        ScaledBitmap out = null;

        if (bpc == 1 && numComp == 1) {
            out = decode(monitor, destWidth, destHeight, fullWidth, fullHeight, totalRepeats, currentRepeat);
        } else if ((source instanceof ExtendedFrameSource) &&
                ((ExtendedFrameSource) source).decodeParams != null && ((ExtendedFrameSource) source).decodeParams.getHdpi() > 1) {
            int outPage = 0;
            int rowSize = (width * numComp * bpc + 7) / 8;
            int uncompressedSize = height * rowSize;
            if (uncompressedSize > 6291456) {
                out = null;
            } else {
                byte[] data = null;
                try {
                    data = new byte[uncompressedSize];
                    source.reset();
                    int index = 0;
                    for (int count = 0; count < height; count++) {
                        for (int i = 0; i < rowSize; i++) {
                            int index2 = index + 1;
                            data[index] = (byte) source.nextByte();
                            index = index2;
                        }
                        if (count % 8 == 0) {
                            outPage = alignPosition(monitor, count, height, outPage, totalRepeats, currentRepeat);
                            if (monitor != null && monitor.isEnabled()) {
                                data = null;
                                break;
                            }
                        }
                    }
                    source.close();
                } catch (OutOfMemoryError | IllegalArgumentException o) {
                    data = null;
                }

                if (data != null) {
                    try {
                        PngEncoder encoder = new PngEncoder(width, height, bpc, numComp);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);

                        // Create palette
                        byte[] palette = null;
                        if (numComp == 1) {
                            int paletteCount = (bpc == 4 ? 16 : (bpc == 1 ? 2 : 256)) * 3;
                            if (colorModel.getColorSpace() instanceof IndexedColorModel) {
                                paletteCount = indexedEntries(colorModel.ranges[0]) * 3;
                            }

                            palette = new byte[paletteCount];
                            int index = 0;
                            byte[] input = new byte[1];
                            int counter = 0;
                            while (counter < paletteCount / 3) {
                                input[0] = (byte) counter;
                                Color2 cx = colorModel.toColor(input);
                                int index2 = index + 1;
                                palette[index] = (byte) (ColorUtils.toByte(cx.r) & 255);
                                index = index2 + 1;
                                palette[index2] = (byte) (ColorUtils.toByte(cx.g) & 255);
                                index2 = index + 1;
                                palette[index] = (byte) (ColorUtils.toByte(cx.b) & 255);
                                counter++;
                                index = index2;
                            }
                        }

                        encoder.writeImage(new DataOutputStream(baos), data, data.length, false, palette, null, false, false);
                        out = new ScaledBitmap(baos.toByteArray(), width, height, fullWidth, fullHeight, false);
                    } catch (IllegalArgumentException e) {
                    } catch (IOException e) {
                    } catch (OutOfMemoryError e) {
                    }
                }
            }
        } else if (numComp == 1) {
            out = decodeScaled(monitor, destWidth, destHeight, fullWidth, fullHeight, totalRepeats, currentRepeat);
        } else if (numComp == 3) {
            out = decodeToBitmap(monitor, destWidth, destHeight, fullWidth, fullHeight, totalRepeats, currentRepeat);
        } else if (numComp == 4) {
            out = encodeCmyk(monitor, destWidth, destHeight, fullWidth, fullHeight, totalRepeats, currentRepeat);
        }

        return out;
    }

    public ScaledBitmap encodeRaw(CommandSink monitor, int destWidth, int destHeight, int fullWidth, int fullHeight, int totalRepeats, int currentRepeat) {
        boolean invert = hasTransparency;
        byte[] image = null;
        byte[] data = null;
        ScaledBitmap out = null;

        try {

            if (source instanceof DrawContext) {
                out = renderLzwFrame(monitor, destWidth, destHeight, true, fullWidth, fullHeight, totalRepeats, currentRepeat);
            } else if (source instanceof ByteFrameSource) {
                out = renderByteFrame(monitor, destWidth, destHeight, true, fullWidth, fullHeight, totalRepeats, currentRepeat);
            } else if (source instanceof RawFrameSource) {
            } else {
                int rowSize = (width + 7) / 8;
                int dataSize = rowSize * height;
                if (source instanceof ExtendedFrameSource) {
                    ExtendedFrameSource sourceExtended = (ExtendedFrameSource) source;
                    sourceExtended.reset();
                    data = new byte[dataSize];
                    sourceExtended.read(data, 0, dataSize);
                    ((ExtendedFrameSource) source).close();
                } else if (source instanceof ByteFrameSource) {
                    ((ByteFrameSource) source).load(monitor);
                    data = new byte[dataSize];
                    source.read(data, 0, dataSize);
                    source.close();
                    invert = !invert;
                } else if (!(source instanceof BufferedByteSource)) {
                    source.reset();
                    data = new byte[dataSize];
                    int index = 0;
                    for (int count = 0; count < height; count++) {
                        for (int i = 0; i < rowSize; i++) {
                            int index2 = index + 1;
                            data[index] = (byte) source.nextByte();
                            index = index2;
                        }
                    }
                    source.close();
                } else {
                    BufferedByteSource sourceRowBased = (BufferedByteSource) source;
                    sourceRowBased.reset();
                    data = sourceRowBased.readFully();
                    sourceRowBased.close();
                    if (data.length < dataSize) {
                        data = null;
                    }
                }

                if (data != null) {
                    PngEncoder encoder = new PngEncoder(width, height, 1, 1);
                    ByteArrayOutputStream baos2 = new ByteArrayOutputStream(1024);
                    byte[] tmpColorMap = new byte[3];
                    tmpColorMap[0] = (byte) transparentRange[0];
                    tmpColorMap[1] = (byte) transparentRange[1];
                    tmpColorMap[2] = (byte) transparentRange[2];
                    encoder.writeImage(new DataOutputStream(baos2), data, dataSize, false, tmpColorMap, null, true, invert);
                    image = baos2.toByteArray();
                }

                if (image != null) {
                    out = new ScaledBitmap(image, width, height, fullWidth, fullHeight, false);
                }
            }

        } catch (IllegalArgumentException | IOException | OutOfMemoryError e) {
        }
        return out;
    }

    public float[] getDecode() {
        return colorMatrix;
    }

    private static int indexedEntries(double range) {
        int hival = Math.abs((int) range);
        if (hival < 0 || hival > 255) {
            return 256;
        }
        return hival + 1;
    }

    public ScaledBitmap applySoftMask(CommandSink monitor, int destWidth, int destHeight, int fullWidth, int fullHeight, int totalRepeats, int currentRepeat) {
        ScaledBitmap out;
        int bias;

        ByteSource savedStream = dataStream;//soft mask data
        dataStream = null;//decode the image without its mask
        out = decodeImage(monitor, destWidth, destHeight, 1, 1, totalRepeats, totalRepeats);//decode with scaling=1
        this.dataStream = savedStream;
        if (out.getDecodedWidth() == width && cacheKeyB == width && cacheKeyC == height) {//mask must match the image size
            try {
                Bitmap maskImage = out.getBitmap();
                Bitmap im = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                int rowSize = (cacheKeyB + 7) / 8;
                byte[] data = new byte[rowSize];
                dataStream.reset();
                int counter = 0;
                int[] row = new int[width + 7];
                while (counter < height) {
                    maskImage.getPixels(row, 0, width, 0, counter, width, 1);
                    dataStream.read(data, 0, rowSize);
                    int x = 0;
                    int i = 0;
                    if (!hasTransparency) {
                        int index = 0;
                        while (index < width) {
                            i = x + 1;
                            bias = data[x];
                            if (bias != 0) {
                                if ((bias & 128) != 0) {
                                    row[index] = row[index] & 16777215;
                                }
                                if ((bias & 64) != 0) {
                                    row[index + 1] = row[index + 1] & 16777215;
                                }
                                if ((bias & 32) != 0) {
                                    row[index + 2] = row[index + 2] & 16777215;
                                }
                                if ((bias & 16) != 0) {
                                    row[index + 3] = row[index + 3] & 16777215;
                                }
                                if ((bias & 8) != 0) {
                                    row[index + 4] = row[index + 4] & 16777215;
                                }
                                if ((bias & 4) != 0) {
                                    row[index + 5] = row[index + 5] & 16777215;
                                }
                                if ((bias & 2) != 0) {
                                    row[index + 6] = row[index + 6] & 16777215;
                                }
                                if ((bias & 1) != 0) {
                                    row[index + 7] = row[index + 7] & 16777215;
                                }
                            }
                            index += 8;
                            x = i;
                        }
                    } else {
                        int index = 0;
                        while (index < width) {
                            x++;
                            bias = data[i];
                            if (bias != 255) {
                                if ((bias & 128) == 0) {
                                    row[index] = row[index] & 16777215;
                                }
                                if ((bias & 64) == 0) {
                                    row[index + 1] = row[index + 1] & 16777215;
                                }
                                if ((bias & 32) == 0) {
                                    row[index + 2] = row[index + 2] & 16777215;
                                }
                                if ((bias & 16) == 0) {
                                    row[index + 3] = row[index + 3] & 16777215;
                                }
                                if ((bias & 8) == 0) {
                                    row[index + 4] = row[index + 4] & 16777215;
                                }
                                if ((bias & 4) == 0) {
                                    row[index + 5] = row[index + 5] & 16777215;
                                }
                                if ((bias & 2) == 0) {
                                    row[index + 6] = row[index + 6] & 16777215;
                                }
                                if ((bias & 1) == 0) {
                                    row[index + 7] = row[index + 7] & 16777215;
                                }
                            }
                            index += 8;
                            i = x;
                        }
                    }
                    im.setPixels(row, 0, width, 0, counter, width, 1);
                    counter++;
                }
                dataStream.close();
                out.release();
                out = null;
                return new ScaledBitmap(im, Bitmap.CompressFormat.PNG, 100, width, height, fullWidth, fullHeight, true);
            } catch (IllegalArgumentException | IOException | Error e) {
            }
        }
        return out;
    }

    public void release() {
        if (buffer != null) {
            buffer.release();
        }
    }

    public ScaledBitmap encodeCmyk(CommandSink monitor, int destWidth, int destHeight, int fullWidth, int fullHeight, int totalRepeats, int currentRepeat) {
        ScaledBitmap out = null;
        int outPage = 0;
        int outRow = 0;
        int minC = 0;
        int bpc = colorModel.getBits();
        int numComp = colorModel.getNumComponents();
        Bitmap im = null;

        try {
            source.reset();

            int scalar = Math.max(fullWidth, fullHeight);
            int AP = (width + (scalar - 1)) / scalar;
            int vertReduction = (height + (scalar - 1)) / scalar;
            int rowSize = ((numComp * width) * bpc + 7) / 8;
            int[] scanLine = new int[AP];

            int minM = 0;
            int minY = 0;
            int minK = 0;
            int maxC = 0;
            int maxM = 0;
            int maxY = 0;
            int maxK = 0;

            if (transparentRange == null) {
                im = Bitmap.createBitmap(AP, vertReduction, Bitmap.Config.RGB_565);
            } else {
                im = Bitmap.createBitmap(AP, vertReduction, Bitmap.Config.ARGB_4444);
                minC = transparentRange[0];
                maxC = transparentRange[1];
                minM = transparentRange[2];
                maxM = transparentRange[3];
                minY = transparentRange[4];
                maxY = transparentRange[5];
                minK = transparentRange[6];
                maxK = transparentRange[7];
            }

            byte[] rowAsBytes = new byte[rowSize + 16];
            int count = 0;
            int secondRowStep2 = numComp * (scalar - 1);
            while (true) {
                if (count >= height) {
                    break;
                }
                Arrays.fill(scanLine, 0);
                if (transparentRange == null) {
                    source.read(rowAsBytes, 0, rowSize);
                    if (count % scalar == 0) {
                        int i = 0;
                        for (int row = 0; row < AP; row++) {
                            int c = rowAsBytes[i] & 255;
                            int m = rowAsBytes[i + 1] & 255;
                            int y = rowAsBytes[i + 2] & 255;
                            int k = rowAsBytes[i + 3] & 255;

                            int R = -16777216;
                            if (255 - c - k > 0) {
                                R = -16777216 + ((255 - c - k) << 16);
                            }
                            if (255 - m - k > 0) {
                                R += (255 - m - k) << 8;
                            }
                            if (255 - y - k > 0) {
                                R += 255 - y - k;
                            }
                            scanLine[row] = R;
                            // skip the pixels dropped by the reduction
                            i += 4 + secondRowStep2;
                        }
                    }
                    if (count % scalar == 0) {
                        im.setPixels(scanLine, 0, AP, 0, outRow, AP, 1);
                        outRow++;
                    }
                    if (count % 8 != 0) {
                        count++;
                    } else {
                        outPage = alignPosition(monitor, count, height, outPage, totalRepeats, currentRepeat);
                        if (monitor == null || !monitor.isEnabled()) {
                            count++;
                        } else {
                            im.recycle();
                            im = null;
                            break;
                        }
                    }
                } else {
                    source.read(rowAsBytes, 0, rowSize);
                    if (count % scalar == 0) {
                        int i = 0;
                        for (int row = 0; row < AP; row++) {
                            int c = rowAsBytes[i] & 255;
                            int m = rowAsBytes[i + 1] & 255;
                            int y = rowAsBytes[i + 2] & 255;
                            int k = rowAsBytes[i + 3] & 255;

                            int R = -16777216;
                            if (255 - c - k > 0) {
                                R = -16777216 + ((255 - c - k) << 16);
                            }
                            if (255 - m - k > 0) {
                                R += (255 - m - k) << 8;
                            }
                            if (255 - y - k > 0) {
                                R += 255 - y - k;
                            }

                            // colours inside the transparent range lose their alpha
                            if (c >= minC && c <= maxC && m >= minM && m <= maxM && y >= minY && y <= maxY && k >= minK && k <= maxK) {
                                R &= 16777215;
                            }
                            scanLine[row] = R;
                            i += 4 + secondRowStep2;
                        }
                    }
                    if (count % scalar == 0) {
                        im.setPixels(scanLine, 0, AP, 0, outRow, AP, 1);
                        outRow++;
                    }

                    if (count % 8 != 0) {
                        count++;
                    } else {
                        outPage = alignPosition(monitor, count, height, outPage, totalRepeats, currentRepeat);
                        if (monitor == null || !monitor.isEnabled()) {
                            count++;
                        } else {
                            im.recycle();
                            im = null;
                            break;
                        }
                    }
                }
            }
            source.close();
            if (im != null) {
                out = new ScaledBitmap(im, Bitmap.CompressFormat.PNG, 80, AP, vertReduction, (int) Math.ceil((float) fullWidth / scalar), Math.max(fullHeight / scalar, 1), true);
            }
        } catch (IllegalArgumentException | OutOfMemoryError | IOException i) {
        }
        return out;
    }


}
