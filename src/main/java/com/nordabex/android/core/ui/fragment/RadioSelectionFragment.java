/*
 * Adds a radio selection panel and a back button on top of TabFragment's pager. Picking the option
 * at position n switches the pager to page n through setPage, so the options from addOptions must
 * be listed in the same order as the tabs. The back button asks the parent fragment, which must be
 * a PagerFragment, to show its first page.
 */
package com.nordabex.android.core.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nordabex.android.core.ui.widget.RadioSelectionPanel;
import com.nordabex.android.student.R;

import java.util.ArrayList;
import java.util.List;

public abstract class RadioSelectionFragment extends TabFragment {

    private RadioSelectionPanel panel;
    /**
     * setPage here is TabFragment's final version, so each radio choice also refreshes and selects
     * the newly shown tab.
     */
    private RadioSelectionPanel.ItemSelectionListener listener = new RadioSelectionPanel.ItemSelectionListener() {
        @Override
        public void onItemSelected(int position) {
            setPage(position);
        }
    };

    @Override
    protected final View createContentView(LayoutInflater inflater) {
        // The panel, back button and title are each looked up and used only if present, so layouts
        // lacking any of them still work.
        View contentView = inflater.inflate(R.layout.fragment_schedule_container, null);
        View panelView = contentView.findViewById(R.id.radio);
        if (panelView != null) {
            panel = (RadioSelectionPanel) panelView;
            ArrayList<String> options = new ArrayList<String>();
            addOptions(options);
            panel.init(options, listener);
        }

        View backView = contentView.findViewById(R.id.btn_back);
        if (backView != null) {
            // The fragment itself is the click listener. Clicks arrive in onClick below, which
            // first runs the base handling.
            backView.setOnClickListener(this);
        }

        TextView titleView = (TextView) contentView.findViewById(R.id.tab_course_title_txt);
        if (titleView != null) {
            titleView.getPaint().setFakeBoldText(true);
        }

        return contentView;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_back) {
            showFirstPage(0);
        }
    }

    protected abstract void addOptions(List<String> options);
}
