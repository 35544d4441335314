/*
 * Receives render commands through CommandSink.onCommand and queues them on this Handler as
 * messages that carry the command code and page number. handleMessage updates the shared
 * DocumentSession and drives the RenderView. Command 3 builds the page renderer and restores the
 * last reading position from RecentDocs. The remaining commands are acted on only after that has
 * set showOutline. close removes pending messages and drops both references, after which onCommand
 * posts nothing.
 */
package com.nordabex.android.reader.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;

import app.text2.CommandSink;
import app.text2.PageRenderer2;
import app.text2.Point2;
import app.text2.VectorNode;

import com.nordabex.android.app.RenderView;
import com.nordabex.android.student.R;

import java.util.Vector;

public class RenderHandler extends Handler implements CommandSink {
	
	private static final int MSG_UPDATE_PAGE = 1;
	private RenderView renderView;
	private DocumentSession readerState;
	
	/**
	 * Time of the last throttled redraw. Command 6 redraws at most once per 500 ms, and command 7
	 * resets this to 0 so the next command 6 is not delayed.
	 */
	private long lastUpdateTime;
	
	public RenderHandler(RenderView renderView, DocumentSession readerState) {
		this.renderView = renderView;
		this.readerState = readerState;
	}
	
	@Override
	public void onCommand(int commandType, int pageNum) {
		// Commands that arrive after close are dropped, because close clears renderView.
		if (renderView != null) {
			Message msg = new Message();
			msg.what = MSG_UPDATE_PAGE;
			msg.arg1 = commandType;
			msg.arg2 = pageNum;
			sendMessage(msg);
		}
	}

	public void close() {
		removeMessages(MSG_UPDATE_PAGE);
		readerState = null;
		renderView = null;
	}

	@Override
	public boolean isEnabled() {
		// Reports the session's autoFit flag, or false once closed.
		return readerState != null ? readerState.autoFit : false;
	}

