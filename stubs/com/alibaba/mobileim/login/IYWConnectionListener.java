// Stand-in for the Alibaba OpenIM (mobileim) SDK: connection changes.
package com.alibaba.mobileim.login;

public interface IYWConnectionListener {
    void onDisconnect(int code, String info);

    void onReConnecting();

    void onReConnected();
}
