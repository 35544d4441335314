/*
 * Registers one implementation of each service with ServiceRegistry at application start. In debug
 * builds the navigation service is FakeTaobaoModule; otherwise it is the SDK-backed TaobaoModule.
 */
package app.bridge;

import android.app.Application;

import app.service.ServiceRegistry;

import com.nordabex.android.core.AppConstants;

public class PluginRegistry {

    public static void initPlugins(final Application app) {
        ServiceRegistry.register(new HostAppAdapter());
        try {
            // A ClassNotFoundException from this lookup skips registering c and lets the remaining
            // registrations run.
            Class.forName("ee.c");
            ServiceRegistry.register(new c(app));
        } catch (ClassNotFoundException e) {
            // optional module not present
        }
        ServiceRegistry.register(new ImBridge());
        ServiceRegistry.register(new LessonActivityRouter());
        ServiceRegistry.register(new ReaderLauncher());
        ServiceRegistry.register(new AnalyticsBridge(app));
        if (AppConstants.DEBUG) {
            ServiceRegistry.register(new FakeTaobaoModule());
        } else {
            ServiceRegistry.register(new TaobaoModule(app));
        }

    }
}
