/*
 * Refreshes a list adapter whenever the shared download manager reports progress. Each update,
 * whatever its path or values, posts an empty message, and the handler calls notifyDataSetChanged
 * on its own looper thread. register and unregister use the same fixed key and listener, so call
 * them in pairs.
 */
package com.nordabex.android.core.account;

import android.os.Handler;
import android.os.Message;
import android.widget.BaseAdapter;

import com.nordabex.android.download.DownloadManager;
import com.nordabex.android.download.Logger;

public final class DownloadProgressHelper {
    private BaseAdapter adapter;
    private DownloadManager.ProgressListener2 progressCallback = new DownloadManager.ProgressListener2() {

        @Override
        public final void onUpdate(String path, int progress, String errMsg, long totalSize) {
            handler.sendEmptyMessage(0);
        }

    };

    private Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            Logger.debug("DownloadProgressHelper");
            adapter.notifyDataSetChanged();
        }
    };

    public DownloadProgressHelper(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void register() {
        DownloadManager.getInstance().addListener("__key_internal__", progressCallback);
    }

    public void unregister() {
        DownloadManager.getInstance().removeListener("__key_internal__", progressCallback);
    }

}
