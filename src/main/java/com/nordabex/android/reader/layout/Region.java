/*
 * Groups ContentHolders and other objects under one box with depth, level, order and column data.
 * add(ContentHolder) widens the box to cover each holder, the first one replacing the
 * constructor's bounds; add(Object) only appends.
 */
package com.nordabex.android.reader.layout;

import java.util.Vector;

public final class Region {
    // 坐标
    public int left;
    public int top;
    public int right;
    public int bottom;
    // 视觉
    public int width;
    public int height;
    public int ascent;
    public int descent;
    // 逻辑
    public int depth;
    public int level;
    public int order;
    // 便于组织
    public int columnIndex;
    public int index;
    public Vector<Object> elements;

    public Region(int left, int top, int right, int bottom, int depth, int reserved, int level, int order, int columnIndex) {
        this.elements = new Vector<>(15, 10);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.depth = depth;
        this.level = level;
        this.order = order;
        this.columnIndex = columnIndex;
        // -1 until an index is assigned.
        this.index = -1;
    }

    public final void add(ContentHolder holder) {
        // Any earlier element, even one added through add(Object), makes this merge with the
        // existing bounds.
        if (this.elements.isEmpty()) {
            this.left = holder.left;
            this.top = holder.top;
            this.right = holder.right;
            this.bottom = holder.bottom;
        } else {
            this.left = Math.min(this.left, holder.left);
            this.right = Math.max(this.right, holder.right);
            this.top = Math.min(this.top, holder.top);
            this.bottom = Math.max(this.bottom, holder.bottom);
        }
        this.elements.addElement(holder);
    }

    /**
     * Overloads resolve by static type, so a ContentHolder passed as an Object comes here and
     * leaves the box unchanged.
     */
    public final void add(Object o) {
        this.elements.addElement(o);
    }
}
