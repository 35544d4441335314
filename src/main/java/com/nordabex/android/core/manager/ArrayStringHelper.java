/*
 * Loads string-array resources on demand, caches each by resource id, and returns one element
 * picked by a fixed, random or fallback index. Construction also saves a random lesson index of 1
 * or 2 if none is stored.
 */
package com.nordabex.android.core.manager;

import android.content.Context;

import com.nordabex.android.core.model.PrefModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 缓存字符串数组资源, 按下标取值
 */ 
public class ArrayStringHelper {
    private Context mContext;
    private Map<Integer, String[]> mMap;
    private Random mRandom;
    private int mIndex = 2;
    
    public ArrayStringHelper(Context context) {
        mContext = context;
        mMap = new HashMap<Integer, String[]>();
        mRandom = new Random();

        ArrayStringPref pref = new ArrayStringPref();
        // Zero means nothing saved yet, since the saved value is always 1 or 2.
        if (pref.lessonStringIndex == 0) {
            pref.lessonStringIndex = randomIndex(2) + 1;
            pref.save();
        }
    }
    
    private int randomIndex(int range) {
        // Returns 0 to range-1; with range 2 this is 0 or 1.
        return mRandom.nextInt(20) % range;
    }

    public String getString(int id) {
        return getString(id, mIndex);
    }
    
    public String optString(int id) {
        // Picks element 0, 1 or 2, so the array needs at least three items.
        return getString(id, randomIndex(3));
    }

    public String getString(int id, int i) {
        String[] array = mMap.get(id);
        // Each resource is read once; later calls reuse the cached array.
        if (array == null) {
            array = mContext.getResources().getStringArray(id);
            mMap.put(id, array);
        }
        return array[i];
    }

    public String getStringOrFallback(int id, int index, int fallbackIndex) {
        // With mIndex 2, index 2 returns the fallbackIndex element, while index 1 returns element
        // 2.
        return getString(id, mIndex != index ? mIndex : fallbackIndex);
    }
    
    static class ArrayStringPref extends PrefModel<ArrayStringPref> {
        
        public int lessonStringIndex;
        
        public ArrayStringPref() {
            super("pref_array_string");
        }
    }
}
