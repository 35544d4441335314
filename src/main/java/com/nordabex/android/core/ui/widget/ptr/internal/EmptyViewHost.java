/*
 * Declares two methods, each of which hands a View to the implementing host.
 */
package com.nordabex.android.core.ui.widget.ptr.internal;

import android.view.View;

public abstract interface EmptyViewHost {
  public abstract void setEmptyView(View emptyView);

  public abstract void setEmptyViewInternal(View emptyView);
}
