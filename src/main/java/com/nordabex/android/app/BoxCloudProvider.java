/*
 * Connects the app's storage layer to a Box account through the Box Android client. Each user
 * action (login check, delete, download, folder listing, rename) runs as a serial async task. The
 * task's background step calls the Box API and mirrors the change into CloudFileCache, then
 * reports to a FileOperationListener on the UI thread. The OAuth token is the shared state: the
 * constructor restores it from serialized components, handleIntent sets it from the login result,
 * a refresh listener keeps it current, and toString writes it back out. Tasks keep err at zero on
 * success; the value R.color.aliwx_third_text_color marks an authentication failure and routes
 * callers to onAuthenticationFailed or a new login.
 */
package com.nordabex.android.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.box.boxandroidlibv2.BoxAndroidClient;
import com.box.boxandroidlibv2.activities.OAuthActivity;
import com.box.boxjavalibv2.authorization.OAuthRefreshListener;
import com.box.boxjavalibv2.dao.BoxFile;
import com.box.boxjavalibv2.dao.BoxFolder;
import com.box.boxjavalibv2.dao.BoxItem;
import com.box.boxjavalibv2.dao.BoxOAuthToken;
import com.box.boxjavalibv2.dao.BoxTypedObject;
import com.box.boxjavalibv2.dao.BoxUser;
import com.box.boxjavalibv2.exceptions.AuthFatalFailureException;
import com.box.boxjavalibv2.interfaces.IAuthData;
import com.box.boxjavalibv2.interfaces.IFileTransferListener;
import com.box.boxjavalibv2.requests.requestobjects.BoxDefaultRequestObject;
import com.box.boxjavalibv2.requests.requestobjects.BoxFileRequestObject;
import com.box.boxjavalibv2.requests.requestobjects.BoxFileUploadRequestObject;
import com.box.boxjavalibv2.requests.requestobjects.BoxFolderRequestObject;
import com.box.restclientv2.exceptions.BoxRestException;
import com.nordabex.android.reader.app.AccountManager2;
import com.nordabex.android.reader.app.AsyncTaskSerial;
import com.nordabex.android.reader.app.Codec;
import com.nordabex.android.reader.app.CloudFileCache;
import com.nordabex.android.reader.app.FileEntry;
import com.nordabex.android.reader.app.FileOperationListener;
import com.nordabex.android.reader.app.StorageEntry;
import com.nordabex.android.reader.app.StorageUtils;
import com.nordabex.android.reader.app.UiUtils;
import com.nordabex.android.student.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

public class BoxCloudProvider extends StorageEntry {
  private static final String clientId = "YOUR_BOX_CLIENT_ID";
  private static final String clientSecret = "YOUR_BOX_CLIENT_SECRET";

  /**
   * Built once in init and shared by every task; all Box calls go through it.
   */
  private BoxAndroidClient client;
  /**
   * Stays null until restored from saved components or set by handleIntent. Tasks test it when
   * classifying exceptions: with no token, any failure counts as an authentication failure.
   */
  private BoxOAuthToken token;

  /**
   * Runs after login to fetch the current user, filling in the account name and quota. On an
   * authentication failure it restarts the OAuth flow instead of reporting the failure.
   */
  private class AuthTask extends AsyncTaskSerial<Void, Void, Void> {
    private Activity activity;
    private FileOperationListener listener;
    private ProgressDialog progressDialog;
    private int err;

    public AuthTask(Activity activity, FileOperationListener listener) {
      this.activity = activity;
      this.listener = listener;
    }

    /**
     * Writes the inherited userName, quotaUsed and quotaTotal fields from the background thread. A
     * fatal auth exception always marks auth failure; any other exception does the same only when
     * no token is held.
     */
    protected Void fetchUser(Void... params) {
      try {
        BoxUser user = client.getUsersManager().getCurrentUser(null);
        userName = user.getLogin();
        quotaUsed = user.getSpaceUsed().longValue();
        quotaTotal = user.getSpaceAmount().longValue();
      } catch (AuthFatalFailureException e) {
        err = R.color.aliwx_third_text_color;
        e.printStackTrace();
      } catch (Exception e) {
        // For example, a network error while a token is held sets the gray code, reported as a
        // plain failure; the same error with a null token is treated as a failed login.
        err = (token == null) ? R.color.aliwx_third_text_color : R.color.aliwx_transparent_bg_gray_color;
        e.printStackTrace();
      }

      return null;
    }

