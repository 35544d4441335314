/*
 * Displays one chat contact row: onFinishInflate looks up the title, description, time and image
 * children once, and bind fills them from a ChatContact, so bind must run only after inflation.
 * Because the same view may be bound again for another contact, each branch in bind sets
 * visibility and badge state explicitly instead of relying on earlier values.
 */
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
import com.nordabex.android.core.model.ChatContact;
import com.nordabex.android.core.prefs.Reminder;
import com.nordabex.android.core.ui.widget.BadgeView;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.download.Logger;

public class ChatItemView extends LinearLayout {

	private TextView mTitleTextView;
	private TextView mDescriptionTextView;
	private TextView mTimeTextView;
	private ImageView mImageView;
	
	/**
	 * Created lazily in bind; stays null until some bound contact first needs a badge.
	 */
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
	 * Title comes from the nick name, the circular image from the avatar, and description and time
	 * from the last message and its date.
	 */
	public void bind(ChatContact token, ImageLoader loader) {
		mTitleTextView.setText(token.getNickName());
		// The avatar URL is handed to the loader, which draws it round into mImageView; this view
		// does no image work itself.
		loader.displayRound(token.getAvatarUrl(), mImageView);
		// Description and time are hidden together if there is no last message or date. INVISIBLE
		// keeps their layout space.
		if (TextUtils.isEmpty(token.getLastMessage()) || token.getLastMessageDate() == null) {
			mDescriptionTextView.setVisibility(View.INVISIBLE);
			mTimeTextView.setVisibility(View.INVISIBLE);
		} else {
			// Both views are set back to VISIBLE because an earlier bind on this same view may
			// have hidden them.
			mDescriptionTextView.setVisibility(View.VISIBLE);
			mDescriptionTextView.setText(token.getLastMessage());
			mTimeTextView.setVisibility(View.VISIBLE);
			mTimeTextView.setText(Logger.formatRelativeDate(getContext(), token.getLastMessageDate()));
		}
		
		// A new Reminder is created on each bind and asked about this contact's account id; when
		// it answers true, a badge is attached to the avatar image.
		if (new Reminder().containesMineMessageAccount(token.getAccountId())) {
			// The badge is built once per view and reused by later binds.
			if (mBadgeView == null) {
				mBadgeView = new BadgeView(getContext());
				mBadgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
			}
			mBadgeView.setTargetView(mImageView);
		} else if (mBadgeView != null) {
			// Detaching the existing badge clears it when this view is bound to a contact that
			// does not get one.
			mBadgeView.setTargetView(null);
		}
		
	}
	
}
