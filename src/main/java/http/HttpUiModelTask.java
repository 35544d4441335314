/*
 * Single-model counterpart of HttpUiListTask: a GET on a fixed path whose result is parsed into
 * one model and applied to the weakly held view if it still exists.
 */
package http;

import app.json.parser.Parser;
import app.json.parser.SingleParser;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class HttpUiModelTask<V,T> extends ModelProviderTask<T> {
	
	private String urlPath;
	private WeakReference<V> viewRef;
	
	public HttpUiModelTask(V view,Parser<T> parser, String url){
		super(parser);
		this.viewRef = new WeakReference<V>(view);
		this.urlPath = url;
	}
	
	/**
	 * Takes url before the class, the reverse of the other constructor's parser-then-url order.
	 */
	public HttpUiModelTask(V view,String url,Class<T> claz){
		this(view,new SingleParser<T>(claz),url);
	}
	
	@Override
	protected void onModelDone(T model) {
		super.onModelDone(model);
		V view = viewRef.get();
		if(view != null){
			applyModel(view,model);
		}
	}
	
	@Override
	protected String doHttpWork() {
		return httpGet(urlPath, buildHeaders());
	}
	
	protected Map<String, String> buildHeaders(){
		return null;
	}

	protected abstract void applyModel(V view,T model);
}
