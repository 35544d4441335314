/*
 * Plays an audio file from a local cache, downloading it first if it is missing. The constructor
 * either starts playback at once or submits a download. Download completion posts to a handler
 * that starts playback. stop sets a flag, drops pending starts, and releases the player.
 */
package com.nordabex.android.core.manager;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.util.DownloadManager;

import java.io.File;
import java.io.IOException;

public class VoicePlayer {

	private MediaPlayer player;
	private File mFile;
	/**
	 * Volatile so a stop is seen by the download listener wherever it runs.
	 */
	private volatile boolean mStopped;

	public VoicePlayer(String path) {

		// cached audio files are named after the hash of their source
		mFile = new File(AppConstants.getAudioDir(),
				String.valueOf(path.hashCode()));

		if (mFile.exists()) {
			play();
		} else {
			DownloadManager.getInstance().submit(AppConstants.getAudioDir(),
					path, false, mDownloadListener);
		}

	}

	private DownloadManager.DownloadListener mDownloadListener = new DownloadManager.DownloadListener() {

		@Override
		public void onUpdate(String url, int progress, String filePath,
				long fileSize) {

			// Only full progress posts a start, and only while not stopped.
			if (progress == 100 && !mStopped) {
				mHandler.sendEmptyMessage(0);
			}

		}
	};

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// Checked again because stop may happen between the post and its handling.
			if (!mStopped) {
				play();
			}

		}
	};

	/**
	 * Any setup failure releases the player and leaves it null, so nothing starts.
	 */
	private void play() {
		if (player == null) {
			player = new MediaPlayer();
			try {
				player.setDataSource(mFile.getPath());
				player.prepare();
			} catch (IllegalArgumentException e) {
				releasePlayer();
			} catch (SecurityException e) {
				releasePlayer();
			} catch (IllegalStateException e) {
				releasePlayer();
			} catch (IOException e) {
				releasePlayer();
			}
		}
		if (player != null) {
			player.start();
		}
	}

	private void releasePlayer() {
		player.release();
		player = null;
	}

	/**
	 * Removing pending messages stops a finished download from starting playback after stop.
	 */
	public void stop() {
		mStopped = true;
		mHandler.removeMessages(0);
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}
}
