/*
 * Collects the LineItems of one line and grows the box to enclose every added item's bounds, plus
 * optional underline rectangles.
 */
package com.nordabex.android.reader.layout;

import com.nordabex.android.reader.render.LineItem;
import com.nordabex.android.reader.render.Rect2;

import java.util.Vector;

public final class LineBox {
	// 坐标
	public int left;
	public int top;
	public int right;
	public int bottom;
	// 包含
	public Vector<LineItem> items;
	public Vector<Rect2> underlines;

	public LineBox() {
		this.items = new Vector<LineItem>(5, 5);
	}

	/**
	 * The underline list is created on first use, so underlines is null for a line without any.
	 * Start 10, end 40, y 100 builds a Rect2 from 10, 101, 30, 2.
	 */
	public final void addUnderline(int start, int end, int y) {
		if (this.underlines == null) {
			this.underlines = new Vector<Rect2>(3, 3);
		}
		Rect2 line = new Rect2(start, y + 1, end - start, 2);
		this.underlines.addElement(line);
	}

	public final void addItem(LineItem p1) {
		// The first item sets the box outright, because an empty box has no bounds to merge with.
		if (this.items.isEmpty()) {
			this.left = p1.bounds.x;
			this.top = p1.bounds.y;
			this.right = p1.bounds.x + p1.bounds.width;
			this.bottom = p1.bounds.y + p1.bounds.height;
		} else {
			this.left = Math.min(this.left, p1.bounds.x);
			this.top = Math.min(this.top, p1.bounds.y);
			this.right = Math.max(this.right, p1.bounds.x + p1.bounds.width);
			this.bottom = Math.max(this.bottom, p1.bounds.y + p1.bounds.height);
		}
		this.items.addElement(p1);
	}
}
