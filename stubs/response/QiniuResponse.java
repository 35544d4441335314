// Stand-in for the Qiniu SDK's ResponseInfo (com.qiniu.android.http), under the name the app imports.
package response;

public class QiniuResponse {
    public final int statusCode;
    public final String error;

    public QiniuResponse(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOk() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{QiniuResponse status:" + statusCode + ", error:" + error + "}";
    }
}
