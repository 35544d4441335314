/*
 * Describes a link: its hit rectangles plus a kind chosen by the constructor, with the fields that
 * kind uses.
 */
package com.nordabex.android.reader.layout;

import com.nordabex.android.reader.pdf.PdfAction;
import com.nordabex.android.reader.render.Rect2;

import java.util.Vector;

public final class LinkTarget {
	public int kind;
	public Vector<Rect2> rects;
	public int pageIndex;
	public PdfAction action;
	public Vector<Integer> indices;
	public String uri;
	public int top;

	/**
	 * Kind 0 with an empty rectangle list.
	 */
	public LinkTarget() {
		this.rects = new Vector<Rect2>();
		this.kind = 0;
	}

	public LinkTarget(Vector<Rect2> rects, int kind) {
		this.rects = rects;
		this.kind = kind;
	}

	/**
	 * Kind 3: stores the action, page index i and k as top.
	 */
	public LinkTarget(Vector<Rect2> rects, PdfAction action, int j, int i, int k) {
		this.rects = rects;
		this.action = action;
		this.kind = 3;
		this.pageIndex = i;
		this.top = k;
	}

	/**
	 * Kind 4: like kind 3 but stores a URI instead of an action.
	 */
	public LinkTarget(Vector<Rect2> rects, String uri, int j, int i, int k) {
		this.rects = rects;
		this.uri = uri;
		this.kind = 4;
		this.pageIndex = i;
		this.top = k;
	}

	/**
	 * Kind 1: stores indices and uri; pageIndex and top stay 0.
	 */
	public LinkTarget(Vector<Rect2> rects, Vector<Integer> vector1,
			Vector<Integer> indices, String uri, int j) {
		this.rects = rects;
		this.indices = indices;
		this.uri = uri;
		this.kind = 1;
	}
}
