/*
 * Transport contract: it takes an x request and returns a Future for its y response.
 */
package com.alipay.android.a.a.a;

import java.util.concurrent.Future;

public interface e {
    Future<y> a(x request);
}
