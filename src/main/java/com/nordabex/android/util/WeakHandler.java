/*
 * A Handler that holds its target only through a weak reference; getReferent returns null once
 * that target is collected.
 */
package com.nordabex.android.util;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class WeakHandler<T> extends Handler {
	WeakReference<T> referent;

	public WeakHandler(T t) {
		super();
		referent = new WeakReference<T>(t);
	}

	protected T getReferent() {
		return referent.get();
	}

}
