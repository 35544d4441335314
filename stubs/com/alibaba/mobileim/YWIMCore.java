// Stand-in for the Alibaba OpenIM (mobileim) SDK: the IM core of one account.
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.YWLoginState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class YWIMCore {
    final String userId;
    volatile YWLoginState state = YWLoginState.idle;
    final List<IYWConnectionListener> listeners = new CopyOnWriteArrayList<IYWConnectionListener>();
    private final IYWLoginService loginService = new IYWLoginService(this);

    YWIMCore(String userId) {
        this.userId = userId;
    }

    public String getLoginUserId() {
        return userId;
    }

    public YWLoginState getLoginState() {
        return state;
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }

    public void addConnectionListener(IYWConnectionListener listener) {
        listeners.add(listener);
    }

    public void removeConnectionListener(IYWConnectionListener listener) {
        listeners.remove(listener);
    }

    public void logout(IWxCallback callback) {
        state = YWLoginState.idle;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
