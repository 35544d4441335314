/*
 * Shows a drop-down list of grade labels under an anchor view and reports the chosen grade to a
 * subclass. Each call to show builds a new popup. The item listener looks up the clicked row's
 * index in Student.GRADE_CODES, passes that code to onGradeSelected and then dismisses the popup.
 */
package com.nordabex.android.student.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.lesson.model.Student;
import com.nordabex.android.student.R;

public abstract class GradePopup {

	private Context context;
	private String[] grades;
	/**
	 * Rows match this array by index, so the grades string array must have no more entries than it
	 * has: tapping row 2 reports GRADE_CODES[2].
	 */
	private int[] gradeValues = Student.GRADE_CODES;
	/**
	 * Replaced on each show, so the item listener always dismisses the popup that was opened most
	 * recently.
	 */
	private PopupWindow popupWindow;

	public GradePopup(Context context) {
		this.context = context;
		grades = context.getResources().getStringArray(R.array.grades);
	}

	public abstract void onGradeSelected(int grade);

	public final void show(View anchor, int width) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.popup_grade, null);
		view.findViewById(R.id.ll).setPadding(0, 0, 5, 0);
		ListView listView = (ListView) view.findViewById(R.id.list_view);
		listView.setAdapter(new ArrayAdapter<String>(context,
				R.layout.popup_grade_listview_item, grades));
		listView.setOnItemClickListener(new GradeItemClickListener());
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		// A background together with outside-touchable lets a tap outside the window dismiss it,
		// and the transparent color leaves the list's own look unchanged.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.showAsDropDown(anchor, 0, 5);
	}

	final class GradeItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			onGradeSelected(gradeValues[position]);
			popupWindow.dismiss();
		}

	}

}
