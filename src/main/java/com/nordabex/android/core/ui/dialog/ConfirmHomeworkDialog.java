/*
 * A dialog with Save, Discard and Cancel buttons that all forward to one handler given through
 * setHandler. The handler tells them apart by view id. The dialog never dismisses itself.
 */
package com.nordabex.android.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.nordabex.android.core.ResourceIds;

public class ConfirmHomeworkDialog extends Dialog implements View.OnClickListener {
    private View.OnClickListener mOnClickListener;


    public ConfirmHomeworkDialog(Context context) {
        super(context, ResourceIds.Style.DialogTheme);
        setContentView(ResourceIds.Layout2.dialog_confirm_homework);
        findViewById(ResourceIds.Id.save).setOnClickListener(this);
        findViewById(ResourceIds.Id.discard).setOnClickListener(this);
        findViewById(ResourceIds.Id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // setHandler must be called before any button is clicked, because mOnClickListener is used
        // without a null check.
        mOnClickListener.onClick(view);
    }

    public void setHandler(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
