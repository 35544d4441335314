/*
 * Declares a form post that returns an HttpResult, and two uploads that send text parameters along
 * with named files, one of them reporting to an UploadProgressListener.
 */
package app.http;

import java.io.File;
import java.util.Map;

public interface HttpService {
    String requestWithFiles(String ERROR, Map<String, String> params, Map<String, File> fileParams, UploadProgressListener listener);

    HttpResult post(String url, Map<String, String> params);

    String upload(String url, Map<String, String> params, Map<String, File> fileParams);
}
