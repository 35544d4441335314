/*
 * Keeps the child views of one list row so an adapter can look them up once and then set text,
 * images and visibility by view id. getHolder either inflates the layout and builds a holder, or
 * takes the holder back from a recycled row's tag. The constructor fills the text and image tables
 * up front, and other views are found and cached on first use by findView.
 */
package com.nordabex.android.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds;

/**
 * ViewHolder辅助类，用于listview适配器中查找控件和设置显示数据
 */
public class ViewHolder {
	/**
	 * Filled only in the constructor, so each text setter needs an id passed in textViewResIds, or
	 * get returns null and the call throws.
	 */
	private SparseArray<TextView> textViews;
	/**
	 * Filled in the same way from imageViewResIds, so each image method needs an id listed there.
	 */
	private SparseArray<ImageView> imageViews;
	private SparseArray<View> views;
	public View rootView;

	private ViewHolder(View convertView, int[] textViewResIds, int[] imageViewResIds) {
		rootView = convertView;
		textViews = new SparseArray<TextView>();
		imageViews = new SparseArray<ImageView>();
		views = new SparseArray<View>();
		// A null or empty id array just leaves its table empty.
		if (textViewResIds != null) {
			if (textViewResIds.length > 0)
				for (int i : textViewResIds) {
					textViews.put(i, (TextView) rootView.findViewById(i));
				}
		}
		if (imageViewResIds != null) {
			for (int i : imageViewResIds) {
				imageViews.put(i, (ImageView) rootView.findViewById(i));
			}
		}

	}

	/**
	 * Takes a CharSequence so that styled text can be set, unlike setText, which takes a string
	 * resource id.
	 */
	public void setTextSequence(int id, CharSequence s) {
		TextView view = textViews.get(id);
		view.setText(s);
	}

	public void setText(int id, int txtId) {
		TextView view = textViews.get(id);
		view.setText(txtId);
	}

	public void setTextColor(int id, int colorId) {
		TextView view = textViews.get(id);
		view.setTextColor(colorId);
	}

	public void setTypeface(int id, Typeface typeface) {
		TextView view = textViews.get(id);
		view.setTypeface(typeface);
	}

	public void setTypefaceAndSize(int id, Typeface typeface, float textSize) {
		TextView view = textViews.get(id);
		view.setTypeface(typeface);
		// The size is read as raw pixels, not scaled pixels.
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

	public void setVisible(int id, boolean display) {
		View view = findView(id);
		// A hidden view keeps its layout space; use setGone to let the row collapse.
		view.setVisibility(display ? View.VISIBLE : View.INVISIBLE);
	}

	public void setGone(int id) {
		View view = findView(id);
		view.setVisibility(View.GONE);
	}

	public void setImageVisible(int id, boolean display) {
		ImageView view = imageViews.get(id);
		view.setVisibility(display ? View.VISIBLE : View.INVISIBLE);
	}

	public void setImageResource(int id, int imageResId) {
		ImageView view = imageViews.get(id);
		view.setImageResource(imageResId);
	}

	public void setScaleType(int id, ImageView.ScaleType scaleType) {
		ImageView view = imageViews.get(id);
		view.setScaleType(scaleType);
	}

	public void setImageGone(int id) {
		ImageView view = imageViews.get(id);
		view.setVisibility(View.GONE);
	}

	public void loadImage(int imageViewResId, String url) {
		ImageView imageView = imageViews.get(imageViewResId);
		ImageUtil.displayImage(url, imageView);
	}

	/**
	 * The placeholder is set first, so a recycled row never keeps its last image while the new one
	 * loads; an empty url leaves only the placeholder.
	 */
	public void loadImageWithPlaceholder(int imageViewResId, String url, int placeholderId) {
		ImageView imageView = imageViews.get(imageViewResId);
		imageView.setImageResource(placeholderId);
		if (!TextUtils.isEmpty(url)) {
			ImageUtil.displayImageCached(url, imageView);
		}
	}

	/**
	 * The cast is unchecked, so asking for the wrong view type fails at the caller's assignment.
	 */
	public <T extends View> T findView(int viewId) {
		View view;
		// A missing view caches null, so the next call looks it up again.
		if (views != null && views.get(viewId) != null) {
			view = views.get(viewId);
		} else {
			view = rootView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;
	}

	/**
	 * On a recycled view the id arrays are ignored and the stored holder is returned as is.
	 */
	public static ViewHolder getHolder(Context context, int layoutId, View convertView, int[] viewId,
			int[] imageViewId) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated with no parent, so the layout's root layout params are not applied.
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
			holder = new ViewHolder(convertView, viewId, imageViewId);
			// Stored under a keyed tag so it can share the view with other tags.
			convertView.setTag(ResourceIds.Id.tag_first, holder);
		} else {
			holder = (ViewHolder) convertView.getTag(ResourceIds.Id.tag_first);
		}
		return holder;
	}

	/**
	 * A recycled convertView must already be a TextView, or the cast throws.
	 */
	public static TextView createText(Context context, View convertView, String name) {
		TextView textView;
		if (convertView == null) {
			textView = new TextView(context);
			textView.setGravity(Gravity.CENTER);
		} else {
			textView = (TextView) convertView;
		}
		textView.setText(name);
		return textView;
	}
}
