/*
 * Draws a horizontal strip of page thumbnails sampled evenly across the document of a RenderView,
 * plus one larger thumbnail whose place along the strip is proportional to the current page, and
 * turns touches on the strip into page numbers. onSizeChanged derives every dimension from the
 * view height. onDraw and onTouchEvent both call layoutThumbnails, so drawing and hit testing use
 * the same strip bounds. setRenderView has to come before the view is sized, because onSizeChanged
 * computes nothing without it. A touch that lands on a new page updates currentPage, schedules a
 * redraw and reports the page to the listener.
 */
package com.nordabex.android.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nordabex.android.reader.app.PageState;
import com.nordabex.android.reader.app.UiUtils;

import app.text2.ColorPair;
import app.text2.Rect2;
import app.text2.RenderContext;
import app.text2.Size;
import app.text2.VectorNode;

import java.util.Hashtable;
import java.util.Vector;

public class NavigationBar extends View {
    private RenderView renderView;
    /**
     * cellWidth is the width of the enlarged current-page cell and spacing is the gap between
     * strip thumbnails; onSizeChanged sets both.
     */
    private int cellWidth, spacing;
    private int barHeight;
    private int thumbHeight, thumbWidth;
    /**
     * 1-based page number shown by the enlarged marker, set either by setCurrentPage or by
     * touches.
     */
    private int currentPage;
    /**
     * Computed from dp values in onSizeChanged; only left and right feed the strip bounds.
     */
    private Rect padding = new Rect();
    private OnNavigationBarChangedListener listener;

    public static interface OnNavigationBarChangedListener {
        public void onNavigationBarChanged(NavigationBar view, int page,
                boolean updatePageView);
    }

    @SuppressLint("NewApi")
    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Renders in a software layer on API level 11 and up; setLayerType does not exist below
        // that level, hence the version check and the NewApi suppression.
        if (Build.VERSION.SDK_INT >= 11)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private int getMargin() {
        // Half of the amount by which the cell is wider than a thumbnail, which comes out equal to
        // spacing; for example cellWidth 89 and thumbWidth 66 give 11.
        return ((cellWidth - thumbWidth) / 2);
    }

    /**
     * Fills rect with the centered thumbnail strip and returns how many
     * thumbnails fit into it.
     */
    private int layoutThumbnails(Rect rect, int margin) {
        int pages = 0;
        if (renderView == null)
            return 0;
        rect.left = padding.left + margin;
        rect.top = (getHeight() - thumbHeight) / 2;
        rect.right = getWidth() - padding.right - margin;
        rect.bottom = rect.top + thumbHeight;
        int totalPages = renderView.getPageCount();
        // Counts how many thumbnail-plus-gap slots fit, capped by the page count; a 438-pixel area
        // with 66+11 slots holds 5.
        pages = Math.min(rect.width() / (thumbWidth + spacing), totalPages);
        int width = pages * (thumbWidth + spacing) - spacing;
        // The leftover width is split so the strip is centred: 5 thumbnails need 5*77-11=374
        // pixels, leaving 32 on each side of the 438-pixel area.
        int bar = (rect.width() - width) / 2;
        rect.left += bar;
        rect.right -= bar;
        return pages;
    }

    /**
     * Draws the shapes of a page; rect is in canvas coordinates.
     */
    private void drawPageItems(Canvas canvas, Rect rect, int pageno) {
        PageState ps = renderView.getPageState();
        // The shapes are the page's annotations from the layout's page links, and a page without
        // any returns before a RenderContext is built.
        Vector shapes = ps.layout.getPageLinks().getAnnotations(pageno);
        int n = shapes.size();
        if (n == 0)
            return;

        RenderContext rs = new RenderContext(canvas, new Paint(), null);
        Rect2 areaView = new Rect2(0, 0, 10000, 10000);
        Rect2 areaDoc = ps.pageData.getCachedPageRect(pageno, false);
        // The RenderContext gets the thumbnail width and the page's document width, so shapes are
        // scaled down to thumbnail size.
        rs.configure(rect.width(), areaDoc.width, 0, 0, areaView,
                new ColorPair());
        // Shapes draw relative to the origin, so the canvas is moved to the thumbnail corner and
        // moved back afterwards, which keeps later thumbnails in view coordinates.
        canvas.translate(rect.left, rect.top);
        for (int i = 0; i < n; i++) {
            VectorNode shape = (VectorNode) shapes.elementAt(i);
            shape.draw(rs);
        }
        canvas.translate(-rect.left, -rect.top);
    }

    @SuppressWarnings("unchecked")
    private Hashtable sizeCache = new Hashtable();

    final class Dimensions {
        public int width, height;

