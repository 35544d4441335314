/*
 * Refreshes a list adapter whenever the shared DownloadManager reports progress on any download.
 * The listener turns each update into an empty message, and the handler, bound to the looper of
 * the thread that built the helper, calls notifyDataSetChanged on that thread. register and
 * unregister add and remove the same listener and should be paired.
 */
package com.nordabex.android.core.manager;

import android.os.Handler;
import android.os.Message;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.nordabex.android.util.DownloadManager;
import com.nordabex.android.util.Logger;

/**
 * 更新下载进度
 * 
 */
public class DownloadProgressHelper {

	private DownloadManager.DownloadListener mDownloadListener = new DownloadManager.DownloadListener() {

		@Override
		public void onUpdate(String url, int progress, String fileName,
				long totalBytes) {
			mHandler.sendEmptyMessage(0);
		}
	};

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Logger.debug("DownloadProgressHelper");
            mAdapter.notifyDataSetChanged();
        }
	};
    private BaseAdapter mAdapter;

	
	public DownloadProgressHelper(BaseAdapter adapter) {
		mAdapter = adapter;
    }

	public DownloadProgressHelper(ListAdapter adapter) {
        // The cast throws ClassCastException when the adapter is not a BaseAdapter.
        mAdapter = (BaseAdapter)adapter;
	}

	public void register() {
		DownloadManager.getInstance().addInternalListener(mDownloadListener);
	}

	public void unregister() {
		DownloadManager.getInstance().removeInternalListener(mDownloadListener);
	}

}
