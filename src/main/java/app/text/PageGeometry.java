package app.text;

/**
 * A page box (MediaBox, CropBox...) with its edges in hundredths of a point.
 */
public class PageGeometry {
    public int left, bottom, right, top;

    PageGeometry(int left, int bottom, int right, int top) {
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.top = top;
    }

    /** Reads a rectangle array, normalised so left <= right and bottom <= top; null if invalid. */
    static PageGeometry from(Object o) {
        if (!(o instanceof PdfArray) || ((PdfArray) o).getLength() < 4) return null;
        PdfArray a = (PdfArray) o;
        float[] v = new float[4];
        for (int i = 0; i < 4; i++) {
            if (!(a.get(i) instanceof Number)) return null;
            v[i] = ((Number) a.get(i)).floatValue();
        }
        return new PageGeometry(Math.round(100 * Math.min(v[0], v[2])), Math.round(100 * Math.min(v[1], v[3])),
                Math.round(100 * Math.max(v[0], v[2])), Math.round(100 * Math.max(v[1], v[3])));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PageGeometry && ((PageGeometry) o).left == left && ((PageGeometry) o).bottom == bottom
                && ((PageGeometry) o).right == right && ((PageGeometry) o).top == top;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + bottom) * 31 + right) * 31 + top;
    }

    @Override
    public String toString() {
        return "[" + left / 100f + " " + bottom / 100f + " " + right / 100f + " " + top / 100f + "]";
    }
}
