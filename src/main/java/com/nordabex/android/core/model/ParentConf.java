/*
 * Parent-role configuration, loaded from and saved to pref_parent_conf.
 */
package com.nordabex.android.core.model;

public class ParentConf extends BaseConf<ParentConf> {

	public ParentConf() {
		super("pref_parent_conf");
	}
}
