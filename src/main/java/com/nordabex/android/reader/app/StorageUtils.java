/*
 * Static storage helpers for the reader app. A cache base directory is chosen once per process and
 * holds the "cloud" and "temp" subdirectories. Temp files go into folders named by creation time,
 * which cleanStaleTempDirs removes on a background thread once they are older than three days.
 * Listing and deleting run as AsyncTaskSerial tasks that report to a FileOperationListener from
 * onPostExecute. cacheBase and storageRoot are lazily filled static fields with no locking.
 */
package com.nordabex.android.reader.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.nordabex.android.student.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

public class StorageUtils {
		
	public static final String CLOUD_DIR = "cloud";
	public static final String TEMP_DIR = "temp";

	private static String cacheBase;
	/**
	 * 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, which fits in int arithmetic.
	 */
	private static final long STALE_TEMP_AGE_MS = 3 * 24 * 60 * 60 * 1000;
	private static String storageRoot;

	/**
	 * Only direct subdirectories of the temp folder are judged, by their own lastModified time.
	 * Plain files at that level are kept.
	 */
	public static void cleanStaleTempDirs(final Context ctx) {
		Thread thread = new Thread(new Runnable() {
				public void run() {
					long now = System.currentTimeMillis();
					File parentDir = new File(getCachePath(ctx, TEMP_DIR));
					if (parentDir.exists())
					{
						File[] staleTempDirs = parentDir.listFiles();
						if (staleTempDirs != null)
						{
							for (int i=0; i<staleTempDirs.length; i++)
							{
								File dir = staleTempDirs[i];
								if (dir.isDirectory() && now - dir.lastModified() > STALE_TEMP_AGE_MS)
								{
									deleteRecursively(dir);
								}
							}
						}
					}
				}
			});
		thread.start();
	}

	/**
	 * Each call makes a folder named by the current millisecond, so calls within the same
	 * millisecond share one folder. The file name is sanitized before it is joined to the path.
	 */
	public static File createTempFile(Context ctx, String fileName) {
		long now = System.currentTimeMillis();
		String tempDir = getCachePath(ctx, TEMP_DIR + File.separator + Long.toString(now));
		File rootTempDir = new File(tempDir);
		rootTempDir.mkdirs();
		rootTempDir.mkdir();
		return new File(tempDir + File.separator + sanitizeFileName(fileName));
	}

	/**
	 * Appends inFile's bytes to the end of outFile. Failures are swallowed, with an optional UI
	 * call when showToast is set.
	 */
	public static void appendFile(Context ctx, File outFile, File inFile, boolean showToast)
	{
		try {
			OutputStream out = new FileOutputStream(outFile, true);
			InputStream in = new FileInputStream(inFile);
			byte[] bytes = new byte[1024];
			int count;
			while ((count = in.read(bytes)) > 0) {
				out.write(bytes, 0, count);
			}
			in.close();
			out.close();
		} 
		catch (Exception e) {
			if (showToast) {
				UiUtils.ignoreResources(ctx, R.color.bg_color_light_gray, false);		    	          	
			}
		}
	}
	
	public static void listFilesAsync(Context ctx, String folderPath, String ext, FileOperationListener listener) {
		new ListFilesTask(ctx, folderPath, ext, listener).execute();
	}

	public static void deleteFilesAsync(Context ctx, FileEntry[] files, FileOperationListener listener) {
		new DeleteFilesTask(ctx, files, listener).execute();
	}
	
	/**
	 * fileName is taken as the full target path. The rename is refused when the target exists, and
	 * the listener hears success or failure.
	 */
	public static void renameFile(FileEntry file, String fileName, FileOperationListener listener) {
		File oldFile = file.getFile();
		File newFile = new File(fileName);
		boolean success = false;
		if (!newFile.exists()) {
			success = oldFile.renameTo(newFile);
		}
		if (listener != null) {
			if (success) {
				listener.onFileRenamed(file, fileName);
			}
			else {
				listener.onOperationFailed(null, R.color.blue_gray);
			}
		}
	}

	/**
	 * Overwrites outFile. On any failure it deletes the partial output and returns false.
	 */
	public static boolean copyFile(File inFile, File outFile) {
		boolean copied = false;
		try {
			InputStream in = new FileInputStream(inFile);
			OutputStream out = new FileOutputStream(outFile);
			byte[] bytes = new byte[4096];
			int count;
			while ((count = in.read(bytes)) > 0) {
				out.write(bytes, 0, count);
			}
			in.close();
			out.close();
			copied = true;
		} 
		catch (Exception e) {
			if (outFile.exists()) {
				try	{
					outFile.delete();
				}
				catch (SecurityException s) {
				}
			}
		}
		return copied;
	}

