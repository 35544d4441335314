/*
 * Model task that issues a GET on a fixed path against the host API with no params.
 */
package http;

import app.json.parser.Parser;

public abstract class UrlModelTask<T> extends ModelProviderTask<T> {
	
	private String urlPath;

	public UrlModelTask(String urlPath, Parser<T> parser) {
		super(parser);
		this.urlPath = urlPath;
	}

	@Override
	protected String doHttpWork() {
		return httpGet(urlPath);
	}
}
