package com.nordabex.android.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存目录
 */
public final class CacheDirs {

    /**
     * The external cache directory while storage is mounted, else the internal one.
     */
    public static File getCacheRoot(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        return dir != null ? dir : context.getCacheDir();
    }
}
