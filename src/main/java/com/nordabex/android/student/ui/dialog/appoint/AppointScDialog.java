/*
 * Shows a package's class options and lets the user pick one before ordering. The constructor
 * inflates the layout and starts mGetScPackageInfoTask, which requests package info for
 * mPackageId. The parsed AppInfoModel is stored in mScPackageOrder, and mHandler then calls
 * updateView, which copies its list into mList, installs ScPackageAdapter and fills the header
 * texts. Tapping a row stores its position in mSelectedPosition and redraws the list so the
 * adapter can mark that row checked. The end button passes the loaded model and the selected
 * ActivityDetail to ConfirmOrderScDialog, and does nothing until the list has loaded with at least
 * one entry.
 */
package com.nordabex.android.student.ui.dialog.appoint;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.account.RequireLoginDialog;
import com.nordabex.android.student.ui.model.api.ActivityDetail;
import com.nordabex.android.student.ui.model.api.AppInfoModel;
import com.nordabex.android.student.ui.model.api.PackageDetail;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.ModelProviderTask;

import app.json.PackageDetailParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclass of RequireLoginDialog; the get*ResId overrides supply the title, left icon and
 * right-button text resources, and the right button opens ServiceQaDialog.
 */
public class AppointScDialog extends RequireLoginDialog {

	/**
	 * Sent as the packageid query parameter; fixed for the dialog's life.
	 */
	private int mPackageId;
	
	/**
	 * Parsed package model; null until the request finishes, and read by updateView and the end
	 * button.
	 */
	private AppInfoModel mScPackageOrder;
	/**
	 * Rows shown by the adapter, taken from mScPackageOrder in updateView; null before that, which
	 * the end-button check guards against.
	 */
	private List<ActivityDetail> mList;

	/**
	 * Index of the chosen row; starts at 0, so the first row is drawn as checked and is the one
	 * ordered if the user never taps a row.
	 */
	private int mSelectedPosition;

	/**
	 * Rebuilt on each updateView; SelectItemListener calls notifyDataSetChanged on it to redraw
	 * the check marks.
	 */
	private BaseAdapter mAdapter;

