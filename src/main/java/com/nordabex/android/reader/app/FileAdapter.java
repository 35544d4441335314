/*
 * Adapts an array of FileEntry items to a grid of icons or to a list of rows, chosen by the layout
 * value passed to update. getBitmap picks each row's image: a cached thumbnail for files, or a
 * shared bitmap for the up entry, folders and special entry types. At most one row at a time shows
 * a progress spinner, tracked by progressPos. update swaps the data and layout and notifies
 * observers. The layout reads and the update are synchronized on the adapter.
 */
package com.nordabex.android.reader.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordabex.android.student.R;

public class FileAdapter extends BaseAdapter {
	public static final int FILE_VIEW_ICONS = 1;
	public static final int FILE_VIEW_LIST = 2;
	private static final int INITIALIZED = -1;
	private Bitmap bmBox;
	private Bitmap bmDropbox;
	private Bitmap bmFolder;
	private Bitmap bmGoogleDrive;
	private Bitmap bmMicrosoftSkyDrive;
	private Bitmap bmPDF;
	private Bitmap bmUp;
	private Context context;
	private FileEntry[] fileItems;
	private int layout;
	/**
	 * Position of the row allowed to show the spinner, or -1 when no row holds it. Set from
	 * outside through setProgressPos.
	 */
	private int progressPos;
	private ThumbnailManager thumbnailManager;

	/**
	 * Uses the application context so that the adapter does not hold an Activity. The folder, file
	 * and up bitmaps are decoded at once, and the others when first needed.
	 */
	public FileAdapter(Context context, ThumbnailManager thumbnailManager) {
		super();
		this.context = context.getApplicationContext();
		this.thumbnailManager = thumbnailManager;
		this.bmFolder = BitmapFactory.decodeResource(this.context
				.getResources(), 2130837573);
		this.bmPDF = BitmapFactory.decodeResource(this.context.getResources(),
				2130837576);
		this.bmUp = BitmapFactory.decodeResource(this.context.getResources(),
				2130837577);
		this.progressPos = -1;
	}

	/**
	 * Files use the thumbnail cached in memory and fall back to bmPDF. Non-file entries use bmUp,
	 * a per-type bitmap for special types, or bmFolder. A special type other than 4, 5, 6 or 7
	 * gets null.
	 */
	private Bitmap getBitmap(FileEntry entry) {
		Bitmap bitmap = null;
		if (entry.isFile()) {
			if (this.thumbnailManager != null) {
				bitmap = this.thumbnailManager.getFromMemory(entry);
			}

			if (bitmap == null) {
				bitmap = this.bmPDF;
			}
		} else if (entry.isUp()) {
			bitmap = this.bmUp;
		} else if (entry.isSpecialType()) {
			int type = entry.getType();
			// Each special-type bitmap is decoded on first use and then kept in its field.
			if (type == 6) {
				if (this.bmBox == null) {
					this.bmBox = BitmapFactory.decodeResource(this.context
							.getResources(), 2130837569);
				}

				bitmap = this.bmBox;
			} else if (type == 4) {
				if (this.bmDropbox == null) {
					this.bmDropbox = BitmapFactory.decodeResource(this.context
							.getResources(), 2130837571);
				}

				bitmap = this.bmDropbox;
			} else if (type == 5) {
				if (this.bmGoogleDrive == null) {
					this.bmGoogleDrive = BitmapFactory.decodeResource(
							this.context.getResources(), 2130837574);
				}

				bitmap = this.bmGoogleDrive;
			} else if (type == 7) {
				if (this.bmMicrosoftSkyDrive == null) {
					this.bmMicrosoftSkyDrive = BitmapFactory
							.decodeResource(this.context.getResources(),
									2130837575);
				}

				bitmap = this.bmMicrosoftSkyDrive;
			}
		} else {
			bitmap = this.bmFolder;
		}

		return bitmap;
	}

