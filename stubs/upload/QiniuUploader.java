// Stand-in for the Qiniu SDK's UploadManager (com.qiniu.android.storage), under the name the app imports: the file goes,
// with its key and upload token, to the stand-in server's upload host, which keeps and serves the bytes; the completion
// handler runs on the main thread, as in the SDK.
package upload;

import android.os.Handler;
import android.os.Looper;

import com.nordabex.stub.server.TutorServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import response.QiniuResponse;

public class QiniuUploader {

    public void upload(final File file, final String key, final String token, final QiniuUploadCallback callback, Object options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                QiniuResponse info;
                JSONObject body = null;
                if (token == null || token.isEmpty()) {
                    info = new QiniuResponse(-5, "invalid token");
                } else if (file == null || !file.isFile()) {
                    info = new QiniuResponse(-3, "file not found");
                } else {
                    try {
                        HttpURLConnection c = (HttpURLConnection) new URL(TutorServer.url() + "/qiniu/upload?key="
                                + URLEncoder.encode(key, "UTF-8") + "&token=" + URLEncoder.encode(token, "UTF-8")).openConnection();
                        c.setDoOutput(true);
                        c.setRequestProperty("Content-Type", "application/octet-stream");
                        OutputStream out = c.getOutputStream();
                        InputStream in = new FileInputStream(file);
                        copy(in, out);
                        in.close();
                        out.close();
                        int code = c.getResponseCode();
                        ByteArrayOutputStream reply = new ByteArrayOutputStream();
                        copy(code < 400 ? c.getInputStream() : c.getErrorStream(), reply);
                        body = new JSONObject(reply.toString("UTF-8"));
                        info = body.has("error") ? new QiniuResponse(401, body.getString("error")) : new QiniuResponse(code, null);
                    } catch (Exception e) {
                        info = new QiniuResponse(-1, String.valueOf(e));
                    }
                }
                final QiniuResponse result = info;
                final JSONObject response = body;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(key, result, response);
                    }
                });
            }
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }
}
