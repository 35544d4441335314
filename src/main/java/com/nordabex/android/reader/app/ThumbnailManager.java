/*
 * Supplies thumbnail bitmaps for file entries through three tiers: an in-memory LRU cache shared
 * by every instance, a JPEG disk cache in the app's files directory, and rendering of a PDF's
 * first page. loadThumbnail reports a memory hit through the view's message queue. On a miss it
 * queues a request on the file loader when a disk entry exists, and on the PDF loader otherwise.
 * Each loader runs one background thread that waits on its own monitor for queued requests, fills
 * the caches and calls the listener on the UI thread. A per-render watchdog timer flags a render
 * as failed when it runs or idles too long. The constructor starts both threads, and they run
 * until stop() is called.
 */
package com.nordabex.android.reader.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.util.LruCache;
import android.util.DisplayMetrics;
import android.view.View;

import app.text.PdfRenderer;
import app.text2.ColorPair;
import app.text2.CommandSink;
import app.text2.RenderContext;
import app.text2.Rect2;
import app.text2.Size;
import app.text2.VectorNode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import com.nordabex.android.student.R;

public class ThumbnailManager {
    /**
     * Static, so every ThumbnailManager shares one cache keyed by file path; it is built only
     * while it is still null.
     */
    private static LruCache<String, Bitmap> memoryCache;
    private PdfThumbnailLoader pdfLoader;
    private FileThumbnailLoader fileLoader;
    private DiskCache diskCache;
    /**
     * Number of screen heights of thumbnails the memory cache is sized to hold.
     */
    public static final int SCREEN_ROWS = 7;

    /**
     * The caches are built before the loaders because both loaders read diskCache and memoryCache;
     * both threads start immediately.
     */
    public ThumbnailManager(Activity activity) {
        memoryCache = createMemoryCache(activity);
        diskCache = new DiskCache(activity);
        pdfLoader = new PdfThumbnailLoader(activity);
        fileLoader = new FileThumbnailLoader(activity);
        pdfLoader.start();
        fileLoader.start();
    }

    /**
     * LruCache here counts entries, not bytes, because sizeOf is not overridden, so the size is a
     * number of thumbnails.
     */
    private LruCache<String, Bitmap> createMemoryCache(Activity activity) {
        synchronized (this) {
            if (memoryCache == null){
                int width = UiUtils.getDialogWidth(activity);		
			    DisplayMetrics dm = new DisplayMetrics();
			    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			    // Integer division happens before the multiply, e.g. height 1920, width 1080,
			    // dialog width 200 gives rows 9*7=63, columns 5, so 315 entries; a result of 0
			    // makes the LruCache constructor throw.
			    int rows = dm.heightPixels / width * SCREEN_ROWS;
			    int columns = dm.widthPixels / width;		
			    int cacheSize = rows * columns;
			    memoryCache = new LruCache<String, Bitmap>(cacheSize);
            }			   
		    return memoryCache;
		}
    }

    public Bitmap getFromMemory(FileEntry file) {
        return memoryCache.get(file.getPath());
    }

    public void deleteFromDisk(FileEntry file) {
        diskCache.delete(file);
    }

    /**
     * A memory hit is delivered later through view.post, so the listener runs on the UI thread
     * after this call returns, and a hit with a null listener does nothing; a miss is routed by
     * whether a disk entry exists.
     */
    public void loadThumbnail(final FileEntry file, final int pos, View view, final ThumbnailListener listener) {
    	final Bitmap bitmap = memoryCache.get(file.getPath());
    	if (bitmap != null) {
        	if (listener != null) {
            	view.post(new Runnable() {
            	    @Override
                	public void run() {
                        listener.onThumbnailComplete(file, pos, bitmap);
                	}
            	});
        	}
    	}
    	else {
        	// A zero-length marker left by a failed render also counts as existing, so such files
        	// go to the file loader and get the placeholder instead of being rendered again.
        	if (diskCache.exists(file)) {
            	fileLoader.enqueue(file, pos, listener);
        	}
        	else {
            	pdfLoader.enqueue(file, pos, listener);
        	}
    	}
	}

    public boolean isOnDisk(FileEntry file) {
        return diskCache.exists(file);
    }

