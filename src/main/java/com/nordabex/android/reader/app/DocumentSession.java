/*
 * Holds the mutable state of one open document: its source (uri, temp file, file entry, bookmark),
 * its render and layout objects, view flags and a zoom table. The constructor seeds the layout
 * defaults. getNumPages reads the page count through pdfRender and reports zero until pdfRender is
 * set.
 */
package com.nordabex.android.reader.app;

import android.net.Uri;

import app.pdf.text.Tag;
import pdf.annotation.PdfObject;
import app.text.PdfRenderer;
import app.text2.PageRenderer2;
import app.text2.Point2;

import java.io.File;

public class DocumentSession {

	public Uri uri;
	public File tempFile;
	public FileEntry fileItem;
	public String fileName;

	public String bookmarkKey;
	public BookmarkStore.Bookmark docInfo;

	public boolean fromExternal;

	public boolean loaded;
	public int pageNum;
	public Tag selectionState;
	public PdfObject displayState;

	public PageRenderer2 layoutState;
	public PdfRenderer pdfRender;
	public Point2 pageState;
	public boolean locked;
	public boolean searching;
	public boolean showOutline;
	public boolean showThumbnails;
	public boolean nightMode;
	public boolean dirty;
	public boolean zoomEnabled;
	public boolean pageTurning;

	public boolean autoFit;
	public int layout;
	public boolean continuous;
	public boolean fitWidth;
	public boolean pagesStacked;
	public boolean pagesPaired;
	public int pageOffset;
	public int rotation;
	public int defaultZoom;

	public int zoomIndex;
	public int[] zoomLevels;
	public int[] zoomLevelsByIndex;

	public String pendingRequest;

	/**
	 * Returns 0 while pdfRender is null, so callers can ask for the page count before a document
	 * is opened.
	 */
	public int getNumPages() {
		return pdfRender != null ? pdfRender.getNumPages() : 0;
	}

	public DocumentSession(int layout, boolean continuous) {

		selectionState = new Tag();

		this.layout = layout;
		this.continuous = continuous;
		// Continuous mode turns on both pagesStacked and pagesPaired; otherwise both keep their
		// default of false.
		if (this.continuous) {
			this.pagesStacked = this.pagesPaired = true;
		}

		pageOffset = 0;
		fitWidth = false;

		pageState = new Point2();
		rotation = 0;
		zoomIndex = 2;

		zoomLevels = new int[]{2500, 3300, 4000, 5000, 6600, 7500, 9000, 10000, 12500, 15000, 20000, 30000, 40000};
		// This is a one-based copy of zoomLevels, so zoomLevelsByIndex[i] equals zoomLevels[i - 1]
		// for i from 1 to 13, and element 0 keeps its default of 0.
		zoomLevelsByIndex = new int[zoomLevels.length + 1];

		zoomLevelsByIndex[1] = 2500;
		zoomLevelsByIndex[2] = 3300;
		zoomLevelsByIndex[3] = 4000;
		zoomLevelsByIndex[4] = 5000;
		zoomLevelsByIndex[5] = 6600;
		zoomLevelsByIndex[6] = 7500;
		zoomLevelsByIndex[7] = 9000;
		zoomLevelsByIndex[8] = 10000;
		zoomLevelsByIndex[9] = 12500;
		zoomLevelsByIndex[10] = 15000;
		zoomLevelsByIndex[11] = 20000;
		zoomLevelsByIndex[12] = 30000;
		zoomLevelsByIndex[13] = 40000;

		// Picks the middle of the table: (13 + 1) / 2 = 7, so defaultZoom is zoomLevels[7] =
		// 10000.
		defaultZoom = zoomLevels[(zoomLevels.length + 1) / 2];
	}

}
