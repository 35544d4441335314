/*
 * Holds one drawn path's points, erase points and style; a new path starts as line style 'L',
 * smooth, visible, filled and closed, with control points (0,0) and (500,500).
 */
package com.nordabex.android.draw;

import android.graphics.PointF;

import java.util.ArrayList;

public final class DrawingPath {
	public ArrayList points;
	public ArrayList erasePoints;
	char lineStyle;
	ArrayList controlPoints;
	boolean smooth;
	boolean visible;
	boolean filled;
	boolean closed;
	
	DrawingPath() {
		points = new ArrayList();
		erasePoints = new ArrayList();
		lineStyle = 'L';
		controlPoints = new ArrayList();
		smooth = true;
		visible = true;
		filled = true;
		closed = true;
		controlPoints.add(new PointF(0.0F, 0.0F));
		controlPoints.add(new PointF(500.0F, 500.0F));
	}
}
