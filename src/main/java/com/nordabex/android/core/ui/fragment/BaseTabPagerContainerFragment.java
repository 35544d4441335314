/*
 * Adds a tab bar and an optional back button to a pager container. A subclass supplies the layout
 * and the tab titles. Choosing a tab selects the pager page with the same index, so the tab order
 * has to match the declared fragment order. The back button returns the parent container to page
 * 0.
 */
package com.nordabex.android.core.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.ui.widget.RadioSelectionPanel;
import com.nordabex.android.util.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabPagerContainerFragment extends BasePagerContainerFragment {

    private RadioSelectionPanel mRadioSelectionPanel;

    @Override
    protected View createView(LayoutInflater inflater) {
        // The radio panel, back button and title are each optional; any of them missing from the
        // layout is simply skipped.
        View view = inflater.inflate(getLayoutId(), null);

        View radio = view.findViewById(ResourceIds.Id.radio);
        if (radio != null) {
            mRadioSelectionPanel = (RadioSelectionPanel) radio;
            List<String> tabs = new ArrayList<String>();
            declareTabs(tabs);
            // mCallback is a field initializer, so it is already set when createView runs from
            // onCreateView.
            mRadioSelectionPanel.init(tabs, mCallback);
        }

        View btnBack = view.findViewById(ResourceIds.Id.btn_back);
        if (btnBack != null) {
            btnBack.setOnClickListener(this);
        }

        TextView titleTxt = (TextView) view.findViewById(ResourceIds.Id.tab_course_title_txt);
        if (titleTxt != null) {
            titleTxt.getPaint().setFakeBoldText(true);
        }

        return view;
    }

    protected abstract void declareTabs(List<String> tabs);

    /**
     * 显示/隐藏标签的红点
     * 
     * @param show 各标签是否显示
     */
    protected void updateBadges(boolean[] show) {
        // Without a panel in the layout, badge updates only log.
        if (mRadioSelectionPanel != null) {
            mRadioSelectionPanel.updateBadges(show);
        } else {
            Logger.debug("BaseTabPagerContainerFragment updateBadge error");
        }
    }

    protected void onTabSelected(int position) {
        selectPage(position);
    }

    protected abstract int getLayoutId();

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == ResourceIds.Id.btn_back) {
            // Goes through the parent container, so this fragment must be nested in a
            // BaseContainerFragment.
            selectContainerPage(0);
        }
    }

    private RadioSelectionPanel.ItemSelectionListener mCallback = new RadioSelectionPanel.ItemSelectionListener() {

        @Override
        public void onItemSelected(int index) {
            // Tab index maps straight to page index, e.g. tab 2 selects page 2 and sends that page
            // its selection event.
            onTabSelected(index);
        };
    };

}
