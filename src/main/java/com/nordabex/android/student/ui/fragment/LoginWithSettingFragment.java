/*
 * Reuses the login view and reveals two image buttons from the same layout. set_img opens
 * SettingDialog and right_img opens MallDialog. Both ids must exist in the layout the parent
 * inflates.
 */
package com.nordabex.android.student.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.MallDialog;
import com.nordabex.android.student.ui.dialog.SettingDialog;

public class LoginWithSettingFragment extends LoginFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super must run first, because both buttons are looked up in the view it inflates.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        View settingBtn = view.findViewById(R.id.set_img);
        // The buttons are made visible here, so this subclass is what exposes them.
        settingBtn.setVisibility(View.VISIBLE);
        settingBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new SettingDialog(getActivity()).show();
            }
        });

        View mallBtn = view.findViewById(R.id.right_img);
        mallBtn.setVisibility(View.VISIBLE);
        mallBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new MallDialog(getActivity()).show();
            }
        });

        return view;
    }
}
