/*
 * Shows the user's exchanged gifts in a grid built on MineProgressableDialog. Items come from
 * stu_gift/get_exchange_list and are parsed by ExchangeParser, with no extra parameters. Each cell
 * shows the gift's description, its status text and a rounded image, and tapping it opens
 * MineGiftDetailInfoDialog. An empty list shows a gift icon and the no-exchange text.
 */
package com.nordabex.android.student.ui.dialog.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.model.api.GiftInfo;

import app.json.parser.Parser;

import app.json.ExchangeParser;

import java.util.Map;

/**
 * 我的礼物页面
 */
public class MineGiftDialog extends MineProgressableDialog<GiftInfo> {

    public MineGiftDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        // Returns the parent's layout unchanged.
        return super.getLayoutId();
    }

    @Override
    protected int getLeftResId() {
        return R.drawable.back_blue_2x;
    }

    @Override
    protected int getTitleResId() {
        return R.string.mall_my_gift;
    }

    @Override
    public String getMethod() {
        return "stu_gift/get_exchange_list";
    }

    @Override
    public Parser<GiftInfo> createModelProvider() {
        return new ExchangeParser();
    }

    @Override
    public void updateParams(Map<String, String> params) {
    }

    /**
     * 展示item
     */
    @Override
    public View getView(final int pos, final GiftInfo gift, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, so convertView is never reused and no holder is
        // kept.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_my_gift_item, null);
        ImageView giftImg = (ImageView) view.findViewById(R.id.gift_img);
        TextView giftNameTxt = (TextView) view.findViewById(R.id.gift_name_txt);
        TextView giftStatus = (TextView) view.findViewById(R.id.gift_status);
        giftNameTxt.setText(gift.getGiftDesc());
        giftStatus.setText(GiftInfo.getString(mContext, gift.getStatus()));
        // The cast needs the layout's default drawable to be a BitmapDrawable. That bitmap is
        // rounded and shown as a placeholder, and then displayRoundedCorner loads the real image
        // named by getGiftName.
        Bitmap bmp = ((BitmapDrawable) giftImg.getDrawable()).getBitmap();
        giftImg.setImageBitmap(mImageLoader.makeRoundedCorner(bmp));
        mImageLoader.displayRoundedCorner(gift.getGiftName(), giftImg);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The detail dialog receives getSendCount as its exchange id.
                new MineGiftDetailInfoDialog(mContext, gift.getSendCount()).show();
            }
        });
        return view;
    }


    @Override
    protected void onInitEmptyView(EmptyView emptyView) {
        super.onInitEmptyView(emptyView);
        emptyView.setIcon(R.drawable.no_gift_blue_2x);
        emptyView.setText(getString(R.string.gift_exchange_null));
    }
}
