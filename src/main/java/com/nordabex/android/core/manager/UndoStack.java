/*
 * An undo history made of two stacks. add pushes onto the undo stack. undo moves the top item to
 * the redo stack and hands it to onUndo, and redo pops the redo stack and hands that item to
 * onRedo. Subclasses react to items through these hooks, and every change calls refresh so a set
 * RefreshListener is notified.
 */
package com.nordabex.android.core.manager;

import com.nordabex.android.util.Logger;

import java.util.Enumeration;
import java.util.Stack;

public class UndoStack<T> implements DirtyTrackingList<T> {

	private Stack<T> undoStack = new Stack<T>();
	private Stack<T> redoStack = new Stack<T>();

	private RefreshListener refreshListener;

	public void setChangeListener(RefreshListener listener) {
		refreshListener = listener;
	}

	/**
	 * Declared final so subclasses cannot change how notification works. PagedUndoStack calls it
	 * after delegating to its page stacks.
	 */
	public final void refresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	public interface RefreshListener {
		public void onRefresh();
	}

	@Override
	public void add(T e) {
		undoStack.push(e);
		refresh();
	}

	@Override
	public void redo() {
		if (canRedo()) {
			onRedo(redoStack.pop());
			refresh();
		}
	}

	/**
	 * Called with an item taken back from the redo stack.
	 * 
	 * @param item
	 *            the object
	 */
	protected void onRedo(T item) {
	}

	@Override
	public void undo() {
		T item;
		if (canUndo()) {
			// The item is already on the redo stack when onUndo runs, so a hook that checks
			// canRedo sees it there.
			item = undoStack.pop();
			Logger.debug("reader undo "+item);
			redoStack.push(item);
			onUndo(item);
			refresh();
		}

	}

	/**
	 * Called after an item has been moved from the undo stack to the redo
	 * stack.
	 * 
	 * @param item
	 *            the object
	 */
	protected void onUndo(T item) {
	}

	/**
	 * Is there an item on the redo stack?<br>
	 * This method may be overridden by subclasses.
	 * 
	 * @return <code>true</code> if {@link #redo} will take back an item
	 *         otherwise <code>false</code>.
	 */
	@Override
	public boolean canRedo() {
		return !redoStack.isEmpty();
	}

	/**
	 * Is there an item on the undo stack?<br>
	 * This method may be overridden by subclasses.
	 * 
	 * @return <code>true</code> if {@link #undo} will undo an item of the
	 *         collection otherwise <code>false</code>.
	 */
	@Override
	public boolean canUndo() {
		return !undoStack.isEmpty();
	}

	/**
	 * Checks whether there are items on the undo stack.<br>
	 * This method may be overridden by subclasses.
	 * 
	 * @return true if the undo stack is not empty otherwise false.
	 */
	@Override
	public boolean isDirty() {
		// This is the same test as canUndo: an undone item moves to the redo stack and no longer
		// counts as a change.
		return !undoStack.isEmpty();
	}

	/**
	 * Gives up the history of the undo.<br>
	 * This method may be overridden by subclasses.
	 */
	@Override
	public void clearHistory() {
		undoStack.clear();
		redoStack.clear();
	};

	/**
	 * Undoes all items.
	 */
	public void undoAll() {
		// Undoes items newest first, with each step calling onUndo and refresh.
		while (canUndo()) {
			undo();
		}
	}

	/**
	 * Clears the collection.
	 */
	public void clear() {
		// Clearing means undoing everything, so every item ends up on the redo stack and reaches
		// onUndo.
		undoAll();
	}

	@Override
	public Enumeration<T> elements() {
		return undoStack.elements();
	}

	@Override
	public Enumeration<T> redoElements() {
		return redoStack.elements();
	}

	@Override
	public void setChangeListener(ChangeListener<T> l) {
		// Replays the current undo items oldest first, because a Stack enumerates from the bottom.
		// The listener itself is not stored.
		Enumeration<T> enm = elements();
		while (enm.hasMoreElements()) {
			l.onChange(enm.nextElement());
		}
	}
	
}
