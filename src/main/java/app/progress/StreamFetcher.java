/*
 * A Glide DataFetcher that downloads a URL with its own OkHttp client, reports progress through a
 * network interceptor and hands Glide the response byte stream. loadData calls onStart, runs the
 * call synchronously and stores the call and the stream in fields. cleanup needs those fields to
 * close the stream, cancel the call and fire onEnd, so it must follow loadData. cancel only sets a
 * flag, which is checked once after the call returns.
 */
package app.progress;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.bumptech.glide.Priority;

import java.io.IOException;
import java.io.InputStream;

public class StreamFetcher implements com.bumptech.glide.load.data.DataFetcher<InputStream> {
    private String url;
    private ProgressListener progressListener;
    private Call call;
    private InputStream stream;

    /**
     * Set by cancel and read only after execute returns; the flag itself does not stop a call
     * already running.
     */
    private boolean isCancelled;

    public StreamFetcher(String url, ProgressListener progressListener) {
        this.url = url;
        this.progressListener = progressListener;
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {
        // onStart fires here, and onEnd comes only from cleanup.
        if(progressListener != null)
            progressListener.onStart();

        // An invalid url makes the builder throw before the try below, so that exception reaches
        // the caller instead of a null return.
        Request request = new Request.Builder().url(url).build();
        // Each fetch builds its own client, so this interceptor only sees this one request.
        // report download progress through a network interceptor
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new ProgressInterceptor(progressListener)).build();
        try {
            call = okHttpClient.newCall(request);
            Response response = call.execute();
            // A cancel seen once the response is back returns null without opening the body.
            if(isCancelled) {
                return null;
            } else {
                // A response that is not successful throws here and is caught below, so it ends as
                // a null return like any other IOException.
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                // Kept in a field so cleanup can close it after Glide has read it.
                stream = response.body().byteStream();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return stream;
    }

    @Override
    public void cleanup() {
        // The field is reset to null whether or not close throws.
        if (stream != null) {
            try {
                stream.close();
                stream = null;
            } catch (IOException e) {
                stream = null;
            }
        }
        // call stays null if loadData never reached newCall.
        if(call != null)
            call.cancel();
        if(progressListener != null)
            progressListener.onEnd();
    }

    @Override
    public String getId() {
        // The URL serves as this fetch's id.
        return url;
    }

    @Override
    public void cancel() {
        isCancelled = true;
    }
}
