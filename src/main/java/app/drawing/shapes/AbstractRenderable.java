package app.drawing.shapes;

import app.drawing.Shape;

/**
 * Common superclass for drawn elements.
 */
public abstract class AbstractRenderable implements Shape {
}
