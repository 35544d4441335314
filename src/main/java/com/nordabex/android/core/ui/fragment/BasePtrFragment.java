/*
 * Sets up a pull-to-refresh list or grid for a subclass and hands loading, paging and the adapter
 * to a PtrHelper, with this fragment as its callback. The view id defaults to the grid id, and
 * reload support is off unless isReloadEnabled is overridden. onCreateView loads at once. initView
 * builds the same setup without loading, so the caller must start it with load. The final helper
 * methods forward to the PtrHelper, so they need one of these two setup paths to have run first.
 */
package com.nordabex.android.core.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.widget.PtrHelper;
import com.nordabex.android.core.ui.widget.ptr.PullToRefreshAdapterViewBase;
import com.nordabex.android.util.ImageLoader;

import java.util.List;

public abstract class BasePtrFragment<T> extends BaseFragment implements PtrHelper.Callback<T> {

  protected ImageLoader mImageLoader;

  protected PullToRefreshAdapterViewBase<?> mAdapterViewBase;
  protected PtrHelper<T> mPtrHelper;

  protected int mListCount;

  protected abstract int getLayoutId();

  protected abstract AdapterView.OnItemClickListener getOnItemClickListener();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mImageLoader = new ImageLoader(getActivity());

    View view = inflater.inflate(getLayoutId(), container, false);
    mAdapterViewBase = (PullToRefreshAdapterViewBase<?>) view.findViewById(getPtrViewId());
    mPtrHelper = PtrHelper.create(mAdapterViewBase, this);
    // Read once while the view is built, so later changes to isReloadEnabled have no effect.
    mPtrHelper.setReloadEnabled(isReloadEnabled());

    mAdapterViewBase.setOnItemClickListener(getOnItemClickListener());

    AbsListView lv = (AbsListView) mAdapterViewBase.getRefreshableView();
    // A transparent selector hides the pressed-row highlight.
    lv.setSelector(new ColorDrawable(Color.TRANSPARENT));
    // The first load starts as soon as the view exists, with reload set to false.
    mPtrHelper.load(false);

    return view;
  }

  protected int getPtrViewId() {
    return ResourceIds.Id.grid;
  }

  /**
   * Unlike onCreateView, this does not load; it turns off clearing on reload and turns on the
   * first-loading indicator.
   */
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mImageLoader = new ImageLoader(getActivity());
    View view = inflater.inflate(getLayoutId(), container, false);

    mAdapterViewBase = (PullToRefreshAdapterViewBase<?>) view.findViewById(getPtrViewId());
    mPtrHelper = PtrHelper.create(mAdapterViewBase, this);
    mPtrHelper.setReloadEnabled(isReloadEnabled());

    mAdapterViewBase.setOnItemClickListener(getOnItemClickListener());

    AbsListView lv = (AbsListView) mAdapterViewBase.getRefreshableView();
    lv.setSelector(new ColorDrawable(Color.TRANSPARENT));

    setClearOnReload(false);
    setShowFirstLoading(true);
    return view;
  }

  protected final void add(T obj) {
    mPtrHelper.add(obj);
  }

  protected final T getLast() {
    return mPtrHelper.getLast();
  }

  protected final void scrollToBottom() {
    mPtrHelper.scrollToBottom();
  }

  protected final void refresh() {
    // Only redraws the adapter's current data and does not fetch anything.
    mPtrHelper.getAdapter().notifyDataSetChanged();
  }

  public final void load(boolean reload) {
    mPtrHelper.load(reload);
  }

  public final void setClearOnReload(boolean clearOnReload) {
    this.mPtrHelper.setClearOnReload(clearOnReload);
  }

  public final void setShowFirstLoading(boolean show) {
    this.mPtrHelper.setShowFirstLoading(show);
  }

  protected boolean isReloadEnabled() {
    return false;
  }

  @Override
  public void onResponse(String json) {

  }

  @Override
  public void onDataLoaded(List<T> first, List<T> more) {
    // A null or empty first page sets up the helper's empty view and leaves mListCount at its
    // previous value; the "more" list is ignored.
    if (first == null || first.size() == 0) {
      onInitEmptyView(mPtrHelper.getEmptyView());
    } else {
      mListCount = first.size();
    }
  }

  protected void onInitEmptyView(EmptyView emptyView) {

  }
}
