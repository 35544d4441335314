/*
 * Callback for an upload: bytes written so far, total length, completion flag.
 */
package app.http;

public interface UploadProgressListener {
    void onProgress(long currentBytes, long contentLength, boolean done);
}
