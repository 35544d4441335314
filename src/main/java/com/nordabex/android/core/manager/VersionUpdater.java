/*
 * Asks a server whether a newer app version exists and, if the user agrees, downloads the package
 * and opens the system installer. checkUpdate stores the listener and runs mTask in the
 * background, and the result sets updateAvailable and calls hasNewVersion or hasNotNewVersion.
 * showUpdateDialog offers the update, and its OK button starts a download whose progress drives a
 * ProgressDialog. The context must be an Activity, because cancelling the download, finishing it
 * and declining a forced update all finish that Activity.
 */
package com.nordabex.android.core.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.R;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.core.ui.dialog.ProgressDialog;
import com.nordabex.android.util.DownloadManager;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.lesson.model.ResourceItem;
import org.json.JSONException;
import app.json.parser.VersionParser;
import http.HttpSimpleTask;

public class VersionUpdater {

    private Context mContext;
    private String mVersion;
    private String serverUrl;
    private ResourceItem updateInfo;
    private boolean updateAvailable = false;
    private ProgressDialog progressDialog;
    private com.nordabex.android.util.DownloadManager.DownloadListener mDownloadListener;
    private UpdateListener updateListener;

    /**
     * Sent as device_type with every check.
     */
    private final String deviceType = "2";

    public VersionUpdater(Context context, String serverUrl) {
        this.mContext = context;
        this.mVersion = Logger.getVersionName(context);
        this.serverUrl = serverUrl;
    }

    /**
     * listener for check update
     */
    public static interface UpdateListener {
        public void hasNewVersion(ResourceItem item);

        public void hasNotNewVersion();
    }

    private com.nordabex.android.util.TaskRunner.TaskCallback mTask = new HttpSimpleTask() {

        @Override
        protected void onDone(String response) throws JSONException {
            // In the parsed reply, a sortIndex of 1 marks an available update and any other value
            // means none.
            ResourceItem version = new VersionParser().parseVersion(response);
            if (version.getSortIndex() == 1) {
                updateAvailable = true;
                // updateListener is only set by checkUpdate, so this task must be started through
                // that method.
                updateListener.hasNewVersion(version);
            } else {
                updateListener.hasNotNewVersion();
            }
        }

        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("device_type", deviceType);
            params.put("version", mVersion);
            // The channel id "dev" is sent as "0". app_type is "2" in debug builds and "0"
            // otherwise.
            params.put("channelid",
                    "dev".equals(AppConstants.getChannelId()) ? "0" : AppConstants.getChannelId());
            params.put("app_type", AppConstants.DEBUG ? "2" : "0");

            return httpGet(serverUrl, params);
        }

        // A failed request is reported to the listener as no new version.
        @Override
        public void onError() {
            updateAvailable = false;
            updateListener.hasNotNewVersion();
        }
    };

    /**
     * check update action, the result goes to the listener
     */
    public void checkUpdate(UpdateListener listener) {
        this.updateListener = listener;
        TaskRunner.runTaskWithoutDialog(mContext, mTask);
    }

    /**
     * pop up update dialog
     */
    public void showUpdateDialog(final ResourceItem versionData) {
        this.updateInfo = versionData;
        final ConfirmDialog dialog = new ConfirmDialog(mContext);

        // Type 1 marks a forced update: it gets its own message, and pressing cancel then finishes
        // the activity.
        if (versionData.getType() == 1) {
            dialog.setMessgae(mContext.getText(R.string.version_update_content_force));
        } else {
            dialog.setMessgae(mContext.getText(R.string.version_update_content_default));
        }
        dialog.setCancelText(mContext.getText(R.string.version_update_cancel));
        dialog.setOkText(mContext.getText(R.string.version_update_ok));
        dialog.show();
        dialog.setHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.ok) {
                    // The package is saved in the temp dir under the hash code of its URL, and the
                    // same value is the key used to detach the listener.
                    final String key = String.valueOf(updateInfo.getUrl().hashCode());
                    final File apkFile = new File(AppConstants.getTempDir(), key);
                    // The progress dialog and the download listener are built on the first OK
                    // click and reused on later clicks.
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(mContext);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessgae(mContext
                                .getString(R.string.downloading_and_caching));
                        progressDialog.setOkText(mContext
                                .getString(R.string.confirm_cancel));
                        progressDialog.setHandler(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling detaches this listener from the download under key,
                                // closes the dialog and finishes the activity.
                                DownloadManager.getInstance()
                                        .removeListener(key, mDownloadListener);
                                progressDialog.dismiss();
                                ((Activity) mContext).finish();
                            }
                        });
                    }

                    if (mDownloadListener == null) {
                        mDownloadListener = new DownloadManager.DownloadListener() {
                            @Override
                            public void onUpdate(String key, int status, String rate,
                                                 long currentSpeed) {
                                progressDialog.updateProgress(status);

                                // Status 100 means the download is complete. The activity
                                // finishes, and the file is handed to the installer through an
                                // ACTION_VIEW intent with the package-archive MIME type.
                                if (status == 100) {
                                    progressDialog.dismiss();
                                    ((Activity) mContext).finish();

                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri.fromFile(apkFile),
                                            "application/vnd.android.package-archive");
                                    mContext.startActivity(intent);
                                }
                            }
                        };

                    }

                    progressDialog.show();
                    // The same URL and temp dir are passed to submit, so they match the key and
                    // file computed above.
                    DownloadManager.getInstance().submit(AppConstants.getTempDir(),
                            updateInfo.getUrl(), false, mDownloadListener);

                } else if (v.getId() == R.id.cancel && updateInfo.getType() == 1) {
                    ((Activity) mContext).finish();
                }

            }
        });
    }

    /**
     * Only the background check sets this: it becomes true on an update and false after a failed
     * request, and a reply without an update leaves it unchanged.
     */
    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

}
