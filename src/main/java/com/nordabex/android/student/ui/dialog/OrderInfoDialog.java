/*
 * Shows an order's lesson type, grade and price, and offers three ways to pay, each opening its
 * own dialog over this one. The constructor stores the order and the fromAppoint flag before
 * initView runs, because initView reads both. Clicks on the scan, bank and Alipay rows arrive at
 * onClick. The scan dialog is given this instance so it can close both dialogs once payment is
 * reported. When the dialog was opened from an appointment, the back button asks for confirmation
 * before it closes.
 */
package com.nordabex.android.student.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.lesson.model.OrderInfo;
import app.lesson.model.Student;

import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.student.StudentApi;
import com.nordabex.android.util.Logger;

public class OrderInfoDialog extends BaseDialog implements View.OnClickListener {
    private Context mContext;
    private ConfirmDialog mConfirmDialog;
    /**
     * When true, the payment tip is shown and the back button needs confirmation in a
     * ConfirmDialog before it closes the dialog.
     */
    private boolean mFromAppoint;
    private OrderInfo mOrder;

    public OrderInfoDialog(Context context, OrderInfo order, boolean fromAppoint) {
        super(context);
        mContext = context;
        mFromAppoint = fromAppoint;
        mOrder = order;
        // The layout must be set before initView, or its findViewById calls would find no views.
        setContentView(R.layout.dialog_pay);
        initView();
    }

    @Override // com.nordabex.android.core.ui.dialog.BaseDialog
    protected int getLeftResId() {
        return R.drawable.back_blue_2x;
    }

    @Override // com.nordabex.android.core.ui.dialog.BaseDialog
    protected int getRightResId() {
        return R.string.pay_help;
    }

    @Override // com.nordabex.android.core.ui.dialog.BaseDialog
    protected int getTitleResId() {
        return R.string.title_order_info;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan_rl:
                // Passing this lets the scan dialog's paid button dismiss this dialog as well.
                new PayScanDialog(mContext, mOrder, this).show();
                return;
            case R.id.bank_rl:
                new PayBankDialog(mContext, mOrder).show();
                return;
            case R.id.alipay_rl:
                // The order id is added to the Alipay path before StudentApi.apiUrl builds the
                // full address.
                new AliPayDialog(mContext, StudentApi.apiUrl("stu_order/get_wap_alipay?orderid=" + mOrder.getId()), this).show();
                return;
            default:
                return;
        }
    }

    @Override // com.nordabex.android.core.ui.dialog.BaseDialog
    protected void onClickRightBtn() {
        // Opens the payment help page in a web view dialog, titled with the same string the right
        // button shows.
        new WebViewDialog(mContext, R.string.pay_help, StudentApi.apiUrl("stu_order/show_help")).show();
    }

    private void initView() {
        if (mFromAppoint) {
            findViewById(R.id.pay_tip_txt).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.scan_rl).setOnClickListener(this);
        findViewById(R.id.alipay_rl).setOnClickListener(this);
        findViewById(R.id.bank_rl).setOnClickListener(this);
        ((TextView) findViewById(R.id.lesson_type_txt)).setText(OrderInfo.getLessonTypeText(mContext, mOrder.getLessonType()));
        ((TextView) findViewById(R.id.grade_txt)).setText(Student.getGradeText(mContext, mOrder.getGrade()));
        ((TextView) findViewById(R.id.lesson_total_txt)).setText(String.format(mContext.getString(R.string.pay_lesson_total), Integer.valueOf(mOrder.getCouponId())));
        ((TextView) findViewById(R.id.lesson_price_txt)).setText(Logger.formatMoney(mOrder.getPrice() / 100.0f));
        ((TextView) findViewById(R.id.lesson_price_txt)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_pay_money), null, null, null);
    }

    @Override // com.nordabex.android.core.ui.dialog.BaseDialog
    protected void onClickLeftBtn() {
        // Outside the appointment flow, the back button keeps the base dialog's behaviour.
        if (!mFromAppoint) {
            super.onClickLeftBtn();
            return;
        }
        this.mConfirmDialog = new ConfirmDialog(this.mContext);
        this.mConfirmDialog.setOkText(getString(R.string.btn_confirm));
        this.mConfirmDialog.setMessgae(getString(R.string.appoint_pay_cancel_tip));
        // OK closes the confirmation and then this dialog. Cancel closes only the confirmation and
        // leaves the order on screen.
        this.mConfirmDialog.setHandler(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (v.getId() == R.id.ok) {
                    OrderInfoDialog.this.mConfirmDialog.dismiss();
                    OrderInfoDialog.this.dismiss();
                }
                if (v.getId() == R.id.cancel) {
                    OrderInfoDialog.this.mConfirmDialog.dismiss();
                }
            }
        });
        this.mConfirmDialog.show();
    }
}
