/*
 * Model task whose result is a List<Object> read by a KeyValueParser for the given field names.
 */
package http;

import app.json.parser.KeyValueParser;

import java.util.List;

public abstract class ParamListTask extends ModelProviderTask<List<Object>> {

	public ParamListTask(String... fieldNames) {
		super(new KeyValueParser(fieldNames));
	}

}
