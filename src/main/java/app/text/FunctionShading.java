package app.text;

/**
 * Function-based shading: the colour is a function of (x, y) in the shading's domain.
 */
class FunctionShading extends Shading {

    double[] domain;
    double[] matrix;
    private PdfFunction[] funcs;

    static FunctionShading parse(PdfDictionary d) {
        PdfFunction[] f = functions(d.lookup("/Function"));
        if (f == null) return null;
        FunctionShading s = new FunctionShading();
        s.type = 1;
        s.domain = ExponentialFunction.numbers(d.lookup("/Domain"), new double[]{0, 1, 0, 1});
        s.matrix = ExponentialFunction.numbers(d.lookup("/Matrix"), new double[]{1, 0, 0, 1, 0, 0});
        s.funcs = f;
        return s.readDomainAndRange(d) ? s : null;
    }

    /** Colour at the centre row for parameter x. */
    @Override
    ColorUtil evaluate(double x) {
        return run(funcs, x, (domain[2] + domain[3]) / 2);
    }

    ColorUtil evaluate(double x, double y) {
        return run(funcs, x, y);
    }

    @Override
    public Object clone() {
        FunctionShading s = new FunctionShading();
        copyInto(s);
        s.domain = domain;
        s.matrix = matrix;
        s.funcs = funcs;
        return s;
    }
}
