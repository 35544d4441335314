/*
 * Keeps a TabBar and a ViewPager in step and supplies the pager's fragments from a list of
 * TabInfo. Tapping a tab moves the pager, and swiping the pager switches the tab; the switching
 * flag keeps these listeners from echoing each other during selectTab. Each page's fragment comes
 * from its normal class or, while shadows are enabled, its shadow class, and toggling shadows
 * rebuilds every page. While refresh is enabled, the current fragment is passed to
 * BaseFragment.select through a Handler that retries until the fragment exists.
 */
package com.nordabex.android.core.ui.view.tab;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.nordabex.android.core.ui.fragment.BaseFragment;
import com.nordabex.android.download.Logger;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerController {
    private boolean shadowEnabled = true;
    private boolean refreshEnabled = true;

    private final ViewPager viewPager;
    private final TabBar tabBar;
    private TabFragmentAdapter pagerAdapter;

    // retries until the current page's fragment exists, then selects it
    private Handler refreshHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            Fragment fragment = getCurrentFragment();
            if (fragment == null) {
                // Polls every 300 ms; the loop ends only when a fragment is found or stopRefresh
                // removes the pending message.
                refreshHandler.sendEmptyMessageDelayed(0, 300);
            } else {
                BaseFragment.select(fragment);
            }
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public final void onPageScrolled(int state, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public final void onPageSelected(int position) {
            // When selectTab drives the change, the tab bar has already been switched, so it is
            // not switched again.
            if (!switching) {
                tabBar.switchToTab(position);
            }

            if (refreshEnabled) {
                BaseFragment.select(pagerAdapter.getFragment(position));
            }
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * True only during selectTab's two switch calls, so any listener callback fired from them
     * skips the reciprocal update.
     */
    private boolean switching;
    private TabBar.OnTabChangedListener tabChangeListener = new TabBar.OnTabChangedListener() {
        @Override
        public final void onTabChanged(int viewIndex) {
            if (!switching) {
                // Passing false turns off smooth scrolling, so the pager jumps straight to the
                // tapped tab's page.
                viewPager.setCurrentItem(viewIndex, false);
            }
        }
    };

    /**
     * Sets itself as the tab bar's tab-change listener and the pager's page-change listener, and
     * installs its own adapter on the pager. showShadow sets the shadow state before any page is
     * built.
     */
    public TabPagerController(FragmentManager fragmentManager, ViewPager viewPager, TabBar tabBar, boolean showShadow) {
        this.tabBar = tabBar;
        this.tabBar.setOnTabChangedListener(tabChangeListener);

        this.shadowEnabled = showShadow;

        this.viewPager = viewPager;
        this.viewPager.setOnPageChangeListener(pageChangeListener);

        this.pagerAdapter = new TabFragmentAdapter(fragmentManager, viewPager.getContext());
        this.viewPager.setAdapter(pagerAdapter);
    }

    public final void addTab(TabInfo tabInfo) {
        // Appended to both the bar and the adapter list, so a tab keeps the same index in each as
        // long as tabs are only added here.
        tabBar.addTab(new TabItemSpec(tabInfo.fragmentClass, tabInfo.shadowFragmentClass, tabInfo.arguments, tabInfo.title, tabInfo.icon, tabInfo.beforeDivider));
        pagerAdapter.tabs.add(tabInfo);
        pagerAdapter.notifyDataSetChanged();
    }

    public final void setShadowEnabled(boolean enabled) {
        Logger.debug("switchShadow " + enabled);
        // Only a real change rebuilds pages; getItem then picks the normal or shadow class again.
        // The 100 ms delay lets the new fragment be created before it is selected.
        if (this.shadowEnabled != enabled) {
            Logger.debug("switchShadow real " + enabled);
            this.shadowEnabled = enabled;
            pagerAdapter.notifyDataSetChanged();

            if (refreshEnabled) {
                refreshHandler.sendEmptyMessageDelayed(0, 100);
            }
        }
    }

    public final void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;

        if (this.refreshEnabled) {
            // Disabling does not cancel an already queued select; stopRefresh does that.
            refreshHandler.sendEmptyMessageDelayed(0, 100);
        }
    }

    public final void stopRefresh() {
        refreshHandler.removeMessages(0);
    }

    public final void selectTab(int viewIndex) {
        this.switching = true;

        tabBar.switchToTab(viewIndex);
        this.viewPager.setCurrentItem(viewIndex, false);

        this.switching = false;

        if (refreshEnabled) {
            // The 500 ms delay gives the pager time to create the target fragment; if it is still
            // missing, the handler retries every 300 ms.
            refreshHandler.sendEmptyMessageDelayed(0, 500);
        }
    }

    public final Fragment getCurrentFragment() {
        // Reads the adapter's position map, so this returns null until the current page's fragment
        // has been created or restored.
        int position = viewPager.getCurrentItem();
        return pagerAdapter.getFragment(position);
    }

    final class TabFragmentAdapter extends FragmentStatePagerAdapter {
        private final Context context;
        List<TabInfo> tabs = new ArrayList<TabInfo>();
        /**
         * Maps a pager position to the last fragment created or restored there. No entry is
         * removed when a page is destroyed.
         */
        private SparseArray<Fragment> fragments = new SparseArray<Fragment>();

        public TabFragmentAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public final Fragment getItem(int position) {
            TabInfo tabInfo = tabs.get(position);

            Class<? extends Fragment> fragmentClass = tabInfo.fragmentClass;
            Bundle arguments = tabInfo.arguments;
            // Example: with shadows on, the tab at position 2 gets its shadow class and a fresh
            // Bundle holding its title and index 2; its own arguments are dropped.
            if (shadowEnabled && tabInfo.shadowFragmentClass != null) {
                fragmentClass = tabInfo.shadowFragmentClass;
                arguments = new Bundle();
                arguments.putString("title", tabInfo.title);
                arguments.putInt("index", position);
            }

            Fragment fragment = Fragment.instantiate(context, fragmentClass.getName(), arguments);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // The superclass can hand back a fragment restored from saved state without calling
            // getItem, so the map is updated here as well.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        public final Fragment getFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public final int getCount() {
            return tabs.size();
        }

        @Override
        public final int getItemPosition(Object object) {
            // Marks every existing page as stale, so each notifyDataSetChanged destroys and
            // recreates all fragments.
            return POSITION_NONE;
        }
    }
}
