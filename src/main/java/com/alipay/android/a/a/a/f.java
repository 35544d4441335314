/*
 * Retry policy for the HTTP client. A failed request is retried only for a missing response, or
 * for a socket or SSL error whose message contains "Broken pipe", and only while fewer than three
 * attempts have been made.
 */
package com.alipay.android.a.a.a;

import java.io.IOException;
import java.net.SocketException;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

public class f implements HttpRequestRetryHandler {
    private static String a;

    static {
        a = f.class.getSimpleName();
    }

    @Override
    public boolean retryRequest(IOException exception, int executionCount, HttpContext httpContext) {
        // HttpClient counts attempts from 1, so attempts 1 and 2 may be retried and the third
        // failure is final.
        if (executionCount < 3) {
            if (exception instanceof NoHttpResponseException) {
                return true;
            }
            if ((exception instanceof SocketException) || (exception instanceof SSLException)) {
                if (exception.getMessage() != null && exception.getMessage().contains("Broken pipe")) {
                    return true;
                }
            }
        }
        return false;
    }
}
