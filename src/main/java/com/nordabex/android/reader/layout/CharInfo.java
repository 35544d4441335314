/*
 * Records one character's raw box, code, char, style and owning LineItem, linked to its neighbours
 * through next and prev.
 */
package com.nordabex.android.reader.layout;

import com.nordabex.android.reader.render.LineItem;

public final class CharInfo {
    /**
     * Display box; it stays zero until PageLayout.add(ContentHolder) derives it from the raw box
     * by scaling and offsetting.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int rawLeft;
    public int rawTop;
    public int rawRight;
    public int rawBottom;
    public int code;
    public char chr;
    public char style;
    public LineItem item;
    public int charIndex;
    public int lineIndex;
    public CharInfo next;
    public CharInfo prev;

    /**
     * Only raw coordinates are set here; the links start null.
     */
    public CharInfo(int rawLeft, int rawTop, int rawRight, int rawBottom, int code, char chr, char style, LineItem item) {
        this.next = null;
        this.prev = null;
        this.rawLeft = rawLeft;
        this.rawTop = rawTop;
        this.rawRight = rawRight;
        this.rawBottom = rawBottom;
        this.code = code;
        this.chr = chr;
        this.style = style;
        this.item = item;
    }
}
