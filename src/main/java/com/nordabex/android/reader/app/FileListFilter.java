/*
 * Filters directory listings down to browsable folders and, optionally, files with one extension.
 * accept always consults isAllowedDirectory, which rejects non-directories, hidden entries,
 * symbolic links and a fixed set of system path prefixes. When an extension was given, accept also
 * lets through regular files whose lowercased name ends with that extension.
 */
package com.nordabex.android.reader.app;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

public final class FileListFilter implements FileFilter {
	
	/**
	 * Compared against a lowercased file name, so an extension such as ".PDF" never matches; null
	 * means only directories pass.
	 */
	private String extension;
	
	public FileListFilter() {      
    }
	
	public FileListFilter(String extension) {
		this.extension = extension;
	}

	private static boolean isSymbolicLink(File file) {
        boolean result = false;
        try {
            // An entry counts as a link when its canonical path differs from its absolute path; if
            // resolving the canonical path throws, the entry is treated as not a link.
            result = !file.getAbsolutePath().equals(file.getCanonicalPath());
        } catch (IOException e) {
        	e.printStackTrace();
        }
        return result;
    }
	
	private boolean isAllowedDirectory(File file) {
        boolean result = true;

        if (!file.isDirectory() || file.isHidden() || isSymbolicLink(file)) {
            result = false;
        } else {
            // Lowercased so the prefix checks ignore case; a relative path from getPath matches
            // none of these absolute prefixes.
            String path = file.getPath().toLowerCase();

            // Under /mnt only the asec, obb and secure prefixes are rejected, so other mount
            // points stay visible.
            if (path.indexOf("/mnt") == 0) {
                // exclude some obvious system entries
                if (path.indexOf("/mnt/asec") == 0 || path.indexOf("/mnt/obb") == 0 || path.indexOf("/mnt/secure") == 0) {
                    result = false;
                }
            } else {
                // exclude some obvious system entries
                if (path.indexOf("/acct") == 0 || path.indexOf("/cache") == 0
                        || path.indexOf("/config") == 0 || path.indexOf("/d") == 0
                        || path.indexOf("/data") == 0 || path.indexOf("/dev") == 0
                        || path.indexOf("/efs") == 0 || path.indexOf("/etc") == 0
                        || path.indexOf("/factory") == 0
                        || path.indexOf("/lib") == 0
						|| path.indexOf("/modules") == 0
                        || path.indexOf("/pds") == 0
						|| path.indexOf("/persist") == 0
                        || path.indexOf("/preload") == 0
						|| path.indexOf("/proc") == 0
                        || path.indexOf("/res") == 0
						|| path.indexOf("/rom") == 0
						|| path.indexOf("/root") == 0
                        || path.indexOf("/sbin") == 0 || path.indexOf("/sys") == 0
                        || path.indexOf("/system") == 0
                        || path.indexOf("/tombstone") == 0
                        || path.indexOf("/vendor") == 0) {
                    // Matching is by prefix, so "/d" alone rejects every top-level name starting
                    // with d, for example "/download" as well as "/dev".
                    result = false;
                }
            }
        }
        return result;
    }
	
	@Override
	public final boolean accept(File file) {
		if (extension == null) {
			return isAllowedDirectory(file);
		} 
		// && binds tighter than ||, so a folder passes whatever its name and only regular files
		// face the extension test.
		return this.isAllowedDirectory(file) || file.isFile() && file.getName().toLowerCase().endsWith(extension);
	}

}
