/*
 * Shows the bank-transfer details for an order: the order's price, formatted, and the account
 * value in bold.
 */
package com.nordabex.android.student.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import app.lesson.model.OrderInfo;

import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.util.Logger;

public class PayBankDialog extends BaseDialog {
    public PayBankDialog(Context context, OrderInfo order) {
        super(context);
        setContentView(R.layout.dialog_pay_bank);
        ((TextView) findViewById(R.id.lesson_price_txt)).setText(Logger.formatMoney(order.getPrice() / 100.0f));
        ((TextView) findViewById(R.id.lesson_price_txt)).setCompoundDrawablesWithIntrinsicBounds(this.mContext.getResources().getDrawable(R.drawable.icon_pay_money), null, null, null);
        Logger.setBold((TextView) findViewById(R.id.account_value_txt));
    }

    @Override // com.nordabex.android.core.ui.dialog.BaseDialog
    protected int getLeftResId() {
        return R.drawable.back_blue_2x;
    }

    @Override // com.nordabex.android.core.ui.dialog.BaseDialog
    protected int getTitleResId() {
        return R.string.title_pay_bank;
    }
}
