package app.draw;

/**
 * Editing tools of the board; the three SPLASH_ phases come first.
 */
public enum ToolMode {
	SPLASH_IN, SPLASH_ON, SPLASH_OUT,

	DRAW, SELECT, NEWSHAPE, SELECTPOINTS, ROTATE,
	STRETCH, MOVEGRADIENT, NEWLINE, FREEHAND, TRANSFORMTOOL,
	ZOOM, PAN, STRETCH_XY
}
