/*
 * Collects an account for exchanging a virtual gift and submits the exchange. Gift type 2 asks for
 * a phone number, and any other type asks for the account described by the gift_exchange_qq
 * strings. On confirm, the trimmed input is checked for emptiness, then mTask sends the gift id,
 * the account and an amount of one. On success, it opens the success dialog, closes this dialog
 * and the previous one, and refreshes the mall balance.
 */
package com.nordabex.android.student.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.model.api.Gift;
import com.nordabex.android.util.TaskRunner;
import com.nordabex.android.util.Logger;

import http.HttpSimpleTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 *  移动话费或QQ钱包
 */
public class GiftExchangeVirtualDialog extends BaseDialog {
    /**
     * Every exchange request sends an amount of one.
     */
    private final int GIFT_AMOUNT = 1;
    private Gift mGift;
    private String mAccount;

    private TextView tip_input_txt;
    private EditText account_ext;
    private Dialog mPreDialog;
    /**
     * Mall screen whose balance is refreshed after a successful exchange.
     */
    private MallDialog mMallDialog;

    public GiftExchangeVirtualDialog(Context context, Gift gift, Dialog preDialog, MallDialog mallDialig) {
        super(context);
        mPreDialog = preDialog;
        mMallDialog = mallDialig;
        setContentView(R.layout.dialog_gift_exchange_virtual);
        tip_input_txt = (TextView) findViewById(R.id.tip_input_txt);
        account_ext = (EditText) findViewById(R.id.account_ext);
        mGift = gift;
        // Type 2 selects the phone prompts; every other type uses the gift_exchange_qq prompts.
        if (mGift.getType() == 2) {
            tip_input_txt.setText(getString(R.string.gift_exchange_phone_input));
            account_ext.setHint(getString(R.string.gift_exchange_phone));
        } else {
            tip_input_txt.setText(getString(R.string.gift_exchange_qq_input));
            account_ext.setHint(getString(R.string.gift_exchange_qq));
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_fill_info;
    }

    @Override
    protected int getRightResId() {
        return R.string.btn_confirm;
    }

    @Override
    protected void onClickRightBtn() {
        // Stored in a field because doHttpWork reads it later, when the task runs.
        mAccount = account_ext.getText().toString().trim();
        // Blank or whitespace-only input shows a toast naming the missing field and sends nothing.
        if ("".equals(mAccount)) {
            Logger.toast(String.format(getString(R.string.please_input), mGift.getType() == 2 ? getString(R.string.gift_exchange_phone)
                    : getString(R.string.gift_exchange_qq)));
            return;
        }
        TaskRunner.runTaskWithoutDialog(mContext, mTask);
    }

    private TaskRunner.TaskCallback mTask = new HttpSimpleTask() {
        @Override
        protected void onDone(String result) throws JSONException {
            // The success dialog is shown before this dialog and the earlier one are closed.
            new GiftExchangeSucDialog(GiftExchangeVirtualDialog.this.getContext(), mGift).show();
            GiftExchangeVirtualDialog.this.dismiss();
            mPreDialog.dismiss();
            // Refreshes the mall's balance display after the exchange.
            mMallDialog.updateBalance();
        }

        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<>();
            params.put("giftid", "" + mGift.getId());
            params.put("account", mAccount);
            params.put("amount", "" + GIFT_AMOUNT);
            String apiUrl = "stu_gift/virtual_gift_exchange";
            return httpGet(apiUrl, params);
        }
    };
}
