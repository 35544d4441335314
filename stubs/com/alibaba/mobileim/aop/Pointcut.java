// Stand-in for the Alibaba OpenIM (mobileim) SDK: a point where the app may customise it.
package com.alibaba.mobileim.aop;

public class Pointcut {
    public final PointCutEnum kind;

    public Pointcut(PointCutEnum kind) {
        this.kind = kind;
    }
}
