/*
 * Shows one row of a conversation list, binding a ConversationMessage into child views looked up
 * once in onFinishInflate. bind decides whether the time row shows, then styles the content bubble
 * and the two spacer views by whether the message was sent, and for received messages shows the
 * sender only when asked. Each view whose visibility depends on the message is set on every path,
 * so a recycled row keeps no visibility from its previous item.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.model.ConversationMessage;
import com.nordabex.android.student.R;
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

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These IDs must exist in the inflated layout; a missing one leaves its field null and
        // bind then throws.
        mTimeTextView = (TextView) findViewById(R.id.time);
        mSenderTextView = (TextView) findViewById(R.id.sender);
        mContenTextView = (TextView) findViewById(R.id.text);

        mLeftMarginView = findViewById(R.id.left);
        mRightMarginView = findViewById(R.id.right);
    }

    /**
     * Must be called after inflation has finished. isRight only matters for received messages;
     * sent messages always hide the sender.
     */
    public void bind(ConversationMessage token, int position, boolean isRight) {
        // The time row always shows for position 0. Elsewhere it shows only when both dates
        // are set and differ at minute precision.
        if (position != 0 && 
                (token.getDate() == null || 
                token.getEndDate() == null ||
                AppConstants.MINUTE_DATE_TIME_FORMAT.format(token.getDate()).equals(
                        AppConstants.MINUTE_DATE_TIME_FORMAT.format(token.getEndDate()))))  {
            // Example: date 10:05:12 and end date 10:05:48 format to the same minute, so the row
            // hides; an end date of 10:06:01 shows it, and the shown text always comes from
            // getDate.
            mTimeTextView.setVisibility(View.GONE);
        } else {
            mTimeTextView.setText(Logger.formatRelativeDate(getContext(), token.getDate()));
            mTimeTextView.setVisibility(View.VISIBLE);
        }

        mContenTextView.setText(token.getContent());
        if (token.isSent()) {
            // Sent messages use the sent bubble with white text and the left spacer, and never
            // show a sender.
            mContenTextView.setBackgroundResource(R.drawable.bg_message_sent);
            mContenTextView.setTextColor(Color.WHITE);

            mLeftMarginView.setVisibility(View.VISIBLE);
            mRightMarginView.setVisibility(View.GONE);

            mSenderTextView.setVisibility(View.GONE);

        } else {
            mContenTextView.setBackgroundResource(R.drawable.bg_message_received);
            // Received messages use the received bubble with gray text and the right spacer
            // instead.
            mContenTextView.setTextColor(getResources().getColor(R.color.text_color_gray));

            mLeftMarginView.setVisibility(View.GONE);
            mRightMarginView.setVisibility(View.VISIBLE); 
            
            // The sender appears only on right-hand items that have a non-empty sender;
            // otherwise it is hidden so old text from a recycled view does not remain.
            if (isRight && !TextUtils.isEmpty(token.getSender())) {
                mSenderTextView.setText(token.getSender());
                mSenderTextView.setVisibility(View.VISIBLE);
            } else {
                mSenderTextView.setVisibility(View.GONE);
            }
        }

    }
}
