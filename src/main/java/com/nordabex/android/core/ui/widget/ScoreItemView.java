/*
 * Draws one scoreboard digit that scrolls vertically toward a target value. setTargetDigit stores
 * the target and requests a redraw. Each onDraw then posts a runnable that nudges offset by 0.02
 * and invalidates again, so drawing and posting form a loop that stops once currentDigit equals
 * targetDigit. Whenever offset reaches a full view height, setCurrentDigit steps the digit with
 * wrap-around and refreshes the neighbour digit that is drawn above or below it.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

/**
 * 计分板的每位数字
 * 上下滚动效果
 */
public class ScoreItemView extends View {

    private Paint paint;

    private int currentDigit;

    private int upperDigit;
    private int lowerDigit;

    private int targetDigit = 0;

    private int centerX;

    /**
     * Delay in milliseconds that postDelayed waits between animation steps.
     */
    private int scrollDelay = 2;

    private Rect textBounds = new Rect();
    private int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, getResources().getDisplayMetrics());
    private int textColor = Color.WHITE;

    /**
     * Height of the glyph bounds measured in the constructor, used to centre each digit's baseline
     * vertically.
     */
    private int textHeight;

    /**
     * Shift of the digit column as a fraction of the measured height. Negative values move it up
     * to reveal lowerDigit, positive values move it down to reveal upperDigit, and ±1 puts the
     * neighbour exactly in place. At 0.02 per step, one digit change takes about fifty redraws.
     */
    private float offset;

    /**
     * UP and DOWN both count forward and wrap from 9 to 0. NONE counts up or down, depending on
     * whether the target is numerically larger or smaller.
     */
    private ScoreItemView.Direction direction = ScoreItemView.Direction.DOWN;

    private Runnable scrollDownRunnable = new Runnable() {
        @Override
        public final void run() {
            offset -= 0.02f;
            ScoreItemView.this.invalidate();
        }
    };

    private Runnable scrollUpRunnable = new Runnable() {
        @Override
        public final void run() {
            offset += 0.02f;
            ScoreItemView.this.invalidate();
        }
    };

    public enum Direction {
        UP, DOWN, NONE
    }

    public ScoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(textColor);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fq.otf");
        paint.setTypeface(Typeface.create(typeface, Typeface.NORMAL));

        // currentDigit is still 0 here, so this measures the glyph "0".
        paint.getTextBounds(currentDigit + "", 0, 1, textBounds);
        textHeight = textBounds.height();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width = 0;
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // Without an exact size, the view wraps to the bounds of "0", capped below by the
                // AT_MOST limit.
                paint.getTextBounds("0", 0, 1, textBounds);
                width = textBounds.width();
                break;
        }
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        width += getPaddingLeft() + getPaddingRight();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = 0;
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                paint.getTextBounds("0", 0, 1, textBounds);
                height = textBounds.height();
                break;
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        height += getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(width, height);
        // Half the content width, used as the x position for centre-aligned text.
        centerX = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        paint.setColor(textColor);

        switch (direction) {
            case UP:
                if (currentDigit != targetDigit) {
                    // A new step is posted on every frame while the target differs, and this is
                    // what keeps the animation running.
                    ScoreItemView.this.postDelayed(scrollUpRunnable, scrollDelay);
                    if (offset >= 1) {
                        offset = 0;
                        // UP still increments, because setCurrentDigit fills upperDigit with num+1
                        // in this mode.
                        setCurrentDigit(currentDigit + 1);
                    }
                }
                break;
            case DOWN:
                if (currentDigit != targetDigit) {
                    ScoreItemView.this.postDelayed(scrollDownRunnable, scrollDelay);
                    if (offset <= -1) {
                        offset = 0;
                        setCurrentDigit(currentDigit + 1);
                    }
                }
                break;
            default:
                // In NONE mode, a larger current digit scrolls up and decrements, and a smaller
                // one scrolls down and increments, so it never wraps past the target.
                if (currentDigit > targetDigit) {
                    ScoreItemView.this.postDelayed(scrollUpRunnable, scrollDelay);
                    if (offset >= 1) {
                        offset = 0;
                        setCurrentDigit(currentDigit - 1);
                    }
                } else if (currentDigit < targetDigit) {
                    ScoreItemView.this.postDelayed(scrollDownRunnable, scrollDelay);
                    if (offset <= -1) {
                        offset = 0;
                        setCurrentDigit(currentDigit + 1);
                    }
                }
                break;
        }
        canvas.save();
        canvas.translate(0, offset * getMeasuredHeight());

        // Baselines sit exactly one measured height apart. For example, with height 100 and
        // textHeight 40, the upper, current and lower baselines are -30, 70 and 170, so an offset
        // of -1 lands lowerDigit on 70.
        int y = -(getMeasuredHeight() / 2 - textHeight / 2);
        canvas.drawText(upperDigit + "", centerX, y, paint);

        y = getMeasuredHeight() / 2;

        canvas.drawText(currentDigit + "", centerX, y + textHeight / 2, paint);
        y = getMeasuredHeight() * 3 / 2;
        canvas.drawText(lowerDigit + "", centerX, y + textHeight / 2, paint);

        canvas.restore();
    }

    /**
     * Jumps straight to the digit without animation. If the target differs, the next onDraw starts
     * scrolling toward it.
     */
    public final void setDigit(int num) {
        if (num < 0 || num > 9) {
            throw new RuntimeException("invalidate number , should in [0,9]");
        }
        setCurrentDigit(num);
        offset = 0;
        invalidate();
    }

    private void setCurrentDigit(int num) {
        // Wraps the neighbours of the 0 to 9 range, so a step from 9 gives 0 and a step back from
        // 0 gives 9.
        if (num == -1) {
            num = 9;
        }
        if (num == 10) {
            num = 0;
        }
        currentDigit = num;
        Log.i("TAG", currentDigit + " , " + offset);

        // Only the neighbour that will scroll into view for the current direction is recomputed.
        switch (direction) {
            case UP:
                upperDigit = (num + 1 == 10 ? 0 : num + 1);
                break;
            case DOWN:
                lowerDigit = (num + 1 == 10 ? 0 : num + 1);
                break;
            default:
                lowerDigit = (num + 1 == 10 ? 0 : num + 1);
                upperDigit = (num - 1 == -1 ? 9 : num - 1);
                break;
        }
    }

    /**
     * Not range-checked. All movement toward this value is driven by the onDraw loop.
     */
    public final void setTargetDigit(int num) {
        targetDigit = num;
        invalidate();
    }
}
