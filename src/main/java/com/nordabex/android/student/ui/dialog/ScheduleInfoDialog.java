/*
 * Shows the details of one scheduled lesson in a dialog and lets the student act on it. onCreate
 * binds the views and starts the lesson-info request. Its onDone stores the parsed LessonInfo in
 * the shared model field, saves the like count, and sets up the countdown and every row. It then
 * chains the student, teacher and assistant requests. When the countdown ends, the same request
 * runs again and rebuilds the view state. Clicks are ignored until model is set, then act
 * according to the row tapped and the lesson status, and dismiss stops any running timer.
 */
package com.nordabex.android.student.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.common.util.CommonUtil;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.LessonLauncher;
import com.nordabex.android.core.manager.LessonStarter;
import com.nordabex.android.core.model.LessonStatus;
import com.nordabex.android.core.ui.dialog.ApraiseDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.account.AccountLoginDialog;
import com.nordabex.android.util.CountdownTimer;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;
import http.ModelProviderTask;

import app.lesson.model.AssistantProfile;
import app.lesson.model.HomeworkInfo;
import app.lesson.model.LessonInfo;
import app.lesson.model.Student;
import app.lesson.model.Teacher;

import app.json.mapper.AssistantParser;
import app.json.mapper.LessonParser;
import app.json.mapper.UserInfoParser;

import app.json.TeacherParser;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 排课详情
 */
public class ScheduleInfoDialog extends Dialog implements View.OnClickListener {

	/**
	 * Used as the context for every task, resource lookup and follow-up dialog.
	 */
	private Context mContext;
	/**
	 * Sent as the "lessonid" parameter of the lesson and assistant requests, and passed on to
	 * lesson start, playback and the appraisal dialog.
	 */
	private int mLessonId;
	/**
	 * Only passed through to LessonStarter; the time shown on screen comes from the model's
	 * second-based timestamps instead.
	 */
	private Date mStartTime, mEndDate;
	private ImageLoader mImageLoader;

	/**
	 * Null until the first lesson-info response arrives, and replaced on every refetch; onClick
	 * returns early while it is null.
	 */
	private LessonInfo model;

	private TextView lesson_intro_txt, lesson_time_txt, student_nick_txt, teacher_nick_txt, assistant_nick_txt,
			lesson_num_txt, lesson_status_txt, homework_txt, comment_txt, lesson_operate_txt, homework_action_txt;
	private ImageView student_img, teacher_img, assistant_img;
	private LinearLayout cw_ll, lesson_start_ll, teacher, assistant, apraise_ll, homework_ll;
	private Button mBottomButton;

	/**
	 * Rebuilt on each fetch that has a positive countdown, and stopped in dismiss.
	 */
	private CountdownTimer mTimerHelper;
	/**
	 * When the countdown ends, lesson info is fetched again, so status, button and rows are
	 * recomputed from fresh server data.
	 */
	private CountdownTimer.OnFinishListener mTimerHelperCallback = new CountdownTimer.OnFinishListener() {
		@Override
		public void onFinish() {
			TaskRunner.runTaskWithoutDialog(mContext, mTaskLessonInfo);
		}
	};

