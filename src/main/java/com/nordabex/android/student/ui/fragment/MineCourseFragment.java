/*
 * Lists the student's courses in a pull-to-refresh list inside MineContainerFragment. The base
 * class uses getMethod, updateParams and createModelProvider to request and parse the courses. It
 * calls getView for each row, which getCourseView binds through a recycled CourseViewHolder. Each
 * row shows lesson progress and opens LessonListActivity on tap, and onSelected reloads the list.
 */
package com.nordabex.android.student.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordabex.android.core.ui.fragment.BasePtrFragment;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.LessonListActivity;
import com.nordabex.android.util.Logger;

import app.json.parser.Parser;
import app.lesson.model.Course;
import app.json.mapper.CourseListParser;

import java.util.Map;

@Deprecated
public class MineCourseFragment extends BasePtrFragment {

    private int courseTypeEx;

    @Override
    public View getView(int position, Object data, View convertView, ViewGroup parent) {
        // Rows are cast to Course, the type CourseListParser produces.
        return getCourseView(position, (Course) data, convertView, parent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public Parser<Course> createModelProvider() {
        return new CourseListParser();
    }

    @Override
    public String getMethod() {
        return "stu_lesson/stu_get_course_list";
    }

    @Override
    public void updateParams(Map params) {
        // Requires the parent fragment to be a MineContainerFragment, or the cast throws. The
        // value is also kept in the field for the row click intent.
        courseTypeEx = ((MineContainerFragment) getParentFragment()).getCourseTypeEx();
        // Sent as a decimal string; for example 0 becomes "0".
        params.put("course_type_ex", courseTypeEx +"");
    }

    public View getCourseView(int position, final Course course, View convertView, ViewGroup parent) {
        CourseViewHolder holder;
        if (convertView == null) {
            holder = new CourseViewHolder();
            convertView = getActivity().getLayoutInflater().inflate(R.layout.item_course, null);

            holder.courseIcon = (ImageView) convertView.findViewById(R.id.course_icon);
            holder.name_txt = (TextView) convertView.findViewById(R.id.name_txt);
            holder.teacherTxt = (TextView) convertView.findViewById(R.id.teacher_txt);
            holder.type_txt = (TextView) convertView.findViewById(R.id.type_txt);
            holder.subjectTxt = (TextView) convertView.findViewById(R.id.subject_txt);
            holder.timeTxt = (TextView) convertView.findViewById(R.id.time_txt);
            holder.lesson_num_txt = (TextView) convertView.findViewById(R.id.lesson_num_txt);
            holder.statusTxt = (TextView) convertView.findViewById(R.id.status_txt);
            holder.progressTxt = (TextView) convertView.findViewById(R.id.progress_txt);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);

            convertView.setTag(holder);
        } else {
            holder = (CourseViewHolder) convertView.getTag();
        }

        // Reset to the default first, so a recycled row does not keep the previous course's image
        // while the new one loads.
        holder.courseIcon.setImageResource(R.drawable.course_pic_default);
        mImageLoader.display(course.getIconUrl(), holder.courseIcon);
        holder.name_txt.setText(course.getName());
        holder.teacherTxt.setText(course.getCode());
        holder.type_txt.setText(course.getShortName());

        // FlagA is the lesson count shown below and FlagB the lessons still to attend, so this
        // shows lessons done: A=10, B=4 gives "6 / 10次课".
        holder.progressTxt.setText((course.getFlagA() - course.getFlagB()) + " / " + course.getFlagA() + "次课");

        // subjectStringId returns -1 when no string resource applies, and the text is then left
        // empty.
        holder.subjectTxt.setText(Course.subjectStringId(course.getSortOrder()) == -1?"" :getString(Course.subjectStringId(course.getSortOrder())));

        // A FlagC of 0 shows the no-lesson tip; any other value is formatted together with FlagD.
        if (course.getFlagC() == 0) {
            holder.timeTxt.setText(R.string.course_item_no_lesson_tip);
        } else {
            holder.timeTxt.setText(Logger.getFormatTime(course.getFlagC(), course.getFlagD()));
        }

        holder.lesson_num_txt.setText("(" + course.getFlagA() + "次课)");

        if (course.getFlagB() == 0) {//FlagB表示还要上几次课
            holder.statusTxt.setText(getString(R.string.space_one) + getString(R.string.course_status_finish));
            holder.statusTxt.setTextColor(getResources().getColor(R.color.text_color_gray));
            holder.statusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_forward_gray, 0);
            holder.progressBar.setProgress(100);
        } else {
            holder.statusTxt.setText(getString(R.string.space_one) + getString(R.string.course_status_going));
            holder.statusTxt.setTextColor(getResources().getColor(R.color.text_color_blue));
            holder.statusTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_forward_blue, 0);
            float precent = 0;
            // Skips the division when FlagA is 0, leaving the bar at 0. With A=10 and B=4 the bar
            // gets (1 - 0.4) * 100 = 60.
            if (course.getFlagA() != 0) {
                precent = 1 - course.getFlagB() * 1f / course.getFlagA();
            }

            holder.progressBar.setProgress((int) (precent * 100));
        }

        // Set on every bind, so the captured course is the one currently shown in this possibly
        // recycled row.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LessonListActivity.class);
                intent.putExtra("courseTypeEx", courseTypeEx);
                intent.putExtra("courseId", course.getTypeCode());
                intent.putExtra("courseName", course.getName());
                intent.putExtra("teacherId", course.getStage());
                getActivity().startActivity(intent);
            }
        });
        return convertView;
    }

    class CourseViewHolder {

        ImageView courseIcon;
        TextView statusTxt;
        TextView timeTxt;
        TextView teacherTxt;
        TextView type_txt;
        TextView subjectTxt;
        TextView progressTxt;
        ProgressBar progressBar;
        TextView name_txt;
        TextView lesson_num_txt;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_list;
    }

    @Override
    protected void onInitEmptyView(EmptyView mEmptyView) {
        super.onInitEmptyView(mEmptyView);
        mEmptyView.hideIcon();
        mEmptyView.setBackgroundColor(getResources().getColor(R.color.bg_gray_f5));
        mEmptyView.setText(getString(R.string.no_data_prefix) + getString(R.string.mine_lesson_record));
    }

    @Override
    protected int getPtrViewId() {
        return R.id.list;
    }

    @Override
    protected AdapterView.OnItemClickListener getOnItemClickListener() {
        // No list-level listener is needed, because each row sets its own click listener in
        // getCourseView.
        return null;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // Reloads on each selection, so updateParams picks up the parent's current courseTypeEx
        // again.
        mPtrHelper.load(true);
    }

}
