/*
 * Decorates a request body so every byte OkHttp writes passes through a counting sink, with each
 * write reported to an optional upload listener. Type and length come from the wrapped body.
 * writeTo buffers a wrapper around the given sink, lets the inner body fill it, and flushes so the
 * final bytes are written and reported before returning.
 */
package app.http;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import java.io.IOException;

public class UploadProgressBody extends RequestBody {

    private RequestBody body;
    private UploadProgressListener listener;
    private BufferedSink bufferedSink;

    public UploadProgressBody(RequestBody body, UploadProgressListener listener) {

        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        bufferedSink = Okio.buffer(wrapSink(sink));
        body.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0L;
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // contentLength() here resolves to the enclosing body's method and is fetched on
                // the first write; an unknown -1 stays, so done is never true. For 500 bytes
                // written as 300 and 200, the listener gets (300,500,false), then (500,500,true).
                if (contentLength == 0) {
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                if (listener != null) {
                    listener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
                }
            }
        };
    }

}
