/*
 * Loads a lesson's total info from "stu_lesson/get_lesson_total_info" and then takes one follow-up
 * action, chosen by the message code given at construction. doHttpWork sends the lesson id, and
 * onDone parses the reply with LessonParser into the shared lessonInfo field before posting the
 * code to the handler. handleMessage then reads lessonInfo on the handler's thread. Because
 * lessonInfo is only set in onDone, the handler relies on a successful parse having happened
 * first. Codes 1 to 5 each read different parts of lessonInfo, and any other code does nothing.
 */
package com.nordabex.android.core.account;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.http.SimpleHttpTask;
import com.nordabex.android.core.data.parser.LessonParser;
import com.nordabex.android.core.lesson.LessonInfo;
import com.nordabex.android.core.lesson.QuestionItem;
import com.nordabex.android.core.lesson.ResourceItem;
import com.nordabex.android.core.lesson.SyncHomeworkRequest;
import com.nordabex.android.core.ui.QuestionWorkActivity;
import com.nordabex.android.core.ui.dialog.QuestWorkAnalyDialog;
import com.nordabex.android.download.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import com.nordabex.android.student.R;

final class LessonTotalInfoTask extends SimpleHttpTask {

	private Context context;
	private String lessonId;
	private LessonInfo lessonInfo;
	private int messageWhat;
	/**
	 * A Handler built without a Looper binds to the thread that constructs this task, so the task
	 * must be created on a thread that has a Looper, normally the main thread.
	 */
	private Handler handler = new Handler() {
		public final void handleMessage(Message msg) {
			// context 为null就返回吧
			if (context == null) {
				return;
			}
			switch (msg.what) {
			case 1:
				// A lesson starts only when getTotalLessons() is below 2: a value of 1 starts it,
				// while 2 or more shows the "finished" toast.
				if (lessonInfo.getTotalLessons() < 2) {
					// Class size and score are treated as seconds and turned into start and end
					// Dates by multiplying by 1000L, e.g. 90 gives 90000 ms. The long literal
					// keeps the product from overflowing int.
					LessonStarter.startScheduledLesson(context, lessonInfo
							.getGrade(), lessonInfo.getDurationMinutes(), false,
							new Date(lessonInfo.getClassSize() * 1000L), new Date(lessonInfo.getScore() * 1000L), lessonInfo.getLessonIndex(), null);
				} else {
					Logger.showToast(R.string.lesson_have_finished);
				}

				break;
			case 2:
				// The fifth argument is true while the homework request's finished value is below
				// 2 and false from 2 upward, e.g. 1 gives true and 2 gives false.
				com.edmodo.cropper.a.a_2.a(context,
						AppConstants.getHomeworkDir(), lessonInfo
								.getHomeworkRequest().getHomeworkUrl(),
								lessonInfo.getGrade(), lessonInfo.getHomeworkRequest()
								.getFinished() >= 2 ? false : true, 0,
								"stu_lesson/syn_homework_finish");
				break;
			case 3:
				// XXX 启动错题本
				SyncHomeworkRequest homerequest = lessonInfo.getHomeworkRequest();
				List<QuestionItem> errorQuestions = null;
				// This case acts only when both the homework request and its detail exist;
				// otherwise it does nothing.
				if (homerequest != null && homerequest.getDetail() != null) {
					if (homerequest.getDetail() != null) {
						errorQuestions = homerequest.getDetail().getQuestions();
					}
					// With fewer than 3 attempts the wrong questions are reopened in
					// QuestionWorkActivity. With 3 or more, QuestWorkAnalyDialog shows the same
					// questions instead.
					if (homerequest.getDetail().getAttemptCount() < 3) {
						String questIds = "";
						for (int i = 0 ; i < errorQuestions.size() ; i ++) {
							QuestionItem item = errorQuestions.get(i);
							// Every id is followed by a comma, so ids 12 and 34 give "12,34," with
							// a trailing comma.
							questIds += item.getQuestionId() + ",";
						}
						// An empty question list leaves questIds empty, and then no activity is
						// started.
						if (!"".equals(questIds)) {
							Intent questWorkerIntent = new Intent(context, QuestionWorkActivity.class);
							questWorkerIntent.putExtra("questIds", questIds);
							questWorkerIntent.putExtra("lessonId", lessonInfo.getGrade());
							context.startActivity(questWorkerIntent);
						}
					} else {
						QuestWorkAnalyDialog questDialog = new QuestWorkAnalyDialog(context, errorQuestions);
						questDialog.show();
					}
				}
				break;
			case 4:
				ResourceItem item = lessonInfo.getResourceItem();
				// Before the item is handed on, its resource type, md5 and file size are
				// overwritten with lessonInfo's grade, teacher name and class size.
				item.setResourceType(lessonInfo.getGrade());
				item.setMd5(lessonInfo.getTeacherName());
				long fileSize = item.getFileSize();
				int flag = fileSize < 0 ? -1 : (fileSize == 0 ? 0
						: 1);
				item.setFileSize(lessonInfo.getClassSize());
				com.edmodo.cropper.a.a_2.a(context, item);
				break;
			case 5:
				SyncHomeworkRequest actionrequest = lessonInfo.getHomeworkRequest();
				List<QuestionItem> actionQuestions = null;
				// Unlike case 3, this case needs only the homework request. A missing detail
				// leaves actionQuestions null but still passes the homework URL and the finished
				// flag in the same way as case 2.
				if (actionrequest != null) {
					if (actionrequest.getDetail() != null) {
						actionQuestions = actionrequest.getDetail().getQuestions();
					}
					com.edmodo.cropper.a.a_2.a(context, AppConstants.getHomeworkDir(), lessonInfo.getHomeworkRequest().getHomeworkUrl(),
							lessonInfo.getGrade(), lessonInfo.getHomeworkRequest().getFinished() >= 2 ? false : true, 0, "stu_lesson/syn_homework_finish");
				}
				break;
			default:
				break;
			}
		};
	};

	public LessonTotalInfoTask(Context context, String lessonId, int message) {
		this.lessonId = lessonId;
		this.messageWhat = message;
		this.context = context;
	}

	@Override
	protected final void onDone(String content) throws JSONException {
		LessonParser parser = new LessonParser();
		lessonInfo = parser.parse(content);
		handler.sendEmptyMessage(messageWhat);
	}

	@Override
	protected final String doHttpWork() {
		Map<String, String> requestParams = new HashMap<String, String>();
		// lessonId is already a String; concatenating it with "" keeps it unchanged, and a null id
		// becomes the text "null".
		requestParams.put("lessonid", "" + lessonId);

		final String url = "stu_lesson/get_lesson_total_info";

		return httpGet(url, requestParams);
	}

}
