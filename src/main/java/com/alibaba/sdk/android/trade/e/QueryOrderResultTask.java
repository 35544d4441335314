/*
 * Background task, run behind a progress dialog, that looks up the trade result for the order ids
 * held by a TradeWebViewActivity and hands it back to that activity. A missing or empty result,
 * and any exception thrown during the lookup, both end with result code 10009 and a logged
 * message; otherwise the whole TradeResult is set. The task's activity must be a
 * TradeWebViewActivity, because every path casts it.
 */
package com.alibaba.sdk.android.trade.e;

import android.app.Activity;

import com.alibaba.sdk.android.message.Message;
import com.alibaba.sdk.android.task.TaskWithDialog;
import com.alibaba.sdk.android.trace.AliSDKLogger;
import com.alibaba.sdk.android.trade.impl.d_2;
import com.alibaba.sdk.android.trade.impl.e;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.ui.TradeWebViewActivity;
import com.alibaba.sdk.android.util.ResourceUtils;

public final class QueryOrderResultTask extends TaskWithDialog {
	@Override
	protected final Object asyncExecute(Object[] args) {
		TradeWebViewActivity tradeWebViewActivity = (TradeWebViewActivity) activity;
		d_2 baichuanExecutorService = d_2.a;
		TradeResult tradeResult = d_2.b(tradeWebViewActivity.orderIds);
		// A result counts as empty when it is null or when both its paid and failed order lists
		// are null; an empty list still counts as a result.
		if (tradeResult == null || (tradeResult.payFailedOrders == null && tradeResult.paySuccessOrders == null)) {
			Message message = Message.create(10009, "empty orders");
			e.m.logi("BaichuanTLOG", "QueryOrderResultTask.asyncExecute()--pay success but empty order：" + " message:" + (message == null ? "null" : message.message));
			AliSDKLogger.log("trade", message);
			tradeWebViewActivity.setResult(10009);
		} else {
			e.m.logi("BaichuanTLOG", "QueryOrderResultTask.asyncExecute()--pay success");
			tradeWebViewActivity.setResult(tradeResult);
		}
		return null;
	}

	public QueryOrderResultTask(Activity activity) {
		super(activity);
	}

	@Override
	protected final void onPreExecute() {
		dialogHelper.showProgressDialog(ResourceUtils.getString("com_taobao_tae_sdk_trade_confirm_progress_message"));
	}

	@Override
	protected final void doWhenException(Throwable th) {
		// A failure ends the same way as an empty result, so the activity sees only code 10009,
		// and the exception text goes to the log.
		AliSDKLogger.log("trade", Message.create(10009, th.getMessage()));
		((TradeWebViewActivity) activity).setResult(10009);
	}

	@Override
	protected final void doFinally() {
		super.doFinally();
	}
}
