/*
 * Keeps an undo history in two stacks. add and redo push onto the done stack, while undo moves the
 * done stack's top onto the undone stack. undo and redo call the onUndo and onRedo hooks, and add,
 * undo and redo notify the listener.
 */
package com.nordabex.android.core.account;

import java.util.Enumeration;
import java.util.Stack;

import com.nordabex.android.download.Logger;

public class UndoableReader<T> {

	private Stack<T> doneStack = new Stack<T>();
	private Stack<T> undoneStack = new Stack<T>();

	private Action listener;

	public void setListener(Action redoableListeners) {
		this.listener = redoableListeners;
	}

	public void notifyChanged() {
		if (listener != null) {
			listener.execute();
		}
	}

	/**
	 * Adding leaves the undone stack as it is, so items undone earlier remain redoable.
	 */
	public void add(T item) {
		doneStack.push(item);
		notifyChanged();
	}

	public void redo() {
		if (canRedo()) {
			T item = undoneStack.pop();
			doneStack.push(item);
			onRedo(item);

			notifyChanged();
		}
	}

	protected void onRedo(T item) {

	}

	public void undo() {
		if (canUndo()) {
			T item = doneStack.pop();
			Logger.debug("reader undo " + item);
			undoneStack.push(item);

			onUndo(item);

			notifyChanged();
		}
	}

	protected void onUndo(T item) {

	}

	public boolean canRedo() {
		return !undoneStack.isEmpty();
	}

	public boolean canUndo() {
		return !doneStack.isEmpty();
	}

	public boolean hasItems() {
		return !doneStack.isEmpty();
	}

	/**
	 * Empties both stacks without notifying the listener, unlike undoAll, which notifies once for
	 * each item it undoes.
	 */
	public void clear() {
		doneStack.clear();
		undoneStack.clear();
	}

	public void undoAll() {
		while (canUndo()) {
			undo();
		}
	}

	public void reset() {
		undoAll();
	}

	public Enumeration<T> getDoneItems() {
		return doneStack.elements();
	}

	public Enumeration<T> getUndoneItems() {
		return undoneStack.elements();
	}

	public interface Visitor<T> {
		public void visit(T item);
	}

	/**
	 * Visits done items from oldest to newest, following the stack's index order.
	 */
	public void forEachItem(Visitor<T> visitor) {
		Enumeration<T> iter = getDoneItems();
		while (iter.hasMoreElements()) {
			visitor.visit(iter.nextElement());
		}
	}

}
