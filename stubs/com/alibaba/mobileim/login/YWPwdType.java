// Stand-in for the Alibaba OpenIM (mobileim) SDK: the kinds of password.
package com.alibaba.mobileim.login;

public enum YWPwdType {
    pwd, token, havana_token
}
