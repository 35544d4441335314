/*
 * An OkHttp interceptor that lets the request proceed and returns the response with its body
 * wrapped in ProgressResponseBody, so the listener hears about progress as the body is read.
 */
package app.progress;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public class ProgressInterceptor implements Interceptor {
    private ProgressListener listener;
    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // A null chain gives a null response instead of proceeding.
        if(chain == null) return null;
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), listener))
                .build();
    }
}
