/*
 * Part of the stand-in tutoring server (see TutorServer): sign-in and the calls the app makes at
 * start. Passwords are kept as the app sends them (the MD5 hex of what the user typed). The
 * per-account lists read here are kept by the parts that fill them: account.values "lessons"
 * (List of JSONObject, "lesson_start" in seconds) and "messages" (List of JSONObject,
 * "read_status" 1 = unread, 2 = read, as the app marks them). Server-wide settings: store.data "student_conf" (JSONObject with
 * "common", "stu_conf", "ass_list"), "version" and "min_version" (the app's version names),
 * "download_url", "update_content", "pre_ad" (JSONObject), "ad_html" (the start's ad page).
 */
package com.nordabex.stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.List;

public class AccountApi {

    public static void register(final TutorServer s) {
        final Store store = s.store;

        s.on("login/stu_login", call -> {
            Store.Account a = store.account(String.valueOf(call.param("phone")));
            if (a == null || !a.password.equals(call.param("passwd"))) {
                return TutorServer.fail(1001, "Wrong phone number or password");
            }
            call.setCookie(store.openSession(a));
            return TutorServer.ok().put("userid", a.userId).put("nick", a.nick).put("grade", a.grade);
        });

        s.on("common/get_student_conf", call -> {
            if (call.account == null) {
                return needLogin();
            }
            JSONObject conf = (JSONObject) store.data.get("student_conf");
            JSONObject reply = TutorServer.ok();
            reply.put("common", conf != null && conf.has("common") ? conf.get("common")
                    : new JSONObject().put("chat_xmpp", "localhost").put("download_pub", TutorServer.url() + "/files/get?key="));
            reply.put("stu_conf", conf != null && conf.has("stu_conf") ? conf.get("stu_conf") : new JSONObject());
            reply.put("ass_list", conf != null && conf.has("ass_list") ? conf.get("ass_list") : new JSONArray());
            return reply;
        });

        s.on("common/get_pre_ad", call -> {
            Object preAd = store.data.get("pre_ad");
            return TutorServer.ok().put("pre_ad", preAd != null ? preAd : new JSONObject().put("force_login", 0));
        });

        s.on("common/get_ad", call -> {
            Object html = store.data.get("ad_html");
            return String.valueOf(html != null ? html : "<html><body style='background:#00A6FF'></body></html>").getBytes("UTF-8");
        });

        s.on("common/check_version_stu", call -> {
            String version = call.param("version");
            String latest = (String) store.data.get("version");
            String min = (String) store.data.get("min_version");
            boolean older = version != null && latest != null && compare(version, latest) < 0;
            boolean force = older && min != null && compare(version, min) < 0;
            Object url = store.data.get("download_url");
            Object content = store.data.get("update_content");
            return TutorServer.ok().put("version_info", new JSONObject()
                    .put("need_update", older ? 1 : 0)
                    .put("type", force ? 1 : 0)
                    .put("download_url", url != null ? url : "")
                    .put("update_content", content != null ? content : ""));
        });

        s.on("stu_lesson/get_stu_lesson_info", call -> {
            if (call.account == null) {
                return needLogin();
            }
            Calendar day = Calendar.getInstance(), now = Calendar.getInstance();
            int today = 0;
            for (JSONObject lesson : list(call.account, "lessons")) {
                day.setTimeInMillis(lesson.optLong("lesson_start") * 1000L);
                if (day.get(Calendar.YEAR) == now.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                    today++;
                }
            }
            return TutorServer.ok().put("today_lesson", today);
        });

        s.on("stu_message/get_not_read_status", call -> {
            if (call.account == null) {
                return needLogin();
            }
            int status = 0;
            for (JSONObject message : list(call.account, "messages")) {
                if (message.optInt("read_status") == 1) {
                    status = 1;
                }
            }
            return TutorServer.ok().put("status", status);
        });
    }

    static JSONObject needLogin() throws Exception {
        return TutorServer.fail(6003, "Please log in again");
    }

    @SuppressWarnings("unchecked")
    private static List<JSONObject> list(Store.Account account, String key) {
        Object v = account.values.get(key);
        return v == null ? java.util.Collections.<JSONObject>emptyList() : (List<JSONObject>) v;
    }

    /** Compares dotted version names number by number: "1.2.10" is newer than "1.2.9". */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
