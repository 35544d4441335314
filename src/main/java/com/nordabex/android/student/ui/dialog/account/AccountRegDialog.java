/*
 * Collects the first registration step, a grade and a province/region, into a StudentProfile and
 * hands it to the phone step. The constructor starts loading regions from local resources on a
 * background thread. Grades come from a server list, and a resource string array is used when that
 * request fails. Each choice is made in a drop-down PopupWindow kept in mPopupWindow, whose item
 * click writes the choice into the label and the profile, refreshes the next button and dismisses
 * the popup. The next button checks that grade and level are non-zero before opening
 * AccountPhoneDialog with the same profile.
 */
package com.nordabex.android.student.ui.dialog.account;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nordabex.android.common.util.RegionLoader;
import com.nordabex.android.core.adapter.GradeAdapter;
import com.nordabex.android.student.R;
import com.nordabex.android.student.StudentApi;
import com.nordabex.android.student.ui.dialog.WebViewDialog;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import app.lesson.model.CategoryItem;
import app.lesson.model.Student;
import app.json.mapper.CategoryListParser;
import app.student.StudentProfile;

import http.ListProviderTask;

import java.util.List;

import org.json.JSONException;

/**
 * 注册 第一步完善基础资料,年级和省份地区
 * 
 */
public class AccountRegDialog extends AccountDialogBase {

	public static final String TAG = "AccountRegDialog";

	/**
	 * Registration data built up across the steps; this same instance is passed to
	 * AccountPhoneDialog, so the grade, level and region set here reach the later dialogs. A grade
	 * or level of 0 is treated as not chosen.
	 */
	private StudentProfile mRegInfo;

	private Button next_btn;

	private TextView grade_txt;

	private TextView region_txt;

	private LinearLayout input_ll;

	/**
	 * Grade codes indexed by position in the fallback grade popup: position i of the grades string
	 * array maps to mGradeCode[i], so the two must keep the same length and order.
	 */
	private int[] mGradeCode = Student.GRADE_CODES;

	/**
	 * Popup shown most recently; each show call replaces it, and item clicks dismiss whichever one
	 * was created last.
	 */
	private PopupWindow mPopupWindow;
	
	/**
	 * Popup types passed to showPopup; PopupItemClickListener compares against the literal 0, so
	 * GRADE_TYPE must stay 0 and any other value is handled as a region.
	 */
	private final int GRADE_TYPE = 0;
	private final int REGION_TYPE = 1;

	/**
	 * Shared between the loader thread and UI clicks; name i in getNames() belongs with code i in
	 * getCodes().
	 */
	RegionLoader regionUtil = new RegionLoader();

	public AccountRegDialog(Context context) {
		this(context, null);
	}

