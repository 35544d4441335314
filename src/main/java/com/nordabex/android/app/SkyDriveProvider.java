/*
 * Connects a cloud storage account through the Live SDK and performs folder listing, remote
 * rename, deletion, cached download and upload for a ResourceItem. Each operation runs in its own
 * SerialAsyncTask inner class. The work happens in runInBackground, any failure is stored as an
 * integer errorCode, and onTaskFinished reports to the FileOperationListener; the code 2130968627
 * goes to onAuthenticationFailed. All tasks share one LiveConnectClient from getConnectClient,
 * which builds it lazily under the provider's lock, and handleIntent replaces it after an
 * interactive login. Local copies, their metadata and folder ids are kept through CloudFileCache,
 * and the tasks update them only after the remote call has succeeded.
 */
package com.nordabex.android.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.microsoft.live.LiveAuthClient;
import com.microsoft.live.LiveAuthException;
import com.microsoft.live.LiveAuthListener;
import com.microsoft.live.LiveConnectClient;
import com.microsoft.live.LiveConnectSession;
import com.microsoft.live.LiveStatus;
import com.microsoft.live.OverwriteOption;
import com.nordabex.android.reader.app.CloudAccountManager;
import com.nordabex.android.reader.app.CloudFileCache;
import com.nordabex.android.reader.app.FileEntry;
import com.nordabex.android.reader.app.FileOperationListener;
import com.nordabex.android.reader.app.ResourceItem;
import com.nordabex.android.reader.app.SerialAsyncTask;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SkyDriveProvider extends ResourceItem {
    /**
     * Thrown by getConnectClient when authorization fails for a reason other than I/O. Every task
     * catches it before the generic Exception so it can record 2130968627 rather than the general
     * failure code.
     */
    final class AuthException extends Exception {
        private AuthException() {
        }

        /**
         * The byte argument is ignored; this constructor only delegates to the private one.
         */
        AuthException(byte unused) {
            this();
        }
    }

    /**
     * Deletes the given entries on the server one at a time and then removes their cached local
     * copies. A non-cancellable dialog is shown meanwhile.
     */
    final class DeleteTask extends SerialAsyncTask {
        /**
         * Zero means success. It is set only by the catch blocks in deleteFilesRemote, and
         * onTaskFinished uses it to pick the callback.
         */
        private int errorCode;
        private ProgressDialog progressDialog;
        private SkyDriveProvider provider;
        private Context context;
        private FileEntry[] files;
        private FileOperationListener callback;

        @Override
        protected final void onTaskFinished(Object result) {
            this.progressDialog.dismiss();
            if (this.callback != null) {
                if (this.errorCode == 0) {
                    this.callback.onFilesDeleted(this.files);
                } else if (this.errorCode == 2130968627) {
                    this.callback.onAuthenticationFailed(this.provider, null, this.errorCode);
                } else {
                    this.callback.onOperationFailed(null, this.errorCode);
                }
            }
        }

        public DeleteTask(Context context, FileEntry[] files, FileOperationListener callback) {
            super();
            this.provider = SkyDriveProvider.this;
            this.context = context;
            this.files = files;
            this.callback = callback;
        }

        /**
         * The first failure ends the whole batch, because the exception leaves the loop. Entries
         * before it stay deleted both remotely and locally, and later entries are left untouched.
         */
        private Void deleteFilesRemote() {
            try {
                LiveConnectClient client = this.provider.getConnectClient();
                for (int i = 0; (i < this.files.length) && (this.errorCode == 0); i++) {
                    FileEntry entry = this.files[i];
                    JSONObject result = client.delete(entry.getLabel()).getResult();
                    // An "error" member in the response is turned into a plain exception so that
                    // it maps to the general failure code.
                    if (result.has("error")) {
                        throw new Exception();
                    }
                    // Local cleanup happens only after the remote delete succeeded. A folder is
                    // removed recursively; a single file also loses its companion metadata file.
                    File localFile = entry.getFile();
                    if (localFile.exists()) {
                        if (localFile.isDirectory()) {
                            CloudAccountManager.deleteRecursively(localFile);
                        } else {
                            localFile.delete();
                            File metadataFile = CloudFileCache.getMetadataFile(localFile);
                            if (metadataFile.exists()) {
                                metadataFile.delete();
                            }
                        }
                    }
                }
            } catch (AuthException e) {
                this.errorCode = 2130968627;
            } catch (Exception e) {
                this.errorCode = 2130968632;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected final Object runInBackground(Object... params) {
            return deleteFilesRemote();
        }

        @Override
        protected final void onPreExecute() {
            this.progressDialog = new ProgressDialog(this.context);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setMessage(this.context.getString(2130968791));
            this.progressDialog.show();
        }
    }

    /**
     * Downloads entries into the local cache and skips those whose cached copy is still current.
     * It shows a cancellable percentage dialog.
     */
    final class DownloadTask extends SerialAsyncTask {
        private int errorCode;
        /**
         * Counts both the bytes actually read and the full size of skipped entries, so the
         * percentage can reach 100 even when nothing is downloaded.
         */
        private long bytesDone;
        private ProgressDialog progressDialog;
        /**
         * The streams are fields so that the finally block in downloadInBackground can close
         * whatever was left open by an exception or an early return.
         */
        private BufferedOutputStream bufferedOut;
        private FileOutputStream fileOut;
        private InputStream inputStream;
        private int currentIndex;
        private SkyDriveProvider provider;
        private Context context;
        private FileEntry[] files;
        /**
         * When set, the cache is trimmed before downloading, a name or folder mismatch gets its
         * own error code, and a failure reports files[0] to the listener.
         */
        private boolean singleFile;
        private FileOperationListener callback;
        /**
         * The sum of the entry sizes taken in the constructor, used as the denominator for the
         * progress percentage.
         */
        private long totalBytes;

        @Override
        protected final void onTaskFinished(Object result) {
            this.progressDialog.dismiss();
            if (this.callback != null) {
                if (this.errorCode == 0) {
                    this.callback.onFilesDownloaded(this.files, this.singleFile);
                } else if (this.errorCode == 2130968627) {
                    this.callback.onAuthenticationFailed(this.provider, null, this.errorCode);
                } else {
                    this.callback.onOperationFailed(this.singleFile ? this.files[0] : null, this.errorCode);
                }
            }
        }

        public DownloadTask(Context context, FileEntry[] files, boolean singleFile, FileOperationListener callback) {
            super();
            this.provider = SkyDriveProvider.this;
            this.context = context;
            this.files = files;
            this.singleFile = singleFile;
            this.callback = callback;
            for (int i = 0; i < files.length; i++)
                this.totalBytes += files[i].getSize();
        }

        private Void downloadInBackground() {
            // Cache trimming is asked to make room for totalBytes only in single-file mode.
            if (this.singleFile) {
                CloudFileCache.trimCache(this.context, this.totalBytes);
            }
            // Stops at the first recorded error or when the task is cancelled.
            for (int i = 0; (i < this.files.length) && (this.errorCode == 0) && (!isCancelled()); i++) {
                this.currentIndex = i;
                FileEntry entry = this.files[i];
                File folder = entry.getParentFile();
                File localFile = entry.getFile();
                // Data is written to this temp file and renamed over localFile only when complete,
                // so an interrupted download never replaces the cached copy; the finally block
                // deletes any leftover temp file.
                File tempFile = CloudFileCache.getTempFile(localFile);
                try {
                    // The metadata gets a fresh lastAccessed stamp. It is written back after the
                    // entry is handled, unless the task was cancelled.
                    Hashtable<String, String> metadata = CloudFileCache.readMetadataMap(localFile);
                    metadata.put("lastAccessed", Long.toString(System.currentTimeMillis()));
                    boolean needsDownload;
                    // Three cases follow. With no local copy, the remote item is checked and
                    // downloaded. A locally modified copy is kept as is. Otherwise the remote size
                    // is compared with the cached lastSize.
                    if (!localFile.exists()) {
                        JSONObject remote = this.provider.getConnectClient().get(entry.getLabel()).getResult();
                        if (remote.has("error")) {
                            throw new Exception();
                        }
                        String remoteName = remote.optString("name");
                        // The id stored for the local parent folder must match the remote
                        // parent_id, ignoring case. A mismatch means the remote item no longer has
                        // this name in this folder.
                        String folderId = CloudFileCache.readId(folder);
                        String parentId = remote.optString("parent_id");
                        // The remote file must still have the expected name and folder
                        if (!remoteName.equalsIgnoreCase(entry.getDisplayName(this.context)) || !folderId.equalsIgnoreCase(parentId)) {
                            // Returning here still runs the finally block below, which closes
                            // streams and deletes the temp file; onTaskFinished then reports the
                            // code.
                            if (this.singleFile) {
                                this.errorCode = 2130968646;
                                return null;
                            }
                            this.errorCode = 2130968635;
                            return null;
                        }
                        needsDownload = true;
                    } else if (CloudFileCache.isModified(localFile)) {
                        needsDownload = false;
                    } else {
                        // Any failure in this check, including an AuthException or a missing
                        // lastSize entry, sets needsDownload to false so the existing cached copy
                        // is used. The mismatch returns inside it still end the task.
                        try {
                            JSONObject remote = this.provider.getConnectClient().get(entry.getLabel()).getResult();
                            if (remote.has("error")) {
                                throw new Exception();
                            }
                            String remoteName = remote.optString("name");
                            String folderId = CloudFileCache.readId(folder);
                            String parentId = remote.optString("parent_id");
                            if (!remoteName.equalsIgnoreCase(entry.getDisplayName(this.context)) || !folderId.equalsIgnoreCase(parentId)) {
                                if (this.singleFile) {
                                    this.errorCode = 2130968646;
                                    return null;
                                }
                                this.errorCode = 2130968635;
                                return null;
                            }
                            // Re-download only when the remote size differs from the cached one
                            needsDownload = !metadata.get("lastSize").equalsIgnoreCase(remote.optString("size"));
                        } catch (Exception e) {
                            needsDownload = false;
                        }
                    }
                    if (needsDownload) {
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        // The file body is fetched from the entry's label followed by "/content".
                        this.inputStream = this.provider.getConnectClient().download(entry.getLabel() + "/content").getStream();
                        this.fileOut = new FileOutputStream(tempFile);
                        this.bufferedOut = new BufferedOutputStream(this.fileOut);
                        byte[] buffer = new byte[16384];
                        int read;
                        while ((read = this.inputStream.read(buffer)) >= 0) {
                            this.bufferedOut.write(buffer, 0, read);
                            // On cancellation the chunk just read is still written but not
                            // counted, and the loop stops.
                            if (isCancelled()) {
                                break;
                            }
                            this.bytesDone += read;
                            // Publishes progress so the dialog can be refreshed with the new byte
                            // count.
                            publishProgress(new Void[0]);
                        }
                        // Flushing and syncing the descriptor before the rename makes the data
                        // reach the disk before the file takes the cached name. The fields are
                        // then set to null so the finally block does not close them again.
                        this.bufferedOut.flush();
                        this.fileOut.getFD().sync();
                        this.bufferedOut.close();
                        this.bufferedOut = null;
                        this.fileOut.close();
                        this.fileOut = null;
                        // A cancelled download is neither renamed nor recorded; its partial temp
                        // file is removed in finally.
                        if (!isCancelled()) {
                            tempFile.renameTo(localFile);
                            // lastSize comes from the file on disk, which is the value the next
                            // run compares with the remote size.
                            metadata.put("lastSize", Long.toString(localFile.length()));
                        }
                    } else {
                        // Skipped entries add their full size so that overall progress still
                        // advances.
                        this.bytesDone += entry.getSize();
                        publishProgress(new Void[0]);
                    }
                    if (!isCancelled()) {
                        CloudFileCache.writeMetadata(localFile, metadata);
                    }
                } catch (AuthException e) {
                    this.errorCode = 2130968627;
                } catch (Exception e) {
                    this.errorCode = 2130968632;
                    e.printStackTrace();
                } finally {
                    if (this.inputStream != null) {
                        try {
                            this.inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            this.inputStream = null;
                        }
                    }
                    if (this.bufferedOut != null) {
                        try {
                            this.bufferedOut.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            this.bufferedOut = null;
                        }
                    }
                    if (this.fileOut != null) {
                        try {
                            this.fileOut.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            this.fileOut = null;
                        }
                    }
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                }
            }
            return null;
        }

        /**
         * Builds the dialog text by filling placeholders in a string resource. With several files,
         * %1 is the current name, %2 the one-based index and %3 the count, so the third of five
         * files gives "3" and "5". The call needs a non-empty files array because it reads
         * files[currentIndex].
         */
        private void updateProgressMessage() {
            this.files[this.currentIndex].getDisplayName(this.context);
            String message;
            if (this.files.length > 1) {
                message = CloudAccountManager.getFormattedString(this.context, 2130968769, "%1", this.files[this.currentIndex].getDisplayName(this.context));
                message = CloudAccountManager.getFormattedString(CloudAccountManager.getFormattedString(message, "%2", Integer.toString(this.currentIndex + 1)), "%3", Integer.toString(this.files.length));
            } else {
                message = CloudAccountManager.getFormattedString(this.context, 2130968768, "%1", this.files[this.currentIndex].getDisplayName(this.context));
            }
            // The bar stays indeterminate until the first bytes are counted.
            if ((this.bytesDone > 0) && (this.progressDialog.isIndeterminate())) {
                this.progressDialog.setIndeterminate(false);
            }
            this.progressDialog.setMessage(message);
            // Multiplying by 100 before dividing keeps integer precision: 2,500,000 of 10,000,000
            // bytes gives 25. A zero total skips the update, which avoids division by zero.
            if (this.totalBytes > 0) {
                this.progressDialog.setProgress((int) (100L * this.bytesDone / this.totalBytes));
            }
        }

        @Override
        protected final Object runInBackground(Object... params) {
            return downloadInBackground();
        }

        @Override
        protected final void onPreExecute() {
            this.progressDialog = new ProgressDialog(this.context);
            // setProgressNumberFormat exists from API 11 on; null hides the numeric count and
            // leaves only the percentage.
            if (Build.VERSION.SDK_INT >= 11) {
                this.progressDialog.setProgressNumberFormat(null);
            }
            // Style 1 is ProgressDialog's horizontal bar, which is needed for the percentage set
            // in updateProgressMessage.
            this.progressDialog.setProgressStyle(1);
            this.progressDialog.setCancelable(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setProgress(0);
            this.progressDialog.setMax(100);
            DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    // cancel(false) does not interrupt the thread; downloadInBackground polls
                    // isCancelled between chunks and entries.
                    DownloadTask.this.cancel(false);
                }
            };
            // Button id -2 is the dialog's negative button.
            this.progressDialog.setButton(-2, this.context.getString(2130968756), cancelListener);
            updateProgressMessage();
            this.progressDialog.show();
        }

        @Override
        protected final void onIntermediateResult(Object... values) {
            updateProgressMessage();
        }

        @Override
        protected final void onCancelled() {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Lists a folder in two steps. It first publishes the entries cached on disk, then fetches the
     * remote listing, filters and sorts it, rewrites the cache index and returns the fresh array.
     * The listener therefore gets onFilesListed twice: with false for the cached list and with
     * true for the final one.
     */
    final class ListFilesTask extends SerialAsyncTask<Void, FileEntry[], FileEntry[]> {
        private int errorCode;
        private SkyDriveProvider provider;
        private String folderPath;
        private FileOperationListener callback;

        @Override
        protected final void onTaskFinished(FileEntry[] entries) {
            // The final onFilesListed call comes before any error callback, so the listener
            // receives a list even when errorCode is set.
            if (this.callback != null) {
                this.callback.onFilesListed(this.folderPath, entries, true);
                if (this.errorCode == 2130968627) {
                    this.callback.onAuthenticationFailed(this.provider, null, this.errorCode);
                } else if (this.errorCode != 0) {
                    this.callback.onOperationFailed(null, this.errorCode);
                }
            }
        }

        @Override
        protected final void onIntermediateResult(FileEntry[]... values) {
            FileEntry[] cachedEntries = values[0];
            this.callback.onFilesListed(this.folderPath, cachedEntries, false);
        }

        public ListFilesTask(String folderPath, FileOperationListener callback) {
            super();
            this.provider = SkyDriveProvider.this;
            this.folderPath = folderPath;
            this.callback = callback;
        }

        private FileEntry[] listFilesRemote() {
            File cacheFolder = new File(folderPath);
            // The cached entries are read first so the listener can show them while the network
            // request runs; they are also what failure paths return.
            FileEntry[] entries = CloudFileCache.readFileEntries(ctx, cacheFolder);
            publishProgress(new FileEntry[][]{entries});
            try {
                String path = relativePath(folderPath);
                LiveConnectClient client = getConnectClient();
                String folderId;
                // The account root has no cached id, so it is looked up through "me/skydrive".
                // Deeper folders use the id stored in the local cache folder.
                if (path.equalsIgnoreCase("/")) {
                    JSONObject rootResult = client.get("me/skydrive").getResult();
                    if (rootResult.has("error")) {
                        errorCode = 2130968633;
                        return entries;
                    }
                    folderId = rootResult.optString("id");
                } else {
                    folderId = CloudFileCache.getFileId(ctx, cacheFolder);
                }
                JSONObject result = client.get(folderId + "/files").getResult();
                if (result.has("error")) {
                    errorCode = 2130968633;
                    return entries;
                }
                ArrayList<JSONObject> items = new ArrayList<JSONObject>();
                JSONArray data = result.optJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.optJSONObject(i);
                    String name = item.optString("name");
                    // Only PDF files and folders are listed
                    if (((item.optString("type").equals("file")) && (name.toLowerCase().endsWith(".pdf"))) || (item.optString("type").equals("folder"))) {
                        items.add(item);
                    }
                }
                JSONObject[] sortedItems = (JSONObject[]) items.toArray(new JSONObject[items.size()]);
                // Folders first, then by name ignoring the ".pdf" extension
                Arrays.sort(sortedItems, new Comparator() {
                    @Override
                    public final int compare(Object o1, Object o2) {
                        JSONObject first = (JSONObject) o1;
                        JSONObject second = (JSONObject) o2;
                        boolean firstIsFolder = first.optString("type").equals("folder");
                        boolean secondIsFolder = second.optString("type").equals("folder");
                        String firstName;
                        String secondName;
                        if ((firstIsFolder) && (!secondIsFolder))
                            return -1;
                        if ((!firstIsFolder) && (secondIsFolder))
                            return 1;
                        firstName = first.optString("name").toLowerCase();
                        secondName = second.optString("name").toLowerCase();
                        if ((firstName.endsWith(".pdf")) && (secondName.endsWith(".pdf"))) {
                            String firstBase = firstName.substring(0, firstName.length() - 4);
                            String secondBase = secondName.substring(0, secondName.length() - 4);
                            return firstBase.compareTo(secondBase);
                        }
                        return firstName.compareTo(secondName);
                    }
                });
                // Slot 0 holds a fixed entry built from a string resource, with -1 for time and
                // size and type 3. The listed items start at index 1. Folders get size -1 and type
                // 1; files keep their size and get type 2.
                entries = new FileEntry[sortedItems.length + 1];
                entries[0] = new FileEntry(ctx.getString(2130968810), -1, -1, 3);
                for (int i = 0; i < sortedItems.length; i++) {
                    JSONObject item = sortedItems[i];
                    boolean isDirectory = item.optString("type").equals("folder");
                    // A separator is appended once, before the first item, so each child path is
                    // the folder path plus the item name.
                    if (!path.endsWith(File.separator)) {
                        path = path + File.separator;
                    }
                    String itemPath = path + item.optString("name");
                    // The pattern expects a numeric offset such as "+0000". A timestamp in another
                    // form throws and ends up in the generic catch with 2130968633.
                    Date updated = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(item.optString("updated_time"));
                    entries[(i + 1)] = new FileEntry(resolvePath(itemPath), updated.getTime(), isDirectory ? -1 : item.optLong("size"), isDirectory ? 1 : 2, item.optString("id"), null);
                }
                // Stale local files are removed and the index with this folder's id is written
                // only when the whole listing succeeded.
                CloudFileCache.removeStaleFiles(ctx, cacheFolder, entries);
                CloudFileCache.writeFileIndex(cacheFolder, null, folderId, entries);
            } catch (AuthException e) {
                errorCode = 2130968627;
            } catch (Exception e) {
                errorCode = 2130968633;
                e.printStackTrace();
            }
            return entries;
        }

        @Override
        protected final FileEntry[] runInBackground(Void... params) {
            return listFilesRemote();
        }
    }

    /**
     * Renames an item on the server by sending its new name, then moves the cached local copy and
     * its metadata to the new path.
     */
    final class RenameTask extends SerialAsyncTask {
        private int errorCode;
        private ProgressDialog progressDialog;
        private SkyDriveProvider provider;
        private Context context;
        private FileEntry file;
        private String newPath;
        private FileOperationListener callback;

        @Override
        protected final void onTaskFinished(Object result) {
            this.progressDialog.dismiss();
            if (this.callback != null) {
                if (this.errorCode == 0) {
                    this.callback.onFileRenamed(this.file, this.newPath);
                } else if (this.errorCode == 2130968627) {
                    this.callback.onAuthenticationFailed(this.provider, null, this.errorCode);
                } else {
                    this.callback.onOperationFailed(null, this.errorCode);
                }
            }
        }

        public RenameTask(Context context, FileEntry file, String newPath, FileOperationListener callback) {
            super();
            this.provider = SkyDriveProvider.this;
            this.context = context;
            this.file = file;
            this.newPath = newPath;
            this.callback = callback;
        }

        private Void renameRemote() {
            try {
                // The new name is the text after the last "/", so "/a/b/Notes.pdf" gives
                // "Notes.pdf". A path without a slash is taken whole, because lastIndexOf returns
                // -1.
                String newName = this.newPath.substring(1 + this.newPath.lastIndexOf("/"));
                JSONObject body = new JSONObject();
                body.put("name", newName);
                LiveConnectClient client = this.provider.getConnectClient();
                JSONObject result = client.put(this.file.getLabel(), body).getResult();
                if (result.has("error")) {
                    throw new Exception();
                }
                File oldFile = this.file.getFile();
                // The local copy is moved only after the server accepted the rename.
                if (oldFile.exists()) {
                    File renamedFile = new File(this.newPath);
                    oldFile.renameTo(renamedFile);
                    if (renamedFile.isFile()) {
                        // Move the cached metadata over to the new name
                        Hashtable<String, String> metadata = CloudFileCache.readMetadataMap(oldFile);
                        File oldMetadataFile = CloudFileCache.getMetadataFile(oldFile);
                        oldMetadataFile.delete();
                        metadata.put("lastAccessed", Long.toString(System.currentTimeMillis()));
                        CloudFileCache.writeMetadata(renamedFile, metadata);
                    }
                }
            } catch (AuthException e) {
                this.errorCode = 2130968627;
            } catch (Exception e) {
                this.errorCode = 2130968632;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected final Object runInBackground(Object... params) {
            return renameRemote();
        }

        @Override
        protected final void onPreExecute() {
            this.progressDialog = new ProgressDialog(this.context);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setMessage(this.context.getString(2130968791));
            this.progressDialog.show();
        }
    }


    /**
     * The same scope list is used for the silent initialize and for the interactive login, so a
     * client from either path requests the same permissions.
     */
    private static final Iterable<String> SCOPES = Arrays.asList(new String[]{"wl.emails", "wl.offline_access", "wl.skydrive_update"});
    private LiveAuthClient authClient;
    /**
     * Guarded by this provider's monitor. It stays null until initialize or an interactive login
     * succeeds, and background tasks and the login callback share it.
     */
    private LiveConnectClient connectClient;

    /**
     * New accounts take their display name from a string resource; the array constructor leaves
     * the name to the superclass.
     */
    public SkyDriveProvider(Context context, String path)
    {
        super(context, path);
        this.name = context.getString(2130968611);
        initAuthClient(context);
    }

    public SkyDriveProvider(Context context, String[] values) {
        super(context, values);
        initAuthClient(context);
    }

    /**
     * The lock makes concurrent tasks share a single client and run the blocking initialize at
     * most once at a time. A LiveAuthException caused by an IOException is rethrown as that
     * IOException, so tasks record the general failure code; any other auth failure becomes an
     * AuthException and leads to 2130968627.
     */
    private LiveConnectClient getConnectClient()
            throws SkyDriveProvider.AuthException, IOException
    {
        LiveConnectClient client;
        synchronized (this) {
            if (this.connectClient == null) {
                try {
                    this.connectClient = new LiveConnectClient(this.authClient.initialize(SCOPES));
                } catch (LiveAuthException e) {
                    if (e.getCause() != null && e.getCause() instanceof IOException) {
                        throw (IOException) e.getCause();
                    }
                    throw new AuthException((byte) 0);
                }
            }
            client = this.connectClient;
        }
        return client;
    }

    private void initAuthClient(Context context) {
        // The application context is passed so the long-lived auth client does not hold on to an
        // Activity.
        this.authClient = new LiveAuthClient(context.getApplicationContext(), "YOUR_LIVE_CLIENT_ID");
    }

    @Override
    public final int getType() {
        return 7;
    }

    @Override
    public final void copyFile(Context context, FileEntry entry, String newPath, FileOperationListener listener)
    {
        // Runs a RenameTask, which renames the entry on the server to the last segment of newPath
        // and moves its cached copy there.
        new RenameTask(context, entry, newPath, listener).execute(new Void[0]);
    }

    @Override
    public final void deleteFiles(Context context, FileEntry[] entries, FileOperationListener listener)
    {
        new DeleteTask(context, entries, listener).execute(new Void[0]);
    }

    @Override
    public final void moveFiles(Context context, FileEntry[] entries, boolean singleFile, FileOperationListener listener)
    {
        // Runs a DownloadTask, which fetches the entries into the local cache.
        new DownloadTask(context, entries, singleFile, listener).execute(new Void[0]);
    }

    @Override
    public final void deleteAll(FileOperationListener listener) {
        super.deleteAll(listener);
        // Logging out after the superclass cleanup means the next use of this account needs a new
        // sign-in.
        this.authClient.logout(null);
    }

    @Override
    public final void rename(String folderPath, FileOperationListener listener)
    {
        // Runs a ListFilesTask for the given local folder path.
        new ListFilesTask(folderPath, listener).execute(new Void[0]);
    }

    @Override
    public final boolean handleIntent(Activity activity, Intent intent, FileOperationListener callback) {
        // Any previous session is cleared before the interactive login. The method returns true at
        // once, and the outcome arrives later through the listener.
        this.authClient.logout(null);
        this.authClient.login(activity, SCOPES, new LiveAuthListener() {
            @Override
            public void onAuthError(LiveAuthException exception, Object userState) {
                if (callback != null) {
                    callback.onAuthenticationFailed(SkyDriveProvider.this, null, 2130968627);
                }
            }

            @Override
            public void onAuthComplete(LiveStatus status, LiveConnectSession session, Object userState) {
                if (status == LiveStatus.CONNECTED) {
                    synchronized (SkyDriveProvider.this) {
                        // The new client replaces the shared one under the same lock that
                        // getConnectClient uses. No success callback is made here.
                        connectClient = new LiveConnectClient(session);
                    }
                }
                else if (callback != null) {
                    callback.onAuthenticationFailed(SkyDriveProvider.this, null, 2130968627);
                }
            }
        });
        return true;
    }

    /**
     * Refreshes the account email into remark and the quota into totalSize, storing the used space
     * in modifiedTime. For example, a quota of 5,000,000,000 with 3,000,000,000 available stores
     * 2,000,000,000. It returns whether any field changed; exceptions are only printed, so a
     * partial refresh still reports the changes made before the failure.
     */
    @Override
    public final boolean syncTo(SyncService service) {
        boolean changed = false;
        try {
            LiveConnectClient client = getConnectClient();
            JSONObject account = client.get("me").getResult();
            if (!account.has("error")) {
                String email = account.optJSONObject("emails").optString("account");
                if ((this.remark == null) || (!this.remark.equalsIgnoreCase(email))) {
                    this.remark = email;
                    changed = true;
                }
                JSONObject quota = client.get("me/skydrive/quota").getResult();
                if (!quota.has("error")) {
                    long total = quota.optLong("quota", 0);
                    if (this.totalSize != total) {
                        this.totalSize = total;
                        changed = true;
                    }
                    long used = this.totalSize - quota.optLong("available", 0);
                    if (this.modifiedTime != used) {
                        this.modifiedTime = used;
                        changed = true;
                    }
                }
            }
        } catch (AuthException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return changed;
    }

    /**
     * Uploads service.tempFile under the file item's display name into the folder whose id is
     * cached for its parent, overwriting any item with that name. Progress -1 is broadcast first
     * and 100 in finally, even on failure; the return value is true only when the server reported
     * no error.
     */
    @Override
    public final boolean download2(SyncService service) {
        boolean uploaded = false;
        try {
            service.broadcastProgress(-1);
            String id = CloudFileCache.readId(service.fileItem.getParentFile());
            JSONObject result = this.getConnectClient().upload(id, service.fileItem.getDisplayName(service), service.tempFile, OverwriteOption.Overwrite).getResult();
            if (result.has("error")) {
                throw new Exception();
            }
            uploaded = true;
        } catch (AuthException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            service.broadcastProgress(100);
        }
        return uploaded;
    }
}
