/*
 * Holds an int tag, an int extra and an untyped payload that set() assigns together. Each
 * as-getter casts the payload, throwing ClassCastException if it holds another type and returning
 * null when the payload is null.
 */
package com.nordabex.android.reader.layout;

import com.nordabex.android.reader.render.Point2;
import com.nordabex.android.reader.render.Rect2;

public final class TaggedValue {
    private int tag;
    private int extra;
    private Object payload;

    public TaggedValue() {
        this.clear();
    }

    public final int getExtra() {
        return this.extra;
    }

    public final int getTag() {
        return this.tag;
    }

    public final IntPair asIntPair() {
        return (IntPair) this.payload;
    }

    public final Point2 asPoint2() {
        return (Point2) this.payload;
    }

    public final Rect2 asRect2() {
        return (Rect2) this.payload;
    }

    public final String asString() {
        return (String) this.payload;
    }

    /**
     * Resets tag and payload only; extra keeps its last value.
     */
    public final void clear() {
        this.tag = 0;
        this.payload = null;
    }

    public final void set(int tag, Object payload, int extra) {
        this.tag = tag;
        this.payload = payload;
        this.extra = extra;
    }
}
