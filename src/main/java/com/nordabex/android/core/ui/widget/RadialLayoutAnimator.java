/*
 * Spreads a container's children around a circle by animating each from its layout position, using
 * one ViewPropertyAnimator per child created in the constructor.
 */
package com.nordabex.android.core.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

public final class RadialLayoutAnimator {

    private List<ViewPropertyAnimator> animators = new ArrayList<ViewPropertyAnimator>();
    private ViewGroup container;
    /**
     * Fixed at construction, so angles are spaced for the children present then.
     */
    private final int childCount;
    private int radius;

    public RadialLayoutAnimator(ViewGroup container,int radius) {
        this.container = container;
        childCount = this.container.getChildCount();
        this.radius = radius;
        for(int i=0;i<childCount;i++) {
            animators.add(ViewPropertyAnimator.animate(this.container.getChildAt(i)));
        }
    }

    // Moves every child onto a circle of the given radius around its current position
    public final void animateToCircle(int startX) {
        for(int i=0;i<this.container.getChildCount();i++) {
            View child = this.container.getChildAt(i);
            // Integer step plus 90 degrees: with 4 children, child 0 gets 90 and child 1 gets 180;
            // 7 children step by 51.
            double p = (360/childCount)*i+90;
            double x = radius*Math.cos(p*Math.PI/180.0d);
            // Negated because screen y grows downward, so 90 degrees at radius 100 gives x 0, y
            // -100, straight up.
            double y = -(radius*Math.sin(p*Math.PI/180.0d));
            ViewPropertyAnimator animator = animators.get(i);
            // Drops any listener left on this reused animator.
            animator.setListener((Animator.AnimatorListener)null);
            animator.setDuration(800L);
            child.setVisibility(View.VISIBLE);
            animator.x((float)(x+child.getLeft())).y((float)(y+child.getTop()));
        }
    }

}
