/*
 * Loads package details for the owning dialog, choosing the endpoint and query key from its
 * mFromPackage flag; the parsed result is stored on the dialog and its handler is sent message 0.
 */
package com.nordabex.android.student.ui.dialog.appoint;

import com.nordabex.android.core.http.ModelTask;
import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.student.ui.model.api.PackageDetail;

import java.util.HashMap;
import java.util.Map;

final class PackageInfoDialog$2 extends ModelTask {
    private PackageInfoDialog dialog;

    protected final String doHttpWork() {
        Map<String,String> hashmap = new HashMap<String,String>();
        // The same mPackageId goes out under "packageid" or "lessonid"; concatenating with ""
        // turns, say, 42 into "42".
        if (dialog.mFromPackage)
            hashmap.put("packageid", dialog.mPackageId + "");
        else
            hashmap.put("lessonid", dialog.mPackageId + "");
        String s = dialog.mFromPackage ? httpGet("appoint/get_package_info", hashmap)
                : httpGet("appoint/get_trial_package_info", hashmap);
        return s;
    }

    protected final void onModelParsed(Object model) {
        // The cast expects the parser given to the constructor to yield a PackageDetail.
        dialog.mCoursePackage = (PackageDetail)model;
        // Sent after the store, so the handler sees mCoursePackage already set.
        dialog.mHandler.sendEmptyMessage(0);
    }

    PackageInfoDialog$2(PackageInfoDialog dialog, JsonParser jsonparser) {
        super(jsonparser);
        this.dialog = dialog;
    }
}
