// Stand-in for the Alibaba OpenIM (mobileim) SDK: the binding of the app's customisations.
package com.alibaba.mobileim.aop;

import java.util.HashMap;
import java.util.Map;

public class AdviceBinder {
    private static final Map<PointCutEnum, Class<?>> advices = new HashMap<PointCutEnum, Class<?>>();

    public static void bindAdvice(PointCutEnum pointcut, Class<?> advice) {
        advices.put(pointcut, advice);
    }

    public static Class<?> getAdvice(PointCutEnum pointcut) {
        return advices.get(pointcut);
    }
}
