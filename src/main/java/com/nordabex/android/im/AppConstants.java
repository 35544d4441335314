package com.nordabex.android.im;

public final class AppConstants {
    /**
     * Both values are fixed once, when this class first loads.
     */
    public final static String packageName = com.alipay.android.a.a.a.d_2.a_5().getPackageName();
    public final static String sdkName = com.alipay.sdk.app.a.a_2.b();
}
