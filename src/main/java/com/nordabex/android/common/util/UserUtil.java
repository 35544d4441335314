package com.nordabex.android.common.util;

/**
 * 用户状态
 */
public class UserUtil extends CommonUtil {

    public static boolean isGuest() {
        return !isLoggedIn();
    }
}
