/*
 * Part of the stand-in tutoring server (see TutorServer): registration and password reset with phone
 * verification codes, the student's profile (stu_info/*), messages (stu_message/*), praise points and
 * the gift mall (stu_gift/*). A code sent by SMS is kept in store.data "sms" (phone -> last code), where
 * a test reads it as the phone would receive it. Per account: values "praise" (Long), "address",
 * "addr_code", "face", "guest_code", "is_birth", "has_decorate", and lists (of JSONObject)
 * "praise_list", "messages" (read_status 1 = unread, 2 = read) and "exchanges". Server-wide:
 * store.data "gifts" (List of JSONObject, the catalogue) and "gift_center" (List of picture urls).
 */
package com.nordabex.stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class ProfileApi {

    private static final int[] GRADES = {101, 102, 103, 104, 105, 106, 201, 202, 203, 301, 302, 303};
    private static final String[] GRADE_NAMES = {"Primary 1", "Primary 2", "Primary 3", "Primary 4", "Primary 5",
            "Primary 6", "Junior 1", "Junior 2", "Junior 3", "Senior 1", "Senior 2", "Senior 3"};

    public static void register(final TutorServer s) {
        final Store store = s.store;
        final Map<String, Object> sms = map(store, "sms"), timeCodes = map(store, "time_codes"), sent = map(store, "sms_count");
        if (!store.data.containsKey("gifts")) {
            List<JSONObject> gifts = new ArrayList<JSONObject>();
            try {
                gifts.add(gift(1, 2, "Phone credit", 30));
                gifts.add(gift(2, 1, "Story book", 80));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            store.data.put("gifts", gifts);
        }

        TutorServer.Handler timeCode = call -> {
            String phone = String.valueOf(call.param("phone"));
            boolean reg = call.path.endsWith("register");
            if (reg == (store.account(phone) != null)) {
                return TutorServer.fail(1002, reg ? "This phone number is already registered" : "No account with this phone number");
            }
            int time = (int) (System.currentTimeMillis() / 1000);
            timeCodes.put(phone, time);
            return TutorServer.ok().put("time", time);
        };
        s.on("account_common/send_time_code_for_register", timeCode);
        s.on("account_common/send_time_code_for_reset_passwd", timeCode);

        s.on("account_common/send_verification_code", call -> {
            String phone = String.valueOf(call.param("phone"));
            Object time = timeCodes.remove(phone);
            if (time == null || !md5("SALT_PREFIX" + time + phone + "SALT_SUFFIX").equals(call.param("time_code"))) {
                return TutorServer.fail(1003, "Invalid request, please try again");
            }
            sms.put(phone, String.format("%06d", new Random().nextInt(1000000)));
            int n = sent.containsKey(phone) ? (Integer) sent.get(phone) + 1 : 1;
            sent.put(phone, n);
            return TutorServer.ok().put("msg_num", n);
        });

        s.on("account_common/check_verify_code_phone", call -> checkCode(sms, call, false));

        s.on("account_common/register", call -> {
            String phone = String.valueOf(call.param("phone"));
            JSONObject bad = checkCode(sms, call, true);
            if (bad.optInt("ret") != 0 || store.account(phone) != null) {
                return bad.optInt("ret") != 0 ? bad : TutorServer.fail(1002, "This phone number is already registered");
            }
            Store.Account a = store.addAccount(phone, call.param("passwd"));
            a.grade = call.intParam("grade", a.grade);
            a.values.put("address", decode(call.param("region")));
            a.values.put("addr_code", call.intParam("addr_code", 0));
            if (call.param("guest_code") != null) {
                a.values.put("guest_code", call.param("guest_code"));
            }
            return TutorServer.ok().put("userid", a.userId);
        });

        s.on("account_common/reset_passwd", call -> {
            Store.Account a = store.account(String.valueOf(call.param("phone")));
            JSONObject bad = checkCode(sms, call, true);
            if (bad.optInt("ret") != 0 || a == null) {
                return bad.optInt("ret") != 0 ? bad : TutorServer.fail(1002, "No account with this phone number");
            }
            a.password = call.param("passwd");
            return TutorServer.ok().put("userid", a.userId);
        });

        s.on("common/get_grade_list", call -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < GRADES.length; i++) {
                list.put(new JSONObject().put("cid", GRADES[i]).put("name", GRADE_NAMES[i]));
            }
            return TutorServer.ok().put("data", list);
        });

        s.on("register/show_agreement", call -> page("User agreement",
                "<p>The service keeps your phone number, grade and region to arrange lessons.</p>"));

        s.on("common/get_praise_howto", call -> page("How to get praise",
                "<p>Teachers give praise in lessons.</p>"
                        + "<p><a href='ret:0:info:succ:opt:opt-upload-face'>Upload a head picture</a></p>"
                        + "<p><a href='ret:0:info:succ:opt:opt-invite-friend'>Invite a friend</a></p>"
                        + "<p><a href='ret:0:info:succ:opt:opt-update-app'>Update the app</a></p>"));

        s.on("stu_info/get_student_info", call -> {
            Store.Account a = call.account;
            if (a == null) {
                return AccountApi.needLogin();
            }
            return TutorServer.ok().put("user_info", new JSONObject().put("nick", a.nick).put("grade", a.grade)
                    .put("praise", praise(a)).put("phone", a.phone).put("host_code", hostCode(a))
                    .put("address", value(a, "address", "")).put("addr_code", value(a, "addr_code", 0))
                    .put("face", value(a, "face", "")).put("is_birth", value(a, "is_birth", 0))
                    .put("has_decorate", value(a, "has_decorate", 0)));
        });

        s.on("stu_info/set_nick", call -> {
            String nick = decode(call.param("nick")).trim();
            if (call.account == null || nick.isEmpty()) {
                return call.account == null ? AccountApi.needLogin() : TutorServer.fail(1004, "The nickname is empty");
            }
            call.account.nick = nick;
            return TutorServer.ok();
        });

        s.on("stu_info/set_address", call -> {
            if (call.account == null) {
                return AccountApi.needLogin();
            }
            call.account.values.put("address", decode(call.param("address")));
            call.account.values.put("addr_code", call.intParam("addr_code", 0));
            return TutorServer.ok();
        });

        s.on("stu_info/set_grade", call -> {
            int grade = call.intParam("grade", 0);
            if (call.account == null || java.util.Arrays.binarySearch(GRADES, grade) < 0) {
                return call.account == null ? AccountApi.needLogin() : TutorServer.fail(1005, "Unknown grade");
            }
            call.account.grade = grade;
            return TutorServer.ok();
        });

        // The first head picture earns praise, as the praise page says.
        s.on("stu_info/set_face", call -> {
            Store.Account a = call.account;
            if (a == null || call.param("face") == null) {
                return a == null ? AccountApi.needLogin() : TutorServer.fail(1006, "No picture");
            }
            int cnt = a.values.containsKey("face") ? 0 : 5;
            a.values.put("face", call.param("face"));
            addPraise(a, cnt, "Uploaded a head picture");
            return TutorServer.ok().put("praise_cnt", cnt);
        });

        s.on("stu_info/get_praise", call -> call.account == null ? AccountApi.needLogin()
                : TutorServer.ok().put("praise_list", new JSONArray(list(call.account, "praise_list"))));

        s.on("stu_info/stu_set_guest_code", call -> {
            Store.Account a = call.account;
            String code = String.valueOf(call.param("guest_code")).trim();
            if (a == null) {
                return AccountApi.needLogin();
            }
            if (a.values.containsKey("guest_code")) {
                return TutorServer.fail(1007, "An invite code is already set");
            }
            if (code.equalsIgnoreCase(hostCode(a)) || ofHostCode(store, code) == null) {
                return TutorServer.fail(1008, "Unknown invite code");
            }
            a.values.put("guest_code", code.toUpperCase());
            return TutorServer.ok();
        });

        s.on("stu_info/set_birthday_gift_praise", call -> {
            Store.Account a = call.account;
            if (a == null || !Integer.valueOf(1).equals(a.values.get("is_birth"))) {
                return a == null ? AccountApi.needLogin() : TutorServer.fail(1009, "No birthday gift to get");
            }
            a.values.put("is_birth", 0);
            addPraise(a, 20, "Birthday gift");
            return TutorServer.ok().put("praise_cnt", 20);
        });

        s.on("stu_message/get_stu_message_list", call -> call.account == null ? AccountApi.needLogin()
                : TutorServer.ok().put("list", new JSONArray(list(call.account, "messages"))));

        s.on("stu_message/change_stu_message_status", call -> {
            if (call.account == null) {
                return AccountApi.needLogin();
            }
            int id = call.intParam("messageid", -1), type = call.intParam("type", 0);
            for (Iterator<JSONObject> it = list(call.account, "messages").iterator(); it.hasNext(); ) {
                JSONObject m = it.next();
                if (m.optInt("messageid") == id && (type == 1 || type == 2)) {
                    if (type == 2) {
                        it.remove();
                    } else {
                        m.put("read_status", 2);
                    }
                    return TutorServer.ok();
                }
            }
            return TutorServer.fail(1010, "No such message");
        });

        s.on("common/get_gift_center", call -> {
            List<?> pics = (List<?>) store.data.get("gift_center");
            JSONArray list = new JSONArray();
            for (Object g : pics != null ? pics : gifts(store)) {
                list.put(g instanceof JSONObject ? ((JSONObject) g).optString("gift_pic") : g);
            }
            return TutorServer.ok().put("list", list);
        });

        s.on("stu_gift/get_gift_list", call -> TutorServer.ok().put("gift_list", new JSONArray(gifts(store))));

        TutorServer.Handler exchange = call -> {
            Store.Account a = call.account;
            if (a == null) {
                return AccountApi.needLogin();
            }
            boolean material = call.path.endsWith("material_gift_exchange");
            int amount = call.intParam("amount", 0);
            JSONObject g = null;
            for (JSONObject each : gifts(store)) {
                g = each.optInt("giftid") == call.intParam("giftid", -1) ? each : g;
            }
            if (g == null || amount < 1 || material != (g.optInt("gift_type") == 1)) {
                return TutorServer.fail(1011, "This gift can't be exchanged here");
            }
            String account = material ? call.param("consignee_phone") : call.param("account");
            if (account == null || account.trim().isEmpty() || material && (empty(call, "consignee") || empty(call, "address"))) {
                return TutorServer.fail(1012, "Please fill in the receiver's details");
            }
            long cost = (long) g.optInt("current_praise") * amount;
            synchronized (a) {
                if (praise(a) < cost) {
                    return TutorServer.fail(1013, "Not enough praise");
                }
                addPraise(a, -cost, "Exchanged " + g.optString("gift_name"));
            }
            List<JSONObject> records = list(a, "exchanges");
            JSONObject r = new JSONObject().put("exchangeid", records.size() + 1).put("userid", a.userId)
                    .put("exchange_time", System.currentTimeMillis() / 1000).put("status", 0).put("praise", cost)
                    .put("giftid", g.optInt("giftid")).put("amount", amount).put("gift_type", g.optInt("gift_type"))
                    .put("gift_name", g.optString("gift_name")).put("gift_intro", g.optString("gift_intro"))
                    .put("gift_pic", g.optString("gift_pic")).put("consignee_phone", account)
                    .put("consignee", material ? decode(call.param("consignee")) : "")
                    .put("address", material ? decode(call.param("address")) : "");
            records.add(0, r);
            return TutorServer.ok().put("exchangeid", r.getInt("exchangeid"));
        };
        s.on("stu_gift/virtual_gift_exchange", exchange);
        s.on("stu_gift/material_gift_exchange", exchange);

        s.on("stu_gift/get_exchange_list", call -> call.account == null ? AccountApi.needLogin()
                : TutorServer.ok().put("exchange_list", new JSONArray(list(call.account, "exchanges"))));

        s.on("stu_gift/get_exchange_all", call -> {
            if (call.account == null) {
                return AccountApi.needLogin();
            }
            for (JSONObject r : list(call.account, "exchanges")) {
                if (r.optInt("exchangeid") == call.intParam("exchangeid", -1)) {
                    return TutorServer.ok().put("exchange_info", r);
                }
            }
            return TutorServer.fail(1014, "No such exchange");
        });
    }

    /** Checks the code sent to the phone; a code used to register or reset is spent. */
    private static JSONObject checkCode(Map<String, Object> sms, TutorServer.Call call, boolean spend) throws Exception {
        String phone = String.valueOf(call.param("phone"));
        Object code = sms.get(phone);
        if (code == null || !code.equals(call.param("verify_code"))) {
            return TutorServer.fail(1001, "Wrong verification code");
        }
        if (spend) {
            sms.remove(phone);
        }
        return TutorServer.ok();
    }

    /** An account's invite code: its user id in base 36. */
    private static String hostCode(Store.Account a) {
        return Integer.toString(a.userId, 36).toUpperCase();
    }

    /** The account whose invite code this is, or null. */
    private static Store.Account ofHostCode(Store store, String code) {
        try {
            return store.accountById(Integer.parseInt(code, 36));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static long praise(Store.Account a) {
        return ((Number) value(a, "praise", 0L)).longValue();
    }

    private static void addPraise(Store.Account a, long n, String reason) throws Exception {
        a.values.put("praise", praise(a) + n);
        if (n != 0) {
            list(a, "praise_list").add(0, new JSONObject().put("timestamp", System.currentTimeMillis() / 1000)
                    .put("praise_num", n).put("type", n > 0 ? 1 : 2).put("reason", reason));
        }
    }

    private static JSONObject gift(int id, int type, String name, int praise) throws Exception {
        String pic = TutorServer.url() + "/taobao_shop/pic?name=gift" + id + ".png";
        return new JSONObject().put("giftid", id).put("gift_type", type).put("gift_name", name)
                .put("primary_praise", praise).put("current_praise", praise).put("gift_flag", 0).put("gift_status", 1)
                .put("gift_pic", pic).put("gift_intro", name + " for " + praise + " praise")
                .put("gift_desc", new JSONArray().put(pic));
    }

    private static Object value(Store.Account a, String key, Object fallback) {
        Object v = a.values.get(key);
        return v != null ? v : fallback;
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> list(Store.Account a, String key) {
        synchronized (a.values) {
            Object v = a.values.get(key);
            if (v == null) {
                a.values.put(key, v = java.util.Collections.synchronizedList(new ArrayList<JSONObject>()));
            }
            return (List<JSONObject>) v;
        }
    }

    @SuppressWarnings("unchecked")
    private static List<JSONObject> gifts(Store store) {
        return (List<JSONObject>) store.data.get("gifts");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Store store, String key) {
        synchronized (store.data) {
            if (!store.data.containsKey(key)) {
                store.data.put(key, new ConcurrentHashMap<String, Object>());
            }
            return (Map<String, Object>) store.data.get(key);
        }
    }

    private static boolean empty(TutorServer.Call call, String name) {
        return call.param(name) == null || decode(call.param(name)).trim().isEmpty();
    }

    /** The app URL-encodes some values itself before sending them (nick, address, region, consignee). */
    private static String decode(String v) {
        try {
            return v == null ? "" : URLDecoder.decode(v, "UTF-8");
        } catch (Exception e) {
            return v;
        }
    }

    private static byte[] page(String title, String body) throws Exception {
        return ("<html><head><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>")
                .getBytes("UTF-8");
    }

    static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
    }
}
