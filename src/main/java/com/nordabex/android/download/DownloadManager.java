/*
 * Runs downloads as DownloadTask jobs on an executor and makes sure each key is pending at most
 * once. It keeps per-key listener lists and fans progress out to them. A key is the id itself for
 * remote ids, or the id's hashCode as a string otherwise. startDownload is the entry point: it
 * attaches to a pending key, reports an already completed key, or calls enqueue. The key stays
 * pending until the task calls clearTask, which also drops its listeners and stored progress.
 */
package com.nordabex.android.download;

import com.nordabex.android.common.util.ThreadPools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class DownloadManager {
	private ExecutorService executor = ThreadPools.newFixedThreadPool(2);
	/**
	 * Keys are added only in enqueue and removed only in clearTask; enqueueing a key that is
	 * already here attaches the listener instead of starting a second task.
	 */
	private Set<String> pendingKeys = new HashSet<String>();
	/**
	 * Listeners stored under "__key_internal__" receive the updates of every key, after that key's
	 * own listeners.
	 */
	private Map<String, List<ProgressListener2>> listeners = new HashMap<String, List<ProgressListener2>>();
	/**
	 * Holds the last progress reported per key; removeListener and clearTask drop it.
	 */
	private Map<String, Integer> progressByKey = new HashMap<String, Integer>();

	private DownloadManager() {
	}

	public final void enqueue(File toDir, String url, ProgressListener2 listener) {
		this.enqueue(toDir, url, true, listener);
	}

	public final void enqueue(File dir, String id, boolean isRemote,
			ProgressListener2 listener) {
		// Must match the key rule in DownloadTask. For example, a non-remote id whose hashCode is
		// -12345 gets the key "-12345".
		String key = isRemote ? id : String.valueOf(id.hashCode());
		synchronized (this) {
			if (this.pendingKeys.contains(key)) {
				Logger.log("submit duplicate: " + key);
				this.addListener(key, listener);
				return;
			}

			this.pendingKeys.add(key);
			this.addListener(key, listener);
		}
		// Called after the lock is released, so listener code runs without holding this monitor.
		this.notifyProgress(id, -1, "", 0);
		this.executor.submit(new DownloadTask(dir, id, isRemote));
	}

	public final synchronized void addListener(String key, ProgressListener2 listener) {
		if (listener != null) {
			List<ProgressListener2> list = this.listeners.get(key);
			if (list == null) {
				list = new ArrayList<ProgressListener2>();
				this.listeners.put(key, list);
			}
			list.add(listener);
		}
	}

	public final synchronized boolean isPending(String key) {
		return this.pendingKeys.contains(key);
	}

	public final void notifyProgress(String key, int progress, String info,
			long speed) {
		List<ProgressListener2> list;
		List<ProgressListener2> all;
		synchronized (this) {
			this.progressByKey.put(key, progress);
			list = this.listeners.get(key);
			// The lists are copied under the lock, so callbacks run unlocked and may add or remove
			// listeners while the loop iterates.
			list = list == null ? null : new ArrayList<ProgressListener2>(list);
			all = this.listeners.get("__key_internal__");
			all = all == null ? null : new ArrayList<ProgressListener2>(all);
		}
		if (list != null && list.size() > 0) {
			for (ProgressListener2 v : list) {
				v.onUpdate(key, progress, info, speed);
			}
		}
		list = all;
		if (list != null && list.size() > 0) {
			for (ProgressListener2 v : list) {
				v.onUpdate(key, progress, info, speed);
			}
		}
	}

	public final synchronized void removeListener(String key, ProgressListener2 listener) {
		List<ProgressListener2> list = this.listeners.get(key);
		if (list != null) {
			list.remove(listener);
		}
		// Removing a single listener also discards the stored progress for the whole key.
		this.progressByKey.remove(key);
	}

	/**
	 * After this call, isPending returns false and a new enqueue of the same key starts a fresh
	 * task.
	 */
	public final synchronized void clearTask(String key) {
		this.pendingKeys.remove(key);
		this.listeners.remove(key);
		this.progressByKey.remove(key);
	}

	/**
	 * 启动一个下载任务。
	 *
	 * @param url
	 *            下载地址
	 * @param dir
	 *            下载目录
	 * @param callback
	 *            完成或进度
	 * @return 进度监听器
	 */
	public static ProgressListener2 startDownload(String url, File dir,
			boolean remoteId, final DownloadCallback callback) {
		ProgressListener2 listener = new ProgressListener2() {
			@Override
			public void onUpdate(String key, int progress, String info,
					long speed) {
				// Only 100 counts as completion; -1 and the negative error codes are all passed to
				// onProgress.
				if (progress == 100)
					callback.onComplete(key);
				else
					callback.onProgress(progress);
			}
		};

		// Same key rule as enqueue, so isPending and isCompleted see the key under which the task
		// reports.
		final String key = remoteId ? url : String.valueOf(url.hashCode());

		// 1) 判断是否正在下载
		if (DownloadManager.getInstance().isPending(key)) {
			// The download is already running, so the listener is attached to it instead of
			// starting a new task.
			callback.onProgress(0);
			DownloadManager.getInstance().addListener(key, listener);

			// 在检查一次
			if (!DownloadManager.getInstance().isPending(key)) {
				// The task cleared the key between the two checks, and clearTask dropped its
				// listeners, so the listener just added would never be called; completion is
				// reported directly.
				callback.onComplete(key);
			}

			return listener;
		}

		// 2) 判断是否已经完成
		if (callback.isCompleted(key)) {
			// The caller's isCompleted decides this, for example by finding the finished file.
			callback.onComplete(key);
			return listener;
		}

		// 3) 启动下载任务
		DownloadManager.getInstance().enqueue(dir, url, remoteId, listener);
		return listener;
	}

	/**
	 * Singleton.
	 */
	public static DownloadManager getInstance() {
		// The instance is created lazily on the first call.
		if (instance == null)
			instance = new DownloadManager();
		return instance;
	}

	private static DownloadManager instance;

	/**
	 * isCompleted lets startDownload skip work that is already done; the other two methods receive
	 * the updates that the listener translates.
	 */
	public interface DownloadCallback {
		boolean isCompleted(String key);

		void onComplete(String key);

		void onProgress(int progress);
	}

	public interface ProgressListener2 {
		void onUpdate(String key, int progress, String info, long speed);
	}

}
