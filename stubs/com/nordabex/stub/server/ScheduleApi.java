/*
 * Part of the stand-in tutoring server (see TutorServer): the student's schedule, lessons, homework and quizzes
 * (stu_lesson/*, lesson_manage/get_current_lessonid and lesson_get_assistant_info, quest_bank/get_quest_info). Lessons
 * are kept per account in values "lessons" (List of JSONObject, times in seconds; AccountApi reads the same list); a
 * lesson's homework is its "work" object (homework_type 0 = a document, 1 = choice questions listed by id in
 * "questions"), quizzes are values "quizzes" (quiz_list entries), the question bank is store.data "quest_bank" and the
 * holidays store.data "festivals". Status follows the clock: 0 not started, 1 in class, 2 over. Choice answers are
 * graded against the bank's key; a reset homework goes back to "to do". Learning records (record_type and time) are
 * kept in the lesson's "learning_records".
 */
package com.nordabex.stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScheduleApi {

    interface AccountHandler {
        Object handle(TutorServer.Call call, Store.Account a) throws Exception;
    }

    /** A lesson may be entered this many seconds before it starts. */
    static final long ENTER_EARLY = 30 * 60;

    @SuppressWarnings("unchecked")
    public static List<JSONObject> lessons(Store.Account a) {
        synchronized (a.values) {
            Object v = a.values.get("lessons");
            if (v == null) {
                a.values.put("lessons", v = Collections.synchronizedList(new ArrayList<JSONObject>()));
            }
            return (List<JSONObject>) v;
        }
    }

    /** Adds a one-to-one lesson with teacher 1 and assistant 1; the caller may add "work", "cw", "video_info"... */
    public static JSONObject addLesson(Store.Account a, int id, long start, long end, String name) throws Exception {
        JSONObject l = new JSONObject().put("lessonid", id).put("lesson_start", start).put("lesson_end", end)
                .put("lesson_name", name).put("lesson_intro", name).put("teacherid", 1).put("assistantid", 1)
                .put("consultantid", 0).put("lesson_type", 0).put("lesson_type_str", "1 on 1").put("subject", "Math")
                .put("subject_id", 1).put("courseid", 1).put("lesson_num", lessons(a).size() + 1).put("grade", a.grade);
        lessons(a).add(l);
        return l;
    }

    /** Puts a choice question in the bank; answer is the right option's letter. */
    public static void addQuestion(TutorServer s, String id, String desc, String answer, String analysis, String... options)
            throws Exception {
        ServicesApi.<JSONObject>map(s, "quest_bank").put(id, new JSONObject().put("questid", id).put("quest_desc", desc)
                .put("quest_select_type", 1).put("answer", answer).put("analysis", analysis)
                .put("quest_select_list", new JSONArray(options)));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long sec) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(sec * 1000));
    }

    static JSONObject lesson(Store.Account a, String id) {
        for (JSONObject l : lessons(a)) {
            if (String.valueOf(l.optInt("lessonid")).equals(id)) {
                return l;
            }
        }
        return null;
    }

    static int status(JSONObject l) {
        return l.has("lesson_status") ? l.optInt("lesson_status")
                : now() < l.optLong("lesson_start") ? 0 : now() < l.optLong("lesson_end") ? 1 : 2;
    }

    /** The lesson as stu_lesson/get_lesson_total_info and the lesson lists give it (LessonParser's keys). */
    static JSONObject info(TutorServer s, JSONObject l) throws Exception {
        JSONObject o = new JSONObject(l.toString());
        o.remove("work");
        o.remove("cw");
        o.remove("rated");
        int status = status(l);
        long start = l.optLong("lesson_start");
        o.put("lesson_status", status).put("is_enterable", status < 2 && now() >= start - ENTER_EARLY ? 1 : 0)
                .put("countdown", Math.max(0, start - now()))
                .put("stu_comment_status", l.optBoolean("rated") ? 2 : status == 2 ? 1 : 0);
        JSONObject teacher = ShopApi.teachers(s).get(String.valueOf(l.optInt("teacherid")));
        if (teacher != null) {
            o.put("tea_nick", teacher.optString("nick")).put("tea_face", teacher.optString("face"));
        }
        if (l.has("cw")) {
            o.put("cw_info", new JSONObject().put("download_url", l.getString("cw")).put("preview_status", l.optInt("preview_status")));
        }
        JSONObject w = l.optJSONObject("work");
        if (w != null) {
            JSONObject work = new JSONObject().put("homework_type", w.optInt("homework_type"))
                    .put("work_status", w.optInt("work_status", 1)).put("score", w.optString("score"))
                    .put("download_url", w.optString("download_url")).put("work_intro", w.optString("work_intro"));
            if (w.optInt("homework_type") == 1) {
                work.put("homework_question_info", result(s, w));
            }
            o.put("work_info", work);
        }
        return o;
    }

    /** The graded record of choice homework; the key ("a") shows only once it is graded. */
    static JSONObject result(TutorServer s, JSONObject w) throws Exception {
        JSONArray list = new JSONArray(), qs = w.optJSONArray("questions");
        JSONObject answers = w.optJSONObject("answers");
        boolean graded = w.optInt("work_status", 1) == 3;
        int right = 0;
        for (int i = 0; qs != null && i < qs.length(); i++) {
            JSONObject q = ServicesApi.<JSONObject>map(s, "quest_bank").get(qs.getString(i));
            String mine = answers == null ? "" : answers.optString(qs.getString(i));
            boolean ok = q != null && mine.equalsIgnoreCase(q.optString("answer"));
            right += graded && ok ? 1 : 0;
            list.put(new JSONObject().put("questionid", qs.getString(i)).put("user_a", mine)
                    .put("a", graded && q != null ? q.optString("answer") : "").put("right_flag", graded && ok ? 1 : 0));
        }
        return new JSONObject().put("work_status", w.optInt("work_status", 1)).put("score", w.optString("score"))
                .put("right_count", right).put("praise_num", right).put("stu_uploadtime", w.optLong("upload_time"))
                .put("question_list", list);
    }

    static JSONArray schedule(TutorServer s, Store.Account a, long from, long to) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject l : lessons(a)) {
            if (l.optLong("lesson_end") > from && l.optLong("lesson_start") < to) {
                out.put(info(s, l));
            }
        }
        return out;
    }

    static JSONArray quizzes(Store.Account a, long from, long to) {
        JSONArray out = new JSONArray();
        Object v = a.values.get("quizzes");
        for (Object q : v == null ? Collections.emptyList() : (List<?>) v) {
            long start = ((JSONObject) q).optLong("work_start");
            if (to == 0 || (start >= from && start < to)) {
                out.put(q);
            }
        }
        return out;
    }

    static void on(TutorServer s, String path, AccountHandler h) {
        s.on(path, call -> call.account == null ? AccountApi.needLogin() : h.handle(call, call.account));
    }

    static void onLesson(TutorServer s, String path, AccountHandler h) {
        on(s, path, (call, a) -> lesson(a, call.param("lessonid")) == null ? TutorServer.fail(1, "No such lesson") : h.handle(call, a));
    }

    public static void register(final TutorServer s) {
        on(s, "stu_lesson/get_schedule", (call, a) -> {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Long.parseLong(call.param("lesson_start")) * 1000);
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0, 0);
            long from = c.getTimeInMillis() / 1000;
            c.add(Calendar.MONTH, 1);
            long to = c.getTimeInMillis() / 1000;
            return TutorServer.ok().put("lesson_list", schedule(s, a, from, to)).put("quiz_list", quizzes(a, from, to));
        });
        on(s, "stu_lesson/get_week_schedule", (call, a) -> {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.add(Calendar.DAY_OF_YEAR, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            long from = c.getTimeInMillis() / 1000;
            return TutorServer.ok().put("lesson_list", schedule(s, a, from, from + 7 * 86400))
                    .put("quiz_list", quizzes(a, from, from + 7 * 86400));
        });
        s.on("stu_lesson/get_festival", call -> {
            Object days = s.store.data.get("festivals");
            int y = Calendar.getInstance().get(Calendar.YEAR) * 10000;
            return TutorServer.ok().put("list", days != null ? days : new JSONArray()
                    .put(new JSONObject().put("date", y + 101).put("name", "New Year's Day"))
                    .put(new JSONObject().put("date", y + 501).put("name", "Labour Day"))
                    .put(new JSONObject().put("date", y + 1001).put("name", "National Day")));
        });
        onLesson(s, "stu_lesson/get_lesson_total_info", (call, a) ->
                TutorServer.ok().put("lesson_info", info(s, lesson(a, call.param("lessonid")))));
        on(s, "stu_lesson/get_stu_countdown_time", (call, a) -> {
            long next = 0;
            for (JSONObject l : lessons(a)) {
                long start = l.optLong("lesson_start");
                next = start > now() && (next == 0 || start < next) ? start : next;
            }
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            int day = next == 0 ? 0 : (int) ((next * 1000 - today.getTimeInMillis()) / 86400000L);
            return TutorServer.ok().put("day", day).put("day_str", next == 0 ? "No lessons ahead"
                    : day == 0 ? "Next lesson today" : "Next lesson in " + day + " days");
        });
        onLesson(s, "stu_lesson/set_preview_status", (call, a) -> {
            JSONObject l = lesson(a, call.param("lessonid"));
            int first = l.optInt("preview_status") == 0 ? 1 : 0;
            l.put("preview_status", 1);
            return TutorServer.ok().put("praise_cnt", first);
        });
        on(s, "lesson_manage/get_current_lessonid", (call, a) -> {
            for (JSONObject l : lessons(a)) {
                if (now() >= l.optLong("lesson_start") - ENTER_EARLY && now() < l.optLong("lesson_end")) {
                    return TutorServer.ok().put("lessonid", l.optInt("lessonid"));
                }
            }
            return TutorServer.ok().put("lessonid", 0);
        });
        onLesson(s, "lesson_manage/lesson_get_assistant_info", (call, a) -> {
            JSONObject ass = ShopApi.assistants(s).get(String.valueOf(lesson(a, call.param("lessonid")).optInt("assistantid")));
            return ass == null ? TutorServer.fail(1, "The lesson has no assistant") : TutorServer.ok()
                    .put("assistantid", ass.opt("assistantid")).put("nick", ass.opt("nick")).put("face", ass.opt("face"))
                    .put("phone", ass.optString("phone"));
        });
        on(s, "stu_lesson/get_all_works", (call, a) -> {
            if ("2".equals(call.param("list_type"))) {
                return TutorServer.ok().put("quiz_list", quizzes(a, 0, 0));
            }
            JSONArray out = new JSONArray();
            for (JSONObject l : lessons(a)) {
                JSONObject w = l.optJSONObject("work");
                if (w != null) {
                    JSONObject info = info(s, l), work = info.getJSONObject("work_info");
                    out.put(new JSONObject(work.toString()).put("lessonid", l.opt("lessonid")).put("lesson_type", l.opt("lesson_type"))
                            .put("userid", a.userId).put("subject", l.opt("subject_id")).put("lesson_time", time(l.optLong("lesson_start")))
                            .put("lesson_name", l.opt("lesson_name")).put("courseid", l.opt("courseid")).put("lesson_num", l.opt("lesson_num"))
                            .put("teacherid", l.opt("teacherid")).put("file_name", w.optString("file_name", l.optString("lesson_name"))));
                }
            }
            return TutorServer.ok().put("work_list", out);
        });
        onLesson(s, "stu_lesson/add_stu_learning_record", (call, a) -> {
            JSONObject l = lesson(a, call.param("lessonid"));
            JSONArray records = l.optJSONArray("learning_records");
            if (records == null) {
                l.put("learning_records", records = new JSONArray());
            }
            records.put(new JSONObject().put("record_type", call.intParam("record_type", 0)).put("time", now()));
            return TutorServer.ok();
        });
        onLesson(s, "stu_lesson/syn_homework_finish", (call, a) -> {
            JSONObject w = lesson(a, call.param("lessonid")).optJSONObject("work");
            if (w == null || w.optInt("homework_type") != 0) {
                return TutorServer.fail(1, "No homework document for this lesson");
            }
            w.put("work_status", 2).put("finish_url", call.param("finish_url")).put("upload_time", now());
            return TutorServer.ok().put("praise_cnt", 1);
        });
        on(s, "stu_quiz/syn_quiz_finish", (call, a) -> {
            JSONArray list = quizzes(a, 0, 0);
            for (int i = 0; i < list.length(); i++) {
                JSONObject q = list.getJSONObject(i);
                if (String.valueOf(q.optInt("quizid")).equals(call.param("quizid"))) {
                    q.put("work_status", 2).put("finish_url", call.param("finish_url")).put("quiz_cost", call.intParam("quiz_cost", 0));
                    return TutorServer.ok().put("praise_cnt", 1);
                }
            }
            return TutorServer.fail(1, "No such quiz");
        });
        onLesson(s, "stu_lesson/reset_homework_status", (call, a) -> {
            JSONObject w = lesson(a, call.param("lessonid")).optJSONObject("work");
            if (w == null || w.optInt("work_status", 1) < 2) {
                return TutorServer.fail(1, "The homework has not been handed in");
            }
            w.put("work_status", 1).put("score", "").remove("answers");
            w.remove("finish_url");
            return TutorServer.ok();
        });
        s.on("quest_bank/get_quest_info", call -> {
            JSONArray out = new JSONArray();
            for (String id : String.valueOf(call.param("questids")).split(",")) {
                JSONObject q = ServicesApi.<JSONObject>map(s, "quest_bank").get(id.trim());
                if (q != null) {
                    out.put(q);
                }
            }
            return TutorServer.ok().put("quest_list", out);
        });
        onLesson(s, "stu_lesson/stu_syn_homework_question_list_finish", (call, a) -> {
            JSONObject w = lesson(a, call.param("lessonid")).optJSONObject("work");
            if (w == null || w.optInt("homework_type") != 1) {
                return TutorServer.fail(1, "No question homework for this lesson");
            }
            JSONArray given = new JSONArray(String.valueOf(call.param("answer_list")));
            JSONObject answers = new JSONObject();
            for (int i = 0; i < given.length(); i++) {
                answers.put(given.getJSONObject(i).optString("questionid"), given.getJSONObject(i).optString("user_a"));
            }
            JSONArray qs = w.getJSONArray("questions");
            for (int i = 0; i < qs.length(); i++) {
                if (answers.optString(qs.getString(i)).isEmpty()) {
                    return TutorServer.fail(1, "Every question needs an answer");
                }
            }
            w.put("answers", answers).put("work_status", 3).put("upload_time", now());
            JSONObject r = result(s, w);
            w.put("score", String.valueOf(Math.round(100.0 * r.getInt("right_count") / qs.length())));
            return TutorServer.ok();
        });
        onLesson(s, "stu_lesson/stu_get_homework_question_result", (call, a) -> {
            JSONObject w = lesson(a, call.param("lessonid")).optJSONObject("work");
            return w == null ? TutorServer.fail(1, "No homework for this lesson")
                    : TutorServer.ok().put("homework_question_info", result(s, w));
        });
        onLesson(s, "stu_lesson/rate_teacher", (call, a) -> {
            JSONObject l = lesson(a, call.param("lessonid"));
            if (status(l) != 2 || l.optBoolean("rated")) {
                return TutorServer.fail(1, l.optBoolean("rated") ? "The lesson is already rated" : "The lesson is not over");
            }
            JSONObject c = new JSONObject();
            for (String k : new String[]{"teacher_effect", "teacher_quality", "teacher_interact", "stu_stability"}) {
                c.put(k, call.intParam(k, 0));
            }
            l.put("rated", true).put("comment_info", c.put("teacher_comment", URLDecoder.decode(String.valueOf(call.param("teacher_comment")), "UTF-8")));
            return TutorServer.ok().put("praise_cnt", 2);
        });
        on(s, "stu_lesson/get_stu_all_lesson_list", (call, a) -> {
            List<JSONObject> all = new ArrayList<JSONObject>(lessons(a));
            all.sort((x, y) -> Long.compare(y.optLong("lesson_start"), x.optLong("lesson_start")));
            String type = call.param("lesson_type"), subject = call.param("subject"), after = call.param("lessonid");
            JSONArray out = new JSONArray();
            boolean skipping = after != null;
            for (JSONObject l : all) {
                if (skipping) {
                    skipping = !after.equals(String.valueOf(l.optInt("lessonid")));
                } else if ((type == null || "0".equals(type) || type.equals(String.valueOf(l.optInt("lesson_type"))))
                        && (subject == null || "0".equals(subject) || subject.equals(String.valueOf(l.optInt("subject_id"))))
                        && out.length() < 10) {
                    out.put(info(s, l));
                }
            }
            return TutorServer.ok().put("lesson_info", out);
        });
        on(s, "stu_lesson/get_lesson_type_select_list", (call, a) -> TutorServer.ok().put("list", choices(a, "lesson_type", "lesson_type_str", "All types")));
        on(s, "stu_lesson/get_subject_select_list", (call, a) -> TutorServer.ok().put("list", choices(a, "subject_id", "subject", "All subjects")));
        on(s, "stu_lesson/get_stu_lesson_progress", (call, a) -> {
            Map<Integer, JSONObject> courses = new LinkedHashMap<Integer, JSONObject>();
            List<JSONObject> all = new ArrayList<JSONObject>(lessons(a));
            all.sort((x, y) -> Long.compare(x.optLong("lesson_start"), y.optLong("lesson_start")));
            for (JSONObject l : all) {
                JSONObject c = courses.get(l.optInt("courseid"));
                if (c == null) {
                    courses.put(l.optInt("courseid"), c = new JSONObject().put("lesson_total", 0).put("left_lesson_total", 0)
                            .put("subject", l.opt("subject")).put("lesson_type_str", l.opt("lesson_type_str")).put("lesson_info", new JSONArray()));
                }
                c.put("lesson_total", c.getInt("lesson_total") + 1).put("left_lesson_total", c.getInt("left_lesson_total") + (status(l) == 2 ? 0 : 1));
                c.getJSONArray("lesson_info").put(new JSONObject().put("title", l.opt("lesson_name")).put("date", time(l.optLong("lesson_start"))));
            }
            return TutorServer.ok().put("list", new JSONArray(courses.values()));
        });
    }

    /** The filter choices the student's lessons offer: "all" (cid 0), then each id once with its name. */
    static JSONArray choices(Store.Account a, String idKey, String nameKey, String all) throws Exception {
        Map<Integer, String> m = new LinkedHashMap<Integer, String>();
        for (JSONObject l : lessons(a)) {
            m.put(l.optInt(idKey), l.optString(nameKey));
        }
        m.remove(0);
        JSONArray out = new JSONArray().put(new JSONObject().put("cid", 0).put("name", all));
        for (Map.Entry<Integer, String> e : m.entrySet()) {
            out.put(new JSONObject().put("cid", e.getKey()).put("name", e.getValue()));
        }
        return out;
    }
}
