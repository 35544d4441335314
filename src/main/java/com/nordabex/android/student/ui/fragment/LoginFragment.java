/*
 * Builds a login prompt with a bold title and a button that opens AccountLoginDialog. A "title"
 * argument, when present, replaces the layout's title text.
 */
package com.nordabex.android.student.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.nordabex.android.core.ui.fragment.BaseInnerFragment;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.account.AccountLoginDialog;

public class LoginFragment extends BaseInnerFragment {
    /**
     * Set when the view is created and used for inflating the layout and reading the button label.
     */
    private Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        // Inflating with a null parent means the root's layout params are not resolved against the
        // container.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_login, null);

        TextView hintTxt = (TextView) view.findViewById(R.id.title_txt);
        // The paint's fake-bold flag thickens the title without needing a bold font.
        hintTxt.getPaint().setFakeBoldText(true);

        Button loginBtn = (Button) view.findViewById(R.id.btn_login);
        loginBtn.setText(mActivity.getString(R.string.account_login));
        loginBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new AccountLoginDialog(getActivity()).show();
            }
        });

        Bundle arguments = getArguments();
        // Without a "title" argument, the text from the layout stays.
        if (arguments != null && arguments.containsKey("title")) {
            hintTxt.setText(arguments.getString("title"));
        }
        return view;
    }
}
