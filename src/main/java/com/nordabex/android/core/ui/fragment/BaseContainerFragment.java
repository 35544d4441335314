/*
 * Hosts a StaticViewPager and lets subclasses or inner fragments switch its page. Subclasses may
 * override createView to use another layout, but that layout must still contain the pager id.
 */
package com.nordabex.android.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.ui.widget.StaticViewPager;

public abstract class BaseContainerFragment extends BaseInnerFragment {

    protected StaticViewPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater);
        // If the inflated layout lacks the pager id, pager stays null and selectPage will throw.
        pager = (StaticViewPager) view.findViewById(ResourceIds.Id.pager);
        return view;
    }

    public void selectPage(int index) {
        pager.setCurrentItem(index, false);
    }

    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds.Layout2.static_view_pager, null);
    }
}
