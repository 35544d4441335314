/*
 * Connects a storage entry to a Google Drive account and mirrors its PDFs and folders into a local
 * cache. tryOpen checks Google Play services and launches either the account picker or a consent
 * screen. handleIntent then stores the chosen account name and starts AuthTask, which reads the
 * account's quota. The public file methods each start one background task, all started through
 * fetchQuota: listing, downloading, trashing or retitling files. Every task builds a fresh Drive
 * client from the shared userName, records failures as a resource id in its err field, and reports
 * the outcome to the FileOperationListener in onPostExecute. startSync and stopSync serve a
 * SyncService, comparing quota values and uploading a changed file.
 */
package com.nordabex.android.app;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.About;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.nordabex.android.reader.app.AsyncTaskSerial;
import com.nordabex.android.reader.app.CloudFileCache;
import com.nordabex.android.reader.app.FileEntry;
import com.nordabex.android.reader.app.FileOperationListener;
import com.nordabex.android.reader.app.StorageEntry;
import com.nordabex.android.reader.app.StorageUtils;
import com.nordabex.android.reader.app.UiUtils;
import com.nordabex.android.student.R;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

public class ShelfAccount extends StorageEntry {

	/**
	 * Drive's folder MIME type. It is used in the list query, in the sort, and to decide whether a
	 * listed item becomes a directory entry.
	 */
	private static final String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";
	/**
	 * Only PDFs and folders are listed. Uploads in stopSync are sent with this type, and duplicate
	 * PDFs get their suffix placed before the extension.
	 */
	private static final String PDF_MIME_TYPE = "application/pdf";

	public ShelfAccount(Context ctx, String path) {
		super(ctx, path);
		// displayName is set only by this constructor; the array form leaves it to the superclass.
		displayName = ctx.getString(R.color.aliwx_record_color);
	}

	public ShelfAccount(Context ctx, String[] paths) {
		super(ctx, paths);
	}

	/**
	 * The credential asks for the full Drive scope for the account in userName. For a SyncService
	 * context the token is fetched up front, and null is returned on any failure. For other
	 * contexts the client is built without touching the network, so auth problems surface later as
	 * UserRecoverableAuthIOException inside the tasks.
	 */
	private Drive createDriveService(Context ctx) {

		GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(ctx, DriveScopes.DRIVE, new String[0]);
		credential.setSelectedAccountName(this.userName);

		if (ctx instanceof SyncService) {
			try {
				// getToken is a blocking network call, so this branch must run off the main
				// thread.
				credential.getToken();
			} catch (UserRecoverableAuthException ee) {
				// a background sync cannot ask for consent, so notify the user instead
				NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
				Intent i = ee.getIntent();
				// NEW_TASK is required because the consent activity is started from a
				// notification, not from an activity.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.addFlags(Intent.FLAG_FROM_BACKGROUND);
				PendingIntent pi = PendingIntent.getActivity(ctx, 0, i, 0);
				String msg = UiUtils.getFormattedString(ctx, R.color.btn_blue, "%1", this.userName);
				NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx);
				Notification notification = builder.setSmallIcon(android.R.drawable.ic_dialog_alert).setTicker(msg).setContentTitle(msg).setContentText(ctx.getString(R.color.btn_blue_click)).setContentIntent(pi).setAutoCancel(true).build();
				// Notification id 0 means a repeated failure replaces the earlier notification
				// instead of adding another. Auto-cancel removes it once tapped.
				notificationManager.notify(0, notification);
				return null;
			} catch (Exception ee) {
				ee.printStackTrace();
				return null;
			}
		}