	public AccountRegDialog(Context context, AccountDialogBase parentDialog) {
		super(context, parentDialog);

		// 加载本地区域资源
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Runs off the UI thread, so a region tap before loading ends shows whatever
					// names the loader holds at that moment; a JSONException is caught and the
					// dialog carries on.
					regionUtil.loadRegions(mActivity);
				} catch (JSONException e) {
				}
			}
		}).start();

		mRegInfo = new StudentProfile();
		setContentView(R.layout.dialog_account_reg);

		input_ll = (LinearLayout) findViewById(R.id.input_ll);
		grade_txt = (TextView) findViewById(R.id.grade_txt);
		region_txt = (TextView) findViewById(R.id.region_txt);

		findViewById(R.id.grade_rl).setOnClickListener(this);
		findViewById(R.id.region_rl).setOnClickListener(this);
		next_btn = (Button) findViewById(R.id.next_btn);
		next_btn.setOnClickListener(this);
		findViewById(R.id.reg_item_txt).setOnClickListener(this);
		((TextView) findViewById(R.id.step_txt)).setText(R.string.account_reg_step1);
	}

	@Override
	public void onClick(final View v) {
		if (v.getId() == R.id.next_btn) {
			// Level is set only from a region click, so 0 here means no region was picked, just as
			// grade 0 means no grade.
			if (mRegInfo.getGrade() == 0) {
				Logger.showToast(R.string.error_grade_null);
				return;
			}

			if (mRegInfo.getLevel() == 0) {
				Logger.showToast(R.string.error_province_null);
				return;
			}
			// The profile is passed on as the same object, so later steps add to it rather than
			// start over.
			new AccountPhoneDialog(getmActivity(), mRegInfo, this, 1).show();
		}

		if (v.getId() == R.id.reg_item_txt) {
			new WebViewDialog(mActivity, R.string.title_account_reg_item_right,
					StudentApi.getApiUrl("register/show_agreement")).show();
		}

		if (v.getId() == R.id.grade_rl) {
			// Grades are fetched again on every tap of the row, with no progress dialog. On
			// success the server list goes to showGradePopup; on error the fallback array goes to
			// showPopup with GRADE_TYPE. Either way the grade icon and the input border switch to
			// focused and the region icon switches back to normal.
			TaskRunner.runTaskWithoutDialog(mActivity, new ListProviderTask<CategoryItem>(new CategoryListParser()) {

				@Override
				protected String doHttpWork() {
					return httpGet("common/get_grade_list");
				}

				@Override
				protected void onListDone(List<CategoryItem> list) {
					Logger.info(TAG, "METHOD_GET_GRADE_LIST onDone list " + list);
					// A null list opens no popup and leaves the icons as they were.
					if (list != null) {
						showGradePopup(v, list);
						grade_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_grade_focus, 0, 0, 0);
						input_ll.setBackgroundResource(R.drawable.shape_rect_corner_blue_stroke);
						region_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_address, 0, 0, 0);
					}
				}

				@Override
				public void onEnd() {
					super.onEnd();
				}

				@Override
				public void onError() {
					super.onError();
					Logger.info(TAG, "METHOD_GET_GRADE_LIST onError ");
					String[] grades = mActivity.getResources().getStringArray(R.array.grades);
					showPopup(v, grades, GRADE_TYPE);
					grade_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_grade_focus, 0, 0, 0);
					input_ll.setBackgroundResource(R.drawable.shape_rect_corner_blue_stroke);
					region_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_address, 0, 0, 0);
				}

			});
		}

		if (v.getId() == R.id.region_rl) {
			// The names are copied into an array for the adapter; a clicked position maps back
			// through regionUtil's lists, and the icons switch the other way round from a grade
			// tap.
			showPopup(v, regionUtil.getNames().toArray(new String[regionUtil.getNames().size()]), REGION_TYPE);
			region_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_address_focus, 0, 0, 0);
			input_ll.setBackgroundResource(R.drawable.shape_rect_corner_blue_stroke);
			grade_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_grade, 0, 0, 0);
		}
	}

	@Override
	protected void initHeadView() {
		initHeadView(R.drawable.back_blue_2x, R.string.account_title_reg, R.string.account_reg_step1, -1);
	}

	/**
	 * 显示 年级 选项弹框
	 */

	private void showGradePopup(View anchor, List<CategoryItem> gradeItems) {
		// Server grades carry their own ids, so a click stores grade.getId() directly instead of
		// looking up mGradeCode.
		if (gradeItems != null) {
			View dropDownView = LayoutInflater.from(getmActivity()).inflate(R.layout.popup_grade, null);
			ListView listView = (ListView) dropDownView.findViewById(R.id.list_view);
			listView.setAdapter(new GradeAdapter(mActivity, gradeItems));
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					CategoryItem grade = (CategoryItem) parent.getAdapter().getItem(position);
					Logger.info(TAG, "GradeAdapter onItemClick grade " + grade);
					grade_txt.setText(grade.getName());
					mRegInfo.setGrade(grade.getId());
					setBtnStatus();
					mPopupWindow.dismiss();
				}
			});
			// The focusable popup with outside touch and a transparent background lets a tap
			// outside close it; it drops 5 pixels below the anchor row.
			mPopupWindow = new PopupWindow(dropDownView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			mPopupWindow.setTouchable(true);
			mPopupWindow.setOutsideTouchable(true);
			mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
			mPopupWindow.showAsDropDown(anchor, 0, 5);
		}
	}

	/**
	 * 显示 年级 或 省份地区 选项弹框
	 * 
	 * @param type 0:年级；1：省份地区
	 */
	private void showPopup(View anchor, Object[] objs, int type) {
		// ArrayAdapter shows each object's toString() in popup_grade_listview_item and hands the
		// click position to PopupItemClickListener.
		if (objs != null) {
			View dropDownView = LayoutInflater.from(getmActivity()).inflate(R.layout.popup_grade, null);
			ListView listView = (ListView) dropDownView.findViewById(R.id.list_view);
			listView.setAdapter(new ArrayAdapter<Object>(getmActivity(), R.layout.popup_grade_listview_item, objs));
			listView.setOnItemClickListener(new PopupItemClickListener(type));
			mPopupWindow = new PopupWindow(dropDownView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			mPopupWindow.setTouchable(true);
			mPopupWindow.setOutsideTouchable(true);
			mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
			mPopupWindow.showAsDropDown(anchor, 0, 5);
		}
	}

	@Override
	protected void onClickRightBtn() {
		new AccountLoginDialog(mActivity).show();
	}

	@Override
	public void setBtnStatus() {
		// Next is enabled only when both labels have text; in this class only popup clicks set
		// them, so this tracks whether both choices were made.
		String grade = grade_txt.getText().toString();
		String region = region_txt.getText().toString();
		if (!"".equals(grade) && !"".equals(region)) {
			next_btn.setBackgroundResource(R.drawable.btn_blue_selector);
			next_btn.setEnabled(true);
		} else {
			next_btn.setBackgroundResource(R.drawable.btn_blue_solid_unable);
			next_btn.setEnabled(false);
		}
	}

	private class PopupItemClickListener implements AdapterView.OnItemClickListener {

		private int mType;

		public PopupItemClickListener(int type) {
			mType = type;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Grade: the text comes from the adapter and the code from mGradeCode at the same
			// position, e.g. picking the third string stores mGradeCode[2]. Region: the name and
			// code at the clicked position are read from regionUtil, and the code string is parsed
			// into the level.
			if (mType == 0) {
				grade_txt.setText((String) parent.getAdapter().getItem(position));
				mRegInfo.setGrade(mGradeCode[position]);
			} else {
				region_txt.setText(regionUtil.getNames().get(position));
				mRegInfo.setLevel(Integer.parseInt(regionUtil.getCodes().get(position)));
				mRegInfo.setRegion(regionUtil.getNames().get(position));
			}
			setBtnStatus();
			mPopupWindow.dismiss();
		}

	}

	@Override
	public void onBackPressed() {
		// Back does the same as the header's left button.
		onClickLeftBtn();
	}
}
