/*
 * Produces identifiers for the device and the subscriber, each kept Base64-encoded in the private
 * "UTCommon" preferences. Both getters follow the same order. They first return the cached value
 * if it decodes to a non-empty string. Otherwise they ask TelephonyManager, fall back to a random
 * generateId value if that gives nothing, and write the result back to the cache. With a null
 * context nothing is read or written, so each call returns a freshly generated id.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Random;

/**
 * 设备/用户标识生成器
 */
public class DeviceIdentity {

    /**
     * One shared Random supplies both random words of every generated id.
     */
    private static final Random random = new Random();

    /**
     * 生成新的标识
     */
    public final static String generateId(){
        // 时间戳(32 bits)
        int timestampSec = (int) (System.currentTimeMillis() / 1000);

        // 纳秒计时
        int timestampNs = (int) System.nanoTime();

        // 随机数(32 bits)
        int randomNo1 = random.nextInt();
        int randomNo2 = random.nextInt();

        // Each value becomes 4 bytes in big-endian order, which is ByteBuffer's default.
        byte[] ts1 = ByteBuffer.allocate(4).putInt(timestampSec).array();
        byte[] ts2 = ByteBuffer.allocate(4).putInt(timestampNs).array();
        byte[] rn0 = ByteBuffer.allocate(4).putInt(randomNo1).array();
        byte[] rn1 = ByteBuffer.allocate(4).putInt(randomNo2).array();

        // Layout: bytes 0-3 hold epoch seconds truncated to int, bytes 4-7 the low 32 bits of
        // nanoTime, and bytes 8-15 two random ints.
        byte[] mix = new byte[4 * 4];

        System.arraycopy(ts1, 0, mix, 0, 4);
        System.arraycopy(ts2, 0, mix, 4, 4);
        System.arraycopy(rn0, 0, mix, 8, 4);
        System.arraycopy(rn1, 0, mix, 12, 4);

        // Flag 2 is Base64.NO_WRAP, so the 16 bytes give one unbroken 24-character string ending
        // in "==" padding.
        return Base64.encodeToString(mix, 2);
    }

    /**
     * 获取设备ID，并缓存到本地
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;

        if (context != null) {
            // 优先读取缓存标识
            try {
                // Mode 0 is Context.MODE_PRIVATE; a missing "_ie" key yields the empty default and
                // falls through to the device lookup.
                SharedPreferences p = context.getSharedPreferences("UTCommon", 0);
                String siBase64 = p.getString("_ie", "");
                if (!StringUtil.isEmpty(siBase64)) {
                    deviceId = new String(Base64.decode(siBase64.getBytes(), 2), "UTF-8");
                }
                if (!StringUtil.isEmpty(deviceId)) {
                    // Returning here skips the write-back below, so a cached id is not rewritten.
                    return deviceId;
                }
            } catch (Exception ex) {
                // ignore
            }

            // 从设备中读取
            try {
                // Any exception here, such as a SecurityException when the phone-state permission
                // is missing, is swallowed and leaves deviceId null.
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = null;
                if (tm != null) {
                    deviceId = tm.getDeviceId();
                }
            } catch (Exception ex) {
                // ignore;
            }
        }

        // Reached with a null or empty deviceId when the context is null, or when both the cache
        // and TelephonyManager gave nothing.
        if (StringUtil.isEmpty(deviceId)) {
            // 生成随机标识
            deviceId = generateId();
        }

        if (context != null) {
            //缓存到本地
            try {
                SharedPreferences p = context.getSharedPreferences("UTCommon", 0);
                SharedPreferences.Editor editor = p.edit();
                // Stores the UTF-8 bytes Base64-encoded with NO_WRAP, the inverse of the read
                // above; commit writes synchronously on the calling thread.
                editor.putString("_ie", new String(Base64.encode(deviceId.getBytes("UTF-8"), 2)));
                editor.commit();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return deviceId;
    }

    /**
     * 获取用户ID，并缓存到本地
     */
    public static String getSubscriberId(Context context) {
        // Mirrors getDeviceId, using the "_is" key and TelephonyManager.getSubscriberId in the
        // same preferences file.
        String subscriberId = null;

        if (context != null) {
            // 从优先从本地缓存读取
            try {
                SharedPreferences p = context.getSharedPreferences("UTCommon", 0);
                String siBase64 = p.getString("_is", "");
                if (!StringUtil.isEmpty(siBase64)) {
                    subscriberId = new String(Base64.decode(siBase64.getBytes(), 2), "UTF-8");
                }
                if (!StringUtil.isEmpty(subscriberId)) {
                    return subscriberId;
                }
            } catch (Exception ex) {
                // ignore;
            }

            // 从设备读取用户ID
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                subscriberId = null;
                if (tm != null) {
                    // getSubscriberId returns null when the value is unavailable, which leads to a
                    // generated id below.
                    subscriberId = tm.getSubscriberId();
                }
            } catch (Exception ex) {
                // ignore;
            }
        }

        if (StringUtil.isEmpty(subscriberId)) {
            // 生成随机标识
            subscriberId = generateId();
        }

        if (context != null) {
            // 缓存到本地
            try {
                SharedPreferences p = context.getSharedPreferences("UTCommon", 0);

                SharedPreferences.Editor editor = p.edit();
                editor.putString("_is", new String(Base64.encode(subscriberId.getBytes("UTF-8"), 2)));
                editor.commit();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return subscriberId;
    }
}
