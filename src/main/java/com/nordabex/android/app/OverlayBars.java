/*
 * Overlay inflated from overlay_bars, holding a title, a page number label and a NavigationBar
 * over a RenderView that init supplies. init must run before show, updateViews or any bar change,
 * since all of them use that view. The overlay listens to the bar and moves the RenderView to the
 * picked page, fades itself in and out in show, and refreshes the labels and the bar marker in
 * updateViews. adjustLayout runs on attach and on configuration change and sizes the top layout
 * and the bar to the action bar height.
 */
package com.nordabex.android.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordabex.android.reader.app.CloudAccountManager;
import com.nordabex.android.reader.app.PageState;
import com.nordabex.android.student.R;

public class OverlayBars extends RelativeLayout implements
        NavigationBar.OnNavigationBarChangedListener {

    private TextView pageNumView;
    RenderView renderView;

    private TextView titleView;
    private NavigationBar navBar;

    public OverlayBars(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.overlay_bars, this, true);
        titleView = (TextView) findViewById(R.id.title);
        // Title and page number start invisible and become visible the first time updateViews
        // fills them.
        titleView.setVisibility(View.INVISIBLE);
        pageNumView = (TextView) findViewById(R.id.page_number);
        pageNumView.setVisibility(View.INVISIBLE);
        navBar = (NavigationBar) findViewById(R.id.navigation_bar);
        navBar.setNavigationBarListener(this);
    }

    /**
     * sets height of the top layout and the navigation bar to the action bar
     * height
     */
    private void adjustLayout() {
        // Both heights come from the hosting activity's action bar, so the context has to be an
        // Activity for the casts to succeed.
        int abHeight = CloudAccountManager.getActionBarHeight((Activity) getContext());
        // top layout
        View view = findViewById(R.id.top_layout);
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) view
                .getLayoutParams();
        layoutParam.height = CloudAccountManager.getActionBarHeight((Activity) getContext());
        view.setLayoutParams(layoutParam);
        // navigation bar
        view = findViewById(R.id.navigation_bar);
        layoutParam = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParam.height = abHeight;
        view.setLayoutParams(layoutParam);
        this.requestLayout();
    }

    private void updatePageNumView(int cpno, int totalPages) {
        Resources res = renderView.getContext().getResources();
        // Placeholders %1 and %2 in the template become the current page and the RenderView's page
        // count, so page 12 of 300 fills them with "12" and "300".
        String cp = CloudAccountManager.replaceAllOf(res.getString(R.string.page_number_template),
                "%1", Integer.toString(cpno));
        cp = CloudAccountManager.replaceAllOf(cp, "%2", Integer.toString(renderView.getPageCount()));
        pageNumView.setText(cp);
        if (!pageNumView.isShown())
            pageNumView.setVisibility(View.VISIBLE);
    }

    public NavigationBar getNavBar() {
        return navBar;
    }

    public void init(RenderView renderView) {
        this.renderView = renderView;
        // Hands the render view to the bar so it can draw thumbnails; the bar computes its sizes
        // only if this happened before it was sized.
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
    public void onNavigationBarChanged(NavigationBar view, int page,
            boolean updatePageView) {
        // The bar always passes true from touches, so every page change there moves the
        // RenderView.
        if (updatePageView)
            renderView.gotoPage(page, null, true, true);
    }

    /**
     * True while a fade runs; show refuses new requests until onAnimationEnd resets it.
     */
    boolean animating;

    public boolean show(final boolean visible) {
        if (animating)
            return false;
        // Acts only when showing from GONE or hiding from VISIBLE; an INVISIBLE overlay, or one
        // already in the requested state, returns false without animating.
        if (visible && getVisibility() == View.GONE || !visible
                && getVisibility() == View.VISIBLE) {
            // The layout is told about the overlay and the labels are refreshed before the fade
            // starts, so the bar appears with current values.
            renderView.getPageState().layout.setOverlayVisible(visible);
            updateViews(false);
            float fromAlpha = visible ? 0 : 1;
            float toAlpha = visible ? 1 : 0;
            AlphaAnimation a = new AlphaAnimation(fromAlpha, toAlpha);
            a.setDuration(300);
            a.setAnimationListener(new Animation.AnimationListener() {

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
                    // 100 ms after a fade-out ends, the layout's thumbnail pages are cleared if
                    // the layout still exists.
                    if (!visible)
                        postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                PageState ps = renderView.getPageState();
                                if (ps.layout != null)
                                    ps.layout.setThumbnailPages((int[]) null);
                            }
                        }, 100);
                }
            });
            this.startAnimation(a);
            // Visibility switches right after the animation starts, so the next show call already
            // sees the new state.
            setVisibility(visible ? View.VISIBLE : View.GONE);
            return true;
        }
        return false;
    }

    public void updateViews(boolean updateNavBar) {
        if (!updateNavBar) {
            PageState ps = renderView.getPageState();
            // In scroll mode the page comes from pageData for the line layout; otherwise it is the
            // RenderView's current page.
            int cpno = renderView.isScrollMode() ? ps.pageData
                    .getPageNumber(ps.lineLayout) : renderView.getCurrentPage();
            int totalPages = renderView.getPageCount();
            titleView.setText(ps.name);
            if (!titleView.isShown())
                titleView.setVisibility(View.VISIBLE);
            updatePageNumView(cpno, totalPages);
            navBar.setCurrentPage(cpno);
        }
        // The bar is redrawn either way; with updateNavBar true that redraw is all that happens.
        navBar.postInvalidate();
    }
}
