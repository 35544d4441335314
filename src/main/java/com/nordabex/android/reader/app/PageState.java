/*
 * Holds the mutable reading state that the reader's views share: layout width, current page and
 * character position, display flags, font-size tables, and references to the file, pagination,
 * record, PDF layout and page renderer. Callers read and write every field directly except
 * fixedLayout. The constructor only seeds defaults, and getPageCount asks the PdfRenderer in
 * layout for its page count.
 */
package com.nordabex.android.reader.app;

import app.pdf.text.Span;
import app.text.PdfRenderer;
import app.text2.PageRenderer2;
import app.text2.Point2;

import java.io.File;

public final class PageState {

	public int layoutWidth;
	public int charIndex;
	public int currentPage;
	public int rowCount;
	public int defaultSize;
	public int[] sizeLevels;
	public int defaultSizeIndex;
	public int[] fontSizes;

	public boolean showHeader;
	public boolean animated;
	public boolean newPage;
	public boolean selecting;
	public boolean loaded;
	public boolean scrollMode;
	public boolean fullscreen;
	public boolean showBorder;
	public boolean dirty;
	public boolean wrapped;
	public boolean centered;
	public boolean nightMode;
	public boolean pending;
	public boolean clickable;

	private boolean fixedLayout;

	public String path;
	public File cacheDir;

	public Span selection;

	public Point2 lineLayout;

	public FileEntry file;
	public RenderHandler pagination;
	public DelimitedRecord book;
	public PdfRenderer layout;
	public PageRenderer2 pageData;

	public String name;

	public PageState( int layoutWidth, boolean fixedLayout ) {
		this.layoutWidth = layoutWidth;
		this.fixedLayout = fixedLayout;
		// A fixed layout starts with border and header shown; otherwise both flags stay false.
		if ( this.fixedLayout ) {
			this.showBorder = true;
			this.showHeader = true;
		}
		this.currentPage = 0;
		this.selecting = false;
		this.lineLayout = new Point2();
		this.charIndex = 0;
		this.defaultSizeIndex = 2;
		this.fontSizes = new int[] {
			2500,
			3300,
			4000,
			5000,
			6600,
			7500,
			9000,
			10000,
			12500,
			15000,
			20000,
			30000,
			40000
		};
		// sizeLevels has 14 slots: slot 0 is left at 0 and slots 1 to 13 repeat fontSizes in
		// order, so sizeLevels[k] equals fontSizes[k - 1].
		this.sizeLevels = new int[ 14 ];
		this.sizeLevels[1] = 2500;
		this.sizeLevels[2] = 3300;
		this.sizeLevels[3] = 4000;
		this.sizeLevels[4] = 5000;
		this.sizeLevels[5] = 6600;
		this.sizeLevels[6] = 7500;
		this.sizeLevels[7] = 9000;
		this.sizeLevels[8] = 10000;
		this.sizeLevels[9] = 12500;
		this.sizeLevels[10] = 15000;
		this.sizeLevels[11] = 20000;
		this.sizeLevels[12] = 30000;
		this.sizeLevels[13] = 40000;
		// With 13 sizes, (13 + 1) / 2 is 7, so defaultSize is fontSizes[7], which is 10000; it is
		// not derived from defaultSizeIndex, which is 2.
		this.defaultSize = this.fontSizes[ (this.fontSizes.length + 1) / 2 ];
	}

	public final int getPageCount() {
		// Returns 0 until a renderer has been assigned to layout.
		return this.layout != null ? this.layout.getNumPages() : 0;
	}
}
