// Stand-in for the Alibaba (Taobao) trade SDK: item and shop pages. There is no Taobao here, so no trade can be
// made: each one answers unpaid (the user left without paying), on the main thread as the SDK does.
package com.alibaba.sdk.android.trade;

import android.app.Activity;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.webview.UiSettings;

import java.util.Map;

public class ItemService {

    public void showItemDetailByOpenItemId(Activity activity, TradeProcessCallback callback, UiSettings settings,
                                           String openItemId, int itemType, Map<String, String> exParams) {
        unpaid(activity, callback, "item " + openItemId);
    }

    public void showPage(Activity activity, TradeProcessCallback callback, UiSettings settings, String url) {
        unpaid(activity, callback, url);
    }

    private static void unpaid(Activity activity, final TradeProcessCallback callback, final String what) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(ResultCode.USER_CANCEL.code, "not paid: " + what);
            }
        });
    }
}
