/*
 * Extends the undo stack so that every undo and redo, after the base handling, is also forwarded
 * to the PageCallback given at construction.
 */
package com.nordabex.android.core.manager;

import com.nordabex.android.util.Logger;

public class CallbackUndoStack<T> extends UndoStack<T> {

	protected final PageCallback<T> callback;

	public CallbackUndoStack(PageCallback<T> callback) {
		this.callback = callback;
	}

	@Override
	protected void onRedo(T item) {
		super.onRedo(item);
		callback.onRedo(item);
	}

	/**
	 * Forwards an undone item to the callback.
	 * 
	 * @param item
	 *            the object
	 */
	@Override
	protected void onUndo(T item) {
		super.onUndo(item);
		Logger.debug("reader onUndo "+item);
		callback.onUndo(item);
	}

	/**
	 * Receives the forwarded items. getPageNum is not used here, but PagedUndoStack uses it to
	 * pick one stack per page.
	 */
	public interface PageCallback<T> {
		public int getPageNum();

		public void onRedo(T item);

		public void onUndo(T item);
	}
}
