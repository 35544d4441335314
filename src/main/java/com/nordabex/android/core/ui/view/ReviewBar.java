/*
 * Sets up the end-of-lesson controls: a finish button, an earned-credit label and a toolbar whose
 * visibility follows the media controller's playback callbacks. When review is enabled, the lesson
 * id is positive and the extra check passes, finishing first sends a review-flag request. The
 * response is then shown in a popup, and the activity closes only when that popup is dismissed or
 * the request fails. Otherwise the activity closes at once.
 */
package com.nordabex.android.core.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.util.c_2;
import com.nordabex.android.core.account.PraisePopup;
import com.nordabex.android.core.http.SimpleHttpTask;
import com.nordabex.android.core.ui.widget.MediaPlayerController;
import com.nordabex.android.download.TaskRunner;
import com.nordabex.android.im.res.Anim;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ReviewBar {
	private ToolbarAnimator animator;

	private View anchorView;

	/**
	 * Maps each playback event onto the animator: show slides in, hide vanishes without animation,
	 * auto-hide slides out.
	 */
	private MediaPlayerController.PlaybackCallback playbackCallback = new MediaPlayerController.PlaybackCallback() {
		@Override
		public void onShow() {
			animator.animateIn();
		}

		@Override
		public void onHide() {
			animator.hideImmediately();
		}

		@Override
		public void onAutoHide() {
			animator.animateOut();
		}
	};

	public ReviewBar(final Activity activity, MediaPlayerController controller, 
			String earnedCredit, final boolean reviewEnabled, final int lessonId) {
		final View finishView = activity.findViewById(c_2.r);
		finishView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// All three conditions must hold. If any fails, the click simply closes the
				// activity.
				if (reviewEnabled && lessonId > 0 && com.edmodo.cropper.a.a_2.b_15()) {
					TaskRunner.execute3(new SimpleHttpTask() {
						@Override
						protected void onDone(String response) throws JSONException {
							PraisePopup praisePopup = new PraisePopup();
							// The activity stays open while the popup is up and finishes from the
							// dismiss listener.
							praisePopup.showFromJson(activity, response, finishView,
									new PraisePopup.DismissListener() {
										@Override
										public void onDismissed() {
											activity.finish();
										}
									});
						}

						@Override
						public void onError() {
							// The base error handling runs first, then the screen closes anyway,
							// so a failed request never leaves the user stuck.
							super.onError();
							activity.finish();
						}

						@Override
						protected String doHttpWork() {
							Map<String, String> args = new HashMap<String, String>();
							// The id is sent as its decimal text, so 42 becomes "42".
							args.put("lessonid", lessonId + "");
							return httpGet("stu_lesson/set_review_flag", args);
						}
					});
				} else {
					activity.finish();
				}
			}
		});
		TextView text = (TextView) activity.findViewById(c_2.ah);
		text.setText(earnedCredit);

		anchorView = activity.findViewById(c_2.ag);
		controller.setCallback(playbackCallback);
		animator = new ToolbarAnimator(activity, anchorView, Anim.show,
				Anim.hide);
	}

}
