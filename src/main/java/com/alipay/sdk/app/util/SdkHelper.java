/*
 * Static helpers and collection conversion in one class: a shared logger lifecycle (init, the log
 * methods, flushLog), encrypted SharedPreferences values under "vkeyid_settings", request headers,
 * hashing, AES with hex output, base64, file and asset I/O, region-data loading, and a
 * recent-documents list kept in preferences. The shared logger is the main state: init creates it
 * once, every log method does nothing while it is null, and flushLog hands its data to a
 * background thread and clears it, so logging after a flush needs another init. The app-list
 * readers and writers are synchronized on the class, so they never interleave with each other or
 * with buildHeaders. Every recent-document operation loads the whole list, edits it in memory and
 * writes it back under numbered keys starting at 1.
 */
package com.alipay.sdk.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alipay.json.d_2;
import com.alipay.sdk.app.i;
import com.alipay.sdk.app.util.b_2;
import com.alipay.sdk.app.util.c_2;
import com.nordabex.android.core.ui.view.cascade.City;
import com.nordabex.android.core.ui.view.cascade.District;
import com.nordabex.android.core.ui.view.cascade.Province;
import com.nordabex.android.im.util.TypeUtil;
import com.nordabex.android.reader.app.CloudAccountManager;
import com.nordabex.android.reader.app.FileEntry;
import com.nordabex.android.reader.app.ReadingPosition;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three instance a(...) overloads implement the two interfaces for collection conversion;
 * everything else is static and needs no instance.
 */
public class SdkHelper implements com.alipay.a.a.c_2, d_2 {
    /**
     * Null until init runs and again after flushLog; every log method checks it, so calls made
     * outside that window are dropped silently.
     */
    private static c_2 log;
    /**
     * Set and read only through setExtraInfo and getExtraInfo, with no synchronization between the
     * two.
     */
    private static String extraInfo;

    public static String sdkToken;

    /**
     * Creates the logger only when none exists, so repeated calls keep the same instance and what
     * it has gathered; not synchronized, so two first calls racing could both create one.
     */
    public static void init(Context context) {
        if (log == null)
            log = new c_2(context);
    }

    /**
     * Synchronized so two concurrent flushes cannot both send the same logger. When the logger's
     * i_4 field is empty the content stays empty and result is never parsed; otherwise result is
     * split into key=value pairs to pull out the trade numbers before the content is built and
     * sent.
     */
    public synchronized static void flushLog(Context context, String result) {
        String tradeNo = null;
        if (log != null) {
            c_2 current = log;
            String content;
            if (TextUtils.isEmpty(current.i_4)) {
                content = "";
            } else {
                // Only pairs that split into exactly two parts count, so a value containing "=" is
                // skipped. For result partner="p"&out_trade_no="A1"&trade_no="T9" the loop leaves
                // outTradeNo A1 and tradeNo T9, with the quotes stripped.
                String[] params = result.split("&");
                String outTradeNo = null;
                if (params != null) {
                    for (String param : params) {
                        String[] pair = param.split("=");
                        if (pair != null && pair.length == 2) {
                            if (pair[0].equalsIgnoreCase("partner")) {
                                pair[1].replace("\"", "");
                            } else if (pair[0].equalsIgnoreCase("out_trade_no")) {
                                outTradeNo = pair[1].replace("\"", "");
                            } else if (pair[0].equalsIgnoreCase("trade_no")) {
                                tradeNo = pair[1].replace("\"", "");
                            }
                        }
                    }
                }
                // Either number is still null here when its key was absent from result, and is
                // passed to c_2.a as it is.
                String encodedTradeNo = c_2.a(tradeNo);
                String encodedOutTradeNo = c_2.a(outTradeNo);
                // The third format argument is c_2.a applied again to the already converted out
                // trade number, not to the raw one.
                current.b_4 = String.format("", encodedTradeNo, encodedOutTradeNo, c_2.a(encodedOutTradeNo));
                content = String.format("", current.a_5, current.b_4, current.c_4,
                        current.d_4, current.e_3, current.f_3, current.g_4, current.h_3, current.i_4, current.j_3);
            }
            // Sending runs on its own thread so the caller does not wait; the logger is cleared
            // right after the start, so later log calls are ignored until init runs again.
            new Thread(new b_2(context, content)).start();
            log = null;
        }
    }

    /**
     * The exception's simple class name becomes the code; t must be non-null because t.getClass()
     * is evaluated whenever a logger exists.
     */
    public static void logException(String method, Throwable t) {
        if (log != null && t.getClass() != null)
            log.a(method, t.getClass().getSimpleName(), t);
    }

