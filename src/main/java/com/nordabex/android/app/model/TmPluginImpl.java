/*
 * An Android Service that refuses binding and exposes two lookup tables: fixed string provider
 * configuration settings, and a map from a numeric key to a string resource id. Each table is
 * built as a new map on every call.
 */
package com.nordabex.android.app.model;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.im.ResourceIds;

import java.util.HashMap;
import java.util.Map;

public class TmPluginImpl extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }

    public Map getProviderConfig() {
        HashMap map = new HashMap();
        map.put("im.protocol", "PROTOCAL");
        map.put("im.plugin.version", "0.1");
        map.put("imps.host", "http://xmpp.org/services/");
        map.put("imps.support-user-defined-presence", "true");
        map.put("imps.custom-presence-mapping",
                "com.nordabex.android.app.plugin.xmpp.XmppPresenceMapping");
        return map;
    }

	public Map getResourceMap() {
        HashMap map = new HashMap();
        map.put(318, ResourceIds.StringRes.menu_view_encrypt_chat);
        
        return map;
	}


}
