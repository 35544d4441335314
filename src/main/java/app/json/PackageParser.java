/*
 * Reads course package data into PackageDetail objects. parseList maps package_list entries to a
 * summary of id, name and picture, while parsePackage, reached through parseSingle, fills a full
 * detail from package_info and takes its status from lesson_info. Both methods tolerate missing
 * sections: an absent list gives an empty result, and an absent package_info gives null.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import app.json.parser.AbstractParser;
import com.nordabex.android.student.ui.model.api.PackageDetail;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class extends the raw AbstractParser type, so parseSingle is declared as Object though it
 * returns a PackageDetail or null.
 */
public class PackageParser  extends AbstractParser {


	@Override
	public Object parseSingle(String json) throws JSONException {
		return parsePackage(json);
	}

	@Override
	public List<PackageDetail> parseList(String json) throws JSONException {
		List<PackageDetail> list = new ArrayList<PackageDetail>();
		JSONObject jObject = new JSONObject(json);
		// optJSONArray returns null when package_list is absent, and an empty list is then
		// returned.
		JSONArray jArray = jObject.optJSONArray("package_list");

		for (int i = 0, c = jArray == null ? 0 : jArray.length(); i < c; i++) {
			JSONObject iNode = jArray.getJSONObject(i);
			PackageDetail packageDetail = new PackageDetail();
			// Only the three summary fields are read here. Every other PackageDetail field stays
			// at its default and is filled only by parsePackage.
			packageDetail.setPackageType(iNode.optInt("packageid"));
			packageDetail.setPackageName(iNode.optString("package_name"));
			packageDetail.setTeacherName(iNode.optString("package_pic"));

			
			list.add(packageDetail);
		}

		return list;
	}
	
	public PackageDetail parsePackage(String json) throws JSONException {
		JSONObject jObject = new JSONObject(json);
		JSONObject iNode = jObject.optJSONObject("package_info");
		// packageDetail stays null when package_info is absent or not an object, and the method
		// then returns null rather than an empty model.
		PackageDetail packageDetail = null;
		if( iNode != null ) {
			packageDetail= new PackageDetail();
			packageDetail.setPackageType(iNode.optInt("packageid"));
			// Each package_info key is stored through the setter written beside it. Absent numeric
			// keys give 0, and absent string keys give an empty string.
			packageDetail.setTotalLessons(iNode.optInt("package_type"));
			packageDetail.setPackageName(iNode.optString("package_name"));
			packageDetail.setTeacherName(iNode.optString("package_pic"));
			
			packageDetail.setClassDuration(iNode.optInt("user_total"));
			packageDetail.setClassCount(iNode.optInt("user_buy"));
			packageDetail.setStudentLimit(iNode.optInt("original_price"));
			packageDetail.setTeacherLimit(iNode.optInt("current_price"));
			packageDetail.setValidDays(iNode.optInt("has_outline"));
			packageDetail.setDescription(iNode.optString("package_tags"));
			packageDetail.setImageUrl(iNode.optString("price_range"));
			packageDetail.setOriginalPrice(iNode.optInt("package_deadline"));
			packageDetail.setPrice(iNode.optInt("current_time"));
			packageDetail.setRemainCount(iNode.optInt("lesson_total"));
		}
		// 课程相关信息
		JSONObject lessonInfo = jObject.optJSONObject("lesson_info");
		// lesson_info is applied only on top of an existing package. A lesson_info without
		// package_info is ignored, and a lesson_info without status sets 0.
		if( lessonInfo != null && packageDetail != null ) {
			packageDetail.setStatus(lessonInfo.optInt("status"));
		}
		

		return packageDetail;
	}

}
