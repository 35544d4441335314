/*
 * Loads a single model parsed by JsonObjectParser; after onDone, onModelLoaded gets the view and
 * the model only while the weakly held view still exists. The public constructor takes view, url,
 * class, unlike UiListTask's view, class, url.
 */
package com.nordabex.android.core.http;

import com.nordabex.android.core.json.JsonObjectParser;
import com.nordabex.android.core.json.JsonParser;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class UiModelTask<V, T> extends ModelTask<T> {
	private WeakReference<V> viewRef;
	private String url;

	public UiModelTask(V view, String url, Class<T> cls) {
		this(view, new JsonObjectParser<T>(cls), url);
	}

	private UiModelTask(V view, JsonParser<T> parser, String url) {
		super(parser);
		this.viewRef = new WeakReference<V>(view);
		this.url = url;
	}

	@Override
	protected final void onModelDone(T model) {
		super.onModelDone(model);
		V view = viewRef.get();
		if (view != null) {
			onModelLoaded(view, model);
		}
	}

	@Override
	protected String doHttpWork() {
		return httpGet(url, headers());
	}

	protected Map<String, String> headers() {
		return null;
	}

	protected abstract void onModelLoaded(V view, T model);
}
