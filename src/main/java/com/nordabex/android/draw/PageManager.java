/*
 * Keeps the bitmap page caches of a scrolling whiteboard and loads the ppt documents shown in a
 * BWebView beneath it. DownloadManager fetches each document into a per-docName folder. Once
 * progress reaches 100 it is unzipped, marked with a _ready file and loaded into the web view,
 * which makes the board transparent. Page and step positions are read from a StepController, and
 * every getter reports 0 without one. drawFrame paints the visible page and at most one neighbour,
 * and re-keys a cache when a page index has none. Only setTransform creates the caches, so nothing
 * is drawn or added before it runs.
 */
package com.nordabex.android.draw;

import android.content.Context;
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
import com.nordabex.android.student.R;
import com.nordabex.android.common.util.AssetReader;
import com.nordabex.android.common.util.ToastUtil;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ui.view.BWebView;
import com.nordabex.android.download.DownloadManager;
import com.nordabex.android.download.Logger;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 负责管理画板页面缓存以及 BWebView 中 ppt 文档的加载等相关操作
 */
final public class PageManager {

    /**
     * Shared through getInstance; release sets it back to null.
     */
    private static PageManager instance;

    /**
     * Owner of page and step positions; the getters below read through it.
     */
    public interface StepController {
        public int getPageCount();
        public int getStartPage();
        public int getPageIndex();
        public void setPageIndex(int index);
        public int getStepIndex();
        public void setStepIndex(int step);
        public int getNextPage();
        public void setStepRange(int start, int end);
        public void setLocked(boolean locked);
    }

    /**
     * Told of page changes driven by the web view, and of visibility: loadDoc reports false and
     * hideDoc reports true.
     */
    public interface PageListener {
        void onPageChanged(int prev, int current);
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Page caches keyed by page index. rebuildPages creates two, and ensureNewPage re-keys
     * existing ones rather than adding more.
     */
    private Map<Integer, PageCache> pages;
    private PagedScrollView shapeView;
    private BWebView webView;

    /**
     * Set by switchToPage; while it is true, drawFrame draws nothing until the scroll position
     * reaches the target page.
     */
    private boolean waitingForPage = false;

    /**
     * Maps a document file key to the index passed to loadDoc, so a finished download opens only
     * if that index is still the current step.
     */
    private Map<String, Integer> docIndexMap;
    private Paint paint, textPaint, imagePaint;
    private String docName;
    /**
     * Forwards download progress to uiHandler, passing the progress as arg1 and the file key as
     * obj.
     */
    private DownloadManager.ProgressListener2 docListener = new DownloadManager.ProgressListener2() {

        @Override
        public void onUpdate(String key, int progress, String message, long timestamp) {
            uiHandler.obtainMessage(0, progress, 0, key).sendToTarget();
        }
    };

