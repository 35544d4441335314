/*
 * Plays an animated birthday greeting inside a popup and records a praise with the server. After
 * inflation a Handler steps through delayed messages: a three-second countdown, then the cake with
 * music, then its text and button fading in. Pressing the button runs an HTTP task. On success it
 * shows the returned praise count, stops the music, notifies the listener and closes the popup
 * three seconds later; on failure the popup closes at once. Detaching the view drops all pending
 * messages and stops the music.
 */
package com.nordabex.android.student.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordabex.android.util.ImageUtil;
import com.nordabex.android.common.util.BeepManager;
import com.nordabex.android.core.http.SimpleHttpTask;
import com.nordabex.android.download.TaskRunner;
import com.nordabex.android.student.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PopupBirthDay extends RelativeLayout {

	Context mContext;
	Handler mHandler;
	/**
	 * Height target passed to ImageUtil.scaleImageHeight: the 1536 reference scaled by the
	 * reference drawable's intrinsic height over 100. For example, an intrinsic height of 150
	 * gives 150 / 100 * 1536 = 2304.
	 */
	float mReferenceIntrHeight;
	private static final float REFERENCE_BK_HEIGHT = 1536;
	BeepManager mBeepManager;
	PopupWindow mPopupWindow;
	private int mPraiseCnt;
	private RelativeLayout birth_praise_rl, birth_cake_rl;
	private TextView praise_cnt_txt;
	ImageView count_down_img, birth_cake_btn, birth_cake_txt;
	private OnGetPraiseListener mListener;

	/**
	 * Must be called before the popup can close, because message 5 and onError dismiss this window
	 * without a null check.
	 */
	public void setPopupWindow(PopupWindow popupWindow) {
		mPopupWindow = popupWindow;
	}

	TaskRunner.TaskCallback mSetPraiseTask = new SimpleHttpTask() {

		@Override
		protected String doHttpWork() {
			return httpGet("stu_info/set_birthday_gift_praise");
		}

		@Override
		protected void onDone(String result) throws JSONException {
			JSONObject object = new JSONObject(result);
			mPraiseCnt = object.optInt("praise_cnt");
			praise_cnt_txt.setText(mPraiseCnt + "");
			mBeepManager.stop();
			birth_cake_rl.setVisibility(View.GONE);
			birth_praise_rl.setVisibility(View.VISIBLE);
			ImageUtil.scaleImageHeight(
					(ImageView) findViewById(R.id.birth_praise_top),
					mReferenceIntrHeight);
			ImageUtil.scaleImageHeight(
					(ImageView) findViewById(R.id.birth_praise_bottom),
					mReferenceIntrHeight);
			// Message 5 dismisses the popup, so the praise screen stays up for three seconds.
			mHandler.sendEmptyMessageDelayed(5, 3 * 1000);
			// There is no null check, so setOnGetPraiseListener must be called before a praise can
			// succeed.
			mListener.onPraise();
		}

		@Override
		public void onError() {
			super.onError();
			mBeepManager.stop();
			mPopupWindow.dismiss();
		}
	};

	public PopupBirthDay(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mReferenceIntrHeight = getResources().getDrawable(
				R.drawable.reference_100_xh).getIntrinsicHeight()
				/ (float) 100 * REFERENCE_BK_HEIGHT;
		// Countdown 3 -> 2 -> 1, then the cake (4), its text and button fade in (6); 5 closes the popup
		mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 6) {
					birth_cake_txt.setVisibility(View.VISIBLE);
					birth_cake_btn.setVisibility(View.VISIBLE);
					ObjectAnimator animator;
					animator = ObjectAnimator.ofFloat(birth_cake_txt, "alpha",
							new float[] { 0, 1 });
					animator.setDuration(1000);
					animator.start();
					animator = ObjectAnimator.ofFloat(birth_cake_btn, "alpha",
							new float[] { 0, 1 });
					animator.setDuration(1000);
					animator.start();
				}
				if (msg.what == 5) {
					mPopupWindow.dismiss();
				}
				// Each countdown step queues the next one a second later, so 3, 2 and 1 each show
				// for one second before the cake appears at 4.
				if (msg.what == 3) {
					count_down_img.setImageResource(R.drawable.count_down_3);
					mHandler.sendEmptyMessageDelayed(2, 1000);
				} else if (msg.what == 2) {
					count_down_img.setImageResource(R.drawable.count_down_2);
					mHandler.sendEmptyMessageDelayed(1, 1000);
				} else if (msg.what == 1) {
					count_down_img.setImageResource(R.drawable.count_down_1);
					mHandler.sendEmptyMessageDelayed(4, 1000);
				} else if (msg.what == 4) {
					// Created only when the cake appears, which is why onDetachedFromWindow checks
					// for null in case the view leaves during the countdown.
					mBeepManager = new BeepManager(getContext(),
							"birthday_music.mp4", true);
					mBeepManager.play();
					count_down_img.setVisibility(View.GONE);
					ImageUtil.scaleImageHeight((ImageView) findViewById(R.id.birth_cake),
							mReferenceIntrHeight);
					ImageUtil.scaleImageHeight(birth_cake_txt, mReferenceIntrHeight);
					ImageUtil.scaleImageHeight(birth_cake_btn, mReferenceIntrHeight);
					findViewById(R.id.birth_cake_rl).setVisibility(
							View.VISIBLE);
					mHandler.sendEmptyMessageDelayed(6, 2000);
					findViewById(R.id.birth_cake_btn).setOnClickListener(
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									TaskRunner
											.execute3(mSetPraiseTask);
								}
							});
				}
			}

		};
	}

	@Override
	protected void onFinishInflate() {
		birth_praise_rl = (RelativeLayout) findViewById(R.id.birth_praise_rl);
		birth_cake_rl = (RelativeLayout) findViewById(R.id.birth_cake_rl);
		count_down_img = (ImageView) findViewById(R.id.count_down_img);
		praise_cnt_txt = (TextView) findViewById(R.id.praise_cnt_txt);
		birth_cake_txt = (ImageView) findViewById(R.id.birth_cake_txt);
		birth_cake_btn = (ImageView) findViewById(R.id.birth_cake_btn);
		// Starts the sequence only after the child views are looked up, because handling message 3
		// earlier would use a null count_down_img.
		mHandler.sendEmptyMessageDelayed(3, 100);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Removing every pending message keeps a countdown, fade or close step from running
		// against a view that has left the window.
		mHandler.removeCallbacksAndMessages(null);
		if (mBeepManager != null) {
			mBeepManager.stop();
		}
	}

	public void setOnGetPraiseListener(OnGetPraiseListener listener) {
		mListener = listener;
	}

	public interface OnGetPraiseListener {
		void onPraise();
	}
}
