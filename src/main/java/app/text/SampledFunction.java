package app.text;

/**
 * Type 0: a table of samples, interpolated linearly along the first input.
 */
class SampledFunction extends PdfFunction {

    private int[] size;
    private double[] samples, encode, decode;
    private int bits;

    static SampledFunction parse(Object obj, PdfDictionary dict) {
        SampledFunction f = new SampledFunction();
        if (!(obj instanceof PdfStreamObject) || !f.readDomainAndRange(dict) || !f.rangeDefined) return null;
        f.outputCount = ((PdfArray) dict.lookup("/Range")).getLength() / 2;
        double[] sz = ExponentialFunction.numbers(dict.lookup("/Size"), new double[0]);
        if (sz.length < f.inputCount) return null;
        f.size = new int[f.inputCount];
        int total = f.outputCount;
        for (int i = 0; i < f.inputCount; i++) total *= (f.size[i] = Math.max(1, (int) sz[i]));
        f.bits = PdfObjectParser.intValue(dict.lookup("/BitsPerSample"), 8);
        double[] defEnc = new double[2 * f.inputCount];
        for (int i = 0; i < f.inputCount; i++) defEnc[2 * i + 1] = f.size[i] - 1;
        f.encode = ExponentialFunction.numbers(dict.lookup("/Encode"), defEnc);
        double[] defDec = new double[2 * f.outputCount];
        for (int i = 0; i < f.outputCount; i++) {
            defDec[2 * i] = f.range[i][0];
            defDec[2 * i + 1] = f.range[i][1];
        }
        f.decode = ExponentialFunction.numbers(dict.lookup("/Decode"), defDec);
        PdfStreamObject s = (PdfStreamObject) obj;
        s.reset();
        f.samples = new double[total];
        long buf = 0;
        int have = 0;
        double max = (1L << f.bits) - 1;
        for (int i = 0; i < total; i++) {
            while (have < f.bits) {
                int c = s.readByte();
                buf = buf << 8 | (c < 0 ? 0 : c);
                have += 8;
            }
            f.samples[i] = ((buf >> (have - f.bits)) & ((1L << f.bits) - 1)) / max;
            have -= f.bits;
        }
        return f;
    }

    @Override
    void evaluate(double[] in, double[] out) {
        int index = 0, stride = outputCount;
        double frac = 0;
        int next = 0;
        for (int i = 0; i < inputCount; i++) {
            double x = Math.max(domain[i][0], Math.min(domain[i][1], in[i]));
            double d = domain[i][1] - domain[i][0];
            double e = encode[2 * i] + (d == 0 ? 0 : (x - domain[i][0]) / d) * (encode[2 * i + 1] - encode[2 * i]);
            e = Math.max(0, Math.min(size[i] - 1, e));
            int k = (int) Math.floor(e);
            if (i == 0) {
                frac = e - k;
                next = k < size[i] - 1 ? stride : 0;
            }
            index += k * stride;
            stride *= size[i];
        }
        for (int j = 0; j < outputCount; j++) {
            double v = samples[index + j] + (next != 0 ? frac * (samples[index + next + j] - samples[index + j]) : 0);
            out[j] = decode[2 * j] + v * (decode[2 * j + 1] - decode[2 * j]);
            out[j] = Math.max(range[j][0], Math.min(range[j][1], out[j]));
        }
    }

    @Override
    int getType() {
        return 0;
    }

    @Override
    public Object clone() {
        return this;
    }
}
