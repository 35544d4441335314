/*
 * Reader-mode RenderView that adds single-tap detection, annotation insertion with undo and redo,
 * and page-change callbacks. Touches go first to a gesture detector. Touches that are not
 * confirmed taps go to the base view, and while a draw mode is active they are held inside the
 * page rectangle. Each inserted annotation is pushed onto a PagedUndoStack whose callback deletes
 * it on undo and re-adds it through addTodo on redo. Page turns notify the ReaderCallback and
 * refresh the undo stack.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.text.BitmapDecoder;
import app.text.ImageFilter;
import app.text.ImageOptions;
import app.text2.BitmapWidget;
import app.text2.Point2;
import app.text2.Rect2;
import app.text2.ScaledBitmap;

import com.nordabex.android.app.AnnotationTool;
import com.nordabex.android.app.ObjectSelector;
import com.nordabex.android.app.RenderView;
import com.nordabex.android.core.manager.CallbackUndoStack;
import com.nordabex.android.core.manager.PagedUndoStack;
import com.nordabex.android.reader.app.DocumentSession;
import com.nordabex.android.reader.app.FileEntry;
import com.nordabex.android.reader.app.ReaderPrefs;
import com.nordabex.android.util.Logger;

import app.service.UserServiceAccess;

import pdf.annotation.Annotation;

import java.io.File;
import java.util.Vector;

public class ReaderView extends RenderView {

	public interface ReaderCallback {
		void onPageChanged(int pageNum);

		void onSingleTap();
	}

	/**
	 * Holds what redo needs to recreate an annotation (selector, subtype, type name) and the
	 * annotation that undo deletes.
	 */
	private static class UndoItem {
		public ObjectSelector todo;
		public Annotation annotation;
		public int annotationType;
		public String typeName;
	}

	private CallbackUndoStack<UndoItem> mUndoManager;

	private TapListener tapListener;
	private GestureDetector mGestureDetector;

	private int drawMode;

	private ReaderCallback callback;

	public ReaderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setToolColor(ToolbarCommonBase.PEN_COLORS[0]);

		// The callback is a field initializer, so it is already assigned here; field initializers
		// run after super() and before this constructor body.
		mUndoManager = new PagedUndoStack<UndoItem>(mUndoManagerReaderCallback);

		tapListener = new TapListener();
		mGestureDetector = new GestureDetector(context, tapListener);
		// With long presses disabled, the detector only reports taps to TapListener.
		mGestureDetector.setIsLongpressEnabled(false);
	}

	public void setCallback(ReaderCallback callback) {
		this.callback = callback;
	}

	public CallbackUndoStack getUndoManager() {
		return mUndoManager;
	}

	@Override
	public void setDrawingBusy(boolean drawingBusy) {

	}

	@Override
	public void onRenderFinished() {
	}

	@Override
	public void onSelectionChanged() {
	}

	@Override
	public void openDocument(Uri uri, FileEntry fileEntry, String password, String pdfPathname, File pdfFile, int width,
			int height, boolean firstLoading) {
		super.openDocument(uri, fileEntry, password, pdfPathname, pdfFile, width, height, firstLoading);
		// After the base class opens the document, stacked and paired page layout are switched
		// off, so pages show one at a time.
		getRenderState().pagesStacked = false;
		getRenderState().pagesPaired = false;
	}

	@Override
	public void onDocumentReady() {
	}

	/**
	 * Adds the bitmap to the current page as a widget at a fixed rectangle.
	 */
	public void renderBitmap(Bitmap in) {
		// The decoder is given the wrapped bitmap as its finished result, so nothing is decoded
		// later. If the filter cannot be built, it stays null and is passed on as is.
		ScaledBitmap scaledFocusedBitmapImage = new ScaledBitmap(in, Bitmap.CompressFormat.PNG, 80, in.getWidth(),
				in.getHeight(), 1, 1, false);
		ImageFilter filter = null;

		ImageOptions ops = new ImageOptions();

		try {
			filter = new ImageFilter(8, null, ops);
		} catch (java.lang.Exception e) {
			e.printStackTrace();
		}

		BitmapDecoder decoder = new BitmapDecoder(null, in.getWidth(), in.getHeight(), filter, null, false, false, 0,
				null, 0, 0);
		decoder.setResult(scaledFocusedBitmapImage);

		BitmapWidget widget = new BitmapWidget(new Rect2(300, 300, 300, 300), 0, 0, decoder, new int[] { 1000, 0, 0,
				-600, 0, 600 }, null, null, null);

		getRenderState().pdfRender.getDisplayList(getPageNum()).add(widget);
		// the next pass draws the page's new last node
		getRenderState().layoutState.clearRenderState(false);
		invalidate();
	}

	@Override
	public void setToolLineWidth(float dw) {
		super.setToolLineWidth(dw);

		// One width is stored for both the freehand and the drawing preferences. AnnotationTool
		// selectors are redrawn with postInvalidate, all others with invalidate.
		Context context = getContext();
		ReaderPrefs.setFreehandWidth(context, dw);
		ReaderPrefs.setDrawingWidth(context, dw);

		selector.refresh();

		if (selector instanceof AnnotationTool)
			postInvalidate();
		else
			invalidate();
	}

	/**
	 * Writes the same colour to every annotation colour preference. The drawing fill gets 0, which
	 * as an Android colour int is fully transparent.
	 */
	public void setToolColor(int c) {
		Context context = getContext();

		ReaderPrefs.setStickyNoteColor(context, c);
		ReaderPrefs.setHighlightColor(context, c);
		ReaderPrefs.setUnderlineColor(context, c);
		ReaderPrefs.setCrossOutColor(context, c);
		ReaderPrefs.setTextBoxFillColor(context, c);
		ReaderPrefs.setTextBoxTextColor(context, c);
		ReaderPrefs.setFreehandColor(context, c);
		ReaderPrefs.setDrawingFillColor(context, 0);
		ReaderPrefs.setDrawingColor(context, c);
		ReaderPrefs.setFreehandColor(context, c);
	}

	/**
	 * Makes the given selector current, then adds an annotation from its coordinates. Redo relies
	 * on this to recreate an undone annotation.
	 */
	public void addTodo(ObjectSelector todo, int anno, String type) {
		Logger.debug("reader adding todo " + anno + " type=" + type);
		selector = todo;
		addAnnotation(anno, type);
	}

	public void deleteAnnotation(Annotation annotation) {
		try {
			getRenderState().pdfRender.getPageLinks().resetAnnotation(annotation);
			onAnnotationsChanged();
			postInvalidate();
		} catch (Exception e) {
			Logger.error("reader delete", e);
		}
	}

	@Override
	public void setDrawMode(int mode) {
		if (drawMode == 2)
			finishDrawing();
		super.setDrawMode(mode);
		drawMode = mode;
	}

	@Override
	public void cancelSelection(boolean cancel) {
		Logger.debug("reader cancelSelection = " + cancel + selector.toString() + " " + selector.type());
		super.cancelSelection(cancel);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = true;
		// Cleared before each event so that only a tap confirmed during this call skips the
		// base-class handling.
		tapListener.tapped = false;
		mGestureDetector.onTouchEvent(event);
		if (!tapListener.tapped) {
			// Example: screen width 1080, page width 800 gives a margin of 140. An x of 100
			// becomes 140.5, and an x of 1000 (at or past 940) becomes 939.5.
			if (drawMode != 0) {
				// keep touches inside the page area while drawing
				DocumentSession ds = getRenderState();
				int screenWidth = ds.layoutState.getScreenWidth();
				int screenHeight = ds.layoutState.getScreenHeight();
				Rect2 pageRect = ds.layoutState.getPageBounds(ds.pageNum);
				float x = event.getX();
				float y = event.getY();
				boolean touchOutsideActiveArea = false;
				if (pageRect.width < screenWidth) {
					float hRemain = (screenWidth - pageRect.width) / 2.0f;
					if (event.getX() <= hRemain) {
						x = hRemain + 0.5f;
						touchOutsideActiveArea = true;
					} else if (event.getX() >= hRemain + pageRect.width) {
						x = hRemain + pageRect.width - 0.5f;
						touchOutsideActiveArea = true;
					}
				}
				if (pageRect.height < screenHeight) {
					float vRemain = (screenHeight - pageRect.height) / 2.0f;
					if (event.getY() <= vRemain) {
						y = vRemain + 0.5f;
						touchOutsideActiveArea = true;
					} else if (event.getY() >= vRemain + pageRect.height) {
						y = vRemain + pageRect.height - 0.5f;
						touchOutsideActiveArea = true;
					}
				}
				// A touch outside the page is consumed (result is already true) unless it is an
				// ACTION_UP. The up event goes on with its clamped location, so a stroke ends at
				// the page edge.
				if (touchOutsideActiveArea && event.getAction() != MotionEvent.ACTION_UP)
					return result;
				event.setLocation(x, y);
			}
			try {
				result = super.onTouchEvent(event);
				// On each finger lift the selector is closed or restarted through endTodo.
				// Exceptions from the base handler are dropped and the result stays true.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					Logger.debug("reader selector onTouchEvent " + selector.toString() + " " + selector.type());
					endTodo();
				}
			} catch (Exception e) {
				// touch handling errors are ignored
			}
		}
		return result;
	}

	/**
	 * A selector of type 2 is cancelled; one of type 3 is restarted by reapplying the current draw
	 * mode.
	 */
	public void endTodo() {
		if (selector.type() == 2)
			selector.cancel(true);
		else if (selector.type() == 3)
			setDrawMode(drawMode);
	}

	// Adds an annotation for the current selection and records it for undo
	@Override
	public void addAnnotation(final int annoSubtype, final String stickyNoteText) {
		// Does nothing when there are no coordinates. Subtype 1 takes its text from the selected
		// text, all others from the selector.
		Vector<Integer> coords = getCoordinates();
		if (coords != null) {
			String text;
			if (annoSubtype == 1)
				text = getSelectedText();
			else
				text = selector.getText();
			Logger.debug("reader addAnnotation " + annoSubtype + " " + stickyNoteText + " " + selector.toString());
			// Captured first because insertAnnotation can replace selector with an AnnotationTool,
			// and redo needs the tool that made the annotation.
			ObjectSelector tmpTodo = selector;
			Annotation annotation = insertAnnotation(annoSubtype, stickyNoteText, text, coords);
			UndoItem item = new UndoItem();
			item.todo = tmpTodo;
			item.annotation = annotation;
			item.annotationType = annoSubtype;
			item.typeName = stickyNoteText;
			mUndoManager.add(item);
			// Every subtype except 18 restarts the current draw mode afterwards.
			if (annoSubtype != 18)
				setDrawMode(drawMode);
		}
	}

	// Adds an annotation to the document and makes it the selected annotation
	@Override
	protected Annotation insertAnnotation(final int annoSubType, final String stamp, final String text,
			final Vector coords) {
		DocumentSession ds = getRenderState();

		Vector<Integer> wMode = getWModes();

		Annotation annotation = Annotation.createAnnotation(annoSubType, stamp, ReaderPrefs.getAuthor(getContext()),
				coords, wMode, ds.pageNum, getColorFor(annoSubType), getFillColorFor(annoSubType),
				getLineWidthFor(annoSubType), getStyleFor(annoSubType), ds.pdfRender.getPageLinks());
		ds.pdfRender.getPageLinks().addAnnotation(annotation);
		annotation.setContents(text);

		// In fit-width mode the page region is reset instead. Otherwise a non-transparent
		// annotation other than type 18 becomes the selection, wrapped in an AnnotationTool after
		// the old selection is cancelled.
		if (!ds.fitWidth) {
			if ((annotation.getType() != 18) && !annotation.isTransparent()) {
				cancelSelection(false);
				selector = new AnnotationTool(this, annotation, true);
				selector.cancel(false);
				onSelectionChanged();
			}
		} else {
			ds.pdfRender.setPageRegion(ds.pageNum, ds.layoutState.zoomWidth, ds.layoutState.baseWidth);
		}

		postInvalidate();
		return annotation;
	}

	@Override
	public String getPageMsg() {
		// Null when the base class throws.
		String msg = null;
		try {
			msg = super.getPageMsg();
		} catch (Exception e) {
			// no page message available
		}
		return msg;

	}

	@Override
	public int getOrientationZoomLevel() {
		DocumentSession ds = getRenderState();
		if (null != ds && null != ds.layoutState) {
			int nc = getRenderState().layoutState.getAutoZoom();
			if (UserServiceAccess.isParent()) {
				nc = getRenderState().layoutState.getZoomFitPage();
			}
			return nc;
		}
		return 1;
	}

	@Override
	public void showOverlayBars(boolean show) {
		Logger.debug("reader showOverlayBars " + show);
	}

	@Override
	protected void animatePageTurn(boolean pageTurnEnabled) {
		super.animatePageTurn(pageTurnEnabled);
		Logger.debug("reader animatePageTurn " + pageTurnEnabled);
	}

	@Override
	protected void drawPageTurn(Canvas canvas) {
		super.drawPageTurn(canvas);
		Logger.debug("reader drawPageTurn ");
	}

	@Override
	public void gotoPage(int newPageNum, Point2 newPageLoc, boolean pageTurnEnabled, boolean singlePage) {
		if (callback != null)
			callback.onPageChanged(newPageNum);
		super.gotoPage(newPageNum, newPageLoc, pageTurnEnabled, singlePage);
		Logger.debug("reader gotoPage " + newPageNum);
		mUndoManager.refresh();
	}

	private class TapListener extends GestureDetector.SimpleOnGestureListener {

		private boolean tapped;

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			tapped = true;
			if (callback != null)
				callback.onSingleTap();
			return true;
		}
	}

	@Override
	public Drawable getBackgroundDrawable() {
		return null;
	}

	@Override
	public int getBackgroundColor() {
		return Color.GRAY;
	}

	@Override
	public void onReset() {
		super.onReset();
		mUndoManager.clearHistory();
		mUndoManager.refresh();
	}

	/**
	 * Connects the undo stack to this view: undo deletes the item's annotation and closes the
	 * tool, redo re-adds it through addTodo.
	 */
	private CallbackUndoStack.PageCallback<UndoItem> mUndoManagerReaderCallback = new CallbackUndoStack.PageCallback<UndoItem>() {
		@Override
		public void onUndo(UndoItem item) {
			undoItem(item);
		}

		@Override
		public void onRedo(UndoItem item) {
			redoItem(item);
		}

		@Override
		public int getPageNum() {
			return ReaderView.this.getPageNum();
		}

		void undoItem(UndoItem undoItem) {
			deleteAnnotation(undoItem.annotation);
			endTodo();
		}

		void redoItem(UndoItem undoItem) {
			ReaderView.this.addTodo(undoItem.todo, undoItem.annotationType, undoItem.typeName);
		}
	};

	public void clearUndo() {
		mUndoManager.undoAll();
	}

}
