package app.text;

/**
 * Type 3: picks one of k sub-functions by /Bounds and maps the input through /Encode.
 */
class StitchingFunction extends PdfFunction {

    private PdfFunction[] funcs;
    private double[] bounds, encode;

    static StitchingFunction parse(Object obj, PdfDictionary dict) {
        StitchingFunction f = new StitchingFunction();
        if (!f.readDomainAndRange(dict) || f.inputCount != 1) return null;
        Object fs = dict.lookup("/Functions");
        if (!(fs instanceof PdfArray)) return null;
        PdfArray a = (PdfArray) fs;
        f.funcs = new PdfFunction[a.getLength()];
        for (int i = 0; i < f.funcs.length; i++) {
            if ((f.funcs[i] = PdfFunction.parse(a.get(i))) == null) return null;
        }
        f.outputCount = f.funcs.length > 0 ? f.funcs[0].getOutputCount() : 0;
        double[] b = ExponentialFunction.numbers(dict.lookup("/Bounds"), new double[0]);
        f.bounds = new double[f.funcs.length + 1];
        f.bounds[0] = f.domain[0][0];
        for (int i = 0; i < b.length && i + 1 < f.bounds.length; i++) f.bounds[i + 1] = b[i];
        f.bounds[f.funcs.length] = f.domain[0][1];
        f.encode = ExponentialFunction.numbers(dict.lookup("/Encode"), new double[2 * f.funcs.length]);
        return f.encode.length >= 2 * f.funcs.length ? f : null;
    }

    @Override
    void evaluate(double[] in, double[] out) {
        double x = Math.max(domain[0][0], Math.min(domain[0][1], in[0]));
        int i = 0;
        while (i < funcs.length - 1 && x >= bounds[i + 1]) i++;
        double span = bounds[i + 1] - bounds[i];
        double t = encode[2 * i] + (span == 0 ? 0 : (x - bounds[i]) / span) * (encode[2 * i + 1] - encode[2 * i]);
        funcs[i].evaluate(new double[]{t}, out);
    }

    @Override
    int getType() {
        return 3;
    }

    @Override
    public Object clone() {
        return this;
    }
}