    @Override
    protected Void doInBackground(Void... params) {
      return fetchUser(params);
    }

    @Override
    protected void onPostExecute(Void result) {
      // onPreExecute runs before the background step, so the dialog is always created by the time
      // this runs.
      progressDialog.dismiss();

      if (listener != null) {
        if (err == 0) {
          listener.onAuthenticationSucceeded(BoxCloudProvider.this);
        } else {
          // An auth failure launches the Box login screen again rather than informing the
          // listener.
          if (err == R.color.aliwx_third_text_color) {
            tryOpen(activity, null, listener);
          } else {
            listener.onAuthenticationFailed(BoxCloudProvider.this, null, err);
          }
        }
      }
    }

    @Override
    protected void onPreExecute() {
      progressDialog = new ProgressDialog(activity);
      progressDialog.setIndeterminate(true);
      progressDialog.setMessage(activity.getString(R.color.viewfinder_corner));
      progressDialog.show();
    }
  }

  /**
   * Deletes each item on Box first, then removes any cached local copy, so the local copy is kept
   * if the remote delete throws.
   */
  private class DeleteTask extends AsyncTaskSerial<Void, Void, Void> {
    private Context ctx;
    private FileEntry fileItems[];
    private FileOperationListener listener;
    private ProgressDialog progressDialog;
    private int err;

    public DeleteTask(Context ctx, FileEntry fileItems[],
        FileOperationListener listener) {
      this.ctx = ctx;
      this.fileItems = fileItems;
      this.listener = listener;
    }

    protected Void deleteInBackground(Void... params) {
      try {
        // Stops at the first error. Items already handled stay deleted remotely, but the listener
        // then receives only the failure callback.
        for (int i = 0; i < fileItems.length && err == 0; i++) {
          FileEntry fileItem = fileItems[i];
          File file = fileItem.getFile();
          String id = fileItem.getId();

          if (fileItem.isDirectory()) {
            BoxFolderRequestObject request =
                BoxFolderRequestObject.deleteFolderRequestObject(true);
            client.getFoldersManager().deleteFolder(id, request);

            // A cached folder is removed with its whole local subtree, and only if it exists
            // locally.
            if (file.exists())
              StorageUtils.deleteRecursive(file);
          } else {
            client.getFilesManager().deleteFile(id, null);

            if (file.exists()) {
              file.delete();

              // The metadata sidecar of a cached file is removed too, but only when the cached
              // file itself existed.
              file = CloudFileCache.getMetadataFile(file);
              if (file.exists())
                file.delete();
            }
          }
        }
      } catch (AuthFatalFailureException e) {
        err = R.color.aliwx_third_text_color;
        e.printStackTrace();
      } catch (Exception e) {
        err = (token == null) ? R.color.aliwx_third_text_color : R.color.aliwx_transparent_bg_gray_color;
        e.printStackTrace();
      }

      return null;
    }

    @Override
    protected Void doInBackground(Void... params) {
      return deleteInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
      progressDialog.dismiss();

      if (listener != null) {
        if (err == 0) {
          listener.onFilesDeleted(fileItems);
        } else {
          if (err == R.color.aliwx_third_text_color) {
            listener.onAuthenticationFailed(BoxCloudProvider.this, null, err);
          } else {
            listener.onOperationFailed(null, err);
          }
        }
      }
    }

    @Override
    protected void onPreExecute() {
      progressDialog = new ProgressDialog(ctx);
      progressDialog.setCancelable(false);
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setIndeterminate(true);
      progressDialog.setMessage(ctx.getString(R.color.viewfinder_corner));
      progressDialog.show();
    }
  }

