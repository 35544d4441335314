/*
 * Coordinates file downloads keyed by the decimal string of the URL's hashCode, e.g. "a" gives key
 * "97", which is also the finished file's name in the target directory. submit() marks a key
 * active, registers its listener and queues a DownloadTask; the task calls notifyProgress() to fan
 * updates out to the key's listeners and any internal listeners, then reset() to drop the key. The
 * static download() wraps this by joining a running download, using a cached file or starting a
 * new one. activeKeys, mListeners and progressMap are guarded by the instance lock.
 */
package com.nordabex.android.util;

import android.text.TextUtils;

import com.nordabex.android.common.util.ThreadPools;
import com.nordabex.android.core.model.Attachment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * 文件下载管理模块
 */
public class DownloadManager {

    private static final int THREAD_POOL_SIZE = 2;
    public static final int PROGRESS_END = 101;

    public final static int STATUS_NONE = 0;
    public final static int STATUS_DONE = 100;
    public final static int STATUS_STARTED = -1;
    public final static int STATUS_ERROR_CANCELLED = -51;
    public final static int STATUS_ERROR_DOWNLOAD = -52;
    public final static int STATUS_ERROR_HTTP = -53;
    public final static int STATUS_ERROR_NO_FILE = -54;
    public final static int STATUS_ERROR_TOO_SMALL = -55;
    public final static int STATUS_ERROR_NETWORK = -56;
    public final static int STATUS_ERROR_IO = -57;
    public final static int STATUS_ERROR_URL = -58;
    public final static int STATUS_ERROR_UNKNOWN = -50;
    private static DownloadManager instance;
    private static final String INTERNAL_KEY = "__key_internal__";
    /**
     * stop() swaps in a new pool, so tasks submitted after stop() run on the replacement.
     */
    private ExecutorService mExecutorService = ThreadPools.newFixedThreadPool(THREAD_POOL_SIZE);
    private Set<String> activeKeys = new HashSet<>();
    private Map<String, List<DownloadListener>> mListeners = new HashMap<>();
    /**
     * Last status reported per key: a percentage, STATUS_DONE or a negative STATUS_ code, as read
     * by getDownloadState().
     */
    private Map<String, Integer> progressMap = new HashMap<>();

    private DownloadManager() {
    }

    public interface DownloadCallback {
        boolean isCached(File dir, String key);

        void onProgress(String url, int progress);

        void onComplete(String url, File file, String key);
    }

