package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.prefs.SessionToken;
import com.nordabex.android.download.Logger;

public class MessageItemView extends LinearLayout {

    private TextView mTimeTextView;
    private TextView mSenderTextView;
    private TextView mContenTextView;
    private View mLeftMarginView;
    private View mRightMarginView;

    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The child views are looked up once here, and bind depends on that having already happened.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mTimeTextView = (TextView) findViewById(com.alipay.sdk.g.b_2.j);
        mSenderTextView = (TextView) findViewById(com.alipay.sdk.g.b_2.i);
        mContenTextView = (TextView) findViewById(com.alipay.sdk.g.b_2.b);

        mLeftMarginView = findViewById(com.alipay.sdk.g.b_2.f);
        mRightMarginView = findViewById(com.alipay.sdk.g.b_2.g);
    }

    public void bind(SessionToken token, int position, boolean isRight) {
        // The time row always shows for position 0. Elsewhere it shows only when both expiry
        // values are set and differ at minute precision.
        if (position != 0 && 
                (token.getExpiry() == null || 
                token.getRefreshExpiry() == null ||
                AppConstants.dateMinuteFormat.format(token.getExpiry()).equals(
                        AppConstants.dateMinuteFormat.format(token.getRefreshExpiry()))))  {
            mTimeTextView.setVisibility(View.GONE);
        } else {
            mTimeTextView.setText(Logger.formatRelativeDate(getContext(), token.getExpiry()));
            mTimeTextView.setVisibility(View.VISIBLE);
        }

        mContenTextView.setText(token.getKey());
        // The two branches swap the background, the text colour and which spacer is visible, so a
        // recycled view never keeps the other style.
        if (token.isValid()) {
            mContenTextView.setBackgroundResource(com.alipay.sdk.f.d_2.b);
            mContenTextView.setTextColor(Color.WHITE);

            mLeftMarginView.setVisibility(View.VISIBLE);
            mRightMarginView.setVisibility(View.GONE);

            mSenderTextView.setVisibility(View.GONE);

        } else {
            mContenTextView.setBackgroundResource(com.alipay.sdk.f.d_2.a);
            mContenTextView.setTextColor(getResources().getColor(com.alipay.sdk.f.b_2.a));

            mLeftMarginView.setVisibility(View.GONE);
            mRightMarginView.setVisibility(View.VISIBLE); 
            
            // The sender appears only on right-hand items that have a non-empty refresh token;
            // otherwise it is hidden so old text from a recycled view does not remain.
            if (isRight && !TextUtils.isEmpty(token.getRefreshToken())) {
                mSenderTextView.setText(token.getRefreshToken());
                mSenderTextView.setVisibility(View.VISIBLE);
            } else {
                mSenderTextView.setVisibility(View.GONE);
            }
        }

    }
}
