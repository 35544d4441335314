package com.nordabex.android.common.util;

/**
 * List adapter over items that carry an id; new items can go on top.
 */
public abstract class DummyAdatperX extends DummyAdatper {

    public interface Identifiable {
        String getId();
    }

    public void addFirst(Identifiable item) {
        items.add(0, item);
        notifyDataSetChanged();
    }

    public void clear() {
        reset(null);
    }

    @Override
    public long getItemId(int position) {
        return ((Identifiable) getItem(position)).getId().hashCode();
    }
}
