/*
 * Wraps an ImageElement and an index in a group whose elements vector starts with that one
 * element. It records the element's box, clipped when a clip is present, and its width, height and
 * area.
 */
package com.nordabex.android.reader.layout;

import com.nordabex.android.reader.render.ImageElement;

import java.util.Vector;

public final class MarkGroup {
	// 坐标
	public int left;
	public int top;
	public int right;
	public int bottom;
	// 视觉
	public int width;
	public int height;
	public int area;
	// 便于组织
	public int index;
	public Vector<ImageElement> elements;

	public MarkGroup(ImageElement element, int index) {
		this.elements = new Vector<ImageElement>(1, 10);
		this.elements.addElement(element);
		// 并根据裁剪边界进行更新矩形边界信息
		if (element.clip != null) {
			// Intersection of bounds and clip: bounds y 0 height 80 with clip y 20 height 40 gives
			// top 20, bottom 60.
			this.left = Math.max(element.bounds.x, element.clip.x);
			this.top = Math.max(element.bounds.y, element.clip.y);
			this.right = Math.min(element.bounds.x + element.bounds.width,
					element.clip.x + element.clip.width);
			this.bottom = Math.min(element.bounds.y + element.bounds.height,
					element.clip.y + element.clip.height);
		} else {
			this.left = element.bounds.x;
			this.top = element.bounds.y;
			this.right = element.bounds.x + element.bounds.width;
			this.bottom = element.bounds.y + element.bounds.height;
		}
		this.index = index;
		this.width = this.right - this.left;
		// Width and height are kept at least 1, so area is at least 1 even for an empty
		// intersection.
		if (this.width <= 0) {
			this.width = 1;
		}
		this.height = this.bottom - this.top;
		if (this.height <= 0) {
			this.height = 1;
		}
		this.area = this.width * this.height;
	}
}
