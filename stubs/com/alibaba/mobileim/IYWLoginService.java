// Stand-in for the Alibaba OpenIM (mobileim) SDK: its login. There is no OpenIM server here: a login fails with a
// network error, reported on the main thread, and the connection listeners hear of the disconnect.
package com.alibaba.mobileim;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.YWLoginState;

public class IYWLoginService {
    public static final int NETWORK_ERROR = -3;
    private final YWIMCore core;

    IYWLoginService(YWIMCore core) {
        this.core = core;
    }

    public void login(final YWLoginParam param, final IWxCallback callback) {
        core.state = YWLoginState.logining;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                core.state = YWLoginState.fail;
                for (IYWConnectionListener l : core.listeners) {
                    l.onDisconnect(NETWORK_ERROR, "no OpenIM server for " + param.userId);
                }
                if (callback != null) {
                    callback.onError(NETWORK_ERROR, "no OpenIM server");
                }
            }
        });
    }
}
