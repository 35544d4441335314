/*
 * Confirmation dialog shown after a gift exchange succeeds, displaying the gift's name and loading
 * its picture; the right button only dismisses it.
 */
package com.nordabex.android.student.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.model.api.Gift;
import com.nordabex.android.util.ImageLoader;

public class GiftExchangeSucDialog extends BaseDialog {

    public GiftExchangeSucDialog(Context context, Gift gift) {
        super(context);

        setContentView(R.layout.dialog_gift_exchange_suc);

        TextView gift_name_txt = (TextView) findViewById(R.id.gift_name_txt);
        gift_name_txt.setText(gift.getName());
        ImageView gift_img = (ImageView) findViewById(R.id.gift_img);
        new ImageLoader(getContext()).display(gift.getPicUrl(), gift_img);
    }

    @Override
    protected void onClickRightBtn() {
        // Closing is the only action here; nothing else is updated.
        dismiss();
    }

    @Override
    protected int getTitleResId() {
        return -1;
    }

    @Override
    protected int getLeftResId() {
        return R.drawable.back_blue_2x;
    }
}
