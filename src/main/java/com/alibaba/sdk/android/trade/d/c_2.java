/*
 * Deferred task that formats an order id into the e.r template and passes the resulting string to
 * d_2.b, together with the activity and the trade callback.
 */
package com.alibaba.sdk.android.trade.d;

import android.app.Activity;

import com.alibaba.sdk.android.task.AbsRunnable;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.impl.d_2;
import com.alibaba.sdk.android.trade.impl.e;

final class c_2 extends AbsRunnable {
	final a_2 d;
	final Activity a;
    final TradeProcessCallback b;
	final long c;

	c_2(a_2 outer, Activity activity, TradeProcessCallback tradeProcessCallback, long orderId) {
		super();
		d = outer;
        a = activity;
        b = tradeProcessCallback;
		c = orderId;
	}

	@Override
	public final void runWithoutException() {
        d_2 baichuanExecutorService = d_2.a;
        // The id is boxed as a Long for String.format, so e.r needs one placeholder that accepts
        // it.
        d_2.b(a, b, String.format(e.r, Long.valueOf(c)));
	}
}
