// Stand-in for the Alibaba OpenIM (mobileim) SDK: the callback of its calls.
package com.alibaba.mobileim.channel.event;

public interface IWxCallback {
    void onSuccess(Object... result);

    void onError(int code, String info);

    void onProgress(int progress);
}
