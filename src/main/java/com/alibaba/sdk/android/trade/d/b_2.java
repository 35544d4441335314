/*
 * Deferred task that, when run, opens the URI held by its builder through d_2.b with no callback.
 */
package com.alibaba.sdk.android.trade.d;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.sdk.android.task.AbsRunnable;
import com.alibaba.sdk.android.trade.impl.d_2;

final class b_2 extends AbsRunnable {
	final a_2 c;
    final Activity a;
    final Uri.Builder b;

	b_2(a_2 outer, Activity activity, Uri.Builder builder) {
		super();
		c = outer;
        a = activity;
        b = builder;
	}

	@Override
	public final void runWithoutException() {
        d_2 baichuanExecutorService = d_2.a;
        // The builder is turned into a string only here, so anything added to it before the task
        // runs is included.
        d_2.b(a, null, b.toString());
	}
}
