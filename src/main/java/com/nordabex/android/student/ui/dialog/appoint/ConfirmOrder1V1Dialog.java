/*
 * Shows a confirmation screen for a one-to-one package order, then places the order and opens its
 * contract. Building the dialog starts a request for package details, and mHandler fills the views
 * when they arrive. Tapping submit sends the add-order request. Its reply gives an order id, a
 * second request fetches that order's details, and mHandler then shows an OrderContractDialog.
 * mPackageType picks the formulated (2) or custom (3) endpoints for both requests, and the task
 * callbacks leave all view work to mHandler.
 */
package com.nordabex.android.student.ui.dialog.appoint;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.OrderContractDialog;
import com.nordabex.android.student.ui.dialog.account.RequireLoginDialog;
import com.nordabex.android.student.ui.model.api.GradePackage;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;
import com.nordabex.android.util.TaskRunner.TaskCallback;

import http.HttpSimpleTask;
import http.ModelProviderTask;

import app.lesson.model.OrderInfo;

import app.json.mapper.OrderParser;

import app.json.PackageInfoParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrder1V1Dialog extends RequireLoginDialog implements
        View.OnClickListener {

    private Activity mContext;

    private GradePackage mOrder1V1;

    private ImageLoader mImageLoader;

    /**
     * Selects the endpoints and parameters of the confirm and add requests: type 2 sends only
     * packageid, type 3 also sends grade and lesson_total.
     */
    private int mPackageId;

    private int mPackageType;

    /**
     * Grade and lesson total are set only by the custom-order constructor. The package constructor
     * leaves them at 0, and they are sent only for type 3.
     */
    private int mGrade;

    private int mLessonTotal;

    private OrderInfo mOrder;

    /**
     * Order id parsed from the add-order reply. mOrderInfoTask sends it as orderid, so it must be
     * set before that task starts.
     */
    private String mOrderId;

    /**
     * Message code for showing the contract. The package-details load posts 0, which goes to the
     * handler's else branch.
     */
    private final int MSG_WHAT_ORDER_INFO = 1;

    /**
     * Used for package order.
     */
    public ConfirmOrder1V1Dialog(Activity context, int packageId,
            int packageType) {
        super(context, R.style.AppTheme);
        mPackageType = packageType;
        mPackageId = packageId;
        mContext = context;
        init();
    }

    /**
     * Used for custom order.
     */
    public ConfirmOrder1V1Dialog(Activity context, int packageType,
            int packageId, int grade, int lessonTotal) {
        // Argument order differs from the package constructor: here the type comes before the id.
        super(context, R.style.AppTheme);
        mPackageType = packageType;
        mPackageId = packageId;
        mContext = context;
        mGrade = grade;
        mLessonTotal = lessonTotal;
        init();
    }

    private void init() {
        // Field initializers have already run after super(), so mGetOrder1V1Task and mHandler
        // exist here. The layout must be set before the findViewById calls.
        setContentView(R.layout.dialog_confirm_order_1v1);

        findViewById(R.id.left_img).setOnClickListener(this);
        findViewById(R.id.submit_order_btn).setOnClickListener(this);
        mImageLoader = new ImageLoader(mContext);
        TaskRunner.runTaskWithoutDialog(mContext, mGetOrder1V1Task);
    }

    private TaskCallback mGetOrder1V1Task = new ModelProviderTask(
            new PackageInfoParser()) {

        @Override
        protected void onModelParsed(Object model) {
            onOrder1V1Loaded((GradePackage) model);
        }

        protected void onOrder1V1Loaded(GradePackage model) {
            // The package is stored before posting so that handleMessage can read mOrder1V1.
            mOrder1V1 = model;
            mHandler.sendEmptyMessage(0);
        }

        @Override
        public void onError() {
            super.onError();
            // A failed load closes the dialog, so the form is not left open without package data.
            ConfirmOrder1V1Dialog.this.dismiss();
        };

        @Override
        protected String doHttpWork() {
            String action = "";
            Map<String, String> map = new HashMap<String, String>();
            // Example: type 3, package 7, grade 5 and 10 lessons send packageid=7, grade=5 and
            // lesson_total=10 to the custom confirm endpoint.
            map.put("packageid", "" + mPackageId);
            if (mPackageType == 2) {
                // 套餐报名
                action = "appoint/confirm_formulate_1v1_order";
            } else if (mPackageType == 3) {
                action = "appoint/confirm_custom_1v1_order";
                map.put("grade", "" + mGrade);
                map.put("lesson_total", "" + mLessonTotal);
            }

            return httpGet(action, map);
        }
    };

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Within this class, only mOrderInfoTask posts code 1. Any other code is treated as
            // package details having loaded.
            if (msg.what == MSG_WHAT_ORDER_INFO) {
                OrderContractDialog contractDialog = new OrderContractDialog(
                        mContext, mOrder, true);
                contractDialog.show();
            } else {
                ImageView packageImg = (ImageView) findViewById(R.id.package_img);
                // The package's getTeacherName value goes to the image loader for the package
                // image. The three price fields show getStudentLimit, getLessonCount and
                // getTeacherLimit, each passed through Logger.formatPrice.
                mImageLoader.display(mOrder1V1.getTeacherName(), packageImg);

                ((TextView) findViewById(R.id.name_txt)).setText(mOrder1V1
                        .getPackageName());
                ((TextView) findViewById(R.id.total_txt)).setText(String
                        .format(mContext.getResources()
                                .getString(R.string.num_lesson), ""
                                + mOrder1V1.getRemainCount()));
                ((TextView) findViewById(R.id.grade_txt)).setText(mOrder1V1
                        .getGrade());

                ((TextView) findViewById(R.id.origin_price_txt))
                        .setText(Logger.formatPrice(mOrder1V1.getStudentLimit()));
                ((TextView) findViewById(R.id.discount_price_txt))
                        .setText(Logger.formatPrice(mOrder1V1.getLessonCount()));
                ((TextView) findViewById(R.id.current_price))
                        .setText(Logger.formatPrice(mOrder1V1.getTeacherLimit()));

            }
        };
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.left_img:
            dismiss();
            break;

        case R.id.submit_order_btn:
            // Each tap starts another add-order request.
            TaskRunner.runTaskWithoutDialog(mContext, mAddOrderTask);

            break;

        default:
            break;
        }
    }

    private TaskCallback mAddOrderTask = new HttpSimpleTask() {

        @Override
        protected void onDone(String result) {
            try {
                JSONObject json = new JSONObject(result);
                // optString does not throw when orderid is absent, so the details request still
                // starts. A reply that is not JSON ends the chain here after the stack trace is
                // printed.
                mOrderId = json.optString("orderid");
                TaskRunner.runTask(mContext, mOrderInfoTask);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doHttpWork() {
            String action = "";
            Map<String, String> map = new HashMap<String, String>();
            map.put("packageid", "" + mPackageId);
            // Same type switch as the confirm request, but against the add endpoints.
            if (mPackageType == 2) {
                // 套餐报名
                action = "appoint/add_formulate_1v1_order";
            } else if (mPackageType == 3) {
                action = "appoint/add_custom_1v1_order";
                map.put("grade", "" + mGrade);
                map.put("lesson_total", "" + mLessonTotal);
            }

            return httpGet(action, map);
        }
    };

    private TaskCallback mOrderInfoTask = new ModelProviderTask(
            new OrderParser()) {

        @Override
        protected void onModelParsed(Object model) {
            onOrderInfoLoaded((OrderInfo) model);
        }

        protected void onOrderInfoLoaded(OrderInfo model) {
            mOrder = model;
            // Posts to mHandler, which opens the contract dialog with mOrder.
            mHandler.sendEmptyMessage(MSG_WHAT_ORDER_INFO);
        };

        @Override
        protected String doHttpWork() {
            Map<String, String> map = new HashMap<String, String>();
            map.put("orderid", mOrderId);
            return httpGet("stu_order/get_order_total_info", map);
        }
    };

    @Override
    protected int getTitleResId() {
        // Supplies -1 to the base dialog as the title resource id.
        return -1;
    }

}
