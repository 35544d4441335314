package app.im;

import android.content.Context;

/**
 * The chat core of the app: one per process, set up by CoreApplication at start and dropped when
 * the application ends. ImAccountManager reaches the chat connections through it.
 */
public class CoreModule {
    private static CoreModule sInstance;

    private final Context mContext;

    private CoreModule(Context context) {
        mContext = context;
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new CoreModule(context.getApplicationContext());
        }
    }

    public static CoreModule getInstance() {
        return sInstance;
    }

    public static synchronized void release() {
        sInstance = null;
    }
}
