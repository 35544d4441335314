// Stand-in for the Baidu push SDK's PushManager: with no push cloud here, startWork binds this install at once (given an
// api key), sending the bind result (a user id kept per install, a channel id) to the app's push receiver, as the SDK does.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";

    public static void startWork(Context context, int loginType, String apiKey) {
        SharedPreferences prefs = context.getSharedPreferences("baidu_push_standin", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            prefs.edit().putString("user_id", userId).putString("channel_id", String.valueOf(Math.abs(userId.hashCode()))).commit();
        }
        Intent intent = new Intent(ACTION_RECEIVE).setPackage(context.getPackageName());
        boolean bound = apiKey != null && !apiKey.isEmpty(); // without an api key the SDK refuses to bind
        intent.putExtra("method", "method_bind").putExtra("error_msg", bound ? 0 : 30602)
                .putExtra("app_id", apiKey).putExtra("user_id", bound ? userId : null)
                .putExtra("channel_id", bound ? prefs.getString("channel_id", "") : null).putExtra("request_id", UUID.randomUUID().toString());
        context.sendBroadcast(intent);
    }
}
