package com.nordabex.android.app.capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.nordabex.android.student.R;
import com.nordabex.android.util.Logger;

/**
 * Scan screen: shows the camera preview and decodes its frames (zxing) until a code is found,
 * which goes to onDecoded; decoding then waits for restartPreviewAfterDelay.
 */
public abstract class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
	private final MultiFormatReader mReader = new MultiFormatReader();
	private final Handler mHandler = new Handler();
	private Camera mCamera;
	private SurfaceHolder mHolder;
	private boolean mDecoding;

	private final Runnable mRestart = new Runnable() {
		@Override
		public void run() {
			mDecoding = true;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mCamera == null && mHolder != null) {
			surfaceCreated(mHolder);
		}
		onCaptureResume();
	}

	protected void onCaptureResume() {
		mDecoding = true;
	}

	@Override
	protected void onPause() {
		mHandler.removeCallbacks(mRestart);
		closeCamera();
		super.onPause();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mHolder = holder;
		try {
			mCamera = Camera.open();
			mCamera.setPreviewDisplay(holder);
			mCamera.setPreviewCallback(this);
			mCamera.startPreview();
		} catch (Exception e) {
			Logger.error("capture open camera", e);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mHolder = null;
		closeCamera();
	}

	private void closeCamera() {
		if (mCamera != null) {
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (!mDecoding) {
			return;
		}
		Camera.Size size = camera.getParameters().getPreviewSize();
		try {
			Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
					data, size.width, size.height, 0, 0, size.width, size.height, false))));
			mDecoding = false;
			onDecoded(result, null, 1f);
		} catch (ReaderException e) {
			// no code in this frame
		}
	}

	protected abstract void onDecoded(Result rawResult, Bitmap barcode, float scaleFactor);

	protected void restartPreviewAfterDelay(long delayMs) {
		mHandler.postDelayed(mRestart, delayMs);
	}
}
