package app.service;

import android.app.Activity;

/**
 * Static access to the registered NavigationService.
 */
public class NavigationServiceAccess {
    public static void openWebView(Activity activity, String itemId) {
        ServiceRegistry.get(NavigationService.class).openWebView(activity, itemId);
    }

    public static void openNativePage(Activity activity, String url) {
        ServiceRegistry.get(NavigationService.class).openNativePage(activity, url);
    }
}
