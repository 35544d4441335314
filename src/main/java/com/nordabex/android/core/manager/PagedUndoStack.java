/*
 * Keeps a separate undo history for each page, keyed by whatever the callback's getPageNum returns
 * at call time. Each operation is delegated to the current page's CallbackUndoStack, which
 * forwards undone and redone items to the shared callback. refresh then notifies this object's own
 * RefreshListener, because page stacks get none. This object's inherited stacks are only touched
 * by clearHistory.
 */
package com.nordabex.android.core.manager;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class PagedUndoStack<T> extends CallbackUndoStack<T> {
	private Map<Integer, CallbackUndoStack> pageStacks = new HashMap<Integer, CallbackUndoStack>();

	public PagedUndoStack(PageCallback<T> callback) {
		super(callback);
	}

	/**
	 * Returns the stack of the current page, creating it on first use.
	 */
	private CallbackUndoStack currentStack() {
		// Page stacks are created lazily and never removed, so the map keeps one entry per page
		// visited. All of them share the same callback.
		CallbackUndoStack stack;
		int pageNum = callback.getPageNum();
		if (pageStacks.containsKey(pageNum)) {
			stack = pageStacks.get(pageNum);
		} else {
			stack = new CallbackUndoStack(callback);
			pageStacks.put(pageNum, stack);
		}
		return stack;
	}

	@Override
	public void add(T element) {
		currentStack().add(element);
		refresh();
	}

	@Override
	public void redo() {
		currentStack().redo();
		refresh();
	}

	@Override
	public void undo() {
		currentStack().undo();
		refresh();
	}

	/**
	 * Left empty because items go through the page stacks, which already forward them to the
	 * callback.
	 */
	@Override
	protected void onRedo(T item) {
	}

	@Override
	protected void onUndo(T item) {
		
	}
	/**
	 * Is there an item on the redo stack of the current page?
	 * 
	 * @return <code>true</code> if {@link #redo} will take back an item
	 *         otherwise <code>false</code>.
	 */
	@Override
	public boolean canRedo() {
		return currentStack().canRedo();
	}

	/**
	 * Is there an item on the undo stack of the current page?
	 * 
	 * @return <code>true</code> if {@link #undo} will undo an item of the
	 *         collection otherwise <code>false</code>.
	 */
	@Override
	public boolean canUndo() {
		return currentStack().canUndo();
	}

	/**
	 * Checks whether any page has items on its undo stack.
	 * 
	 * @return true if any page stack is dirty otherwise false.
	 */
	@Override
	public boolean isDirty() {
		for (CallbackUndoStack s : pageStacks.values()) {
			if (s.isDirty()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gives up the history of the undo on all pages.
	 */
	@Override
	public void clearHistory() {
		super.clearHistory();
		for (CallbackUndoStack s : pageStacks.values()) {
			s.clearHistory();
		}
	};

	/**
	 * Undoes all items on all pages.
	 */
	@Override
	public void undoAll() {
		// After undoAll a page's undo stack is empty, so the first discardEntries receives nothing
		// and the second receives every item just undone.
		for (CallbackUndoStack s : pageStacks.values()) {
			s.undoAll();
			discardEntries(s.elements());
			discardEntries(s.redoElements());
		}
	}

	/**
	 * A hook that does nothing here. Subclasses can override it to release the items handed over
	 * by undoAll and clear.
	 */
	protected void discardEntries(Enumeration<T> elements) {
		
	}

	/**
	 * Clears the collection of the current page.
	 */
	@Override
	public void clear() {
		CallbackUndoStack stack = currentStack();
		// The entries are handed over while both enumerations still hold them. clear then undoes
		// each item through the callback, and clearHistory empties both stacks.
		discardEntries(stack.elements());
		discardEntries( stack.redoElements());
		stack.clear();
		stack.clearHistory();
		stack.refresh();
		
		refresh();
	}

	@Override
	public Enumeration<T> elements() {
		return currentStack().elements();
	}

	@Override
	public Enumeration<T> redoElements() {
		return currentStack().redoElements();
	}
	
	@Override
	public void setChangeListener(ChangeListener<T> l) {
		// Only pages that already have a stack are visited. A page first used after this call
		// never replays to the listener.
		for (CallbackUndoStack s : pageStacks.values()) {
			s.setChangeListener(l);
		}
	}
}
