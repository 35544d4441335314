/*
 * Adds a hand-up tab, a member panel that slides in and out, and a zoom button to the chat lesson
 * screen. The hand-up container goes first among the tabs. Once the IM connection is ready, the
 * member panel is moved off to the right, and clicks slide it in and out. In landscape, zooming
 * animates the right column's width step by step through mZoomHandler; in portrait, it switches
 * the screen orientation instead. Both paths end in the same handler step, which flips mZoomed and
 * enables the button again.
 */
package com.nordabex.android.core.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.nordabex.android.core.manager.KeyboardHelper;
import com.nordabex.android.util.Logger;

import app.resource.ResourceIds;

import anim.ViewTween;

import java.util.List;

@Deprecated
public class LessonOpenActivityOld extends LessonMultiChatBaseActivity {

	/**
	 * Width of the right column, measured in onImReady; it drives both the member panel slide and
	 * the zoom animation.
	 */
	private int mRightWidth;

	private View mRightContainer;

	private View mTabContainer;

	private View mHandupContainer;

	private boolean mZoomed = false;

	private Button mZoomButton;

	private TextView mHandupCountTextView;

	private TextView mTitleHandupTextView;

	private View mHandupTool;

	private boolean mPortrait = false;

	private TextView mMemberCountTextView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Read before super.onCreate because super calls onSetupViews, which needs mPortrait.
		mPortrait = getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onSetupViews()
	{
		super.onSetupViews();

		mRightContainer = findViewById(ResourceIds.Id.right_container);
		mTabContainer = findViewById(ResourceIds.Id.container_tab);
		mHandupContainer = findViewById(ResourceIds.Id.container_handup);

		mZoomButton = (Button) findViewById(ResourceIds.Id.btn_open_zoom);
		// Stays disabled until onImReady has measured mRightWidth.
		mZoomButton.setEnabled(false);
		mZoomButton.setOnClickListener(this);
		mHandupTool = findViewById(ResourceIds.Id.btn_open_handup);

		mHandupCountTextView = (TextView) findViewById(ResourceIds.Id.txt_handup_count);
		mTitleHandupTextView = (TextView) findViewById(ResourceIds.Id.title_handup);
		mTitleHandupTextView.setOnClickListener(this);

		mMemberCountTextView = (TextView) findViewById(ResourceIds.Id.txt_member_count);

		if (mPortrait) {
			mRightContainer.setPadding(0, 0, 0, 0);
			mHandupCountTextView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onAddingContainer(List<View> containerList)
	{
		// Added before super, so the hand-up tab takes indicator index 0 and discuss and private
		// follow at 1 and 2.
		containerList.add(mHandupContainer);

		super.onAddingContainer(containerList);
	}

	@Override
	protected HandupButtons getHandupButtonComposite()
	{
		return new HandupButtons(new int[] { ResourceIds.Id.btn_handup, ResourceIds.Id.btn_open_handup });
	}

	@Override
	protected int getLayoutId()
	{
		return ResourceIds.Layout2.activity_lesson_open_old;
	}

	@Override
	protected void onImReady(String myId)
	{
		super.onImReady(myId);

		mZoomButton.setEnabled(true);
		mRightWidth = mRightContainer.getWidth();

		// A 1 ms tween moves the member panel to the right by the column width, out of view until
		// txt_member_count_container is clicked.
		ViewTween.animate(mMemberContainer).duration(1L).translationX(mRightWidth);

		findViewById(ResourceIds.Id.txt_member_count_container).setOnClickListener(this);
		findViewById(ResourceIds.Id.title_member_container).setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		super.onClick(view);

		int id = view.getId();
		if (id == ResourceIds.Id.title_handup) {
			switchTab(ResourceIds.Id.container_handup);
		} else if (id == ResourceIds.Id.txt_member_count_container) {
			mMemberContainer.setVisibility(View.VISIBLE);
			mMemberAdapter.notifyDataSetChanged();

			// Slides the panel to -mRightWidth over 300 ms; title_member_container animates it
			// back to mRightWidth.
			ViewTween.animate(mMemberContainer).duration(300L).translationX(-mRightWidth);
		} else if (id == ResourceIds.Id.title_member_container) {
			mTabContainer.setVisibility(View.VISIBLE);
			ViewTween.animate(mMemberContainer).duration(300L).translationX(mRightWidth);
		} else if (id == ResourceIds.Id.btn_open_zoom) {
			doZoom();
		}
	}

	private void doZoom()
	{
		// The button stays disabled until handler step 1 completes the zoom.
		mZoomButton.setEnabled(false);
		if (!mZoomed) {
			KeyboardHelper.hideKeyboard(this);
		}

		// Portrait changes orientation and column visibility at once, then queues step 1 after 10
		// ms and a second board resize after 100 ms. Landscape starts the animation at progress 0.
		if (mPortrait) {
			if (mZoomed) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				mRightContainer.setVisibility(View.VISIBLE);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				mRightContainer.setVisibility(View.GONE);
			}
			afterZoom();
			updateWindowSize();
		} else {
			mZoomHandler.obtainMessage(0, 0, 0).sendToTarget();
		}
	}

	@Override
	protected void redraw()
	{
		if (mPortrait) {
			Logger.debug("redraw portrait");
			// In portrait, the board is prepared before the base redraw.
			mBoardView.prepareRedraw();
		}
		super.redraw();
	}

	private void afterZoom()
	{
		mZoomHandler.sendEmptyMessageDelayed(1, 10);
	}

	private void updateWindowSize()
	{
		mZoomHandler.sendEmptyMessageDelayed(2, 100);
	}

	private Handler mZoomHandler = new Handler() {

		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == 0) {
				// arg1 is progress out of 1000 and is clamped there. Width is mRightWidth * arg1 /
				// 1000, inverted when zooming in: with mRightWidth 300 and arg1 80, the column
				// shrinks to 276.
				if (msg.arg1 > 1000) {
					msg.arg1 = 1000;
				}
				boolean doing = msg.arg1 < 1000;
				int width = (int) ((mRightWidth * 1F * msg.arg1) / 1000);
				if (!mZoomed) {
					width = mRightWidth - width;
				}

				Logger.debug("zoom arg " + width);
				Logger.debug("zoom mContainer width " + //
						(((View) mContainer.getParent()).getWidth() - width));

				ViewGroup.LayoutParams layoutParams = mRightContainer.getLayoutParams();
				layoutParams.width = width;
				mRightContainer.setLayoutParams(layoutParams);

				if (doing) {
					// Each step adds 80 + arg1/10 to arg1 and runs again 5 ms later, so the steps
					// grow: 0, 80, 168, 264, and so on.
					int delay = 80 + (msg.arg1 / 10);
					mZoomHandler.sendMessageDelayed(mZoomHandler.obtainMessage(0, //
							delay + msg.arg1, 0), 5);
				} else {
					afterZoom();
				}
			} else if (msg.what == 1) {
				mBoardView.updateWindowSize();
				redraw();

				// mZoomed changes only here, so during the animation it still holds the state from
				// before the zoom.
				mZoomed = !mZoomed;
				mZoomButton.setEnabled(true);

				if (mZoomed) {
					mZoomButton.setTextColor(getResources().getColor(ResourceIds.ColorIds.text_color_white));
					mZoomButton.setBackgroundResource(ResourceIds.Drawable2.btn_blue_solid);
					mBoardToolbar.hide();
					if (canHandup()) {
						mHandupTool.setVisibility(View.VISIBLE);
					}
				} else {
					mZoomButton
							.setTextColor(getResources().getColor(ResourceIds.ColorIds.text_color_blue));
					mZoomButton.setBackgroundResource(android.R.color.transparent);
					mBoardToolbar.show();
					if (canHandup()) {
						mHandupTool.setVisibility(View.VISIBLE);
					}
				}
			} else if (msg.what == 2) {
				mBoardView.updateWindowSize();
				redraw();
			}
		}
	};

	@Override
	protected void updateMemberCount(int count)
	{
		super.updateMemberCount(count);

		mMemberCountTextView.setText(getString(ResourceIds.StringIds2.open_member_count, count));
	}

	@Override
	protected void updateHandupCount(int count)
	{
		super.updateHandupCount(count);

		mHandupCountTextView.setText(getString(ResourceIds.StringIds2.open_handup_count, count));
		mTitleHandupTextView.setText(getString(ResourceIds.StringIds2.open_handup_title, count));
	}

	@Override
	protected void onDestroy()
	{
		// Steps still pending are removed so that none runs after the activity is destroyed.
		mZoomHandler.removeMessages(0);
		mZoomHandler.removeMessages(1);
		mZoomHandler.removeMessages(2);
		super.onDestroy();
	}

	@Override
	public void onBackPressed()
	{
		// In portrait while zoomed, Back undoes the zoom instead of leaving the screen.
		if (mPortrait && mZoomed) {
			doZoom();
		} else {
			super.onBackPressed();
		}
	}
}
