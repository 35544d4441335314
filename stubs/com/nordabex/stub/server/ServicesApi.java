/*
 * Part of the stand-in tutoring server (see TutorServer): the app's service endpoints — push token upload, upload
 * tokens (Qiniu and Alibaba OSS STS), the upload hosts those SDK stand-ins send bytes to, download addresses, and the
 * file host that serves what was uploaded (downloads, images). Files live in Store.data under "files", by key.
 */
package com.nordabex.stub.server;

import org.json.JSONObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ServicesApi {

    /** Upload tokens last an hour, as the real ones do. */
    private static final long TOKEN_LIFE_MS = 3600 * 1000L;

    @SuppressWarnings("unchecked")
    static <V> Map<String, V> map(TutorServer s, String name) {
        synchronized (s.store.data) {
            Object m = s.store.data.get(name);
            if (m == null) {
                m = new ConcurrentHashMap<String, V>();
                s.store.data.put(name, m);
            }
            return (Map<String, V>) m;
        }
    }

    /** The files kept by the server, by key. */
    public static Map<String, byte[]> files(TutorServer s) {
        return map(s, "files");
    }

    /** The address the file host serves a key at. */
    public static String fileUrl(String key) throws Exception {
        return TutorServer.url() + "/files/get?key=" + URLEncoder.encode(key, "UTF-8");
    }

    static JSONObject needLogin() throws Exception {
        return TutorServer.fail(6003, "please log in again");
    }

    static String md5(byte[] data) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }

    public static void register(final TutorServer s) {
        s.on("common/upload_push_token", call -> {
            if (call.account == null) {
                return needLogin();
            }
            if (call.param("token") == null || call.param("token").isEmpty()) {
                return TutorServer.fail(1, "token missing");
            }
            call.account.values.put("push_token", call.param("token"));
            call.account.values.put("push_channel", String.valueOf(call.param("channelid")));
            call.account.values.put("push_device_type", String.valueOf(call.param("device_type")));
            return TutorServer.ok();
        });
        TutorServer.Handler uploadToken = call -> {
            if (call.account == null) {
                return needLogin();
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            map(s, "upload_tokens").put(token, System.currentTimeMillis() + TOKEN_LIFE_MS);
            return TutorServer.ok().put("upload_token", token);
        };
        s.on("upload/get_upload_token", uploadToken);
        s.on("upload/get_pub_upload_token", uploadToken);
        s.on("ali_token/get_token", call -> {
            if (call.account == null) {
                return needLogin();
            }
            String securityToken = UUID.randomUUID().toString().replace("-", "");
            long expires = System.currentTimeMillis() + TOKEN_LIFE_MS;
            map(s, "sts_tokens").put(securityToken, expires);
            return TutorServer.ok().put("accessKeyId", "STS." + call.account.userId)
                    .put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""))
                    .put("securityToken", securityToken).put("expiration", String.valueOf(expires / 1000));
        });
        // The upload host the Qiniu SDK stand-in posts to: a valid token stores the body under the key.
        s.on("qiniu/upload", call -> {
            Long deadline = (Long) map(s, "upload_tokens").get(String.valueOf(call.param("token")));
            if (deadline == null || deadline < System.currentTimeMillis()) {
                return new JSONObject().put("error", "expired or invalid token");
            }
            String key = call.param("key");
            if (key == null || key.isEmpty()) {
                key = md5(call.body);
            }
            files(s).put(key, call.body);
            return new JSONObject().put("key", key).put("hash", md5(call.body));
        });
        // The object store the OSS SDK stand-in puts to, signed with an STS security token.
        s.on("oss/put_object", call -> {
            Long deadline = (Long) map(s, "sts_tokens").get(String.valueOf(call.param("security-token")));
            String requestId = UUID.randomUUID().toString();
            if (deadline == null || deadline < System.currentTimeMillis()) {
                return new JSONObject().put("Code", "InvalidAccessKeyId").put("RequestId", requestId);
            }
            files(s).put(call.param("key"), call.body);
            return new JSONObject().put("ETag", md5(call.body).toUpperCase()).put("RequestId", requestId);
        });
        s.on("upload/get_download_url", call -> {
            String key = call.param("file_url");
            if (key == null || !files(s).containsKey(key)) {
                return TutorServer.fail(1, "no such file: " + key);
            }
            return TutorServer.ok().put("download_url", fileUrl(key));
        });
        // The file host: the bytes kept under a key, or 404.
        s.on("files/get", call -> files(s).get(String.valueOf(call.param("key"))));
    }
}
