/*
 * Parses the response into a single model during doWork and delivers that model in onDone.
 */
package http;

import app.json.parser.Parser;

import com.nordabex.android.util.Logger;

import org.json.JSONException;

public abstract class ModelProviderTask<T> extends HttpProviderTask<T> {
	
	private T mModel;
	
	public ModelProviderTask(Parser<T> parser){
		super(parser);
	}

	@Override
	protected void parseResponse(Parser<T> parser,String strResponse)
			throws JSONException {
		T model = parser.parseSingle(strResponse);
		// Stored even when null, so a failed parse also clears any earlier model and onDone
		// delivers nothing.
		mModel = model;
		if(model != null){
			onModelParsed(model);
		}else{
			Logger.debug("model on parse null");
		}
	}
	
	protected void onModelParsed(T model) {
	}
	
	@Override
	protected void onDone(String strResponse) throws JSONException {
		super.onDone(strResponse);
		if(mModel != null){
			onModelDone(mModel);
			// Cleared after delivery, so a repeated onDone does not deliver the same model again.
			mModel = null;
		}
	}
	
	protected void onModelDone(T model) {
	}
}
