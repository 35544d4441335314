/*
 * Static helpers that parse a server-style JSON reply and show its error text as a toast, turn a
 * byte count into a readable size string, and convert dp or sp values to whole pixels using the
 * display metrics of a given Resources.
 */
package com.nordabex.android.common.util;

import android.content.res.Resources;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用工具类
 */
public abstract class CommonUtils {

    static {
        int sdkInt = Build.VERSION.SDK_INT;
    }

    /**
     * ret 不为 0 时提示 info，成功时返回 true
     */
    public static boolean toastIfError(String json) {
        // Stays false unless the JSON parses and its ret is 0.
        boolean result = false;
        try {
            JSONObject obj = new JSONObject(json);
            // optInt yields 0 when ret is absent or not numeric, so such a reply counts as success
            // and no toast is shown.
            if (obj.optInt("ret") != 0) {
                String info = obj.optString("info");
                ToastUtil.show(AppContext.getContext(), info);
            } else {
                result = true;
            }
        } catch (JSONException e) {
            // Unparseable input is only logged, and false is returned without showing a toast.
            logInfo("toastIfError JSONException: " + e.getMessage());
            logInfo("toastIfError JSONException: " + json);
        }
        return result;
    }

    /**
     * 格式化文件大小，以1024为进制，最大单位为TB
     *
     * @param size 文件大小
     */
    public static String formatFileSize(double size){
        // Zero and negative sizes return here, which also keeps Math.log10 away from non-positive
        // input.
        if (size <= 0){
            return "0 B";
        }

        String[] units=new String[]{"B","KB","MB","GB","TB"};
        //以1024为单位长度
        Short h = 1024;
        //计算以1024为底的size的对数
        double n1 = Math.log10(size);
        double n2 = Math.log10(h.shortValue());
        //几何级数
        int digitGroups = (int)(n1/n2);

        //超过最大单位时使用TB
        if(digitGroups >= units.length)
            digitGroups = units.length - 1;

        //size除以几何级数的值的格式化
        double denominator=Math.pow(h.shortValue(), digitGroups);
        //默认格式
        String formatStr = "%.2f";
        // Sizes in bytes get no decimals: 500 gives digitGroups 0 and "500 B", while 1536 gives
        // log ratio about 1.06, digitGroups 1 and "1.50 KB".
        if(digitGroups ==0)
            formatStr = "%.0f";
        //格式化大小和单位
        String directFormatStr=String.format("%s %%s",formatStr);
        return  String.format(directFormatStr,size/denominator,units[digitGroups]);
    }

    /**
     * dp sp 转换 px
     *
     * @param res 资源
     * @return px
     */
    public static final int dpToPx(float dp, Resources res) {
        float scale = res.getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel, e.g. 3
        // dp at density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * scale + 0.5f);
    }

    public static final int spToPx(float sp, Resources res) {
        // scaledDensity also reflects the user's font scale setting, so the same value can give
        // more pixels here than dpToPx would.
        final float scale = res.getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    public static void logError(String rmsg, Throwable e) {
    }

    public static void logInfo(String msg) {
    }

}
