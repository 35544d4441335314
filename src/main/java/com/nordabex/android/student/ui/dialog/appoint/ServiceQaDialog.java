/*
 * Shows a dialog with a JavaScript-enabled web page of package questions and a bottom button that
 * opens ServiceConsultDialog. The static show method is the guarded way in. It does nothing when
 * CustomerServiceHelper.isServiceEnabled returns true for the code 100. Otherwise it opens this
 * dialog for a logged-in account and the login dialog for anyone else. onCreate has
 * CustomerServiceHelper set up its login plugin once the dialog is created.
 */
package com.nordabex.android.student.ui.dialog.appoint;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.nordabex.android.core.ApiUrls;
import com.nordabex.android.core.model.AccountPref;
import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.account.AccountLoginDialog;

import app.service.CustomerServiceHelper;

/**
 * 服务咨询问答页面
 */
public class ServiceQaDialog extends BaseDialog {

    private Button dialog_end_btn;

    public ServiceQaDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_service_qa);
        WebView web_view = (WebView) findViewById(R.id.web_view);
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.loadUrl(ApiUrls.hostApiUrl("appoint/show_package_consult"));
        dialog_end_btn = (Button) findViewById(R.id.dialog_end_btn);
        dialog_end_btn.setText(R.string.btn_course_consult);
        dialog_end_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same check as in show: the consult dialog opens only while
                // isServiceEnabled returns false, and this dialog is passed to it as its second
                // argument.
                if (!CustomerServiceHelper.isServiceEnabled(mContext, 100)) {
                    new ServiceConsultDialog(mContext, ServiceQaDialog.this).show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomerServiceHelper.ensureLoginPlugin(mContext);
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_service_consult;
    }

    @Override
    protected int getLeftResId() {
        return R.drawable.icon_close_blue_2x;
    }

    /**
     * 弹出服务咨询对话框
     */
    public static void show(Context context) {
        // When isServiceEnabled returns true, neither this dialog nor the login dialog opens and
        // the call returns silently.
        if (!CustomerServiceHelper.isServiceEnabled(context, 100)) {
            if (new AccountPref(context).isLoggedIn()) {
                new ServiceQaDialog(context).show();
            } else {
                AccountLoginDialog.showInstance(context);
            }
        }
    }
}
