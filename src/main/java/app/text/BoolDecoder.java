package app.text;

/**
 * Context states of the MQ arithmetic decoder: per context a probability index and the more
 * probable symbol.
 */
class BoolDecoder {

    final int[] cx;

    BoolDecoder(int size) {
        cx = new int[size];
    }

    void reset() {
        java.util.Arrays.fill(cx, 0);
    }

    void setContext(int context, int index, int mps) {
        cx[context] = (index << 1) | mps;
    }
}
