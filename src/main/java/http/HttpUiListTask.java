/*
 * Fetches a list with a GET on a fixed path and hands it to a view held only by a WeakReference,
 * so a pending task does not keep the view alive. If the view is gone when onListDone runs,
 * applyList is skipped.
 */
package http;

import app.json.parser.ListParser;
import app.json.parser.Parser;

import com.nordabex.android.util.Logger;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public abstract class HttpUiListTask<V,T> extends ListProviderTask<T> {
	
	private String urlPath;
	private WeakReference<V> viewRef;
	
	public HttpUiListTask(V view,Parser<T> parser, String url){
		super(parser);
		this.viewRef = new WeakReference<V>(view);
		this.urlPath = url;
	}
	
	public HttpUiListTask(V view,Class<T> claz, String url){
		this(view, new ListParser<T>(claz),url);
	}
	
	@Override
	protected void onListDone(List<T> list) {
		super.onListDone(list);
		V view = viewRef.get();
		if(view != null){
			Logger.debug("HttpUITask list size= " + list.size());
			applyList(view,list);
		}
	}
	
	@Override
	protected String doHttpWork() {
		return httpGet(urlPath, buildHeaders());
	}
	
	/**
	 * Returns null by default. Whatever a subclass returns is passed as httpGet's params map.
	 */
	protected Map<String, String> buildHeaders(){
		return null;
	}
	
	protected abstract void applyList(V view,List<T> list);
}
