/*
 * Shows an expandable list whose groups and children come entirely from subclasses. A single
 * adapter, created with the fragment, forwards counts and row views to the four abstract methods.
 * It reports no group or child objects, zero ids, unstable ids and unselectable children.
 * onCreateView inflates the layout, finds the list and attaches that adapter. Subclasses call
 * getAdapter().notifyDataSetChanged() after their data changes.
 */
package com.nordabex.android.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import com.nordabex.android.student.R;

public abstract class ExpandableListFragment extends BaseFragment {

    private ExpandableListView listView;
    /**
     * Created once per fragment instance rather than per view, so it outlives view recreation and
     * keeps forwarding to the current subclass state.
     */
    private final BaseExpandableListAdapter adapter = new BaseExpandableListAdapter() {

        @Override
        public final int getGroupCount() {
            return getGroupCount2();
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getChildrenCount2(groupPosition);
        }

        @Override
        public final Object getGroup(int groupPosition) {
            // Returns null for every group, so callers that read items from the list view get
            // nothing back and must go through the subclass's own data.
            return null;
        }

        @Override
        public final Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        // Every group and child id is 0 and hasStableIds is false, so the list cannot tell rows
        // apart by id.
        @Override
        public final long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public final long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public final boolean hasStableIds() {
            return false;
        }

        // The parent ViewGroup is not passed on, so subclasses inflating rows here have no parent
        // for layout params.
        @Override
        public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            return getGroupView2(groupPosition, isExpanded, convertView);
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                        ViewGroup parent) {
            return getChildView2(groupPosition, childPosition, convertView);
        }

        @Override
        public final boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout from getLayoutId must contain an ExpandableListView with id exp_list_view;
        // otherwise the cast or setAdapter fails.
        View v = inflater.inflate(getLayoutId(), container, false);

        listView = (ExpandableListView) v.findViewById(R.id.exp_list_view);
        listView.setAdapter(adapter);

        return v;
    }

    public int getLayoutId() {
        return R.layout.fragment_base_exp_list;
    }

    /**
     * Subclasses use this to call notifyDataSetChanged after their counts or rows change.
     */
    public final BaseExpandableListAdapter getAdapter() {
        return adapter;
    }

    public abstract View getChildView2(int groupPosition, int childPosition, View convertView);

    public abstract int getGroupCount2();

    public abstract int getChildrenCount2(int groupPosition);

    public abstract View getGroupView2(int groupPosition, boolean isExpanded, View convertView);
}
