/*
 * Shows a student's lessons and quizzes for one course as a pull-to-refresh list, loaded from one
 * of two server methods with the course id and parsed by HomeworkMergeParser into Validatable
 * items. onCreate reads the course id, teacher id, course type and title from the launching
 * Intent, and onResume starts a fresh load each time the screen comes back to the foreground.
 * getView builds each row: items whose isValid() is true are cast to ExerciseItem and get a score,
 * a status and a strip of action icons through setLessonStatus. Other items are cast to QuizTask
 * and drawn as a single tappable quiz row. Course type 1 shows comment and feedback icons, any
 * other type a statistics icon, and actions that change server state (homework reset, praise) call
 * load(true) so the rows are redrawn from new data.
 */
package com.nordabex.android.student.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.core.manager.LessonLauncher;
import com.nordabex.android.core.manager.LessonStarter;
import com.nordabex.android.core.model.Validatable;
import com.nordabex.android.core.ui.BasePtrActivity;
import com.nordabex.android.core.ui.QuestionWorkActivity;
import com.nordabex.android.core.ui.dialog.ApraiseDialog;
import com.nordabex.android.core.ui.dialog.ApraiseResultDialog;
import com.nordabex.android.core.ui.dialog.QuestWorkAnalyDialog;
import com.nordabex.android.core.ui.dialog.WebDialog;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.model.api.ExerciseItem;
import com.nordabex.android.util.Logger;

import app.lesson.model.AnswerDetail;
import app.lesson.model.AudioInfo;
import app.lesson.model.LessonInfo;
import app.lesson.model.QuizTask;
import app.lesson.model.ScoreRecord;

import app.json.HomeworkMergeParser;
import app.json.parser.Parser;

import java.util.Date;
import java.util.List;
import java.util.Map;

@Deprecated
public class LessonListActivity extends BasePtrActivity<Validatable> {

    /**
     * Used only when building the statistics report URL, which needs the signed-in user's id.
     */
    private AccountManager mAccountManager;
    private Resources mResources;
    /**
     * Sent as the only request parameter; 0 when the Intent carries no "courseId" extra.
     */
    private int mCourseId;
    /**
     * Not sent with the list request; passed along when a lesson is started and when a praise
     * dialog is opened.
     */
    private int mTeacherId;
    /**
     * Only the value 1 is tested: it picks the lesson-list method and the comment/feedback icons,
     * and every other value, including the default 0, picks the small-lesson method and the
     * statistics icon.
     */
    private int mCourseTypeEx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccountManager = new AccountManager(mActivity);

        // A missing "courseTypeEx" extra gives 0, which takes the non-1 branch everywhere below.
        mCourseTypeEx = this.getIntent().getIntExtra("courseTypeEx", 0);

