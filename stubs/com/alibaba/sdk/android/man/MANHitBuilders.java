// Stand-in for the Alibaba Mobile Analytics (MAN) SDK: the hit builders.
package com.alibaba.sdk.android.man;

import java.util.HashMap;
import java.util.Map;

public class MANHitBuilders {
    public static class MANHitBuilder {
        protected final Map<String, String> hit = new HashMap<String, String>();

        public MANHitBuilder setProperty(String key, String value) {
            hit.put(key, value);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(hit);
        }
    }

    public static class MANCustomHitBuilder extends MANHitBuilder {
        public MANCustomHitBuilder(String eventName) {
            hit.put("event", eventName);
        }

        public MANCustomHitBuilder setEventPage(String page) {
            hit.put("page", page);
            return this;
        }
    }
}
