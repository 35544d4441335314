/*
 * Undo history that passes each item to a callback after the base class has handled an undo or
 * redo; the callback also supplies an integer key that GroupedUndoHistory uses for grouping.
 */
package com.nordabex.android.core.account;

import com.nordabex.android.download.Logger;

public class UndoHistory<T> extends UndoableReader<T> {

    public interface HistoryCallback<T> {
        int getKey();

        void redo(T item);

        void undo(T item);
    }

    /**
     * Shared with subclasses; GroupedUndoHistory reads its key to pick the active history.
     */
    protected final HistoryCallback<T> callback;

    public UndoHistory(HistoryCallback<T> callback) {
        super();
        this.callback = callback;
    }

    @Override
    protected void onRedo(T item) {
        super.onRedo(item);
        callback.redo(item);
    }

    @Override
    protected void onUndo(T item) {
        super.onUndo(item);
        Logger.debug("reader onUndo " + item);
        callback.undo(item);
    }
}
