/*
 * Supplies fixed version strings through VersionSource from one eagerly created instance; the full
 * version is the SDK version followed by a numeric suffix.
 */
package com.ut.mini.version;

import com.ut.mini.info.VersionSource;

public final class VersionInfo implements VersionSource {
	private static VersionInfo instance = new VersionInfo();

	public static VersionInfo getInstance() {
		return instance;
	}

	@Override
	public final String getSdkVersion() {
		return "4.3.9";
	}

	@Override
	public final String getFullVersion() {
		return "4.3.9.347369";
	}
}
