/*
 * Builds a Room mostly from the required "server_info" object, including its "xmpp_list" server
 * array and nested "intro_video"; the optional top-level "lesson_gift_info" and "lesson_info"
 * objects add a few fields. parseSingle forwards to parseRoom.
 */
package app.json.parser;

import com.nordabex.android.app.Room;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomParser extends AbstractParser {

    @Override
    public Object parseSingle(String json) throws JSONException {
        return parseRoom(json);
    }

    public Room parseRoom(String json) throws JSONException {
        JSONObject all = new JSONObject(json);
        // A missing "server_info" throws JSONException; every other section is optional.
        JSONObject obj = all.getJSONObject("server_info");
        Room room = new Room();
        room.setId(obj.optString("roomid"));
        room.setDrawServer(obj.optString("xmpp"));
        room.setSubject(obj.optString("xmpp_domain"));
        JSONArray servers = obj.optJSONArray("xmpp_list");
        if (servers != null && servers.length() > 0) {
            // Built only for a non-empty list, so setDrawServers is skipped when there are no
            // servers; each element becomes a DrawServer of ip, tcp port and http port, in array
            // order.
            Room.DrawServer[] array = new Room.DrawServer[servers.length()];
            for (int i = 0; i < servers.length(); i++) {
                JSONObject at = servers.getJSONObject(i);
                array[i] = new Room.DrawServer(at.optString("ip"), at.optInt("tcp_port"), at
                        .optInt("http_port"));
            }
            room.setDrawServers(array);
        }
        room.setTitle(obj.optString("webrtc"));
        room.setDescription(obj.optString("webrtc_user"));
        // "current_time" is read as seconds and multiplied in long arithmetic for Date's
        // milliseconds; 1500000000 becomes 1500000000000. An absent value gives the epoch.
        room.setStartDate(new Date(obj.optLong("current_time") * 1000));
        room.setStatus(obj.optString("teacher_intro"));
        room.setNotes(obj.optString("testnet_port"));
        room.setRemark(obj.optString("voice_service_type"));
        // Positive values enable it; 0 or an absent key disable it.
        room.setOpen(obj.optInt("use_ppt") > 0);
        room.setTopic(obj.optString("ppt_url"));
        room.setAssistantId(obj.optString("assistantid"));
        room.setWeekDay(obj.optInt("quest_normal_praise"));
        room.setPeriodStart(obj.optInt("quest_responder_praise"));
        room.setPeriodEnd(obj.optInt("quest_random_praise"));
        room.setGrade(obj.optInt("grade"));
        room.setRoomIndex(obj.optInt("from_lessonid"));
        room.setVideoEnabled(obj.optInt("enable_video") > 0);
        room.setAudioUrl(obj.optString("audio"));
        JSONObject gift = all.optJSONObject("lesson_gift_info");
        if (gift != null) {
            room.setLessonIndex(gift.optInt("stu_max_flower"));
        }
        JSONObject info = all.optJSONObject("lesson_info");
        if (info != null) {
            room.setStudentCount(info.optInt("teacherid"));
            room.setSeatCount(info.optInt("consultantid"));
            // Unlike "current_time", these lesson times are stored without the
            // seconds-to-milliseconds conversion.
            room.setStartMillis(info.optLong("lesson_start"));
            room.setEndMillis(info.optLong("lesson_end"));
            room.setLessonType(info.optInt("lesson_type"));
        }
        // Read from inside "server_info", not from the top level as IntroVideoParser does.
        JSONObject video = obj.optJSONObject("intro_video"); // video
        if (video != null) {
            room.setVideoUrl(video.optString("video_url"));
            room.setVideoStatus(video.optInt("video_status"));
            room.setVideoQuality(video.optInt("distance_time"));
        }
        return room;
    }

}
