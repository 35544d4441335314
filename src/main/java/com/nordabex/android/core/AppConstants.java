/*
 * Holds process-wide configuration: server hosts, log switches, date formats, a grade code enum
 * and helpers for cache directories. Several hosts and flags are mutable statics with compiled-in
 * defaults. init overwrites them from the app's BuildConfig by reflection, so anything that reads
 * HOST, ACCOUNT_API_HOST or DEBUG before init sees the defaults. The directory helpers resolve
 * paths under the cache root taken from AppContext, so they need AppContext.init to have run
 * first. init also hands the OkHttp manager to HttpClient2 and turns Logger's debug output on or
 * off.
 */
package com.nordabex.android.core;

import android.content.Context;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.common.util.CacheDirs;
import com.nordabex.android.util.HttpClient2;
import com.nordabex.android.util.Logger;

import app.http.OkHttpManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.UUID;

public class AppConstants {

    public static final String STUDENT_PHONE_PACKAGE = "com.nordabex.android.studentphone";
    public static final String STUDENT_PACKAGE = "com.nordabex.android.student";

    /**
     * getHostName compares HOST against exactly these three strings to label the environment.
     */
    public static final String DEV_API_HOST = "http://dev.api.tutorapp.example";
    public static final String TEST_API_HOST = "http://tapi.tutorapp.example";
    public static final String API_HOST = "http://api.tutorapp.example";
    public static final String API_DOMAIN = "api.tutorapp.example";
    public static final String API2_DOMAIN = "api2.tutorapp.example";
    public static final String API3_DOMAIN = "api3.tutorapp.example";

    public static final String DEV_PARENT_COMMON_HOST ="http://dev.api-parent-common.tutorapp.example";
    public static final String TEST_PARENT_HOST = "http://tapi-parent.tutorapp.example";
    public static final String PARENT_COMMON_HOST = "http://api-parent-common.tutorapp.example";

    public static final String DOC_TEST_URL = "http://192.168.0.5/doc/devuser/parentapp-test";

    public static final String PARENT_OSS_URL = "http://html.tutorapp.example/parentapp";

    public static final String ACCOUNT_HOST = "http://api.account.tutorapp.example";
    public static final String ACCOUNT_HOST_ALT = "http://api.account.tutorapp.example";

    public static final int NO_VALUE = -1;
    /**
     * Starts false; init sets it to the inverse of BuildConfig RELEASE. It gates hasDebugAsset,
     * verbose logging and the crash reporter's debug mode.
     */
    public static boolean DEBUG = false;

    /**
     * init replaces these only when the matching BuildConfig field exists; otherwise the default
     * stays.
     */
    public static String HOST = PARENT_COMMON_HOST;
    public static String ACCOUNT_API_HOST = ACCOUNT_HOST;
    public static String H5_HOST = PARENT_OSS_URL;
    public static boolean NETWORK_LOG = false;
    public static boolean LOG = false;

    public static String CLIENT_TYPE_MOBILE = "mobile";
    public static String CLIENT_TYPE_PAD = "pad";

    public static boolean IS_TEST_BUILD = false;

    public static boolean IS_RELEASE_FLAG = false;

    /**
     * Sets the hosts and log switches, so it must run before URLs are built; BaseApplication calls
     * it first in onCreate. Each field is looked up twice, once to test for null and once to read
     * it.
     */
    public static void init(Context context) {
        if (getBuildConfigValue(context, "RELEASE") != null) {
            // A BuildConfig RELEASE of true gives DEBUG false, and a missing RELEASE field leaves
            // DEBUG at false.
            DEBUG = !(boolean) getBuildConfigValue(context, "RELEASE");
        }
        if (getBuildConfigValue(context, "HOST") != null) {
            HOST = (String) getBuildConfigValue(context, "HOST");
        }
        if (getBuildConfigValue(context, "ACCOUNT_HOST") != null) {
            ACCOUNT_API_HOST = (String) getBuildConfigValue(context, "ACCOUNT_HOST");
        }
        if (getBuildConfigValue(context, "LOG") != null) {
            LOG = (boolean) getBuildConfigValue(context, "LOG");
        }
        if (getBuildConfigValue(context, "NETWORKLOG") != null) {
            NETWORK_LOG = (boolean) getBuildConfigValue(context, "NETWORKLOG");
        }

        // Logged after the overrides so that the line shows the effective values.
        Logger.info("Constants init", DEBUG + "|" + HOST + "|" + H5_HOST);
        Logger.setDebugEnabled(LOG);
        HttpClient2.setNetworkInterceptor(OkHttpManager.getInstance());
    }

    /**
     * Returns the public static field of the class named by the package name plus .BuildConfig. It
     * returns null when that class or field is absent or unreadable, and each such failure is
     * logged, not thrown. get(null) works because the field is static. The package name comes from
     * the Context, so an app whose BuildConfig sits in a different package gets null for every
     * field.
     */
    public static Object getBuildConfigValue(Context context, String fieldName) {
        Object value = null;
        Class<?> buildConfig;
        try {
            buildConfig = Class.forName(context.getPackageName() + ".BuildConfig");
            Field field = buildConfig.getField(fieldName);
            value = field.get(null);

        } catch (NoSuchFieldException e) {
            Logger.error("Constants NoSuchFieldException", e);
        } catch (IllegalAccessException e) {
            Logger.error("Constants IllegalAccessException", e);
        } catch (IllegalArgumentException e) {
            Logger.error("Constants IllegalArgumentException", e);
        } catch (ClassNotFoundException e) {
            Logger.error("Constants ClassNotFoundException", e);
        }
        return value;
    }

