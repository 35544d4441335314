/*
 * Base for models that persist themselves through PreferenceModelStore. The constructor records
 * the file name and loads this object at once, so subclass field initializers, which run
 * afterwards, would overwrite the loaded values. save writes the object back, and save(name)
 * switches the file that every later save uses.
 */
package com.nordabex.android.core.model;

import android.text.TextUtils;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.util.PreferenceModelStore;

public class PrefModel<T> {

	private String mPrefName;

	private T mModel;

	public PrefModel(String prefName) {
		read(prefName);
	}

	private T read(String prefName) {
		mPrefName = prefName;
		//noinspection unchecked
		mModel = (T) this;
		return read();
	}

	private T read() {
		assert !TextUtils.isEmpty(mPrefName);
		new PreferenceModelStore<T>(AppContext.getContext(), mPrefName, mModel).load();
		return mModel;
	}

	public void save(String prefName) {
		mPrefName = prefName;
		//noinspection unchecked
		mModel = (T) this;

		save();
	}

	public void save() {
		assert !TextUtils.isEmpty(mPrefName);
		new PreferenceModelStore<T>(AppContext.getContext(), mPrefName, mModel).save();
	}

	public String getPrefName() {
		return mPrefName;
	}
}
