/*
 * Shows the student's lesson progress as an expandable list: one group per course summary with
 * total and remaining lesson counts, and that course's lessons as timeline children. Selecting the
 * tab runs progressCallback without a dialog; its HTTP work fetches the progress JSON, and onDone
 * parses it into groups and refreshes the adapter. Until that finishes groups is null and the
 * count methods return zero, so the list stays empty.
 */
package com.nordabex.android.student.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.core.ui.fragment.BaseExpListFragment;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.model.api.CourseLesson;
import com.nordabex.android.student.ui.model.api.CourseSummary;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;

import app.json.LessonGroupParser;

import java.util.List;

import org.json.JSONException;

public class MineCourseProgressFragment extends BaseExpListFragment {

    /**
     * Set only by progressCallback.onDone; each load replaces the whole previous list.
     */
    private List<CourseSummary> groups;

    /**
     * load progress data
     */
    TaskRunner.TaskCallback progressCallback = new HttpSimpleTask() {
        @Override
        protected void onDone(String json) throws JSONException {
            // Replaces groups with the parsed list and then redraws; the group and child views
            // read groups directly by position.
            LessonGroupParser parser = new LessonGroupParser();
            groups = parser.parseList(json);
            getAdapter().notifyDataSetChanged();
        }

        @Override
        protected String doHttpWork() {
            return httpGet("stu_lesson/get_stu_lesson_progress");
        }
    };

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


    @Override
    public int getLayoutId() {
        return R.layout.fragment_lesson_progress;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_lesson_progress_group, null);
            holder.llGroup = (LinearLayout) convertView.findViewById(R.id.ll_group);
            holder.subjectTxt = (TextView) convertView.findViewById(R.id.subject_txt);
            holder.lessonTypeTxt = (TextView) convertView.findViewById(R.id.lesson_type_txt);
            holder.lessonTotalTxt = (TextView) convertView.findViewById(R.id.lesson_total_txt);
            holder.leftLessonTotalTxt = (TextView) convertView.findViewById(R.id.left_lesson_total_txt);
            holder.viewTxt = (TextView) convertView.findViewById(R.id.view_txt);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        CourseSummary group = groups.get(groupPosition);
        // Remaining is total minus finished, e.g. 10 lessons with 4 finished shows 6.
        int totalCount = groups.get(groupPosition).getLessonTotal();
        int leftCount = totalCount -  groups.get(groupPosition).getFinishedCount();
        holder.subjectTxt.setText(group.getSubject());
        holder.lessonTypeTxt.setText(group.getCategory());
        holder.lessonTotalTxt.setText(String.format(getString(R.string.what_lesson_progress), totalCount));
        holder.leftLessonTotalTxt.setText(leftCount + "");

        // Expanded groups get the expanded background, blue text and an up arrow, collapsed ones
        // gray text and a down arrow; both branches set all three, so recycled rows are fully
        // reset.
        if (isExpanded) {
            holder.llGroup.setBackgroundResource(R.drawable.shape_rect_corner_gray_white_exp);
            holder.viewTxt.setTextColor(getActivity().getResources().getColor(R.color.text_color_blue));
            holder.viewTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_blue_up, 0);
        } else {
            holder.llGroup.setBackgroundResource(R.drawable.shape_rect_corner_gray_white);
            holder.viewTxt.setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
            holder.viewTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_gray_down, 0);
        }

        // Colour of the remaining count: none left is black, some left blue, all left red, e.g. 6
        // of 10 is blue and 10 of 10 red. A negative remainder is below the total and so also
        // shows blue.
        if (leftCount == 0) {
            holder.leftLessonTotalTxt.setTextColor(getResources().getColor(R.color.text_color_black));
        } else if (leftCount < totalCount) {
            holder.leftLessonTotalTxt.setTextColor(getResources().getColor(R.color.text_color_blue));
        } else if (leftCount == totalCount) {
            holder.leftLessonTotalTxt.setTextColor(getResources().getColor(R.color.text_color_red));
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_lesson_progress_child, null);
            holder.dateTxt = (TextView) convertView.findViewById(R.id.date_txt);
            holder.title_txt = (TextView) convertView.findViewById(R.id.title_txt);
            holder.indicatorLine1 = convertView.findViewById(R.id.indicator_line1);
            holder.indicatorLine2 = convertView.findViewById(R.id.indicator_line2);
            holder.endLine = convertView.findViewById(R.id.end_line);
            holder.topLine = convertView.findViewById(R.id.top_line);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        CourseLesson child = groups.get(groupPosition).getLessons().get(childPosition);
        holder.dateTxt.setText(child.getDate());
        holder.title_txt.setText(child.getTitle());
        // Child rows form a vertical timeline. endLine is hidden first because a recycled row may
        // come from a last child. The connector above is hidden for the first lesson; the
        // connector below is hidden for the last, which shows the end line instead. A group with
        // one lesson hides both connectors.
        holder.endLine.setVisibility(View.GONE);
        if (childPosition == 0) {
            holder.indicatorLine1.setVisibility(View.INVISIBLE);
            holder.topLine.setVisibility(View.GONE);
        } else {
            holder.indicatorLine1.setVisibility(View.VISIBLE);
            holder.topLine.setVisibility(View.VISIBLE);
        }
        int childSize = groups.get(groupPosition).getLessons().size();
        if (childSize - 1 == childPosition) {
            holder.indicatorLine2.setVisibility(View.INVISIBLE);
            holder.endLine.setVisibility(View.VISIBLE);
        } else {
            holder.indicatorLine2.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // Fetches again on every selection, so the progress is current each time the tab is shown.
        TaskRunner.runTaskWithoutDialog(getActivity(), progressCallback);
    }

    @Override
    public int getGroupCount() {
        // Null until the first load completes; a group whose lesson list is null likewise reports
        // no children.
        if (groups == null) {
            return 0;
        }
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groups == null) {
            return 0;
        }
        List<CourseLesson> childen = groups.get(groupPosition).getLessons();
        if (childen != null) {
            return childen.size();
        }
        return 0;
    }

    class GroupHolder {
        LinearLayout llGroup;
        TextView subjectTxt;
        TextView lessonTypeTxt;
        TextView lessonTotalTxt;
        TextView leftLessonTotalTxt;
        TextView viewTxt;
    }

    class ChildHolder {
        TextView dateTxt;
        TextView title_txt;
        View indicatorLine1;
        View indicatorLine2;
        View endLine;
        View topLine;
    }

}
