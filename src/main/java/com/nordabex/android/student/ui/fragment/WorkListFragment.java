/*
 * Shows the student's homework in a pull-to-refresh grid loaded through the
 * "stu_lesson/get_all_works" method, with view and list type fixed at 1, and parsed by
 * HomeworkListParser into SyncHomeworkRequest items. getView styles each row from its correct
 * count, rank and finished state. The click listener branches on rank: rank 0 items go through the
 * one-letter call below, and other ranks open QuestionWorkActivity. The list reloads through
 * mPtrHelper when the fragment is selected, when a reset callback fires, or when the work-finished
 * broadcast arrives. That receiver is registered in onCreate and unregistered in onDestroy.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.common.util.UserUtil;
import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.data.parser.HomeworkListParser;
import com.nordabex.android.core.lesson.PageInfo;
import com.nordabex.android.core.lesson.QuestionItem;
import com.nordabex.android.core.lesson.SyncHomeworkRequest;
import com.nordabex.android.core.ui.QuestionWorkActivity;
import com.nordabex.android.core.ui.fragment.PullRefreshFragment;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.HomeworkResetHelper;
import com.nordabex.android.student.ui.view.WorkItemHolder;

import java.util.List;
import java.util.Map;

public class WorkListFragment extends PullRefreshFragment {

    /**
     * Reloads the list when the work-finished broadcast registered in onCreate arrives, so
     * completed homework shows its new state.
     */
    private BroadcastReceiver workFinishedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.nordabex.android.reader.ACTION_WORK_FINISHED".equals(intent.getAction())) {
                mPtrHelper.refresh(true);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.grid_view;
    }

    @Override
    public View getView(int position, Object obj, View convertView, ViewGroup parent) {
        // Items come from HomeworkListParser, so each list object is a SyncHomeworkRequest.
        final SyncHomeworkRequest request = (SyncHomeworkRequest) obj;
        final Context context = getActivity();
        // Built on each call so that the redo confirm can reload the list after a reset.
        final HomeworkResetHelper.ResetCallback resetCallback = new HomeworkResetHelper.ResetCallback() {
            @Override
            public void onReset() {
                mPtrHelper.refresh(true);
            }
        };
        final WorkItemHolder holder;
        View rowView;
        // New rows get a fresh holder; recycled rows depend on the holder having been stored
        // earlier as the view's tag.
        if (convertView == null) {
            holder = new WorkItemHolder(context);
            rowView = holder.getRootView();
        } else {
            rowView = convertView;
            holder = (WorkItemHolder)rowView.getTag();
        }
        TextView actionTxt = holder.getActionTxt();
        LinearLayout borderLayout = holder.getBorderLayout();
        ImageView courseTypeImg = holder.getCourseTypeImg();
        ImageView thumbnailImg = holder.getThumbnailImg();
        TextView redoTxt = holder.getRedoTxt();
        // Redo visibility and action text are reset first because a recycled row may still show a
        // previous item's review state.
        redoTxt.setVisibility(View.GONE);
        actionTxt.setText(context.getString(R.string.do_work));
        // A correct count of zero gets the blue 1v1 styling; any other count, for example 3, gets
        // the yellow small-class styling.
        if (request.getCorrectCount() == 0) {
            borderLayout.setBackgroundColor(context.getResources().getColor(R.color.blue));
            actionTxt.setTextColor(context.getResources().getColor(R.color.text_color_blue));
            actionTxt.setBackgroundResource(R.drawable.btn_blue_stroke_small);
            courseTypeImg.setImageResource(R.drawable.course_type_1v1);
            thumbnailImg.setImageResource(R.drawable.icon_cloud__blue);
        } else {
            borderLayout.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            actionTxt.setTextColor(context.getResources().getColor(R.color.text_color_orange));
            actionTxt.setBackgroundResource(R.drawable.btn_yellow_stroke_small);
            courseTypeImg.setImageResource(R.drawable.course_type_small_class);
            thumbnailImg.setImageResource(R.drawable.icon_sc_default);
        }
        // Only rank 0 items with finished equal to 2 switch to the gray review button and show
        // redo; rank 0 with finished 1, for example, keeps the do-work text.
        if (request.getRank() == 0 && request.getFinished() == 2) {
            actionTxt.setText(context.getString(R.string.review_work));
            actionTxt.setTextColor(context.getResources().getColor(R.color.text_color_hint));
            actionTxt.setBackgroundResource(R.drawable.btn_gray_stroke_small);
            redoTxt.setVisibility(View.VISIBLE);
            redoTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The total is converted to a string for the confirm; the resetCallback passed
                    // here refreshes the list when it is invoked.
                    new HomeworkResetHelper(context).showConfirm("" + request.getTotal(), resetCallback);
                }
            });
        }
        holder.getNameTxt().setText(request.getContent());
        holder.getNameTxt2().setText(request.getAnswerSheet());
        holder.getTimeTxt().setText(request.getRemark());
        return rowView;
    }

    @Override
    protected AdapterView.OnItemClickListener getOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int arg2, long arg3) {
                final SyncHomeworkRequest request = (SyncHomeworkRequest)parent.getItemAtPosition(arg2);
                // Rank 0 items go through the call below, throttled by isFastClick; every other
                // rank builds question ids from the detail page.
                if (request.getRank() == 0) {
                    if (!UserUtil.isFastClick()) {
                        // Finished equal to 2 gives isDoWork false; any other value, such as 0 or
                        // 1, gives true.
                        boolean isDoWork = request.getFinished() != 2;
                        com.edmodo.cropper.a.a_2.a(getActivity(), request.getHomeworkId(), request.getHomeworkUrl(), request.getContentText(), isDoWork, 0, "stu_lesson/syn_homework_finish");
                    }
                } else {
                    PageInfo pageInfo = request.getDetail();
                    if (pageInfo != null) {
                        List<QuestionItem> questionItems = pageInfo.getItems();
                        if (questionItems != null) {
                            // Ids are joined with a trailing comma, so questions 5 and 9 give
                            // "5,9,".
                            String questionItemIds = "";
                            for (int i = 0; i < questionItems.size(); i++) {
                                questionItemIds += questionItems.get(i).getQuestionId() + ",";
                            }
                            // An empty item list leaves the string empty, so no activity is
                            // started.
                            if (!"".equals(questionItemIds)) {
                                Intent intent = new Intent(getActivity(), QuestionWorkActivity.class);
                                intent.putExtra("questIds", questionItemIds);
                                // The total field is passed as the lesson id.
                                intent.putExtra("lessonId", request.getTotal());
                                getActivity().startActivity(intent);
                            }
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onSelected() {
        // Reloads from the server each time the fragment is reported as selected.
        mPtrHelper.refresh(true);
    }

    @Override
    public JsonParser<SyncHomeworkRequest> createModelProvider() {
        return new HomeworkListParser();
    }

    @Override
    public String getMethod() {
        // API method whose response HomeworkListParser turns into the list items.
        return "stu_lesson/get_all_works";
    }

    @Override
    public void updateParams(Map params) {
        // Both request parameters are fixed at 1 for every load.
        params.put("view_type", "1");
        params.put("list_type", "1");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onInitEmptyView(EmptyView view) {
        // Any exception while styling the empty view is ignored, which leaves its defaults in
        // place.
        try {
            view.hideIcon();
            view.setText(getString(R.string.no_data_prefix) + getString(R.string.title_homework));
            view.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_gray_f5));
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the activity here and removed in onDestroy; the filter action matches the
        // one the receiver checks.
        getActivity().registerReceiver(workFinishedReceiver, new IntentFilter("com.nordabex.android.reader.ACTION_WORK_FINISHED"));
    }

    @Override
    public void onDestroy() {
        // Must pair with the registration in onCreate, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(workFinishedReceiver);
        super.onDestroy();
    }
}
