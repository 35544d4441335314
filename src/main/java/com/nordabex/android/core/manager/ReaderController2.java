/*
 * Runs a document reader screen on views found in the host activity. attach must run first: it
 * looks up the reader and overlay views and creates the handler. load resolves the Intent's data
 * to a local file, copying content with no usable path into a temp file, then initializes the
 * reader view and shows the overlay bars 300 ms later. Taps toggle the bars and the toolbar
 * together, and page changes refresh the bars. The handler and the view callback reach this
 * controller only through weak references. onDestroy releases the views and clears the fields.
 */
package com.nordabex.android.core.manager;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.ui.view.ReaderOverlayBars;
import com.nordabex.android.core.ui.view.ReaderView;
import com.nordabex.android.core.ui.view.ToolbarReader;
import com.nordabex.android.reader.app.FileEntry;
import com.nordabex.android.reader.app.FileNameResolver;
import com.nordabex.android.reader.app.ReaderPrefs;
import com.nordabex.android.reader.app.StorageUtils;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.WeakHandler;
import app.resources2.AppResources;
import pdf.annotation.Annotation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Vector;

public class ReaderController2 implements ReaderController {

	private ReaderView readerView;
	private ReaderOverlayBars overlayBars;
	private Handler handler;
	private ToolbarReader toolbar;

	@Override
	public int getLayoutId() {
		return AppResources.LayoutRes.activity_reader;
	}

	@Override
	public void attach(Activity ctx) {
		readerView = (ReaderView) ctx.findViewById(AppResources.IdRes.render_view);
		overlayBars = (ReaderOverlayBars) ctx.findViewById(AppResources.IdRes.reader_overlay_bars);
		handler = new ReaderHandler(this);
	}

	@Override
	public void hide() {
		readerView.setVisibility(View.GONE);
		overlayBars.setVisibility(View.GONE);
	}

	@Override
	public boolean load(Intent intent, boolean ro, ToolbarReader toolbar) {
		// Without attach there are no views, so load reports failure instead of throwing.
		if (readerView == null) return false;
		openDocument(intent, ro, toolbar);
		// the view leaves no renderer when the file could not be opened
		return readerView.getRenderState() != null && readerView.getRenderState().pdfRender != null;
	}

	private void openDocument(Intent intent, boolean readOnly, ToolbarReader toolbar) {
		Context appContext = AppContext.getContext();
		ReaderPrefs.setRecentFindInfo(appContext, "");
		// An already loaded document is closed before the next one is opened into the same view.
		if (readerView.getRenderState() != null && readerView.getRenderState().loaded) {
			readerView.closeDocument(false);
		}

		String filePath = null;
		String displayName = null;
		Uri uri = intent.getData();
		File tempFile = null;
		if (uri != null) {
			String uriScheme = intent.getScheme();
			displayName = uri.getLastPathSegment();
			if (uriScheme.equalsIgnoreCase(ContentResolver.SCHEME_CONTENT)) {
				// 以file开头的不当做uri，直接当作文件路径处理
				if (displayName != null) {
					if (displayName.toLowerCase().startsWith("file://")) {
						filePath = displayName.substring(7);
						displayName = filePath.substring(filePath.lastIndexOf(File.separatorChar)+1);
						if (isInsideAppDataDir(appContext, filePath)) {
							filePath = null;
							displayName = null;
						}
					} else if (displayName.toLowerCase().endsWith(".pdf")) {
						// A segment ending in ".pdf" in any case counts as a path only if that
						// file exists and lies outside the app's data directory.
						File localPdfFile = new File(displayName);
						if (localPdfFile.exists() && !isInsideAppDataDir(appContext, displayName)) {
							filePath = displayName;
							displayName = filePath.substring(filePath.lastIndexOf(File.separatorChar)+1);
						} else {
							filePath = null;
							displayName = null;
						}
					} else {
						filePath = null;
						displayName = null;
					}
				} else {
					filePath = null;
					displayName = null;
				}
				// Every content-URI case that cleared displayName lands here. The content is read
				// through the resolver instead, and a failed copy ends openDocument before the
				// view is initialized.
				if (displayName == null) {
					// 没有本地路径，把内容复制到临时文件
					displayName = FileNameResolver.getName(appContext, uri);
					try {
						tempFile = copyToTempFile(uri, displayName);
						filePath = tempFile.getAbsolutePath();
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}
				}
			} else if (uriScheme.equalsIgnoreCase(ContentResolver.SCHEME_FILE)) {
				// For file URIs the path is used as given, and displayName keeps the URI's last
				// segment.
				filePath = uri.getPath();
			} else {
				filePath = null;
				displayName = null;
			}
		}

		ReaderPrefs.getPageNavigation(appContext);
		// 翻页方式固定为水平
		String pn = "horz";
		// pn is fixed to "horz", so the horizontal branch always runs and pageAlign ends as 65538.
		int pageAlign = 131074;
		if ("cont".equalsIgnoreCase(pn)) {
			pageAlign = 131073;
		} else if ("horz".equalsIgnoreCase(pn)) {
			pageAlign = 65538;
		}

		String password = intent.getStringExtra("password");
		String fileItemStr = intent.getStringExtra("fileItem");
		FileEntry fileEntry = null;
		// A serialized "fileItem" extra takes precedence over any resolved path; with neither,
		// nothing is opened.
		if (fileItemStr != null) {
			fileEntry = new FileEntry(fileItemStr);
		} else {
			if (filePath == null) return;
			fileEntry = new FileEntry(new File(filePath));
			Logger.debug("reader new file: " + filePath);
		}

		Logger.debug("mReaderView.initView uri " + uri);
		// tempFile is non-null only when content-URI data was copied above.
		readerView.initView(uri, fileEntry, displayName, password, tempFile, 0, pageAlign, true);
		overlayBars.init(readerView);
		this.toolbar = toolbar;
		
		readerView.setCallback(new ReaderViewCallback(this));
		
		// The delayed message is handled by ReaderHandler; onDestroy removes it if it is still
		// pending.
		handler.sendEmptyMessageDelayed(0, 300);
		
		readerView.invalidate();
	}
	