	private View getGridView(int position, View convertView, ViewGroup parent) {
		View view;
		if (convertView == null) {
			view = LayoutInflater.from(this.context).inflate(
					R.attr.aliwx_title_left_icon, parent, false);
		} else {
			view = convertView;
		}

		FileEntry item = this.getItem(position);
		Bitmap bitmap = this.getBitmap(item);
		((ImageView) view.findViewById(R.id.aliwx_listview))
				.setImageBitmap(bitmap);
		TextView titleView = (TextView) view
				.findViewById(R.id.aliwx_noresult_arrow);
		String title = item.getTitle(this.context);
		// Special entries get five lines, with the subtitle appended in parentheses when it is not
		// empty, as in "title (subtitle)". Other entries get two lines.
		if (item.isSpecialType()) {
			String subtitle = item.getSubtitle(this.context);
			titleView.setLines(5);
			if (subtitle.length() > 0) {
				StringBuilder builder = new StringBuilder(String.valueOf(title))
						.append(" (");
				title = builder.append(subtitle).append(")").toString();
			}
		} else {
			titleView.setLines(2);
		}

		titleView.setText(title);
		ProgressBar progressBar = (ProgressBar) view
				.findViewById(R.id.aliwx_receive_at_msg_head_layout);
		// A row shows the spinner only if it holds progressPos, or if nobody does. In the second
		// case it takes the slot, so later rows hide theirs.
		if ((position == this.progressPos || this.progressPos == -1) && bitmap == null
				&& item.isFile() && item.exists()
				&& this.thumbnailManager != null) {
			this.progressPos = position;
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.INVISIBLE);
		}

		return view;
	}

	/**
	 * The list row variant of getGridView. It shows the subtitle on its own line and hides that
	 * line when the subtitle is empty, since a recycled row may have shown one.
	 */
	private View getListView(int position, View convertView, ViewGroup parent) {
		View view;
		if (convertView == null) {
			view = LayoutInflater.from(this.context).inflate(
					R.attr.aliwx_title_left_text, parent, false);
		} else {
			view = convertView;
		}

		FileEntry item = this.getItem(position);
		Bitmap bitmap = this.getBitmap(item);
		ImageView iconView = (ImageView) view.findViewById(R.id.aliwx_listview);
		iconView.setImageBitmap(bitmap);
		TextView titleView = (TextView) view.findViewById(R.id.aliwx_noresult_arrow);
		titleView.setText(item.getTitle(this.context));
		TextView subtitleView = (TextView) view.findViewById(R.id.aliwx_noresult_tip);
		String subtitle = item.getSubtitle(this.context);
		if (subtitle.length() > 0) {
			subtitleView.setText(subtitle);
			subtitleView.setVisibility(View.VISIBLE);
		} else {
			subtitleView.setVisibility(8);
		}

		ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.aliwx_receive_at_msg_head_layout);
		if ((position == this.progressPos || this.progressPos == -1)
				&& bitmap == null && item.isFile() && item.exists()
				&& this.thumbnailManager != null) {
			this.progressPos = position;
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.INVISIBLE);
		}

		iconView.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		// 19 is Gravity.CENTER_VERTICAL | Gravity.LEFT.
		titleView.setGravity(19);
		return view;
	}

	public int getCount() {
		int count;
		if (this.fileItems != null) {
			count = this.fileItems.length;
		} else {
			count = 0;
		}

		return count;
	}

	/**
	 * Requires a prior update with a non-null array.
	 */
	public FileEntry getItem(int position) {
		return this.fileItems[position];
	}

	public long getItemId(int position) {
		return (long) position;
	}

	/**
	 * Grid and list rows report different view types, so a recycled grid cell is never handed to
	 * getListView or the reverse. This matches getViewTypeCount returning 2.
	 */
	public int getItemViewType(int position) {
		int viewType;
		synchronized (this) {
			if (this.layout == 1) {
				viewType = 0;
			} else {
				viewType = 1;
			}
		}

		return viewType;
	}

	/**
	 * A layout of 2 gives list rows. Any other value, including the initial 0, gives grid cells.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		synchronized (this) {
			View view;
			if (this.layout == 2) {
				view = this.getListView(position, convertView, parent);
			} else {
				view = this.getGridView(position, convertView, parent);
			}

			return view;
		}
	}

	public int getViewTypeCount() {
		return 2;
	}

	public void setProgressPos(int progressPos) {
		this.progressPos = progressPos;
	}

	/**
	 * A null array keeps the current items, but the new layout is still applied and observers are
	 * notified, which allows switching views without new data.
	 */
	public void update(FileEntry[] fileItems, int layout) {
		synchronized (this) {
			if (fileItems != null) {
				this.fileItems = fileItems;
			}

			this.layout = layout;
			this.notifyDataSetChanged();
		}
	}
}
