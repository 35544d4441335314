/*
 * Part of the stand-in tutoring server (see TutorServer): lesson rooms. A scheduled lesson has a
 * room on the lesson's XMPP server (host from the setting "xmpp.host", default 127.0.0.1, port
 * "xmpp.port", default 5222; rooms are "lesson<id>@conference.<host>") with the voice service the
 * lesson uses ("agora" or the SIP one). get_room_info answers with the reply RoomParser reads;
 * a lesson with no room is refused. The room info names the recorded lesson a bot lesson plays
 * (from_lessonid: the lesson's own recording unless it was given another) and a student's allowances: flowers
 * to give (lesson_gift_info.stu_max_flower, default 3) and the likes a right answer, a race win and a random
 * pick earn (quest_normal_praise 2, quest_responder_praise 5, quest_random_praise 1), unless given others. It also serves the in-lesson network check (test.data, upload.php),
 * keeps the device report each student sends, and names the members of a room (get_user_list).
 * In class, it keeps what each student does: the students who entered a lesson (after its teacher
 * and assistant in get_small_class_user_list), flowers given to the teacher, calls for help, answers
 * to questions (by question id), and the praise each student wins in a lottery (the teacher's prizes,
 * shared among the members who scramble, each once), ranked in get_praise_ranking. get_intro_video
 * gives a lesson's intro video, if it has one.
 */
