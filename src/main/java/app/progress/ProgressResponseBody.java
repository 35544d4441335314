package app.progress;

import cm.aa_2;
import cm.t_2;

import gr.i_2;
import gr.p_2;
import gr.y_2;

import java.io.IOException;

public class ProgressResponseBody extends aa_2 {

    private aa_2 body;
    private ProgressListener2 listener;
    private gr.e_2 response;

    public ProgressResponseBody(aa_2 body, ProgressListener2 listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public t_2 a_5() {
        return body.a_5();
    }

    @Override
    public long contentLength() {
        // Reads as 0 if the length cannot be obtained.
        long l = 0;
        try {
            l = body.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return l;
    }

    @Override
    public gr.e_2 a_6() {
        // The wrapped source is built once and reused, so bytesRead keeps accumulating across
        // reads.
        if (response == null)
            try {
                response = p_2.a(wrapSource(body.a_6()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        return response;
    }

    private y_2 wrapSource(y_2 source) {
        return new i_2(source) {
            long bytesRead = 0;

            @Override
            public long a(gr.c_2 sink, long bytesToRead) throws IOException {
                long read = super.a(sink, bytesToRead);
                // A result of -1 marks the end of the stream and adds nothing.
                bytesRead += read != -1 ? read : 0;

                if (listener != null) {
                    // With a known length, 300 of 1200 bytes gives 100*300/1200 = 25; multiplying
                    // first keeps the integer division from truncating to 0.
                    if (body == null || body.contentLength() == 0) {
                        // With no usable length, progress stays 0 but completion is still flagged.
                        listener.onProgress(0, read == -1);
                    } else {
                        // 计算当前下载百分比，并经由回调传出
                        listener.onProgress((int) (100 * bytesRead / body.contentLength()), read == -1);
                    }
                }
                return read;
            }
        };
    }
}
