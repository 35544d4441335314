/*
 * Parent-side configuration that holds only the shared BaseConfig settings, stored in
 * pref_parent_conf.
 */
package com.nordabex.android.core.prefs;

public final class ParentConfig extends BaseConfig<ParentConfig>  {

    public ParentConfig() {
        super("pref_parent_conf");
    }
}
