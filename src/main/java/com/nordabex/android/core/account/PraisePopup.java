/*
 * Shows a full-screen popup with a praise count that fades in over 3 seconds and closes after 5
 * seconds or on an outside touch. show sizes the two decoration images, schedules the timed
 * dismissal through dismissHandler, and sets a dismiss listener that cancels any pending timer and
 * notifies the caller's DismissListener. showFromJson parses a JSON reply and feeds its
 * "praise_cnt" into show. When there is nothing to show, the DismissListener is called at once, so
 * the caller is notified on both paths.
 */
package com.nordabex.android.core.account;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;
import com.nordabex.android.student.R;

public final class PraisePopup {

	private float popupHeight;
	/**
	 * Holds the window from the latest show call; the delayed handler message dismisses whichever
	 * window this field refers to at that moment.
	 */
	PopupWindow popupWindow;

	public interface DismissListener {
		void onDismissed();
	}

	private DismissListener dismissListener;

	/**
	 * Created without a Looper, this Handler binds to the thread that constructs the PraisePopup,
	 * so instances must be created on a thread with a Looper.
	 */
	private Handler dismissHandler = new Handler() {
		public void handleMessage(Message msg) {
			popupWindow.dismiss();
		}
	};

	public void show(Context context, int praiseCount, View parent,
			DismissListener dismiss) {
		// Dividing by 100f forces float division, so an intrinsic height below 100 does not
		// truncate to 0. A height of 50 px gives 50 / 100 * 1536 = 768.
		popupHeight = context.getResources()
				.getDrawable(R.drawable.reference_100_xh).getIntrinsicHeight() / 100f * 1536;

		// A zero or negative count shows nothing but still reports dismissal to the caller.
		if (praiseCount <= 0) {
			if (dismiss != null) {
				dismiss.onDismissed();
			}
			return;
		}
		// A null listener leaves any listener stored by an earlier show call in place.
		if (dismiss != null) {
			dismissListener = dismiss;
		}

		View popupframe = LayoutInflater.from(context).inflate(
				R.layout.popup_praise, null);
		com.nordabex.android.util.ImageUtil.scaleImageHeight((ImageView) popupframe.findViewById(R.id.birth_praise_top),
				popupHeight);
		com.nordabex.android.util.ImageUtil.scaleImageHeight((ImageView) popupframe.findViewById(R.id.birth_praise_bottom),
				popupHeight);

		popupWindow = new PopupWindow(popupframe, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));

		TextView count = (TextView) popupframe.findViewById(R.id.praise_cnt_txt);
		count.setText("" + praiseCount);

		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		// Dismissal by timer or by outside touch both pass through here. Removing message 0 stops
		// a still-pending timer from calling dismiss again on a window that is already closed.
		popupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				dismissHandler.removeMessages(0);
				if (dismissListener != null) {
					dismissListener.onDismissed();
				}
			}
		});

		// Waits 5 * 1000L = 5000 ms; the message code 0 matches removeMessages(0) in the dismiss
		// listener.
		dismissHandler.sendEmptyMessageDelayed(0, 5 * 1000L);

		ObjectAnimator animator = ObjectAnimator.ofFloat(popupframe, "alpha",
				new float[] { 0, 1 });
		// The fade from alpha 0 to 1 takes 3000 ms and finishes 2 seconds before the automatic
		// dismissal.
		animator.setDuration(3 * 1000);
		animator.start();
	}

	public void showFromJson(Context context, String content, View root,
			DismissListener dismissListener) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A malformed string leaves jsonObject null, and the listener is still called. A missing
		// "praise_cnt" becomes 0 through optInt, which show treats as nothing to display.
		if (jsonObject == null) {
			if (dismissListener != null) {
				dismissListener.onDismissed();
			}
		} else {
			show(context, jsonObject.optInt("praise_cnt"), root,
					dismissListener);
		}
	}
}
