/*
 * Adds IM, image loading, push and log throttling to the shared startup, and exposes the running
 * instance as a static singleton. The role checks and the lesson help callback default to false
 * and null, so a concrete app overrides only what applies to it. A subclass can skip the heavy
 * setup by returning false from isNormalApp, which also skips CoreModule.release on terminate.
 */
package com.nordabex.android.core;

import android.app.Application;
import android.content.Context;

import app.im.CoreModule;

import com.baidu.android.pushservice.PushSettings;
import com.nordabex.android.common.util.LogUtil;
import com.nordabex.android.core.manager.QiniuLogThrottle;
import com.nordabex.android.core.ui.dialog.lesson.LessonHelpDialog;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.Logger;

import startup.LazyInitializer;

public abstract class CoreApplication extends BaseApplication {

    private static CoreApplication sInstance;

    /**
     * The instance is stored in the constructor, before onCreate, so getInstance returns it from
     * attachBaseContext onward.
     */
    public CoreApplication() {
        sInstance = this;
    }

    public static CoreApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Reinitialises logging with a tutor- prefix, replacing the tutor-base- tag that the
        // parent onCreate set.
        LogUtil.init("tutor-" + AppInfo.getAppName());

        if (AppConstants.DEBUG) {
            LogUtil.setLevel(-1);
        }

        if (isNormalApp()) {
            CoreModule.init(this);
            Logger.debug("CoreApplication onCreate");
            //init log throttle
            QiniuLogThrottle.getInstance();
            //init ImageLoader
            ImageLoader.init(this);
            //enable PushService debug mode
            PushSettings.enableDebugMode(this, AppConstants.DEBUG);

            // LazyInitializer runs off the main thread, and any Throwable from it is swallowed, so
            // a failure there does not stop startup and is not logged.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LazyInitializer.init(CoreApplication.this);
                    } catch (Throwable ignored) {
                    }
                }
            }).start();
        }

        if (AppConstants.DEBUG) {
            try {
                // Debug-only hook loaded by name. If the class is absent, forName throws and the
                // catch skips the hook, so builds without the class still start.
                Class<?> aClass = Class.forName("com.example.startup.DebugUtil");
                if (aClass != null) {
                    Logger.invokeMethod(null, aClass, "init", new Class[]{Application.class}, new Object[]{this});
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onTerminate() {
        Logger.debug("CoreApplication onTerminate");

        // Guarded by the same check as onCreate, so release runs only when CoreModule.init did.
        if (isNormalApp()) {
            CoreModule.release();
        }

        super.onTerminate();
    }

    protected boolean isNormalApp() {
        return true;
    }

    public abstract Object getCommonConf();

    public boolean isStudent() {
        return false;
    }

    public boolean isParent() {
        return false;
    }

    public boolean isTeacher() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Returns null unless a subclass overrides it, so callers must handle a missing callback.
     */
    public LessonHelpDialog.Callback getLessonHelpCallback(Context context, String liveType) {
        return null;
    }
}
