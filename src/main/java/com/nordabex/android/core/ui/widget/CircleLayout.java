/*
 * Animates a container's children between two arrangements: layoutCircle spreads them evenly
 * around a circle centred on each child's own layout position, and layoutLine animates them back
 * to those layout positions. One animator per child is made in the constructor and looked up by
 * child index. The radius is cut to 60% when the host app's package name matches one fixed
 * package.
 */
package com.nordabex.android.core.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import android.view.animation.Interpolator;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class CircleLayout {

    /**
     * One animator per child present at construction, in child order; both layout methods fetch
     * them by the child's index.
     */
    private List<ViewPropertyAnimator> items = new ArrayList<ViewPropertyAnimator>();

    private double spacing;
    /**
     * 自动缩放比率
     */
    private float scale = 1.0f;
    /**
     * 半径
     */
    public final int radius;
    private ViewGroup container;

    public CircleLayout(ViewGroup container, int radius) {
        this.container = container;
        this.childCount = this.container.getChildCount();
        this.radius = radius;
        for (int i = 0, len = childCount; i < len; i++) {
            items.add(ViewPropertyAnimator.animate(this.container.getChildAt(i)));
        }
        updateScale(container);
    }

    private void updateScale(ViewGroup container) {
        if (null != container && null != container.getContext()
                && container.getContext().getPackageName().equals("com.nordabex.android.studentphone")) {
            scale = 0.6f;
        } else {
            scale = 1.0f;
        }
    }

    private final int childCount;

    public void layoutCircle(int duration) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Integer division, so the step is in whole degrees: 7 children give 51 rather than
            // about 51.4, leaving a slightly wider gap before child 0.
            double angle = 360 / childCount;

            // The 90 degree shift puts child 0 at the top, since cos 90 is 0 and sin 90 is 1: with
            // radius 100 and scale 0.6 it moves 60 px up, and y is negated because screen y grows
            // downward.
            double x = Math.cos(((i * angle + 90) * Math.PI / 180)) * radius * scale;
            double y = -Math.sin(((i * angle + 90) * Math.PI / 180)) * radius * scale;

            ViewPropertyAnimator tween = items.get(i);
            tween.setInterpolator((Interpolator) null);
            tween.setDuration(duration);
            child.setVisibility(View.VISIBLE);
            // x and y take absolute targets, so adding getLeft and getTop makes the circle offset
            // relative to where layout placed the child.
            tween.x((float) (x + child.getLeft())).y((float) (child.getTop() + y));
        }
    }

    public void layoutLine(int duration) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            ViewPropertyAnimator tween = items.get(i);
            tween.setInterpolator((Interpolator) null);
            tween.setDuration(duration);
            tween.x((float) child.getLeft()).y(child.getTop());
        }
    }
}
