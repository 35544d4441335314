/*
 * Shows course packages in a grid filtered by package type, grade and subject, and opens a package
 * dialog when one is tapped. When the tab is selected, onSelected fetches a configuration map
 * (package type code -> grade code -> subject codes) and stores it in packageConf. updateGradeView
 * then reads that map to show only grades that have subjects, pick a grade, rebuild the subject
 * popup list and reload the grid. The nav images, grade tabs and subject popup each change one of
 * mPackageType, mGrade or mSubject and trigger a reload. updateParams sends those three values
 * with every request to appoint/get_package_list.
 */
package com.nordabex.android.student.ui.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nordabex.android.core.ui.fragment.BasePtrFragment;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.view.RotationView;
import com.nordabex.android.core.ui.widget.PopupBase;
import com.nordabex.android.core.ui.widget.ScrollHideLayout;
import com.nordabex.android.plugin.TrackStub;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.appoint.PackageInfoDialog;
import com.nordabex.android.student.ui.dialog.appoint.ServiceQaDialog;
import com.nordabex.android.student.ui.model.api.PackageDetail;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import app.json.PackageConfigParser;
import app.json.PackageParser;
import app.json.parser.Parser;
import http.ModelProviderTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 约课
 */
public class AppointFragment extends BasePtrFragment<PackageDetail> {

    /**
     * Pixel size of each package image. It is computed once in onCreateView, before any row is
     * bound, and applied in getView to every newly inflated row.
     */
    int itemWidth;
    int itemHeight;

    private TextView primaryTxt;
    private TextView middleTxt;
    private TextView highTxt;
    private TextView grade_txt;
    private View primaryCursor;
    private View middleCursor;
    private View highCursor;
    private ImageView privateImg;
    private ImageView smallClassImg;
    private ImageView openImg;
    private LinearLayout primaryLayout;
    private LinearLayout middleLayout;
    private LinearLayout highLayout;
    private LinearLayout gradeSubjectLayout;
    /**
     * Feeds the subject popup from displaySubjects. It must be notified before the popup is shown,
     * because updateGradeView replaces that list.
     */
    private BaseAdapter subjectAdapter;

    /**
     * Popup anchored under grade_txt that holds the subject list. grade_txt toggles it, and it is
     * dismissed when a subject is picked.
     */
    private PopupBase gradePopup;

    /**
     * Current filters, sent as strings by updateParams. The grade codes 100, 200 and 300 are also
     * the keys looked up in each packageConf entry. Subject 0 is the value updateGradeView resets
     * to, and the value the popup's all entry sends.
     */
    private int mGrade = 100;
    private int mSubject = 0;
    private int mPackageType = 0;
    private RotationView rotation_view;

    private Map<String, Map<String, List<Integer>>> packageConf; // 缓存课程包类型配置信息
    private List<Integer> gradeSubjects = new ArrayList<Integer>(); // 年级下面的科目
    private List<Integer> displaySubjects = new ArrayList<Integer>(); // 显示年级下科目，主要是多添加一个全部


    /**
     * Created in onCreate from the tab title string; onResume and onPause forward to it.
     */
    private TrackStub mOpenIMTrackInvoker;

    /**
     * Marker appended after a grade's real subjects so the popup lists an all entry. Because it is
     * a final field with a constant initializer, it can serve as a switch case label in
     * SubjectAdapter.
     */
    private final int defaultSubject = 100;

    /**
     * Caches a row's child views in the row's tag, so findViewById runs only when a row is first
     * inflated.
     */
    class PackageViewHolder {
        ImageView package_img;
        TextView packageNameTxt;
    }

    /**
     * Binds one package row. The image size is set only on inflate, because recycled rows keep
     * their layout params. The placeholder is set on every bind, so a reused row does not keep the
     * previous package's picture.
     */
    @Override
    public View getView(int position, PackageDetail data, View convertView, ViewGroup parent) {
        PackageViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_package, null);

            holder = new PackageViewHolder();
            holder.package_img = (ImageView) convertView.findViewById(R.id.package_img);
            holder.packageNameTxt = (TextView) convertView.findViewById(R.id.package_name);

            // 设置宽与高
            LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            holder.package_img.setLayoutParams(rl);

