/*
 * Filters directory listings for the file browser. It accepts directories that are not hidden, not
 * reached through a symlink and not under known system paths. When built with an extension, it
 * also accepts regular files whose lowercased name ends with that extension, so the extension must
 * be given in lowercase to match.
 */
package com.nordabex.android.reader.app;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

public class PdfFileFilter implements FileFilter {

	public static final String PDF_SUFFIX = ".pdf";

	private String ext;
	
	public PdfFileFilter() {
		super();
	}

	public PdfFileFilter(String ext) {
		this.ext = ext;
	}

	/**
	 * Any difference between absolute and canonical path counts as a symlink, including a
	 * symlinked ancestor. An IOException yields false.
	 */
	private boolean isSymlink(File file) {
		boolean symlink = false;
		try {
 			symlink = !file.getAbsolutePath().equals(file.getCanonicalPath());
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		return symlink;

	}
	
	@Override
	public boolean accept(File path) {
		// With no extension, only scannable directories pass.
		return (ext == null ? isScannable(path) : 
			isScannable(path) || (path.isFile() && path.getName().toLowerCase().endsWith(ext)));
	}

	public boolean isScannable(File path) {
		boolean scannable = false;
		if (path.isDirectory()) {
			if (!path.isHidden()) {
				if (!isSymlink(path)) {
					String fullPath = path.getPath().toLowerCase();
					// skip system directories and non-storage mount points
					if (fullPath.indexOf("/mnt") == 0 ? 
							fullPath.indexOf("/mnt/asec") != 0 && fullPath.indexOf("/mnt/obb") != 0 && fullPath.indexOf("/mnt/secure") != 0 :
							fullPath.indexOf("/acct") != 0 && 
							fullPath.indexOf("/cache") != 0 && 
							fullPath.indexOf("/config") != 0 && 							
							fullPath.indexOf("/d") != 0 &&
							fullPath.indexOf("/data") != 0 && 
							fullPath.indexOf("/dev") != 0 && 
							fullPath.indexOf("/efs") != 0 && 
							fullPath.indexOf("/etc") != 0 && 
							fullPath.indexOf("/factory") != 0 && 
							fullPath.indexOf("/lib") != 0 && 
							fullPath.indexOf("/modules") != 0 && 
							fullPath.indexOf("/pds") != 0 &&
							fullPath.indexOf("/persist") != 0 &&
							fullPath.indexOf("/preload") != 0 &&							
							fullPath.indexOf("/proc") != 0 && 
							fullPath.indexOf("/res") != 0 && 
							fullPath.indexOf("/rom") != 0 &&
							fullPath.indexOf("/root") != 0 &&
							fullPath.indexOf("/sbin") != 0 &&
							fullPath.indexOf("/sys") != 0 && 
							fullPath.indexOf("/system") != 0 && 
							fullPath.indexOf("/tombstone") != 0 && 
							fullPath.indexOf("/vendor") != 0)
						{
							scannable = true;
					    }
				}					
			}
		}
		return scannable;
	}
		
}
