/*
 * Shows which student was picked, with name, avatar and countdown, in one of two modes. In pick
 * mode, only the picked student gets an enabled button, which fires the confirm callback. In
 * result mode, everything turns red, the countdown stops, and the dialog closes by button or after
 * 5 seconds. mTargetMe gates the callback and mDismiss gates closing; both are reset by whichever
 * show method ran last.
 */
package com.nordabex.android.core.ui.dialog.lesson;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.resource.ResourceIds.ColorIds;
import app.resource.ResourceIds.Drawable2;
import app.resource.ResourceIds.Id;
import app.resource.ResourceIds.Layout2;
import app.resource.ResourceIds.StringIds2;

import com.nordabex.android.core.ui.dialog.BaseAppDialog;
import com.nordabex.android.core.ui.widget.BlinkImageView;
import com.nordabex.android.util.CountdownTimer;
import com.nordabex.android.util.ImageUtil;

public class QuestionCheckDialog extends BaseAppDialog {

	public static interface CheckListener {
		void onConfirm();
	}
	
	private CheckListener mCallback;

	private BlinkImageView mHeadImageView;
	private TextView mNameTextView;
	private TextView mCountdownTextView;
	private TextView mStatusTextView;
	private View mBannerView;
	private ImageView mBottomImageView;
	private Button mButton;
	private CountdownTimer mTimerHelper;
	
	/**
	 * True only after show(true, ...); showResult clears it so the button never confirms in result
	 * mode.
	 */
	private boolean mTargetMe;
	/**
	 * True only in result mode, where both the button and the delayed message close the dialog.
	 */
	private boolean mDismiss;
	
	public QuestionCheckDialog(Context context, CheckListener callback) {
		super(context);
		setContentView(Layout2.dialog_question_check);
		
		mHeadImageView = (BlinkImageView) findViewById(Id.head);
		mNameTextView = (TextView) findViewById(Id.name);
		mCountdownTextView = (TextView) findViewById(Id.countdown);
		mStatusTextView = (TextView) findViewById(Id.text);
		mBannerView = findViewById(Id.banner);
		mBottomImageView = (ImageView) findViewById(Id.img);
		mButton = (Button) findViewById(Id.ok);
		
		mCallback = callback;
		mButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// In pick mode the button does not close the dialog; it only confirms for the
				// picked student.
				if (mDismiss) {
					dismiss();
				}
				if (mTargetMe && mCallback != null) {
					mCallback.onConfirm();
				}
			}
		});
		// The countdown writes into the countdown text view.
		mTimerHelper = new CountdownTimer(mCountdownTextView);
	}

	public void show(boolean target, String name, String headUrl) {
		mTargetMe = target;
		
		mNameTextView.setText(name);
		// Only the picked student can press the button in pick mode.
		mButton.setEnabled(target);
		
		mHeadImageView.setStaticColor(getContext().getResources().getColor(ColorIds.text_color_orange));
		ImageUtil.displayImage(headUrl, mHeadImageView);
		
		mBannerView.setBackgroundResource(Drawable2.ic_lesson_small_banner_orange);
		
		if (target) {
			mStatusTextView.setText(StringIds2.lesson_small_status_target);
			mBottomImageView.setImageResource(Drawable2.ic_lesson_small_check_target);
			mButton.setBackgroundResource(Drawable2.btn_orange_selector);
			mButton.setText(StringIds2.lesson_small_button_target);
			
		} else {
			mStatusTextView.setText(StringIds2.lesson_small_status_passing);
			mBottomImageView.setImageResource(Drawable2.ic_lesson_small_check_passing);
			mButton.setBackgroundResource(Drawable2.btn_gray);
			mButton.setText(StringIds2.lesson_small_button_passing);
		}
		
		show();
		// The flag is cleared and the timer stopped then started, so the countdown begins again. A
		// pending auto-close from an earlier result is removed so it cannot close this pick.
		mDismiss = false;
		mTimerHelper.stop();
		mTimerHelper.start();
		mHandler.removeMessages(0);
	}
	
	public void showResult(boolean target, String name, String headUrl) {
		mTargetMe = false;
		
		mNameTextView.setText(name);
		
		mHeadImageView.setStaticColor(getContext().getResources().getColor(ColorIds.text_color_red));
		ImageUtil.displayImage(headUrl, mHeadImageView);
		
		mBannerView.setBackgroundResource(Drawable2.ic_lesson_small_banner_red);
		
		mButton.setEnabled(true);
		
		mStatusTextView.setText(StringIds2.lesson_small_status_result);
		// The bottom image depends on whether the local student was the one picked.
		mBottomImageView.setImageResource(target ? Drawable2.ic_lesson_small_check_result : Drawable2.ic_lesson_small_check_target);
		mButton.setBackgroundResource(Drawable2.btn_orange_selector);
		mButton.setText(target ? StringIds2.lesson_small_button_result : StringIds2.close);
		
		mButton.setText(StringIds2.close);
		show();
		mDismiss = true;
		mTimerHelper.stop();
		// The countdown is stopped and the dialog closes itself after 5000 ms unless closed
		// sooner.
		mHandler.sendEmptyMessageDelayed(0, 5000);
	}
	
	@Override
	public void dismiss() {
		// Stopping the timer and removing the queued close keeps neither running against a closed
		// dialog.
		mTimerHelper.stop();
		mHandler.removeMessages(0);
		super.dismiss();
	}
	
	// closes the result dialog once its display delay has passed
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Closes only while still in result mode.
			if (mDismiss) {
				dismiss();
			}
		}
	};
}
