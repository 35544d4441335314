/*
 * Lists trial lessons from "lesson_list/get_trial_lesson_list", filtered by subject and grade keys
 * that start as "0" and are sent by updateParams. Two ListPopups choose those keys. Each starts
 * with one placeholder entry, and after every data load CategoryPopupLoader tasks with ids 0 and 1
 * fill them from the server; onDestroy cancels those same ids. Each row's button acts on the
 * lesson's status: 0 books it, 1 asks before cancelling, and 2 starts the lesson. Booking and
 * cancelling patch the row in memory and redraw it, while tapping a row opens a PackageInfoDialog
 * that reloads the list only when it ends with result 1.
 */
package com.nordabex.android.student.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.nordabex.android.common.util.Keep;
import com.nordabex.android.core.manager.LessonStarter;
import com.nordabex.android.core.ui.BaseListActivity;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.widget.ListPopup;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.appoint.PackageInfoDialog;
import com.nordabex.android.student.ui.model.api.TrialLessonInfo;
import com.nordabex.android.util.TaskRunner;
import com.nordabex.android.util.ViewHolder;

import http.HttpSimpleTask;

import http.HttpUiListTask;

import app.json.parser.ListParser;

import app.json.parser.Parser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class TrialLessonListActivity extends BaseListActivity<TrialLessonInfo> {

    private static final int[] texts = { R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6,
            R.id.text7, R.id.text8 };
    private static final int[] images = { R.id.icon };

    private ListPopup mSubjectListPopup;
    private ListPopup mGradeListPopup;

    private TextView mSubjectTextView;
    private TextView mGradeTextView;

    /**
     * Filter keys sent as the subject and grade parameters. "0" is the key of each popup's initial
     * entry, and picking a popup item replaces the value with that item's key.
     */
    private String mSubject = "0";
    private String mGrade = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSubjectListPopup = new ListPopup(this);
        // Until the server list arrives, each popup offers only this one entry.
        Map<String, String> categorys = new HashMap<String, String>();
        categorys.put("0", "subject");
        mSubjectListPopup.init(categorys, mListCallbackSubject);

        mSubjectTextView = (TextView) findViewById(R.id.text1);
        mSubjectListPopup.setAnchorViewSticky(mSubjectTextView);

        mGradeListPopup = new ListPopup(this);
        Map<String, String> gradeCategorys = new HashMap<String, String>();
        gradeCategorys.put("0", "grade");
        mGradeListPopup.init(gradeCategorys, mListCallbackGrade);

        mGradeTextView = (TextView) findViewById(R.id.text2);
        mGradeListPopup.setAnchorViewSticky(mGradeTextView);
        
        findViewById(R.id.nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.appoint).setOnClickListener(new View.OnClickListener() {
            // Passed to PackageInfoDialog as its type, together with true and an empty name. Row
            // clicks instead pass the lesson id, false and the course name.
            private static final int APPOINT_TYPE = 7;
            @Override
            public void onClick(View v) {
                new PackageInfoDialog(TrialLessonListActivity.this, APPOINT_TYPE, true, "").show();
            }
        });
        load(true);
    }

    @Override
    protected void onInitEmptyView(EmptyView view) {
        super.onInitEmptyView(view);
    }

    @Override
    protected AdapterView.OnItemClickListener getOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TrialLessonInfo model = (TrialLessonInfo) parent.getItemAtPosition(position);
                PackageInfoDialog dialog = new PackageInfoDialog(TrialLessonListActivity.this,
                        model.getLessonid(), false, model.getCourse_name());
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Only a dialog result of 1 reloads the list; any other result leaves it
                        // unchanged.
                        if(((PackageInfoDialog)dialog).mResult == 1){
                            load(true);
                        }
                    }
                });
                dialog.show();
            }
        };
    }

    @Override
    public void onDataLoaded(List<TrialLessonInfo> list, List<TrialLessonInfo> last) {
        super.onDataLoaded(list, last);
        // The option lists are requested again after every load, not only once. Ids 0 and 1 keep
        // the two tasks apart, and the tasks get the application context.
        TaskRunner.runTaskIdIfIdle(getApplicationContext(), 0, new CategoryPopupLoader(mSubjectListPopup, "lesson_list/get_sub_type_list"));
        TaskRunner.runTaskIdIfIdle(getApplicationContext(), 1, new CategoryPopupLoader(mGradeListPopup, "lesson_list/get_grade_type_list"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TaskRunner.cancel(0);
        TaskRunner.cancel(1);
    };

    private ListPopup.OnItemSelectedListener mListCallbackSubject = new ListPopup.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int position, Map.Entry<String, String> item) {
            // The popup entry's key becomes the request parameter and its value the label.
            // load(true) then fetches again with the new filter.
            mSubject = item.getKey();
            mSubjectTextView.setText(item.getValue());
            load(true);
        };
    };

    private ListPopup.OnItemSelectedListener mListCallbackGrade = new ListPopup.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int position, Map.Entry<String, String> item) {
            mGrade = item.getKey();
            mGradeTextView.setText(item.getValue());
            load(true);
        };
    };

    @SuppressWarnings("unchecked")
    @Override
    public Parser<TrialLessonInfo> createModelProvider() {
        return new ListParser<TrialLessonInfo>(TrialLessonInfo.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trial_lesson_list;
    }

    @Override
    public String getMethod() {
        return "lesson_list/get_trial_lesson_list";
    }

    @Override
    public void updateParams(Map<String, String> params) {
        // Both filters are always sent, with "0" when none has been picked.
        params.put("subject", mSubject);
        params.put("grade", mGrade);
    }

    @Override
    public View getView(int position, TrialLessonInfo row, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getHolder(mActivity, R.layout.item_trial_lesson, convertView, texts,
                images);

        holder.loadImageWithPlaceholder(R.id.icon, row.getPic(), R.color.transparent);
        holder.setTextSequence(R.id.text1, row.getCourse_name());
        holder.setTextSequence(R.id.text2, getString(R.string.schedule_lesson_teacher) + row.getTeacher_nick());
        holder.setTextSequence(R.id.text3, getString(R.string.schedule_lesson_subject) + row.getSubject());
        holder.setTextSequence(R.id.text4, getString(R.string.schedule_lesson_grade) + row.getGrade());
        holder.setTextSequence(R.id.text5, getString(R.string.schedule_lesson_time2) + row.getTime_date());
        holder.setTextSequence(R.id.text6, getString(R.string.schedule_lesson_appoint));
        // text7 and text8 together show booked over total students; for example 3 and "/10" read
        // as "3/10".
        holder.setTextSequence(R.id.text7, row.getStu_current() + "");
        holder.setTextSequence(R.id.text8, "/" + row.getStu_total());
        Button btn = (Button) holder.findView(R.id.btn);
        // The button carries its row in the tag so the one shared listener knows which lesson was
        // tapped. A recycled view gets its tag overwritten each time.
        btn.setTag(row);
        btn.setOnClickListener(sTrialClickListener);
        // Status 0 offers booking, 1 cancelling and 2 entering. For any other status the button
        // keeps the text, background and enabled state left by the view it was recycled from.
        if (row.getStatus() == 0) {
            btn.setText(R.string.trial_appoint);
            btn.setEnabled(true);
            btn.setBackgroundResource(R.drawable.shape_rect_corner_yellow_solid);
        } else if (row.getStatus() == 1) {
            btn.setText(R.string.trial_cancel);
            btn.setEnabled(true);
            btn.setBackgroundResource(R.drawable.shape_rect_corner_gray_solid);
        } else if (row.getStatus() == 2) {
            btn.setText(R.string.trial_enter);
            btn.setBackgroundResource(R.drawable.shape_rect_corner_blue_solid);
            btn.setEnabled(true);
        }
        
        return holder.rootView;
    }

    private View.OnClickListener sTrialClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A button without a row tag does nothing.
            final TrialLessonInfo info = (TrialLessonInfo) v.getTag();
            if (info != null) {
                if (info.getStatus() == 0) {
                    TaskRunner.runTask(v.getContext(), new BookTrialTask(info));
                } else if (info.getStatus() == 2) {
                    LessonStarter.startTrialLesson(mActivity, info.getLessonid(), info.getCourse_name());
                } else if (info.getStatus() == 1) {
                    // The dialog is kept in a field so its own handler can dismiss it. Both
                    // buttons dismiss it, but only OK starts CancelTrialTask.
                    mConfirmDialog = new ConfirmDialog(v.getContext());
                    mConfirmDialog.setOkText(getString(R.string.btn_confirm));
                    mConfirmDialog.setMessgae(getString(R.string.trial_cancel_tip));
                    mConfirmDialog.setHandler(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.ok) {
                                mConfirmDialog.dismiss();
                                TaskRunner.runTask(v.getContext(), new CancelTrialTask(info));
                            }
                            if (v.getId() == R.id.cancel) {
                                mConfirmDialog.dismiss();
                            }
                        }
                    });
                    mConfirmDialog.show();
                }
            }
        }
    };
    private ConfirmDialog mConfirmDialog;
    
    /**
     * Sends user_cancel_trial_course with the lesson id. onDone then sets the row back to status
     * 0, lowers its booked count by one (4/10 becomes 3/10) and redraws the list without a reload;
     * the response text is not read.
     */
    private class CancelTrialTask extends HttpSimpleTask {

        private TrialLessonInfo lessonInfo;

        public CancelTrialTask(TrialLessonInfo info) {
            lessonInfo = info;
        }

        @Override
        protected void onDone(String result) throws JSONException {
            lessonInfo.setStatus(0);
            lessonInfo.setStu_current(lessonInfo.getStu_current() - 1);
            getPtrHelper().getAdapter().notifyDataSetChanged();
        }

        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("lessonid", "" + lessonInfo.getLessonid());
            return httpGet("lesson_list/user_cancel_trial_course", params);
        }
        
    }
    
    /**
     * Mirror of CancelTrialTask using user_book_trial_course. onDone sets status 1 and raises the
     * booked count by one, so 3/10 becomes 4/10.
     */
    private class BookTrialTask extends HttpSimpleTask {

        private TrialLessonInfo lessonInfo;

        public BookTrialTask(TrialLessonInfo info) {
            lessonInfo = info;
        }

        @Override
        protected void onDone(String result) throws JSONException {
            lessonInfo.setStatus(1);
            lessonInfo.setStu_current(lessonInfo.getStu_current() + 1);
            getPtrHelper().getAdapter().notifyDataSetChanged();
        }

        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("lessonid", "" + lessonInfo.getLessonid());
            return httpGet("lesson_list/user_book_trial_course", params);
        }
        
    }

    /**
     * One filter option parsed from a category list response.
     */
    @Keep
    private static class Category {
        int cid;
        String name;
    }

    /**
     * Fetches the option list for one method name and hands it to the given popup.
     */
    private static class CategoryPopupLoader extends HttpUiListTask<ListPopup, Category> {

        public CategoryPopupLoader(ListPopup view, String method) {
            super(view, Category.class, method);
        }

        @Override
        protected void applyList(ListPopup view, List<Category> categories) {
            // LinkedHashMap keeps the server's order, with each cid as a text key. A repeated cid
            // overwrites the earlier name but keeps the earlier position.
            Map<String, String> category = new LinkedHashMap<String, String>();
            for (Category c : categories) {
                category.put(c.cid+"", c.name);
            }
            view.update(category);
        }
    }
    
}
