/*
 * Resolves the page behind a PdfPageSource, taking its page object directly or looking up a named
 * destination in the renderer, and reports that page's number and size. Both values are computed
 * on first use and cached, so the renderer must still be usable when they are first read.
 */
package com.nordabex.android.reader.app;

import app.text.PdfRenderer;
import app.text.PdfPageObject;
import app.text.PdfPageSource;
import app.text2.Point2;

public class PdfPageInfo {
	
	private PdfPageObject page;
	private int pageNum;
	private PdfRenderer pdfRender;
	private Point2 cachedSize;
	
	public PdfPageInfo(PdfPageSource source, PdfRenderer pdfRender) {
		this.pdfRender = pdfRender;
		pageNum = -1;
		page = source.getPage();
		if (page == null) {
			String name = source.getDestName();
			if (name != null) {
				page = pdfRender.lookupDestination(name);
			}
		}
	}

	public Point2 computeSize() {
		int candW;
		int candH;
		if (page == null) {
			candW = 0;
			try {
				candH = pdfRender.getPageHeight(getPageNum());
			} catch (Exception ex) {
				candH = 0;
			}
		} else {
			// Page dimensions are scaled by 100 and truncated, e.g. a width of 2.5 becomes 250. A
			// height of zero with no height set falls back to the renderer's page height.
			candW = (int) (page.getWidth() * 100.0F);
			candH = (int) (page.getHeight() * 100.0F);
			if (candH == 0 && !page.hasHeight()) {
				try {
					candH = pdfRender.getPageHeight(getPageNum());
				} catch (Exception ex) {
					candH = 0;
				}
			}
		}
		return new Point2(candW, candH);
	}
	
	int getCachedWidth() {
		if (cachedSize == null) {
			cachedSize = computeSize();
		}
		return cachedSize.x;
	}
	
	int getCachedHeight() {
		if (cachedSize == null) {
			cachedSize = computeSize();
		}
		return cachedSize.y;
	}

	/**
	 * Cached after the first call. With no page it is 1; otherwise a page reference is resolved
	 * through the renderer, and only then does it fall back to the page's stored number.
	 */
	public int getPageNum() {
		if (pageNum == -1) {
			if (page == null) {
				pageNum = 1;
			} else if (page.hasPageRef()) {
				pageNum = pdfRender.getRefNum(page.getPageRef());
			} else {
				pageNum = page.getPageNum();
			}
		}
		return pageNum;
	}

	public boolean isValid() {
		return page != null;
	}

}
