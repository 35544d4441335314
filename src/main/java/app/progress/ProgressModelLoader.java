/*
 * A Glide stream model loader for URL strings. Each call to getResourceFetcher makes a new
 * StreamFetcher that carries this loader's one ProgressListener.
 */
package app.progress;

import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.InputStream;

public class ProgressModelLoader implements StreamModelLoader<String> {
    ProgressListener listener;

    public ProgressModelLoader(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher<InputStream> getResourceFetcher(String url, int width, int height) {
        return new StreamFetcher(url, listener);
    }
}
