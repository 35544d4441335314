/*
 * Keep-alive strategy that lets every pooled connection stay reusable for a fixed time, whatever
 * the response headers say.
 */
package com.alipay.android.a.a.a;

import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

final class k implements ConnectionKeepAliveStrategy {
    k(i owner) {
    }

    public final long getKeepAliveDuration(HttpResponse httpResponse, HttpContext httpContext) {
        // The value is in milliseconds: 180000 ms is three minutes.
        return 180000;
    }
}
