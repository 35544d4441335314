/*
 * Shows every image of one MediaStore bucket as a grid of square thumbnails, newest first. Nothing
 * is queried at inflation. setBucketId stores the id and calls load, which runs getEntries and
 * installs a fresh ItemAdapter on the grid. Each call therefore replaces the whole list. The empty
 * view, set once in onFinishInflate, shows the prompt when the bucket has no images.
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

public class SelectItemView extends LinearLayout {
    /**
     * Same sizing as SelectBucketView: the constructor replaces 120 with the cropper_img_width
     * dimension.
     */
    private int MEDIA_WIDTH = 120;

    private Context mContext;
    private GridView mGridView;
    private ItemAdapter mMediaImageBucketAdapter;
    private ArrayList<MediaBucketEntry> mBucketEntries;
    private TextView mPromptTxt;
    private int mBucketId;

    public static final String EXTRA_RESULT_PATHS = "paths";
    public static final String EXTRA_BUCKET_NAME = "extra_bucket_name";
    public static final String EXTRA_BUCKET_ID = "extra_bucket_id";
    public static final String EXTRA_MEDIA_TYPE = "extra_media_type";

    public SelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        MEDIA_WIDTH = mContext.getResources().getDimensionPixelSize(ResourceIds.DimenIds.cropper_img_width);
        inflate(context, ResourceIds.Layout2.select_media_bucket_grid, this);
    }

    /**
     * Call only after inflation has finished, since load uses mGridView and getEntries writes
     * mPromptTxt.
     */
    public void setBucketId(int bucketId) {
        this.mBucketId = bucketId;
        load();
    }

    public GridView getGridView() {
        return mGridView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPromptTxt = (TextView) findViewById(ResourceIds.Id.empty);
        mGridView = (GridView) findViewById(ResourceIds.Id.grid);
        // Attached once here, it stays in place across every adapter that load installs later.
        mGridView.setEmptyView(mPromptTxt);
    }

    /**
     * Replaces the adapter outright, so nothing from a previous bucket remains in the grid.
     */
    private void load() {
        mBucketEntries = getEntries();
        mMediaImageBucketAdapter = new ItemAdapter(mContext, mBucketEntries);
        mGridView.setAdapter(mMediaImageBucketAdapter);
    }

    private ArrayList<MediaBucketEntry> getEntries() {
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = mContext.getContentResolver();
        // 查询语句
        Cursor mCursor = mContentResolver.query(mImageUri, new String[] { MediaStore.Images.Media.DATA },
                MediaStore.Images.Media.BUCKET_ID + "=?", new String[] { mBucketId + "" },
                MediaStore.Images.Media.DATE_TAKEN + " DESC");
        // Only DATA is selected, and the selection binds mBucketId as a string, so id 42 becomes
        // the argument "42". Rows are not de-duplicated: each image in the bucket becomes one
        // entry holding just its path, with bucket id 0 and no name.
        mBucketEntries = new ArrayList<MediaBucketEntry>();
        if (mCursor != null && mCursor.getCount() > 0) {
            while (mCursor.moveToNext()) {
                MediaBucketEntry en = new MediaBucketEntry();
                en.setPath(mCursor.getString(0));
                mBucketEntries.add(en);
            }
        }
        // An empty bucket or a null cursor sets the prompt that the grid's empty view displays.
        if (mBucketEntries.size() == 0) {
            mPromptTxt.setText("您没有任何图片!");
        }
        if (mCursor != null) {
            mCursor.close();
        }
        return mBucketEntries;
    }

    private class ItemAdapter extends ArrayAdapter<MediaBucketEntry> {

        private Context mContext;

        public ItemAdapter(Context context, List<MediaBucketEntry> data) {
            // getView is overridden, so the zero resource ids are never used to inflate a row.
            super(context, 0, 0, data);
            this.mContext = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            if (convertView == null) {
                holder = new ItemViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(ResourceIds.Layout2.select_media_bucket_item, null);
                holder.img = (ImageView) convertView.findViewById(ResourceIds.Id.img);
                holder.nameText = (TextView) convertView.findViewById(ResourceIds.Id.bucket_name_txt);
                holder.frameLayout = (FrameLayout) convertView.findViewById(ResourceIds.Id.bucket_frame_layout);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }

            final MediaBucketEntry item = getItem(position);

            // Clears a recycled cell's foreground. nameText is never set here, so each cell keeps
            // whatever text the item layout holds.
            holder.frameLayout.setForeground(null);
            // Loads the image file itself as a MEDIA_WIDTH square, center-cropped, with the
            // default grid drawable as placeholder.
            Picasso.with(mContext).load(new File(item.getPath())).resize(MEDIA_WIDTH, MEDIA_WIDTH).centerCrop()
                    .placeholder(ResourceIds.Drawable2.ic_image_grid_default).into(holder.img);
            return convertView;
        }

        private class ItemViewHolder {
            private ImageView img;
            private TextView nameText;
            private FrameLayout frameLayout;
        }

    }
}
