/*
 * Abstract base for one outgoing RPC request, holding its call id, operation name, body, content
 * type and a flag that subclasses pass to the transport. Static helpers also store debug and
 * app-key values in preferences, run account plugin actions through PluginService, and drive a
 * photo flow from onActivityResult: a pick or capture starts a crop, and the cropped file is
 * decoded and handed to a listener.
 */
package com.alipay.android.a.a.a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.nordabex.android.common.plugin.PluginRegistry;
import com.nordabex.android.common.plugin.PluginService;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.prefs.AccountPrefs;
import com.nordabex.android.core.prefs.UserAccount;
import com.nordabex.android.download.BitmapReadyListener;
import com.nordabex.android.download.Logger;

import java.io.File;
import java.lang.reflect.Method;

public abstract class d_2 implements com.alipay.android.a.a.a.a.c_2 {
    /**
     * File the camera is told to write into; it is set before a pick or capture so the result
     * handler can find the photo.
     */
    private static File a_6;
    protected int a_7;
    protected String a_8;
    protected byte[] a_9;
    protected String b;
    protected boolean a_10;

    public static void a(Application application) {
        d_2.a(application, "config");
        d_2.a(application, "com.nordabex.android.plugin.openim_config");
    }

    private static void a(Application application, String str) {
        // The app key written depends on AppConstants.DEBUG, and both preference files get the
        // same two values.
        application.getSharedPreferences(str, 4).edit().putBoolean("debug", AppConstants.DEBUG).putString("appkey", AppConstants.DEBUG ? "YOUR_DEBUG_APP_KEY" : "YOUR_RELEASE_APP_KEY").commit();
    }

    /**
     * The Method argument is not stored; only the id, operation, body, content type and flag are
     * kept for subclasses.
     */
    public d_2(Method method, int i, String str, byte[] bArr, String str2, boolean z) {
        this.a_7 = i;
        this.a_8 = str;
        this.a_9 = bArr;
        this.b = str2;
        this.a_10 = z;
    }

    public static boolean a(Context context) {
        return a(context, "ensureLogin", new String[0]);
    }

    public static boolean a(Context context, int i) {
        return a(context, i, null);
    }

    /**
     * Chooses a pair of string resources by i and sends them as a customer-service action. With
     * DEBUG on, i values 0 to 2 use the debug pairs; any other i returns false in either mode.
     */
    public static boolean a(Context context, int i, String str) {
        if (AppConstants.DEBUG) {
            switch (i) {
                case 0:
                    return a(context, context.getString(com.alipay.sdk.a.c_2.au), context.getString(com.alipay.sdk.a.c_2.at), str);
                case 1:
                    return a(context, context.getString(com.alipay.sdk.a.c_2.ay), context.getString(com.alipay.sdk.a.c_2.ax), str);
                case 2:
                    return a(context, context.getString(com.alipay.sdk.a.c_2.aw), context.getString(com.alipay.sdk.a.c_2.av), str);
            }
        }
        switch (i) {
            case 0:
                return a(context, context.getString(com.alipay.sdk.a.c_2.ao), context.getString(com.alipay.sdk.a.c_2.an), str);
            case 1:
                return a(context, context.getString(com.alipay.sdk.a.c_2.as), context.getString(com.alipay.sdk.a.c_2.ar), str);
            case 2:
                return a(context, context.getString(com.alipay.sdk.a.c_2.aq), context.getString(com.alipay.sdk.a.c_2.ap), str);
            default:
                return false;
        }
    }

    private static boolean a(Context context, String str, String str2, String str3) {
        return a(context, "gotoCustomerService", str, str2, str3);
    }

    public static boolean b(Context context) {
        return a(context, "logout", new String[0]);
    }