	public static String sanitizeFileName(String fileName) {
		// Replaces each of : \ / * ? | < > with '_'; for example, "a/b:c.pdf" becomes "a_b_c.pdf".
		return fileName.replaceAll("[:\\\\/*?|<>]", "_");
	}

	/**
	 * Deletes children depth-first. The result reflects only the final delete of file itself, so a
	 * missing file returns false.
	 */
	public static boolean deleteRecursively(File file) {
		if (file.exists()) {
			File[] folderFiles = file.listFiles();
			if (folderFiles != null) {
				for (int i=0; i< folderFiles.length; i++)
				{
					if (folderFiles[i].isDirectory()) {
						deleteRecursively(folderFiles[i]);
					}
					else {
						folderFiles[i].delete();
					}
				}
			}
		}
		return file.delete();
	}
	
	/**
	 * Computed once. If "/" has exactly one scannable directory, "/mnt", the method descends into
	 * it; if "/mnt" in turn has exactly "/mnt/sdcard", that becomes the root, otherwise "/mnt"
	 * does. Any other layout gives "/".
	 */
	public static String getStorageRoot() {
		if (storageRoot == null) {
			File rootDir = new File("/");
			File[] dirs = rootDir.listFiles(new PdfFileFilter());
			if (dirs != null && dirs.length == 1 && dirs[0].getAbsolutePath().equalsIgnoreCase("/mnt")) {
				File mntDir = new File(dirs[0].getAbsolutePath());
				dirs = mntDir.listFiles(new PdfFileFilter());
				if (dirs != null && dirs.length == 1 && dirs[0].getAbsolutePath().equalsIgnoreCase("/mnt/sdcard")) {
					storageRoot = dirs[0].getAbsolutePath();
				}
				else {
					storageRoot = mntDir.getAbsolutePath();
				}
			}
			else {
				storageRoot = "/";
			}	
		}
		return storageRoot;
	}