    /**
     * The memory entry is dropped only when no disk entry exists for the file's current path and
     * modification time.
     */
    public void removeFromMemory(FileEntry file) {
        if (! diskCache.exists(file)) {
            memoryCache.remove(file.getPath());
        }
    }

    public void cancelAll() {
        pdfLoader.cancelAll();
        fileLoader.cancelAll();
    }

    public int getAvailableCacheSize() {
        return diskCache.getRemainingSize();
    }

    /**
     * Reaches only the PDF loader; queued file-loader requests are left alone.
     */
    public void cancelRequest(int position, boolean disable) {
        pdfLoader.cancelPosition(position, disable);
    }
    
    public void stop() {
        pdfLoader.stop();
        fileLoader.stop();
    }


    /**
     * The bitmap can be null when a load failed or a render was flagged as an error.
     */
    public interface ThumbnailListener {
        public void onThumbnailComplete(FileEntry fileEntry, int position, Bitmap bitmap);
    }

    /**
     * Keeps one file per source file. currentSize is a running byte count adjusted by save, purge
     * and delete, and maxSize is 1% of the system partition. Empty files mark failed renders.
     */
    private class DiskCache {
        private final int maxSize;
        private String cacheDir;
        private int currentSize;
        private Bitmap placeholder;

        DiskCache(Context context) {
            cacheDir = getCacheDirectory(context);
            // The directory must exist before calculateCurrentSize, because listFiles on a missing
            // directory returns null.
            new File(cacheDir).mkdirs();
            currentSize = calculateCurrentSize();
            maxSize = calculateMaxSize();
            placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.unavailable);
        }

        private String getCacheDirectory(Context context) {
            return new StringBuffer().append(context.getFilesDir().getAbsolutePath()).append("/cache").toString();
        }

        // one percent of the system partition
        private int calculateMaxSize() {
            // Example: a 2,000,000,000-byte partition gives a limit of 20,000,000 bytes.
            StatFs stats = new StatFs(Environment.getRootDirectory().getAbsolutePath());
            long total = (long) stats.getBlockCount() * stats.getBlockSize();
            return (int) (total / 100);
        }

        private int calculateCurrentSize() {
            int total = 0;
            File dir = new File(cacheDir);
            for (File file : dir.listFiles()){
            	total += file.length();
            }
            return total;
        }

        /**
         * Sorts the list in place, oldest modification first; Arrays.asList allows this because
         * sorting only sets elements.
         */
        private List<File> sortByModified(List<File> files) {
            Collections.sort(files, new Comparator() {
                @Override
                public int compare(Object arg0, Object arg1) {
                    File file1 = (File) arg0;
                    File file2 = (File) arg1;
                    // The sign of the long difference is tested instead of casting it to int,
                    // which could overflow and flip the order.
                    long diff = file1.lastModified() - file2.lastModified();
                    if (diff < 0){
                    	return -1;
                    }
                    if (diff > 0){
                    	return 1;
                    }
                    return 0;
                }
            });

            return files;
        }

        /**
         * Deletes the oldest files until usage is below 80% of the maximum, leaving room so the
         * next save does not purge again; e.g. a 20,000,000-byte maximum stops below 16,000,000.
         * Empty marker files are never deleted here.
         */
        private void purge() {
            int limit = maxSize * 8 / 10;
            List<File> files = sortByModified(Arrays.asList(new File(cacheDir).listFiles()));
            for (File file : files) {
                if (file.length() > 0) {
                    currentSize -= file.length();
                    file.delete();
                }
                if (currentSize < limit){
                	break;
                }
            }
        }

        /**
         * A null bitmap writes an empty file, so exists() is true and load() returns the
         * placeholder, which stops the same file from being rendered again. currentSize grows only
         * after a successful write.
         */
        void save(FileEntry fileEntry, Bitmap bitmap) {
            File file = new File(getPath(fileEntry));
            if(bitmap == null){
            	try {
					file.createNewFile();
				}
				catch(Exception ex) {
					// ignore
				}
            }
            else {
            	boolean saved = false;
            	FileOutputStream out = null;
            	try {
            		out = new FileOutputStream(file);
            		bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            		out.flush();
            		saved = true;
            	}
            	catch (Exception ex) {
                	// ignore
            	}
                finally {
                    try {
                    	// The sync makes the written bytes reach storage before close; if the
                    	// stream was never opened, the resulting exception is swallowed.
                    	out.getFD().sync();
                        out.close();
                    }
                    catch (Exception ex) {
                        // ignore
                    }
                }
            	if (saved) {
            		currentSize += file.length();
                	// Exceeding the limit triggers a purge right after this save, so the new file
                	// may itself be removed if it is the oldest.
                	if (currentSize > maxSize) {
                    	purge();
                	}
            	}
            }
        }

