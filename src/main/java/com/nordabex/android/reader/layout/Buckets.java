/*
 * Holds one Vector of ListItem per row and per column, sized from height and width; each slot
 * starts null until a Vector is assigned.
 */
package com.nordabex.android.reader.layout;

import java.util.Vector;

public final class Buckets {
    private int rowCount;
    private int colCount;
    public Vector<ListItem>[] rowBuckets;
    public Vector<ListItem>[] colBuckets;

    public Buckets(int width, int height) {
        this.colCount = width;
        this.rowCount = height;
        this.rowBuckets = new Vector[this.rowCount];
        this.colBuckets = new Vector[this.colCount];
    }
}
