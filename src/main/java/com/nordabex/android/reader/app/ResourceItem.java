/*
 * Abstract base for a storage item rooted at a directory path, whose subclasses supply the type
 * code, file operations, intent handling, sync and rename. The base class maps paths between
 * absolute form and form relative to the root, and writes itself as one pipe-separated line that
 * the array constructor reads back. deleteAll collects the PDF files under the root, deletes the
 * whole tree in a SerialAsyncTask, then reports the collected entries to the listener.
 */
package com.nordabex.android.reader.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nordabex.android.app.SyncService;
import com.nordabex.android.app.Type4ResourceItem;
import com.nordabex.android.app.Type5ResourceItem;
import com.nordabex.android.app.Type6ResourceItem;
import com.nordabex.android.app.Type7ResourceItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public abstract class ResourceItem {

	protected Context appContext;
	protected String rootPath;
	protected String remark;
	protected String name;
	/**
	 * Both start at -1 and are written unchanged into the serialized line.
	 */
	protected long modifiedTime = -1;
	protected long totalSize = -1;

	public ResourceItem(Context context, String rootPath) {
		super();
		// Keeping the application context means the item holds no reference to a short-lived
		// Activity.
		this.appContext = context.getApplicationContext();
		this.rootPath = rootPath;
	}

	// Restores an item from the fields produced by toString(), split at '|'
	public ResourceItem(Context context, String[] params) {
		super();
		appContext = context.getApplicationContext();
		// params[0] holds the type digit and is not read here; fields 1 to 3 are HexCodec-decoded
		// and fields 4 and 5 parsed as longs, so fewer than six fields throws
		// ArrayIndexOutOfBoundsException and a non-numeric time or size throws
		// NumberFormatException.
		try {
			rootPath = new String(HexCodec.decode(params[1], 16));
			name = new String(HexCodec.decode(params[2], 16));
			remark = new String(HexCodec.decode(params[3], 16));
		} catch (IOException e) {
			e.printStackTrace();
		}
		modifiedTime = Long.valueOf(params[4]);
		totalSize = Long.valueOf(params[5]);
	}

	public abstract int getType();

	public abstract void copyFile(Context context, FileEntry entry, String targetPath, FileOperationListener listener);

	public abstract void deleteFiles(Context context, FileEntry[] entries, FileOperationListener listener);

	public abstract void moveFiles(Context context, FileEntry[] entries, boolean flag, FileOperationListener listener);

	public abstract boolean handleIntent(Activity activity, Intent intent, FileOperationListener listener);

	public abstract boolean download2(SyncService syncService);

	public abstract boolean syncTo(SyncService syncService);

	public abstract void  rename(String name,  FileOperationListener listener);
	
	public void deleteAll(final FileOperationListener listener) {
		final ResourceItem item = this;
		new SerialAsyncTask<Void, Void, FileEntry[]>() {
			@Override
			protected final Object doInBackground(Object[] params) {
				ArrayList<File> filesHolder = new ArrayList<File>();
				// The entries are built before the tree is deleted, so they describe files that
				// existed at the start.
				CloudFileCache.collectPdfFiles(new File(item.rootPath), filesHolder);
				FileEntry[] fileEntries = null;
				// With no PDF files found, fileEntries stays null and the listener is not called.
				if (filesHolder.size() > 0) {
					fileEntries = new FileEntry[filesHolder.size()];
					for (int i = 0; i < filesHolder.size(); i++) {
						fileEntries[i] = new FileEntry(filesHolder.get(i));
					}
				}
				CloudAccountManager.deleteRecursively(new File(rootPath));
				return fileEntries;
			}

			@Override
			protected final void onPostExecute(Object fileEntries) {
				FileEntry[] entries = (FileEntry[]) fileEntries;
				if (listener != null && entries != null) {
					listener.onFilesDeleted(entries);
				}
			}
		}.execute(new Void[0]);
	}

	public final String getName2() {
		return name;
	}

	public final String getRemark() {
		return remark;
	}

	/**
	 * Case-insensitive match of the path itself or anything below it; adding the separator first
	 * means root "/a/b" matches "/A/B/c" but not "/a/bc".
	 */
	public final boolean isInside(String deviceId) {
		boolean flag = false;
		if (rootPath.equalsIgnoreCase(deviceId))
			return true;
		if (rootPath.length() < deviceId.length()) {
			String str = rootPath.endsWith(File.separator) ? rootPath : (new StringBuilder(String.valueOf(rootPath))).append(File.separator).toString();
			flag = deviceId.toLowerCase().startsWith(str.toLowerCase());
		}
		return flag;
	}

	public final String getRootPath() {
		return rootPath;
	}

	/**
	 * Expects a path inside the root, as checked by isInside; the result keeps its leading
	 * separator, so root "/a" and "/a/x" give "/x".
	 */
	public final String relativePath(String deviceId) {
		if (deviceId.equalsIgnoreCase(rootPath))
			return "/";
		else
			return deviceId.substring(rootPath.length());
	}

	public final String resolvePath(String path) {
		// Counts separators at the two ends; a path that is just a separator counts both, so "/"
		// yields the root itself.
		int i = ((new String(path)).endsWith(File.separator) ? 1 : 0)
				+ (path.startsWith(File.separator) ? 1 : 0);
		// No separators, so one is inserted: root "/r" and "x" give "/r/x"; a leading one is used
		// as is, "/x" giving "/r/x".
		if (i == 0)
			return (new StringBuilder(String.valueOf(rootPath))).append(File.separator).append(path).toString();
		if (i == 1)
			return (new StringBuilder(String.valueOf(rootPath))).append(path).toString();
		// Both ends have separators, so the trailing one is dropped: "/x/" gives "/r/x".
		if (path.length() > 1)
			return (new StringBuilder(String.valueOf(rootPath))).append(path.substring(0, path.length() - 1)).toString();
		else
			return rootPath;
	}

	public final void setName(String name1) {
		name = name1;
	}

	// Format: type|rootPath|name|remark|modifiedTime|totalSize, strings encoded with HexCodec
	public String toString() {
		StringBuffer stringbuffer = new StringBuffer();
		// The leading digit comes from the subclass and is field 0 that the array constructor
		// skips.
		if (this instanceof Type6ResourceItem)
			stringbuffer.append(6);
		else if (this instanceof Type4ResourceItem)
			stringbuffer.append(4);
		else if (this instanceof Type5ResourceItem)
			stringbuffer.append(5);
		else if (this instanceof Type7ResourceItem)
			stringbuffer.append(7);
		try {
			stringbuffer.append("|");
			// A null name or remark leaves its field empty, so the line keeps all six fields.
			stringbuffer.append(HexCodec.encode(rootPath.getBytes(), 16));
			stringbuffer.append("|");
			if (name != null)
				stringbuffer.append(HexCodec.encode(name.getBytes(), 16));
			stringbuffer.append("|");
			if (remark != null)
				stringbuffer.append(HexCodec.encode(remark.getBytes(), 16));
			stringbuffer.append("|");
			stringbuffer.append(modifiedTime);
			stringbuffer.append("|");
			stringbuffer.append(totalSize);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stringbuffer.toString();
	}
}
