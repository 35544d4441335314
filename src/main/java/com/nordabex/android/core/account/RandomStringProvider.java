/*
 * Returns entries from string-array resources, caching each array by its resource id after the
 * first load.
 */
package com.nordabex.android.core.account;

import android.content.Context;

import com.nordabex.android.core.prefs.PrefModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class RandomStringProvider {
	
	static final class StringIndexPref extends PrefModel<StringIndexPref> {
		public int lessonStringIndex;
		
		public StringIndexPref() {
			super("pref_array_string");
		}
	}
	
	private Context context;
	private Map<Integer, String[]> cache;
	private Random random;
	private int arrayIndex = 2;

	public RandomStringProvider(Context context) {
		this.context = context;
		cache = new HashMap<Integer, String[]>();
		random = new Random();
		final StringIndexPref pref = new StringIndexPref();
		if (pref.lessonStringIndex == 0) {
			// nextRandom(2) is 0 or 1, so a missing stored index is replaced with 1 or 2 and
			// saved.
			pref.lessonStringIndex = nextRandom(arrayIndex) + 1;
			pref.save();
		}
	}

	private int nextRandom(int max) {
		// Yields a value from 0 to max-1. For example, nextInt returning 17 with max 3 gives 2.
		return random.nextInt(20) % max;
	}

	public String getString(int arrayId) {
		return getStringAt(arrayId, arrayIndex);
	}
	
	public String getRandomString(int arrayId) {
		// The index is 0, 1 or 2, so the array needs at least three entries.
		return getStringAt(arrayId, nextRandom(3));
	}

	private String getStringAt(int arrayId, int index) {
		String[] array = cache.get(arrayId);
		if (array == null) {
			array = context.getResources().getStringArray(arrayId);
			cache.put(arrayId, array);
		}
		
		// Throws ArrayIndexOutOfBoundsException when the array has fewer than index+1 entries.
		return array[index];
	}

	public String getStringOrDefault(int arrayId, int index, int defIndex) {
		return getStringAt(arrayId, index != arrayIndex ? arrayIndex : defIndex);
	}
}
