/*
 * Shows an order's contract page in a web view. For an order with status 0 it offers an agree
 * button, which closes this dialog and opens OrderInfoDialog. When the dialog was opened from the
 * appointment flow, the back button asks for confirmation before closing.
 */
package com.nordabex.android.student.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.nordabex.android.core.ApiUrls;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.student.R;

import app.lesson.model.OrderInfo;

/**
 * 订单合同
 */
public class OrderContractDialog extends BaseWebDialog {

	private OrderInfo mOrder;
	private boolean mFromAppoint;
    private ConfirmDialog mConfirmDialog;

    public OrderContractDialog(Context context, OrderInfo order,boolean fromAppoint) {
		super(context);
		mOrder = order;
		mFromAppoint = fromAppoint;
		// The order id is added as a query parameter: for order 42 the URL ends in "?orderid=42".
		String url = ApiUrls.hostApiUrl("stu_order/show_contract")
				+ "?orderid=" + mOrder.getId();
		init(R.layout.dialog_web_view_confirm, url, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View margin = findViewById(R.id.margin);
		View btnBar = findViewById(R.id.dialog_end);
		// Status 0 shows the agree bar and removes the margin view. Any other status hides the
		// bar, so the contract can only be read.
		if (0 == mOrder.getStatus()) {
			margin.setVisibility(View.GONE);
			Button btn = (Button) findViewById(R.id.dialog_end_btn);
			btn.setText(R.string.btn_agree);
			btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Closed first so only the order info dialog stays open; mFromAppoint is
					// passed on to it.
					OrderContractDialog.this.dismiss();
					new OrderInfoDialog(mContext, mOrder, mFromAppoint).show();
				}
			});
		} else {
			btnBar.setVisibility(View.GONE);
		}
	}

	@Override
	protected int getTitleResId() {
		return R.string.title_order_contract;
	}

	@Override
	protected int getLeftResId() {
		return R.drawable.back_blue_2x;
	}

	@Override
	protected void onClickLeftBtn() {
		// Outside the appointment flow, back behaves as in the base class. Inside it, a prompt
		// warns about cancelling: OK closes both the prompt and this dialog, and Cancel closes
		// only the prompt.
		if (!mFromAppoint) {
			super.onClickLeftBtn();
		} else {
	        mConfirmDialog = new ConfirmDialog(mContext);
	        mConfirmDialog.setOkText(getString(R.string.btn_confirm));
	        mConfirmDialog.setMessgae(getString(R.string.appoint_pay_cancel_tip));
	        mConfirmDialog.setHandler(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                if (v.getId() == R.id.ok) {
	                	mConfirmDialog.dismiss();
	                	OrderContractDialog.this.dismiss();
	                }
	                if (v.getId() == R.id.cancel ) {
	                	mConfirmDialog.dismiss();
	                }
	            }
	        });
	        mConfirmDialog.show();
		}
	}
}
