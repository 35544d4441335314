/*
 * Factory that builds an interface proxy for a settings object by wiring the Android context and
 * the settings into an n configuration for RpcProxy.
 */
package com.alipay.android.a.a.a;

import android.content.Context;

import com.nordabex.android.im.rpc.RpcProxy;
import com.nordabex.android.im.settings.RpcSettings;

public final class m extends z {
    Context a;

    public m(Context context) {
        this.a = context;
    }

    @Override
    public final <T> T a(Class<T> cls, RpcSettings settings) {
        return new RpcProxy(new n(this, settings)).create(cls);
    }
}
