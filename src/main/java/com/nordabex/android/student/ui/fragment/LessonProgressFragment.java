/*
 * Lists the student's lesson progress as an expandable list, with one group per course and one
 * child per dated entry in that course. Each time the pager selects the page, progressTask fetches
 * the progress, LessonListParser turns it into the lessons list, and the adapter is told to
 * redraw. Until the first result arrives, lessons is null and the count methods report no groups,
 * so no row is built from it.
 */
package com.nordabex.android.student.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.core.http.SimpleHttpTask;
import com.nordabex.android.core.ui.fragment.ExpandableListFragment;
import com.nordabex.android.download.TaskRunner;
import com.nordabex.android.student.R;
import com.nordabex.android.student.parser.LessonListParser;
import com.nordabex.android.student.ui.model.api.CourseList;
import com.nordabex.android.student.ui.model.api.NameValuePair;

import java.util.List;

import org.json.JSONException;

public class LessonProgressFragment extends ExpandableListFragment {

	/**
	 * Null until progressTask finishes; each reload replaces the whole list.
	 */
	private List<CourseList> lessons;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View getGroupView2(int groupPosition, boolean isExpanded, View view) {
		GroupHolder holder;
		// Inflates the row and caches its views in a GroupHolder tag only when no recycled view is
		// given; a recycled view reuses its holder.
		if (view == null) {
			holder = new GroupHolder();
			view = LayoutInflater.from(getActivity()).inflate(R.layout.item_lesson_progress_group, null);
			holder.layout = (LinearLayout) view.findViewById(R.id.ll_group);
			holder.subjectTxt = (TextView) view.findViewById(R.id.subject_txt);
			holder.lessonTypeTxt = (TextView) view.findViewById(R.id.lesson_type_txt);
			holder.lessonTotalTxt = (TextView) view.findViewById(R.id.lesson_total_txt);
			holder.leftLessonTotalTxt = (TextView) view.findViewById(R.id.left_lesson_total_txt);
			holder.viewTxt = (TextView) view.findViewById(R.id.view_txt);
			view.setTag(holder);
		} else {
			holder = (GroupHolder) view.getTag();
		}
		
		CourseList c =lessons.get(groupPosition);
		int total = lessons.get(groupPosition).getTotal();
		// Lessons left is total minus getPage, so total 10 and getPage 3 give 7 left.
		int left = total - lessons.get(groupPosition).getPage();
		holder.subjectTxt.setText(c.getLabel());
		holder.lessonTypeTxt.setText(c.getTitle());
		holder.lessonTotalTxt.setText(String.format(getString(R.string.what_lesson_progress), total));
		holder.leftLessonTotalTxt.setText(left + "");
		
		// Expanded groups get the blue style and up arrow; collapsed ones get gray and the down
		// arrow.
		if(isExpanded){
			holder.layout.setBackgroundResource(R.drawable.shape_rect_corner_gray_white_exp);
			holder.viewTxt.setTextColor(getActivity().getResources().getColor(R.color.text_color_blue));
			holder.viewTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_blue_up, 0);
		} else {
			holder.layout.setBackgroundResource(R.drawable.shape_rect_corner_gray_white);
			holder.viewTxt.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
			holder.viewTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_gray_down, 0);
		}
		// The zero check comes first, so a course with total 0 shows black rather than red. For
		// total 10, left 7 is blue and left 10 is red.
		if (left==0) {
			holder.leftLessonTotalTxt.setTextColor(getResources().getColor(R.color.text_color_black));
		} else if (left < total) {
			holder.leftLessonTotalTxt.setTextColor(getResources().getColor(R.color.text_color_blue));
		} else if (left==total) {
			holder.leftLessonTotalTxt.setTextColor(getResources().getColor(R.color.text_color_red));
		}
		
		return view;
	}

	@Override
	public View getChildView2(int groupPosition, int childPosition, View view) {
		ChildHolder holder;
		// Uses the same holder caching as the group view, with ChildHolder.
		if (view == null) {
			holder = new ChildHolder();
			view = LayoutInflater.from(getActivity()).inflate(R.layout.item_lesson_progress_child, null);
			holder.dateTxt = (TextView) view.findViewById(R.id.date_txt);
			holder.titleTxt = (TextView) view.findViewById(R.id.title_txt);
			holder.indicatorLine1 = view.findViewById(R.id.indicator_line1);
			holder.indicatorLine2 = view.findViewById(R.id.indicator_line2);
			holder.endLine = view.findViewById(R.id.end_line);
			holder.topLine = view.findViewById(R.id.top_line);	
			view.setTag(holder);
		} else {
			holder = (ChildHolder) view.getTag();
		}
		
		NameValuePair child = lessons.get(groupPosition).getItems().get(childPosition);
		holder.dateTxt.setText(child.getValue());
		holder.titleTxt.setText(child.getName());	
		// Children draw a timeline. endLine is hidden first because a recycled view may come from
		// a last child.
		holder.endLine.setVisibility(View.GONE);
		// The first child has no line above it, so indicatorLine1 and topLine are hidden.
		if (childPosition==0) {
			holder.indicatorLine1.setVisibility(View.INVISIBLE);
			holder.topLine.setVisibility(View.GONE);
		} else {
			holder.indicatorLine1.setVisibility(View.VISIBLE);
			holder.topLine.setVisibility(View.VISIBLE);
		}
		// The last child ends the timeline; with a single child, both this rule and the
		// first-child rule apply.
		if (lessons.get(groupPosition).getItems().size()-1==childPosition) {
			holder.indicatorLine2.setVisibility(View.INVISIBLE);
			holder.endLine.setVisibility(View.VISIBLE);
		} else {
			holder.indicatorLine2.setVisibility(View.VISIBLE);
		}
		
		return view;
	}
	
	@Override
	public void onSelected() {
		super.onSelected();
		getActivity();
		TaskRunner.execute3(progressTask);
	}
	
	private TaskRunner.TaskCallback progressTask = new SimpleHttpTask() {
		@Override
		protected String doHttpWork() {
			return httpGet("stu_lesson/get_stu_lesson_progress");
		}
		
		@Override
		protected void onDone(String result) throws JSONException {
			LessonListParser parser = new LessonListParser();
			// parseList replaces the list, and notifyDataSetChanged makes the list ask again for
			// group and child counts.
			lessons=parser.parseList(result);
			getAdapter().notifyDataSetChanged();
		}
	};

	@Override
	public int getGroupCount2() {
		return lessons == null ? 0 : lessons.size();
	}

	@Override
	public int getChildrenCount2(int groupPosition) {
		if (lessons!=null) {
			List<NameValuePair> items = lessons.get(groupPosition).getItems();
			if(items!=null)
				return items.size();
		}
		return 0;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_lesson_progress;
	}
	
	/**
	 * Caches a group row's views so getGroupView2 skips findViewById on recycled rows.
	 */
	final class GroupHolder {
		LinearLayout layout;

		TextView subjectTxt, lessonTypeTxt, lessonTotalTxt, leftLessonTotalTxt,
				viewTxt;
	}
	
	/**
	 * Caches a child row's date, title and timeline line views.
	 */
	final class ChildHolder {
		TextView dateTxt, titleTxt;
		View indicatorLine1, indicatorLine2, endLine, topLine;
	}
}
