package com.nordabex.android.core.ui.fragment;

/**
 * Must be a child fragment of a PagerFragment, because showFirstPage casts the parent fragment to
 * it.
 */
public abstract class PagerChildFragment extends BaseFragment {

    // Always moves the parent pager back to its first page.
    protected final void showFirstPage(int subPage) {
        ((PagerFragment) getParentFragment()).setPage(0);
    }
}
