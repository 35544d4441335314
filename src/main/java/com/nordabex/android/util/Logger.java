/*
 * Static helper collection used across the app: debug-gated logging, toasts that can be requested
 * from any thread, stream and resource copying, checks on JSON server replies, date, size, money
 * and phone formatting, dp/sp/px conversion, process and foreground queries, and appending
 * diagnostic lines to one log file per day. The only mutable state is the debugEnabled flag; each
 * log method checks it together with AppConstants.DEBUG, so logging is on when either is true.
 * Many public methods are thin aliases that forward to a sibling (copy to copyChars or copyStream,
 * toast(int) to toastResId, formatTime(long) to formatDateTime(long)). File logging runs
 * log(String, Throwable) → log(String) → getLogFile → getLogFileForDate, and each call appends one
 * line.
 */
package com.nordabex.android.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.TextView;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.common.util.CommonUtils;
import com.nordabex.android.common.util.LogUtil;
import com.nordabex.android.common.util.ToastUtils;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.R;
import com.nordabex.android.core.model.Account;
import com.nordabex.android.core.model.AccountPref;
import com.nordabex.android.core.ui.dialog.CustomProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and is declared abstract, so it is used through its static methods and
 * never instantiated.
 */
abstract public class Logger extends CommonUtils {
    /**
     * Chunk size in elements for the read/write loops in copyChars, copyStream and
     * copyRawResource.
     */
    private static final int BUFFER_SIZE = 4096;
    /**
     * Runtime switch that is OR-ed with the build constant AppConstants.DEBUG; setting it to false
     * cannot silence logging while that constant is true.
     */
    private static boolean debugEnabled = false;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * Writes at warn level under the fixed tag "debug", not at debug level.
     */
    public static void debug(String msg) {
        if (debugEnabled || AppConstants.DEBUG) {
            LogUtil.w("debug", msg);
        }
    }

    public static void info(String tag, String msg) {
        if (debugEnabled || AppConstants.DEBUG) {
            LogUtil.i(tag, msg);
        }
    }