            convertView.setTag(holder);
        } else {
            holder = (PackageViewHolder) convertView.getTag();
        }

        holder.package_img.setImageResource(R.drawable.package_default);

        mImageLoader.display(data.getTeacherName(), holder.package_img);
        holder.packageNameTxt.setText(data.getPackageName());
        return convertView;
    }

    /**
     * A tap reads the PackageDetail at the tapped position and opens PackageInfoDialog with its
     * package type and name.
     */
    @Override
    protected OnItemClickListener getOnItemClickListener() {
        return new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PackageDetail data = (PackageDetail) parent.getItemAtPosition(position);
                PackageInfoDialog pid = new PackageInfoDialog(getActivity(),
                        data.getPackageType(), true, data.getPackageName());
                pid.show();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOpenIMTrackInvoker = new TrackStub(getString(R.string.tab_course_main), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appoint;
    }

    /**
     * Builds the root through initView, sizes the items, and routes the tab, nav, grade and help
     * views to onClick. It also builds the subject popup and sets up scroll hiding. itemWidth and
     * itemHeight are set before the view is returned, so they exist before the grid binds any row.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        itemWidth = computeItemWidth();
        itemHeight = computeItemHeight(itemWidth);
        rotation_view = (RotationView) view.findViewById(R.id.rotation_view);
        privateImg = (ImageView) view.findViewById(R.id.private_img);
        smallClassImg = (ImageView) view.findViewById(R.id.small_class_img);
        openImg = (ImageView) view.findViewById(R.id.open_img);
        primaryLayout = (LinearLayout) view.findViewById(R.id.primary_ll);
        middleLayout = (LinearLayout) view.findViewById(R.id.middle_ll);
        highLayout = (LinearLayout) view.findViewById(R.id.high_ll);
        gradeSubjectLayout = (LinearLayout) view.findViewById(R.id.grade_subject_ll);
        primaryTxt = (TextView) view.findViewById(R.id.primary_txt);
        middleTxt = (TextView) view.findViewById(R.id.middle_txt);
        highTxt = (TextView) view.findViewById(R.id.high_txt);
        grade_txt = (TextView) view.findViewById(R.id.grade_txt);
        primaryCursor = view.findViewById(R.id.primary_cursor);
        middleCursor = view.findViewById(R.id.middle_cursor);
        highCursor = view.findViewById(R.id.high_cursor);
        View right_txt = view.findViewById(R.id.right_txt);
        right_txt.setOnClickListener(this);
        privateImg.setOnClickListener(this);
        smallClassImg.setOnClickListener(this);
        openImg.setOnClickListener(this);
        primaryLayout.setOnClickListener(this);
        middleLayout.setOnClickListener(this);
        highLayout.setOnClickListener(this);
        // The subject list lives in its own inflated view, which the popup wraps, not in the
        // fragment's layout.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.popup_list_view, null);
        ListView listView = (ListView) v.findViewById(R.id.list_view);
        subjectAdapter = new SubjectAdapter();
        listView.setAdapter(subjectAdapter);
        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // SubjectAdapter.getItem returns null, so the chosen subject code is read from the
                // tag that SubjectAdapter.getView put on the row. The all entry carries tag 0.
                mSubject = (Integer) arg1.getTag();
                gradePopup.dismiss();
                // Reload with the new subject; grade and package type are unchanged.
                mPtrHelper.load(true);
            }
        });
        grade_txt.setOnClickListener(this);
        gradePopup = new PopupBase(v, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        gradePopup.setAnchorView(view.findViewById(R.id.grade_txt));

        // ScrollHideLayout is given rotation_view as the header and the grid as the body. Both
        // callback answers come from AbsListView.canScrollVertically: -1 asks whether the list can
        // still scroll toward its top, and 1 asks whether it can still scroll toward its bottom.
        ScrollHideLayout shl = (ScrollHideLayout) view.findViewById(R.id.scroll_layout);
        shl.init(R.id.rotation_view, R.id.grid, new ScrollHideLayout.ScrollCallback() {
            @Override
            public boolean isBodyAtTop() {
                return ((AbsListView) mAdapterViewBase.getRefreshableView())
                        .canScrollVertically(-1);
            }

            @Override
            public boolean isBodyAtBottom() {
                return ((AbsListView) mAdapterViewBase.getRefreshableView()).canScrollVertically(1);
            }
        });
        return view;
    }

    /**
     * 返回课程包列表的解析器
     */
    @Override
    public Parser<PackageDetail> createModelProvider() {
        return new PackageParser();
    }

    /**
     * 返回网络请求方法
     */
    @Override
    public String getMethod() {
        return "appoint/get_package_list";
    }

    /**
     * 给接口传参
     */
    @Override
    public void updateParams(Map params) {
        // Values go out as decimal strings; for example, grade 200, subject 0 and package type
        // 3000 become "200", "0" and "3000".
        params.put("grade", mGrade + "");
        params.put("subject", mSubject + "");
        params.put("package_type", mPackageType + "");
    }

    /**
     * The empty state shows only the course-null icon on a gray background, with its text hidden.
     */
    @Override
    protected void onInitEmptyView(EmptyView emptyView) {
        super.onInitEmptyView(emptyView);
        emptyView.setBackgroundColor(getResources().getColor(R.color.bg_gray_f5));
        emptyView.setIcon(R.drawable.default_course_null);
        emptyView.hideText();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.grade_txt:// 显示科目选择层
                // Refresh first, so the popup shows the subject list built by the latest
                // updateGradeView call.
                subjectAdapter.notifyDataSetChanged();
                gradePopup.toggle();
                break;
            // Each grade tab highlights itself, greys the other two and stores its grade code. It
            // then calls updateGradeView(false), which resets the subject and takes that grade's
            // subjects from packageConf without reselecting a grade.
            case R.id.primary_ll:// 小学
                primaryTxt.setTextColor(getResources().getColor(R.color.text_color_blue));
                middleTxt.setTextColor(getResources().getColor(R.color.text_color_gray));
                highTxt.setTextColor(getResources().getColor(R.color.text_color_gray));
                primaryCursor.setVisibility(View.VISIBLE);
                middleCursor.setVisibility(View.INVISIBLE);
                highCursor.setVisibility(View.INVISIBLE);
                mGrade = 100;
                updateGradeView(false);
                break;
            case R.id.middle_ll:// 初中
                primaryTxt.setTextColor(getResources().getColor(R.color.text_color_gray));
                middleTxt.setTextColor(getResources().getColor(R.color.text_color_blue));
                highTxt.setTextColor(getResources().getColor(R.color.text_color_gray));
                primaryCursor.setVisibility(View.INVISIBLE);
                middleCursor.setVisibility(View.VISIBLE);
                highCursor.setVisibility(View.INVISIBLE);
                mGrade = 200;
                updateGradeView(false);

                break;
            case R.id.high_ll:// 高中
                primaryTxt.setTextColor(getResources().getColor(R.color.text_color_gray));
                middleTxt.setTextColor(getResources().getColor(R.color.text_color_gray));
                highTxt.setTextColor(getResources().getColor(R.color.text_color_blue));
                primaryCursor.setVisibility(View.INVISIBLE);
                middleCursor.setVisibility(View.INVISIBLE);
                highCursor.setVisibility(View.VISIBLE);
                mGrade = 300;
                updateGradeView(false);
                break;
            // Each nav image shows its focus drawable and sets its package type code. It then
            // calls updateGradeView(true), which picks the first grade that has subjects under
            // that type.
            case R.id.private_img:
                privateImg.setImageResource(R.drawable.appoint_nav_private_focus);
                smallClassImg.setImageResource(R.drawable.appoint_nav_small_class);
                openImg.setImageResource(R.drawable.appoint_nav_open);
                mPackageType = 0;
                updateGradeView(true);
                break;
            case R.id.small_class_img:
                privateImg.setImageResource(R.drawable.appoint_nav_private);
                smallClassImg.setImageResource(R.drawable.appoint_nav_small_class_focus);
                openImg.setImageResource(R.drawable.appoint_nav_open);
                mPackageType = 3000;
                updateGradeView(true);
                break;
            case R.id.open_img:
                privateImg.setImageResource(R.drawable.appoint_nav_private);
                smallClassImg.setImageResource(R.drawable.appoint_nav_small_class);
                openImg.setImageResource(R.drawable.appoint_nav_open_focus);
                mPackageType = 1000;
                updateGradeView(true);
                break;
            case R.id.right_txt: // 常见问题
                ServiceQaDialog.show(getActivity());
                break;
        }
    }

    /**
     * Runs each time this fragment is selected, so the package configuration is fetched again and
     * the grade selection is rebuilt from it every time.
     */
    @Override
    public void onSelected() {
        TaskRunner.runTaskWithoutDialog(getActivity(), packageListCallback);
    }

    /**
     * Task that GETs appoint/get_package_conf in doHttpWork, parses the body with
     * PackageConfigParser and passes the resulting map to onModelDone.
     */
    private TaskRunner.TaskCallback packageListCallback = new ModelProviderTask<Map<String, Map<String, List<Integer>>>>(new PackageConfigParser()) {

        @Override
        protected void onModelDone(Map<String, Map<String, List<Integer>>> result) {
            applyPackageConf(result);
        }

        protected void applyPackageConf(Map<String, Map<String, List<Integer>>> result) {
            packageConf = result;
            // packageConf is stored before the view update. An IllegalStateException from
            // updateGradeView is therefore only logged, and the new configuration is still kept
            // for later grade or type changes.
            try {
                updateGradeView(true);
            } catch (IllegalStateException e) {
                Logger.error("appoint mPackageConfTask", e);
            }
        }

        @Override
        protected String doHttpWork() {
            return httpGet("appoint/get_package_conf");
        }
    };

    /**
     * 根据类型更新年级层中科目
     *
     * @param reset true表示切换了课程包类型，要重新选择年级
     */
    private void updateGradeView(boolean reset) {
        // Guarded by isAdded because it touches views and getResources and is also reached from
        // the config task callback. mSubject is reset to 0 on every call inside the guard. If
        // packageConf is still null or has no entry for mPackageType, nothing else changes and no
        // reload happens.
        if (isAdded()) {
            mSubject = 0;

            // PackageConf包含：课程包类型 -> 年级 -> 科目
            if (packageConf != null) {
                // packageConf keys are strings, so the type code is converted first: type 3000
                // looks up "3000".
                Map<String, List<Integer>> subConf = packageConf.get(mPackageType + "");
                if (subConf != null) {
                    // 只有切换了课程包类型才需要重新选择年级
                    if (reset) {
                        // All three grade labels go grey first; only the grade chosen below turns
                        // blue.
                        primaryTxt.setTextColor(getResources().getColor(R.color.text_color_gray));
                        middleTxt.setTextColor(getResources().getColor(R.color.text_color_gray));
                        highTxt.setTextColor(getResources().getColor(R.color.text_color_gray));

                        List<Integer> primaryList = null, middleList = null, highList = null;
                        if (subConf != null) {
                            primaryList = subConf.get("100");
                            middleList = subConf.get("200");
                            highList = subConf.get("300");
                        }

                        // 切换课程包类型时，第一个有科目的年级被选中
                        boolean hasSel = false;
                        // Grades are tried in the order primary, middle, high. The first non-empty
                        // list sets mGrade and gradeSubjects; later non-empty grades stay visible
                        // with their cursor hidden, and empty grades are hidden. Example: {"100":
                        // [], "200": [2, 3], "300": [1]} hides primary, selects 200 with subjects
                        // [2, 3], and shows high unselected.
                        if (primaryList == null || primaryList.size() == 0) {
                            primaryLayout.setVisibility(View.GONE);
                        } else {
                            primaryLayout.setVisibility(View.VISIBLE);
                            primaryCursor.setVisibility(View.VISIBLE);
                            primaryTxt.setTextColor(getResources().getColor(R.color.text_color_blue));
                            mGrade = 100;
                            gradeSubjects = primaryList;
                            hasSel = true;
                        }

                        if (middleList == null || middleList.size() == 0) {
                            middleLayout.setVisibility(View.GONE);
                        } else {
                            middleLayout.setVisibility(View.VISIBLE);
                            if (hasSel) {
                                middleCursor.setVisibility(View.INVISIBLE);
                            } else {
                                middleCursor.setVisibility(View.VISIBLE);
                                middleTxt.setTextColor(getResources().getColor(R.color.text_color_blue));
                                mGrade = 200;
                                gradeSubjects = middleList;
                                hasSel = true;
                            }
                        }

                        if (highList == null || highList.size() == 0) {
                            highLayout.setVisibility(View.GONE);
                        } else {
                            highLayout.setVisibility(View.VISIBLE);
                            if (hasSel) {
                                highCursor.setVisibility(View.INVISIBLE);
                            } else {
                                highCursor.setVisibility(View.VISIBLE);
                                highTxt.setTextColor(getResources().getColor(R.color.text_color_blue));
                                mGrade = 300;
                                gradeSubjects = highList;
                            }
                        }

                        // The grade/subject bar is hidden only when the type has no subjects in
                        // any of the three grades.
                        if ((primaryList == null || primaryList.size() == 0)
                                && (middleList == null || middleList.size() == 0)
                                && (highList == null || highList.size() == 0)) {
                            gradeSubjectLayout.setVisibility(View.GONE);
                        } else {
                            gradeSubjectLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // 切换年级即可
                        gradeSubjects = subConf.get(mGrade + "");
                    }

                    // A fresh list is built so that appending 100 (defaultSubject) does not write
                    // into the packageConf list that gradeSubjects points to. Example: subjects
                    // [2, 3] give displaySubjects [2, 3, 100], where the last entry is shown as
                    // all.
                    if (gradeSubjects.size() > 0) {
                        displaySubjects = new ArrayList<Integer>();
                        displaySubjects.addAll(gradeSubjects);
                        displaySubjects.add(100);
                    } else {
                        // displaySubjects is always a list this fragment created, never a
                        // packageConf list, so clearing it leaves the configuration intact.
                        displaySubjects.clear();
                    }
                    // Reload the grid with the chosen grade and the subject reset to 0.
                    mPtrHelper.load(true);
                }// subConf
            }
        }
    }

    /**
     * Lists displaySubjects in the subject popup. Each row's tag carries the subject code that the
     * popup's click listener sends.
     */
    private class SubjectAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return displaySubjects == null ? 0 : displaySubjects.size();
        }

        @Override
        public Object getItem(int arg0) {
            // Not used by the click listener, which reads the row tag instead.
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            // The root of item_text_view is cast to TextView, so that layout must have a TextView
            // as its root.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.item_text_view, null);
            }
            TextView txt = (TextView) convertView;
            // Codes 0 to 9 each get their own string, icon and a tag equal to the code.
            // defaultSubject shows the all string with tag 0, so picking it sends subject 0, the
            // same value updateGradeView resets to. A code that matches no case leaves the row
            // with whatever text and tag it had before.
            switch (displaySubjects.get(position)) {
                case 0:
                    txt.setText(R.string.subject_other);
                    txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_subject_other, 0, 0, 0);
                    txt.setTag(0);
                    break;
                case 1:
                    txt.setText(R.string.subject_yuwen);
                    txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_subject_yw, 0, 0, 0);
                    txt.setTag(1);
                    break;
                case 2:
                    txt.setText(R.string.subject_math);
                    txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_subject_sx, 0, 0, 0);
                    txt.setTag(2);
                    break;
                case 3:
                    txt.setText(R.string.subject_english);
                    txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_subject_yy, 0, 0, 0);
                    txt.setTag(3);
                    break;
                case 4:
                    txt.setText(R.string.subject_huaxue);
                    txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_subject_hx, 0, 0, 0);
                    txt.setTag(4);
                    break;
                case 5:
                    txt.setText(R.string.subject_wuli);
                    txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_subject_wl, 0, 0, 0);
                    txt.setTag(5);
                    break;
                case 6:
                    txt.setText(R.string.subject_sw);
                    txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_subject_sw, 0, 0, 0);
                    txt.setTag(6);
                    break;
                case 7:
                    txt.setText(R.string.subject_zz);
                    txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_subject_zz, 0, 0, 0);
                    txt.setTag(7);
                    break;
                case 8:
                    txt.setText(R.string.subject_ls);
                    txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_subject_ls, 0, 0, 0);
                    txt.setTag(8);
                    break;
                case 9:
                    txt.setText(R.string.subject_dl);
                    txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_subject_dl, 0, 0, 0);
                    txt.setTag(9);
                    break;
                case defaultSubject:
                    txt.setText(R.string.subject_all);
                    txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_subject_all, 0, 0, 0);
                    txt.setTag(0);
                    break;
            }
            return convertView;
        }
    }

    /**
     * Takes the screen width, subtracts the nav picture width and five large margins, splits the
     * rest into three columns, and takes two medium margins off each. Example: a 1080 px screen,
     * 200 px nav picture, 20 px large margins and 8 px medium margins give (1080 - 200 - 100) / 3
     * - 16 = 244.
     */
    private int computeItemWidth() {
        DisplayMetrics dm = Logger.getDisplayMetrics(getActivity());
        int width = dm.widthPixels - getResources().getDimensionPixelSize(R.dimen.appoint_nav_pic) - getResources().getDimensionPixelSize(R.dimen.common_margin_large) * 3 - getResources().getDimensionPixelSize(R.dimen.common_margin_large) * 2;
        width = width / 3 - getResources().getDimensionPixelSize(R.dimen.common_margin_medium) * 2;
        return width;
    }

    /**
     * Keeps the placeholder drawable's aspect ratio; multiplying before dividing keeps precision
     * in integer math. Example: width 244 with a 300 x 400 (width x height) placeholder gives 244
     * * 400 / 300 = 325.
     */
    private int computeItemHeight(int width) {
        return width * getResources().getDrawable(R.drawable.package_default).getIntrinsicHeight()
                / getResources().getDrawable(R.drawable.package_default).getIntrinsicWidth();
    }

    @Override
    public void onResume() {
        super.onResume();
        mOpenIMTrackInvoker.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mOpenIMTrackInvoker.onPause();
    }
}
