package com.nordabex.android.common.util;

import android.os.SystemClock;

import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.util.Logger;

/**
 * 点击、登录、网络状态
 */
public class CommonUtil {
    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True for a click within 500 ms of the last one taken; such a click does not move the mark.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isNetworkOk() {
        return Logger.isNetworkAvailable(AppContext.getContext());
    }

    /**
     * True once this run of the app holds a login (the user id cached in memory); a fresh start
     * logs in again with the stored account.
     */
    public static boolean isLoggedIn() {
        return AccountManager.getUserId() != 0;
    }

    /**
     * Without a network the login request can't go out; the network watcher logs in once it is back.
     */
    public static boolean shouldSkipLogin() {
        return !isNetworkOk();
    }
}