package com.nordabex.stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LessonApi {

    @SuppressWarnings("unchecked")
    static Map<String, JSONObject> rooms(TutorServer s) {
        synchronized (s.store.data) {
            Object m = s.store.data.get("lesson_rooms");
            if (m == null) {
                m = new ConcurrentHashMap<String, JSONObject>();
                s.store.data.put("lesson_rooms", m);
            }
            return (Map<String, JSONObject>) m;
        }
    }

    /** Opens the room of a lesson; times are in seconds. */
    public static void schedule(TutorServer s, int lessonId, int teacherId, int consultantId, long startSec, long endSec,
                                int lessonType, String voice) throws Exception {
        rooms(s).put(String.valueOf(lessonId), new JSONObject().put("lessonid", lessonId).put("teacherid", teacherId)
                .put("consultantid", consultantId).put("lesson_start", startSec).put("lesson_end", endSec)
                .put("lesson_type", lessonType).put("voice", voice));
    }

    /** The teacher starts a lottery of prizes (praise) among the members of the lesson. */
    public static void beginLottery(TutorServer s, int lessonId, int members, int prizes) throws Exception {
        rooms(s).get(String.valueOf(lessonId)).put("lottery", new JSONObject().put("members", members)
                .put("prizes", prizes).put("winners", new JSONObject()));
    }

    /** The lesson's list (help, flowers, students...) or map (praise...) under that name. */
    private static JSONArray list(JSONObject lesson, String name) throws Exception {
        if (!lesson.has(name)) {
            lesson.put(name, new JSONArray());
        }
        return lesson.getJSONArray(name);
    }

    private static JSONObject map(JSONObject lesson, String name) throws Exception {
        if (!lesson.has(name)) {
            lesson.put(name, new JSONObject());
        }
        return lesson.getJSONObject(name);
    }

    /** A class member as get_small_class_user_list lists it, from a teacher, assistant or student record. */
    private static JSONObject member(String id, JSONObject who, Store.Account a) throws Exception {
        return new JSONObject().put("userId", id).put("nickName", a != null ? a.nick : who == null ? "" : who.optString("nick"))
                .put("avatarUrl", a != null ? String.valueOf(a.values.containsKey("face") ? a.values.get("face") : "")
                        : who == null ? "" : who.optString("face"))
                .put("gender", who == null ? 0 : who.optInt("gender")).put("clothes", who == null ? "" : who.optString("clothes"));
    }

    private interface LessonHandler {
        Object handle(TutorServer.Call call, JSONObject lesson) throws Exception;
    }

    /** An in-class call of a signed-in student about a lesson that has a room. */
    private static void on(TutorServer s, String path, LessonHandler handler) {
        s.on(path, call -> {
            if (call.account == null) {
                return TutorServer.fail(6003, "please log in");
            }
            JSONObject lesson = rooms(s).get(String.valueOf(call.param("lessonid")));
            if (lesson == null) {
                return TutorServer.fail(3001, "The lesson has no room");
            }
            synchronized (lesson) {
                return handler.handle(call, lesson);
            }
        });
    }

    /** Gives a lesson the recording of another lesson to play (a bot lesson). */
    public static void giveRecording(TutorServer s, int lessonId, int recordedLessonId) throws Exception {
        rooms(s).get(String.valueOf(lessonId)).put("from_lessonid", recordedLessonId);
    }

    /** Gives a lesson its own allowances: flowers per student, likes for a right answer and for a race win. */
    public static void giveAllowances(TutorServer s, int lessonId, int flowers, int normalPraise, int responderPraise) throws Exception {
        rooms(s).get(String.valueOf(lessonId)).put("stu_max_flower", flowers).put("quest_normal_praise", normalPraise)
                .put("quest_responder_praise", responderPraise);
    }

    /** The option (1 for A...) a student last sent for a question through set_question_answer, or 0. */
    public static int recordedAnswer(TutorServer s, String questId, String userId) throws Exception {
        synchronized (s.store.data) {
            // the app puts the id (an address) in its query unencoded, so it is kept as the query is decoded
            JSONObject answers = (JSONObject) s.store.data.get("answers_" + java.net.URLDecoder.decode(questId, "UTF-8"));
            JSONObject answer = answers == null ? null : answers.optJSONObject(userId);
            return answer == null || answer.optString("answer").length() != 1 ? 0 : answer.optString("answer").charAt(0) - 'A' + 1;
        }
    }

    public static void register(final TutorServer s) {
        LessonHandler roomInfo = (call, lesson) -> {
            JSONArray students = list(lesson, "students");
            if (!students.toString().contains("\"" + call.account.userId + "\"")) {
                students.put(String.valueOf(call.account.userId));
            }
            String host = System.getProperty("xmpp.host", "127.0.0.1");
            int port = Integer.getInteger("xmpp.port", 5222);
            JSONObject server = new JSONObject()
                    .put("roomid", "lesson" + lesson.getInt("lessonid"))
                    .put("xmpp", host + ":" + port)
                    .put("xmpp_domain", host)
                    .put("xmpp_list", new JSONArray().put(new JSONObject().put("ip", host).put("tcp_port", port).put("http_port", TutorServer.port())))
                    .put("webrtc", host)
                    .put("webrtc_user", "stu_" + call.account.userId)
                    .put("current_time", System.currentTimeMillis() / 1000)
                    .put("testnet_port", TutorServer.port())
                    .put("voice_service_type", lesson.getString("voice"))
                    .put("grade", call.account.grade)
                    .put("from_lessonid", lesson.optInt("from_lessonid", lesson.getInt("lessonid")))
                    .put("enable_video", 0)
                    .put("quest_normal_praise", lesson.optInt("quest_normal_praise", 2))
                    .put("quest_responder_praise", lesson.optInt("quest_responder_praise", 5))
                    .put("quest_random_praise", 1);
            return TutorServer.ok().put("server_info", server)
                    .put("lesson_gift_info", new JSONObject().put("stu_max_flower", lesson.optInt("stu_max_flower", 3)))
                    .put("lesson_info", new JSONObject()
                    .put("teacherid", lesson.getInt("teacherid")).put("consultantid", lesson.getInt("consultantid"))
                    .put("lesson_start", lesson.getLong("lesson_start")).put("lesson_end", lesson.getLong("lesson_end"))
                    .put("lesson_type", lesson.getInt("lesson_type")));
        };
        on(s, "lesson_manage/get_room_info", roomInfo);
        on(s, "lesson_manage/get_trial_room_info", roomInfo);
        on(s, "small_class/get_room_info", roomInfo);
        // the lesson's network check: a file to time the download and a form to time the upload
        s.on("test.data", call -> new byte[256 * 1024]);
        s.on("upload.php", call -> TutorServer.ok().put("size", call.body.length));
        // the names and faces of a room's members, by user id ("user_str" is "id1,id2,")
        s.on("lesson_manage/get_user_list", call -> {
            JSONArray list = new JSONArray();
            for (String id : String.valueOf(call.param("user_str")).split(",")) {
                Store.Account a = id.matches("\\d+") ? s.store.accountById(Integer.parseInt(id)) : null;
                if (a != null) {
                    list.put(new JSONObject().put("userid", id).put("nick", a.nick == null ? a.phone : a.nick)
                            .put("face", a.values.containsKey("face") ? a.values.get("face") : ""));
                }
            }
            return TutorServer.ok().put("user_list", list);
        });
        on(s, "small_class/get_small_class_user_list", (call, lesson) -> {
            JSONArray list = new JSONArray();
            String teacher = String.valueOf(lesson.getInt("teacherid")), assistant = String.valueOf(lesson.getInt("consultantid"));
            list.put(member(teacher, ShopApi.teachers(s).get(teacher), null));
            list.put(member(assistant, ShopApi.assistants(s).get(assistant), null));
            JSONArray students = list(lesson, "students");
            for (int i = 0; i < students.length(); i++) {
                list.put(member(students.getString(i), null, s.store.accountById(Integer.parseInt(students.getString(i)))));
            }
            return TutorServer.ok().put("list", list);
        });
        // a student scrambles for the teacher's prizes: an even share of what is left among those who have not yet
        on(s, "small_class/stu_scramble_praise", (call, lesson) -> {
            JSONObject lottery = lesson.optJSONObject("lottery");
            if (lottery == null) {
                return TutorServer.fail(3002, "No lottery is running");
            }
            JSONObject winners = lottery.getJSONObject("winners");
            String me = String.valueOf(call.account.userId);
            if (winners.has(me)) {
                return TutorServer.fail(3003, "You have had your share");
            }
            int left = lottery.getInt("prizes"), waiting = lottery.getInt("members") - winners.length();
            for (java.util.Iterator<String> i = winners.keys(); i.hasNext(); ) {
                left -= winners.getInt(i.next());
            }
            int share = waiting <= 0 ? 0 : (left + waiting - 1) / waiting;
            winners.put(me, share);
            JSONObject praise = map(lesson, "praise");
            praise.put(me, praise.optInt(me) + share);
            return TutorServer.ok().put("praise_num", share);
        });
        on(s, "small_class/get_praise_ranking", (call, lesson) -> {
            JSONObject praise = map(lesson, "praise");
            java.util.List<String> ids = new java.util.ArrayList<String>();
            for (java.util.Iterator<String> i = praise.keys(); i.hasNext(); ) {
                ids.add(i.next());
            }
            ids.sort((a, b) -> praise.optInt(b) - praise.optInt(a));
            JSONArray list = new JSONArray();
            for (String id : ids) {
                Store.Account a = s.store.accountById(Integer.parseInt(id));
                JSONObject m = member(id, null, a);
                list.put(new JSONObject().put("userId", id).put("nick", m.get("nickName")).put("face", m.get("avatarUrl"))
                        .put("praise", praise.getInt(id)));
            }
            return TutorServer.ok().put("list", list);
        });
        on(s, "small_class/add_lesson_flower", (call, lesson) -> {
            JSONObject flowers = map(lesson, "flowers");
            String me = String.valueOf(call.account.userId);
            flowers.put(me, flowers.optInt(me) + 1);
            return TutorServer.ok().put("flower_num", flowers.getInt(me));
        });
        on(s, "lesson_manage/lesson_user_noti_help", (call, lesson) -> {
            list(lesson, "help").put(new JSONObject().put("userid", call.account.userId).put("time", System.currentTimeMillis() / 1000)
                    .put("nick", java.net.URLDecoder.decode(call.param("nick"), "UTF-8"))
                    .put("phone", java.net.URLDecoder.decode(call.param("phone"), "UTF-8")));
            return TutorServer.ok();
        });
        on(s, "lesson_manage/get_intro_video", (call, lesson) -> TutorServer.ok().put("intro_video",
                lesson.optJSONObject("intro_video") != null ? lesson.getJSONObject("intro_video") : new JSONObject().put("video_status", 0)));
        // the answers to a question, by question id: each student's last choice
        s.on("small_class/set_question_answer", call -> {
            if (call.account == null) {
                return TutorServer.fail(6003, "please log in");
            }
            synchronized (s.store.data) {
                String key = "answers_" + call.param("questid");
                if (!s.store.data.containsKey(key)) {
                    s.store.data.put(key, new JSONObject());
                }
                ((JSONObject) s.store.data.get(key)).put(String.valueOf(call.account.userId), new JSONObject()
                        .put("answer", call.param("answer")).put("quest_type", call.param("quest_type")));
            }
            return TutorServer.ok();
        });
        s.on("lesson_manage/add_test_lesson_opt_log", call -> {
            s.store.data.put("test_lesson_log_" + call.param("lessonid"), new JSONObject(call.params));
            return TutorServer.ok();
        });
        s.on("lesson_manage/set_user_situation", call -> {
            s.store.data.put("situation_" + call.param("lessonid"), new JSONObject(call.params));
            return TutorServer.ok();
        });
    }
}
