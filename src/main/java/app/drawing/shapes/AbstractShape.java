package app.drawing.shapes;

import app.drawing.Shape;

/**
 * Common superclass for drawn elements.
 */
public abstract class AbstractShape implements Shape {
}
