package app.text;

/**
 * Maps the samples of an image to colours: bits per component, /Decode array and colour space.
 * decode holds the /Decode pairs; offsets[i] and scales[i] are the low value and the span of
 * component i (for an Indexed space scales[0] is the highest index).
 */
public class ImageFilter {

    private final ColorSpace colorSpace;
    private final int bits, nComps;
    double[] decode, offsets, scales, ranges, palette, decodeRange;
    double[] rangeMin, rangeMax;

    public ImageFilter(int bits, Object decodeObj, ColorSpace colorSpace) throws EncodingException {
        if (colorSpace == null) throw new EncodingException("Missing image colour space");
        this.bits = bits;
        this.colorSpace = colorSpace;
        nComps = colorSpace.getNComps();
        int maxPixel = (1 << bits) - 1;
        decode = new double[2 * nComps];
        double[] lowRange = new double[2];
        for (int i = 0; i < nComps; i++) {
            if (decodeObj instanceof PdfArray && ((PdfArray) decodeObj).getLength() >= 2 * nComps) {
                PdfArray a = (PdfArray) decodeObj;
                decode[2 * i] = a.get(2 * i) instanceof Number ? ((Number) a.get(2 * i)).doubleValue() : 0;
                decode[2 * i + 1] = a.get(2 * i + 1) instanceof Number ? ((Number) a.get(2 * i + 1)).doubleValue() : 1;
            } else {
                colorSpace.getDefaultRange(i, lowRange, maxPixel);
                decode[2 * i] = lowRange[0];
                decode[2 * i + 1] = lowRange[0] + lowRange[1];
            }
        }
        offsets = new double[Math.max(3, nComps)];
        scales = new double[Math.max(3, nComps)];
        rangeMin = new double[nComps];
        rangeMax = new double[nComps];
        for (int i = 0; i < nComps; i++) {
            offsets[i] = rangeMin[i] = decode[2 * i];
            rangeMax[i] = decode[2 * i + 1];
            scales[i] = decode[2 * i + 1] - decode[2 * i];
        }
        ranges = palette = scales;
        decodeRange = decode;
    }

    int getBits() { return bits; }

    int getComponentCount() { return nComps; }

    int getNumComponents() { return nComps; }

    int getComponents() { return nComps; }

    ColorSpace getColorModel() { return colorSpace; }

    ColorSpace getColorSpace() { return colorSpace; }

    /** The space the colours are finally given in: the base of an Indexed space, else the space. */
    ColorSpace getBaseSpace() {
        return colorSpace instanceof IndexedColorModel ? ((IndexedColorModel) colorSpace).base : colorSpace;
    }

    double[][] getDecodeArray() {
        double[][] d = new double[nComps][2];
        for (int i = 0; i < nComps; i++) {
            d[i][0] = decode[2 * i];
            d[i][1] = decode[2 * i + 1];
        }
        return d;
    }

    /** For each component, the decoded colour component of every 8-bit sample value. */
    int[][] getDecodeTables() {
        int[][] t = new int[nComps][256];
        for (int i = 0; i < nComps; i++) {
            for (int v = 0; v < 256; v++) t[i][v] = ColorUtil.toComponent(offsets[i] + v * scales[i] / 255);
        }
        return t;
    }

    /** The colour of one pixel given as raw samples (one per byte). */
    ColorInfo getColor(byte[] samples) {
        int maxPixel = (1 << bits) - 1;
        ColorUtil c = new ColorUtil();
        for (int i = 0; i < nComps && i < samples.length; i++) {
            double v = offsets[i] + (samples[i] & 0xff) * scales[i] / maxPixel;
            c.components[i] = colorSpace instanceof IndexedColorModel ? (int) Math.round(v) << 16 : ColorUtil.toComponent(v);
        }
        return colorSpace.getColor(c);
    }

    ColorInfo toColor(byte[] samples) {
        return getColor(samples);
    }
}
