/*
 * Shows a confirmation screen for a small-class order built from an AppInfoModel package and an
 * ActivityDetail course, then places the order and opens its contract. The constructor fills the
 * views at once from the two passed-in objects, so no load request is made. Submit sends the
 * add-order request. Its reply closes this dialog and supplies the order id for a second request,
 * which fetches the order details. mHandler then shows an OrderContractDialog for that order.
 */
package com.nordabex.android.student.ui.dialog.appoint;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.OrderContractDialog;
import com.nordabex.android.student.ui.dialog.account.RequireLoginDialog;
import com.nordabex.android.student.ui.model.api.ActivityDetail;
import com.nordabex.android.student.ui.model.api.AppInfoModel;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;
import com.nordabex.android.util.TaskRunner.TaskCallback;

import http.HttpSimpleTask;
import http.ModelProviderTask;

import app.lesson.model.OrderInfo;

import app.json.mapper.OrderParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderScDialog extends RequireLoginDialog implements
        View.OnClickListener {

    private Context mContext;

    private AppInfoModel mScPackageOrder;

    private ActivityDetail mSmallClassCourse;

    private ImageLoader mImageLoader;

    private ImageView package_img;

    private Button submit_order_btn;

    private OrderInfo mOrder;

    /**
     * The only message code used. mHandler ignores any other code.
     */
    private final int MSG_WHAT_ORDER_INFO = 1;

    /**
     * Set from the add-order reply and read by mOrderInfoTask, so that task must run after the
     * reply has been parsed.
     */
    private String mOrderId;

    public ConfirmOrderScDialog(Context context,
            AppInfoModel scPackageOrder, ActivityDetail smallClassCourse) {
        super(context, R.style.AppTheme);
        mSmallClassCourse = smallClassCourse;
        mContext = context;
        mScPackageOrder = scPackageOrder;
        mImageLoader = new ImageLoader(mContext);
        // The layout is set before the findViewById calls. initView calls getters on both model
        // objects, so neither may be null.
        setContentView(R.layout.dialog_confirm_order_sc);
        submit_order_btn = (Button) findViewById(R.id.submit_order_btn);
        submit_order_btn.setOnClickListener(this);
        findViewById(R.id.left_img).setOnClickListener(this);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.left_img:
            dismiss();
            break;
        case R.id.submit_order_btn:
            TaskRunner.runTaskWithoutDialog(mContext, mAddOrderTask);
            break;

        default:
            break;
        }
    }

    /**
     * Maps getters to views. getVersionCode fills the lesson count, and getSummary, getTitle and
     * getSubtitle fill the class, teacher and time fields. getTotalCount and getPageSize give the
     * current and original prices. The discount is original minus current: for example, 20000 and
     * 15000 show formatPrice(5000).
     */
    private void initView() {
        ((TextView) findViewById(R.id.name_txt)).setText(mScPackageOrder
                .getPackageName());
        ((TextView) findViewById(R.id.total_txt)).setText(String.format(
                mContext.getResources().getString(R.string.num_lesson), ""
                        + mScPackageOrder.getVersionCode()));

        ((TextView) findViewById(R.id.class_txt)).setText(mSmallClassCourse
                .getSummary());
        ((TextView) findViewById(R.id.teacher_nick)).setText(String.format(
                mContext.getResources().getString(R.string.bracket_content),
                mSmallClassCourse.getTitle()));
        ((TextView) findViewById(R.id.time)).setText(mSmallClassCourse
                .getSubtitle());

        ((TextView) findViewById(R.id.current_price)).setText(Logger
                .formatPrice(mScPackageOrder.getTotalCount()));
        ((TextView) findViewById(R.id.origin_price_txt)).setText(Logger
                .formatPrice(mScPackageOrder.getPageSize()));
        ((TextView) findViewById(R.id.price_discount))
                .setText(Logger.formatPrice(mScPackageOrder.getPageSize()
                        - mScPackageOrder.getTotalCount()));

        package_img = (ImageView) findViewById(R.id.package_img);
        // The package's getVersionName value is handed to the image loader for the package image.
        mImageLoader.display(mScPackageOrder.getVersionName(), package_img);
    }

    private TaskCallback mAddOrderTask = new HttpSimpleTask() {

        @Override
        protected void onDone(String result) {
            // This dialog closes as soon as the reply arrives, before parsing. The contract dialog
            // is later built with the same mContext.
            ConfirmOrderScDialog.this.dismiss();
            try {
                JSONObject json = new JSONObject(result);
                // optString does not throw when orderid is missing, so the details request still
                // starts. A reply that is not JSON ends the chain after the stack trace is
                // printed.
                mOrderId = json.optString("orderid");
                TaskRunner.runTask(mContext, mOrderInfoTask);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        };

        @Override
        protected String doHttpWork() {
            Map<String, String> map = new HashMap<String, String>();
            // packageid comes from getPageCount of the package and courseid from getProgress of
            // the course.
            map.put("packageid", "" + mScPackageOrder.getPageCount());
            map.put("courseid", "" + mSmallClassCourse.getProgress());
            return httpGet("appoint/add_sc_order", map);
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
            // Hands off to mHandler, which builds the contract dialog from mOrder.
            mHandler.sendEmptyMessage(MSG_WHAT_ORDER_INFO);
        };

        @Override
        protected String doHttpWork() {
            Map<String, String> map = new HashMap<String, String>();
            map.put("orderid", mOrderId);
            return httpGet("stu_order/get_order_total_info", map);
        }
    };
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 1 is posted only after mOrder has been assigned, so the contract dialog is
            // built from the loaded order.
            if (msg.what == MSG_WHAT_ORDER_INFO) {
                OrderContractDialog contractDialog = new OrderContractDialog(
                        mContext, mOrder, true);
                contractDialog.show();
            }
        };
    };

}
