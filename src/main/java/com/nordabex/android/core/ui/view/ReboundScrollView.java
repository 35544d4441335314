/*
 * A ScrollView whose child can be dragged past the top or bottom edge and springs back when
 * released. On ACTION_DOWN, dispatchTouchEvent records whether the content sits at an edge. On
 * ACTION_MOVE, it shifts the child by half the finger's travel from the bounds saved in onLayout.
 * On ACTION_UP, it animates back and restores those bounds. Every event is still passed to
 * ScrollView afterwards, so normal scrolling keeps working.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 自定义一个弹性ScrollView<br> 当滑到顶部或者底部时，可以继续滑动一定距离<br> 当手指放开时，会有一个回弹的效果
 */
public class ReboundScrollView extends ScrollView {

    private View mContentView;// 子view
    // 初始的位置，因为ScrollView内部只能有一个子控件，
    // 所以我们用一个View(即下面的contentView) 来充当ScrollView的唯一子控件，之后所有的子控件都在这个唯一子控件之内，随之变化
    private Rect mRect = new Rect();// 用来记录初始位置

    private float mStartY;// 触摸事件开始的Y坐标
    private boolean mIsMoved;// 是否已经移动
    
    private final int DURATION = 300; // 回弹动画时间
    private final float MOVE_FACTOR = 0.5f;// 移动因子, 手指移动距离乘以它得到view真实滑动距离 
    private boolean mCanPullDown;// 是否可以下拉，只有开始滑动时才能判断，因为滑动过程中有可能继续滚动
    private boolean mCanPullUp;// 是否可以上拉，只有开始滑动时才能判断，因为滑动过程中有可能继续滚动

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The drag and rebound logic moves only this first child.
        mContentView = getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 在设置好了archerview的layout之后，记录下初始位置
        mRect.set(mContentView.getLeft(), mContentView.getTop(),
                mContentView.getRight(), mContentView.getBottom());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            mStartY = ev.getY();
            // 记录开始时的状况，能否向上或向下滑动
            mCanPullDown = canPullDown();
            mCanPullUp = canPullUp();
            break;
        case MotionEvent.ACTION_MOVE:
            /**
             * 如下三种情况，执行回弹
             * 1，本身滑到了最顶端，并且滑动方向是向下
             * 2，本身滑到了最底端，并且滑动方向是向上
             * 3，刚开始既能上，又能下，滑动过程中保持状态不变，状态记录放在ACTION_DOWN中
             */
            if (mCanPullDown || mCanPullUp) {
                float deltaY = ev.getY() - mStartY;// 滑动距离
                // A drag applies only away from the edge that was reached, or in either direction
                // when both flags hold.
                if (mCanPullDown && deltaY > 0 || mCanPullUp && deltaY < 0
                        || mCanPullDown && mCanPullUp) {
                    // 滑动系数 = 滑动距离 * 移动因子
                    int sY = (int) (deltaY * MOVE_FACTOR);
                    // newTop = 初始顶部位置 + 滑动系数
                    int newTop = mRect.top + sY;
                    // Example: a finger moving 100px down gives sY = 50, so the child is laid out
                    // 50px lower with its height unchanged.
                    mContentView.layout(mRect.left, newTop, mRect.right,
                            sY + mRect.bottom);
                    mIsMoved = true;
                }
            } else {
                // 看着初始情况，重新记录
                mStartY = ev.getY();
                // The edge state is re-read on each move, so a scroll that reaches an edge
                // mid-gesture starts the drag from the current point without a jump.
                mCanPullDown = canPullDown();
                mCanPullUp = canPullUp();
            }
            break;
        case MotionEvent.ACTION_UP:
            // 手指松开时，执行回弹
            if (mIsMoved) {
                // 回弹效果实现的关键在于
                // 根据View类的Animation相关方法，平移动画(TranslateAnimation)通过fromY,toY的坐标替换将View初始位置向下平移一定距离
                TranslateAnimation animation = new TranslateAnimation(0, 0,
                        mContentView.getTop(), mRect.top);
                animation.setDuration(DURATION);
                // The animation only offsets drawing; the layout below puts the real bounds back
                // at the saved rectangle at once.
                mContentView.startAnimation(animation);
                //重新layout，动画实际改变了view绘制的位置
                mContentView.layout(mRect.left, mRect.top, mRect.right,
                        mRect.bottom);
                mIsMoved = false;
            }
            break;
        }

        return super.dispatchTouchEvent(ev);
    }
    
    /**
     * 判断是否可以下拉
     */
    private boolean canPullDown() {
        return getScrollY() == 0;// 滑到顶了
    }

    /**
     * 判断是否可以上拉
     */
    private boolean canPullUp() {
        // This is also true when the content is shorter than the view, which makes both flags
        // true.
        return mContentView.getHeight() <= getHeight() + getScrollY();// 滑到低了
    }
}
