/*
 * Groups one or more PathShapes with a bounding box, size, area, level and fill and stroke flags.
 * Both constructors derive the box from a single shape and clamp width and height to at least 1.
 * They set simple when bit 1 of that shape's flags is set and either bit 4 is clear or the shape
 * has at most 5 points.
 */
package com.nordabex.android.reader.layout;

import com.nordabex.android.reader.render.PathShape;

import java.util.Vector;

public final class ListItem {
	// 坐标
	public int left;
	public int top;
	public int right;
	public int bottom;
	// 视觉
	public int width;
	public int height;
	public int area;
	// 逻辑
	public int level;
	// 元素
	public Vector<PathShape> shapes;
	boolean hasFill;
	boolean hasStroke;
	boolean simple;
	boolean dirty;

	public ListItem(Vector<PathShape> shapes, boolean hasFill,
			boolean hasStroke, int level) {
		this.shapes = shapes;

		// Bounds come from the first shape only; an empty vector throws here.
		PathShape shape = this.shapes.elementAt(0);
		left = shape.bounds.x;
		top = shape.bounds.y;
		right = shape.bounds.x + shape.bounds.width;
		bottom = shape.bounds.y + shape.bounds.height;
		this.hasFill = hasFill;
		this.hasStroke = hasStroke;
		this.level = level;

		width = right - left;
		if (width <= 0)
			width = 1;
		height = bottom - top;
		if (height <= 0)
			height = 1;
		area = width * height;
		if ((shape.flags & 1) != 0) {
			if ((shape.flags & 4) == 0)
				simple = true;
			else if (shape.pointCount <= 5)
				simple = true;
		}
		dirty = false;
	}

	public ListItem(PathShape shape, boolean hasFill, boolean hasStroke,
			int level) {
		shapes = new Vector<PathShape>(25, 15);

		shapes.addElement(shape);
		// With a clip, the box is the intersection: bounds x 10 width 50 and clip x 30 width 100
		// give left 30, right 60, width 30. A disjoint clip gives right below left, and width
		// clamps to 1.
		if (shape.clip != null) {
			left = Math.max(shape.bounds.x, shape.clip.x);
			top = Math.max(shape.bounds.y, shape.clip.y);

			right = Math.min(shape.bounds.x + shape.bounds.width, shape.clip.x
					+ shape.clip.width);
			bottom = Math.min(shape.bounds.y + shape.bounds.height,
					shape.clip.y + shape.clip.height);
		} else {
			left = shape.bounds.x;
			top = shape.bounds.y;
			right = shape.bounds.x + shape.bounds.width;
			bottom = shape.bounds.y + shape.bounds.height;
		}
		this.hasFill = hasFill;
		this.hasStroke = hasStroke;
		this.level = level;
		width = right - left;
		if (width <= 0)
			width = 1;
		height = bottom - top;
		if (height <= 0)
			height = 1;
		area = width * height;
		if ((shape.flags & 1) != 0) {
			if ((shape.flags & 4) == 0)
				simple = true;
			else if (shape.pointCount <= 5)
				simple = true;
		}
		dirty = false;
	}

	/**
	 * Appends shapes without changing the box, size or simple flag.
	 */
	public final void addShapes(Vector<PathShape> vector) {
		shapes.addAll(vector);
	}
}
