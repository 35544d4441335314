/*
 * Manages a drawing board of vertically stacked pages and an optional HTML document shown in a web
 * view. Page content lives in a small pool of PageLayers keyed by page index, and the pool is
 * rebuilt by initMatrices, which must run before shapes or text are added. A document is keyed by
 * its URL's hash code, downloaded through DownloadManager, unpacked into "<key>_out" with a
 * "<key>_ready" marker, then loaded into the web view. Completed downloads are handled on the
 * thread that built this object. Page and step numbers come from a StepController, and each getter
 * returns 0 when none is set. The newest instance is reachable statically until stop().
 */
package app.draw;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.common.util.AssetReader;
import com.nordabex.android.common.util.ToastUtils;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ResourceIds.DimenIds;
import com.nordabex.android.core.ResourceIds.StringResources;
import com.nordabex.android.core.ui.view.BWebView;
import com.nordabex.android.util.DownloadManager;
import com.nordabex.android.util.ImageUtil;
import com.nordabex.android.util.Logger;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class PageManager {

    /**
     * Set to the newest instance by each constructor call and cleared by stop(), so getInstance
     * returns null before construction and after stop.
     */
    private static PageManager instance = null;
    private String sessionId;
    /**
     * translateMatrix and scaleMatrix stay null until initMatrices runs.
     */
    private Matrix matrix, translateMatrix, scaleMatrix;
    /**
     * Holds the layers keyed by page index. It starts with pages 0 and 1 after initMatrices, and
     * movePageTo re-keys existing layers instead of adding new ones.
     */
    private Map<Integer, PageLayers> pages;
    /**
     * Set when a scroll is scheduled; drawPages then draws nothing until y is within 10 pixels of
     * the current page's top.
     */
    private boolean scrolling = false;
    private Paint textPaint;
    private Paint pageNumberPaint;
    private Paint imagePaint;
    /**
     * A value of -1 means no background image. Otherwise the image is shown only on screen 0 at
     * display step 0 and is dropped for good once the step changes.
     */
    private int bgResId = -1;
    /**
     * When true, drawPages draws only the current page and only while within 30 pixels of its top.
     */
    private boolean snapping = false;
    private PageScrollView pageView;
    /**
     * Decoded background held softly so memory pressure can reclaim it; releaseBitmap recycles it.
     */
    private SoftReference<Bitmap> cachedBackground;
    private BWebView mWebView;
    /**
     * Maps a document key to the screen index it was requested for, so a late download is shown
     * only if that screen is still current.
     */
    private Map<String, Integer> docIndexMap;
    private PageListener pageListener;
    private int pendingFlag;
    private StepController stepController;
    /**
     * Board color saved before a document makes the board transparent. A value of 0 means nothing
     * has been saved yet, and hideDoc restores the color only when it is non-zero.
     */
    private int boardBgColor = 0;

    /**
     * Forwards each update to mDownloadHandler with the state as arg1 and the key as obj, so
     * unzipping runs on that handler's thread.
     */
    private DownloadManager.DownloadListener mDownloadListener = new DownloadManager.DownloadListener() {
        @Override
        public void onUpdate(String fileKey, int state, String path, long size) {
            mDownloadHandler.obtainMessage(0, state, 0, fileKey).sendToTarget();
        }
    };

    /**
     * Created without a Looper argument, so it runs on the looper of the thread that constructs
     * this object. Every state other than 100 is ignored.
     */
    private Handler mDownloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 100 means the download has finished
            if (msg.arg1 == 100) {
                String fileKey = (String) msg.obj;
                unzipDoc(fileKey, true);
            }
        }
    };

    public void applyVideo(PlaybackCommand cmd) {
        pageView.dispatchCommand(cmd);
    }

    public void setViewEnabled(boolean enable) {
        pageView.toggleVideo(enable);
    }

    /**
     * Keeps the step controller and page listener in step with the document. The screen index
     * stored as the web view's tag in loadDocFromDir is read back as tagInt, and 0 or less means
     * no document.
     */
    public void setWebView(BWebView webView) {
        mWebView = webView;
        if (mWebView != null) {
            mWebView.setCallback(new BWebView.WebCallback() {
                @Override
                public void onStepChanged(int index, int totalSteps, String from,
                        boolean playing) {
                    Logger.debug("power onStepChanged " + index + "/" + totalSteps);
                    if (pageListener != null) {
                        pageListener.onStepUpdate(index, totalSteps);
                    }

                    int tagInt = mWebView.getTagInt();
                    if (tagInt > 0 && stepController != null) {
                        stepController.onStepChanged(tagInt, totalSteps);
                    }
                }

                @Override
                public void onRegistered(int totalSteps, int index) {
                    int tagInt = mWebView.getTagInt();
                    Logger.debug("power onRegistered " + tagInt + "-" + totalSteps);
                    if (tagInt > 0) {
                        if (stepController != null) {
                            stepController.onRegistered(tagInt, totalSteps);
                        }
                        int indexTmp = getCurrentPage();
                        int totalTmp = getTotalSteps();
                        Logger.debug("power follow " + indexTmp + "/" + totalTmp);
                        mWebView.gotoStep2(indexTmp, totalTmp, "-1", false);
                        if (pageListener != null) {
                            pageListener.onStepUpdate(indexTmp, totalTmp);
                        }
                    }
                }
            });
        }
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }

    public void setSnapping(boolean snapping) {
        this.snapping = snapping;
    }

    public void setPageView(PageScrollView pageView) {
        this.pageView = pageView;
    }

    public void setStepController(StepController c) {
        this.stepController = c;
    }

    public void setPageListener(PageListener l) {
        this.pageListener = l;
    }

    public PageManager(String sessionId) {
        this.sessionId = sessionId;

        // Deletes and recreates this session's board folder, so files left under the same session
        // id are discarded.
        resetSessionDir();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        pageNumberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pageNumberPaint.setColor(Color.GRAY);
        pageNumberPaint.setTextSize(AppContext.getContext().getResources()
                .getDimensionPixelSize(DimenIds.common_text_size_medium));

        imagePaint = new Paint();
        imagePaint.setStrokeCap(Paint.Cap.ROUND);

        pages = new HashMap<Integer, PageLayers>();
        matrix = new Matrix();
        docIndexMap = new HashMap<String, Integer>();
        // The static instance now points here, replacing any earlier one.
        instance = this;
    }

    public static PageManager getInstance() {
        return instance;
    }

    public void gotoPrevStep() {
        if (mWebView != null) {
            Logger.debug("power gotoPrevStep");
            // Step navigation needs a loaded document (tag int above 0); otherwise only a toast
            // appears.
            if (mWebView.getTagInt() <= 0) {
                Logger.toast("board without ppt");
            } else {
                mWebView.gotoPreviousStep();
            }
        }
    }

    public void gotoNextStep() {
        if (mWebView != null) {
            Logger.debug("power gotoNextStep");
            if (mWebView.getTagInt() <= 0) {
                Logger.toast("board without ppt");
            } else {
                mWebView.gotoNextStep();
            }
        }
    }

    public void loadDoc(String from, String pptUrl, int indexCommand, int stepCommand) {
        Logger.debug("power loadDoc " + mWebView);
        if (mWebView != null && !TextUtils.isEmpty(from) && !TextUtils.isEmpty(pptUrl)) {
            Logger.debug("power loadDoc " + from);
            // This must be the same key ensureDoc and unzipDoc derive, because unzipDoc looks it
            // up in docIndexMap after the download completes.
            String fileKey = String.valueOf(pptUrl.hashCode());
            docIndexMap.put(fileKey, indexCommand);
            ensureDoc(pptUrl, indexCommand);

            if (pageListener != null) {
                // The listener hears that loading started even when the document is still
                // downloading.
                pageListener.onDocLoading(pptUrl, false);
            }
        }
    }

    /**
     * An index of -1 makes ensureDoc neither blank nor load the web view, so this only fetches and
     * caches the document.
     */
    public void prefetchDoc(String pptUrl) {
        ensureDoc(pptUrl, -1);
    }

    /**
     * Chooses between joining a running download, loading a ready cached copy, or wiping a broken
     * cache and downloading again. Only an index above 0 blanks the web view while waiting, but
     * any index other than -1 loads a ready copy. For example, index 0 loads a cached document yet
     * shows nothing while it downloads.
     */
    private void ensureDoc(String pptUrl, int indexCommand) {
        boolean loadNow = indexCommand > 0;
        if (!TextUtils.isEmpty(pptUrl)) {
            // URLs that don't start with "http" are handed to DownloadManager as file resources.
            boolean fileResource = !pptUrl.startsWith("http");
            String fileKey = String.valueOf(pptUrl.hashCode());
            Logger.debug("power ensureDoc " + fileKey);
            // A running download is joined by adding the listener, not restarted.
            if (DownloadManager.getInstance().isDownloading(fileKey)) {
                Logger.debug("power ensureDoc isDownloading");
                if (loadNow) {
                    loadEmptyDoc();
                }
                DownloadManager.getInstance().addListener(fileKey, mDownloadListener);
            } else {
                boolean downloadNow = true;
                File pptKeyDir = getDocDir();
                File zipFile = new File(pptKeyDir, fileKey);
                if (zipFile.exists()) {
                    Logger.debug("power ensureDoc exists");
                    File unzipDir = new File(pptKeyDir, fileKey + "_out");
                    File ready = new File(pptKeyDir, fileKey + "_ready");
                    File index = new File(unzipDir, "index.html");
                    // A cache counts only if the unzip folder, the _ready marker and a non-empty
                    // index.html all exist. Any other combination deletes all three so the
                    // download starts over.
                    boolean validHtml = index.exists() && index.length() > 0;
                    if (unzipDir.exists() && ready.exists()) {
                        if (validHtml) {
                            Logger.debugFormat("power ensureDoc validHtml %d %b", indexCommand,
                                    loadNow);
                            downloadNow = false;
                            if (indexCommand != -1) {
                                loadDocFromDir(unzipDir, indexCommand);
                            }
                        } else {
                            AssetReader.deleteDir(unzipDir);
                            ready.delete();
                            zipFile.delete();
                        }
                    } else {
                        AssetReader.deleteDir(unzipDir);
                        ready.delete();
                        zipFile.delete();
                    }
                }

                if (downloadNow) {
                    Logger.debug("power ensureDoc not exists");
                    if (loadNow) {
                        loadEmptyDoc();
                    }
                    DownloadManager.getInstance().submit(pptKeyDir, pptUrl, fileResource,
                            mDownloadListener);
                }
            }
        }
    }

    private void loadEmptyDoc() {
        Logger.debug("power loadDocEmpty");
        mWebView.loadEmpty();
    }

    /**
     * Uses index.html in loadDir, or the single entry of loadDir when that entry is a folder; the
     * index.html inside that folder is not checked. Any other layout logs and returns without
     * touching the view.
     */
    private void loadDocFromDir(File loadDir, int indexCommand) {
        Logger.debug("power loadDoc real");
        File f = new File(loadDir, "index.html");
        if (!f.exists()) {
            File[] children = loadDir.listFiles();
            if (children != null && children.length == 1) {
                File f2 = children[0];
                if (!f2.isFile()) {
                    loadDir = f2;
                } else {
                    Logger.debug("power loaddoc error " + loadDir);
                    return;
                }
            } else {
                Logger.debug("power loaddoc error " + loadDir);
                return;
            }
        }
        // Only the visibility change is posted to the view's thread; the load below runs on the
        // calling thread.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.setVisibility(View.VISIBLE);
            }
        });
        // Reloads only when needLoad says so. The tag set here is the screen index that the step
        // callbacks read through getTagInt.
        if (mWebView.needLoad(loadDir)) {
            mWebView.clearCache(true);
            mWebView.setTag(indexCommand);
            mWebView.load(loadDir, "index.html");
        }
        int transparentColor = Color.argb(0, 0, 0, 0);
        // The board color is captured only the first time, before it is replaced with transparent,
        // so later loads cannot save transparent over it.
        if (boardBgColor == 0) {
            boardBgColor = pageView.backgroundColor;
            Logger.debugFormat("power loadDoc mBoardBg %x", boardBgColor);
        }
        pageView.setBackgroundColorOpaque(transparentColor);
    }

    /**
     * Restores the saved board color and tells the listener with a null url and hide true; the web
     * view's own visibility is left unchanged here.
     */
    public void hideDoc() {
        if (mWebView != null) {
            Logger.debug("power hideDoc");
            if (boardBgColor != 0) {
                pageView.setBackgroundColorOpaque(boardBgColor);
            }
            if (pageListener != null) {
                pageListener.onDocLoading(null, true);
            }
        }
    }

    public void gotoStep(int index, int total, String from, boolean playing) {
        if (mWebView != null) {
            mWebView.gotoStep2(index, total, from, playing);
        }
    }

    public void changeMediaState(int index, int total, String from) {
        if (mWebView != null) {
            mWebView.changeMediaState(index, total, from);
        }
    }

    /**
     * Unpacks into <key>_out and writes the _ready marker only once index.html is found non-empty;
     * otherwise it deletes the folder and archive and returns false. With load true, the document
     * is shown only if loadDoc recorded it and the current screen still matches. For example, a
     * document requested for screen 3 while screen 4 is current is unpacked but not shown.
     */
    private boolean unzipDoc(String fileKey, boolean load) {
        Logger.debug("power unzip " + fileKey);
        File pptKeyDir = getDocDir();
        File zipFile = new File(pptKeyDir, fileKey);
        File unzipDir = new File(pptKeyDir, fileKey + "_out");
        try {
            AssetReader.unzipFile(zipFile.getAbsolutePath(), unzipDir.getAbsolutePath());
            File index = new File(unzipDir, "index.html");
            boolean validHtml = index.exists() && index.length() > 0;
            if (validHtml) {
                File ready = new File(pptKeyDir, fileKey + "_ready");
                ready.createNewFile();
                if (AppConstants.DEBUG) {
                    Logger.debug("power unzip mDocMap.containsKey(fileKey)="
                            + docIndexMap.containsKey(fileKey));
                }
                if (load && docIndexMap.containsKey(fileKey)) {
                    int pageIndex = getCurrentScreenIndex();
                    if (pageIndex == docIndexMap.get(fileKey)) {
                        Logger.debug("power unzip load " + fileKey);
                        loadDocFromDir(unzipDir, docIndexMap.get(fileKey));
                    }
                }
            } else {
                AssetReader.deleteDir(unzipDir);
                zipFile.delete();
                return false;
            }
        } catch (Exception e) {
            Logger.error("power unzip-" + fileKey, e);
        }
        return true;
    }

    public File getDocDir() {
        return AppConstants.getPptDir(sessionId);
    }

    /**
     * Scale is applied to shapes and text as they are added, and translate is applied when layers
     * are drawn. Calling this also discards every page and its session files, so all drawn content
     * is lost.
     */
    public void initMatrices(float zoom, float translateX, float translateY) {
        scaleMatrix = new Matrix();
        scaleMatrix.setScale(zoom, zoom);
        translateMatrix = new Matrix();
        translateMatrix.postTranslate(translateX, translateY);
        reset();
    }

    /**
     * Layers are released before the folder they write to is deleted, then fresh layers get new
     * paths and are painted with their background.
     */
    private void reset() {
        Logger.debug("pagemanager reset ");
        for (PageLayers entry : pages.values()) {
            entry.release();
        }
        pages.clear();

        resetSessionDir();

        addInitialPages();

        clearAll();
    }

    /**
     * Repaints every layer with its background, then schedules one coalesced redraw.
     */
    public void clearAll() {
        Logger.debug("pagemanager clear size " + pages.size());
        for (PageLayers pageLayer : pages.values()) {
            pageLayer.drawBackground();
        }
        invalidate();
    }

    public void clear(int pageIdx) {
        Logger.debug("pagemanager clear index " + pageIdx);
        PageLayers pageLayer = pages.get(pageIdx);
        if (pageLayer != null) {
            pageLayer.drawBackground();
            invalidate();
        }
    }

    /**
     * Creates layers for pages 0 and 1 only. Other indexes get one of these two through
     * movePageTo, so the pool stays at two.
     */
    private void addInitialPages() {
        int initialPageCount = 2;
        for (int i = 0; i < initialPageCount; i++) {
            PageLayers pageLayer = new PageLayers(pagePath(i));
            pages.put(i, pageLayer);
        }
        Logger.debug("addInitialPages " + pages.size());
    }

    private void resetSessionDir() {
        File sessionDir = getSessionDir();
        if (sessionDir.exists()) {
            AssetReader.deleteDir(sessionDir);
        }
        sessionDir.mkdirs();
    }

    public File getSessionDir() {
        return new File(AppConstants.getBoardDir(), sessionId);
    }

    /**
     * Recreates the session folder if a file has replaced it. The returned path is the page index
     * inside that folder, for example "<boardDir>/<sessionId>/1".
     */
    private String pagePath(int pageIndex) {
        File sessionDir = getSessionDir();
        if (!sessionDir.isDirectory()) {
            sessionDir.delete();
            sessionDir.mkdirs();
        }
        return sessionDir.getPath() + "/" + pageIndex;
    }

    public void addShape(EditablePath path, Matrix originalMatrix) {
        addShape(path, originalMatrix, getCurrentPage());
    }

    /**
     * Shapes for a page that has no layer are dropped with only a log line.
     */
    public void addShape(EditablePath path, Matrix originalMatrix, int pageIndex) {
        PageLayers pageLayers = pages.get(pageIndex);
        if (pageLayers != null) {
            pageLayers.addShape(path, scaleMatrix);
        } else {
            Logger.debug("pagemanager addShape page null " + pageIndex);
        }
    }

    public void addText(TextItem item, Matrix originalMatrix, int pageIndex) {
        PageLayers pageLayers = pages.get(pageIndex);
        if (pageLayers != null) {
            pageLayers.addText(item, scaleMatrix, textPaint);
        } else {
            Logger.debug("pagemanager addText page null " + pageIndex);
        }
    }

    public void sendShape(EditablePath path, Matrix originalMatrix, int pageIndex) {
        pageView.sendShape(path, originalMatrix, pageIndex);
    }

    /**
     * When the current page has no layer, one is recycled for it and the add is tried again.
     * ensurePage returns true only after a layer was moved, so the recursion stops after one step.
     * Returns true when the image was added.
     */
    public boolean addImage(Bitmap bitmap, float x, float y, int pageIndex) {
        boolean scroll = false;
        PageLayers pageLayers = pages.get(pageIndex);
        if (pageLayers != null) {
            Logger.debug("pagemanager addImage " + pageIndex + " " + bitmap);
            pageLayers.addImage(bitmap, x, y, imagePaint);
            scroll = true;
        } else {
            Logger.debug("pagemanager addImage page null " + pageIndex);
            if (pageIndex == getCurrentPage() && ensurePage(pageIndex)) {
                scroll = addImage(bitmap, x, y, pageIndex);
            }
        }
        return scroll;
    }

    public boolean ensurePage(int index) {
        return movePageTo(index, true);
    }

    /**
     * Gives index a layer by taking the first layer not on the current page, wiping it to
     * background and re-keying it; HashMap order decides which one when several qualify. For
     * example, with pages {0,1}, current page 0 and index 2, layer 1 is wiped and becomes 2,
     * leaving {0,2}. Returns true only when a layer moved, and it scrolls only when scroll is set
     * and index differs from the current page.
     */
    public boolean movePageTo(int index, boolean scroll) {
        int currentPage = getCurrentPage();
        boolean create = false;
        if (!pages.containsKey(index)) {
            int removeIndex = -1;
            for (Map.Entry<Integer, PageLayers> entry : pages.entrySet()) {
                if (entry.getKey().intValue() != currentPage) {
                    removeIndex = entry.getKey();
                    break;
                }
            }
            if (removeIndex > -1) {
                PageLayers pageLayers = pages.remove(removeIndex);
                pageLayers.drawBackground();
                pages.put(index, pageLayers);
                create = true;
                Logger.debug("ensure new page " + (index + 1));
            } else {
                Logger.debug("ensure new page -1 " + pages.size() + " " + index);
            }
        }

        if (index != currentPage && scroll) {
            scrollToPage(index);
        }
        return create;
    }

    /**
     * Coalesces redraws. Each call cancels the pending message and posts one 100 ms later, and the
     * handler then asks the view to redraw after another 100 ms.
     */
    public void invalidate() {
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 100);
    }

    public void scrollToPage(int index) {
        scrolling = true;
        pageView.scheduleScrollToPage(index);
    }

    /**
     * Returns any other page that has a layer, or -1 when exceptFor has none or is the only one.
     */
    public int findOtherPageIndex(int exceptFor) {
        if (pages.containsKey(exceptFor)) {
            for (int index : pages.keySet()) {
                if (index != exceptFor) {
                    return index;
                }
            }
        }
        return -1;
    }

    /**
     * Draws what is visible at scroll offset y, in one of three ways. While a scheduled scroll is
     * still more than 10 pixels away, it draws nothing. On screen 0 at step 0 near the top, it
     * draws only the background image. Otherwise it draws the current page and the neighbour that
     * y moved toward. For example, with baseHeight 1000 and current page 2 (top 2000), y 2010 also
     * draws page 3, y 1990 also draws page 1, and y 1995–2005 draws only page 2.
     */
    public void drawPages(Canvas canvas, int y) {
        if (scrolling) {
            if (Math.abs(y - (int) (PageLayers.baseHeight * getCurrentPage() + 0.5f)) > 10) {
                return;
            }
            scrolling = false;
        }
        if (bgResId != -1 && getCurrentScreenIndex() == 0) {
            if (getDisplayStep() == 0) {
                if (y < 0.5f) {
                    Bitmap bitmap = null;
                    // Decoding happens only once. If the soft reference is later cleared, get
                    // returns null and nothing is drawn, while cachedBackground stays non-null.
                    if (cachedBackground == null) {
                        try {
                            bitmap = BitmapFactory.decodeResource(AppContext.getContext()
                                    .getResources(), bgResId);
                        } catch (OutOfMemoryError e) {
                            System.gc();
                        }
                        // Images larger than the page in either dimension are scaled down to fit
                        // 80% of the page; the image is then drawn centred at its resulting size.
                        if (bitmap != null
                                && (bitmap.getWidth() > PageLayers.pageWidth || bitmap.getHeight() > PageLayers.pageHeight)) {
                            bitmap = ImageUtil
                                    .scaleDownBitmap(bitmap, PageLayers.pageWidth * 0.8f,
                                            PageLayers.pageHeight * 0.8f);
                        }
                        cachedBackground = new SoftReference<Bitmap>(bitmap);
                    } else {
                        bitmap = cachedBackground.get();
                    }
                    if (bitmap != null) {
                        canvas.drawBitmap(
                                bitmap,
                                PageLayers.offsetX + (PageLayers.pageWidth - bitmap.getWidth())
                                        / 2.0f,
                                PageLayers.offsetY + (PageLayers.pageHeight - bitmap.getHeight())
                                        / 2.0f, imagePaint);
                    }

                    return;
                }
            } else {
                releaseBitmap();
                bgResId = -1;
            }
        }

        int currentPage = getCurrentPage();
        int currentPageTop = (int) (PageLayers.baseHeight * currentPage + 0.5f);
        // While snapping, the current page is drawn only once within 30 pixels of its top.
        if (!snapping || Math.abs(currentPageTop - y) < 30) {
            drawPage(canvas, currentPage, y);
        }

        if (!snapping) {
            // draw prev or next page if needed. may not happen during snapping
            if (currentPageTop + 5 < y) {
                int nextIndex = currentPage + 1;
                drawPage(canvas, nextIndex, y);
            } else if (y + 5 < currentPageTop && currentPage > 0) {
                int nextIndex = currentPage - 1;
                drawPage(canvas, nextIndex, y);
            }
        }

        if (PageLayers.offsetX == 0) {
            Paint paint = new Paint();
            paint.setColor(0xffe6e6e6);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * Gets a layer for the page without scrolling, draws it at the page's top and then adds the
     * number. After an OutOfMemoryError it shows a low-memory toast and tries once more. When the
     * next page differs from the current one, the number is shifted by that gap. For example, with
     * current 2, next 4 and page 3 being drawn, idx becomes 5 and the text shows "6/".
     */
    private void drawPage(Canvas canvas, int pageIndex, int y) {
        boolean notify = movePageTo(pageIndex, false);
        PageLayers pageLayers = pages.get(pageIndex);
        if (AppConstants.DEBUG) {
            Logger.debug("pagemanager drawpage " + pageIndex + " " + y + " " + pageLayers);
        }
        if (pageLayers != null) {
            int retry = 2;
            while (retry > 0) {
                try {
                    float top = PageLayers.baseHeight * pageIndex;
                    pageLayers.drawLayers(canvas, translateMatrix, imagePaint, textPaint, top);
                    int current = getCurrentPage();
                    int next = getNextPage();
                    if (current != next) {
                        pageIndex = next + pageIndex - current;
                    }
                    drawPageNumber(canvas, pageIndex, getDisplayStep(), top);
                    break;
                } catch (OutOfMemoryError e) {
                    Logger.debug("pagemanager outofmemoryerror " + retry);
                    ToastUtils
                            .show(AppContext.getContext(), StringResources.device_low_memory);
                    retry--;
                }
            }

        }
        // The controller hears about a recycled layer with pageIndex already shifted if the number
        // adjustment applied.
        if (notify) {
            stepController.onPageDrawn(pageIndex);
        }
    }

    /**
     * Draws "number/step" near the page's lower right, with the margin doubled in debug builds.
     * Underneath it draws a line just below the page edge, inset 10 dp from each side.
     */
    private void drawPageNumber(Canvas canvas, int idx, int page, float heightOffset) {
        Resources r = AppContext.getContext().getResources();
        int offsetX = r.getDimensionPixelSize(DimenIds.common_margin_xxlarge);
        if (AppConstants.DEBUG) {
            offsetX *= 2;
        }
        String pageText = (idx + 1) + "/" + page;
        if (AppConstants.DEBUG) {
            pageText = "[" + (getCurrentScreenIndex() + 1) + "]  " + pageText;
        }
        canvas.drawText(pageText,
                PageLayers.baseWidth - PageLayers.offsetX - offsetX * 2, PageLayers.pageHeight
                        + heightOffset - offsetX + PageLayers.offsetY, pageNumberPaint);

        // 绘制页码下面的一道线
        int margin = Logger.dip2px(AppContext.getContext(), 10);
        float lineY = PageLayers.pageHeight + heightOffset + PageLayers.offsetY + 1.0f;
        canvas.drawLine(PageLayers.offsetX + margin, lineY,
                PageLayers.baseWidth - PageLayers.offsetX - margin, lineY, pageNumberPaint);
    }

    public void setAnimating(boolean animating) {
        stepController.setAnimating(animating);
    }

    /**
     * Stops the web view, cancels pending redraws, releases and shuts down every layer, recycles
     * the background and unregisters from each download key in docIndexMap. Clearing the
     * controller makes the getters return 0 afterwards.
     */
    public void stop() {
        if (mWebView != null) {
            mWebView.stopLoading();
        }
        mHandler.removeMessages(0);
        for (PageLayers entry : pages.values()) {
            entry.release();
            entry.shutdown();
        }

        releaseBitmap();

        for (String fileKey : docIndexMap.keySet()) {
            DownloadManager.getInstance().removeListener(fileKey, mDownloadListener);
        }
        mDownloadHandler.removeMessages(0);

        stepController = null;
        pageListener = null;
        instance = null;
    }

    private void releaseBitmap() {
        if (cachedBackground != null) {
            Bitmap bitmap = cachedBackground.get();
            if (bitmap != null) {
                bitmap.recycle();
            }
            cachedBackground.clear();
            cachedBackground = null;
        }
    }

    /**
     * Runs on the looper of the constructing thread; postInvalidateDelayed adds another 100 ms
     * before the view redraws.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (pageView != null) {
                pageView.postInvalidateDelayed(100);
            }
        }
    };

    /**
     * Supplies the board's page and step state, which PageManager reads through the getters below.
     * Web-view step events and page recycling are forwarded to it.
     */
    public interface StepController {
        void setCurrentStep(int step);

        void onPageDrawn(int pageIndex);

        void setAnimating(boolean animating);

        int getCurrentPage();

        int getTotalSteps();

        int getNextPage();

        int getDisplayStep();

        int getCurrentScreenIndex();

        void onStepChanged(int index, int totalSteps);

        void onRegistered(int index, int totalSteps);
    }

    /**
     * Each getter returns 0 when no controller is set, for example after stop.
     */
    public int getCurrentScreenIndex() {
        return stepController == null ? 0 : stepController.getCurrentScreenIndex();
    }

    public int getCurrentPage() {
        return stepController == null ? 0 : stepController.getCurrentPage();
    }

    public int getTotalSteps() {
        return stepController == null ? 0 : stepController.getTotalSteps();
    }

    public int getNextPage() {
        return stepController == null ? 0 : stepController.getNextPage();
    }

    /**
     * Unlike the getters, this one requires a controller to be set.
     */
    public void setCurrentStep(int step) {
        stepController.setCurrentStep(step);
    }

    public int getDisplayStep() {
        return stepController == null ? 0 : stepController.getDisplayStep();
    }

    /**
     * onDocLoading gets the url with hide false when loading begins, and null with hide true from
     * hideDoc.
     */
    public interface PageListener {
        void onDocLoading(String url, boolean hide);

        void onStepUpdate(int index, int totalSteps);
    }
}
