package com.nordabex.android.core.ui.fragment;

import android.app.DialogFragment;
import android.view.WindowManager;

/** A dialog fragment whose window blurs and dims the screen behind it. */
public class BlurDialogFragment extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND | WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
