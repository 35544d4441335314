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
    ImageFilter colorModel;
    public int[] transparentRange;
    public int scale;
    private int width, height;
    PdfStreamObject source, dataStream;
    private ScaledBitmap cachedImage;

    public void selectFrame(final int frameID) {
        this.cachedImage.resampleTo(frameID);
    }

    /**
     * Get an image
     */
    public ScaledBitmap decodeFrame(final CommandSink commands, final int pageWidth, final int pageHeight, final int scaled, final int dropScaleWidth, final int dropScaleHeight, final int frame) {
        final int bpc = colorModel.getBits(), bands = colorModel.getComponents();
        final Resources2 colorSpace = colorModel.getColorModel();

        ScaledBitmap newImage = null;

        if (bpc == 1 && bands == 1) {

            newImage = decode(commands, pageWidth, pageHeight, scaled, dropScaleWidth, dropScaleHeight, frame);
        } else if (bands == 4) {
            if (bpc == 1) {
                newImage = decodeSubsampled(commands, pageWidth, pageHeight, scaled, dropScaleWidth, dropScaleHeight, frame);
            } else {
                newImage = decodeImage(commands, pageWidth, pageHeight, scaled, dropScaleWidth, dropScaleHeight, frame);
            }

        } else if ((bands != 1) && (bands != 3)) {
            newImage = encodeImage(commands, pageWidth, pageHeight, scaled, dropScaleWidth, dropScaleHeight, frame);
        } else if (transparentRange == null && bpc == 8 && (bands == 3 && colorSpace.getMode() == 2 || bands == 1 && colorSpace.getMode() == 0)) {
            newImage = decodeDeviceImage(commands, pageWidth, pageHeight, scaled, dropScaleWidth, dropScaleHeight, frame);
        } else {
            Bitmap bufferedImage = null;

            int decodedWidth = this.width;
            int decodedHeight = this.height;

            final int bandSize = (this.width * bands * bpc + 7) / 8;

            try {
                final FlateStream compressed = (FlateStream) (source);
                compressed.reset();

                int pixelY = 0;
                int position = 0;

                final int maxSubsample = Math.max(scaled, dropScaleWidth);

                if (bands == 1) {

                    final int size = 1 << bpc;
                    int paletteSize = size;

                    if (colorModel.getColorModel() instanceof IndexedColorModel) {
                        paletteSize = Math.min(Math.abs(((int) this.colorModel.palette[0])) + 1, size);
                    }

                    final int[] codeValue = new int[size];
                    final byte[] array = new byte[1];
                    for (int ii = 0; ii < paletteSize; ii++) {

                        array[0] = (byte) ii;

                        final ColorInfo currentCol = this.colorModel.getColor(array);
                        final int currentColor = ((ColorUtil.bb(currentCol.r) & 0xff) << 16) + ((ColorUtil.bb(currentCol.g) & 0xff) << 8) + (ColorUtil.bb(currentCol.b) & 0xff);
                        // indices inside the transparent range stay 0 (fully transparent)
                        if (transparentRange == null) {
                            codeValue[ii] = currentColor - (16777215 + 1);
                        } else if ((ii < transparentRange[0]) || (ii > transparentRange[1])) {
                            codeValue[ii] = currentColor - (16777215 + 1);
                        }
                    }

                    if ((bpc == 8) || (bpc == 4) || (bpc == 2)) {

                        decodedWidth = (this.width + (maxSubsample - 1)) / maxSubsample;
                        decodedHeight = (this.height + (maxSubsample - 1)) / maxSubsample;

                        final int[] pixelValues = new int[decodedWidth];

                        if (transparentRange == null) {
                            bufferedImage = Bitmap.createBitmap(decodedWidth, decodedHeight, Bitmap.Config.RGB_565);
                        } else {
                            bufferedImage = Bitmap.createBitmap(decodedWidth, decodedHeight, Bitmap.Config.ARGB_4444);
                        }

                        final byte[] buffer = new byte[bandSize + maxSubsample + 32];

                        final int pixelSub = maxSubsample - 1;

                        for (int ii = 0; ii < this.height; ii++) {

                            /**
                             * read data on first pass or each time required
                             */
                            compressed.read(buffer, 0, bandSize);

                            /**
                             * only extract the pixels we need
                             */
                            if (ii % maxSubsample == 0) {

                                int cp = 0;
                                int pointer = 0;
                                if ((bpc == 8) && (compressed.predictor != 2)) {
                                    for (int kk = 0; kk < decodedWidth; kk++) {
                                        pixelValues[cp] = codeValue[buffer[pointer] & 0xff];
                                        pointer += pixelSub + 1;
                                        cp++;
                                    }

                                } else if (bpc == 8) {
                                    // predictor 2: each sample is stored as the difference to the previous one
                                    int valuesRead = 1;
                                    pointer = 1;
                                    int coord = buffer[0];

                                    pixelValues[cp] = codeValue[coord & 0xff];
                                    cp++;

                                    int maxCount = 1 + pixelSub;
                                    while (valuesRead < decodedWidth) {

                                        int value = coord;
                                        for (; pointer <= maxCount; pointer++) {
                                            value += buffer[pointer];
                                        }
                                        maxCount = pointer + pixelSub;
                                        pixelValues[cp] = codeValue[value & 0xff];
                                        cp++;
                                        valuesRead++;
                                        coord = value;
                                    }
                                } else if (bpc == 4) {
                                    int pixel2 = 0;
                                    int currentIndex = 0;
                                    boolean up = true;

                                    while (pixel2 < decodedWidth) {

                                        if (up) {
                                            currentIndex = buffer[pointer];
                                            pointer++;
                                            pixelValues[cp] = codeValue[(currentIndex >>> 4) & 15];
                                        } else {
                                            pixelValues[cp] = codeValue[currentIndex & 15];
                                        }
                                        cp++;
                                        up = !up;

                                        // skip the nibbles dropped by subsampling
                                        int samplingOffset = pixelSub;
                                        while (samplingOffset > 0) {

                                            if (up) {
                                                currentIndex = buffer[pointer];
                                                pointer++;
                                            }
                                            up = !up;
                                            samplingOffset--;
                                        }

                                        pixel2++;
                                    }

                                } else if (bpc == 2) {

                                    int pixel2 = 0;

                                    int currentIndex = 0, currentCount = 0;

                                    while (pixel2 < decodedWidth) {

                                        switch (currentCount) {

                                            case 0:
                                                currentIndex = buffer[pointer];
                                                pixelValues[cp] = codeValue[(currentIndex >>> 6) & 0x3];
                                                currentCount++;
                                                cp++;
                                                pointer++;
                                                break;

                                            case 1:

                                                pixelValues[cp] = codeValue[(currentIndex >>> 4) & 0x3];

                                                currentCount++;
                                                cp++;
                                                break;

                                            case 2:
                                                pixelValues[cp] = codeValue[(currentIndex >>> 2) & 0x3];
                                                currentCount++;
                                                cp++;
                                                break;

                                            case 3:
                                                pixelValues[cp] = codeValue[currentIndex & 0x3];
                                                currentCount = 0;
                                                cp++;
                                                break;
                                        }

                                        // skip the 2-bit samples dropped by subsampling
                                        int samplingOffset = pixelSub;
                                        while (samplingOffset > 0) {

                                            if (currentCount == 0) {
                                                currentIndex = buffer[pointer];
                                                pointer++;
                                            }

                                            currentCount++;
                                            currentCount = currentCount & 0x3;

                                            samplingOffset--;
                                        }

                                        pixel2++;
                                    }

                                }

                                bufferedImage.setPixels(pixelValues, 0, decodedWidth, 0, pixelY, decodedWidth, 1);
                                pixelY++;
                            }

                            // every 8 rows update the position and stop when the sink asks for it
                            if (ii % 8 == 0) {
                                position = alignPosition(commands, ii, this.height, position, dropScaleHeight, frame);
                                if (commands != null && commands.isEnabled()) {
                                    bufferedImage.recycle();
                                    bufferedImage = null;
                                    break;
                                }
                            }
                        }

                    }
                } else if (bands == 3 && bpc == 8) {

                    decodedWidth = (this.width + (maxSubsample - 1)) / maxSubsample;
                    decodedHeight = (this.height + (maxSubsample - 1)) / maxSubsample;

                    final int[] pixelValues = new int[decodedWidth];

                    int red_c = 0, green_c = 0, blue_c = 0;
                    int red_a = 0, green_a = 0, blue_a = 0;

                    if (transparentRange == null) {
                        bufferedImage = Bitmap.createBitmap(decodedWidth, decodedHeight, Bitmap.Config.RGB_565);
                    } else {
                        bufferedImage = Bitmap.createBitmap(decodedWidth, decodedHeight, Bitmap.Config.ARGB_4444);

                        red_c = transparentRange[0];
                        red_a = transparentRange[1];
                        green_c = transparentRange[2];
                        green_a = transparentRange[3];
                        blue_c = transparentRange[4];
                        blue_a = transparentRange[5];
                    }

                    boolean isInverted = false;
                    if (colorSpace instanceof ColorSpaceWrapper) {
                        isInverted = ((ColorSpaceWrapper) colorSpace).getSpace() instanceof InvertedSpace;
                    }

                    final byte[] buffer = new byte[bandSize];

                    // bytes skipped between two kept pixels
                    final int currentCount = bands * (maxSubsample - 1);
                    final int[] currentPixelValue = new int[1];
                    int imageCount = 0;
                    while (imageCount < this.height) {

                        /**
                         * read data on first pass or each time required
                         */
                        Arrays.fill(pixelValues, 0);
                        compressed.read(buffer, 0, bandSize);

                        /**
                         * only extract the pixels we need
                         */
                        if (imageCount % maxSubsample == 0) {
                            int RGB = 0;
                            int sourcePos = 0;
                            currentPixelValue[0] = 0;
                            int pixel2 = 0;
                            if (transparentRange == null) {

                                if (compressed.predictor < 2) {
                                    while (pixel2 < decodedWidth) {
                                        int r = buffer[sourcePos];
                                        sourcePos++;
                                        int g = buffer[sourcePos];
                                        sourcePos++;
                                        int b = buffer[sourcePos];
                                        sourcePos++;

                                        RGB = -16777216 + (0xff0000 & (r << 16)) + (0xff00 & (g << 8)) + (0xff & b);

                                        if (isInverted) {
                                            RGB = RGB ^ 16777215;
                                        }

                                        pixelValues[currentPixelValue[0]] = RGB;
                                        currentPixelValue[0]++;
                                        sourcePos = sourcePos + currentCount;
                                        pixel2++;
                                    }

                                } else if (compressed.predictor == 2) {

                                    // predictor 2: sums of the differences give the sample values
                                    int samplingLimit = 0;
                                    int loop = 0;
                                    int value1 = 0, value2 = 0, pixelValue = 0;

                                    while (pixel2 < decodedWidth) {

                                        int ss;
                                        for (ss = samplingLimit; ss <= loop; ss++) {
                                            value1 += buffer[ss];
                                            ss++;
                                            value2 += buffer[ss];
                                            ss++;
                                            pixelValue += buffer[ss];
                                        }

                                        samplingLimit = ss;
                                        loop = ss + currentCount;

                                        RGB = -16777216 + (0xff0000 & (value1 << 16)) + (0xff00 & (value2 << 8)) + (0xff & pixelValue);

                                        if (isInverted) {
                                            RGB = RGB ^ 16777215;
                                        }

                                        pixelValues[currentPixelValue[0]] = RGB;
                                        currentPixelValue[0]++;

                                        pixel2++;
                                    }

                                }

                            } else {

                                if (compressed.predictor < 2) {
                                    while (pixel2 < decodedWidth) {
                                        int r = buffer[sourcePos++] & 255;
                                        int g = buffer[sourcePos++] & 255;
                                        int b = buffer[sourcePos++] & 255;
                                        RGB = -16777216 + (0xff0000 & (r << 16)) + (0xff00 & (g << 8)) + (0xff & b);

                                        if ((r >= red_c) && (r <= red_a) && (g >= green_c) && (g <= green_a) && (b >= blue_c) && (b <= blue_a)) {
                                            RGB = RGB & 16777215;
                                        }
                                        pixelValues[currentPixelValue[0]++] = RGB;
                                        sourcePos = sourcePos + currentCount;
                                        pixel2++;
                                    }

                                } else if (compressed.predictor == 2) {

                                    int samplingLimit = 0;
                                    int loop = 0;
                                    int value1 = 0, value2 = 0, pixelValue = 0;

                                    while (pixel2 < decodedWidth) {

                                        int ss;
                                        for (ss = samplingLimit; ss <= loop; ss++) {
                                            value1 += buffer[ss];
                                            ss++;
                                            value2 += buffer[ss];
                                            ss++;
                                            pixelValue += buffer[ss];
                                        }

                                        samplingLimit = ss;
                                        loop = ss + currentCount;

                                        RGB = -16777216 + (0xff0000 & (value1 << 16)) + (0xff00 & (value2 << 8)) + (0xff & pixelValue);

                                        if ((value1 >= red_c) && (value1 <= red_a) && (value2 >= green_c) && (value2 <= green_a) && (pixelValue >= blue_c) && (pixelValue <= blue_a)) {
                                            RGB = RGB & 16777215;
                                        }

                                        pixelValues[currentPixelValue[0]++] = RGB;
                                        pixel2++;
                                    }
                                }

                            }

                        }
                        if (imageCount % maxSubsample == 0) {
                            bufferedImage.setPixels(pixelValues, 0, decodedWidth, 0, pixelY, decodedWidth, 1);
                            pixelY++;
                        }

                        // every 8 rows update the position and stop when the sink asks for it
                        if (imageCount % 8 == 0) {
                            position = alignPosition(commands, imageCount, this.height, position, dropScaleHeight, frame);
                            if (commands != null && commands.isEnabled()) {
                                bufferedImage.recycle();
                                bufferedImage = null;
                                break;
                            }
                        }

                        imageCount++;
                    }
                }

                compressed.close();

                if (bufferedImage != null) {
                    return new ScaledBitmap(bufferedImage, Bitmap.CompressFormat.PNG, 80, decodedWidth, decodedHeight, (int) Math.ceil(((float) scaled) / maxSubsample), Math.max(dropScaleWidth / maxSubsample, 1), true);
                }
                return null;
            } catch (final IllegalArgumentException | OutOfMemoryError | IOException e) {
                newImage = null;
            }
        }

        return newImage;
    }

    /**
     * Get an image
     */
    public ScaledBitmap encodeFrame(final CommandSink currentCommands, final int pageWidth, final int pageHeight, final int scaled, final int dropScaleWidth, final int dropScaleHeight, final int frame) {

        final int bpc = colorModel.getBits();
        int bands = colorModel.getComponents();

        byte[] buf = null;
        final PdfStreamObject compressed = source.getSource();

        int sourceSize = 0;

        try {
            if (compressed instanceof FileSubStream) {
                final FileSubStream potential = (FileSubStream) compressed;

                potential.reset();
                buf = potential.readFully();
                potential.close();
            } else if (compressed instanceof PdfStream) {
                final PdfStream potential = (PdfStream) compressed;
                buf = potential.readFully();
            } else {
                final ByteArrayOutputStream out = new ByteArrayOutputStream();
                compressed.reset();
                int c;
                while (true) {
                    c = compressed.readByte();
                    if (c == -1) {
                        break;
                    }
                    out.write((byte) c);
                }
                compressed.close();

                buf = out.toByteArray();
            }
            sourceSize = buf.length;

            byte[] Index = null;
            int j = 0;
            int ii = 0;
            if (bands == 1) {
                int mapSize = 256;
                if (bpc == 4) {
                    mapSize = 16;
                } else if (bpc == 1) {
                    mapSize = 2;
                }

                if (colorModel.getColorModel() instanceof IndexedColorModel) {
                    mapSize = Math.abs(((int) this.colorModel.palette[0])) + 1;
                    mapSize = Math.max(0, Math.min(mapSize, 1 << bpc));
                }

                // palette as RGB triples
                Index = new byte[mapSize * 3];
                final byte[] bArray = new byte[1];
                for (ii = 0; ii < mapSize; ii++) {

                    bArray[0] = (byte) ii;

                    /**
                     * convert
                     */
                    final ColorInfo currentCol = this.colorModel.getColor(bArray);

                    Index[j] = (byte) (ColorUtil.bb(currentCol.r) & 0xff);
                    Index[j + 1] = (byte) (ColorUtil.bb(currentCol.g) & 0xff);
                    Index[j + 2] = (byte) (ColorUtil.bb(currentCol.b) & 0xff);
                    j = j + 3;
                }
            }

            final PngEncoder pngEncoder = new PngEncoder(this.width, this.height, bpc, bands);

            /**
             * output to ByteArrayOutputStream
             */
            final ByteArrayOutputStream os = new ByteArrayOutputStream(sourceSize + 1024);
            final DataOutputStream out = new DataOutputStream(os);

            pngEncoder.writeImage(out, buf, buf.length, true, Index, null, false, false);
            buf = os.toByteArray();

            if (buf != null) {
                return new ScaledBitmap(buf, this.width, this.height, scaled, dropScaleWidth, true);
            } else {
                return null;
            }
        } catch (IOException e) {
            // no image on failure
        } catch (OutOfMemoryError e) {
            // no image on failure
        }
        return null;
    }

    public int getFrameX() {
        return this.cachedImage == null ? 0 : this.cachedImage.getDecodedHeight();
    }

    public int getFrameY() {
        return this.cachedImage == null ? 0 : this.cachedImage.getDecodedWidth();
    }

    public int getFrameDelay() {
        return this.cachedImage == null ? 0 : this.cachedImage.getSourceHeight();
    }

    public int getFrameDisposal() {
        return this.cachedImage == null ? 0 : this.cachedImage.getSourceWidth();
    }

    public int getPixelHeight() {
        return this.scale;
    }

    public Bitmap getBitmap() {
        return this.cachedImage == null ? null : this.cachedImage.getBitmap();
    }

    public int getHeight() {
        return this.height;
    }

    public int getSize() {
        return this.cachedImage == null ? 0 : this.cachedImage.getSize();
    }

    public int getWidth() {
        return this.width;
    }

}