    /**
     * Returns the listener it registered, or null when the file was cached or the running download
     * ended before the listener could join; in both null cases onComplete has already been called.
     */
    public static DownloadListener download(final String url, final File dir, boolean fromServer, final DownloadCallback callback) {
        final String key = String.valueOf(url.hashCode());
        DownloadListener listener = null;

        DownloadListener _listener = new DownloadListener() {
            @Override
            public void onUpdate(String taskKey, int progress, String speedText, long speed) {
                // Only 100 (STATUS_DONE) counts as completion; every other value, including
                // STATUS_STARTED and the negative error codes, goes to onProgress.
                if (progress == 100) {
                    callback.onComplete(url, new File(dir, key), key);
                } else {
                    callback.onProgress(url, progress);
                }
            }
        };

        if (getInstance().isDownloading(key)) {
            callback.onProgress(url, 0);
            getInstance().addListener(key, _listener);
            // Re-checked after registering because the task may have ended and reset the key
            // between the first check and addListener, and then this listener would not receive
            // the 100.
            if (getInstance().isDownloading(key)) {
                listener = _listener;
            } else {
                callback.onComplete(url, new File(dir, key), key);
                return listener;
            }
        } else if (callback.isCached(dir, key)) {
            callback.onComplete(url, new File(dir, key), key);
        } else {
            listener = _listener;
            getInstance().submit(dir, url, fromServer, _listener);
        }

        return listener;
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public interface DownloadListener {
        void onUpdate(String key, int progress, String speedText, long speed);
    }

    public void submit(File dir, String fileUrl, DownloadListener listener) {
        submit(dir, fileUrl, true, listener);
    }

    public void submit(File dir, String fileUrl, boolean fromServer, DownloadListener listener) {
        Logger.debug("downloadmanager submit: " + fileUrl);
        String key = String.valueOf(fileUrl.hashCode());
        // The check and the insert share one lock so two submits of the same URL start only one
        // task; the duplicate just adds its listener. addListener re-enters this same monitor.
        synchronized (this) {
            if (activeKeys.contains(key)) {
                Logger.debug("downloadmanager submit duplicate: " + key);
                addListener(key, listener);
                return;
            }
            activeKeys.add(key);
            addListener(key, listener);
        }
        // Sent outside the lock, so listeners hear STATUS_STARTED before the task is queued.
        notifyProgress(key, STATUS_STARTED, "", 0);

        mExecutorService.submit(new DownloadTask(dir, fileUrl, fromServer));
    }

    public void addInternalListener(DownloadListener listener) {
        addListener(INTERNAL_KEY, listener);
    }

    /**
     * The first argument is the map key, either the hashed key or INTERNAL_KEY, not the raw URL; a
     * null listener is ignored, and adding the same listener twice makes it receive each update
     * twice.
     */
    public synchronized void addListener(String fileUrl, DownloadListener listener) {
        if (listener == null) {
            return;
        }

        if (!mListeners.containsKey(fileUrl)) {
            mListeners.put(fileUrl, new ArrayList<DownloadListener>());
        }
        List<DownloadListener> listeners = mListeners.get(fileUrl);
        listeners.add(listener);
    }

    public synchronized boolean isDownloading(String key) {
        return activeKeys.contains(key);
    }

    public void notifyProgress(String key, int progress, String speedText, long speed) {
        List<DownloadListener> keyListeners;
        List<DownloadListener> internalListeners;
        // The lists are copied under the lock and called outside it.
        synchronized (this) {
            progressMap.put(key, progress);
            keyListeners = mListeners.get(key) == null ? null : new ArrayList<>(mListeners.get(key));
            internalListeners = mListeners.get(INTERNAL_KEY) == null ? null : new ArrayList<>(mListeners.get(INTERNAL_KEY));
        }
        // Key listeners are called before internal ones, on whichever thread called
        // notifyProgress: the pool thread or the progress-check handler.
        if (keyListeners != null && keyListeners.size() > 0) {
            for (DownloadListener listener : keyListeners) {
                listener.onUpdate(key, progress, speedText, speed);
            }
        }

        if (internalListeners != null && internalListeners.size() > 0) {
            for (DownloadListener listener : internalListeners) {
                listener.onUpdate(key, progress, speedText, speed);
            }
        }
    }

    public synchronized void removeListener(String key, DownloadListener listener) {
        List<DownloadListener> listeners = mListeners.get(key);
        if (listeners != null) {
            listeners.remove(listener);
        }
        // Clears the stored status even if other listeners remain on the key, so getDownloadState
        // falls back to the file check until the next update.
        progressMap.remove(key);
    }

    public void removeInternalListener(DownloadListener listener) {
        removeListener(INTERNAL_KEY, listener);
    }

    /**
     * With no stored status, the finished file (attachment.getFile() as directory, key as name)
     * decides DONE or NONE; a stored 0 becomes STATUS_STARTED, and anything else is returned as
     * stored, e.g. 42 for 42% or -52 after a failed download.
     */
    public synchronized int getDownloadState(Attachment attachment) {
        String fileUrl = attachment.getUrl();
        if (TextUtils.isEmpty(fileUrl)) {
            return STATUS_NONE;
        }
        String key = String.valueOf(fileUrl.hashCode());
        Integer progress = progressMap.get(key);
        if (progress == null) {
            File file = new File(attachment.getFile(), key);
            if (!file.exists()) {
                return STATUS_NONE;
            } else {
                return STATUS_DONE;
            }
        }

        if (progress == 0) {
            return STATUS_STARTED;
        }
        return progress;
    }

    /**
     * Called when a task ends, through AppContext's handler; dropping the key lets a later submit
     * start a fresh task.
     */
    public synchronized void reset(String key) {
        activeKeys.remove(key);
        mListeners.remove(key);
        progressMap.remove(key);
    }

    public void release() {
        mExecutorService.shutdown();
    }

    // 停止并清空所有任务，重建线程池
    public synchronized void stop() {
        // Does nothing when no download is active. shutdown() does not interrupt running tasks,
        // and those tasks still report to this manager after its maps are cleared.
        if (!activeKeys.isEmpty()) {
            mExecutorService.shutdown();
            activeKeys.clear();
            mListeners.clear();
            progressMap.clear();
            mExecutorService = ThreadPools.newFixedThreadPool(THREAD_POOL_SIZE);
        }
    }
}