    @Override
	public void handleMessage(Message msg) {
		int commandType = msg.arg1;
		int pageNum = msg.arg2;
		if (commandType == 10
				|| commandType == 15
				|| commandType == 7
				|| commandType == 9
				|| commandType == 17
				|| commandType == 18) {
			// these commands are only handled for the current page
			if (pageNum != readerState.pageNum) {
				return;
			}
		}
		try {
			if (commandType == 1) {
				readerState.showThumbnails = true;
				UiUtils.ignoreResources(renderView.getContext(), pageNum, true);
				renderView.invalidate();
			} else if (commandType == 4) {
				new PasswordDialog(renderView.getContext(), renderView).show();
			} else if (commandType == 5) {
				// Commands 5 and 14 both discard rendered state and repaint; they differ only in
				// the color resource passed to UiUtils.ignoreResources.
				readerState.layoutState.clearRenderState(true);
				UiUtils.ignoreResources(renderView.getContext(), R.color.bg_color_blue, false);
				renderView.invalidate();
			} else if (commandType == 14) {
                readerState.layoutState.clearRenderState(true);
                UiUtils.ignoreResources(renderView.getContext(), R.color.bg_gray_f5, false);
                renderView.invalidate();
			} else if (commandType == 2) {
				// nothing to do
			} else if (commandType == 6) {
				// Skipped while fit-width is on or a render is in progress. A tiled renderer needs
				// only invalidate; otherwise the view is redrawn directly through the layout
				// state.
				if (!readerState.fitWidth && !readerState.layoutState.isRendering()) {
					long currentTime = System.currentTimeMillis();
					if (currentTime - lastUpdateTime > 500) {
						lastUpdateTime = currentTime;
						readerState.layoutState.clearRenderState(false);
						if (readerState.pdfRender.isTiled()) {
							renderView.invalidate();
						} else {
							readerState.layoutState.drawView(null, readerState.pageState, null, true);
						}
					}
				}
			} else if (commandType == 7) {
				lastUpdateTime = 0;
				if (!readerState.fitWidth && readerState.pdfRender.isTiled()) {
					readerState.layoutState.clearRenderState(false);
					renderView.invalidate();
				}
			} else if (commandType == 3) {
				// Restores the saved position for this file. A saved page beyond the document's
				// page count discards the record, so rotation and zoom keep their current values.
				RecentDocs.RecentDoc recent = null;
				if (readerState.fileItem != null) {
					recent = RecentDocs.findRecentDoc(renderView.getContext(), readerState.fileItem.getPath());
					if (recent != null) {
						if (recent.pageNum > readerState.getNumPages()) {
							recent = null;
						} else {
							readerState.rotation = recent.rotation;
						}
					}
				}
				if (readerState.fileItem != null) {
					readerState.docInfo = BookmarkStore.getBookmark(renderView.getContext(), readerState.fileItem.getPath(), readerState.getNumPages());
				}
				// The page renderer is created only once, sized from the display metrics, and then
				// given the view's actual size.
				if (readerState.layoutState == null) {
					DisplayMetrics metrics = new DisplayMetrics();
					((Activity)renderView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
					if (metrics.heightPixels == 1232) {
						metrics.heightPixels = 1280;
					}
					readerState.layoutState = new PageRenderer2(this, readerState.pdfRender, metrics.widthPixels, metrics.heightPixels, renderView.getScreenDPI(), renderView.getScrollbarWH(), readerState.rotation, readerState.layout, readerState.zoomIndex, renderView.getBackgroundColor(), renderView.getBackgroundDrawable());
					readerState.layoutState.setScreenSize(renderView.getWidth(), renderView.getHeight());
				}
				readerState.showOutline = true;
				// Defaults to the current page, or to 1 when none is set yet, unless a saved
				// record supplies one.
				int nextPage = readerState.pageNum > 0 ? readerState.pageNum : 1;
				boolean fitWidth = true;
				Point2 pageOfs = null;
				if (recent != null) {
					nextPage = recent.pageNum;
					if (recent.fitWidth) {
						readerState.fitWidth = true;
						readerState.defaultZoom = recent.zoom;
						readerState.selectionState.set(7, new Point2(recent.scrollX, recent.scrollY), 0);
					} else {
						fitWidth = false;
						readerState.fitWidth = false;
						// Saved zoom values 0, 1 and 2 are copied as they are; any other value is
						// raised to at least the fit-page zoom, e.g. 3 with a fit-page zoom of 5
						// gives 5.
						if (recent.zoom == 0) {
							readerState.pageOffset = 0;
						} else if (recent.zoom == 1) {
							readerState.pageOffset = 1;
						} else if (recent.zoom == 2) {
							readerState.pageOffset = 2;
						} else {
							readerState.pageOffset = Math.max(recent.zoom, readerState.layoutState.getZoomFitPage());
						}
						pageOfs = new Point2(recent.scrollX, recent.scrollY);
					}
				} else {
					readerState.pageOffset = renderView.getOrientationZoomLevel();
				}
				renderView.gotoPage(nextPage, pageOfs, fitWidth, true);
			} else if (readerState.showOutline) {
				if (commandType == 10) {
				    readerState.dirty = true;
					if (readerState.fitWidth) {
					    renderView.applyFitWidth(true, readerState.defaultZoom, null, 0);
						readerState.layoutState.clearRenderState(true);
						readerState.layoutState.drawView(null, readerState.pageState, renderView.getPageMsg(), true);
					} else {
						renderView.resetLayout();
						renderView.updateControls();
					}
					// Starts the next queued action once the layout has been refreshed.
					if (renderView.actionQueue.hasNext(false)) {
						renderView.actionQueue.next();
					}
				} else if (commandType == 15
						|| commandType == 9) {
					if (commandType == 15) {
						readerState.searching = true;
					}
					if (commandType == 9) {
						readerState.fromExternal = true;
					}
					Vector<VectorNode> list = readerState.pdfRender.getDisplayList(readerState.pageNum);
					int size = list == null ? 0 : list.size();
					// The page is redrawn when it is readable, finished or opened externally, or
					// when its display list has grown past what the layout already rendered. For
					// example, 12 nodes against 10 rendered triggers a redraw with
					// clearRenderState(false).
					boolean done = readerState.pdfRender.isPageReadable(readerState.pageNum) || readerState.pdfRender.isPageFinished(readerState.pageNum) || readerState.fromExternal;
					if (done || size > readerState.layoutState.getRenderedCount()) {
						readerState.layoutState.clearRenderState(done);
						readerState.layoutState.drawView(null, readerState.pageState, renderView.getPageMsg(), true);
					}
					if (commandType == 15) {
						DisplayMetrics metrics = new DisplayMetrics();
						((Activity)renderView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
						readerState.pdfRender.displayPage(readerState.pageNum, readerState.layoutState.baseWidth, readerState.layoutState.baseHeight, readerState.layoutState.zoomWidth, readerState.layoutState.zoomHeight, metrics.widthPixels, metrics.heightPixels, readerState.fitWidth);
					}
					// Further rendering of the page is requested only until command 10 marks the
					// session dirty.
					if (!readerState.dirty) {
						readerState.pdfRender.requestPageRender(readerState.pageNum, readerState.fitWidth);
					}
                } else if (commandType == 16) {
					// Redraws only when the page is visible and fit-width is off; the page info is
					// refreshed either way.
					if (!readerState.fitWidth && readerState.layoutState.isPageVisible(pageNum)) {
						readerState.layoutState.clearRenderState(true);
						renderView.postInvalidate();
					}
					renderView.updatePageInfo(true);
				} else if (commandType == 12) {
                    renderView.invalidate();
				} else if (commandType == 17) {
					readerState.zoomEnabled = true;
					renderView.updateControls();
				} else if (commandType == 18) {
					renderView.invalidate();
				} else if (commandType == 19) {
					renderView.updatePageInfo(true);
				}
			}
		} catch (OutOfMemoryError e) {
			// When memory runs out, the handler switches to thumbnails, drops resources and
			// repaints rather than letting the error escape.
			readerState.showThumbnails = true;
			UiUtils.ignoreResources(renderView.getContext(), R.color.bg_gray_f5, false);
			renderView.invalidate();
		}
	}

}