  /**
   * Brings Box files into the local cache and skips any file whose cached copy still matches the
   * server's sha1. The task also serves as the transfer listener, so byte counts from the client
   * flow into one progress bar across all files.
   */
  private class DownloadTask extends AsyncTaskSerial<Void, Void, Void>
      implements IFileTransferListener {

    private Context ctx;
    private FileEntry fileItems[];
    private FileOperationListener listener;
    private boolean forceDownload;
    private ProgressDialog progressDialog;
    private int err;
    /**
     * Sum of the sizes recorded in the listing; used as the denominator of the percentage shown in
     * updateProgress.
     */
    private long totalBytes;
    private long bytesDone;
    /**
     * The client reports a running byte total per file. lastBytes holds the previous report so
     * that only the increase is added to bytesDone, and it is reset to zero before each file.
     */
    private long lastBytes;
    /**
     * Written on the background thread and read on the UI thread to label the progress message.
     */
    private int currentIndex;

    public DownloadTask(Context ctx, FileEntry fileItems[],
        boolean forceDownload, FileOperationListener listener) {
      this.ctx = ctx;
      this.fileItems = fileItems;
      this.forceDownload = forceDownload;
      this.listener = listener;

      for (int i = 0; i < fileItems.length; i++)
        totalBytes += fileItems[i].getSize();
    }

    protected Void downloadInBackground(Void... params) {
      // A forced download makes room in the cache for the full batch before any transfer starts.
      if (forceDownload)
        CloudFileCache.ensureCacheSpace(ctx, totalBytes);

      for (int i = 0; i < fileItems.length && err == 0 && !isCancelled(); i++) {
        currentIndex = i;

        FileEntry fileItem = fileItems[i];
        String id = fileItem.getId();
        File destFile = fileItem.getFile();
        // Data is downloaded into a temp file and renamed only on success, so an interrupted
        // transfer never leaves a partial destFile.
        File tmpFile = CloudFileCache.getTempFile(destFile);

        try {
          Hashtable<String, String> metadata =
              CloudFileCache.readMetadata(destFile);
          boolean redownload = false;
          // The access time is refreshed for every item, including cached ones that are not
          // fetched again. It is saved at the writeMetadata step only if no error occurred.
          metadata.put("lastAccessed",
              Long.toString(System.currentTimeMillis()));

          // When no cached copy exists, a download is needed. First the remote name must equal the
          // local title, ignoring case; a mismatch fails the whole batch with a code that depends
          // on forceDownload.
          if (!destFile.exists()) {
            redownload = true;

            BoxDefaultRequestObject request = new BoxDefaultRequestObject();
            request.addField("name");
            request.addField("sha1");
            BoxFile boxFile = client.getFilesManager().getFile(id, null);

            String name = boxFile.getName();
            if (name != null && !name.equalsIgnoreCase(fileItem.getTitle(ctx))) {
              if (forceDownload)
                err = R.color.bg_color_red;
              else
                err = R.color.aliwx_wq_common_button_disable_color;

              // Returning here leaves the remaining items untouched; the finally block still
              // removes the temp file.
              return null;
            }

            String sha1 = boxFile.getSha1();
            if (sha1 != null && sha1.length() > 0)
              metadata.put("sha1", sha1);
          } else if (!CloudFileCache.isLocallyModified(destFile)) {
            try {
              BoxDefaultRequestObject request = new BoxDefaultRequestObject();
              request.addField("name");
              request.addField("sha1");
              BoxFile boxFile = client.getFilesManager().getFile(id, null);

              String name = boxFile.getName();
              if (name != null
                  && !name.equalsIgnoreCase(fileItem.getTitle(ctx))) {
                if (forceDownload)
                  err = R.color.bg_color_red;
                else
                  err = R.color.aliwx_wq_common_button_disable_color;

                return null;
              }

              String sha1 = boxFile.getSha1();
              String sha1Ref =
                  CloudFileCache.getMetadataValue(destFile, "sha1");
              // A download happens only when both hashes are known and differ. A missing stored
              // hash keeps the cached copy. For example, a stored "ab12" against a remote "AB12"
              // counts as equal, so nothing is fetched.
              if (sha1 != null && sha1.length() > 0 && sha1Ref != null
                  && !sha1Ref.equalsIgnoreCase(sha1)) {
                redownload = true;
                metadata.put("sha1", sha1);
              }
            } catch (BoxRestException e) {
              // keep the cached copy
            }
          }

          if (redownload) {
            File parentFile = fileItem.getParentFile();
            if (!parentFile.exists())
              parentFile.mkdirs();
            lastBytes = 0;
            // Blocks until the transfer ends and reports through this task's listener methods. An
            // I/O error arrives in onIOException and sets err instead of throwing here.
            client.getFilesManager().downloadFile(id, tmpFile, this, null);

            // The temp file is renamed only after an uncancelled, error-free transfer, so a failed
            // attempt leaves the previous cached copy in place.
            if (!isCancelled() && err == 0) {
              tmpFile.renameTo(destFile);
              metadata.put("lastSize",
                  Long.toString(destFile.length()));
            }
          } else {
            // A skipped file still adds its size, so the bar reaches 100% even when nothing is
            // transferred.
            bytesDone += fileItem.getSize();
            publishProgress();
          }

          if (!isCancelled() && err == 0)
            CloudFileCache.writeMetadata(destFile, metadata);
        } catch (AuthFatalFailureException e) {
          err = R.color.aliwx_third_text_color;
          e.printStackTrace();
        } catch (InterruptedException e) {
          e.printStackTrace();
        } catch (Exception e) {
          err = (token == null) ? R.color.aliwx_third_text_color : R.color.aliwx_transparent_bg_gray_color;
          e.printStackTrace();
        } finally {
          // Runs on every path; after a successful rename the temp file no longer exists, so this
          // deletes only leftovers.
          if (tmpFile.exists())
            tmpFile.delete();
        }
      }

      return null;
    }

    @Override
    protected Void doInBackground(Void... params) {
      return downloadInBackground(params);
    }

    @Override
    protected void onCancelled() {
      progressDialog.dismiss();
    }

    @Override
    protected void onPostExecute(Void result) {
      progressDialog.dismiss();

      if (listener != null) {
        if (err == 0) {
          listener.onFilesDownloaded(fileItems, forceDownload);
        } else {
          if (err == R.color.aliwx_third_text_color) {
            listener.onAuthenticationFailed(BoxCloudProvider.this, null, err);
          } else {
            // With forceDownload, the first item is passed to the failure callback even if a later
            // item failed.
            listener.onOperationFailed(forceDownload ? fileItems[0] : null,
                err);
          }
        }
      }
    }

    @Override
    protected void onPreExecute() {
      progressDialog = new ProgressDialog(ctx);

      // setProgressNumberFormat exists from API 11. Passing null hides the raw count text, leaving
      // only the percentage.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        progressDialog.setProgressNumberFormat(null);

      progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
      progressDialog.setCancelable(true);
      progressDialog.setCanceledOnTouchOutside(false);
      // Starts indeterminate and switches to a determinate bar in updateProgress once bytesDone
      // becomes positive.
      progressDialog.setIndeterminate(true);
      progressDialog.setProgress(0);
      progressDialog.setMax(100);
      // The Cancel button calls cancel(true), which interrupts the background thread and stops the
      // loop before the next file.
      progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
          ctx.getString(android.R.string.cancel),
          new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
              cancel(true);
            }
          });
      updateProgress();
      progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(Void... values) {
      updateProgress();
    }

    /**
     * Builds the message from a string resource. For several files it fills %1 with the title, %2
     * with the 1-based index and %3 with the count; for example, the third of five files gives 3
     * and 5. A single file uses another resource with only %1.
     */
    protected void updateProgress(Void... values) {
      fileItems[currentIndex].getTitle(ctx);
      String title =
          fileItems.length > 1 ? UiUtils.replace(UiUtils.replace(UiUtils
              .formatString(ctx, com.nordabex.android.student.R.color.sobot_transparent, "%1",
                  fileItems[currentIndex].getTitle(ctx)), "%2",
              Integer.toString(currentIndex + 1)), "%3",
              Integer.toString(fileItems.length)) : UiUtils
              .formatString(ctx, com.nordabex.android.student.R.color.sobot_title_category_unselect_color, "%1", fileItems[currentIndex].getTitle(ctx));

      if (bytesDone > 0 && progressDialog.isIndeterminate())
        progressDialog.setIndeterminate(false);

      progressDialog.setMessage(title);

      if (totalBytes > 0)
        progressDialog.setProgress((int) (bytesDone * 100 / totalBytes));
    }

    @Override
    public void onComplete(String etag_data) {
    }

    @Override
    public void onIOException(IOException exceptionThrown) {
      if (!isCancelled()) {
        // An I/O error after cancellation is ignored, so a user cancel is not reported as a
        // failure.
        err = R.color.aliwx_transparent_bg_gray_color;
        exceptionThrown.printStackTrace();
      }
    }

    @Override
    public void onCanceled() {
    }

    @Override
    public void onProgress(long totalBytesRead) {
      // For example, reports of 1000 and then 2500 bytes add 1000 and then 1500 to bytesDone.
      bytesDone += totalBytesRead - lastBytes;
      lastBytes = totalBytesRead;
      publishProgress();
    }
  }

  /**
   * Lists a Box folder in two steps. It first publishes the cached listing for immediate display,
   * then replaces it with the server listing and rewrites the cache. Errors still deliver a final
   * list.
   */
  private class ListTask extends
      AsyncTaskSerial<Void, FileEntry[], FileEntry[]> {

    private String folderPath;
    private FileOperationListener listener;
    private int err;

    public ListTask(String folderPath, FileOperationListener listener) {
      this.folderPath = folderPath;
      this.listener = listener;
    }

    protected FileEntry[] listInBackground(Void... params) {
      File folder = new File(folderPath);
      FileEntry fileItems[] =
          CloudFileCache.readFileList(BoxCloudProvider.this.ctx, folder);
      // The cached list reaches the listener before any network call, so the screen fills even
      // when offline.
      publishProgress(fileItems);

      try {
        // The root maps to Box folder id "0". Any other folder's id comes from the cache written
        // by an earlier listing of its parent.
        String parent = toRelativePath(folderPath);
        String id =
            parent.equalsIgnoreCase("/") ? "0" : CloudFileCache.getDirectoryId(
                BoxCloudProvider.this.ctx, folder);

        BoxFolderRequestObject request =
            BoxFolderRequestObject.getFolderItemsRequestObject(1000, 0);
        request.addField("name");
        request.addField("modified_at");
        request.addField("size");
        ArrayList<BoxTypedObject> entries =
            client.getFoldersManager().getFolderItems(id, request)
                .getEntries();

        // keep only folders and PDF files
        Iterator<BoxTypedObject> iter = entries.iterator();
        while (iter.hasNext()) {
          BoxTypedObject entry = iter.next();
          if (entry instanceof BoxFile) {
            // Keeps files whose names end in .pdf in any case, and drops every entry that is
            // neither a file nor a folder.
            if (!((BoxFile) entry).getName().toLowerCase().endsWith(".pdf"))
              iter.remove();
          } else if (!(entry instanceof BoxFolder)) {
            iter.remove();
          }
        }

        BoxTypedObject boxItems[] =
            entries.toArray(new BoxTypedObject[entries.size()]);
        // Puts folders first, then orders names case-sensitively. The .pdf suffix is cut only when
        // both names end in lowercase ".pdf". For example, "Notes.pdf" and "Notes 2.pdf" compare
        // as "Notes" and "Notes 2", so "Notes" comes first; with the suffix, '.' sorts after ' '
        // and the order would flip.
        Arrays.sort(boxItems, new Comparator<BoxTypedObject>() {

          @Override
          public int compare(BoxTypedObject entry1, BoxTypedObject entry2) {
            boolean isFolder1 = entry1 instanceof BoxFolder;
            boolean isFolder2 = entry2 instanceof BoxFolder;

            int res;
            if (isFolder1 && !isFolder2)
              res = -1;
            else if (!isFolder1 && isFolder2)
              res = 1;
            else {
              String name1 = ((BoxItem) entry1).getName();
              String name2 = ((BoxItem) entry2).getName();
              if (name1.endsWith(".pdf") && name2.endsWith(".pdf")) {
                int extLength = ".pdf".length();
                name1 = name1.substring(0, name1.length() - extLength);
                name2 = name2.substring(0, name2.length() - extLength);
              }

              res = name1.compareTo(name2);
            }

            return res;
          }
        });

        // Slot 0 holds an extra entry of type 3 built from a string resource, ahead of the server
        // items. The rest use type 1 for folders and 2 for files.
        fileItems = new FileEntry[boxItems.length + 1];
        fileItems[0] =
            new FileEntry(ctx.getString(2130968810),
                -1, -1, 3);

        int count = 1;
        for (BoxTypedObject boxItem : boxItems) {
          boolean isFolder = boxItem instanceof BoxFolder;
          // Joins the parent's relative path and the item name with one separator, then
          // resolvePath turns it into the local path.
          String fullPath = parent;
          if (!fullPath.endsWith(File.separator))
            fullPath += File.separator;
          fullPath += ((BoxItem) boxItem).getName();

          // A date that does not match the pattern throws ParseException, which the generic catch
          // turns into an error code.
          Date modifiedAt =
              new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                  .parse(boxItem.getModifiedAt());
          fileItems[count++] =
              new FileEntry(resolvePath(fullPath), modifiedAt.getTime(),
                  isFolder ? -1L : ((BoxFile) boxItem).getSize().longValue(),
                  isFolder ? 1 : 2, boxItem.getId(), null);
        }

        // Removes cached entries that the server no longer lists, then saves the fresh list so the
        // next open shows it first.
        CloudFileCache.removeUnlisted(BoxCloudProvider.this.ctx, folder,
            fileItems);
        CloudFileCache.writeFileList(BoxCloudProvider.this.ctx, folder, null,
            null, fileItems);
      } catch (AuthFatalFailureException e) {
        err = R.color.aliwx_third_text_color;
        e.printStackTrace();
      } catch (Exception e) {
        // Listing failures use the aliwx_white code rather than the gray code that the other tasks
        // use.
        err = (token == null) ? R.color.aliwx_third_text_color : R.color.aliwx_white;
        e.printStackTrace();
      }

      return fileItems;
    }

    @Override
    protected FileEntry[] doInBackground(Void... params) {
      return listInBackground(params);
    }

    @Override
    protected void onPostExecute(FileEntry[] result) {
      onListed(result);
    }

    @Override
    protected void onProgressUpdate(FileEntry[]... values) {
      onListProgress(values);
    }

    protected void onListProgress(FileEntry[]... values) {
      FileEntry fileItems[] = values[0];
      // Sends an interim result with the final flag false; the final callback in onListed passes
      // true.
      listener.onFilesListed(folderPath, fileItems, false);
    }

    protected void onListed(FileEntry[] fileItems) {
      if (listener != null) {
        // The list is delivered before any failure is reported, so the screen keeps the cached
        // entries on error.
        listener.onFilesListed(folderPath, fileItems, true);
        if (err == R.color.aliwx_third_text_color)
          listener.onAuthenticationFailed(BoxCloudProvider.this, null, err);
        else if (err != 0)
          listener.onOperationFailed(null, err);
      }
    }
  }

  /**
   * Renames the item on Box, then moves the cached copy and its metadata to the new local path.
   */
  private class RenameTask extends AsyncTaskSerial<Void, Void, Void> {
    private Context ctx;
    private FileEntry fileItem;
    private String newPath;
    private FileOperationListener listener;
    private ProgressDialog progressDialog;
    private int err;

    public RenameTask(Context ctx, FileEntry fileItem, String newPath,
        FileOperationListener listener) {
      this.ctx = ctx;
      this.fileItem = fileItem;
      this.newPath = newPath;
      this.listener = listener;
    }

    protected Void renameInBackground(Void... params) {
      String id = fileItem.getId();
      String newName =
          newPath.substring(newPath.lastIndexOf("/") + 1);

      try {
        if (fileItem.isDirectory()) {
          BoxFolderRequestObject request =
              BoxFolderRequestObject.updateFolderInfoRequestObject();
          request.put("name", newName);

          client.getFoldersManager().updateFolderInfo(id, request);
        } else {
          BoxFileRequestObject request =
              BoxFileRequestObject.updateFileRequestObject();
          request.put("name", newName);

          client.getFilesManager().updateFileInfo(id, request);
        }

        File file = fileItem.getFile();
        // Local work happens only when a cached copy exists; otherwise only the remote name
        // changes.
        if (file.exists()) {
          File destFile = new File(newPath);
          file.renameTo(destFile);

          // Metadata is read from the old path before its sidecar is deleted, then written beside
          // the new file with a fresh access time. Folders have no metadata to move.
          if (destFile.isFile()) {
            Hashtable<String, String> metadata =
                CloudFileCache.readMetadata(file);
            file = CloudFileCache.getMetadataFile(file);
            file.delete();

            metadata.put("lastAccessed",
                Long.toString(System.currentTimeMillis()));
            CloudFileCache.writeMetadata(destFile, metadata);
          }
        }
      } catch (AuthFatalFailureException e) {
        err = R.color.aliwx_third_text_color;
        e.printStackTrace();
      } catch (Exception e) {
        err = (token == null) ? R.color.aliwx_third_text_color : R.color.aliwx_transparent_bg_gray_color;
        e.printStackTrace();
      }

      return null;
    }

    @Override
    protected Void doInBackground(Void... params) {
      return renameInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
      progressDialog.dismiss();

      if (listener != null) {
        if (err == 0) {
          listener.onFileRenamed(fileItem, newPath);
        } else {
          if (err == R.color.aliwx_third_text_color) {
            listener.onAuthenticationFailed(BoxCloudProvider.this, null, err);
          } else {
            listener.onOperationFailed(null, err);
          }
        }
      }
    }

    @Override
    protected void onPreExecute() {
      progressDialog = new ProgressDialog(ctx);
      progressDialog.setCancelable(false);
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setIndeterminate(true);
      progressDialog.setMessage(ctx.getString(R.color.viewfinder_corner));
      progressDialog.show();
    }
  }

  /**
   * Used for a new account, before any login. The password field comes from a string resource and
   * no token exists yet.
   */
  public BoxCloudProvider(Context ctx, String fullPath) {
    super(ctx, fullPath);

    password = ctx.getString(R.color.aliwx_order_price_color);
    init(ctx);
  }

  /**
   * Restores a saved account. Components 6 to 9 hold the access token, lifetime, refresh token and
   * token type in the order toString appends them; the string fields are decoded through Codec.
   */
  public BoxCloudProvider(Context ctx, String[] components) {
    super(ctx, components);

    try {
      // Needs at least ten components; with fewer, token stays null and the user has to log in.
      if (9 < components.length) {
        String accessToken =
            new String(Codec.decode(components[6], 16));
        Integer expiresIn = Integer.valueOf(components[7]);
        String refreshToken =
            new String(Codec.decode(components[8], 16));
        String tokenType =
            new String(Codec.decode(components[9], 16));

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("access_token", accessToken);
        map.put("expires_in", expiresIn);
        map.put("refresh_token", refreshToken);
        map.put("token_type", tokenType);

        token = new BoxOAuthToken(map);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

    init(ctx);
  }

  /**
   * Must run after token is set, so that a restored token authenticates the new client.
   */
  private void init(final Context ctx) {
    client =
        new BoxAndroidClient(clientId, clientSecret, null, null);

    if (token != null)
      client.authenticate(token);

    client.addOAuthRefreshListener(new OAuthRefreshListener() {

      @Override
      public void onRefresh(IAuthData info) {
        // Copies refreshed credentials into the shared token so that toString serializes the
        // current values.
        token.put("access_token",
            info.getAccessToken());
        token.put("refresh_token",
            info.getRefreshToken());

        // Saves this provider through AccountManager2 so the refreshed tokens are stored.
        AccountManager2.getInstance(ctx).updateAccount(BoxCloudProvider.this);
      }
    });
  }

  @Override
  public void copyFile(Context ctx, FileEntry srcItem, String destPath,
      FileOperationListener listener) {
    // Runs a RenameTask with destPath as the new path.
    new RenameTask(ctx, srcItem, destPath, listener).execute();
  }

  @Override
  public void deleteFiles(Context ctx, FileEntry fileItems[],
      FileOperationListener listener) {
    new DeleteTask(ctx, fileItems, listener).execute();
  }

  @Override
  public void handleIntent(Activity activity, Intent intent,
      FileOperationListener listener) {

    if (intent != null) {
      // Reads the token from the login result extra. AuthTask then confirms it by fetching the
      // current user.
      token = (BoxOAuthToken)intent.getParcelableExtra("boxAndroidClient_oauth");
      client.authenticate(token);

      new AuthTask(activity, listener).execute();
    }
  }

  @Override
  public void moveFiles(Context ctx, FileEntry fileItems[],
      boolean clearCache, FileOperationListener listener) {
    // Runs a DownloadTask, passing clearCache as its forceDownload flag.
    new DownloadTask(ctx, fileItems, clearCache, listener).execute();
  }

  @Override
  public void rename(String oldPath, FileOperationListener listener) {
    // Runs a ListTask that lists oldPath as the folder.
    new ListTask(oldPath, listener).execute();
  }

  @Override
  public boolean tryOpen(Activity activity, Intent data,
      FileOperationListener listener) {
    // Opens the Box OAuth screen for a result with this request code, and always returns true.
    activity.startActivityForResult(OAuthActivity.createOAuthActivityIntent(
        activity, clientId, clientSecret, false), 0x2711);

    return true;
  }

  @Override
  public int getType() {
    return 6;
  }

  /**
   * Fetches the current user and returns true if any stored value changed. An exception is logged,
   * and the method returns whatever changes were made before it.
   */
  @Override
  public boolean startSync(SyncService service) {
    boolean dirty = false;

    try {
      BoxUser user = client.getUsersManager().getCurrentUser(null);
      if (userName == null || !userName.equalsIgnoreCase(user.getLogin())) {
        userName = user.getLogin();
        dirty = true;
      }

      // Stores the space used in size and the space amount in timestamp; each one sets dirty only
      // when it differs.
      if (size != user.getSpaceUsed().longValue()) {
        size = user.getSpaceUsed().longValue();
        dirty = true;
      }

      if (timestamp != user.getSpaceAmount().longValue()) {
        timestamp = user.getSpaceAmount().longValue();
        dirty = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return dirty;
  }

  @Override
  public boolean stopSync(final SyncService service) {
    boolean result = false;

    try {
      service.broadcastProgress(0);

      String id = service.fileItem.getId();
      BoxFileUploadRequestObject request =
          BoxFileUploadRequestObject.uploadNewVersionRequestObject(
              service.fileItem.getTitle(service), service.tempFile);
      request.setListener(new IFileTransferListener() {

        @Override
        public void onComplete(String etag_data) {
        }

        @Override
        public void onIOException(IOException exceptionThrown) {
        }

        @Override
        public void onCanceled() {
        }

        @Override
        public void onProgress(long totalBytesRead) {
          // The percentage is taken against the size recorded in the listing. For example, 512 KB
          // sent of 2048 KB broadcasts 25.
          service.broadcastProgress((int) (totalBytesRead * 100 / service.fileItem
              .getSize()));
        }
      });
      BoxFile boxFile = client.getFilesManager().uploadNewVersion(id, request);

      String sha1 = boxFile.getSha1();
      if (sha1 != null) {
        service.metadata.put("sha1", sha1);
        result = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Broadcast in finally so the progress always ends at 100, even after a failure.
      service.broadcastProgress(100);
    }

    return result;
  }

  /**
   * Appends the token fields, pipe-separated and encoded through Codec, in the order the array
   * constructor reads them back. Without a token only the base string is returned; an IOException
   * leaves out the fields not yet appended.
   */
  public String toString() {
    String str = super.toString();

    if (token == null)
      return str;

    try {
      str +=
          "|" + Codec.encode(token.getAccessToken().getBytes(), 16);
      str += "|" + token.getExpiresIn();
      str +=
          "|" + Codec.encode(token.getRefreshToken().getBytes(), 16);
      str +=
          "|" + Codec.encode(token.getTokenType().getBytes(), 16);
    } catch (IOException e) {
    }

    return str;
  }
}