    public static String getHostName() {
        // Example: with HOST left at PARENT_COMMON_HOST, none of the three matches, so the result
        // is host. A BuildConfig HOST equal to TEST_API_HOST gives test.
        return HOST.equals(DEV_API_HOST) ? "dev" : HOST.equals(TEST_API_HOST) ? "test" : HOST.equals(API_HOST) ? "rel" : "host";
    }

    /**
     * No locale or time zone is passed, so these use the device defaults.
     */
    public static final SimpleDateFormat FULL_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat MINUTE_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat MONTH_DAY_TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm");
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");
    public static final SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat("MMdd");

    public static String STUDENT_CERTIFICATE_URL_TEST = "http://www.tapi.tutorapp.example/student_certificate.html?";
    public static String STUDENT_REPORT_URL_TEST = "http://www.tapi.tutorapp.example/student_report_for_score.html?";
    public static String STUDENT_CERTIFICATE_URL = "http://www.api.tutorapp.example/student_certificate.html?";
    public static String STUDENT_REPORT_URL = "http://www.api.tutorapp.example/student_report_for_score.html?";

    /**
     * Codes put the school stage in the hundreds digit (1 primary, 2 middle, 3 high) and the year
     * in the units, so highTwo is 302. getValue returns this code, not the ordinal.
     */
    public enum GradeLevel {
        primary1(101), primary2(102), primary3(103),
        primary4(104), primary5(105), primary6(106),
        middleOne(201), middleTwo(202), middleThree(203),
        highOne(301), highTwo(302), highThree(303);

        private int mValue;

        GradeLevel(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    public static File getImageCacheDir(Context context) {
        return getDir("cache/img");
    }

    public static File getHomeworkDir() {
        return getDir("homework");
    }

    public static File getCoursewareDir() {
        return getDir("courseware");
    }

    public static File getContractDir() {
        return getDir("constract");
    }

    public static File getQuizDir() {
        return getDir("quiz");
    }

    public static File getRecommendDir() {
        return getDir("recom");
    }

    /**
     * lessonId is used as a subfolder name, so lesson 42 maps to lesson/42 under the cache root.
     */
    public static File getLessonDir(int lessonId) {
        return getDir("lesson/" + lessonId);
    }

    public static File getBoardDir() {
        return getDir("board");
    }

    public static File getTempDir() {
        return getDir("temp");
    }

    public static File getTempLogDir() {
        return getDir("temp/log");
    }

    public static File getAudioDir() {
        return getDir("audio");
    }

    public static File getVideoDir() {
        return getDir("video");
    }

    public static File getPptDir(String lessonKey) {
        return getDir("ppt/" + lessonKey);
    }

    public static File getQuestionDir(String lessonKey) {
        return getDir("ques/" + lessonKey);
    }

    /**
     * Only the temp/rtc directory is created here; the ag.log file itself is left for whatever
     * writes it.
     */
    public static File getRtcLogFile() {
        return new File(AppConstants.getDir("temp/rtc"), "ag.log");
    }

    public static File getDraftDir(String lessonKey) {
        return getDir("draft/" + lessonKey);
    }

    public static File getPicTestDir() {
        return getDir("pictest");
    }

    // Returns a directory under the app's cache root, replacing a plain file of the same name
    private static File getDir(String path) {
        // Resolved against CacheDirs' root for the shared application context, so AppContext.init
        // must already have run.
        File dir = new File(CacheDirs.getCacheRoot(AppContext.getContext()), path);
        // A plain file at this path would make mkdirs fail, so it is deleted first.
        if (dir.isFile()) {
            dir.delete();
        }
        if (!dir.exists()) {
            // mkdirs also creates missing parents, so temp/log works even before temp exists.
            dir.mkdirs();
        }
        return dir;
    }


    /**
     * With app name stu and tag img, the result is stu_img_ followed by a random UUID; before
     * AppInfo.init the name part reads null.
     */
    public static String createUniqueId(String tag) {
        return String.format("%s_%s_%s", AppInfo.getAppName(), tag, UUID.randomUUID());
    }

    /**
     * Reads CHANNEL_ID through Logger.getMetaValue; it is the same key BaseApplication passes to
     * the crash reporter.
     */
    public static String getChannelId() {
        return Logger.getMetaValue(AppContext.getContext(), "CHANNEL_ID");
    }

    /**
     * Returns true only in debug builds and only when the asset named debug plus file opens. The
     * argument is appended with no separator, so hasDebugAsset("_x") checks the asset debug_x.
     */
    public static boolean hasDebugAsset(String file) {
        if (DEBUG) {
            try {
                AppContext.getContext().getAssets().open("debug" + file);
                return true;
            } catch (IOException ignored) {
            }
        }
        return false;
    }
}
