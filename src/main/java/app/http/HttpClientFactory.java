/*
 * Builds client objects whose builders each get one anonymous interceptor that reports transfer
 * progress to a listener. In createClient the interceptor lets the request through unchanged and
 * rebuilds the response around a ProgressResponseBody that reads the original body. In
 * createSignedClient it goes the other way: it rebuilds the request with its body wrapped in a
 * ProgressRequestBody before passing it on.
 */
package app.http;

import gf.ac_2;
import gf.ae_2;
import gf.w_2;
import gf.z_2;

import java.io.IOException;

/**
 * 创建支持下载和上传进度的HTTP Client对象(OkHttp).
 */
public class HttpClientFactory {

    /**
     * 获取支持下载进度的HTTP Client对象, 并设置下载监听器.
     *
     * @param listener 下载进度监听器.
     */
    public static z_2 createClient(final DownloadProgressListener listener) {
        z_2.a_2 builder = new z_2.a_2();
        builder.a(new w_2() {
            @Override
            public ae_2 intercept(w_2.a_2 chain) throws IOException {
                // The request goes on unchanged; only the body of the response that comes back is
                // wrapped for progress.
                ae_2 originalResponse = chain.b(chain.a());
                return originalResponse.a_8().a(new ProgressResponseBody(originalResponse.a_7(), listener)).g();
            }
        });
        return builder.b();
    }

    /**
     * 获取支持上传进度的HTTP Client对象, 并设置上传监听器.
     *
     * @param listener 上传进度监听器.
     */
    public static z_2 createSignedClient(final UploadProgressListener listener) {
        z_2.a_2 builder = new z_2.a_2();
        builder.a(new w_2() {

            @Override
            public ae_2 intercept(w_2.a_2 chain) throws IOException {
                // The rebuilt request keeps the value from cd() as the first argument and swaps
                // only the body for the progress-reporting wrapper.
                ac_2 originalRequest = chain.a();

                //上传文件拦截器
                return chain.b(originalRequest.b_6()
                        .a(originalRequest.cd(), new ProgressRequestBody(originalRequest.b_4(), listener))
                        .c_4());
            }
        });
        return builder.b();
    }

}
