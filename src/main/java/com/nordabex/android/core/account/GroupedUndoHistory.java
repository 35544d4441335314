/*
 * Keeps a separate undo history for each integer key that the callback reports, and creates each
 * one the first time its key is seen. Add, undo, redo, canUndo, canRedo and the done and undone
 * item queries all go to the history for the key that is current at call time. hasItems, undoAll
 * and forEachItem span every stored history, and clear also resets the base state. The outer
 * object's own onUndo and onRedo are empty, so the callback is invoked through the inner
 * histories, which share this object's callback. Subclasses can override onRestore to receive done
 * and undone items when histories are undone in bulk or reset.
 */
package com.nordabex.android.core.account;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * 分组的撤销记录
 */
public class GroupedUndoHistory<T> extends UndoHistory<T> {

    /**
     * Raw-typed map from callback key to its history. Entries are never removed, only cleared, so
     * a key's history survives switching to another key and back.
     */
    private Map<Integer, UndoHistory> historyByKey = new HashMap<Integer, UndoHistory>();

    public GroupedUndoHistory(HistoryCallback<T> callback) {
        super(callback);
    }

    private UndoHistory currentHistory() {
        final int key = callback.getKey();
        final UndoHistory history;
        if (historyByKey.containsKey(key)) {
            history = historyByKey.get(key);
        } else {
            history = new UndoHistory<T>(callback);
            historyByKey.put(key, history);
        }
        return history;
    }

    @Override
    public final void add(T item) {
        currentHistory().add(item);
        notifyChanged();
    }

    @Override
    public final void redo() {
        currentHistory().redo();
        notifyChanged();
    }

    @Override
    public final void undo() {
        currentHistory().undo();
        notifyChanged();
    }

    @Override
    protected final void onRedo(T item) {
    }

    @Override
    protected final void onUndo(T item) {
    }

    @Override
    public final boolean canRedo() {
        return currentHistory().canRedo();
    }

    @Override
    public final boolean canUndo() {
        return currentHistory().canUndo();
    }

    @Override
    public final boolean hasItems() {
        for (UndoHistory history : historyByKey.values()) {
            if (history.hasItems()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void clear() {
        super.clear();
        for (UndoHistory history : historyByKey.values()) {
            history.clear();
        }
    }

    @Override
    public final void undoAll() {
        for (UndoHistory history : historyByKey.values()) {
            history.undoAll();
            // onRestore receives the items only after undoAll has run on that history.
            onRestore(history.getDoneItems());
            onRestore(history.getUndoneItems());
        }
    }

    @Override
    public final void reset() {

        // The current key's items go to onRestore before the history is reset and cleared, and
        // both this history and the outer one then notify listeners.
        final UndoHistory history = currentHistory();
        onRestore(history.getDoneItems());
        onRestore(history.getUndoneItems());
        history.reset();
        history.clear();
        history.notifyChanged();
        this.notifyChanged();
    }

    protected void onRestore(Enumeration<T> undoEnums) {
    }

    @Override
    public final Enumeration<T> getDoneItems() {
        return currentHistory().getDoneItems();
    }

    @Override
    public final Enumeration<T> getUndoneItems() {
        return currentHistory().getUndoneItems();
    }

    @Override
    public final void forEachItem(Visitor<T> visitor) {
        for (UndoHistory history : historyByKey.values()) {
            history.forEachItem(visitor);
        }
    }
}
