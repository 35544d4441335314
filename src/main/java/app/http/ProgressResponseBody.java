/*
 * Wraps a response body so reads go through a counting source that reports progress to an optional
 * listener. source() builds the wrapping source once and caches it, so every caller reads the same
 * counted stream and the running total is never reset. Type and length come from the wrapped body.
 */
package app.http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody body;
    private final DownloadProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody body, DownloadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // At end of stream read returns -1, which adds nothing and reports done=true. A
                // 2048-byte body read as 2048 then -1 reports (2048,2048,false), then
                // (2048,2048,true).
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (listener != null) {
                    listener.onProgress(totalBytesRead, body.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }

}
