/*
 * Resets a homework's status on the server, then opens or downloads that homework. resetHomework
 * stores the URL and lesson id in fields and starts the single requestTask through TaskRunner
 * without a dialog; the task sends the id as lessonid to stu_lesson/reset_homework_status, and
 * onDone passes the stored values to LessonLauncher.
 */
package com.nordabex.android.student.ui.model.api;

import android.content.Context;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.LessonLauncher;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;

import java.util.HashMap;

import org.json.JSONException;

public class HomeworkHelper {
	private Context mContext;

	public HomeworkHelper(Context context) {
		mContext = context;
	}

	private int mLessonId;
	private String mUrl;

	/**
	 * The task reads mUrl and mLessonId when it runs rather than getting its own copy, so both are
	 * set before it is started.
	 */
	public void resetHomework(String url, int id) {
		mUrl = url;
		mLessonId = id;
		TaskRunner.runTaskWithoutDialog(mContext, requestTask);
	}

	private TaskRunner.TaskCallback requestTask = new HttpSimpleTask() {

		@Override
		protected void onDone(String text) throws JSONException {
			LessonLauncher.openOrDownload(mContext, AppConstants.getHomeworkDir(),
					mUrl, mLessonId, true, 0, "stu_lesson/syn_homework_finish");
		}

		@Override
		protected String doHttpWork() {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("lessonid", mLessonId + "");
			return httpGet("stu_lesson/reset_homework_status", params);
		}
	};

}
