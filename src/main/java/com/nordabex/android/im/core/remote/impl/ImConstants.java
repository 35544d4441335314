/*
 * Holds shared keys, intent actions and the remote service component used by the instant-messaging
 * code, so every sender and reader of an extra or action refers to the same string.
 */
package com.nordabex.android.im.core.remote.impl;

import android.content.ComponentName;

import com.nordabex.android.core.AppConstants;

public class ImConstants {
    public static final String KEY_ACCOUNT_ID = "accountId";
    public static final String KEY_PROVIDER_ID = "providerId";
    public static final String KEY_AUTOLOGIN = "autologin";
    public static final String KEY_LIST_NAME = "listName";
    public static final String KEY_SHOW_MULTIPLE = "show_multiple";
    /**
     * Names a service by class inside the package given by AppConstants.STUDENT_PACKAGE, so
     * binding goes to that package's component.
     */
    public static final ComponentName REMOTE_SERVICE_COMPONENT = new ComponentName(AppConstants.STUDENT_PACKAGE, "com.nordabex.android.app.RemoteTmService");
    public static final String ACTION_MANAGE_SUBSCRIPTION = "android.intent.action.IM_MANAGE_SUBSCRIPTION";
    public static final String EXTRA_FROM = "from";
    public static final String ACTION_AVATAR_CHANGED = "android.intent.action.IM_AVATAR_CHANGED";
}
