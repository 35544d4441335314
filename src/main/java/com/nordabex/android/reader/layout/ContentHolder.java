/*
 * Describes a laid-out block: its bounds, spacing, indent, align and kind, its place among
 * siblings (prev, next) and in a tree (parent, firstChild), and the chain of TextNode runs from
 * firstNode to lastNode.
 */
package com.nordabex.android.reader.layout;

public final class ContentHolder {
	// 坐标
	public int left;
	public int top;
	public int right;
    public int bottom;
    // 便于组织
    public ContentHolder prev;
    public ContentHolder next;
    public ContentHolder parent;
    public ContentHolder firstChild;
    // 区域
    public int spaceAfter;
    public int spaceBefore;
    // 排版信息
    public int indent;
    public int align;
    public int kind;
    /**
     * Package-private and false on construction.
     */
    boolean laidOut;
    // 包含
    public TextNode firstNode;
    /**
     * PageLayout.add(ContentHolder) walks the chain from firstNode through next, so lastNode is
     * not consulted there.
     */
    public TextNode lastNode;

    public ContentHolder(int left, int top, int right, int bottom, int spaceAfter, int spaceBefore, int indent, int align, int kind) {
        this.prev = null;
        this.next = null;
        this.firstNode = null;
        this.lastNode = null;
        this.parent = null;
        this.firstChild = null;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.spaceAfter = spaceAfter;
        this.spaceBefore = spaceBefore;
        this.indent = indent;
        this.align = align;
        this.kind = kind;
        this.laidOut = false;
    }
}