		Drive.Builder builder = new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential);
		// Application name sent with requests: a resource string, a slash, then the app's version
		// name.
		builder.setApplicationName(ctx.getString(R.color.aliwx_rim_color) + "/" + UiUtils.getVersionName(ctx));
		return builder.build();

	}

	@Override
	public void handleIntent(Activity activity, Intent intent, FileOperationListener callback) {

		// A null intent is ignored. Otherwise the account name comes from the AccountManager
		// extra, and AuthTask checks that it works by reading the quota.
		if (intent != null) {
			this.userName = intent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
			new AuthTask(activity, callback).fetchQuota();
		}

	}

	@Override
	public void copyFile(Context ctx, FileEntry fileItem, String newPath, FileOperationListener callback) {
		// Despite the method name, RenameTask only changes the file's Drive title and moves the
		// cached copy to newPath.
		new RenameTask(ctx, fileItem, newPath, callback).fetchQuota();
	}

	@Override
	public void deleteFiles(Context ctx, FileEntry[] fileItems, FileOperationListener callback) {
		// Items are moved to the Drive trash, not permanently deleted, and their cached copies are
		// removed.
		new DeleteTask(ctx, fileItems, callback).fetchQuota();
	}

	@Override
	public void moveFiles(Context ctx, FileEntry[] fileItems, boolean offline, FileOperationListener callback) {
		// The offline flag becomes DownloadTask's checkSpace: it trims the cache first and changes
		// which error id is reported.
		new DownloadTask(ctx, fileItems, offline, callback).fetchQuota();
	}

	@Override
	public void rename(String folderPath, FileOperationListener callback) {
		// Lists the Drive folder for folderPath, delivering the cached listing first and the fresh
		// one afterwards.
		new ListTask(folderPath, callback).fetchQuota();
	}

	@Override
	public boolean tryOpen(Activity activity, Intent intent, FileOperationListener callback) {

		// Returns true only when an activity or the Play services error dialog was launched; false
		// means a message was shown instead.
		boolean result = false;
		int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);

		if (code == ConnectionResult.SUCCESS) {
			if (intent == null) {
				// A null intent is the first sign-in: open the Google account picker limited to
				// "com.google" accounts. A non-null intent is a consent intent from a failed auth
				// call.
				intent = AccountPicker.newChooseAccountIntent(null, null, new String[] { "com.google" }, false, null, null, null, null);
			} else {
				ProgressDialog dialog = new ProgressDialog(activity) {
					// Trace: show gives focus, which sets focusHandled. The consent screen
					// covering the window brings a false value, which is ignored. Returning to the
					// app brings focus again, which dismisses the spinner.
					boolean focusHandled = false;

					@Override
					public void onWindowFocusChanged(boolean hasFocus) {
						super.onWindowFocusChanged(hasFocus);
						// dismiss when the window gains focus for the second time
						if (!focusHandled && hasFocus) {
							focusHandled = true;
						} else if (focusHandled && hasFocus) {
							dismiss();
						}
					}
				};
				dialog.setIndeterminate(true);
				dialog.setMessage(activity.getString(R.color.viewfinder_corner));
				dialog.show();
			}
			// Both the picker and the consent screen use request code 10001, the same code as the
			// error dialog below.
			activity.startActivityForResult(intent, 10001);
			result = true;
		} else if (GooglePlayServicesUtil.isUserRecoverableError(code)) {

			if (code == ConnectionResult.SERVICE_MISSING) {
				try {
					PackageManager pm = activity.getPackageManager();
					CharSequence name = pm.getPackageInfo("com.android.vending", 0).applicationInfo.loadLabel(pm);
					// the installed store app is still labelled "Market"
					if (name != null && name.toString().equalsIgnoreCase("Market")) {
						UiUtils.ignoreResources(activity, R.color.aliwx_wq_common_green_button_press_color, false);
						return result;
					}
				} catch (PackageManager.NameNotFoundException ee) {
					ee.printStackTrace();
				}
			}

			// Play services' own resolution dialog handles missing, outdated or disabled services.
			GooglePlayServicesUtil.getErrorDialog(code, activity, 10001).show();
			result = true;

		} else {
			// The error cannot be resolved by the user, so only a message is shown and false is
			// returned.
			UiUtils.ignoreResources(activity, R.color.aliwx_wxtribe_title_color, false);
		}

		return result;
	}

	/**
	 * Verifies the selected account by reading About and stores the quota in the inherited
	 * quotaUsed and quotaTotal fields. A consent error sends the user back through tryOpen with
	 * the consent intent; other errors reach onAuthenticationFailed with no intent.
	 */
	private class AuthTask extends AsyncTaskSerial<Void, Void, Void> {

		private Activity activity;
		private FileOperationListener callback;
		private Intent intent;
		/**
		 * Zero means success; any other value is the resource id of the message to report.
		 */
		private int err;
		private ProgressDialog progressDialog;

		public AuthTask(Activity activity, FileOperationListener callback) {
			this.activity = activity;
			this.callback = callback;
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {

				// ctx here is the entry's own context, not the activity. A non-SyncService context
				// never yields a null client.
				About about = createDriveService(ctx).about().get().execute();
				quotaUsed = about.getQuotaBytesUsed();
				quotaTotal = about.getQuotaBytesTotal();

			} catch (UserRecoverableAuthIOException ee) {

				err = R.color.aliwx_third_text_color;
				intent = ee.getIntent();

			} catch (GoogleAuthIOException ee) {

				err = R.color.aliwx_transparent_bg_gray_color;
				ee.printStackTrace();

			} catch (IOException ee) {

				err = R.color.aliwx_transparent_bg_gray_color;
				ee.printStackTrace();

			}

			return null;

		}

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setIndeterminate(true);
			progressDialog.setMessage(activity.getString(R.color.viewfinder_corner));
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {

			// The spinner is dismissed before the callback so the callback can show its own UI.
			progressDialog.dismiss();

			if (callback != null) {

				if (err == 0) {
					callback.onAuthenticationSucceeded(ShelfAccount.this);
				} else if (err == R.color.aliwx_third_text_color) {
					// tryOpen with a non-null intent launches the consent screen. The account is
					// checked again through handleIntent, which starts a new AuthTask.
					tryOpen(activity, intent, callback);
				} else {
					callback.onAuthenticationFailed(ShelfAccount.this, null, err);
				}

			}

		}

	}

	private class DeleteTask extends AsyncTaskSerial<Void, Void, Void> {

		private Context ctx;
		private FileOperationListener callback;
		private Intent intent;
		private int err;
		private FileEntry[] fileItems;
		private ProgressDialog progressDialog;

		public DeleteTask(Context ctx, FileEntry[] fileItems, FileOperationListener callback) {
			this.ctx = ctx;
			this.fileItems = fileItems;
			this.callback = callback;
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {

				Drive drive = createDriveService(ctx);

				// The loop stops at the first error. Items processed before it are already
				// trashed, even though the whole batch is then reported as failed.
				for (int i = 0; i < fileItems.length && err == 0; ++i) {

					FileEntry fileItem = fileItems[i];
					// The remote trash runs before the local delete, so a failed Drive call leaves
					// the cached copy in place.
					drive.files().trash(fileItem.getId()).execute();
					java.io.File file = fileItem.getFile();

					if (file.exists()) {

						if (file.isDirectory()) {
							StorageUtils.deleteRecursively(file);
						} else {

							file.delete();
							// A cached file has a metadata sidecar that must go with it, or a
							// later download would read stale checksums.
							java.io.File metadataFile = CloudFileCache.getMetadataFile(file);
							if (metadataFile.exists()) {
								metadataFile.delete();
							}

						}

					}

				}

			} catch (UserRecoverableAuthIOException ee) {

				err = R.color.aliwx_third_text_color;
				intent = ee.getIntent();

			} catch (GoogleAuthIOException ee) {

				err = R.color.aliwx_transparent_bg_gray_color;
				ee.printStackTrace();

			} catch (IOException ee) {

				err = R.color.aliwx_transparent_bg_gray_color;
				ee.printStackTrace();

			}

			return null;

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

		@Override
		protected void onPostExecute(Void result) {

			progressDialog.dismiss();

			if (callback != null) {

				if (err == 0) {
					callback.onFilesDeleted(fileItems);
				} else if (err == R.color.aliwx_third_text_color) {
					callback.onAuthenticationFailed(ShelfAccount.this, intent, err);
				} else {
					callback.onOperationFailed(null, err);
				}

			}

		}

	}

	/**
	 * Downloads Drive files into their cache paths with a shared progress bar. A cached copy is
	 * reused when it was modified locally, when its checksum matches Drive, or when Drive cannot
	 * be reached. Metadata records the last access, the checksum and the size.
	 */
	private class DownloadTask extends AsyncTaskSerial<Void, Void, Void> {

		private Context ctx;
		private FileOperationListener callback;
		private boolean checkSpace;
		private Intent intent;
		private int err;
		private FileEntry[] fileItems;
		private int currentIndex;
		private ProgressDialog progressDialog;
		private long downloadedBytes;
		private long totalSize;
		private FileOutputStream fos;
		private BufferedOutputStream outputStream;
		private InputStream inputStream;

		public DownloadTask(Context ctx, FileEntry[] fileItems, boolean checkSpace, FileOperationListener callback) {

			this.ctx = ctx;
			this.fileItems = fileItems;
			this.checkSpace = checkSpace;
			this.callback = callback;

			// totalSize is the sum of the listed sizes and drives the percentage. For example,
			// files of 3 MB and 1 MB give 4 MB.
			for (int i = 0; i < fileItems.length; ++i) {
				totalSize += fileItems[i].getSize();
			}

		}

		@Override
		protected Void doInBackground(Void... params) {

			if (checkSpace) {
				// Frees enough cache space for the whole batch before anything is written.
				CloudFileCache.trimCache(ctx, totalSize);
			}

			Drive drive = createDriveService(ctx);

			// The loop ends on the first error or on cancellation. currentIndex tells
			// onProgressUpdate which name to show.
			for (int i = 0; i < fileItems.length && err == 0 && !isCancelled(); ++i) {

				currentIndex = i;

				FileEntry fileItem = fileItems[i];
				java.io.File file = fileItem.getFile();
				// Data goes to a temp file that is renamed over the cached file only when
				// complete. The finally block deletes any leftover temp file.
				java.io.File tempFile = CloudFileCache.getTempFile(file);

				try {

					boolean download = true;
					Hashtable<String, String> metadata = CloudFileCache.readMetadata(file);
					metadata.put("lastAccessed", Long.toString(System.currentTimeMillis()));

					// There are three cases. A file that is not cached is always downloaded after
					// a remote check. A locally modified copy is kept. An unmodified copy is
					// refreshed only when the checksums differ.
					if (!file.exists()) {

						com.google.api.services.drive.model.File remoteFile;
						com.google.api.services.drive.Drive.Files.Get get = drive.files().get(fileItem.getId());
						// setFields limits the response to the trashed flag, checksum and title.
						get.setFields("labels/trashed,md5Checksum,title");
						remoteFile = get.execute();

						// A trashed item, or one whose title differs from the local name ignoring
						// case, ends the task. The error id depends on checkSpace, and finally
						// still cleans up.
						if (remoteFile.getLabels() != null && (remoteFile.getLabels().getTrashed() || !remoteFile.getTitle().equalsIgnoreCase(fileItem.getName(ctx)))) {
							if (checkSpace) {
								err = R.color.bg_color_red;
								return null;
							} else {
								err = R.color.aliwx_wq_common_button_disable_color;
								return null;
							}
						} else {

							String md5Checksum = remoteFile.getMd5Checksum();
							if (md5Checksum != null) {
								metadata.put("md5Checksum", md5Checksum);
							}

						}

					} else if (CloudFileCache.isModified(file)) {

						download = false;

					} else {

						try {

							com.google.api.services.drive.model.File remoteFile;
							com.google.api.services.drive.Drive.Files.Get get = drive.files().get(fileItem.getId());
							get.setFields("labels/trashed,md5Checksum,title");

							remoteFile = get.execute();

							if (remoteFile.getLabels() != null && (remoteFile.getLabels().getTrashed() || !remoteFile.getTitle().equalsIgnoreCase(fileItem.getName(ctx)))) {
								if (checkSpace) {
									err = R.color.bg_color_red;
									return null;
								} else {
									err = R.color.aliwx_wq_common_button_disable_color;
									return null;
								}
							} else {

								String localMd5Checksum = CloudFileCache.getMetadataValue(file, "md5Checksum");
								String remoteMd5Checksum = remoteFile.getMd5Checksum();

								// Both checksums must exist and match case-insensitively to skip
								// the download. If either is missing, the file is downloaded
								// again.
								if (localMd5Checksum != null && remoteMd5Checksum != null && localMd5Checksum.equalsIgnoreCase(remoteMd5Checksum)) {
									download = false;
								} else {
									download = true;
									if (remoteMd5Checksum != null) {
										metadata.put("md5Checksum", remoteMd5Checksum);
									}
								}

							}

						} catch (IOException ee) {
							// UserRecoverableAuthIOException is also an IOException, so any
							// failure of this check, including an auth failure, falls back to the
							// cached copy.
							download = false;
						}

					}

					if (download) {

						java.io.File parentFile = fileItem.getParentFile();
						if (!parentFile.exists()) {
							parentFile.mkdirs();
						}

						// A plain GET on the stored download URL through Drive's request factory,
						// so the credential's authorization is attached.
						com.google.api.client.http.HttpResponse response = drive.getRequestFactory().buildGetRequest(new GenericUrl(fileItem.getUrl())).execute();
						inputStream = response.getContent();

						fos = new FileOutputStream(tempFile);
						outputStream = new BufferedOutputStream(fos);

						final byte buffer[] = new byte[16 * 1024];
						int count = 0;

						// read returns -1 at the end of the stream. A zero-byte read just loops
						// again.
						while ((count = inputStream.read(buffer)) >= 0) {
							outputStream.write(buffer, 0, count);

							if (isCancelled()) {
								break;
							}
							// After a cancel, the bytes of the last chunk are not counted, but
							// they do not matter because the temp file is discarded.
							downloadedBytes += count;
							publishProgress();
						}

						outputStream.flush();

						// make sure the data is on disk before the temp file replaces the cached one
						fos.getFD().sync();

						// The streams are closed and nulled here so the finally block does not
						// close them a second time.
						outputStream.close();
						outputStream = null;
						fos.close();
						fos = null;

						if (!isCancelled()) {

							// After a successful rename the temp file is gone, so the cleanup
							// below finds nothing. lastSize records the length of the new cached
							// file.
							tempFile.renameTo(file);
							metadata.put("lastSize", Long.toString(file.length()));

						}

					} else {

						// A skipped file still counts its full size, so the bar reaches 100 after
						// the last item.
						downloadedBytes += fileItem.getSize();
						publishProgress();

					}

					// Metadata, including the new lastAccessed time, is written even when no
					// download was needed.
					if (!isCancelled()) {
						CloudFileCache.writeMetadata(file, metadata);
					}

				} catch (UserRecoverableAuthIOException ee) {

					err = R.color.aliwx_third_text_color;
					this.intent = ee.getIntent();

				} catch (GoogleAuthIOException ee) {

					err = R.color.aliwx_transparent_bg_gray_color;
					ee.printStackTrace();

				} catch (IOException ee) {

					err = R.color.aliwx_transparent_bg_gray_color;
					ee.printStackTrace();

				} finally {

					// The streams are fields, so this block also closes them when an exception
					// leaves a download half done.
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException ee) {
							ee.printStackTrace();
						} finally {
							inputStream = null;
						}
					}

					if (outputStream != null) {
						try {
							outputStream.close();
						} catch (IOException ee) {
							ee.printStackTrace();
						} finally {
							outputStream = null;
						}
					}

					if (fos != null) {
						try {
							fos.close();
						} catch (IOException ee) {
							ee.printStackTrace();
						} finally {
							fos = null;
						}
					}

					if (tempFile.exists()) {
						tempFile.delete();
					}

				}

			}

			return null;

		}

		@Override
		protected void onProgressUpdate(Void... params) {

			fileItems[currentIndex].getName(ctx);

			String msg;
			// The multi-file message fills %1 with the name, %2 with the 1-based position and %3
			// with the count, for example 2 and 3.
			if (fileItems.length > 1) {
				msg = UiUtils.replaceAll(UiUtils.replaceAll(UiUtils.getFormattedString(ctx, com.nordabex.android.student.R.color.sobot_transparent, "%1", fileItems[currentIndex].getName(ctx)), "%2", Integer.toString(currentIndex + 1)), "%3",
						Integer.toString(fileItems.length));
			} else {
				msg = UiUtils.getFormattedString(ctx, com.nordabex.android.student.R.color.sobot_title_category_unselect_color, "%1", fileItems[currentIndex].getName(ctx));
			}

			// The dialog starts as a spinner and switches to a determinate bar once bytes arrive.
			if (downloadedBytes > 0 && progressDialog.isIndeterminate()) {
				progressDialog.setIndeterminate(false);
			}
			progressDialog.setMessage(msg);

			if (totalSize > 0) {
				// The product is computed in long before the cast. For example, 3 MB of 4 MB gives
				// 100 * 3 / 4 = 75.
				progressDialog.setProgress((int) (100 * downloadedBytes / totalSize));
			}

		}

		@Override
		protected void onPreExecute() {

			progressDialog = new ProgressDialog(ctx);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// A null format hides the "x/100" counter and leaves only the percentage.
				progressDialog.setProgressNumberFormat(null);
			}

			progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setIndeterminate(true);
			progressDialog.setProgress(0);
			progressDialog.setMax(100);

			progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, ctx.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// cancel(false) does not interrupt a read in progress; the loops poll
					// isCancelled instead.
					cancel(false);
				}
			});

			// Sets the first message, for item 0, before the dialog appears. It needs
			// progressDialog to be created first.
			onProgressUpdate();
			progressDialog.show();

		}

		@Override
		protected void onCancelled() {
			progressDialog.dismiss();
		}

		@Override
		protected void onPostExecute(Void result) {

			progressDialog.dismiss();

			if (callback != null) {

				if (err == 0) {
					callback.onFilesDownloaded(fileItems, checkSpace);
				} else if (err == R.color.aliwx_third_text_color) {
					callback.onAuthenticationFailed(ShelfAccount.this, intent, err);
				} else {
					// With checkSpace set, the failure is tied to the first item of the batch.
					callback.onOperationFailed(checkSpace ? fileItems[0] : null, err);
				}

			}

		}

	}

	/**
	 * Publishes the cached listing first, then queries Drive and sorts the result. Names are made
	 * unique, the new list is cached, and it is delivered as final. If a failure happens before
	 * the new array is built, the final result is the cached list.
	 */
	private class ListTask extends AsyncTaskSerial<Void, FileEntry[], FileEntry[]> {

		private FileOperationListener callback;
		private int err;
		private Intent intent;
		private String folderPath;

		public ListTask(String folderPath, FileOperationListener callback) {
			this.folderPath = folderPath;
			this.callback = callback;
		}

		@Override
		protected FileEntry[] doInBackground(Void... params) {

			FileEntry[] result = null;

			java.io.File dir = new java.io.File(folderPath);
			result = CloudFileCache.readFileList(ctx, dir);
			publishProgress(result);

			try {

				String dirId;
				// The entry's root maps to Drive's "root" alias; any other folder uses the id
				// saved in the cache.
				String relPath = toRelativePath(folderPath);

				if (relPath.equalsIgnoreCase("/")) {
					dirId = "root";
				} else {
					dirId = CloudFileCache.getDirectoryId(ctx, dir);
				}

				// Query: direct children of dirId that are not trashed and are either PDFs or
				// folders.
				String q = "";
				q += "'" + dirId + "' in parents";
				q += " AND ";
				q += "trashed=false";
				q += " AND ";
				q += "(";
				q += "mimeType='" + PDF_MIME_TYPE + "'";
				q += " OR ";
				q += "mimeType='" + FOLDER_MIME_TYPE + "'";
				q += ")";

				List<File> fileList = new ArrayList<File>();

				Drive.Files.List request = createDriveService(ctx).files().list();
				// nextPageToken must be requested for the paging loop to work.
				request.setFields("items(downloadUrl,fileSize,id,mimeType,modifiedDate,title),nextPageToken");
				request.setQ(q);

				// Each page is appended until Drive returns an empty or null page token.
				do {

					FileList fileListBlock = request.execute();

					for (File fileItem : fileListBlock.getItems()) {
						// Items without an id, or with titles that cannot be used as a path
						// segment, are dropped.
						if (fileItem.getId() != null && isPlainFileName(fileItem.getTitle()))
							fileList.add(fileItem);
					}

					request.setPageToken(fileListBlock.getNextPageToken());

				} while (request.getPageToken() != null && request.getPageToken().length() > 0);

				File[] fileArray = fileList.toArray(new File[fileList.size()]);

				// folders first, then by title without ".pdf", then by modification date
				Arrays.sort(fileArray, new Comparator() {

					// The ".pdf" ending is stripped only when both titles have it. "Report.pdf"
					// against "Report 2.pdf" compares "Report" with "Report 2". Equal titles end
					// up adjacent, which the duplicate naming below relies on.
					public int compareFiles(File lhs, File rhs) {

						boolean leftIsFolder = lhs.getMimeType().equalsIgnoreCase(FOLDER_MIME_TYPE);
						boolean rightIsFolder = rhs.getMimeType().equalsIgnoreCase(FOLDER_MIME_TYPE);

						if (leftIsFolder && !rightIsFolder)
							return -1;

						if (!leftIsFolder && rightIsFolder)
							return 1;

						int comp;

						if (lhs.getTitle().toLowerCase().endsWith(".pdf") && rhs.getTitle().toLowerCase().endsWith(".pdf")) {
							int pdfExtOffset = ".pdf".length();
							comp = lhs.getTitle().substring(0, lhs.getTitle().length() - pdfExtOffset).compareToIgnoreCase(rhs.getTitle().substring(0, rhs.getTitle().length() - pdfExtOffset));
						} else {
							comp = lhs.getTitle().compareToIgnoreCase(rhs.getTitle());
						}

						if (comp == 0)
							return lhs.getModifiedDate().getValue() < rhs.getModifiedDate().getValue() ? -1 : 1;

						return comp;

					}

					@Override
					public int compare(Object lhs, Object rhs) {
						return compareFiles((File) lhs, (File) rhs);
					}

				});

				// Slot 0 holds an extra entry built from a numeric resource id; Drive items fill
				// slots 1 to n.
				result = new FileEntry[1 + fileArray.length];
				result[0] = new FileEntry(ctx.getString(2130968810), -1, -1, 3);
				int duplicates = 0;

				for (int i = 0; i < fileArray.length; ++i) {

					File fileItem = fileArray[i];
					boolean isDirectory = fileItem.getMimeType().equalsIgnoreCase(FOLDER_MIME_TYPE);
					String path = relPath.endsWith(java.io.File.separator) ? relPath : relPath + java.io.File.separator;
					path += fileItem.getTitle();

					// give entries with the same title and type distinct names
					if (i > 0 && fileItem.getTitle().equalsIgnoreCase(fileArray[i - 1].getTitle()) && fileItem.getMimeType().equalsIgnoreCase(fileArray[i - 1].getMimeType())) {
						String suffix = " (" + (duplicates + 2) + ")";
						if (fileItem.getMimeType().equalsIgnoreCase(PDF_MIME_TYPE) && path.toLowerCase().endsWith(".pdf")) {
							path = path.substring(0, path.length() - ".pdf".length()) + suffix + path.substring(path.length() - ".pdf".length());
						} else {
							path += suffix;
						}
						++duplicates;
					} else {
						duplicates = 0;
					}

					// Folders get size -1, type 1 and no URL. Files get their Drive size, type 2
					// and the download URL DownloadTask fetches.
					result[i + 1] = new FileEntry(resolvePath(path), fileItem.getModifiedDate().getValue(), isDirectory ? -1 : fileItem.getFileSize(), isDirectory ? 1 : 2, fileItem.getId(), isDirectory ? null : fileItem.getDownloadUrl());
				}

				// Stale cache entries are removed before the new listing is saved for the next
				// cached display.
				CloudFileCache.removeUnlisted(ctx, dir, result);
				CloudFileCache.writeFileList(ctx, dir, null, null, result);

			} catch (UserRecoverableAuthIOException ee) {

				err = R.color.aliwx_third_text_color;
				intent = ee.getIntent();

			} catch (GoogleAuthIOException e) {

				err = R.color.aliwx_white;
				e.printStackTrace();

			} catch (IOException e) {

				err = R.color.aliwx_white;
				e.printStackTrace();

			}

			return result;

		}

		@Override
		protected void onPostExecute(FileEntry[] result) {

			if (callback != null) {

				// The final callback runs even on error, with whatever result holds, before the
				// error is reported.
				callback.onFilesListed(folderPath, result, true);

				if (err == R.color.aliwx_third_text_color) {
					callback.onAuthenticationFailed(ShelfAccount.this, intent, err);
				} else if (err != 0) {
					callback.onOperationFailed(null, err);
				}

			}

		}

		@Override
		protected void onProgressUpdate(FileEntry[]... progress) {
			// Delivers the cached listing with the flag false, marking it as not final.
			callback.onFilesListed(folderPath, progress[0], false);
		}

	}

	private class RenameTask extends AsyncTaskSerial<Void, Void, Void> {

		private Context ctx;
		private FileOperationListener callback;
		private String newPath;
		private Intent intent;
		private int err;
		private FileEntry fileItem;
		private ProgressDialog progressDialog;

		public RenameTask(Context ctx, FileEntry fileItem, String newPath, FileOperationListener callback) {
			this.ctx = ctx;
			this.fileItem = fileItem;
			this.newPath = newPath;
			this.callback = callback;
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {

				// Only the part after the last "/" is sent, so "/a/b/New.pdf" sets the Drive title
				// to "New.pdf". The patch body carries only the title.
				String newName = newPath.substring(newPath.lastIndexOf("/") + 1);
				File patchedFile = new File();
				patchedFile.setTitle(newName);
				createDriveService(ctx).files().patch(fileItem.getId(), patchedFile).execute();

				java.io.File file = fileItem.getFile();

				if (file.exists()) {

					java.io.File newFile = new java.io.File(newPath);
					file.renameTo(newFile);

					if (newFile.isFile()) {
						// file still names the old path, so the old sidecar is read before it is
						// deleted. The metadata is then written beside the new file.
						Hashtable<String, String> metadata = CloudFileCache.readMetadata(file);
						CloudFileCache.getMetadataFile(file).delete();
						metadata.put("lastAccessed", Long.toString(System.currentTimeMillis()));
						CloudFileCache.writeMetadata(newFile, metadata);
					}

				}

			} catch (UserRecoverableAuthIOException ee) {

				err = R.color.aliwx_third_text_color;
				intent = ee.getIntent();

			} catch (GoogleAuthIOException ee) {

				err = R.color.aliwx_transparent_bg_gray_color;
				ee.printStackTrace();

			} catch (IOException ee) {

				err = R.color.aliwx_transparent_bg_gray_color;
				ee.printStackTrace();

			}

			return null;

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

		@Override
		protected void onPostExecute(Void result) {

			progressDialog.dismiss();

			if (callback != null) {

				if (err == 0) {
					callback.onFileRenamed(fileItem, newPath);
				} else if (err == R.color.aliwx_third_text_color) {
					callback.onAuthenticationFailed(ShelfAccount.this, intent, err);
				} else {
					callback.onOperationFailed(null, err);
				}

			}

		}

	}

	/**
	 * Reads About and returns true when either the used or the total quota differs from the stored
	 * value, updating it. A null client or any IOException returns false.
	 */
	@Override
	public boolean startSync(SyncService ser) {

		boolean result = false;
		Drive drive = createDriveService((Context) ser);

		if (drive != null) {

			try {

				com.google.api.services.drive.model.About about = drive.about().get().execute();

				if (this.lastQuotaUsed != about.getQuotaBytesUsed()) {
					this.lastQuotaUsed = about.getQuotaBytesUsed();
					result = true;
				}

				if (this.lastQuotaTotal != about.getQuotaBytesTotal()) {
					this.lastQuotaTotal = about.getQuotaBytesTotal();
					result = true;
				}

			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return result;

	}

	/**
	 * Uploads ser.tempFile as the new PDF content of ser.fileItem, keeping the remote metadata
	 * fetched first. Progress -1 is broadcast before the upload and 100 afterwards, even on
	 * failure. Success stores Drive's new checksum in ser.metadata.
	 */
	@Override
	public boolean stopSync(SyncService ser) {

		boolean result = false;
		File file = null;

		try {
			Drive drive = createDriveService((Context) ser);
			if (drive != null) {
				ser.broadcastProgress(-1);
				File remoteFile = drive.files().get(ser.fileItem.getId()).execute();
				FileContent mediaContent = new FileContent(PDF_MIME_TYPE, ser.tempFile);
				file = drive.files().update(ser.fileItem.getId(), remoteFile, mediaContent).execute();
			}
		} catch (UserRecoverableAuthIOException e) {
			e.printStackTrace();
		} catch (GoogleAuthIOException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			ser.broadcastProgress(100);
		}

		if (file != null) {
			String md5Checksum = file.getMd5Checksum();
			if (md5Checksum != null) {
				ser.metadata.put("md5Checksum", md5Checksum);
			}
			result = true;
		}

		return result;

	}

	@Override
	public int getType() {
		return 5;
	}

	/**
	 * ListTask appends the title to a path, so titles that are empty, "." or "..", or that contain
	 * "/", "\", the platform separator or NUL are rejected. "a/b.pdf" fails this check.
	 */
	private static boolean isPlainFileName(String title) {
		if (title == null || title.length() == 0 || title.equals(".") || title.equals("..")) {
			return false;
		}
		return title.indexOf('/') < 0 && title.indexOf('\\') < 0 && title.indexOf(java.io.File.separatorChar) < 0 && title.indexOf('\0') < 0;
	}

}