        public Dimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Draws the thumbnail of a page fitted into rect (canvas coordinates), or
     * a placeholder box while no bitmap is available.
     */
    private void drawThumbnail(Canvas canvas, Paint paint, Rect rect,
            int pageno, boolean gray) {
        if (renderView == null)
            return;
        PageState ps = renderView.getPageState();
        Dimensions d0 = (Dimensions) sizeCache.get(pageno);
        if (d0 == null) {
            Size pageSize = ps.layout.getPageSize(pageno, 72, 72);
            d0 = new Dimensions(pageSize.width, pageSize.height);
            sizeCache.put(pageno, d0);
        }
        // Fits the whole page into rect while keeping its aspect ratio: a 612x792 page in a 66x87
        // rect gets zoom min(0.108, 0.110)=0.108, giving 66x85.4, and the offset moves it 0.8 down
        // so it sits centred.
        float zoom = Math.min(((float) rect.width()) / d0.width,
                ((float) rect.height()) / d0.height);
        float width = d0.width * zoom;
        float height = d0.height * zoom;
        RectF target = new RectF(rect.left, rect.top, rect.left + width,
                rect.top + height);
        target.offset((rect.width() - width) / 2, (rect.height() - height) / 2);
        Bitmap bm = ps.layout.getScaledBitmap(pageno);
        // While no scaled bitmap exists, a filled light gray box stands in, outlined in light gray
        // on the strip and in dark gray for the marker (gray false).
        if (bm == null) {
            paint.setColor(Color.LTGRAY);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(target, paint);
            paint.setColor(gray ? Color.LTGRAY : Color.DKGRAY);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(target, paint);
        } else {
            RectF source = new RectF(0, 0, bm.getWidth(), bm.getHeight());
            Matrix mat = new Matrix();
            // Maps the whole bitmap onto target, so it is stretched to the fitted rectangle
            // whatever its own resolution.
            mat.setRectToRect(source, target, Matrix.ScaleToFit.FILL);
            paint.setFilterBitmap(true);
            // A recycled bitmap cannot be drawn, so both it and the page's shapes are skipped.
            if (!bm.isRecycled()) {
                canvas.drawBitmap(bm, mat, paint);
                drawPageItems(canvas, rect, pageno);
            }
        }
    }

    public final void setRenderView(RenderView renderView) {
        this.renderView = renderView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderView == null)
            return;
        PageState ps = renderView.getPageState();
        // Nothing is drawn unless the page state is marked dirty and has a layout.
        if (ps == null || !ps.dirty || ps.layout == null)
            return;
        Rect rect = new Rect();
        int margin = getMargin();
        int totalPages = renderView.getPageCount();
        int nthumb = layoutThumbnails(rect, margin);
        int[] pageMap = null;
        // pageMap is allocated only when the layout's visible page count differs from the number
        // of thumbnails; it is then filled in the loop and passed to setVisiblePageList after
        // drawing.
        if (ps.layout.getVisiblePageCount() != nthumb)
            pageMap = new int[nthumb];
        // draw thumb nails
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect r = new Rect(rect.left, rect.top, rect.left + thumbWidth,
                rect.top + thumbHeight);
        for (int i = 1; i <= nthumb; i++) {
            // Samples pages so the first is 1 and the last is totalPages: 5 thumbnails over 100
            // pages give 1, 40, 60, 80, 100.
            int pn = (i == 1) ? 1 : Math.round((float) i * totalPages / nthumb);
            drawThumbnail(canvas, paint, r, pn, true);
            r.offset(thumbWidth + spacing, 0);
            if (pageMap != null)
                pageMap[i - 1] = pn;
        }
        // draw the enlarged marker of the current page
        int totalWidth = rect.width() + (margin << 1);
        int lx = rect.left - margin;
        if (currentPage > 1)
            lx += (totalWidth - cellWidth) * (currentPage - 1)
                    / (totalPages - 1);
        // The marker is the full barHeight tall and centred vertically, so it stands above the
        // shorter strip thumbnails.
        int ly = (getHeight() - barHeight) / 2;
        r.set(lx, ly, lx + cellWidth, ly + barHeight);
        drawThumbnail(canvas, paint, r, currentPage, false);
        if (pageMap != null)
            ps.layout.setVisiblePageList(pageMap);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (renderView == null)
            return;
        // Fixed padding of 10dp on the sides and 6dp at top and bottom, converted to pixels for
        // the current display.
        padding.left = padding.right = UiUtils.dpToPx(getContext(),
                10);
        padding.top = padding.bottom = UiUtils.dpToPx(getContext(),
                6);
        // With h=140 and 6dp=12px, barHeight is 116, cellWidth 89, thumbHeight 87, thumbWidth 66
        // and spacing 11.
        barHeight = h - padding.top - padding.bottom;
        cellWidth = barHeight * 85 / 110;
        thumbHeight = barHeight * 3 / 4;
        thumbWidth = cellWidth * 3 / 4;
        spacing = (cellWidth - thumbWidth) / 2;
        if (renderView == null || renderView.getPageState() == null)
            return;
        PageState ps = renderView.getPageState();
        if (ps.layout == null)
            return;
        // Sets the layout's tile size to 4096 on every resize once a layout exists.
        ps.layout.setTileSize(4096);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_MOVE:
            int page = currentPage;
            if (renderView != null) {
                Rect rect = new Rect();
                layoutThumbnails(rect, getMargin());
                int totalPages = renderView.getPageCount();
                float x = event.getX();
                // map the touch position on the strip to a page number
                if (x <= rect.left)
                    page = 1;
                else if (x >= rect.right)
                    page = totalPages;
                else {
                    float a = x - rect.left;
                    page = 1 + Math.round(a * (totalPages - 1) / rect.width());
                }
            }
            // The listener hears only real changes and always gets updatePageView true from here.
            if (page != currentPage) {
                currentPage = page;
                postInvalidate();
                if (listener != null)
                    listener.onNavigationBarChanged(this, page, true);
            }
        }
        // Returns true for every event so the view keeps receiving the move and up events of a
        // gesture.
        return true;
    }

    public final void setCurrentPage(int currentPage) {
        // Does not redraw by itself; OverlayBars.updateViews posts an invalidate after calling
        // this.
        this.currentPage = currentPage;
    }

    public final void setNavigationBarListener(
            OnNavigationBarChangedListener listener) {
        this.listener = listener;
    }
}