	/**
	 * Fetches the full lesson record and drives every other part of the dialog from it.
	 */
	private TaskRunner.TaskCallback mTaskLessonInfo = new HttpSimpleTask() {

		@Override
		protected String doHttpWork() {
			Map<String, String> requestParams = new HashMap<String, String>();
			requestParams.put("lessonid", mLessonId+"");
			return httpGet("stu_lesson/get_lesson_total_info", requestParams);
		}

		@Override
		protected void onDone(String json) throws JSONException {
			model = new LessonParser().parseLesson(json);

			Logger.info("ScheduleInfoDialog", " mLessonInfoTask praise " + model.getPraise());
			// 点赞数
			LessonStatus lessonStatus = new LessonStatus(model.getLessonId());
			lessonStatus.setLikeCount(model.getPraise());
			lessonStatus.save();

			Logger.info("ScheduleInfoDialog", " mLessonInfoTask praise lessonStatus " + lessonStatus.getLikeCount());

			// Example: a countdown of 3600 is within 4*60*60 = 14400, so the button is grayed and
			// disabled at once; 20000 keeps the button's look, but a timer still starts.
			if (model.getCountdown() > 0) {
				if (model.getCountdown() <= 4 * 60 * 60) { // 直接显示四个小时内的倒数
					mBottomButton.setBackgroundResource(R.drawable.btn_gray_solid);
					mBottomButton.setEnabled(false);
					mBottomButton.setVisibility(View.VISIBLE);
				}

				// A new timer is made on each fetch. The old one is stopped first so that only
				// one countdown drives the button.
				if (mTimerHelper != null) {
					mTimerHelper.stop();
				}
				mTimerHelper = new CountdownTimer(mBottomButton, model.getCountdown(), mTimerHelperCallback,
						R.string.schedule_countdown);
				mTimerHelper.start();
			} else {
				// With no countdown left, whether the button is shown or enabled is decided by the
				// status branches below.
				mBottomButton.setBackgroundResource(R.drawable.btn_blue_selector);
			}

			// 获取助教信息
			if (model.getAssistantId() > 0) {
				// The assistant request runs only for a positive id; otherwise the row shows the
				// default avatar and the customer-service label.
				TaskRunner.runTaskWithoutDialog(mContext, mTaskAssistantInfo);
			}else
			{
				// 没有助教 使用默认头像
				Bitmap roundBitmap=((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_avatar_consult)).getBitmap(); // 默认头像
				assistant_img.setImageBitmap (mImageLoader.toRoundBitmap(roundBitmap));
				assistant_nick_txt.setText(R.string.head_right_service);//把昵称里面的内容修改为右上角的 联系客服
			}

			// The teacher request reads model.getTeacherId(), so it must be started only after
			// model is assigned above.
			TaskRunner.runTaskIdReplacing(mContext, 5, mStudentTask);
			TaskRunner.runTaskIdReplacing(mContext, 10, mTaskTeacherInfo);

			lesson_num_txt.setText("" + model.getLessonName());
			// Both timestamps are in seconds; getFormatTime converts them to milliseconds.
			lesson_time_txt.setText(getFormatTime(model.getLessonStartTime(), model.getLessonEndTime()));
			// 课程简介
			if (!"".equals(model.getLessonIntroduce())) {
				// Splits on a literal pipe and shows at most the first two parts on separate
				// lines, so "A|B|C" becomes "A\nB"; an empty intro leaves the text unchanged.
				String[] lessonTxtArr = model.getLessonIntroduce().split("\\|");
				if (lessonTxtArr.length == 1) {
					lesson_intro_txt.setText(lessonTxtArr[0]);
				}
				if (lessonTxtArr.length >= 2) {
					lesson_intro_txt.setText(lessonTxtArr[0] + "\n" + lessonTxtArr[1]);
				}
			}
			// 课件
			if (model.getCourseware() == null || ("").equals(model.getCourseware().getUrl())) {
				// INVISIBLE rather than GONE, so the row keeps its space in the layout.
				cw_ll.setVisibility(View.INVISIBLE);
			} else {
				cw_ll.setVisibility(View.VISIBLE);
			}
			lesson_status_txt.setText(LessonInfo.getLessonStatusText(mContext, model.getLessonStatus()));

			// Status 0 shows the start action only when enterable is 1; otherwise the button keeps
			// whatever state the countdown block gave it.
			if (model.getLessonStatus() == 0) { // 还没有开始
				if (1 == model.getEnterable()) { // 可上课
					lesson_operate_txt.setText(mContext.getString(R.string.lesson_opt_start_lesson));
					lesson_start_ll.setVisibility(View.VISIBLE);
					mBottomButton.setText(R.string.lesson_opt_start_lesson);
					mBottomButton.setVisibility(View.VISIBLE);
					mBottomButton.setEnabled(true);
				}
			} else if (1 == model.getLessonStatus()) { //本次课程正在上课
				lesson_start_ll.setVisibility(View.VISIBLE);
				lesson_operate_txt.setText(mContext.getString(R.string.lesson_opt_start_lesson));
				mBottomButton.setText(R.string.lesson_opt_start_lesson);
				mBottomButton.setVisibility(View.VISIBLE);
				mBottomButton.setEnabled(true);
			} else if (2 == model.getLessonStatus()) { //本次课程已经下课
				// Playback needs a video with both audio and cover URLs non-empty; otherwise the
				// action and button are hidden.
				if (model.getVideo() == null || "".equals(model.getVideo().getAudioUrl())
						|| "".equals(model.getVideo().getCoverUrl())) {
					lesson_start_ll.setVisibility(View.INVISIBLE);
					mBottomButton.setVisibility(View.INVISIBLE);
					mBottomButton.setEnabled(false);
				} else {
					lesson_start_ll.setVisibility(View.VISIBLE);
					lesson_operate_txt.setText(mContext.getString(R.string.lesson_opt_playback));

					mBottomButton.setText(R.string.lesson_opt_playback);
					mBottomButton.setVisibility(View.VISIBLE);
					mBottomButton.setEnabled(true);
				}
			} else if (3 == model.getLessonStatus()) { // 未能开展
				lesson_start_ll.setVisibility(View.INVISIBLE);
			}

			// 作业
			int type = model.getLessonType();
			// Homework is hidden for types from OPEN_BASE up to just below SMALL_BASE, except
			// TRIAL_LESSON_NEW, and for every type at or above BOT_BASE.
			if ((type >= LessonInfo.LessonType.OPEN_BASE.getValue()&&type!=LessonInfo.LessonType.TRIAL_LESSON_NEW.getValue()
					&& type < LessonInfo.LessonType.SMALL_BASE.getValue()) || type >= LessonInfo.LessonType.BOT_BASE.getValue()) {
				findViewById(R.id.homework_row).setVisibility(View.INVISIBLE);
			} else {
				HomeworkInfo homework = model.getHomework();
				if (homework != null) {
					homework_txt.setText(HomeworkInfo.getStatusText(mContext, model.getHomework().getStatus()));

					// The homework action is offered only for an ended lesson (status 2) whose
					// homework has a URL.
					if (homework != null && !TextUtils.isEmpty(homework.getUrl())
							&& model.getLessonStatus() == 2) {
						homework_ll.setVisibility(View.VISIBLE);

						// Status 1 maps to start, 2 to submit, and 3 to 5 to result; any other
						// status leaves the action text as it was.
						switch (homework.getStatus()) {
						case 1:
							homework_action_txt.setText(mContext.getString(R.string.homework_action_start));
							break;
						case 2:
							homework_action_txt.setText(mContext.getString(R.string.homework_action_submit));
							break;
						case 3:
						case 4:
						case 5:
							homework_action_txt.setText(mContext.getString(R.string.homework_action_result));
							break;
						default:
							break;
						}
					} else {
						homework_ll.setVisibility(View.INVISIBLE);
					}
				} else {
					// With no homework object, the status text for 0 is shown.
					homework_txt.setText(HomeworkInfo.getStatusText(mContext, 0));
				}
			}

			// This check is wider than the homework one: every type at or above OPEN_BASE hides
			// comments, SMALL_BASE and up included, except TRIAL_LESSON_NEW.
			if ((type >= LessonInfo.LessonType.OPEN_BASE.getValue()&&type!=LessonInfo.LessonType.TRIAL_LESSON_NEW.getValue())) { // 中长基础之后的课 或者是阶段测试
				findViewById(R.id.comment_row).setVisibility(View.INVISIBLE);
			} else {
				comment_txt.setText(LessonInfo.getCommentText(mContext, model.getStudentCommentStatus()));

				// The appraisal entry opens only when the comment status is 1 and the lesson has
				// ended.
				if (1 == model.getStudentCommentStatus() && 2 == model.getLessonStatus()) {
					apraise_ll.setVisibility(View.VISIBLE);
				} else {
					apraise_ll.setVisibility(View.INVISIBLE);
				}
			}

		}

	};

