/*
 * Performs the app's HTTP GET and multipart/form-data POST requests over HttpURLConnection and
 * returns response bodies as strings. When a HttpService interceptor has been set, each request
 * method hands its arguments to it and opens no connection. The direct paths share a session. get
 * saves the Set-Cookie header from the login and verification endpoints in SESSION_PATHS into
 * SessionStore, and every direct request sends the stored value back as its Cookie header. get's
 * direct path catches every exception and returns an empty string, while the multipart methods let
 * IOException propagate; a static initializer turns off HTTP keep-alive for the whole process.
 */
package com.nordabex.android.util;

import android.os.Build;
import android.text.TextUtils;

import app.http.HttpResult;
import app.http.HttpService;
import app.http.UploadProgressListener;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.common.util.SslUtil;
import com.nordabex.android.core.ApiUrls;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.AppInfo;
import com.nordabex.android.core.manager.SessionStore;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;

public class HttpClient2 {
    static final String TAG = "HttpClient";

    /**
     * Connect timeout applied only by get; the multipart methods set a read timeout instead.
     */
    private static final int CONNECT_TIMEOUT_MS = 16 * 1000;
    /**
     * Read timeout used by both multipart methods; get sets none, so its reads use the
     * connection's default.
     */
    private static final int READ_TIMEOUT_MS = 10 * 1000;
    private static final int POST_READ_TIMEOUT_MS = 10 * 1000;
    /**
     * While non-null, get, interceptGet and both multipart methods delegate to this object and
     * open no connection.
     */
    private static HttpService networkInterceptor = null;
    /**
     * Gates every Logger.log call in this class; the Logger.debug, error and toast calls are not
     * affected by it.
     */
    private static boolean logEnabled = AppConstants.NETWORK_LOG;

    static {
        // A JVM-wide system property, so every HttpURLConnection in the process, not only this
        // class's, opens a fresh connection per request.
        System.setProperty("http.keepAlive", "false");
    }

    /**
     * Passing null clears the interceptor and sends later requests over real connections again.
     */
    public static void setNetworkInterceptor(HttpService networkInterceptor) {
        Logger.log(logEnabled, TAG, "setNetworkInterceptI " + networkInterceptor);
        HttpClient2.networkInterceptor = networkInterceptor;
    }

    public static boolean hasNetworkInterceptor() {
        return networkInterceptor != null;
    }

    /**
     * Returns null when no interceptor is set; otherwise it makes the same interceptor post call
     * that get uses and returns the HttpResult unparsed, so callers can tell "not intercepted"
     * apart from an empty reply.
     */
    public static HttpResult interceptGet(String pageUrl, Map<String, String> params) {
        Logger.log(logEnabled, TAG, "interceptGet pageUrl " + pageUrl + " params " + params);
        HttpResult resultI = null;
        if (networkInterceptor != null) {
            resultI = networkInterceptor.post(pageUrl, params);
            Logger.log(logEnabled, TAG, "interceptGet NetworkInterceptI result " + resultI);
        }
        return resultI;
    }

