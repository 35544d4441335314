/*
 * Turns the "list" array of a response into BannerItem objects, keeping only object entries with a
 * non-empty "pic_url".
 */
package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.BannerItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerListParser extends AbstractParser<BannerItem> {

    @Override
    public List<BannerItem> parseList(String json) throws JSONException {
        // The result is never null; a missing or non-array "list" yields an empty list.
        List<BannerItem> banners = new ArrayList<BannerItem>();
        JSONObject obj = new JSONObject(json);
        JSONArray bannerArray = obj.optJSONArray("list");
        if (bannerArray != null) {
            for (int i = 0; i < bannerArray.length(); i++) {
                JSONObject b = bannerArray.optJSONObject(i);
                if (b != null) {
                    String imageUrl = b.optString("pic_url");
                    // optString gives "" for an absent key, so pictureless entries are dropped;
                    // three entries where the second lacks "pic_url" yield two banners in original
                    // order.
                    if ("".equals(imageUrl))
                        continue;
                    BannerItem banner = new BannerItem();
                    // Adding before the setters is harmless because the same reference is filled
                    // afterwards.
                    banners.add(banner);
                    banner.setPicUrl(imageUrl);
                    banner.setJumpUrl(b.optString("jump_url"));
                    banner.setTitle(b.optString("title"));
                    banner.setJumpType(b.optInt("jump_type"));
                }
            }
        }
        return banners;
    }
}
