/*
 * Keeps a TabBar and a ViewPager in step, with pages built from TabItemSpecs. In shadow mode, a
 * spec that names an alternate fragment class gets that class instead. A tab tap jumps the pager
 * without animation, and a page selection moves the tab bar. A Handler polls until the current
 * page's fragment exists, then passes it to BaseFragment.select; release() removes pending polls.
 */
package com.nordabex.android.core.ui.view.tab;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.nordabex.android.core.ui.fragment.BaseFragment;
import com.nordabex.android.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ShadowTabPagerBinder {
	private final TabBar mTabBar;
	private final ViewPager mViewPager;
	private ShadowTabAdapter mAdapter;
	private boolean mShadowEnabled = true;
	/**
	 * True only inside selectTab, while that method drives both widgets itself.
	 */
	private boolean mSuppressTabCallback;
	private boolean mAutoSelectFragment = true;

	/**
	 * Created without a Looper argument, so it runs on the thread that built the binder. It
	 * retries every 300 ms, with no limit, until getCurrentFragment is non-null.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			Fragment f = getCurrentFragment();
			if (f == null) {
				mHandler.sendEmptyMessageDelayed(0, 300);
			} else {
				BaseFragment.select(f);
			}
		};
	};

	private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int page) {
			if (!mSuppressTabCallback) {
				mTabBar.switchToTab(page);
			}
			if (mAutoSelectFragment) {
				// Runs immediately, so it can pass null if that page is not instantiated yet.
				BaseFragment.select(mAdapter.getFragmentAt(page));
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
	};

	private TabBar.OnTabChangedListener mTabChangedCallback = new TabBar.OnTabChangedListener() {
		@Override
		public void onTabChanged(int tabIndex) {
			if (!mSuppressTabCallback) {
				// TabBar reports logical indices that skip its divider, so tab i maps straight to
				// page i.
				mViewPager.setCurrentItem(tabIndex, false);
			}
		}
	};

	public ShadowTabPagerBinder(FragmentManager fm, ViewPager pager, TabBar tabBar, boolean showShadow) {
		this.mTabBar = tabBar;
		this.mTabBar.setOnTabChangedListener(mTabChangedCallback);
		this.mShadowEnabled = showShadow;
		this.mViewPager = pager;
		this.mViewPager.setOnPageChangeListener(mOnPageChangeListener);
		mAdapter = new ShadowTabAdapter(fm, pager.getContext());
		this.mViewPager.setAdapter(this.mAdapter);
	}

	/**
	 * The tab bar and the adapter keep separate lists, so adding in the same order keeps tab i
	 * paired with page i.
	 */
	public void addTabAndFragment(TabItemSpec spec) {
		addTab(spec);
		addFragmentTab(spec);
	}

	public void addTab(TabItemSpec spec) {
		mTabBar.addTab(spec);
	}

	public void addFragmentTab(TabItemSpec spec) {
		mAdapter.addTab(spec);
	}

	public void switchShadow(boolean showShadow) {
		Logger.debug("switchShadow " + showShadow);
		if (this.mShadowEnabled != showShadow) {
			Logger.debug("switchShadow real " + showShadow);
			this.mShadowEnabled = showShadow;
			// Because getItemPosition returns POSITION_NONE, this drops every page and rebuilds it
			// through getItem under the new mode.
			mAdapter.notifyDataSetChanged();

			if (mAutoSelectFragment) {
				// Queues a poll so that the rebuilt current fragment is selected once it exists.
				mHandler.sendEmptyMessageDelayed(0, 100);
			}
		}
	}

	public void setAutoSelectFragment(boolean autoSelectFragment) {
		this.mAutoSelectFragment = autoSelectFragment;
		if (this.mAutoSelectFragment) {
			mHandler.sendEmptyMessageDelayed(0, 100);
		}
	}

	public void release() {
		mHandler.removeMessages(0);
	}

	/**
	 * @param tabIndex
	 *            the logical tab index
	 */
	public void switchToTab(int tabIndex) {
		selectTab(tabIndex, false);
	}

	public void selectTab(int tabIndex, boolean smoothScroll) {
		// Raised around both updates so that the tab and page listeners they fire do not drive the
		// other widget back.
		mSuppressTabCallback = true;
		mTabBar.switchToTab(tabIndex);
		mViewPager.setCurrentItem(tabIndex, smoothScroll);
		mSuppressTabCallback = false;

		if (mAutoSelectFragment) {
			// A 500 ms delay before the first poll, which then retries every 300 ms while the page
			// is missing.
			mHandler.sendEmptyMessageDelayed(0, 500);
		}
	}

	public Fragment getCurrentFragment() {
		int index = mViewPager.getCurrentItem();
		return mAdapter.getFragmentAt(index);
	}

	private class ShadowTabAdapter extends FragmentStatePagerAdapter {
		private final Context mContext;
		List<TabItemSpec> mTabs = new ArrayList<TabItemSpec>();
		private SparseArray<Fragment> mFragments = new SparseArray<Fragment>();

		public ShadowTabAdapter(FragmentManager fm, Context context) {
			super(fm);
			this.mContext = context;
		}

		public void addTab(TabItemSpec tabSpec) {
			mTabs.add(tabSpec);
			notifyDataSetChanged();
		}

		@Override
		public Fragment getItem(int position) {
			TabItemSpec spec = mTabs.get(position);
			Class<? extends Fragment> clss = spec.fragmentClass;
			Bundle args = spec.bundle;

			if (mShadowEnabled && spec.alternateFragmentClass != null) {
				// A shadow fragment gets a fresh bundle holding only the title and position, not
				// spec.bundle. For example, title Inbox at position 1 gives title=Inbox, index=1.
				clss = spec.alternateFragmentClass;
				args = new Bundle();
				args.putString("title", spec.title);
				args.putInt("index", position);
			}
			Fragment f = Fragment.instantiate(mContext, clss.getName(), args);

			this.mFragments.put(position, f);
			return f;
		}

		@Override
		public int getItemPosition(Object object) {
			// Marks every page as gone on notifyDataSetChanged, so each addTab and each mode
			// switch rebuilds the visible pages.
			return PagerAdapter.POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object obj = super.instantiateItem(container, position);
			// Recorded here as well, because FragmentStatePagerAdapter can return a fragment
			// restored from saved state without calling getItem.
			this.mFragments.put(position, (Fragment) obj);

			return obj;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			try {
				super.destroyItem(container, position, object);
			} catch (Exception e) {
			}
		}

		/**
		 * Null for a position that has never been instantiated.
		 */
		public Fragment getFragmentAt(int index) {
			return this.mFragments.get(index);
		}

		@Override
		public int getCount() {
			return this.mTabs.size();
		}

	}

}
