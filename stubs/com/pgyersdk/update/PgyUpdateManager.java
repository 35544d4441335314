// Stand-in for the Pgyer update SDK: there is no Pgyer server, so it asks the stand-in tutoring server
// (TutorServer, common/check_version_stu) whether the latest build it holds is newer than this app's
// version, and then shows an update prompt that opens the build's download address; else it says nothing.
package com.pgyersdk.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.nordabex.android.download.HttpUtils;
import com.nordabex.android.util.Logger;
import com.nordabex.stub.server.TutorServer;

import org.json.JSONObject;

import java.net.URLEncoder;

public class PgyUpdateManager {
    public static void register(final Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String body = HttpUtils.httpGet(TutorServer.url() + "/common/check_version_stu?version="
                            + URLEncoder.encode(Logger.getVersionName(activity), "UTF-8"), null);
                    final JSONObject info = new JSONObject(body).getJSONObject("version_info");
                    if (info.optInt("need_update") == 1) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                prompt(activity, info.optString("update_content"), info.optString("download_url"));
                            }
                        });
                    }
                } catch (Exception e) {
                    // no answer: no prompt, as the SDK does
                }
            }
        }).start();
    }

    private static void prompt(final Activity activity, String content, final String url) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle("New version").setMessage(content)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("Later", null).show();
    }
}
