/*
 * Builds one AppInfoModel from the "package_info" object. Package-level integers and strings go
 * into the model's fields, and each "sc_list" entry becomes an ActivityDetail in the model's list,
 * in array order. parseSingle returns the same model typed as Object.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.parser.AbstractParser;
import com.nordabex.android.student.ui.model.api.ActivityDetail;
import com.nordabex.android.student.ui.model.api.AppInfoModel;

public class PackageDetailParser extends AbstractParser {
    @Override
    public Object parseSingle(String json) throws JSONException {
        return parsePackageDetail(json);
    }

    public AppInfoModel parsePackageDetail(String json) throws JSONException {
        AppInfoModel item = new AppInfoModel();
        JSONObject obj = new JSONObject(json);
        obj = obj.optJSONObject("package_info");
        // The model's setters are named for paging and version fields, but the keys decide what
        // they hold: "packageid" goes into page count, "current_price" into total count, and so
        // on.
        item.setPageCount(obj.optInt("packageid"));
        item.setCurrentPage(obj.optInt("package_type"));
        item.setTotalCount(obj.optInt("current_price"));
        item.setPageSize(obj.optInt("original_price"));
        item.setVersionCode(obj.optInt("lesson_total"));
        item.setPackageName(obj.optString("package_name"));
        item.setVersionName(obj.optString("package_pic"));
        JSONArray arrays = obj.optJSONArray("sc_list");
        List<ActivityDetail> list = new ArrayList<ActivityDetail>();
        for (int i = 0; i < arrays.length(); i++) {
            JSONObject record = arrays.optJSONObject(i);
            ActivityDetail detail = new ActivityDetail();
            detail.setProgress(record.optInt("courseid"));
            detail.setRank(record.optInt("teacherid"));
            // String keys map across the same way: "lesson_open" fills the subtitle and
            // "lesson_time" the URL.
            detail.setSubtitle(record.optString("lesson_open"));
            detail.setSummary(record.optString("course_name"));
            detail.setTitle(record.optString("teacher_nick"));
            detail.setUrl(record.optString("lesson_time"));
            list.add(detail);
        }
        item.setList(list);
        return item;
    }
}
