/*
 * Shows one remote image full screen in a zoomable PhotoView, with a loading spinner until the
 * image arrives. The constructor inflates the layout and hands the URL to ImageLoader. When the
 * loader's callback delivers the bitmap, the spinner is hidden and the bitmap is shown. A tap on
 * the photo, a tap on the view around it, or a click on a registered view closes the dialog.
 * Dismissal removes pending what-0 messages from both handlers, so none of them touches the views
 * afterwards.
 */
package com.nordabex.android.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.nordabex.android.core.ResourceIds.Drawable2;
import com.nordabex.android.core.ResourceIds.Id;
import com.nordabex.android.core.ResourceIds.Layout2;
import com.nordabex.android.core.ResourceIds.Style;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.Logger;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageViewerDialog extends Dialog implements DialogInterface.OnDismissListener,
		View.OnClickListener, PhotoViewAttacher.OnPhotoTapListener, PhotoViewAttacher.OnViewTapListener {

	private PhotoView show_pic;
	private ProgressBar mProgressBar;
	private View btnLeft, btnRight;
	private Bitmap mBitmap;
	private String mUrl;
	private ViewGroup pic_rl;

	ImageLoader imageLoader;

	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			mBitmap = null;
			Logger.debug("mBitmap is null? " + (mBitmap == null));

			if (mBitmap == null) {
				mBitmap = BitmapFactory.decodeResource(getContext()
						.getResources(), Drawable2.ic_launcher);
			}

			if (mBitmap == null) {
				mLoadHandler.sendEmptyMessageDelayed(0, 100);
			} else {
				mHandler.sendEmptyMessage(0);
			}
		}
	};

	private Handler mLoadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			show_pic.setImageBitmap(mBitmap);
			show_pic.setOnPhotoTapListener(ImageViewerDialog.this);
			show_pic.setOnViewTapListener(ImageViewerDialog.this);
			mProgressBar.setVisibility(View.GONE);

			pic_rl = (ViewGroup) findViewById(Id.pic_rl);
			pic_rl.setOnClickListener(ImageViewerDialog.this);
			show_pic.setOnClickListener(ImageViewerDialog.this);

		}
	};

	/**
	 * Uses the full-screen dialog theme, and touching outside the dialog also cancels it. All
	 * views are ready when the constructor returns, because init sets the content view at once.
	 */
	public ImageViewerDialog(Context context, String url) {
		super(context, Style.DialogThemeFullScreen);
		setCanceledOnTouchOutside(true);
		init(context, url);
	}

	/**
	 * The parameter shadows the mUrl field, so the assignment below copies it into the field.
	 * Listeners are set before loading starts, so taps dismiss the dialog even while the image is
	 * still loading.
	 */
	private void init(Context context, String mUrl) {
		setContentView(Layout2.dialog_image_viewer);

		show_pic = (PhotoView) findViewById(Id.show_pic);
		mProgressBar = (ProgressBar) findViewById(Id.loading);

		this.mUrl = mUrl;

		setOnDismissListener(this);

		imageLoader = new ImageLoader(context);

		show_pic.setOnClickListener(this);
		show_pic.setOnPhotoTapListener(this);
		show_pic.setOnViewTapListener(this);

		imageLoader.load(mUrl, new ImageLoader.ImageLoadListener() {
			@Override
			public void onLoadFinished() {
			}

			@Override
			public void onLoadFailed(Throwable e) {
			}

			// onLoadFinished and onLoadFailed do nothing, so only this callback hides the spinner
			// and shows the image.
			@Override
			public void onBitmapLoaded(String url, Bitmap bitmap) {
				mProgressBar.setVisibility(View.GONE);
				show_pic.setImageBitmap(bitmap);
			}
		});
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		mLoadHandler.removeMessages(0);
		mHandler.removeMessages(0);
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		dismiss();
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		dismiss();
	}

	/**
	 * Any view registered with this listener closes the dialog, whichever view it is.
	 */
	@Override
	public void onClick(View v) {
		dismiss();
		v.getId();

	}

	private void rotate(int rotate) {
		try {
			show_pic.setRotationBy(rotate);
		} catch (Exception e) {
			Logger.debug("rotate " + e.getMessage());
		}
	}
}
