/*
 * Shows a PDF from the intent's path in a render view, with a thumbnail strip and a page counter,
 * and switches the drawing tool. attach must run first; it finds the views and creates the
 * document. load copies the file to a .tmp sibling and hands that copy's path to the document, and
 * save writes the result back to the original path. A wait/notify pair keeps load from using the
 * document before attach has created it. A delayed message shows the first page once loading
 * succeeds, and onDestroy cancels it and closes the views and the document.
 */
package com.nordabex.android.core.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.radaee.pdf.Document;
import com.radaee.pdf.Global;
import com.radaee.pdf.Page;
import com.nordabex.android.core.ui.view.FReaderView;
import com.nordabex.android.core.ui.view.ThumbView;
import com.nordabex.android.core.ui.view.ToolbarReader;
import com.nordabex.android.rdv.PDFRenderThumb;
import com.nordabex.android.rdv.PageRenderer;
import com.nordabex.android.util.Logger;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class PdfReaderController implements ReaderController {
	
	private FReaderView renderView = null;
	private ThumbView thumbView = null;
	private Document mDoc = null;
	private boolean opened = false;
	private String filePath;
	private String tempPath;
	private int drawMode = MODE_NONE;
	private Page.a_2 pageCallback;
	private PageRenderer renderer;
	private TextView pageNumView;

	@Override
	public int getLayoutId() {
		return com.nordabex.android.student.R.layout.activity_freader;
	}

	@Override
	public void attach(Activity activity) {
		Global.c(activity);
		renderView = (FReaderView) activity.findViewById(com.nordabex.android.student.R.id.render_view);
		thumbView = (ThumbView) activity.findViewById(com.nordabex.android.student.R.id.thumbs);
		pageNumView = (TextView) activity.findViewById(com.nordabex.android.student.R.id.reader_pagenum_display);
		mDoc = new Document();

		// Wakes a load that may already be blocked in acquireLock waiting for the document created
		// above.
		releaseLock();
	}

	private void updatePageNumber(int page) {
		// page is 0-based and 1 is added as an int before the text is joined, so page 0 shows as
		// 1, then " / ", then mDoc.bC().
		pageNumView.setText(page + 1 + " / " + mDoc.bC());
	}
	
	@Override
	public void hide() {
		renderView.setVisibility(View.GONE);
		((View)thumbView.getParent()).setVisibility(View.GONE);
        pageNumView.setVisibility(View.GONE);
	}

	private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            docListener.onPageChanged(0);
        }
    };

	@Override
	public boolean load(Intent intent, boolean debug, ToolbarReader toolbarView) {
        // Edits go to the .tmp copy and the original stays unchanged until save; if the copy
        // fails, load returns false before the lock is taken.
        filePath = intent.getData().getPath();
		tempPath = filePath + ".tmp";
        try {
            Logger.copy(new FileInputStream(filePath), new FileOutputStream(tempPath));
        } catch (Exception e) {
            Logger.error("freadercontroller copy error", e);

            return false;
        }

		acquireLock();

		int ret = mDoc.b(tempPath, null);

		releaseLock();

		// Only a return value of 0 counts as success; any other value is logged and load returns
		// false.
		if (ret == 0) {
			openDocument();
            // 300 ms later, mHandler calls onPageChanged(0) so the thumbnails and the counter show
            // the first page.
            mHandler.sendEmptyMessageDelayed(0, 300);

			return true;
		} else {
            Logger.debug("freader load ret=" + ret);
			return false;
		}
	}

	private void openDocument() {
		String cacheFile = Global.cQ + "/temp.dat";

		mDoc.o(cacheFile);
		renderView.PDFOpen(mDoc, false, docListener);
		thumbView.open(renderView.PDFGetDoc(), thumbListener);
	}

	private PDFRenderThumb.ThumbListener thumbListener = new PDFRenderThumb.ThumbListener() {

		@Override
		public void onThumbClicked(int page) {
            renderView.PDFGotoPage(page);
            // After jumping to the page, the current tool is applied again with style 0, unless no
            // tool is set.
            if (drawMode != MODE_NONE) {
                applyDrawMode(drawMode, 0);
            }
		}
	};

	private FReaderView.ReaderListener docListener = new FReaderView.ReaderListener() {

		@Override
		public void onPageChanged(int page) {
			thumbView.setCurrentPage(page);
			
			updatePageNumber(page);
		}

		@Override
		public void onPageCount(int pageCount) {
			thumbView.setPageCount(pageCount);
		}

		@Override
		public void onFileOpened(String filePath) {
		}

		@Override
		public void onPagesSelected(int[] pages, String file) {
		}

		@Override
		public void onAnnotAdded(String file) {
		}

		@Override
		public void onAnnotRemoved(String file) {
		}

		@Override
		public void onAnnotChanged(String file) {
		}

		@Override
		public void onFileClosed(String file) {
		}

        @Override
        public void onRendererReady(PageRenderer renderer, Page.a_2 pageCallback) {
            // Stores the renderer and page callback that the view reports once it is ready.
            PdfReaderController.this.renderer = renderer;
            PdfReaderController.this.pageCallback = pageCallback;
        }

        @Override
		public void onFileSaved(String file) {
		}
	};

	@Override
	public void setToolLineWidth(float w) {
		Global.an = w;
	}

	@Override
	public void setDrawMode(int mode) {
		// Repeating the current mode does nothing; tools chosen here always get style 0.
		if (drawMode != mode) {
			applyDrawMode(mode, 0);

			drawMode = mode;
		}
	}

	private void applyDrawMode(int mode, int style) {
        // MODE_NONE cancels the current tool and saves in the view; MODE_PAN, MODE_NOTE and
        // unknown modes match no case and change nothing.
        switch (mode) {
			case ReaderController.MODE_NONE:
				renderView.PDFCancel();
				renderView.save();
				break;
			case ReaderController.MODE_INK:
				renderView.PDFSetInk(style);
				break;
			case ReaderController.MODE_ELLIPSE:
				renderView.PDFSetEllipse(style);
				break;
			case ReaderController.MODE_RECT:
				renderView.PDFSetRect(style);
				break;
			case ReaderController.MODE_LINE:
				renderView.PDFSetLine(style, false);
				break;
			case ReaderController.MODE_LINE_ARROW:
				renderView.PDFSetLine(style, true);
				break;
			case ReaderController.MODE_STAMP:
				renderView.PDFSetStamp(style);
				break;
        }
	}

	@Override
	public void save() {
		renderView.save();
		renderView.saveAs(filePath);
	}

	@Override
	public UndoStack<?> getUndoManager() {
		return renderView.getUndoManager();
	}

	@Override
	public void undo() {
		getUndoManager().undo();
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
		// Dropping the delayed message first keeps onPageChanged from reaching thumbView after it
		// has been released.
		mHandler.removeMessages(0);
		if (thumbView != null) {
			thumbView.release();
            thumbView = null;
		}
		if (renderView != null) {
			renderView.PDFClose();
		}
		if (mDoc != null) {
			mDoc.bT();
			mDoc = null;
		}

		Global.bY();
	}

	@Override
	public void onResume() {
	}

	/**
	 * For every path, domain and mode, it writes 0 to err_type[0] and returns null.
	 */
	private class PasswordCallback implements Document.f_2 {

		@Override
		public String a(String path, String domain, int mode, int[] err_type) {
			err_type[0] = 0;
			return null;
		}
	}

	/**
	 * readyFlag records a release that no thread was waiting for; waitingFlag marks a thread
	 * blocked in acquireLock. Example: attach releases first, so readyFlag becomes true and load's
	 * acquire passes at once; load's own release then sets it to true again for the next load.
	 */
	private boolean readyFlag = false;
	private boolean waitingFlag = false;

	// Waits until attach() has created the document, unless it already has.
	private synchronized void acquireLock() {
		try {
			if (readyFlag) {
				readyFlag = false;
			} else {
				waitingFlag = true;
				this.wait();
				waitingFlag = false;
			}
		} catch (Exception e) {
		}
	}

	// Wakes a waiting acquireLock(), or marks the lock as ready for the next one.
	private synchronized void releaseLock() {
		if (waitingFlag) {
			this.notify();
		} else {
			readyFlag = true;
		}
	}
}
