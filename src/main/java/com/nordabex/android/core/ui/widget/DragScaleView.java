/*
 * An image view that the user drags to move or resize, drawn with a blue frame and eight handles
 * inset by offset from its bounds. On touch-down, onTouch records the view's edges and the raw
 * pointer position, and getDirection picks the corner, edge or centre being held. delDrag then
 * turns each move's raw delta into either a shift of the whole view (center) or changes to the
 * stored edges (left, top, right, bottom), which it applies with layout. Every touch event ends by
 * notifying the callback and redrawing.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 拖动缩放ImageView
 */
public class DragScaleView extends ImageView implements View.OnTouchListener {
    /**
     * Width in pixels of the touch zone inside each view edge; a press in this zone grabs that
     * edge instead of moving the view.
     */
    private static final int EDGE_SIZE = 40;              //拖动边缘大小
    private static final int STROKE_WIDTH = 2;              //Stroke大小
    /**
     * Direction codes stored in dragDirection; 0, set on release, matches none of them, so moves
     * after that change nothing.
     */
    private static final int LEFT_TOP = 17;              //左上
    private static final int RIGHT_TOP = 18;             //右上
    private static final int LEFT_BOTTOM = 19;             //左下
    private static final int RIGHT_BOTTOM = 20;            //右下
    private static final int TOP = 21;                    //上边
    private static final int LEFT = 22;                    //左边
    private static final int BOTTOM = 23;                //下边
    private static final int RIGHT = 24;                // 右边
    private static final int CENTER = 25;                //移动

    private int screenWidth;
    private int screenHeight;

    /**
     * Margin between the view bounds and the drawn frame; the clamps let the view extend this far
     * past the screen, which puts the frame exactly on the screen edge.
     */
    private int offset;
    private Paint paint;
    private int dragDirection;
    /**
     * Edges of the view being resized; set on touch-down and adjusted by each edge move, so they
     * hold the accumulated size between events.
     */
    private int oriLeft;
    private int oriRight;
    private int oriTop;
    private int oriBottom;
    /**
     * Raw screen coordinates of the previous event, so each move applies only the delta since the
     * last one.
     */
    private int lastX;
    private int lastY;

    private DragCallback mCallback;

