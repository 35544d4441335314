/*
 * Links a reader storage account to Dropbox through the Dropbox Android SDK and carries out the
 * account's file operations against it. A session is built from the app key pair and, when known,
 * an access token pair; toString writes that pair out as two extra fields, which the array
 * constructor reads back from positions 6 and 7. Listing, download, rename, delete and account
 * lookup each run as their own AsyncTaskSerial subclass, which does network and cache work in the
 * background and then reports success, an unlinked session or another failure to a
 * FileOperationListener. Authorisation takes two calls in order: tryOpen starts the SDK login
 * flow, and handleIntent finishes it and fetches account info. A SyncService calls startSync to
 * refresh account figures and stopSync to upload its temporary file against the stored revision.
 */
package com.nordabex.android.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.DropboxAPI.Account;
import com.dropbox.client2.DropboxAPI.DropboxFileInfo;
import com.dropbox.client2.DropboxAPI.Entry;
import com.dropbox.client2.DropboxAPI.UploadRequest;
import com.dropbox.client2.ProgressListener;
import com.dropbox.client2.RESTUtility;
import com.dropbox.client2.android.AndroidAuthSession;
import com.dropbox.client2.exception.DropboxException;
import com.dropbox.client2.exception.DropboxIOException;
import com.dropbox.client2.exception.DropboxPartialFileException;
import com.dropbox.client2.exception.DropboxSSLException;
import com.dropbox.client2.exception.DropboxServerException;
import com.dropbox.client2.exception.DropboxUnlinkedException;
import com.dropbox.client2.session.AccessTokenPair;
import com.dropbox.client2.session.AppKeyPair;
import com.dropbox.client2.session.Session;
import com.nordabex.android.reader.app.AsyncTaskSerial;
import com.nordabex.android.reader.app.CloudFileCache;
import com.nordabex.android.reader.app.FileEntry;
import com.nordabex.android.reader.app.FileOperationListener;
import com.nordabex.android.reader.app.StorageEntry;
import com.nordabex.android.reader.app.StorageUtils;
import com.nordabex.android.reader.app.StringCodec;
import com.nordabex.android.reader.app.UiUtils;
import com.nordabex.android.student.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;

/**
 * Does all the logic required to keep an account backed by Dropbox cloud
 * storage service in sync.
 */
public class DropboxSyncSource extends StorageEntry {

    /**
     * Application credentials combined into the AppKeyPair that initSession builds for every
     * session.
     */
    private static final String APP_KEY = "YOUR_DROPBOX_APP_KEY";
    private static final String APP_SECRET = "YOUR_DROPBOX_APP_SECRET";

    /**
     * Null until a token pair is known, either decoded from saved fields or taken from the session
     * once handleIntent finishes authorisation; toString appends tokens only when this is
     * non-null.
     */
    private AccessTokenPair accessTokenPair;
    /**
     * Client used by every task and sync method; initSession creates a new one, and with it a new
     * session, each time it runs.
     */
    private DropboxAPI<AndroidAuthSession> dropboxApi;

    /**
     * Held in a field rather than a local so the progress callback created inside stopSync can
     * abort the upload that is running.
     */
    private UploadRequest uploadRequest;

    /**
     * Constructor for a brand-new account, with no tokens yet, so the session stays unlinked until
     * tryOpen and handleIntent complete.
     */
    public DropboxSyncSource(final Context context, final String path) {
        super(context, path);
        this.password = context.getString(R.color.aliwx_record_bottom_text_color);
        // Two nulls make initSession build a session without an access token and clear
        // accessTokenPair.
        this.initSession(null, null);
    }

