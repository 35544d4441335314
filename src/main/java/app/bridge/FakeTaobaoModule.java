/*
 * Implements NavigationService without any SDK: both navigation calls only show a toast with the
 * item id or URL and ignore the activity argument.
 */
package app.bridge;

import android.app.Activity;

import com.nordabex.android.util.Logger;

import app.service.NavigationService;

public class FakeTaobaoModule extends NavigationService {
    @Override
    public void openWebView(Activity activity, String ItemId) {
        Logger.toast("taobao-module-fake showItemDetailByOpenItemId " + ItemId);
    }

    @Override
    public void openNativePage(Activity activity, String taokeURL) {
        Logger.toast("taobao-module-fake showPage " + taokeURL);
    }
}
