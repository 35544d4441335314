/*
 * A shared title bar for dialogs. After a subclass calls setContentView, this code fills in the
 * title text, the right-hand text button and the left back image from overridable resource
 * getters, and routes their clicks to onClickRightBtn and onClickLeftBtn. A getter returning -1
 * leaves that part of the layout as it is. Both constructors call setWindow, so the full-screen
 * window sizing is decided before onCreate ever runs.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds;

import app.service.UserServiceAccess;

public abstract class BaseDialog extends BaseAppDialog {
    protected TextView mRightTextView;
    protected ImageView mLeftImageView;
    private InputMethodManager mInputMethodManager;

    public BaseDialog(Context context) {
        super(context);
        setWindow(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        setWindow(context);
    }

    @Override
    public void setContentView(int res) {
        super.setContentView(res);

        TextView titleTextView = (TextView) findViewById(ResourceIds.Id.title_txt);
        // The -1 check only skips the title. A subclass that returns 0 still reaches this branch
        // and must override getTitle, because the default getTitle would look up resource 0.
        if (getTitleResId() != -1) {
            titleTextView.setText(getTitle());
            titleTextView.requestFocus();
            titleTextView.getPaint().setFakeBoldText(true);
        }
        // The right view is stored in mRightTextView even without a right resource, so subclasses
        // can still hide or show it.
        final TextView rightTextView = (TextView) findViewById(ResourceIds.Id.right_txt);
        ImageView leftImageView = (ImageView) findViewById(ResourceIds.Id.nav_back);

        int rightResId = getRightResId();
        if (rightResId != -1) {
            rightTextView.setText(getString(rightResId));
            rightTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickRightBtn();
                }
            });
        }
        mRightTextView = rightTextView;

        if (getLeftResId() != -1) {
            // The left id is used as a drawable resource, not a string.
            leftImageView.setImageResource(getLeftResId());
        }
        mLeftImageView = leftImageView;

        mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.showSoftInputFromInputMethod(titleTextView.getWindowToken(), 0);
        // When the layout has no nav_back view, no listener is set and the default left action,
        // dismiss, is never reached.
        View navBack = findViewById(ResourceIds.Id.nav_back);
        if (navBack != null) {
            navBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickLeftBtn();
                }
            });
        }
    }

    /**
     * This runs inside the constructors, so isFullScreen is called on a subclass before that
     * subclass's own constructor body has run.
     */
    private void setWindow(Context context) {
        if (!isFullScreen(context)) {
            return;
        }
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * -1 means no right-button text and no click listener.
     */
    protected int getRightResId() {
        return -1;
    }

    protected int getLeftResId() {
        return -1;
    }

    /**
     * A null context always gives false. Only the one hard-coded package name turns full-screen
     * sizing on.
     */
    protected boolean isFullScreen(Context context) {
        if (context != null && context.getPackageName().equals("com.nordabex.android.studentphone")) {
            return true;
        }
        return false;
    }


    protected CharSequence getTitle() {
        return getString(getTitleResId());
    }

    protected abstract int getTitleResId();

    protected void onClickRightBtn() {
    }

    protected void onClickLeftBtn() {
        dismiss();
    }

    /**
     * Parent users get the app theme and everyone else gets the dialog theme. CropImageDialog
     * passes this choice to its super constructor.
     */
    public static int getGalleryTheme(Context context) {
        return UserServiceAccess.isParent() ? ResourceIds.Style.AppTheme : ResourceIds.Style.DialogTheme;
    }
}
