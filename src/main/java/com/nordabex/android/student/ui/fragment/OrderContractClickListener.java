/*
 * Opens the contract page for one order in a WebDialog when its row is clicked, using the fragment
 * for the activity and the title.
 */
package com.nordabex.android.student.ui.fragment;

import android.view.View;

import com.nordabex.android.core.lesson.StudyRecord;
import com.nordabex.android.core.ui.dialog.WebDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.student.StudentCropper;

final class OrderContractClickListener implements View.OnClickListener {
	private OrderFragment fragment;
	private StudyRecord order;

	OrderContractClickListener(OrderFragment fragment, StudyRecord order) {
		this.fragment = fragment;
		this.order = order;

	}

	@Override
	public void onClick(View v) {
		// The address is the stu_order/show_contract base URL with getNote as the orderid query
		// value.
		WebDialog dialog = new WebDialog(fragment.getActivity(),
			StudentCropper.getBaseUrl("stu_order/show_contract") + "?orderid=" + order.getNote(),
			fragment.getString(R.string.title_order_contract));
		dialog.show();
	}

}