    public static String get(String pageUrl, Map<String, String> params) {
        Logger.log(logEnabled, TAG, "get pageUrl " + pageUrl + " params " + params);

        String result = null;
        // With an interceptor, the debug rewrite, the cookie handling and the session capture
        // below are all skipped, and only the response body is returned.
        if (networkInterceptor != null) {
            HttpResult resultI = networkInterceptor.post(pageUrl, params);
            return resultI.getResponseBody();
        }

        HttpURLConnection httpCon = null;
        InputStream in = null;

        // DEBUG 接口调试
        if (AppConstants.DEBUG && AppConstants.hasDebugAsset("json")) {
            // In debug builds that have a json debug asset, a URL ending in a JSON_DEBUG_PATHS
            // entry gets its test API host replaced by a fixed debug host; this runs before
            // parameters are appended, so the suffix is matched against the bare path.
            for (String jsonDebugPath : JSON_DEBUG_PATHS) {
                if (pageUrl.endsWith(jsonDebugPath)) {
                    pageUrl = pageUrl.replace("test.api.exampleapp.example", "192.168.0.118:8005");
                }
            }
        }

        try {
            // Keys and values are URL-encoded as UTF-8, and a trailing "&" is
            // left. For example, {a=1} on "/x" gives "/x?a=1&", and on "/x?b=2" gives
            // "/x?b=2&a=1&".
            if (params != null && params.size() > 0) {
                StringBuilder paramBuilder = new StringBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    paramBuilder.append(URLEncoder.encode(param.getKey(), "UTF-8"))
                            .append("=")
                            .append(URLEncoder.encode(param.getValue(), "UTF-8"))
                            .append("&");
                }
                // Only a '?' after position 0 counts as an existing query; parameters appear in
                // the map's iteration order.
                int markIndex = pageUrl.lastIndexOf("?");
                pageUrl += (markIndex > 0 ? "&" : "?") + paramBuilder.toString();
            }

            Logger.debug("getting url " + pageUrl);

            URL url = new URL(pageUrl);
            httpCon = (HttpURLConnection) url.openConnection();
            // Sends whatever SessionStore last saved, which is a Set-Cookie value captured by the
            // session step below.
            httpCon.setRequestProperty("Cookie",SessionStore.getSession());
            httpCon.setRequestMethod("GET");
            httpCon.setConnectTimeout(CONNECT_TIMEOUT_MS);

            // The User-Agent carries the app name, version and channel plus the manufacturer,
            // model, ABI, SDK level and release of the device.
            httpCon.addRequestProperty("User-Agent", String.format("exampleapp Android %s v%s - %s - (%s %s %s %s %s)", AppInfo.getAppName(),
                    Logger.getVersionName(AppContext.getContext()), AppConstants.getChannelId(), Build.MANUFACTURER,
                    Build.MODEL, Logger.getABI(), Build.VERSION.SDK, Build.VERSION.RELEASE));

            if (AppConstants.DEBUG) {

            }
            // getHeaderFields connects and sends the request, so every request property has to be
            // set above this line; the request is made here even when logging is off.
            Logger.log(logEnabled, TAG, "get HeaderField "+httpCon.getHeaderFields().toString());

            int respCode = 0;
            // Only status 200 is read; any other status yields an empty string.
            if ((respCode = httpCon.getResponseCode()) == 200) {
                in = httpCon.getInputStream();

                // If the URL contains the host or student API URL of any SESSION_PATHS entry, that
                // response's Set-Cookie value replaces the stored session; break stops at the
                // first match, so one response is saved at most once.
                for (String pathBarrier : SESSION_PATHS) {
                    if (pageUrl.contains(ApiUrls.hostApiUrl(pathBarrier)) || pageUrl.contains(ApiUrls.studentApiUrl(pathBarrier))) {
                        final String sessionId = httpCon.getHeaderField("Set-Cookie");
                        if (!TextUtils.isEmpty(sessionId)) {
                            SessionStore.saveSession(sessionId);
                            Logger.debug("sessionId received");
                        } else {
                            Logger.debug("get sessionid null");
                        }
                        break;
                    }
                }

                // The whole body is read into memory as UTF-8 before the stream and the connection
                // are closed.
                StringWriter w = new StringWriter();
                Logger.copy(new InputStreamReader(in, "utf-8"), w);

                result = w.toString();
                in.close();
                httpCon.disconnect();
            } else {
                result = "";
            }
        } catch (Exception e) {
            // Any failure, from URL parsing to reading, is logged with the URL and AppLog is
            // flushed; the empty result makes it look like a non-200 reply to callers.
            result = "";
            Logger.error("httpclienterror failed to get " + pageUrl, e);
            AppLog.flush();
        }

