/*
 * A two-state toggle drawn from four bitmaps: a track wider than the frame is windowed through the
 * frame, a highlight follows the same window, and a mask trims the result. A horizontal drag
 * becomes an offset that slides the window, and on release it snaps back or flips the state; taps
 * fall through to the click handler, which flips it directly. Both paths report the new state to
 * the optional listener and reset offset to 0, so drawing at rest depends only on checked.
 */
package com.nordabex.android.core.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;

import com.nordabex.android.core.ResourceIds;

public class SwitchButton extends View implements OnClickListener {
    public static interface OnChangeListener {
        public void onChanged(SwitchButton sb, boolean checked);
    }
    
    private Bitmap bottomBitmap;

    private Bitmap pressedBitmap;
    
    private Bitmap frameBitmap;
    
    private Bitmap maskBitmap;

    private float moveX = 0;

    private boolean checked = false;

    private float downX = 0;

    private Rect frameBounds = null;
    
    private Rect clipBounds = null;

    private int offset = 0; // 滑动的位置偏移
    
    private int maxOffset;

    private Paint mPaint = null;

    private OnChangeListener listener = null;
    
    private boolean dragged = false;
    
    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        bottomBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.Drawable2.switch_bottom);
        pressedBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.Drawable2.switch_btn_pressed);
        frameBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.Drawable2.switch_frame);
        maskBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.Drawable2.switch_mask);
        this.setOnClickListener(this);
        // How far the track can slide: a track 100 wide behind a frame 60 wide gives 40.
        maxOffset = bottomBitmap.getWidth() - frameBitmap.getWidth();
        frameBounds = new Rect(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight());
        clipBounds = new Rect();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setAlpha(255); // 透明度
        // DST_IN keeps the layer's pixels only where the mask is opaque, cutting the composed
        // switch to the mask's shape.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size comes from the frame bitmap alone; the parent's measure specs are ignored.
        setMeasuredDimension(frameBitmap.getWidth(), frameBitmap.getHeight());
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Picks the frame-wide slice of the track to show: with track 100 and frame 60, checked at
        // rest shows 40..100 and an offset of +10 shows 30..90; unchecked at rest shows 0..60 and
        // -10 shows 10..70. At the offset limit each reaches the other state's slice.
        if (offset > 0 || (offset == 0 && checked)) {
            if(clipBounds != null) {
                clipBounds.set(maxOffset - offset, 0, 
                        bottomBitmap.getWidth() - offset, frameBitmap.getHeight());
            }
        } else if (offset < 0 || (offset == 0 && !checked)) {
            if (clipBounds != null) {
                clipBounds.set(-offset, 0, 
                        frameBitmap.getWidth() - offset, frameBitmap.getHeight());
            }
        }
        // The offscreen layer confines the DST_IN mask to what this view draws, leaving whatever
        // lies beneath on the canvas untouched.
        int saved = canvas.saveLayer(new RectF(frameBounds), null, 
                Canvas.MATRIX_SAVE_FLAG | 
                Canvas.CLIP_SAVE_FLAG | 
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | 
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG | 
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        canvas.drawBitmap(bottomBitmap, clipBounds, frameBounds, null);
        canvas.drawBitmap(pressedBitmap, clipBounds, frameBounds, null);
        canvas.drawBitmap(frameBitmap, 0, 0, null);
        canvas.drawBitmap(maskBitmap, 0, 0, mPaint);
        canvas.restoreToCount(saved);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = event.getX();
            dragged = false;
            invalidate();
            return super.onTouchEvent(event);
        case MotionEvent.ACTION_MOVE:
            moveX = event.getX();
            offset = (int) (moveX - downX);
            // Only a rightward drag is allowed when checked and a leftward one when unchecked; a
            // drag the other way pins offset to 0 and sets dragged so the release is not treated
            // as a tap.
            if((checked && offset < 0) || (!checked && offset > 0)) {
                dragged = true;
                offset = 0;
            }
            if (Math.abs(offset) > maxOffset) {
                offset = offset > 0 ? maxOffset : -maxOffset;
            }
            invalidate();
            break;
        case MotionEvent.ACTION_UP:
            // With maxOffset 40, a release at 15 snaps back and at 25 flips the state; exactly 20
            // fits neither range and goes to super, like a plain tap, where a click may then
            // toggle it.
            if (Math.abs(offset) > 0 && Math.abs(offset) < maxOffset / 2) {
                offset = 0;
                invalidate();
            } else if (Math.abs(offset) > maxOffset / 2 && 
                    Math.abs(offset) <= maxOffset) {
                offset = offset > 0 ? maxOffset : -maxOffset;
                // 表示选择状态改变
                checked = !checked;
                // 触发监听器
                if (listener != null) {
                    listener.onChanged(this, checked);
                }
                invalidate();
                // invalidate only schedules a redraw, so clearing offset here means the next frame
                // is drawn at rest in the new state.
                offset = 0;
            } else if(offset == 0 && dragged) {
                offset = 0;
                dragged = false;
            } else {
                return super.onTouchEvent(event);
            }
            break;
        default:
            invalidate();
            return super.onTouchEvent(event);
        }
        return true;
    }
    
    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // offset is cleared again below before any redraw runs, so the click shows the switch at
        // rest in its new state.
        offset = checked ? maxOffset : -maxOffset;
        checked = !checked;
        if (listener != null) {
            listener.onChanged(this, checked);
        }
        invalidate();
        offset = 0;
    }
    

}
