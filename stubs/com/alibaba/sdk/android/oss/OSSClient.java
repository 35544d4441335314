// Stand-in for the Alibaba Cloud OSS Android SDK's client: on a background thread it takes an STS token from the
// provider and puts the file's bytes to the endpoint's object store (the stand-in server keeps and serves them),
// reporting progress and the result as the SDK does.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class OSSClient implements OSS {
    private final String endpoint;
    private final OSSFederationCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSFederationCredentialProvider credentialProvider) {
        this.endpoint = endpoint.startsWith("http") ? endpoint : "http://" + endpoint;
        this.credentialProvider = credentialProvider;
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request, final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OSSFederationToken token = credentialProvider.getFederationToken();
                    if (token == null) {
                        throw new ClientException("no federation token", null);
                    }
                    File file = new File(request.getUploadFilePath());
                    HttpURLConnection c = (HttpURLConnection) new URL(endpoint.replaceAll("/+$", "") + "/oss/put_object?bucket="
                            + URLEncoder.encode(request.getBucketName(), "UTF-8") + "&key="
                            + URLEncoder.encode(request.getObjectKey(), "UTF-8") + "&security-token="
                            + URLEncoder.encode(String.valueOf(token.getSecurityToken()), "UTF-8")).openConnection();
                    c.setRequestMethod("PUT");
                    c.setDoOutput(true);
                    c.setRequestProperty("Authorization", "OSS " + token.getTempAK());
                    c.setFixedLengthStreamingMode(file.length());
                    OutputStream out = c.getOutputStream();
                    InputStream in = new FileInputStream(file);
                    byte[] buf = new byte[8192];
                    long sent = 0;
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        sent += n;
                        if (request.getProgressCallback() != null) {
                            request.getProgressCallback().onProgress(request, sent, file.length());
                        }
                    }
                    in.close();
                    out.close();
                    ByteArrayOutputStream reply = new ByteArrayOutputStream();
                    InputStream r = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
                    for (int n; (n = r.read(buf)) > 0; ) {
                        reply.write(buf, 0, n);
                    }
                    JSONObject json = new JSONObject(reply.toString("UTF-8"));
                    if (json.has("Code")) {
                        callback.onFailure(request, null, new ServiceException(json.getString("Code"), json.optString("RequestId"),
                                c.getURL().getHost(), reply.toString("UTF-8")));
                    } else {
                        callback.onSuccess(request, new PutObjectResult(json.getString("ETag"), json.getString("RequestId")));
                    }
                } catch (ClientException e) {
                    callback.onFailure(request, e, null);
                } catch (Exception e) {
                    callback.onFailure(request, new ClientException(String.valueOf(e), e), null);
                }
            }
        }).start();
    }
}