        // The full body is logged only in debug builds.
        if (AppConstants.DEBUG) {
            Logger.debug("getting url result: " + result);
        }
        return result;
    }

    /**
     * Evaluate a URL to determine if it is https
     */
    private static boolean isHttps(URL url) {
        return url.getProtocol().equalsIgnoreCase("https");
    }

    /**
     * Sends params and files as one multipart/form-data POST and returns the body of a 200 reply,
     * or an empty string for other statuses; I/O errors propagate as IOException. With an
     * interceptor, its upload call replaces everything below.
     */
    public static String postMultipart(String pageUrl, Map<String, String> params, Map<String, File> files) throws IOException {
        Logger.log(logEnabled, TAG, "post pageUrl " + pageUrl + " params " + params + " files " + files);
        String result = null;
        if (networkInterceptor != null) {
            Logger.log(logEnabled, TAG, "get NetworkInterceptI pageUrl " + pageUrl);
            Logger.log(logEnabled, TAG, "get NetworkInterceptI params " + params);
            Logger.log(logEnabled, TAG, "get NetworkInterceptI files " + files);
            result = networkInterceptor.upload(pageUrl, params, files);
            Logger.log(logEnabled, TAG, "get NetworkInterceptI result " + result);
        } else {
            HttpURLConnection httpCon = null;
            // A random UUID serves as the boundary, so it changes per request and is unlikely to
            // occur inside part contents.
            String boundary = UUID.randomUUID().toString();
            java.net.URL url = new java.net.URL(pageUrl);
            httpCon = (HttpURLConnection) url.openConnection();
            httpCon.setReadTimeout(READ_TIMEOUT_MS);
            httpCon.setDoInput(true);
            httpCon.setDoOutput(true);//调用此方法就不能进行get了
            httpCon.setUseCaches(false);
            // Chunked streaming with the default chunk size sends the body as it is written, so it
            // is never buffered to compute a Content-Length.
            httpCon.setChunkedStreamingMode(0);
            httpCon.setRequestProperty("Cookie",SessionStore.getSession());
            httpCon.setRequestMethod("POST");
            httpCon.setRequestProperty("Connection", "close");
            httpCon.setRequestProperty("Charset", "UTF-8");
            httpCon.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + boundary);

            // SslUtil is applied only to https URLs, and it has to run before getOutputStream
            // connects.
            if (isHttps(url)) {
                SslUtil.applySsl(httpCon);
            }
            // Each text part is "--boundary", CRLF, a Content-Disposition line naming the key, a
            // text/plain Content-Type line, a blank line, the raw value and CRLF; keys and values
            // go in unescaped. For {a=1} with boundary B this yields --B, then name="a", then an
            // empty line, then 1.
            StringBuilder sb = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    sb.append("--");
                    sb.append(boundary);
                    sb.append("\r\n");
                    sb.append("Content-Disposition: form-data; name=\"" + param.getKey() + "\"" + "\r\n");
                    sb.append("Content-Type: text/plain; " + "\r\n");
                    sb.append("\r\n");
                    sb.append(param.getValue());
                    sb.append("\r\n");
                }
            }

            // Opening the output stream connects, so headers and SSL must be configured before
            // this line; getBytes() uses the platform default charset.
            DataOutputStream oos = new DataOutputStream(httpCon.getOutputStream());
            oos.write(sb.toString().getBytes());
            if (files != null) {
                // Each file part gets its own boundary line and headers carrying the file name,
                // then the file's bytes copied in 1 KB chunks, then CRLF.
                for (Map.Entry<String, File> file : files.entrySet()) {
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append("Content-Disposition: form-data; name=\"" + file.getKey() + "\"; filename=" + "\"" + file.getValue().getName() + "\"" + "\r\n");
                    sb1.append("Content-Type: application/octet-stream; " + "\r\n");
                    sb1.append("\r\n");
                    oos.write(("--" + boundary + "\r\n" + sb1.toString()).getBytes());
                    InputStream is = new FileInputStream(file.getValue());
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while ((len = is.read(buffer)) != -1) {
                        oos.write(buffer, 0, len);
                    }
                    is.close();
                    oos.write("\r\n".getBytes());
                }
            }
            // The closing delimiter is the boundary followed by "--"; without it the server cannot
            // tell where the body ends.
            byte[] end_data = ("--" + boundary + "--\r\n").getBytes();
            oos.write(end_data);
            oos.flush();
            oos.close();
            StringBuilder sb2 = new StringBuilder();
            // getResponseCode waits for the server's reply to the full body; the input stream is
            // opened before the status is checked.
            int respCode = httpCon.getResponseCode();
            InputStreamReader is = new InputStreamReader(httpCon.getInputStream(), "UTF-8");
            int ch;
            if (respCode == 200) {
                // The body is decoded as UTF-8.
                while ((ch = is.read()) != -1) {
                    sb2.append((char) ch);
                }
            }
            Logger.log(logEnabled, TAG, "post HeaderFields " + httpCon.getHeaderFields().toString());
            Logger.log(logEnabled, TAG, "post ResponseMessage " + httpCon.getResponseMessage().toString());
            // The response message is shown as a toast after each direct upload.
            Logger.toast(" " + httpCon.getResponseMessage().toString() + " ");
            result = sb2.toString();
        }
        return result;
    }

    /**
     * Same request as postMultipart; the listener is handed only to the interceptor's
     * requestWithFiles, and the direct path below builds and sends the same multipart body.
     */
    public static String postMultipartWithProgress(String pageUrl, Map<String, String> params, Map<String, File> files, UploadProgressListener listener) throws IOException {
        Logger.log(logEnabled, TAG, "post pageUrl " + pageUrl + " params " + params + " files " + files);
        String result = null;
        if (networkInterceptor != null) {
            Logger.log(logEnabled, TAG, "get NetworkInterceptI pageUrl " + pageUrl);
            Logger.log(logEnabled, TAG, "get NetworkInterceptI params " + params);
            Logger.log(logEnabled, TAG, "get NetworkInterceptI files " + files);
            result = networkInterceptor.requestWithFiles(pageUrl, params, files, listener);
            Logger.log(logEnabled, TAG, "get NetworkInterceptI result " + result);
        } else {
            HttpURLConnection httpCon = null;
            String boundary = UUID.randomUUID().toString();
            java.net.URL url = new java.net.URL(pageUrl);
            httpCon = (HttpURLConnection) url.openConnection();
            httpCon.setReadTimeout(READ_TIMEOUT_MS);
            httpCon.setDoInput(true);
            httpCon.setDoOutput(true);//调用此方法就不能进行get了
            httpCon.setUseCaches(false);
            httpCon.setChunkedStreamingMode(0);
            httpCon.setRequestProperty("Cookie",SessionStore.getSession());
            httpCon.setRequestMethod("POST");
            httpCon.setRequestProperty("Connection", "close");
            httpCon.setRequestProperty("Charset", "UTF-8");
            httpCon.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + boundary);

            if (isHttps(url)) {
                SslUtil.applySsl(httpCon);
            }
            StringBuilder sb = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    sb.append("--");
                    sb.append(boundary);
                    sb.append("\r\n");
                    sb.append("Content-Disposition: form-data; name=\"" + param.getKey() + "\"" + "\r\n");
                    sb.append("Content-Type: text/plain; " + "\r\n");
                    sb.append("\r\n");
                    sb.append(param.getValue());
                    sb.append("\r\n");
                }
            }

            DataOutputStream oos = new DataOutputStream(httpCon.getOutputStream());
            oos.write(sb.toString().getBytes());
            if (files != null) {
                for (Map.Entry<String, File> file : files.entrySet()) {
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append("Content-Disposition: form-data; name=\"" + file.getKey() + "\"; filename=" + "\"" + file.getValue().getName() + "\"" + "\r\n");
                    sb1.append("Content-Type: application/octet-stream; " + "\r\n");
                    sb1.append("\r\n");
                    oos.write(("--" + boundary + "\r\n" + sb1.toString()).getBytes());
                    InputStream is = new FileInputStream(file.getValue());
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while ((len = is.read(buffer)) != -1) {
                        oos.write(buffer, 0, len);
                    }
                    is.close();
                    oos.write("\r\n".getBytes());
                }
            }
            byte[] end_data = ("--" + boundary + "--\r\n").getBytes();
            oos.write(end_data);
            oos.flush();
            oos.close();
            StringBuilder sb2 = new StringBuilder();
            int respCode = httpCon.getResponseCode();
            InputStreamReader is = new InputStreamReader(httpCon.getInputStream(), "UTF-8");
            int ch;
            if (respCode == 200) {
                while ((ch = is.read()) != -1) {
                    sb2.append((char) ch);
                }
            }
            Logger.log(logEnabled, TAG, "post HeaderFields " + httpCon.getHeaderFields().toString());
            Logger.log(logEnabled, TAG, "post ResponseMessage " + httpCon.getResponseMessage().toString());
            Logger.toast(" " + httpCon.getResponseMessage().toString() + " ");
            result = sb2.toString();
        }
        return result;
    }

    /**
     * URL suffixes that get redirects to the debug host in debug builds with a json debug asset.
     */
    private static final String[] JSON_DEBUG_PATHS = new String[]{
            "get_week_schedulex",
            "get_lesson_total_infox"
    };

    /**
     * Endpoint paths whose GET responses carry the session cookie; each entry is expanded through
     * both ApiUrls.hostApiUrl and ApiUrls.studentApiUrl and then substring-matched against the
     * request URL.
     */
    private static final String[] SESSION_PATHS = new String[]{
            "login/stu_login",
            "register/send_verify_code",
            "register/student_reset_verify",
            "register/parent_reset_verify",
            "login/parent_login",
            "login/tea_login",
            "register/parent_send_verify_code",
            "login/ass_login",

            "account_common/send_verification_code",//发送验证码
            "account_common/send_time_code_for_register",//手机验证码 注册
            "account_common/send_time_code_for_reset_passwd",//重置密码
    };
}
