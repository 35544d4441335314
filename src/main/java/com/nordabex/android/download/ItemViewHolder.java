/*
 * Caches the child views of one inflated list-item layout so an adapter can rebind them by
 * resource id. get() inflates the layout when no recycled view is passed and stores the new holder
 * in the view's tag; for a recycled view it reads the holder back from that tag. The text and
 * image setters only see the ids given at creation, while findView looks up and caches any other
 * id on demand.
 */
package com.nordabex.android.download;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordabex.android.util.ImageUtil;
import com.nordabex.android.student.R;

public final class ItemViewHolder {
  public View root;
  private SparseArray<TextView> textViews;
  private SparseArray<ImageView> imageViews;
  private SparseArray<View> views;

  /**
   * Each listed id is looked up once; an id missing from the layout is stored as null, and setters
   * called with it would then fail.
   */
  private ItemViewHolder(View v, int[] textIds, int[] drawableIds) {
    root = v;
    textViews = new SparseArray<TextView>();
    imageViews = new SparseArray<ImageView>();
    views = new SparseArray<View>();
    // Find views
    if (textIds != null && textIds.length > 0) {
      for (int id : textIds) {
        TextView textView = (TextView) v.findViewById(id);
        textViews.put(id, textView);
      }
    }
    if (drawableIds != null && drawableIds.length > 0) {
      for (int id : drawableIds) {
        ImageView imageView = (ImageView) v.findViewById(id);
        imageViews.put(id, imageView);
      }
    }
  }

  public final void setText(int id, CharSequence text) {
    TextView tv = textViews.get(id);
    tv.setText(text);
  }

  public final void setTextColor(int id, int color) {
    TextView tv = textViews.get(id);
    tv.setTextColor(color);
  }

  public final void setTypefaceAndSize(int id, Typeface tf, float px) {
    TextView tv = textViews.get(id);
    tv.setTypeface(tf);
    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
  }

  public final void setVisible(int id, boolean visible) {
    ImageView iv = imageViews.get(id);
    // Uses INVISIBLE rather than GONE, so the image keeps its space in the layout.
    iv.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  public final void setIconResource(int id, int resId) {
    ImageView icon = imageViews.get(id);
    icon.setImageResource(resId);
  }

  public final void loadImage(int id, String url) {
    ImageView iv = imageViews.get(id);
    ImageUtil.displayImage(url, iv);
  }

  public final void loadImage(int id, String url, int placeholder) {
    ImageView iv = imageViews.get(id);
    // The placeholder is set first so a recycled row never keeps the previous row's image; a null
    // or empty url leaves only the placeholder.
    iv.setImageResource(placeholder);
    if (!TextUtils.isEmpty(url)) {
      ImageUtil.displayImageCached(url, iv);
    }
  }

  public final <T extends View> T findView(int id) {
    T v;
    // A hit returns at once; a miss searches root and stores the result, though a null result is
    // searched again on the next call.
    if (views != null && views.get(id) != null) {
      v = (T) views.get(id);
    } else {
      v = (T) root.findViewById(id);
      views.put(id, v);
    }
    return v;
  }

  public static ItemViewHolder get(Context context, int resId, View target, int[] textIds,
      int[] drawableIds) {
    ItemViewHolder holder;
    if (target == null) {
      View v = LayoutInflater.from(context).inflate(resId, null);
      holder = new ItemViewHolder(v, textIds, drawableIds);
      v.setTag(R.id.tag_first, holder);
    } else {
      // target must have come from an earlier get(); otherwise its tag holds no holder.
      holder = (ItemViewHolder) target.getTag(R.id.tag_first);
    }
    return holder;
  }
}
