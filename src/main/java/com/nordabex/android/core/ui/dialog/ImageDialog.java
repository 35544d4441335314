/*
 * Shows a single drawable resource in a dialog. The timed variant dismisses it after a delay by
 * posting a handler message.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.nordabex.android.core.ResourceIds;

public class ImageDialog extends BaseAppDialog {
    private ImageView mImageView;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismiss();
        }
    };

    public ImageDialog(Context context) {
        super(context);
        setContentView(ResourceIds.Layout2.dialog_image);
        mImageView = (ImageView) findViewById(ResourceIds.Id.img);
    }

    public void show(int resId) {
        mImageView.setImageResource(resId);
        show();
    }

    /**
     * The delay is in milliseconds. For example, show(id, 2000) displays the image and dismisses
     * the dialog two seconds later.
     */
    public void show(int resId, long delay) {
        show(resId);
        mHandler.sendEmptyMessageDelayed(0, delay);
    }
}