    /**
     * Returns whatever LogUtil.verboseFormat returns while logging is enabled, and 0 otherwise.
     */
    public static int logVerbose(String tag, String msg, Object... args) {
        if (debugEnabled || AppConstants.DEBUG) {
            return LogUtil.verboseFormat(tag, msg, args);
        }
        return 0;
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void error(String tag, Throwable e) {
        logError(tag, e);
    }

    public static void showToast(int textId) {
        toastResId(textId);
    }

    public static int copy(Reader in, Writer out) {
        return copyChars(in, out);
    }

    public static void copy(InputStream is, OutputStream os) {
        copyStream(is, os);
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        return getDisplayMetrics2(activity);
    }

    public static void log(boolean condition, String tag, String msg) {
        logInfoIf(condition, tag, msg);
    }

    public static void toast(int textId) {
        toastResId(textId);
    }

    public static float dpToPx(Context context, float dpValue) {
        return dipToPxFloat(context, dpValue);
    }

    /**
     * Because millis is a long, this resolves to formatDateTime(long) and gives "yyyy-MM-dd
     * HH:mm", not the Date overload that uses AppConstants.MONTH_DAY_TIME_FORMAT.
     */
    public static String formatTime(long millis) {
        return formatDateTime(millis);
    }

    public static void logInfoIf(boolean condition, String tag, String msg) {
        if (condition) {
            info(tag, msg);
        }
    }

    /**
     * Builds one line from the tag, a separator, the exception's simple class name, its message
     * and the full stack trace from getStackTraceString.
     */
    public static void logError(String tag, Throwable e) {
        if (debugEnabled || AppConstants.DEBUG) {
            LogUtil.e(tag + " ********* " + e.getClass().getSimpleName() + " - " + e.getMessage() + " " + Logger.getStackTraceString(e));
        }
    }

    /**
     * String.format runs only inside the check, so callers pay no formatting cost while logging is
     * off.
     */
    public static void debugFormat(String fmt, Object... args) {
        if (debugEnabled || AppConstants.DEBUG) {
            LogUtil.w("debug", String.format(fmt, args));
        }
    }

    /**
     * Toasts are shown on the main looper's thread; from any other thread the call is posted
     * through AppContext's handler and runs later instead of at once.
     */
    public static void toast(final String text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // text and textId are final so the anonymous Runnable can capture them.
            AppContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(AppContext.getContext(), text);
                }
            });
        } else {
            ToastUtils.show(AppContext.getContext(), text);
        }
    }

    public static void toastResId(final int textId) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(AppContext.getContext(), textId);
                }
            });
        } else {
            ToastUtils.show(AppContext.getContext(), textId);
        }
    }

    /**
     * Fills a new DisplayMetrics from the default display of the activity's window manager;
     * getDisplayMetrics(Activity) forwards here.
     */
    public static DisplayMetrics getDisplayMetrics2(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();

        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        return dm;
    }

    /**
     * Reads up to BUFFER_SIZE chars per pass and writes each chunk, keeping a running total. It
     * returns 0 both for empty input and after a logged IOException, so callers cannot tell the
     * two apart.
     */
    public static int copyChars(Reader in, Writer out) {
        int count = 0;

        try {
            char[] chars = new char[BUFFER_SIZE];
            int total = 0;

            // Reader.read returns -1 only at end of stream; a return of 0 keeps the loop going.
            while (-1 != (count = in.read(chars))) {
                out.write(chars, 0, count);
                // count holds only the latest chunk, and total is the sum returned.
                total += count;
            }

            // Both streams are closed on success, so the caller must not write to or read from
            // them afterwards.
            in.close();
            out.close();

            return total;
        } catch (IOException ex) {
            Logger.logError("copy", ex);
        }
        return 0;
    }

    /**
     * Flushes after every chunk, then closes output before input; any Exception is logged and
     * swallowed, so the caller gets no failure signal.
     */
    public static void copyStream(InputStream is, OutputStream os) {
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;

            while (-1 != (read = is.read(buffer))) {
                os.write(buffer, 0, read);
                os.flush();
            }
            os.close();
            is.close();
        } catch (Exception ex) {
            Logger.logError("copy stream", ex);
        }
    }

    /**
     * Copies only when the destination does not exist yet, so an existing file is never
     * overwritten.
     */
    public static void copyRawResource(Resources resources, int res, File destinationFile) {
        boolean exist = destinationFile.exists();
        try {
            if (!exist) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                InputStream is = resources.openRawResource(res);
                FileOutputStream fos = new FileOutputStream(destinationFile);

                // Stops on any read result that is not positive, including the -1 end marker.
                while (0 < (read = is.read(buffer))) {
                    fos.write(buffer, 0, read);
                }

                fos.close();
                is.close();
            }
        } catch (Exception ex) {
            Logger.logError("copyRawResource", ex);
            // Deletes only a file this call created, so a partial copy is removed while a file
            // that existed beforehand is kept.
            if (!exist) {
                destinationFile.delete();
            }
        }
    }

    /**
     * Returns "" when the asset cannot be opened or read. The buffer is sized from available() and
     * filled by a single read, and the bytes are decoded with the platform default charset.
     */
    public static String readAssets(String assetPath) {
        String input = "";
        Context ctx = AppContext.getContext();


        try {
            InputStream file = ctx.getResources().getAssets().open(assetPath);
            byte[] buffer = new byte[file.available()];
            int read = file.read(buffer);
            file.close();
            input = new String(buffer);
        } catch (Exception ex) {
            Logger.logError("readAssets", ex);
        }
        return input;
    }

    /**
     * Splits on '&' and then on '='. Only pieces with exactly one non-empty split pair are kept:
     * "a=1&b&c=2=3&d=" gives only a→1, because "d=" loses its trailing empty part and "c=2=3" has
     * three parts. Later duplicate keys overwrite earlier ones, and values are not URL-decoded.
     */
    public static Map<String, String> parseQueryParams(String query) {
        String[] params = query.split("&");
        Map<String, String> queryParams = new HashMap<String, String>();

        for (String p : params) {
            String[] keyValue = p.split("=");
            if (keyValue != null && keyValue.length == 2) {
                queryParams.put(keyValue[0], keyValue[1]);
            }
        }


        return queryParams;
    }

    /**
     * Shows the network error string as a toast, through toastResId, when isNetworkAvailable is
     * false.
     */
    public static void checkNetwork() {
        if (!isNetworkAvailable(AppContext.getContext())) {
            toastResId(R.string.error_tip_net_error);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // True only when an active network exists and reports both available and connected.
        return !(networkInfo == null || !networkInfo.isAvailable() || !networkInfo.isConnected());
    }

    /**
     * True only for a non-empty string that parses as a JSON object whose "ret" reads as 0. optInt
     * returns 0 for a missing key, so "{}" counts as success while "{\"ret\":1}" and unparsable
     * text do not.
     */
    public static boolean isSuccess(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject resp = new JSONObject(json);
                return resp.optInt("ret") == 0;
            } catch (JSONException e) {
                Logger.debug("isSuccess JSONException: " + e.getMessage());
                Logger.debug("isSuccess JSONException: " + json);
            }
        }
        return false;
    }

    /**
     * A non-zero "ret" shows the reply's "info" text as a toast and returns false. A reply without
     * "ret" returns true, and a JSONException returns false with no toast, only debug output.
     */
    public static boolean toastIfError(String json) {
        try {
            JSONObject resp = new JSONObject(json);
            if (resp.optInt("ret") != 0) {
                toast(resp.optString("info"));
                return false;
            }
            return true;
        } catch (JSONException e) {
            Logger.debug("toastIfError JSONException: " + e.getMessage());
            Logger.debug("toastIfError JSONException: " + json);
        }
        return false;
    }

    /**
     * Hashes the UTF-8 bytes and writes each of the 16 digest bytes as two lowercase hex chars,
     * giving 32 chars. Any exception, including a null input, yields null.
     */
    public static String md5(final String input) {
        final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            final byte[] btInput = input.getBytes("UTF-8");
            final MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            final byte[] md = mdInst.digest();
            final int j = md.length;
            final char str[] = new char[j * 2];
            int k = 0;
            for (final byte byte0 : md) {
                // byte0 is sign-extended to int before the shift, and & 0xf keeps only the high
                // nibble: byte 0xAB becomes 0xFFFFFFAB, >>> 4 gives 0x0FFFFFFA, and & 0xf gives
                // 0xA, so 'a' is followed by 'b'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (final Exception e) {
            return null;
        }

    }

    public static long getAvailableStorage(final String path) {
        final StatFs stat = new StatFs(path);
        final long blockSize = stat.getBlockSize();
        final long availableBlocks = stat.getAvailableBlocks();
        // Both factors are widened to long before multiplying, so the byte count does not overflow
        // int on large volumes.
        return availableBlocks * blockSize;
    }


    /**
     * Returns the length of a plain file and recursively sums the contents of a directory. When
     * listFiles returns null, as for a missing path, that entry counts as 0.
     */
    public static long getFileSize(final File file) {
        long size = 0;
        if (file.isFile()) {
            size = file.length();
        } else {
            final File[] list = file.listFiles();
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    size += getFileSize(list[i]);
                }
            }
        }
        return size;

    }

    /**
     * Picks the unit from floor(log1024(size)), capped at TB. For example, 1536 gives
     * log10(1536)/log10(1024) ≈ 1.06, so group 1 and "1.50 KB", while 500 gives group 0 and "500
     * B". Zero or negative sizes return "0 B".
     */
    public static String formatFileSize(final double size) {
        if (size > 0) {
            final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            final short divider = 1024;

            int digitGroup = (int) (Math.log10(size) / Math
                    .log10(divider));
            if (digitGroup >= units.length) {
                digitGroup = units.length - 1;
            }
            final double fileSize = size / Math.pow(divider, digitGroup);// 缩小N级单位后的大小
            // Builds a second format string, "%.0f %s" for bytes or "%.2f %s" for larger units;
            // "%%s" escapes to a literal "%s" for the next String.format.
            final String fmt = String.format("%s %%s", digitGroup == 0 ? "%.0f" : "%.2f");
            return String.format(fmt, fileSize, units[digitGroup]);
        } else {
            return "0 B";
        }

    }

    /**
     * Returns the meta-data value as a string, so numeric entries come back in their string form.
     * It returns null when ctx or key is null, there is no meta-data bundle, the key is absent, or
     * the package lookup fails.
     */
    public static String getMetaValue(final Context ctx, final String key) {
        if ((ctx != null) && (key != null)) {
            try {
                final ApplicationInfo appInfo = ctx.getPackageManager()
                        .getApplicationInfo(ctx.getPackageName(),
                                PackageManager.GET_META_DATA);

                final Bundle bundle = (appInfo != null) ? appInfo.metaData
                        : null;

                if (bundle != null) {
                    final Object value = bundle.get(key);
                    return (value != null) ? value.toString() : null;
                }
            } catch (final PackageManager.NameNotFoundException e) {
                Logger.logError("getMetaValue", e);
            }
        }

        return null;
    }

    // 关闭cursor
    public static void closeCursor(final Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Adding 0.5 before the int cast rounds half up for positive values: 11dp at density 1.5 is
     * 16.5, plus 0.5 gives 17.
     */
    public static int dip2px(final Context context, final float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Same scaling as dip2px but without rounding, for callers that need fractional pixels.
     */
    public static float dipToPxFloat(final Context context, final float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(final Context context, final float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dayDifference(date, now) on yyyyMMdd ints is positive when date lies after today. 0, -1 and
     * +1 get the today, yesterday and tomorrow labels plus a time; any other gap uses the
     * month-day-hour-minute pattern from resources.
     */
    public static String formatSmartDate(final Context context, final Date date) {
        final Date now = new Date(System.currentTimeMillis());
        final int dayDiff = dayDifference(dateToInt(date), dateToInt(now));
        if (dayDiff == 0) {
            return context.getString(R.string.today) + "  "
                    + AppConstants.TIME_FORMAT.format(date);
        } else if (dayDiff == -1) {
            return context.getString(R.string.yesterday) + "  "
                    + AppConstants.TIME_FORMAT.format(date);
        } else if (dayDiff == +1) {
            return context.getString(R.string.tomorrow) + "  "
                    + AppConstants.TIME_FORMAT.format(date);
        } else {
            return new SimpleDateFormat(
                    context.getString(R.string.format_date_month_day_hour_min)).format(date);
        }
    }

    public static String formatYearMonth(final Context context, final Date date) {
        return new SimpleDateFormat(
                context.getString(R.string.format_date_year_month)).format(date);
    }

    public static String formatTime(final Date date) {
        return AppConstants.MINUTE_DATE_TIME_FORMAT.format(date);
    }

    public static String formatDateTime(final Date date) {
        return AppConstants.MONTH_DAY_TIME_FORMAT.format(date);
    }

    /**
     * 获取当前日期是星期几<br>
     * <p/>
     *
     * @param timeMillis
     * @return 当前日期是星期几
     */
    public static String getChineseWeekday(final long timeMillis) {
        // DAY_OF_WEEK in the default time zone always falls in SUNDAY..SATURDAY, so one of the
        // seven cases always assigns a label.
        String week = null;

        final Calendar c = Calendar.getInstance();
        c.setTime(new Date(timeMillis));
        final int weekday = c.get(Calendar.DAY_OF_WEEK);

        switch (weekday) {
            case Calendar.SUNDAY:
                week = "周日";
                break;
            case Calendar.MONDAY:
                week = "周一";
                break;
            case Calendar.TUESDAY:
                week = "周二";
                break;
            case Calendar.WEDNESDAY:
                week = "周三";
                break;
            case Calendar.THURSDAY:
                week = "周四";
                break;
            case Calendar.FRIDAY:
                week = "周五";
                break;
            case Calendar.SATURDAY:
                week = "周六";
                break;

        }
        return week;
    }

    /**
     * Splits the "yyyy-MM-dd HH:mm" text of formatDateTime(long) at its single space into [date,
     * time].
     */
    public static String[] splitFormatTime(final long millis) {
        return formatDateTime(millis).split(" ");
    }

    public static String formatDate(final Date date) {
        return AppConstants.DATE_FORMAT.format(date);
    }

    /**
     * Creates a new SimpleDateFormat on each call, unlike the Date overloads, which reuse the
     * shared formatters in AppConstants.
     */
    public static String formatDateTime(final long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    public static String formatMonthDay(final long millis) {
        return new SimpleDateFormat("MM月dd日").format(new Date(millis));
    }

    /**
     * Date.getYear counts from 1900 and getMonth from 0, hence the +1900 and +1. The result reads
     * as the digits yyyyMMdd in local time.
     */
    public static int dateToInt(final Date date) {
        return (date.getYear() + 1900) * 10000 + (date.getMonth() + 1) * 100
                + date.getDate();
    }

    public static int calendarToInt(final Calendar calendar) {
        return dateToInt(calendar.getTime());
    }

    /**
     * Packs local hour and minute as hour*100+minute, so 14:05 becomes 1405.
     */
    public static int dateToTimeInt(final Date date) {
        return date.getHours() * 100 + date.getMinutes();
    }

    public static int calendarToTimeInt(final Calendar calendar) {
        return dateToTimeInt(calendar.getTime());
    }


    /**
     * 判断起始日期和结束日期之间相差的天数，起始日期在前返回负数，起始和结束日期都已年月日的整数形式传入
     *
     * @param from
     * @param to
     * @return 参数错误，返回0，起始日期在后返回正数，起始日期在前返回负数
     */
    public static int dayDifference(final int from, final int to) {
        // Relies on AppConstants.DATE_FORMAT parsing the int's digit string. A ParseException
        // yields 0, the same value as equal days, and the division truncates toward zero to whole
        // days.
        int diff = 0;
        try {
            final Date fromDate = AppConstants.DATE_FORMAT.parse(String
                    .valueOf(from));
            final Date toDate = AppConstants.DATE_FORMAT
                    .parse(String.valueOf(to));

            diff = (int) ((fromDate.getTime() - toDate.getTime()) / (1000 *
                    60 * 60 * 24));

        } catch (final ParseException ex) {
            diff = 0;
        }
        return diff;
    }

    public static String formatTimeOfDay(Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return formatCalendarTime(calendar);
    }

    public static String formatCalendarTime(Calendar calendar) {
        // Zero-padded 24-hour time with a leading space, for example " 09:05".
        return String.format(" %02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
    }

    //根据秒来获取格式化后的时间, 形如 yyyy-MM-dd HH:mm - HH:mm
    public static String getFormatTime(long beginTime, long endTime) {
        // Inputs are in seconds, hence * 1000. Only the begin date is shown, so an end time on
        // another day appears without its own date.
        String[] beginArr = splitFormatTime(beginTime * 1000);
        String[] endArr = splitFormatTime(endTime * 1000);

        return beginArr[0] + " " + beginArr[1] + " - " + endArr[1];
    }

    //根据秒来获取格式化后的时间, 形如 MM.dd HH:mm - HH:mm
    public static String getShortFormatTime(long beginTime, long endTime) {
        String[] beginArr = splitFormatTime(beginTime * 1000);
        String[] endArr = splitFormatTime(endTime * 1000);

        // Characters 5–7 and 8–10 of "yyyy-MM-dd" are the month and the day.
        return beginArr[0].substring(5, 7) + "." + beginArr[0].substring(8, 10) + " " + beginArr[1] + " - " + endArr[1];
    }


    /**
     * Unlike getMetaValue, a missing key makes get return null; the resulting NullPointerException
     * from toString is caught and null is returned.
     */
    public static String getApplicationMetaData(final Context context, final String name) {
        String resultData = null;
        if (context != null && !TextUtils.isEmpty(name)) {
            try {
                final ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    resultData = appInfo.metaData.get(name).toString();
                }
            } catch (final PackageManager.NameNotFoundException e) {
                Logger.debug("getApplicationMetaData " + e.getMessage());
            } catch (final NullPointerException e) {
                Logger.debug("getApplicationMetaData " + e.getMessage());
            }
        }
        return resultData;
    }

    public static ProgressDialog createProgressDialog(final Activity activity) {
        return CustomProgressDialog.newInstance(activity);
    }

    public static String getVersionName(final Context mContext) {
        final PackageManager manager = mContext.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }

    /**
     * Evaluated once when the class loads, from Build.VERSION.SDK_INT.
     */
    public static final boolean sdkAtLeastHoneycomb = android.os.Build.VERSION.SDK_INT >= 11;
    public static final boolean sdkAtLeastKitKat = android.os.Build.VERSION.SDK_INT >= 19;
    public static final boolean sdkAtLeastLollipop = android.os.Build.VERSION.SDK_INT >= 21;
    public static final boolean sdkAtLeastMarshmallow = android.os.Build.VERSION.SDK_INT >= 23;
    public static final boolean sdkAtLeastNougat = android.os.Build.VERSION.SDK_INT >= 25;
    public static final boolean sdkAtLeastOreo = android.os.Build.VERSION.SDK_INT >= 26;
    /**
     * Both names alias the Honeycomb check.
     */
    public static final boolean executorSupported = sdkAtLeastHoneycomb, executorAvailable = sdkAtLeastHoneycomb;
    // TYPE_TOAST overlays: allowed from 19, restricted from 25, blocked from 26 (TYPE_APPLICATION_OVERLAY instead)
    public static final boolean toastTypeAllowed = sdkAtLeastKitKat, toastTypeRestricted = sdkAtLeastNougat;
    public static final boolean toastTypeBlocked = sdkAtLeastOreo, useAppOverlayType = sdkAtLeastOreo;
    public static final boolean USE_READER2 = true;

    /**
     * Returns Build.CPU_ABI, read by reflection.
     *
     * @return unknown if failed
     */
    public static String getABI() {
        String abi = "unknown";
        try {
            abi = Build.class.getField("CPU_ABI").get(null).toString();
            if (abi == null) {
                abi = "unknown";
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return abi;
    }

    public static String getAppSimpleName(final Context context) {
        final String packageName = context.getPackageName();
        // Returns the segment after the last dot: "a.b.c" gives "c". A name without a dot gives
        // lastIndexOf -1, plus 1 is 0, so the whole name is returned.
        return packageName.substring(packageName.lastIndexOf(".") + 1);
    }

    /**
     * Uppercases only an ASCII a–z first char by subtracting 32: "hello" gives "Hello". Null,
     * empty, non-ASCII or already-uppercase text is returned unchanged.
     */
    public static String capitalize(final String text) {
        if (!TextUtils.isEmpty(text)) {
            final char first = text.charAt(0);
            if ((first >= 'a') && (first <= 'z')) {
                final int upper = first - ('a' - 'A');
                return (char) upper + text.substring(1);
            }
        }
        return text;
    }

    public static String pipeToLines(final String text) {
        // The pipe is escaped because split takes a regex. One segment is returned as is and two
        // are joined by a newline, while three or more give "", as "a|b|c" does. Trailing empty
        // pieces are dropped, so "a|" gives "a".
        final String[] strings = text.split("\\|");
        String lines = "";
        if (strings.length == 1) {
            lines = strings[0];
        }
        if (strings.length == 2) {
            lines = strings[0] + "\n" + strings[1];
        }
        return lines;
    }

    public static void setBold(final TextView textView) {
        // Uses the paint's synthetic bold rather than switching to a bold typeface.
        textView.getPaint().setFakeBoldText(true);
    }

    /**
     * @return 返回当前设备的型号, 小写, 截取到第一个空格之前
     */
    public static String getDeviceModel() {
        // toLowerCase uses the default locale. Text is cut at the first space only when its index
        // is above 0, so a leading space leaves the whole string.
        String myModel = android.os.Build.MODEL.toLowerCase();
        if (myModel.indexOf(" ") > 0) {
            myModel = myModel.substring(0, myModel.indexOf(" "));
        }
        return myModel;
    }


    /**
     * 将sp值转换为px值，保证文字大小不变
     */
    public static int sp2px(final Context context, final float spValue) {
        // scaledDensity includes the user's font-size setting; the +0.5f rounds half up as in
        // dip2px.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static String formatMoney(final float f) {
        final DecimalFormat df;
        // Values below 1 use "0.00", so 0.5 gives "0.50"; larger values get grouping, so 12345.6
        // gives "12,345.60".
        if (f < 1.0f) {
            df = new DecimalFormat("0.00");
        } else {
            df = new DecimalFormat("##,###.00");
        }
        return df.format(f);
    }

    /** 分 -> 元, e.g. 1999 gives "19.99" */
    public static String formatPrice(final long cents) {
        // String.format uses the default locale, so the decimal separator follows it.
        return String.format("%.2f", cents / 100f);
    }

    public static int getHourValue(final Calendar calendar) {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static String randomId() {
        // Gives 0..99999 as an unpadded decimal string from a new Random each call; duplicates are
        // possible.
        return Integer.toString(new java.util.Random().nextInt(100000));
    }

    public static String getStackTraceString(final Throwable t) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        // printStackTrace writes the whole trace, including causes, into the StringWriter.
        t.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * A null throwable falls back to log(String); otherwise the stack trace is appended after ":
     * ".
     */
    public static void log(String text, Throwable t) {
        if (t == null) {
            Logger.log(text);
        } else {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            String info = sw.toString();
            Logger.log(text + ": " + info);
        }
    }

    public static void log(String text) {
        // Prefixes the time and current thread id and ends the line with CRLF; the next step adds
        // the stored account's user id and phone in front.
        text = AppConstants.MINUTE_DATE_TIME_FORMAT.format(new Date()) + " " + Thread.currentThread().getId() + " " + text + "\r\n";
        final Account mAccount = new AccountPref(AppContext.getContext()).loadAccount();
        text = "userId=" + mAccount.getUserId() + " phone=" + mAccount.getPhone() + " " + text;

        debug("log: " + text);
        final File file = getLogFile();
        FileOutputStream fos = null;
        try {
            // Append mode, so every call adds one line to the current day's file.
            fos = new FileOutputStream(file, true);
            fos.write(text.getBytes("UTF-8"));
            fos.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public static File getLogFile() {
        final Date date = new Date();
        return getLogFileForDate(date);
    }

    public static File getLogFileForDate(final Date date) {
        final File dir = AppConstants.getTempLogDir();
        // A single file per calendar day, named by DATE_FORMAT.
        return new File(dir, "log_" + AppConstants.DATE_FORMAT.format(date) + ".txt");
    }

    /**
     * Encodes with the default charset, decodes as UTF-8 and re-encodes. With Android's UTF-8
     * default this is the UTF-8 byte count: "a中" gives 1+3 = 4. Empty or null gives 0, and -1
     * means the charset was unsupported.
     */
    public static int getUtf8Length(final String text) {
        int length = 0;
        if (TextUtils.isEmpty(text)) {
            return length;
        }
        try {
            final String newStr = new String(text.getBytes(), "UTF-8");
            length = newStr.getBytes().length;
        } catch (UnsupportedEncodingException e) {
            length = -1;
            Logger.debug("getTextLength UnsupportedEncodingException: " + text);
        }
        return length;
    }

    public static boolean isDeviceModel(final String deviceModel) {
        // Case-insensitive exact match against the full Build.MODEL, without the truncation done
        // in getDeviceModel.
        return deviceModel.equalsIgnoreCase(Build.MODEL);
    }

    public static int getInt(final String text) {
        // Parses a decimal and rounds by +0.5 and truncation: "2.5" gives 3 and "2.4" gives 2.
        // Empty or null gives 0, and non-numeric text throws NumberFormatException.
        return TextUtils.isEmpty(text) ? 0 : (int) (Double.parseDouble(text) + 0.5);
    }

    /** "13812345678" gives "138****5678"; numbers under 8 digits are shown as they are. */
    public static String maskPhone(final String phone) {
        if (phone == null || phone.length() < 8) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * A 10-char number starting with "400" becomes 3-3-4. Numbers of 11 or more chars have their
     * last 8 split as 4-4, so "13812345678" becomes "138-1234-5678". Other numbers of 8–10 chars
     * get one dash before the last 4. Shorter or empty input is unchanged.
     */
    public static String formatPhoneNumber(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            if ((phone.length() == 10) && phone.startsWith("400")) {
                String head = phone.substring(0, phone.length() - 7) + "-";
                String middle = head + phone.substring(phone.length() - 7, phone.length() - 4) + "-";
                phone = middle + phone.substring(phone.length() - 4);
            } else if (phone.length() >= 11) {
                String head = phone.substring(0, phone.length() - 8) + "-";
                String middle = head + phone.substring(phone.length() - 8, phone.length() - 4) + "-";
                phone = middle + phone.substring(phone.length() - 4);
            } else if (phone.length() >= 8) {
                String head = phone.substring(0, phone.length() - 4) + "-";
                phone = head + phone.substring(phone.length() - 4);
            }

        }
        return phone;
    }

    public static String formatRatio(final float ratio) {
        // Divides by 100 and then shows two decimals: 1234 gives "12.34".
        return String.format("%.2f", (ratio / 100.0f)).toString();
    }

    public static String formatDate(final long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeMillis));
    }


    /**
     * Scans the running processes for this process's pid and returns its name, or "" when it is
     * not listed.
     */
    public static String getCurProcessName(final Context context) {
        final int pid = android.os.Process.myPid();

        final ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (final ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }


    public static boolean isCurrentProcess(final Context context, final String processName) {
        final String curProcessName = getCurProcessName(context);

        // Matches by substring: ":push" matches a process named "pkg:push", and an empty
        // processName always matches.
        return curProcessName.contains(processName);
    }


    /**
     * 判断app是否在前台
     */
    public static boolean isAppInForeground(final Context context) {
        boolean isRunning = false;

        final ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // 获取App的唯一标识
        final String AppPackage = context.getApplicationContext().getPackageName();

        final List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();
        if (list != null) {
            for (final ActivityManager.RunningAppProcessInfo amRaPi : list) {
                // Only the process whose name equals the package name counts, and only at
                // IMPORTANCE_FOREGROUND; other processes of the app are not checked.
                if (amRaPi.processName.equals(AppPackage) && (amRaPi.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)) {
                    isRunning = true;
                    break;
                }
            }
        }
        return isRunning;
    }


    /***
     * 获取状态栏高度
     * @param context 上下文
     * @return Integer 状态栏高度（px），找不到时返回 -1
     */
    public static int getStatusBarHeight(final Context context) {
        // getIdentifier searches the app's own package name; a 0 id means not found and gives -1.
        final int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", context.getPackageName());
        return (resourceId > 0) ? context.getResources().getDimensionPixelSize(resourceId) : -1;
    }


    /**
     * 反射调用某类中的某一非公开方法;
     */
    public static Object invokeMethod(final Object instance, final Class invokedClazz, final String methodName, final Class[] parameterTypes, final Object[] args) {
        try {
            // getDeclaredMethod finds only methods declared on invokedClazz itself, not inherited
            // ones; setAccessible lifts the access check for private members.
            final Method method = invokedClazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            // instance may be null for a static method. Every caught failure is printed and yields
            // null, which looks the same as a method that returns null or is void.
            return method.invoke(instance, args);
        } catch (final SecurityException e) {
            e.printStackTrace();
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final IllegalAccessException e) {
            e.printStackTrace();
        } catch (final NoSuchMethodException e) {
            e.printStackTrace();
        } catch (final InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Uri getResourceUri(final Context context) {
        // Builds an android.resource URI using the numeric resource id, which the platform
        // resolves to the raw file.
        final Uri uri = Uri.parse("android.resource://"
                + context.getPackageName() + "/" + R.raw.leo_intro);
        return uri;
    }
}