	/**
	 * Returns true when canWrite fails or the probe throws. The probe is path plus ".tmp", an
	 * entry beside path that is created and then removed.
	 */
	public static boolean isNotWritable(File path) {
		boolean fail = true;
		if (path.canWrite()) {
			File tempFile = new File(path.getPath() + ".tmp");
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(tempFile);
				out.close();
				tempFile.delete();
				fail = false;
			}
			catch (Throwable e) {}
		}
		return fail;
	}

	/**
	 * On API 8 and later the base is the external cache directory, falling straight to the
	 * internal cache when that is null. Earlier releases use the app folder on mounted external
	 * storage. With base "/x/cache", subDir "cloud" gives "/x/cache/cloud", and a null subDir
	 * gives the base itself.
	 */
	public static String getCachePath(Context ctx, String subDir) {
        if (cacheBase == null) {
    		// API level 8 provides the external cache dir; before that use the
        	// external storage files dir, else fall back to the internal cache dir
        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            	File extCache = ctx.getExternalCacheDir();
            	if (extCache != null) {
                    cacheBase = extCache.getAbsolutePath();
            	}
        	}
        	else if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            	File extCache = Environment.getExternalStorageDirectory();     	
            	if (extCache != null) {
            		cacheBase = extCache.getAbsolutePath();
            		if (!cacheBase.endsWith(File.separator)) {
            			cacheBase += File.separator;
            		}
            		cacheBase += "Android/data/" + ctx.getPackageName() + "/files";
            	}
        	}	     	
        	if (cacheBase == null) {
    			cacheBase = ctx.getCacheDir().getAbsolutePath();
        	}
        }
        String cachePath = new String(cacheBase);
        if (subDir != null) {
        	if (!cachePath.endsWith(File.separator)) {
        		cachePath += File.separator;
        	}
        	cachePath += subDir;
        }
        return cachePath;
	}

	/**
	 * err holds the resource id of a failure message, and 0 means success. Deletion stops at the
	 * first failure, and targets that no longer exist count as removed. The progress dialog opened
	 * in onPreExecute is dismissed in onPostExecute, so ctx must be able to host a dialog.
	 */
	private static class DeleteFilesTask extends AsyncTaskSerial<Void, Void, Void> {
		private Context ctx;
		private ProgressDialog progressDialog;
		private FileEntry[] files;
		private FileOperationListener listener;
		private int err;

		public DeleteFilesTask(Context ctx, FileEntry[] files, FileOperationListener listener) {
			this.ctx = ctx;
			this.files = files;
			this.listener = listener;
		}
		
		@Override
		protected Void doInBackground(Void... p) {
			for (int i=0; i<files.length && err == 0; i++) {
				FileEntry file = files[i];
				File targetFile = file.getFile();
				try {
					if (targetFile.exists()) {
						if (targetFile.isFile()) {
							boolean deleted = targetFile.delete();
							if (!deleted) {
								err = R.color.bg_color_light_gray;
							}
						}
						else if (targetFile.isDirectory()) {
							boolean deleted = deleteRecursively(targetFile);
							if (!deleted) {
								err = R.color.bg_color_light_gray;
							}
						}
					}		
				}
				catch (Throwable t) {
					err = R.color.bg_color_light_gray;
				}
				if (err != 0) {
					break;
				}
			}
			return null;
		}
		
		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(ctx);
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setIndeterminate(true);
			progressDialog.setMessage(ctx.getResources().getString(R.color.viewfinder_corner));
			progressDialog.show();
		}
		
		@Override
		protected void onPostExecute(Void v) {
			progressDialog.dismiss();
			if (listener != null) {
				if (err != 0) {
					listener.onOperationFailed(null, err);
				}
				else {
					listener.onFilesDeleted(files);
				}
			}
		}
	}

	/**
	 * Lists folderPath through PdfFileFilter, sorts directories before files and then by name
	 * ignoring case, and delivers the result to the listener on the UI thread.
	 */
	private static class ListFilesTask extends AsyncTaskSerial<Void, Void, FileEntry[]> {
		private Context ctx;
		private String folderPath;
		private FileOperationListener listener;
		private String ext;
		
		public ListFilesTask(Context ctx, String folderPath, String ext, FileOperationListener listener) {
			this.ctx = ctx;
			this.folderPath = folderPath;
			this.ext = ext;
			this.listener = listener;
		}
		
		protected void notifyListed(FileEntry[] files) {
			if (listener != null) {
				listener.onFilesListed(folderPath, files, true);
			}
		}
		
		@Override
		protected FileEntry[] doInBackground(Void... arg0) {
			PdfFileFilter fileFilter = new PdfFileFilter(ext);
			File root = new File(folderPath);
			File[] files = root.listFiles(fileFilter);
			FileEntry[] fileItems;
			int fileIndex = 0;
			if (folderPath.equalsIgnoreCase(StorageUtils.getStorageRoot())) {
				fileItems = new FileEntry[files != null ? files.length : 0];
			}
			else {
				// One extra slot holds the placeholder at index 0, so listed files start at index
				// 1.
				fileItems = new FileEntry[files != null ? files.length + 1 : 1];
				fileItems[fileIndex++] = new FileEntry(ctx.getResources().getString(2130968810), -1, -1, 3);
			}
			if (files != null) {
				Arrays.sort(files, new Comparator<File>() {
					public int compare(File f1, File f2) { return compareFiles(f1, f2); }
				    private int compareFiles(File f1, File f2) {
		    	    	boolean f1IsDir = f1.isDirectory();
		    	    	boolean f2IsDir = f2.isDirectory();
				    	int compare = 0;
				    	if (f1IsDir && !f2IsDir) {
				    		compare = -1;
				    	}
		    	    	else if (!f1IsDir && f2IsDir) {
		    	    		compare = 1;
				    	}
				    	else {
							// Dropping ".pdf" when both names have it changes the order: "b.pdf"
							// sorts before "b-2.pdf" because "b" is a prefix of "b-2". With
							// suffixes, '-' sorts before '.', which would put "b-2.pdf" first.
							if (f1.getName().toLowerCase().endsWith(PdfFileFilter.PDF_SUFFIX) && f2.getName().toLowerCase().endsWith(PdfFileFilter.PDF_SUFFIX)) {
								int suffixLen = PdfFileFilter.PDF_SUFFIX.length();
								String f1Name = f1.getName().substring(0, f1.getName().length() - suffixLen); 
								String f2Name = f2.getName().substring(0, f2.getName().length() - suffixLen); 
								compare = f1Name.compareToIgnoreCase(f2Name);
							}
							else {
								compare = f1.getName().compareToIgnoreCase(f2.getName());
							}
				    	}
				    	return compare;
				    }
				});
				for (int i=0; i<files.length; i++) {
					File file = files[i];
					fileItems[fileIndex++] = new FileEntry(file);
				}
			}
			return fileItems;
		}
		
		@Override
		protected void onPostExecute(FileEntry[] files) {
			notifyListed(files);
		}
	}
}
