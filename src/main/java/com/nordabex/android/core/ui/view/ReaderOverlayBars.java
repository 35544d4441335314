/*
 * Shows the reader's overlay bars, a page-number label and a navigation bar, which fade in and out
 * over the page. init attaches the RenderView. show and toggle then run the fade, updateViews
 * refreshes the label and bar from the render state, and touches on the bar move the document.
 * After firstUpdate, a handler keeps redrawing the bar until the first pages' scaled bitmaps
 * exist, and release stops it.
 */
package com.nordabex.android.core.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources2.AppResources;

import com.nordabex.android.app.NavigationBar;
import com.nordabex.android.app.RenderView;
import com.nordabex.android.reader.app.DocumentSession;
import com.nordabex.android.util.Logger;

public class ReaderOverlayBars extends RelativeLayout implements NavigationBar.OnNavigationBarChangedListener {
	private TextView titleView;
	private TextView pageNumView;
	private NavigationBar navBar;

	private boolean mShow;

	/**
	 * Checks pages 1 to n, where n is the page count capped at four. While any scaled bitmap is
	 * still null, it re-posts itself after 100 ms. It redraws the bar on every pass, so thumbnails
	 * appear as they become ready.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				boolean invalidate = false;
				int numPages = Math.min(Math.min(4, renderView.getRenderState().pdfRender.getNumPages()), 10);
				for (int i = 1; i <= numPages; i++) {
					if (renderView.getRenderState().pdfRender.getScaledBitmap(i) == null)
						invalidate = true;
				}
				if (invalidate) {
					Logger.debug("pdfRender getThumbnailBitmap invalidate");
					this.sendEmptyMessageDelayed(0, 100);
				}
				navBar.postInvalidate();
			} catch (NullPointerException e) {
				// render state not available yet
			}
		}
	};

	private boolean animating;
	private RenderView renderView;

	/**
	 * Hides the title for good and keeps the page label invisible until it first gets a value. The
	 * overlay starts GONE, so the first show call passes its visibility check and fades in.
	 */
	public ReaderOverlayBars(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(AppResources.LayoutRes.reader_overlay_bars, this, true);
		titleView = (TextView) findViewById(AppResources.IdRes.reader_title_display);
		titleView.setVisibility(View.GONE);
		pageNumView = (TextView) findViewById(AppResources.IdRes.reader_pagenum_display);
		pageNumView.setVisibility(View.INVISIBLE);

		navBar = (NavigationBar) findViewById(AppResources.IdRes.reader_nav_bar);
		navBar.setNavigationBarListener(this);

		setVisibility(View.GONE);
	}

	/**
	 * Casts the context to Activity, so this view needs an Activity context. It is rerun on attach
	 * and on each configuration change because the resolved bar height can change with
	 * configuration.
	 */
	private void adjustLayout() {
		int actionBarSize = getBarSize((Activity) getContext());
		{
			View v = findViewById(AppResources.IdRes.reader_action_bar_spacer);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
			lp.height = getBarSize((Activity) getContext());
			v.setLayoutParams(lp);
		}
		{
			View v = findViewById(AppResources.IdRes.reader_nav_bar);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
			lp.height = actionBarSize;
			v.setLayoutParams(lp);
		}

		requestLayout();
	}

	/**
	 * From Honeycomb on, resolves the theme's actionBarSize attribute and converts that complex
	 * dimension to pixels with the default display's metrics. Older releases use the app's own bar
	 * size dimension.
	 */
	public static int getBarSize(Activity activity) {
		int actionBarSize;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			TypedValue tv = new TypedValue();
			Resources.Theme theme = activity.getTheme();
			theme.resolveAttribute(android.R.attr.actionBarSize, tv, true);
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, metrics);
		} else {
			Resources r = activity.getResources();
			actionBarSize = r.getDimensionPixelSize(AppResources.DimenRes.reader_bar_size);
		}
		return actionBarSize;
	}

	/**
	 * Formats as "pageNum / pageCount": page 3 of 12 gives "3 / 12".
	 */
	private void updatePageNumView(int pageNum, int pageCount) {
		StringBuilder text = new StringBuilder();
		text.append(pageNum).append(" / ").append(pageCount);
		pageNumView.setText(text.toString());
		if (!pageNumView.isShown())
			pageNumView.setVisibility(View.VISIBLE);
	}

	public NavigationBar getNavBar() {
		return this.navBar;
	}

	/**
	 * Must run before show, updateViews or firstUpdate, which all read renderView.
	 */
	public void init(RenderView renderView) {
		this.renderView = renderView;
		navBar.setRenderView(renderView);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		adjustLayout();
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		adjustLayout();
	}

	@Override
	public void onNavigationBarChanged(NavigationBar navbar, int page, boolean fromTouch) {
		if (fromTouch) {
			Logger.debug("onNavigationBarChanged " + page);
			renderView.gotoPage(page, null, true, true);
			updateViews(false);
		}
	}

	public void firstUpdate() {
		navBar.postInvalidate();
		mHandler.sendEmptyMessageDelayed(0, 300);
	}

	/**
	 * Removes any pending poll so the handler stops re-posting itself.
	 */
	public void release() {
		mHandler.removeMessages(0);
	}

	public void toggle() {
		show(!mShow);
	}

	/**
	 * Returns true only when a fade starts. That needs no fade in progress, a requested state that
	 * differs from the current GONE or VISIBLE state, and an existing render state with a
	 * pdfRender.
	 */
	public boolean show(final boolean visible) {
		boolean result = false;

		// Set before the checks, so isShowing and toggle follow the last request even when the
		// fade is refused.
		mShow = visible;

		if (!animating
				&& ((visible && getVisibility() == View.GONE) || (!visible && getVisibility() == View.VISIBLE))
				&& renderView != null && renderView.getRenderState() != null
				&& renderView.getRenderState().pdfRender != null) {
			result = true;

			renderView.getRenderState().pdfRender.setPrefetchEnabled(visible);
			updateViews(false);

			float fromAlpha = visible ? 0 : 1;
			float toAlpha = visible ? 1 : 0;
			AlphaAnimation anim = new AlphaAnimation(fromAlpha, toAlpha);
			anim.setDuration(300);
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					animating = true;
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					animating = false;
					// After a hide, the visible page list is cleared 100 ms later, reading the
					// render state again at that time.
					if (!visible) {
						postDelayed(new Runnable() {
							@Override
							public void run() {
								DocumentSession ds = renderView.getRenderState();
								if (ds.pdfRender != null)
									ds.pdfRender.setVisiblePageList(null);
							}
						}, 100);
					}
				}
			});
			startAnimation(anim);

			// Visibility switches immediately. The animating flag, set in onAnimationStart, blocks
			// new fades until onAnimationEnd.
			setVisibility(visible ? View.VISIBLE : View.GONE);
		}

		return result;
	}

	/**
	 * With false, recomputes the current page and pushes it to both the label and the bar; with
	 * true, it only redraws the bar.
	 */
	public void updateViews(boolean updatePageNum) {
		if (!updatePageNum) {
			Logger.debug("updateViews");
			DocumentSession rs = renderView.getRenderState();
			int pageNum;
			if (renderView.usesLayoutPageNum())
				pageNum = rs.layoutState.findCenterPage(rs.pageState);
			else
				pageNum = renderView.getPageNum();
			updatePageNumView(pageNum, renderView.getNumPages());
			navBar.setCurrentPage(pageNum);
		}
		navBar.postInvalidate();
	}

	public boolean isShowing() {
		return mShow;
	}
}
