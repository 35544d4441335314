/*
 * Shows and hides a view with two animations loaded from resources, tracking a shown flag so
 * repeated calls do not restart an animation. A bottom splitter sibling, found through the view's
 * parent, is hidden when the hide animation starts and shown again when the show animation ends.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.nordabex.android.core.ResourceIds;

public final class ToolbarAnimator {
	private View view;
	private Animation showAnimation;
	private Animation hideAnimation;
	private boolean shown;
	private View anchorView;

	public ToolbarAnimator(Context context, View view, int showAnimationResId,
			int hideAnimationResId) {
		this.view = view;

		// The splitter is looked up only here. If the view has no parent yet, it stays null and
		// both listeners skip it.
		if (this.view.getParent() != null) {
			View parent = (View) this.view.getParent();
			anchorView = parent.findViewById(ResourceIds.Id.bottom_splitter);
		}

		// The starting state comes from the view's current visibility, so animateIn on an already
		// visible view does nothing.
		shown = this.view.getVisibility() == View.VISIBLE;

		showAnimation = AnimationUtils.loadAnimation(context,
				showAnimationResId);
		showAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (anchorView != null) {
					anchorView.setVisibility(View.VISIBLE);
				}
			}
		});

		hideAnimation = AnimationUtils.loadAnimation(context,
				hideAnimationResId);
		hideAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				if (anchorView != null) {
					anchorView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The view is set to GONE only after the hide animation finishes, so it stays
				// visible while animating out.
				ToolbarAnimator.this.view.setVisibility(View.GONE);
			}
		});
	}

	public final void animateOut() {
		if (shown) {
			// The flag flips before the animation starts, so a second call during the animation is
			// ignored.
			shown = false;
			view.startAnimation(hideAnimation);
		}
	}

	public final void hideImmediately() {
		// No animation runs here, so the hide listener never fires and the splitter's visibility
		// is left unchanged.
		shown = false;
		view.setVisibility(View.GONE);
	}

	public final void animateIn() {
		if (!shown) {
			shown = true;
			view.startAnimation(showAnimation);
			// The view is made visible right after the show animation starts, because a GONE view
			// would not display it.
			view.setVisibility(View.VISIBLE);
		}
	}

	public final boolean isShown() {
		return shown;
	}
}
