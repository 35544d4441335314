/*
 * Copies a model object's fields to and from a named SharedPreferences file by reflection, using
 * each field's name as its key. save walks the fields declared by the model's class and by each
 * superclass down to, but not including, PrefModel, and writes String, int, long and boolean
 * fields; other types are skipped. load walks the same chain and writes the stored values back
 * into the same instance, so getModel then returns the loaded state.
 */
package com.nordabex.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.nordabex.android.core.model.PrefModel;

import java.lang.reflect.Field;

public class PreferenceModelStore<T> {

	private Context mContext;
	private T mModel;
	private String mPrefName;

	public PreferenceModelStore(Context context, String name, T model) {
		mContext = context;
		mPrefName = name;
		mModel = model;
	}

	public T getModel() {
		return mModel;
	}

	public void save() {
		Editor editor = mContext.getSharedPreferences(mPrefName, Context.MODE_PRIVATE).edit();
		saveFields(editor, mModel.getClass());
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	private void saveFields(Editor editor, Class<?> c) {
		Field fields[] = c.getDeclaredFields();
		for (Field f : fields) {
			// Lets private fields be read and written.
			f.setAccessible(true);
			try {
				if (f.getType() == String.class) {
					String v = (String) f.get(mModel);
					// A null string is stored as "", so after a round trip it comes back as ""
					// rather than null.
					if (v == null)
						v = "";
					editor.putString(f.getName(), v);
				} else if (f.getType() == int.class) {
					editor.putInt(f.getName(), f.getInt(mModel));
				} else if (f.getType() == long.class) {
					editor.putLong(f.getName(), f.getLong(mModel));
				} else if (f.getType() == boolean.class) {
					editor.putBoolean(f.getName(), f.getBoolean(mModel));
				}
			} catch (IllegalAccessException e) {
				Logger.error("save IllegalAccessException", e);
			} catch (IllegalArgumentException e) {
				Logger.error("save IllegalArgumentException", e);
			}
		}
		// Recursion ends only when the next superclass is PrefModel. A field name declared in both
		// a subclass and a superclass maps to one key, and the superclass value, written later,
		// wins.
		if (c.getSuperclass() != PrefModel.class) {
			saveFields(editor, c.getSuperclass());
		}
	}

	public void load() {
		// MODE_MULTI_PROCESS makes the file be reread if another process changed it.
		SharedPreferences pref = mContext.getSharedPreferences(mPrefName, Context.MODE_MULTI_PROCESS);
		loadFields(pref, mModel.getClass());
	}

	private void loadFields(SharedPreferences pref, Class<?> c) {
		Field fields[] = c.getDeclaredFields();
		for (Field f : fields) {
			f.setAccessible(true);
			try {
				if (f.getType() == String.class) {
					// A missing key still overwrites the field, with "", 0 or false, so initial
					// values in the model are lost.
					String v = pref.getString(f.getName(), "");
					f.set(mModel, v);
				} else if (f.getType() == int.class) {
					int v = pref.getInt(f.getName(), 0);
					f.setInt(mModel, v);
				} else if (f.getType() == long.class) {
					long v = pref.getLong(f.getName(), 0);
					f.setLong(mModel, v);
				} else if (f.getType() == boolean.class) {
					boolean v = pref.getBoolean(f.getName(), false);
					f.setBoolean(mModel, v);
				}
			} catch (IllegalAccessException e) {
				Logger.error("save IllegalAccessException", e);
			} catch (IllegalArgumentException e) {
				Logger.error("save IllegalArgumentException", e);
			}
		}
		if (c.getSuperclass() != PrefModel.class) {
			loadFields(pref, c.getSuperclass());
		}
	}

}
