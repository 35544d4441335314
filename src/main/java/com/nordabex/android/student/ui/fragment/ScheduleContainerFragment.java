/*
 * Hosts the schedule pager and the controls above it: a countdown title, an earphone-check button
 * and an enter-lesson button. Entering a lesson takes two requests. The button disables itself and
 * runs lessonIdTask, which stores the current lesson id in mLessonId. A positive id then starts
 * mLessonInfoTask, which reads that shared field, saves the like count and launches the lesson.
 * The earphone button fetches the student config, saves it and posts it through mHandler to
 * enterTestRoom, while the title is filled by a background model task bound straight to the title
 * view.
 */
package com.nordabex.android.student.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.nordabex.android.app.Room;
import com.nordabex.android.common.util.CommonUtil;
import com.nordabex.android.common.util.Keep;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.LessonStarter;
import com.nordabex.android.core.model.AccountPref;
import com.nordabex.android.core.model.LessonCode;
import com.nordabex.android.core.model.LessonStatus;
import com.nordabex.android.core.model.StudentConf;
import com.nordabex.android.core.ui.dialog.QuestionBankDialog;
import com.nordabex.android.core.ui.fragment.BasePagerContainerFragment;
import com.nordabex.android.core.ui.fragment.BaseTabPagerContainerFragment;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.account.AccountLoginDialog;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;
import http.HttpUiModelTask;
import http.ModelProviderTask;

