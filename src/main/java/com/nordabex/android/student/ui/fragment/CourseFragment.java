/*
 * Shows two recommendation grids, teachers and assistants, each loaded once when the view is
 * created and never pulled to refresh. loadGrid connects a grid to a PtrHelper callback and then
 * starts the load. That callback names the request method and parser and binds each PanelItemView
 * row. Tapping an item opens the matching detail dialog, and both show-all buttons ask the
 * container for page 1.
 */
package com.nordabex.android.student.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ui.fragment.BaseInnerFragment;
import com.nordabex.android.core.ui.widget.PtrHelper;
import com.nordabex.android.core.ui.widget.YGridView;
import com.nordabex.android.core.ui.widget.ptr.PullToRefreshBase;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.AssistantDetailDialog;
import com.nordabex.android.student.ui.dialog.TeacherDetailDialog;
import com.nordabex.android.student.ui.view.item.PanelItemView;
import com.nordabex.android.util.ImageLoader;

import app.json.AssistantListParser;
import app.json.RecommendTeacherListParser;
import app.json.parser.Parser;
import app.lesson.model.Teacher;
import app.lesson.model.UserProfile;

import java.util.Map;

public class CourseFragment extends BaseInnerFragment {

    private TextView titleTxt;
    /**
     * Created in onCreateView before either grid starts loading, and shared by both bind methods.
     */
    private ImageLoader mImageLoader;

    /**
     * Items in this grid are Teacher objects because its callback parses them with
     * RecommendTeacherListParser. The dialog receives only the teacher id.
     */
    private OnItemClickListener teacherClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Teacher t = (Teacher) parent.getItemAtPosition(position);
            new TeacherDetailDialog(parent.getContext(), t.getId()).show();
        }
    };

    /**
     * Same pattern for the assistant grid, whose items are UserProfile objects produced by
     * AssistantListParser.
     */
    private AdapterView.OnItemClickListener assistantClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            UserProfile t = (UserProfile) parent.getItemAtPosition(position);
            new AssistantDetailDialog(parent.getContext(), t.getId(), false).show();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course, null);
        titleTxt = (TextView) view.findViewById(R.id.tab_course_title_txt);
        // Debug builds keep the title from the layout; other builds set the recommend string.
        if (!AppConstants.DEBUG) {
            titleTxt.setText(getActivity().getString(R.string.tab_course_recommand));
        }
        titleTxt.getPaint().setFakeBoldText(true);

        mImageLoader = new ImageLoader(getActivity());
        // Callback for the teacher grid. bindTeacherItem is a helper of this anonymous class and
        // is called only from getView.
        loadGrid(view, R.id.teachers, teacherClickListener, new PtrHelper.DefaultCallback<Teacher>() {
            @Override
            public View getView(int position, Teacher data, View convertView, ViewGroup parent) {
                return bindTeacherItem(position, data, convertView, parent);
            }

            @Override
            public Parser<Teacher> createModelProvider() {
                return new RecommendTeacherListParser();
            }

            @Override
            public String getMethod() {
                return "tea_manage/get_recommend_teachers";
            }

            @Override
            public void updateParams(Map params) {
                ; // not used
            }

            // Reuses convertView as is, so the root of fragment_course_item must be a
            // PanelItemView. The second line joins the work_years string, the rating value and the
            // year string; for example, rating 5 gives work_years + "5" + year.
            public View bindTeacherItem(int position, Teacher data, View convertView, ViewGroup parent) {
                PanelItemView itemView = (PanelItemView) (convertView == null ?
                        LayoutInflater.from(getActivity()).inflate(R.layout.fragment_course_item, null)
                        : convertView);
                itemView.bindImage(mImageLoader, data.getHeadUrl(), 2);
                itemView.bindText(data.getNick(), getActivity().getString(R.string.work_years) + data.getRating() + getActivity().getString(R.string.year));
                return itemView;
            }
        });

        loadGrid(view, R.id.assistants, assistantClickListener, new PtrHelper.DefaultCallback<UserProfile>() {
            @Override
            public View getView(int index, UserProfile data, View convertView, ViewGroup parent) {
                return bindAssistantItem(index, data, convertView, parent);
            }

            @Override
            public Parser<UserProfile> createModelProvider() {
                return new AssistantListParser();
            }

            @Override
            public String getMethod() {
                return "ass_manage/get_recommend_assistants";
            }

            @Override
            public void updateParams(Map params) {

            }

            // Uses the same row layout as the teachers, with the class name as the second line.
            public View bindAssistantItem(int position, UserProfile data, View convertView, ViewGroup parent) {
                PanelItemView itemView = (PanelItemView) (convertView == null ?
                        LayoutInflater.from(getActivity()).inflate(R.layout.fragment_course_item, null)
                        : convertView);
                itemView.bindImage(mImageLoader, data.getHeadUrl(), 2);
                itemView.bindText(data.getNick(), data.getClassName());
                return itemView;
            }
        });

        view.findViewById(R.id.show_all_teachers).setOnClickListener(this);
        view.findViewById(R.id.show_all_assistants).setOnClickListener(this);
        return view;
    }

    /**
     * Shared by both grids: T is the callback's item type, and the click listener must cast items
     * to that same type.
     */
    private <T> void loadGrid(View view, int gridId, OnItemClickListener clickListener, PtrHelper.Callback<T> callback) {
        YGridView itemGrid = (YGridView) view.findViewById(gridId);

        itemGrid.setPtrCallbackable(callback);
        // Pull to refresh is off, so this load is the only one the fragment starts.
        itemGrid.setMode(PullToRefreshBase.Mode.DISABLED);
        itemGrid.setOnItemClickListener(clickListener);

        itemGrid.load(false);
    }

    /**
     * Both show-all buttons select container page 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_all_teachers:
                selectContainerPage(1);
                break;
            case R.id.show_all_assistants:
                selectContainerPage(1);
                break;
        }
    }
}
