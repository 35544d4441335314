/*
 * Shows the student's open lessons as a pull-to-refresh list built on BasePtrFragment, which this
 * class supplies with a layout, a LessonListParser, the stu_lesson/get_open_lessons method and a
 * row view for each item. getView casts each item to LessonResource and hands it to
 * fillCourseItem, which binds the row through a CourseViewHolder cached in the row's tag. The
 * status button, courseware area and video area become clickable only when the lesson's data
 * allows it, and they start lessons through LessonStarter or LessonLauncher. Selecting the
 * fragment asks mPtrHelper to load again.
 */
package com.nordabex.android.student.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.LessonLauncher;
import com.nordabex.android.core.manager.LessonStarter;
import com.nordabex.android.core.ui.fragment.BasePtrFragment;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.model.api.LessonResource;
import com.nordabex.android.util.Logger;

import app.json.LessonListParser;
import app.lesson.model.AudioInfo;
import app.lesson.model.Course;
import app.json.parser.Parser;

import java.util.Date;
import java.util.Map;

public class MinePublicCourseFragment extends BasePtrFragment {

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_mine_list;
	}

	@Override
	public Parser<LessonResource> createModelProvider() {
		return new LessonListParser();
	}

	@Override
	protected int getPtrViewId() {
		return R.id.list;
	}

	@Override
	protected void onInitEmptyView(EmptyView view) {
		super.onInitEmptyView(view);
		view.hideIcon();
		view.setBackgroundColor(getResources().getColor(R.color.bg_gray_f5));
		// The empty-state text joins the no-data prefix with the open-course title, and the icon
		// is hidden.
		view.setText(getString(R.string.no_data_prefix) + getString(R.string.mine_open_course));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return initView(inflater, container, savedInstanceState);
	}
	
	@Override
	public String getMethod() {
		return "stu_lesson/get_open_lessons";
	}

	@Override
	protected AdapterView.OnItemClickListener getOnItemClickListener() {
		// Null means rows have no item click; taps are handled only by the status button and the
		// courseware and video areas inside each row.
		return null;
	}

	@Override
	public void updateParams(Map map) {
		
	}
	@Override
	public View getView(int position, Object object, View convertView, ViewGroup parent) {
		return fillCourseItem(position, (LessonResource)object, convertView, parent);
	}

	/**
	 * A recycled view reuses the CourseViewHolder kept in its tag; otherwise the item layout is
	 * inflated and every child is looked up once.
	 */
	public View fillCourseItem(int position, final LessonResource lesson, View view, ViewGroup parent) {
		CourseViewHolder holder;
		if (view == null) {
			holder = new CourseViewHolder();
			view = getActivity().getLayoutInflater().inflate(R.layout.item_public_course, null);
			holder.courseIcon = (ImageView)view.findViewById(R.id.course_icon);
			holder.name_txt = (TextView)view.findViewById(R.id.name_txt);
			holder.teacherTxt = (TextView)view.findViewById(R.id.teacher_txt);
			holder.subjectTxt = (TextView)view.findViewById(R.id.subject_txt);
			holder.timeTxt = (TextView)view.findViewById(R.id.time_txt);
			holder.statusBtn = (TextView)view.findViewById(R.id.status_btn);
			holder.cw_ll = (LinearLayout)view.findViewById(R.id.cw_ll);
			holder.cwImg = (ImageView)view.findViewById(R.id.cw_img);
			holder.cwTxt = (TextView)view.findViewById(R.id.cw_txt);
			holder.videoLl = (LinearLayout)view.findViewById(R.id.video_ll);
			holder.videoImg = (ImageView)view.findViewById(R.id.video_img);
			holder.videoTxt = (TextView)view.findViewById(R.id.video_txt);
			view.setTag(holder);
		} else {// 取出holder
			holder = (CourseViewHolder) view.getTag();
		}
		// Clickability is reset first because a recycled row may still be clickable from the
		// lesson it showed before; the branches below turn it back on only when this lesson has
		// courseware or audio.
		holder.cw_ll.setClickable(false);
		holder.videoLl.setClickable(false);

		// The placeholder is set before the loader runs so a recycled row does not keep the
		// previous lesson's picture while the new one loads; the loader is given the title value
		// as its source.
		holder.courseIcon.setImageResource(R.drawable.course_pic_default);
		mImageLoader.display(lesson.getTitle(), holder.courseIcon);
		
		holder.name_txt.setText(lesson.getResourceUrl());
		holder.teacherTxt.setText(lesson.getSubtitle());
		final int subject = Course.subjectStringId(lesson.getSequence());
		// When subjectStringId gives -1 the subject is left empty instead of calling
		// getString(-1).
		holder.subjectTxt.setText(subject == -1 ? "" : getString(subject));
		// A zero duration shows the no-lesson tip; any other value is formatted by
		// Logger.getFormatTime from duration and rank.
		if (lesson.getDuration() == 0) {
			holder.timeTxt.setText(R.string.course_item_no_lesson_tip);
		} else {
			String timeTxt = Logger.getFormatTime(lesson.getDuration(), lesson.getRank());
			holder.timeTxt.setText(timeTxt);
		}
		holder.statusBtn.setClickable(false);
		// Sort index 0 shows a gray not-started label, 1 a blue in-progress button that opens the
		// lesson, and 2 or 3 an outlined ended label in hint color.
		switch (lesson.getSortIndex()) {
		case 0:
			holder.statusBtn.setText(R.string.lesson_item_lesson_not_start);
			holder.statusBtn.setBackgroundResource(R.drawable.shape_rect_corner_gray_solid);
			holder.statusBtn.setTextColor(getResources().getColor(R.color.text_color_white));
			break;
		case 1:
			
			holder.statusBtn.setText(R.string.lesson_item_lesson_going);
			holder.statusBtn.setBackgroundResource(R.drawable.shape_rect_corner_blue_solid);
			holder.statusBtn.setTextColor(getResources().getColor(R.color.text_color_white));
			holder.statusBtn.setClickable(true);
			holder.statusBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Date takes milliseconds, so duration and rank are treated as seconds; for
					// example, 1700 becomes Date(1700000). The L suffix makes the product long, so
					// large values cannot wrap as int arithmetic would.
					LessonStarter.startLesson(getActivity(), lesson.getLessonStatus(), lesson.getStudentId(), -1,
							null, false, new Date(lesson.getDuration()*1000L), new Date(lesson.getRank()*1000L),
							lesson.getLessonType(),null);
				}
			});
			break;
		case 2:
		case 3:
			holder.statusBtn.setBackgroundResource(R.drawable.shape_rect_corner_hint_stroke);
			holder.statusBtn.setTextColor(getResources().getColor(R.color.text_color_hint));
			holder.statusBtn.setText(R.string.lesson_item_lesson_end);
			break;
		default:
			break;
		}
		// Only an exactly empty string disables courseware; null is not equal to "" and takes the
		// enabled branch.
		if("".equals(lesson.getThumbUrl())) {
			holder.cwImg.setImageResource(R.drawable.lesson_cw_unable);
			holder.cwTxt.setTextColor(getResources().getColor(R.color.text_color_hint));
		} else {
			holder.cwImg.setImageResource(R.drawable.lesson_cw_blue);
			holder.cwTxt.setTextColor(getResources().getColor(R.color.text_color_blue));
			holder.cw_ll.setClickable(true);
			holder.cw_ll.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Opens or downloads the courseware in the courseware directory, using the
					// thumb URL, the lesson status value and the set_preview_status method.
					LessonLauncher.openOrDownload(getActivity(),
							AppConstants.getCoursewareDir(), lesson.getThumbUrl(), lesson.getLessonStatus(),
							false, 0,"stu_lesson/set_preview_status");
				}
			});
		}

		if("".equals(lesson.getAudio())) {
			holder.videoImg.setImageResource(R.drawable.lesson_video_unable);
			holder.videoTxt.setTextColor(getResources().getColor(R.color.text_color_hint));
		} else {
			holder.videoImg.setImageResource(R.drawable.lesson_video_blue);
			holder.videoTxt.setTextColor(getResources().getColor(R.color.text_color_blue));
			holder.videoLl.setClickable(true);
			holder.videoLl.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					AudioInfo audioInfo = new AudioInfo();
					audioInfo.setAudioUrl(lesson.getAudio());
					audioInfo.setCoverUrl(lesson.getDraw());
					audioInfo.setLessonId(lesson.getLessonStatus());
					audioInfo.setLessonIntroduce(lesson.getResourceUrl());
					// Playback starts from the correct count when it is positive and otherwise
					// from the duration; for example, a correct count of 0 and a duration of 90
					// give a start position of 90.
					if(lesson.getCorrectCount() > 0){
						audioInfo.setStartPosition(lesson.getCorrectCount());
					} else {
						audioInfo.setStartPosition(lesson.getDuration());
					}
					LessonLauncher.openLesson(getActivity(), audioInfo);
				}
			});
		}
		return view;
	}

	/**
	 * Caches a row's child views so rebinding a recycled row skips findViewById; it is stored in
	 * the row view's tag.
	 */
	class CourseViewHolder {
		ImageView courseIcon; // 课程图片
		TextView name_txt; // 课程名称
		TextView teacherTxt; // 老师名字
		TextView subjectTxt; // 科目
		TextView timeTxt;    // 课程时间
		TextView statusBtn;  // 课程状态
		LinearLayout cw_ll;
		ImageView cwImg;
		TextView cwTxt;
		LinearLayout videoLl;
		ImageView videoImg;
		TextView videoTxt;
	}
	
	@Override
	public void onSelected() {
		super.onSelected();
		// Runs after the base handling and reloads the list every time this fragment is selected.
		mPtrHelper.load(true);
	}

				
}