import app.json.AppConfigParser;
import app.json.mapper.LessonParser;
import app.lesson.model.LessonInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleContainerFragment extends BaseTabPagerContainerFragment {
    /**
     * Written by lessonIdTask from the lessonid field and read by mLessonInfoTask, both as a
     * request parameter and when starting the lesson, so the info task must run only after the id
     * task has stored a value.
     */
    private int mLessonId;
    private View enterLessonButton;
    /**
     * First step of entering a lesson. The button is disabled before this runs, and each path here
     * that does not hand off to mLessonInfoTask re-enables it.
     */
    private TaskRunner.TaskCallback lessonIdTask = new HttpSimpleTask() {
        @Override
        protected void onDone(String data) throws JSONException {
            JSONObject obj = new JSONObject(data);
            // optInt gives 0 when the field is absent or not a number, which falls into the
            // not-started branch below.
            mLessonId = obj.optInt("lessonid");

            // Any id of 0 or less means there is no current lesson; for example, a reply without
            // lessonid gives 0 and shows the not-started toast.
            if (mLessonId > 0) {
                // The button stays disabled on this path; mLessonInfoTask turns it back on in its
                // onEnd.
                TaskRunner.runTaskWithoutDialog(getActivity(), mLessonInfoTask);
            } else {
                enterLessonButton.setEnabled(true);
                Toast.makeText(getActivity(), R.string.lesson_not_start, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected String doHttpWork() {
            return httpGet("lesson_manage/get_current_lessonid");
        }

        @Override
        public void onError() {
            // Re-enable the button before the base error handling runs, so a failed request does
            // not leave it disabled.
            enterLessonButton.setEnabled(true);
            super.onError();
        }
    };

    /**
     * Second step: loads the full record for mLessonId, stores its like count in a LessonStatus
     * keyed by the lesson id, and then starts the lesson.
     */
    private TaskRunner.TaskCallback mLessonInfoTask = new HttpSimpleTask() {
        @Override
        protected void onDone(String data) throws JSONException {
            LessonInfo lesson = new LessonParser().parseLesson(data);
            Logger.i("ScheduleContainerFragment", " mLessonInfoTask praise "+lesson.getPraise());
            // The like count is saved before the start check below, so it is stored even when the
            // lesson is not launched.
            LessonStatus ls = new LessonStatus(lesson.getLessonId());
            ls. setLikeCount(lesson.getPraise() );
            ls.save();
            Logger.i("ScheduleContainerFragment"," mLessonInfoTask praise lessonStatus "+ls.getLikeCount());
            if (!CommonUtil.isFastClick()) {
                // Server times are in seconds. Multiplying by 1000L keeps the math in long, e.g.
                // 1500000000 s becomes 1500000000000 ms.
                LessonStarter.startLesson(getActivity(), mLessonId, lesson.getTeacherId(), lesson.getConsultantId(), lesson.toNickFaceMap(), false, new Date(lesson.getLessonStartTime() * 1000L), new Date(lesson.getLessonEndTime() * 1000L), lesson.getLessonType(), null);
            }
        }

        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            // The id is sent as text; concatenating with an empty string turns 42 into "42".
            params.put("lessonid", "" + mLessonId);
            return httpGet("stu_lesson/get_lesson_total_info", params);
        }

        // Ends the disabled state that began with the click, whatever the outcome of the info
        // request.
        @Override
        public void onEnd() {
            enterLessonButton.setEnabled(true);
        }
    };

    /**
     * Supplies the page fragment list for the pager built by the base class.
     */
    @Override
    protected void declareFragments(List<BasePagerContainerFragment.FragmentSpec> list) {
        list.add(new BasePagerContainerFragment.FragmentSpec(ScheduleCalendarWeekSingleFragment.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_container;
    }

    private View earphoneImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutId, so every view looked up below comes from
        // fragment_schedule_container.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((TextView) view.findViewById(R.id.title_date)).setText(Logger.formatYearMonth(getActivity(), new Date()));

        // schedule state

        TextView textView = (TextView) view.findViewById(R.id.title_txt);

        // CountdownTextUpdater requests the countdown data and writes the result into this title
        // TextView.
        TaskRunner.runTaskIdIfIdle(getActivity(), 30000, new CountdownTextUpdater(textView));

        earphoneImage = view.findViewById(R.id.earphone_img);

        // Fast clicks are ignored. Otherwise the button is disabled while the config request runs
        // and re-enabled in onEnd.
        earphoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    earphoneImage.setEnabled(false);
                    TaskRunner.runTaskWithoutDialog(getActivity(), new ModelProviderTask<StudentConf>(new AppConfigParser()) {
                        @Override
                        protected void onModelParsed(StudentConf result) {
                            saveAndEnter(result);
                        }

                        @Override
                        protected String doHttpWork() {
                            return httpGet("common/get_student_conf");
                        }

                        // Saves the config first, then passes it to mHandler, so enterTestRoom
                        // runs from the handler's message queue and not inside the parse callback.
                        protected void saveAndEnter(StudentConf result) {
                            result.save();

                            mHandler.obtainMessage(0, result).sendToTarget();
                        }

                        @Override
                        public void onEnd() {
                            super.onEnd();
                            earphoneImage.setEnabled(true);
                        }
                    });
                }
            }
        });

        // start lesson button
        enterLessonButton = view.findViewById(R.id.enter_lesson);
        // Disabling first stops repeated taps from running lessonIdTask again while it is pending;
        // the two lesson tasks turn the button back on.
        enterLessonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterLessonButton.setEnabled(false);
                TaskRunner.runTaskWithoutDialog(getActivity(), lessonIdTask);
            }
        });

        view.findViewById(R.id.consult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountLoginDialog.gotoCustomerService(getActivity(), 101);
            }
        });

        View captureView = view.findViewById(R.id.capture);
        captureView.setVisibility(View.GONE);
        captureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LessonCode code = new LessonCode();
                code.setCode("");
                if (!TextUtils.isEmpty(code.getCode())) {
                    LessonStarter.start(getActivity(), code.getCode());
                } else {
                    LessonStarter.stopLesson(getActivity());
                }
            }
        });

        if (AppConstants.DEBUG) {
            view.findViewById(R.id.capture_clear).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LessonCode code = new LessonCode();
                    code.setCode("");
                    code.save();
                }
            });

            View devView = view.findViewById(R.id.dev);
            devView.setVisibility(View.GONE);
            devView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppConstants.DEBUG) {
                        new QuestionBankDialog(getActivity()).show();
                    }
                }
            });
        }

        return view;
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment. Message 0 carries the StudentConf from the earphone task.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            StudentConf result = (StudentConf) msg.obj;
            enterTestRoom(result);
        }
    };

    /**
     * Reply model for the countdown request: day_str is the text to show, and day is a number that
     * is highlighted when it appears inside that text.
     */
    @Keep
    private static class TitleMeta {
        int day;
        String day_str;
    }

    /**
     * 进入调试教室
     */
    private void enterTestRoom(StudentConf result) {
        // Without a test room id, the earphone button is hidden instead of entering a room.
        if (!TextUtils.isEmpty(result.getTestRoom())) {
            Room room = new Room();
            room.setId(result.getTestRoom());
            room.setTitle(result.getTestWebrtc());
            room.setDrawServer(result.getTestXmpp());
            room.setStartDate(new Date());
            room.setNotes("8011");
            // The description is the user id with a stu_ prefix; for example, user 57 gives
            // stu_57.
            room.setDescription("stu_" + new AccountPref(getActivity()).loadAccount().getUserId());

            if (AppConstants.DEBUG) {
                Logger.debug("testroom: " + room.getId() + " at " + room.getTitle());
            }

            LessonInfo.LessonType type = LessonInfo.LessonType.NORMAL_LESSON;
            if (AppConstants.DEBUG) {
            }
            LessonStarter.startLessonWithRoom(getActivity(), -1001, -1, -1, null, false, new Date(), new Date(), room, type.getValue(), null);
        } else {
            earphoneImage.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility follows getTestRoom of the StudentConf built here: an empty value hides the
     * earphone button and anything else shows it.
     */
    @Override
    public void onSelected() {
        super.onSelected();

        StudentConf conf = new StudentConf();
        earphoneImage.setVisibility(TextUtils.isEmpty(conf.getTestRoom()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Static, so it holds no reference to the fragment. It only writes to the TextView given to
     * HttpUiModelTask, using the TitleMeta parsed from the reply.
     */
    private static class CountdownTextUpdater extends HttpUiModelTask<TextView, TitleMeta> {

        public CountdownTextUpdater(TextView view) {
            super(view, "stu_lesson/get_stu_countdown_time", TitleMeta.class);
        }

        @Override
        protected void applyModel(TextView view, TitleMeta result) {
            setCountdownText(view, result);
        }

        protected void setCountdownText(TextView view, TitleMeta model) {

            // A null or empty day_str leaves the current title text as it is.
            if (!TextUtils.isEmpty(model.day_str)) {

                if (model.day > 0) {
                    String dayText = "" + model.day;
                    // Only the first occurrence of the day digits is colored, and only when it
                    // starts after index 0. For example, day 3 in "Only 3 days" gives start 5 and
                    // colors the range 5 to 6; other cases fall through to plain text.
                    int start = model.day_str.indexOf(dayText);
                    if (start > 0) {
                        SpannableStringBuilder sb = new SpannableStringBuilder(model.day_str);
                        ForegroundColorSpan span = new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.text_color_orange));
                        // Flags of 0 apply the span with the builder's default behavior at its
                        // boundaries.
                        sb.setSpan(span, start, start + dayText.length(), 0);

                        view.setText(sb);

                        // Returning here keeps the plain setText below from replacing the spanned
                        // text.
                        return;
                    }
                }

                view.setText(model.day_str);
            }

        }

    }

    /**
     * Tab titles in order: week, then month.
     */
    @Override
    protected void declareTabs(List<String> list) {
        list.add(getString(R.string.schedule_week));
        list.add(getString(R.string.schedule_month));
    }
}
