/*
 * Handler that holds its target through a weak reference; get() returns null once the target has
 * been collected.
 */
package com.nordabex.android.download;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * 弱引用类，避免内存溢出
 */
public class WeakActivityHandler<T> extends Handler {
  private WeakReference<T> reference;

  public WeakActivityHandler(T activity) {
    reference = new WeakReference<T>(activity);
  }

  protected final T get() {
    return reference.get();
  }
}
