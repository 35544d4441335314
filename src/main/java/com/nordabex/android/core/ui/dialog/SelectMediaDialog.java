/*
 * A two-step media picker: a grid of buckets, then a grid of the items in the chosen bucket.
 * Picking an item closes this dialog and opens a CropImageDialog for that item's path, passing on
 * the callback and the square and hat flags. Only one grid is visible at a time. The left title
 * button closes the dialog when the bucket grid is showing, or returns to the bucket grid
 * otherwise, and its icon changes to match.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.ui.view.image.MediaBucketEntry;
import com.nordabex.android.core.ui.view.image.SelectBucketView;
import com.nordabex.android.core.ui.view.image.SelectItemView;
import com.nordabex.android.util.Logger;

/**
 * 从相册选择图片
 *
 */
public class SelectMediaDialog extends BaseDialog {

    private CropImageDialog.CropCallback mCallback;
    private SelectBucketView mSelectBucketView;
    private SelectItemView mSelectItemView;
    //是否裁剪为正方形
    private boolean mSquare;
    // 是否有帽子
    private boolean mHat = false;

    public SelectMediaDialog(Context context, CropImageDialog.CropCallback cb, boolean square, boolean hat) {
        // The theme comes from getGalleryTheme for this context.
        super(context, getGalleryTheme(context));
        mCallback = cb;
        mSquare = square;
        mHat = hat;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.dialog_select_media);
        // Must run after setContentView, because it looks up the frame view in the inflated
        // layout.
        initView(getContext());
        mSelectBucketView = (SelectBucketView) findViewById(ResourceIds.Id.bucket);
        mSelectItemView = (SelectItemView) findViewById(ResourceIds.Id.item);

        mSelectBucketView.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a bucket hides the bucket grid, loads that bucket's items, and turns the
                // left icon into a back arrow, which onClickLeftBtn later reverses.
                MediaBucketEntry entry = (MediaBucketEntry) parent.getItemAtPosition(position);
                mSelectBucketView.setVisibility(View.GONE);
                mSelectItemView.setBucketId(entry.getBucketId());
                mSelectItemView.setVisibility(View.VISIBLE);
                mLeftImageView.setImageResource(ResourceIds.Drawable.back_blue_2x);
            }
        });

        mSelectItemView.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MediaBucketEntry entry = (MediaBucketEntry) parent.getItemAtPosition(position);
                mSelectItemView.setVisibility(View.GONE);
                // This dialog is dismissed before the crop dialog is shown, so only the crop
                // dialog stays open.
                dismiss();
                new CropImageDialog(mContext, entry.getPath(), mCallback, mSquare, mHat).show();
            }
        });
    }

    private void initView(Context context) {
        // Applies only under the package name checked here and in portrait. The frame then spans
        // the width, with margins of Logger.dpToPx(20) on both sides.
        if (context != null && context.getPackageName().equals("com.nordabex.android.studentphone")) {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                LinearLayout mLLSelectMedia = (LinearLayout) findViewById(ResourceIds.Id.ll_select_media_frame);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLLSelectMedia.getLayoutParams();
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.leftMargin = (int) Logger.dpToPx(getContext(), 20);
                params.rightMargin = (int) Logger.dpToPx(getContext(), 20);
                mLLSelectMedia.setLayoutParams(params);
            }
        }
    }

    /**
     * With the bucket grid visible, the base close behaviour runs. Otherwise the item grid is
     * hidden and the close icon comes back.
     */
    protected void onClickLeftBtn() {
        if (mSelectBucketView.getVisibility() == View.VISIBLE) {
            super.onClickLeftBtn();
        } else {
            mSelectBucketView.setVisibility(View.VISIBLE);
            mSelectItemView.setVisibility(View.GONE);
            mLeftImageView.setImageResource(ResourceIds.Drawable.icon_close_blue_2x);
        }
    }

    protected int getTitleResId() {
        return -1;
    }

    /**
     * Builds the dialog and shows it in one call.
     */
    public static void pick(Context context, CropImageDialog.CropCallback cb, boolean square, boolean hat) {
        new SelectMediaDialog(context,cb, square, hat).show();
    }
}
