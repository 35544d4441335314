/*
 * Fills the container's pager with child fragments that a subclass declares as FragmentSpec
 * entries, in page order. The pager uses the child fragment manager. Each page switch through
 * selectPage, and each time this container is itself selected, passes a selection event on to the
 * current page. Nested containers therefore forward the event down to the visible leaf.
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

import com.nordabex.android.util.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerContainerFragment extends BaseContainerFragment {

    private FragmentAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Rebuilt on each view creation; the order of the subclass's entries fixes each page's
        // position.
        List<FragmentSpec> fragmentSpecList = new ArrayList<FragmentSpec>();
        declareFragments(fragmentSpecList);

        // The child fragment manager keeps the page fragments nested under this fragment.
        pagerAdapter = new FragmentAdapter(getChildFragmentManager(), getActivity(), fragmentSpecList);
        pager.setAdapter(pagerAdapter);

        return view;
    }

    /**
     * 调用此方法切换Fragment，会触发 {@link BaseFragment#onSelected()}
     */
    @Override
    public void selectPage(int index) {
        super.selectPage(index);
        // Switches first and then notifies, so the event reaches the fragment of the new page.
        dispatchSelected();
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // Passes this container's own selection on to its current page.
        dispatchSelected();
    }

    protected abstract void declareFragments(List<FragmentSpec> list);

    protected final Fragment getCurrentFragment() {
        // Returns null while the adapter has not yet created or reattached the fragment for the
        // current position.
        return pagerAdapter.getFragment(pager.getCurrentItem());
    }

    protected final void dispatchSelected() {
        // When the current page has no cached fragment, the adapter is notified and the lookup is
        // repeated.
        if (getCurrentFragment() == null) {
            pagerAdapter.notifyDataSetChanged();
        }

        Fragment fragment = getCurrentFragment();
        if (fragment == null) {
            Logger.debug("BaseFragment onSelected null error");
        }
        // If the fragment is still null, select only logs it.
        select(fragment);
    }

    public static class FragmentSpec {

        public final Class<? extends Fragment> fragmentClass;
        public final Bundle bundle;

        public FragmentSpec(Class<? extends Fragment> fragmentClass) {
            this(fragmentClass, null);
        }

        public FragmentSpec(Class<? extends Fragment> fragmentClass, Bundle bundle) {
            this.fragmentClass = fragmentClass;
            this.bundle = bundle;
        }
    }

    private static class FragmentAdapter extends FragmentPagerAdapter {

        private final List<FragmentSpec> specs;
        private final Context mContext;
        /**
         * Both getItem and instantiateItem record fragments here, because FragmentPagerAdapter
         * reuses a fragment already held by the manager without calling getItem, and that reused
         * fragment must still be found by position.
         */
        private SparseArray<Fragment> fragments = new SparseArray<Fragment>();

        public FragmentAdapter(FragmentManager fm, Context context, List<FragmentSpec> fragmentSpecList) {
            super(fm);
            mContext = context;
            specs = fragmentSpecList;
        }

        @Override
        public Fragment getItem(int position) {
            FragmentSpec fragmentSpec = specs.get(position);
            // Creates the page from its class name, with the spec's bundle as its arguments.
            Fragment fragment = Fragment.instantiate(mContext, fragmentSpec.fragmentClass.getName(), fragmentSpec.bundle);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object ret = super.instantiateItem(container, position);
            fragments.put(position, (Fragment) ret);
            return ret;
        }

        public Fragment getFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return specs.size();
        }
    }
}
