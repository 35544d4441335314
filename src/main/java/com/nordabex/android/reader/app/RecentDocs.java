/*
 * Keeps the recent-documents list in the shared preferences as numbered string entries, one per
 * document, each holding the text form of a RecentDoc. Every public operation loads the whole list
 * into a Vector, changes it in memory and writes it back from key 1 upward. Operations that can
 * shorten the list clear the stored entries first. Paths are compared without regard to case, and
 * directory operations affect every entry under the directory's path. RecentDoc converts between
 * an entry string and its fields, and it reads two layouts.
 */
package com.nordabex.android.reader.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * Recent list functions
 */
public class RecentDocs {
	/**
	 * Removes keys from index 1 upward and stops at the first missing one, which matches how
	 * loadRecentDocs reads them.
	 */
	public static void clearRecentDocInfo(Context context) {
		final SharedPreferences preferences = ReaderPrefs.getPreferences(context);
		final SharedPreferences.Editor editor = preferences.edit();

		int i = 1;

		while (true) {
			final String strBookmarkInfoKey = ReaderPrefs.KEY_RECENT_DOC_INFO_PREFIX + i;

			if (preferences.contains(strBookmarkInfoKey)) {
				editor.remove(strBookmarkInfoKey);
			} else {
				break;
			}

			++i;
		}

		editor.commit();
	}

	public static RecentDoc findRecentDoc(Context context, String strFileName) {
		// Returns null when no entry has this path.
		return findRecentDocByPath(loadRecentDocs(context), strFileName);
	}

	public static void removeRecentDoc(Context context, FileEntry fileItem) {
		removeRecentDocs(context, new FileEntry[]{fileItem});
	}

	public static void renameRecentDoc(Context context, FileEntry fileItem, String strNewName) {
		final Vector<RecentDoc> vRecentDocs = loadRecentDocs(context);

		// The list is loaded before the keys are cleared, so it survives in memory while the
		// stored keys are rewritten.
		clearRecentDocInfo(context);

		String strPath = fileItem.getPath();

		// Appending the separator to both paths keeps a folder such as /docs/a from matching
		// /docs/ab, and keeps a separator between the new prefix and the rest of the path.
		if (fileItem.isDirectory()) {
			if (!strPath.endsWith(File.separator)) {
				strPath += File.separator;
			}

			if (!strNewName.endsWith(File.separator)) {
				strNewName += File.separator;
			}
		}

		for (RecentDoc recentDoc : vRecentDocs) {
			if (fileItem.isDirectory()) {
				// Every entry under the folder is moved; with strPath /docs/old/ and strNewName
				// /docs/new/, the entry /docs/old/x.pdf becomes /docs/new/x.pdf.
				if (recentDoc.fileItem.getPath().toLowerCase().startsWith(strPath.toLowerCase())) {
					recentDoc.fileItem.setPath(strNewName + recentDoc.fileItem.getPath().substring(strPath.length()));
				}
			} else {
				// For a file, only the first entry with a matching path is renamed.
				if (recentDoc.fileItem.getPath().equalsIgnoreCase(strPath)) {
					recentDoc.fileItem.setPath(strNewName);
					break;
				}
			}
		}

		saveRecentDocs(context, vRecentDocs);
	}

	/**
	 * Move selected entry to top of list
	 */
	public static void addRecentDoc(Context context, RecentDoc theRecentDoc) {
		final Vector<RecentDoc> vRecentDocs = loadRecentDocs(context);
		// A document already in the list is removed first, so it appears only once and moves to
		// the front.
		final RecentDoc recentDocExisting = findRecentDocByPath(vRecentDocs, theRecentDoc.fileItem.getPath());

		if (recentDocExisting != null) {
			vRecentDocs.remove(recentDocExisting);
		}

		vRecentDocs.insertElementAt(theRecentDoc, 0);

		final int iMaxRecentDocs = ReaderPrefs.getRecentDocCount(context);

		// At most one entry is dropped from the end on each call.
		if (vRecentDocs.size() > iMaxRecentDocs) {
			vRecentDocs.removeElementAt(vRecentDocs.size() - 1);
		}

		saveRecentDocs(context, vRecentDocs);
	}

	public static void removeRecentDocs(final Context context, FileEntry[] fileItems) {
		final Vector<RecentDoc> vRecentDocs = loadRecentDocs(context);

		// Clearing first removes stale keys beyond the end of the shorter list; without it,
		// loadRecentDocs would still read them.
		clearRecentDocInfo(context);

		for (int i = 0; i < fileItems.length; ++i) {
			final FileEntry fileItem = fileItems[i];
			// The path is lower-cased once here, and directory entries are then compared with
			// startsWith against lower-cased paths.
			String strPath = fileItem.getPath().toLowerCase();

			if (fileItem.isDirectory() && !strPath.endsWith(File.separator)) {
				strPath += File.separator;
			}

			final Iterator<RecentDoc> iterRecentDoc = vRecentDocs.iterator();

			while (iterRecentDoc.hasNext()) {
				final RecentDoc recentDoc = iterRecentDoc.next();

				if (fileItem.isDirectory()) {
					if (recentDoc.fileItem.getPath().toLowerCase().startsWith(strPath)) {
						iterRecentDoc.remove();
					}
				} else {
					if (recentDoc.fileItem.getPath().equalsIgnoreCase(strPath)) {
						iterRecentDoc.remove();
						// Only the first matching file entry is removed for each given item.
						break;
					}
				}
			}
		}

		saveRecentDocs(context, vRecentDocs);
	}

