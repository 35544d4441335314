/*
 * Keeps a most-recent-first list of reading bookmarks in the reader's SharedPreferences, one
 * string per bookmark under keys numbered from 1 upward. Every public operation loads the whole
 * list, changes it in memory and writes it back through saveBookmarks. Each bookmark is serialized
 * as a '|'-separated string of the Codec-encoded path, the page, and then pairs of position and
 * Codec-encoded note.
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

public class BookmarkStore {
    public static final class Bookmark {
        public String path;
        public int page;
        /**
         * positions and notes are parallel lists; index n of each belongs to the same entry.
         */
        public Vector<Integer> positions = new Vector<Integer>();
        public Vector<String> notes = new Vector<String>();

        public Bookmark(String path, int page) {
            this.path = path;
            this.page = page;
        }

        public Bookmark(String val) {
            // Field 0 is the encoded path, field 1 the page, and each later pair is a position
            // followed by its encoded note.
            String[] vals = Pattern.compile("[|]").split(val);
            path = "";
            try {
                path = new String(Codec.decode(vals[0], 16));
            } catch (IOException e) {
                
            }
            page = Integer.parseInt(vals[1]);
            int i = 2;
            while (i < vals.length) {
                // Integer.decode also accepts hex or octal forms, although toString writes
                // positions in decimal.
                positions.add(Integer.decode(vals[i++]));
				try {
					notes.add(new String(Codec.decode(vals[i++],16)));
				} catch (IOException e) {
					
				}
            }
        }

        @Override
        public String toString() {
            String ret = "";
            try {
                ret = Codec.encode(path.getBytes(), 16);
            } catch (IOException e) {
                
            }
            ret += "|" + page;
            for (int num = 0; num < positions.size(); num++) {
                ret += "|" + positions.elementAt(num);
				try {
            		ret += "|" + Codec.encode(notes.elementAt(num).getBytes(), 16);
            	} catch (IOException e) {
            		
            	}
            }
            return ret;
        }
    }

    private static void clearBookmarkPrefs(Context context) {
        SharedPreferences prefs = ReaderPrefs.getPreferences(context);
        SharedPreferences.Editor ed = prefs.edit();
        int i = 1;
        while (prefs.contains("nordabex_bookmark_info_" + i))
            ed.remove("nordabex_bookmark_info_" + (i++));
        ed.commit();
    }

    public static Bookmark getBookmark(Context context, String path, int page) {
        return findBookmark(loadBookmarks(context), path, page);
    }

    private static Bookmark findBookmark(Vector<Bookmark> bookmarks, String path, int page) {
        Bookmark match = null;
        Enumeration<Bookmark> bookmarkenum = bookmarks.elements();
        while (bookmarkenum.hasMoreElements()) {
            Bookmark bm = bookmarkenum.nextElement();
            if (bm.path.equalsIgnoreCase(path)) {
                // Paths match without regard to case. A page of 0 matches any page, so the first
                // bookmark for the path, which is the newest, is returned.
                if (page == 0 || bm.page == page) {
                    match = bm;
                    break;
                }
            }
        }
        return match;
    }

    private static Vector<Bookmark> loadBookmarks(Context context) {
        Vector<Bookmark> bookmarks = new Vector<Bookmark>();
        SharedPreferences prefs = ReaderPrefs.getPreferences(context);
        int i = 1;
        while (prefs.contains("nordabex_bookmark_info_" + i))
            bookmarks.add(new Bookmark(prefs.getString("nordabex_bookmark_info_" + (i++), "")));
        return bookmarks;
    }

    public static void addBookmark(Context context, Bookmark bm) {
        Vector<Bookmark> bookmarks = loadBookmarks(context);
        Bookmark existing = findBookmark(bookmarks, bm.path, bm.page);
        if (existing != null)
            bookmarks.remove(existing);
        // The new bookmark goes first and replaces any entry with the same path and page. When the
        // list exceeds the configured limit, the oldest entry is dropped.
        bookmarks.insertElementAt(bm, 0);
        if (bookmarks.size() > ReaderPrefs.getNumBookmarks(context))
            bookmarks.removeElementAt(bookmarks.size() - 1);
        saveBookmarks(context, bookmarks);
    }

    public static void removeBookmark(Context context, FileEntry f) {
        removeBookmarks(context, new FileEntry[] { f });
    }

    public static void updateBookmarkPath(Context context, FileEntry f, String newPath) {
        Vector<Bookmark> bookmarks = loadBookmarks(context);
        // Stored keys are cleared before rewriting so that no key is left behind past the end of
        // the rewritten list.
        clearBookmarkPrefs(context);
        String path = f.getPath();
        if (f.isDirectory()) {
            // Adding a trailing separator to both paths keeps "/a/b" from matching "/a/bc".
            // Example: moving "/sd/books/" to "/sd/lib/" turns "/sd/books/x.pdf" into
            // "/sd/lib/x.pdf".
            if (!path.endsWith(File.separator))
                path += File.separator;
            if (!newPath.endsWith(File.separator))
                newPath += File.separator;
        }
        for (Bookmark bm : bookmarks) {
            if (f.isDirectory()) {
                if (bm.path.toLowerCase().startsWith(path.toLowerCase())) {
                    bm.path = newPath + bm.path.substring(path.length());
                }
                continue;
            }
            if (bm.path.equalsIgnoreCase(path)) {
                bm.path = newPath;
                // For a file, every matching bookmark is renamed.
                continue;
            }
        }
        saveBookmarks(context, bookmarks);
    }

    private static void saveBookmarks(Context context, Vector<Bookmark> bookmarks) {
        SharedPreferences.Editor ed = ReaderPrefs.getPreferences(context).edit();
        Enumeration<Bookmark> favoritenum = bookmarks.elements();
        int i = 1;
        while (favoritenum.hasMoreElements()) {
            Bookmark f = favoritenum.nextElement();
            ed.putString("nordabex_bookmark_info_" + (i++), f.toString());
        }
        ed.commit();
    }

    public static void removeBookmarks(Context context, FileEntry[] remove) {
        Vector<Bookmark> bookmarks = loadBookmarks(context);
        // Clearing first matters because the list can shrink, and leftover higher-numbered keys
        // would otherwise still be loaded.
        clearBookmarkPrefs(context);
        for (int i = 0; i < remove.length; i++) {
            FileEntry f = remove[i];
            String name = f.getPath().toLowerCase();
            if (f.isDirectory() && !name.endsWith(File.separator))
                name += File.separator;
            Iterator<Bookmark> bookmarkenum = bookmarks.iterator();
            while (bookmarkenum.hasNext()) {
                Bookmark favorite = bookmarkenum.next();
                // A directory removes every bookmark under its path. A file removes only the first
                // bookmark whose path equals it ignoring case, so bookmarks for other pages of
                // that file remain.
                if (f.isDirectory()) {
                    if (favorite.path.toLowerCase().startsWith(name))
                        bookmarkenum.remove();
                    continue;
                }
                if (favorite.path.equalsIgnoreCase(name)) {
                    bookmarkenum.remove();
                    break;
                }
            }
        }
        saveBookmarks(context, bookmarks);
    }
}
