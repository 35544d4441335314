/*
 * Base for objects that store their own fields. The constructor records the preference name, casts
 * this to T and has a PreferenceStore load into it. save writes the same object back under the
 * stored name. save(String) first replaces that name, so later save calls also use the new name.
 */
package com.nordabex.android.core.prefs;

import android.text.TextUtils;

import com.nordabex.android.download.PreferenceStore;

public class PrefModel<T> {

	private String mPrefName;

	/**
	 * Always this object, cast to T, so the store reads and writes the subclass's own fields.
	 */
	private T mModel;

	public PrefModel(String prefName) {
		read(prefName);
	}

	@SuppressWarnings("unchecked")
	private T read(String prefName) {
		mPrefName = prefName;
		mModel = (T) this;
		return read();
	}

	private T read() {
		assert !TextUtils.isEmpty(mPrefName);
		new PreferenceStore<T>(com.nordabex.android.common.util.AppContext.getContext(), mPrefName,
				mModel).loadFromPreferences();
		return mModel;
	}

	public void save(String prefName) {
		mPrefName = prefName;
		mModel = (T) this;
		save();
	}

	public void save() {
		assert !TextUtils.isEmpty(mPrefName);
		new PreferenceStore<T>(com.nordabex.android.common.util.AppContext.getContext(), mPrefName, mModel)
				.saveToPreferences();
	}

	public String getPrefName() {
		return mPrefName;
	}
}