    /**
     * Bound to the Looper of the thread that constructs the manager, so unzipping and loading run
     * there.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only a complete download, at progress 100, triggers unzipping and an attempt to open
            // the document.
            if (msg.arg1 == 100){
                String key = (String) msg.obj;
                unzipDoc(key, true);
            }
        }
    };

    /**
     * Fires after the debounce in scheduleInvalidate and asks the view to redraw another 100 ms
     * later.
     */
    private Handler invalidateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (shapeView != null){
                shapeView.postInvalidateDelayed(100);
            }
        }
    };

    private StepController stepController;
    private PageListener pageListener;
    /**
     * -1 means no first-page background; drawFrame resets it to -1 once the document has pages.
     */
    private int backgroundResId = -1;
    /**
     * Decoded and possibly scaled background, held softly so that memory pressure can drop it.
     */
    private SoftReference<Bitmap> cachedBitmap;
    private boolean paused = false;
    /**
     * The board colour, 0 meaning not captured yet. loadDocFile fills it from
     * shapeView.backgroundColor the first time a document is shown, and hideDoc passes it back to
     * setBoardColor.
     */
    private int lastPageIndex = 0;
    /**
     * setTransform fills both: scaleMatrix applies to shapes and text added to caches,
     * translateMatrix to drawing caches onto the canvas.
     */
    private Matrix scaleMatrix;
    private Matrix translateMatrix;

    public PageManager(String docName){
        this.docName = docName;
        // Wipes any leftover temp dir for this docName so the caches start from an empty folder.
        resetTempDir();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xff888888);
        Context context = AppContext.getContext();

        int floorSize = context.getResources().getDimensionPixelSize(R.dimen.common_text_size_medium);
        textPaint.setTextSize(floorSize);

        imagePaint = new Paint();
        imagePaint.setStrokeCap(Paint.Cap.ROUND);
        pages = new HashMap<Integer, PageCache>();

        Matrix matrix = new Matrix();
        docIndexMap = new HashMap<String, Integer>();
        // Overwrites any previous instance, so getInstance returns the manager built last.
        instance = this;
    }

    public static PageManager getInstance() {
        return instance;
    }

    public void setWebView(BWebView webView) {
        this.webView = webView;
        if (this.webView != null){
            this.webView.setCallback(new BWebView.MessageCallback() {
                @Override
                public void onMessage(int total, int index) {
                    int pageIndex = PageManager.this.webView.getTagInt();
                    Logger.debug("power onRegistered " + pageIndex + "-" + total);
                    // Acts only when the web view's tag integer is positive. It then sets the step
                    // range from that value to total, moves the web view to the current and next
                    // page and informs the listener.
                    if (pageIndex > 0){
                        if (stepController != null){
                            stepController.setStepRange(pageIndex, total);
                        }

                        final int page = getPageIndex();
                        final int next = getNextPage();
                        Logger.debug("power follow " + page + "/" + next);

                        PageManager.this.webView.gotoStep(page, next);
                        if (pageListener != null){
                            pageListener.onPageChanged(page, next);
                        }
                    }

                }
            });
        }
    }

    public void setBackgroundResId(int resId){
        backgroundResId = resId;
    }

    public void setShapeView(PagedScrollView shapeView){
        this.shapeView = shapeView;
    }

    public void setStepController(StepController stepController){
        this.stepController = stepController;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void gotoPrevStep(){
        if (webView != null){
            Logger.debug("power gotoPrevStep");
            // Passed on only when the tag integer is positive; otherwise the board has no ppt and
            // the call is only logged.
            if (webView.getTagInt() > 0){
                webView.gotoPreviousStep();
            } else {
                Logger.debug("board without ppt");
            }
        }
    }

    public void gotoNextStep(){
        if (webView != null){
            Logger.debug("power gotoNextStep");
            if (webView.getTagInt() > 0){
                webView.gotoNextStep();
            } else {
                Logger.debug("board without ppt");
            }
        }
    }

    /**
     * Does nothing without a web view or with an empty filename or list.
     */
    public void loadDoc(String filename, String list, int index) {
        if (webView == null || TextUtils.isEmpty(filename) || TextUtils.isEmpty(list)){
            return;
        }
        Logger.debug("power loadDoc " + filename);
        boolean isUrl = list.startsWith("http");
        final String fileKey = isUrl ? String.valueOf(list.hashCode()) : list;
        // Stored under the same key ensureDoc derives, so unzipDoc can later compare it with the
        // current step.
        docIndexMap.put(fileKey, index);
        ensureDoc(list, index);
        if (pageListener != null){
            pageListener.onVisibilityChanged(false);
        }
    }

    public void openDoc(String list){
        // Index -1 makes ensureDoc only verify or download the document, never load it.
        ensureDoc(list, -1);
    }

    private void ensureDoc(String sourceUrl, int index){
        // Only an index above 0 loads the document or shows a placeholder. For example, openDoc's
        // -1 fetches a missing file but leaves the web view alone.
        boolean loading = index > 0;
        if (TextUtils.isEmpty(sourceUrl)){
            return;
        }
        boolean isUrl = sourceUrl.startsWith("http");
        // http 地址以哈希值作为文件名，其余直接使用
        final String fileKey = isUrl ? String.valueOf(sourceUrl.hashCode()) : sourceUrl;
        Logger.debug("power ensureDoc " + fileKey);

        // A download already in flight gets the shared listener instead of a second task; reaching
        // 100 then drives unzipDoc.
        if (DownloadManager.getInstance().isPending(fileKey)) {
            Logger.debug("power ensureDoc isDownloading");
            if (loading){ // 等待加载
                showEmptyDoc();
            }
            DownloadManager.getInstance().addListener(fileKey, docListener);
            return;
        }
        File dir = AppConstants.getPptDir(docName);

        boolean download;
        File f = new File(dir, fileKey);
        if (f.exists()) {
            Logger.debug("power ensureDoc exists");
            // A usable document needs the archive, its _out folder, the _ready marker written by
            // unzipDoc and a non-empty index.html. Any gap deletes all three and downloads again.
            File unzipDir = new File(dir, fileKey + "_out");
            File readyFile = new File(dir, fileKey + "_ready");
            File index1 = new File(unzipDir, "index.html");
            boolean validFlag = index1.exists() && index1.length() > 0;
            if (unzipDir.exists() && readyFile.exists()) {
                if (validFlag){
                    Logger.debug("power ensureDoc validHtml");
                    download = false;
                    if (loading){
                        loadDocFile(unzipDir, index);
                    }
                } else {
                    AssetReader.deleteDir(unzipDir);
                    readyFile.delete();
                    f.delete();
                    download = true;
                }
            } else {
                AssetReader.deleteDir(unzipDir);
                readyFile.delete();
                f.delete();
                download = true;
            }
        } else {
            download = true;
        }

        if (download) {
            Logger.debug("power ensureDoc not exists");
            if (loading){ // 等待加载
                showEmptyDoc();
            }
            // docListener also receives this task's progress, so completion leads to unzipDoc.
            DownloadManager.getInstance().enqueueTask(dir, sourceUrl, !isUrl, docListener);
        }
    }

    private void showEmptyDoc() {
        Logger.debug("power loadDocEmpty");
        webView.loadEmpty();
    }

    private void loadDocFile(File docFile, int index) {
        Logger.debug("power loadDoc real");
        File index1 = new File(docFile, "index.html");
        // When index.html is not at the top, a folder holding exactly one subfolder is accepted
        // and that subfolder becomes the root. Any other layout is logged and skipped.
        if (!index1.exists()){
            File[] files = docFile.listFiles();
            if (files == null || files.length != 1 || files[0].isFile()) {
                Logger.debug("power loaddoc error " + docFile);
                return;
            }
            File subFile = files[0];
            docFile = subFile;
        }
        webView.setVisibility(View.VISIBLE);

        // Reloads only when needLoad says so, clearing the web cache first and tagging the view
        // with the step index.
        if (webView.needLoad(docFile)){
            webView.clearCache(true);
            webView.setTag(index);
            webView.load(docFile, "index.html");
        }

        // A fully transparent board lets the web page show beneath the drawings.
        int backgroundColor = Color.argb(0, 0, 0, 0);

        // Captured only while still 0, so the saved colour is the one from before the first
        // document was shown.
        if (lastPageIndex == 0) {
            lastPageIndex = shapeView.backgroundColor;
        }
        shapeView.setBoardColor(backgroundColor);
    }

    public void hideDoc() {
        if (webView != null){
            Logger.debug("power hideDoc");
            // Restores the colour only if one was captured; the web view's visibility is not
            // changed here.
            if (lastPageIndex != 0) {
                shapeView.setBoardColor(lastPageIndex);
            }
            if (pageListener != null){
                pageListener.onVisibilityChanged(true);
            }
        }
    }

    public void gotoStep(int nextStep, int nextPage) {
        if (webView != null){
            webView.gotoStep(nextStep, nextPage);
        }
    }

    public void changeMediaState(int index, int status, String timestamp){
        if (webView != null){
            webView.changeMediaState(index, status, timestamp);
        }
    }

    /**
     * Unpacks the archive into the _out folder and writes the _ready marker that ensureDoc checks.
     * It returns false only when index.html is missing or empty, after deleting the archive and
     * the folder. Exceptions are logged and leave the result true.
     */
    private boolean unzipDoc(final String fileKey, boolean openDoc) {
        Logger.debug("power unzip " + fileKey);
        File dir = AppConstants.getPptDir(docName);
        File f = new File(dir, fileKey);
        File unzipDir = new File(dir, fileKey + "_out");

        try {
            AssetReader.unzipFile(f.getAbsolutePath(), unzipDir.getAbsolutePath());

            File index = new File(unzipDir, "index.html");
            boolean validHtml = index.exists() && index.length() > 0;
            if (!validHtml) {
                AssetReader.deleteDir(unzipDir);
                f.delete();
                return false;
            }

            File readyFile = new File(dir, fileKey + "_ready");
            readyFile.createNewFile();
            if (AppConstants.debug) {
                Logger.debug("power unzip mDocMap.containsKey(fileKey)=" + docIndexMap.containsKey(fileKey));
                Logger.debug("power unzip getCurrentScreenIndex() == mDocMap.get(fileKey)=" + (getCurrentStep() == docIndexMap.get(fileKey)));
            }
            // Opens the document only when openDoc is set and the current step equals the index
            // loadDoc recorded. For example, a key recorded at step 3 stays closed once playback
            // has moved to step 4.
            if (openDoc && docIndexMap.containsKey(fileKey) && getCurrentStep() == docIndexMap.get(fileKey)) {
                Logger.debug("power unzip load " + fileKey);
                loadDocFile(unzipDir, docIndexMap.get(fileKey));
            }
        } catch (Exception e) {
            Logger.error("power unzip-" + fileKey, e);
        }
        return true;
    }

    public File getDocDir(){
        return AppConstants.getPptDir(docName);
    }

    /**
     * Replaces both matrices, then drops and recreates every page cache, so everything drawn so
     * far is lost.
     */
    public void setTransform(float scale, float dx, float dy){
        scaleMatrix = new Matrix();
        scaleMatrix.setScale(scale, scale);

        translateMatrix = new Matrix();
        translateMatrix.postTranslate(dx, dy);

        rebuildPages();
    }

    private void rebuildPages() {
        // recycle old cache and rebuild new cache
        for (PageCache page : pages.values()) {
            page.loadPages();
        }
        pages.clear();

        // Empties the temp dir before the new caches take folders inside it.
        resetTempDir();
        for (int i = 0; i < 2; i++){
            File dir = getTempDir();
            // A plain file standing where the temp dir should be is replaced by a folder.
            if (!dir.isDirectory()) {
                dir.delete();
                dir.mkdirs();
            }
            String currentCacheDir = dir.getPath() + "/"+i;
            // Each cache gets its own folder named after its key, here 0 and 1.
            PageCache page = new PageCache(currentCacheDir);
            pages.put(i, page);
        }
        String message = "addInitialPages " + pages.size();

        clearPages();
    }

    /**
     * Paints the background over every cache and queues a single redraw.
     */
    public void clearPages(){
        String message = "page manager clear size " + pages.size();
        for (PageCache page : pages.values()) {
            page.drawBackground();
        }
        scheduleInvalidate();
    }

    /**
     * An index without a cache is ignored and no redraw is queued.
     */
    public void clearPage(int index){
        String message = "page manager clear index " + index;
        PageCache page = pages.get(index);
        if (page != null){
            page.drawBackground();
            scheduleInvalidate();
        }
    }

    private void resetTempDir(){
        File dir = getTempDir();
        if (dir.exists()) {
            AssetReader.deleteDir(dir);
        }
        dir.mkdirs();
    }

    public File getTempDir(){
        return new File(AppConstants.getBoardDir(), docName);
    }

    public void addShape(PathBuilder pathBuilder, Matrix matrixData){
        // Targets the current page, with the shared scaleMatrix applied.
        addShapeToPage(pathBuilder, getPageIndex());
    }

    public void addShapeToPage(PathBuilder pathBuilder, int index){
        // A missing cache for the index drops the shape without any redraw.
        PageCache page = pages.get(index);
        if (page != null){
            page.addShape(pathBuilder, scaleMatrix);
        } else {
            String message = "page manager addShape page null " + index;
        }
    }

    public void addText(PointData pointData, int index){
        PageCache page = pages.get(index);
        if (page != null){
            page.addText(pointData, scaleMatrix, paint);
        } else {
            String message = "page manager addText page null " + index;
        }
    }

    /**
     * Goes straight to the view with the caller's matrix and page index, bypassing the caches.
     */
    public void addShapeAt(PathBuilder pathBuilder, Matrix matrixData, int pageIndex) {
        shapeView.addShape(pathBuilder, matrixData, pageIndex);
    }

    public boolean addImage(Bitmap bitmap, float left, float top, int index){
        do {
            PageCache page = pages.get(index);
            if (page != null){
                String message = "page manager addImage " + index + " " + bitmap;
                page.drawOverlay(bitmap, left, top, imagePaint);
                return true;
            } else {
                String message = "page manager addImage page null " + index;
            }
        } while (index == getPageIndex() && ensureNewPage(index, true));
        return false;
    }

    public boolean ensureNewPage(int index, boolean needSwitch){
        boolean newPage = false;
        int currentPageIndex = getPageIndex();
        if (!pages.containsKey(index)) {
            int recyclePage = -1;
            // Picks the first key, in HashMap order, that is not the current page. With keys 0 and
            // 1, current page 1 and index 2, cache 0 is wiped and re-keyed to 2.
            for (Map.Entry<Integer, PageCache> entry : pages.entrySet()) {
                if (entry.getKey() != currentPageIndex) {
                    recyclePage = entry.getKey();
                    break;
                }
            }
            // When the map is empty or holds only the current page, the index is left without a
            // cache and false is returned.
            if (recyclePage >= 0) {
                PageCache page = pages.remove(recyclePage);
                page.drawBackground();
                pages.put(index, page);
                newPage = true;
                String message = "ensure new page " + (index + 1);
            } else {
                String message = "ensure new page -1 " + pages.size() + " " + index;
            }
        }

        // Scrolls even when a cache already existed; drawPage passes false to prepare caches
        // without moving the view.
        if (index != currentPageIndex && needSwitch) {
            switchToPage(index);
        }
        return newPage;
    }

    /**
     * Each call cancels the pending message, so a burst produces one redraw, 100 ms after the last
     * call plus the view's own 100 ms.
     */
    public void scheduleInvalidate(){
        invalidateHandler.removeMessages(0);
        invalidateHandler.sendEmptyMessageDelayed(0, 100);
    }

    public void switchToPage(int index) {
        // drawFrame stays blank until shapeView has scrolled to this index.
        waitingForPage = true;
        shapeView.scheduleScroll(index);
    }

    /**
     * Returns a cached index other than the given one, or -1 when the given index has no cache or
     * is the only one.
     */
    public int findOtherPage(int index) {
        if (pages.containsKey(index)){
            Iterator<Integer> iterator = pages.keySet().iterator();
            while (iterator.hasNext()){
                int pageIndex = iterator.next();
                if (pageIndex != index){
                    return pageIndex;
                }
            }
        }
        return -1;
    }

    public void drawFrame(Canvas canvas, int top) {
        if (waitingForPage) {
            float height = PageCache.screenHeight;
            // The target is the page index times the screen height, rounded. With height 800 and
            // page 2 the target is 1600, so a top of 1592 draws and 1580 still waits.
            int target = (int) (height * getPageIndex() + 0.5f);
            int offset = Math.abs(top - target);
            if (offset > 10){
                return;
            }
            waitingForPage = false;
        }

        // The background shows only at step 0, while the document has no pages and the view is
        // scrolled to the very top.
        if (backgroundResId != -1 && getCurrentStep() == 0){
            if (getPageCount() == 0){
                if (top < 0.5f){
                    // 第一页显示背景
                    Bitmap bitmap = null;
                    // Decoded once; later frames reuse the soft reference, which memory pressure
                    // may have cleared.
                    if (cachedBitmap == null){
                        try {
                            bitmap = BitmapFactory.decodeResource(AppContext.getContext().getResources(), backgroundResId);
                        } catch (OutOfMemoryError e) {
                            System.gc();
                        }
                        // Only an image larger than the page is shrunk to fit 80% of it, keeping
                        // its aspect. A 2000x500 image on a 1000x800 page gives sx 0.4 and sy
                        // 1.28, so it is scaled by 0.4 to 800x200.
                        if (bitmap != null && (bitmap.getWidth() > PageCache.pageWidth || bitmap.getHeight() > PageCache.pageHeight)){
                            float maxWidth = PageCache.pageWidth * 0.8f;
                            float maxheight = PageCache.pageHeight * 0.8f;

                            float sx = maxWidth / bitmap.getWidth();
                            float sy = maxheight / bitmap.getHeight();
                            if (sx < 1.0f || sy < 1.0f){
                                Matrix matrix = new Matrix();
                                float s = Math.min(sx, sy);
                                matrix.postScale(s, s);
                                float width = bitmap.getWidth();
                                float height = bitmap.getHeight();
                                bitmap = com.nordabex.android.util.ImageUtil.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
                            }
                        }
                        cachedBitmap = new SoftReference<Bitmap>(bitmap);
                    } else {
                        bitmap = cachedBitmap.get();
                    }
                    if (bitmap != null){
                        canvas.drawBitmap(bitmap, PageCache.offsetX + (PageCache.pageWidth - bitmap.getWidth())/2.0f, PageCache.offsetY + (PageCache.pageHeight - bitmap.getHeight())/2.0f, imagePaint);
                    }
                    // The background replaces page drawing for that frame.
                    return;
                }
            } else {
                // Once pages exist, the background is freed and turned off for good.
                recycleBitmap();
                backgroundResId = -1;
            }
        }

        int top1 = getPageIndex();
        int offset = (int) (PageCache.screenHeight * top1 + 0.5f);
        drawPage(canvas, top1, top);

        // Besides the current page, draws the next one when top is more than 5 px past the page
        // start, or the previous one when top is more than 5 px before it. With height 800 on page
        // 1, top 820 also draws page 2.
        if (offset + 5 < top) {
            top1++;
            drawPage(canvas, top1, top);
        } else if (top + 5 < offset && top1 >0) {
            top1--;
            drawPage(canvas, top1, top);
        }

        if (PageCache.offsetX == 0){
            Paint paint = new Paint();
            paint.setColor(0xffe6e6e6);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    private void drawPage(Canvas canvas, int index, int top) {
        // Passes false so a cache can be re-keyed for this index without scrolling.
        boolean newPage = ensureNewPage(index, false);
        PageCache page = pages.get(index);
        if (AppConstants.debug) Logger.debug("pagemanager drawpage " + index + " " + top + " " + page);
        if (page != null) {
            // Two attempts: an OutOfMemoryError shows a low-memory toast and retries once, and
            // success breaks out.
            for (int k = 2; k > 0; k--) {
                try {
                    float offset = PageCache.screenHeight * index;
                    page.drawPage(canvas, translateMatrix, imagePaint, paint, offset);
                    int pageIndex = getPageIndex();
                    int start = stepController == null ? 0 : stepController.getStartPage();
                    int label = index;
                    // Shifts the label so the current page reads as the controller's start page.
                    // Start 3, current page 0 and index 1 give label 4, shown as 5/count.
                    if (pageIndex != start) {
                        label = label + start - pageIndex;
                    }
                    int pageCount = getPageCount();
                    Context context = AppContext.getContext();
                    int floorSize = context.getResources().getDimensionPixelSize(R.dimen.common_margin_xxlarge);
                    if (AppConstants.debug) {
                        // Debug builds double the inset and prefix the step number.
                        floorSize <<= 1;
                    }
                    String text = (label + 1) + "/" + pageCount;
                    if (AppConstants.debug){
                        text = "[" + (getCurrentStep() + 1) + "]  " + text;
                    }
                    // Places the label near the page's bottom-right, one inset up from the bottom
                    // and two insets in from the right.
                    canvas.drawText(text, PageCache.screenWidth - PageCache.offsetX - floorSize * 2, PageCache.pageHeight + offset - floorSize + PageCache.offsetY, textPaint);
                    int margin = Logger.dipToPx(AppContext.getContext(), 10.0f);
                    // A separator one pixel below the page bottom, inset 10 dp on each side.
                    float lineY = 1.0f + (PageCache.pageHeight + offset + PageCache.offsetY);
                    canvas.drawLine(PageCache.offsetX + margin, lineY, PageCache.screenWidth - PageCache.offsetX - margin, lineY, textPaint);
                    break;
                } catch (OutOfMemoryError e) {
                    String message = "page manager outofmemoryerror " + k;
                    ToastUtil.show(AppContext.getContext(), R.string.device_low_memory);
                    if (AppConstants.debug) {
                        ToastUtil.show(AppContext.getContext(), "page manager outofmemoryerror " + k);
                    }
                }
            }
        }
        // A cache re-keyed for this index is reported to the controller as the current page.
        if (newPage) {
            stepController.setPageIndex(index);
        }
    }

    public void setLocked(boolean locked){
        // Needs a controller; unlike the getters, there is no fallback when none is set.
        stepController.setLocked(locked);
    }

    /**
     * Stops the web view and drops pending redraws and download listeners. It then frees caches
     * and the background, and clears the controller, listener and shared instance.
     */
    public void release(){
        if (webView != null){
            webView.stopLoading();
        }
        invalidateHandler.removeMessages(0);
        for (PageCache page : pages.values()) {
            page.loadPages();
            PageCache.shutdownExecutor();
        }
        recycleBitmap();
        for(String key : docIndexMap.keySet()){
            DownloadManager.getInstance().removeListener(key, docListener);
        }
        uiHandler.removeMessages(0);
        stepController = null;
        pageListener = null;
        instance = null;
    }

    private void recycleBitmap() {
        if (cachedBitmap != null){
            Bitmap bitmap1 = cachedBitmap.get();
            if (bitmap1 != null){
                bitmap1.recycle();
            }
            cachedBitmap.clear();
            cachedBitmap = null;
        }
    }

    public int getCurrentStep() {
        // Each getter below returns 0 while no controller is set.
        return stepController == null ? 0 : stepController.getStepIndex();
    }

    public int getPageIndex() {
        return stepController == null ? 0 : stepController.getPageIndex();
    }

    public int getNextPage(){
        return stepController == null ? 0 : stepController.getNextPage();
    }

    public void setStep(int index) {
        stepController.setStepIndex(index);
    }

    public int getPageCount() {
        return stepController == null ? 0 : stepController.getPageCount();
    }
}
