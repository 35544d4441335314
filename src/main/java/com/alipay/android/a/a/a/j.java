/*
 * Redirect handler that adds 301 and 302 responses to the default rules while this instance has
 * been asked fewer than five times.
 */
package com.alipay.android.a.a.a;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

final class j extends DefaultRedirectHandler {
    private int a;

    j(i owner) {
    }

    @Override
    public final boolean isRedirectRequested(HttpResponse httpResponse, HttpContext httpContext) {
        this.a++;
        boolean isRedirectRequested = super.isRedirectRequested(httpResponse, httpContext);
        // Example: on the fifth call the count is 5, so only the default answer is used, and a 302
        // the default rejects is not followed.
        if (isRedirectRequested || this.a >= 5) {
            return isRedirectRequested;
        }
        int statusCode = httpResponse.getStatusLine().getStatusCode();
        if (statusCode == 301 || statusCode == 302) {
            return true;
        }
        return isRedirectRequested;
    }
}
