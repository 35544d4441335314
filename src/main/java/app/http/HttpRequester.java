/*
 * Declares one operation that sends string parameters to a URL and returns an HttpResult.
 */
package app.http;

import java.util.Map;

public interface HttpRequester {
    HttpResult request(String urlStr, Map<String, String> params);
}
