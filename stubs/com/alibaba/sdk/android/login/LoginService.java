// Stand-in for the Alibaba (Taobao) trade SDK: the Taobao login, which no one can reach here, so the session stays logged out.
package com.alibaba.sdk.android.login;

import com.alibaba.sdk.android.session.SessionListener;
import com.alibaba.sdk.android.session.model.Session;

public class LoginService {
    private SessionListener listener;

    public void setSessionListener(SessionListener listener) {
        this.listener = listener;
    }

    public Session getSession() {
        return new Session(null, null, false);
    }
}
