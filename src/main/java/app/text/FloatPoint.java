package app.text;

/**
 * A point in user or text space.
 */
class FloatPoint {
    float x, y;

    FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
