package com.nordabex.android.core.manager;

import android.app.Activity;
import android.content.Intent;

import com.nordabex.android.core.ui.view.ToolbarReader;

public interface ReaderController {
    public static final int MODE_NONE = 0;
	public static final int MODE_PAN = 1;
	public static final int MODE_INK = 2;
	public static final int MODE_RECT = 3;
	public static final int MODE_ELLIPSE = 4;
	public static final int MODE_LINE = 5;
	public static final int MODE_LINE_ARROW = 6;
	public static final int MODE_NOTE = 7;
	/**
	 * 0x3E9 is 1001, apart from the 0..7 shape modes.
	 */
	public static final int MODE_STAMP = 0x3E9;
	/**
	 * ARGB value: fully opaque gray.
	 */
	public static final int BACKGROUND_COLOR = 0xff888888;
    /**
     * Created once when the interface initializes and shared by every caller. The flag picks the
     * implementation.
     */
    // Logger.USE_READER2 is always on; PdfReaderController (Radaee PDF SDK, not served) stays out.
    ReaderController instance = new ReaderController2();
	
	int getLayoutId();
	void attach(Activity activity);
	void hide();
	boolean load(Intent intent, boolean debug, ToolbarReader toolbarView);
	UndoStack<?> getUndoManager();
	void undo();
	void save();
	void setToolLineWidth(float w);
	void setDrawMode(int mode);
	void onPause();
	void onDestroy();
	void onResume();
}
