/*
 * Shifts the canvas before normal text drawing so the text and one compound drawable sit as a
 * block in the middle of the view: to the right when a left drawable exists, otherwise to the
 * left.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawables[] = getCompoundDrawables();
        if (drawables != null) {
            // Index 0 is the left compound drawable and index 2 the right one; a left drawable
            // takes precedence.
            Drawable drawableLeft = drawables[0];
            Drawable drawableRight = drawables[2];
            boolean center = false;
            Drawable target = null;
            boolean hasLeftDrawable = drawableLeft != null;
            if (hasLeftDrawable) {
                target = drawableLeft;
                center = true;
            }
            if (!hasLeftDrawable) {
                target = drawableRight;
            }
            float bodyWidth = getPaint().measureText(getText().toString());
            int padding = getCompoundDrawablePadding();
            if (target != null) {
                bodyWidth += target.getIntrinsicWidth() + padding * 2;
            } else {
                bodyWidth += padding * 2;
            }
            // Half the free width. Example: width 300, text 100, icon 40 and padding 10 give a
            // body of 160 and a shift of 70.
            float space = (getWidth() - bodyWidth) / 2;
            if (center) {
                canvas.translate(space, 0);
            } else {
                canvas.translate(-space, 0);
            }
        }
        super.onDraw(canvas);
    }

}
