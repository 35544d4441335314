/*
 * Shows a full-screen popup with a praise count that fades in over three seconds and closes itself
 * after five. The listener's onDone fires when the popup is dismissed, or at once when there is
 * nothing to show or inflation fails. showFromJson reads "praise_cnt" and delegates to show. The
 * auto-close runs through mHandler, and dismissal cancels any pending close.
 */
package com.nordabex.android.core.manager;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.util.ImageUtil;
import com.nordabex.android.util.StatsReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class PraisePopup {
	
	PopupWindow mPopupWindow;
	private final float REFERENCE_BK_HEIGHT = 1536;
	private float mReferenceIntrHeight;
	
	private PraiseListener praiseListener;
	
	public void show(Context ctx, int praiseCount, View root, PraiseListener pl) {
		// The reference drawable's intrinsic height per 100 units, scaled to 1536; for example an
		// intrinsic height of 150 px gives 1.5 × 1536 = 2304. This runs even when the count is
		// zero.
		mReferenceIntrHeight = ctx.getResources().getDrawable(ResourceIds.Drawable2.reference_100_xh).getIntrinsicHeight() / 100.0f * REFERENCE_BK_HEIGHT;
		// A zero or negative count shows nothing and completes the listener immediately.
		if (praiseCount <= 0) {
			if (pl != null) {
				pl.onDone();
			}
			return ;
		}
		// A null pl leaves any listener from an earlier show in place.
		if (pl != null) {
			this.praiseListener = pl;
		}
		try {
			LayoutInflater inflater = LayoutInflater.from(ctx);
			View view = inflater.inflate(ResourceIds.Layout2.popup_praise, null);
			ImageUtil.scaleImageHeight((ImageView) view.findViewById(ResourceIds.Id.birth_praise_top), mReferenceIntrHeight);
			ImageUtil.scaleImageHeight((ImageView) view.findViewById(ResourceIds.Id.birth_praise_bottom), mReferenceIntrHeight);
			
			mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
			
			mPopupWindow.setTouchable(true);
			mPopupWindow.setOutsideTouchable(true);
			// A background drawable is set so that touches outside the window can dismiss it; the
			// color 0 keeps it transparent.
			mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
			TextView praiseCountText = (TextView) view.findViewById(ResourceIds.Id.praise_cnt_txt);
			praiseCountText.setText("" + praiseCount);
			mPopupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
			mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					// Removing the pending auto-close stops a later handler message from
					// dismissing an already closed popup.
					mHandler.removeMessages(0);
					if (PraisePopup.this.praiseListener != null) {
						PraisePopup.this.praiseListener.onDone();
					}
				}
			});
			// Message 0 after 5000 ms triggers handleMessage, which dismisses the popup.
			mHandler.sendEmptyMessageDelayed(0, 5000);
			ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
			animator.setDuration(3000);
			animator.start();
		} catch (Exception e) {
			if (e != null) {
				StatsReporter.getInstance().reportPhoneError("inflate_error", e.toString());
			}
			// The listener is completed here only if the popup never showed; once it is showing,
			// the dismiss listener does that job.
			if ((mPopupWindow == null || !mPopupWindow.isShowing()) && this.praiseListener != null) {
				this.praiseListener.onDone();
			}
		}
		
	}
	
	public void showFromJson(Context cxt, String json, View root, PraiseListener pl) {
		JSONObject obj = null;
		try {
			obj = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (obj == null) {
			if (pl != null) {
				pl.onDone();
			}
			return;
		}
		// A missing or non-numeric "praise_cnt" gives 0, which makes show complete the listener
		// without a popup.
		int praiseCount = obj.optInt("praise_cnt");
		show(cxt, praiseCount, root, pl);
	}
	

	// 显示5秒后自动关闭
	private Handler mHandler = new Handler() {
		// Any message dismisses the current popup. The no-argument Handler binds to the
		// constructing thread's looper, so PraisePopup must be created on a looper thread.
		public void handleMessage(android.os.Message msg) {
			mPopupWindow.dismiss();
		}
	};
	
	
	
	public interface PraiseListener {
		public void onDone();
	}
	
}