    /**
     * Same as the other overload, but the caller chooses the code instead of the exception's class
     * name.
     */
    public static void logException(String method, String code, Throwable t) {
        if (log != null)
            log.a(method, code, t);
    }

    /**
     * Forwards a tag, event and message to the logger; a no-op before init or after flushLog.
     */
    public static void logEvent(String tag, String event, String msg) {
        if (log != null)
            log.a(tag, event, msg);
    }

    @Override
    public Object a(Object object) {
        List<Object> list = new ArrayList<Object>();
        Iterable<?> iterable = (Iterable<?>) object;
        for (Object serial : iterable) {
            list.add(com.alipay.a.a.b_2.a(serial));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object a(Object object, Type type) {
        Object obj = null;
        if (object.getClass().equals(org.b.a.b_2.class)) {
            Class<?> clazz = TypeUtil.rawType(type);
            org.b.a.b_2 array = (org.b.a.b_2) object;
            // The collection is created before the generics check, so an unsupported raw type
            // fails in newCollection before that check is reached.
            Collection<Object> list = newCollection(clazz, type);
            if (type instanceof ParameterizedType) {
                ParameterizedType pType = (ParameterizedType) type;
                Type[] ptypeArray = pType.getActualTypeArguments();
                Type paramType = ptypeArray[0];
                for (int i = 0; i < array.a(); i++) {
                    Object source = array.a(i);
                    Object convert = com.alipay.a.a.a_2.a(source, paramType);
                    list.add(convert);
                }
            } else {
                throw new IllegalArgumentException("Does not support the implement for generics.");
            }
            obj = list;
        }
        return obj;
    }

    private static @SuppressWarnings("rawtypes,unchecked")
    Collection<Object> newCollection(Class<?> clazz, Type type) {
        Collection<Object> list = null;
        // AbstractCollection is matched exactly because it is abstract and cannot be created
        // reflectively.
        if (clazz == AbstractCollection.class) {
            list = new ArrayList<Object>();
        } else if (clazz.isAssignableFrom(HashSet.class)) {
            list = new HashSet<Object>();
        } else if (clazz.isAssignableFrom(LinkedHashSet.class)) {
            list = new LinkedHashSet<Object>();
        } else if (clazz.isAssignableFrom(TreeSet.class)) {
            list = new TreeSet<Object>();
        } else if (clazz.isAssignableFrom(ArrayList.class)) {
            list = new ArrayList<Object>();
        } else if (clazz.isAssignableFrom(EnumSet.class)) {
            // The element type comes from the first type argument, or Object.class without one;
            // EnumSet.noneOf throws when that class is not an enum.
            Type elementType = type instanceof ParameterizedType ? ((ParameterizedType) type)
                    .getActualTypeArguments()[0] : Object.class;
            list = EnumSet.noneOf((Class) elementType);
        } else {
            // Any other type needs a public no-argument constructor; interfaces, abstract classes
            // and construction failures all become an IllegalArgumentException carrying only the
            // class name, with the cause dropped.
            try {
                list = (Collection<Object>) clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + clazz.getName());
            }
        }
        return list;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean a(Class<?> clazz) {
        return Collection.class.isAssignableFrom(clazz);
    }

    /**
     * Synchronized on the class; its call to getInfoMapOfVKeyID takes the same monitor again,
     * which Java allows. The signature is computed only when a_14 flags neither of the two stored
     * values read from the vkeyid object; otherwise sign stays empty and is still put into the
     * map.
     */
    public static synchronized Map<String, String> buildHeaders(Context context) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("", context.getPackageName());
        headers.put("", getVersionName(context));
        headers.put("", "security-sdk-token");
        headers.put("", "");
        com.alipay.d.a.a.a.b.a_2 vkeyid = getInfoMapOfVKeyID(context);
        String keyTemp = vkeyid.b;
        String keySalt = vkeyid.a_12;
        String sign = "";
        if (!com.edmodo.cropper.a.a_2.a_14(keyTemp) && !com.edmodo.cropper.a.a_2.a_14(keySalt)) {
            com.alipay.d.a.a.c.a_2.a();
            String key = com.alipay.d.a.a.c.a_2.a_6(context);
            sign = com.edmodo.cropper.a.a_2.a(key, keySalt, keyTemp);
        }
        headers.put("", sign);
        return headers;
    }

    /**
     * Any failure of the package lookup leaves the empty default, so callers get no exception.
     */
    private static String getVersionName(Context context) {
        String result = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_INSTRUMENTATION);
            result = packageInfo.versionName;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Looks up a class by name, then invokes its static getUtdid(Context) with a null receiver; a
     * missing class or method, a non-static method or any exception thrown by it all yield the
     * empty default.
     */
    public static String getUtdid(Context context) {
        String result = "";
        try {
            Class<?> clazz = Class.forName("");
            Method method = clazz.getMethod("getUtdid", Context.class);
            String utdid = (String) method.invoke(null, context);
            result = utdid;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Logging defaults to on. Only a stored value that is not flagged by a_14 and that decrypts,
     * via b_2.b with key b_2.a(), to something not flagged changes it: exactly "1" keeps it on and
     * anything else turns it off. Any Throwable on the way keeps the default.
     */
    public static boolean isLogEnabled(Context context) {
        boolean on = true;
        try {
            String _preference_name = "vkeyid_settings";
            String _key_log_switch = "log_switch";
            String value = com.edmodo.cropper.a.a_2.a_18(context, _preference_name, _key_log_switch, "");
            if (!com.edmodo.cropper.a.a_2.a_14(value)) {
                String temp = com.alipay.d.a.a.b.a.b_2.b(com.alipay.d.a.a.b.a.b_2.a(), value);
                if (!com.edmodo.cropper.a.a_2.a_14(temp))
                    on = temp.equals("1");
            }
        } catch (Throwable e) {
        }
        return on;
    }

    /**
     * Returns 0 when the value is missing, fails to decrypt, or is not a decimal long, because
     * NumberFormatException is caught with everything else. Unlike isLogEnabled it reads the
     * preferences directly.
     */
    public static long getVkeyValidTime(Context context) {
        long expiration = 0;
        try {
            String _preference_name = "vkeyid_settings";
            String _key_key_valid = "vkey_valid";
            SharedPreferences pref = context.getSharedPreferences(_preference_name, Context.MODE_PRIVATE);
            String value = pref.getString(_key_key_valid, "");
            if (!com.edmodo.cropper.a.a_2.a_14(value)) {
                String temp = com.alipay.d.a.a.b.a.b_2.b(com.alipay.d.a.a.b.a.b_2.a(), value);
                if (!com.edmodo.cropper.a.a_2.a_14(temp)) {
                    expiration = Long.parseLong(temp);
                }
            }
        } catch (Throwable e) {
        }
        return expiration;
    }

    /**
     * Synchronized with saveAppList, so a read never sees a half-finished save made through these
     * methods.
     */
    public static synchronized String getAppListVersion(Context context) {
        return readAppListVersion(context);
    }

    /**
     * Pairs the decrypted app list with its decrypted version, each empty when missing or
     * unreadable; buildHeaders reads its signing inputs from this object.
     */
    public static synchronized com.alipay.d.a.a.a.b.a_2 getInfoMapOfVKeyID(Context context) {
        return new com.alipay.d.a.a.a.b.a_2(readAppList(context), readAppListVersion(context));
    }

    /**
     * Both values are encrypted with b_2.a under key b_2.a() and committed by two separate
     * editors, version first. Each block catches Throwable on its own, so a failure in the second
     * leaves the new version stored beside the previous list.
     */
    public static synchronized void saveAppList(Context context, String version, String appList) {
        try {
            String _preference_name = "vkeyid_settings";
            String _key_applist_version = "vkey_applist_version";
            SharedPreferences.Editor editor = context.getSharedPreferences(_preference_name, Context.MODE_PRIVATE).edit();
            if (editor != null) {
                String temp = com.alipay.d.a.a.b.a.b_2.a(com.alipay.d.a.a.b.a.b_2.a(), version);
                editor.putString(_key_applist_version, temp);
                editor.commit();
            }
        } catch (Throwable e) {
        }
        try {
            String _preference_name = "vkeyid_settings";
            String _key_applist = "vkey_applist";
            SharedPreferences.Editor editor = context.getSharedPreferences(_preference_name, Context.MODE_PRIVATE).edit();
            if (editor != null) {
                String enAppList = com.alipay.d.a.a.b.a.b_2.a(com.alipay.d.a.a.b.a.b_2.a(), appList);
                editor.putString(_key_applist, enAppList);
                editor.commit();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Collapses every failure case to the empty string: a missing or a_14-flagged stored value, a
     * decryption result flagged by a_14, or any Throwable.
     */
    private static String readAppListVersion(Context context) {
        String version = "";
        try {
            String _preference_name = "vkeyid_settings";
            String _key_applist_version = "vkey_applist_version";
            SharedPreferences pref = context.getSharedPreferences(_preference_name, Context.MODE_PRIVATE);
            String temp = pref.getString(_key_applist_version, "");
            if (com.edmodo.cropper.a.a_2.a_14(temp)) {
                version = "";
            } else {
                String value = com.alipay.d.a.a.b.a.b_2.b(com.alipay.d.a.a.b.a.b_2.a(), temp);
                if (com.edmodo.cropper.a.a_2.a_14(value)) {
                    version = "";
                } else {
                    version = value;
                }
            }
        } catch (Throwable e) {
            version = "";
        }
        return version;
    }

    /**
     * Same pattern as readAppListVersion for the list key: missing, unreadable or failing values
     * all become the empty string.
     */
    private static String readAppList(Context context) {
        String list = "";
        try {
            String _preference_name = "vkeyid_settings";
            String _key_applist = "vkey_applist";
            SharedPreferences pref = context.getSharedPreferences(_preference_name, Context.MODE_PRIVATE);
            String info = pref.getString(_key_applist, "");
            if (com.edmodo.cropper.a.a_2.a_14(info)) {
                list = "";
            } else {
                String value = com.alipay.d.a.a.b.a.b_2.b(com.alipay.d.a.a.b.a.b_2.a(), info);
                if (com.edmodo.cropper.a.a_2.a_14(value)) {
                    list = "";
                } else {
                    list = value;
                }
            }
        } catch (Throwable e) {
            list = "";
        }
        return list;
    }

    /**
     * Looks up the entry for CANCELED's code through i.a, then formats its two values with an
     * empty result.
     */
    public static String cancelledResult() {
        i ret = i.a(i.CANCELED.a());
        return buildResultString(ret.a(), ret.a_5(), "");
    }

    /**
     * Wraps each part in braces without escaping, so a brace or semicolon inside m or r passes
     * through unchanged. For code 1, m "x" and r "" the output is
     * resultStatus={1};memo={x};result={}.
     */
    public static String buildResultString(int code, String m, String r) {
        StringBuilder sb = new StringBuilder();
        sb.append("resultStatus={").append(code).append("};");
        sb.append("memo={").append(m).append("};");
        sb.append("result={").append(r).append("}");
        return sb.toString();
    }

    /**
     * Returns null when a_14 flags the input or hashing fails; otherwise the UTF-8 bytes are
     * hashed and each of the 20 digest bytes is formatted separately and concatenated.
     */
    public static String sha1(String value) {
        String sha1 = null;

        try {
            if (!com.edmodo.cropper.a.a_2.a_14(value)) {
                MessageDigest md = MessageDigest.getInstance("SHA-1");
                md.update(value.getBytes("UTF-8"));
                byte[] digestBytes = md.digest();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digestBytes.length; i++) {
                    sb.append(String.format("", digestBytes[i]));
                }
                sha1 = sb.toString();
            }
        } catch (Exception e) {
        }

        return sha1;
    }

    /**
     * True for null, the empty string and text made only of Character.isWhitespace characters; "
     * a " is false, because the loop stops at the first non-whitespace character.
     */
    public static boolean isBlank(String value) {
        boolean blank = true;
        if (value != null) {
            int len = value.length();
            if (len != 0) {
                for (int i = 0; i < len; i++) {
                    if (!Character.isWhitespace(value.charAt(i))) {
                        blank = false;
                        break;
                    }
                }
            }
        }
        return blank;
    }

    /**
     * Truncates any existing file and writes in the platform default charset; every failure is
     * swallowed, so callers cannot tell whether the write happened.
     */
    public static void writeFile(String path, String content) {
        File file = new File(path);
        FileWriter writer = null;
        try {
            writer = new FileWriter(file, false);
            writer.write(content);
        } catch (Exception e) {
        } finally {
            if (writer != null)
                try {
                    writer.close();
                } catch (IOException e) {
                }
        }
    }

    /**
     * Returns null when the file does not exist. Lines are read as UTF-8 and joined without
     * separators, so a file holding a, a newline, then b comes back as ab; an IOException returns
     * whatever was read before it.
     */
    public static String readFile(String path) {
        String ret = null;
        File file = new File(path);

        if (file.exists()) {
            BufferedReader reader = null;
            StringBuilder sb = new StringBuilder();
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
                String tempString = null;
                while ((tempString = reader.readLine()) != null)
                    sb.append(tempString);
                ret = sb.toString();
            } catch (IOException e) {
                ret = sb.toString();
            } finally {
                if (reader != null)
                    try {
                        reader.close();
                    } catch (Throwable e) {
                    }
            }
        }

        return ret;
    }

    /**
     * The key is derived from the default-charset bytes of secretKey, and aesDecrypt derives its
     * key and builds its IV the same way, so output is meant for that method. With PKCS5 padding a
     * 5-byte plaintext becomes 16 bytes, 32 hex characters, and a 16-byte plaintext becomes 32
     * bytes. Any failure is printed and returns null.
     */
    public static String aesEncrypt(String secretKey, String textToEncrypt) {
        byte[] encrypted = null;
        try {
            byte[] raw = generateAesKey(secretKey.getBytes());
            byte[] clear = textToEncrypt.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
            encrypted = cipher.doFinal(clear);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = null;

        if (encrypted != null)
            result = toHexString(encrypted);

        return result;
    }

    /**
     * Parses the hex two characters per byte, so an odd-length input drops its last character. Bad
     * hex, a wrong key or bad padding all return null, and the plaintext is decoded with the
     * default charset.
     */
    public static String aesDecrypt(String secretKey, String textToDecrypt) {
        String decrypted = null;
        try {
            byte[] raw = generateAesKey(secretKey.getBytes());
            byte[] encrypted = new byte[textToDecrypt.length() / 2];
            for (int i = 0; i < encrypted.length; i++)
                encrypted[i] = Integer.valueOf(textToDecrypt.substring(i * 2, i * 2 + 2), 16).byteValue();

            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            byte[] clear = cipher.doFinal(encrypted);
            decrypted = new String(clear);
        } catch (Exception e) {
        }

        return decrypted;
    }

    // Derives a 128-bit AES key from the given seed bytes
    private static byte[] generateAesKey(byte[] keyFile) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        // The named provider must exist on the device; when it does not, the exception reaches the
        // AES methods, which return null. The same seed must give the same key for decryption to
        // reverse encryption, which holds only while this generator produces its bytes from the
        // supplied seed.
        SecureRandom sr = SecureRandom.getInstance("", "Crypto");
        sr.setSeed(keyFile);
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        byte[] raw = skey.getEncoded();
        return raw;
    }

    /**
     * Null gives the empty string; each byte becomes two uppercase digits, high nibble first.
     * Masking after the shift handles negative bytes: (byte) 0xAF is -81, -81 >> 4 is -6 and -6 &
     * 0x0f is 10, giving A, then -81 & 0x0f is 15, giving F, so the pair is AF.
     */
    public static String toHexString(byte[] buf) {
        String result;
        if (buf == null) {
            result = "";
        } else {
            final String HEX = "0123456789ABCDEF";
            StringBuffer result2 = new StringBuffer(2 * buf.length);
            for (int i = 0; i < buf.length; i++)
                result2.append(HEX.charAt((buf[i] >> 4) & 0x0f)).append(HEX.charAt(buf[i] & 0x0f));
            result = result2.toString();
        }
        return result;
    }

    /**
     * Appends the decimal javaHash of the id returned by com.c.c.a_2.b, which may carry a minus
     * sign; when that id is null or empty the value comes back unchanged, except that a null value
     * becomes the text null.
     */
    public static String appendDeviceInfo(Context context, String value) {
        String devInfo = "";
        String deviceId = com.c.c.a_2.b(context);
        if (!isEmpty(deviceId)) {
            int hc = javaHash(deviceId);
            devInfo += hc;
        }
        value = value + (isEmpty(devInfo) ? "" : devInfo);
        return value;
    }

    /**
     * Unlike isBlank, a string of spaces counts as not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() <= 0;
    }

    /**
     * Null becomes the empty string; every other object, boxed primitives included, gives the same
     * text as its toString.
     */
    public static String toStringValue(Object object) {
        if (object != null) {
            if (object instanceof String) {
                return ((String) object).toString();
            } else if (object instanceof Integer) {
                return Integer.valueOf((Integer) object) + "";
            } else if (object instanceof Long) {
                return Long.valueOf((Long) object) + "";
            } else if (object instanceof Double) {
                return Double.valueOf((Double) object) + "";
            } else if (object instanceof Float) {
                return Float.valueOf((Float) object) + "";
            } else if (object instanceof Short) {
                return Short.valueOf((Short) object) + "";
            } else if (object instanceof Byte) {
                return Byte.valueOf((Byte) object) + "";
            } else if (object instanceof Boolean) {
                return ((Boolean) object).toString();
            } else if (object instanceof Character) {
                return ((Character) object).toString();
            }
            return object.toString();
        } else {
            return "";
        }
    }

    /**
     * Same formula as String.hashCode, wrapping on int overflow: "ab" gives 31 * 97 + 98 = 3105,
     * and the empty string gives 0. A null argument throws NullPointerException.
     */
    public static int javaHash(String objString) {
        int hash = 0;
        if (objString.length() > 0) {
            char[] val = objString.toCharArray();
            for (int i = 0; i < val.length; i++)
                hash = 31 * hash + val[i];
        }

        return hash;
    }

    /**
     * Joins entries as k=v separated by commas, in the map's iteration order, which a HashMap does
     * not define. toStringValue turns a null value into the empty string, so such an entry appears
     * as k=. A null map returns null and an empty map the empty string.
     */
    public static String joinParams(Map<String, String> params) {
        if (params != null) {
            StringBuffer sb = new StringBuffer();
            boolean first = true;
            for (String key : params.keySet()) {
                String value = SdkHelper.toStringValue(params.get(key));
                String k = SdkHelper.toStringValue(key);
                if (value != null && k != null) {
                    if (first) {
                        sb.append(k + "=" + value);
                        first = false;
                    } else {
                        sb.append(",").append(k + "=" + value);
                    }
                }
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Like joinParams, but key and value are URL-encoded as UTF-8 first, so {"a b": "c&d"} gives
     * a+b=c%26d. UTF-8 is a charset every Java platform must support, so the catch blocks are not
     * reached.
     */
    public static String joinUrlEncodedParams(Map<String, String> params) {
        if (params != null) {
            StringBuffer sb = new StringBuffer();
            boolean first = true;
            for (String key : params.keySet()) {
                String value = SdkHelper.toStringValue(params.get(key));
                String k = SdkHelper.toStringValue(key);
                if (value != null && k != null) {
                    if (first) {
                        try {
                            sb.append(URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8"));
                            first = false;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            sb.append(",").append(URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Replaces the stored text; getExtraInfo returns the latest value, or null if never set.
     */
    public static void setExtraInfo(String data) {
        extraInfo = data;
    }

    public static String getExtraInfo() {
        return extraInfo;
    }

    // 加载地区数据
    public static void loadRegionData(Context context) {
        String assetsFileJson = readAsset(context, "Region.dat");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(assetsFileJson);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // A parse failure is only printed, and the keys call here needs a non-null object, so the
        // asset must be valid JSON.
        Iterator<String> iterator1 = jsonObject.keys();
        List<String> arraylist1 = new ArrayList<String>();
        while (iterator1.hasNext()) {
            arraylist1.add(iterator1.next());
        }
        // Keys are sorted as strings, not numbers, so "10" comes before "9"; each key must still
        // parse with Integer.parseInt.
        Collections.sort(arraylist1);
        for (int i = 0; i < arraylist1.size(); i++) {
            String str2 = arraylist1.get(i);
            JSONObject obj2 = null;
            try {
                obj2 = jsonObject.getJSONObject(str2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String str0 = (String) obj2.opt("name");
            JSONObject objectCity = obj2.optJSONObject("cell");

            Province province = new Province();
            int id = Integer.parseInt(str2);
            province.setName(str0);
            if (province.getCities() == null) {
                province.setCities(new Vector<City>());
            }
            if (com.edmodo.cropper.a.a_2.a_39() == null) {
                com.edmodo.cropper.a.a_2.a(new Vector<Province>());
            }
            com.edmodo.cropper.a.a_2.a_39().add(province);
            // Every province needs a cell object, since its keys are read without a null check;
            // cities, unlike districts, are not optional.
            Iterator<String> iterator2 = objectCity.keys();
            List<String> arrayList2 = new ArrayList<String>();
            while (iterator2.hasNext()) {
                arrayList2.add(iterator2.next());
            }
            Collections.sort(arrayList2);
            for (int j = 0; j < arrayList2.size(); j++) {
                String str3 = arrayList2.get(j);
                JSONObject obj3 = null;
                try {
                    obj3 = objectCity.getJSONObject(str3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String str1 = (String) obj3.opt("name");
                JSONObject objectArea = obj3.optJSONObject("cell");

                City city = new City();
                city.setId(Integer.parseInt(str3));
                city.setName(str1);
                if (province.getCities() == null) {
                    province.setCities(new Vector<City>());
                }
                province.getCities().add(city);
                // A city without a cell object simply keeps no district list.
                if (objectArea != null) {
                    Iterator<String> iterator3 = objectArea.keys();
                    List<String> arraylist3 = new ArrayList<String>();
                    while (iterator3.hasNext()) {
                        arraylist3.add(iterator3.next());
                    }
                    Collections.sort(arraylist3);
                    for (int k = 0; k < arraylist3.size(); k++) {
                        String str4 = arraylist3.get(k);
                        JSONObject obj4 = null;
                        try {
                            obj4 = objectArea.getJSONObject(str4);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String str = (String) obj4.opt("name");

                        District district = new District();
                        int kid = Integer.parseInt(str4);
                        district.setId(kid);
                        district.setName(str);
                        if (city.getDistricts() == null) {
                            city.setDistricts(new Vector<District>());
                        }
                        city.getDistricts().add(district);
                    }
                }
            }
        }
    }

    /**
     * Decodes the asset bytes with the platform default charset; any failure is printed and
     * returns the empty string.
     */
    public static String readAsset(Context context,
                                   final String fileName) {
        String textContent = "";
        try {
            AssetManager am = context.getResources().getAssets();
            InputStream is = am.open(fileName);
            byte[] bytes = new byte[is.available()];
            is.read(bytes);
            textContent = new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return textContent;
    }

    /**
     * Moves the document to the front: an existing entry with the same path, compared ignoring
     * case, is removed first. Adding D to [A, B, C] with a limit of 3 gives [D, A, B], while
     * adding B gives [B, A, C]. Only the last entry is trimmed, which is enough when the stored
     * list was already within the limit from a_2.j_3.
     */
    public static void addRecentDoc(Context context, ReadingPosition doc) {
        Vector<ReadingPosition> items = loadRecentDocs(context);
        ReadingPosition item = findDocByPath(items, doc.file.getPath());
        if (item != null)
            items.remove(item);
        items.insertElementAt(doc, 0);

        int MAX_DOC = com.edmodo.cropper.a.a_2.j_3(context);
        if (items.size() > MAX_DOC)
            items.removeElementAt(items.size() - 1);

        saveRecentDocs(context, items);
    }

    public static ReadingPosition findRecentDoc(Context context, String path) {
        Vector<ReadingPosition> items = loadRecentDocs(context);
        return findDocByPath(items, path);
    }

    /**
     * Returns the first entry whose path matches ignoring case, or null when none does.
     */
    private static ReadingPosition findDocByPath(Vector<ReadingPosition> items, String path) {
        ReadingPosition item = null;
        Enumeration<ReadingPosition> e = items.elements();
        while (e.hasMoreElements()) {
            item = e.nextElement();
            if (item.file.getPath().equalsIgnoreCase(path))
                return item;
        }
        return null;
    }

    /**
     * Returns the files in stored order, most recent first, as addRecentDoc keeps it.
     */
    public static FileEntry[] getRecentDocs(Context context) {
        Vector<ReadingPosition> items = loadRecentDocs(context);
        FileEntry[] docs = new FileEntry[items.size()];
        Enumeration<ReadingPosition> e = items.elements();
        int i = 0;
        while (e.hasMoreElements())
            docs[i++] = e.nextElement().file;

        return docs;
    }

    @SuppressWarnings("deprecation")
    private static Vector<ReadingPosition> loadRecentDocs(Context context) {
        Vector<ReadingPosition> items = new Vector<ReadingPosition>();

        SharedPreferences prefs = com.edmodo.cropper.a.a_2.a_49(context);
        String cloudPath = CloudAccountManager.resolveCachePath(context, "cloud").toLowerCase();

        int i = 1;
        while (true) {
            String key = "nordabex_recent_doc_info_" + i++;
            if (!prefs.contains(key))
                break;
            ReadingPosition item = new ReadingPosition(prefs.getString(key, ""));
            String path = item.file.getPath().toLowerCase();
            if (!path.startsWith(cloudPath)) {
                File f = new File(item.file.getPath());
                if (f.exists())
                    item.file = new FileEntry(f);
            }

            items.add(item);
        }

        return items;
    }

    /**
     * Wraps the single file so the shared removal logic handles it.
     */
    public static void clearRecentDoc(Context context, FileEntry file) {
        removeRecentDocs(context, new FileEntry[]{file});
    }

    /**
     * A directory removes every entry below it; the appended separator keeps /a/b from matching
     * /a/bc/x. A file removes only its first match, ignoring case. The pruned list is then written
     * back.
     */
    public static void removeRecentDocs(Context context, FileEntry[] files) {
        Vector<ReadingPosition> items = loadRecentDocs(context);

        clearRecentDocPrefs(context);

        for (int i = 0; i < files.length; i++) {
            FileEntry file = files[i];
            String path = file.getPath().toLowerCase();
            if (file.isDirectory()) {
                if (!path.endsWith(File.separator))
                    path += File.separator;
            }
            for (Iterator<ReadingPosition> it = items.iterator(); it.hasNext(); ) {
                ReadingPosition item = it.next();
                if (file.isDirectory()) {
                    if (item.file.getPath().toLowerCase().startsWith(path)) {
                        it.remove();
                    }
                } else {
                    if (item.file.getPath().equalsIgnoreCase(path)) {
                        it.remove();
                        break;
                    }
                }
            }
        }

        saveRecentDocs(context, items);
    }

    // from 1 ...
    @SuppressWarnings("deprecation")
    public static void clearRecentDocPrefs(Context context) {
        SharedPreferences prefs = com.edmodo.cropper.a.a_2.a_49(context);
        SharedPreferences.Editor edit = prefs.edit();

        int i = 1;
        while (true) {
            String key = "" + i++;
            if (!prefs.contains(key))
                break;
            edit.remove(key);
        }
        edit.commit();
    }

    /**
     * For a directory, newName is the new directory path and the rest of each entry's path is
     * kept: renaming /sd/books to /sd/novels turns /sd/books/x.txt into /sd/novels/x.txt. For a
     * file, newName replaces the first matching entry's whole path.
     */
    public static void renameRecentDoc(Context context, FileEntry file, String newName) {
        Vector<ReadingPosition> items = loadRecentDocs(context);

        clearRecentDocPrefs(context);

        String oldPath = file.getPath();

        if (file.isDirectory()) {
            if (!oldPath.endsWith(File.separator))
                oldPath += File.separator;
            if (!newName.endsWith(File.separator))
                newName += File.separator;
        }
        for (ReadingPosition item : items) {
            if (file.isDirectory()) {
                if (item.file.getPath().toLowerCase().startsWith(oldPath.toLowerCase())) {
                    // The prefix test ignores case, but the cut uses oldPath's length, so the text
                    // after the old prefix is kept as stored.
                    item.file.setPath(newName + item.file.getPath().substring(oldPath.length()));
                }
            } else {
                if (item.file.getPath().equalsIgnoreCase(oldPath)) {
                    item.file.setPath(newName);
                    break;
                }
            }
        }

        saveRecentDocs(context, items);
    }

    @SuppressWarnings("deprecation")
    private static void saveRecentDocs(Context context, Vector<ReadingPosition> items) {
        SharedPreferences prefs = com.edmodo.cropper.a.a_2.a_49(context);
        SharedPreferences.Editor edit = prefs.edit();

        int i = 1;
        Enumeration<ReadingPosition> e = items.elements();
        while (e.hasMoreElements()) {
            ReadingPosition item = e.nextElement();
            edit.putString("nordabex_recent_doc_info_" + i++, item.toString());
        }
        edit.commit();
    }

    /**
     * Standard base64 alphabet, with index 64 standing for the padding character. For "M" (77) the
     * bytes become [77, -1, -1]; enc[0] is 77 >> 2 = 19, giving T, enc[1] is (77 & 3) << 4 = 16,
     * giving Q, and both remaining slots are 64, so the output is TQ==. Empty input gives the
     * empty string, with no line breaks ever added.
     */
    public static String base64Encode(byte[] plain) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        for (int i = 0; i < (plain.length + 2) / 3; i++) // for jump 3-bytes
        {
            short[] oct = new short[3];
            short[] enc = new short[4];
            for (int j = 0; j < 3; j++) {
                if (3 * i + j < plain.length)
                    oct[j] = (short) (plain[3 * i + j] & 0xff);
                else
                    oct[j] = -1; // stands for empty byte.
            }
            enc[0] = (short) (oct[0] >> 2);
            if (oct[1] == -1) {
                enc[1] = (short) ((oct[0] & 3) << 4);
            } else {
                enc[1] = (short) (((oct[0] & 3) << 4) + (oct[1] >> 4));
            }
            if (oct[1] == -1)
                enc[3] = enc[2] = 64;
            else if (oct[2] == -1) {
                enc[2] = (short) ((oct[1] & 0xf) << 2);
                enc[3] = 64;
            } else {
                enc[2] = (short) (((oct[1] & 0xf) << 2) + (oct[2] >> 6));
                enc[3] = (short) (oct[2] & 0x3f);
            }
            for (int j = 0; j < 4; j++) {
                char temp = (char) enc[j];
                String codes = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";
                temp = codes.charAt(temp);
                buffer.write(temp);
            }
        }
        return new String(buffer.toByteArray());
    }

    /**
     * Cuts the encoded text into 64-character lines, each prefixed by jmpString and ended with a
     * newline except the last; trail adds " )" to that last line. A 100-character encoding gives
     * one full line and a 36-character line, and empty input returns the empty string even when
     * trail is set.
     */
    public static String formatBase64(byte[] clear, int level, String jmpString, boolean trail) {
        String plain = base64Encode(clear);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < plain.length(); i += 64) {
            buffer.append(jmpString);
            if (i + 64 >= plain.length()) {
                buffer.append(plain.substring(i));
                if (trail)
                    buffer.append(" )");
            } else {
                buffer.append(plain.substring(i, i + 64));
                buffer.append("\n");
            }
        }
        return buffer.toString();
    }

}
