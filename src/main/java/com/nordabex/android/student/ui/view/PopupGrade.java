/*
 * Shows a dropdown list of grade names under an anchor view and hands the chosen grade's code to
 * the subclass through onGradeSelected. Names come from a string-array resource and codes from
 * Student.GRADE_CODES, and the two are matched by list position. Each showPopup call inflates a
 * fresh layout and replaces the stored window, and a tap reports the code and then dismisses that
 * window.
 */
package com.nordabex.android.student.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.nordabex.android.student.R;

import app.lesson.model.Student;

/**
 * 年纪选择
 */
public abstract class PopupGrade {
    
    public static final int TYPE_DEFAULT = 0;
    
    /**
     * 列表右侧留出内边距
     */
    public static final int TYPE_WITH_PADDING = 1;
    
    private Context mContext;
    
    /**
     * Matched to mGradeNames by position, so the list row at index i reports mGradeCode[i]; both
     * arrays must share length and order.
     */
    private int[] mGradeCode;
    
    private String[] mGradeNames;
    
    /**
     * Holds only the most recently shown window, which is the one the click listener dismisses.
     */
    private PopupWindow mPopupWindow;
    
    public PopupGrade(Context context) {
        mGradeCode = Student.GRADE_CODES;
        this.mContext = context;
        mGradeNames = context.getResources().getStringArray(R.array.grades);
    }
    
    public abstract void onGradeSelected(int code);
    
    public void show(View root) {
        showPopup(root, 0);
    }
    
    public void showPopup(View root, int type) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.popup_grade, null);
        // Any type other than TYPE_WITH_PADDING leaves the layout unpadded; setPadding takes
        // pixels, so the right gap is 5 px.
        if (type == TYPE_WITH_PADDING)
            v.findViewById(R.id.ll).setPadding(0, 0, 5, 0);
        ListView listView = (ListView) v.findViewById(R.id.list_view);
        int res = R.layout.popup_grade_listview_item;
        listView.setAdapter(new ArrayAdapter<String>(mContext, res, mGradeNames));
        listView.setOnItemClickListener(new GradeClickListener());
        mPopupWindow = new PopupWindow(v, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A transparent background is set together with outside-touchable so that a touch outside
        // the popup closes it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Drops the list under root, shifted 5 px down.
        mPopupWindow.showAsDropDown(root, 0, 5);
    }
    
    private class GradeClickListener implements OnItemClickListener {
        
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // If there are more names than codes, a tap on a row past the end of mGradeCode throws
            // ArrayIndexOutOfBoundsException.
            onGradeSelected(mGradeCode[position]);
            mPopupWindow.dismiss();
        }
    }
}
