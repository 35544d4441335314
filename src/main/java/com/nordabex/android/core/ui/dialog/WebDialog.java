/*
 * A full-screen web dialog with two modes, both showing the given title and closing on back_img.
 * URL mode, with three arguments, enables JavaScript, removes stored cookies, sets the session
 * cookie for the url, syncs, then loads the url. Data mode, with four arguments, renders an HTML
 * string with JavaScript, DOM storage and automatic window opening. In this mode links open inside
 * the same view, SSL errors stop loading, and the WebView is destroyed on dismiss.
 */
package com.nordabex.android.core.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.core.manager.SessionStore;

@SuppressLint("SetJavaScriptEnabled")
public class WebDialog extends Dialog {
    private Activity mActivity;
    final static String TAG = "WebDialog";
    private String mUrl;
    protected AccountManager mAccountManager;

    private WebView web_view;

    private CookieManager cookieManager;

    public WebDialog(Context context, final String url, String title) {
        super(context, ResourceIds.Style.AppTheme);
        // The context must be an Activity, or this cast throws a ClassCastException.
        mActivity = (Activity) context;
        // mAccountManager is set only in URL mode and stays null in data mode.
        mAccountManager = new AccountManager(mActivity);
        setContentView(ResourceIds.Layout2.dialog_webview_full);
        web_view = (WebView) findViewById(ResourceIds.Id.web_view);
        ((TextView) findViewById(ResourceIds.Id.title_txt)).setText(title);

        web_view.getSettings().setJavaScriptEnabled(true);
        CookieSyncManager.createInstance(mActivity);
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Old cookies are removed first, so the session cookie is set for the url on a clean
        // store.
        cookieManager.removeAllCookie();
        cookieManager.setCookie(url,SessionStore.getSession());
        // Synced before loadUrl so the session cookie is sent with the first request.
        CookieSyncManager.getInstance().sync();
        web_view.loadUrl(url);
        findViewById(ResourceIds.Id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public WebDialog(Context context, final String url,String data, String title) {
        super(context, ResourceIds.Style.AppTheme);
        mActivity = (Activity) context;
        setContentView(ResourceIds.Layout2.dialog_webview_full);
        ((TextView) findViewById(ResourceIds.Id.title_txt)).setText(title);
        final WebView webView = (WebView) findViewById(ResourceIds.Id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // A null base URL loads the HTML string with no origin page.
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        webView.setWebViewClient(new WebViewClient() {
            // Loading the url here and returning true keeps navigation inside this dialog.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });
        findViewById(ResourceIds.Id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Destroying the WebView when the dialog closes frees it. This is done only in data mode.
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (webView != null) {
                    webView.destroy();
                }
            }
        });
    }
}