	/**
	 * 获取学生信息
	 */
	private TaskRunner.TaskCallback mStudentTask = new HttpSimpleTask() {
		@Override
		protected String doHttpWork() {
			return httpGet("stu_info/get_student_info");
		}

		@Override
		protected void onDone(String json) {
			UserInfoParser userInfoParser = new UserInfoParser();
			try {
				Student student = userInfoParser.parseUserInfo(json);
				student_nick_txt.setText(student.getNick());
				mImageLoader.display(student.getHeadUrl(), student_img);
			} catch (JSONException e) {
				Logger.error("mStudentTask", e);
			}

		}
	};

	// 获取助教信息
	private TaskRunner.TaskCallback mTaskAssistantInfo = new ModelProviderTask(new AssistantParser()) {

		@Override
		protected String doHttpWork() {
			Map<String, String> requestParams = new HashMap<String, String>();
			requestParams.put("lessonid", mLessonId + "");
			return httpGet("lesson_manage/lesson_get_assistant_info", requestParams);
		}

		@Override
		protected void onModelDone(Object model) {
			showAssistant((AssistantProfile) model);
		}
	};

	/**
	 * A null profile leaves the assistant row as it was.
	 */
	protected void showAssistant(AssistantProfile model) {
		if (model != null) {
			assistant.setVisibility(LinearLayout.VISIBLE);
			mImageLoader.display(model.getFace(), assistant_img);
			assistant_nick_txt.setText(model.getNick());
		}
	}

