/*
 * Builds the sorted entry list for one directory in the background and hands it to the listener.
 * doInBackground lists the directory through FileListFilter and adds a parent-folder entry at the
 * front unless the directory is the root path. It then sorts folders before files and by name, and
 * wraps each file in a FileEntry. onPostExecute passes the array with the directory to
 * onFilesListed.
 */
package com.nordabex.android.reader.app;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import com.nordabex.android.student.R;

final class ListFilesTask extends SerialAsyncTask<Void, Void, FileEntry[]> {
    private Context context;
    private String directory;
    private FileOperationListener listener;
    private String extension;

    @Override
    protected final Object doInBackground(Object[] objects) {
        FileListFilter filter = new FileListFilter(extension);
        // listFiles returns null when the path is not a readable directory; the result then holds
        // only the parent entry, or nothing at the root.
        File[] files = new File(directory).listFiles(filter);
        FileEntry[] entries;
        int i;

        // Root is matched ignoring case; there no parent link is added and files fill from index
        // 0, while elsewhere slot 0 is reserved for the link and files start at index 1.
        if (directory.equalsIgnoreCase(CloudAccountManager.getRootPath())) {
            entries = new FileEntry[files != null ? files.length : 0];
            i = 0;
        } else {
            int length = files != null ? files.length : 0;
            length++;
            entries = new FileEntry[length];

            entries[0] = new FileEntry(context.getResources().getString(
                    R.string.lbl_parent_folder), -1, -1,
                    FileEntry.TYPE_PARENT_LINK);
            i = 1;
        }

        if (files != null) {
            Arrays.sort(files, new Comparator() {
                public int compare(Object o1, Object o2) {
                    File file1 = (File) o1;
                    File file2 = (File) o2;
                    boolean is_dir1 = file1.isDirectory();
                    boolean is_dir2 = file2.isDirectory();
                    if (is_dir1 && !is_dir2) {
                        return -1;
                    } else if (!is_dir1 && is_dir2) {
                        return 1;
                    } else {
                        // When both names end in .pdf, the four-character suffix is dropped before
                        // comparing: "a.pdf" and "a-b.pdf" compare as "a" against "a-b", putting
                        // "a.pdf" first, whereas the full names would put "a-b.pdf" first since
                        // '-' sorts before '.'.
                        if (file1.getName().toLowerCase().endsWith(".pdf")
                                && file2.getName().toLowerCase()
                                .endsWith(".pdf")) {
                            String filename1 = file1.getName().substring(0,
                                    file1.getName().length() - 4);
                            String filename2 = file2.getName().substring(0,
                                    file2.getName().length() - 4);

                            return filename1
                                    .compareToIgnoreCase(filename2);
                        } else {
                            return file1.getName()
                                    .compareToIgnoreCase(file2.getName());
                        }
                    }
                }

            });

            for (int j = 0; j < files.length; ++j) {
                File file = files[j];
                entries[i] = new FileEntry(file);
                i++;
            }
        }
        return entries;
    }

    @Override
    protected final void onPostExecute(Object object) {
        FileEntry[] entries = (FileEntry[]) object;
        if (listener != null) {
            // entries is never null here, though at the root with an empty or unreadable directory
            // it has length zero.
            listener.onFilesListed(directory, entries, true);
        }
    }

    public ListFilesTask(Context context, String directory, String extension, FileOperationListener listener) {
        super();
        this.context = context;
        this.directory = directory;
        this.extension = extension;
        this.listener = listener;
    }

}
