/*
 * Lists the student's homework in a pull-to-refresh grid, loaded from "stu_lesson/get_all_works"
 * and parsed into HomeworkInfo items by HomeworkListParser. WorkItemRenderer draws each row. A tap
 * on a type-0 item opens or downloads its lesson file. A tap on any other type joins the analysis
 * values of its score record's answer details into one comma-separated string and opens
 * QuestionWorkActivity with it. The list reloads on three events: when the fragment is selected,
 * when a row's reset listener fires, and when the "ACTION_WORK_FINISHED" broadcast arrives. That
 * receiver is registered in onCreate and unregistered in onDestroy, so those two calls must stay
 * paired.
 */
package com.nordabex.android.student.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.nordabex.android.core.manager.LessonLauncher;
import com.nordabex.android.common.util.CommonUtil;
import com.nordabex.android.core.ui.QuestionWorkActivity;
import com.nordabex.android.core.ui.fragment.BasePtrFragment;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.WorkHelper;

import app.lesson.model.AnswerDetail;
import app.lesson.model.HomeworkInfo;
import app.lesson.model.ScoreRecord;

import app.json.parser.Parser;

import app.json.mapper.HomeworkListParser;

import java.util.List;
import java.util.Map;

public class HomeworkFragment extends BasePtrFragment {

    @Override
    public View getView(int position, Object item, View convertView, ViewGroup parent) {
        // The cast relies on every list item coming from createModelProvider, which yields
        // HomeworkInfo.
        return getItemView(position, (HomeworkInfo) item, convertView, parent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering against the hosting activity in onCreate ties the receiver to the fragment's
        // lifetime rather than its view's. Unregistering a receiver that was never registered
        // throws IllegalArgumentException, so this call and the one in onDestroy must change
        // together.
        getActivity().registerReceiver(mReceiver,
                new IntentFilter("com.nordabex.android.reader.ACTION_WORK_FINISHED"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public Parser<HomeworkInfo> createModelProvider() {
        return new HomeworkListParser();
    }

    @Override
    public String getMethod() {
        return "stu_lesson/get_all_works";
    }

    @Override
    public void updateParams(Map params) {
        // Both filters are sent as "1" on every load of this list.
        params.put("view_type", "1");
        params.put("list_type", "1");
    }

    public View getItemView(int position, HomeworkInfo homeworkInfo, View convertView, ViewGroup parent) {
        return WorkItemRenderer.renderHomeworkItem(getActivity(), position, homeworkInfo,
                convertView, parent, new WorkHelper.ResetListener() {

                    @Override
                    public void onReset() {
                        // A row that reports a reset makes the whole list reload, so the row shows
                        // fresh server state.
                        mPtrHelper.load(true);
                    }
                });
    }

    @Override
    protected AdapterView.OnItemClickListener getOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                HomeworkInfo homeworkInfo = (HomeworkInfo) parent.getItemAtPosition(position);
                // Type 0 means a lesson file to open; every other type goes to the question view.
                if (homeworkInfo.getHomeworkType() == 0) {
                    // The launch happens only when CommonUtil.isFastClick returns false.
                    if (!CommonUtil.isFastClick()) {
                        // The flag is false only for status 2. For example, status 1 gives true
                        // and status 2 gives false.
                        boolean userSelfDecoder = homeworkInfo.getStatus() != 2;
                        LessonLauncher.openOrDownload(getActivity(), homeworkInfo.getFile(),
                                homeworkInfo.getUrl(), homeworkInfo.getHeight(), userSelfDecoder,
                                homeworkInfo.getWidth(), homeworkInfo.getThumbUrl());
                    }
                } else {
                    ScoreRecord scoreRecord = homeworkInfo.getComment();
                    // With no score record or no answer list, the tap does nothing.
                    if (scoreRecord == null) {
                        return;
                    }
                    List<AnswerDetail> details = scoreRecord.getAnswers();
                    if (details == null) {
                        return;
                    }
                    String questionIds = "";
                    for (int i = 0; i < details.size(); i++) {
                        // Each pass appends the value and a comma. For example, two details with
                        // analyses "11" and "12" give "11,12,", trailing comma included.
                        questionIds = questionIds + details.get(i).getAnalysis() + ",";
                    }
                    // The string stays empty only when the answer list is empty, because every
                    // pass adds at least a comma.
                    if (!"".equals(questionIds)) {
                        Intent intent = new Intent(getActivity(), QuestionWorkActivity.class);
                        intent.putExtra("questIds", questionIds);
                        intent.putExtra("lessonId", homeworkInfo.getLessonId());
                        getActivity().startActivity(intent);
                    }
                }
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.grid_view;
    }

    @Override
    public void onSelected() {
        // Each selection reloads, so switching back to this tab shows current data.
        mPtrHelper.load(true);
    }

    @Override
    protected void onInitEmptyView(EmptyView emptyView) {
        // Any exception while styling the empty view is swallowed, leaving the view with whatever
        // was already applied.
        try {
            emptyView.hideIcon();
            emptyView.setText(getString(R.string.no_data_prefix)
                    + getString(R.string.title_homework));
            emptyView.setBackgroundColor(getResources().getColor(R.color.bg_gray_f5));
        } catch (Exception e) {
            ;
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.nordabex.android.reader.ACTION_WORK_FINISHED".equals(intent.getAction())) {
                mPtrHelper.load(true);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps the activity from holding the receiver after
        // this fragment is gone.
        getActivity().unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
