/*
 * Shows the lesson assistant's face, nickname and masked phone number, fetched from the server as
 * soon as the dialog is constructed. The request runs through TaskRunner under a fixed task id,
 * and the parsed profile is handed to mHandler. mHandler either fills the views or, if no nickname
 * or phone came back, shows a busy toast and closes. Detaching cancels the task and drops any
 * undelivered message.
 */
package com.nordabex.android.core.ui.dialog.lesson;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordabex.android.common.util.ToastUtils;
import com.nordabex.android.core.ui.dialog.BaseAppDialog;
import com.nordabex.android.util.ImageUtil;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.ModelProviderTask;

import app.lesson.model.AssistantProfile;

import app.json.mapper.AssistantParser;

import com.nordabex.android.student.R;

import java.util.HashMap;
import java.util.Map;

public class LessonAssistantInfoDialog extends BaseAppDialog {

	private int mLessonId;
	private static final int TASK_ID = 2000;

	public LessonAssistantInfoDialog(Context context, int lessonid) {
		super(context);
		mLessonId = lessonid;
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.dialog_lesson_assistant_info);
		// mTask and mHandler are field initializers, so they already exist when this line runs.
		// The content view is set just before, so the handler can find its views.
		TaskRunner.runTaskIdReplacing(context, TASK_ID, mTask);
	}

	private TaskRunner.TaskCallback mTask = new ModelProviderTask<AssistantProfile>(new AssistantParser()) {

		@Override
		protected String doHttpWork() {
			Map<String, String> params = new HashMap<String, String>();
			// The lesson id is the only parameter and is sent as its decimal string.
			params.put("lessonid", "" + LessonAssistantInfoDialog.this.mLessonId);
			return httpGet("lesson_manage/lesson_get_assistant_info", params);
		}

		@Override
		protected void onModelParsed(AssistantProfile result) {
			deliverAssistant(result);
		}

		protected void deliverAssistant(AssistantProfile assistant) {
			// The profile travels as the message object on what 0, the same code
			// onDetachedFromWindow removes.
			LessonAssistantInfoDialog.this.mHandler.obtainMessage(0, assistant).sendToTarget();
		}
	};

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			AssistantProfile assistant = (AssistantProfile) msg.obj;
			// A missing nickname or a missing phone is treated as no assistant being available.
			if (TextUtils.isEmpty(assistant.getNick()) || TextUtils.isEmpty(assistant.getPhone())) {
				ToastUtils.show(mContext, R.string.help_assistant_busy);
				LessonAssistantInfoDialog.this.dismiss();
			} else {
				ImageView head = (ImageView) findViewById(R.id.head);
				ImageUtil.displayImage(assistant.getFace(), head);
				TextView text1 = (TextView) findViewById(R.id.text1);
				text1.setText(assistant.getNick());
				TextView text2 = (TextView) findViewById(R.id.text2);
				text2.setText(Logger.maskPhone(assistant.getPhone()));
			}
		};
	};

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		TaskRunner.cancel(TASK_ID);
		mHandler.removeMessages(0);
	}
}
