package com.nordabex.android.common.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items; subclasses bind one item to a row.
 */
public abstract class DummyAdatper extends BaseAdapter {
    protected Context mContext;
    protected final List<Object> items = new ArrayList<Object>();

    public DummyAdatper() {
    }

    public DummyAdatper(Context context, List<?> list) {
        mContext = context;
        if (list != null) {
            items.addAll(list);
        }
    }

    public abstract View getView(int position, Object object, View convertView, ViewGroup parent);

    public void reset(List<?> list) {
        items.clear();
        addAll(list);
    }

    public void addAll(List<?> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(position, getItem(position), convertView, parent);
    }
}
