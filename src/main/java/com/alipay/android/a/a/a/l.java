/*
 * Configuration an RPC proxy reads: its transport, its settings, the target URL and the gzip flag.
 */
package com.alipay.android.a.a.a;

import com.nordabex.android.im.settings.RpcSettings;

public interface l {
    e a();

    RpcSettings a_5();

    String a_6();

    boolean a_7();
}
