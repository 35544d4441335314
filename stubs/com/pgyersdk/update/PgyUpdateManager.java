// Stand-in for the Pgyer update SDK: there is no Pgyer server, so no update is ever offered.
package com.pgyersdk.update;

import android.app.Activity;

public class PgyUpdateManager {
    public static void register(Activity activity) {
    }
}
