package com.nordabex.android.reader.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Small helpers of the reader screens: messages, text substitution, sizes and intents.
 */
public class UiUtils {

    /** Shows the string resource msgId as a toast. */
    public static void ignoreResources(Context context, int msgId, boolean longDuration) {
        Toast.makeText(context, msgId, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Replaces every occurrence of what (taken literally). */
    public static String replaceAll(String s, String what, String with) {
        return s == null ? null : s.replace(what, with == null ? "" : with);
    }

    /** Replaces the first occurrence of what. */
    public static String replace(String s, String what, String with) {
        int i = s.indexOf(what);
        return i < 0 ? s : s.substring(0, i) + with + s.substring(i + what.length());
    }

    /** The string resource strId with token replaced by value, e.g. "Page %1" and "3". */
    public static String getFormattedString(Context context, int strId, String token, String value) {
        return replaceAll(context.getString(strId), token, value);
    }

    public static String formatString(Context context, int strId, String token, String value) {
        return getFormattedString(context, strId, token, value);
    }

    /** Width for dialogs and popups: the shorter screen side. */
    public static int getDialogWidth(Activity activity) {
        DisplayMetrics m = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(m);
        return Math.min(m.widthPixels, m.heightPixels);
    }

    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** Height of the action bar. */
    public static int getBarSize(Activity activity) {
        TypedValue v = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, v, true)) {
            return TypedValue.complexToDimensionPixelSize(v.data, activity.getResources().getDisplayMetrics());
        }
        return spToPx(activity, 48);
    }

    /** A link target that can be opened: web and mail links, with http:// added to bare hosts. */
    public static String toLinkUri(String uri) {
        if (uri == null) return null;
        uri = uri.trim();
        String lower = uri.toLowerCase(java.util.Locale.US);
        if (lower.startsWith("http:") || lower.startsWith("https:") || lower.startsWith("mailto:")) return uri;
        if (lower.startsWith("www.")) return "http://" + uri;
        return null;
    }

    public static void setKeepScreenOn(Activity activity, boolean on) {
        if (on) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Size in B, KB or MB, e.g. "1.5 MB". */
    public static String formatFileSize(long size, boolean withUnit) {
        String[] units = {"B", "KB", "MB", "GB"};
        double v = size;
        int u = 0;
        while (v >= 1024 && u < units.length - 1) {
            v /= 1024;
            u++;
        }
        String n = u == 0 ? Long.toString(size) : String.format(java.util.Locale.US, "%.1f", v);
        return withUnit ? n + " " + units[u] : n;
    }

    public static void drawCenteredText(Canvas canvas, Rect rect, String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF808080);
        paint.setTextSize(Math.max(12, rect.width() / 20f));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, rect.centerX(), rect.centerY(), paint);
    }

    public static void showMessageDialog(Context context, String message, boolean finishOnClose) {
        AlertDialog.Builder b = new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null);
        if (finishOnClose && context instanceof Activity) {
            b.setOnDismissListener(d -> ((Activity) context).finish());
        }
        b.show();
    }

    public static boolean hasMarketApp(Context context) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return !context.getPackageManager().queryIntentActivities(i, 0).isEmpty();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isNookDevice() {
        return "BarnesAndNoble".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static Intent createShareIntent(Context context, String title, Uri uri) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("application/pdf");
        i.putExtra(Intent.EXTRA_SUBJECT, title);
        i.putExtra(Intent.EXTRA_STREAM, uri);
        return i;
    }

    public static Intent createMultiShareIntent(Context context, Uri[] uris) {
        Intent i = new Intent(Intent.ACTION_SEND_MULTIPLE);
        i.setType("application/pdf");
        ArrayList<Uri> list = new ArrayList<>();
        java.util.Collections.addAll(list, uris);
        i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list);
        return i;
    }
}
