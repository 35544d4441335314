/*
 * Singleton wrapper that builds OkHttp requests carrying the stored session cookie and a
 * device-describing User-Agent, runs them synchronously, and turns the outcome into HttpResult
 * objects, raw responses or strings. Every public call first rebuilds the client through init().
 * Its interceptor saves cookies from successful login-type responses. For student login it also
 * retries through a queue of fallback hosts, which post and request refill just before the call. A
 * successful fallback rewrites AppConstants.HOST. The class also holds an HTTP DNS resolver backed
 * by a caching client, and multipart upload with per-file progress.
 */
package app.http;

import android.os.Build;

import com.tencent.bugly.crashreport.CrashReport;
import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.ApiUrls;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.AppInfo;
import com.nordabex.android.core.manager.SessionStore;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.StatsReporter;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class OkHttpManager implements HttpRequester, HttpService {


    static final String TAG = "OkHttpManager";
    /**
     * Read once at class load; gates every Logger call in this class.
     */
    private static boolean enableLog = AppConstants.NETWORK_LOG;
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile OkHttpManager instance;
    /**
     * Replaced on every init() call; each request method calls init() before using it.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Paths whose successful responses have their Set-Cookie headers stored as the session;
     * matched by substring under both the host and the student API prefixes.
     */
    private static final String[] loginPaths = {
          "login/stu_login",
          "register/send_verify_code",
          "register/student_reset_verify",
          "register/parent_reset_verify",
          "login/parent_login",
          "login/tea_login",
          "register/parent_send_verify_code",
          "login/ass_login",

          "account_common/send_verification_code",
          "account_common/send_time_code_for_register",
          "account_common/send_time_code_for_reset_passwd"

    };

    /**
     * In debug builds that have the json debug asset, URLs ending with these paths are redirected
     * from the test host to a local server.
     */
    private static final String[] debugPaths = {
            "get_week_schedulex",
            "get_lesson_total_infox",

    };

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    protected OkHttpManager(){
    }

    /**
     * Asks a fixed HTTP DNS endpoint (path d, query dn=hostname) for an address through the
     * caching client, so repeated lookups within 600 seconds can reuse a stored answer.
     */
    Dns dnsResolver = new Dns() {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            //httpdns接入示例，构造合适的URL获取并解析结果
            if (hostname == null)
                throw new UnknownHostException("hostname null");
            // Set url
            HttpUrl url = new HttpUrl.Builder().
                    scheme("http").
                    host("119.29.29.29").
                    addPathSegment("d").
                    addQueryParameter("dn", hostname).
                    build();

            Request request = new Request.Builder().
                    url(url).
                    get().
                    build();
            List<InetAddress> ips = null;
            try {
                String ipstr = buildCacheClient().newCall(request).execute().body().string();
                Logger.log(enableLog, TAG, "httpDns lookup result " + ipstr.toString());
                boolean ismatch = ipstr.matches("\\b(?:\\d{1,3}\\.){3}\\d{1,3}\\b");
                if (!ismatch) { // 防止ipstr不是ip而是网络链接
                    ips = Dns.SYSTEM.lookup(hostname);
                } else {
                    ips = Arrays.asList(InetAddress.getAllByName(ipstr));
                }

            } catch (IOException e) {
                CrashReport.postCatchedException(e);
                ips = Dns.SYSTEM.lookup(hostname);
            }
            return ips;
        }
    };

    /**
     * Fallback hosts for student login, capacity 3: filled by post/request, drained by
     * proceedWithFallback, cleared once any host answers successfully.
     */
    private BlockingQueue<String> hosts = new LinkedBlockingQueue<>(3);
    private OkHttpClient cacheClient;

    // 请求失败时依次换用队列中的备用 host 重试
    private Response proceedWithFallback(Request originRequest, Interceptor.Chain chain) throws IOException {
        Response response = null;
        if (originRequest == null || chain == null) {
            return response;
        }
        HttpUrl originUrl = originRequest.url();
        try {
            response = chain.proceed(originRequest);
        } catch (Exception e) {
            if (e != null) Logger.log(enableLog, TAG, "intercept e " + e.toString());

            // SocketTimeoutException is already an IOException; other exception types skip the
            // recursive retry and leave response null, so the finally loop below still tries the
            // remaining hosts.
            if (e instanceof IOException || e instanceof SocketTimeoutException) {
                hosts.remove(originUrl.host());

                if (!hosts.isEmpty()) {
                    HttpUrl newUrl = originUrl.newBuilder().host(hosts.poll()).build();
                    Request newRequest = originRequest.newBuilder().url(newUrl).build();
                    response = proceedWithFallback(newRequest, chain);
                }
            }
        } finally {
            // Runs after the direct attempt and after any recursive retry, so a success at any
            // depth records its host and port in HOST and stops further fallback.
            if (response != null && response.isSuccessful()) {
                // 请求成功，则将 AppConstants.HOST 改为可以访问服务的 host
                AppConstants.HOST = "http://" + response.request().url().host() + ":" + response.request().url().port();
                hosts.clear();
            } else {
                hosts.remove(originUrl.host());
                // Tries each remaining host in turn; clearing the queue on success ends the loop.
                // Exceptions thrown here are not caught and propagate out of the interceptor.
                while (!hosts.isEmpty()) {

                    HttpUrl newUrl = originUrl.newBuilder().host(hosts.poll()).build();
                    response = chain.proceed(originRequest.newBuilder().url(newUrl).build());
                    if (response != null && response.isSuccessful()) {
                        AppConstants.HOST = "http://" + response.request().url().host() + ":" + response.request().url().port();
                        hosts.clear();
                    }
                }
            }
        }
        return response;
    }

    /**
     * Builds a fresh client with 15-second connect, read and write timeouts and the
     * session/fallback interceptor.
     */
    public void init() {
        mOkHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = null;
                        // Only the student login URL goes through host fallback; every other URL
                        // proceeds once.
                        if (chain != null && chain.request() != null && chain.request().url() != null) {
                            if (chain.request().url().url().toString().contains(ApiUrls.hostApiUrl("login/stu_login"))) {
                                response = proceedWithFallback(chain.request(), chain);
                            } else {
                                response = chain.proceed(chain.request());
                            }

                            if (response != null) {
                                String requestPage = chain.request().url().url().toString();
                                // The first matching path ends the loop, so cookies are saved at
                                // most once per response. Several Set-Cookie headers are joined
                                // with ";": "a=1; Path=/" and "b=2" become "a=1; Path=/;b=2". With
                                // no Set-Cookie header, saveSession is not called.
                                for (String loginPath : loginPaths) {
                                    if (requestPage.contains(ApiUrls.hostApiUrl(loginPath)) ||
                                            requestPage.contains(ApiUrls.studentApiUrl(loginPath))) {
                                        if (response.isSuccessful()) {
                                            if (!response.headers("Set-Cookie").isEmpty()) {
                                                StringBuffer cookieAll = new StringBuffer();
                                                for (int i = 0; response.headers("Set-Cookie") != null && i < response.headers("Set-Cookie").size(); i++) {
                                                    if (i == response.headers("Set-Cookie").size() - 1) {
                                                        cookieAll.append(response.headers("Set-Cookie").get(i));
                                                    } else {
                                                        cookieAll.append(response.headers("Set-Cookie").get(i)).append(";");
                                                    }
                                                }
                                                SessionStore.saveSession(cookieAll.toString());
                                            }
                                        }

                                        break;
                                    }
                                }
                            }
                        }
                        return response;
                    }
                }).build();
    }

    /**
     * Each call builds a new client, also stored in cacheClient. Its network interceptor forces
     * Cache-Control max-age=600, so responses are kept for 600 seconds in a 5 MiB (5,242,880-byte)
     * disk cache in the httpdns folder of the external cache directory.
     */
    public OkHttpClient buildCacheClient() {
        File headCacheFileDir = AppContext.getContext().getExternalCacheDir();

        cacheClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .header("Cache-Control", "max-age=600") //设置缓存超时时间
                                .build();
                    }
                })
                .cache(new Cache(new File(headCacheFileDir, "httpdns"), 5 * 1024 * 1024)) // 设置缓存目录
                .build();
        return cacheClient;
    }

    /**
     * Sends a GET despite its name. The outcome goes into HttpResult as "success" with the body,
     * "fail" with the status code and an empty body, "null", or "xception" with the exception
     * text. Student-login failures are also reported to StatsReporter.
     */
    @Override
    public HttpResult post(String pageUrl, Map<String, String> params) {
        Logger.log(enableLog, TAG, "get pageUrl " + pageUrl + " params " + params);

            // The queue must be refilled before the call so proceedWithFallback in the interceptor
            // has hosts to try.
            if (pageUrl.contains(ApiUrls.hostApiUrl("login/stu_login"))) {
                hosts = new LinkedBlockingQueue<>(3);
                // 如果默认的 HOST 不能访问，则指定这三个 host
                hosts.offer("api.edu.example");
                hosts.offer("api2.edu.example");
                hosts.offer("api3.edu.example");
            }

        HttpResult httpResultObject = new HttpResult();
        init();
        if (AppConstants.DEBUG && AppConstants.hasDebugAsset("json")) {
            for (String p : debugPaths) {
                if (pageUrl.endsWith(p)) {
                    pageUrl = pageUrl.replace("test.api.edu.example", "192.168.0.118:8005");
                }
            }
        }
        try {
            // Keys and values are appended as given, each followed by "&"; "?" is used unless the
            // URL already has one after its first character. Example: ".../api" with {a=1} becomes
            // ".../api?a=1&".
            if (params != null && params.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    stringBuilder.append(entry.getKey()).append("=").
                            append(entry.getValue()).append("&");
                }
                String linkStr = (pageUrl.lastIndexOf("?")) > 0 ? "&" : "?";
                pageUrl = pageUrl + linkStr + stringBuilder.toString();
            }
            Request request = buildRequestBuilder().url(pageUrl).build();
            Call call = mOkHttpClient.newCall(request);
            Response response = call.execute();
            if (response == null) {
                httpResultObject.setResponse("null");
            } else if (response.isSuccessful()) {
                // string() reads the whole body and closes it.
                String responseBody = response.body().string();
                Logger.log(enableLog, TAG, "get pageUrl " + pageUrl + " response body " + responseBody);
                httpResultObject.setResponse("success");
                httpResultObject.setResponseBody(responseBody);
            } else {
                httpResultObject.setResponse("fail");
                httpResultObject.setResponseBody("");
                if (pageUrl.contains(ApiUrls.hostApiUrl("login/stu_login"))) {
                    StatsReporter.getInstance().reportError("login_error", pageUrl, " ResponseCode " + response.code());
                }
                httpResultObject.setResponseCode(response.code());
            }
        } catch (Exception e) {
            // Every exception, including one from the fallback loop, is recorded here instead of
            // being rethrown.
            httpResultObject.setResponse("xception");
            if (e != null) {
                httpResultObject.setException(e.toString());
                CrashReport.postCatchedException(e);
                Logger.log(enableLog, TAG, "get e " + e.toString());
                if (pageUrl.contains(ApiUrls.hostApiUrl("login/stu_login"))) {
                    StatsReporter.getInstance().reportError("login_error", pageUrl, " Exception " + e.toString());
                }
            }
        }
        return httpResultObject;
    }

    /**
     * Returns the raw Response, including non-2xx ones, for the caller to read and close, or null
     * if building or executing the call throws.
     */
    public Response download(String pageUrl) {
        Logger.log(enableLog, TAG, "download pageUrl " + pageUrl);
        init();
        try {
            Request request = buildRequestBuilder().url(pageUrl).build();
            Call call = mOkHttpClient.newCall(request);
            Response response = call.execute();
            Logger.log(enableLog, TAG, "download response " + response);
            return response;
        } catch (Exception e) {
            if (e != null) {
                CrashReport.postCatchedException(e);
                Logger.log(enableLog, TAG, "download e " + e.toString());
            }
        }
        return null;
    }

    /**
     * Form-encoded POST, with the same fallback refill, debug redirect and HttpResult encoding as
     * post.
     */
    @Override
    public HttpResult request(String pageUrl, Map<String, String> params) {
        Logger.log(enableLog, TAG, "post pageUrl " + pageUrl + " params " + params);
            if (pageUrl.contains(ApiUrls.hostApiUrl("login/stu_login"))) {
                hosts = new LinkedBlockingQueue<>(3);
                // 如果默认的 HOST 不能访问，则指定这三个 host
                hosts.offer("api.edu.example");
                hosts.offer("api2.edu.example");
                hosts.offer("api3.edu.example");
            }
        HttpResult httpResultObject = new HttpResult();
        init();
        if (AppConstants.DEBUG && AppConstants.hasDebugAsset("json")) {
            for (String p : debugPaths) {
                if (pageUrl.endsWith(p)) {
                    pageUrl = pageUrl.replace("test.api.edu.example", "192.168.0.118:8005");
                }
            }
        }
        try {
            // A null or empty map still sends a POST, with an empty form body.
            FormBody.Builder builder = new FormBody.Builder();
            if (params != null && params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
            Request request = buildRequestBuilder().url(pageUrl).post(builder.build()).build();
            Call call = mOkHttpClient.newCall(request);
            Response response = call.execute();
            if (response == null) {
                httpResultObject.setResponse("null");
            } else if (response.isSuccessful()) {
                String responseBody = response.body().string();
                Logger.log(enableLog, TAG, "post pageUrl " + pageUrl + " response body " + responseBody);
                httpResultObject.setResponse("success");
                httpResultObject.setResponseBody(responseBody);
            } else {
                httpResultObject.setResponse("fail");
                httpResultObject.setResponseBody("");
                if (pageUrl.contains(ApiUrls.hostApiUrl("login/stu_login"))) {
                    StatsReporter.getInstance().reportError("login_error", pageUrl, " ResponseCode " + response.code());
                }
                httpResultObject.setResponseCode(response.code());
            }
        } catch (Exception e) {
            httpResultObject.setResponse("xception");
            if (e != null) {
                httpResultObject.setException(e.toString());
                CrashReport.postCatchedException(e);
                Logger.log(enableLog, TAG, "post e " + e.toString());

                if (pageUrl.contains(ApiUrls.hostApiUrl("login/stu_login"))) {
                    StatsReporter.getInstance().reportError("login_error", pageUrl, " Exception " + e.toString());
                }
            }
        }
        return httpResultObject;
    }

    /**
     * Multipart upload without progress reporting.
     */
    @Override
    public String upload(String pageUrl, Map<String, String> params, Map<String, File> files) {
        return requestWithFiles(pageUrl, params, files, null);
    }

    /**
     * Returns the response body on a 2xx status, or "" on any other status or exception. The
     * request skips buildRequestBuilder, so it carries no session Cookie and no custom User-Agent.
     */
    @Override
    public String requestWithFiles(String url, Map<String, String> params, Map<String, File> files, UploadProgressListener listener) {
        Logger.log(enableLog,TAG, "post pageUrl " + url
                + " params " + params
                + " files " + files);
        init();
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.addFormDataPart(String.valueOf(entry.getKey()),
                            String.valueOf(entry.getValue()));
                }
            }
            if (files != null) {
                RequestBody fileBody;
                RequestBody body;
                // Every file part is named "file", with the map key as its filename, and sent as
                // application/octet-stream. Each part gets its own FileUploadBody, so the shared
                // listener sees counts that start again at zero for each file.
                for (Map.Entry<String, File> entry : files.entrySet()) {
                    fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), entry.getValue());
                    body = new FileUploadBody(fileBody, listener);
                    builder.addFormDataPart("file", String.valueOf(entry.getKey()), body);
                }
            }
            Request request = new Request.Builder()
                    .url(url)
                    .post(builder.build()).build();

            // The derived client keeps the interceptor and other settings but uses a 5000 ms read
            // timeout for this call only.
            Call call = mOkHttpClient.newBuilder().
                    readTimeout(5 * 1000, TimeUnit.MILLISECONDS).build().newCall(request);
            Response response = call.execute();
            if (response != null && response.isSuccessful()) {
                String jsonStr = response.body().string();
                Logger.log(enableLog,TAG, "post response body " + jsonStr);
                return jsonStr;
            }
        } catch (Exception e) {
            if (e != null) {
                CrashReport.postCatchedException(e);
                Logger.log(enableLog,TAG, "get e " + e.toString());
            }
        }
        return "";
    }

    /**
     * Base builder for post, request and download. It sets the stored session as Cookie and
     * replaces User-Agent with one naming the app, version, channel, device model, ABI, SDK level
     * and Android release.
     */
    private Request.Builder buildRequestBuilder(){
        return new Request.Builder()
                .header("Cookie",SessionStore.getSession())
                .removeHeader("User-Agent")
                .header("User-Agent",
                        String.format("EduApp Android %s v%s - %s - (%s %s %s %s)",
                                AppInfo.getAppName(),
                                Logger.getVersionName(AppContext.getContext()),
                                AppConstants.getChannelId(),
                                Build.MODEL, Logger.getABI(), Build.VERSION.SDK, Build.VERSION.RELEASE));
    }
}
