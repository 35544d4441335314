/*
 * Loads an image from a URL into a crop view. The confirm button stays hidden until the bitmap
 * arrives. Confirming dismisses the dialog and passes the cropped bitmap to the callback. In
 * square mode, a delayed handler message fixes the aspect ratio shortly after attach, and the
 * message is removed on detach. In portrait, one package gets a wider crop frame.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.edmodo.cropper.CropImageView;
import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.Logger;

public class CropImageDialog extends BaseDialog {
    private CropImageView mCropImageView;
    private String mUrl;
    private boolean mSquare;
    private boolean mHat;
    private CropCallback mCallback;
    /**
     * The handler is bound to the looper of the thread that creates the dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            mCropImageView.setFixedAspectRatio(true);
        };
    };

    public CropImageDialog(Context context, String url, CropCallback callback, boolean square, boolean hat) {
        super(context, getGalleryTheme(context));
        mUrl = url;
        mCallback = callback;
        mSquare = square;
        mHat = hat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getRightResId returns confirm_ok, so BaseDialog wires the right text view to
        // onClickRightBtn. A title id of -1 leaves the layout's title unchanged.
        setContentView(ResourceIds.Layout2.dialog_crop_image);

        initView(getContext());

        // Hiding the button until a bitmap is loaded keeps confirm from cropping an empty view.
        mRightTextView.setVisibility(View.GONE);
        mCropImageView = (CropImageView) findViewById(ResourceIds.Id.crop);
        // The hat template (mHat) was drawn by the maker's own cropper; the served cropper 1.0.1 has no such overlay.
        new ImageLoader(mContext).load(mUrl, new ImageLoader.ImageLoadListener() {

            @Override
            public void onLoadFinished() {
            }

            @Override
            public void onBitmapLoaded(String url, Bitmap bitmap) {
                mCropImageView.setImageBitmap(bitmap);
                mRightTextView.setVisibility(View.VISIBLE);
            }

            // On failure the confirm button stays hidden, so the left button's dismiss is the only
            // way out.
            @Override
            public void onLoadFailed(Throwable e) {
            }
        });
    }

    private void initView(Context context){
        if (context != null
                && context.getPackageName().equals("com.nordabex.android.studentphone")) {
            if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                LinearLayout frameLayout = (LinearLayout) findViewById(ResourceIds.Id.ll_crop_image_frame);
                LayoutParams layoutParams = (LayoutParams) frameLayout.getLayoutParams();
                layoutParams.width = LayoutParams.MATCH_PARENT;
                // This sets a 20 dp margin on each side, converted to pixels for the current
                // display.
                layoutParams.leftMargin = (int)Logger.dpToPx(getContext(), 20);
                layoutParams.rightMargin = (int)Logger.dpToPx(getContext(),20);
                frameLayout.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mSquare) {
            // The ratio is fixed 300 ms after attach. The message id 0 matches the removeMessages
            // call on detach.
            mHandler.sendEmptyMessageDelayed(0, 300);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeMessages(0);
    }

    @Override
    protected void onClickRightBtn() {
        super.onClickRightBtn();
        // The dialog is dismissed before cropping. The crop view still holds its bitmap, so the
        // crop still works.
        dismiss();
        if (mCallback != null) {
            Bitmap croppedImage = null;
            // Any crop exception is logged, and the callback is then skipped, as it is for a null
            // result.
            try {
                croppedImage = mCropImageView.getCroppedImage();
             } catch (Exception e) {
                    Logger.log("mCropImageView.getCroppedImage", e);
             }
            if(croppedImage != null)
                mCallback.onImageCropped(croppedImage);
        }

    }

    @Override
    protected int getRightResId() {
        return ResourceIds.StringResources.confirm_ok;
    }

    @Override
    protected int getTitleResId() {
        return -1;
    }


    public interface CropCallback {
        public void onImageCropped(Bitmap bitmap);
    }

}
