/*
 * Stand-in for the tutoring service's HTTP API, which can't be had here: a small in-memory server on
 * 127.0.0.1 serving the endpoints the app's jobs call, with the JSON replies their parsers read
 * ({"ret":0,...} on success, a non-zero ret and its text in "info" on a refused call; 6003 asks for login again).
 * Each part of the API registers its handlers from its own class, listed in PARTS.
 */
package com.nordabex.stub.server;

import fi.iki.elonen.NanoHTTPD;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TutorServer {

    /** The classes that register each part's endpoints: each has a static register(TutorServer). */
    private static final String[] PARTS = {
            "com.nordabex.stub.server.AccountApi",
            "com.nordabex.stub.server.LessonApi",
            "com.nordabex.stub.server.ServicesApi",
            "com.nordabex.stub.server.ReplayApi",
            "com.nordabex.stub.server.ShopApi",
            "com.nordabex.stub.server.ProfileApi",
            "com.nordabex.stub.server.ReaderLicenseApi",
            "com.nordabex.stub.server.ScheduleApi",
    };

    public interface Handler {
        /** Returns the reply body: a JSONObject (sent as JSON) or a byte[] (sent as a file). */
        Object handle(Call call) throws Exception;
    }

    /** One request: its form and query parameters, its body, and the account of its session cookie. */
    public static class Call {
        public final String path;
        public final Map<String, String> params = new HashMap<String, String>();
        public byte[] body;
        public Store.Account account;
        final Map<String, String> replyHeaders = new HashMap<String, String>();

        Call(String path) {
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (Exception e) {
                return fallback;
            }
        }

        public void setCookie(String cookie) {
            replyHeaders.put("Set-Cookie", cookie);
        }
    }

    private static TutorServer instance;
    /** The JVM-wide key of the server that holds the port (each Robolectric sandbox has its own TutorServer). */
    private static final String LIVE = "tutor.server.live";

    public final Store store = new Store();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<String, Handler>();
    private NanoHTTPD server;
    private final Runnable stopper = new Runnable() {
        @Override
        public void run() {
            server.stop();
        }
    };

    /**
     * Starts the server once, on 127.0.0.1 at the port of the setting "tutor.port" (default 18080);
     * if another sandbox's server holds the port, that one stops and this one serves again.
     */
    public static synchronized TutorServer start() {
        try {
            if (instance == null) {
                instance = new TutorServer();
                for (String part : PARTS) {
                    Class.forName(part).getMethod("register", TutorServer.class).invoke(null, instance);
                }
            }
            Object live = System.getProperties().get(LIVE);
            if (live != instance.stopper) {
                if (live instanceof Runnable) {
                    ((Runnable) live).run();
                }
                instance.server = new NanoHTTPD("127.0.0.1", port()) {
                    @Override
                    public Response serve(IHTTPSession session) {
                        return instance.serve(session);
                    }
                };
                instance.server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
                System.getProperties().put(LIVE, instance.stopper);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return instance;
    }

    public static int port() {
        return Integer.getInteger("tutor.port", 18080);
    }

    /** The base URL the app is pointed at (BuildConfig.HOST). */
    public static String url() {
        return "http://127.0.0.1:" + port();
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public static JSONObject ok() throws Exception {
        return new JSONObject().put("ret", 0).put("info", "");
    }

    public static JSONObject fail(int ret, String msg) throws Exception {
        return new JSONObject().put("ret", ret).put("info", msg);
    }

    private NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session) {
        Call call = new Call(session.getUri().replaceFirst("^/+", ""));
        byte[] out;
        NanoHTTPD.Response.Status status = NanoHTTPD.Response.Status.OK;
        String mime = "application/octet-stream";
        try {
            parse(session.getQueryParameterString(), call.params);
            String length = session.getHeaders().get("content-length");
            call.body = read(session.getInputStream(), length == null ? 0 : Integer.parseInt(length));
            String type = session.getHeaders().get("content-type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(call.body, "UTF-8"), call.params);
            }
            call.account = store.accountOfCookie(session.getHeaders().get("cookie"));
            Handler handler = handlers.get(call.path);
            Object reply = handler == null ? null : handler.handle(call);
            if (reply == null) {
                status = NanoHTTPD.Response.Status.NOT_FOUND;
                out = ("no such endpoint: " + call.path).getBytes("UTF-8");
            } else if (reply instanceof byte[]) {
                out = (byte[]) reply;
            } else {
                out = reply.toString().getBytes("UTF-8");
                mime = "application/json; charset=utf-8";
            }
        } catch (Exception e) {
            status = NanoHTTPD.Response.Status.INTERNAL_ERROR;
            out = String.valueOf(e).getBytes();
        }
        NanoHTTPD.Response response = NanoHTTPD.newFixedLengthResponse(status, mime, new ByteArrayInputStream(out), out.length);
        for (Map.Entry<String, String> h : call.replyHeaders.entrySet()) {
            response.addHeader(h.getKey(), h.getValue());
        }
        return response;
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) {
                continue;
            }
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in, int length) throws IOException {
        byte[] out = new byte[length];
        int done = 0;
        int n;
        while (done < length && (n = in.read(out, done, length - done)) > 0) {
            done += n;
        }
        return out;
    }
}
