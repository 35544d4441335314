/*
 * Keeps a BaseTabBar and a ViewPager in step, with pages built from FragmentTabSpecs. Tapping a
 * tab smooth-scrolls the pager, and a page selected by swiping moves the tab bar. selectTab raises
 * mSuppressTabCallback around its two updates so neither listener echoes into the other. A Handler
 * polls every 300 ms until the current fragment exists, then passes it to BaseFragment.select.
 * setAutoSelectFragment and selectTab queue that poll, and release() removes pending ones.
 */
package com.nordabex.android.core.ui.view.tab;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.nordabex.android.core.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TabPagerBinder {
	private final BaseTabBar mTabBar;
	private final ViewPager mViewPager;
	private FragmentTabAdapter mAdapter;
	private boolean mSuppressTabCallback;
	/**
	 * When true, page selections select the fragment, and enabling it or calling selectTab queues
	 * a poll. Polls already queued still run after it turns false.
	 */
	private boolean mAutoSelectFragment = true;

	/**
	 * Runs on the thread that built the binder and retries without limit while the current page
	 * has no recorded fragment.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Fragment f = getCurrentFragment();
			if (f == null) {
				mHandler.sendEmptyMessageDelayed(0, 300);
			} else {
				BaseFragment.select(f);
			}
		}
	};

	private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int page) {
			if (!mSuppressTabCallback) {
				mTabBar.switchToTab(page);
			}
			if (mAutoSelectFragment) {
				BaseFragment.select(mAdapter.getFragmentAt(page));
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	private BaseTabBar.OnTabChangedListener mTabChangedCallback = new BaseTabBar.OnTabChangedListener() {
		@Override
		public void onTabChanged(int self) {
			if (!mSuppressTabCallback) {
				// Taps smooth-scroll the pager; while selectTab runs, the flag blocks this path.
				mViewPager.setCurrentItem(self, true);
			}
		}
	};

	public TabPagerBinder(FragmentManager fm, ViewPager pager, BaseTabBar bar) {
		this.mTabBar = bar;
		this.mTabBar.setOnTabChangedListener(mTabChangedCallback);
		this.mViewPager = pager;
		this.mViewPager.setOnPageChangeListener(mOnPageChangeListener);
		this.mAdapter = new FragmentTabAdapter(fm, pager.getContext());
		this.mViewPager.setAdapter(this.mAdapter);
	}

	/**
	 * The tab bar and the adapter hold separate lists, so adding in the same order keeps tab i
	 * paired with page i. Calling addTab or addFragmentTab alone can put them out of step.
	 */
	public void addTabAndFragment(FragmentTabSpec spec) {
		addTab(spec);
		addFragmentTab(spec);
	}

	public void addTab(FragmentTabSpec spec) {
		mTabBar.addTab(spec);
	}

	public void addFragmentTab(FragmentTabSpec spec) {
		mAdapter.addTab(spec);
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

	public void switchToTab(int index) {
		selectTab(index, false);
	}

	public void selectTab(int index, boolean smoothScroll) {
		// Raised around both updates so that the listeners they fire do not drive the other widget
		// back.
		mSuppressTabCallback = true;
		mTabBar.switchToTab(index);
		mViewPager.setCurrentItem(index, smoothScroll);
		mSuppressTabCallback = false;

		if (mAutoSelectFragment) {
			// The 500 ms delay comes before the first poll, which then retries every 300 ms while
			// the page is missing.
			mHandler.sendEmptyMessageDelayed(0, 500);
		}
	}

	public Fragment getCurrentFragment() {
		int index = mViewPager.getCurrentItem();
		return mAdapter.getFragmentAt(index);
	}

	private class FragmentTabAdapter extends FragmentStatePagerAdapter {
		private final Context mContext;
		List<FragmentTabSpec> mTabs = new ArrayList<FragmentTabSpec>();
		private SparseArray<Fragment> mFragments = new SparseArray<Fragment>();

		public FragmentTabAdapter(FragmentManager fm, Context context) {
			super(fm);
			this.mContext = context;
		}

		public void addTab(FragmentTabSpec tabSpec) {
			mTabs.add(tabSpec);
			notifyDataSetChanged();
		}

		@Override
		public Fragment getItem(int position) {
			FragmentTabSpec spec = mTabs.get(position);
			Class<? extends Fragment> clss = spec.fragmentClass;
			Bundle args = spec.bundle;
			Fragment f = Fragment.instantiate(mContext, clss.getName(), args);

			this.mFragments.put(position, f);
			return f;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the notifyDataSetChanged in each addTab rebuild the visible
			// pages.
			return PagerAdapter.POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object obj = super.instantiateItem(container, position);
			// Recorded here too, since restored fragments can return without a getItem call.
			this.mFragments.put(position, (Fragment) obj);

			return obj;
		}

		public Fragment getFragmentAt(int index) {
			return this.mFragments.get(index);
		}

		@Override
		public int getCount() {
			return this.mTabs.size();
		}

	}

}
