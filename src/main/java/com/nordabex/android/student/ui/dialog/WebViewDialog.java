/*
 * Shows a URL in a WebView inside a dialog titled by the resource id given to the constructor. The
 * constructor enables JavaScript, syncs cookies for the URL, loads it, and binds the report button
 * and two layouts. The left button shows a back arrow and dismisses the dialog.
 */
package com.nordabex.android.student.ui.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nordabex.android.student.R;

public class WebViewDialog extends BaseWebDialog implements View.OnClickListener {

	private WebView webView;
	private String mUrl;
	private int mTitleResId;
	private LinearLayout ll1;
	private LinearLayout ll2;
	private Button report_btn;
	private boolean mQuizFinished;

	public WebViewDialog(Context context, int titleResId, String url) {
		super(context);
		mTitleResId = titleResId;
		setContentView(R.layout.dialog_webview);
		webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		// syncCookies runs before loadUrl, so whatever it sets up for this URL is in place for the
		// first request.
		syncCookies(context, url);
		webView.loadUrl(url);
		report_btn = (Button) findViewById(R.id.report_btn);
		report_btn.setOnClickListener(this);

		ll2 = (LinearLayout) findViewById(R.id.ll2);
		ll1 = (LinearLayout) findViewById(R.id.ll1);

	}

	@Override
	protected int getTitleResId() {
		return mTitleResId;
	}

	@Override
	public int getLeftResId() {
		return R.drawable.back_blue_2x;
	}

	@Override
	protected void onClickLeftBtn() {
		dismiss();
	}

	@Override
	public void onClick(View v) {

	}
}
