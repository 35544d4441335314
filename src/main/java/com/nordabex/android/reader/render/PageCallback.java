package com.nordabex.android.reader.render;

/**
 * Progress and cancellation callback used while decoding a page
 */
public interface PageCallback 
{
	/**
	 * Reports progress
	 */
	public void onProgress(int curQuantity, int totalQuantity);
	
	/**
	 * Returns whether decoding should stop
	 */	
	public boolean isCancelled();
}