    /**
     * Runs a plugin action only when AccountPrefs.getPwd() is true. The argument array is the
     * action name, the user id as text and Logger.md5 of the stored password, followed by the
     * first three extras if any are given.
     */
    private static boolean a(Context context, String str, String... strArr) {
        boolean result;
        Logger.log("plugin action begin " + str);
        AccountPrefs prefs = new AccountPrefs(context);
        if (prefs.getPwd()) {
            UserAccount account = prefs.loadAccount();
            // Extras must number zero or at least three: the customer-service path passes three,
            // while ensureLogin and logout pass none.
            if (strArr.length > 0) {
                result = a(new String[]{str, "" + account.getUserId(), Logger.md5(account.getPwd()), strArr[0], strArr[1], strArr[2]});
            } else {
                result = a(new String[]{str, "" + account.getUserId(), Logger.md5(account.getPwd())});
            }
        } else {
            Logger.log("plugin action false " + str);
            result = false;
        }
        return result;
    }

    public static boolean a(String[] strArr) {
        return PluginRegistry.get(PluginService.class).execute(strArr);
    }

    /**
     * If a plain file sits where the temp directory should be, it is deleted so mkdirs can create
     * the directory. Both photo paths use fixed names in this directory, so each new photo
     * overwrites the last one.
     */
    private static File b() {
        File tempDir = AppConstants.getTempDir();
        if (!tempDir.isDirectory()) {
            tempDir.delete();
        }
        tempDir.mkdirs();
        return new File(tempDir, "photo_take.jpg");
    }

    public static File a_8() {
        File tempDir = AppConstants.getTempDir();
        if (!tempDir.isDirectory()) {
            tempDir.delete();
        }
        tempDir.mkdirs();
        return new File(tempDir, "photo_crop.jpg");
    }

    /**
     * Request code 0; a_6 is set here as well, although a picked image is read from the returned
     * intent data.
     */
    public static void a(Activity activity) {
        a_6 = b();
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 0);
    }

    public static void b(Activity activity) {
        a_6 = b();
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The "output" extra makes the camera write the full photo into a_6 instead of returning a
        // thumbnail.
        intent.putExtra("output", Uri.fromFile(a_6));
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Asks an activity handling the crop action for a 400 by 400 image written to file, with
     * request code 2. z adds a 1:1 aspect ratio, and return-data false keeps the bitmap out of the
     * result intent.
     */
    public static void a(Activity activity, Uri uri, File file, boolean z) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        if (z) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("return-data", false);
        intent.putExtra("output", Uri.fromFile(file));
        activity.startActivityForResult(intent, 2);
    }

    /**
     * Same as the six-argument form, with a square crop.
     */
    public static void a(Activity activity, int i, int i2, Intent intent, BitmapReadyListener bitmapReadyListener) {
        a(activity, i, i2, intent, bitmapReadyListener, true);
    }

    // Request codes: 0 = picked image, 1 = captured photo, 2 = cropped result
    public static void a(Activity activity, int i, int i2, Intent intent, BitmapReadyListener bitmapReadyListener, boolean z) {
        // Only RESULT_OK (-1) continues; a cancelled or failed step ends the flow without
        // notifying the listener.
        if (i2 == -1) {
            switch (i) {
                case 0:
                    a(activity, intent.getData(), a_8(), z);
                    return;
                case 1:
                    // When a_6 is null, b() rebuilds the path, which names the same photo_take.jpg
                    // file.
                    a(activity, Uri.fromFile(a_6 != null ? a_6 : b()), a_8(), z);
                    return;
                case 2:
                    if (bitmapReadyListener != null) {
                        // The cropped image is read back from the same file that a_8() gave the
                        // crop request.
                        bitmapReadyListener.onBitmapReady(a(a_8().getPath(), -1));
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * The first pass, with inJustDecodeBounds set, only reads the image dimensions and returns no
     * bitmap; the 16 KB buffer is scratch space for the decoder.
     */
    public static Bitmap a(String str, int i) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inTempStorage = new byte[16384];
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        // Must be turned off before the second decode, or decodeFile would again return no bitmap.
        options.inJustDecodeBounds = false;
        // Only the second decode is guarded; a failure there is logged and yields null.
        try {
            return BitmapFactory.decodeFile(str, options);
        } catch (Exception e) {
            Logger.log("decodeFile exception: " + e.getMessage());
            return null;
        }
    }
}
