/*
 * Shows a how-to page for earning praise in a WebView and turns the page's navigations into app
 * actions. PraiseWebClient intercepts each URL the page requests and checks it for marker strings.
 * One marker opens a face-upload OptionDialog, two start UserServiceAccess invitations, and one
 * runs a version check. An uploaded face is shown, rounded, in the ImageView supplied through the
 * two-argument constructor.
 */
package com.nordabex.android.student.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import app.service.UserServiceAccess;
import app.lesson.model.ResourceItem;

import com.nordabex.android.core.manager.PraisePopup;
import com.nordabex.android.core.manager.VersionUpdater;
import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.core.ui.dialog.OptionDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.student.StudentApi;
import com.nordabex.android.student.ui.MainActivity;
import com.nordabex.android.util.ImageLoader;

public class PraiseDialog extends BaseDialog implements View.OnClickListener {
    private final String INVITE_BUY;
    private final String INVITE_FRIEND;
    private final String UPDATE_APP;
    private final String UPLOAD_FACE;
    private MainActivity mActivity;
    private ImageView mImageView;
    private WebView webView;

    private class PraiseWebClient extends WebViewClient {
        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The checks are separate ifs, so a URL that contains several markers triggers each
            // matching action in turn.
            if (url.contains("ret:0:info:succ:opt:opt-upload-face")) {
                new OptionDialog(PraiseDialog.this.mActivity, "stu_info/set_face", new OptionDialog.CompletedListener() {
                    @Override // com.nordabex.android.core.ui.dialog.OptionDialog.CompletedListener
                    public void onCompleted(String url, Bitmap bitmap) {
                        new PraisePopup().showFromJson(PraiseDialog.this.mContext, url, PraiseDialog.this.webView, null);
                        Bitmap face = new ImageLoader(PraiseDialog.this.mActivity).toRoundBitmap(bitmap);
                        // mImageView is set only by the two-argument constructor, so without that
                        // constructor the rounded face is not displayed here.
                        if (PraiseDialog.this.mImageView != null) {
                            PraiseDialog.this.mImageView.setImageBitmap(face);
                        }
                    }
                }).show();
            }
            if (url.contains("ret:0:info:succ:opt:opt-invite-friend")) {
                // The invite-friend marker passes 0 and the invite-buy marker passes 1 to the same
                // call.
                UserServiceAccess.performSimple(PraiseDialog.this.mActivity, 0);
            }
            if (url.contains("ret:0:info:succ:opt:opt-invite-buy")) {
                UserServiceAccess.performSimple(PraiseDialog.this.mActivity, 1);
            }
            if (url.contains("ret:0:info:succ:opt:opt-update-app")) {
                // Declared final so the anonymous listener can call showUpdateDialog on the same
                // updater.
                final VersionUpdater updater = new VersionUpdater(PraiseDialog.this.mContext, "common/check_version_stu");
                updater.checkUpdate(new VersionUpdater.UpdateListener() {
                    @Override // com.nordabex.android.core.manager.VersionUpdater.UpdateListener
                    public void hasNewVersion(ResourceItem resourceItem) {
                        updater.showUpdateDialog(resourceItem);
                    }

                    @Override // com.nordabex.android.core.manager.VersionUpdater.UpdateListener
                    public void hasNotNewVersion() {
                    }
                });
            }
            // Returning true for every URL stops the WebView from loading any requested URL
            // itself, so the page can only trigger the actions above.
            return true;
        }
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public PraiseDialog(MainActivity context) {
        super(context);
        this.UPLOAD_FACE = "ret:0:info:succ:opt:opt-upload-face";
        this.INVITE_FRIEND = "ret:0:info:succ:opt:opt-invite-friend";
        this.INVITE_BUY = "ret:0:info:succ:opt:opt-invite-buy";
        this.UPDATE_APP = "ret:0:info:succ:opt:opt-update-app";
        this.mActivity = context;
        setContentView(R.layout.dialog_web_view);
        this.webView = (WebView) findViewById(R.id.web_view);
        // JavaScript is needed for the page's scripts. The client is set before loadUrl so that
        // navigations from the first page are already intercepted.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new PraiseWebClient());
        this.webView.loadUrl(StudentApi.apiUrl("common/get_praise_howto"));
    }

    public PraiseDialog(MainActivity context, ImageView imageView) {
        // Delegating first means the page is already loading when mImageView is assigned.
        // mImageView is read only inside the upload completion callback.
        this(context);
        this.mImageView = imageView;
    }

    @Override // com.nordabex.android.core.ui.dialog.BaseDialog
    protected int getLeftResId() {
        return R.drawable.back_blue_2x;
    }

    @Override // com.nordabex.android.core.ui.dialog.BaseDialog
    protected int getTitleResId() {
        return R.string.title_how_get_prise;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
    }
}
