/*
 * Keeps a disk cache of downloaded PDF files under the cloud cache directory and the XML side
 * files that describe it. Each cached folder holds a "files.xfl" list with an optional metadata
 * element (hash, id) followed by one file element per entry, and each PDF can have a sibling
 * ".xmd" file whose single metadata element stores arbitrary key/value attributes. Every public
 * method locks on the class object, and because Java monitors are reentrant, nested calls such as
 * trimCache into isModified into getMetadataValue do not block. A file counts as modified when its
 * length differs from its stored "lastSize", and trimCache evicts only unmodified PDFs, least
 * recently accessed first.
 */
package com.nordabex.android.reader.app;

import android.content.Context;
import android.util.Xml;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class CloudFileCache {
	private static final String FILE_LIST_NAME = "files.xfl";
	private static final String METADATA_SUFFIX = ".xmd";
	private static final String TEMP_SUFFIX = ".tmp";
	
	/**
	 * Returns the bytes still in use by cached PDFs plus their metadata files after eviction. A
	 * newEntrySize of -1 asks to free everything evictable. Otherwise the target is the overshoot
	 * past the preferred size: with 80 MB cached, a 30 MB new entry and a 100 MB limit,
	 * bytesToFree is 10 MB, so the oldest unmodified files are deleted until at least 10 MB is
	 * gone. Modified files are kept, so the returned total can stay above the limit.
	 */
	public static long trimCache(Context ctx, long newEntrySize)
	{
		synchronized(CloudFileCache.class) {
			String cachePath = StorageUtils.getCachePath(ctx, StorageUtils.CLOUD_DIR);
			ArrayList<File> files = new ArrayList<File>();
			collectPdfFiles(new File(cachePath), files);
			File[] orderedFiles = files.toArray(new File[files.size()]);
			long totalSize = 0;
			for (int i=0; i<orderedFiles.length; i++)
			{
				// add pdf to cumulative file size
				totalSize += orderedFiles[i].length();

				// add metatdata to cumulative file size
				File metadataFile = getMetadataFile(orderedFiles[i]);
				if (metadataFile.exists()) {
					totalSize += metadataFile.length();
				}
			}
			long cacheSize = ReaderPrefs.getCacheSize(ctx);
			// Math.max clamps to zero when the new entry still fits, which skips sorting and
			// deletion entirely.
			long bytesToFree = (newEntrySize == -1 ? totalSize : Math.max(0, totalSize + newEntrySize - cacheSize));
			if (bytesToFree > 0) {
				// Orders by lastAccessed, oldest first. Files with a missing or unparsable
				// lastAccessed value sort first.
				Arrays.sort(orderedFiles, new Comparator<File>() {
					public int compare(File f1, File f2) { return compareLastAccessed(f1, f2); }
				    private int compareLastAccessed(File f1, File f2) {
				    	// Each comparison reads two metadata files from disk.
				    	// least recently accessed files first
				    	long l1 = lastAccessed(f1);
				    	long l2 = lastAccessed(f2);
				    	if (l1 < l2) {
				    		return -1;
				    	}
				    	else if (l1 > l2) {
				    		return 1;
				    	}
				    	return 0;
				    }
				    private long lastAccessed(File f) {
				    	String str = getMetadataValue(f, "lastAccessed");
				    	if (str != null) {
				    	    try {
				    	    	return Long.valueOf(str);
				    	    }
				    	    catch (NumberFormatException e) {}
				    	}
				    	return Long.MIN_VALUE;
				    }
				});
				for (int i=0; i<orderedFiles.length; i++) {
					File file = orderedFiles[i];
					// don't remove files that have been modified
					if (!isModified(file)) {
						File metadataFile = getMetadataFile(file);
						if (metadataFile.exists()) {
							// Both counters drop by the metadata size too, because metadata was
							// included in totalSize above.
							bytesToFree -= metadataFile.length();
							totalSize -= metadataFile.length();
							metadataFile.delete();
						}
						bytesToFree -= file.length();
						totalSize -= file.length();
						file.delete();
					}
					// Checked after every file, including skipped modified ones, so the loop stops
					// as soon as the target is met.
					if (bytesToFree <= 0) {
						break;
					}
				}
			}
			return totalSize;
		}
	}
	
	/**
	 * Depth-first search for the first modified PDF listed in this folder's cached file list,
	 * recursing into listed subfolders in list order. Returns null when no listed file has
	 * changed.
	 */
	public static FileEntry findFirstFile(Context ctx, File folder) {
		synchronized(CloudFileCache.class) {
			FileEntry dirEntry = null;
			FileEntry[] entries = readFileList(ctx, folder);
			// first modified file, searching subfolders depth-first
			for (int i=0; i<entries.length; i++) {
				FileEntry entry = entries[i];
				if (entry.isDirectory()) {
					dirEntry = findFirstFile(ctx, entry.getFile());
				}
				else if (entry.isFile() && isModified(entry.getFile())) {
					dirEntry = entry;
				}
				if (dirEntry != null) {
					break;
				}
			}
			return dirEntry;
		}
	}
	
	/**
	 * Finds this folder's id by scanning the parent's file list for a directory entry whose path
	 * matches case-insensitively. Returns null if the parent list has no such entry.
	 */
	public static String getDirectoryId(Context ctx, File folder) {
		synchronized(CloudFileCache.class) {
			String id = null;
			FileEntry[] entries = readFileList(ctx, folder.getParentFile());
			for (int i=0; i<entries.length; i++) {
				FileEntry entry = entries[i];
				if (entry.isDirectory()) {
					if (entry.getPath().equalsIgnoreCase(folder.getPath())) {
						id = entry.getId();
						break;
					}
				}
			}
			return id;
		}
	}
		
	/*
	**  Return metadata value for current document, if previously written to metadata file
	*/
	public static String getMetadataValue(File file, String key) {
		synchronized(CloudFileCache.class) {
			Hashtable<String,String> metadata = readMetadata(file);
			return metadata.get(key);
		}
	}
	
	/**
	 * Overwrites the folder's file list. readHash and readId stop at the first metadata element,
	 * so hash and id are written before any file element. Errors are only printed.
	 */
	public static void writeFileList(Context ctx, File folder, String hash, String id, FileEntry[] entries) {
		synchronized(CloudFileCache.class) {
			File file = getFileListFile(folder);
			file.getParentFile().mkdirs();
			try
			{
				FileWriter writer = new FileWriter(file);
				XmlSerializer s = Xml.newSerializer();
				s.setOutput(writer);
				s.startDocument("UTF-8", true);
				try
				{
					// Indentation is optional output formatting; serializers that reject the
					// feature throw, and that is ignored.
					s.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
				}
				catch (Exception e) 	{
				}
				s.startTag("", "files");
				if (hash != null || id != null) {
					s.startTag("", "metadata");
					if (hash != null) {
						s.attribute("", "hash", hash);
					}
					if (id != null) {
						s.attribute("", "id", id);
					}
					s.endTag("", "metadata");
				}
				for (int i=0; i<entries.length; i++) {
					FileEntry entry = entries[i];
					s.startTag("", "file");
					// Only the title is stored; readFileList rebuilds the full path by prefixing
					// the folder path.
					s.attribute("", "name", entry.getTitle(null));
					String fileId = entry.getId();
					if (fileId != null) {
						s.attribute("", "id", fileId);
					}
					// Numbers are stored as decimal text; readFileList drops any entry whose
					// lastModified, size or type does not parse.
					s.attribute("", "lastModified", Long.toString(entry.getLastModified()));
					s.attribute("", "size", Long.toString(entry.getSize()));
					s.attribute("", "type", Integer.toString(entry.getType()));
					String url = entry.getUrl();
					if (url != null) {
						s.attribute("", "url", url);
					}
					s.endTag("", "file");
				}
				s.endTag("", "files");
				s.endDocument();	
				writer.flush();
				writer.close();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
		
	/**
	 * Deletes subfolders and ".pdf" files in the folder whose names match no listed entry title,
	 * ignoring case. Other files, such as the file list itself and ".xmd" or ".tmp" files, are
	 * left alone by this loop.
	 */
	public static void removeUnlisted(Context ctx, File folder, FileEntry[] entries) {
		synchronized(CloudFileCache.class) {
			File[] files = folder.listFiles();
			if (files != null) {
				for (int i=0; i<files.length; i++) {
					File file = files[i];
					// ignore files we don't control
					if (file.isDirectory() || file.getName().toLowerCase().endsWith(".pdf")) {
						boolean found = false;
						for (int j=0; j<entries.length; j++) {
							FileEntry entry = entries[j];
							// Up entries name no child of this folder, so they are not matched.
							if (!entry.isUp()) {
								String name = entry.getTitle(ctx);
								if (name.equalsIgnoreCase(file.getName())) {
									found = true;
									break;
								}
							}
						}
						if (!found) {
							if (file.isDirectory()) {
								StorageUtils.deleteRecursively(file);
							}
							else {
								// remove associated metadata file as well
								File metadataFile = getMetadataFile(file);
								// The sidecar is deleted with its PDF so stale metadata cannot
								// attach to a later file of the same name.
								metadataFile.delete();
								file.delete();
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Appends every ".pdf" file found under folder, at any depth, into the caller's list.
	 * listFiles returns null for a non-directory or on I/O error, and then nothing is added.
	 */
	public static void collectPdfFiles(File folder, ArrayList<File> files) {
		synchronized(CloudFileCache.class) {
			File[] folderContents = folder.listFiles();
			if (folderContents != null) {
				for (int i=0; i<folderContents.length; i++) {
					File file = folderContents[i];
					if (file.isDirectory()) {
						collectPdfFiles(file, files);
					}
					else if (file.getName().toLowerCase().endsWith(".pdf")) {
						files.add(file);
					}
				}
			}
		}
	}

	/**
	 * Replaces the whole sidecar, writing each key as an attribute of one metadata element.
	 * Updating one key therefore needs a readMetadata, modify, write sequence. Keys must be valid
	 * XML attribute names.
	 */
	public static void writeMetadata(File file, Hashtable<String,String> metadata) {
		synchronized(CloudFileCache.class) {
			File metadataFile = getMetadataFile(file);
			try
			{
				FileWriter writer = new FileWriter(metadataFile);
				XmlSerializer s = Xml.newSerializer();
				s.setOutput(writer);
				s.startDocument("UTF-8", true);
				try
				{
					s.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
				}
				catch (Exception e) 	{
				}
				s.startTag("", "metadata");
				Enumeration<String> e = metadata.keys();
				while (e.hasMoreElements()) {
					String key = e.nextElement();
					s.attribute("", key, metadata.get(key));
				}
				s.endTag("", "metadata");
				s.endDocument();	
				writer.flush();
				writer.close();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Reads the attributes of the first metadata element into a table. The table is empty when no
	 * sidecar exists or parsing fails before that element.
	 */
	public static Hashtable<String,String> readMetadata(File file) {
		synchronized(CloudFileCache.class) {
			Hashtable<String,String> metadata = new Hashtable<String,String>();
			File metadataFile = getMetadataFile(file);
			if (metadataFile.exists()) {
				try
				{
					boolean done = false;
					FileReader reader = new FileReader(metadataFile);
					XmlPullParser xpp = Xml.newPullParser();
					xpp.setInput(reader);
					int eventType = xpp.getEventType();
					while (!done && eventType != XmlPullParser.END_DOCUMENT) {
						 if (eventType == XmlPullParser.START_TAG) {
							 String elemName = xpp.getName();
							 if (elemName.equals("metadata")) {
								int attrCount = xpp.getAttributeCount();
								for (int j=0; j<attrCount; j++) {
									metadata.put(xpp.getAttributeName(j), xpp.getAttributeValue(j));
								}
								done = true;
							 }
						 }
						 if (!done) {
							 eventType = xpp.next();
						 }
					}	
					reader.close();
				}
				catch (Exception e) {
				}
			}
			return metadata;
		}
	}	
		
	/**
	 * Builds entries from the file elements in order. If parsing fails midway, the entries read so
	 * far are still returned.
	 */
	public static FileEntry[] readFileList(Context ctx, File folder) {
		synchronized(CloudFileCache.class) {
			ArrayList<FileEntry> fileItems = new ArrayList<FileEntry>();
			File file = getFileListFile(folder);
			if (file.exists()) {
				try
				{
					FileReader reader = new FileReader(file);
					XmlPullParser xpp = Xml.newPullParser();
					xpp.setInput(reader);
					int eventType = xpp.getEventType();
					while (eventType != XmlPullParser.END_DOCUMENT) {
						 if(eventType == XmlPullParser.START_TAG) {
							 String elemName = xpp.getName();
							 if (elemName.equals("file")) {
								try {
									// A missing numeric attribute makes valueOf throw
									// NumberFormatException, so that entry is skipped instead of
									// failing the whole list.
									fileItems.add(new FileEntry(
										folder.getPath() + File.separator + xpp.getAttributeValue("", "name"), 
										Long.valueOf(xpp.getAttributeValue("", "lastModified")).longValue(),
										Long.valueOf(xpp.getAttributeValue("", "size")).longValue(),
										Integer.valueOf(xpp.getAttributeValue("", "type")).intValue(),
										xpp.getAttributeValue("", "id"),
										xpp.getAttributeValue("", "url")));
								}
								catch (NumberFormatException e) {}
							 }
						 }
						 eventType = xpp.next();
					}
					reader.close();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			else {
				// A folder without a cached list yields one placeholder entry of type 3, built the
				// same way as the leading entry ListFilesTask adds for non-root folders.
				fileItems.add(new FileEntry(ctx.getString(2130968810), -1, -1, 3));
			}
			return fileItems.toArray(new FileEntry[fileItems.size()]);
		}
	}
	
	public static File getFileListFile(File folder) {
		synchronized(CloudFileCache.class) {
			// The list lives inside the folder it describes, so removeUnlisted never touches it
			// because it is neither a directory nor a PDF.
			return new File(folder.getPath() + File.separator + FILE_LIST_NAME);
		}
	}

	public static File getMetadataFile(File file) {
		synchronized(CloudFileCache.class) {
			// Swaps the extension: "/c/x/doc.pdf" maps to "/c/x/doc.xmd". A path with no '.' makes
			// lastIndexOf return -1 and substring throws.
			return new File(file.getPath().substring(0, file.getPath().lastIndexOf('.')) + METADATA_SUFFIX);
		}
	}
	
	/**
	 * Returns the hash attribute of the first metadata element in the folder's list, or null when
	 * the list, element or attribute is absent.
	 */
	public static String readHash(File folder) {
		synchronized(CloudFileCache.class) {
			String hash = null;
			File file = getFileListFile(folder);
			if (file.exists()) {
				try
				{
					boolean done = false;
					FileReader reader = new FileReader(file);
					XmlPullParser xpp = Xml.newPullParser();
					xpp.setInput(reader);
					int eventType = xpp.getEventType();
					while (!done && eventType != XmlPullParser.END_DOCUMENT) {
						 if(eventType == XmlPullParser.START_TAG) {
							 String elemName = xpp.getName();
							 if (elemName.equals("metadata")) {
								 hash = xpp.getAttributeValue("", "hash");
								 done = true;
							 }
						 }
						 if (!done) {
							 eventType = xpp.next();
						 }
					}
					reader.close();
				}
				catch (Exception e) {}
			}
			return hash;
		}
	}
	
	public static File getTempFile(File file) {
		synchronized(CloudFileCache.class) {
			// Uses the same extension swap as getMetadataFile, so "doc.pdf" maps to "doc.tmp" in
			// the same folder.
			return new File(file.getPath().substring(0, file.getPath().lastIndexOf('.')) + TEMP_SUFFIX);
		}
	}
	
	/**
	 * Same scan as readHash, reading the id attribute instead.
	 */
	public static String readId(File folder) {
		synchronized(CloudFileCache.class) {
			String id = null;
			File file = getFileListFile(folder);
			if (file.exists()) {
				try
				{
					boolean done = false;
					FileReader reader = new FileReader(file);
					XmlPullParser xpp = Xml.newPullParser();
					xpp.setInput(reader);
					int eventType = xpp.getEventType();
					while (!done && eventType != XmlPullParser.END_DOCUMENT) {
						 if(eventType == XmlPullParser.START_TAG) {
							 String elemName = xpp.getName();
							 if (elemName.equals("metadata")) {
								 id = xpp.getAttributeValue("", "id");
								 done = true;
							 }
						 }
						 if (!done) {
							 eventType = xpp.next();
						 }
					}
					reader.close();
				}
				catch (Exception e) {}
			}
			return id;
		}
	}
	
	/**
	 * Compares the current length with the stored "lastSize". With lastSize "1000" and a 1200-byte
	 * file the result is true. A missing or non-numeric value gives false, which lets trimCache
	 * evict the file.
	 */
	public static boolean isModified(File file) {
		synchronized(CloudFileCache.class) {
			boolean modified = false;
			String str = getMetadataValue(file, "lastSize");
			if (str != null) {
				try {
					modified = (file.length() != Long.valueOf(str));
				}
				catch (NumberFormatException e) {}
			}
			return modified;
		}
	}
}
