/*
 * Inflates one work list row and keeps references to its child views, so an adapter can fill them
 * without repeated lookups. The holder stores itself as the root view's tag, so a recycled row can
 * hand back its holder through getTag.
 */
package com.nordabex.android.student.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.student.R;

public class WorkItemHolder {

	private View rootView;
	private ImageView thumbnailImg;
	private ImageView courseTypeImg;

	private TextView nameTxt;
	private TextView nameTxt2;
	private TextView nameTxt3;
	private TextView timeTxt;
	private TextView actionTxt;
	private TextView redoTxt;
	private LinearLayout borderLayout;

	public WorkItemHolder(Context context) {
		// No parent is passed, so the root's layout parameters come from whatever container the
		// row is later added to.
		rootView = LayoutInflater.from(context).inflate(R.layout.item_work,
				null);
		thumbnailImg = (ImageView) rootView.findViewById(R.id.thumbnail_img);
		courseTypeImg = (ImageView) rootView.findViewById(R.id.course_type_img);

		nameTxt = (TextView) rootView.findViewById(R.id.name_txt);
		nameTxt2 = (TextView) rootView.findViewById(R.id.name_txt_2);
		nameTxt3 = (TextView) rootView.findViewById(R.id.name_txt_3);
		redoTxt = (TextView) rootView.findViewById(R.id.redo_txt);
		timeTxt = (TextView) rootView.findViewById(R.id.time_txt);
		actionTxt = (TextView) rootView.findViewById(R.id.action_txt);
		rootView.findViewById(R.id.progress);
		borderLayout = (LinearLayout) rootView.findViewById(R.id.border_ll);
		// Each row view carries exactly one holder, the one made by this constructor. An adapter
		// can cast getTag() of a reused row back to WorkItemHolder instead of inflating again.
		rootView.setTag(this);
	}

	/**
	 * Returns the same view for the holder's whole life, and this is the row to hand to the list.
	 */
	public final View getRootView() {
		return rootView;
	}

	public final ImageView getThumbnailImg() {
		return thumbnailImg;
	}

	public final ImageView getCourseTypeImg() {
		return courseTypeImg;
	}

	public final TextView getTimeTxt() {
		return timeTxt;
	}

	public final TextView getRedoTxt() {
		return redoTxt;
	}

	public final TextView getNameTxt() {
		return nameTxt;
	}

	public final TextView getNameTxt2() {
		return nameTxt2;
	}

	public final TextView getNameTxt3() {
		return nameTxt3;
	}

	public final TextView getActionTxt() {
		return actionTxt;
	}

	public final LinearLayout getBorderLayout() {
		return borderLayout;
	}

}
