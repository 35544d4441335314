/*
 * Fixed build identification, returned through VersionProvider from one eagerly created instance.
 */
package app.version;

import app.core.VersionProvider;

public class VersionInfo implements VersionProvider {

    private static final String VERSION_NAME = "4.3.9";
    private static final String BUILD_NUMBER = "347369";
    private static final String COMMIT_HASH = "8d1a02b84bebe302ec5e78332fbc5f45975ee9b9";
    /**
     * Equals VERSION_NAME, a dot, then BUILD_NUMBER; it is a separate literal, so changing either
     * part means editing this one too.
     */
    private static final String FULL_VERSION = "4.3.9.347369";
    private static VersionInfo INSTANCE = new VersionInfo();

    public static VersionInfo getInstance() {
        return INSTANCE;
    }

    @Override
    public String getBuildNumber() {
        return BUILD_NUMBER;
    }

    @Override
    public String getCommitHash() {
        return COMMIT_HASH;
    }

    @Override
    public String getVersionName() {
        return VERSION_NAME;
    }

    @Override
    public String getFullVersion() {
        return FULL_VERSION;
    }
}
