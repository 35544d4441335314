// Stand-in for the Baidu push SDK's settings: there is no push service on this machine.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushSettings {
    public static void enableDebugMode(Context context, boolean debug) {
    }
}
