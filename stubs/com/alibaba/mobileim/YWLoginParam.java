// Stand-in for the Alibaba OpenIM (mobileim) SDK: the parameters of a login.
package com.alibaba.mobileim;

import com.alibaba.mobileim.login.YWPwdType;

public class YWLoginParam {
    final String userId;
    final String password;
    int serverType = 1;
    YWPwdType pwdType = YWPwdType.token;

    private YWLoginParam(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }

    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam(userId, password);
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public void setPwdType(YWPwdType pwdType) {
        this.pwdType = pwdType;
    }
}
