/*
 * When the class loads, it adds a handler to the shared sHandlers map that starts a lesson from
 * scanned content matching the meeting prefix.
 */
package com.nordabex.android.core.ui;

import android.content.Context;

import com.nordabex.android.core.manager.LessonStarter;

public class CaptureActivityTest extends CaptureActivityBase {
	static {
		sHandlers.put("leoedu://meeting.leoedu.com/meeting=" , new QrHandler() {
			@Override
			public void handle(Context c, String qrContent) {
				LessonStarter.startFromCode(c, qrContent, true);
			}
		});
	}
}
