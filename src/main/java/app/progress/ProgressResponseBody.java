/*
 * Wraps a ResponseBody so that reading its source reports percent progress to a ProgressListener.
 * Content type and length pass through from the wrapped body. source() builds one buffered,
 * counting source on first use and reuses it, so the running byte count lives in that one wrapper.
 */
package app.progress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

public class ProgressResponseBody extends ResponseBody {

    private ResponseBody body;
    private ProgressListener listener;
    private BufferedSource response;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        // If the wrapped body throws, the reported length falls back to 0.
        long l = 0;
        try {
            l = body.contentLength();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return l;
    }

    @Override
    public BufferedSource source() {
        // Built once, so later calls share the same counter. If building throws, null is kept and
        // returned.
        if (response == null)
            try {
                response = Okio.buffer(wrapSource(body.source()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        return response;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long bytesRead = 0;

            @Override
            public long read(Buffer sink, long bytesToRead) throws IOException {
                long read = super.read(sink, bytesToRead);
                // An end-of-stream read (-1) adds nothing to the count.
                bytesRead += read != -1 ? read : 0;

                if (listener != null) {
                    // An unknown or zero length reports 0 percent. Otherwise, with a 2000-byte
                    // body and 500 bytes read, the value is 100*500/2000 = 25; multiplying before
                    // dividing keeps integer division from dropping to 0. isDone is true only on
                    // the -1 read.
                    if (body == null || body.contentLength() <= 0) {
                        listener.onProgress(0, read == -1);
                    } else {
                        // 计算当前下载百分比，并经由回调传出
                        listener.onProgress((int) (100 * bytesRead / body.contentLength()), read == -1);
                    }
                }
                // The read count goes back unchanged, so consumers see normal Source behaviour.
                return read;
            }
        };
    }
}
