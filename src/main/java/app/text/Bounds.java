package app.text;

/**
 * Clip box in device pixels.
 */
class Bounds implements Cloneable {
    float minX, minY, maxX, maxY;

    Bounds(float minX, float minY, float maxX, float maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    @Override
    public Object clone() {
        return new Bounds(minX, minY, maxX, maxY);
    }
}
