/*
 * Stand-in for the tutoring service's HTTP API, which can't be had here: a small in-memory server on
 * 127.0.0.1 serving the endpoints the app's jobs call, with the JSON replies their parsers read
 * ({"ret":0,...} on success, a non-zero ret and "msg" on a refused call; 6003 asks for login again).
 * Each part of the API registers its handlers from its own class, listed in PARTS.
 */
package com.nordabex.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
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

    public final Store store = new Store();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<String, Handler>();
    private HttpServer server;

    /** Starts the server once, on 127.0.0.1 at the port of the setting "tutor.port" (default 18080). */
    public static synchronized TutorServer start() {
        if (instance == null) {
            TutorServer s = new TutorServer();
            try {
                for (String part : PARTS) {
                    Class.forName(part).getMethod("register", TutorServer.class).invoke(null, s);
                }
                s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            s.server.createContext("/", s::serve);
            s.server.start();
            instance = s;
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
        return new JSONObject().put("ret", 0).put("msg", "");
    }

    public static JSONObject fail(int ret, String msg) throws Exception {
        return new JSONObject().put("ret", ret).put("msg", msg);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Call call = new Call(path);
        parse(ex.getRequestURI().getRawQuery(), call.params);
        call.body = read(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(call.body, "UTF-8"), call.params);
        }
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        call.account = store.accountOfCookie(cookie);
        Handler handler = handlers.get(path);
        byte[] out;
        int code = 200;
        try {
            Object reply = handler == null ? null : handler.handle(call);
            if (reply == null) {
                code = 404;
                out = ("no such endpoint: " + path).getBytes("UTF-8");
            } else if (reply instanceof byte[]) {
                out = (byte[]) reply;
            } else {
                out = reply.toString().getBytes("UTF-8");
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
        } catch (Exception e) {
            code = 500;
            out = String.valueOf(e).getBytes("UTF-8");
        }
        for (Map.Entry<String, String> h : call.replyHeaders.entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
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

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
