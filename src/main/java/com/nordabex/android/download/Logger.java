/*
 * Gathers static helpers used across the app: debug logging gated on AppConstants.DEBUG, an
 * append-only daily log file, stream copying, hashing, network and package queries, and date,
 * size, money and phone formatting. The logging entry points funnel into logDebug, logError2 or
 * writeLogFile, and of these writeLogFile is the one that ignores the debug flag. Most helpers
 * stand alone; the date helpers build on one another, with toDateInt and daysBetween feeding
 * formatRelativeDate and splitDateTime feeding the range formatters.
 */
package com.nordabex.android.download;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.R;
import com.nordabex.android.common.util.CommonUtils;
import com.nordabex.android.common.util.LogUtil;
import com.nordabex.android.common.util.ToastUtil;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.prefs.AccountPrefs;
import com.nordabex.android.core.prefs.UserAccount;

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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Logger extends CommonUtils {
  /**
   * True on API 11 (Honeycomb) and later; useExecutor simply mirrors it.
   */
  public static final boolean hasApi11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

  public static final boolean useExecutor = hasApi11;

  /**
   * debug and info with text alone go to logDebug, debug(text, t) and error(text, t) go to
   * logError2, and log(...) writes to the log file instead.
   */
  public static void debug(String text) {
    logDebug(text);
  }

  public static void debug(String text, Throwable t) {
    logError2(text, t);
  }

  public static void info(String text) {
    logDebug(text);
  }

  public static void log(String text) {
    writeLogFile(text);
  }

  public static void log(String text, Throwable t) {
    logWithException(text, t);
  }

  public static void error(String text) {
    if (AppConstants.DEBUG) {
      LogUtil.e(text);
    }
  }

  public static void error(String text, Throwable t) {
    logError2(text, t);
  }

  public static void logDebug(String text) {
    if (AppConstants.DEBUG) {
      LogUtil.d("debug", text);
    }
  }

  public static void logError2(String text, Throwable t) {
    if (AppConstants.DEBUG) {
      // Logs only when AppConstants.DEBUG is set, with the stack trace appended to the message.
      LogUtil.e(text + " xxxxxxxxx error: " + t.getClass().getSimpleName() + " - "
        + t.getMessage() + " " + Logger.getStackTraceText(t));
    }
  }

  public static void showToast(String msg) {
    ToastUtil.show(AppContext.getContext(), msg);
  }

  public static void showToast(int msgId) {
    ToastUtil.show(AppContext.getContext(), msgId);
  }

  public static DisplayMetrics getDisplayMetrics(Activity activity) {
    DisplayMetrics mDisplayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
    return mDisplayMetrics;
  }

  /**
   * Copies in 4 KB chunks until read returns -1 and returns the number of chars copied, e.g. a
   * 10,000-char source is copied as 4096 + 4096 + 1808. Both ends are closed only after a full
   * copy; on an IOException the count is reset to 0.
   */
  public static int copyChars(Reader from, Writer to) {
    int read, count = 0;
    try {
      char[] buffer = new char[4 * 1024];
      // read the input stream to the buffer as a series of chunks
      while (true) {
        read = from.read(buffer);
        if (-1 == read) {
          break;
        }
        to.write(buffer, 0, read);
        count += read;
      }
      from.close();
      to.close();
    } catch (IOException e) {
      logError2("copy", e);
      count = 0;
    }
    return count;
  }

  /**
   * Flushes after every chunk and closes both streams only after a full copy; any exception is
   * logged and swallowed, so the method always returns normally.
   */
  public static void copyStream(InputStream from, OutputStream to) {
    try {
      byte[] buffer = new byte[4 * 1024];
      // read the input stream to the buffer as a series of chunks
      while (true) {
        int count = from.read(buffer);
        if (-1 == count) {
          break;
        }
        to.write(buffer, 0, count);
        to.flush();
      }
      to.close();
      from.close();
    } catch (Exception e) {
      logError2("copy stream", e);
    }
  }

  public static String readAssets(String fileName) {
    String jsonStr = "";
    Context context = AppContext.getContext();
    InputStream in = null;
    try {
      in = context.getResources().getAssets().open(fileName);
      // The buffer is sized from available() and filled by one read, then decoded with the
      // platform default charset; any failure leaves the empty string as the result.
      byte[] buffer = new byte[in.available()];
      in.read(buffer);
      jsonStr = new String(buffer);
    } catch (Exception e) {
      logError2("readAssets", e);
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
          logError2("readAssets close", e);
        }
      }
    }
    return jsonStr;
  }

  /**
   * Expects just the query part and splits on '&' then '='; a piece needs exactly two parts, so in
   * "a=1&b&e=&d=1=2" only a is kept, and a repeated key keeps its last value. No URL decoding is
   * done.
   */
  public static Map<String, String> parseQuery(String url) {
    String[] params = url.split("&");
    Map<String, String> map = new HashMap<String, String>();
    for (String param : params) {
      String[] items = param.split("=");
      if (items == null || items.length != 2) {
        continue;
      }
      String key = items[0];
      String value = items[1];
      map.put(key, value);
    }
    return map;
  }

  /**
   * Does nothing when a network is available; otherwise the toast is posted through AppContext's
   * handler, so this can be called from threads other than that handler's.
   */
  public static void checkNetworkAndToast() {
    Context context = AppContext.getContext();
    if (!isNetworkAvailable(context)) {
      AppContext.getHandler().post(new Runnable() {
        @Override
        public void run() {
          logDebug("instanttoast checkNetworkAvailable");
          ToastUtil.show(AppContext.getContext(), R.string.error_tip_net_error);
        }
      });
    }
  }

  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager connectivity = ((ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE));
    // if no network is available networkInfo will be null, otherwise check if we are connected
    NetworkInfo info = connectivity.getActiveNetworkInfo();
    // getActiveNetworkInfo gives null when there is no active network, which counts as
    // unavailable.
    return info != null && info.isAvailable() && info.isConnected();
  }

  public static boolean isSuccess(String json) {
    try {
      JSONObject response = new JSONObject(json);
      // optInt yields 0 when "ret" is missing, so an object without "ret" also counts as success;
      // text that does not parse as a JSON object gives false.
      if (response.optInt("ret") == 0) {
        return true;
      }
    } catch (JSONException e) {
      logDebug("isSuccess JSONException: " + e.getMessage());
      logDebug("isSuccess JSONException: " + json);
    }
    return false;
  }

  private static char[] HEX_CHAR = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
      'a', 'b', 'c', 'd', 'e', 'f' };

  /**
   * Returns the 32-char lowercase hex MD5 of the UTF-8 bytes, or null if hashing fails.
   */
  public static String md5(String key) {
    String cacheKey = null;
    try {
      byte[] in = key.getBytes("UTF-8");
      MessageDigest mDigest = MessageDigest.getInstance("MD5");
      mDigest.update(in);
      byte[] md5 = mDigest.digest();
      int j = md5.length;
      char str[] = new char[j << 1];
      int k = 0;
      for (byte byte0 : md5) { // 移位 输出字符串
        // byte0 is sign-extended to an int, so the mask after the shift is what isolates the high
        // nibble; e.g. byte 0xAB (-85) yields 'a' and then 'b'.
        str[k++] = HEX_CHAR[byte0 >>> 4 & 0xf]; // 取字节中高 4 位的数字转换
        str[k++] = HEX_CHAR[byte0 & 0xf]; // 取字节中 低 4 位的数字转换
      }
      cacheKey = new String(str);
    } catch (Exception e) {
    }
    return cacheKey;
  }

  /**
   * Returns the 40-char lowercase hex SHA-1 of the UTF-8 bytes, or null if digesting fails.
   */
  public static String sha1(String key) {
    try {
      StringBuilder sb = new StringBuilder();
      for (byte b : MessageDigest.getInstance("SHA-1").digest(key.getBytes("UTF-8"))) {
        sb.append(HEX_CHAR[b >>> 4 & 0xf]).append(HEX_CHAR[b & 0xf]);
      }
      return sb.toString();
    } catch (Exception e) {
      return null;
    }
  }

  /** The device's Android id. */
  public static String getDeviceId(Context context) {
    return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
  }

  // 某个目录的可用容量
  public static long getAvailableSize(String filePath) {
    StatFs stat = new StatFs(filePath);
    // Free space is available blocks times block size, e.g. 1000 blocks of 4096 bytes give
    // 4,096,000 bytes; both values are widened to long before multiplying.
    long blockSize = stat.getBlockSize();
    long availableBlocks = stat.getAvailableBlocks();
    long availableSize = availableBlocks * blockSize;
    return availableSize;
  }

  // 某个目录占用实际空间的大小
  public static long getDirectorySize(File f) {
    long size = 0;
    // Recurses through subdirectories summing file lengths; a directory that cannot be listed adds
    // 0.
    if (f.isFile()) {
      size = f.length();
    } else {
      File flist[] = f.listFiles();
      for (int i = 0; flist != null && i < flist.length; i++) {
        size = size + getDirectorySize(flist[i]);
      }
    }
    return size;
  }

  public static String formatFileSize2(double size) {
    String hrSize = null;
    // big value => to string
    if (size <= 0) {
      hrSize = "0 B";
    } else {
      final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
      short multiple = (short) 1024;
      // digitGroups is the whole power of 1024 below the size: 1536 gives 1, so 1536 / 1024 = 1.5
      // prints as "1.50 KB", while 500 gives 0 and prints "500 B". Sizes of 1024^5 and above stay
      // in TB.
      int digitGroups = (int) (Math.log10(size) / Math.log10(multiple));
      if (digitGroups >= units.length) {
        digitGroups = units.length - 1;
      }
      double d = size / Math.pow(multiple, digitGroups);
      // The inner format builds the pattern, "%.0f %s" for bytes or "%.2f %s" otherwise, because
      // the doubled %% survives as the unit's %s.
      hrSize = String.format(String.format("%s %%s", digitGroups == 0 ? "%.0f" : "%.2f"), d,
          units[digitGroups]);
    }
    return hrSize;
  }

  /**
   * Returns the manifest meta-data value for metaKey as a string, or null when the context, the
   * meta-data bundle or the key is missing.
   */
  public static String getMetaValue(Context context, String metaKey) {
    Bundle metaData = null;
    String apiKey = null;
    if (context != null) {
      try {
        ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
            context.getPackageName(), PackageManager.GET_META_DATA);
        if (null != ai) {
          metaData = ai.metaData;
        }
        if (null != metaData) {
          Object o = metaData.get(metaKey);
          if (null != o) {
            apiKey = o.toString();
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        logError2("getMetaValue", e);
      }
    }
    return apiKey;
  }

  public static void closeCursor(Cursor cursor) {
    if (cursor != null) {
      cursor.close();
    }
  }

  public static int dipToPx(Context context, float dip) {
    // Adds 0.5 before truncating, which rounds positive values to the nearest pixel: density 2.0
    // and 10.3 dip give 20.6 + 0.5, so 21.
    return (int) (context.getResources().getDisplayMetrics().density * dip + 0.5F);
  }

  public static float dipToPxFloat(Context context, float dip) {
    return context.getResources().getDisplayMetrics().density * dip;
  }

  // format a date, relative to the current date
  public static String formatRelativeDate(Context context, Date date) {
    Date now = new Date(System.currentTimeMillis());
    // daysBetween(date, now) is positive for later days and negative for earlier ones, so -1 picks
    // yesterday and 1 tomorrow; any other gap uses the full month-day-time pattern.
    int dateDiff = daysBetween(toDateInt(date), toDateInt(now));
    String result;
    if (dateDiff == 0) {
      result = context.getString(R.string.today) + "  " + formatDateTime(date);
    }
    else if (dateDiff == -1) {
      result = context.getString(R.string.yesterday) + "  " + formatDateTime(date);
    }
    else if (dateDiff == 1) {
      result = context.getString(R.string.tomorrow) + "  " + formatDateTime(date);
    }
    else {
      result = new SimpleDateFormat(context.getString(R.string.format_date_month_day_hour_min)).format(date);
    }
    return result;
  }

  public static String formatLocalizedDate(Context context, Date date) {
    return new SimpleDateFormat(context.getString(R.string.format_date_year_month)).format(date);
  }

  public static String formatDateShort(Date date) {
    return AppConstants.MINUTE_DATE_TIME_FORMAT.format(date);
  }

  public static String getWeekDay(long timestamp) {
    String weekDayString = null;
    Calendar cal = Calendar.getInstance();
    Date date = new Date(timestamp);
    cal.setTime(date);
    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each case picks the matching short
    // label; any other value leaves null.
    int weekOfDay = cal.get(Calendar.DAY_OF_WEEK);
    switch (weekOfDay) {
      case 1:
        weekDayString = "周日";
        break;
      case 2:
        weekDayString = "周一";
        break;
      case 3:
        weekDayString = "周二";
        break;
      case 4:
        weekDayString = "周三";
        break;
      case 5:
        weekDayString = "周四";
        break;
      case 6:
        weekDayString = "周五";
        break;
      case 7:
        weekDayString = "周六";
        break;
    }
    return weekDayString;
  }

  // millis to [yyyy-MM-dd, HH:mm]
  public static String[] splitDateTime(long millis) {
    // formatTimestamp's output contains exactly one space, so this yields {date, time}.
    return formatTimestamp(millis).split(" ");
  }

  public static String formatDateTime(Date date) {
    return AppConstants.TIME_FORMAT.format(date);
  }

  // millis to yyyy-MM-dd HH:mm
  public static String formatTimestamp(long millis) {
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    return df.format(new Date(millis));
  }

  public static int toDateInt(Date date) {
    // Packs the day into the digits yyyyMMdd as one int, e.g. month 3, day 7 ends in 0307; getYear
    // counts from 1900 and getMonth is 0-based, hence the corrections.
    return (date.getYear() + 1900) * 10000 + (date.getMonth() + 1) * 100 + date.getDate();
  }

  public static int toDateInt(Calendar cal) {
    return toDateInt(cal.getTime());
  }

  public static int toTimeInt(Calendar cal) {
    Date date = cal.getTime();
    // Packs hours and minutes as HHmm, e.g. 9:05 gives 905.
    return date.getHours() * 100 + date.getMinutes();
  }

  private static int daysBetween(int date1, int date2) {
    int result = 0;
    try {
      // Relies on AppConstants.DATE_FORMAT parsing the yyyyMMdd digits from toDateInt; if parsing
      // fails the result stays 0. Dividing the millisecond gap by one day truncates toward zero.
      Date d1 = AppConstants.DATE_FORMAT.parse(date1 + "");
      Date d2 = AppConstants.DATE_FORMAT.parse(date2 + "");
      long diff = d1.getTime() - d2.getTime();
      result = (int) (diff / (24 * 60 * 60 * 1000));
    } catch (ParseException e) {
      // should never occur, well-formed date is expected  
    }
    return result;
  }

  public static String formatTimeOfDay(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    return formatHourMinute(cal);
  }

  public static String formatHourMinute(Calendar cal) {
    // The result begins with a space and pads both fields to two digits, e.g. 9:05 gives " 09:05".
    return String.format(" %02d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
  }

  /**
   * fromTime and toTime are seconds, hence the * 1000; the end's date is dropped, so the output
   * reads as a range within one day.
   */
  public static String formatRange(long fromTime, long toTime) {
    String[] arrFrom = splitDateTime(fromTime * 1000);
    String[] arrTo = splitDateTime(toTime * 1000);
    // yyyy-MM-dd HH:mm - HH:mm
    return arrFrom[0] + " " + arrFrom[1] + " - " + arrTo[1];
  }

  /**
   * Takes seconds like formatRange; substring(5, 7) and (8, 10) pick MM and dd out of yyyy-MM-dd.
   */
  public static String formatRangeShort(long fromTime, long toTime) {
    String[] arrFrom = splitDateTime(fromTime * 1000);
    String[] arrTo = splitDateTime(toTime * 1000);
    // MM.dd HH:mm - HH:mm
    return "" + arrFrom[0].substring(5, 7) + "." + arrFrom[0].substring(8, 10) + " " + arrFrom[1]
        + " - " + arrTo[1];
  }

  /**
   * Same lookup as getMetaValue, but an empty key returns null at once, and a missing key is
   * caught as the NullPointerException from toString and gives null.
   */
  public static String getApplicationMetaData(Context cx, String key) {
    Bundle metaData = null;
    String ret = null;
    if (cx != null && !TextUtils.isEmpty(key)) {
      try {
        ApplicationInfo ai = cx.getPackageManager().getApplicationInfo(cx.getPackageName(),
            PackageManager.GET_META_DATA);
        if (null != ai) {
          metaData = ai.metaData;
        }
        if (null != metaData) {
          ret = metaData.get(key).toString();
        }
      } catch (PackageManager.NameNotFoundException e) {
        logDebug("getApplicationMetaData " + e.getMessage());
      } catch (NullPointerException e) {
        logDebug("getApplicationMetaData " + e.getMessage());
      }
    }
    return ret;
  }

  /**
   * 获取版本名称
   * @param context
   * @return
   */
  public static String getVersionName(Context context) {
    // 获取packagemanager的实例
    PackageManager packageManager = context.getPackageManager();
    // getPackageName()是你当前类的包名，0代表是获取版本信息
    PackageInfo packInfo = null;
    try {
      packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    String version = packInfo.versionName;
    return version;
  }

  public static String getCpuAbi() {
    String cputAbi = "unknown";
    try {
      // Reads Build.CPU_ABI by reflection; any failure keeps "unknown".
      cputAbi = android.os.Build.class.getField("CPU_ABI").get(null).toString();
      if (cputAbi == null) {
        cputAbi = "unknown";
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return cputAbi;
  }

  public static String getPackageSuffix(Context context) {
    String packageName = context.getPackageName();
    // Returns the text after the last dot, e.g. "a.b.c" gives "c"; a name with no dot comes back
    // whole because lastIndexOf gives -1.
    return packageName.substring(packageName.lastIndexOf(".") + 1);
  }

  public static String capitalize(String text) {
    // make first character uppercase (ASCII)
    if (!TextUtils.isEmpty(text)) {
      char c = text.charAt(0);
      if (c >= 'a' && c <= 'z') {
        // Shifts ASCII a to z by the case offset, e.g. "hello" becomes "Hello"; any other first
        // character, and null or empty text, come back unchanged.
        c += ('A' - 'a');
        text = c + text.substring(1);
      }
    }
    return text;
  }

  public static String formatPipeText(String orig) {
    // Splits on a literal pipe: "a|b" gives "a\nb", text without a pipe is returned as is, and
    // three or more pieces give an empty string; split drops trailing empty pieces, so "a|" gives
    // "a".
    String[] arr = orig.split("\\|");
    String text = "";
    if (arr.length == 1) {
      text = arr[0];
    }
    if (arr.length == 2) {
      text = arr[0] + "\n" + arr[1];
    }
    return text;
  }

  public static void setBold(TextView textView) {
    textView.getPaint().setFakeBoldText(true);
  }

  public static String formatMoney(float money) {
    DecimalFormat df;
    // Values below 1 keep a leading zero, e.g. 0.5 gives "0.50"; larger values get thousands
    // grouping, e.g. 1234.5 gives "1,234.50".
    if (money < 1) {
      df = new DecimalFormat("0.00");
    } else {
      df = new DecimalFormat("##,###.00");
    }
    /** 保留两位小数 */
    return df.format(money);
  }

  public static String getStackTraceText(Throwable t) {
    StringWriter out = new StringWriter();
    t.printStackTrace(new PrintWriter(out));
    return out.toString();
  }

  /**
   * A null throwable writes the text alone; otherwise the full stack trace follows the text after
   * a colon.
   */
  public static void logWithException(String text, Throwable throwable) {
    if (throwable == null) {
      writeLogFile(text);
    } else {
      StringWriter out = new StringWriter();
      PrintWriter writer = new PrintWriter(out);
      throwable.printStackTrace(writer);
      String errorString = out.toString();
      String line = text + ": " + errorString;
      writeLogFile(line);
    }
  }

  /**
   * Each line gets a minute timestamp, the thread id, and the stored account's user id and phone,
   * and is appended as one CRLF-terminated UTF-8 line to the file for the current day. The account
   * is reloaded on every call, and write errors are printed, never thrown.
   */
  public static void writeLogFile(String line) {
    String date = AppConstants.MINUTE_DATE_TIME_FORMAT.format(new Date());
    line = date + " " + Thread.currentThread().getId() + " " + line + "\r\n";
    UserAccount user = new AccountPrefs(AppContext.getContext()).loadAccount();
    line = "userId=" + user.getUserId() + " phone=" + user.getPhone() + " " + line;
    Logger.logDebug("log: " + line);
    File file = getLogFile(new Date());
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(file, true);
      fos.write(line.getBytes("UTF-8"));
      fos.flush();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  public static File getLogFile(Date date) {
    File dir = AppConstants.getTempLogDir();
    // One file per calendar day, named through AppConstants.DATE_FORMAT, in the temp log
    // directory; repeated calls on the same day return the same file.
    File file = new File(dir, "log_" + AppConstants.DATE_FORMAT.format(date) + ".txt");
    return file;
  }

  public static int getTextLength(String text) {
    int length = -1;
    if (TextUtils.isEmpty(text)) {
      length = 0;
    } else {
      try {
        // Round-trips the text through the platform default charset and UTF-8, then returns the
        // byte count; null or empty text gives 0, and -1 remains if UTF-8 is rejected.
        String newText = new String(text.getBytes(), "UTF-8");
        length = newText.getBytes().length;
      } catch (UnsupportedEncodingException e) {
        logDebug("getTextLength UnsupportedEncodingException: " + text);
      }
    }
    return length;
  }

  public static int parseRoundedInt(String s) {
    int result = 0;
    if (!TextUtils.isEmpty(s)) {
      // Adding 0.5 before the int cast rounds halves up for positive numbers: "2.5" gives 3 and
      // "2.4" gives 2, but the cast truncates toward zero, so "-2.5" gives -2. Null or empty gives
      // 0, and non-numeric text throws NumberFormatException.
      double number = Double.parseDouble(s);
      // round to nearest integer
      result = (int)(number + 0.5);
    } 
    return result;
  }

  public static String formatPhoneNumber(String number) {
    if (!TextUtils.isEmpty(number)) {
      // Groups count from the end: "4001234567" becomes "400-123-4567", the 11-digit "13812345678"
      // becomes "138-1234-5678", and other numbers of 8 or more chars split off the last four,
      // e.g. "12345678" becomes "1234-5678"; shorter numbers are unchanged.
      if (number.length() == 10 && number.startsWith("400")) {
        // xxx-xxx-xxxx
        number = number.substring(0, number.length() - 7) + "-" + number.substring(number.length() - 7, number.length() - 4) + "-" + number.substring(number.length() - 4);
      } else if (number.length() >= 11) {
        // xxx-xxxx-xxxx
        number = number.substring(0, number.length() - 8) + "-" + number.substring(number.length() - 8, number.length() - 4) + "-" + number.substring(number.length() - 4);
      } else if (number.length() >= 8) {
        // xxxx-xxxx
        number = number.substring(0, number.length() - 4) + "-" + number.substring(number.length() - 4);
      }
    }
    return number;
  }

  public static String formatCentsAsYuan(float price) {
    // price is in cents, e.g. 1999 gives "19.99".
    float yuanLevelPrice = price / 100f;
    return String.format("%.2f", yuanLevelPrice).toString();
  }

  // 是否在某个进程中（主进程或独立进程）
  public static boolean isCurrentProcess(Context context, String sub) {
    int pid = android.os.Process.myPid();  
    String processName = "";  
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);  
    // Finds this pid's process name among the running processes, then tests sub as a substring; if
    // the pid is not listed the name stays empty and only an empty sub matches.
    for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {  
         if (process.pid == pid) {  
             processName = process.processName;  
         }  
    }
    return processName.contains(sub);
  }

  public static Object invokeMethod(Object obj, Class cls, String methodName, Class[] params, Object[] args) {
    Object result = null;
    Method method;
    try {
      // getDeclaredMethod finds only methods declared on cls itself, not inherited ones, and
      // setAccessible allows private ones to be called. Any reflective failure is printed and null
      // is returned, as it is for a void method.
      method = cls.getDeclaredMethod(methodName, params);
      method.setAccessible(true);
      result = method.invoke(obj, args);
    } catch (SecurityException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }
    catch (InvocationTargetException e) {
      e.printStackTrace();
    }
    return result;
  }
}
