/*
 * Models one entry in a file list: a local file or directory, a parent link, or one of several
 * special rows whose titles come from string resources. An entry is built from a java.io.File,
 * from explicit fields, or by parsing the pipe-separated text that toString produces, so entries
 * can be stored as strings and restored. getTitle and getSubtitle turn an entry into display text.
 * equals and hashCode compare only id, path, type and url, so two entries with different sizes or
 * timestamps still match.
 */
package com.nordabex.android.reader.app;

import android.content.Context;

import com.nordabex.android.student.R;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class FileEntry {
	
	/**
	 * Type codes held in the type field and written as the fifth text field by toString;
	 * TYPE_INVALID and TYPE_UNKNOWN share the value -1.
	 */
	public static final int TYPE_NONE = 0;
	public static final int TYPE_DIRECTORY = 1;
	public static final int TYPE_FILE = 2;
	public static final int TYPE_UP = 3;
	public static final int TYPE_RECORD_BOTTOM = 4;
	public static final int TYPE_RECORD = 5;
	public static final int TYPE_ORDER_PRICE = 6;
	public static final int TYPE_REFRESH_HEAD = 7;
	public static final int TYPE_INVALID = -1;
	public static final int TYPE_UNKNOWN = -1;
	
	private String path;
	/**
	 * -1 marks an unknown timestamp, for which getDate returns an empty string.
	 */
	private long lastModified = -1;
	private long size = -1;
	private int type;
    private String id;
    private String url;
	
	/**
	 * Returns the text before the last slash, e.g. "/sdcard/docs/a.pdf" gives "/sdcard/docs". A
	 * path whose only slash is at index 0 gives "/", and a null path or one with no slash gives
	 * null.
	 */
	public static String getParentPath(String path) {
		if (path != null) {
			int index = path.lastIndexOf("/");
			if (index == 0) {
				return "/";
			} else if (index > 0) {
				return path.substring(0, index);
			}
		}
		return null;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		// lastModified and size are left out, as in hashCode, so an entry re-read with a newer
		// timestamp still equals the stored one.
		FileEntry f = (FileEntry)o;
		return (id == null ? f.id == null : id.equals(f.id))
			&& (path == null ? f.path == null : path.equals(f.path))
			&& type == f.type
			&& (url == null ? f.url == null : url.equals(f.url));
	}

	/**
	 * Reads the file's metadata once, at construction; anything that is not a directory, including
	 * a path that does not exist, becomes TYPE_FILE.
	 */
	public FileEntry(File file) {
		path = file.getAbsolutePath();
		lastModified = file.lastModified();
		size = file.length();
		type = file.isDirectory() ? TYPE_DIRECTORY : TYPE_FILE;
	}

	/**
	 * Parses the format toString writes: fields are split on '|', field 0 is ignored, fields 1, 5
	 * and 6 are decoded with Codec, and fields 2 to 4 are numbers. Because split drops trailing
	 * empty strings, an entry written with no id and no url yields only five fields, which the
	 * length checks allow for. An IOException while decoding stops parsing and leaves the
	 * remaining members at their defaults.
	 */
	public FileEntry(String text) {
		String[] paras = Pattern.compile("[|]").split(text);
		try {
			path = new String(Codec.decode(paras[1], 16));
			lastModified = Long.parseLong(paras[2]);
			size = Long.parseLong(paras[3]);
			type = Integer.parseInt(paras[4]);
			if (paras.length > 5) {
			    if (paras[5].length() > 0) {
	                id = new String(Codec.decode(paras[5], 16));
			    }
	            if (paras.length > 6) {
	                if (paras[6].length() > 0) {
	                    url = new String(Codec.decode(paras[6], 16));
	                }
	            }
	        }
		} catch (IOException e) {
		}
	}
	
	public FileEntry(String path, long lastModified, long size, int type) {
		this.path = path;
		this.lastModified = lastModified;
		this.size = size;
		this.type = type;
	}

    public FileEntry(String path, long lastModified, long size, int type, String id, String url) {
        this.path = path;
        this.lastModified = lastModified;
        this.size = size;
        this.type = type;
        this.id = id;
        this.url = url;
    }

    /**
     * Sums file lengths recursively below f; listFiles returns null for a path it cannot list, and
     * that counts as 0.
     */
    private long computeDirectorySize(File f) {
        long sum = 0;
        File[] list = f.listFiles();
        if (list != null) {
            for (int i = 0; i < list.length; i++) {
                File entry = list[i];
                if (entry.exists()) {
                    if (entry.isDirectory()) {
                        sum += computeDirectorySize(entry);
                    } else {
                        sum += entry.length();
                    }
                }
            }
        }
        return sum;
    }
	
	/**
	 * Directories show their date. Files show the size text and the date joined by ", ", or only
	 * the date when the size text is empty. Special and all other types show an empty string.
	 */
	public String getSubtitle(Context context) {
	    // Cloud accounts (AccountManager2) are left out of this build: special entries show "".
	    if (isSpecialType()) {
	    } else if (isDirectory()) {
	        return getDate();
	    } else if (isFile()) {
            String sub = getSizeText();
            if (sub.length() > 0) {
                sub += ", ";
            }
            sub += getDate();
            return sub;
        }
	    return "";
	}
	
	/**
	 * Special types map to fixed string resources; any other type shows the last path segment,
	 * e.g. "/a/b.pdf" gives "b.pdf".
	 */
	public String getTitle(Context context) {
	    if (isSpecialType()) {
	        if (type == TYPE_ORDER_PRICE) {
	            return context.getString(R.string.box_com);
	        } else if (type == TYPE_RECORD_BOTTOM) {
	            return context.getString(R.string.external_folder);
	        } else if (type == TYPE_RECORD) {
	            return context.getString(R.string.google_drive);
	        } else if (type == TYPE_REFRESH_HEAD) {
	            return context.getString(R.string.sky_drive);
	        }
        } else {
            return path.lastIndexOf("/") >= 0 ? path.substring(path.lastIndexOf("/") + 1) : path;
        }
        return "";
	}
	
	public boolean isSpecialType() {
        if (type == TYPE_ORDER_PRICE
                || type == TYPE_RECORD_BOTTOM
                || type == TYPE_RECORD
                || type == TYPE_REFRESH_HEAD) {
            return true;
        }
	    return false;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((path == null) ? 0 : path.hashCode());
		result = prime * result + type;
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		return result;
	}

	/**
	 * For a directory this walks the whole tree on every call and overwrites size, so getSize
	 * afterwards returns the computed total.
	 */
	public String getSizeText() {
        // directory sizes are recomputed and cached in the size field
        if (type == TYPE_DIRECTORY) {
            size = computeDirectorySize(new File(path));
        }
        return UiUtils.formatFileSize(size, true);
	}

	public boolean exists() {
	    return path != null && new File(path).exists();
	}

    /**
     * Uses the default locale's short date style and medium time style.
     */
    public String getDate() {
        if (lastModified != -1) {
            return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(new Date(lastModified));
        } else {
            return "";
        }
    }

	public File getFile() {
		return new File(path);
	}

	public String getId() {
		return id;
	}
	
	public long getLastModified() {
		return lastModified;
	}
	
    public String getParent() {
        return getParentPath(path);
    }
    
    public File getParentFile() {
        return new File(getParent());
    }

	public String getPath() {
		return path;
	}

	public long getSize() {
		return size;
	}

    public int getType() {
        return type;
    }
    
    public String getUrl() {
        return url;
    }
    
	public boolean isDirectory() {
		return type == TYPE_DIRECTORY;
	}
	
	public boolean isFile() {
		return type == TYPE_FILE;
	}
	
	public boolean isUp() {
		return type == TYPE_UP;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	/**
	 * Writes pipe-separated fields: the TYPE_REFRESH_HEAD value as a leading field that the parser
	 * skips, the encoded path, lastModified, size and type, then the encoded id and url, each left
	 * empty when null. An IOException while encoding returns whatever had been appended so far.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		try {
			buffer.append(TYPE_REFRESH_HEAD);
			buffer.append("|");
			buffer.append(Codec.encode(path.getBytes(), 16));
			buffer.append("|");
			buffer.append(lastModified);
			buffer.append("|");
			buffer.append(size);
			buffer.append("|");
			buffer.append(type);
			buffer.append("|");
            if (id != null) {
                buffer.append(Codec.encode(id.getBytes(), 16));
            }
            buffer.append("|");
            if (url != null) {
                buffer.append(Codec.encode(url.getBytes(), 16));
            }
		} catch (IOException e) {
		}
		return buffer.toString();
	}
	
}
