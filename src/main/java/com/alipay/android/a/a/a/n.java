/*
 * Configuration for one proxy: the URL, the gzip flag and the headers come from RpcSettings, and
 * the transport is looked up on every call to a().
 */
package com.alipay.android.a.a.a;

import com.nordabex.android.im.settings.RpcSettings;

final class n implements l {
    private m a;
    private RpcSettings a_5;

    n(m factory, RpcSettings settings) {
        this.a = factory;
        this.a_5 = settings;
    }

    @Override
    public final e a() {
        // q.a receives the application context, not the context passed to m.
        return q.a(this.a.a.getApplicationContext());
    }

    @Override
    public final RpcSettings a_5() {
        return this.a_5;
    }

    @Override
    public final String a_6() {
        return this.a_5.getUrl();
    }

    @Override
    public final boolean a_7() {
        return this.a_5.isGzip();
    }
}
