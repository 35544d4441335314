/*
 * Builds one inflated item per string in a row and keeps exactly one selected, reporting its index
 * to an ItemSelectionListener. With showBorder on, items get left-corner, middle and right-corner
 * backgrounds plus splitters, and dispatchDraw outlines the counted items with a rounded
 * rectangle. updateBadges attaches one badge per item, and onClick then resolves clicks through
 * the item's parent.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个选择分类的面板
 * Linear容器，1到N的Item，仅能单个选中
 */
public class RadioSelectionPanel extends AverageLinearLayout implements View.OnClickListener{
	private List<View> mChildViews;
	/**
	 * Counts only items with non-empty names; dispatchDraw uses the difference from getChildCount
	 * to skip leading empty items.
	 */
	private int mChildCount;
	private ItemSelectionListener mCallback;
	private boolean mShowBorder;
	private int mItemLayoutId;
	private Paint mPaint;
	private List<BadgeView> mBadgeViews;
	
	public RadioSelectionPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		mShowBorder = true;
		mItemLayoutId = ResourceIds.Layout2.radio_selection_panel_item;
		
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(getResources().getColor(ResourceIds.ColorIds.text_color_blue));
		mPaint.setStyle(Paint.Style.STROKE);
	}
	
	public void init(List<String> items, ItemSelectionListener callback,boolean showBorder,int itemLayoutId){
		mShowBorder = showBorder;
		mItemLayoutId = itemLayoutId;
		init(items,callback);
	}
	
	public void init(List<String> items, ItemSelectionListener callback){
		mCallback = callback;
		mChildCount = 0;
		mChildViews = new ArrayList<View>();
		
		boolean isFirst = true;
		// An empty name still adds an item view, but it gets no text, no click listener and no
		// count. The right-corner background goes to the item whose count reaches items.size(),
		// which is the last item only when every name is non-empty.
		for(String itemName:items){
			View itemView = inflate(getContext(), mItemLayoutId, null);
			if(!TextUtils.isEmpty(itemName)){
				TextView textView = (TextView)itemView.findViewById(ResourceIds.Id.text);
				textView.setText(itemName);
				itemView.setOnClickListener(this);
				
				if(isFirst){
					isFirst = false;
				}else{
					if(mShowBorder){
						itemView.findViewById(ResourceIds.Id.splitter_left).setVisibility(View.VISIBLE);
					}
				}
				mChildCount++;
				if(mShowBorder){
					if(mChildCount == 1){
						textView.setBackgroundResource(ResourceIds.Drawable2.selector_shape_rect_left_corner);
					}else if(mChildCount == items.size()){
						textView.setBackgroundResource(ResourceIds.Drawable2.selector_shape_rect_right_corner);
					}else{
						textView.setBackgroundResource(ResourceIds.Drawable2.bg_btn_blue);
					}
				}
			}
			addView(itemView);
			mChildViews.add(itemView);
		}
		// Marks the first child selected without calling the listener; items must not be empty,
		// because getChildAt(0) would then be null.
		getChildAt(0).setSelected(true);
	}
	
	public void reset(){
		mChildCount = 0;
		if(mChildViews != null){
			mChildViews.clear();
		}
		removeAllViews();
	}
	
	public void updateBadges(boolean[] badgeStates){
		// The first call creates one badge per state and fixes their number; later calls only
		// retarget them, so badgeStates may not be longer than it was on the first call.
		if(mBadgeViews == null){
			mBadgeViews = new ArrayList<BadgeView>();
			for(int i=0;i<badgeStates.length;++i){
				BadgeView badgeView = new BadgeView(getContext());
				badgeView.setBadgeGravity(Gravity.TOP|Gravity.RIGHT);
				badgeView.setBadgeMargin(0, 5, 10, 0);
				View target = mChildViews.get(i);
				target.setSelected(false);
				if(!badgeStates[i]) {
					target = null;
				}
				badgeView.setTargetView(target);
				mBadgeViews.add(badgeView);
			}
			// Each target was deselected above, so the first child is selected again afterwards.
			getChildAt(0).setSelected(true);
		}else{
			for(int i=0;i<badgeStates.length;++i){
				mBadgeViews.get(i).setTargetView(badgeStates[i]?mChildViews.get(i):null);
			}
		}
	}
	
	public void setSelection(int selection){
		for(int i=0;i<getChildCount();++i){
			getChildAt(i).setSelected(selection==i);
		}
		// A negative index, as from selectNone or a view that is not a child, deselects all items
		// without calling the listener.
		if(selection >= 0){
			if(mCallback != null){
				mCallback.onItemSelected(selection);
			}
		}
	}
	
	public void selectNone(){
		setSelection(-1);
	}

	@Override
	public void onClick(View v) {
		View targetView = v;
		// Once badges are attached, an item can sit inside a FrameLayout; its index is then looked
		// up through that parent, because the item itself is no longer a direct child.
		if(mBadgeViews != null && v.getParent() instanceof FrameLayout){
			targetView = (View)v.getParent();
		}
		setSelection(indexOfChild(targetView));
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if(mShowBorder){
			float left = 0f;
			if(getChildCount() != mChildCount){
				// For example, 5 children of which 4 are counted, in a 500 px width, gives left =
				// 1 * 500 / 5 + 0.5 = 100.5.
				left = (getChildCount()-mChildCount)*1.0f*getWidth()/getChildCount() + 0.5f; 
			}
			int h = getHeight();
			// Heights above 5000 px are replaced by the first child's measured height.
			if(h > 5000){
				h = getChildAt(0).getMeasuredHeight();//第一个条目的高度
			}
			canvas.drawRoundRect(new RectF(left, 0, getWidth(), h), 5, 5, mPaint);
		}
	}
	
	public interface ItemSelectionListener{
		void onItemSelected(int selection);
	}

}
