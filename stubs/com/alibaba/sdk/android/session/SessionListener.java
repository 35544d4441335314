// Stand-in for the Alibaba (Taobao) trade SDK: session changes.
package com.alibaba.sdk.android.session;

import com.alibaba.sdk.android.session.model.Session;

public interface SessionListener {
    void onStateChanged(Session session);
}
