/*
 * Hosts a StaticViewPager taken from the view that createContentView inflates. Subclasses can
 * supply another layout, provided it contains a view with id pager. setPage switches pages without
 * animation and only works after onCreateView has set the pager.
 */
package com.nordabex.android.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordabex.android.core.R;

import com.nordabex.android.core.ui.widget.StaticViewPager;

public abstract class PagerFragment extends PagerChildFragment {
    protected StaticViewPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View root = createContentView(inflater);
        pager = (StaticViewPager) root.findViewById(R.id.pager);

        return root;
    }

    public void setPage(int page) {
        pager.setCurrentItem(page, false);
    }

    protected View createContentView(LayoutInflater inflater) {
        // Inflating with a null parent means the root's layout params from the XML are not
        // applied.
        return inflater.inflate(R.layout.static_view_pager, null);
    }
}
