/*
 * Copies a model object's fields to and from a named SharedPreferences file by reflection, using
 * each field's name as its key. Only String, int, long and boolean fields are handled, and fields
 * of other types are skipped. Both directions walk the target's class and then its superclasses,
 * stopping after the class whose direct superclass is PrefModel, so PrefModel's own fields are
 * never stored.
 */
package com.nordabex.android.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordabex.android.core.prefs.PrefModel;

import java.lang.reflect.Field;

/** Preferences 元数据对象 */
public final class PreferenceStore<T> {
	private T		target;
	private String	prefsName;
	private Context	context;

	/** 构造函数 */
	public PreferenceStore(Context context, String prefsName, T target) {
		this.context = context;
		this.prefsName = prefsName;
		this.target = target;
	}

	/** 保存到磁盘 */
	public final void saveToPreferences() {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE).edit();
		Class<?> cls = target.getClass();

		writeFields(editor, cls);
		// commit writes synchronously, and every field goes in this one edit.
		editor.commit();
	}

	/** 利用反射，将字段写到Editor */
	private void writeFields(SharedPreferences.Editor editor, Class<?> cls) {
		while (true) {
			Field[] fields = cls.getDeclaredFields();

			for (Field f : fields) {
				f.setAccessible(true);

				try {
					if (f.getType() == String.class) {
						String value = (String) f.get(target);
						// A null String is stored as empty, so it reads back as "" rather than
						// null.
						if (value == null) {
							value = "";
						}
						editor.putString(f.getName(), value);
					} else if (f.getType() == int.class) {
						int value = f.getInt(target);
						editor.putInt(f.getName(), value);
					} else if (f.getType() == long.class) {
						long value = f.getLong(target);
						editor.putLong(f.getName(), value);
					} else if (f.getType() == boolean.class) {
						boolean value = f.getBoolean(target);
						editor.putBoolean(f.getName(), value);
					}
				} catch (IllegalAccessException e) {
					Logger.error("save IllegalAccessException", e);
				} catch (IllegalArgumentException e) {
					Logger.error("save IllegalArgumentException", e);
				}
			}
			if (cls.getSuperclass() == PrefModel.class) {
				return;
			}
			cls = cls.getSuperclass();
		}
	}

	/** 从磁盘读取 */
	public final void loadFromPreferences() {
		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_MULTI_PROCESS);
		Class<?> cls = target.getClass();

		readFields(sp, cls);
	}

	/** 利用反射，从SharedPreferences读取字段 */
	private void readFields(SharedPreferences sp, Class<?> cls) {
		while (true) {
			Field[] fields = cls.getDeclaredFields();

			for (Field f : fields) {
				f.setAccessible(true);

				try {
					if (f.getType() == String.class) {
						// Missing keys yield "", 0 or false, overwriting whatever value the field
						// held before.
						String stringValue = sp.getString(f.getName(), "");
						f.set(target, stringValue);
					} else if (f.getType() == int.class) {
						int intValue = sp.getInt(f.getName(), 0);
						f.setInt(target, intValue);
					} else if (f.getType() == long.class) {
						long longValue = sp.getLong(f.getName(), 0);
						f.setLong(target, longValue);
					} else if (f.getType() == boolean.class) {
						boolean boolValue = sp.getBoolean(f.getName(), false);
						f.setBoolean(target, boolValue);
					}
				} catch (IllegalAccessException e) {
					Logger.error("save IllegalAccessException", e);
				} catch (IllegalArgumentException e) {
					Logger.error("save IllegalArgumentException", e);
				}
			}
			if (cls.getSuperclass() == PrefModel.class) {
				return;
			}
			cls = cls.getSuperclass();
		}
	}
}
