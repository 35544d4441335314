package com.nordabex.android.common.util;

import android.content.Context;
import android.os.Handler;

/**
 * 全局 Application Context 与主线程 Handler
 */
public final class AppContext {
    private static Context context;
    private static Handler handler;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        handler = new Handler();
    }

    public static Context getContext() {
        return context;
    }

    public static Context get() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Handler getHandler() {
        return handler;
    }
}
