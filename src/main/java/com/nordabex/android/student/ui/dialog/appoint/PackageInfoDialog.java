/*
 * Shows a course package's details in a full-screen dialog. The constructor binds the views and
 * starts a background request for the package. The parsed result is stored in mCoursePackage and
 * handed to mHandler, which fills the title, web tabs and tracking, then picks one of several
 * layouts from getTotalLessons, or the free-trial layout when mFromPackage is false. mFromPackage
 * decides which endpoint is queried and whether mPackageId is sent as a package id or a lesson id.
 * Button and tab clicks go through onClick, which opens login, order or booking dialogs or runs
 * further requests whose results redraw the view.
 */
package com.nordabex.android.student.ui.dialog.appoint;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.core.ApiUrls;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.core.manager.LessonStarter;
import com.nordabex.android.plugin.TrackStub;
import com.nordabex.android.student.R;
import com.nordabex.android.student.StudentApi;
import com.nordabex.android.student.ui.ActivityWebviewDialog;
import com.nordabex.android.student.ui.dialog.TeacherDetailDialog;
import com.nordabex.android.student.ui.dialog.account.AccountLoginDialog;
import com.nordabex.android.student.ui.model.api.PackageDetail;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;
import com.nordabex.android.util.TaskRunner.TaskCallback;

import http.HttpSimpleTask;
import http.ModelProviderTask;

import app.json.PackageParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 课程套餐信息弹窗
 *
 */
public class PackageInfoDialog extends Dialog implements View.OnClickListener {
	private Activity mActivity;
	private AccountManager mAccountManager;
    private ImageLoader mImageLoader;

    /**
     * Sent as packageid when mFromPackage is true and as lessonid otherwise; onClick also passes
     * it to the trial-lesson starter and the appointment dialogs.
     */
    private int mPackageId;
    /**
     * Chooses the request endpoint, whether the info tab loads in the constructor or after the
     * fetch, and which layout and click path apply.
     */
    private boolean mFromPackage;
    /**
     * Null until the info request finishes; the handler and the onClick branches that read it
     * assume it has been set.
     */
    private PackageDetail mCoursePackage;
    /**
     * Set to 1 once a trial booking succeeds; this class itself never reads it.
     */
    public int mResult;

    private LinearLayout tab_ll;
    private LinearLayout info_ll;
    private LinearLayout outline_ll;
    private TextView info_txt;
    private TextView outline_txt;
    private ImageView package_img;
    private ImageView bg_img;
    private View indicator_view_info;
    private View indicator_view_outline;
    private Button op_btn;

    private WebView web_view_info;
    private WebView web_view_outline;

