/*
 * Part of the stand-in tutoring server (see TutorServer): recorded lessons. A recording's audio and
 * lesson script are files of ServicesApi (the app fetches them through upload/get_download_url);
 * store.data "replays" keeps, by lesson id, their keys and the recording's start and end (seconds),
 * which lesson_manage/get_lesson_video_info gives the recorded-lesson screen.
 */
package com.nordabex.stub.server;

import org.json.JSONObject;

public class ReplayApi {

    /** Keeps a recording of the lesson and returns its video_info (audio and draw are file keys). */
    public static JSONObject addReplay(TutorServer s, int lessonId, byte[] audio, byte[] script, int start, int end)
            throws Exception {
        String base = "replay/" + lessonId + "/";
        ServicesApi.files(s).put(base + "audio.wav", audio);
        ServicesApi.files(s).put(base + "draw.xml", script);
        JSONObject info = new JSONObject().put("audio", base + "audio.wav").put("draw", base + "draw.xml")
                .put("lesson_start", start).put("lesson_end", end);
        ServicesApi.<JSONObject>map(s, "replays").put(String.valueOf(lessonId), info);
        return info;
    }

    public static void register(final TutorServer s) {
        s.on("lesson_manage/get_lesson_video_info", call -> {
            if (call.account == null) {
                return ServicesApi.needLogin();
            }
            JSONObject info = ServicesApi.<JSONObject>map(s, "replays").get(String.valueOf(call.param("lessonid")));
            if (info == null) {
                return TutorServer.fail(1, "no recording of lesson " + call.param("lessonid"));
            }
            return TutorServer.ok().put("lesson_start", info.getInt("lesson_start"))
                    .put("lesson_end", info.getInt("lesson_end")).put("video_info", info);
        });
    }
}
