// Stand-in for the Alibaba OpenIM (mobileim) SDK: the points where the app may customise it.
package com.alibaba.mobileim.aop;

public enum PointCutEnum {
    CHATTING_FRAGMENT_OPERATION_POINTCUT
}
