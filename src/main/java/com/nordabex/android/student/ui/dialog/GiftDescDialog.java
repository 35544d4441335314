/*
 * Dialog that pages through a gift's description pictures. The adapter creates one ImageView per
 * picture URL on demand. It starts an asynchronous load that sets the bitmap when it arrives, and
 * removes views as the pager discards them. The pager opens at the index passed to the
 * constructor, and the right button closes the dialog.
 */
package com.nordabex.android.student.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.model.api.Gift;
import com.nordabex.android.util.ImageLoader;

/**
 * 礼券描述信息
 */
public class GiftDescDialog extends BaseDialog {
    /**
     * Source of the picture URL array, which the adapter reads on every call.
     */
    private Gift mGift;
    private ViewPager view_pager_img;
    private ImageLoader mImageLoader = new ImageLoader(mContext);

    public GiftDescDialog(Context context, Gift gift, int index) {
        super(context);
        mGift = gift;

        setContentView(R.layout.dialog_gift_desc);
        view_pager_img = (ViewPager) findViewById(R.id.view_pager_img);
        view_pager_img.setAdapter(new GiftImagePagerAdapter());
        // The pager starts on this page; an index of 2 opens the third picture.
        view_pager_img.setCurrentItem(index);
    }

    @Override
    protected int getRightResId() {
        return R.string.finish;
    }

    @Override
    protected int getTitleResId() {
        return -1;
    }

    @Override
    protected int getLeftResId() {
        return -1;
    }

    @Override
    protected void onClickRightBtn() {
        dismiss();
    }

    private class GiftImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count equals the URL array length; an empty array gives no pages.
            return mGift.getDescPicUrls().length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for this page.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ImageView imageView = new ImageView(mContext);
            // The bitmap arrives asynchronously, so the view is added empty and filled in later; a
            // failed load leaves it blank.
            mImageLoader.load(mGift.getDescPicUrls()[position], new ImageLoader.ImageLoadListener() {
                @Override
                public void onLoadFinished() {

                }

                @Override
                public void onBitmapLoaded(String imgUrl, Bitmap bitmap) {
                    imageView.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadFailed(Throwable t) {

                }
            });
            container.addView(imageView);
            return imageView;
        }
    }
}
