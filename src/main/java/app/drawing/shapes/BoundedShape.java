package app.drawing.shapes;

import app.drawing.Shape;

/**
 * An entity that has a bounding box (like rectangles).
 */
public abstract class BoundedShape implements Shape {

    /**
     * The bounds of this shape.  For rectangular shapes x,y is the top-left edge of the
     * rectangle.
     */
    public float x;
    public float y;

    /**
     * The bounds of this shape.  Width and height is used for rectangular shapes.
     */
    public float width;
    /**
     * Nothing here constrains width or height; RectShape passes them to the canvas
     * unscaled-then-scaled as given.
     */
    public float height;
}
