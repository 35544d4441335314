package app.text;

/**
 * The /Identity function: outputs equal inputs.
 */
class IdentityFunction extends PdfFunction {

    IdentityFunction() {
        inputCount = outputCount = MAX_INPUTS;
    }

    @Override
    void evaluate(double[] in, double[] out) {
        System.arraycopy(in, 0, out, 0, Math.min(in.length, out.length));
    }

    @Override
    int getType() {
        return -1;
    }

    @Override
    public Object clone() {
        return new IdentityFunction();
    }
}
