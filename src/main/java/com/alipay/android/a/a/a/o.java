/*
 * Concrete RPC request that posts the serialized body as form-encoded content to the configured
 * URL and blocks until the transport returns the response bytes. The call id, operation name and
 * gzip flag travel as request parameters, a fresh random uuid header is added for each send, and
 * any headers from RpcSettings follow. Every failure surfaces as c_2 with a numeric code.
 */
package com.alipay.android.a.a.a;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public final class o extends d_2 {
    private l a_12;

    public o(l config, Method method, int i, String str, byte[] bArr, boolean z) {
        // The content type is fixed here, so every request built through o is sent form-encoded.
        super(method, i, str, bArr, "application/x-www-form-urlencoded", z);
        this.a_12 = config;
    }

    @Override
    public final Object a() {
        String url = this.a_12.a_6();
        t request = new t(url);
        request.a(this.a_9);
        request.a_6(this.b);
        request.a(this.a_10);
        request.a("id", String.valueOf(this.a_7));
        request.a("operationType", this.a_8);
        request.a("gzip", String.valueOf(this.a_12.a_7()));
        request.a(new BasicHeader("uuid", UUID.randomUUID().toString()));
        List<Header> headers = this.a_12.a_5().getHeaders();
        if (!(headers == null || headers.isEmpty())) {
            for (Header header : headers) {
                request.a(header);
            }
        }
        new StringBuilder("threadid = ").append(Thread.currentThread().getId()).append("; ").append(request.toString());
        y response;
        try {
            // get() blocks the caller until the transport finishes or fails; ab already keeps this
            // call off the main thread.
            response = (y) this.a_12.a().a(request).get();
            if (response != null) {
                return response.a();
            }
            // A completed future with a null response is reported with code 9, the same code used
            // for an unexpected failure cause.
            throw new c_2(Integer.valueOf(9), "response is null");
        } catch (InterruptedException e) {
            // Interruption and cancellation both map to code 13 and keep the original exception as
            // the cause.
            throw new c_2(Integer.valueOf(13), "", e);
        } catch (ExecutionException e2) {
            Throwable cause = e2.getCause();
            // Only an a_2 cause keeps its own code and message; any other cause becomes code 9
            // with an empty message.
            if (cause == null || !(cause instanceof a_2)) {
                throw new c_2(Integer.valueOf(9), "", e2);
            }
            a_2 transportError = (a_2) cause;
            int code = transportError.a();
            // Map transport error codes to RPC error codes
            switch (code) {
                // Example: transport code 3 becomes 4, and 9 becomes 16; codes outside 1 to 9 pass
                // through unchanged.
                case 1:
                    code = 2;
                    break;
                case 2:
                    code = 3;
                    break;
                case 3:
                    code = 4;
                    break;
                case 4:
                    code = 5;
                    break;
                case 5:
                    code = 6;
                    break;
                case 6:
                    code = 7;
                    break;
                case 7:
                    code = 8;
                    break;
                case 8:
                    code = 15;
                    break;
                case 9:
                    code = 16;
                    break;
            }
            Integer errorCode = Integer.valueOf(code);
            String errorMessage = transportError.a_5();
            throw new c_2(errorCode, errorMessage);
        } catch (CancellationException e3) {
            throw new c_2(Integer.valueOf(13), "", e3);
        }
    }
}
