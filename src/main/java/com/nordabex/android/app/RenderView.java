package com.nordabex.android.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.text.PdfPasswordException;
import app.text.PdfSecurityException;
import app.text.PdfRenderer;
import app.text.PdfWriter;
import app.text2.ColorPair;
import app.text2.PageRenderer2;
import app.text2.Point2;
import app.text2.Rect2;

import com.nordabex.android.reader.app.DocumentSession;
import com.nordabex.android.reader.app.FileEntry;
import com.nordabex.android.reader.app.PageState;
import com.nordabex.android.reader.app.ReaderPrefs;
import com.nordabex.android.reader.app.RecentDocs;
import com.nordabex.android.reader.app.RenderHandler;
import com.nordabex.android.reader.app.StorageUtils;
import com.nordabex.android.reader.app.UiHandler;
import com.nordabex.android.reader.app.UiUtils;
import com.nordabex.android.util.Logger;

import pdf.annotation.Annotation;

import java.io.File;
import java.util.Vector;

/**
 * The document view: holds the open document (DocumentSession), draws it through the session's
 * PageRenderer2, scrolls on drag in pan mode and hands touches to the current selector (the
 * drawing or editing tool of the draw mode). Page coordinates of the tools are the renderer's
 * base units (the page at baseWidth dpi); screen coordinates are view pixels.
 */
public class RenderView extends View {

	/** Actions waiting for the next layout change (command 10). */
	public static class ActionQueue {
		private final Vector<Runnable> items = new Vector<Runnable>();

		public void add(Runnable r) { items.add(r); }

		/** clear drops everything pending and reports false. */
		public boolean hasNext(boolean clear) {
			if (clear) items.clear();
			return !items.isEmpty();
		}

		public void next() { items.remove(0).run(); }
	}

	/** Pending rendering of the view; cancel stops the renderer's passes and queued actions. */
	public class RenderTask {
		public void cancel() {
			actionQueue.hasNext(true);
			if (session != null && session.layoutState != null) session.layoutState.clearRenderState(false);
		}
	}

	protected Context context;
	public DocumentSession session;
	protected ObjectSelector selector;
	public ActionQueue actionQueue = new ActionQueue();
	public RenderTask renderTask = new RenderTask();
	private RenderHandler handler;
	private PageState pageState;
	private int drawMode;
	private float toolLineWidth = 1.0F;
	private boolean readOnly, toolbarShown, overlayShown;
	private app.pdf.text.Annotation searchRange;
	private int searchPage;
	private int searchColor = 0x6000A0FF;
	private float lastX, lastY;
	private boolean dragged;

