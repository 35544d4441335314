package com.nordabex.android.core.ui.view.tab;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment class and arguments for one TabPagerBinder page.
 */
public class FragmentTabSpec {
    public final Class<? extends Fragment> fragmentClass;
    public final Bundle bundle;

    public FragmentTabSpec(Class<? extends Fragment> clss, Bundle args) {
        this.fragmentClass = clss;
        this.bundle = args;
    }
}
