/*
 * Callback for a download: bytes read so far, total length, end-of-stream flag.
 */
package app.http;

public interface DownloadProgressListener {
    void onProgress(long currentBytes, long contentLength, boolean done);
}
