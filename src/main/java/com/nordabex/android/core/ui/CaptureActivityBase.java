/*
 * Routes scanned QR text. Text starting with a prefix registered in sHandlers passes its
 * Base64-decoded remainder to that handler, other non-empty text is opened as a URI with
 * ACTION_VIEW, and empty text restarts the preview. Subclasses fill sHandlers.
 */
package com.nordabex.android.core.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.zxing.Result;

import com.nordabex.android.app.capture.CaptureActivity;
import com.nordabex.android.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫描base类
 */
public abstract class CaptureActivityBase extends CaptureActivity {
	protected final static String URL_BASE_MEETING = "classapp://meeting.classapp.example/meeting=";
	protected static final String URL_BASE_VIDEO = "classapp://video.classapp.example/video=";

	/**
	 * Static map keyed by URL prefix and shared by all instances; HashMap iteration order is
	 * unspecified, so when one key is a prefix of another, which handler runs is not fixed.
	 */
	protected static final Map<String, QrHandler> sHandlers = new HashMap<String, QrHandler>();

	protected interface QrHandler {
		void handle(Context context, String param);
	}

	/**
	 * 扫码结果处理方法
	 */
	@Override
	protected final void onDecoded(Result rawResult, Bitmap barcode, float scaleFactor) {
		final String text = rawResult.getText();
		// A handled code finishes the scanner; a matched prefix whose remainder fails to decode
		// returns false here and falls through to the URI branch.
		if (handleQrCode(this, text)) {
			finish();
		} else if (!TextUtils.isEmpty(text)) {
			try {
				final Uri uri = Uri.parse(text);
				// Errors starting the view, such as no app for the URI, are logged and the scanner
				// still finishes.
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (Exception e) {
				Logger.error("capture onDecoded uri", e);
			}
			finish();
		} else {
			// Empty text resumes scanning after 100 ms instead of closing.
			restartPreviewAfterDelay(100L);
		}
	}

	/**
	 * Needs only a Context; returns true only when a prefix matched, its remainder decoded and its
	 * handler ran.
	 */
	public static boolean handleQrCode(Context activity, String text) {
		Logger.debug("capture onDecoded:" + text);
		if (!TextUtils.isEmpty(text)) {
			for (Map.Entry<String, QrHandler> entry : sHandlers.entrySet()) {
				if (text.startsWith(entry.getKey())) {
					// The text after the prefix must be valid Base64; otherwise Base64.decode throws
					// IllegalArgumentException and the code is not handled. Bytes and string both use
					// the platform default charset.
					byte[] bytes = text.substring(entry.getKey().length()).getBytes();
					String param;
					try {
						param = new String(Base64.decode(bytes, Base64.DEFAULT));
					} catch (IllegalArgumentException e) {
						Logger.error("capture onDecoded param", e);
						return false;
					}
					Logger.debug("capture onDecoded param:" + param);

					entry.getValue().handle(activity, param);
					return true;
				}
			}
		}
		Logger.debug("capture onDecoded fail with handler count=" + sHandlers.size());
		return false;
	}
}
