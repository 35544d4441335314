package app.text;

/**
 * A smooth shading (types 1 to 3): colour space, optional background and bounding box.
 */
abstract class Shading implements Cloneable {

    int type;
    ColorSpace colorSpace;
    float[] bbox;

    Shading() {
    }

    Shading(int type) {
        this.type = type;
    }

    /** Reads the entries common to all shadings; false when the colour space is unusable. */
    boolean readDomainAndRange(PdfDictionary dict) {
        colorSpace = ColorSpace.parse(dict.lookup("/ColorSpace"), null);
        Object b = dict.lookup("/BBox");
        if (b instanceof PdfArray && ((PdfArray) b).getLength() == 4) {
            double[] v = ExponentialFunction.numbers(b, null);
            bbox = new float[]{(float) v[0], (float) v[1], (float) v[2], (float) v[3]};
        }
        return colorSpace != null || dict.lookup("/ColorSpace") instanceof String;
    }

    protected void copyInto(Shading s) {
        s.type = type;
        s.colorSpace = colorSpace;
        s.bbox = bbox;
    }

    /** Colour at parameter t (axial and radial) or at point (t, u) (function-based). */
    abstract ColorUtil evaluate(double t);

    /** Reads a shading dictionary or stream; named colour spaces come from colorSpaces. */
    static Shading parse(Object obj, PdfDictionary colorSpaces) {
        PdfDictionary d = obj instanceof PdfStreamObject ? ((PdfStreamObject) obj).getDict() : obj instanceof PdfDictionary ? (PdfDictionary) obj : null;
        if (d == null) return null;
        int t = PdfObjectParser.intValue(d.lookup("/ShadingType"), 0);
        Shading s = t == 2 ? AxialShading.parse(d) : t == 3 ? RadialShading.parse(d) : t == 1 ? FunctionShading.parse(d) : null;
        if (s != null && s.colorSpace == null) s.colorSpace = ColorSpace.parse(d.lookup("/ColorSpace"), colorSpaces);
        return s != null && s.colorSpace != null ? s : null;
    }

    /** Evaluates the shading functions at in into a colour. */
    static ColorUtil run(PdfFunction[] funcs, double... in) {
        double[] out = new double[PdfFunction.MAX_OUTPUTS];
        ColorUtil c = new ColorUtil();
        if (funcs.length == 1) {
            funcs[0].evaluate(in, out);
            for (int i = 0; i < PdfFunction.MAX_OUTPUTS; i++) c.components[i] = ColorUtil.toComponent(out[i]);
        } else {
            for (int i = 0; i < funcs.length; i++) {
                funcs[i].evaluate(in, out);
                c.components[i] = ColorUtil.toComponent(out[0]);
            }
        }
        return c;
    }

    static PdfFunction[] functions(Object f) {
        if (f instanceof PdfArray) {
            PdfArray a = (PdfArray) f;
            PdfFunction[] r = new PdfFunction[a.getLength()];
            for (int i = 0; i < r.length; i++) if ((r[i] = PdfFunction.parse(a.get(i))) == null) return null;
            return r;
        }
        PdfFunction one = PdfFunction.parse(f);
        return one != null ? new PdfFunction[]{one} : null;
    }
}
