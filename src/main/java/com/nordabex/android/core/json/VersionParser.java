/*
 * Reads the "version_info" object into a ChapterProgress: the "need_update" flag becomes the
 * completed count, "type" the total count and the download URL the chapter name. parse passes the
 * content to the static parseVersion.
 */
package com.nordabex.android.core.json;

import com.nordabex.android.core.lesson.ChapterProgress;

import org.json.JSONException;
import org.json.JSONObject;

public final class VersionParser extends JsonParser {

    @Override
    public final Object parse(String content) throws JSONException {
        return parseVersion(content);
    }

    public static ChapterProgress parseVersion(String content) throws JSONException{
        JSONObject object = new JSONObject(content);
        // A missing "version_info" makes getJSONObject throw JSONException.
        JSONObject versionInfo = object.getJSONObject("version_info");

        ChapterProgress progress = new ChapterProgress();
        progress.setCompletedCount(versionInfo.optInt("need_update"));
        progress.setTotalCount(versionInfo.optInt("type"));
        progress.setChapterName(versionInfo.optString("download_url"));
        versionInfo.optString("update_content");

        return progress;
    }
}
