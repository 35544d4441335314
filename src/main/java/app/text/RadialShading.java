package app.text;

/**
 * Radial shading between the circles (x0, y0, r0) and (x1, y1, r1).
 */
class RadialShading extends Shading {

    float[] coords;
    float t0, t1;
    boolean extend0, extend1;
    private PdfFunction[] funcs;

    static RadialShading parse(PdfDictionary d) {
        double[] c = ExponentialFunction.numbers(d.lookup("/Coords"), null);
        PdfFunction[] f = functions(d.lookup("/Function"));
        if (c == null || c.length != 6 || f == null) return null;
        RadialShading s = new RadialShading();
        s.type = 3;
        s.coords = new float[6];
        for (int i = 0; i < 6; i++) s.coords[i] = (float) c[i];
        double[] dom = ExponentialFunction.numbers(d.lookup("/Domain"), new double[]{0, 1});
        s.t0 = (float) dom[0];
        s.t1 = (float) dom[1];
        Object e = d.lookup("/Extend");
        if (e instanceof PdfArray && ((PdfArray) e).getLength() == 2) {
            s.extend0 = ((PdfArray) e).get(0) == Boolean.TRUE;
            s.extend1 = ((PdfArray) e).get(1) == Boolean.TRUE;
        }
        s.funcs = f;
        return s.readDomainAndRange(d) ? s : null;
    }

    @Override
    ColorUtil evaluate(double t) {
        return run(funcs, t);
    }

    @Override
    public Object clone() {
        RadialShading s = new RadialShading();
        copyInto(s);
        s.coords = coords;
        s.t0 = t0;
        s.t1 = t1;
        s.extend0 = extend0;
        s.extend1 = extend1;
        s.funcs = funcs;
        return s;
    }
}
