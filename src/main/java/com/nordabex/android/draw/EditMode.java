/*
 * Sixteen plain edit-mode constants, carrying no fields or behaviour.
 */
package com.nordabex.android.draw;

public enum EditMode
{
	SPLASH_IN, SPLASH_ON, SPLASH_OUT, 
	
	DRAW, SELECT, NEWSHAPE, SELECTPOINTS, ROTATE,
	STRETCH, MOVEGRADIENT, NEWLINE, FREEHAND, TRANSFORMTOOL,
	ZOOM, PAN, STRETCH_XY
}
