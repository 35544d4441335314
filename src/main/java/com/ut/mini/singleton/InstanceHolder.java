/*
 * Lazily creates one shared InstanceHolder; the synchronized getter stops concurrent first calls
 * from making two.
 */
package com.ut.mini.singleton;

public final class InstanceHolder {
	private static InstanceHolder instance = null;

	public static synchronized InstanceHolder getInstance() {
		if(instance == null) {
			instance = new InstanceHolder();
		}
	
		return instance;
	}
}
