// Stand-in for the Countly analytics SDK: sessions and events are written to the device log, nothing is sent.
package ly.count.android.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class Countly {
    private static final Countly sInstance = new Countly();
    private boolean mLogging;
    private int mActivities;

    public static Countly sharedInstance() {
        return sInstance;
    }

    public Countly setLoggingEnabled(boolean enabled) {
        mLogging = enabled;
        return this;
    }

    public Countly init(Context context, String serverUrl, String appKey) {
        return this;
    }

    public void onStart() {
        mActivities++;
    }

    public void onStop() {
        mActivities--;
    }

    public void recordEvent(String key, Map<String, String> segmentation, int count) {
        if (mLogging) {
            Log.d("Countly", key + " " + segmentation + " x" + count + " (" + mActivities + " started)");
        }
    }
}
