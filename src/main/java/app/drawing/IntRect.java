package app.drawing;

public final class IntRect implements Cloneable {
    public int top = 0;
    public int left = 0;

    public int bottom = 0;
    public int right = 0;

    public IntRect(int left, int top, int right, int bottom) {
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone cannot throw here.
            throw new InternalError();
        }
    }

    /**
     * Determines whether the specified object is equal to this rectangle object. This
     * method returns true if obj is an instance of IntRect and has the same top, left,
     * bottom and right values as this rectangle.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (obj instanceof IntRect) {
            IntRect r = (IntRect) obj;
            return (this.top == r.top) && (this.left == r.left) && (this.bottom == r.bottom) &&
                    (this.right == r.right);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Nested Cantor pairing: c pairs left with bottom, d pairs top with right, and the result
        // pairs c with d. For example, left=1 with the rest 0 gives c=2, d=0, hash 3.
        int a = left + bottom;
        int b = right + top;
        int c = (a * (a + 1)) / 2 + left;
        int d = (b * (b + 1)) / 2 + top;
        int e = c + d;
        return (e * (e + 1)) / 2 + d;
    }

    @Override
    public final String toString() {
        return getClass().getName() + "[top=" + top + ",left=" + left + ",bottom=" + bottom + ",right=" + right + "]";
    }
}
