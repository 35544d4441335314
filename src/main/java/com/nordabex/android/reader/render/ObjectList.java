/*
 * Holds the given shape Vector as it is, without copying it.
 */
package com.nordabex.android.reader.render;

import java.util.Vector;

public final class ObjectList {

	public Vector<Shape> objects;

	public ObjectList(Vector<Shape> objects) {
		this.objects = objects;
	}
}
