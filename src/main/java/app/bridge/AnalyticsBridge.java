/*
 * Adapts AnalyticsService to the MAN analytics SDK. The constructor sets up the MAN analytics
 * instance once. Each tracking method fetches the service from MANServiceProvider, builds a hit
 * and sends it through the default tracker.
 */
package app.bridge;

import android.app.Application;

import com.alibaba.sdk.android.man.MANHitBuilders;
import com.alibaba.sdk.android.man.MANPageHitBuilder;
import com.alibaba.sdk.android.man.MANService;
import com.alibaba.sdk.android.man.MANServiceProvider;

import app.service.AnalyticsService;

import com.nordabex.android.core.AppConstants;

public class AnalyticsBridge extends AnalyticsService {
    public AnalyticsBridge(Application application) {
        MANService manService = MANServiceProvider.getService();
        if (AppConstants.DEBUG) {
            manService.getMANAnalytics().turnOnDebug();
        }
        manService.getMANAnalytics().init(application, application.getApplicationContext());

        // Crash handling and automatic page tracking are turned off, so this class sends page hits
        // only through explicit recordEvent calls.
        manService.getMANAnalytics().turnOffCrashHandler();
        manService.getMANAnalytics().turnOffAutoPageTrack();
    }

    @Override
    public void userRegister(String userName) {
        MANService manService = MANServiceProvider.getService();
        manService.getMANAnalytics().userRegister(userName);
    }

    @Override
    public void recordEventDetailed(String eventName, String type, String page) {
        MANService manService = MANServiceProvider.getService();
        MANHitBuilders.MANCustomHitBuilder builder = new MANHitBuilders.MANCustomHitBuilder(eventName);
        // A null page leaves the event page unset. The type property is added in every case.
        if (page != null) {
            builder.setEventPage(page);
        }
        builder.setProperty("type", type);
        manService.getMANAnalytics().getDefaultTracker().send(builder.build());
    }

    @Override
    public void recordEvent(String page, long delay, boolean yes) {
        MANService manService = MANServiceProvider.getService();
        // page names the page hit and delay becomes its duration on the page. When yes is true,
        // operation_type=yes is added; when it is false, no operation_type property is sent.
        MANPageHitBuilder builder = new MANPageHitBuilder(page);
        builder.setDurationOnPage(delay);
        if (yes) {
            builder.setProperty("operation_type", "yes");
        }
        manService.getMANAnalytics().getDefaultTracker().send(builder.build());
    }
}
