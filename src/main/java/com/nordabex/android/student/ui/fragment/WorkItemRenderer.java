/*
 * Binds one work row for either a homework entry or a quiz entry. Each method takes the
 * WorkItemHolder stored as the tag of a recycled row, or builds a new one when no row is passed
 * in, and then sets the row's views from the entry. Homework rows take a blue or yellow style from
 * the lesson type and, in one status, switch to a gray review style with a redo button that opens
 * a reset confirmation through WorkHelper. Quiz rows always get one fixed blue style.
 */
package com.nordabex.android.student.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.WorkHelper;
import com.nordabex.android.student.ui.view.WorkItemHolder;
import com.nordabex.android.util.Logger;

import app.lesson.model.HomeworkInfo;
import app.lesson.model.QuizTask;

/**
 * Static helpers that fill one WorkItemHolder row, either for homework or for a quiz.
 */
public class WorkItemRenderer {

    /**
     * The listener is not used while binding; it is only forwarded to showResetConfirm when redo
     * is tapped, and WorkFragment passes null here.
     */
    public static View renderHomeworkItem(final Context context, int position, final HomeworkInfo homeworkInfo, View contentView, ViewGroup parent, final WorkHelper.ResetListener listener) {
        final WorkItemHolder holder;
        // A recycled row is expected to carry its WorkItemHolder as the tag.
        if (contentView == null) {
            holder = new WorkItemHolder(context);
            contentView = holder.getRootView();
        } else {
            holder = (WorkItemHolder) contentView.getTag();
        }

        TextView actionTxt = holder.getActionTxt();
        LinearLayout borderLayout = holder.getBorderLayout();
        ImageView courseTypeImg = holder.getCourseTypeImg();
        ImageView nameImg = holder.getThumbnailImg();
        TextView redoTxt = holder.getRedoTxt();
        // Hidden at the start of every bind, so a recycled row that once showed redo loses it;
        // only the review branch shows it again.
        redoTxt.setVisibility(View.GONE);

        // Default label, replaced below for reviewable homework.
        actionTxt.setText(context.getString(R.string.do_work));

        // Lesson type 0 takes the blue style and every other value takes the yellow style.
        if (homeworkInfo.getLessonType() == 0) {      //一对一作业
            borderLayout.setBackgroundColor(context.getResources().getColor(R.color.blue));
            actionTxt.setTextColor(context.getResources().getColor(R.color.text_color_blue));
            actionTxt.setBackgroundResource(R.drawable.btn_blue_stroke_small);
            courseTypeImg.setImageResource(R.drawable.course_type_1v1);
            nameImg.setImageResource(R.drawable.icon_cloud__blue);
        } else {   //小班作业
            borderLayout.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            actionTxt.setTextColor(context.getResources().getColor(R.color.text_color_orange));
            actionTxt.setBackgroundResource(R.drawable.btn_yellow_stroke_small);
            courseTypeImg.setImageResource(R.drawable.course_type_small_class);
            nameImg.setImageResource(R.drawable.icon_sc_default);
        }
        // The review style needs homework type 0 and status 2 together. For example, type 0 with
        // status 1 keeps the lesson-type colors and the do-work label.
        if (homeworkInfo.getHomeworkType() == 0) {
            if (homeworkInfo.getStatus() == 2) {
                actionTxt.setText(context.getString(R.string.review_work));
                actionTxt.setTextColor(context.getResources().getColor(R.color.text_color_hint));
                actionTxt.setBackgroundResource(R.drawable.btn_gray_stroke_small);
                redoTxt.setVisibility(View.VISIBLE);
                // A fresh listener replaces any earlier one on each bind. It captures this entry's
                // context, homeworkInfo and listener, and sends the lesson id converted to a
                // string.
                redoTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WorkHelper helper = new WorkHelper(context);
                        helper.showResetConfirm(homeworkInfo.getLessonId() + "", listener);
                    }
                });
            }
        }

        holder.getNameTxt().setText(homeworkInfo.getName());
        holder.getNameTxt2().setText(homeworkInfo.getLessonName());
        holder.getTimeTxt().setText(homeworkInfo.getRemark());
        return contentView;
    }

    /**
     * Applies the same blue style to every quiz, whatever the entry holds.
     */
    public static View renderQuizItem(Context context, int position, QuizTask quiz, View contentView, ViewGroup parent) {
        WorkItemHolder holder;
        if (contentView == null) {
            holder = new WorkItemHolder(context);
            contentView = holder.getRootView();
        } else {
            holder = (WorkItemHolder) contentView.getTag();
        }

        TextView actionTxt = holder.getActionTxt();
        LinearLayout borderLayout = holder.getBorderLayout();
        ImageView courseTypeImg = holder.getCourseTypeImg();

        actionTxt.setText(context.getResources().getString(R.string.do_quiz));
        borderLayout.setBackgroundColor(context.getResources().getColor(R.color.blue));
        actionTxt.setTextColor(context.getResources().getColor(R.color.text_color_blue));
        actionTxt.setBackgroundResource(R.drawable.btn_blue_stroke_small);
        courseTypeImg.setImageResource(R.drawable.course_type_1v1);

        holder.getNameTxt().setText(quiz.getQuizTag());
        // Shows nameTxt3 and hides nameTxt2 and timeTxt. renderHomeworkItem sets text on nameTxt2
        // and timeTxt but does not change their visibility.
        holder.getNameTxt3().setVisibility(View.VISIBLE);
        holder.getNameTxt2().setVisibility(View.GONE);
        holder.getTimeTxt().setVisibility(View.GONE);
        // The quiz source passes through Logger.pipeToLines before it is shown.
        holder.getNameTxt3().setText(Logger.pipeToLines(quiz.getQuizSource()));
        return contentView;
    }
}