	// 获取老师信息
	private TaskRunner.TaskCallback mTaskTeacherInfo = new ModelProviderTask(new TeacherParser()) {
		@Override
		protected String doHttpWork() {

			Map<String, String> requestParams = new HashMap<String, String>();
			requestParams.put("teacherid", model.getTeacherId() + "");
			return httpGet("tea_manage/get_teacher_all", requestParams);
		}

		@Override
		protected void onModelDone(Object model) {
			showTeacher((Teacher) model);
		}
	};

	/**
	 * A null teacher leaves the teacher row untouched.
	 */
	protected void showTeacher(Teacher model) {
		if (model != null) {
			teacher.setVisibility(LinearLayout.VISIBLE);
			mImageLoader.display(model.getHeadUrl(), teacher_img);
			teacher_nick_txt.setText(model.getNick());
		}
	}

	/**
	 * The content view is set here, so the findViewById calls in onCreate can find the layout's
	 * views.
	 */
	public ScheduleInfoDialog(Context context, int lessonId, Date startTime, Date endTime) {
		super(context, R.style.DialogTheme);
		mContext = context;
		setContentView(R.layout.dialog_schedule);

		this.mLessonId = lessonId;
		this.mStartTime = startTime;
		this.mEndDate = endTime;

		mImageLoader = new ImageLoader(context);

		setCanceledOnTouchOutside(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		teacher = (LinearLayout) findViewById(R.id.teacher);
		assistant = (LinearLayout) findViewById(R.id.assistant);
		teacher_img = (ImageView) findViewById(R.id.teacher_img);
		student_img = (ImageView) findViewById(R.id.student_img);
		assistant_img = (ImageView) findViewById(R.id.assistant_img);

		lesson_num_txt = (TextView) findViewById(R.id.lesson_num_txt);
		lesson_time_txt = (TextView) findViewById(R.id.lesson_time_txt);
		lesson_intro_txt = (TextView) findViewById(R.id.lesson_intro_txt);
		lesson_status_txt = (TextView) findViewById(R.id.lesson_status_txt);

		student_nick_txt = (TextView) findViewById(R.id.student_nick_txt);
		teacher_nick_txt = (TextView) findViewById(R.id.teacher_nick_txt);
		assistant_nick_txt = (TextView) findViewById(R.id.assistant_nick_txt);

		lesson_operate_txt = (TextView) findViewById(R.id.lesson_operate_txt);
		mBottomButton = (Button) findViewById(R.id.btn);

		cw_ll = (LinearLayout) findViewById(R.id.cw_ll);
		lesson_start_ll = (LinearLayout) findViewById(R.id.lesson_start_ll);
		homework_ll = (LinearLayout) findViewById(R.id.homework_ll);
		apraise_ll = (LinearLayout) findViewById(R.id.apraise_ll);
		apraise_ll.setOnClickListener(this);
		cw_ll.setOnClickListener(this);
		lesson_start_ll.setOnClickListener(this);
		mBottomButton.setOnClickListener(this);
		homework_ll.setOnClickListener(this);

		homework_txt = (TextView) findViewById(R.id.homework_txt);
		homework_action_txt = (TextView) findViewById(R.id.homework_action_txt);
		comment_txt = (TextView) findViewById(R.id.comment_txt);

		findViewById(R.id.teacher).setOnClickListener(this);
		findViewById(R.id.assistant).setOnClickListener(this);

		TaskRunner.runTaskWithoutDialog(mContext, mTaskLessonInfo);
	}

	@Override
	public void dismiss() {
		if (mTimerHelper != null) {
			mTimerHelper.stop();
		}
		super.dismiss();
	}

	/**
	 * Example: a startTime of 1000 s becomes 1,000,000 ms. The result joins the start's first
	 * element, its weekday, and the second elements of start and end, so any date part of the end
	 * is dropped.
	 */
	public static String getFormatTime(long startTime, long endTime) {
		String startTimes[] = Logger.splitFormatTime(startTime * 1000);
		String endTimes[] = Logger.splitFormatTime(endTime * 1000);
		String week = Logger.getChineseWeekday(startTime * 1000); // 要从秒转换成毫秒
		return startTimes[0] + " (" + week + ") " + startTimes[1] + " - " + endTimes[1];
	}

	@Override
	public void onClick(View v) {
		// Rapid repeat taps are dropped before anything else is checked.
		if (CommonUtil.isFastClick()) {
			return;
		}
		if (model == null) {
			return;
		}

		switch (v.getId()) {
		case R.id.teacher:
			if (model.getTeacherId() > 0) {
				new TeacherDetailDialog(mContext, model.getTeacherId()).show();
			}
			break;
		case R.id.assistant:
			// Without an assistant, the row opens customer service instead.
			if (model.getAssistantId() > 0) {
				new AssistantDetailDialog(mContext, model.getAssistantId(), true).show();
			}else
			{
				AccountLoginDialog.gotoCustomerService(mContext, 101);//联系客服
			}
			break;
		case R.id.cw_ll: // 课件：打开本地课件或者下载课件
			// Opens the courseware file or downloads it first, reporting preview status to the
			// given endpoint.
			LessonLauncher.openOrDownload(mContext, AppConstants.getCoursewareDir(), model.getCourseware().getUrl(),
					model.getLessonId(), false, 0, "stu_lesson/set_preview_status");
			break;
		case R.id.homework_ll: // 作业
			HomeworkInfo homework = model.getHomework();
			LessonLauncher.openHomework(mContext, homework.getUrl(),
					model.getLessonId(), homework.isIncomplete());
			break;
		case R.id.apraise_ll: // 评语
			// The dialog closes before the appraisal dialog opens.
			dismiss();
			new ApraiseDialog(mContext, mLessonId, model.getTeacherId()).show();
			break;
		case R.id.btn:
		case R.id.lesson_start_ll:
			// Status 0 or 1 starts the live lesson and status 2 opens playback; other statuses do
			// nothing, and the dialog is dismissed in every case.
			switch (model.getLessonStatus()) {
			case 0:
			case 1:
				dismiss();  //开始上课或者正在上课
				LessonStarter.startLesson(mContext, mLessonId, model.getTeacherId(),
						model.getConsultantId(), model.toNickFaceMap(),
						false, mStartTime, mEndDate,
						model.getLessonType(), null);

				break;
			case 2:
				if (model != null) {
					LessonLauncher.startLessonPlayer(mContext, AppConstants.getLessonDir(mLessonId), mLessonId, model
							.getVideo().getAudioUrl(), model.getVideo().getCoverUrl(), model.getLessonName(),
							model.getLessonStartTime());
				}
				break;
			default:
				break;
			}
			dismiss();
			break;
		default:
			break;
		}
	}
}
