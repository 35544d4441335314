/*
 * Process-wide holder of a Context, a Glide request manager and a shared options object. init must
 * be called before getInstance, which throws otherwise.
 */
package com.nordabex.android.util.imageloader.glide;

import android.content.Context;

import app.image.ImageOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class GlideWrapper {
	private static GlideWrapper instance;
	private Context mContext;
	private ImageOptions options;

	public GlideWrapper(Context context) {
		this.mContext = context;
	}

	/**
	 * Only the first call's context is kept; later calls return the same instance.
	 */
	public static GlideWrapper init(Context context) {
		if (instance == null) {
			instance = new GlideWrapper(context);
		}
		return instance;
	}

	/**
	 * Throws until init has been called once.
	 */
	public static GlideWrapper getInstance() {
		if (instance == null)
			throw new RuntimeException("Must be call init(Context) befor!");
		return instance;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * A new Glide.with call is made each time, bound to the stored context.
	 */
	public RequestManager getRequestManager() {
		return Glide.with(mContext);
	}

	public ImageOptions getOptions() {
		return options;
	}

	public void setOptions(ImageOptions options) {
		this.options = options;
	}


	public void clearCache() {
		GlideCacheUtil.clearAllCache(mContext);
	}
}
