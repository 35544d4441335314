package app.progress;

/**
 * onStart comes first and onEnd comes at cleanup, as StreamFetcher calls them.
 */
public interface ProgressListener {

    /**
     * Essa callback pode ser invocada em um thread em segundo plano.
     */
    void onProgress(int progress, boolean isDone);

    void onEnd();

    void onStart();
}
