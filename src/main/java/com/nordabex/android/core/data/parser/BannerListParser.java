/*
 * Collects banner entries from the "list" array into UrlPair objects, keeping the image address as
 * the backup URL and "jump_url" as the primary URL; a missing array yields an empty list.
 */
package com.nordabex.android.core.data.parser;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.lesson.UrlPair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BannerListParser extends JsonParser<UrlPair> {

    @Override
    public final List<UrlPair> parseList(String content) throws JSONException {
        List<UrlPair> urls = new ArrayList<>();


        JSONArray array = new JSONObject(content).optJSONArray("list");
        if(array != null) {
            for(int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if(object != null) {
                    String bannerUrl = object.optString("pic_url");
                    // Entries whose "pic_url" is empty or missing are skipped, since optString
                    // returns "" for absent keys. Non-object elements were already skipped above,
                    // so the result can be shorter than the array.
                    if(!"".equals(bannerUrl)) {
                        String actionUrl = object.optString("jump_url");
                        object.optString("title");
                        UrlPair pair = new UrlPair();
                        urls.add(pair);
                        pair.setBackupUrl(bannerUrl);
                        pair.setPrimaryUrl(actionUrl);
                    }
                }
            }
        }

        return urls;
    }
}
