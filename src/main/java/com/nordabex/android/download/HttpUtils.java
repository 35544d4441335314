/*
 * HttpURLConnection helpers for the download code. httpGet appends params as a query string and
 * sends the stored session cookie and a descriptive User-Agent. It saves a new session from
 * Set-Cookie for the listed login and verify paths, and it returns the body, or "" on any failure
 * or non-200 status. httpPostMultipart streams text fields and then files as multipart/form-data
 * and returns the response body for status 200. HTTP keep-alive is turned off for the whole
 * process when the class loads.
 */
package com.nordabex.android.download;

import android.os.Build;
import android.text.TextUtils;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.ApiUrls;
import com.nordabex.android.common.util.SslUtil;
import com.nordabex.android.core.AppConstants;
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
import java.util.Map;
import java.util.UUID;

public final class HttpUtils {
    private static final String[] sessionPaths;
    private static final String[] devRewriteSuffixes;

    static {
        // A GET whose URL contains one of these paths, resolved through ApiUrls.hostApiUrl,
        // replaces the stored session with its Set-Cookie header.
        sessionPaths = new String[]{"login/stu_login", "register/send_verify_code", "register/student_reset_verify"
                , "register/parent_reset_verify", "login/parent_login", "login/tea_login",
                "register/parent_send_verify_code"};
        // In debug builds with the "json" debug asset, only URLs ending in one of these suffixes
        // get their host rewritten.
        devRewriteSuffixes = new String[]{"get_week_schedulex", "get_lesson_total_infox"};
    }

    static {
        // This system property stops HttpURLConnection from reusing connections, for every request
        // in this process.
        System.setProperty("http.keepAlive", "false");
    }

    public static String httpGet(String rawUrl, Map<String, String> params) {
        String url;
        if (AppConstants.DEBUG && AppConstants.hasDebugAsset("json")) {
            String[] rewriteSuffixes = devRewriteSuffixes;
            int k = rewriteSuffixes.length;
            url = rawUrl;
            for (int i = 0; i < k; ++i) {
                if (url.endsWith(rewriteSuffixes[i])) {
                    url = url.replace("test.api.example", "192.168.0.118:8005");
                }
            }
        } else {
            url = rawUrl;
        }

        try {
            if (params != null && params.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Keys and values are appended as given, so they must already be safe in a
                    // query string. For example, {file_url=a} turns ".../x" into
                    // ".../x?file_url=a&", keeping the trailing "&".
                    sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
                }
                // If the URL already has a "?" past its first character, the params are joined
                // with "&".
                if (url.lastIndexOf("?") > 0) {
                    url += "&";
                } else {
                    url += "?";
                }
                url = url + sb.toString();
            }

            Logger.log("getting url " + url);
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            String sessionStr = SessionStore.getSession();
            // The session is sent on every GET, login requests included.
            conn.setRequestProperty("Cookie", sessionStr);
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10000);
            // The User-Agent carries the app name, version, channel, maker, model, device id, SDK
            // level and release.
            String ua = String.format("exampleapp Android %s v%s - %s - (%s %s %s %s %s)",
                    com.nordabex.android.core.AppInfo.getAppName(),
                    Logger.getVersionName(AppContext.getContext()),
                    AppConstants.getChannelId(),
                    Build.MANUFACTURER,
                    Build.MODEL,
                    app.util.DeviceIdentity.getDeviceId(AppContext.getContext()),
                    Build.VERSION.SDK,
                    Build.VERSION.RELEASE);
            conn.addRequestProperty("User-Agent", ua);
            // Any other status falls through to the "" return at the end.
            if (conn.getResponseCode() == 200) {
                InputStream responseInput = conn.getInputStream();

                // Only the first matching path is handled; an empty Set-Cookie keeps the old
                // session.
                for (String path : sessionPaths) {
                    String urlPath = ApiUrls.hostApiUrl(path);
                    if (url.contains(urlPath)) {
                        String setCookies = conn.getHeaderField("Set-Cookie");
                        if (!TextUtils.isEmpty(setCookies)) {
                            SessionStore.saveSession(setCookies);
                            Logger.log("sessionId received");
                        } else {
                            Logger.log("get sessionid null");
                        }
                        break;
                    }
                }

                StringWriter stringBuffer = new StringWriter();
                InputStreamReader isr = new InputStreamReader(responseInput);
                // The reader has no charset argument, so the platform default decodes the body.
                Logger.copyChars(isr, stringBuffer);
                return stringBuffer.toString();
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so callers see only "".
            Logger.log("httpclienterror failed to get " + url, e);
            com.nordabex.android.util.AppLog.flush();
        }

