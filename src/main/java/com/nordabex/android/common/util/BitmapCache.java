package com.nordabex.android.common.util;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapCache {
	/**
	 * Access order means iteration starts at the least recently used entry, which trimToLimit
	 * evicts first.
	 */
	private Map<String, Bitmap> cache = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(100, 1.5f, true));// Last argument true for LRU ordering
	private long size = 0;// current allocated size
	private long limit = 1000000;// max memory in bytes

	public BitmapCache() {
		// Use 1/10 of available heap size
		setLimit(Runtime.getRuntime().maxMemory() / 10);
	}

	public BitmapCache(float percent) {
		// A fraction of 0.9 or more is ignored, so the limit stays at 1000000 bytes.
		if (percent < 0.9f) {
			// Use the given fraction of available heap size
			setLimit((long) (Runtime.getRuntime().maxMemory() * percent));
		}
	}

	public void setLimit(long new_limit) {
		limit = new_limit;
	}

	public Bitmap get(String id) {
		Bitmap temp = null;
		try {
			if (!cache.containsKey(id)) {
				temp = null;
			} else {
				temp = cache.get(id);
			}
		} catch (NullPointerException ex) {
		}
		return temp;
	}

	public void put(String id, Bitmap bitmap) {
		try {
			// The old bitmap's bytes are removed before the replacement is counted, so size stays
			// the sum of the cached entries.
			if (cache.containsKey(id)) {
				size -= sizeOf(cache.get(id));
			}
			cache.put(id, bitmap);
			size += sizeOf(bitmap);
			trimToLimit();
		} catch (Throwable e) {
		}
	}

	private void trimToLimit() {
		// Entries are evicted from the least recently used end until size is at or below the
		// limit.
		if (size > limit) {
			Iterator<Map.Entry<String, Bitmap>> iter = cache.entrySet().iterator();// least recently accessed item will be the first one iterated
			while (iter.hasNext()) {
				Map.Entry<String, Bitmap> entry = iter.next();
				size -= sizeOf(entry.getValue());
				iter.remove();
				if (size <= limit) {
					break;
				}
			}
		}
	}

	public void clear() {
		cache.clear();
		size = 0;
	}

	long sizeOf(Bitmap data) {
		// For example, a bitmap with 400 row bytes and 50 rows counts as 20000 bytes.
		return data == null ? 0 : data.getRowBytes() * data.getHeight();
	}
}
