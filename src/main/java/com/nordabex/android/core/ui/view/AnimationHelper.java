/*
 * Shows and hides a view with a pair of loaded animations, keeping a showing flag so repeated show
 * or animated-hide calls do nothing. The in-animation's end makes a sibling splitter visible. The
 * out-animation's start hides the splitter and its end sets the view GONE, so an animated hide
 * leaves the view on screen until the animation finishes.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.nordabex.android.core.ResourceIds;

public class AnimationHelper {

    private View mView;
    private boolean mShowing;

    private Animation mInAnimation;
    private Animation outAnimation;

    /**
     * Sibling looked up by id in the view's parent; it stays null when the view has no parent or
     * no child matches, and both listeners check for that.
     */
    private View splitter;

    public AnimationHelper(Context context, View view, int inAnimId, int outAnimId) {
        mView = view;
        if (view.getParent() != null) {
            splitter = ((View) view.getParent()).findViewById(ResourceIds.Id.bottom_splitter);
        }

        // The flag starts from the view's current visibility, so a view created hidden is animated
        // in on the first show().
        mShowing = mView.getVisibility() == View.VISIBLE;

        mInAnimation = AnimationUtils.loadAnimation(context, inAnimId);

        mInAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (splitter != null) {
                    splitter.setVisibility(View.VISIBLE);
                }
            }
        });

        outAnimation = AnimationUtils.loadAnimation(context, outAnimId);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (splitter != null) {
                    splitter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mView.setVisibility(View.GONE);
            }
        });
    }

    public void startHideAnimation() {
        if (mShowing) {
            mShowing = false;

            // The flag is cleared before the animation runs, so a show() arriving mid-animation
            // starts the in-animation at once.
            mView.startAnimation(outAnimation);
        }
    }

    public void hide() {
        mShowing = false;
        // Immediate hide with no animation; the splitter's visibility is left as it is.
        mView.setVisibility(View.GONE);
    }

    public void show() {
        if (!mShowing) {
            mShowing = true;

            mView.startAnimation(mInAnimation);
            mView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

}
