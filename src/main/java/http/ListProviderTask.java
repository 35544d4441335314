/*
 * Parses the response into a list during doWork and delivers that list in onDone.
 */
package http;

import app.json.parser.Parser;

import com.nordabex.android.util.Logger;

import java.util.List;

import org.json.JSONException;

public abstract class ListProviderTask<T> extends HttpProviderTask<T> {
	
	private List<T> mList;
	
	public ListProviderTask(Parser<T> parser){
		super(parser);
	}

	@Override
	protected void parseResponse(Parser<T> parser,String strResponse) throws JSONException {
		List<T> list = parser.parseList(strResponse);
		// A null list is only logged. doWork still reports success, and onDone then delivers
		// nothing.
		if(list != null){
			mList = list;
			onListParsed(mList);
		}else{
			Logger.debug("list on parse null");
		}
	}
	
	@Override
	protected void onDone(String strResponse) throws JSONException {
		super.onDone(strResponse);
		if(mList != null){
			onListDone(mList);
			// Cleared after delivery, so a repeated onDone does not hand over the same list twice.
			mList = null;
		}
	}
	
	protected void onListParsed(List<T> list) {
	}
	
	protected void onListDone(List<T> list) {
	}
}
