package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.nordabex.android.core.R;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions and reports which stay denied. The floating-window permission is
 * not asked at run time: it counts as denied until the user allows it in the system settings.
 */
public class PermissionHelper {

    public interface PermissionResultCallback {
        void onPermissionGranted();

        void onPermissionDenied(List<String> permissions);
    }

    private static class Request {
        final Context context;
        final String[] permissions;
        final PermissionResultCallback callback;

        Request(Context context, String[] permissions, PermissionResultCallback callback) {
            this.context = context;
            this.permissions = permissions;
            this.callback = callback;
        }
    }

    private static final SparseArray<Request> sRequests = new SparseArray<Request>();

    public static boolean hasPermission(Context context, String permission) {
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, PermissionResultCallback callback) {
        Request request = new Request(activity, permissions, callback);
        List<String> ask = new ArrayList<String>();
        for (String permission : permissions) {
            if (!Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission) && !hasPermission(activity, permission)) {
                ask.add(permission);
            }
        }
        if (ask.isEmpty()) {
            report(request, new ArrayList<String>());
        } else {
            sRequests.put(requestCode, request);
            ActivityCompat.requestPermissions(activity, ask.toArray(new String[ask.size()]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Request request = sRequests.get(requestCode);
        if (request == null) {
            return;
        }
        sRequests.remove(requestCode);
        List<String> denied = new ArrayList<String>();
        if (permissions.length == 0) {
            for (String permission : request.permissions) {
                if (!Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission) && !hasPermission(request.context, permission)) {
                    denied.add(permission);
                }
            }
        }
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        report(request, denied);
    }

    private static void report(Request request, List<String> denied) {
        if (Arrays.asList(request.permissions).contains(Manifest.permission.SYSTEM_ALERT_WINDOW)
                && !hasPermission(request.context, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            denied.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
        }
        if (denied.isEmpty()) {
            request.callback.onPermissionGranted();
        } else {
            request.callback.onPermissionDenied(denied);
        }
    }

    /**
     * Tells which permissions are off and offers the app's system settings page.
     */
    public static void handleDeniedPermissions(final Activity activity, List<String> permissions) {
        List<String> names = new ArrayList<String>();
        for (String permission : permissions) {
            names.add(permission.substring(permission.lastIndexOf('.') + 1));
        }
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessgae(activity.getString(R.string.permission_denied_tip, TextUtils.join(", ", names)));
        dialog.setOkText(activity.getString(R.string.setting));
        dialog.setCancelText(activity.getString(R.string.confirm_cancel));
        dialog.setHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.ok) {
                    openPermissionSettings(activity);
                }
            }
        });
        dialog.show();
    }

    public static void openPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
