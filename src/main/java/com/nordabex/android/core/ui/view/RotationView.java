/*
 * Image carousel on a ViewPager that advances every five seconds and shows a row of indicator
 * dots. A list of more than one item is treated as padded with a copy at each end. When scrolling
 * stops on either copy, the pager jumps without animation to the matching real page, so rotation
 * seems endless. The handler, the page listener and the adapter share mCurrentIndex, mCount and
 * mIsScrolling. Each image is loaded by ImageLoader from the item's subtitle, which for plain URL
 * strings is the URL.
 */
package com.nordabex.android.core.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.lesson.model.ItemMeta;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class RotationView extends FrameLayout {

	protected ViewPager view_pager;

	private List<ImageView> mDotList;
	private List<? extends ItemMeta> mUrls;
	/**
	 * Starts at 1 to match setCurrentItem(1), the first real page of a padded list.
	 */
	private int mCurrentIndex = 1;

	private Context mContext;
	private int mCount;
	private boolean mIsScrolling;
	private ImageLoader mImageLoader;
	private PagerAdapter mAdapter;
	private OnClickListener mOnPageClickListener;
	private Handler mHandler = new Handler() {
		// Moves one page forward unless the user is dragging, and always re-posts itself, so
		// rotation runs until clearAnim. With mCount 5, index 3 goes to 4, and the idle-state jump
		// then returns it to 1.
		public void handleMessage(Message msg) {
			if (!mIsScrolling) {
				mCurrentIndex++;
				mCurrentIndex = mCurrentIndex % mCount;
				view_pager.setCurrentItem(mCurrentIndex);
			}
			postAnim();
		}
	};

	private LinearLayout indicator_dot_ll;

	private static class UrlItem implements ItemMeta {

		String url;
		
		public UrlItem(String _url){
			url = _url;
		}
		
		@Override
		public int getKind() {
			return 0;
		}

		@Override
		public String getSubtitle() {
			return url;
		}

		@Override
		public String getTitle() {
			return null;
		}

	}

	public RotationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mImageLoader = new ImageLoader(mContext);
		mDotList = new ArrayList<ImageView>();
		mAdapter = new PageAdapter();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		view_pager = (ViewPager) findViewById(ResourceIds.Id.view_pager);
		view_pager.setAdapter(mAdapter);
		view_pager.setCurrentItem(1);
		view_pager.setOffscreenPageLimit(3);
		view_pager.setOnPageChangeListener(mChangeListener);
		indicator_dot_ll = (LinearLayout) findViewById(ResourceIds.Id.indicator_dot_ll);
	}
	
	/**
	 * Height is screen width times ratio: a 1080-pixel width and 0.5 give 540.
	 */
	public void setBoundsRatio(Activity context, float ratio) {
		ViewGroup.LayoutParams lp = this.getLayoutParams();
		lp.height = (int) (Logger.getDisplayMetrics(context).widthPixels * ratio);
		setLayoutParams(lp);
	}

	/**
	 * Wraps each string so its URL is returned as the subtitle the adapter loads.
	 */
	public void load(List<String> urls) {
		List<UrlItem> list = new ArrayList<RotationView.UrlItem>();
		for (String url : urls) {
			list.add(new UrlItem(url));
		}
		loadImgUrl(list);
	}
	
	/**
	 * Must run after inflation. An empty list or a single item gets no dots and no rotation. Any other size is
	 * treated as padded, giving size − 2 dots with the first one blue.
	 */
	public void loadImgUrl(List<? extends ItemMeta> urls) {
		mDotList.clear();
		indicator_dot_ll.removeAllViews();
		// Stops any earlier rotation so two message chains never run at once.
		clearAnim();

		if (urls.size() <= 1) {
			mUrls = urls;
			mCount = mUrls.size();
			mAdapter.notifyDataSetChanged();
		} else {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			for (int i = 0; i < urls.size() - 2; i++) {
				ImageView imageView = new ImageView(mContext);
				imageView.setPadding(10, 10, 10, 10);
				mDotList.add(imageView);
				if (i == 0) {
					imageView.setImageResource(ResourceIds.Drawable2.point_blue);
				} else {
					imageView.setImageResource(ResourceIds.Drawable2.point_gray);
				}
				indicator_dot_ll.addView(imageView, params);
			}

			mUrls = urls;
			mCount = mUrls.size();
			mAdapter.notifyDataSetChanged();
			postAnim();
		}
	}

	private void postAnim() {
		mHandler.sendEmptyMessageDelayed(1, 5000);
	}

	private void clearAnim() {
		mHandler.removeMessages(1);
	}

	private void setIndicator(int position) {
		// Position mCount − 1 is the copy of the first real page and lights dot 0. Position 0 is
		// the copy of the last real page and lights dot mCount − 3. Any other position p lights
		// dot p − 1. With 5 items: 4 lights dot 0, 0 lights dot 2, 2 lights dot 1.
		for (int i = 0; i < mDotList.size(); i++) {
			mDotList.get(i).setImageResource(ResourceIds.Drawable2.point_gray);
		}
		if (position == mCount - 1) {
			mDotList.get(0).setImageResource(ResourceIds.Drawable2.point_blue);
		} else if (position == 0) {
			mDotList.get(mCount - 3).setImageResource(
					ResourceIds.Drawable2.point_blue);
		} else {
			mDotList.get(position - 1).setImageResource(
					ResourceIds.Drawable2.point_blue);
		}
	}

	/**
	 * Unchecked cast to the caller's type, using the pager's current position in mUrls.
	 */
	public <T extends ItemMeta> T getCurrentItem() {
		return (T) mUrls.get(view_pager.getCurrentItem());
	}
	
	public void setOnPageClickListener(OnClickListener l) {
		mOnPageClickListener = l;
	}

	private ViewPager.OnPageChangeListener mChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int i) {
			mCurrentIndex = i;
			setIndicator(i);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int i) {
			// the first and last pages wrap around to the other end
			if (i == ViewPager.SCROLL_STATE_IDLE
					&& mCurrentIndex == mCount - 1) {
				mCurrentIndex = 1;
				view_pager.setCurrentItem(1, false);
			}
			if (i == ViewPager.SCROLL_STATE_IDLE && mCurrentIndex == 0) {
				mCurrentIndex = mCount - 2;
				view_pager.setCurrentItem(mCount - 2, false);
			}
			// Only an active drag pauses automatic advancing; settling or idle resumes it.
			if (i == ViewPager.SCROLL_STATE_DRAGGING) {
				mIsScrolling = true;
			} else {
				mIsScrolling = false;
			}

		}

	};

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		clearAnim();
	}

	private class PageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Zero until a list is loaded.
			return mUrls == null ? 0 : mUrls.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Identity works because instantiateItem returns the page view itself.
			return arg1 == arg0;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView im = null;
			// Falls back to a plain ImageView if inflating or casting the layout fails.
			try {
				im = (ImageView) LayoutInflater.from(mContext).inflate(
						ResourceIds.Layout2.item_rotation_pager, null);
			} catch (Exception e) {
				im = new ImageView(mContext);
			}
			if (mOnPageClickListener != null) {
				im.setOnClickListener(mOnPageClickListener);
			}
			mImageLoader.display(mUrls.get(position).getSubtitle(), im);
			container.addView(im);
			return im;
		}
	}

}