	/**
	 * Canonical paths resolve ".." and symbolic links before the comparison. Only the directory
	 * itself or a path below it plus a separator matches, so a sibling named like the data
	 * directory plus a suffix does not. An IOException counts as inside, which rejects the path.
	 */
	private static boolean isInsideAppDataDir(Context ctx, String path) {
		try {
			String dataDir = new File(ctx.getApplicationInfo().dataDir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
		} catch (IOException e) {
			return true;
		}
	}

	/**
	 * Copies the stream in 16 KiB chunks until read returns -1, into a temp file named after
	 * displayName.
	 */
	private File copyToTempFile(Uri uri, String displayName) throws IOException {
		Context appContext = AppContext.getContext();
		InputStream in = appContext.getContentResolver().openInputStream(uri);
		File tempFile = StorageUtils.createTempFile(appContext, displayName);
		FileOutputStream fos = new FileOutputStream(tempFile);
		byte[] buffer = new byte[16*1024];

		while (true) {
			int count = in.read(buffer);
			if (count == -1)
				break;
			fos.write(buffer, 0, count);
		}

		fos.close();
		in.close();
		return tempFile;
	}

	@Override
	public void setToolLineWidth(float width) {
		readerView.setToolLineWidth(width);
	}

	@Override
	public void setDrawMode(int mode) {
		readerView.setDrawMode(mode);
	}

	@Override
	public void save() {
		readerView.saveDocument();
	}

	@Override
	public UndoStack<?> getUndoManager() {
		if (readerView == null) return null;
		return readerView.getUndoManager();
	}

	@Override
	public void undo() {
		readerView.clearUndo();
	}

	@Override
	public void onPause() {
		if (readerView != null) {
			// Rendering in progress is cancelled when the screen pauses.
			readerView.renderTask.cancel();
		}
	}
	
	
	
	@Override
	public void onDestroy() {
		// The pending overlay message is dropped before the handler is cleared. The view callback
		// is detached before release, so no tap or page callback reaches a half-torn-down
		// controller.
		handler.removeMessages(0);
		overlayBars.release();
		if (readerView != null) {
			readerView.setCallback(null);
			readerView.release(false);
		}
		handler = null;
		readerView = null;
		overlayBars = null;
		toolbar = null;
	}

	@Override
	public void onResume() {
		// annotation测试
		try {
			// Logs the annotations of page index 1. With no document loaded the chain throws, and
			// the catch only logs it.
			final Vector<Annotation> mAnnots = readerView.getRenderState().pdfRender.getPageLinks().getAnnotationList(1, true);
			Logger.debug("testAnnots size=" + mAnnots.size());
			for (int i = 0; i < mAnnots.size(); i++) {
				Logger.debug("testAnnots " + i + " " + mAnnots.get(i));
			}
		} catch (Exception e) {
			Logger.error("testAnnots", e);
		}
	}


	/**
	 * Handles any message by showing the overlay bars and running their first update. It does
	 * nothing once the controller has been collected.
	 */
	private static class ReaderHandler extends WeakHandler<ReaderController2> {

		public ReaderHandler(ReaderController2 referent) {
			super(referent);
		}

		@Override
		public void handleMessage(Message msg) {
			ReaderController2 that = getReferent();
			if (that != null) {
				that.overlayBars.show(true);
				that.overlayBars.firstUpdate();
			}
		}
	}
	
	private static class ReaderViewCallback implements ReaderView.ReaderCallback {
		
		WeakReference<ReaderController2> reference;

		public ReaderViewCallback(ReaderController2 that) {
			this.reference = new WeakReference<ReaderController2>(that);
		}
		
		@Override
		public void onSingleTap() {
			ReaderController2 that = reference.get();
			if (that != null) {
				// After the toggle, the toolbar is shown or hidden to match the overlay bars.
				that.overlayBars.toggle();
				if (that.overlayBars.isShowing()) {
					that.toolbar.show();
				} else {
					that.toolbar.hide();
				}
			}
		}

		@Override
		public void onPageChanged(int page) {
			ReaderController2 that = reference.get();
			if (that != null) {
				that.overlayBars.updateViews(false);
			}
		}
		
	}

}
