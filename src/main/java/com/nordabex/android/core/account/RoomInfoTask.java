/*
 * Requests trial room information for a lesson by HTTP GET. From the parsed Room, it launches the
 * lesson activity with the room's capacity, times and member limit, plus the room name.
 */
package com.nordabex.android.core.account;

import android.content.Context;

import com.nordabex.android.app.Room;
import com.nordabex.android.core.http.ModelTask;
import com.nordabex.android.core.json.JsonParser;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

final class RoomInfoTask extends ModelTask {

    private Context context;
    private int lessonId;
    private String roomName;

    RoomInfoTask(JsonParser parser, Context context, int lessonId, String roomName) {
        super(parser);
        this.context = context;
        this.lessonId  = lessonId;
        this.roomName = roomName;
    }
    
    @Override
    protected void onModelParsed(Object model) {
        Room room = (Room) model;
        // Room times are in seconds; multiplying by 1000L gives milliseconds in long arithmetic,
        // so 1,500,000,000 becomes 1,500,000,000,000.
        LessonStarter.launchLessonActivity(context, lessonId, room.getCapacity(), false, new Date(room.getStartTime() * 1000L), 
                new Date(room.getEndTime() * 1000L), room, room.getMaxMembers(), roomName);
    }

    @Override
    protected String doHttpWork() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("lessonid", "" + lessonId);
        return httpGet("lesson_manage/get_trial_room_info", params);
    }

}
