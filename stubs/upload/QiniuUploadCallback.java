// Stand-in for the Qiniu SDK's UpCompletionHandler (com.qiniu.android.storage), under the name the app imports.
package upload;

import org.json.JSONObject;

import response.QiniuResponse;

public interface QiniuUploadCallback {
    void onComplete(String key, QiniuResponse info, JSONObject response);
}
