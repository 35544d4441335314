package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.core.R;
import com.nordabex.android.core.prefs.AuthToken;
import com.nordabex.android.core.prefs.Reminder;
import com.nordabex.android.core.ui.widget.BadgeView;
import com.nordabex.android.download.ImageLoader;
import com.nordabex.android.download.Logger;

public class ChatItemView extends LinearLayout {

	private TextView mTitleTextView;
	private TextView mDescriptionTextView;
	private TextView mTimeTextView;
	private ImageView mImageView;
	
	private BadgeView mBadgeView;
	
	public ChatItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		mTitleTextView = (TextView) findViewById(R.id.title);
		mDescriptionTextView = (TextView) findViewById(R.id.description);
		mTimeTextView = (TextView) findViewById(R.id.time);
		mImageView = (ImageView) findViewById(R.id.img);
	}
	
	/**
	 * Title comes from getRefreshToken, the circular image from getAccessToken, and description
	 * and time from uid and expiry.
	 */
	public void bind(AuthToken token, ImageLoader loader) {
		mTitleTextView.setText(token.getRefreshToken());
		loader.displayCircleImage(token.getAccessToken(), mImageView);
		// Description and time are hidden together if uid is empty or expiry is missing. INVISIBLE
		// keeps their layout space.
		if (TextUtils.isEmpty(token.getUid()) || token.getExpiry() == null) {
			mDescriptionTextView.setVisibility(View.INVISIBLE);
			mTimeTextView.setVisibility(View.INVISIBLE);
		} else {
			mDescriptionTextView.setVisibility(View.VISIBLE);
			mDescriptionTextView.setText(token.getUid());
			mTimeTextView.setVisibility(View.VISIBLE);
			mTimeTextView.setText(Logger.formatRelativeDate(getContext(), token.getExpiry()));
		}
		
		if (new Reminder().containesMineMessageAccount(token.getKey())) {
			// The badge is created once and reused. Keys without a reminder get null as the badge
			// target.
			if (mBadgeView == null) {
				mBadgeView = new BadgeView(getContext());
				mBadgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
			}
			mBadgeView.setTargetView(mImageView);
		} else if (mBadgeView != null) {
			mBadgeView.setTargetView(null);
		}
		
	}
	
}
