package com.nordabex.android.student;

/**
 * Build settings of the student app, read by reflection in AppConstants.init. HOST points the app
 * at its service; the setting "tutor.host" overrides the default on this machine.
 */
public final class BuildConfig {
    public static final String HOST = System.getProperty("tutor.host", "http://127.0.0.1:" + Integer.getInteger("tutor.port", 18080));
    public static final String ACCOUNT_HOST = HOST;
    public static final boolean RELEASE = !Boolean.getBoolean("tutor.debug");
    public static final boolean LOG = true;
    public static final boolean NETWORKLOG = Boolean.getBoolean("tutor.networklog");
}
