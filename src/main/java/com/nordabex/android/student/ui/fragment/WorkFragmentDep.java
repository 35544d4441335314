/*
 * Presents a homework list and a quiz list as pull-to-refresh views, with a popup that toggles
 * both between unfinished-only and everything. Rows are drawn by WorkItemRendererDep, with true as
 * the final argument. setupListView appends each list to listViews and its adapter helper to
 * itemAdapters, and the call order makes homework index 0 and quiz index 1. onSelected and onClick
 * change showAll, the status label and the list filters together. A broadcast receiver that lives
 * from onCreate to onDestroy uses that index to find the list in which a finished work should be
 * marked.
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
import android.widget.TextView;

import com.nordabex.android.core.manager.DownloadProgressHelper;
import com.nordabex.android.core.ui.fragment.BaseInnerFragment;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.view.ReaderItemClickListener;
import com.nordabex.android.core.ui.widget.PopupBase;
import com.nordabex.android.core.ui.widget.PtrHelper;
import com.nordabex.android.core.ui.widget.YHListView;
import com.nordabex.android.student.R;

import app.lesson.model.Finishable;
import app.lesson.model.HomeworkInfo;
import app.lesson.model.QuizTask;

import app.json.parser.Parser;

import app.json.mapper.HomeworkListParser;
import app.json.mapper.QuizParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WorkFragmentDep extends BaseInnerFragment {

    private PopupBase statusPopup;

    private TextView mStatusTextView;

    /*default : show undone;*/
    private boolean showAll = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work, null);
        // setupListView only appends, so the helpers and lists left from a previous onCreateView
        // must be unregistered and cleared first. Otherwise the indexes used by the broadcast
        // receiver would point at stale views.
        for (DownloadProgressHelper adapter : itemAdapters) {
            adapter.unregister();
        }
        itemAdapters.clear();
        listViews.clear();
        TextView tv = (TextView) view.findViewById(R.id.title_txt);
        tv.getPaint().setFakeBoldText(true);

        EmptyView emptyView = (EmptyView) LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        emptyView.hideIcon();
        emptyView.setText(getString(R.string.no_data_prefix) + getString(R.string.mine_homework));
        emptyView.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_gray_f5));
        // The first list set up lands at index 0, which a broadcast work type of 0 selects.
        setupListView(view, R.id.homework, new ReaderItemClickListener(), emptyView, new PtrHelper.DefaultCallback<HomeworkInfo>() {
            @Override
            public View getView(int position, HomeworkInfo homeworkModel, View contentView, ViewGroup parent) {
                return fillHomeworkItem(position, homeworkModel, contentView, parent);
            }

            @Override
            public Parser<HomeworkInfo> createModelProvider() {
                return new HomeworkListParser();
            }

            @Override
            public String getMethod() {
                return "stu_lesson/get_all_works";
            }

            // Adds nothing to the request, so the homework and quiz lists send the same method and
            // are told apart only by their parsers.
            @Override
            public void updateParams(Map params) {
            }
        });
        emptyView = (EmptyView) LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        emptyView.hideIcon();
        emptyView.setText(getString(R.string.no_data_prefix) + getString(R.string.mine_quiz));
        emptyView.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_gray_f5));
        // The second list set up lands at index 1.
        setupListView(view, R.id.quiz, new ReaderItemClickListener(), emptyView, new PtrHelper.DefaultCallback<QuizTask>() {

            @Override
            public View getView(int position, QuizTask task, View contentView, ViewGroup parent) {
                return fillWorkItem(position, task, contentView, parent);
            }

            @Override
            public String getMethod() {
                return "stu_lesson/get_all_works";
            }

            @Override
            public Parser<QuizTask> createModelProvider() {
                return new QuizParser();
            }

            @Override
            public void updateParams(Map params) {
            }
        });

        // Runs after both lists exist, so each helper gets one register call for this view.
        for (DownloadProgressHelper adapter : itemAdapters) {
            adapter.register();
        }

        mStatusTextView = (TextView) view.findViewById(R.id.set_img);
        mStatusTextView.setOnClickListener(this);

        View popLayout = LayoutInflater.from(getActivity()).inflate(R.layout.popup_homework_status, null);
        popLayout.findViewById(R.id.all).setOnClickListener(this);
        popLayout.findViewById(R.id.todo).setOnClickListener(this);

        statusPopup = new PopupBase(popLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        statusPopup.setAnchorView(view.findViewById(R.id.rl));

        return view;
    }

    private View fillHomeworkItem(int position, HomeworkInfo homeworkInfo, View contentView, ViewGroup parent) {
        return WorkItemRendererDep.renderHomeworkItem(getActivity(), position, homeworkInfo, contentView, parent, true);
    }

    private View fillWorkItem(int position, QuizTask quiz, View contentView, ViewGroup parent) {
        return WorkItemRendererDep.renderQuizItem(getActivity(), position, quiz, contentView, parent, true);
    }

    /**
     * Accepts a model only when isIncomplete() is true. The static field shares one filter across
     * both lists and all instances.
     */
    private static PtrHelper.ListFilter<Finishable> unfinishedFilter = new PtrHelper.ListFilter<Finishable>() {
        @Override
        public boolean accept(Finishable model) {
            return model.isIncomplete();
        }
    };

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.nordabex.android.reader.ACTION_WORK_FINISHED".equals(intent.getAction())) {
                // A missing extra reads as 0; a work id of 0 fails the workId > 0 test, so such
                // broadcasts change nothing.
                int workId = intent.getIntExtra("extra_work_id", 0);
                int workType = intent.getIntExtra("extra_work_type", 0);
                // The work type picks the list by position in listViews. Example: id 7 with type 0
                // reaches the homework list, while type 2 or any list not yet built is rejected.
                if (workId > 0 && workType >= 0 && workType < 2 && workType < listViews.size()) {
                    YHListView listView = listViews.get(workType);
                    List<Finishable> models = listView.getList();
                    // Each model in the list receives the id; this loop does no matching of its
                    // own.
                    for (Finishable model : models) {
                        model.markFinished(workId);
                    }
                    listView.refresh();
                }
            }
        }
    };

    /**
     * Parallel to listViews, one helper per list.
     */
    private List<DownloadProgressHelper> itemAdapters = new ArrayList<DownloadProgressHelper>();

    private List<YHListView> listViews = new ArrayList<YHListView>();

    /**
     * Each call appends, so the order of calls in onCreateView decides each list's index.
     */
    private <T> void setupListView(View view, int id, AdapterView.OnItemClickListener listener, EmptyView emptyView, PtrHelper.Callback<T> callback) {
        YHListView listView = (YHListView) view.findViewById(id);
        listView.setOnItemClickListener(listener);
        listView.setPtrCallbackable(callback);
        listView.setEmtpyView(emptyView);

        listViews.add(listView);

        // The helper wraps the adapter of the inner refreshable view and is registered only after
        // both lists are built.
        DownloadProgressHelper adapter = new DownloadProgressHelper(listView.getRefreshableView().getAdapter());
        itemAdapters.add(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the view is built and kept until onDestroy; onReceive copes with an
        // empty listViews through its size check.
        getActivity().registerReceiver(mReceiver, new IntentFilter("com.nordabex.android.reader.ACTION_WORK_FINISHED"));
    }

    @Override
    public void onDestroy() {
        // Balances the registration in onCreate and closes a popup that is still showing.
        getActivity().unregisterReceiver(mReceiver);
        if (statusPopup != null && statusPopup.isShowing()) {
            statusPopup.dismiss();
        }
        super.onDestroy();
        // Releases the helpers registered by the last onCreateView.
        for (DownloadProgressHelper adapter : itemAdapters) {
            adapter.unregister();
        }
    }

    @Override
    public void onSelected() {
        super.onSelected();
        showAll = false;
        mStatusTextView.setText(R.string.homework_list_todo);
        for (YHListView listView : listViews) {
            listView.setListFilter(unfinishedFilter);
            listView.load(true);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        switch (viewId) {
            case R.id.set_img:
                statusPopup.toggle();
                break;
            case R.id.todo:
                if (showAll) {
                    showAll = false;
                    mStatusTextView.setText(R.string.homework_list_todo);
                    setListFilter(unfinishedFilter);
                    statusPopup.dismiss();
                } else {
                    statusPopup.dismiss();
                }
                break;
            case R.id.all:
                // All is already active, so only the popup closes.
                if (showAll) {
                    statusPopup.dismiss();
                    break;
                }
                showAll = true;
                mStatusTextView.setText(R.string.homework_list_all);
                // Null marks the all state; no load is requested here, unlike in onSelected.
                setListFilter(null);
                statusPopup.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Gives every list the same filter; no reload happens here.
     */
    private void setListFilter(PtrHelper.ListFilter<Finishable> filter) {
        for (YHListView listView : listViews) {
            listView.setListFilter(filter);
        }
    }
}
