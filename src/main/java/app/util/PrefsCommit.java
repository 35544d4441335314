/*
 * Saves SharedPreferences edits with apply on API 9 and later, and with blocking commit before
 * that.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

import app.analytics.UTAnalytics;

public class PrefsCommit {

    /**
     * 以异步的方式提交修改
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static void applyEditor(SharedPreferences.Editor e) {
        // Kept in its own method so the @TargetApi annotation covers only the apply call, which
        // needs API 9.
        e.apply();
    }

    /**
     * 尽快完成提交，以同步或异步的方式，根据当前Android版本
     */
    public static void fastCommit(SharedPreferences.Editor e) {

        // Logged on every call, even when the editor is null and nothing is saved.
        UTAnalytics.log(2, "4.3.8 cacheLog [fastCommit]", "");

        if (e != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                applyEditor(e);
            } else {
                e.commit();
            }
        }
    }
}
