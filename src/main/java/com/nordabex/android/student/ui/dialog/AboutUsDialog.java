/*
 * About-us dialog that shows the app version inside a localized template, and in debug builds
 * appends the API host and build flags.
 */
package com.nordabex.android.student.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.util.Logger;

public class AboutUsDialog extends BaseDialog {

    public AboutUsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_setting_about_us);

        TextView version_txt = (TextView) findViewById(R.id.version_txt);
        // The resource string is a format template with one slot, filled with the version name
        // from Logger.
        String text = String.format(context.getString(R.string.setting_about_us_version), Logger.getVersionName(context));
        // The extra host and flag details are added only when AppConstants.DEBUG is true, so
        // release builds show the plain version line.
        if (AppConstants.DEBUG) {
            text += " " + AppConstants.HOST + " debug:" + AppConstants.DEBUG + " DEBUG_ROOM:" + AppConstants.IS_RELEASE_FLAG;
        }
        version_txt.setText(text);
    }

    @Override
    protected int getTitleResId() {
        return R.string.setting_about_us;
    }

    @Override
    protected int getLeftResId() {
        return R.drawable.back_blue_2x;
    }
}
