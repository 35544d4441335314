/*
 * Holds a playback action with its video URL, region and timing fields. fetchFile downloads a
 * command's URL into the app's video directory. Progress, completion and the returned handle go to
 * a PlaybackListener held through a WeakReference, so a collected listener simply stops receiving
 * them. The two interfaces are that download listener and a control that applies a command or
 * toggles play.
 */
package app.draw;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.util.DownloadManager;

import java.io.File;
import java.lang.ref.WeakReference;

public class PlaybackCommand {
	public static final String ACTION_PREPARE = "prepare";
	public static final String ACTION_PLAY = "play";
	public static final String ACTION_PAUSE = "pause";
	public static final String ACTION_SEEK = "seek";
	public static final String ACTION_STOP = "stop";
	public static final String ACTION_LOCATE = "locate";

	public String action;
	public String url;
	
	public long elapsedMs = 0L;
	public boolean erase = false;

	public int x;
	public int y;
	public int width;
	public int height;
	public long startMs;
	public long endMs;
	public long delay = 0L;
	public long timestamp = 0L;
	public long durationMs = 0L;

	public static void fetchFile(final PlaybackCommand cmd, final WeakReference<PlaybackListener> listenerRef) {
		final String url = cmd.url;
		DownloadManager.DownloadListener downloadCallback = DownloadManager.download(url, AppConstants.getVideoDir(), false, new DownloadManager.DownloadCallback() {
			// Guards onComplete so the listener is told at most once, even if the downloader
			// reports completion again.
			private boolean completed = false;

			@Override
			public void onProgress(String url, int progress) {
				PlaybackListener listener = listenerRef.get();
				if (listener != null) {
					listener.onProgress(url, progress);
				}
			}

			@Override
			public boolean isCached(File dir, String url) {
				// A file counts as cached when one named by the URL string exists in the target
				// directory.
				File file = new File(dir, url);
				return file.exists();
			}

			@Override
			public void onComplete(String url, File dir, String filename) {
				if (!completed) {
					completed = true;
					DownloadManager.getInstance().reset(filename);
					PlaybackListener listener = listenerRef.get();
					if (listener != null) {
						listener.onComplete(url, dir, filename);
					}
				}
			}
		});

		// onReady is sent only when download returns a non-null handle.
		if (downloadCallback != null) {
			PlaybackListener listener = listenerRef.get();
			if (listener != null) {
				listener.onReady(url, downloadCallback);
			}
		}
	}

	public interface PlaybackListener {
		void onProgress(String url, int progress);

		void onComplete(String url, File dir, String filename);

		void onReady(String url, DownloadManager.DownloadListener callback);
	}

	public interface PlaybackControl {

		void applyVideo(PlaybackCommand cmd);

		void togglePlay(boolean erase);
	}
}
