/*
 * Part of the stand-in tutoring server (see TutorServer): the course shop (taobao_shop/*, banners), packages and orders
 * (appoint/*, stu_order/*), trial lessons (lesson_list/*), teachers and assistants. The catalogue is server data in
 * store.data "shop" (JSONObject: nav, types, items, banners, grades, subjects), "packages", "trial_lessons", "teachers",
 * "assistants" (by id), seeded once at start; orders, bookings and consults are kept as the app makes them. There is
 * no billing service here: an order stays unpaid (order_status 0) unless a test's own call to markPaid sets it paid.
 * Prices are in cents.
 */
package com.nordabex.stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class ShopApi {

    interface AccountHandler {
        Object handle(TutorServer.Call call, Store.Account a) throws Exception;
    }

    private static final AtomicInteger nextOrder = new AtomicInteger(1);
    private static TutorServer server;

    public static JSONObject shop(TutorServer s) {
        return (JSONObject) s.store.data.get("shop");
    }

    public static Map<String, JSONObject> packages(TutorServer s) {
        return ServicesApi.map(s, "packages");
    }

    public static Map<String, JSONObject> trialLessons(TutorServer s) {
        return ServicesApi.map(s, "trial_lessons");
    }

    public static Map<String, JSONObject> teachers(TutorServer s) {
        return ServicesApi.map(s, "teachers");
    }

    public static Map<String, JSONObject> assistants(TutorServer s) {
        return ServicesApi.map(s, "assistants");
    }

    /** All orders, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<JSONObject> orders(TutorServer s) {
        synchronized (s.store.data) {
            Object v = s.store.data.get("orders");
            if (v == null) {
                s.store.data.put("orders", v = Collections.synchronizedList(new ArrayList<JSONObject>()));
            }
            return (List<JSONObject>) v;
        }
    }

    /** The billing side of a payment: only a test calls this. */
    public static void markPaid(String orderId) throws Exception {
        for (JSONObject o : orders(server)) {
            if (o.getString("orderid").equals(orderId)) {
                o.put("order_status", 1).put("pay_time", System.currentTimeMillis() / 1000);
            }
        }
    }

    private static JSONObject obj(Object... kv) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static JSONArray cats(Object... idName) throws Exception {
        JSONArray a = new JSONArray();
        for (int i = 0; i < idName.length; i += 2) {
            a.put(obj("cid", idName[i], "name", idName[i + 1]));
        }
        return a;
    }

    private static void seed(TutorServer s) throws Exception {
        if (s.store.data.containsKey("shop")) {
            return;
        }
        String pic = TutorServer.url() + "/taobao_shop/pic?name=";
        JSONArray items = new JSONArray();
        int[][] rows = {{11, 19900}, {11, 29900}, {12, 9900}, {21, 15900}, {22, 12900}};
        for (int i = 0; i < rows.length; i++) {
            items.put(obj("itemId", "52000" + i, "cid", rows[i][0], "img_url", pic + "shop/item" + i + ".png",
                    "sub_title", "Course book " + (i + 1), "price", rows[i][1], "tag_type", i % 2));
        }
        s.store.data.put("shop", obj(
                "nav", new JSONArray().put(obj("name", "Trial lessons", "type", 1, "cid", 0, "img_url", pic + "nav/trial.png", "img_tags_url", pic + "nav/free.png"))
                        .put(obj("name", "Maths", "type", 2, "cid", 1, "img_url", pic + "nav/maths.png", "img_tags_url", ""))
                        .put(obj("name", "Advisor", "type", 3, "cid", 0, "img_url", pic + "nav/advisor.png", "img_tags_url", ""))
                        .put(obj("name", "More", "type", 99, "cid", 0, "img_url", pic + "nav/more.png", "img_tags_url", "")),
                "types", new JSONArray().put(obj("cid", 1, "name", "Maths", "list", cats(11, "Primary maths", 12, "Middle school maths")))
                        .put(obj("cid", 2, "name", "English", "list", cats(21, "Reading", 22, "Grammar"))),
                "items", items,
                "banners", new JSONArray().put(obj("pic_url", pic + "banner/1.png", "jump_url", TutorServer.url() + "/appoint/show_package_info?packageid=2", "title", "Spring courses", "jump_type", 0)),
                "grades", cats(101, "Grade 1", 102, "Grade 2", 103, "Grade 3", 104, "Grade 4", 105, "Grade 5", 106, "Grade 6",
                        201, "Grade 7", 202, "Grade 8", 203, "Grade 9", 301, "Grade 10", 302, "Grade 11", 303, "Grade 12"),
                "subjects", cats(1, "Chinese", 2, "Maths", 3, "English", 4, "Physics")));
        long now = System.currentTimeMillis() / 1000;
        Map<String, JSONObject> p = packages(s);
        p.put("1", obj("packageid", 1, "package_type", 3, "package_name", "1-on-1 tailored course", "price_range", "80.00 - 120.00 / lesson",
                "package_tags", "Popular|#FF8800"));
        p.put("2", obj("packageid", 2, "package_type", 2, "package_name", "1-on-1 30 lessons", "lesson_total", 30, "original_price", 360000,
                "current_price", 300000, "has_outline", 1, "package_tags", "Save 600|#FF4400,Top teachers|#0088FF", "teacherid", 1));
        p.put("3", obj("packageid", 3, "package_type", 3001, "package_name", "Small class: Grade 7 maths", "lesson_total", 12,
                "original_price", 99900, "current_price", 79900, "package_tags", "", "sc_list", new JSONArray()
                        .put(obj("courseid", 31, "teacherid", 1, "teacher_nick", "Ms. Lin", "course_name", "Equations", "lesson_open", "Starts on Sept 1", "lesson_time", "3|18:00|19:30,6|10:00|11:30"))
                        .put(obj("courseid", 32, "teacherid", 2, "teacher_nick", "Mr. Zhou", "course_name", "Geometry", "lesson_open", "Starts on Sept 3", "lesson_time", "5|18:00|19:30"))));
        p.put("4", obj("packageid", 4, "package_type", 1001, "package_name", "Open class: exam skills", "user_total", 50,
                "original_price", 0, "current_price", 0, "package_deadline", now + 3 * 86400, "package_tags", "Free|#00AA44"));
        p.put("7", obj("packageid", 7, "package_type", 1, "package_name", "Free trial lesson", "package_tags", "Free|#00AA44"));
        String[][] trials = {{"701", "Fractions made easy", "Ms. Lin", "2", "104"}, {"702", "Reading aloud", "Mr. Zhou", "3", "201"}};
        for (String[] t : trials) {
            trialLessons(s).put(t[0], obj("lessonid", Integer.parseInt(t[0]), "course_name", t[1], "teacher_nick", t[2], "subject_id", Integer.parseInt(t[3]),
                    "grade_id", Integer.parseInt(t[4]), "lesson_start", now + 2 * 86400, "stu_total", 10, "pic", pic + "trial/" + t[0] + ".png",
                    "booked", new JSONArray()));
        }
        teachers(s).put("1", obj("teacherid", 1, "nick", "Ms. Lin", "face", pic + "face/t1.png", "work_year", 8, "rate_cnt", 126, "rate_score", 48,
                "teach_time", 2300, "teacher_tags", "Patient,Exam expert", "teacher_textbook", "People's Education Press",
                "base_intro", "Makes maths feel easy.", "quiz_video", new JSONArray().put(obj("video_title", "Meet Ms. Lin",
                        "video_thumbnail", pic + "video/t1.png", "video_url", ServicesApi.fileUrl("video/t1.mp4")))));
        teachers(s).put("2", obj("teacherid", 2, "nick", "Mr. Zhou", "face", pic + "face/t2.png", "work_year", 5, "rate_cnt", 64, "rate_score", 45,
                "teach_time", 1100, "teacher_tags", "Lively", "base_intro", "Geometry with pictures."));
        assistants(s).put("1", obj("assistantid", 1, "nick", "Amy", "face", pic + "face/a1.png", "work_year", 3, "rate_cnt", 40, "rate_score", 47,
                "ass_style", "Quick answers", "achievement", "Helped 300 students", "base_intro", "Your study planner."));
    }

    private static JSONObject refuse(String msg) throws Exception {
        return TutorServer.fail(1, msg);
    }

    private static TutorServer.Handler auth(AccountHandler h) {
        return call -> call.account == null ? AccountApi.needLogin() : h.handle(call, call.account);
    }

    private static byte[] page(String title, String body) throws Exception {
        return ("<html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>").getBytes("UTF-8");
    }

    private static JSONObject ordered(TutorServer s, Store.Account a, String id) {
        for (JSONObject o : orders(s)) {
            if (o.optString("orderid").equals(id) && o.optInt("userid") == a.userId) {
                return o;
            }
        }
        return null;
    }

    private static String gradeName(TutorServer s, int grade) {
        JSONArray g = shop(s).optJSONArray("grades");
        for (int i = 0; i < g.length(); i++) {
            if (g.optJSONObject(i).optInt("cid") == grade) {
                return g.optJSONObject(i).optString("name");
            }
        }
        return "";
    }

    /** A lesson's price by grade: primary, middle and high school. */
    private static int gradePrice(int grade) {
        return grade >= 300 ? 12000 : grade >= 200 ? 10000 : 8000;
    }

    private static JSONObject addOrder(TutorServer s, Store.Account a, JSONObject pkg, String name, int price, int total, int grade, int lessonType)
            throws Exception {
        JSONObject o = obj("orderid", "" + (20000 + nextOrder.getAndIncrement()), "userid", a.userId, "packageid", pkg.optInt("packageid"),
                "order_name", name, "order_desc", pkg.optString("package_name"), "order_type", "" + pkg.optInt("package_type"), "price", price,
                "lesson_total", total, "grade", grade, "lesson_type", lessonType, "order_status", 0, "order_time", System.currentTimeMillis() / 1000);
        orders(s).add(o);
        pkg.put("user_buy", pkg.optInt("user_buy") + 1);
        return TutorServer.ok().put("orderid", o.getString("orderid"));
    }

    /** The package a call names, or null. */
    private static JSONObject pkg(TutorServer s, TutorServer.Call call) {
        return packages(s).get(String.valueOf(call.intParam("packageid", 0)));
    }

    private static JSONObject trialPackage(JSONObject t, Store.Account a) throws Exception {
        boolean booked = a != null && indexOf(t.getJSONArray("booked"), a.userId) >= 0;
        return TutorServer.ok().put("package_info", obj("packageid", t.getInt("lessonid"), "package_type", 1, "package_name", t.getString("course_name"),
                "package_pic", t.getString("pic"), "user_total", t.getInt("stu_total"), "user_buy", t.getJSONArray("booked").length(),
                "package_deadline", t.getLong("lesson_start"), "current_time", System.currentTimeMillis() / 1000, "package_tags", ""))
                .put("lesson_info", obj("status", booked ? 1 : 0));
    }

    public static void register(final TutorServer s) throws Exception {
        server = s;
        seed(s);
        s.on("taobao_shop/get_nav_list", call -> TutorServer.ok().put("list", shop(s).get("nav")));
        s.on("taobao_shop/get_taobao_type_list", call -> TutorServer.ok().put("list", shop(s).get("types")));
        s.on("taobao_shop/get_taobao_sub_type_list", call -> {
            JSONArray rows = new JSONArray(), types = shop(s).getJSONArray("types");
            for (int i = 0; i < types.length(); i++) {
                rows.put(obj("cid", types.getJSONObject(i).get("cid"), "name", types.getJSONObject(i).get("name")));
            }
            return TutorServer.ok().put("list", rows);
        });
        TutorServer.Handler items = call -> {
            int cid = call.intParam("cid", 0);
            JSONArray all = shop(s).getJSONArray("items"), out = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                int c = all.getJSONObject(i).getInt("cid");
                if (cid == 0 || c == cid || c / 10 == cid) {
                    out.put(all.getJSONObject(i));
                }
            }
            return TutorServer.ok().put("list", out);
        };
        s.on("taobao_shop/get_taobao_package_info_list", items);
        s.on("taobao_shop/get_taobao_items_search", items);
        s.on("taobao_shop/get_taobao_package_short_url", call -> TutorServer.ok().put("url",
                TutorServer.url() + "/taobao_shop/get_taobao_items_search?cid=" + call.intParam("cid", 0)));
        s.on("common/get_global_banner_config", call -> TutorServer.ok().put("list", shop(s).get("banners")));

        s.on("appoint/get_package_info", call -> {
            JSONObject p = pkg(s, call);
            return p == null ? refuse("No such package")
                    : TutorServer.ok().put("package_info", new JSONObject(p.toString()).put("current_time", System.currentTimeMillis() / 1000));
        });
        s.on("appoint/get_sc_package_info", call -> {
            JSONObject p = pkg(s, call);
            return p == null || !p.has("sc_list") ? refuse("No such small class package") : TutorServer.ok().put("package_info", p);
        });
        s.on("appoint/get_trial_package_info", call -> {
            JSONObject t = trialLessons(s).get(String.valueOf(call.intParam("lessonid", 0)));
            return t == null ? refuse("No such trial lesson") : trialPackage(t, call.account);
        });
        s.on("appoint/show_package_info", call -> {
            JSONObject p = pkg(s, call);
            if (p == null) {
                return page("Not found", "");
            }
            String teacher = p.has("teacherid") ? "<p><a href='ret:0,teacherid:" + p.get("teacherid") + ",teacher_tag:TEACH'>Meet the teacher</a></p>" : "";
            return page(p.getString("package_name"), "<p>" + p.optString("price_range") + "</p>" + teacher);
        });
        s.on("appoint/show_package_outline", call -> {
            JSONObject p = pkg(s, call);
            return page("Outline", p == null ? "" : "<p>" + p.optInt("lesson_total") + " lessons of " + p.getString("package_name") + "</p>");
        });
        s.on("appoint/show_package_consult", call -> page("Questions and answers", "<p>Ask an advisor below; we call back within a day.</p>"));
        s.on("common/get_leo1v1_howto", call -> page("How a 1-on-1 lesson works", "<p>Book, join the room at the time, review the replay.</p>"));
        s.on("appoint/get_grade_1v1_price", call -> TutorServer.ok().put("lesson_price", gradePrice(call.intParam("grade", 0))));

        s.on("appoint/confirm_formulate_1v1_order", auth((call, a) -> {
            JSONObject p = pkg(s, call);
            if (p == null || p.optInt("package_type") != 2) {
                return refuse("No such package");
            }
            return TutorServer.ok().put("package_info", obj("package_name", p.get("package_name"), "package_pic", p.optString("package_pic"),
                    "lesson_total", p.getInt("lesson_total"), "original_price", p.getInt("original_price"), "current_price", p.getInt("current_price"),
                    "price_discount", p.getInt("original_price") - p.getInt("current_price"), "grade", gradeName(s, a.grade)));
        }));
        s.on("appoint/confirm_custom_1v1_order", auth((call, a) -> {
            JSONObject p = pkg(s, call);
            int total = call.intParam("lesson_total", 0), grade = call.intParam("grade", 0);
            if (p == null || total <= 0 || gradeName(s, grade).isEmpty()) {
                return refuse("Choose a grade and a number of lessons");
            }
            int price = gradePrice(grade) * total;
            return TutorServer.ok().put("package_info", obj("package_name", p.get("package_name"), "package_pic", p.optString("package_pic"),
                    "lesson_total", total, "original_price", price, "current_price", price, "price_discount", 0, "grade", gradeName(s, grade)));
        }));
        s.on("appoint/add_formulate_1v1_order", auth((call, a) -> {
            JSONObject p = pkg(s, call);
            return p == null || p.optInt("package_type") != 2 ? refuse("No such package")
                    : addOrder(s, a, p, p.getString("package_name"), p.getInt("current_price"), p.getInt("lesson_total"), a.grade, 0);
        }));
        s.on("appoint/add_custom_1v1_order", auth((call, a) -> {
            JSONObject p = pkg(s, call);
            int total = call.intParam("lesson_total", 0), grade = call.intParam("grade", 0);
            if (p == null || total <= 0 || gradeName(s, grade).isEmpty()) {
                return refuse("Choose a grade and a number of lessons");
            }
            return addOrder(s, a, p, p.getString("package_name"), gradePrice(grade) * total, total, grade, 0);
        }));
        s.on("appoint/add_sc_order", auth((call, a) -> {
            JSONObject p = pkg(s, call);
            JSONArray courses = p == null ? new JSONArray() : p.optJSONArray("sc_list");
            for (int i = 0; courses != null && i < courses.length(); i++) {
                JSONObject c = courses.getJSONObject(i);
                if (c.getInt("courseid") == call.intParam("courseid", 0)) {
                    return addOrder(s, a, p, p.getString("package_name") + " - " + c.getString("course_name"), p.getInt("current_price"),
                            p.getInt("lesson_total"), a.grade, 1);
                }
            }
            return refuse("Choose a class");
        }));
        s.on("appoint/add_open_class_order", auth((call, a) -> {
            JSONObject p = pkg(s, call);
            if (p == null || p.optInt("package_type") != 1001) {
                return refuse("No such open class");
            }
            if (p.optInt("user_buy") >= p.optInt("user_total")) {
                return refuse("The open class is full");
            }
            return addOrder(s, a, p, p.getString("package_name"), p.optInt("current_price"), 1, a.grade, 1);
        }));
        s.on("appoint/add_trial_order", auth((call, a) -> {
            JSONObject p = pkg(s, call);
            if (p == null || p.optInt("package_type") != 1) {
                return refuse("No such trial package");
            }
            if (call.intParam("subject", 0) == 0) {
                return refuse("Choose a subject");
            }
            if (call.param("time_frame") == null || call.param("time_frame").replace(",", "").trim().isEmpty()) {
                return refuse("Choose the times that suit you");
            }
            a.values.put("trial_order", obj("packageid", p.get("packageid"), "subject", call.intParam("subject", 0),
                    "time_frame", call.param("time_frame"), "learn_situation", String.valueOf(call.param("learn_situation"))));
            return TutorServer.ok();
        }));
        s.on("appoint/add_consult_info", call -> {
            String phone = call.param("phone");
            if (phone == null || phone.trim().isEmpty()) {
                return refuse("Leave a phone number");
            }
            ServicesApi.<JSONObject>map(s, "consults").put(phone, obj("phone", phone, "consult_desc", String.valueOf(call.param("consult_desc")),
                    "userid", call.account == null ? 0 : call.account.userId));
            return TutorServer.ok();
        });

        s.on("stu_order/get_order_list", auth((call, a) -> {
            JSONArray out = new JSONArray();
            List<JSONObject> all = new ArrayList<JSONObject>(orders(s));
            Collections.reverse(all);
            for (JSONObject o : all) {
                if (o.optInt("userid") == a.userId) {
                    out.put(o);
                }
            }
            return TutorServer.ok().put("order_list", out);
        }));
        s.on("stu_order/get_order_total_info", auth((call, a) -> {
            JSONObject o = ordered(s, a, call.param("orderid"));
            return o == null ? refuse("No such order") : TutorServer.ok().put("order_info", o);
        }));
        s.on("stu_order/show_contract", call -> {
            JSONObject o = call.account == null ? null : ordered(s, call.account, call.param("orderid"));
            return o == null ? page("Contract", "<p>No such order.</p>") : page("Contract for order " + o.getString("orderid"),
                    "<p>" + o.getString("order_name") + ": " + o.getInt("lesson_total") + " lessons, " + o.getInt("price") / 100.0 + " yuan.</p>");
        });
        s.on("stu_order/show_help", call -> page("Paying for an order", "<p>Pay by Alipay, by scanning the code, or by bank transfer.</p>"));
        s.on("stu_order/get_wap_alipay", call -> {
            JSONObject o = call.account == null ? null : ordered(s, call.account, call.param("orderid"));
            return page("Alipay", o == null ? "<p>No such order.</p>" : "<p>Order " + o.getString("orderid") + " is "
                    + (o.getInt("order_status") == 1 ? "paid.</p><a href='result:0'>Done</a>" : "not paid: no payment service answers here.</p><a href='result:6000'>Back</a>"));
        });
        s.on("stu_order/get_alipay_pic", auth((call, a) -> {
            JSONObject o = ordered(s, a, call.param("orderid"));
            if (o == null || o.getInt("order_status") != 0) {
                return refuse(o == null ? "No such order" : "The order needs no payment");
            }
            return TutorServer.ok().put("pic_url", TutorServer.url() + "/stu_order/alipay_pic?orderid=" + o.getString("orderid"));
        }));
        s.on("stu_order/alipay_pic", call -> png(String.valueOf(call.param("orderid")), true));
        s.on("taobao_shop/pic", call -> png(String.valueOf(call.param("name")), false));

        s.on("lesson_list/get_grade_type_list", call -> TutorServer.ok().put("list", shop(s).get("grades")));
        s.on("lesson_list/get_sub_type_list", call -> TutorServer.ok().put("list", shop(s).get("subjects")));
        s.on("lesson_list/get_trial_lesson_list", call -> trialList(s, call, call.intParam("subject", 0), call.intParam("grade", 0), false));
        s.on("lesson_list/get_user_book_trial_course", auth((call, a) -> trialList(s, call, 0, 0, true)));
        s.on("lesson_list/user_book_trial_course", auth((call, a) -> {
            JSONObject t = trialLessons(s).get(String.valueOf(call.intParam("lessonid", 0)));
            if (t == null) {
                return refuse("No such trial lesson");
            }
            synchronized (t) {
                JSONArray booked = t.getJSONArray("booked");
                if (indexOf(booked, a.userId) >= 0) {
                    return refuse("Already booked");
                }
                if (booked.length() >= t.getInt("stu_total")) {
                    return refuse("The trial lesson is full");
                }
                booked.put(a.userId);
            }
            return TutorServer.ok();
        }));
        s.on("lesson_list/user_cancel_trial_course", auth((call, a) -> {
            JSONObject t = trialLessons(s).get(String.valueOf(call.intParam("lessonid", 0)));
            if (t == null) {
                return refuse("No such trial lesson");
            }
            synchronized (t) {
                int i = indexOf(t.getJSONArray("booked"), a.userId);
                if (i < 0) {
                    return refuse("Not booked");
                }
                t.getJSONArray("booked").remove(i);
            }
            return TutorServer.ok();
        }));

        s.on("tea_manage/get_teacher_all", call -> {
            JSONObject t = teachers(s).get(String.valueOf(call.param("teacherid")));
            return t == null ? refuse("No such teacher") : TutorServer.ok().put("teacher_info", t);
        });
        s.on("ass_manage/get_ass_all", call -> {
            JSONObject t = assistants(s).get(String.valueOf(call.param("assistantid")));
            return t == null ? refuse("No such assistant") : TutorServer.ok().put("ass_info", t);
        });
    }

    /** Trial lessons by subject and grade ("0" = any), each with this account's status: 1 booked, 0 not. */
    private static JSONObject trialList(TutorServer s, TutorServer.Call call, int subject, int grade, boolean onlyBooked) throws Exception {
        JSONArray out = new JSONArray();
        List<JSONObject> all = new ArrayList<JSONObject>(trialLessons(s).values());
        all.sort((x, y) -> x.optInt("lessonid") - y.optInt("lessonid"));
        for (JSONObject t : all) {
            boolean booked = call.account != null && indexOf(t.getJSONArray("booked"), call.account.userId) >= 0;
            if ((subject != 0 && t.getInt("subject_id") != subject) || (grade != 0 && t.getInt("grade_id") != grade) || (onlyBooked && !booked)) {
                continue;
            }
            out.put(obj("lessonid", t.get("lessonid"), "course_name", t.get("course_name"), "teacher_nick", t.get("teacher_nick"),
                    "subject", name(shop(s).getJSONArray("subjects"), t.getInt("subject_id")), "grade", gradeName(s, t.getInt("grade_id")),
                    "time_date", new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(t.getLong("lesson_start") * 1000)),
                    "stu_current", t.getJSONArray("booked").length(), "stu_total", t.get("stu_total"), "status", booked ? 1 : 0, "pic", t.get("pic")));
        }
        return TutorServer.ok().put("list", out);
    }

    /** A picture for the catalogue (one colour by name) or a payment code (a pattern by order). */
    private static byte[] png(String name, boolean pattern) throws Exception {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int seed = name.hashCode();
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                img.setRGB(x, y, !pattern ? 0x404040 | (seed & 0xBFBFBF) : ((seed >> ((x / 10 + y / 10) % 31)) & 1) == 0 ? 0xFFFFFF : 0);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static int indexOf(JSONArray a, int value) {
        for (int i = 0; i < a.length(); i++) {
            if (a.optInt(i) == value) {
                return i;
            }
        }
        return -1;
    }

    private static String name(JSONArray cats, int cid) {
        for (int i = 0; i < cats.length(); i++) {
            if (cats.optJSONObject(i).optInt("cid") == cid) {
                return cats.optJSONObject(i).optString("name");
            }
        }
        return "";
    }
}
