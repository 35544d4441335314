// Stand-in for the Doubango NGN stack's configuration service.
package org.fenvavia.ngn.services;

public interface INgnConfigurationService {
    String getString(String entry, String defaultValue);

    boolean getBoolean(String entry, boolean defaultValue);

    boolean putString(String entry, String value);

    boolean putBoolean(String entry, boolean value);

    boolean commit();
}
