/*
 * Mutable holder for a point's coordinates, size and label.
 */
package com.nordabex.android.draw;

public final class PointData {
	public float x, y, size;
	public String label;
}
