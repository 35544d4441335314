/*
 * Final-field holder describing one tab: the fragment class for its page, an optional shadow
 * fragment class, the fragment arguments, title, icon and a divider flag. The five-argument
 * constructor leaves the shadow class null.
 */
package com.nordabex.android.core.ui.view.tab;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public final class TabInfo {
    public final Class<? extends Fragment> fragmentClass;
    /**
     * When non-null and shadows are enabled in TabPagerController, this class is built instead,
     * with arguments replaced by the title and page index.
     */
    public final Class<? extends Fragment> shadowFragmentClass;

    public final Bundle arguments;
    public final String title;
    public final Drawable icon;
    public final boolean beforeDivider;

    public TabInfo(Class<? extends Fragment> fragmentClass, Bundle args, String title, Drawable icon, boolean beforeDivider) {
        this(fragmentClass, null, args, title, icon, beforeDivider);
    }

    public TabInfo(Class<? extends Fragment> fragmentClass, Class<? extends Fragment> shadowFragmentClass, Bundle args, String title, Drawable icon, boolean beforeDivider) {
        this.fragmentClass = fragmentClass;
        this.shadowFragmentClass = shadowFragmentClass;

        this.arguments = args;
        this.title = title;
        this.icon = icon;
        this.beforeDivider = beforeDivider;
    }
}
