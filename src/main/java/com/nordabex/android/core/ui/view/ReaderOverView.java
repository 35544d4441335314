/*
 * Shows a grid of page thumbnails taken from a RenderView's PDF render state. init must run before
 * the grid is laid out, because the adapter reads mRenderView for its page count and for each
 * page's bitmap.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import app.resources2.AppResources;

import com.nordabex.android.app.RenderView;
import com.nordabex.android.util.Logger;

public class ReaderOverView extends GridView {

	private RenderView mRenderView;

	public ReaderOverView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(RenderView renderView) {
		mRenderView = renderView;
		
		// The cache limit is set before the adapter is attached, so it is in place before any
		// thumbnail is requested.
		mRenderView.getRenderState().pdfRender.setCacheLimit(500000);
		setAdapter(mAdapter);
	}

	private BaseAdapter mAdapter = new BaseAdapter() {

		@Override
		public int getCount() {
			// The page count is read live from the render state on every call, so the grid
			// reflects whatever the render state holds at the time.
			int numPages = mRenderView.getRenderState().getNumPages();
			Logger.debug("overview " + numPages);
			return numPages;
		}

		@Override
		public Object getItem(int position) {
			// No item object exists, so getItemAtPosition on this grid returns null.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, and only new rows are inflated.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(
						AppResources.LayoutRes.item_img_reader_over, null);
			}
			ImageView imgView = (ImageView) convertView
					.findViewById(AppResources.IdRes.imageView);
			Bitmap bitmap = mRenderView.getRenderState().pdfRender.getPageBitmap(position);
			Logger.debug("getView bitmap=" + (bitmap == null));
			// A page whose bitmap is not available yet gets a gray background. The bitmap is set
			// as the background, not as the image content.
			if (bitmap == null) {
				imgView.setBackgroundResource(AppResources.ColorRes.gray);
			} else {
				imgView.setBackgroundDrawable(new BitmapDrawable(bitmap));
			}
			return convertView;
		}
	};
}
