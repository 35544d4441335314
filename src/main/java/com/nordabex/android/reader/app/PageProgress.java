/*
 * Resolves where a goto action lands: the target page and a position within it. The constructor
 * takes the action's explicit destination or, failing that, looks up its named destination in the
 * document. getPageNumber and computeSize derive page and position from that destination, and the
 * cached getters keep the first computed size.
 */
package com.nordabex.android.reader.app;

import com.nordabex.android.reader.pdf.Destination;
import com.nordabex.android.reader.pdf.GotoAction;
import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.pdf.PageLoader;
import com.nordabex.android.reader.render.Point2;

public final class PageProgress {

	private PageLoader document;
	private Destination pageInfo;
	/**
	 * -1 until getPageNumber first resolves it; a missing destination resolves to page 1.
	 */
	private int pageNumber;
	private Point2 cachedSize;

	public PageProgress(GotoAction action, PageLoader document) {
		this.document = document;

		pageNumber = -1;

		pageInfo = action.getDestination();

		if (pageInfo == null) {
			String dest = action.getDestinationName();
			if (dest != null) {
				pageInfo = document.getDocumentInfo(dest);
			}
		}
	}	

	public int getPageNumber() {
		if (pageNumber == -1) {
			if (pageInfo == null) {
				pageNumber = 1;
			} else {
				if (pageInfo.isObjectRef()) {
                    ObjectRef pageRef = pageInfo.getObjectRef();
                    pageNumber = document.findPageOf(pageRef);
                } else {
                	pageNumber = pageInfo.getPageIndex();
                }
			}
		}
		return pageNumber;
	}

	public Point2 computeSize() {
		int x = 0;
		int y = 0;
		if (pageInfo != null) {
			// Left and top are scaled by 100 and truncated, so a top of 0.004 gives 0 and then,
			// unless the destination is unset, falls back to the page height; a failed height
			// lookup leaves y at 0.
			x = (int) (100.0f * pageInfo.getLeft());
			y = (int) (100.0f * pageInfo.getTop());
			if (y == 0 && !pageInfo.isUnset()) {
				try {
					y = document.getPageHeight(getPageNumber());
				} catch (Exception e) {
				}
			}
		} else {
			try {
				y = document.getPageHeight(getPageNumber());
			} catch (Exception e) {}
		}

		return new Point2(x, y);
	}

	public boolean hasPageInfo() {
		return pageInfo != null;
	}

	final int getCachedWidth() {
		if (cachedSize == null) {
			// Width and height share one computed size, so whichever getter runs first fixes both
			// values.
			cachedSize = computeSize();
		}
		return cachedSize.x;
	}
	
	final int getCachedHeight() {
		if (cachedSize == null) {
			cachedSize = computeSize();
		}
		return cachedSize.y;
	}
}
