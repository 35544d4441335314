/*
 * Registers two QR prefixes when the class loads: meeting codes start a lesson through
 * LessonStarter and video codes open LessonPlayerActivity, each receiving the decoded parameter.
 */
package com.nordabex.android.core.ui;

import android.content.Context;

import com.nordabex.android.core.manager.LessonStarter;

public class CaptureActivityImpl extends CaptureActivityBase {

	static {
		// 跳到会议室界面
		sHandlers.put(URL_BASE_MEETING, new QrHandler() {
			@Override
			public void handle(Context context, String param) {
				LessonStarter.start(context, param);
			}
		});
		// 视频点播
		sHandlers.put(URL_BASE_VIDEO, new QrHandler() {
			@Override
			public void handle(Context context, String param) {
				LessonPlayerActivity.start(context, param);
			}
		});

	}
}
