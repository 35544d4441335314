/*
 * A message dialog with OK and Cancel buttons on a layout that can be replaced. Both buttons
 * dismiss the dialog, then the click is passed on to MessageDialogBase. Single-button mode hides
 * Cancel and the splitter and gives OK the bottom-button background. That mode can be requested
 * before or after the views exist.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds;

public class ConfirmDialog extends MessageDialogBase {
    private boolean mSingleButton;
    private int mLayoutId = ResourceIds.Layout2.dialog_confirm;

    public ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * A custom layout must contain the txt, ok and cancel views, because onCreate sets listeners
     * on them without null checks. Single-button mode also needs splitter.
     */
    public ConfirmDialog(Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
    }

    public ConfirmDialog(Context context, int layoutId, int theme) {
        super(context, theme);
        mLayoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutId);
        setMesssageView((TextView)findViewById(ResourceIds.Id.txt));
        findViewById(ResourceIds.Id.ok).setOnClickListener(this);
        findViewById(ResourceIds.Id.cancel).setOnClickListener(this);
        // This applies a setSingleButton call made before onCreate, when the views did not yet
        // exist.
        if (mSingleButton) {
            asSingleButton();
        }
    }

    private void asSingleButton() {
        findViewById(ResourceIds.Id.cancel).setVisibility(View.GONE);
        findViewById(ResourceIds.Id.splitter).setVisibility(View.GONE);
        findViewById(ResourceIds.Id.ok).setBackgroundResource(ResourceIds.Drawable2.bg_btn_bottom);
    }

    public void setSingleButton(boolean singleButton) {
        mSingleButton = singleButton;
        // A non-null cancel view means the content is already set, so the layout change is applied
        // at once.
        if (findViewById(ResourceIds.Id.cancel) != null) {
            asSingleButton();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceIds.Id.ok) {
            dismiss();
        } else if (id == ResourceIds.Id.cancel) {
            dismiss();
        }
        // The superclass handler runs after the dismiss, for OK, for Cancel and for any other
        // view.
        super.onClick(view);
    }
}
