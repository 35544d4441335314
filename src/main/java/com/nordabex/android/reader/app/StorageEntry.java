/*
 * Base type for stored accounts. Each one has a root folder path, credentials, a size and a
 * timestamp. toString and the String[] constructor convert it to and from the '|'-separated record
 * that AccountManager2 keeps in preferences. resolvePath, toRelativePath and contains map paths
 * relative to the root and decide which account owns a path. deleteAll removes the whole root
 * folder on a background task and reports the PDF files it held.
 */
package com.nordabex.android.reader.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nordabex.android.app.BoxCloudProvider;
import com.nordabex.android.app.DropboxSyncSource;
import com.nordabex.android.app.RecycleAccount;
import com.nordabex.android.app.ShelfAccount;
import com.nordabex.android.app.SyncService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class StorageEntry {
	public final static String SEPARATOR = "/";
	protected String password;
	public String userName;
	protected String path;
	/**
	 * -1 (NO_VALUE) means not yet set, both here and for timestamp.
	 */
	protected long size = -1;
	protected long timestamp = -1;
	public final static int NO_VALUE = -1;
	/**
	 * Type code that toString writes for BoxCloudProvider.
	 */
	public final static int TYPE_CLOUD = 6;
	public Context ctx;

	public StorageEntry(Context ctx, String path) {
		this.ctx = ctx.getApplicationContext();
		this.path = path;
	}

	/**
	 * Expects at least six tokens in toString order: type, path, password, userName, size,
	 * timestamp. If a Codec.decode call throws IOException, the text fields after it stay null,
	 * but size and timestamp are still parsed.
	 */
	public StorageEntry(Context ctx, String[] tokens) {
		this.ctx = ctx.getApplicationContext();
		try {
			this.path = new String(Codec.decode(tokens[1], 16));
			this.password = new String(Codec.decode(tokens[2], 16));
			this.userName = new String(Codec.decode(tokens[3], 16));
		} catch (IOException e) {
			e.printStackTrace();
		}

		this.size = Long.valueOf(tokens[4]);
		this.timestamp = Long.valueOf(tokens[5]);
	}

	public abstract void handleIntent(Activity activity, Intent intent, FileOperationListener listener);

	public abstract void copyFile(Context ctx, FileEntry file, String dstPath, FileOperationListener listener);

	public abstract void deleteFiles(Context ctx, FileEntry[] entries, FileOperationListener listener);

	public abstract void moveFiles(Context ctx, FileEntry[] entries, boolean isRoot, FileOperationListener listener);

	/**
	 * PDF files under the root are listed before the root is deleted recursively, so the listener
	 * can learn which files went. The listener is not called when no PDF file was found.
	 */
	public void deleteAll(final FileOperationListener listener) {

		AsyncTaskSerial<Void, Void, FileEntry[]> task = new AsyncTaskSerial<Void, Void, FileEntry[]>() {

			@Override
			protected FileEntry[] doInBackground(Void... params) {
				List<File> pdfFiles = new ArrayList<File>();
				CloudFileCache.collectPdfFiles(new File(path), pdfFiles);

				FileEntry[] entries = null;

				if (pdfFiles.size() > 0) {
					entries = new FileEntry[pdfFiles.size()];
					for (int i = 0; i < pdfFiles.size(); i++) {
						entries[i] = new FileEntry(pdfFiles.get(i));
					}
				}

				StorageUtils.deleteRecursively(new File(path));
				return entries;
			}
			
			@Override
			protected void onPostExecute(FileEntry[] result) {
				if(listener != null && result != null)
					listener.onFilesDeleted(result);
			}
		};

		task.execute();
	}

	public abstract void rename(String newName, FileOperationListener listener);

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public abstract boolean tryOpen(Activity activity, Intent intent, FileOperationListener listener);

	public abstract boolean startSync(SyncService syncService);

	public long getTimestamp() {
		return timestamp;
	}

	public long getSize2() {
		return size;
	}

	/**
	 * k counts separators at the join so that exactly one is kept. With root "/a", both "b" and
	 * "/b" give "/a/b". With root "/a/", "/b" gives "/a/b", and "/" alone gives the root "/a/".
	 */
	public String resolvePath(String path) {
		int k = (this.path.endsWith(File.separator) ? 1 : 0)
				+ (path.startsWith(File.separator) ? 1 : 0);
		if (k == 0) {
			path = this.path + File.separator + path;
		} else if (k == 1) {
			path = this.path + path;
		} else if (path.length() > 1) {
			path = this.path + path.substring(1);
		} else {
			path = this.path;
		}

		return path;
	}

	/**
	 * Assumes path starts with the root, for example after contains returned true. Otherwise it
	 * just cuts off root-length characters; root "/a" and "/a/b" give "/b".
	 */
	public String toRelativePath(String path) {
		if (path.equalsIgnoreCase(this.path)) {
			return SEPARATOR;
		} else {
			return path.substring(this.path.length());
		}
	}

	public abstract boolean stopSync(SyncService syncService);

	/**
	 * Matches the root itself, or a path starting with the root plus a separator, ignoring case.
	 * So "/a" contains "/a/b" but not "/ab".
	 */
	public boolean contains(String path) {
		boolean ok = (this.path.equalsIgnoreCase(path));
		if (!ok && this.path.length() < path.length()) {
			ok = path.toLowerCase().startsWith(
					(this.path.endsWith(File.separator) ? this.path
							: this.path + File.separator).toLowerCase());
		}

		return ok;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public String getPath() {
		return path;
	}

	public abstract int getType();

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	// Serialized form: type|path|password|userName|size|timestamp
	@Override
	public String toString() {
		// Only the four known subclasses get a type code; any other subclass produces a record
		// with an empty first field.
		final StringBuffer sb = new StringBuffer();
		if (this instanceof BoxCloudProvider) {
			sb.append(TYPE_CLOUD);
		} else if (this instanceof DropboxSyncSource) {
			sb.append(4);
		} else if (this instanceof ShelfAccount) {
			sb.append(5);
		} else if (this instanceof RecycleAccount) {
			sb.append(7);
		}

		try {
			sb.append("|").append(Codec.encode(this.path.getBytes(), 16));
			sb.append("|");
			// A null password or userName is written as an empty field, so the record keeps its
			// six positions.
			if (this.password != null) {
				sb.append(Codec.encode(this.password.getBytes(), 16));
			}

			sb.append("|");
			if (this.userName != null) {
				sb.append(Codec.encode(this.userName.getBytes(), 16));
			}

			sb.append("|");
			// Written in decimal, and -1 while unset.
			sb.append(this.size).append("|").append(this.timestamp);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return sb.toString();
	}

}
