/*
 * Displays a server page inside a JavaScript-enabled WebView, under a title chosen by the caller,
 * and closes when the back button is pressed.
 */
package com.nordabex.android.student.ui.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.student.StudentApi;

public class PayAlipayDialog extends BaseDialog implements View.OnClickListener {
    private LinearLayout ll1;
    private LinearLayout ll2;
    private boolean mQuizFinished;
    private int mTitleResId;
    private String mUrl;
    private Button report_btn;
    private WebView webView;

    /**
     * The url argument is not stored. It goes through StudentApi.apiUrl and is loaded at once, so
     * the page starts loading while the dialog is still being built.
     */
    public PayAlipayDialog(Context context, int titleResId, String url) {
        super(context);
        this.mTitleResId = titleResId;
        setContentView(R.layout.dialog_webview);
        this.webView = (WebView) findViewById(R.id.web_view);
        // JavaScript is switched on so the scripts in the loaded page can run.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.loadUrl(StudentApi.apiUrl(url));
        this.report_btn = (Button) findViewById(R.id.report_btn);
        this.report_btn.setOnClickListener(this);
        this.ll2 = (LinearLayout) findViewById(R.id.ll2);
        this.ll1 = (LinearLayout) findViewById(R.id.ll1);
    }

    @Override // com.nordabex.android.core.ui.dialog.BaseDialog
    public int getLeftResId() {
        return R.drawable.back_blue_2x;
    }

    @Override // com.nordabex.android.core.ui.dialog.BaseDialog
    protected int getTitleResId() {
        // Returns the resource id the caller passed in, so the same dialog can carry different
        // titles.
        return this.mTitleResId;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
    }

    @Override // com.nordabex.android.core.ui.dialog.BaseDialog
    protected void onClickLeftBtn() {
        // The back button closes this dialog directly and does not call BaseDialog's handling.
        dismiss();
    }
}
