/*
 * Shows a grid of image buckets read from the external MediaStore, one cell per bucket with its
 * name and a thumbnail. The query runs once, in onFinishInflate. getBucketEntries reads every
 * image newest first and keeps the first row seen for each bucket id. The resulting list feeds
 * BucketAdapter, which draws each cell with a square thumbnail loaded by Picasso. An empty result
 * leaves the grid's empty view showing a prompt.
 */
package com.nordabex.android.core.ui.view.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.nordabex.android.core.ResourceIds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectBucketView extends LinearLayout {
    /**
     * Thumbnail edge in pixels. The constructor replaces the 120 default with the
     * cropper_img_width dimension before any cell is drawn.
     */
    private int MEDIA_WIDTH = 120;

    private Context mContext;
    private GridView mGridView;
    private BucketAdapter mMediaImageBucketAdapter;
    private ArrayList<MediaBucketEntry> mBucketEntries;
    private TextView mPromptTxt;

    public static final String EXTRA_RESULT_PATHS = "paths";
    public static final String EXTRA_BUCKET_NAME = "extra_bucket_name";
    public static final String EXTRA_BUCKET_ID = "extra_bucket_id";
    public static final String EXTRA_MEDIA_TYPE = "extra_media_type";

    public SelectBucketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        MEDIA_WIDTH = mContext.getResources().getDimensionPixelSize(ResourceIds.DimenIds.cropper_img_width);
        inflate(context, ResourceIds.Layout2.select_media_bucket_grid, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPromptTxt = (TextView) findViewById(ResourceIds.Id.empty);
        mGridView = (GridView) findViewById(ResourceIds.Id.grid);

        // Must follow the lookups above, since getBucketEntries writes the empty prompt into
        // mPromptTxt.
        mBucketEntries = getBucketEntries();
        mMediaImageBucketAdapter = new BucketAdapter(mContext, mBucketEntries);
        mGridView.setAdapter(mMediaImageBucketAdapter);
        mGridView.setEmptyView(mPromptTxt);
    }

    public GridView getGridView() {
        return mGridView;
    }

    /**
     * Each cursor row scans the buckets kept so far, so the cost grows with images times buckets.
     */
    private boolean containElement(MediaBucketEntry en) {
        boolean flag = false;
        for (int i = 0; i < mBucketEntries.size(); i++) {
            if (en.getBucketId() == mBucketEntries.get(i).getBucketId()) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    private ArrayList<MediaBucketEntry> getBucketEntries() {
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = mContext.getContentResolver();
        // 查询语句
        Cursor mCursor = mContentResolver.query(mImageUri, new String[] {
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA },
                null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        // The list is reset before the loop because containElement reads mBucketEntries. With
        // DATE_TAKEN DESC, the first row kept for a bucket holds its newest image as the cover
        // path. Example: rows for bucket 7 taken at 10:00 and then 09:00 keep the 10:00 path.
        mBucketEntries = new ArrayList<MediaBucketEntry>();
        // A null cursor or zero rows skips the loop and yields an empty list.
        if (mCursor != null && mCursor.getCount() > 0) {
            while (mCursor.moveToNext()) {
                MediaBucketEntry en = new MediaBucketEntry();
                en.setBucketId(mCursor.getInt(0));
                en.setBucketName(mCursor.getString(1));
                en.setPath(mCursor.getString(2));
                if (!containElement(en)) {
                    mBucketEntries.add(en);
                }
            }
        }
        if (mBucketEntries.size() == 0) {
            mPromptTxt.setText("您没有任何图片!");
        }
        if (mCursor != null) {
            mCursor.close();
        }
        return mBucketEntries;
    }

    private class BucketAdapter extends ArrayAdapter<MediaBucketEntry> {

        private Context mContext;

        public BucketAdapter(Context context, List<MediaBucketEntry> data) {
            // getView is overridden below, so these zero resource ids are never used to inflate a
            // row.
            super(context, 0, 0, data);
            this.mContext = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BucketViewHolder holder;
            // Inflates a cell only when no recycled view is offered. Its children are cached in a
            // holder tag, so recycled cells skip findViewById.
            if (convertView == null) {
                holder = new BucketViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(ResourceIds.Layout2.select_media_bucket_item, null);
                holder.img = (ImageView) convertView.findViewById(ResourceIds.Id.img);
                holder.nameText = (TextView) convertView.findViewById(ResourceIds.Id.bucket_name_txt);
                holder.frameLayout = (FrameLayout) convertView.findViewById(ResourceIds.Id.bucket_frame_layout);
                convertView.setTag(holder);
            } else {
                holder = (BucketViewHolder) convertView.getTag();
            }

            final MediaBucketEntry item = getItem(position);

            // Clears any foreground a recycled cell may still carry.
            holder.frameLayout.setForeground(null);
            // Decodes the bucket's cover file to a MEDIA_WIDTH square, center-cropped, showing the
            // default grid drawable until it loads. Picasso drops an earlier request made for the
            // same recycled ImageView.
            Picasso.with(mContext).load(new File(item.getPath())).resize(MEDIA_WIDTH, MEDIA_WIDTH).centerCrop()
                    .placeholder(ResourceIds.Drawable2.ic_image_grid_default).into(holder.img);
            holder.nameText.setText(item.getBucketName());
            return convertView;
        }

        private class BucketViewHolder {
            private ImageView img;
            private TextView nameText;
            private FrameLayout frameLayout;
        }

    }
}
