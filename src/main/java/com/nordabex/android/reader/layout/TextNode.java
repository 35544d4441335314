/*
 * Describes one text run with size, baseline, style and script, linked to neighbouring runs
 * through prev and next and owning a CharInfo chain from firstChar to lastChar.
 */
package com.nordabex.android.reader.layout;

public final class TextNode {
	public int id;
	public int width;
	public int height;
	public int baseline;
	public int style;
	public int script;
	public TextNode prev;
	public TextNode next;
	public CharInfo firstChar;
	public CharInfo lastChar;

	public TextNode(int id, int width, int height, int baseline, int style, int script) {
		this.next = null;
		this.prev = null;
		this.firstChar = null;
		this.lastChar = null;

		this.id = id;
		this.width = width;
		this.height = height;
		this.baseline = baseline;
		this.style = style;
		this.script = script;
	}
}
