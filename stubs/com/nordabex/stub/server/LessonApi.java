/*
 * Part of the stand-in tutoring server (see TutorServer): lesson rooms. A scheduled lesson has a
 * room on the lesson's XMPP server (host from the setting "xmpp.host", default 127.0.0.1, port
 * "xmpp.port", default 5222; rooms are "lesson<id>@conference.<host>") with the voice service the
 * lesson uses ("agora" or the SIP one). get_room_info answers with the reply RoomParser reads;
 * a lesson with no room is refused. The room info names the recorded lesson a bot lesson plays
 * (from_lessonid: the lesson's own recording unless it was given another). It also serves the in-lesson network check (test.data, upload.php),
 * keeps the device report each student sends, and names the members of a room (get_user_list).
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

    /** Gives a lesson the recording of another lesson to play (a bot lesson). */
    public static void giveRecording(TutorServer s, int lessonId, int recordedLessonId) throws Exception {
        rooms(s).get(String.valueOf(lessonId)).put("from_lessonid", recordedLessonId);
    }

    public static void register(final TutorServer s) {
        TutorServer.Handler roomInfo = call -> {
            if (call.account == null) {
                return TutorServer.fail(6003, "please log in");
            }
            JSONObject lesson = rooms(s).get(String.valueOf(call.param("lessonid")));
            if (lesson == null) {
                return TutorServer.fail(3001, "The lesson has no room");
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
                    .put("enable_video", 0);
            return TutorServer.ok().put("server_info", server).put("lesson_info", new JSONObject()
                    .put("teacherid", lesson.getInt("teacherid")).put("consultantid", lesson.getInt("consultantid"))
                    .put("lesson_start", lesson.getLong("lesson_start")).put("lesson_end", lesson.getLong("lesson_end"))
                    .put("lesson_type", lesson.getInt("lesson_type")));
        };
        s.on("lesson_manage/get_room_info", roomInfo);
        s.on("lesson_manage/get_trial_room_info", roomInfo);
        s.on("small_class/get_room_info", roomInfo);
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