        return "";
    }

    public static String httpPostMultipart(String sUrl, Map<String, String> params,
                                           Map<String, File> files) throws IOException {
        // A fresh random boundary for each request cannot clash with earlier bodies.
        String BOUNDARY = UUID.randomUUID().toString();
        String PREFIX = "--";
        String LINEND = "\r\n";
        int timeout = 60000;

        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each text field becomes one part: boundary line, headers, blank line, value,
                // CRLF.
                sb.append(PREFIX).append(BOUNDARY).append(LINEND)
                        .append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINEND)
                        .append("Content-Type: text/plain; charset=UTF-8" + LINEND)
                        .append("Content-Transfer-Encoding: 8bit" + LINEND)
                        .append(LINEND)
                        .append(entry.getValue())
                        .append(LINEND);
            }
        }
        URL uri = new URL(sUrl);
        HttpURLConnection conn = (HttpURLConnection) uri
                .openConnection();
        conn.setReadTimeout(timeout);
        conn.setDoInput(true);// 允许输入
        conn.setDoOutput(true);// 允许输出
        conn.setUseCaches(false); // 不允许使用缓存
        // With chunk length 0, HttpURLConnection uses its default chunk size, so the body length
        // is not needed in advance.
        conn.setChunkedStreamingMode(0);
        String sessionStr = SessionStore.getSession();
        conn.setRequestProperty("Cookie", sessionStr);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Connection", "close");
        conn.setRequestProperty("Charset", "UTF-8");// 设置编码
        conn.setRequestProperty("Content-Type", "multipart/form-data"
                + ";"
                + "boundary=" + BOUNDARY);
        // HTTPS connections are configured by SslUtil before getOutputStream opens the
        // connection.
        if (uri.getProtocol().equalsIgnoreCase("https")) {
            SslUtil.applySsl(conn);
        }

        DataOutputStream outStream = new DataOutputStream(
                conn.getOutputStream());
        // The text parts are encoded with the platform default charset.
        outStream.write(sb.toString().getBytes());
        // 发送文件数据
        for (Map.Entry<String, File> fileEntry : files.entrySet()) {
            // files must be non-null, while params may be null; each file becomes an octet-stream
            // part named after the file.
            StringBuilder sb1 = new StringBuilder();
            sb1.append(PREFIX)
                    .append(BOUNDARY)
                    .append(LINEND)
                    .append("Content-Disposition: form-data; name=\""
                            + fileEntry.getKey() + "\"; filename=\"" + fileEntry.getValue().getName() + "\""
                            + LINEND)
                    .append("Content-Type: "
                            + "application/octet-stream; "
                            + LINEND).append(LINEND);
            outStream.write(sb1.toString().getBytes());
            // The file is copied in 1 KB chunks, and a CRLF then closes its part.
            InputStream is = new FileInputStream(fileEntry.getValue());
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            is.close();
            outStream.write(LINEND.getBytes());
        }
        // 请求结束标志
        byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINEND).getBytes();
        // The closing delimiter is "--" + boundary + "--" + CRLF.
        outStream.write(end_data);
        outStream.flush();
        outStream.close();

        /*
         * 读取返回数据
         */
        int res = conn.getResponseCode();
        // HttpURLConnection throws from getInputStream for status 400 and above, so that
        // IOException reaches the caller; other non-200 statuses return an empty string.
        InputStream input = conn.getInputStream();
        StringBuilder sb2 = new StringBuilder();
        int ss;
        if (res == 200) {
            // The body is decoded as UTF-8.
            InputStreamReader reader = new InputStreamReader(input, "UTF-8");
            // The body is read one char at a time until the end of the stream.
            while ((ss = reader.read()) != -1) {
                sb2.append((char) ss);
            }
            return sb2.toString();
        } else {
            return sb2.toString();
        }

    }

}
