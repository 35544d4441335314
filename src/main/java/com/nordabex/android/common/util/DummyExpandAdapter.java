package com.nordabex.android.common.util;

import android.content.Context;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Two-level list adapter: each group provides its own children.
 */
public abstract class DummyExpandAdapter<T extends DummyExpandAdapter.Expandable<T>> extends BaseExpandableListAdapter {

    public interface Expandable<T> {
        /** The children, or null for none. */
        List<T> provide();
    }

    /**
     * Keeps one group open: expanding a group collapses the others.
     */
    public static class SingleOnGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
        private final ExpandableListView listView;

        public SingleOnGroupExpandListener(ExpandableListView listView) {
            this.listView = listView;
        }

        @Override
        public void onGroupExpand(int groupPosition) {
            int count = listView.getExpandableListAdapter().getGroupCount();
            for (int i = 0; i < count; i++) {
                if (i != groupPosition) {
                    listView.collapseGroup(i);
                }
            }
        }
    }

    protected Context mContext;
    private final List<T> groups;

    public DummyExpandAdapter(Context context, List<T> groups) {
        mContext = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<T> children = getGroup(groupPosition).provide();
        return children == null ? 0 : children.size();
    }

    @Override
    public T getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public T getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).provide().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
