/*
 * Plays an audio file cached under its URL's hash code, downloading the file first when it is
 * absent. If the file exists, the constructor plays it at once. Otherwise the download listener
 * posts a message at 100 percent and the handler plays the file. stop sets the volatile stopped
 * flag, which is checked in both places, so a stop in between suppresses playback.
 */
package com.nordabex.android.core.account;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.download.DownloadManager;
import com.nordabex.android.download.DownloadManager.ProgressListener2;

import java.io.File;
import java.io.IOException;

public final class SoundPlayer {
	private MediaPlayer player;
	private File audioFile;
	private volatile boolean stopped;
	private ProgressListener2 downloadListener = new ProgressListener2() {
		@Override
		public void onUpdate(String token, int percent, String localPath,
				long totalBytes) {
			if (percent == 100 && !stopped) {
				handler.sendEmptyMessage(0);
			}
		}
	};
	
	/**
	 * Bound to the looper of the thread that constructs the SoundPlayer.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!stopped) {
				play();
			}
		};
	};

	public SoundPlayer(String url) {
		audioFile = new File(AppConstants.getAudioDir(), String.valueOf(url
				.hashCode()));
		if (audioFile.exists()) {
			play();
		} else {
			DownloadManager.getInstance().enqueue(
					AppConstants.getAudioDir(), url, false, downloadListener);
		}
	}

	private void play() {
		if (player == null) {
			player = new MediaPlayer();
			boolean prepared = false;
			try {
				player.setDataSource(audioFile.getPath());
				player.prepare();
				prepared = true;
			} catch (IllegalArgumentException e) {
			} catch (SecurityException e) {
			} catch (IllegalStateException e) {
			} catch (IOException e) {
			}
			// Any setDataSource or prepare failure releases the player and skips playback
			// silently. A later play tries again with a new player.
			if (!prepared) {
				player.release();
				player = null;
				return;
			}
		}
		player.start();
	}

	public void stop() {
		stopped = true;
		handler.removeMessages(0);
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}
}
