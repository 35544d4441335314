package app.progress;

import cm.v_2;
import cm.x_2;

import com.bumptech.glide.Priority;

import java.io.IOException;
import java.io.InputStream;

public class StreamFetcher implements j.c_2<InputStream> {
    private String url;
    private ProgressListener2 progressListener;
    private cm.e_2 call;
    private InputStream stream;

    private boolean isCancelled;

    public StreamFetcher(String url, ProgressListener2 progressListener) {
        this.url = url;
        this.progressListener = progressListener;
    }

    @Override
    public InputStream a(Priority priority) throws Exception {
        // onStart fires before any network work; cleanup pairs it with onEnd.
        if(progressListener != null)
            progressListener.onStart();

        x_2 request = new x_2.a_2().a(url).b_4();
        // Each fetch builds its own client, so this interceptor only sees this one request.
        v_2 okHttpClient = new v_2();
        // report download progress through a network interceptor
        okHttpClient.B().add(new ProgressInterceptor(progressListener));
        try {
            call = okHttpClient.a(request);
            cm.z_2 response = call.a();
            // Cancellation is only checked after the call returns; a cancelled fetch returns null.
            if(isCancelled) {
                return null;
            } else {
                if (!response.bO()) {
                    // A non-success response is thrown here and caught below, so the caller gets
                    // null rather than an exception.
                    throw new IOException("Unexpected code " + response);
                }
                stream = response.a_5().d();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return stream;
    }

    @Override
    public void cleanup() {
        // Closes the stream and cancels the call, and onEnd always fires, even when the fetch
        // returned null.
        if (stream != null) {
            try {
                stream.close();
                stream = null;
            } catch (IOException e) {
                stream = null;
            }
        }
        if(call != null)
            call.cancel();
        if(progressListener != null)
            progressListener.onEnd();
    }

    @Override
    public String getId() {
        return url;
    }

    @Override
    public void cancel() {
        // Only sets a flag; the call in flight is cancelled in cleanup.
        isCancelled = true;
    }
}
