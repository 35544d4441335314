/*
 * Dynamic-proxy handler that forwards every call on the proxied interface, with its arguments, to
 * the ab invoker, which performs the remote call and returns its result.
 */
package com.alipay.android.a.a.a;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class aa implements InvocationHandler {
    private Class<?> a;
    private ab a_5;

    public aa(l config, Class<?> cls, ab invoker) {
        this.a = cls;
        this.a_5 = invoker;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        return this.a_5.a(method, objArr);
    }
}
