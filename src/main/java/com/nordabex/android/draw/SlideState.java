/*
 * Package-private mutable fields for step, page, timing, point, shape and style.
 */
package com.nordabex.android.draw;

public final class SlideState {
	int stepIndex, pageIndex, count;
	long timestamp;
	String text;
	PointData point;
	ImageItem shape;
	PathBuilder style;
	float ratio;
}