    public DragScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        offset = 20;
        paint = new Paint();
        setOnTouchListener(this);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures to the bitmap size when a drawable is set; a drawable that is not a
        // BitmapDrawable makes the cast throw ClassCastException.
        Drawable design = getDrawable();
        if (design != null) {
            Bitmap bitmap = ((BitmapDrawable) design).getBitmap();
            if (bitmap != null) {
                super.onMeasure(bitmap.getWidth(), bitmap.getHeight());
                return;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 初始化
     */
    private void init() {
        //获取屏幕高度
        screenHeight = getResources().getDisplayMetrics().heightPixels - 40;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        //设置颜色
        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(STROKE_WIDTH);
        // Padding of offset plus stroke width on every side keeps the image inside the frame and
        // its stroke.
        setPadding(offset + STROKE_WIDTH, offset + STROKE_WIDTH, offset + STROKE_WIDTH,
                offset + STROKE_WIDTH);
    }

    public void setCallback(DragCallback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        // With a 300 by 300 view and offset 20, the frame spans 20 to 280 on both axes, and the
        // handles of radius 4 sit at its corners and edge midpoints.
        canvas.drawRect(offset, offset, getWidth() - offset, getHeight() - offset, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(offset, offset, 4, paint);
        canvas.drawCircle(offset, getHeight() - offset, 4, paint);
        canvas.drawCircle(offset, getHeight() / 2, 4, paint);
        canvas.drawCircle(getWidth() - offset, offset, 4, paint);
        canvas.drawCircle(getWidth() / 2, offset, 4, paint);
        canvas.drawCircle(getWidth() - offset, getHeight() - offset, 4, paint);
        canvas.drawCircle(getWidth() / 2, getHeight() - offset, 4, paint);
        canvas.drawCircle(getWidth() - offset, getHeight() / 2, 4, paint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            //获取控件原来的位置
            oriLeft = v.getLeft();
            oriRight = v.getRight();
            oriTop = v.getTop();
            oriBottom = v.getBottom();
            // Deltas use raw coordinates because the view moves under the finger, while
            // getDirection needs coordinates local to the view.
            lastY = (int) event.getRawY();
            lastX = (int) event.getRawX();
            dragDirection = getDirection(v, (int) event.getX(), (int) event.getY());
        }
        delDrag(v, event, action);
        if (mCallback != null) {
            mCallback.onDragChanged(this);
        }
        invalidate();
        return false;
    }

    public int getOffset() {
        return offset;
    }

    private void delDrag(View v, MotionEvent event, int action) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                int dx, dy;
                dx = (int) event.getRawX() - lastX;
                dy = (int) event.getRawY() - lastY;
                switch (dragDirection) {
                    case LEFT_TOP:
                        left(v, dx);
                        top(v, dy);
                        break;
                    case RIGHT_TOP:
                        right(v, dx);
                        top(v, dy);
                        break;
                    case LEFT_BOTTOM:
                        left(v, dx);
                        bottom(v, dy);
                        break;
                    case RIGHT_BOTTOM:
                        right(v, dx);
                        bottom(v, dy);
                        break;
                    case LEFT:
                        left(v, dx);
                        break;
                    case RIGHT:
                        right(v, dx);
                        break;
                    case BOTTOM:
                        bottom(v, dy);
                        break;
                    case TOP:
                        top(v, dy);
                        break;
                    case CENTER:
                        center(v, dx, dy);
                        break;
                }
                // Edge drags apply the accumulated edges in one layout call; center has already
                // called layout itself.
                if (dragDirection != CENTER) {
                    v.layout(oriLeft, oriTop, oriRight, oriBottom);
                }
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                dragDirection = 0;
                break;
        }
    }

    /**
     * Moves the view by the delta while keeping its size, clamping each side between -offset and
     * the screen size plus offset and recomputing the opposite side. Example: offset 20, left 0,
     * width 300, dx -50 gives left -50, clamped to -20, with right 280.
     */
    private void center(View v, int dx, int dy) {
        int left = v.getLeft() + dx;
        int top = v.getTop() + dy;
        int right = v.getRight() + dx;
        int bottom = v.getBottom() + dy;
        if (left < -offset) {
            left = -offset;
            right = left + v.getWidth();
        }
        if (right > screenWidth + offset) {
            right = screenWidth + offset;
            left = right - v.getWidth();
        }
        if (top < -offset) {
            top = -offset;
            bottom = top + v.getHeight();
        }
        if (bottom > screenHeight + offset) {
            bottom = screenHeight + offset;
            top = bottom - v.getHeight();
        }
        v.layout(left, top, right, bottom);
    }

    /**
     * Clamps the top edge at -offset and keeps the inner frame height at least 200. Example:
     * offset 20, bottom 300, top dragged to 100: 300-100-40 = 160 is under 200, so top becomes
     * 300-40-200 = 60.
     */
    private void top(View v, int dy) {
        oriTop += dy;
        if (oriTop < -offset) {
            oriTop = -offset;
        }
        if (oriBottom - oriTop - offset * 2 < 200) {
            oriTop = oriBottom - offset * 2 - 200;
        }
    }

    /**
     * Mirror of top for the bottom edge: clamped at the screen height plus offset, then moved down
     * if the inner height would fall under 200.
     */
    private void bottom(View v, int dy) {
        oriBottom += dy;
        if (oriBottom > screenHeight + offset) {
            oriBottom = screenHeight + offset;
        }
        if (oriBottom - oriTop - offset * 2 < 200) {
            oriBottom = oriTop + 200 + offset * 2;
        }
    }

    /**
     * Same clamp and 200-pixel minimum inner size as bottom, on the horizontal axis; left below
     * mirrors top.
     */
    private void right(View v, int dx) {
        oriRight += dx;
        if (oriRight > screenWidth + offset) {
            oriRight = screenWidth + offset;
        }
        if (oriRight - oriLeft - offset * 2 < 200) {
            oriRight = oriLeft + offset * 2 + 200;
        }
    }

    private void left(View v, int dx) {
        oriLeft += dx;
        if (oriLeft < -offset) {
            oriLeft = -offset;
        }
        if (oriRight - oriLeft - offset * 2 < 200) {
            oriLeft = oriRight - offset * 2 - 200;
        }
    }

    /**
     * Corners are tested before single edges, so a press near two edges picks the corner. right -
     * left is the view width, so for a 300-wide view x = 280 gives 20 < 40 and counts as the right
     * edge.
     */
    private int getDirection(View v, int x, int y) {
        int left = v.getLeft();
        int right = v.getRight();
        int bottom = v.getBottom();
        int top = v.getTop();
        if (x < EDGE_SIZE && y < EDGE_SIZE) {
            return LEFT_TOP;
        }
        if (y < EDGE_SIZE && right - left - x < EDGE_SIZE) {
            return RIGHT_TOP;
        }
        if (x < EDGE_SIZE && bottom - top - y < EDGE_SIZE) {
            return LEFT_BOTTOM;
        }
        if (right - left - x < EDGE_SIZE && bottom - top - y < EDGE_SIZE) {
            return RIGHT_BOTTOM;
        }
        if (x < EDGE_SIZE) {
            return LEFT;
        }
        if (y < EDGE_SIZE) {
            return TOP;
        }
        if (right - left - x < EDGE_SIZE) {
            return RIGHT;
        }
        if (bottom - top - y < EDGE_SIZE) {
            return BOTTOM;
        }
        return CENTER;
    }

    /**
     * Size inside the frame without the two offset margins; a width of 300 gives 260.
     */
    public int getCutWidth() {
        return getWidth() - offset * 2;
    }

    public int getCutHeight() {
        return getHeight() - offset * 2;
    }

    /**
     * Notified after every touch event the view handles, with the view itself as argument.
     */
    public interface DragCallback {
        void onDragChanged(DragScaleView dragScaleView);
    }
}