    /**
     * Restores a saved account from its split serialised fields; fields[6] and fields[7] hold the
     * token key and secret encoded by toString with the same StringCodec argument 16.
     */
    public DropboxSyncSource(final Context context, final String[] fields) {
        super(context, fields);
        try {
            this.initSession(new String(StringCodec.decode(fields[6], 16)), new String(
                    StringCodec.decode(fields[7], 16)));
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pre-initialisation routine for this source.
     */
    private void initSession(final String key, final String secret) {
        final AppKeyPair appKeys = new AppKeyPair(APP_KEY, APP_SECRET);
        AndroidAuthSession session;
        // A stored token is reused only when both parts are present; if either is null the session
        // starts unlinked and any previous pair is dropped.
        if (key != null && secret != null) {
            this.accessTokenPair = new AccessTokenPair(key, secret);
            session = new AndroidAuthSession(appKeys,
                    Session.AccessType.DROPBOX, this.accessTokenPair);
        } else {
            this.accessTokenPair = null;
            session = new AndroidAuthSession(appKeys,
                    Session.AccessType.DROPBOX);
        }
        this.dropboxApi = new DropboxAPI<AndroidAuthSession>(session);
    }

    /**
     * Finalisation routine that has to be called at the end of opening session
     * authorisation. It sets up an account for use with this source.
     */
    @Override
    public void handleIntent(final Activity activity, final Intent intent,
            final FileOperationListener listener) {
        // authenticationSuccessful holds only after the login flow started by tryOpen has returned
        // with a result; otherwise this method does nothing and the listener is never called.
        final AndroidAuthSession session = (AndroidAuthSession) this.dropboxApi.getSession();
        if (session.authenticationSuccessful()) {
            try {
                // Mandatory call to complete the auth
                session.finishAuthentication();
                // Store the accessTokenPair for later use
                this.accessTokenPair = session.getAccessTokenPair();

                // Account info is fetched only after the new token pair is stored, so that request
                // already uses the token; FetchAccountTask then reports to the listener.
                new FetchAccountTask(activity, listener).executeSerial();
            } catch (final Exception e) {
                // Couldn't authenticate for some reason
                e.printStackTrace();
            }
        }
    }

    /**
     * Renames/moves a file on Dropbox.
     */
    @Override
    public void copyFile(final Context context, final FileEntry item,
            final String dest, final FileOperationListener listener) {
        // dest is a local path; RenameFileTask converts both paths with toRelativePath, moves the
        // file on the server and then moves the cached local copy with its metadata.
        new RenameFileTask(context, item, dest, listener).executeSerial();
    }

    /**
     * Deletes a list of files on Dropbox.
     */
    @Override
    public void deleteFiles(final Context context, final FileEntry[] items,
            final FileOperationListener listener) {
        // Each item is deleted on the server first and then locally; the task stops at the first
        // failure.
        new DeleteFilesTask(context, items, listener).executeSerial();
    }

    /**
     * Downloads a list of files from Dropbox to local cache.
     */
    @Override
    public void moveFiles(final Context context, final FileEntry[] items,
            final boolean download, final FileOperationListener listener) {
        // The download flag is passed on as trimCache: when true, the cache is trimmed for the
        // combined size first, and a failure reports the first item to the listener.
        new DownloadFilesTask(context, items, download, listener)
                .executeSerial();
    }

    /**
     * Unlinks the Dropbox session, then lets the base class remove the account.
     */
    @Override
    public void deleteAll(final FileOperationListener listener) {
        final AndroidAuthSession session = (AndroidAuthSession) this.dropboxApi.getSession();
        // The session is unlinked before the base class removes the account, so the removed
        // account no longer has a linked session.
        session.unlink();
        super.deleteAll(listener);
    }

    /**
     * Queries a folder contents from Dropbox. First returns cached copy at
     * once, then fetches fresh list from server.
     */
    @Override
    public void rename(final String path, final FileOperationListener listener) {
        // Lists the folder at path: ListFilesTask first publishes the cached list, then the list
        // fetched from the server with a final flag.
        new ListFilesTask(path, listener).executeSerial();
    }

    /**
     * Opens an actual window where the user will enter Dropbox credentials like
     * with OAuth.
     * 
     * @return whether the authentication could be started
     */
    @Override
    public boolean tryOpen(final Activity activity, final Intent intent,
            final FileOperationListener listener) {
        // Returns true once the SDK login screen has been launched from this.ctx; the outcome
        // arrives later through handleIntent, and any exception while starting is logged and gives
        // false.
        boolean success = true;
        try {
            ((AndroidAuthSession) this.dropboxApi.getSession()).startAuthentication(this.ctx);
        } catch (final Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * Fetches information about the account and updates the stored name and
     * quota values. Returns whether any of them changed.
     */
    @Override
    public boolean startSync(final SyncService service) {
        // Each stored value that differs from fresh account info is overwritten: the display name
        // compared case-insensitively, size against quotaNormal and timestamp against quota. With
        // stored size 500 and quotaNormal 600, size becomes 600 and the result is true. A
        // DropboxException from accountInfo leaves every field unchanged and returns false.
        boolean update = false;
        try {
            final Account info = this.dropboxApi.accountInfo();
            // A null userName always counts as a change.
            if (this.userName == null || !this.userName.equalsIgnoreCase(info.displayName)) {
                update = true;
                this.userName = info.displayName;
            }
            if (this.size != info.quotaNormal) {
                update = true;
                this.size = info.quotaNormal;
            }
            if (this.timestamp != info.quota) {
                update = true;
                this.timestamp = info.quota;
            }
        } catch (final DropboxException e) {
            e.printStackTrace();
        }

        return update;
    }

    /**
     * Directly tries to upload temporary file's contents to Dropbox account.
     * The upload is aborted when the local file changes meanwhile.
     */
    @Override
    public boolean stopSync(final SyncService service) {
        // Uploads the service's temporary file over the remote copy of service.fileItem. It
        // returns true only when the upload completes, in which case the new revision is stored in
        // the service's metadata.
        boolean update = false;
        InputStream tmpStream = null;
        Entry updatedEntry = null;
        try {
            // Progress starts at 0, and the finally block always sends 100, also after a failure
            // or an abort.
            service.broadcastProgress(0);
            tmpStream = new BufferedInputStream(new FileInputStream(service.tempFile));
            // The remote path comes from the local path of the cached file through toRelativePath.
            final String path = this.toRelativePath(service.fileItem.getPath());
            // The size sent is the temporary file's length, and the revision stored from the last
            // download or upload goes as the parent revision.
            this.uploadRequest = this.dropboxApi.putFileRequest(path, tmpStream,
                    service.tempFile.length(), service.metadata.get("rev"),
                    new ProgressListener() {

                        @Override
                        public void onProgress(final long bytes, final long total) {
                            // The upload goes on only while the local file exists and its length
                            // still equals service.lastSize; any change aborts the request. The
                            // percentage is 100*bytes/total, so 250 of 1000 bytes gives 25.
                            if (service.fileItem.exists()
                                    && service.fileItem.getFile().length() == service.lastSize) {
                                service.broadcastProgress((int) (100 * bytes / total));
                            } else {
                                DropboxSyncSource.this.uploadRequest.abort();
                            }
                        }
                    });
            updatedEntry = this.uploadRequest.upload();
        } catch (final DropboxUnlinkedException e) {
            e.printStackTrace();
        } catch (final com.dropbox.client2.exception.DropboxException dre) {
            dre.printStackTrace();
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } catch (final IllegalStateException e) {
            e.printStackTrace();
        } finally {
            if (tmpStream != null) {
                try {
                    tmpStream.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            service.broadcastProgress(100);
        }

        // Only a completed upload records the new rev, so the next upload names it as parent.
        if (updatedEntry != null) {
            service.metadata.put("rev", updatedEntry.rev);
            update = true;
        }

        return update;
    }

    /**
     * Downloads a list of files from Dropbox and saves them locally. Files
     * whose local copy needs no update are skipped.
     */
    private class DownloadFilesTask extends AsyncTaskSerial<Void, Void, Void> {

        /**
         * Created in onPreExecute and updated by updateDownloadProgress on each progress publish.
         */
        private ProgressDialog progressDialog;

        /**
         * Stream of the file currently being written, kept in a field so onCancelled can close it
         * while getFile may still be writing; the finally block also closes it after each item.
         */
        private FileOutputStream fileOutput;

        private Context ctx;

        private FileEntry[] fileItems;
        /**
         * Mirrors the download flag of moveFiles: it controls cache trimming, which error id is
         * used for a deleted remote file, and whether a failure names the first item.
         */
        private boolean trimCache;

        private FileOperationListener callback;

        /**
         * 0 means success; any other value is a resource id handed to the listener, and the id set
         * for DropboxUnlinkedException leads to onAuthenticationFailed instead of
         * onOperationFailed.
         */
        private int err;

        /**
         * Starts as the sum of the listed sizes and is corrected per file on its first progress
         * callback to the size the server reports.
         */
        private long totalBytes;

        private long doneBytes;

        /**
         * Bytes reported by the previous callback for the current file; reset to 0 before each
         * download so that only the per-callback growth is added to doneBytes.
         */
        private long lastReported;

        /**
         * Index of the file being handled, read by updateDownloadProgress for the title and the
         * position in the message.
         */
        private int currentIndex;

        public DownloadFilesTask(final Context context,
                final FileEntry[] fileItems, final boolean trimCache,
                final FileOperationListener callback) {
            this.ctx = context;
            this.fileItems = fileItems;
            this.trimCache = trimCache;
            this.callback = callback;
            // Sizes 100 and 300 give totalBytes 400, which is also the amount passed to trimCache.
            for (int index = 0; index < fileItems.length; index++) {
                this.totalBytes += fileItems[index].getSize();
            }
        }

        protected Void downloadInBackground(final Void... args) {
            if (this.trimCache) {
                CloudFileCache.trimCache(this.ctx, this.totalBytes);
            }

            // The loop stops at the first error or after cancellation; files already finished keep
            // their new copies.
            for (int i = 0; i < this.fileItems.length && this.err == 0 && !this.isCancelled(); i++) {
                this.currentIndex = i;
                final FileEntry item = this.fileItems[i];
                // lock is the cached local file and target a temporary file for it; the download
                // is written to target and renamed over lock only if the task was not cancelled,
                // so a broken download never replaces the cached copy.
                final File lock = item.getFile();
                final File target = CloudFileCache.getTempFile(lock);
                try {
                    final Hashtable<String, String> metadata = CloudFileCache.readMetadata(lock);
                    // lastAccessed is refreshed even for files that are skipped, but the metadata
                    // is written only if the task is not cancelled.
                    metadata.put("lastAccessed", Long.toString(System.currentTimeMillis()));

                    boolean accept = true;
                    final String path = DropboxSyncSource.this.toRelativePath(item.getPath());
                    // With no local copy, the download stops only if the remote entry is marked
                    // deleted; that sets err and breaks out, and the finally block still runs.
                    if (!lock.exists()) {
                        final Entry dfile = DropboxSyncSource.this.dropboxApi.metadata(path, 1, null,
                                false, null);
                        accept = !dfile.isDeleted;
                        if (!accept) {
                            if (this.trimCache) {
                                this.err = R.color.bg_color_red;
                            } else {
                                this.err = R.color.aliwx_wq_common_button_disable_color;
                            }
                            break;
                        }
                    } else if (CloudFileCache.isModified(lock)) {
                        accept = false;
                    } else {
                        // With an unmodified local copy, the file is fetched only when the remote
                        // rev differs from the stored one, case-insensitively; an IO error during
                        // this check keeps the local copy instead of failing the loop.
                        try {
                            final Entry dfile = DropboxSyncSource.this.dropboxApi.metadata(path, 1, null,
                                    false, null);
                            accept = !dfile.isDeleted;
                            if (!accept) {
                                if (this.trimCache) {
                                    this.err = R.color.bg_color_red;
                                } else {
                                    this.err = R.color.aliwx_wq_common_button_disable_color;
                                }
                                break;
                            }
                            // download only when the remote revision differs
                            accept = !dfile.rev.equalsIgnoreCase(metadata.get("rev"));
                        } catch (final DropboxIOException dioe) {
                            accept = false;
                        }
                    }

                    if (accept) {
                        final File parent = item.getParentFile();
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }

                        // Resetting here makes the first callback of this file add the server's
                        // total to totalBytes.
                        this.lastReported = 0;
                        this.fileOutput = new FileOutputStream(target);
                        final DropboxFileInfo info = DropboxSyncSource.this.dropboxApi.getFile(path,
                                null, this.fileOutput, new ProgressListener() {

                                    @Override
                                    public void onProgress(final long bytes,
                                            final long total) {
                                        // On the first callback the listed size is swapped for the
                                        // server total: totalBytes 400, item size 100 and server
                                        // total 120 give 420.
                                        if (DownloadFilesTask.this.lastReported == 0) {
                                            DownloadFilesTask.this.totalBytes += total
                                                    - item.getSize();
                                        }
                                        // Only the growth since the previous callback is added: a
                                        // report of 80 bytes after 50 adds 30 to doneBytes.
                                        DownloadFilesTask.this.doneBytes += bytes
                                                - DownloadFilesTask.this.lastReported;
                                        DownloadFilesTask.this.lastReported = bytes;
                                        DownloadFilesTask.this.publishProgress();
                                    }
                                });
                        if (!this.isCancelled()) {
                            // After the rename the target no longer exists, so the finally block
                            // deletes nothing; the new rev and length are stored for later checks.
                            target.renameTo(lock);
                            metadata.put("rev", info.getMetadata().rev);
                            metadata.put("lastSize", Long.toString(lock.length()));
                        }
                    } else {
                        // Skipped files count as fully done, so the percentage still reaches 100
                        // when nothing needs downloading.
                        this.doneBytes += item.getSize();
                        this.publishProgress();
                    }

                    if (!this.isCancelled()) {
                        CloudFileCache.writeMetadata(lock, metadata);
                    }
                } catch (final DropboxPartialFileException dpfe) {
                    // A partial file while cancelled is not treated as an error, since cancelling
                    // closes the output stream during the download.
                    if (!this.isCancelled()) {
                        this.err = R.color.bg_color_light_gray;
                        dpfe.printStackTrace();
                    }
                } catch (final DropboxIOException dioe) {
                    this.err = R.color.aliwx_transparent_bg_gray_color;
                    dioe.printStackTrace();
                } catch (final DropboxUnlinkedException due) {
                    this.err = R.color.aliwx_third_text_color;
                } catch (final DropboxException dre) {
                    this.err = R.color.bg_color_light_gray;
                    dre.printStackTrace();
                } catch (final FileNotFoundException e) {
                    this.err = R.color.bg_color_light_gray;
                    e.printStackTrace();
                } finally {
                    // Runs for every item: it closes the stream and removes any leftover temporary
                    // file, for example after an error or a cancelled download.
                    final FileOutputStream output = this.fileOutput;
                    if (output != null) {
                        try {
                            output.close();
                        } catch (final IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (target.exists()) {
                        target.delete();
                    }
                }
            }
            return null;
        }

        /**
         * The message comes from a resource template: for several files, %1 becomes the title, %2
         * the 1-based position and %3 the count, so the third of five files gives 3 and 5; a
         * single file uses another template with only the title. fileItems must not be empty,
         * since index 0 is read in onPreExecute before any download.
         */
        protected void updateDownloadProgress(final Void... progress) {
            this.fileItems[this.currentIndex].getTitle(this.ctx);
            final String message;
            if (this.fileItems.length > 1) {
                message = UiUtils.replaceAll(
                        UiUtils.replaceAll(
                                UiUtils.getFormattedString(
                                        this.ctx,
                                        com.nordabex.android.student.R.color.sobot_transparent,
                                        "%1",
                                        this.fileItems[this.currentIndex].getTitle(this.ctx)),
                                "%2", Integer.toString(this.currentIndex + 1)),
                        "%3", Integer.toString(this.fileItems.length));
            } else {
                message = UiUtils.getFormattedString(this.ctx,
                        com.nordabex.android.student.R.color.sobot_title_category_unselect_color, "%1",
                        this.fileItems[this.currentIndex].getTitle(this.ctx));
            }
            // The dialog stays indeterminate until some bytes are done; after that the bar shows
            // 100*doneBytes/totalBytes, so 105 of 420 gives 25.
            if (this.doneBytes > 0 && this.progressDialog.isIndeterminate()) {
                this.progressDialog.setIndeterminate(false);
            }
            this.progressDialog.setMessage(message);
            if (this.totalBytes > 0) {
                this.progressDialog.setProgress((int) (100 * this.doneBytes / this.totalBytes));
            }
        }

        @Override
        protected Void doInBackground(final Void... args) {
            return this.downloadInBackground(args);
        }

        /**
         * Called on cancellation in place of onPostExecute, so the listener gets no callback. The
         * stream is closed on a new thread, and the background loop stops at its next isCancelled
         * check.
         */
        @Override
        protected void onCancelled() {
            this.progressDialog.dismiss();
            new Thread(new Runnable() {

                @Override
                public void run() {
                    if (DownloadFilesTask.this.fileOutput != null) {
                        try {
                            DownloadFilesTask.this.fileOutput.close();
                        } catch (final IOException e) {
                            e.printStackTrace();
                        } finally {
                            DownloadFilesTask.this.fileOutput = null;
                        }
                    }
                }
            }).start();
        }

        @Override
        protected void onPostExecute(final Void result) {
            this.progressDialog.dismiss();
            if (this.callback != null) {
                if (this.err == 0) {
                    this.callback.onFilesDownloaded(this.fileItems, this.trimCache);
                } else if (this.err == R.color.aliwx_third_text_color) {
                    this.callback.onAuthenticationFailed(DropboxSyncSource.this, null, this.err);
                } else {
                    // Only a download with trimCache names the file that failed, and it is always
                    // the first item, whichever file actually failed.
                    this.callback.onOperationFailed(this.trimCache ? this.fileItems[0] : null, this.err);
                }
            }
        }

        @Override
        protected void onPreExecute() {
            this.progressDialog = new ProgressDialog(this.ctx);
            // setProgressNumberFormat exists from API level 11; null hides the byte count text so
            // that only the percentage shows.
            if (Build.VERSION.SDK_INT >= 11) {
                this.progressDialog.setProgressNumberFormat(null);
            }
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            this.progressDialog.setCancelable(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setProgress(0);
            this.progressDialog.setMax(100);
            this.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    this.ctx.getString(android.R.string.cancel),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // cancel(false) does not interrupt the background thread; the loop
                            // sees isCancelled after the current getFile returns or fails.
                            DownloadFilesTask.this.cancel(false);
                        }
                    });
            this.updateDownloadProgress();
            this.progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(final Void... progress) {
            this.updateDownloadProgress(progress);
        }
    }

    /**
     * Moves a file on Dropbox either in the same folder with another name or
     * into another folder, and moves its local copy along.
     */
    private class RenameFileTask extends AsyncTaskSerial<Void, Integer, Void> {

        private ProgressDialog progressDialog;

        private Context ctx;

        private FileEntry fileItem;
        /**
         * Local destination path; it is converted to a server path for the move and used as is for
         * the cached copy.
         */
        private String newPath;

        private FileOperationListener callback;

        private int err;

        public RenameFileTask(final Context context, final FileEntry fileItem,
                final String dest, final FileOperationListener callback) {
            this.ctx = context;
            this.fileItem = fileItem;
            this.newPath = dest;
            this.callback = callback;
        }

        /**
         * The server move comes first; only when it returns an entry is the local copy, if any,
         * renamed, and its metadata rewritten with the new rev and a fresh lastAccessed.
         */
        protected Void renameRemoteFile(final Void... args) {
            try {
                final String ptr = DropboxSyncSource.this.toRelativePath(this.fileItem.getPath());
                final String dest = DropboxSyncSource.this.toRelativePath(this.newPath);
                final Entry file = DropboxSyncSource.this.dropboxApi.move(ptr, dest);
                if (file != null) {
                    final File lock = this.fileItem.getFile();
                    if (lock.exists()) {
                        final File target = new File(this.newPath);
                        lock.renameTo(target);
                        if (target.isFile()) {
                            // The metadata file is separate from the cached file and renameTo did
                            // not move it, so it is read and deleted at the old location and then
                            // written again for the target.
                            final Hashtable<String, String> metadata = CloudFileCache.readMetadata(lock);
                            final File meta = CloudFileCache.getMetadataFile(lock);
                            meta.delete();
                            metadata.put("rev", file.rev);
                            metadata.put("lastAccessed",
                                    Long.toString(System.currentTimeMillis()));
                            CloudFileCache.writeMetadata(target, metadata);
                        }
                    }
                }
            } catch (final DropboxIOException dioe) {
                // Each exception type maps to its own error id; the unlinked id makes
                // onPostExecute report an authentication failure.
                this.err = R.color.aliwx_transparent_bg_gray_color;
                dioe.printStackTrace();
            } catch (final DropboxUnlinkedException due) {
                this.err = R.color.aliwx_third_text_color;
            } catch (final DropboxException dre) {
                this.err = R.color.blue_gray;
                dre.printStackTrace();
            }
            return null;
        }

        @Override
        protected Void doInBackground(final Void... args) {
            return this.renameRemoteFile(args);
        }

        @Override
        protected void onPostExecute(final Void result) {
            this.progressDialog.dismiss();
            if (this.callback != null) {
                if (this.err == 0) {
                    this.callback.onFileRenamed(this.fileItem, this.newPath);
                } else if (this.err == R.color.aliwx_third_text_color) {
                    this.callback.onAuthenticationFailed(DropboxSyncSource.this, null, this.err);
                } else {
                    this.callback.onOperationFailed(null, this.err);
                }
            }
        }

        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled and stays until onPostExecute dismisses it.
            this.progressDialog = new ProgressDialog(this.ctx);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setMessage(this.ctx.getString(R.color.viewfinder_corner));
            this.progressDialog.show();
        }
    }

    /**
     * Deletes files on Dropbox together with their local copies, including
     * all children of local folders.
     */
    private class DeleteFilesTask extends AsyncTaskSerial<Void, Integer, Void> {

        private ProgressDialog progressDialog;

        private Context ctx;

        private FileEntry[] fileItems;

        private FileOperationListener callback;

        private int err;

        public DeleteFilesTask(final Context context, final FileEntry[] items, final FileOperationListener listener) {
            this.ctx = context;
            this.fileItems = items;
            this.callback = listener;
        }

        /**
         * Deletes each item on the server first and then its local copy. An exception leaves the
         * loop at once, so earlier items stay deleted, later ones are untouched, and the listener
         * gets only onOperationFailed or onAuthenticationFailed.
         */
        protected Void deleteLocalFiles(final Void... args) {
            try {
                for (int i = 0; i < this.fileItems.length && this.err == 0; i++) {
                    final FileEntry item = this.fileItems[i];
                    final String path = DropboxSyncSource.this.toRelativePath(item.getPath());

                    DropboxSyncSource.this.dropboxApi.delete(path);

                    final File lock = item.getFile();
                    if (lock.exists()) {
                        // A local folder is removed with all its contents; a single file also
                        // loses its separate metadata file.
                        if (lock.isDirectory()) {
                            StorageUtils.deleteRecursively(lock);
                        } else {
                            lock.delete();

                            final File metadata = CloudFileCache.getMetadataFile(lock);
                            if (metadata.exists()) {
                                metadata.delete();
                            }
                        }
                    }
                }
            } catch (final DropboxIOException dioe) {
                this.err = R.color.aliwx_transparent_bg_gray_color;
                dioe.printStackTrace();
            } catch (final DropboxUnlinkedException due) {
                this.err = R.color.aliwx_third_text_color;
            } catch (final DropboxException dre) {
                this.err = R.color.bg_color_light_gray;
                dre.printStackTrace();
            }

            return null;
        }

        @Override
        protected Void doInBackground(final Void... args) {
            return this.deleteLocalFiles(args);
        }

        @Override
        protected void onPostExecute(final Void result) {
            this.progressDialog.dismiss();
            if (this.callback != null) {
                if (this.err == 0) {
                    this.callback.onFilesDeleted(this.fileItems);
                } else if (this.err == R.color.aliwx_third_text_color) {
                    this.callback.onAuthenticationFailed(DropboxSyncSource.this, null, this.err);
                } else {
                    this.callback.onOperationFailed(null, this.err);
                }
            }
        }

        @Override
        protected void onPreExecute() {
            this.progressDialog = new ProgressDialog(this.ctx);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setMessage(this.ctx.getString(R.color.viewfinder_corner));
            this.progressDialog.show();
        }
    }

    /**
     * Lists objects within a Dropbox folder and caches them afterwards. First
     * tries reading local cache then explores more.
     */
    private class ListFilesTask extends AsyncTaskSerial<Void, FileEntry[], FileEntry[]> {

        private String path;

        private FileOperationListener callback;

        private int err;

        public ListFilesTask(final String path, final FileOperationListener callback) {
            this.path = path;
            this.callback = callback;
        }

        /**
         * Publishes the cached list at once, then asks the server with the stored hash. An HTTP
         * 304 reply means nothing changed since that hash; it is not treated as an error, and the
         * cached list becomes the final result.
         */
        protected FileEntry[] listRemoteFiles(final Void... args) {
            final File lock = new File(this.path);
            FileEntry[] files = CloudFileCache.readFileList(DropboxSyncSource.this.ctx, lock);
            this.publishProgress(files);

            try {
                final String relativePath = DropboxSyncSource.this.toRelativePath(this.path);
                final String hash = CloudFileCache.readHash(lock);
                final Entry dir = DropboxSyncSource.this.dropboxApi.metadata(relativePath, 0, hash, true,
                        null);

                // Keeps entries not marked deleted that are folders or names ending in .pdf,
                // compared case-insensitively.
                final ArrayList<Entry> filtered = new ArrayList<DropboxAPI.Entry>();
                for (final Entry e : dir.contents) {
                    if (!e.isDeleted) {
                        if (e.isDir || e.fileName().toLowerCase().endsWith(".pdf")) {
                            filtered.add(e);
                        }
                    }
                }
                final Entry[] children = new Entry[filtered.size()];
                filtered.toArray(children);
                // Folders come first; two .pdf names are compared case-insensitively without the
                // extension, so report.pdf sorts before report-2.pdf ("report" against
                // "report-2"), whereas with the extension '-' would sort before '.'.
                Arrays.sort(children, new Comparator<Entry>() {
                    public int compareEntries(final Entry s1, final Entry s2) {
                        final int result;
                        if (s1.isDir && !s2.isDir) {
                            result = -1;
                        } else if (!s1.isDir && s2.isDir) {
                            result = 1;
                        } else if (s1.fileName().toLowerCase().endsWith(".pdf")
                                && s2.fileName().toLowerCase().endsWith(".pdf")) {
                            final int extLen = ".pdf".length();
                            result = s1.fileName()
                                    .substring(0, s1.fileName().length() - extLen)
                                    .compareToIgnoreCase(
                                            s2.fileName().substring(
                                                    0,
                                                    s2.fileName().length()
                                                            - extLen));
                        } else {
                            result = s1.fileName().compareToIgnoreCase(s2.fileName());
                        }
                        return result;
                    }

                    @Override
                    public int compare(final Entry arg0, final Entry arg1) {
                        return this.compareEntries(arg0, arg1);
                    }
                });

                // files[0] is an extra entry built from a resource string with date and size -1
                // and type 3; server entries follow shifted by one, so four matching entries give
                // an array of five.
                files = new FileEntry[children.length + 1];
                files[0] = new FileEntry(
                        DropboxSyncSource.this.ctx.getString(2130968810), -1L, -1L, 3);
                for (int i = 0; i < children.length; i++) {
                    final Entry e = children[i];
                    // resolvePath maps the server path to a local one; folders get size -1 and
                    // type 1, and files get their byte count and type 2.
                    files[i + 1] = new FileEntry(
                            DropboxSyncSource.this.resolvePath(e.path), RESTUtility.parseDate(e.modified).getTime(), e.isDir ? -1L
                                    : e.bytes, e.isDir ? 1
                                    : 2);
                }

                // Cached items missing from the new list are removed, and the list is saved with
                // the new hash that the next listing sends.
                CloudFileCache.removeUnlisted(DropboxSyncSource.this.ctx, lock, files);
                CloudFileCache.writeFileList(DropboxSyncSource.this.ctx, lock, dir.hash, null, files);
            } catch (final DropboxServerException dse) {
                // Any other server error keeps the cached list as the result and sets err.
                if (dse.error != 304) {
                    this.err = R.color.aliwx_white;
                    dse.printStackTrace();
                }
            } catch (final DropboxUnlinkedException due) {
                this.err = R.color.aliwx_third_text_color;
            } catch (final DropboxException dre) {
                this.err = R.color.aliwx_white;
                dre.printStackTrace();
            }

            return files;
        }

        /**
         * The final list is always delivered, flagged true, before any error is reported; after an
         * error it is the cached list read at the start.
         */
        protected void onFilesListed(final FileEntry[] result) {
            if (this.callback != null) {
                this.callback.onFilesListed(this.path, result, true);
                if (this.err == R.color.aliwx_third_text_color) {
                    this.callback.onAuthenticationFailed(DropboxSyncSource.this, null, this.err);
                } else if (this.err != 0) {
                    this.callback.onOperationFailed(null, this.err);
                }
            }
        }

        /**
         * The cached list is delivered with false to mark it as not yet final.
         */
        protected void onListingProgress(final FileEntry[]... cache) {
            final FileEntry[] progress = cache[0];
            this.callback.onFilesListed(this.path, progress, false);
        }

        @Override
        protected FileEntry[] doInBackground(final Void... args) {
            return this.listRemoteFiles(args);
        }

        @Override
        protected void onPostExecute(final FileEntry[] result) {
            this.onFilesListed(result);
        }

        @Override
        protected void onProgressUpdate(final FileEntry[]... cache) {
            this.onListingProgress(cache);
        }
    }

    /**
     * Runs after handleIntent finishes authorisation: it loads the display name and quota figures
     * into the base class fields, then tells the listener whether linking succeeded.
     */
    private class FetchAccountTask extends AsyncTaskSerial<Void, Void, Void> {
        private Activity activity;
        private ProgressDialog progressDialog;

        private FileOperationListener callback;
        private int err;

        public FetchAccountTask(final Activity activity,
                final FileOperationListener callback) {
            this.activity = activity;
            this.callback = callback;
        }

        protected Void fetchAccountInfo(final Void... args) {
            try {
                final Account info = DropboxSyncSource.this.dropboxApi.accountInfo();
                DropboxSyncSource.this.userName = info.displayName;
                DropboxSyncSource.this.quotaUsed = info.quotaNormal;
                DropboxSyncSource.this.quotaTotal = info.quota;
            } catch (final DropboxSSLException dss) {
                this.err = R.color.btn_gray_click;
                dss.printStackTrace();
            } catch (final DropboxIOException dioe) {
                this.err = R.color.aliwx_transparent_bg_gray_color;
                dioe.printStackTrace();
            } catch (final DropboxUnlinkedException due) {
                this.err = R.color.aliwx_third_text_color;
            } catch (final Exception e) {
                this.err = R.color.bg_color_light_gray;
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected Void doInBackground(final Void... args) {
            return this.fetchAccountInfo(args);
        }

        @Override
        protected void onPostExecute(final Void result) {
            this.progressDialog.dismiss();
            if (this.callback != null) {
                if (this.err == 0) {
                    this.callback.onAuthenticationSucceeded(DropboxSyncSource.this);
                } else if (this.err == R.color.aliwx_third_text_color) {
                    // An unlinked session starts the login flow again instead of reporting a
                    // failure.
                    DropboxSyncSource.this.tryOpen(this.activity, null, this.callback);
                } else {
                    this.callback.onAuthenticationFailed(DropboxSyncSource.this, null, this.err);
                }
            }
        }

        @Override
        protected void onPreExecute() {
            // Shown on the activity passed to handleIntent, and dismissed in onPostExecute.
            this.progressDialog = new ProgressDialog(this.activity);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setMessage(this.activity.getString(R.color.viewfinder_corner));
            this.progressDialog.show();
        }
    }

    /**
     * Provides information about cloud storage represented by this source.
     */
    @Override
    public int getType() {
        return 4;
    }

    /**
     * Returns a string representation of an account's settings and tokens for
     * serialising.
     */
    @Override
    public String toString() {
        // Appends the token key and secret, each after a '|' and encoded with StringCodec argument
        // 16, only when a token pair exists; the array constructor decodes them from fields[6] and
        // fields[7].
        String str = super.toString();
        if (this.accessTokenPair == null) {
            return str;
        }
        try {
            str += "|" + StringCodec.encode(this.accessTokenPair.key.getBytes(), 16);
            str += "|" + StringCodec.encode(this.accessTokenPair.secret.getBytes(), 16);
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return str;
    }
}
