/*
 * Shows the details of one gift exchange. The constructor stores the exchange id, sets the layout
 * and immediately starts an HTTP task for stu_gift/get_exchange_all. When the reply arrives,
 * ExchangeParser turns it into a GiftInfo, and initView fills the text views and loads the image.
 * Until then the layout shows its own defaults.
 */
package com.nordabex.android.student.ui.dialog.mine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.model.api.GiftInfo;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;

import app.json.ExchangeParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class MineGiftDetailInfoDialog extends BaseDialog {

    private int mExchangeId;

    public MineGiftDetailInfoDialog(Context context, int exchangeId) {
        super(context);
        mExchangeId = exchangeId;
        setContentView(R.layout.dialog_gift_detail_info);
        // mTask is a field initializer, so it already exists here although it is declared below.
        // The request starts before show is called.
        TaskRunner.runTaskWithoutDialog(mContext, mTask);
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_gift_info;
    }

    /**
     * 请求兑换具体明细
     */
    private TaskRunner.TaskCallback mTask = new HttpSimpleTask() {
        @Override
        protected void onDone(String res) throws JSONException {
            GiftInfo info = new ExchangeParser().parseExchange(res);
            initView(info);
        }

        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            // The id is sent as its decimal string, so id 42 becomes "42".
            params.put("exchangeid", mExchangeId + "");
            return httpGet("stu_gift/get_exchange_all", params);
        }
    };

    private void initView(GiftInfo giftInfo) {

        TextView nameTxt = (TextView) findViewById(R.id.name_txt);
        TextView exchangeTimeTxt = (TextView) findViewById(R.id.exchange_time_txt);
        TextView statusTxt = (TextView) findViewById(R.id.status_txt);
        TextView introduceTxt = (TextView) findViewById(R.id.introduce_txt);
        TextView receiverTxt = (TextView) findViewById(R.id.receiver_txt);
        TextView phoneTxt = (TextView) findViewById(R.id.phone_txt);
        TextView addressTxt = (TextView) findViewById(R.id.address_txt);
        ImageView img = (ImageView) findViewById(R.id.gift_img);

        nameTxt.setText(giftInfo.getGiftDesc());
        // The exchange time comes from getLockCount, taken as seconds and turned into milliseconds
        // for formatTime. Further down, the introduction line shows getGiftImage and the phone
        // line shows getExpressNo.
        exchangeTimeTxt.setText(Logger.formatTime(giftInfo.getLockCount() * 1000L));
        statusTxt.setText(GiftInfo.getString(mContext, giftInfo.getStatus()));
        introduceTxt.setText(giftInfo.getGiftImage());
        receiverTxt.setText(giftInfo.getReceiverName());
        phoneTxt.setText(giftInfo.getExpressNo());
        addressTxt.setText(giftInfo.getAddress());
        // A fresh ImageLoader loads the picture from the value of getGiftName into gift_img.
        new ImageLoader(mContext).display(giftInfo.getGiftName(), img);
    }
}
