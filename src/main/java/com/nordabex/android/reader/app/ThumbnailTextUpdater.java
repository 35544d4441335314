/*
 * Runnable that posts work to the UI thread of its context, which must be an Activity or the cast
 * throws, and fills one TextView found inside view. A directory with a non-null holder gets a
 * fixed string resource; anything else gets the item's size text.
 */
package com.nordabex.android.reader.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

final class ThumbnailTextUpdater
  implements Runnable
{
  private final Context context;
  private final View view;
  private final FileEntry item;
  private final ResourceItem holder;

  ThumbnailTextUpdater(Context context, View view, FileEntry item, ResourceItem holder)
  {
    this.context = context;
    this.view = view;
    this.item = item;
    this.holder = holder;
  }

  @Override
  public final void run()
  {
    ((Activity)this.context).runOnUiThread(new Runnable()
    {
      @Override
      public final void run()
      {
        TextView textView = (TextView)view.findViewById(2131165228);
        // A directory with a null holder falls through to the size text.
        if ((item.isDirectory()) && (holder != null))
        {
          textView.setText(context.getString(2130968809));
          return;
        }
        textView.setText(item.getSizeText());
      }
    });
  }
}
