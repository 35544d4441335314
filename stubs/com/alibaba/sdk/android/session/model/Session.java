// Stand-in for the Alibaba (Taobao) trade SDK: the Taobao login session.
package com.alibaba.sdk.android.session.model;

public class Session {
    private final String userId;
    private final Object user;
    private final boolean login;

    public Session(String userId, Object user, boolean login) {
        this.userId = userId;
        this.user = user;
        this.login = login;
    }

    public String getUserId() { return userId; }

    public Object getUser() { return user; }

    public Boolean isLogin() { return login; }
}
