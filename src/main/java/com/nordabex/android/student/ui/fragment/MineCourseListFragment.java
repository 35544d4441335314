/*
 * Shows the student's lessons as a pull-to-refresh list, filtered by two popup selectors, and
 * binds tap actions on each row for courseware, homework, video, feedback and entering or rating a
 * lesson. The base fragment drives loading: it takes the request from getMethod and updateParams,
 * parses with LessonParser, calls getView for each row and onDataLoaded for each page. onSelected
 * and reload clear the list and reset the paging cursor mLessonId before loading, and onSelected
 * also posts a delayed message that fetches both selector lists. Opening homework stores the
 * lesson in currentLesson, so the work-finished broadcast can update that row's status in place.
 */
package com.nordabex.android.student.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordabex.android.common.util.Keep;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.core.manager.LessonLauncher;
import com.nordabex.android.core.manager.LessonStarter;
import com.nordabex.android.core.ui.QuestionWorkActivity;
import com.nordabex.android.core.ui.dialog.ApraiseDialog;
import com.nordabex.android.core.ui.dialog.QuestWorkAnalyDialog;
import com.nordabex.android.core.ui.dialog.WebDialog;
import com.nordabex.android.core.ui.fragment.BasePtrFragment;
import com.nordabex.android.core.ui.widget.ListPopup;
import com.nordabex.android.core.ui.widget.ptr.PullToRefreshBase;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.WorkHelper;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.HttpUiListTask;

import app.lesson.model.AnswerDetail;
import app.lesson.model.AudioInfo;
import app.lesson.model.HomeworkInfo;
import app.lesson.model.LessonInfo;
import app.lesson.model.ScoreRecord;
import app.lesson.model.Student;
import app.lesson.model.UploadItem;

import app.json.parser.Parser;