	public AppointScDialog(Activity ctx, int packageId) {
		super(ctx);
		
		mPackageId = packageId;
		
		setContentView(R.layout.dialog_appoint_sc);
		// The list and header stay empty until the response is parsed and updateView runs.
		TaskRunner.runTaskWithoutDialog(mContext, mGetScPackageInfoTask);
		
		findViewById(R.id.dialog_end_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Stops a tap that comes before the data arrives, or when the package has no
				// options, so mList.get cannot fail.
				if (mList == null || mList.isEmpty()) {
					return;
				}
				// mSelectedPosition indexes mList directly, so it must stay within the list set by
				// the last updateView.
				new ConfirmOrderScDialog(mContext, mScPackageOrder, mList.get(mSelectedPosition)).show();
			}
		});
	}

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
	 * Fetches the package info and parses it with PackageDetailParser; doHttpWork builds the
	 * request and onModelParsed receives the parser's result.
	 */
	private TaskRunner.TaskCallback mGetScPackageInfoTask = new ModelProviderTask(new PackageDetailParser()) {

		@Override
		protected String doHttpWork() {
			Map<String, String> params = new HashMap<String, String>();
			// The int is turned into text by concatenation; e.g. id 42 is sent as packageid=42.
			params.put("packageid", mPackageId + "");
			return httpGet("appoint/get_sc_package_info", params);
		}

		@Override
		protected void onModelParsed(Object model) {
			// The cast assumes the parser yields an AppInfoModel; any other type throws
			// ClassCastException.
			onScPackageLoaded((AppInfoModel) model);
		}

		protected void onScPackageLoaded(AppInfoModel scPackage) {
			mScPackageOrder = scPackage;
			// View work is not done here but posted through mHandler, so updateView runs on the
			// thread whose Looper the handler was bound to.
			mHandler.sendEmptyMessage(0);
		}
	};

	/**
	 * Built with the no-argument constructor while the dialog is being created, so it binds to
	 * that thread's Looper; any message, whatever its what value, triggers updateView.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			updateView();
		}
	};

	/**
	 * Caches one row's views so recycled rows skip findViewById; the six time slots are fixed
	 * triples of container, week label and hour label.
	 */
	class ScPackageViewHolder {
		TextView teacher_nick_txt;
		TextView courseNameTxt;
		TextView lessonOpenTxt;
		LinearLayout timeLl1;
		LinearLayout timeLl2;
		LinearLayout timeLl3;
		LinearLayout timeLl4;
		LinearLayout timeLl5;
		LinearLayout timeLl6;

		TextView weekTxt1;
		TextView weekTxt2;
		TextView weekTxt3;
		TextView weekTxt4;
		TextView weekTxt5;
		TextView weekTxt6;
		
		TextView hourTxt1;
		TextView hourTxt2;
		TextView hourTxt3;
		TextView hourTxt4;
		TextView hourTxt5;
		TextView hourTxt6;

		LinearLayout classLl;
		ImageView checkImg;
	}

	/**
	 * Needs mScPackageOrder set; each run replaces mList and the adapter, and fills the header
	 * from getPackageName, getVersionCode (inserted into num_lesson), getTotalCount (through
	 * Logger.formatPrice) and getCurrentPage (through PackageDetail.getPackageTypeLabel).
	 */
	private void updateView() {
		mList = mScPackageOrder.getList();
		ListView listView = (ListView) findViewById(R.id.list_view);
		
		mAdapter = new ScPackageAdapter();
		listView.setAdapter(mAdapter);
		// Row clicks only record the position; ordering happens from the end button.
		listView.setOnItemClickListener(new SelectItemListener());
		
		((TextView)findViewById(R.id.name_txt)).setText(mScPackageOrder.getPackageName());
		((TextView)findViewById(R.id.total_txt)).setText(String.format(mContext.getString(R.string.num_lesson), mScPackageOrder.getVersionCode() + ""));
		((TextView)findViewById(R.id.price_txt)).setText(Logger.formatPrice(mScPackageOrder.getTotalCount()));
		((TextView)findViewById(R.id.type_txt)).setText(PackageDetail.getPackageTypeLabel(mScPackageOrder.getCurrentPage()));
	}

	/**
	 * "3|12:00|14:00"<br>
	 * 返回list
	 */
	private List<Map<String, String>> getTimeList(String str) {
		// Entries are comma-separated, each as day|start|end; e.g. "3|12:00|14:00,5|9:00|10:30"
		// yields two maps whose hour values are "12:00-14:00" and "9:00-10:30".
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();

		try {
			String[] arr = str.split(",");
			String[] timeStr;
			Map<String, String> m;

			for (int i = 0; i < arr.length; i++) {
				m = new HashMap<String, String>();

				timeStr = arr[i].split("\\|");
				String week = "";
				// Day numbers 0 to 6 map to one-character labels; any other number leaves week
				// empty, and trim() lets spaces around the number through.
				switch (Integer.parseInt(timeStr[0].trim())) {
				case 0:
					week = "日";
					break;
				case 1:
					week = "一";
					break;
				case 2:
					week = "二";
					break;
				case 3:
					week = "三";
					break;
				case 4:
					week = "四";
					break;
				case 5:
					week = "五";
					break;
				case 6:
					week = "六";
					break;
				}
				m.put("weekString", week);
				// Only the first three pipe fields are used; extra fields are ignored.
				m.put("hour", timeStr[1] + "-" + timeStr[2]);
				
				list.add(m);
			}
			
		} catch (NumberFormatException e) {
			// A non-numeric day ends parsing: the entries built before it are returned and the
			// rest are dropped.
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Selection only triggers a redraw; the adapter compares each position with mSelectedPosition.
	 */
	private class SelectItemListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			mSelectedPosition = position;
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Reads mList directly; getItem returns null and getItemId 0, so selection relies only on the
	 * position.
	 */
	class ScPackageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ScPackageViewHolder viewHolder;
			// Views are inflated and looked up only for a new row; a recycled row brings its
			// holder from the tag set below.
			if (convertView == null) {
				viewHolder = new ScPackageViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_sc_package_info, null);

				viewHolder.teacher_nick_txt = (TextView) convertView
						.findViewById(R.id.teacher_nick_txt);
				viewHolder.courseNameTxt = (TextView) convertView
						.findViewById(R.id.course_name_txt);
				viewHolder.lessonOpenTxt = (TextView) convertView
						.findViewById(R.id.lesson_open_txt);

				viewHolder.timeLl1 = (LinearLayout) convertView
						.findViewById(R.id.time_ll1);
				viewHolder.timeLl2 = (LinearLayout) convertView
						.findViewById(R.id.time_ll2);
				viewHolder.timeLl3 = (LinearLayout) convertView
						.findViewById(R.id.time_ll3);
				viewHolder.timeLl4 = (LinearLayout) convertView
						.findViewById(R.id.time_ll4);
				viewHolder.timeLl5 = (LinearLayout) convertView
						.findViewById(R.id.time_ll5);
				viewHolder.timeLl6 = (LinearLayout) convertView
						.findViewById(R.id.time_ll6);

				viewHolder.weekTxt1 = (TextView) convertView.findViewById(R.id.time_week_txt1);
				viewHolder.weekTxt2 = (TextView) convertView.findViewById(R.id.time_week_txt2);
				viewHolder.weekTxt3 = (TextView) convertView.findViewById(R.id.time_week_txt3);
				viewHolder.weekTxt4 = (TextView) convertView.findViewById(R.id.time_week_txt4);
				viewHolder.weekTxt5 = (TextView) convertView.findViewById(R.id.time_week_txt5);
				viewHolder.weekTxt6 = (TextView) convertView.findViewById(R.id.time_week_txt6);

				viewHolder.hourTxt1 = (TextView) convertView.findViewById(R.id.time_hour_txt1);
				viewHolder.hourTxt2 = (TextView) convertView.findViewById(R.id.time_hour_txt2);
				viewHolder.hourTxt3 = (TextView) convertView.findViewById(R.id.time_hour_txt3);
				viewHolder.hourTxt4 = (TextView) convertView.findViewById(R.id.time_hour_txt4);
				viewHolder.hourTxt5 = (TextView) convertView.findViewById(R.id.time_hour_txt5);
				viewHolder.hourTxt6 = (TextView) convertView.findViewById(R.id.time_hour_txt6);

				viewHolder.classLl = (LinearLayout) convertView.findViewById(R.id.class_ll);
				viewHolder.checkImg = (ImageView) convertView.findViewById(R.id.check_img);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ScPackageViewHolder) convertView.getTag();
			}

			// The title is wrapped through the bracket_content format string; summary and subtitle
			// go in as they are.
			viewHolder.teacher_nick_txt.setText(String.format(mContext.getString(R.string.bracket_content), mList.get(position).getTitle()));
			viewHolder.courseNameTxt.setText(mList.get(position).getSummary());
			viewHolder.lessonOpenTxt.setText(mList.get(position).getSubtitle());

			// The schedule string comes from the item's getUrl and is parsed again on every bind.
			List<Map<String, String>> timeList = getTimeList(mList.get(position).getUrl());

			// One branch per slot count: the first n containers are shown and filled and the rest
			// set GONE, so a recycled row does not show slots left over from an earlier row.
			if (timeList.size() == 1) {
				viewHolder.timeLl1.setVisibility(View.VISIBLE);
				viewHolder.timeLl2.setVisibility(View.GONE);
				viewHolder.timeLl3.setVisibility(View.GONE);
				viewHolder.timeLl4.setVisibility(View.GONE);
				viewHolder.timeLl5.setVisibility(View.GONE);
				viewHolder.timeLl6.setVisibility(View.GONE);
				
				viewHolder.weekTxt1.setText(timeList.get(0).get("weekString"));
				viewHolder.hourTxt1.setText(timeList.get(0).get("hour"));
			}
			if (timeList.size() == 2) {
				viewHolder.timeLl1.setVisibility(View.VISIBLE);
				viewHolder.timeLl2.setVisibility(View.VISIBLE);
				viewHolder.timeLl3.setVisibility(View.GONE);
				viewHolder.timeLl4.setVisibility(View.GONE);
				viewHolder.timeLl5.setVisibility(View.GONE);
				viewHolder.timeLl6.setVisibility(View.GONE);
				
				viewHolder.weekTxt1.setText(timeList.get(0).get("weekString"));
				viewHolder.hourTxt1.setText(timeList.get(0).get("hour"));

				viewHolder.weekTxt2.setText(timeList.get(1).get("weekString"));
				viewHolder.hourTxt2.setText(timeList.get(1).get("hour"));
			}
			if (timeList.size() == 3) {
				viewHolder.timeLl1.setVisibility(View.VISIBLE);
				viewHolder.timeLl2.setVisibility(View.VISIBLE);
				viewHolder.timeLl3.setVisibility(View.VISIBLE);
				viewHolder.timeLl4.setVisibility(View.GONE);
				viewHolder.timeLl5.setVisibility(View.GONE);
				viewHolder.timeLl6.setVisibility(View.GONE);
				
				viewHolder.weekTxt1.setText(timeList.get(0).get("weekString"));
				viewHolder.hourTxt1.setText(timeList.get(0).get("hour"));

				viewHolder.weekTxt2.setText(timeList.get(1).get("weekString"));
				viewHolder.hourTxt2.setText(timeList.get(1).get("hour"));

				viewHolder.weekTxt3.setText(timeList.get(2).get("weekString"));
				viewHolder.hourTxt3.setText(timeList.get(2).get("hour"));
			}
			if (timeList.size() == 4) {
				viewHolder.timeLl1.setVisibility(View.VISIBLE);
				viewHolder.timeLl2.setVisibility(View.VISIBLE);
				viewHolder.timeLl3.setVisibility(View.VISIBLE);
				viewHolder.timeLl4.setVisibility(View.VISIBLE);
				viewHolder.timeLl5.setVisibility(View.GONE);
				viewHolder.timeLl6.setVisibility(View.GONE);
				
				viewHolder.weekTxt1.setText(timeList.get(0).get("weekString"));
				viewHolder.hourTxt1.setText(timeList.get(0).get("hour"));

				viewHolder.weekTxt2.setText(timeList.get(1).get("weekString"));
				viewHolder.hourTxt2.setText(timeList.get(1).get("hour"));

				viewHolder.weekTxt3.setText(timeList.get(2).get("weekString"));
				viewHolder.hourTxt3.setText(timeList.get(2).get("hour"));

				viewHolder.weekTxt4.setText(timeList.get(3).get("weekString"));
				viewHolder.hourTxt4.setText(timeList.get(3).get("hour"));
			}
			if (timeList.size() == 5) {
				viewHolder.timeLl1.setVisibility(View.VISIBLE);
				viewHolder.timeLl2.setVisibility(View.VISIBLE);
				viewHolder.timeLl3.setVisibility(View.VISIBLE);
				viewHolder.timeLl4.setVisibility(View.VISIBLE);
				viewHolder.timeLl5.setVisibility(View.VISIBLE);
				viewHolder.timeLl6.setVisibility(View.GONE);
				
				viewHolder.weekTxt1.setText(timeList.get(0).get("weekString"));
				viewHolder.hourTxt1.setText(timeList.get(0).get("hour"));

				viewHolder.weekTxt2.setText(timeList.get(1).get("weekString"));
				viewHolder.hourTxt2.setText(timeList.get(1).get("hour"));

				viewHolder.weekTxt3.setText(timeList.get(2).get("weekString"));
				viewHolder.hourTxt3.setText(timeList.get(2).get("hour"));

				viewHolder.weekTxt4.setText(timeList.get(3).get("weekString"));
				viewHolder.hourTxt4.setText(timeList.get(3).get("hour"));

				viewHolder.weekTxt5.setText(timeList.get(4).get("weekString"));
				viewHolder.hourTxt5.setText(timeList.get(4).get("hour"));
			}
			if (timeList.size() == 6) {
				viewHolder.timeLl1.setVisibility(View.VISIBLE);
				viewHolder.timeLl2.setVisibility(View.VISIBLE);
				viewHolder.timeLl3.setVisibility(View.VISIBLE);
				viewHolder.timeLl4.setVisibility(View.VISIBLE);
				viewHolder.timeLl5.setVisibility(View.VISIBLE);
				viewHolder.timeLl6.setVisibility(View.VISIBLE);

				viewHolder.weekTxt1.setText(timeList.get(0).get("weekString"));
				viewHolder.hourTxt1.setText(timeList.get(0).get("hour"));

				viewHolder.weekTxt2.setText(timeList.get(1).get("weekString"));
				viewHolder.hourTxt2.setText(timeList.get(1).get("hour"));

				viewHolder.weekTxt3.setText(timeList.get(2).get("weekString"));
				viewHolder.hourTxt3.setText(timeList.get(2).get("hour"));

				viewHolder.weekTxt4.setText(timeList.get(3).get("weekString"));
				viewHolder.hourTxt4.setText(timeList.get(3).get("hour"));

				viewHolder.weekTxt5.setText(timeList.get(4).get("weekString"));
				viewHolder.hourTxt5.setText(timeList.get(4).get("hour"));

				viewHolder.weekTxt6.setText(timeList.get(5).get("weekString"));
				viewHolder.hourTxt6.setText(timeList.get(5).get("hour"));
			}

			// Each row sets both the background and the icon, so recycled rows never keep another
			// row's checked look.
			if (position == mSelectedPosition) {
				viewHolder.classLl.setBackgroundResource(R.drawable.shape_rect_corner_blue_stroke);
				viewHolder.checkImg.setImageResource(R.drawable.icon_checked);
			} else {
				viewHolder.classLl.setBackgroundResource(R.drawable.shape_rect_corner_gray_stroke);
				viewHolder.checkImg.setImageResource(R.drawable.icon_unchecked);
			}

			return convertView;
		}
	}
}
