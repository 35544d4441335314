/*
 * Fills a ViewPager, with no tab bar, with fragments built from TabItemSpecs, and takes page
 * titles from each spec. A Handler polls until the current page's fragment exists, then passes it
 * to BaseFragment.select. switchToTab queues these polls, and release() removes pending ones.
 */
package com.nordabex.android.core.ui.view.tab;

import android.content.Context;
import android.os.Handler;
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

public class SimpleTabPagerBinder {
	private final ViewPager mViewPager;
	private SimpleTabAdapter mAdapter;

	/**
	 * Runs on the thread that built the binder and retries every 300 ms, with no limit, while the
	 * current page has no recorded fragment.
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
		}
	};

	public SimpleTabPagerBinder(FragmentManager fm, ViewPager pager) {
		this.mViewPager = pager;
		this.mAdapter = new SimpleTabAdapter(fm, pager.getContext());
		this.mViewPager.setAdapter(this.mAdapter);
	}

	/**
	 * With no tab bar, adding a tab only adds a page.
	 */
	public void addTabAndFragment(TabItemSpec spec) {
		addFragmentTab(spec);
	}

	public void addFragmentTab(TabItemSpec spec) {
		mAdapter.addTab(spec);
	}

	public void switchToTab(int index) {
		// Setting the pager to the page it already shows fires no selection. So when page 0 is
		// already showing, the fragment is selected through the handler instead.
		if (mViewPager.getCurrentItem() == index && index == 0) {
			mHandler.sendEmptyMessageDelayed(0, 500);
		} else {
			mViewPager.setCurrentItem(index, false);
		}

		// select the current fragment once it is available
		mHandler.sendEmptyMessageDelayed(0, 500);
	}

	/**
	 * Runs immediately, so it passes null if the current page is not instantiated yet.
	 */
	public void selectCurrentFragment() {
		BaseFragment.select(getCurrentFragment());
	}

	public void release() {
		mHandler.removeMessages(0);
	}

	public Fragment getCurrentFragment() {
		int index = mViewPager.getCurrentItem();
		return mAdapter.getFragmentAt(index);
	}

	private class SimpleTabAdapter extends FragmentStatePagerAdapter {
		private final Context mContext;
		List<TabItemSpec> mTabs = new ArrayList<TabItemSpec>();
		private SparseArray<Fragment> mFragments = new SparseArray<Fragment>();

		public SimpleTabAdapter(FragmentManager fm, Context context) {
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

			// Built without arguments; the spec's bundle is not passed on.
			Fragment f = Fragment.instantiate(mContext, clss.getName());

			this.mFragments.put(position, f);
			return f;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes each notifyDataSetChanged, including the one in addTab, rebuild
			// the visible pages.
			return PagerAdapter.POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object obj = super.instantiateItem(container, position);
			// Also recorded here, because a fragment restored from saved state can come back
			// without a getItem call.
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

		@Override
		public CharSequence getPageTitle(int position) {
			return this.mTabs.get(position).title;
		}
	}

}
