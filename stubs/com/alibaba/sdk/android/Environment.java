// Stand-in for the Alibaba (Taobao) trade SDK: its server environments.
package com.alibaba.sdk.android;

public enum Environment {
    ONLINE, PRE, TEST, SANDBOX
}
