/*
 * Puts an ExpandableListView on screen whose adapter forwards group and child counts and views to
 * abstract methods, so a subclass supplies the data only through those methods. Subclasses can
 * swap the layout through getLayoutId, as long as it keeps the exp_list_view id.
 */
package com.nordabex.android.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.nordabex.android.core.ResourceIds;

public abstract class BaseExpListFragment extends BaseFragment {

    private ExpandableListView expListView;

    /**
     * Item lookups return null and every id is 0; only the counts and views are delegated, so
     * nothing may rely on getGroup, getChild or the ids.
     */
    private BaseExpandableListAdapter adapter = new BaseExpandableListAdapter() {

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return BaseExpListFragment.this.getChildrenCount(groupPosition);
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                ViewGroup parent) {
            return BaseExpListFragment.this.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        @Override
        public Object getGroup(int groupPosition) {
            return null;
        }

        @Override
        public int getGroupCount() {
            return BaseExpListFragment.this.getGroupCount();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            return BaseExpListFragment.this.getGroupView(groupPosition, isExpanded, convertView, parent);
        }

        @Override
        public boolean hasStableIds() {
            // Stable ids are off, which fits the ids above all being 0.
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child rows report themselves as not selectable.
            return false;
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates against the container without attaching, so the layout params of the root view
        // are kept.
        View view = inflater.inflate(getLayoutId(), container, false);

        expListView = (ExpandableListView) view.findViewById(ResourceIds.Id.exp_list_view);
        expListView.setAdapter(adapter);
        // No empty view is set, so an empty list shows nothing in its place.
        expListView.setEmptyView(null);

        return view;
    }

    public int getLayoutId() {
        return ResourceIds.Layout2.fragment_base_exp_list;
    }

    public abstract View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent);

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent);

    /**
     * Exposed so callers can notify the list after changing the data that the abstract methods
     * read.
     */
    public BaseExpandableListAdapter getAdapter() {
        return adapter;
    }

    public ExpandableListView getExpListView() {
        return expListView;
    }
}
