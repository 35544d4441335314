/*
 * Checks a server for a newer app build and, if the user agrees, downloads the build and opens the
 * installer for it. checkUpdate stores the caller's UpdateCallback and runs versionRequest. That
 * task sends the device and channel parameters, parses the reply into a ChapterProgress and
 * reports the result through the callback. The caller then passes that ChapterProgress to
 * showUpdateDialog, which keeps it in updateInfo for the click handler. Because the handlers cast
 * context to Activity, context must be an Activity.
 */
package com.nordabex.android.core.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.http.SimpleHttpTask;
import com.nordabex.android.core.json.VersionParser;
import com.nordabex.android.core.lesson.ChapterProgress;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.core.ui.dialog.ProgressDialog;
import com.nordabex.android.download.DownloadManager;
import com.nordabex.android.download.DownloadManager.ProgressListener2;
import com.nordabex.android.download.Logger;
import com.nordabex.android.download.TaskRunner;
import com.nordabex.android.download.TaskRunner.TaskCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import com.nordabex.android.student.R;

public final class AppUpdater {
	public interface UpdateCallback {
		void hasNewVersion(ChapterProgress info);
		void hasNotNewVersion();
	}

	private String versionName;
	private String checkUrl;
	private UpdateCallback listener;
	Context context;
	ProgressDialog progressDialog;
	ProgressListener2 downloadListener;

	ChapterProgress updateInfo;

	public AppUpdater(Context context, String checkUrl) {
		this.context = context;
		versionName = Logger.getVersionName(context);
		this.checkUrl = checkUrl;
	}

	/**
	 * Created with the instance, so every checkUpdate reuses this one task object. listener is
	 * read only in the callbacks, which is why checkUpdate sets it before executing the task.
	 */
	private TaskCallback versionRequest = new SimpleHttpTask() {
		@Override
		protected String doHttpWork() {
			final Map<String, String> params = new HashMap<String, String>();
			params.put("device_type", "2");
			params.put("version", versionName);
			// A channel id of "dev" is sent as "0"; any other id is sent unchanged.
			params.put("channelid", "dev".equals(
					AppConstants.getChannelId()) ? "0" : AppConstants.getChannelId());
			if (AppConstants.DEBUG) {
				params.put("app_type", "2");
			} else {
				params.put("app_type", "0");
			}
			return httpGet(checkUrl, params);
		}

		@Override
		protected void onDone(String content) throws JSONException {
			VersionParser parser = new VersionParser();
			ChapterProgress info = parser.parseVersion(content);
			// A completed count of exactly 1 in the parsed reply means a newer version exists. Any
			// other value, and any request error, is reported as no new version.
			if (info.getCompletedCount() == 1) {
				listener.hasNewVersion(info);
			} else {
				listener.hasNotNewVersion();
			}
		}

		@Override
		public void onError() {
			listener.hasNotNewVersion();
		};
	};

	public void checkUpdate(UpdateCallback callback) {
		listener = callback;
		TaskRunner.execute3(versionRequest);
	}

	public void showUpdateDialog(ChapterProgress info) {
		this.updateInfo = info;
		final ConfirmDialog dialog = new ConfirmDialog(context);
		// A total count of 1 marks a forced update. It selects the forced message here, and on
		// cancel it finishes the activity instead of only closing the dialog.
		if (info.getTotalCount() == 1) {
			dialog.setMessgae(context.getText(R.string.version_update_content_force));
		} else {
			dialog.setMessgae(context.getText(R.string.version_update_content_default));
		}
		dialog.setCancelText(context.getText(R.string.version_update_cancel));
		dialog.setOkText(context.getText(R.string.version_update_ok));
		dialog.show();
		dialog.setHandler(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.ok) {
					final String path = AppConstants.getTempDir();
					// The downloaded file is named by the hash of the chapter name, which is also
					// passed below as the download source. The listener opens the file at this
					// temp-dir path.
					final String key = String.valueOf(updateInfo.getChapterName().hashCode());
					final File apkFile = new File(path, key);
					
					// Created only on the first confirm and reused after that. Its cancel handler
					// keeps the key computed on that first click.
					if (progressDialog == null) {
						progressDialog = new ProgressDialog(context);
						progressDialog.setCancelable(false);
						progressDialog.setMessgae(context.getString(R.string.downloading_and_caching));
						progressDialog.setOkText(context.getString(R.string.confirm_cancel));
						progressDialog.setHandler(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								DownloadManager.getInstance().removeListener(key, downloadListener);
								progressDialog.dismiss();
								((Activity)context).finish();
							}
						});
					}
					// Also built only once, so the apkFile it captures stays the path from the
					// first confirm. At 100 percent it closes the activity and launches the
					// package installer.
					if (downloadListener == null) {
						downloadListener = new ProgressListener2() {

							@Override
							public void onUpdate(String token,
									int percent, String localPath, long totalBytes) {
								progressDialog.updateProgress(percent);
								if (percent == 100) {
									progressDialog.dismiss();
									((Activity)context).finish();
									Intent i = new Intent (Intent.ACTION_VIEW);   
									i.setDataAndType (Uri.fromFile(apkFile), "application/vnd.android.package-archive");
									context.startActivity(i);
								}
							}
						};
					}
					progressDialog.show();
					DownloadManager.getInstance().enqueueTask(AppConstants.getTempDir(), updateInfo.getChapterName(),
							false, downloadListener);
				} else if (v.getId() == R.id.cancel) {
					if (updateInfo.getTotalCount() == 1) {
						((Activity)context).finish();
					}
				}
			}
		});
	}

}
