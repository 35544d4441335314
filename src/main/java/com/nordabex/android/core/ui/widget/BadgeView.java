package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * A red round badge laid over a target view; with no count set it is a plain dot. The target is
 * wrapped in a FrameLayout unless its parent already is one.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setPadding(dip(4), dip(4), dip(4), dip(4));
        setBackground(9, Color.parseColor("#d3321b"));
    }

    private int dip(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setBackground(int dipRadius, int badgeColor) {
        float[] radii = new float[8];
        Arrays.fill(radii, dip(dipRadius));
        ShapeDrawable bg = new ShapeDrawable(new RoundRectShape(radii, null, null));
        bg.getPaint().setColor(badgeColor);
        setBackgroundDrawable(bg);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dip(left), dip(top), dip(right), dip(bottom));
        setLayoutParams(params);
    }

    /** Moves the badge onto target; null only removes it. */
    public void setTargetView(View target) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            parent.addView(this, getLayoutParams());
            return;
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, targetParams);
        container.addView(target, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.addView(this, getLayoutParams());
    }
}
