/*
 * Shows the name of each CategoryItem in a list as one row. Recycled rows keep their TextView in a
 * holder stored as the view's tag, so findViewById runs only when a row is first inflated.
 */
package com.nordabex.android.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds;

import app.lesson.model.CategoryItem;

import java.util.List;

public class GradeAdapter extends BaseAdapter{
	
	private Context mContext;

	private List<CategoryItem> gradeList;

	public GradeAdapter(Context context,  List<CategoryItem> gradeList) {

		this.mContext = context;
        this.gradeList = gradeList;

	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows. getItem has no such check
		// and expects a non-null list.
		return gradeList == null ? 0 : gradeList.size();
	}

	@Override
    public CategoryItem getItem(int position) {
		return gradeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder;

		// A row is inflated only when the list view has no recycled view to hand back. setTag
		// stores the holder so that later reuse can read it back instead of looking up the
		// TextView again.
		if (convertView == null) {

			viewHolder = new ViewHolder();

			convertView = LayoutInflater.from(mContext).inflate(ResourceIds.Layout2.popup_grade_listview_item, null);

			viewHolder.itemText = (TextView) convertView.findViewById(ResourceIds.Id.item_txt);

			convertView.setTag(viewHolder);

		} else {

			viewHolder = (ViewHolder) convertView.getTag();

		}
		
		viewHolder.itemText.setText(getItem(position).getName());
		
		return convertView;
	}

	class ViewHolder {

		TextView itemText;
		
	}

}
