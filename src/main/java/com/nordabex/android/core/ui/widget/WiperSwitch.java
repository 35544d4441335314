/*
 * A toggle drawn as an open or closed background with a dot on top, driven by its own touch
 * listener. thumbX follows the finger while touching and selects the background; on release the
 * side of the midpoint decides checked, the dot snaps to that end and the listener is told, even
 * when the state did not change.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.nordabex.android.core.ResourceIds;

public class WiperSwitch extends View implements OnTouchListener {
    public interface OnChangedListener {
        void onChanged(WiperSwitch ws, boolean checked);
    }

    private Bitmap openBitmap;
    private Bitmap closeBitmap;
    private Bitmap dotBitmap;

    private float thumbX;
    private float downX;
    private OnChangedListener onChangedListener;
    private boolean touching = false;
    private boolean checked = false;

    public WiperSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WiperSwitch(Context context) {
        super(context);
        init();
    }

    public void init() {
        openBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.Drawable2.open);
        closeBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.Drawable2.close);
        dotBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.Drawable2.dot);
        setOnTouchListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = new Matrix();
        Paint paint = new Paint();
        // The background follows thumbX rather than checked, so it switches as the finger crosses
        // half the open bitmap's width.
        if (thumbX < openBitmap.getWidth() / 2) {
            canvas.drawBitmap(closeBitmap, matrix, paint);
        } else {
            canvas.drawBitmap(openBitmap, matrix, paint);
        }
        float x;
        // While touching, the dot is centered under the finger; at rest it sits at either end.
        // With open width 100 and dot 40, a finger at 30 gives x 10, and one at 90 gives 70, which
        // the clamp below limits to 60.
        if (touching) {
            if (thumbX >= openBitmap.getWidth()) {
                x = openBitmap.getWidth() - dotBitmap.getWidth() / 2;
            } else {
                x = thumbX - dotBitmap.getWidth() / 2;
            }
        } else {
            if (checked) {
                x = openBitmap.getWidth() - dotBitmap.getWidth();
            } else {
                x = 0;
            }
        }
        if (x < 0) {
            x = 0;
        } else if (x > openBitmap.getWidth() - dotBitmap.getWidth()) {
            x = openBitmap.getWidth() - dotBitmap.getWidth();
        }
        canvas.drawBitmap(dotBitmap, x, 0, paint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // A press outside the closed bitmap returns false, leaving the event to the view's own
            // handling with touching still false.
            if (event.getX() > closeBitmap.getWidth() || event.getY() > closeBitmap
                    .getHeight()) {
                return false;
            }
            touching = true;
            downX = event.getX();
            thumbX = downX;
            break;
        case MotionEvent.ACTION_MOVE:
            thumbX = event.getX();
            break;
        case MotionEvent.ACTION_UP:
            touching = false;
            if (event.getX() >= openBitmap.getWidth() / 2) {
                checked = true;
                thumbX = openBitmap.getWidth() - dotBitmap.getWidth();
            } else {
                checked = false;
                thumbX = 0;
            }
            if (onChangedListener != null) {
                onChangedListener.onChanged(this, checked);
            }
            break;
        }
        invalidate();
        return true;
    }

    public void setOnChangedListener(OnChangedListener l) {
        this.onChangedListener = l;
    }

    public void setChecked(boolean checked) {
        if (checked) {
            // Unlike a release, this puts thumbX at the closed bitmap's width and neither redraws
            // nor notifies the listener.
            thumbX = closeBitmap.getWidth();
        } else {
            thumbX = 0;
        }
        this.checked = checked;
    }
}
