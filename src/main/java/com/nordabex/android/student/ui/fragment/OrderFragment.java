/*
 * Lists the student's orders in a pull-to-refresh list built on PullRefreshFragment, supplying its
 * layout, list id, parser and request path through overrides. OrderParser turns the
 * stu_order/get_order_list reply into StudyRecord models, and getView binds each one to a recycled
 * row. Each row opens that order's contract through OrderContractClickListener, and selecting the
 * fragment calls super.onSelected before its own step.
 */
package com.nordabex.android.student.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.data.parser.OrderParser;
import com.nordabex.android.core.lesson.ErrorInfo;
import com.nordabex.android.core.lesson.StudyRecord;
import com.nordabex.android.core.ui.fragment.PullRefreshFragment;
import com.nordabex.android.download.Logger;
import com.nordabex.android.student.R;

import java.util.Map;

public class OrderFragment extends PullRefreshFragment {

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_mine_list;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return initView(inflater, container, savedInstanceState);
	}

	@Override
	protected int getPtrViewId() {
		return R.id.list;
	}

	@Override
	public View getView(int position, Object model, View convertView, ViewGroup parent) {
		StudyRecord record = (StudyRecord) model;
		OrderViewHolder holder;
		if (convertView == null) {
			holder = new OrderViewHolder();

			convertView = getActivity().getLayoutInflater().inflate(
					R.layout.item_order, null);
			holder.orderIdText = (TextView) convertView
					.findViewById(R.id.order_id_txt);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.name_txt);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.time_txt);
			holder.gradeText = (TextView) convertView
					.findViewById(R.id.grade_txt);
			holder.subjectText = (TextView) convertView
					.findViewById(R.id.subject_txt);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.price_txt);
			convertView.findViewById(R.id.order_status_btn);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		StudyRecord item = record;
		holder.nameText.setText(item.getAnswer());
		// Multiplying by the long 1000L keeps the product in long arithmetic, so e.g.
		// 1,700,000,000 becomes 1,700,000,000,000 without the int overflow that 1000 would give.
		holder.timeText.setText(Logger.formatTime(1000L * item.getQuestionCount()));
		holder.gradeText.setText(getString(R.string.item_order_grade)
				+ ErrorInfo.getErrorMessage(getActivity(), item.getDuration()));

		int subjectType = R.string.subject_null;
		// getStreak picks the subject name; 0 and any value outside 1 to 9 keep subject_null.
		switch (item.getStreak()) {
		case 0:
			subjectType = R.string.subject_null;
			break;
		case 1:
			subjectType = R.string.subject_yuwen;
			break;
		case 2:
			subjectType = R.string.subject_math;
			break;
		case 3:
			subjectType = R.string.subject_english;
			break;
		case 4:
			subjectType = R.string.subject_huaxue;
			break;
		case 5:
			subjectType = R.string.subject_wuli;
			break;
		case 6:
			subjectType = R.string.subject_sw;
			break;
		case 7:
			subjectType = R.string.subject_zz;
			break;
		case 8:
			subjectType = R.string.subject_ls;
			break;
		case 9:
			subjectType = R.string.subject_dl;
			break;
		default:
			break;
		}

		holder.subjectText.setText(getString(R.string.item_order_subject)
				+ getString(subjectType));
		// getCorrectCount is in hundredths: 12345 is divided by 100f and shown as 123.45, followed
		// by the unit.
		holder.priceText.setText(getString(R.string.item_order_price)
				+ String.format("%.2f", item.getCorrectCount() / 100f).toString()
				+ getActivity().getString(R.string.price_unit));
		holder.orderIdText.setText(getString(R.string.item_order_contract) + item.getNote());
		
		// A new listener per bind captures this row's record, so a recycled row opens the contract
		// of the record it now shows.
		convertView.setOnClickListener(new OrderContractClickListener(this, item));
		return convertView;
	}

	@Override
	public JsonParser<StudyRecord> createModelProvider() {
		return new OrderParser();
	}

	/**
	 * Leaves the request parameters unchanged.
	 */
	@Override
	public void updateParams(Map params) {

	}

	@Override
	protected AdapterView.OnItemClickListener getOnItemClickListener() {
		// No item listener; clicks are handled by the per-row listener set in getView.
		return null;
	}
	
	@Override
	public String getMethod() {
		return "stu_order/get_order_list";
	}
	
	@Override
	public void onSelected() {
		super.onSelected();
		mPtrHelper.a(true);
	}
	
	
	

	final class OrderViewHolder {
		TextView orderIdText;
		TextView nameText;
		TextView timeText;
		TextView gradeText;
		TextView subjectText;
		TextView priceText;
	}
}
