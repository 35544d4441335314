/*
 * Touch listener that drags a view with the finger by laying it out again at the finger's offset
 * from where the press began.
 */
package com.nordabex.android.core.ui.widget;

import android.view.MotionEvent;
import android.view.View;

public class DragTouchListener implements View.OnTouchListener {
    private float downY, downX;

    private int top, mLeft;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下点相对于本View的坐标
                downX = event.getX();
                downY = event.getY();

                view.setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 移动时，根据相对位置布局View

                // 此处不能用event.getRawX()的原因：event.getRawX()获得的是距离屏幕左上角的坐标；而布局时用的mLeft、top则是相对于父控件的x,y
                mLeft = (int) (event.getX() - downX + view.getLeft());
                top = (int) (event.getY() - downY + view.getTop());
                view.layout(mLeft, top, mLeft + view.getWidth(), top + view.getHeight());
                break;
        }
        // 返回true，表示通知系统不处理此事件
        return true;
    }
}
