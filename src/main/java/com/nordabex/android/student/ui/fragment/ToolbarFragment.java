/*
 * Extends the login fragment's view by making its settings icon and right-hand toolbar icon
 * visible. Each icon opens its own dialog on click: SettingDialog for settings and MallDialog for
 * the right-hand icon.
 */
package com.nordabex.android.student.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.MallDialog;
import com.nordabex.android.student.ui.dialog.SettingDialog;

public class ToolbarFragment extends LoginFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inherited layout must contain set_img and right_img, since both lookups below are
        // used without a null check.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        View ivSet = view.findViewById(R.id.set_img);
        ivSet.setVisibility(View.VISIBLE);
        // The activity is fetched when the icon is clicked, so each dialog opens on whatever
        // activity the fragment is attached to at that moment.
        final ToolbarFragment me = this;
        ivSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SettingDialog(me.getActivity()).show();
            }
        });
        View ivMall = view.findViewById(R.id.right_img);
        ivMall.setVisibility(View.VISIBLE);
        ivMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MallDialog(me.getActivity()).show();
            }
        });
        return view;
    }
}
