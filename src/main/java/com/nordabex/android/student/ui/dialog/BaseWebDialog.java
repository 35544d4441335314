/*
 * Base for web dialogs, giving subclasses two helpers. The first syncs the current session cookie.
 * The second is a one-call setup that sets the layout, enables JavaScript, syncs cookies and loads
 * a URL.
 */
package com.nordabex.android.student.ui.dialog;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordabex.android.core.manager.SessionStore;
import com.nordabex.android.student.R;
import com.nordabex.android.student.StudentApi;

public abstract class BaseWebDialog extends BaseMainDialog{
    public BaseWebDialog(Context context) {
        super(context);
    }

    /**
     * Clears every stored cookie first, so only the current session cookie remains for the given
     * URL.
     */
    protected final void syncCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        cookieManager.setCookie(url, SessionStore.getSession());
        CookieSyncManager.getInstance().sync();
    }

    protected final void init(int resId, String url, WebViewClient client) {
        setContentView(resId);

        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Cookies are set for the stu_test/show_point API URL, not for the url argument.
        syncCookies(getContext(), StudentApi.getApiUrl("stu_test/show_point"));
        webView.loadUrl(url);
        // A null client leaves the WebView's default handling in place.
        if (client != null) {
            webView.setWebViewClient(client);
        }
    }
}
