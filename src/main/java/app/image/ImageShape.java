/*
 * Lists the corner-rounding variants plus CIRCLE and RECT, which the ImageShape display overloads
 * take.
 */
package app.image;

public enum ImageShape {
	ROUND_ALL, ROUND_LEFT_TOP, ROUND_LEFT_BOTTOM, ROUND_RIGHT_TOP, ROUND_RIGHT_BOTTOM, ROUND_LEFT, ROUND_RIGHT, ROUND_BOTTOM,
	ROUND_TOP, CIRCLE, RECT;
}
