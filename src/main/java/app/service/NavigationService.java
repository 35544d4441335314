package app.service;

import android.app.Activity;

/**
 * Opens shop items and pages.
 */
public abstract class NavigationService {
    public abstract void openWebView(Activity activity, String itemId);

    public abstract void openNativePage(Activity activity, String url);
}
