package com.nordabex.android.core.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.model.RemindSettings;
import com.nordabex.android.core.ui.QuestionWorkActivity;
import com.nordabex.android.core.ui.dialog.QuestWorkAnalyDialog;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;
import app.json.mapper.LessonParser;
import app.lesson.model.AnswerDetail;
import app.lesson.model.AudioInfo;
import app.lesson.model.HomeworkInfo;
import app.lesson.model.LessonInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonMessageHelper {

    public static final String ACTION_MSG_READ_STATUS = "com.nordabex.android.MSG_READ_STATUS";

    public static void loadLessonInfo(Context context, String lessonId, int action) {
        TaskRunner.runTaskWithoutDialog(context, new LessonInfoLoader(context, lessonId, action));
    }

    public static void refreshMessageStatus() {
        // The unread-status fetch starts after 500 ms under task id 10010, using the application
        // context so that no Activity is held.
        TaskRunner.runTaskIdDelayed(AppContext.getContext(), TaskRunner.TASK_CODE_10, new ReadStatusFetcher(), 500L);
    }

    private static class ReadStatusFetcher extends HttpSimpleTask {
        @Override
        protected void onDone(String result) throws JSONException {
            JSONObject json = new JSONObject(result);

            int status = json.optInt("status");

            RemindSettings r = new RemindSettings();
            // optInt returns 0 for a missing field, so an absent status counts as no unread
            // messages. Any non-zero value sets the flag.
            if (status == 0) {
                r.setMineMessage(false);
            } else {
                r.setMineMessage(true);
            }
            r.save();
            
            // The broadcast is sent after save so that receivers reading RemindSettings see the
            // new value.
            AppContext.getContext().sendBroadcast(new Intent(ACTION_MSG_READ_STATUS));
        }

        @Override
        public void onError() {
        }

        @Override
        protected String doHttpWork() {
            return httpGet("stu_message/get_not_read_status");
        }

    }

    private static class LessonInfoLoader extends HttpSimpleTask {

        private String lessonId;
        private int action;

        private LessonInfo mLessonInfo;

        /**
         * Created with the looper of the thread that builds the loader. The switch therefore runs
         * there after onDone, with msg.what equal to the caller's action, and unknown actions do
         * nothing.
         */
        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (mContext == null) {
                    return;
                }
                switch (msg.what) {
                    case 1: // 上课
                        // Only lessons with status below 2 can be entered. Others just show the
                        // finished message.
                        if (mLessonInfo.getLessonStatus() < 2) {
                            LessonStarter.startLesson(mContext, mLessonInfo.getLessonId(), mLessonInfo.getTeacherId(),
                                    mLessonInfo.getConsultantId(), null, false, new Date(
                                            mLessonInfo.getLessonStartTime() * 1000L), new Date(mLessonInfo
                                            .getLessonEndTime() * 1000L), mLessonInfo.getLessonType(), null);
                        } else {
                            Logger.showToast(ResourceIds.StringResources.lesson_have_finished);
                        }
                        break;
                    case 2: // 打开作业
                        // The status-below-2 flag is passed on, so only unfinished homework is
                        // opened with that flag set.
                        LessonLauncher.openOrDownload(mContext, AppConstants.getHomeworkDir(), mLessonInfo
                                .getHomework().getUrl(), mLessonInfo.getLessonId(), mLessonInfo.getHomework()
                                .getStatus() < 2, 0, "stu_lesson/syn_homework_finish");
                        break;
                    case 5: // 作业
                        HomeworkInfo hw = mLessonInfo.getHomework();
                        if (hw != null) {
                            List<AnswerDetail> questions = null;
                            if (hw.getComment() != null) {
                                questions = hw.getComment().getAnswers();
                            }
                            // Homework type 0 is a file and is opened or downloaded. Any other
                            // type shows the analysis dialog, whose answer list may be null.
                            if (mLessonInfo.getHomeworkType() == 0) { // 文件作业
                                LessonLauncher.openOrDownload(mContext, AppConstants.getHomeworkDir(), mLessonInfo
                                        .getHomework().getUrl(), mLessonInfo.getLessonId(), mLessonInfo.getHomework()
                                        .getStatus() < 2, 0, "stu_lesson/syn_homework_finish");
                            } else {
                                new QuestWorkAnalyDialog(mContext, questions).show();
                            }
                        }
                        break;
                    case 3: // 答题 / 解析
                        HomeworkInfo homework = mLessonInfo.getHomework();
                        if (homework != null && homework.getComment() != null) {
                            List<AnswerDetail> questionss = null;
                            if (homework.getComment() != null) {
                                questionss = homework.getComment().getAnswers();
                            }
                            // Comment status below 3 opens the answer screen. questIds joins each
                            // answer's analysis value with a trailing comma, e.g. "12,15,". An
                            // empty list gives "" and opens nothing.
                            if (homework.getComment().getStatus() < 3) {
                                String questIds = "";
                                for (int i = 0; i < questionss.size(); i++) {
                                    questIds += questionss.get(i).getAnalysis() + ",";
                                }
                                if (!"".equals(questIds)) {
                                    Intent intent = new Intent(mContext, QuestionWorkActivity.class);
                                    intent.putExtra("questIds", questIds);
                                    intent.putExtra("lessonId", mLessonInfo.getLessonId());
                                    mContext.startActivity(intent);
                                }
                            } else {
                                new QuestWorkAnalyDialog(mContext, questionss).show();
                            }
                        }
                        break;
                    case 4: // 播放音频
                        AudioInfo audioInfo = mLessonInfo.getVideo();
                        audioInfo.setLessonId(mLessonInfo.getLessonId());
                        audioInfo.setLessonIntroduce(mLessonInfo.getLessonName());
                        // Both branches set the start position to the lesson start time.
                        if (audioInfo.getStartPosition() > 0) {
                            audioInfo.setStartPosition(mLessonInfo.getLessonStartTime());
                        } else {
                            audioInfo.setStartPosition(mLessonInfo.getLessonStartTime());
                        }
                        LessonLauncher.openLesson(mContext, audioInfo);
                        break;
                }
            }
        };
        private Context mContext;

        public LessonInfoLoader(Context context, String lessonId, int action) {
            this.lessonId = lessonId;
            this.action = action;
            this.mContext = context;
        }

        @Override
        protected void onDone(String result) throws JSONException {
            mLessonInfo = new LessonParser().parseLesson(result);
            mHandler.sendEmptyMessage(action);
        }

        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("lessonid", lessonId + "");

            return httpGet("stu_lesson/get_lesson_total_info", params);
        }

    }

}
