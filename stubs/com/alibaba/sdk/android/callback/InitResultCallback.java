// Stand-in for the Alibaba (Taobao) trade SDK: the result of its start.
package com.alibaba.sdk.android.callback;

public interface InitResultCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
