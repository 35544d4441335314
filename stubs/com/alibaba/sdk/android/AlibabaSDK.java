// Stand-in for the Alibaba (Taobao) trade SDK: its entry point. Start-up needs nothing from a server here, so it
// succeeds; the services are the stand-ins beside this file.
package com.alibaba.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.trade.ItemService;

import java.util.HashMap;
import java.util.Map;

public class AlibabaSDK {
    private static boolean debug;
    private static Environment environment = Environment.ONLINE;
    private static final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

    static {
        services.put(LoginService.class, new LoginService());
        services.put(ItemService.class, new ItemService());
    }

    public static void turnOnDebug() {
        debug = true;
    }

    public static void setEnvironment(Environment env) {
        environment = env;
    }

    public static void asyncInit(Context context, final InitResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        return (T) services.get(type);
    }
}
