package com.nordabex.android.common.util;

/**
 * Build settings of the common library; debug follows the setting "tutor.debug" like the app's.
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.getBoolean("tutor.debug");
}
