package app.text;

/**
 * Type 2: out = C0 + x^N * (C1 - C0).
 */
class ExponentialFunction extends PdfFunction {

    private double[] c0, c1;
    private double n;

    static ExponentialFunction parse(Object obj, PdfDictionary dict) {
        ExponentialFunction f = new ExponentialFunction();
        if (!f.readDomainAndRange(dict) || f.inputCount != 1) return null;
        f.c0 = numbers(dict.lookup("/C0"), new double[]{0});
        f.c1 = numbers(dict.lookup("/C1"), new double[]{1});
        f.outputCount = Math.min(f.c0.length, f.c1.length);
        Object e = dict.lookup("/N");
        f.n = e instanceof Number ? ((Number) e).doubleValue() : 1;
        return f;
    }

    static double[] numbers(Object o, double[] dflt) {
        if (!(o instanceof PdfArray)) return dflt;
        PdfArray a = (PdfArray) o;
        double[] v = new double[a.getLength()];
        for (int i = 0; i < v.length; i++) v[i] = a.get(i) instanceof Number ? ((Number) a.get(i)).doubleValue() : 0;
        return v;
    }

    @Override
    void evaluate(double[] in, double[] out) {
        double x = Math.max(domain[0][0], Math.min(domain[0][1], in[0]));
        double p = Math.pow(x, n);
        for (int i = 0; i < outputCount; i++) {
            out[i] = c0[i] + p * (c1[i] - c0[i]);
            if (rangeDefined) out[i] = Math.max(range[i][0], Math.min(range[i][1], out[i]));
        }
    }

    @Override
    int getType() {
        return 2;
    }

    @Override
    public Object clone() {
        ExponentialFunction f = new ExponentialFunction();
        copyInto(f);
        f.c0 = c0;
        f.c1 = c1;
        f.n = n;
        return f;
    }
}