        mResources = getResources();
        mCourseId = getIntent().getIntExtra("courseId", 0);
        mTeacherId = getIntent().getIntExtra("teacherId", 0);
        ((TextView) findViewById(R.id.title_txt)).setText(getIntent()
                .getStringExtra("courseName"));
        // The left title image acts as a back button that simply closes this screen.
        findViewById(R.id.left_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LessonListActivity.this.finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in onCreate repeats the request on first show and again
        // whenever an activity started from a row (lesson, homework, question work) finishes and
        // this screen resumes, so scores and statuses stay current.
        load(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    protected int getPtrViewId() {
        return R.id.list;
    }

    @Override
    public Parser<Validatable> createModelProvider() {
        // The parser yields a mixed list: ExerciseItem entries that report isValid() true and
        // QuizTask entries that report false, which getView relies on when casting.
        return new HomeworkMergeParser();
    }

    @Override
    public String getMethod() {
        // Course type 1 asks "stu_lesson/stu_get_lesson_list"; anything else asks
        // "stu_lesson/stu_get_small_lesson_list".
        if (mCourseTypeEx == 1) {
            return "stu_lesson/stu_get_lesson_list";
        } else {
            return "stu_lesson/stu_get_small_lesson_list";
        }
    }

    @Override
    public void updateParams(Map<String, String> params) {
        // String concatenation turns the int into text, so course 57 is sent as courseid=57 and an
        // absent id as courseid=0.
        params.put("courseid", "" + mCourseId);
    }

    @Override
    public View getView(int position, final Validatable vo, View convertView, ViewGroup parent) {

        // The holder caches the row's child views so recycled rows skip the findViewById calls.
        LessonViewHolder holder;
        if (convertView == null) {
            holder = new LessonViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_lesson, null);
            holder.lessonNumText = (TextView) convertView
                    .findViewById(R.id.lesson_num);
            holder.redoText = (TextView) convertView
                    .findViewById(R.id.redo_txt);
            holder.titleText = (TextView) convertView.findViewById(R.id.title1);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.scoreText = (TextView) convertView.findViewById(R.id.score_txt);
            holder.statusButton = (TextView) convertView.findViewById(R.id.status_btn);
            holder.ll1 = (LinearLayout) convertView.findViewById(R.id.ll1);
            holder.ll2 = (LinearLayout) convertView.findViewById(R.id.ll2);

            holder.cwImage = (ImageView) convertView.findViewById(R.id.cw_img);
            holder.videoImage = (ImageView) convertView.findViewById(R.id.video_img);
            holder.workImage = (ImageView) convertView.findViewById(R.id.work_img);
            holder.commentImage = (ImageView) convertView
                    .findViewById(R.id.comment_img);
            holder.feedbackImage = (ImageView) convertView
                    .findViewById(R.id.feedback_img);
            holder.statisImage = (ImageView) convertView
                    .findViewById(R.id.statis_img);
            holder.indicatorImage = (ImageView) convertView
                    .findViewById(R.id.indicator_img);

            // The tag is how a recycled convertView hands its holder back on the next call.
            convertView.setTag(holder);
        } else {
            holder = (LessonViewHolder) convertView.getTag();
        }

        // Recycled rows keep whatever state the previous item set, so clickability and score
        // visibility are reset before either branch fills them in.
        holder.ll1.setClickable(false);
        holder.scoreText.setVisibility(View.GONE);
        // isValid() decides the row type; the casts below depend on the parser producing
        // ExerciseItem for true and QuizTask for false.
        if (vo.isValid()) {
            final ExerciseItem e = (ExerciseItem) vo;
            holder.ll2.setVisibility(View.VISIBLE);
            holder.ll1
                    .setBackgroundResource(R.drawable.shape_rect_top_corner);
            holder.lessonNumText.setText(e.getPageIndex() + "");
            // The title is optionB and optionC joined by two space_one strings.
            holder.titleText.setText(e.getOptionB() + getString(R.string.space_one) + getString(R.string.space_one)+ e.getOptionC());
            // The same two values (duration, rank) reappear in setLessonStatus, where they are
            // turned into two Dates for LessonStarter.
            holder.time.setText(mResources.getString(R.string.space_one)
                    + Logger.getFormatTime(e.getDuration(), e.getRank()));
            holder.statusButton.setText(LessonInfo.getLessonStatusText(
                    mActivity, e.getSequence()));

            String score = "";
            // Lesson index 0 takes the score from the item itself; any other index takes it from
            // the attached ScoreRecord, and no record leaves the score empty.
            if (e.getLessonIndex() == 0) {
                score = e.getScore();
            } else {
                ScoreRecord quiz = e.getQuestion();
                if (quiz != null) {
                    score = quiz.getScore();
                }
            }

            // An empty score keeps the score text hidden as reset above; otherwise it is inserted
            // into the work_score format string.
            if (!"".equals(score)) {
                holder.scoreText.setVisibility(View.VISIBLE);
                holder.scoreText.setText(String.format(
                        mResources.getString(R.string.work_score), score));
            }
            setLessonStatus(e, holder);

        } else {
            // Quiz rows have no action strip (ll2 hidden) and use a fully rounded background
            // instead of the top-rounded one used by lesson rows.
            final QuizTask e = (QuizTask) vo;
            holder.ll2.setVisibility(View.GONE);
            holder.ll1.setBackgroundResource(R.drawable.shape_rect_corner_white);
            holder.statusButton.setVisibility(View.VISIBLE);
            holder.indicatorImage.setVisibility(View.VISIBLE);
            // A quiz that is only local shows a blue "upload" label; one that is not local shows
            // the grey finished label.
            if(e.isLocal()) {
                holder.statusButton.setText(R.string.quiz_status_upload);
                holder.statusButton.setTextColor(mResources
                        .getColor(R.color.text_color_white));
                holder.statusButton
                        .setBackgroundResource(R.drawable.shape_rect_corner_blue_solid);
            } else {
                holder.statusButton.setText(R.string.lesson_status_finish);
                holder.statusButton.setTextColor(mResources
                        .getColor(R.color.text_color_hint));
                holder.statusButton
                        .setBackgroundResource(R.drawable.shape_rect_corner_hint_stroke);
            }

            holder.lessonNumText.setText(R.string.quiz);
            holder.titleText.setText(e.getQuizTag());
            // Quizzes format their time from rank and right-answer count rather than duration and
            // rank.
            holder.time.setText(mResources.getString(R.string.space_one)
                    + Logger.getFormatTime(e.getRank(), e.getRightNum()));

            // The whole upper block is the quiz's tap target; it opens the quiz file or downloads
            // it first, passing the file, URL, size and thumbnail from the task.
            holder.ll1.setClickable(true);
            holder.ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LessonLauncher.openOrDownload(mActivity, e.getFile(), e.getUrl(), e.getHeight(), e.isLocal(), e.getWidth(), e.getThumbUrl());
                }
            });
        }

        return convertView;
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to this activity.
     */
    class LessonViewHolder {
        TextView redoText;
        TextView lessonNumText;
        TextView titleText;
        TextView statusButton;
        TextView scoreText;
        TextView time;
        ImageView cwImage;
        ImageView videoImage;
        ImageView workImage;
        ImageView commentImage;
        ImageView feedbackImage;
        ImageView statisImage;
        ImageView indicatorImage;
        LinearLayout ll1;
        LinearLayout ll2;
    }

    /**
     * 设置课节条目的状态与各功能按钮
     */
    private void setLessonStatus(final ExerciseItem item, LessonViewHolder holder) {
        // Every icon starts unclickable and the redo text hidden; each check below re-enables only
        // what the item's data allows, which undoes state left by a recycled row.
        holder.redoText.setVisibility(View.INVISIBLE);
        holder.cwImage.setClickable(false);
        holder.workImage.setClickable(false);
        holder.videoImage.setClickable(false);
        holder.commentImage.setClickable(false);
        holder.feedbackImage.setClickable(false);
        holder.statisImage.setClickable(false);
        // Sequence 1 is the only case that shows the status label and arrow and makes the row
        // clickable; sequences 0, 2 and 3 hide both.
        switch (item.getSequence()) {
        case 0:
            holder.statusButton.setVisibility(View.GONE);
            holder.indicatorImage.setVisibility(View.GONE);
            break;
        case 1:
            holder.statusButton.setVisibility(View.VISIBLE);
            holder.indicatorImage.setVisibility(View.VISIBLE);
            holder.statusButton
                    .setText(R.string.lesson_item_lesson_going);
            holder.statusButton
                    .setBackgroundResource(R.drawable.shape_rect_corner_blue_solid);
            holder.statusButton.setTextColor(mResources
                    .getColor(R.color.text_color_white));
            holder.indicatorImage.setImageResource(R.drawable.arrow_forward_gray);

            holder.ll1.setClickable(true);
            holder.ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Duration and rank are multiplied by 1000L as seconds, and the long multiply
                    // avoids int overflow: 1,500,000,000 becomes 1,500,000,000,000 ms for the
                    // Date.
                    LessonStarter.startLesson(mActivity,
                            item.getId(), mTeacherId, -1, null, false,
                            new Date(item.getDuration() * 1000L),
                            new Date(item.getRank() * 1000L),
                            item.getWrongCount(), null);
                }
            });
            break;
        case 2:
        case 3:
            holder.statusButton.setVisibility(View.GONE);
            holder.indicatorImage.setVisibility(View.GONE);
            break;
        default:
            break;
        }

        // An empty optionA means no courseware: the hint icon is shown and the icon stays
        // unclickable.
        if ("".equals(item.getOptionA())) {
            holder.cwImage.setImageResource(R.drawable.lesson_cw_hint);
        } else {
            holder.cwImage.setImageResource(R.drawable.lesson_cw);
            holder.cwImage.setClickable(true);
            holder.cwImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens or downloads the courseware into the courseware directory and names
                    // "stu_lesson/set_preview_status" as the server method tied to the preview.
                    LessonLauncher.openOrDownload(mActivity, AppConstants.getCoursewareDir(), item.getOptionA(), item.getId(), false, 0, "stu_lesson/set_preview_status");
                }
            });
        }

        // Null when the item has no ScoreRecord; the null check in the question branch below
        // relies on this.
        final List<AnswerDetail> optionList = item.getQuestion() == null ? null : item.getQuestion().getAnswerDetails();
        // Lesson index 0 uses the item's own homework level: 0 shows only a hint, 1 and up make
        // the work icon clickable.
        if (item.getLessonIndex() == 0) {
            if (item.getLevel() == 0) {
                holder.workImage.setImageResource(R.drawable.lesson_work_hint);
            } else {
                if (item.getLevel() == 1) {
                    holder.workImage.setImageResource(R.drawable.lesson_do_work);
                } else if (item.getLevel() == 2) {
                    holder.workImage.setImageResource(R.drawable.lesson_work);
                    // Level 2 alone also shows the redo text, which asks for reset confirmation
                    // through WorkHelper.
                    holder.redoText.setVisibility(View.VISIBLE);
                    holder.redoText.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            new WorkHelper(mActivity).showResetConfirm(item.getId() + "", new WorkHelper.ResetListener() {

                                @Override
                                public void onReset() {
                                    // After a confirmed reset the list is loaded again so the row
                                    // shows the reset level.
                                    load(true);
                                }

                            });
                        }
                    });
                } else {
                    holder.workImage.setImageResource(R.drawable.lesson_work);
                }
                holder.workImage.setClickable(true);
                holder.workImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The fourth flag is true only for level 1; levels 2 and above pass false,
                        // alongside the "stu_lesson/syn_homework_finish" method name.
                        LessonLauncher.openOrDownload(mActivity, AppConstants.getHomeworkDir(), item.getRemark(), item.getId(),
                                item.getLevel() < 2, 0, "stu_lesson/syn_homework_finish");
                    }
                });
            }
        } else {
            // With a question attached and at least one answer detail the icon becomes clickable;
            // question level 1 shows the do-work image, level 3 the work image, and other levels
            // keep the hint image while clicks do nothing.
            if (null != optionList && optionList.size() != 0) {
                holder.workImage.setImageResource(R.drawable.lesson_work_hint);
                if (item.getQuestion().getLevel() == 1) {
                    holder.workImage.setImageResource(R.drawable.lesson_do_work);
                } else if (item.getQuestion().getLevel() == 3) {
                    holder.workImage.setImageResource(R.drawable.lesson_work);
                }
                holder.workImage.setClickable(true);
                holder.workImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getQuestion().getLevel() == 1) {
                            String str = "";
                            // Each detail's analysis is joined with a trailing comma, so two
                            // details "a" and "b" give "a,b,", passed as "questIds" together with
                            // the lesson id.
                            for (int i = 0; i < optionList.size(); i++) {
                                str += optionList.get(i).getAnalysis() + ",";
                            }
                            if (!"".equals(str)) {
                                Intent intent = new Intent(mActivity,
                                        QuestionWorkActivity.class);
                                intent.putExtra("questIds", str);
                                intent.putExtra("lessonId", item.getId());
                                mActivity.startActivity(intent);
                            }
                        } else if (item.getQuestion().getLevel() == 3) {
                            // Level 3 shows the answer details in an analysis dialog instead of
                            // starting a new activity.
                            new QuestWorkAnalyDialog(mActivity, optionList)
                                    .show();
                        }
                    }
                });
            } else {
                holder.workImage.setImageResource(R.drawable.lesson_work_hint);
            }
        }

        // The video icon needs both an audio URL and a cover (draw) URL; if either is empty it
        // stays a hint.
        if ("".equals(item.getAudio()) || "".equals(item.getDraw())) {
            holder.videoImage.setImageResource(R.drawable.lesson_video_hint);
        } else {
            holder.videoImage.setImageResource(R.drawable.lesson_video);
            holder.videoImage.setClickable(true);
            holder.videoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AudioInfo info = new AudioInfo();
                    info.setAudioUrl(item.getAudio());
                    info.setCoverUrl(item.getDraw());
                    info.setLessonId(item.getId());
                    info.setLessonIntroduce(item.getOptionB());
                    // Playback starts from correctCount when it is positive, otherwise from
                    // duration; an item with correctCount 0 and duration 90 starts at 90.
                    if(item.getCorrectCount() > 0) {
                        info.setStartPosition(item.getCorrectCount());
                    } else {
                        info.setStartPosition(item.getDuration());
                    }
                    LessonLauncher.openLesson(mActivity, info);
                }
            });
        }

        // Course type 1 swaps the statistics icon for the comment and feedback icons; the other
        // type does the reverse.
        if (mCourseTypeEx == 1) {
            holder.commentImage.setVisibility(View.VISIBLE);
            holder.feedbackImage.setVisibility(View.VISIBLE);
            holder.statisImage.setVisibility(View.GONE);
            // Only sequence 2 enables commenting: bonusType 1 shows the rate image and opens a
            // praise dialog, any other bonusType shows the result image and opens the result
            // dialog.
            if (item.getSequence() == 2) {
                if (item.getBonusType() == 1) {
                    holder.commentImage.setImageResource(R.drawable.lesson_rate);
                } else if (item.getSequence() == 2) {
                    holder.commentImage.setImageResource(R.drawable.lesson_rate_result);
                }
                holder.commentImage.setClickable(true);
                holder.commentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getBonusType() == 1) {
                            new ApraiseDialog(mActivity, item.getId(), mTeacherId, new ApraiseDialog.OnPraiseSuccessListener() {
                                @Override
                                public void onPraiseSuccess() {
                                    // A successful praise reloads the list so the row switches to
                                    // the result state.
                                    load(true);
                                }
                            }).show();
                        } else {
                            new ApraiseResultDialog(mActivity, item.getId())
                                    .show();
                        }
                    }
                });
            } else {
                holder.commentImage.setImageResource(R.drawable.lesson_rate_hint);
            }
            // A finish count of 0 leaves feedback as a hint; any other count opens the certificate
            // page in a WebDialog.
            if (item.getFinishCount() == 0) {
                holder.feedbackImage.setImageResource(R.drawable.lesson_feedback_hint);
            } else {
                holder.feedbackImage.setImageResource(R.drawable.lesson_feedback);
                holder.feedbackImage.setClickable(true);
                holder.feedbackImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The base URL is chosen by comparing AppConstants.HOST with the fixed
                        // host string, then "lessonid=" and the id are appended, e.g. lesson 12
                        // gives base + "lessonid=12".
                        String url = (AppConstants.HOST == "http://api.lessons.example" ? AppConstants.STUDENT_CERTIFICATE_URL
                                + "lessonid=" + item.getId()
                                : AppConstants.STUDENT_CERTIFICATE_URL_TEST
                                + "lessonid=" + item.getId());
                        Logger.debug("url");
                        new WebDialog(mActivity, url, "").show();
                    }
                });
            }
        } else {
            holder.commentImage.setVisibility(View.GONE);
            holder.feedbackImage.setVisibility(View.GONE);
            holder.statisImage.setVisibility(View.VISIBLE);
            // A retry count of 0 leaves statistics as a hint; any other count opens the report
            // page.
            if (item.getRetryCount() == 0) {
                holder.statisImage.setImageResource(R.drawable.lesson_work_statis_hint);
            } else {
                holder.statisImage.setImageResource(R.drawable.lesson_work_statis);
                holder.statisImage.setClickable(true);
                holder.statisImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same host choice as the certificate URL, with the account's user id
                        // added: lesson 12 and user 34 give base + "lessonid=12&studentid=34".
                        String url = (AppConstants.HOST == "http://api.lessons.example" ? AppConstants.STUDENT_REPORT_URL
                                + "lessonid="
                                + item.getId()
                                + "&studentid="
                                + mAccountManager.getAccount().getUserId()
                                : AppConstants.STUDENT_REPORT_URL_TEST
                                + "lessonid="
                                + item.getId()
                                + "&studentid="
                                + mAccountManager.getAccount().getUserId());
                        Logger.debug("url");
                        new WebDialog(mActivity, url, "").show();
                    }
                });
            }
        }
    }

    /**
     * 空提示
     */
    @Override
    protected void onInitEmptyView(EmptyView emptyView) {
        super.onInitEmptyView(emptyView);
        // The empty state drops its icon, uses a light grey background and joins two strings into
        // its message.
        emptyView.hideIcon();
        emptyView.setBackgroundColor(getResources().getColor(R.color.bg_gray_f5));
        emptyView.setText(getString(R.string.no_data_prefix)
                + getString(R.string.mine_lesson_record));
    }

    @Override
    protected AdapterView.OnItemClickListener getOnItemClickListener() {
        // Returning null leaves row taps to the listeners set in getView and setLessonStatus, so
        // rows without those listeners do nothing when tapped.
        return null;
    }

}
