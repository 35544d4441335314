package com.nordabex.android.common.util;

/**
 * List adapter over items that carry an id; new items can go on top.
 */
public abstract class DummyAdatperX extends DummyAdatper {

    /** Hides DummyAdatper's context: an adapter inside a dialog or screen reads its host's mContext. */
    @SuppressWarnings("unused")
    private android.content.Context mContext;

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
