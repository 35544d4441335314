/*
 * Holds the data for one drawn item: an id, an index, a vertical page position, shape, image and
 * text references, page and screen indices, and a delay.
 */
package app.draw;

public class DrawData {
    String id;
    int index;
    float pageY;
    EditablePath shape;
    SlideImage image;
    TextItem text;
    int pageIndex;
    int screenIndex;
    long delay;

    @Override
    public String toString() {
        // Builds a one-line debug string; nested items print through their own toString, or as
        // null.
        return "DrawData{" +
                "index=" + index +
                ", id='" + id + '\'' +
                ", pageY=" + pageY +
                ", shape=" + shape +
                ", image=" + image +
                ", text=" + text +
                ", pageIndex=" + pageIndex +
                ", screenIndex=" + screenIndex +
                ", delay=" + delay +
                '}';
    }
}
