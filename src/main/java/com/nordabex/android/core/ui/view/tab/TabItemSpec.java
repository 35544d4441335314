/*
 * Describes one tab. TabBar uses title, icon and pinned. The pager adapters instantiate
 * fragmentClass with bundle, or alternateFragmentClass when a binder's shadow mode is on.
 */
package com.nordabex.android.core.ui.view.tab;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class TabItemSpec {
    public final Class<? extends Fragment> fragmentClass;
    public final Class<? extends Fragment> alternateFragmentClass;
    public final Bundle bundle;
    public final String title;
    public final Drawable icon;
    /**
     * TabBar inserts pinned tabs before its divider view and the rest right after it.
     */
    public final boolean pinned;

    public TabItemSpec(Class<? extends Fragment> clss, Bundle args, String title, Drawable icon, boolean pinned) {
        // alternateFragmentClass is null here, so shadow mode leaves this tab's fragment
        // unchanged.
        this(clss, null, args, title, icon, pinned);
    }

    public TabItemSpec(Class<? extends Fragment> clss, Class<? extends Fragment> alternateClss, Bundle args,
            String title, Drawable icon, boolean pinned) {
        this.fragmentClass = clss;
        this.alternateFragmentClass = alternateClss;
        this.bundle = args;
        this.title = title;
        this.icon = icon;
        this.pinned = pinned;
    }
}
