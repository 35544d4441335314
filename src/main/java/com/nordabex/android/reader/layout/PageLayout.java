/*
 * Collects a page's elements: ListItems, LineBoxes and ContentHolders. Only line boxes grow the
 * page bounds. Adding a ContentHolder fixes the display box of every character it holds, using the
 * current scale and offset.
 */
package com.nordabex.android.reader.layout;

import java.util.Vector;

public final class PageLayout {
	// 坐标
	public int left;
	public int top;
	public int right;
	public int bottom;
	// 便于组织
	public int pageNo;
	public Vector<Object> elements;
	public int extent;
	// 缩放
	public int scaleNum;
	public int scaleDen;
	// 偏移
	public int offsetX;
	public int offsetY;

	/**
	 * Scale starts at 1/1 with zero offset; add(ContentHolder) applies these values at call time,
	 * so set them first.
	 */
	public PageLayout(int pageNo, int i) {
		this.pageNo = pageNo;
		this.extent = i;
		this.elements = new Vector<Object>(15, 10);
		this.scaleNum = 1;
		this.scaleDen = 1;
		this.offsetX = 0;
		this.offsetY = 0;
	}

	public final void add(ListItem item) {
		this.elements.addElement(item);
	}

	public final void add(LineBox lineBox) {
		// Checks all element kinds, so after a ListItem the line box merges with bounds that start
		// at zero.
		if (this.elements.isEmpty()) {
			this.left = lineBox.left;
			this.top = lineBox.top;
			this.right = lineBox.right;
			this.bottom = lineBox.bottom;
		} else {
			this.left = Math.min(this.left, lineBox.left);
			this.top = Math.min(this.top, lineBox.top);
			this.right = Math.max(this.right, lineBox.right);
			this.bottom = Math.max(this.bottom, lineBox.bottom);
		}
		this.elements.addElement(lineBox);
	}

	public final void add(ContentHolder holder) {
		TextNode node;
		CharInfo ch;
		for (node = holder.firstNode; node != null; node = node.next)
			for (ch = node.firstChar; ch != null; ch = ch.next) {
				// Multiplying before dividing keeps precision: raw 7, scale 3/2, offset 5 gives 21
				// / 2 = 10, plus 5 = 15.
				ch.left = ch.rawLeft * this.scaleNum / this.scaleDen
						+ this.offsetX;
				ch.top = ch.rawTop * this.scaleNum / this.scaleDen
						+ this.offsetY;
				ch.right = ch.rawRight * this.scaleNum / this.scaleDen
						+ this.offsetX;
				ch.bottom = ch.rawBottom * this.scaleNum / this.scaleDen
						+ this.offsetY;
			}
		this.elements.addElement(holder);
	}
}
