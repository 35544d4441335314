/*
 * Web dialog that loads a payment page with the session cookie and watches its navigation for
 * result URLs. PayResultClient intercepts every URL. Result prefixes update the navigation
 * buttons, and anything else loads inside the same WebView. The right-hand finish button closes
 * both this dialog and the order dialog that opened it, then opens the order record dialog.
 */
package com.nordabex.android.student.ui.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.mine.MineOrderRecordDialog;

public class AliPayDialog extends BaseWebDialog {
    private ImageView nav_back;
    private TextView right_txt;
    private TextView title_txt;
    private WebView webView;
    /**
     * Order dialog that opened this one; it is closed together with this one on finish.
     */
    private OrderInfoDialog mPreDialog;

    public AliPayDialog(Context context, String url, OrderInfoDialog dialog){
        super(context);
        mPreDialog = dialog;
        setContentView(R.layout.dialog_webview);
        nav_back = (ImageView) findViewById(R.id.nav_back);
        right_txt = (TextView) findViewById(R.id.right_txt);
        title_txt = (TextView) findViewById(R.id.title_txt);
        webView = (WebView) findViewById(R.id.web_view);

        // Cookies are synced before loadUrl so the first request already carries the session.
        webView.getSettings().setJavaScriptEnabled(true);
        syncCookies(context, url);
        webView.setWebViewClient(new PayResultClient());
        webView.loadUrl(url);
    }

    @Override
    protected int getTitleResId() {
        return R.string.pay_mode_alipay;
    }

    @Override
    protected int getLeftResId() {
        return R.drawable.back_blue_2x;
    }

    @Override
    protected int getRightResId() {
        return R.string.finish;
    }

    @Override
    protected void onClickRightBtn() {
        // Both dialogs are closed before the record dialog opens, so only the record list remains
        // on screen.
        mPreDialog.dismiss();
        this.dismiss();
        new MineOrderRecordDialog(mContext).show();
    }

    private class PayResultClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A "result:0" prefix hides back navigation and relabels the right button as finish,
            // leaving finish as the way out.
            if (url.startsWith("result:0")) {
                nav_back.setVisibility(View.INVISIBLE);
                right_txt.setText(R.string.finish);
            } else if (url.startsWith("result:6000")) {
                nav_back.setVisibility(View.VISIBLE);
                right_txt.setVisibility(View.INVISIBLE);
            } else {
                view.loadUrl(url);
            }
            // Always true, so the WebView never navigates on its own; other URLs are loaded
            // explicitly through loadUrl above.
            return true;
        }
    }
}
