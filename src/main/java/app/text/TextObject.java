package app.text;

/**
 * A link annotation of a page: its rectangle in page space and its action.
 */
public class TextObject {

    private final float x1, y1, x2, y2;
    private final ObjectInfo info;

    TextObject(float x1, float y1, float x2, float y2, ObjectInfo info) {
        this.x1 = Math.min(x1, x2);
        this.y1 = Math.max(y1, y2);
        this.x2 = Math.max(x1, x2);
        this.y2 = Math.min(y1, y2);
        this.info = info;
    }

    public ObjectInfo getInfo() {
        return info;
    }

    public float getStartX() { return x1; }

    public float getStartY() { return y1; }

    public float getEndX() { return x2; }

    public float getEndY() { return y2; }
}
