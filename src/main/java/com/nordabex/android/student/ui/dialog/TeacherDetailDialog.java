/*
 * Shows a teacher's profile in a dialog. The int constructor starts an HTTP task that GETs
 * tea_manage/get_teacher_all with a teacherid parameter. When the response arrives, TeacherParser
 * turns it into a Teacher. setViewContent then fills the header texts, tag chips and star row, and
 * a VideoAdapter is attached to the video grid. The string constructor parses the id, delegates to
 * the int constructor, and also picks a badge image from a tag name. mTeacher is assigned only in
 * onDone, and setTags and the adapter read it, so they depend on the response having been parsed.
 */
package com.nordabex.android.student.ui.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.common.util.CommonUtil;
import com.nordabex.android.core.ui.widget.NoScrollGridView;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.MediaPlayerActivity;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;

import app.lesson.model.Teacher;

import app.json.TeacherParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class TeacherDetailDialog extends BaseCourseDialog {

	private String mTeacherId;
	private Teacher mTeacher;
	private TeacherParser mTeacherProvider;

	private Context mContext;

	/**
	 * The id is stored as a string so it can go straight into the request map. The task starts
	 * before the constructor returns, and its result is handled later in onDone.
	 */
	public TeacherDetailDialog(Context context, int teacherId) {
		super(context);
		mContext = context;
		mTeacherProvider = new TeacherParser();
		this.mTeacherId = "" + teacherId;
		TaskRunner.runTaskWithoutDialog(context, mTask);
	}

	/**
	 * Integer.parseInt throws NumberFormatException when teacherId is not a decimal int. Each tag
	 * check below is independent and ignores case; a null or unmatched tag changes no image.
	 */
	public TeacherDetailDialog(Context context, String teacherId, String headTagName) {
		this(context, Integer.parseInt(teacherId));
		// set teacher head tag
		ImageView imageView = (ImageView) findViewById(R.id.tag_img);
		if ("HG".equalsIgnoreCase(headTagName)) {
			imageView.setImageResource(R.drawable.icon_teacher_hg);
		}
		if ("TEACH".equalsIgnoreCase(headTagName)) {
			imageView.setImageResource(R.drawable.icon_teacher_famous);
		}
		if ("LEO".equalsIgnoreCase(headTagName)) {
			imageView.setImageResource(R.drawable.icon_teacher_leo);
		}
		if ("JG".equalsIgnoreCase(headTagName)) {
			imageView.setImageResource(R.drawable.icon_teacher_org);
		}
		if ("GX".equalsIgnoreCase(headTagName)) {
			imageView.setImageResource(R.drawable.icon_teacher_gx);
		}
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.dialog_teacher_info);
		// Bound here because onDone later sets this grid's adapter.
		grid_view_video = (NoScrollGridView) findViewById(R.id.grid_view_video);

		findViewById(R.id.nick_txt).setFocusable(true);
		findViewById(R.id.nick_txt).requestFocus();
	}

	private TaskRunner.TaskCallback mTask = new HttpSimpleTask() {

		@Override
		protected String doHttpWork() {
			Map<String, String> params = new HashMap<String, String>();
			// With teacherId 42 the request carries teacherid=42.
			params.put("teacherid", mTeacherId);
			return httpGet("tea_manage/get_teacher_all", params);
		}

		@Override
		protected void onDone(String result) {

			// On JSONException the error is logged under the endpoint path, and neither the views
			// nor the video grid get filled.
			try {
				mTeacher = mTeacherProvider.parseTeacher(result);
				setViewContent(mTeacher);

				videoAdapter = new VideoAdapter();
				grid_view_video.setAdapter(videoAdapter);

			} catch (JSONException e) {
				Logger.logError("tea_manage/get_teacher_all", e);
			}
		}
	};

	private void setViewContent(Teacher item) {

		setTags();

		mImageLoader.displayRound(item.getHeadUrl(), head_img);
		nick_txt.setText(item.getNick());
		// The label is built as the work_years string, then item.getRating(), then the year
		// string.
		work_year_txt.setText(getContext().getString(R.string.work_years) + item.getRating() + getContext().getString(R.string.year));
		((TextView) findViewById(R.id.teach_book)).setText(item.getCommentText());

		((TextView) findViewById(R.id.teacher_introduce)).setText(item.getTeachingStyle());

		if (advantage_txt != null) {
			// Guarded by a null check. The visit count is passed as a string into the teach_time
			// format.
			advantage_txt.setText(String.format(mContext.getString(R.string.teach_time), "" + item.getVisitCount()));
		}
		// A rating count of 12 shows as "(12)".
		rate_txt.setText("(" + item.getRatingCount() + ")");

		// Integer division by 10: with work years of 37, count is 3, which gives 3 gray stars
		// followed by 2 blank ones, five in all.
		int count = item.getWorkYears() / 10;
		// set stars
		for (int i = 0; i < count; i++) {
			ImageView imgView = new ImageView(getContext());
			imgView.setImageResource(R.drawable.star_gray_2x);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Each star gets a right margin of common_margin_small pixels to space it from the
			// next.
			param.setMargins(0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.common_margin_small), 0);
			starll.addView(imgView, param);
		}

		for (int i = 0; i < (5 - count); i++) {
			ImageView imgView = new ImageView(getContext());
			imgView.setImageResource(R.drawable.star_blank_2x);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			param.setMargins(0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.common_margin_small), 0);
			starll.addView(imgView, param);
		}
	}

	// 匹配课程标签
	private void setTags() {
		LinearLayout llTag = (LinearLayout) findViewById(R.id.teacher_tag_ll);
		// Without an experience string, no tag chips are added.
		if (mTeacher.getExperience() == null) {
			return;
		}
		// The experience text is split on commas: "a,b" gives two chips, one per piece, in order.
		String[] experience = mTeacher.getExperience().split(",");
		// 文本和文本之间的距离
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// One LayoutParams object is shared by every chip; the dimension is truncated to int for
		// the right margin.
		layoutParams.setMargins(0, 0, (int) mContext.getResources().getDimension(R.dimen.common_margin_smallx), 0);

		for (int i = 0; i < experience.length; i++) {
			TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.widget_package_tag, null);
			tv.setText(experience[i]);
			// The chip background is cast to GradientDrawable so its fill can be set to blue. If
			// setColor throws, the trace is printed and the chip is still added.
			GradientDrawable drawble = (GradientDrawable) tv.getBackground();
			try {
				drawble.setColor(mContext.getResources().getColor(R.color.blue));
			} catch (Exception e) {
				e.printStackTrace();
			}
			llTag.addView(tv, layoutParams);
		}
	}

	private BaseAdapter videoAdapter;
	private NoScrollGridView grid_view_video;

	/**
	 * Reads mTeacher.getVideos() on every call, so it is created only after mTeacher is set.
	 * getCount treats a null list as empty. Each cell inflates widget_border, shows its play icon
	 * and loads that video's thumbnail.
	 */
	private class VideoAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mTeacher.getVideos() == null ? 0 : mTeacher.getVideos().size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			View view = LayoutInflater.from(mContext).inflate(R.layout.widget_border, null);
			view.findViewById(R.id.play).setVisibility(View.VISIBLE);
			ImageView img_view = (ImageView) view.findViewById(R.id.view);
			mImageLoader.display(mTeacher.getVideos().get(position).getThumbnail(), img_view);
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Playback starts only when CommonUtil.isFastClick() returns false. It opens
					// MediaPlayerActivity with the URL and title of the video at this cell's
					// position.
					if (!CommonUtil.isFastClick())
						MediaPlayerActivity.start(getContext(), mTeacher.getVideos().get(position).getUrl(), mTeacher.getVideos().get(position).getTitle());
				}
			});
			return view;
		}
	}

}
