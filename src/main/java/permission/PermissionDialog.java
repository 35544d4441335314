package permission;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nordabex.android.core.R;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;

/**
 * Explains the floating-window permission (the lesson's video window needs it) and leads to the
 * system page that turns it on.
 */
public class PermissionDialog {
    private static final PermissionDialog sInstance = new PermissionDialog();

    public static PermissionDialog getInstance() {
        return sInstance;
    }

    public void show(final Context context, final PermissionDialogCallback callback) {
        if (PermissionHelper.hasPermission(context, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            callback.onGranted();
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setMessgae(context.getString(R.string.video_panel_float_window_permission_needed));
        dialog.setOkText(context.getString(R.string.setting));
        dialog.setCancelText(context.getString(R.string.confirm_cancel));
        dialog.setHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.ok) {
                    callback.onConfirm();
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + context.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    callback.onCancel();
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                callback.onClose();
            }
        });
        dialog.show();
    }

    /**
     * Answers onGranted at once when the permission is on; otherwise asks, and a user sent to the
     * settings page still counts as denied for now.
     */
    public void request(Context context, final PermissionDialogCallback callback) {
        show(context, new PermissionDialogCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onConfirm() {
                callback.onDenied();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onClose() {
                callback.onCancel();
            }
        });
    }
}
