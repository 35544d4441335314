/*
 * Builds a Room from a classroom response. Connection and settings fields come from the required
 * "server_info" object, while two optional objects add the flower limit and the lesson details.
 */
package com.nordabex.android.core.json;

import com.nordabex.android.app.Room;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class RoomParser extends JsonParser {

    @Override
    public final Object parse(String content) throws JSONException {
        JSONObject object = new JSONObject(content);
        // getJSONObject throws JSONException when "server_info" is missing, so the parse fails
        // instead of returning a partly filled Room.
        JSONObject serverInfo = object.getJSONObject("server_info");

        Room room = new Room();
        room.setName(serverInfo.optString("roomid"));
        room.setAddress(serverInfo.optString("xmpp"));

        room.setSubject(serverInfo.optString("webrtc"));
        room.setTopic(serverInfo.optString("webrtc_user"));
        // current_time is given in seconds
        room.setCreatedAt(new Date(serverInfo.optLong("current_time") * 1000));
        room.setOwner(serverInfo.optString("teacher_intro"));
        room.setPassword(serverInfo.optString("testnet_port"));
        room.setDescription(serverInfo.optString("voice_service_type"));

        // Any positive "use_ppt" marks the room locked; 0 or an absent key leaves it unlocked.
        room.setLocked(serverInfo.optInt("use_ppt") > 0);

        room.setCategory(serverInfo.optString("ppt_url"));

        room.setTag(serverInfo.optString("assistantid"));

        room.setVisitorCount(serverInfo.optInt("quest_normal_praise"));
        room.setMessageCount(serverInfo.optInt("quest_responder_praise"));
        room.setUnreadCount(serverInfo.optInt("quest_random_praise"));

        room.setLevel(serverInfo.optInt("grade"));
        room.setRank(serverInfo.optInt("from_lessonid"));

        JSONObject lessonGift = object.optJSONObject("lesson_gift_info");
        // "stu_max_flower" is stored as the member count only when "lesson_gift_info" exists;
        // otherwise setMemberCount is never called.
        if(lessonGift != null) {
            room.setMemberCount(lessonGift.optInt("stu_max_flower"));
        }

        JSONObject lessonInfo = object.optJSONObject("lesson_info");
        if(lessonInfo != null) {
            room.setCapacity(lessonInfo.optInt("teacherid"));
            // Lesson start and end are read as longs and passed on unscaled, unlike current_time,
            // which is multiplied by 1000 above.
            room.setStartTime(lessonInfo.optLong("lesson_start"));
            room.setEndTime(lessonInfo.optLong("lesson_end"));
            room.setMaxMembers(lessonInfo.optInt("lesson_type"));
        }

        return room;
    }
}
