package com.nordabex.android.core.ui.dialog;

import static com.nordabex.android.testsupport.StartSupport.advance;
import static com.nordabex.android.testsupport.StartSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.nordabex.android.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionDialog;
import permission.PermissionDialogCallback;

/** The overlay-permission question: a confirm dialog with its own texts; cancel closes it, ok opens the settings page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfirmDialogTest {

    @Test
    public void showsTheTextsAndPassesEitherButtonOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<String>();
        PermissionDialogCallback callback = new PermissionDialogCallback() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        };

        PermissionDialog.getInstance().show(activity, callback);
        advance(100);
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.video_panel_float_window_permission_needed),
                ((TextView) dialog.findViewById(R.id.txt)).getText().toString());
        assertEquals(activity.getString(R.string.setting), ((Button) dialog.findViewById(R.id.ok)).getText().toString());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());

        PermissionDialog.getInstance().show(activity, callback);
        advance(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals("[cancel, confirm]", calls.toString());
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", nextStarted().getAction());
    }
}
