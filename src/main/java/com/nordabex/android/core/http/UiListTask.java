/*
 * Fetches a list from url in the background and delivers it to a weakly held view, skipping
 * delivery if the view has been collected. Subclasses implement onListLoaded and may override
 * headers, which default to null. The public constructor builds a JsonListParser for the element
 * class.
 */
package com.nordabex.android.core.http;

import com.nordabex.android.core.json.JsonListParser;
import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.download.Logger;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public abstract class UiListTask<V, T> extends ListTask<T> {
	private WeakReference<V> viewRef;
	private String url;

	public UiListTask(V view, Class<T> cls, String url) {
		this(view, new JsonListParser<T>(cls), url);
	}

	private UiListTask(V view, JsonParser<T> parser, String url) {
		super(parser);
		this.viewRef = new WeakReference<V>(view);
		this.url = url;
	}

	@Override
	protected final void onListReady(List<T> list) {
		// list is non-null here, because ListTask calls this hook only with a parsed list.
		super.onListReady(list);
		V view = viewRef.get();
		if (view != null) {
			Logger.log("HttpUITask list size= " + list.size());
			onListLoaded(view, list);
		}
	}

	@Override
	protected String doHttpWork() {
		return httpGet(url, headers());
	}

	protected Map<String, String> headers() {
		return null;
	}

	protected abstract void onListLoaded(V view, List<T> list);
}
