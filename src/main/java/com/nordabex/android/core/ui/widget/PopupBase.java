/*
 * Shows a content view as a drop-down below an anchor view, shifted by mX/mY and by a bitmask
 * offset mode built from the content's and anchor's measured sizes. show calls showInternal, and
 * if the content had no measured size yet, or reshow is set, it dismisses and shows again 10 ms
 * later so the offsets use real sizes. Each dismiss posts a message that clears mShowing after 500
 * ms, and toggle only shows while mShowing is false.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup容器
 *
 */
public class PopupBase extends PopupWindow{
	private boolean mReshow = false;
	private int mX = 5;
	private int mY = 0;
	/**
	 * 0: 不进行偏移
	 * 1: 相对于内容宽度的一半进行X偏移
	 * 2: 相对于内容高度的一半进行Y偏移
	 * 3: X和Y都进行偏移(同时为1和2)
	 * 4: 相对于内容的宽度进行偏移
	 * 8: 相对于内容的高度进行偏移(底部对齐到anchor视图的顶部)
	 * 16：以主体内容的左边为底部中点对齐到anchor视图的中点(X偏移)
	 */
	private int mOffsetMode = 0;
	public static final int OFFSET_MODE_NONE = 0;
	public static final int OFFSET_MODE_CENTER_X = 1;
	public static final int OFFSET_MODE_CENTER_Y = 2;
	public static final int OFFSET_MODE_CENTER_XY = 3;
	public static final int OFFSET_MODE_LEFT = 4;
	public static final int OFFSET_MODE_TOP = 8;
	public static final int OFFSET_MODE_CENTER_ANCHOR_X = 16;
	
	protected final View mContentView;
	private View mAnchorView;
	private boolean mShowing;
	/**
	 * Message 1 performs the delayed re-show; its showInternal result is ignored, so show re-shows
	 * at most once. Any other message ends the 500 ms lockout.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			if(msg.what == 1){
				dismiss();
				showInternal();
			}else{
				mShowing = false;//可以被再次触发
			}
		};
	};
	
	public PopupBase(View contentView) {
		this(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
	
	public PopupBase(View contentView, int width, int height) {
		super(contentView, width, height);
		mContentView = contentView;
		// The background, together with outside touch and focus, lets a tap outside the window or
		// the back key dismiss it.
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		setFocusable(true);
		
		mShowing = false;
		
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				mHandler.sendEmptyMessageDelayed(0, 500);//0.5秒后才能再次Show
			}
		});
	}
	
	public PopupBase(Context context, int resource) {
		this(context, resource, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public PopupBase(Context context, int resource, int width, int height) {
		this(LayoutInflater.from(context).inflate(resource, null),width,height);
	}
	
	public void setAnchorView(View anchorView){
		this.mAnchorView = anchorView;
	}
	
	public void setAnchorViewSticky(View anchorView){
		setAnchorView(anchorView);
		anchorView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				show();
			}
		});
	}
	
	/**
	 * 是否在可见的时候，内容被重新显示
	 * @param reshow
	 */
	public void setReshow(boolean reshow) {
		mReshow = reshow;
	}
	
	/**
	 * 设置X偏移
	 * 内容向右偏移为正，向左偏移为负
	 * @param x
	 */
	public void setX(int x) {
		this.mX = x;
	}

	/**
	 * 设置Y偏移
	 * 内容向下偏移为正
	 * 内容向上偏移为负
	 * @param y
	 */
	public void setY(int y) {
		this.mY = y;
	}

	public void setOffsetMode(int offsetMode) {
		this.mOffsetMode = offsetMode;
	}
	
	/**
	 * 如果不可见则变成可见
	 */
	public void toggle(){
		if(!mShowing){
			show();
		}
	}
	
	public void show(){
		// A true result means the first placement used stale or zero sizes, so the window is
		// placed again after layout.
		if(showInternal()){
			mHandler.sendEmptyMessageDelayed(1, 10);
		}
	}
	
	private boolean showInternal() {
		mShowing = true;
		int x = mX,y = mY;
		boolean rebuild = mReshow || mContentView.getMeasuredWidth() <= 0 || mContentView.getMeasuredHeight() <= 0;
		
		// The modes add up. For example, content 200x100 with mX=5, mY=0 and mode 3 gives x = 5 -
		// 100 = -95 and y = -50. Adding mode 16 with an 80 px anchor gives x = -95 + 40 = -55.
		if((mOffsetMode&OFFSET_MODE_CENTER_X) > 0){
			x -= mContentView.getMeasuredWidth()/2;
		}
		if((mOffsetMode&OFFSET_MODE_LEFT) > 0) {
			x -= mContentView.getMeasuredWidth();
		}

		if((mOffsetMode&OFFSET_MODE_CENTER_Y) > 0){
			y -= mContentView.getMeasuredHeight()/2;
		}
		if((mOffsetMode&OFFSET_MODE_TOP) > 0) {
			y -= mContentView.getMeasuredHeight();
		}

		if((mOffsetMode&OFFSET_MODE_CENTER_ANCHOR_X) > 0){
			// Mode 16 needs an anchor view; mAnchorView is not checked for null.
			x += mAnchorView.getMeasuredWidth()/2;
		}
		
		showAsDropDown(mAnchorView,x,y);
		return rebuild;
	}
	
	public View getView(){
		return mContentView;
	}

}
