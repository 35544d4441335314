/*
 * Reads the "data" array into CategoryItem id and name pairs in array order, returning an empty
 * list when "data" is absent.
 */
package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListParser extends AbstractParser<CategoryItem> {
    @Override
    public List<CategoryItem> parseList(String json) throws JSONException {
        List<CategoryItem> categories = new ArrayList<CategoryItem>();
        JSONObject obj = new JSONObject(json);
        JSONArray categoryArray = obj.optJSONArray("data");
        if (categoryArray != null) {
            for (int i = 0; i < categoryArray.length(); i++) {
                CategoryItem category = new CategoryItem();
                // getJSONObject throws JSONException when an element is not an object, which
                // aborts the whole list instead of skipping that element.
                JSONObject c = categoryArray.getJSONObject(i);
                category.setId(c.optInt("cid"));
                category.setName(c.optString("name"));
                categories.add(category);
            }
        }
        return categories;
    }
}