	/**
	 * Returns the entries' FileEntry objects in list order, with the most recent first.
	 */
	public static FileEntry[] getRecentFiles(Context context) {
		final Vector<RecentDoc> vRecentDocs = loadRecentDocs(context);
		final FileEntry[] fileItems = new FileEntry[vRecentDocs.size()];

		int i = 0;

		for (final Enumeration<RecentDoc> enumRecentDocs = vRecentDocs.elements(); enumRecentDocs.hasMoreElements(); ) {
			final RecentDoc recentDoc = enumRecentDocs.nextElement();

			fileItems[i] = recentDoc.fileItem;

			++i;
		}

		return fileItems;
	}

	private static RecentDoc findRecentDocByPath(Vector<RecentDoc> vRecentDocs, final String strPath) {
		RecentDoc recentDoc = null;

		for (final Enumeration<RecentDoc> enumRecentDocs = vRecentDocs.elements(); enumRecentDocs.hasMoreElements(); ) {
			final RecentDoc recentDocExisting = enumRecentDocs.nextElement();

			if (recentDocExisting.fileItem.getPath().equalsIgnoreCase(strPath)) {
				recentDoc = recentDocExisting;
				break;
			}
		}

		return recentDoc;
	}

	private static Vector<RecentDoc> loadRecentDocs(Context context) {
		final Vector<RecentDoc> vRecentDocs = new Vector<RecentDoc>();

		final SharedPreferences preferences = ReaderPrefs.getPreferences(context);

		int i = 1;

		/**
		 * Load current entries
		 */
		final String strCacheDirectory = StorageUtils.getCachePath(context, "cloud").toLowerCase();

		while (true) {
			final String strBookmarkInfoKey = ReaderPrefs.KEY_RECENT_DOC_INFO_PREFIX + i;

			// Entries must be numbered from 1 without gaps, because reading stops at the first
			// missing key.
			if (preferences.contains(strBookmarkInfoKey)) {
				final String strBookmarkInfo = preferences.getString(strBookmarkInfoKey, "");
				final RecentDoc recentDoc = new RecentDoc(strBookmarkInfo);

				// Refresh entries outside the cloud cache from the file system when they still exist
				if (!recentDoc.fileItem.getPath().toLowerCase().startsWith(strCacheDirectory)) {
					final File file = new File(recentDoc.fileItem.getPath());

					if (file.exists()) {
						recentDoc.fileItem = new FileEntry(file);
					}
				}

				vRecentDocs.add(recentDoc);
			} else {
				break;
			}

			++i;
		}

		return vRecentDocs;
	}

	private static void saveRecentDocs(Context context, Vector<RecentDoc> vRecentDocs) {
		final SharedPreferences.Editor editor = ReaderPrefs.getPreferences(context).edit();

		int i = 1;

		for (Enumeration<RecentDoc> enumRecentDocs = vRecentDocs.elements(); enumRecentDocs.hasMoreElements(); ) {
			final RecentDoc recentDoc = enumRecentDocs.nextElement();
			final String strBookmarkKey = ReaderPrefs.KEY_RECENT_DOC_INFO_PREFIX + i;
			editor.putString(strBookmarkKey, recentDoc.toString());

			++i;
		}

		editor.commit();
	}

	public static final class RecentDoc {
		public int pageNum;
		public FileEntry fileItem;
		public boolean fitWidth;
		public int zoom;
		public int rotation;
		public int scrollX;
		public int scrollY;

		public RecentDoc() {
		}

		public RecentDoc(String strRecentDocInfo) {
			final Pattern delimPattern = Pattern.compile("[|]");
			final String[] vstrParts = delimPattern.split(strRecentDocInfo);

			// The entry is split on '|' and the layout is chosen by part count. Eight or fewer
			// parts is the older form: the Codec-encoded path in part 0, the page in 1, fitWidth
			// in 2, zoom in 3, the scroll offsets in 5 and 6, and an optional rotation in 7.
			if (vstrParts.length <= 8) {
				// Old version
				try {
					// If the path cannot be decoded, fileItem stays null.
					fileItem = new FileEntry(new File(new String(Codec.decode(vstrParts[0], 16))));
				} catch (IOException e) {
				}
				pageNum = Integer.parseInt(vstrParts[1]);
				fitWidth = Boolean.parseBoolean(vstrParts[2]);
				zoom = Integer.parseInt(vstrParts[3]);
				scrollX = Integer.parseInt(vstrParts[5]);
				scrollY = Integer.parseInt(vstrParts[6]);

				if (vstrParts.length > 7) {
					rotation = Integer.parseInt(vstrParts[7]);
				}
			} else {
				// New version
				fileItem = new FileEntry(strRecentDocInfo);

				final int iIndex = Integer.parseInt(vstrParts[0]);
				pageNum = Integer.parseInt(vstrParts[iIndex]);
				fitWidth = Boolean.parseBoolean(vstrParts[iIndex + 1]);
				zoom = Integer.parseInt(vstrParts[iIndex + 2]);
				scrollX = Integer.parseInt(vstrParts[iIndex + 3]);
				scrollY = Integer.parseInt(vstrParts[iIndex + 4]);
				rotation = Integer.parseInt(vstrParts[iIndex + 5]);
			}
		}

		@Override
		public String toString() {
			// Writes fileItem's text, then the page, fitWidth, zoom, scrollX, scrollY and rotation
			// joined by '|', which is the order the newer branch reads from iIndex onward.
			final StringBuffer sb = new StringBuffer();

			sb.append(fileItem.toString());
			sb.append("|");
			sb.append(pageNum);
			sb.append("|");
			sb.append(fitWidth);
			sb.append("|");
			sb.append(zoom);
			sb.append("|");
			sb.append(scrollX);
			sb.append("|");
			sb.append(scrollY);
			sb.append("|");
			sb.append(rotation);

			return sb.toString();
		}
	}

}
