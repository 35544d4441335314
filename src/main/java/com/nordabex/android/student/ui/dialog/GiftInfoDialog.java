/*
 * Shows one gift's picture, name, praise cost, introduction and a horizontal strip of description
 * pictures, and sends the exchange button to the next step. The constructor assigns mGift and
 * mExchangeEnable and finds the button before initView fills the views, because initView reads all
 * three. The caller decides whether exchange is allowed; when it is not, the button is disabled
 * and greyed. A gift of type 1 opens the address form and any other type opens the virtual-gift
 * flow. Both get this dialog and the mall so that a successful exchange can close them and refresh
 * the balance.
 */
package com.nordabex.android.student.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.core.ui.view.SquareImageViewByHeight;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.model.api.Gift;
import com.nordabex.android.util.ImageLoader;

/**
 * 礼品详情
 */
public class GiftInfoDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Passed on to the exchange dialogs, which ask it to reload the student's praise balance after
     * a successful exchange.
     */
    private MallDialog mMallDialog;
    private Gift mGift;
    private Button exchange_btn;
    private ImageLoader mImageLoader;

    private boolean mExchangeEnable;

    public GiftInfoDialog(Context context,Gift g, boolean exchangeEnable, MallDialog mall) {
        super(context);
        this.mMallDialog=mall;
        this.mGift=g;
        this.mExchangeEnable=exchangeEnable;
        setContentView(R.layout.dialog_gift);
        // Must be assigned before initView runs, since initView restyles this button when exchange
        // is disabled.
        exchange_btn=(Button)findViewById(R.id.exchange_btn);
        exchange_btn.setOnClickListener(this);
        initView();
    }

    @Override
    protected int getLeftResId() {
        return R.drawable.back_blue_2x;
    }

    @Override
    protected int getTitleResId() {
        return R.string.gift_exchange;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.exchange_btn){
            if(mGift.getType()==1){//礼物类（有收货地址）
                // This dialog is passed as the previous dialog, so GiftReceiverDialog can dismiss
                // it together with itself when the exchange succeeds.
                new GiftReceiverDialog(getContext(),mGift,this,mMallDialog).show();
            }else{//虚拟礼物 无收货地址
                new GiftExchangeVirtualDialog(mContext,mGift,this,mMallDialog).show();
            }
        }
    }

    private void initView(){
        mImageLoader=new ImageLoader(getContext());
        ImageView giftImg=(ImageView)findViewById(R.id.gift_img);
        mImageLoader.display(mGift.getPicUrl(),giftImg);

        TextView name_txt=(TextView)findViewById(R.id.gift_name_txt);
        name_txt.setText(mGift.getName());

        TextView praise_count_txt=(TextView)findViewById(R.id.praise_count_txt);
        praise_count_txt.setText(""+mGift.getPraiseCount());

        TextView introduce_txt=(TextView)findViewById(R.id.gift_introduce);
        introduce_txt.setText(mGift.getIntroduce());
        if(!mExchangeEnable) {
            exchange_btn.setEnabled(false);
            exchange_btn.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
            exchange_btn.setBackgroundResource(R.drawable.bg_corner_stroke);
        }


        LinearLayout ll = (LinearLayout)findViewById(R.id.ll);
        // One params object is shared by every description picture: width wraps the content,
        // height fills the strip, and there is a 20 px gap on the right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 20, 0);

        // A gift without description pictures leaves the strip empty.
        if(mGift.getDescPicUrls()!=null) {
            for(int i = 0;i<mGift.getDescPicUrls().length;i++) {
                // Copied to a final local so each click listener opens GiftDescDialog at the index
                // of the picture that was tapped.
                final int position=i;
                SquareImageViewByHeight mImageview = new SquareImageViewByHeight(mContext);
                String url=mGift.getDescPicUrls()[i];

                mImageLoader.display(url,mImageview);
                ll.addView(mImageview, params);
                mImageview.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        new GiftDescDialog(mContext,mGift,position).show();

                    }
                });
            }
        }
    }


}