        /**
         * Returns the shared placeholder for an empty marker file, and null when there is no file
         * or decoding fails, including on OutOfMemoryError.
         */
        Bitmap load(FileEntry fileEntry) {
            File file = new File(getPath(fileEntry));
            if (file.exists()) {
            	if(file.length() == 0) {
            		return placeholder;
            	}
                try {
                    return BitmapFactory.decodeFile(file.getAbsolutePath());
                }
                catch (Exception ex) {
                    return null;
                }
                catch (OutOfMemoryError ex) {
                	return null;
                }
            }
            return null;
        }

        boolean exists(FileEntry fileEntry) {
            File file = new File(getPath(fileEntry));
            return file.exists();
        }

        /**
         * A directory is walked recursively through its source files, removing each one's cache
         * entry. Only a file's current key is removed, and currentSize drops by the removed
         * entry's length.
         */
        void delete(FileEntry fileEntry) {
        	if(fileEntry.isDirectory()) {
        		File[] files = fileEntry.getFile().listFiles();
        		if (files != null) {
        			for (int j = 0; j < files.length; j++) {
        				delete(new FileEntry(files[j]));
        			}
        		}
        	}
        	else {
            	File file = new File(getPath(fileEntry));
            	if (file.exists()) {
                	currentSize -= file.length();
                	file.delete();
            	}
        	}
        }

        int getRemainingSize() {
            return maxSize - currentSize;
        }

