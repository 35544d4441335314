/*
 * Fetches the room data for one lesson and then starts that lesson with it. doHttpWork sends the
 * lesson id to the URL that LessonStarter picks for the request type. onModelDone receives the
 * parsed result, casts it to Room and passes it to LessonStarter.startLessonWithRoom, along with
 * the lesson details held since construction.
 */
package com.nordabex.android.core.account;

import android.content.Context;

import com.nordabex.android.app.Room;
import com.nordabex.android.core.http.ModelTask;
import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.manager.LessonStarter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

final class LessonDataTask extends ModelTask {
	private boolean finished;
	private Date startTime;
	private Date endTime;
	private int lessonId;
	private int classType;
	private Context context;
	private int requestType;
	private String lessonName;
	
	LessonDataTask(JsonParser parser, Context context, int lessonId, int type,
			boolean finished, Date startTime, Date endTime, int requestType, String lessonName) {
		super(parser);
		this.context = context;
		this.lessonId = lessonId;
		this.classType = type;
		this.finished = finished;
		this.startTime = startTime;
		this.endTime = endTime;
		this.requestType = requestType;
		this.lessonName = lessonName;
	}

	@Override
	protected final String doHttpWork() {
		Map<String, String> requestParams = new HashMap<String, String>();
		// The int id is sent as a decimal string under the key "lessonid", e.g. 42 becomes "42".
		requestParams.put("lessonid", "" + lessonId);
		
		return httpGet(LessonStarter.getRoomUrl(requestType), requestParams);
	}

	@Override
	protected final void onModelDone(Object data) {
		// The cast relies on the parser given to the constructor producing a Room; any other type
		// throws ClassCastException here.
		Room room = (Room) data;
		
		// The fourth and fifth arguments are always 0 and null for lessons started through this
		// task.
		LessonStarter.startLessonWithRoom(context, lessonId, classType, 0, null, finished, startTime, endTime, room, requestType, lessonName);
	}
}
