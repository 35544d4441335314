/*
 * Declares a list contract with adding, element enumeration, undo and redo history, a change
 * listener and a dirty flag.
 */
package com.nordabex.android.core.manager;

import java.util.Enumeration;

public interface DirtyTrackingList<T> {
	
	public interface ChangeListener<T>{
		void onChange(T t);
	}

	void setChangeListener(ChangeListener<T> changeListener);
	void add(T t);
	Enumeration<T> elements();
	Enumeration<T> redoElements();
	boolean canRedo();
	boolean canUndo();
	void redo();
	void undo();
	void clearHistory();
	boolean isDirty();
}
