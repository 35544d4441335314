/*
 * Binds a ViewPager, whose pages come from TabItemSpecs, to a TabLayout. The layout is given the
 * page-change listener, which passes each newly selected page's fragment to BaseFragment.select. A
 * Handler polls until the current fragment exists and then selects it. switchToTab queues that
 * poll when no page change will happen, and release() removes pending polls.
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
import com.nordabex.android.core.ui.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TabLayoutPagerBinder {
	private final TabLayout mTabLayout;
	private final ViewPager mViewPager;
	private TabLayoutAdapter mAdapter;
	private boolean mShadowEnabled = false;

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

	private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int page) {
			// Can pass null when the adapter has not yet instantiated that page.
			BaseFragment.select(mAdapter.getFragmentAt(page));
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
	};

	public TabLayoutPagerBinder(FragmentManager fm, ViewPager pager, TabLayout layout) {
		this.mViewPager = pager;
		this.mTabLayout = layout;
		this.mAdapter = new TabLayoutAdapter(fm, pager.getContext());
		this.mViewPager.setAdapter(this.mAdapter);
		this.mTabLayout.setOnPageChangeListener(this.mOnPageChangeListener);
	}

	public void addTabAndFragment(TabItemSpec spec) {
		addFragmentTab(spec);
	}

	public void addFragmentTab(TabItemSpec spec) {
		mAdapter.addTab(spec);
	}

	public void switchToTab(int index) {
		// Runs on every call, before the jump, so the layout is bound to this pager when the page
		// changes.
		mTabLayout.setViewPager(mViewPager);
		// Setting the item already shown fires no selection, so when page 0 is already showing it
		// goes to the delayed poll instead. Any other index goes through setCurrentItem: index 2
		// from page 0 triggers onPageSelected(2).
		if (mViewPager.getCurrentItem() == index && index == 0) {
			mHandler.sendEmptyMessageDelayed(0, 500);
		} else {
			mViewPager.setCurrentItem(index, false);
		}
	}

	public void release() {
		mHandler.removeMessages(0);
	}

	public Fragment getCurrentFragment() {
		int index = mViewPager.getCurrentItem();
		return mAdapter.getFragmentAt(index);
	}

	private class TabLayoutAdapter extends FragmentStatePagerAdapter {
		private final Context mContext;
		List<TabItemSpec> mTabs = new ArrayList<TabItemSpec>();
		private SparseArray<Fragment> mFragments = new SparseArray<Fragment>();

		public TabLayoutAdapter(FragmentManager fm, Context context) {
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

			// An alternate fragment gets a new bundle holding only title and index, in place of
			// spec.bundle.
			if (mShadowEnabled && spec.alternateFragmentClass != null) {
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
			// POSITION_NONE makes each notifyDataSetChanged, including the one in addTab, rebuild
			// the visible pages.
			return PagerAdapter.POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object obj = super.instantiateItem(container, position);
			// Recorded here too, because a fragment restored from saved state can return without a
			// getItem call.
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