    /**
     * Fetches and parses the package. It runs once from the constructor and again after an
     * open-class order succeeds, and each result redraws the dialog through mHandler.
     */
    private TaskCallback mPackageInfoTask = new ModelProviderTask(new PackageParser()) {
    	@Override
    	protected void onModelParsed(Object model) {
            setCoursePackage((PackageDetail) model);
    	}

        protected void setCoursePackage(PackageDetail pkg) {
            mCoursePackage = pkg;
            // Defers the view updates to mHandler; the message carries no data, because the
            // handler reads mCoursePackage directly.
            mHandler.sendEmptyMessage(0);
        }

    	@Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            String res = null;
            // The same id goes under a different parameter name depending on the source: 42 from a
            // package becomes packageid=42 on get_package_info, otherwise lessonid=42 on
            // get_trial_package_info.
            if (mFromPackage) {
                params.put("packageid", "" + mPackageId);
                res = httpGet("appoint/get_package_info", params);
            } else {
                params.put("lessonid", "" + mPackageId);
                res = httpGet("appoint/get_trial_package_info", params);
            }
            return res;
        }
    };

    /**
     * Created with the no-argument constructor, so it uses the Looper of the thread that
     * constructs the dialog. Each message rebuilds the whole display from mCoursePackage, so a
     * second fetch repeats every step below.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            final TextView titleText = (TextView) findViewById(R.id.title_txt);
            String titleInfo = mActivity.getResources().getString(PackageDetail.getPackageTypeLabel(mCoursePackage.getTotalLessons()))
                    + ":  " + mCoursePackage.getPackageName();
            titleText.setText(titleInfo);

            // 调试模式下再次设置标题
            if (AppConstants.DEBUG) {
                TextView tv = (TextView) findViewById(R.id.title_txt);
                String courseTitle = mActivity.getResources().getString(PackageDetail.getPackageTypeLabel(mCoursePackage.getTotalLessons()))
                    + ":  " + mCoursePackage.getPackageName();
                tv.setText(courseTitle);
            }

            // Passes whatever getTeacherName returns to the image loader as the source for
            // package_img.
            mImageLoader.display(mCoursePackage.getTeacherName(), package_img);

            // Enabled here for every package type; updateTrialFreeOpBtn may disable it again for a
            // trial that is already booked.
            op_btn.setEnabled(true);
            // Stays empty unless the outline tab is shown, and is handed to the tracker either
            // way.
            String tabActivity = "";
            // The tab row is shown and the outline page loaded only when getValidDays returns 1,
            // with getPackageType as the packageid.
            if (mCoursePackage.getValidDays() == 1) {
                tab_ll.setVisibility(View.VISIBLE);
                tabActivity = ApiUrls.hostApiUrl("appoint/show_package_outline") + "?packageid=" + mCoursePackage.getPackageType();
                Logger.debug("packageinfo outline url " + tabActivity);
                web_view_outline.loadUrl(tabActivity);
                // Returning true after loadUrl keeps link clicks inside the outline view instead
                // of handing them to another app.
                web_view_outline.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView wView, String url) {
                        wView.loadUrl(url);
                        return true;
                    }
                });
            }

            // When opened from a package, the constructor already loaded the info page with
            // mPackageId; otherwise it can only load now, keyed by getPackageType from the
            // response.
            if (!mFromPackage) {
                web_view_info.loadUrl(ApiUrls.hostApiUrl("appoint/show_package_info") + "?packageid=" + mCoursePackage.getPackageType());
            }

            // The tracker gets the title and the outline URL, which is empty when there is no
            // outline, and is resumed here as well as on window attach.
            mOpenIMTrackInvoker.setTrackTitleAndUrl(titleInfo, tabActivity);
            mOpenIMTrackInvoker.onResume();
            // 更新OpenIM的工作台extra
            String extra = getContext().getString(R.string.appoint_extra_ui,
                titleInfo, tabActivity);
            Logger.debug("openimx updateExtraInfo ui " + extra);
            mOpenIMTrackInvoker.updateExtraInfo(extra, "courseInfo");

            // 初始化对应套餐的View
            if (mFromPackage) {
                switch (mCoursePackage.getTotalLessons()) {
                    case 1001:
                        updateOpenView();
                        break;
                    case 3:
                        updateCustomView();
                        break;
                    case 2:
                        updateShortView();
                        break;
                    case 3001:
                        updateSmallClassView();
                        break;
                    case 1:
                        updateTrialView();
                        break;
                }
            } else {
                updateTrialFreeView();
            }
        }
    };

    /**
     * flag is not used, and context must be an Activity or the cast throws. Field initializers,
     * including mPackageInfoTask, mHandler and mOpenIMTrackInvoker, have already run, so the task
     * and tracker exist before this body starts.
     */
    public PackageInfoDialog(Context context, int packageId, boolean fromPackage, String flag) {
        super(context, R.style.AppTheme);

        mActivity = (Activity) context;
        mAccountManager = new AccountManager(mActivity);
        mImageLoader = new ImageLoader(mActivity);
        mPackageId = packageId;
        mFromPackage = fromPackage;
        setContentView(R.layout.dialog_package_info);
        tab_ll = (LinearLayout) findViewById(R.id.tab_ll);
        info_ll = (LinearLayout) findViewById(R.id.info_ll);
        outline_ll = (LinearLayout) findViewById(R.id.outline_ll);
        info_txt = (TextView) findViewById(R.id.info_txt);
        outline_txt = (TextView) findViewById(R.id.outline_txt);
        package_img = (ImageView) findViewById(R.id.package_img);
        bg_img = (ImageView) findViewById(R.id.bg_img);
        indicator_view_info = findViewById(R.id.indicator_view_info);
        indicator_view_outline = findViewById(R.id.indicator_view_outline);

        // Every clickable view routes to this dialog's onClick, which tells them apart by id.
        findViewById(R.id.info_ll).setOnClickListener(this);
        findViewById(R.id.outline_ll).setOnClickListener(this);
        findViewById(R.id.left_img).setOnClickListener(this);
        findViewById(R.id.right_img).setOnClickListener(this);

        op_btn = (Button) findViewById(R.id.op_btn);
        op_btn.setOnClickListener(this);
        findViewById(R.id.select_txt_trial).setOnClickListener(this);
        findViewById(R.id.select_txt_custom).setOnClickListener(this);
        findViewById(R.id.select_txt_small_class).setOnClickListener(this);
        findViewById(R.id.how_lesson_txt).setOnClickListener(this);

        web_view_info = (WebView) findViewById(R.id.web_view_info);
        web_view_outline = (WebView) findViewById(R.id.web_view_outline);
        web_view_info.getSettings().setJavaScriptEnabled(true);
        web_view_outline.getSettings().setJavaScriptEnabled(true);

        // Package mode knows the package id up front, so the info page starts loading alongside
        // the data request.
        if (fromPackage) {
            web_view_info.loadUrl(ApiUrls.hostApiUrl("appoint/show_package_info") + "?packageid=" + mPackageId);
        }


        // Starts the fetch; its result reaches mHandler through setCoursePackage.
        TaskRunner.runTaskWithoutDialog(mActivity, mPackageInfoTask);

        // A URL containing both ret:0 and teacherid: is parsed by formatUrl and opens a teacher
        // dialog with its teacherid and teacher_tag instead of navigating; every other URL loads
        // in this same view.
        web_view_info.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("ret:0") && url.contains("teacherid:")) {
                    Logger.debug("click teacher url:" + url);
                    Map<String, String> params = formatUrl(url);
                    TeacherDetailDialog smallCourseTeacherDialog = new TeacherDetailDialog(mActivity, params.get("teacherid"), params.get("teacher_tag"));
                    smallCourseTeacherDialog.show();
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with onDetachedFromWindow so the tracker is resumed only while the dialog is
        // attached.
        mOpenIMTrackInvoker.onResume();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mOpenIMTrackInvoker.onPause();
    }

    // 更新1V1自定义课程套餐View
    private void updateCustomView() {
        findViewById(R.id.ll_custom_1v1).setVisibility(View.VISIBLE);
        TextView tv = (TextView) findViewById(R.id.price_txt_custom);
        // Shows the value of getImageUrl, unformatted, as the custom price text.
        tv.setText(mCoursePackage.getImageUrl());
        tv = (TextView) findViewById(R.id.buy_count_txt);
        tv.setVisibility(View.VISIBLE);
        // buy_count_txt is a single view shared by the custom, short and small-class layouts; each
        // makes it visible and fills it with getClassCount.
        tv.setText(String.format(mActivity.getString(R.string.user_buy_count), "" + mCoursePackage.getClassCount()));
        op_btn.setText(mActivity.getResources().getString(R.string.btn_buy_now));

        // 初始化套餐标签
        setTags(R.id.tag_ll_custom_1v1);
    }

    // 更新小班课程套餐View
    private void updateSmallClassView() {
        findViewById(R.id.ll_small_class).setVisibility(View.VISIBLE);
        TextView tv = (TextView) findViewById(R.id.price_sc_txt);
        tv.setText(Logger.formatPrice(mCoursePackage.getTeacherLimit()));
        tv = (TextView) findViewById(R.id.origin_price_txt);
        // getTeacherLimit is the shown price and getStudentLimit the original; the original line
        // is hidden when they are equal, so 100 and 100 hide it and 100 and 150 show the formatted
        // 150.
        if (mCoursePackage.getTeacherLimit() == mCoursePackage.getStudentLimit()) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(Logger.formatPrice(mCoursePackage.getStudentLimit()));
        }
        tv = (TextView) findViewById(R.id.buy_count_txt);
        tv.setVisibility(View.VISIBLE);
        tv.setText(String.format(mActivity.getString(R.string.user_buy_count), "" + mCoursePackage.getClassCount()));

        // 初始化套餐标签
        setTags(R.id.tag_ll_small_class);
    }

    // 更新1V1短期课程套餐View
    private void updateShortView() {
        findViewById(R.id.ll_short).setVisibility(View.VISIBLE);
        TextView tv = (TextView) findViewById(R.id.price_txt);
        tv.setText(Logger.formatPrice(mCoursePackage.getStudentLimit()));
        tv = (TextView) findViewById(R.id.lesson_total_txt);
        // The lesson total text is filled with getRemainCount.
        tv.setText(String.format(mActivity.getResources().getString(R.string.lesson_total), "" + mCoursePackage.getRemainCount()));
        tv = (TextView) findViewById(R.id.buy_count_txt);
        tv.setVisibility(View.VISIBLE);
        tv.setText(String.format(mActivity.getString(R.string.user_buy_count), "" + mCoursePackage.getClassCount()));

        // 初始化套餐标签
        setTags(R.id.tag_ll_short);
    }

    // 更新1V1公开课套餐View
    private void updateOpenView() {
        findViewById(R.id.ll_open).setVisibility(View.VISIBLE);
        TextView tv = (TextView) findViewById(R.id.left_txt);
        // Remaining places are getClassDuration minus getClassCount, so 30 and 12 give 18, while
        // user_total shows getClassDuration itself.
        tv.setText(mCoursePackage.getClassDuration() - mCoursePackage.getClassCount() + "");
        tv = (TextView) findViewById(R.id.user_total_txt);
        tv.setText(String.format(mActivity.getResources().getString(R.string.user_total), "" + mCoursePackage.getClassDuration()));
        // leftTime reads this difference as a number of seconds.
        long diff = mCoursePackage.getOriginalPrice() - mCoursePackage.getPrice();
        tv = (TextView) findViewById(R.id.left_time);
        tv.setText(leftTime(diff));
        op_btn.setText(mActivity.getResources().getString(R.string.btn_appoint_now));

        // 初始化套餐标签
        setTags(R.id.tag_ll_open);
    }

    // 更新免费试听课 View
    private void updateTrialFreeView() {
        findViewById(R.id.ll_trial_free).setVisibility(View.VISIBLE);
        TextView tv = (TextView) findViewById(R.id.left_txt_trial_free);
        // Unlike the open-class view, the free trial shows getClassCount directly instead of a
        // remainder.
        tv.setText(mCoursePackage.getClassCount() + "");
        tv = (TextView) findViewById(R.id.user_total_txt_trial_free);
        tv.setText(String.format(mActivity.getResources().getString(R.string.user_total), "" + mCoursePackage.getClassDuration()));
        long diff = mCoursePackage.getOriginalPrice() - mCoursePackage.getPrice();
        tv = (TextView) findViewById(R.id.left_time_trial_free);
        tv.setText(leftTime(diff));
        op_btn.setText(mActivity.getResources().getString(R.string.btn_appoint_now));

        // 初始化套餐标签
        setTags(R.id.tag_ll_trial_free);
        // Runs after the generic btn_appoint_now text so that the status-specific label and
        // background replace it.
        updateTrialFreeOpBtn();
    }

    // 更新试听课操作按钮
    private void updateTrialFreeOpBtn() {
        Button opBtn = op_btn;
        // Status 0 allows booking, 1 means already booked and disables the button, and 2 lets the
        // user enter the lesson. Any other status leaves the text and enabled state set earlier.
        switch (mCoursePackage.getStatus()) {
        case 0:
            opBtn.setText(R.string.trial_appoint);
            opBtn.setEnabled(true);
            opBtn.setBackgroundResource(R.drawable.shape_rect_corner_yellow_solid);
            break;
        case 1:
            opBtn.setText(R.string.trial_appointed);
            opBtn.setEnabled(false);
            opBtn.setBackgroundResource(R.drawable.shape_rect_corner_gray_solid);
            break;
        case 2:
            opBtn.setText(R.string.trial_enter);
            opBtn.setBackgroundResource(R.drawable.shape_rect_corner_blue_solid);
            opBtn.setEnabled(true);
            break;
        }
    }

    // 更新1V1试听课View
    private void updateTrialView() {
        findViewById(R.id.ll_trial).setVisibility(View.VISIBLE);
        // 初始化套餐标签
        setTags(R.id.tag_ll_trial);
        op_btn.setText(mActivity.getResources().getString(R.string.btn_try_course_now));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_img:
                ServiceQaDialog.show(mActivity);
                break;
            case R.id.left_img:
                dismiss();
                break;
            // The two tab cases mirror each other: the chosen tab gets blue text, the blue icon
            // and a visible indicator, and only its WebView stays visible.
            case R.id.info_ll:
                info_txt.setTextColor(mActivity.getResources().getColor(R.color.text_color_blue));
                info_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tab_course_info_blue, 0, 0, 0);
                indicator_view_info.setVisibility(View.VISIBLE);
                outline_txt.setTextColor(mActivity.getResources().getColor(R.color.text_color_gray));
                outline_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tab_course_info, 0, 0, 0);
                indicator_view_outline.setVisibility(View.INVISIBLE);
                web_view_info.setVisibility(View.VISIBLE);
                web_view_outline.setVisibility(View.GONE);
                break;
            case R.id.outline_ll:
                info_txt.setTextColor(mActivity.getResources().getColor(R.color.text_color_gray));
                info_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tab_course_info, 0, 0, 0);
                indicator_view_info.setVisibility(View.INVISIBLE);
                outline_txt.setTextColor(mActivity.getResources().getColor(R.color.text_color_blue));
                outline_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tab_course_info_blue, 0, 0, 0);
                indicator_view_outline.setVisibility(View.VISIBLE);
                web_view_info.setVisibility(View.GONE);
                web_view_outline.setVisibility(View.VISIBLE);
                break;
            case R.id.how_lesson_txt:
                // Opens the how-to page in a separate web dialog titled with btn_howto_lesson.
                new ActivityWebviewDialog(mActivity, StudentApi.hostApiUrl("common/get_leo1v1_howto"), mActivity.getString(R.string.btn_howto_lesson)).show();
                break;
            // The button and the three select texts share one path.
            case R.id.op_btn:
            case R.id.select_txt_trial:
            case R.id.select_txt_custom:
            case R.id.select_txt_small_class:
                // Trial mode: a logged-in user books when status is 0 or starts the lesson when
                // status is 2, with mPackageId as the lesson id, and status 1 does nothing.
                // Without a remembered account the login dialog opens.
                if (!mFromPackage) {
                    if (mAccountManager.isRemembered()) {
                        if (mCoursePackage.getStatus() == 0) {
                            // 开始预定试听课
                            TaskRunner.runTask(v.getContext(), new BookTrialCourseTask());
                        } else if (mCoursePackage.getStatus() == 2) {
                            // 开始试听课
                            LessonStarter.startTrialLesson(mActivity, mPackageId, mCoursePackage.getPackageName());
                        }
                    } else {
                        AccountLoginDialog loginDialog = new AccountLoginDialog(mActivity);
                        loginDialog.show();
                    }
                    // Ends the case here so trial mode never reaches the package switch below.
                    break;
                }

                // Each package code requires a remembered account; without one the login dialog
                // opens instead of the action.
                switch (mCoursePackage.getTotalLessons()) {
                    case 2:
                        if (mAccountManager.isRemembered()) {
                            // Passes getPackageType and the literal 2, this case's own code, to
                            // the order dialog.
                            new ConfirmOrder1V1Dialog(mActivity, mCoursePackage.getPackageType(),2).show();
                        } else {
                            AccountLoginDialog loginDialog = new AccountLoginDialog(mActivity);
                            loginDialog.show();
                        }

                        break;
                    // Open classes are ordered directly through a request rather than through a
                    // dialog.
                    case 1001:
                        if (mAccountManager.isRemembered()) {
                            // 开始购买1V1公开课
                            TaskRunner.runTaskWithoutDialog(mActivity, mAddOpenClassOrderTask);
                        } else {
                            AccountLoginDialog loginDialog = new AccountLoginDialog(mActivity);
                            loginDialog.show();
                        }
                        break;
                    case 3:
                        if (mAccountManager.isRemembered()) {
                            new AppointCustom1V1Dialog(mActivity, mCoursePackage).show();
                        } else {
                            AccountLoginDialog loginDialog = new AccountLoginDialog(mActivity);
                            loginDialog.show();
                        }
                        break;
                    case 3001:
                        if (mAccountManager.isRemembered()) {
                            new AppointScDialog(mActivity, mPackageId).show();
                        } else {
                            AccountLoginDialog loginDialog = new AccountLoginDialog(mActivity);
                            loginDialog.show();
                        }
                        break;
                    case 1:
                        if (mAccountManager.isRemembered()) {
                            new AppointTrialDialog(mActivity, mPackageId).show();
                        } else {
                            AccountLoginDialog loginDialog = new AccountLoginDialog(mActivity);
                            loginDialog.show();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Splits the URL on commas into key:value pairs: a URL ending
     * ,ret:0,teacherid:17,teacher_tag:x yields ret=0, teacherid=17 and teacher_tag=x. A segment
     * without a colon throws on in[1] and is skipped by the empty catch. A value with more colons
     * keeps only the text before its next colon, and a repeated key keeps its last value.
     */
    private Map<String, String> formatUrl(String url) {
        Map<String, String> result = new HashMap<String, String>();
        String[] tmp = url.split(",");
        for (int i = 0; i < tmp.length; i++) {
            String[] in = tmp[i].split(":");
            try {
                result.put(in[0], in[1]);
            } catch (Exception e) {
            }
        }
        return result;
    }

    // 1V1公开课 立即购买
    private TaskCallback mAddOpenClassOrderTask = new HttpSimpleTask() {
    	@Override
    	protected void onDone(String res) {
            TaskRunner.runTaskWithoutDialog(mActivity, mPackageInfoTask);
            Logger.toast(mActivity.getResources().getString(R.string.toast_buy_suc));
    	}

        @Override
        protected void onRequireLogin() {
            // Runs the base handling first, then shows the shared login dialog instance.
            super.onRequireLogin();
            AccountLoginDialog.showInstance(mActivity);
        }

    	@Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("packageid", "" + mPackageId);
            return httpGet("appoint/add_open_class_order", params);
        }
    };

    // 用户点击预定试听课
    private class BookTrialCourseTask extends HttpSimpleTask {
    	/**
    	 * Instantiated once per click. On success it updates the local model instead of
    	 * refetching: status becomes 1 and the class count goes up by one, from 5 to 6 for
    	 * example. It then redraws the free-trial layout, so the button shows booked and is
    	 * disabled; setTags runs again inside it and appends its tags to those already present.
    	 */
    	@Override
    	protected void onDone(String res) throws JSONException {
            mCoursePackage.setStatus(1);
            mCoursePackage.setClassCount(mCoursePackage.getClassCount() + 1);
            mResult = 1;
            updateTrialFreeView();
    	}

    	@Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            // Sends mPackageId as lessonid, as the trial fetch does.
            params.put("lessonid", "" + mPackageId);
            return httpGet("lesson_list/user_book_trial_course", params);
    	}
    }

    /**
     * Treats diff as seconds. For 90061, 86400 makes 1 day, and the 3661 left give 1 hour plus 61
     * seconds, which is 1 minute, so the result is 1天1小时1分. Java division truncates toward zero,
     * so a negative diff can give a negative part: -100 gives minute -1, and the fixed zero string
     * is returned.
     */
    private String leftTime(long diff) {
        long day = diff / (24 * 60 * 60);
        long hour = (diff % (24 * 60 * 60)) / 3600;
        long minute = (diff % (24 * 60 * 60)) % 3600 / 60;
        if (day >= 0 && hour >= 0 && minute >= 0) {
            return day + "天" + hour + "小时" + minute + "分";
        } else {
            return "0天０小时０分";
        }
    }

    /* 根据后台返回数据初始化标签 */
    private void setTags(int lid) {
        // The description is a comma-separated list of text|color tags, so New|#FF0000,Hot|#00AA00
        // adds two tag views. An empty description hides the container. Views are appended without
        // clearing it, so each call adds to the tags already there.
        LinearLayout tagLl = (LinearLayout) findViewById(lid);
        if ("".equals(mCoursePackage.getDescription())) {
            tagLl.setVisibility(View.GONE);
        } else {
            tagLl.setVisibility(View.VISIBLE);
            String[] tags = mCoursePackage.getDescription().split(",");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // One LayoutParams object, with the same right margin, is shared by every tag added
            // below.
            params.setMargins(0, 0, (int)(mActivity.getResources().getDimension(R.dimen.common_margin_smallx)), 0);
            for (int i = 0; i < tags.length; i++) {
                // split takes a regex, so the bar has to be escaped.
                String[] tag = tags[i].split("\\|");
                TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.widget_package_tag, null);
                // 若内容为空，不显示标签
                if (!"".equals(tag[0])) {
                    tv.setText(tag[0]);
                    // The inflated tag's background must be a GradientDrawable or this cast
                    // throws. A missing or unparseable color part throws inside the try, and the
                    // tag keeps its layout color.
                    GradientDrawable drawable = (GradientDrawable) tv.getBackground();
                    try {
                        drawable.setColor(Color.parseColor(tag[1]));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tagLl.addView(tv, params);
                }
            }
        }
    }

    // 开放IM统计
    private TrackStub mOpenIMTrackInvoker = new TrackStub();

}
