/*
 * Performs one remote procedure call for a proxied interface method. It checks the thread, reads
 * the method's annotations, serializes the arguments into a request body, sends it through o and
 * decodes the response into the method's generic return type. Each invoker numbers its calls with
 * an increasing id, and per-thread slots hold the decoded result of the current call.
 */
package com.alipay.android.a.a.a;

import android.os.Looper;

import com.nordabex.android.im.rpc.RpcProxy;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ab {
    /**
     * Per-thread result of the latest call, cleared at the start of each call so that a void
     * method returns null.
     */
    private static final ThreadLocal<Object> a = new ThreadLocal();
    /**
     * Per-thread extra request values that, when present, are attached to the request before it is
     * serialized.
     */
    private static final ThreadLocal<Map<String, Object>> b = new ThreadLocal();
    private byte a_5 = (byte) 0;
    private RpcProxy a_6;
    private AtomicInteger a_7;

    public ab(RpcProxy proxy) {
        this.a_6 = proxy;
        this.a_7 = new AtomicInteger();
    }

    public final Object a(Method method, Object[] objArr) {
        boolean flag = false;
        // RPC calls are not allowed on the main thread
        if (!(Looper.myLooper() == null || Looper.myLooper() != Looper.getMainLooper())) {
            flag = true;
        }
        if (flag) {
            throw new IllegalThreadStateException("can't in main thread call rpc .");
        }
        com.alipay.c.a.a.a.a_2 operationType = method.getAnnotation(com.alipay.c.a.a.a.a_2.class);
        flag = method.getAnnotation(com.alipay.c.a.a.a.b_2.class) != null;
        Type genericReturnType = method.getGenericReturnType();
        method.getAnnotations();
        a.set(null);
        b.set(null);
        if (operationType == null) {
            throw new IllegalStateException("OperationType must be set.");
        }
        String operation = operationType.a();
        // Ids start at 1 for each invoker and stay distinct across threads, because they come from
        // an AtomicInteger.
        int incrementAndGet = this.a_7.incrementAndGet();
        try {
            com.alipay.android.a.a.a.a.f request = new com.alipay.android.a.a.a.a.e(incrementAndGet, operation, objArr);
            if (b.get() != null) {
                request.a(b.get());
            }
            byte[] body = request.a();
            byte[] response = (byte[]) new o(this.a_6.getConfig(), method, incrementAndGet, operation, body, flag).a();
            b.set(null);
            Object result = new com.alipay.android.a.a.a.a.d_2(genericReturnType, response).a();
            // For a void method the decoded value is dropped, and the cleared slot makes the call
            // return null.
            if (genericReturnType != void.class) {
                a.set(result);
            }
        } catch (c_2 e) {
            throw e;
        }
        return a.get();
    }
}
