package com.nordabex.android.common.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedList;

/**
 * List adapter over items that carry an id; new items can go on top.
 */
public abstract class DummyAdatperX extends BaseAdapter {

    public interface Identifiable {
        String getId();
    }

    private final LinkedList<Identifiable> items = new LinkedList<Identifiable>();

    public abstract View getView(int position, Object object, View convertView, ViewGroup parent);

    public void addFirst(Identifiable item) {
        items.addFirst(item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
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
        return items.get(position).getId().hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(position, getItem(position), convertView, parent);
    }
}
