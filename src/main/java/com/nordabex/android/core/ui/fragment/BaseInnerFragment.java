/*
 * Lets a fragment nested in a BaseContainerFragment switch its parent's pager page; any other
 * parent type makes the cast throw.
 */
package com.nordabex.android.core.ui.fragment;

public abstract class BaseInnerFragment extends BaseFragment {

    /**
     * @return BaseContainerFragment
     */
    protected BaseContainerFragment getContainerFragment() {
        return (BaseContainerFragment) getParentFragment();
    }

    protected void selectContainerPage(int position) {
        getContainerFragment().selectPage(position);
    }
}
