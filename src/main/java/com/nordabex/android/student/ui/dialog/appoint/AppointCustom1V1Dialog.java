/*
 * A dialog, shown only to logged-in users, lets the user pick a grade and a lesson count for a
 * one-on-one course package and shows per-lesson, package and total prices. The grade starts from
 * the stored student info and preselects a radio button. Each grade change fetches the per-lesson
 * price over HTTP into mCurrentPrice, then sends a Handler message that refreshes the price
 * labels. The lesson count lives only in the edit text: the 30/60/90 tiles and the minus and plus
 * buttons all write it, and its text watcher re-highlights the matching tile and recomputes the
 * total. The end button parses that count and opens an order confirmation dialog with the grade
 * and count.
 */
package com.nordabex.android.student.ui.dialog.appoint;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.account.RequireLoginDialog;
import com.nordabex.android.student.ui.model.api.PackageDetail;
import com.nordabex.android.core.ui.view.NestRadioGroup;
import com.nordabex.android.util.TaskRunner;
import com.nordabex.android.util.Logger;

import app.student.StudentInfoPref;
import http.HttpSimpleTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppointCustom1V1Dialog extends RequireLoginDialog implements View.OnClickListener{
	private EditText lesson_num_ext;
	private Activity mActivity;
	private PackageDetail mCoursePackage;
	private TextView name_txt, price_txt, price_total_txt, type_txt, package_30_price, package_60_price, package_90_price;
	private LinearLayout ll_30, ll_60, ll_90;
	private ImageView check_img_30, check_img_60, check_img_90, minus_img, plus_img;
	/**
	 * Numeric grade code sent as the price request parameter and mapped to a radio button by
	 * setCheckedDefault.
	 */
	private int mGrade;
	private NestRadioGroup mRadioGroup;
	/**
	 * Per-lesson price from the last price response; it stays 0 until a response arrives or when
	 * the response has no lesson_price.
	 */
	private int mCurrentPrice;
	private int mLessonTotal;

	public AppointCustom1V1Dialog(Activity context, PackageDetail cp) {
		super(context);
		mActivity = context;
		mCoursePackage = cp;
		StudentInfoPref studentInfoPref = new StudentInfoPref();
		mGrade = studentInfoPref.getGrade();

		setContentView(R.layout.dialog_appoint_custom_1v1);
		TaskRunner.runTaskWithoutDialog(mContext, mGetGradePriceTask);
		name_txt = (TextView) findViewById(R.id.name_txt);
		price_txt = (TextView) findViewById(R.id.price_txt);
		price_total_txt = (TextView) findViewById(R.id.price_total_txt);
		lesson_num_ext = (EditText) findViewById(R.id.lesson_num_ext);
		ll_30 = (LinearLayout) findViewById(R.id.ll_30);
		ll_60 = (LinearLayout) findViewById(R.id.ll_60);
		ll_90 = (LinearLayout) findViewById(R.id.ll_90);
		check_img_30 = (ImageView) findViewById(R.id.check_img_30);
		check_img_60 = (ImageView) findViewById(R.id.check_img_60);
		check_img_90 = (ImageView) findViewById(R.id.check_img_90);
		minus_img = (ImageView) findViewById(R.id.minus_img);
		plus_img = (ImageView) findViewById(R.id.plus_img);
		minus_img.setOnClickListener(this);
		plus_img.setOnClickListener(this);
		ll_30.setOnClickListener(this);
		ll_60.setOnClickListener(this);
		ll_90.setOnClickListener(this);

		package_30_price = (TextView) findViewById(R.id.package_30_price);
		package_60_price = (TextView) findViewById(R.id.package_60_price);
		package_90_price = (TextView) findViewById(R.id.package_90_price);

		type_txt = (TextView) findViewById(R.id.type_txt);

		mRadioGroup = (NestRadioGroup) findViewById(R.id.radio_group_grade);
		// The default is checked before the listener is attached, so this preselection cannot
		// start a second price request.
		setCheckedDefault();
		mRadioGroup.setOnCheckedChangeListener(new NestRadioGroup.CheckedChangeListener() {
			@Override
			public void onCheckedChanged(NestRadioGroup group, int checkedIds) {
				@SuppressWarnings("unused")
				String gradeLabel =  (String) findViewById(checkedIds).getTag();
				// Each radio button's tag must hold a numeric grade string such as "201"; it
				// becomes the new request grade before the refetch.
				mGrade = Integer.parseInt((String) findViewById(checkedIds).getTag());
				TaskRunner.runTaskWithoutDialog(mContext, mGetGradePriceTask);
			}
		});
		name_txt.setText(mCoursePackage.getPackageName());
		type_txt.setText(PackageDetail.getPackageTypeLabel(mCoursePackage.getTotalLessons()));

		findViewById(R.id.dialog_end_btn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// When the text is empty or not a number, parsing throws and the confirmation
					// dialog is not opened.
					mLessonTotal = Integer.parseInt(lesson_num_ext.getText().toString());
					new ConfirmOrder1V1Dialog(mActivity, 3, mCoursePackage.getPackageType(), mGrade, mLessonTotal).show();
				} catch (NumberFormatException e) {
					
				}
			}
		});
		lesson_num_ext.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// All tiles are cleared first so at most one stays highlighted. Only the exact
				// texts "30", "60" and "90" highlight a tile, so "030" highlights none.
				lessonNumViewUnchecked();
				String n = lesson_num_ext.getText().toString();
				if ("30".equals(n)) {
				 	ll_30.setBackgroundResource(R.drawable.shape_rect_corner_blue_white);
				 	check_img_30.setImageResource(R.drawable.icon_checked);
				} else if ("60".equals(n)) {
					ll_60.setBackgroundResource(R.drawable.shape_rect_corner_blue_white);
				 	check_img_60.setImageResource(R.drawable.icon_checked);
				} else if ("90".equals(n)) {
					ll_90.setBackgroundResource(R.drawable.shape_rect_corner_blue_white);
				 	check_img_90.setImageResource(R.drawable.icon_checked);
				}
				try {
					// Example: a per-lesson price of 150 and the text "30" give a total of 4500.
					// Text that is not a number leaves the previous total shown.
					mLessonTotal = Integer.parseInt(lesson_num_ext.getText().toString());
					price_total_txt.setText(Logger.formatPrice(mCurrentPrice * mLessonTotal * 1L));
				} catch (NumberFormatException e) {
					
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});
	}

	/**
	 * Runs after each price response and refreshes every price label from mCurrentPrice. Example:
	 * a price of 120 shows package prices of 3600, 7200 and 10800. The total is updated only when
	 * the lesson text parses.
	 */
	private Handler mGetPriceHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				mLessonTotal = Integer.parseInt(lesson_num_ext.getText().toString());
				price_total_txt.setText(Logger.formatPrice(mCurrentPrice * mLessonTotal));
			} catch (NumberFormatException e) {
			}
			price_txt.setText(Logger.formatPrice(mCurrentPrice));
			package_30_price.setText(Logger.formatPrice(mCurrentPrice * 30));
			package_60_price.setText(Logger.formatPrice(mCurrentPrice * 60));
			package_90_price.setText(Logger.formatPrice(mCurrentPrice * 90));
		}
	};

	/**
	 * Price request for the current grade. doHttpWork sends mGrade as the grade parameter, and
	 * onDone reads lesson_price and hands the label updates to mGetPriceHandler.
	 */
	private TaskRunner.TaskCallback mGetGradePriceTask = new HttpSimpleTask() {

		@Override
		protected void onDone(String json) {
			try {
				JSONObject jObj = new JSONObject(json);
				// optInt yields 0 when lesson_price is absent or not numeric, so the labels then
				// show zero prices.
				mCurrentPrice = jObj.optInt("lesson_price");
				mGetPriceHandler.sendEmptyMessage(1);

			} catch (JSONException e) {
				Logger.logError("ass_manage/get_ass_all", e);
			}
		}

		@Override
		protected String doHttpWork() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("grade", "" + mGrade);
			return httpGet("appoint/get_grade_1v1_price", params);

		}
	};

	/**
	 * Title, left icon and right button label for the header drawn by the base dialog; the right
	 * button opens the consult dialog.
	 */
	@Override
	protected int getTitleResId() {
		return R.string.title_course_set;
	}

	@Override
	protected int getLeftResId() {
		return R.drawable.icon_close_blue_2x;
	}

	@Override
	protected int getRightResId() {
		return R.string.btn_consult;
	}

	@Override
	protected void onClickRightBtn() {
		ServiceQaDialog.show(mContext);
	}

	/**
	 * Checks the radio button that matches the stored grade code.
	 */
	private void setCheckedDefault() {
		// Codes 101 to 106, 201 to 203 and 301 to 303 map in order to the twelve grade buttons.
		// Any other code, including an unset grade, leaves no button checked.
		switch (mGrade) {
		case 101:
			mRadioGroup.check(R.id.radio_grade_1);
			break;
		case 102:
			mRadioGroup.check(R.id.radio_grade_2);
			break;
		case 103:
			mRadioGroup.check(R.id.radio_grade_3);
			break;
		case 104:
			mRadioGroup.check(R.id.radio_grade_4);
			break;
		case 105:
			mRadioGroup.check(R.id.radio_grade_5);
			break;
		case 106:
			mRadioGroup.check(R.id.radio_grade_6);
			break;
		case 201:
			mRadioGroup.check(R.id.radio_grade_7);
			break;
		case 202:
			mRadioGroup.check(R.id.radio_grade_8);
			break;
		case 203:
			mRadioGroup.check(R.id.radio_grade_9);
			break;
		case 301:
			mRadioGroup.check(R.id.radio_grade_10);
			break;
		case 302:
			mRadioGroup.check(R.id.radio_grade_11);
			break;
		case 303:
			mRadioGroup.check(R.id.radio_grade_12);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Every branch ends by setting the edit text, which fires the text watcher, so the tile
		// highlight and the total are always recomputed from the new count.
		switch (v.getId()) {
		case R.id.ll_30:
			lessonNumViewUnchecked();
		 	ll_30.setBackgroundResource(R.drawable.shape_rect_corner_blue_white);
		 	check_img_30.setImageResource(R.drawable.icon_checked);
			lesson_num_ext.setText("30");
			break;
		case R.id.ll_60:
			lessonNumViewUnchecked();
			ll_60.setBackgroundResource(R.drawable.shape_rect_corner_blue_white);
		 	check_img_60.setImageResource(R.drawable.icon_checked);
			lesson_num_ext.setText("60");
			break;
		case R.id.ll_90:
			lessonNumViewUnchecked();
			ll_90.setBackgroundResource(R.drawable.shape_rect_corner_blue_white);
		 	check_img_90.setImageResource(R.drawable.icon_checked);
			lesson_num_ext.setText("90");
			break;
		case R.id.minus_img:
			// Text that is not a number is treated as 1, and the count never drops below 1.
			// Example: "5" becomes "4", while "1" or "" becomes "1".
			int lesson_num = 1;
			try {
				lesson_num = Integer.parseInt(lesson_num_ext.getText().toString());
			} catch (NumberFormatException e) {
			}
			if (lesson_num < 2) {
				mLessonTotal = 1;
			} else {
				mLessonTotal = --lesson_num;
			}
			lesson_num_ext.setText("" + mLessonTotal);
			break;
		case R.id.plus_img:
			// Text that is not a number is treated as 0. Example: "" becomes "1" and "7" becomes
			// "8"; there is no upper limit.
			int current = 0;
			try {
				current = Integer.parseInt(lesson_num_ext.getText().toString());
			} catch (NumberFormatException e) {
			}
			mLessonTotal = current + 1;
			lesson_num_ext.setText("" + mLessonTotal);
			break;
		}
	}

	/**
	 * Resets all three lesson tiles to the unselected background and icon. The text watcher and
	 * every tile click call it before highlighting a single tile.
	 */
	private void lessonNumViewUnchecked() {
		ll_30.setBackgroundResource(R.drawable.shape_rect_white);
	 	check_img_30.setImageResource(R.drawable.icon_unchecked);
		ll_60.setBackgroundResource(R.drawable.shape_rect_white);
	 	check_img_60.setImageResource(R.drawable.icon_unchecked);
		ll_90.setBackgroundResource(R.drawable.shape_rect_white);
	 	check_img_90.setImageResource(R.drawable.icon_unchecked);
	}
}
