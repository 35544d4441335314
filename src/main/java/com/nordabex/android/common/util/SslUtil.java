package com.nordabex.android.common.util;

import java.net.HttpURLConnection;
import java.security.GeneralSecurityException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * TLS set-up for the app's own HTTPS uploads: a TLS context over the platform's trusted
 * certificates, applied before the connection opens.
 */
public class SslUtil {

    public static void applySsl(HttpURLConnection connection) {
        if (!(connection instanceof HttpsURLConnection)) {
            return;
        }
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
            ((HttpsURLConnection) connection).setSSLSocketFactory(context.getSocketFactory());
        } catch (GeneralSecurityException e) {
            LogUtil.warn("SslUtil " + e);
        }
    }
}
