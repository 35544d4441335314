/*
 * Shows a web page in a full-screen dialog with a title and back button, sending the stored
 * session as a cookie. Links followed in the page load in the same view, and their url is kept in
 * mUrl. The exception is a url carrying both login markers, which opens a login dialog instead.
 * While the dialog is attached to a window, a login-success broadcast resets the cookie and
 * reloads mUrl.
 */
package com.nordabex.android.student.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.core.manager.SessionStore;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.account.AccountLoginDialog;

@SuppressLint("SetJavaScriptEnabled")
public class ActivityWebviewDialog extends Dialog {
	private WebView web_view;
	private Activity mActivity;
	private String mUrl;
    private CookieManager cookieManager;
    public static final String ACTION_LOGIN_SUC = "action_login_suc";
    
    protected AccountManager mAccountManager;

	public ActivityWebviewDialog(Context context, String url, String title) {
		super(context, R.style.AppTheme);
		// The context must be an Activity; any other context makes this cast throw
		// ClassCastException.
		mActivity = (Activity) context;
		mAccountManager = new AccountManager(mActivity);
		
		setContentView(R.layout.activity_activity_webview);
		web_view = (WebView)findViewById(R.id.web_view);
		TextView title_text = (TextView)findViewById(R.id.title_txt);
		title_text.setText(title);
		
		web_view.getSettings().setJavaScriptEnabled(true);
		CookieSyncManager.createInstance(mActivity);
	    cookieManager = CookieManager.getInstance();
	    //允许接受 cookies
	    cookieManager.setAcceptCookie(true);
	    // All stored cookies are cleared before the session is set for the first url. sync runs
	    // before loadUrl, so the first request carries that cookie.
	    cookieManager.removeAllCookie();
	    cookieManager.setCookie(url, SessionStore.getSession());
	    CookieSyncManager.getInstance().sync();
		
		mUrl = url;
		web_view.loadUrl(url);
		
		findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		web_view.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A url with both markers is never loaded, so the current page stays on screen and
				// mUrl still holds it for the reload after login.
				if ((url.contains("ret:6003") && url.contains("from:leo1v1")) ){
					AccountLoginDialog loginDialog = new AccountLoginDialog(mActivity);
					loginDialog.show();
				} else {
				    // Links followed inside the page are recorded here; the first url is recorded
				    // in the constructor.
				    mUrl = url;
					view.loadUrl(url);
				}
				// Both branches return true, so the WebView never loads a url on its own; every
				// navigation goes through this method.
				return true;
			}
		});
	}
	
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            cookieManager.removeAllCookie();
            // When mUrl is empty the cookies are still cleared, but no session is set and nothing
            // is reloaded.
            if (!TextUtils.isEmpty(mUrl)) {
                cookieManager.setCookie(mUrl, SessionStore.getSession());
                CookieSyncManager.getInstance().sync();
                web_view.loadUrl(mUrl);
            }
        }
    };
	
	@Override
	public void onAttachedToWindow() {
	    super.onAttachedToWindow();
	    // This is paired with unregisterReceiver in onDetachedFromWindow, so the reload can only
	    // happen while the dialog is shown.
	    mActivity.registerReceiver(mReceiver, new IntentFilter(ACTION_LOGIN_SUC));
	}
	
	@Override
	public void onDetachedFromWindow() {
	    super.onDetachedFromWindow();
	    mActivity.unregisterReceiver(mReceiver);
	}
}