import app.json.mapper.LessonParser;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MineCourseListFragment extends BasePtrFragment {

	private AccountManager mAccountManager;
	private ListPopup mSubjectListPopup;
	private ListPopup lessonTypePopup;
	private TextView mSubjectTextView;
	private TextView mLessonTypeTextView;
	/**
	 * Paging cursor: -1 means the first page; otherwise it holds the id of the last lesson of the
	 * previous page (see updateParams and onDataLoaded).
	 */
	private int mLessonId = -1;
	/**
	 * Filter keys sent as "subject" and "lesson_type"; "0" matches the single default entry each
	 * popup gets in onCreateView.
	 */
	private String mSubject = "0";
	private String lessonTypeId = "0";
	/**
	 * Picking a popup entry stores its key as the filter, shows its label and restarts loading
	 * from the first page.
	 */
	private ListPopup.OnItemSelectedListener mListCallbackSubject = new ListPopup.OnItemSelectedListener() {
		@Override
		public void onItemSelected(int position, Map.Entry<String, String> entry) {
			mSubject = entry.getKey();
			mSubjectTextView.setText(entry.getValue());
			reload();
		}
	};
	private ListPopup.OnItemSelectedListener mListCallbackLessonType = new ListPopup.OnItemSelectedListener() {
		@Override
		public void onItemSelected(int position, Map.Entry<String, String> entry) {
			lessonTypeId = entry.getKey();
			mLessonTypeTextView.setText(entry.getValue());
			reload();
		}
	};

	/**
	 * One selector option from the category requests: cid becomes the popup key and name its
	 * label.
	 */
	@Keep
	private static class Category {
		int cid;
		String name;
	}

	/**
	 * Fetches a category list through the given request method and fills the target popup with it.
	 */
	private static class CategoryListTask extends HttpUiListTask<ListPopup, Category> {

		public CategoryListTask(ListPopup postList, String method) {
			super(postList, Category.class, method);
		}

		@Override
		protected void applyList(ListPopup target, List<Category> list) {
			// LinkedHashMap keeps the server's order in the popup, and cid is stored as a string,
			// e.g. cid 3 named Math becomes "3" -> "Math"; that key is later sent as the filter
			// value.
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			for (Category category : list) {
				map.put(category.cid + "", category.name);
			}
			target.update(map);
		}
	}

	/**
	 * Ignores msg.what and requests both selector lists, giving runTaskIdIfIdle a separate task id
	 * for each list.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			TaskRunner.runTaskIdIfIdle(getActivity().getApplicationContext(), 0, new CategoryListTask(mSubjectListPopup, "stu_lesson/get_subject_select_list"));
			TaskRunner.runTaskIdIfIdle(getActivity().getApplicationContext(), 1, new CategoryListTask(lessonTypePopup, "stu_lesson/get_lesson_type_select_list"));
		}
	};

	@Override
	public View getView(int position, Object object, View convertView, ViewGroup parent) {
		return getCourseItemView(position, (LessonInfo) object, convertView, parent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAccountManager = new AccountManager(getActivity());
		// Registered here and unregistered in onDestroy; the receiver redraws the row of
		// currentLesson when its work finishes.
		getActivity().registerReceiver(mReceiver, new IntentFilter("com.nordabex.android.reader.ACTION_WORK_FINISHED"));

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = initView(inflater, container, savedInstanceState);
		mSubjectListPopup = new ListPopup(getActivity());
		// Each popup starts with only a "0" entry whose key equals the initial filter value, until
		// CategoryListTask replaces the entries through update.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("0", "subject");
		mSubjectListPopup.init(map, mListCallbackSubject);
		mSubjectTextView = (TextView) view.findViewById(R.id.text1);
		mSubjectListPopup.setAnchorViewSticky(mSubjectTextView);
		lessonTypePopup = new ListPopup(getActivity());
		HashMap<String, String> lessonTypeMap = new HashMap<String, String>();
		lessonTypeMap.put("0", "grade");
		lessonTypePopup.init(lessonTypeMap, mListCallbackLessonType);
		mLessonTypeTextView = (TextView) view.findViewById(R.id.text2);
		lessonTypePopup.setAnchorViewSticky(mLessonTypeTextView);
		return view;
	}

	@Override
	public Parser<LessonInfo> createModelProvider() {
		return new LessonParser();
	}

	@Override
	public String getMethod() {
		return "stu_lesson/get_stu_all_lesson_list";
	}

	@Override
	public void updateParams(Map params) {
		// Called for every request; lessonid is added only after a page has loaded, so the first
		// request after a reset carries just the two filters.
		params.put("lesson_type", lessonTypeId);
		params.put("subject", mSubject);
		if (mLessonId != -1) {
			params.put("lessonid", "" + mLessonId);
		}
	}

	class CourseItemHolder {
		ImageView courseIcon;
		TextView lessonNameTxt;
		TextView spareTxt;
		TextView teacherTxt;
		TextView type_txt;
		TextView subjectTxt;
		TextView grade_txt;
		TextView timeTxt;
		TextView lesson_num_txt;
		TextView statusTxt;
		Button rightBtn;

		ImageView cwImg;
		ImageView workImg;
		TextView redoTxt;
		ImageView videoImg;
		ImageView feedbackImg;
		TextView scoreTxt;
	}

	/**
	 * Reuses the row's CourseItemHolder when convertView is recycled, so every value a previous
	 * lesson may have set must be rebound here or in the two bind helpers.
	 */
	public View getCourseItemView(final int position, final LessonInfo lesson, View convertView, ViewGroup parent) {
		CourseItemHolder holder;
		if (convertView == null) {
			holder = new CourseItemHolder();
			convertView = getActivity().getLayoutInflater().inflate(R.layout.item_mine_course, null);
			holder.courseIcon = (ImageView) convertView.findViewById(R.id.course_icon);
			holder.lessonNameTxt = (TextView) convertView.findViewById(R.id.lesson_name_txt);
			holder.teacherTxt = (TextView) convertView.findViewById(R.id.teacher_txt);
			holder.type_txt = (TextView) convertView.findViewById(R.id.type_txt);
			holder.subjectTxt = (TextView) convertView.findViewById(R.id.subject_txt);
			holder.grade_txt = (TextView) convertView.findViewById(R.id.grade_txt);
			holder.timeTxt = (TextView) convertView.findViewById(R.id.time_txt);
			holder.lesson_num_txt = (TextView) convertView.findViewById(R.id.lesson_num_txt);
			holder.statusTxt = (TextView) convertView.findViewById(R.id.status_txt);
			holder.rightBtn = (Button) convertView.findViewById(R.id.right_btn);
			holder.cwImg = (ImageView) convertView.findViewById(R.id.cw_img);
			holder.workImg = (ImageView) convertView.findViewById(R.id.work_img);
			holder.redoTxt = (TextView) convertView.findViewById(R.id.redo_txt);
			holder.videoImg = (ImageView) convertView.findViewById(R.id.video_img);
			holder.feedbackImg = (ImageView) convertView.findViewById(R.id.feedback_img);
			holder.scoreTxt = (TextView) convertView.findViewById(R.id.score_txt);
			convertView.setTag(holder);
		} else {
			holder = (CourseItemHolder) convertView.getTag();
		}
		mImageLoader.display(lesson.getLessonPic(), holder.courseIcon);
		holder.lessonNameTxt.setText(lesson.getLessonName());
		holder.subjectTxt.setText(lesson.getSubject());
		holder.type_txt.setText(lesson.getLessonTypeStr());
		holder.grade_txt.setText(Student.getGradeText(getActivity(), lesson.getGrade()));
		holder.teacherTxt.setText(lesson.getTeacherNick());
		holder.timeTxt.setText(Logger.getFormatTime(lesson.getLessonStartTime(), lesson.getLessonEndTime()));
		// Hidden first because a recycled row may still show the score of another lesson.
		holder.scoreTxt.setVisibility(View.GONE);
		String score = "";
		// Homework type 0 takes its score from the homework itself, any other type from its
		// comment record; no homework leaves the score empty and the view hidden.
		HomeworkInfo homeworkInfo = lesson.getHomework();
		if (homeworkInfo != null && homeworkInfo.getHomeworkType() == 0) {
			score = lesson.getHomework() == null ? "" : lesson.getHomework().getScore();
		} else {
			if (homeworkInfo != null) {
				ScoreRecord scoreRecord = homeworkInfo.getComment();
				score = scoreRecord == null ? "" : scoreRecord.getScore();
			}

		}

		if (!"".equals(score) && score != null) {
			holder.scoreTxt.setVisibility(View.VISIBLE);
			holder.scoreTxt.setText(String.format(getActivity().getString(R.string.work_score), score));
		}
		bindStatusIcons(lesson, holder);
		bindActionButton(lesson, holder);
		return convertView;
	}

	@Override
	protected AdapterView.OnItemClickListener getOnItemClickListener() {
		return null;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_course_list;
	}

	@Override
	protected int getPtrViewId() {
		return R.id.list;
	}

	@Override
	public void onSelected() {
		super.onSelected();
		if (mPtrHelper.getList() != null) {
			mPtrHelper.getList().clear();
		}
		mLessonId = -1;
		mPtrHelper.load(false);
		mHandler.sendEmptyMessageDelayed(1, 200);
	}

	/**
	 * Shows the button when the teacher can be rated (comment status 1) or the lesson is enterable
	 * (getEnterable above 0); rating wins when both hold. After a successful rating the status is
	 * set to 2 locally, so the redrawn row offers entering instead, without a reload.
	 */
	void bindActionButton(final LessonInfo lesson, CourseItemHolder holder) {
		if (lesson.getStudentCommentStatus() != 1 && lesson.getEnterable() <= 0) {
			holder.rightBtn.setVisibility(View.GONE);
		} else {
			holder.rightBtn.setVisibility(View.VISIBLE);
			if (lesson.getStudentCommentStatus() == 1) {
				holder.rightBtn.setText("评价老师");
			} else {
				holder.rightBtn.setText("进入课堂");
			}
			holder.rightBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (lesson.getStudentCommentStatus() == 1) {
						new ApraiseDialog(getActivity(), lesson.getLessonId(), lesson.getTeacherId(), new ApraiseDialog.OnPraiseSuccessListener() {
							@Override
							public void onPraiseSuccess() {
								lesson.setStudentCommentStatus(2);
								mPtrHelper.getAdapter().notifyDataSetChanged();
							}
						}).show();
					} else {
						// Start and end times are in seconds and are multiplied by 1000 for Date,
						// e.g. 3600 becomes 3600000 ms.
						LessonStarter.startLesson(getActivity(), lesson.getLessonId(), lesson.getTeacherId(), lesson.getConsultantId(), lesson.toNickFaceMap(), false, new Date(lesson.getLessonStartTime() * 1000L),
								new Date(lesson.getLessonEndTime() * 1000L), lesson.getLessonType(), null);
					}
				}
			});
		}
	}

	/**
	 * Decides for each of the four icons whether it shows an active or a hint image and whether it
	 * reacts to taps, from the lesson's courseware, homework, video and report state.
	 */
	private void bindStatusIcons(final LessonInfo lesson, CourseItemHolder holder) {
		// Reset first because rows are recycled: an unclickable view does not fire a listener left
		// by an earlier lesson, and the redo link shows again only for type-0 homework with status
		// 2.
		holder.redoTxt.setVisibility(View.INVISIBLE);
		holder.cwImg.setClickable(false);
		holder.workImg.setClickable(false);
		holder.videoImg.setClickable(false);
		holder.feedbackImg.setClickable(false);

		UploadItem courseware = lesson.getCourseware();
		// Courseware opens only with a non-empty URL; otherwise the hint image is shown and the
		// icon stays unclickable.
		if (courseware != null && !"".equals(courseware.getUrl())) {
			holder.cwImg.setImageResource(R.drawable.lesson_cw);
			holder.cwImg.setClickable(true);
			holder.cwImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					LessonLauncher.openOrDownload(getActivity(), AppConstants.getCoursewareDir(), lesson.getCourseware().getUrl(), lesson.getLessonId(), false, 0, "stu_lesson/set_preview_status");
				}
			});
		} else {
			holder.cwImg.setImageResource(R.drawable.lesson_cw_hint);
		}

		holder.workImg.setImageResource(R.drawable.lesson_work_hint);
		HomeworkInfo homeworkInfo = lesson.getHomework();
		if (homeworkInfo != null) {

			// Answers exist only when the homework has a comment record; they drive the branch for
			// types other than 0.
			List<AnswerDetail> answerList = homeworkInfo.getComment() == null ? null : homeworkInfo.getComment().getAnswers();

			// Type 0 uses the homework status: 0 stays a hint and unclickable, 1 shows the to-do
			// image, 2 the done image plus the redo link, other values the done image; every
			// status but 0 opens the homework file.
			if (homeworkInfo.getHomeworkType() == 0) {
				if (homeworkInfo.getStatus() == 0) {
					holder.workImg.setImageResource(R.drawable.lesson_work_hint);
				} else {
					if (homeworkInfo.getStatus() == 1) {
						holder.workImg.setImageResource(R.drawable.lesson_do_work);
					} else if (homeworkInfo.getStatus() == 2) {
						holder.workImg.setImageResource(R.drawable.lesson_work);
						holder.redoTxt.setVisibility(View.VISIBLE);
						holder.redoTxt.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								new WorkHelper(getActivity()).showResetConfirm("" + lesson.getLessonId(), new WorkHelper.ResetListener() {
									@Override
									public void onReset() {
										// Once the reset is confirmed, the row goes back to status
										// 1 locally and is redrawn.
										homeworkInfo.setStatus(1);
										mPtrHelper.getAdapter().notifyDataSetChanged();
									}
								});
							}
						});
					} else {
						holder.workImg.setImageResource(R.drawable.lesson_work);
					}
					holder.workImg.setClickable(true);
					holder.workImg.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Remembered so the work-finished broadcast can match this lesson; the
							// flag passed to openOrDownload is true only while status is below 2,
							// which in this branch means status 1.
							currentLesson = lesson;
							LessonLauncher.openOrDownload(getActivity(), AppConstants.getHomeworkDir(), lesson.getHomework().getUrl(), lesson.getLessonId(), lesson.getHomework().getStatus() < 2, 0,
									"stu_lesson/syn_homework_finish");
						}
					});
				}
			} else {

				// Other homework types depend on the comment's answer list; without answers the
				// icon stays a hint and unclickable.
				if (answerList == null || answerList.size() == 0) {
					holder.workImg.setImageResource(R.drawable.lesson_work_hint);
				} else {

					ScoreRecord scoreRecord = null;
					scoreRecord = homeworkInfo.getComment();
					if (scoreRecord != null) {

						if (currentLesson != null && currentLesson.getLessonId() == lesson.getLessonId()) {

						}

						// Comment status 1 shows the to-do image and 3 the done image; other
						// statuses keep the hint image but still make the icon clickable, where a
						// tap does nothing.
						if (scoreRecord.getStatus() == 1) {
							holder.workImg.setImageResource(R.drawable.lesson_do_work);
						} else if (scoreRecord.getStatus() == 3) {
							holder.workImg.setImageResource(R.drawable.lesson_work);
						}
						holder.workImg.setClickable(true);
						holder.workImg.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Status is read again at tap time, so a change made by the
								// broadcast receiver is taken into account.
								if (lesson.getHomework().getComment().getStatus() == 1) {
									// Joins each answer's getAnalysis value with a trailing comma,
									// e.g. a and b give "a,b,"; since every answer adds a comma,
									// the check below passes whenever there is at least one
									// answer.
									String questIds = "";
									for (int i = 0; i < answerList.size(); i++) {
										questIds += (answerList.get(i).getAnalysis() + ",");
									}
									if (!"".equals(questIds)) {
										currentLesson = lesson;
										Intent it = new Intent(getActivity(), QuestionWorkActivity.class);
										it.putExtra("questIds", questIds);
										it.putExtra("lessonId", lesson.getLessonId());
										getActivity().startActivity(it);
									}
								} else if (lesson.getHomework().getComment().getStatus() == 3) {
									new QuestWorkAnalyDialog(getActivity(), answerList).show();
								}
							}
						});
					}
				}

			}

		}
		final AudioInfo video = lesson.getVideo();
		// A video counts only when both the audio URL and the cover URL are non-empty.
		if (video != null && !"".equals(video.getAudioUrl()) && !"".equals(video.getCoverUrl())) {
			holder.videoImg.setImageResource(R.drawable.lesson_video);
			holder.videoImg.setClickable(true);
			holder.videoImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					video.setLessonId(lesson.getLessonId());
					video.setLessonIntroduce(lesson.getLessonName());
					// A positive saved start position is kept; otherwise playback starts from the
					// lesson's start time value.
					if (video.getStartPosition() > 0) {
						video.setStartPosition(video.getStartPosition());
					} else {
						video.setStartPosition(lesson.getLessonStartTime());
					}
					LessonLauncher.openLesson(getActivity(), video);
				}
			});
		} else {
			holder.videoImg.setImageResource(R.drawable.lesson_video_hint);
		}

		// Feedback is active when either the overall homework status or the report status is
		// non-zero.
		if (lesson.getHomeworkAllStatus() == 0 && lesson.getReportStatus() == 0) {
			holder.feedbackImg.setImageResource(R.drawable.lesson_feedback_hint);
		} else {
			holder.feedbackImg.setImageResource(R.drawable.lesson_feedback);
			holder.feedbackImg.setClickable(true);
			holder.feedbackImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String desc = "";
					// The homework status wins: its URL gets lessonid and studentid query values,
					// and the report URL constant is picked by comparing HOST; otherwise the
					// lesson's own report URL is used. If neither status is positive at tap time,
					// desc stays empty.
					if (lesson.getHomeworkAllStatus() > 0) {
						if (AppConstants.HOST == "http://api.lessons.example") {
							desc = AppConstants.STUDENT_REPORT_URL + "lessonid=" + lesson.getLessonId() + "&studentid=" + mAccountManager.getAccount().getUserId();
						}else{
							desc = AppConstants.STUDENT_REPORT_URL_TEST + "lessonid=" + lesson.getLessonId() + "&studentid=" + mAccountManager.getAccount().getUserId();
						}
					} else if (lesson.getReportStatus() > 0) {
						desc = lesson.getReportUrl();
					}
					Logger.debug("url");
					WebDialog dialog = new WebDialog(getActivity(), desc, "");
					dialog.show();
				}
			});
		}
	}

	/**
	 * Unlike onSelected, this assumes the list exists and leaves the selector lists alone; the
	 * mode goes back to PULL_FROM_START so the user can pull from the top again.
	 */
	private void reload() {
		mPtrHelper.getList().clear();
		mLessonId = -1;
		mPtrHelper.load(false);
		mAdapterViewBase.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}

	@Override
	protected boolean isReloadEnabled() {
		return true;
	}

	@Override
	public void onDataLoaded(List list, List data) {
		super.onDataLoaded(list, data);
		// the last loaded lesson id is sent as paging cursor with the next request
		if (data != null && data.size() > 0) {
			mLessonId = ((LessonInfo) data.get(data.size() - 1)).getLessonId();
		}
		// After each load only pulling from the end is offered, which fetches the next page with
		// the updated cursor; reload switches the mode back.
		mAdapterViewBase.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
	}

	@Override
	public void onDestroy() {
		// Unregisters the receiver from onCreate and drops the pending category message (what 1),
		// so the handler does not run after the fragment is gone.
		getActivity().unregisterReceiver(mReceiver);
		mHandler.removeMessages(1);
		super.onDestroy();
	}

	/**
	 * Lesson whose homework was last opened from this list; the receiver uses it to find the row
	 * to update.
	 */
	private LessonInfo currentLesson;
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any exception, such as a missing homework or comment on the remembered lesson, is
			// caught and ignored.
			try {
				// Acts only when extra_work_id equals the remembered lesson id. If the lesson's
				// homework type equals extra_doc_format, the homework status becomes 4, which
				// type-0 rows draw as the done image; otherwise the comment status becomes 3, the
				// done state for other types.
				if ("com.nordabex.android.reader.ACTION_WORK_FINISHED".equals(intent.getAction()) && currentLesson != null && currentLesson.getLessonId() == intent.getIntExtra("extra_work_id", -1)) {
					if (currentLesson.getHomeworkType() == intent.getIntExtra("extra_doc_format", 0)) {
						currentLesson.getHomework().setStatus(4);
					} else {
						currentLesson.getHomework().getComment().setStatus(3);
					}

					mPtrHelper.getAdapter().notifyDataSetChanged();
				}
			} catch (Exception e) {
			}
		}
	};
}