        /**
         * The name is the hex of the path's hash plus, when the source file exists, its
         * modification time, so editing the file changes the key and the old entry is simply no
         * longer found. The int hash is widened with its sign, so a hash of -1 becomes
         * ffffffffffffffff.
         */
        private String getPath(FileEntry fileEntry) {
            StringBuffer buf = new StringBuffer();
            buf.append(cacheDir);
            buf.append(File.separator);
            buf.append(Long.toHexString(fileEntry.getPath().hashCode()));
            if (fileEntry.getFile().exists()){
            	buf.append(Long.toHexString(fileEntry.getFile().lastModified()));
            }
            buf.append(".jpg");
            return buf.toString();
        }
    }

    /**
     * Flags are ORed into status and never cleared, so a request is valid only while no flag has
     * been set.
     */
    private class LoadRequest {
        static final int PENDING = 0;
        static final int CANCELLED = 0x0001;
        static final int ERROR = 0x0002;
        ThumbnailListener listener;
        FileEntry fileItem;
        int status;
        int pos;

        LoadRequest(FileEntry fileItem, int pos, ThumbnailListener listener) {
            this.listener = listener;
            this.fileItem = fileItem;
            this.pos = pos;
            status = PENDING;
        }

        void setStatus(int status) {
            this.status |= status;
        }

        boolean isValid() {
            return status == PENDING;
        }

        boolean isCanceled() {
            return (status & CANCELLED) != 0;
        }

        boolean hasError() {
            return (status & ERROR) != 0;
        }
    }
    
    /**
     * Exceptions are swallowed because an uncaught exception in a TimerTask ends the Timer's
     * thread and cancels its later checks.
     */
    public class WatchdogTask extends TimerTask {
    	LoadWatchdog watchdog;
    	
    	WatchdogTask(LoadWatchdog watchdog) {
    		this.watchdog = watchdog;
    	}
    	@Override
    	public void run(){
	        try{
	        	watchdog.checkTimeout();
	        }
	        catch(Exception ex) {
	        	// ignore
	        }
    	}
	}

    /**
     * One Timer, with its own thread, is created per render. After start, it checks every second
     * and cancels the loader's current request once 30 s pass since start or 15 s pass since the
     * last renderer callback.
     */
    public class LoadWatchdog extends Timer {
	    private static final int TOTAL_TIMEOUT_MS = 30000;
	    private static final int IDLE_TIMEOUT_MS = 15000;
	    private static final int CHECK_INTERVAL_MS = 1000;
	    WatchdogTask task;
	    PdfThumbnailLoader loader;
	    long lastActivityTime;
	    long startTime;
	
	    LoadWatchdog() {
	    }
	
	    void start(PdfThumbnailLoader loader) {
	        this.loader = loader;
	        startTime = System.currentTimeMillis();
	        lastActivityTime = startTime;
	        task = new WatchdogTask(this);
	        schedule(task, CHECK_INTERVAL_MS, CHECK_INTERVAL_MS);
	    }
	
	    /**
	     * Example: started at 0 s with the last callback at 10 s, a check at 26 s finds 16 s idle
	     * and cancels; with steady callbacks the cancel comes at about 31 s from the total limit.
	     */
	    void checkTimeout() {
	        long time = System.currentTimeMillis();
	        if ((time - startTime) > TOTAL_TIMEOUT_MS) {
	        	// cancelPosition sets ERROR, wakes the loader's render wait, and makes
	        	// processRequest store an empty marker and report null.
	        	loader.cancelPosition(loader.currentRequest.pos, true);
	        }
	        else if ((time - lastActivityTime) > IDLE_TIMEOUT_MS) {
	        	loader.cancelPosition(loader.currentRequest.pos, true);
	        }
	    }
	
	    void markActivity() {
	        lastActivityTime = System.currentTimeMillis();
	    }
	}

    /**
     * Runs requests one at a time in FIFO order on one thread. The queue and currentRequest are
     * guarded by the worker's monitor, which also serves as the wait/notify signal for new work
     * and for render completion.
     */
    abstract class LoadWorker implements Runnable {
        protected static final int STATE_IDLE = 0;
        protected static final int STATE_STOPPED = 1;
        protected Thread thread;
        protected Activity activity;
        protected int state;
        protected LoadRequest currentRequest;
        protected LinkedList<LoadRequest> queue = new LinkedList<LoadRequest>();

        LoadWorker(Activity activity) {
            this.activity = activity;
            state = STATE_IDLE;
        }

        void enqueue(FileEntry fileEntry, int pos, ThumbnailListener listener) {
            synchronized (this) {
                queue.add(new LoadRequest(fileEntry, pos, listener));
                notify();
            }
        }

        /**
         * CANCELLED suppresses both the disk save and the listener call for the running request;
         * notify wakes a PDF render wait so the thread moves on.
         */
        void cancelAll() {
            synchronized (this) {
                boolean update = false;
                if (currentRequest != null) {
                    currentRequest.setStatus(LoadRequest.CANCELLED);
                    onCancel();
                    update = true;
                }
                if (! queue.isEmpty()) {
                    queue.clear();
                    update = true;
                }
                if (update) {
                    notify();
                }
            }
        }

        /**
         * Sets ERROR rather than CANCELLED, so the PDF loader still saves an empty marker and
         * calls the listener with null. Only the first queued match is removed, and the loop
         * breaks right after queue.remove to avoid a ConcurrentModificationException from the
         * iterator.
         */
        void cancelPosition(int pos, boolean disable) {
            synchronized (this) {
                boolean update = false;
                if (currentRequest != null && currentRequest.pos == pos) {
                    currentRequest.setStatus(LoadRequest.ERROR);
                    update = true;
                }
                else {
                    if (! queue.isEmpty()) {
                        for (LoadRequest request : queue) {
                            if (request.pos == pos) {
                                request.setStatus(LoadRequest.ERROR);
                                queue.remove(request);
                                update = true;
                                break;
                            }
                        }
                    }
                }
                if (update) {
                    onCancel();
                    notify();
                }
            }
        }

        protected abstract void processRequest();

        protected void onStop() {
        }

        protected void onCancel() {
        }

        /**
         * Waits while idle, then processes one request outside the lock, so enqueue and cancel
         * calls can run during a long load.
         */
        @Override
        public void run(){
            while (true) {
                try {
                    synchronized (this) {
                        while (state != STATE_STOPPED && queue.isEmpty()) {
                            wait();
                        }
                    }
                    if (state != STATE_STOPPED) {
                        if (! queue.isEmpty()) {
                            processRequest();
                        }
                    }
                }
                catch (InterruptedException ex) {
                	if(state == STATE_STOPPED) {
                		break;
                	}
                }
                finally {
                	// Checked after every pass, so a stop takes effect as soon as the current
                	// request returns.
                	if(state == STATE_STOPPED) {
                		break;
                	}
                }
            }
        }

        void start(){
            thread = new Thread(this);
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
        }

        /**
         * state is set before the notify so a waiting thread sees it and leaves its wait loop;
         * join then blocks until any running request finishes.
         */
        void stop(){
            if (thread != null) {
                state = STATE_STOPPED;
                synchronized (this) {
                    notify();
                }
                try {
                    thread.join();
                }
                catch (InterruptedException ex) {
                    // ignore
                }
                thread = null;
                onStop();
            }
        }
    }

    /**
     * Renders page 1 of a PDF into a bitmap on the worker thread while receiving the renderer's
     * callbacks as its CommandSink.
     */
    class PdfThumbnailLoader extends LoadWorker implements CommandSink {
    	private static final int RENDER_SIZE = 300;
        private PdfRenderer pdfRender;
        private LoadWatchdog watchdog;
        private boolean rendering;
        private int screenScale;
       

        PdfThumbnailLoader(Activity activity) {
            super(activity);
            // The dialog width in pixels becomes the scale factor for rendering and bitmap size.
            screenScale = UiUtils.getDialogWidth(activity);
        }

        @Override
        public void onCommand(int commandCode, int arg) {
            // Every callback resets the watchdog's idle timer.
            watchdog.markActivity();
            // renderer codes that finish the render; code 15 finishes it without an error
            if (commandCode == 1 ||
                    commandCode == 4 ||
                    commandCode == 15 ||
                    commandCode == 5 ||
                    commandCode == 14) {
                synchronized (this) {
                    if(commandCode != 15){
                        currentRequest.setStatus(LoadRequest.ERROR);
                    }
                    rendering = false;
                    // Wakes the wait loop in processRequest, which shares this monitor.
                    notify();
                }
            }
        }

        @Override
        public boolean isEnabled() {
            // Returns true once the current request carries an error or cancel flag; each poll
            // also counts as activity for the watchdog.
            watchdog.markActivity();
            return currentRequest.hasError() || currentRequest.isCanceled();
        }

        @Override
        protected void processRequest() {
            try {
                synchronized (this) {
                    // If a cancel emptied the queue after run() checked it, removeFirst throws and
                    // currentRequest stays null, so nothing is processed.
                    currentRequest = queue.removeFirst();
                }
            }
            catch (Exception ex) {
            	//ignore
            }
            if (currentRequest != null && currentRequest.isValid()) {
                watchdog = new LoadWatchdog();
                // The disk is tried first, since the entry may have been written after this
                // request was routed here.
                Bitmap bitmap = diskCache.load(currentRequest.fileItem);
                if (bitmap == null) {
                    try {
                        synchronized (this) {
                            // Checked again under the lock because a cancel may have arrived since
                            // the earlier check.
                            if (currentRequest.isValid()) {
                                rendering = true;
                                watchdog.start(this);
                                pdfRender = new PdfRenderer(0, 0, 0, 0, false, new ColorPair());
                                pdfRender.openFile(currentRequest.fileItem.getFile().getPath(), null, this);
                                pdfRender.displayPageFull(1, RENDER_SIZE, RENDER_SIZE, RENDER_SIZE, RENDER_SIZE, screenScale, screenScale, false, false);
                                // Ends when onCommand clears rendering or a cancel or error flag
                                // is set, both of which notify this monitor.
                                while (rendering && currentRequest.isValid()) {
                                    wait();
                                }
                                watchdog.cancel();
                            }
                        }
                        if (currentRequest.isValid()) {
                            Size pageSize = pdfRender.getPageSize(1, RENDER_SIZE, RENDER_SIZE);
                            // Example: screenScale 200 and a 600x800 page give min(100, 75) = 75,
                            // so the bitmap is 150x200; Math.max keeps the scale at least 1.
                            int renderScale = Math.max(1, Math.min(screenScale * RENDER_SIZE / pageSize.width, screenScale * RENDER_SIZE / pageSize.height));
                            bitmap = Bitmap.createBitmap(pageSize.width * renderScale / RENDER_SIZE, pageSize.height * renderScale / RENDER_SIZE, Bitmap.Config.ARGB_8888);
                            Canvas c = new Canvas(bitmap);
                            Paint p = new Paint();
                            p.setAntiAlias(true);
                            p.setFilterBitmap(true);
                            ColorPair colors = pdfRender.getRenderOptions();
                            c.drawColor(colors.fillColor);
                            RenderContext canvas = new RenderContext(c, p, bitmap);
                            canvas.configure(renderScale, RENDER_SIZE, 0, 0, new Rect2(0, 0, 10000, 10000), colors);
                            Vector<VectorNode> list = pdfRender.getDisplayList(1);
                            // Checked again so that a cancel arriving during setup skips the
                            // drawing.
                            if (currentRequest.isValid()) {
                                if (list != null) {
                                    for (VectorNode node : list) {
                                        node.draw(canvas);
                                    }
                                }
                                for (VectorNode link : pdfRender.getPageLinks().getAnnotations(1)) {
                                    link.draw(canvas);
                                }
                            }
                        }
                    }
                    catch (Throwable ex) {
                        currentRequest.setStatus(LoadRequest.ERROR);
                        watchdog.cancel();
                    }
                    finally {
                        // An invalid request's bitmap is recycled and nulled, so only an empty
                        // marker is saved and the listener receives null.
                        if (! currentRequest.isValid() && bitmap != null) {
                            bitmap.recycle();
                            bitmap = null;
                        }
                        if (pdfRender != null) {
                            pdfRender.close();
                            pdfRender = null;
                        }
                    }
                }
                // Only a cancel skips saving and reporting; errors still write a marker. An
                // existing memory entry is kept instead of being replaced.
                if(! currentRequest.isCanceled()) {
                	diskCache.save(currentRequest.fileItem, bitmap);
                	if(bitmap != null) {
                   	    String path = currentRequest.fileItem.getPath();
                    	synchronized(memoryCache) {
                        	if(memoryCache.get(path) == null) {
                        	    memoryCache.put(path, bitmap);
                        	}
                   		}
                	}
                	if(currentRequest.listener != null) {
                        final LoadRequest request = currentRequest;
                        final Bitmap finalBitmap = bitmap;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                request.listener.onThumbnailComplete(request.fileItem, request.pos, finalBitmap);
                            }
                        });
                	}
                }
            }
            // Cleared so later cancel calls cannot flag a request that has already finished.
            currentRequest = null;
        }

        @Override
        protected void onCancel() {
            // Runs under the worker lock from cancelAll, and only while a renderer is open.
            if (pdfRender != null) {
                pdfRender.addSkippedPage(0);
            }
        }

        @Override
        protected void onStop() {
            pdfRender = null;
        }
    }

    /**
     * Decodes existing disk entries. A decode failure still reaches the listener as null, and the
     * placeholder for a failed render is cached in memory like a real thumbnail.
     */
    class FileThumbnailLoader extends LoadWorker {

        FileThumbnailLoader(Activity activity) {
            super(activity);
        }

        @Override
        protected void processRequest() {
            try {
                synchronized (this) {
                    currentRequest = queue.removeFirst();
                }
            }
            catch (Exception ex) {
            	//ignore
            }
            if (currentRequest != null && currentRequest.isValid()) {
            	final Bitmap bitmap = diskCache.load(currentRequest.fileItem);
                if (bitmap != null) {
                	String path = currentRequest.fileItem.getPath();
                	synchronized (memoryCache) {
                    	if (memoryCache.get(path) == null) {
                        	memoryCache.put(path, bitmap);
                    	}
                	}
                }
                if (currentRequest.listener != null && ! currentRequest.isCanceled()) {
                    final LoadRequest request = currentRequest;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            request.listener.onThumbnailComplete(request.fileItem, request.pos, bitmap);
                        }
                    });
                }
            }
            currentRequest = null;
        }
    }
}
