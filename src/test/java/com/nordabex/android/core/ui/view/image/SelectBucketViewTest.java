package com.nordabex.android.core.ui.view.image;

import static com.nordabex.android.testsupport.StartSupport.advance;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import com.nordabex.android.core.ui.dialog.SelectMediaDialog;
import com.nordabex.android.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Picking a picture for the face: the dialog lists the phone's albums, an album lists its pictures, back returns to the albums. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SelectBucketViewTest {

    /** The phone's picture store: two albums, newest first. */
    public static class Pictures extends ContentProvider {
        static final Object[][] ROWS = {
                {1, "Camera", "/sdcard/DCIM/c2.jpg"}, {2, "Screenshots", "/sdcard/Pictures/s1.png"}, {1, "Camera", "/sdcard/DCIM/c1.jpg"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                if (selection == null) {
                    cursor.addRow(row);
                } else if (args[0].equals(String.valueOf(row[0]))) {
                    cursor.addRow(new Object[] {row[2]});
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void listsAlbumsThenAnAlbumsPictures() {
        Robolectric.buildContentProvider(Pictures.class).create("media");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectMediaDialog.pick(activity, null, true, false);
        advance(100);
        SelectMediaDialog dialog = (SelectMediaDialog) ShadowDialog.getLatestDialog();
        SelectBucketView buckets = (SelectBucketView) dialog.findViewById(R.id.bucket);
        SelectItemView items = (SelectItemView) dialog.findViewById(R.id.item);
        GridView grid = buckets.getGridView();
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Camera", ((MediaBucketEntry) grid.getAdapter().getItem(0)).getBucketName());

        grid.performItemClick(null, 0, 0);
        assertEquals(View.GONE, buckets.getVisibility());
        assertEquals(View.VISIBLE, items.getVisibility());
        assertEquals(2, items.getGridView().getAdapter().getCount());
        assertEquals("/sdcard/DCIM/c2.jpg", ((MediaBucketEntry) items.getGridView().getAdapter().getItem(0)).getPath());

        dialog.findViewById(R.id.nav_back).performClick();
        assertEquals(View.VISIBLE, buckets.getVisibility());
        assertEquals(View.GONE, items.getVisibility());
    }
}