	public RenderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		selector = new ObjectSelector(this);
		selector.cancel(false);
	}

	// ---- state

	public DocumentSession getRenderState() { return session; }

	/** The page view state of the reader UI; layout and pageData point at the session's renderers. */
	public PageState getPageState() {
		if (session == null) return null;
		if (pageState == null) pageState = new PageState(getWidth(), true);
		pageState.layout = session.pdfRender;
		pageState.pageData = session.layoutState;
		pageState.currentPage = pageState.rowCount = session.pageNum;
		pageState.dirty = session.layoutState != null;
		pageState.name = session.fileName;
		pageState.lineLayout = session.pageState;
		return pageState;
	}

	private PageRenderer2 layout() { return session == null ? null : session.layoutState; }

	public int getNumPages() { return session == null ? 0 : session.getNumPages(); }

	public int getPageCount() { return getNumPages(); }

	public int getPageNum() { return session == null ? 0 : session.pageNum; }

	public int getCurrentPage() { return getPageNum(); }

	public int getLastPage() {
		PageRenderer2 l = layout();
		return l == null ? getPageNum() : l.findNextVisiblePage(l.findFirstVisiblePage(null), null);
	}

	public boolean usesLayoutPageNum() { return false; }

	public boolean isZoomed() { return session != null && session.pageOffset > 3; }

	public boolean isScrollMode() { PageRenderer2 l = layout(); return l != null && !l.isPageAligned(); }

	public boolean isReadMode() { return session != null && session.fitWidth; }

	public boolean isReadOnly() { return readOnly; }

	public boolean isOverlayBarsVisible() { return overlayShown; }

	public boolean isTopBarVisible() { return toolbarShown; }

	public int getScreenDPI() { return getResources().getDisplayMetrics().densityDpi; }

	public int getScrollbarWH() { return ViewConfiguration.get(context).getScaledScrollBarSize(); }

	public int getClientWidth() { return getWidth(); }

	public int getClientHeight() { return getHeight(); }

	public int getViewHeight() { return getHeight(); }

	/** The visible part of the view on screen (the soft keyboard can cover the bottom). */
	public int getVisibleTop() { Rect r = new Rect(); getGlobalVisibleRect(r); return r.top; }

	public int getVisibleBottom() { Rect r = new Rect(); return getGlobalVisibleRect(r) ? r.bottom : getHeight(); }

	public int getBackgroundColor() { return Color.DKGRAY; }

	public Drawable getBackgroundDrawable() { return getBackground(); }

	public int getOrientationZoomLevel() { return 0; }

	public String getPageMsg() { return context.getString(com.nordabex.android.student.R.string.reader_page_unreadable); }

	public app.pdf.text.Annotation getSearchRange() { return searchRange; }

	public void setSearchRange(app.pdf.text.Annotation range) { searchRange = range; }

	public void setSearchColor(int color) { searchColor = color; }

	// ---- opening and closing

	public void initView(Uri uri, FileEntry fileEntry, String name, String password, File tempFile, int pageNum,
			int layout, boolean firstLoading) {
		session = new DocumentSession(layout, false);
		session.uri = uri;
		session.fileItem = fileEntry;
		session.fileName = name != null ? name : fileEntry.getFile().getName();
		session.tempFile = tempFile;
		session.pageNum = pageNum;
		UiHandler.showConfirmExitDialog(context);
		openDocument(uri, fileEntry, password, fileEntry.getPath(), tempFile, getWidth(), getHeight(), firstLoading);
	}

	/**
	 * Opens the file; the renderer reports the open through command 3, on which the handler builds
	 * the layout and goes to the first page. A wrong password brings up the password dialog.
	 */
	public void openDocument(Uri uri, FileEntry fileEntry, String password, String pdfPathname, File pdfFile, int width,
			int height, boolean firstLoading) {
		if (session == null) session = new DocumentSession(PageRenderer2.LAYOUT_VERTICAL, true);
		if (handler == null) handler = new RenderHandler(this, session);
		if (session.pdfRender == null)
			session.pdfRender = new PdfRenderer(8000000, 5, 0, 0, false, new ColorPair(ReaderPrefs.getBackColor(context), ReaderPrefs.getForeColor(context)));
		session.pdfRender.setSearchEnabled(true);
		session.pdfRender.setAnnotationsEnabled(true);
		try {
			session.pdfRender.openFile(pdfPathname, password, handler);
			session.loaded = true;
		} catch (PdfPasswordException | PdfSecurityException e) {
			// the engine reports a wrong password as a security failure: the password is asked for
			handler.onCommand(4, 0);
		} catch (Exception e) {
			Logger.error("reader open " + pdfPathname, e);
			// no renderer is left, which tells the caller that the file could not be opened
			session.pdfRender = null;
			UiUtils.ignoreResources(context, com.nordabex.android.student.R.string.reader_open_failed, true);
		}
	}

	public void openWithPassword(String path, String password) {
		openDocument(session.uri, session.fileItem, password, path, session.tempFile, getWidth(), getHeight(), false);
	}

	public void onPasswordCanceled(boolean close) {
		if (close) closeDocument(false);
	}

	public void openFile(String path, boolean readOnly, boolean firstLoading) {
		this.readOnly = readOnly;
		if (session == null) session = new DocumentSession(PageRenderer2.LAYOUT_VERTICAL, true);
		session.uri = Uri.fromFile(new File(path));
		session.fileItem = new FileEntry(new File(path));
		openDocument(session.uri, session.fileItem, null, path, null, getWidth(), getHeight(), firstLoading);
	}

	public void reloadView(boolean keepPage) {
		if (session == null || session.fileItem == null) return;
		int page = keepPage ? session.pageNum : 1;
		FileEntry fe = session.fileItem;
		closeDocument(false);
		initView(Uri.fromFile(fe.getFile()), fe, null, null, null, page, PageRenderer2.LAYOUT_HORIZONTAL | PageRenderer2.LAYOUT_FIT_SCREEN, false);
	}

	public void openUri(String uri) {
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try { context.startActivity(it); } catch (Exception e) { Logger.error("reader open uri", e); }
	}

	/** Closes the document; save first writes the changed annotations and form fields back. */
	public void closeDocument(boolean save) {
		if (session == null) return;
		if (save) saveDocument();
		if (session.fileItem != null && session.layoutState != null) {
			RecentDocs.RecentDoc rd = new RecentDocs.RecentDoc();
			rd.pageNum = session.pageNum;
			rd.fileItem = session.fileItem;
			rd.zoom = session.pageOffset;
			rd.rotation = session.rotation;
			rd.scrollX = session.pageState.x;
			rd.scrollY = session.pageState.y;
			RecentDocs.addRecentDoc(context, rd);
		}
		selector.cancel(false);
		if (handler != null) handler.close();
		handler = null;
		if (session.layoutState != null) session.layoutState.stop();
		if (session.pdfRender != null) session.pdfRender.close();
		session.layoutState = null;
		session.pdfRender = null;
		session.loaded = false;
		onReset();
		postInvalidate();
	}

	public void release(boolean save) {
		closeDocument(save);
		session = null;
	}

	public void onReset() {
	}

	/** Writes the changes as an incremental update at the end of the file and reopens it. */
	public boolean saveDocument() {
		if (session == null || session.pdfRender == null || !session.pdfRender.getPageLinks().isChanged()) return false;
		closeEditor(true);
		File doc = session.fileItem.getFile();
		File update = new File(doc.getPath() + ".upd");
		try {
			PdfWriter writer = new PdfWriter(session.pdfRender, UiUtils.getVersionName(context));
			writer.write(update, true);
			StorageUtils.appendFile(context, doc, update, true);
			writer.applyXrefEntries();
			session.pdfRender.reopen(doc.getPath());
			session.pdfRender.getPageLinks().clearDirty();
			return true;
		} catch (Exception e) {
			Logger.error("reader save", e);
			return false;
		} finally {
			update.delete();
		}
	}

	/** Saves the document and copies it to target. */
	public void saveAs(File source, File target) {
		saveDocument();
		StorageUtils.copyFile(source, target);
	}

	// ---- navigation

	public void gotoPage(int page, Point2 location, boolean pageTurnEnabled, boolean singlePage) {
		if (session == null) return;
		PageRenderer2 l = layout();
		if (l == null) { session.pageNum = page; return; }
		page = Math.max(1, Math.min(page, getNumPages()));
		session.pageNum = page;
		animatePageTurn(pageTurnEnabled);
		if (session.fitWidth) {
			applyFitWidth(true, session.defaultZoom, location, 0);
		} else {
			l.goToPage(session.pageOffset, page);
			Rect2 b = l.getPageBounds(page);
			// a page narrower than the view is centred in it
			int left = b.width < l.getScreenWidth() ? (l.getScreenWidth() - b.width) / 2 : l.getMarginX();
			scrollTo(location != null ? location : new Point2(b.x - left, b.y - l.getMarginY()));
			session.pdfRender.displayPageFull(page, l.baseWidth, l.baseHeight, l.zoomWidth, l.zoomHeight, l.getScreenWidth(), l.getScreenHeight(), false, false);
		}
		updatePageInfo(true);
		invalidate();
	}

	/** Returns false when the page was already shown. */
	public boolean gotoPage(int page, boolean pageTurnEnabled) {
		if (page == getPageNum()) return false;
		gotoPage(page, null, pageTurnEnabled, true);
		return true;
	}

	public void goToPage(int page, Point2 location, boolean pageTurnEnabled, boolean singlePage) {
		gotoPage(page, location, pageTurnEnabled, singlePage);
	}

	public void navigate(int page, Point2 location, boolean pageTurnEnabled, boolean singlePage) {
		gotoPage(page, location, pageTurnEnabled, singlePage);
	}

	/** Shows a search match: anchor is "index:keyword" on the page. */
	public void goToPage(int page, int zoom, String anchor, int flags, boolean pageTurnEnabled) {
		gotoPage(page, null, pageTurnEnabled, true);
		int colon = anchor.indexOf(':');
		Vector<app.pdf.text.Annotation> found = session.pdfRender.searchPage(anchor.substring(colon + 1), false, false, false, page);
		int index = Integer.parseInt(anchor.substring(0, colon));
		searchRange = found != null && index < found.size() ? found.elementAt(index) : null;
		searchPage = page;
		if (searchRange != null && !searchRange.tokens.isEmpty()) {
			Rect2 r = searchRange.tokens.elementAt(0);
			goToLocation(page, zoom, new Point2(r.x + r.width / 2, r.y + r.height / 2), flags, pageTurnEnabled);
		}
	}

	/** Centres the view on a point of the page (base units). */
	public void goToLocation(int page, int zoom, Point2 point, int flags, boolean pageTurnEnabled) {
		if (page != getPageNum()) gotoPage(page, null, pageTurnEnabled, true);
		Point p = toScreenPoint(page, point.x, point.y);
		scrollContent(p.x - getWidth() / 2, p.y - getHeight() / 2, 0);
	}

	public void navigate(int page, int zoom, Point2 point, int flags, boolean pageTurnEnabled) {
		goToLocation(page, zoom, point, flags, pageTurnEnabled);
	}

	/** Scrolls so the view starts at the first rectangle of the target (page units). */
	public void navigateTo(app.pdf.text.Annotation target) {
		Rect2 r = target.tokens.elementAt(0);
		Point p = toScreenPoint(session.pageNum, r.x, r.y);
		scrollContent(p.x, p.y, 0);
	}

	public void showPage(int page, boolean pageTurnEnabled) {
		gotoPage(page, null, pageTurnEnabled, true);
	}

	/** Moves the scroll origin, kept inside the document. */
	private void scrollTo(Point2 origin) {
		PageRenderer2 l = layout();
		Point2 max = l.getMaxScroll();
		session.pageState.x = Math.max(0, Math.min(origin.x, max.x - l.getScreenWidth()));
		session.pageState.y = Math.max(0, Math.min(origin.y, max.y - l.getScreenHeight()));
	}

	/** Returns false when the view was already at the edge it was asked to move past. */
	public boolean scrollContent(int dx, int dy, int steps) {
		if (layout() == null) return false;
		int x = session.pageState.x, y = session.pageState.y;
		scrollTo(new Point2(x + dx, y + dy));
		updatePageInfo(false);
		invalidate();
		return x != session.pageState.x || y != session.pageState.y;
	}

	/** Reading mode reflows the current page's text to the view width. */
	public void applyFitWidth(boolean reflow, int zoom, Point2 location, int flags) {
		PageRenderer2 l = layout();
		l.setReflowZoom(zoom, session.pageNum, getWidth(), getHeight(), reflow);
		scrollTo(location != null ? location : l.getCurrentPageOrigin());
	}

	public void setReadMode(boolean readMode) {
		if (session == null || session.fitWidth == readMode) return;
		session.fitWidth = readMode;
		if (layout() != null) {
			layout().clearRenderState(true);
			gotoPage(session.pageNum, null, false, true);
		}
	}

	public void setColors(int back, int fore) {
		ReaderPrefs.setBackColor(context, back);
		ReaderPrefs.setForeColor(context, fore);
		if (session != null && session.pdfRender != null) {
			session.pdfRender.setRenderOptions(new ColorPair(back, fore));
			resetLayout();
		}
	}

	public void resetLayout() {
		PageRenderer2 l = layout();
		if (l == null) return;
		l.goToPage(session.pageOffset, session.pageNum);
		scrollTo(session.pageState);
		l.clearRenderState(true);
		invalidate();
	}

	public void updateControls() {
		invalidate();
	}

	/** Takes the page at the centre of the view as the current page after scrolling. */
	public void updatePageInfo(boolean pageChanged) {
		PageRenderer2 l = layout();
		if (l != null && !pageChanged && !session.fitWidth) {
			int page = l.findCenterPage(session.pageState);
			if (page != session.pageNum) {
				session.pageNum = page;
				PageRenderer2 r = l;
				session.pdfRender.displayPageFull(page, r.baseWidth, r.baseHeight, r.zoomWidth, r.zoomHeight, r.getScreenWidth(), r.getScreenHeight(), false, false);
			}
		}
	}

	protected void animatePageTurn(boolean pageTurnEnabled) {
	}

	protected void drawPageTurn(Canvas canvas) {
	}

	public void showOverlayBars(boolean show) {
		overlayShown = show;
	}

	public void showToolbar(boolean show) {
		toolbarShown = show;
	}

	// ---- coordinates: page base units <-> view pixels

	public Point toScreenPoint(int page, int x, int y) {
		PageRenderer2 l = layout();
		Rect2 b = l.getPageBounds(page);
		return new Point(b.x - session.pageState.x + x * l.zoomWidth / l.baseWidth,
				b.y - session.pageState.y + y * l.zoomHeight / l.baseHeight);
	}

	public Point pageToView(int page, int x, int y) { return toScreenPoint(page, x, y); }

	public Point toPagePoint(int page, float x, float y) {
		PageRenderer2 l = layout();
		Rect2 b = l.getPageBounds(page);
		return new Point((int) ((x + session.pageState.x - b.x) * l.baseWidth / l.zoomWidth),
				(int) ((y + session.pageState.y - b.y) * l.baseHeight / l.zoomHeight));
	}

	public Point toPagePoint(int page, MotionEvent e) { return toPagePoint(page, e.getX(), e.getY()); }

	public Point eventToPage(int page, MotionEvent e) { return toPagePoint(page, e); }

	public Point screenPointToPage(int page, int x, int y) { return toPagePoint(page, x, y); }

	public Rect toScreenRect(int page, Rect2 r) {
		Point a = toScreenPoint(page, r.x, r.y);
		Point b = toScreenPoint(page, r.x + r.width, r.y + r.height);
		return new Rect(a.x, a.y, b.x, b.y);
	}

	public Rect pageToViewRect(int page, Rect2 r) { return toScreenRect(page, r); }

	public Rect pageToScreen(int page, Rect2 r) { return toScreenRect(page, r); }

	public Rect toPageRect(int page, Rect2 r) {
		Point a = toPagePoint(page, r.x, r.y);
		Point b = toPagePoint(page, r.x + r.width, r.y + r.height);
		return new Rect(a.x, a.y, b.x, b.y);
	}

	public Rect screenToPage(int page, Rect2 r) { return toPageRect(page, r); }

	// ---- drawing

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		PageRenderer2 l = layout();
		if (l != null && w > 0 && h > 0) {
			l.setScreenSize(w, h);
			l.ensureBitmapSize(w, h);
			l.clearRenderState(true);
			gotoPage(session.pageNum, null, false, true);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		PageRenderer2 l = layout();
		if (l == null) {
			canvas.drawColor(getBackgroundColor());
			return;
		}
		l.drawView(canvas, session.pageState, getPageMsg(), true);
		l.drawPages(canvas);
		if (searchRange != null) {
			Paint p = new Paint();
			p.setColor(searchColor);
			for (Rect2 r : searchRange.tokens) canvas.drawRect(toScreenRect(searchPage, r), p);
		}
		drawPageTurn(canvas);
		if (!selector.isCancelled()) {
			selector.draw(canvas);
			selector.drawOverlay(canvas);
		}
	}

	// ---- tools

	/**
	 * 0 pans, 1 places a sticky note, 2 draws ink, 3-6 draw a rectangle, oval, line or arrow, 7 a
	 * text box. Other modes pan.
	 */
	public void setDrawMode(int mode) {
		cancelSelection(false);
		drawMode = mode;
		Context c = context;
		ObjectSelector.SelectionListener add = new ObjectSelector.SelectionListener() {
			public void onSelected(ObjectSelector sel) {
				int type = drawMode == 1 ? 1 : drawMode == 7 ? 7 : drawMode == 3 ? 12 : drawMode == 4 ? 13 : drawMode == 5 ? 10 : 11;
				addAnnotation(type, null);
			}
		};
		if (mode == 1) selector = new PointSelector(this, null, add);
		else if (mode == 2) selector = new InkMode(this);
		else if (mode >= 3 && mode <= 7)
			selector = new ShapeSelector(this, mode == 4 ? ShapeSelector.OVAL : mode == 5 ? ShapeSelector.LINE
					: mode == 6 ? ShapeSelector.ARROW : ShapeSelector.RECTANGLE, toolLineWidth,
					mode == 7 ? ReaderPrefs.getTextBoxTextColor(c) : ReaderPrefs.getDrawingColor(c),
					mode == 7 ? ReaderPrefs.getTextBoxFillColor(c) : ReaderPrefs.getDrawingFillColor(c), add);
		else {
			selector = new ObjectSelector(this);
			selector.cancel(false);
		}
		invalidate();
	}

	public void setToolLineWidth(float width) {
		toolLineWidth = width;
	}

	public void cancelSelection(boolean postInvalidate) {
		if (selector instanceof AnnotationTool || selector instanceof AnnotationMode) closeEditor(true);
		selector.cancel(postInvalidate);
		onSelectionChanged();
	}

	public void clearSelection() {
		cancelSelection(true);
	}

	public void finishDrawing() {
		selector.cancel(false);
		invalidate();
	}

	/** A finished ink stroke becomes an ink annotation. */
	public void commitInk() {
		addAnnotation(18, null);
	}

	/** Ends editing of an annotation or form field; commit keeps the typed text. */
	public void closeEditor(boolean commit) {
		if (!selector.isCancelled()) selector.cancel(false);
		onAnnotationsChanged();
		postInvalidate();
	}

	public void endEditing() {
		closeEditor(true);
		setDrawMode(drawMode);
	}

	/** The selection of the current tool in page units, as the annotation's rectangles or ink strokes. */
	public Vector getCoordinates() {
		if (selector.isEmpty()) return null;
		Vector v = new Vector();
		if (selector instanceof InkMode) return new Vector(((InkMode) selector).getStrokes());
		if (selector instanceof ShapeSelector) v.add(((ShapeSelector) selector).getInflatedRect());
		else if (selector instanceof PointSelector) {
			Point p = ((PointSelector) selector).getPoint();
			v.add(new Rect2(p.x, p.y, 100, 100));
		} else return null;
		return v;
	}

	public Vector<Integer> getWModes() { return null; }

	public String getSelectedText() { return selector.getText(); }

	public int getColorFor(int type) {
		Context c = context;
		switch (type) {
			case 1: return ReaderPrefs.getStickyNoteColor(c);
			case 2: return ReaderPrefs.getHighlightColor(c);
			case 3: return ReaderPrefs.getUnderlineColor(c);
			case 4: return ReaderPrefs.getCrossOutColor(c);
			case 7: return ReaderPrefs.getTextBoxTextColor(c);
			case 18: return ReaderPrefs.getFreehandColor(c);
			default: return ReaderPrefs.getDrawingColor(c);
		}
	}

	public int getFillColorFor(int type) {
		return type == 7 ? ReaderPrefs.getTextBoxFillColor(context) : ReaderPrefs.getDrawingFillColor(context);
	}

	/** The text size of a text box. */
	public float getLineWidthFor(int type) {
		return type == 7 ? ReaderPrefs.getTextBoxFontSize(context) : toolLineWidth;
	}

	/** The border width of the annotation. */
	public float getStyleFor(int type) {
		if (type == 7) return ReaderPrefs.getTextBoxBorderWidth(context);
		return type == 18 ? ReaderPrefs.getFreehandWidth(context) : ReaderPrefs.getDrawingWidth(context);
	}

	public void addAnnotation(int type, String text) {
		Vector coords = getCoordinates();
		if (coords != null) insertAnnotation(type, text, selector.getText(), coords);
	}

	protected Annotation insertAnnotation(int type, String subject, String text, Vector coords) {
		Annotation a = Annotation.createAnnotation(type, subject, ReaderPrefs.getAuthor(context), coords, getWModes(),
				session.pageNum, getColorFor(type), getFillColorFor(type), getLineWidthFor(type), getStyleFor(type),
				session.pdfRender.getPageLinks());
		session.pdfRender.getPageLinks().addAnnotation(a);
		a.setContents(text);
		onAnnotationsChanged();
		postInvalidate();
		return a;
	}

	public void onAnnotationsChanged() {
	}

	public void setDrawingBusy(boolean busy) {
	}

	public void onRenderFinished() {
	}

	public void onSelectionChanged() {
	}

	public void onDocumentReady() {
	}

	// ---- touch

	/**
	 * The current tool gets the touch first. In pan mode a drag scrolls; a tap on a form field
	 * opens its editor and a tap on an annotation selects it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		PageRenderer2 l = layout();
		if (l == null) return true;
		if (!selector.isCancelled() && selector.onTouchEvent(e)) {
			invalidate();
			return true;
		}
		switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = e.getX();
				lastY = e.getY();
				dragged = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (Math.abs(e.getX() - lastX) > 5 || Math.abs(e.getY() - lastY) > 5) dragged = true;
				if (dragged && drawMode == 0) {
					scrollContent((int) (lastX - e.getX()), (int) (lastY - e.getY()), 0);
					lastX = e.getX();
					lastY = e.getY();
				}
				break;
			case MotionEvent.ACTION_UP:
				if (!dragged && drawMode == 0) selectAt(e);
				// at rest the view goes to the page at its centre, staying where it is unless pages are aligned
				else if (dragged || l.isPageAligned()) gotoPage(l.findCenterPage(session.pageState), l.isPageAligned() ? null : new Point2(session.pageState), true, true);
				break;
		}
		return true;
	}

	private void selectAt(MotionEvent e) {
		Point p = toPagePoint(session.pageNum, e);
		Vector<Annotation> list = session.pdfRender.getPageLinks().getAnnotationList(session.pageNum, true);
		for (int i = list == null ? -1 : list.size() - 1; i >= 0; i--) {
			Annotation a = list.elementAt(i);
			if (a.isDeleted() || !a.hitTest(p.x, p.y, false)) continue;
			selector = a instanceof pdf.annotation.WidgetAnnotation ? AnnotationMode.obtain(this, a, true)
					: readOnly ? selector : new AnnotationTool(this, a, false);
			onSelectionChanged();
			invalidate();
			return;
		}
	}
}
