/*
 * Builds a tab pager whose pages are child fragments created from the TabItem list that addTabs
 * fills. This happens in onCreateView, after PagerFragment has created the pager.
 * FragmentTabAdapter records each page's fragment by position as the pager instantiates it. Each
 * setPage call and each onSelected call runs refreshTab. refreshTab uses that map to find the
 * fragment on the current page and passes it to BaseFragment.select.
 */
package com.nordabex.android.core.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordabex.android.download.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class TabFragment extends PagerFragment {

    private FragmentTabAdapter tabAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        ArrayList<TabItem> tabs = new ArrayList<TabItem>();
        addTabs(tabs);

        // The child fragment manager ties the tab fragments to this fragment's lifecycle instead
        // of the activity's.
        tabAdapter = new FragmentTabAdapter(getChildFragmentManager(), getActivity(), tabs);
        pager.setAdapter(tabAdapter);

        return root;
    }

    @Override
    public final void setPage(int page) {
        super.setPage(page);

        refreshTab();
    }

    @Override
    public void onSelected() {
        super.onSelected();
        refreshTab();
    }

    private Fragment getCurrentFragment() {
        return tabAdapter.getFragment(pager.getCurrentItem());
    }

    protected final void refreshTab() {
        // If the current page's fragment has not been recorded yet, notifying the adapter makes
        // the pager repopulate. That goes through instantiateItem and can fill the map.
        if (getCurrentFragment() == null) {
            tabAdapter.notifyDataSetChanged();
        }
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment == null) {
            // Only logs when the lookup is still null; select is called either way.
            Logger.log("BaseFragment onSelected null error");
        }
        BaseFragment.select(currentFragment);
    }

    protected abstract void addTabs(List<TabItem> items);

    /**
     * Holds a fragment class with optional arguments, so fragments are instantiated lazily by the
     * adapter rather than created up front.
     */
    public static final class TabItem {

        public final Class<? extends Fragment> fragmentClass;

        public final Bundle arguments;

        public TabItem(Class<? extends Fragment> fragmentClass) {
            this(fragmentClass, null);
        }

        public TabItem(Class<? extends Fragment> fragmentClass, Bundle arguments) {
            this.fragmentClass = fragmentClass;
            this.arguments = arguments;
        }
    }

    static final class FragmentTabAdapter extends FragmentPagerAdapter {

        private final Context context;

        private final List<TabItem> items;

        /**
         * Maps a page position to its live fragment. Entries are overwritten when a position is
         * instantiated again and are never removed.
         */
        private SparseArray<Fragment> fragments = new SparseArray<Fragment>();

        public FragmentTabAdapter(FragmentManager fm, Context context, List<TabItem> items) {
            super(fm);
            this.context = context;
            this.items = items;
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment for the position already exists in
         * the manager. The new instance is recorded here as well.
         */
        @Override
        public final Fragment getItem(final int position) {
            TabItem item = items.get(position);
            Fragment instantiate = Fragment.instantiate(context, item.fragmentClass.getName(),
                    item.arguments);
            fragments.put(position, instantiate);
            return instantiate;
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns either a restored fragment or one from getItem. Recording
            // both kinds keeps getFragment correct after state restoration.
            Object item = super.instantiateItem(container, position);
            fragments.put(position, (Fragment) item);
            return item;
        }

        public final Fragment getFragment(int position) {
            return fragments.get(position);
        }

    }
}
