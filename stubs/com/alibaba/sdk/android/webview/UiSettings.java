// Stand-in for the Alibaba (Taobao) trade SDK: the look of its pages.
package com.alibaba.sdk.android.webview;

public class UiSettings {
    public String title;
}
