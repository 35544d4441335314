/*
 * Renders a paged document into an off-screen RGB_565 bitmap and redraws only the view areas
 * listed as dirty. Page positions come from computePageRect. In paged mode it scales the page
 * sizes cached by loadPageSize; in continuous mode (after setPage) it stretches the current page
 * to totalExtent. render runs on the caller's thread: it shifts still-valid pixels when the view
 * scrolls, records the uncovered strips, paints page placeholders or cached page bitmaps, then
 * wakes the worker thread started in the constructor or drops the dirty list. The worker runs
 * drawPages to draw page contents into the same bitmap. Both threads share renderState (guarded by
 * this object's monitor), the polled cancelled flag, dirtyRects and bufferCanvas. render does
 * nothing until setPage or setZoomPage has set a current page other than 0.
 */
package com.nordabex.android.reader.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import com.nordabex.android.reader.app.CloudAccountManager;
import com.nordabex.android.reader.layout.CharInfo;
import com.nordabex.android.reader.layout.ContentHolder;
import com.nordabex.android.reader.layout.ListItem;
import com.nordabex.android.reader.layout.MarkGroup;
import com.nordabex.android.reader.layout.PageElement;
import com.nordabex.android.reader.layout.PageSpan;
import com.nordabex.android.reader.layout.TextNode;
import com.nordabex.android.reader.pdf.PageLoader;

import java.util.Enumeration;
import java.util.Vector;

public final class PageRenderer2 implements Runnable {

    /**
     * Square back buffer whose side is the larger of contentWidth and contentHeight. render blits
     * it to the screen at the origin, and drawPages and render draw into it through bufferCanvas.
     */
    public Bitmap pageBitmap;

    /**
     * Pixels per dpiX source units: a source width is multiplied by scaleX and divided by dpiX.
     * For example, a 2400-unit page at scaleX 150 and dpiX 300 becomes 1200 pixels wide.
     */
    public int scaleX;

    /**
     * Vertical counterpart of scaleX; setPage and setZoomPage always set it equal to scaleX.
     */
    public int scaleY;

    /**
     * Resolution at which page sizes are requested from the page source and the divisor of every
     * scaling step; the constructor sets it and dpiY to 300.
     */
    public int dpiX;

    public int dpiY;

    /**
     * Size of the visible window in pixels, set by setViewSize. It bounds every dirty rectangle
     * and sizes the continuous-mode page slots.
     */
    private int viewWidth;

    private int viewHeight;

    /**
     * Gaps around pages, computed by updateMargins. When both are zero, hasMargins is false: no
     * page borders or surrounding background are drawn and drawPages skips its one-pixel inset.
     */
    private int marginX;

    private int marginY;

    /**
     * Extra space subtracted from the view size in the fit-zoom calculations and in right or
     * centered alignment.
     */
    private int pageGap;

    /**
     * Converts between zoom values and scales: scale = scaleBase * zoom / 10000, and the get*Zoom
     * methods divide by it to go back.
     */
    private int scaleBase;

    /**
     * Page rotation in degrees. Only 90, 180 and 270 change drawing, and 90 and 270 also swap the
     * cached page width and height in loadPageSize.
     */
    private int rotation;

    /**
     * Bit set read by the is* methods: bit 2 scrollable, 0x10000 isHorizontalFlow, 0x20000
     * isVertical. Bit 1 is read directly as allowText in setPage.
     */
    private int flags;

    /**
     * Extremes of the unscaled page sizes seen so far. The maxima drive the fit zooms and the
     * content size, and minPageWidth and minPageHeight drive the scrollable margins in
     * updateMargins.
     */
    private int minPageWidth;

    private int maxPageWidth;

    private int minPageHeight;

    private int maxPageHeight;

    /**
     * Size of page 1, used as the estimated size and offset step for every page whose real size is
     * not cached yet.
     */
    private int defaultPageWidth;

    private int defaultPageHeight;

    private int contentWidth;

    private int contentHeight;

    /**
     * Cache indexed by page number, 1 to pageCount; slot 0 is never filled. Each entry holds the
     * unscaled, rotation-adjusted page size and its cumulative offset along the page flow.
     */
    private Rect2 pageRects[];

    private Thread renderThread;

    /**
     * Guarded by this object's monitor. STATE_IDLE makes the worker wait, STATE_RENDERING makes it
     * run one drawPages pass, and STATE_FINISHED makes it exit.
     */
    private int renderState;

    private static final int STATE_IDLE = 0;

    private static final int STATE_RENDERING = 1;

    private static final int STATE_FINISHED = 2;

    private PageLoader pageSource;

    /**
     * Receives onProgress after each drawPages pass that finishes without being cancelled.
     */
    private PageCallback callback;

    /**
     * Area of pageBitmap whose pixels are up to date. reset empties it, a complete drawPages pass
     * or a non-swap render sets it to the whole view, and render shifts and clips it when the view
     * scrolls.
     */
    private Rect2 dirtyRect;

    /**
     * View-coordinate areas still to be drawn. render and reset lock on this vector while
     * rebuilding it.
     */
    private Vector<Rect2> dirtyRects;

    /**
     * True after setPage and false after setZoomPage; it selects which layout computePageRect uses
     * and which drawing branch drawPages takes.
     */
    private boolean continuous;

    /**
     * Built by setPage when layout produced an extent. drawPages reads baseline as the region kind
     * (0 for a text span, 1 for an element strip), ascent as the index into the page's annotation
     * list, and descent as the child or strip index within that element.
     */
    private Vector<LayoutMetrics> linkRegions;

    /**
     * In vertical paged layout, 1 puts pages at the left margin, 2 centers them, and any other
     * value right-aligns them.
     */
    private int alignment;

    /**
     * One-based page number; 0 means no page is set yet, and render returns at once.
     */
    private int currentPage;

    /**
     * currentPage as it was at the end of the previous render; a change forces the placeholders to
     * be repainted.
     */
    private int lastPage;

    private int pageCount;

    /**
     * Length of the current page along the flow in continuous mode, from layoutPages and then
     * adjusted in setPage; 0 makes computePageRect use the view size.
     */
    private int totalExtent;

    private int backgroundColor;

    private Drawable background;

    /**
     * Number of content items of the current page already drawn into the bitmap. drawPages resumes
     * from it, and 0 makes the next pass start from the first item.
     */
    private int lastItemCount;

    /**
     * Top-left corner of the view in content coordinates.
     */
    private Point2 viewOffset;

    /**
     * Cached result of getContentSize; (0, 0) means it must be recomputed.
     */
    private Point2 contentSize;

    /**
     * Padding in pixels: it offsets highlighted background bands, is passed to layoutPages, and is
     * kept above or left of the positions returned by nextLinkPoint.
     */
    private int highlightGap;

    private int lastScaleX;

    /**
     * Set by stopRendering and release and cleared at the start of drawPages; the drawing loops
     * poll it so a pass can stop between items.
     */
    private boolean cancelled;

    private int sourceType;

    /**
     * Canvas bound to pageBitmap, shared by render on the caller's thread and drawPages on the
     * worker thread.
     */
    private Canvas bufferCanvas;

    private Paint paint;

    /**
     * Stores the layout parameters, fetches the page count and first page sizes, and then starts
     * the worker thread, which stays idle until render wakes it. The order matters: initPageSizes
     * needs pageCount, updateMargins reads the minimum page sizes that initPageSizes sets, and the
     * thread starts only after every field it uses is assigned.
     */
    public PageRenderer2(PageCallback pageRenderer0, PageLoader pageSource0, int contentWidth0, int contentHeight0, int scaleBase0,
            int pageGap0, int rotation0, int flags0, int alignment0, int backgroundColor0, Drawable background0) {

        // initialize members
        viewOffset = new Point2();
        contentSize = new Point2();
        highlightGap = 5;
        sourceType = 0;

        dirtyRect = new Rect2();
        dirtyRects = new Vector<Rect2>();
        alignment = 2;
        backgroundColor = -7829368; // default is gray

        // save properties
        callback = pageRenderer0;
        pageSource = pageSource0;
        contentWidth = contentWidth0;
        contentHeight = contentHeight0;
        scaleBase = scaleBase0;
        pageGap = pageGap0;
        rotation = rotation0;
        flags = flags0;
        alignment = alignment0;
        // Every page size is requested from the source at this resolution, and all later scaling
        // divides by it.
        dpiX = dpiY = 300;

        // reset state
        reset(true);

        // create page bitmap
        int size = Math.max(contentWidth0, contentHeight0);
        // Making the bitmap square with the larger content dimension keeps it large enough for the
        // view in either orientation; RGB_565 has no alpha channel.
        pageBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);

        bufferCanvas = new Canvas(pageBitmap);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        // initialize properties
        pageCount = pageSource.getPageCount();
        initPageSizes();

        // set margins
        updateMargins();

        // save background color and drawable
        if (backgroundColor0 != 0) {
            // Zero arguments keep the gray default and leave background unset.
            backgroundColor = backgroundColor0;
        }
        if (background0 != null) {
            background = background0;
        }

        // create and start rendering thread
        renderState = STATE_IDLE;
        // The thread waits in run until render sets STATE_RENDERING and notifies.
        renderThread = new Thread(this);
        renderThread.setPriority(Thread.NORM_PRIORITY);
        renderThread.start();
    }

    /**
     * Returns whether the pages are separated by margins
     */
    private boolean hasMargins() {
        return marginX > 0 || marginY > 0;
    }

    /**
     * Draws page contents into the dirty rectangles of pageBitmap; it runs on the worker thread
     * from run, or directly from render in continuous scrollable mode. In continuous mode only the
     * current page is drawn: text-span backgrounds, span lines and highlights, element children,
     * then the current page's annotations. In paged mode every visible page not yet rendered by
     * the source has its content list drawn, resuming on the current page from lastItemCount. Each
     * dirty rectangle is clipped to the page and, when rotated, mapped into page coordinates.
     */
    private void drawPages() {
        cancelled = false;

        int startPageNo;
        // Continuous mode draws only the current page; paged mode draws every page overlapping the
        // view.
        if (continuous) {
            startPageNo = currentPage;
        } else {
            startPageNo = findFirstVisiblePage(null);
        }

        int endPageNo;
        if (continuous) {
            endPageNo = currentPage;
        } else {
            endPageNo = findLastVisiblePage(startPageNo, null);
        }

        // Counts the items drawn on the current page. It is copied to the field only if the pass
        // is not cancelled, so an interrupted pass cannot record progress it did not make.
        int lastItemCount = 0;
        for (int i = startPageNo; i <= endPageNo; i++) {
            int pageNo = i;

            Rect2 pageRect = computePageRect(pageNo, false);
            Rect pageRect0 = pageRect.toRect();

            // adjust page rect if margins exist
            if (hasMargins()) {
                // Shrinking the clip by one pixel keeps page content from covering the border
                // lines that render draws around each page.
                pageRect0.inset(1, 1);
            }

            // adjust page offset
            pageRect0.offset(-this.viewOffset.x, -this.viewOffset.y);

            // render page
            RenderState renderState = new RenderState(bufferCanvas, paint, this.pageBitmap, this);

            // iterate through dirty rects
            Enumeration<Rect2> e = dirtyRects.elements();
            while (e.hasMoreElements()) {
                if (cancelled) {
                    break;
                }
                // The save count lets the finally block undo this rectangle's clip and transform
                // even if drawing throws, so the next rectangle starts from an untransformed
                // canvas.
                int saveCount = bufferCanvas.getSaveCount();
                try {
                    // get clip rect
                    bufferCanvas.save();

                    // Copies the dirty rectangle because the code below rewrites it into page
                    // coordinates, which must not change the entry in dirtyRects.
                    Rect2 rect = new Rect2(e.nextElement());
                    bufferCanvas.clipRect(rect.toRect());
                    bufferCanvas.clipRect(pageRect0);

                    // translate base on page rect
                    if (this.rotation != 0 && !continuous) {
                        // The canvas is moved to the page corner that becomes the origin after
                        // rotation, and the clip rectangle is mapped into the rotated page space.
                        // For 90 degrees, a page at (0,0) 100 wide with viewOffset (0,0) maps a
                        // rectangle at (10,20) sized 30x40 to (20,60) sized 40x30.
                        if (rotation == 90) {
                            bufferCanvas.translate(pageRect.left + pageRect.width - this.viewOffset.x, pageRect.top
                                    - this.viewOffset.y);
                            bufferCanvas.rotate(90);
                            int left = rect.left;
                            rect.left = rect.top - pageRect.top + this.viewOffset.y;
                            rect.top = pageRect.left + pageRect.width - this.viewOffset.x - left - rect.width;
                            int temp = rect.width;
                            rect.width = rect.height;
                            rect.height = temp;
                        } else if (rotation == 180) {
                            bufferCanvas.translate(pageRect.left + pageRect.width - this.viewOffset.x, pageRect.top
                                    + pageRect.height - this.viewOffset.y);
                            bufferCanvas.rotate(180);
                            rect.left =
                                    pageRect.left - this.viewOffset.x + pageRect.width - rect.left - rect.width;
                            rect.top =
                                    pageRect.top - this.viewOffset.y + pageRect.height - rect.top - rect.height;
                        } else if (rotation == 270) {
                            bufferCanvas.translate(pageRect.left - this.viewOffset.x, pageRect.top + pageRect.height
                                    - this.viewOffset.y);
                            bufferCanvas.rotate(270);
                            int left = rect.left;
                            rect.left = pageRect.top + pageRect.height - this.viewOffset.y - rect.top - rect.height;
                            rect.top = left - pageRect.left + this.viewOffset.x;
                            int temp = rect.width;
                            rect.width = rect.height;
                            rect.height = temp;
                        }
                    } else {
                        // Without rotation, or in continuous mode, the page origin is moved to its
                        // on-screen position and the clip rectangle is shifted into page
                        // coordinates by the same amount.
                        int dx = pageRect.left - this.viewOffset.x;
                        int dy = pageRect.top - this.viewOffset.y;
                        bufferCanvas.translate(dx, dy);
                        rect.offset(-dx, -dy);
                    }

                    // render items
                    if (continuous) {
                        // prevIndex is the last annotation whose background band is already
                        // filled; prevItemIndex is the last element already drawn, so an element
                        // split into several strips is rendered only once.
                        int prevIndex = -1;
                        int prevItemIndex = -1;

                        // Right and bottom edges of the clip rectangle in page coordinates, used
                        // for the overlap test below.
                        int width = rect.left + rect.width;
                        int height = rect.top + rect.height;

                        Vector<PageElement> pageElements = pageSource.getPageAnnotationList(pageNo);
                        if (pageElements != null) {
                            // paint background of colored elements
                            int count = linkRegions.size();
                            for (int k = 0; k < count; k++) {
                                if (cancelled) {
                                    break;
                                }

                                LayoutMetrics listRect = linkRegions.elementAt(k);
                                PageElement link2 = pageElements.elementAt(listRect.ascent);

                                // draw background if required
                                if (pageSource.getPageConfig().fillColor == Color.WHITE) {
                                    // draw background if necessary
                                    if (listRect.ascent > prevIndex) {
                                        prevIndex = listRect.ascent;
                                        if (0xFFFFFF != (link2.color & 0x00FFFFFF)) {
                                            Paint linkBgPaint = new Paint();
                                            // Forces full opacity, since only the low 24 bits of
                                            // the element color are meaningful in the test above.
                                            linkBgPaint.setColor(link2.color | 0xFF000000);
                                            linkBgPaint.setStyle(Paint.Style.FILL);

                                            int left = listRect.left;
                                            int top = listRect.top;
                                            int bottom = listRect.bottom;
                                            for (int j = k + 1; j < count; j++) {
                                                // continue while the following elements have the same color
                                                LayoutMetrics listRect2 = linkRegions.elementAt(j);
                                                // Regions of the element being filled continue
                                                // without a color check; the first region of a
                                                // differently colored element ends the merge, and
                                                // prevIndex advances over elements whose color
                                                // matches.
                                                if (listRect2.ascent != prevIndex) {
                                                    PageElement link3 = pageElements.elementAt(listRect2.ascent);
                                                    if (link3.color == link2.color) {
                                                        prevIndex = listRect2.ascent;
                                                    } else {
                                                        break;
                                                    }
                                                }

                                                // same left edge: extend the area downwards
                                                if (listRect2.left == left) {
                                                    bottom = listRect2.bottom;
                                                    continue;
                                                }

                                                bufferCanvas.drawRect(left - highlightGap, top, left - highlightGap
                                                        + viewWidth, bottom, linkBgPaint);

                                                left = listRect2.left;
                                                top = listRect2.top;
                                                bottom = listRect2.bottom;
                                            }

                                            bufferCanvas.drawRect(left - highlightGap, top, left - highlightGap
                                                    + viewWidth, bottom, linkBgPaint);
                                        }
                                    }
                                }

                                // render items in the view or bitmap
                                if (listRect.right < rect.left || listRect.bottom < rect.top || listRect.left > width
                                        || listRect.top > height) {
                                    continue;
                                }

                                // A text-span region draws every line of its span, then fills each
                                // highlight rectangle in the color of the span's first line.
                                if (listRect.baseline == 0) {
                                    renderState.setTransform(1, 1, 0, 0, rect, pageSource.getPageConfig());

                                    PageSpan textItem = (PageSpan) link2.children.elementAt(listRect.descent);
                                    Enumeration<LineItem> e2 = textItem.lines.elements();
                                    while (e2.hasMoreElements()) {
                                        LineItem line = e2.nextElement();
                                        line.render(renderState);
                                    }

                                    if (textItem.highlights != null) {
                                        LineItem line = textItem.lines.firstElement();
                                        paint.setColor(0xFF000000 | line.color);

                                        Enumeration<Rect2> e3 = textItem.highlights.elements();
                                        while (e3.hasMoreElements()) {
                                            Rect2 rectSel = e3.nextElement();
                                            bufferCanvas.drawRect(rectSel.left, rectSel.top, rectSel.left
                                                    + rectSel.width, rectSel.top + rectSel.height, paint);
                                        }
                                    }
                                } else if (listRect.baseline == 1) {
                                    // An element region draws all the element's children the first
                                    // time one of its strips is visible.
                                    if (listRect.ascent > prevItemIndex) {
                                        prevItemIndex = listRect.ascent;

                                        renderState.setTransform(link2.left, link2.top, link2.right, link2.bottom, rect,
                                                pageSource.getPageConfig());

                                        Enumeration<Object> e2 = link2.children.elements();
                                        while (e2.hasMoreElements()) {
                                            Object shape = e2.nextElement();
                                            if (shape instanceof ContentHolder) {
                                                // Walks the linked text nodes and their character
                                                // chains, rendering a LineItem only when it differs
                                                // from the previous character's item, so a run of
                                                // characters sharing one item draws it once.
                                                ContentHolder tb = (ContentHolder) shape;
                                                TextNode node = tb.root;
                                                LineItem prevChar = null;
                                                while (node != null) {
                                                    CharInfo cInfo = node.chars;
                                                    while (cInfo != null) {
                                                        if (cInfo.item != prevChar) {
                                                            cInfo.item.render(renderState);
                                                            prevChar = cInfo.item;
                                                        }
                                                        cInfo = cInfo.next;
                                                    }
                                                    node = node.next;
                                                }
                                            } else if (shape instanceof ListItem) {
                                                Enumeration<PathShape> list = ((ListItem) shape).items.elements();
                                                while (list.hasMoreElements()) {
                                                    PathShape item = list.nextElement();
                                                    item.render(renderState);
                                                }
                                            } else if (shape instanceof MarkGroup) {
                                                Enumeration<ImageElement> images = ((MarkGroup) shape).marks.elements();
                                                while (images.hasMoreElements()) {
                                                    ImageElement image = images.nextElement();
                                                    image.render(renderState);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // render the annotations of the current page
                            Vector<PageElement> pc = pageSource.getPageAnnotations(this.currentPage);
                            // The current page's annotations are drawn last, on top, with a
                            // separate RenderState and a fresh ColorPair instead of the page
                            // configuration colors.
                            if (pc.size() > 0) {
                                RenderState renderState2 = new RenderState(bufferCanvas, paint, pageBitmap);
                                int count2 = pc.size();
                                for (int z = 0; z < count2; z++) {
                                    PageElement link = pc.elementAt(z);

                                    renderState2.setTransform(link.left, link.top, link.right, link.bottom, rect,
                                            new ColorPair());
                                    Enumeration<Object> e2 = link.children.elements();
                                    while (e2.hasMoreElements()) {
                                        Object shape = e2.nextElement();
                                        if (shape instanceof ContentHolder) {
                                            ContentHolder tb = (ContentHolder) shape;
                                            TextNode node = tb.root;
                                            LineItem prevChar = null;
                                            while (node != null) {
                                                CharInfo cInfo = node.chars;
                                                while (cInfo != null) {
                                                    if (cInfo.item != prevChar) {
                                                        cInfo.item.render(renderState2);
                                                        prevChar = cInfo.item;
                                                    }
                                                    cInfo = cInfo.next;
                                                }
                                                node = node.next;
                                            }
                                        } else if (shape instanceof ListItem) {
                                            Enumeration<PathShape> list = ((ListItem) shape).items.elements();
                                            while (list.hasMoreElements()) {
                                                PathShape item = list.nextElement();
                                                item.render(renderState2);
                                            }
                                        } else if (shape instanceof MarkGroup) {
                                            Enumeration<ImageElement> images = ((MarkGroup) shape).marks.elements();
                                            while (images.hasMoreElements()) {
                                                ImageElement image = images.nextElement();
                                                image.render(renderState2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // render page if it is not ready yet
                        if (!pageSource.isPageRendered(pageNo)) {
                            // Pages the source reports as already rendered are skipped.
                            renderState.setTransform(scaleX, dpiX, 0, 0, rect, pageSource.getPageConfig());

                            Vector<Shape> list = pageSource.getPageContents(pageNo);
                            if (list != null) {
                                if (list.size() > 0) {
                                    lastItemCount = list.size();

                                    // resume where the previous pass on the current page stopped
                                    int startPos = 0;
                                    if (pageNo == this.currentPage) {
                                        // On the current page, drawing resumes after the items a
                                        // previous complete pass drew. For example, if 40 items
                                        // were drawn and the list now holds 55, only items 40 to
                                        // 54 are drawn.
                                        startPos = this.lastItemCount;
                                    }

                                    // render page background
                                    if (startPos == 0 && pageSource.getPageBitmap(pageNo) != null) {
                                        // The page fill is painted only when drawing starts from
                                        // the first item and the source has a page bitmap, so a
                                        // resumed pass keeps the items already drawn.
                                        bufferCanvas.drawColor(pageSource.getPageConfig().fillColor);
                                    }

                                    // skip the last image once if its flag 4 is set
                                    if (lastItemCount > 0) {
                                        Shape lastItem = list.lastElement();
                                        if (lastItem instanceof ImageElement) {
                                            ImageElement imageItem = (ImageElement) lastItem;
                                            if ((imageItem.flags & 4) == 4) {
                                                // Clearing the flag and lowering the count means the
                                                // stored count stops before this image, so the next
                                                // pass on the current page starts with it.
                                                imageItem.flags &= ~4;
                                                lastItemCount--;
                                            }
                                        }
                                    }

                                    // render items one by one
                                    for (int j = startPos; j < lastItemCount; j++) {
                                        if (cancelled) {
                                            break;
                                        }
                                        Shape item = list.elementAt(j);
                                        item.render(renderState);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e2) {
                    // Failures are caught per dirty rectangle, so one failing rectangle does not
                    // stop the others; the canvas is still restored in finally.
                    System.out.println("RenderContext: Rendering Exception");
                } catch (Error e2) {
                    System.out.println("RenderContext: Rendering Error");
                } finally {
                    bufferCanvas.restoreToCount(saveCount);
                }
            }
            // Only the current page's progress is remembered; a cancelled pass stores 0, so the
            // next pass restarts from the first item.
            if (pageNo == currentPage) {
                if (!cancelled) {
                    this.lastItemCount = lastItemCount;
                } else {
                    this.lastItemCount = 0;
                }
            }
        }
        // A complete pass leaves nothing dirty and marks the whole view as valid.
        if (!cancelled) {
            dirtyRects.removeAllElements();
            dirtyRect.set(0, 0, viewWidth, viewHeight);
            if (callback != null) {
                callback.onProgress(12, 0);
            }
        }
    }

    /**
     * Switches to continuous mode on pageNo at the given zoom. When hasLinks is set, it asks the
     * source to lay the page out, which gives totalExtent, and then builds linkRegions from the
     * page's annotations; it then adjusts totalExtent to the view and clears the cached content
     * size.
     */
    public final void setPage(int scale, int pageNo, int viewWidth0, int viewHeight0, boolean hasLinks) {
        this.continuous = true;
        this.currentPage = pageNo;
        // For example, with scaleBase 300 a zoom of 10000 gives scale 300; with dpiX 300 that
        // draws source units one to one.
        this.scaleX = scaleX = this.scaleY = scale * this.scaleBase / 10000;
        updateMargins();

        // allowText is flag bit 1, and allowHorizontal holds isVertical().
        boolean allowText = (flags & 1) == 1;
        boolean allowHorizontal = isVertical();
        if (!hasLinks) {
            totalExtent = 0;
            linkRegions = null;
        } else {
            totalExtent = pageSource.layoutPages(viewWidth0, viewHeight0, this.highlightGap, scaleX, dpiX, scaleBase, flags, pageNo);
            pageSource.setPageScale(pageNo, scaleX, dpiX);
        }

        if (totalExtent > 0) {
            Vector<PageElement> pc = pageSource.getPageAnnotationList(pageNo);
            linkRegions = new Vector<LayoutMetrics>(100, 50);

            int i = 0;
            Enumeration<PageElement> e = pc.elements();
            while (e.hasMoreElements()) {
                PageElement link = e.nextElement();
                // Kind 1 adds one baseline-0 region per PageSpan child. Kinds 2 and 3 add
                // baseline-1 regions from link.x to link.y across link.from to link.to. In
                // vertical text mode that span is cut into 20-pixel strips, rounded up: from 100
                // to 145 gives three strips, 100-120, 120-140 and 140-160.
                if (link.kind == 1) {
                    int k = 0;
                    Enumeration<Object> items = link.children.elements();
                    while (items.hasMoreElements()) {
                        Object obj = items.nextElement();
                        if (obj instanceof PageSpan) {
                            PageSpan span = (PageSpan) obj;
                            LayoutMetrics listRect = new LayoutMetrics(span.x1, span.y1, span.x2, span.y2, 0, i, k);
                            linkRegions.addElement(listRect);
                            k++;
                        }
                    }
                } else if (link.kind == 2 || link.kind == 3) {
                    if (allowText && allowHorizontal) {
                        int lines = (link.to - link.from + 20 - 1) / 20;
                        int y = link.from;
                        for (int m = 0; m < lines; m++) {
                            LayoutMetrics listRect = new LayoutMetrics(link.x, y, link.y, y + 20, 1, i, m);
                            linkRegions.addElement(listRect);
                            y += 20;
                        }
                    } else {
                        LayoutMetrics listRect = new LayoutMetrics(link.x, link.from, link.y, link.to, 1, i, 0);
                        linkRegions.addElement(listRect);
                    }
                }
                // The index advances for every annotation, including kinds that add no region, so
                // ascent always matches the annotation's position in the list.
                i++;
            }
        }
        // adjust size
        if (allowText) {
            // In text mode, vertical flow extends the page to at least the view height less two
            // margins. Horizontal flow rounds up to whole view widths, at least one: an extent of
            // 1700 with viewWidth 800 becomes 2400, and 0 becomes 800.
            if (allowHorizontal) {
                totalExtent = Math.max(totalExtent, viewHeight0 - marginY * 2);
            } else {
                totalExtent = Math.max(1, (totalExtent + viewWidth0 - 1) / viewWidth0) * viewWidth0;
            }
        } else {
            // Otherwise the extent runs from the page origin to the last point reachable through
            // nextLinkPoint, plus one view length.
            Point2 offset = this.getPageOrigin();
            Point2 end = getLastPoint();
            if (allowHorizontal) {
                totalExtent = end.y - offset.y + viewHeight0;
            } else {
                totalExtent = end.x - offset.x + viewWidth0;
            }
        }

        // reset cached content size
        resetContentSize();
    }

    /**
     * Draws the view at offset onto g from the back buffer. It stops the worker, moves still-valid
     * pixels by the scroll distance, rebuilds the dirty list, loads real sizes of nearby pages,
     * and repaints placeholders or cached page bitmaps. It then either wakes the worker (swap) or
     * discards the dirty list. offset is modified in place when loading page sizes moves the page
     * in view, and info is drawn centered on pages the source reports as ready, cached or
     * rendered.
     */
    public final void render(Canvas g, Point2 offset, String info, boolean swap) {
        if (currentPage == 0) {
            return;
        }

        // The worker holds this object's monitor for a whole drawPages pass, so stopRendering
        // blocks here until the pass sees cancelled and returns; only then is the bitmap touched.
        stopRendering();

        synchronized (dirtyRects) {
            // A positive delta means the view moved left or up, so the pixels move right or down
            // by that amount. Moving the offset from x 110 to 100 gives deltaX 10.
            int deltaX = viewOffset.x - offset.x;
            int deltaY = viewOffset.y - offset.y;

            // check if viewOffset is changed
            if (deltaX != 0 || deltaY != 0) {
                // adjust clean region
                if (dirtyRect.width != 0 && dirtyRect.height != 0) {
                    // copy valid region to source buffer
                    Rect2 bound = new Rect2(0, 0, viewWidth, viewHeight);
                    if (dirtyRect.width != 0 && dirtyRect.height != 0) {
                        Rect2 dirtyBound = dirtyRect;
                        Rect rectBase = dirtyBound.toRect();
                        Rect rectTarget = new Rect(rectBase);
                        rectTarget.offset(deltaX, deltaY);
                        // When pixels move right or down, the block is copied in slices no wider
                        // than the delta, starting from the far edge. For example, a valid width
                        // of 300 with deltaX 100 copies 200-300 to 300-400, then 100-200, then
                        // 0-100. Moving up or left copies the block in a single call.
                        if ((deltaY >= 0) && ((deltaY != 0) || (deltaX >= 0))) {
                            // copy in slices so that the source is read before it is overwritten
                            if ((deltaY == 0) && (deltaX >= 0)) { // move right
                                rectBase.left = rectBase.right;
                                rectTarget.left = rectTarget.right;
                                do {
                                    int width = Math.min(deltaX, rectBase.left - dirtyBound.left);
                                    rectBase.left -= width;
                                    rectTarget.left -= width;
                                    bufferCanvas.drawBitmap(this.pageBitmap, rectBase, rectTarget, null);
                                    rectBase.right = rectBase.left;
                                    rectTarget.right = rectTarget.left;
                                } while (rectBase.left > dirtyBound.left);
                            } else { // move down
                                rectBase.top = rectBase.bottom;
                                rectTarget.top = rectTarget.bottom;
                                do {
                                    int height = Math.min(deltaY, rectBase.top - dirtyBound.top);
                                    rectBase.top -= height;
                                    rectTarget.top -= height;
                                    bufferCanvas.drawBitmap(this.pageBitmap, rectBase, rectTarget, null);
                                    rectBase.bottom = rectBase.top;
                                    rectTarget.bottom = rectTarget.top;
                                } while (rectBase.top > dirtyBound.top);
                            }
                        } else { // move up/left
                            bufferCanvas.drawBitmap(pageBitmap, rectBase, rectTarget, null);
                        }

                        // update dirtyRect;
                        dirtyRect.offset(deltaX, deltaY);
                        dirtyRect.intersect(bound);
                    }

                    // add dirty rects
                    if (dirtyRect.left == 0 && dirtyRect.top == 0) {
                        dirtyRects.removeAllElements();
                        if (dirtyRect.width < viewWidth) {
                            Rect2 rect = new Rect2(dirtyRect.width, 0, viewWidth - dirtyRect.width, dirtyRect.height);
                            dirtyRects.addElement(rect);
                        }
                        if (dirtyRect.height < viewHeight) {
                            Rect2 rect = new Rect2(0, dirtyRect.height, viewWidth, viewHeight - dirtyRect.height);
                            dirtyRects.addElement(rect);
                        }
                    } else if (dirtyRect.left > 0 && dirtyRect.top == 0 && dirtyRect.left + dirtyRect.width == viewWidth) {
                        dirtyRects.removeAllElements();
                        if (dirtyRect.width < viewWidth) {
                            Rect2 rect = new Rect2(0, 0, viewWidth - dirtyRect.width, dirtyRect.height);
                            dirtyRects.addElement(rect);
                        }
                        if (dirtyRect.height < viewHeight) {
                            Rect2 rect = new Rect2(0, dirtyRect.height, viewWidth, viewHeight - dirtyRect.height);
                            dirtyRects.addElement(rect);
                        }
                    } else if (dirtyRect.left > 0 && dirtyRect.top > 0 && dirtyRect.left + dirtyRect.width == viewWidth
                            && dirtyRect.top + dirtyRect.height == viewHeight) {
                        dirtyRects.removeAllElements();
                        if (dirtyRect.width < viewWidth) {
                            Rect2 rect = new Rect2(0, dirtyRect.top, viewWidth - dirtyRect.width, dirtyRect.height);
                            dirtyRects.addElement(rect);
                        }
                        if (dirtyRect.height < viewHeight) {
                            Rect2 rect = new Rect2(0, 0, viewWidth, viewHeight - dirtyRect.height);
                            dirtyRects.addElement(rect);
                        }
                    } else if (dirtyRect.left == 0 && dirtyRect.top > 0 && dirtyRect.top + dirtyRect.height == viewHeight) {
                        dirtyRects.removeAllElements();
                        if (dirtyRect.width < viewWidth) {
                            Rect2 rect = new Rect2(dirtyRect.width, dirtyRect.top, viewWidth - dirtyRect.width,
                                    dirtyRect.height);
                            dirtyRects.addElement(rect);
                        }
                        if (dirtyRect.height < viewHeight) {
                            Rect2 rect = new Rect2(0, 0, viewWidth, viewHeight - dirtyRect.height);
                            dirtyRects.addElement(rect);
                        }
                    } else {
                        // Otherwise the existing dirty rectangles are shifted and clipped, and the
                        // strip just scrolled into view on each moved axis is added, such as
                        // (viewWidth-30,0,30,viewHeight) for deltaX -30.
                        Enumeration<Rect2> e = dirtyRects.elements();
                        while (e.hasMoreElements()) {
                            Rect2 rect = e.nextElement();
                            rect.offset(deltaX, deltaY);
                            rect.intersect(bound);
                        }

                        // add extra dirty rect if necessary
                        if (deltaX < 0) {
                            Rect2 rect = new Rect2(viewWidth + deltaX, 0, -deltaX, viewHeight);
                            dirtyRects.addElement(rect);
                        } else if (deltaX > 0) {
                            Rect2 rect = new Rect2(0, 0, deltaX, viewHeight);
                            dirtyRects.addElement(rect);
                        }

                        if (deltaY < 0) {
                            Rect2 rect = new Rect2(0, viewHeight + deltaY, viewWidth, -deltaY);
                            dirtyRects.addElement(rect);
                        } else if (deltaY > 0) {
                            Rect2 rect = new Rect2(0, 0, viewWidth, deltaY);
                            dirtyRects.addElement(rect);
                        }
                    }
                }
            }

            // set view offset
            viewOffset.x = offset.x;
            viewOffset.y = offset.y;

            // Notes which page is under the view and where it lies before real page sizes are
            // loaded, because pages not yet loaded are placed by estimate.
            int startPageNo = pageAtPoint(null);
            Rect2 prevRect = getPageRect(startPageNo);

            // Loading the real sizes of up to two pages on each side can move the remembered page,
            // since each size that differs from page 1's shifts the offsets of later pages.
            int startNo = Math.max(1, startPageNo - 2);
            int endNo = Math.min(this.pageCount, startPageNo + 2);
            for (int i = startNo; i <= endNo; i++) {
                computePageRect(i, true);
            }
            Rect2 rect = getPageRect(startPageNo);

            // keep the view on the same page after the real page sizes have been loaded
            int stepX;
            int stepY;
            if (isVertical()) {
                // The shift of that page is applied to the view and to the caller's offset, and a
                // forced reset redraws everything. If the page was shorter than the view, half its
                // size change is also taken off, so a page that grows from 500 to 560 in a
                // 600-pixel view gains an extra 30 in stepY.
                stepY = rect.top - prevRect.top;
                stepX = 0;
                if (prevRect.height != rect.height && prevRect.height < this.viewHeight) {
                    stepY -= (prevRect.height - rect.height) / 2;
                }
            } else {
                stepX = rect.left - prevRect.left;
                stepY = 0;
                if (prevRect.width != rect.width && prevRect.width < this.viewWidth) {
                    stepX -= (prevRect.width - rect.width) / 2;
                }
            }

            if (stepX != 0 || stepY != 0) {
                viewOffset.x += stepX;
                viewOffset.y += stepY;
                offset.x += stepX;
                offset.y += stepY;
                reset(true);
            }

            // draw dirty region if necessary
            if (dirtyRects.size() > 0
                    && (deltaX != 0 || deltaY != 0 || scaleX != lastScaleX
                            || currentPage != lastPage || lastItemCount == 0 || stepX != 0 || stepY != 0)) {
                // Painting placeholders overwrites drawn content, so the next drawPages must
                // restart the current page from its first item.
                lastItemCount = 0;

                startPageNo = findFirstVisiblePage(null);
                endNo = findLastVisiblePage(startPageNo, null);

                // Draw background
                this.drawBackground(bufferCanvas, startPageNo, endNo);

                for (int i = startPageNo; i <= endNo; i++) {
                    if (i == this.currentPage) {
                    }

                    rect = getPageRect(i);

                    // draw pages
                    drawPage(bufferCanvas, rect, i, info);

                    Canvas g0 = bufferCanvas;
                    // draw page borders if margins exist
                    if (this.hasMargins()) {
                        // Borders are drawn in content coordinates shifted by the view offset; the
                        // vertical lines run one pixel further so the bottom corners close.
                        Paint p = new Paint();
                        g0.save();
                        g0.translate(-viewOffset.x, -viewOffset.y);

                        p.setColor(Color.BLACK);
                        int x0 = rect.left + rect.width;
                        int y0 = rect.top + rect.height;
                        g0.drawLine(rect.left, rect.top, x0, rect.top, p);
                        g0.drawLine(x0, rect.top, x0, y0 + 1, p);
                        g0.drawLine(rect.left, y0, x0, y0, p);
                        g0.drawLine(rect.left, rect.top, rect.left, y0 + 1, p);
                        g0.restore();
                    }
                }
            }
        }

        // Remembered so the next call can tell whether the scale or page changed.
        lastScaleX = scaleX;
        lastPage = currentPage;

        // construct the current page if it is continuous page
        if (continuous && isScrollable()) {
            // In continuous scrollable mode the current page is drawn synchronously before the
            // blit. A complete pass empties dirtyRects, so the worker is then not woken.
            if (dirtyRects.size() > 0) {
                drawPages();
            }
        }

        // Paint back buffer to the screen
        if (g != null) {
            // The whole buffer is drawn at the origin; only its top-left view-sized part holds
            // view content.
            g.drawBitmap(this.pageBitmap, 0, 0, null);
        }

        // start render thread if dirtyRects is not empty
        if (dirtyRects.size() > 0) {
            // Wakes the worker for one drawPages pass; after the pass, the worker sets the state
            // back to idle.
            if (swap) {
                synchronized (this) {
                    renderState = STATE_RENDERING;
                    this.notify();
                }
            } else {
                // Without swap, the remaining dirty areas are dropped and the whole view is
                // treated as valid.
                dirtyRects.removeAllElements();
                dirtyRect.set(0, 0, viewWidth, viewHeight);
            }
        }
    }

    /**
     * Compute page rectangle taking in consideration offset, zoom
     */
    private Rect2 computePageRect(int pageNo0, boolean forceLoad) {
        // Returns the page's rectangle in content pixels. In continuous vertical mode each page
        // fills a view-sized slot after marginY, and the current page is stretched to totalExtent,
        // which pushes later pages down. For example, with viewHeight 600, marginY 5, page 2
        // current and totalExtent 1800: page 1 is at 5, page 2 at 610 with height 1800, and page 3
        // at 2415. In paged mode the cached size and cumulative offset are scaled, and each page
        // adds one margin.
        Rect2 rect = new Rect2();

        if (continuous) {
            // compute continuous page rect
            int height;
            int width;
            if (isVertical()) {
                rect.width = viewWidth;

                if (this.totalExtent > 0) {
                    height = this.totalExtent;
                } else {
                    height = viewHeight;
                }

                if (pageNo0 == currentPage) {
                    rect.height = height;
                } else {
                    rect.height = viewHeight;
                }

                rect.left = 0;
                rect.top = marginY + (viewHeight + marginY) * (pageNo0 - 1);
                if (pageNo0 > currentPage) {
                    rect.top = rect.top + height - viewHeight;
                }
            } else {
                rect.height = viewHeight;

                if (totalExtent > 0) {
                    width = totalExtent;
                } else {
                    width = viewWidth;
                }

                if (pageNo0 == currentPage) {
                    rect.width = width;
                } else {
                    rect.width = viewWidth;
                }

                rect.left = marginX + (viewWidth + marginX) * (pageNo0 - 1);
                rect.top = 0;
                if (pageNo0 > currentPage) {
                    rect.left = rect.left + width - viewWidth;
                }
            }
        } else {
            // compute page rect for a non-continuous document
            Rect2 cachedRect = loadPageSize(pageNo0, forceLoad);
            rect.width = cachedRect.width * scaleX / dpiX;
            rect.height = cachedRect.height * scaleY / dpiY;

            if (isVertical()) {
                // compute left
                if (alignment == 1) {
                    rect.left = marginX;
                } else if (alignment == 2) {
                    // Centering takes the larger of two values: the position that centers this
                    // page within the widest page, or the position that centers it in the view
                    // less pageGap.
                    rect.left = Math.max((maxPageWidth - cachedRect.width) / 2 * scaleX / dpiX + marginX, (viewWidth
                            - pageGap - rect.width) / 2);
                } else {
                    rect.left = Math.max(marginX, viewWidth - pageGap - rect.width - marginX);
                }

                // The cached offset is multiplied as a long so a position far down a long document
                // cannot overflow int before the division.
                rect.top = (int) ((long) cachedRect.top * scaleX / dpiX) + marginY * pageNo0;
                // In a scrollable view, or for a single page, a page shorter than the view is
                // centered vertically; a lone centered page that is narrower than the view is also
                // centered horizontally.
                if ((isScrollable() || pageCount == 1) && rect.height + marginY * 2 < viewHeight) {
                    rect.top += (viewHeight - (rect.height + marginY * 2)) / 2;
                    if (pageCount == 1 && rect.width + marginX * 2 < viewWidth && alignment == 2) {
                        rect.left = (viewWidth - rect.width) / 2;
                    }
                }
            } else {
                // Horizontal flow mirrors the vertical case: pages are centered across the flow
                // and placed along it by their scaled cumulative offset plus one margin per page.
                rect.top = Math.max((maxPageHeight - cachedRect.height) / 2 * scaleY / dpiY + marginY, (viewHeight
                        - pageGap - rect.height) / 2);
                rect.left = (int) ((long) cachedRect.left * scaleX / dpiX) + marginX * pageNo0;
            }
        }

        return rect;
    }

    /**
     * Returns the top-left corner of the current page's rectangle.
     */
    public final Point2 getPageOrigin() {
        Rect2 pageRect = computePageRect(currentPage, false);
        return new Point2(pageRect.left, pageRect.top);
    }

    /**
     * Finds pages intersecting with the view window
     */
    private int findFirstVisiblePage(Point2 p) {
        // Starts from pageAtPoint's guess and steps back while the page still reaches past the top
        // of the view, then scans forward for the first page whose far edge passes the view start.
        // It falls back to page 1.
        int startPageNo = pageAtPoint(null);

        if (isVertical()) {
            int minHeight = viewOffset.y;

            while (startPageNo > 0) {
                Rect2 pageRect = computePageRect(startPageNo, false);
                if (pageRect.top + pageRect.height > minHeight) {
                    startPageNo--;
                } else {
                    break;
                }
            }
            if (startPageNo <= 0) {
                startPageNo = 1;
            }

            for (int i = startPageNo; i <= pageCount; i++) {
                Rect2 pageRect = computePageRect(i, false);
                if (pageRect.top + pageRect.height > minHeight) {
                    return i;
                }
            }
        } else {
            int minWidth = viewOffset.x;
            while (startPageNo > 0) {
                Rect2 pageRect = computePageRect(startPageNo, false);
                if (pageRect.left + pageRect.width > minWidth) {
                    startPageNo--;
                } else {
                    break;
                }
            }
            if (startPageNo <= 0) {
                startPageNo = 1;
            }

            for (int i = startPageNo; i <= pageCount; i++) {
                Rect2 pageRect = computePageRect(i, false);
                if (pageRect.left + pageRect.width > minWidth) {
                    return i;
                }
            }
        }

        return 1;
    }

    /**
     * Steps forward from startPageNo while the next page begins before the view's far edge, and
     * returns the last such page, or startPageNo if none does.
     */
    private int findLastVisiblePage(int startPageNo, Point2 p) {
        int lastPageNo = startPageNo;
        if (isVertical()) {
            int maxHeight = viewOffset.y + viewHeight;

            lastPageNo++;
            while (lastPageNo <= pageCount) {
                Rect2 pageRect = computePageRect(lastPageNo, false);
                if (pageRect.top < maxHeight) {
                    startPageNo = lastPageNo;
                    lastPageNo++;
                } else {
                    break;
                }
            }
        } else {
            int maxWidth = viewOffset.x + viewWidth;
            lastPageNo++;
            while (lastPageNo <= pageCount) {
                Rect2 pageRect = computePageRect(lastPageNo, false);
                if (pageRect.left < maxWidth) {
                    startPageNo = lastPageNo;
                    lastPageNo++;
                } else {
                    break;
                }
            }
        }
        return startPageNo;
    }

    /**
     * Returns the page under the view center for position p, or under the view offset when p is
     * null. Positions within a margin of either end give page 1 or pageCount. The scan starts at
     * the nearest page at or before currentPage that lies wholly before the position, and a page
     * matches when the center is within half a margin of it. For example, y 1000 with viewHeight
     * 600 tests center 1300. If nothing matches, currentPage is returned.
     */
    public final int pageAtPoint(Point2 p) {
        if (isVertical()) {
            int y = (p == null) ? viewOffset.y : p.y;
            if (y <= marginY) {
                return 1;
            }
            if (y >= getContentSize().y - viewHeight - marginY) {
                return pageCount;
            }

            int centerY = y + viewHeight / 2;
            int margin = marginY / 2;
            int startPageNo = 1;
            for (int i = currentPage; i > 0; i--) {
                Rect2 pageRect = computePageRect(i, false);
                if (pageRect.top + pageRect.height + margin <= y) {
                    startPageNo = i;
                    break;
                }
            }
            for (int i = startPageNo; i <= pageCount; i++) {
                Rect2 pageRect = computePageRect(i, false);
                if (centerY >= pageRect.top - margin && centerY <= pageRect.top + pageRect.height + margin) {
                    return i;
                }
            }
        } else {
            int x = (p == null) ? viewOffset.x : p.x;
            if (x <= marginX) {
                return 1;
            }
            if (x >= getContentSize().x - viewWidth - marginX) {
                return pageCount;
            }

            int centerX = x + viewWidth / 2;
            int margin = marginX / 2;
            int startPageNo = 1;
            for (int i = currentPage; i > 0; i--) {
                Rect2 pageRect = computePageRect(i, false);
                if (pageRect.left + pageRect.width + margin <= x) {
                    startPageNo = i;
                    break;
                }
            }
            for (int i = startPageNo; i <= pageCount; i++) {
                Rect2 pageRect = computePageRect(i, false);
                if (centerX >= pageRect.left - margin && centerX <= pageRect.left + pageRect.width + margin) {
                    return i;
                }
            }
        }

        return currentPage;
    }

    /**
     * Returns the next view position, so a region cut by the bottom edge of a view at p starts the
     * next view. In vertical flow the point is placed 2*highlightGap above the first region whose
     * bottom passes p.y plus the view height; horizontal flow uses the first region starting
     * beyond the view's right edge, less highlightGap. Returns null when no region qualifies or
     * none exist.
     */
    public final Point2 nextLinkPoint(Point2 p) {
        if (linkRegions == null || linkRegions.size() <= 0) {
            return null;
        }

        Rect2 pageRect = computePageRect(currentPage, false);
        if (isVertical()) {
            int maxY = viewHeight + p.y;
            int count = linkRegions.size();
            for (int i = 0; i < count; i++) {
                LayoutMetrics listRegion = linkRegions.elementAt(i);
                if ((listRegion.bottom + pageRect.top) > maxY) {
                    return new Point2(pageRect.left, listRegion.top + pageRect.top - this.highlightGap * 2);
                }
            }
        } else {
            int maxX = viewWidth + p.x;
            int count = linkRegions.size();
            for (int i = 0; i < count; i++) {
                LayoutMetrics listRegion = linkRegions.elementAt(i);
                if ((listRegion.left + pageRect.left) > maxX) {
                    return new Point2(listRegion.left + pageRect.left - this.highlightGap, pageRect.top);
                }
            }
        }

        return null;
    }

    /**
     * Converts a view-relative point to content coordinates and returns the first visible page
     * whose extent, widened by one margin on each side, contains it; otherwise returns page 1.
     */
    public final int findVisiblePage(Point2 point) {
        int startPageNo = findFirstVisiblePage(null);

        if (isVertical()) {
            int mouseY = point.y + viewOffset.y;
            for (int i = startPageNo; i <= pageCount; i++) {
                Rect2 pageRect = computePageRect(i, false);
                if (mouseY >= pageRect.top - marginY && mouseY <= pageRect.top + pageRect.height + marginY) {
                    return i;
                }
            }
        } else {
            int mouseX = point.x + viewOffset.x;
            for (int i = startPageNo; i <= pageCount; i++) {
                Rect2 pageRect = computePageRect(i, false);
                if (mouseX >= pageRect.left - marginX && mouseX <= pageRect.left + pageRect.width + marginX) {
                    return i;
                }
            }
        }

        return 1;
    }

    /**
     * Computed from the last page's far edge plus one margin and cached until resetContentSize.
     * Across the flow it is 0 in continuous mode, otherwise the largest page scaled plus two
     * margins.
     */
    public final Point2 getContentSize() {
        boolean hasSize = (contentSize.x != 0 || contentSize.y != 0);
        if (!hasSize) {
            Rect2 rect = computePageRect(pageCount, false);
            if (isVertical()) {
                if (continuous) {
                    contentSize.x = 0;
                } else {
                    contentSize.x = maxPageWidth * this.scaleX / dpiX + marginX * 2;
                }
                contentSize.y = rect.top + rect.height + marginY;
            } else {
                if (continuous) {
                    contentSize.y = 0;
                } else {
                    contentSize.y = maxPageHeight * scaleX / dpiX + this.marginY * 2;
                }
                contentSize.x = rect.left + rect.width + marginX;
            }
        }
        return contentSize;
    }

    public final int getLastItemCount() {
        return lastItemCount;
    }

    /**
     * The current page always counts as visible; other pages are tested for overlap along the flow
     * axis only.
     */
    public final boolean isPageVisible(int pageNo) {
        if (pageNo != this.currentPage) {
            Rect2 viewRect = new Rect2(viewOffset.x, viewOffset.y, viewWidth, viewHeight);
            Rect2 pageRect = computePageRect(pageNo, false);

            if (isVertical()) {
                if (pageRect.top > viewRect.top + viewRect.height || pageRect.top + pageRect.height < viewRect.top) {
                    return false;
                }
            } else {
                if (pageRect.left > viewRect.left + viewRect.width || pageRect.left + pageRect.width < viewRect.left) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Fills the area around the visible pages
     */
    private void drawBackground(Canvas g, int startPageNo, int endPageNo) {
        // Clips away every visible page rectangle, each widened by one pixel to cover its border
        // line, then fills the rest with the drawable or the background color. Nothing is drawn
        // when there are no margins.
        if (this.hasMargins()) {
            Path path = new Path();
            for (int i = startPageNo; i <= endPageNo; i++) {
                RectF r = this.getPageRect(i).toRectF();
                r.right++;
                r.bottom++;
                path.addRect(r, Path.Direction.CW);
            }

            g.save();
            path.offset(-this.viewOffset.x, -this.viewOffset.y);
            g.clipPath(path, Region.Op.DIFFERENCE);
            if (background != null) {
                background.draw(g);
            } else {
                g.drawColor(backgroundColor);
            }
            g.restore();
        }
    }

    /**
     * For each dirty rectangle, draws the source's page bitmap scaled into the page rectangle when
     * one exists and the page is neither ready nor cached; otherwise it fills the page with the
     * configured color and, if given, the info text. In continuous mode no bitmap is used, so the
     * fill path is always taken.
     */
    private void drawPage(Canvas g, final Rect2 pageRect, final int pageNo, final String info) {
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);

        Rect rect = pageRect.toRect();

        Bitmap pageImg = continuous ? null : pageSource.getPageBitmap(pageNo);
        boolean isReady = pageSource.isPageReady(pageNo);
        boolean isCached = pageSource.isPageCached(pageNo);
        boolean isRendered = continuous && pageSource.isPageRendered(pageNo);

        // iterate through dirty rects
        Enumeration<Rect2> e = dirtyRects.elements();
        while (e.hasMoreElements()) {
            g.save();

            Rect rect2 = e.nextElement().toRect();
            g.clipRect(rect2);

            if (pageImg != null && !isReady && !isCached) {
                RectF pageScaledRect;

                // translate base on page rect
                if (rotation == 0) {
                    pageScaledRect = new RectF(0, 0, pageRect.width, pageRect.height);
                    g.translate(pageRect.left - this.viewOffset.x, pageRect.top - this.viewOffset.y);
                } else if (rotation == 90) {
                    // For 90 and 270 degrees the target rectangle has swapped sides because the
                    // canvas is rotated; FILL stretches the bitmap to it without keeping the
                    // aspect ratio.
                    pageScaledRect = new RectF(0, 0, pageRect.height, pageRect.width);
                    g.translate(pageRect.left + pageRect.width - this.viewOffset.x, pageRect.top - this.viewOffset.y);
                    g.rotate(90);
                } else if (rotation == 180) {
                    pageScaledRect = new RectF(0, 0, pageRect.width, pageRect.height);
                    g.translate(pageRect.left + pageRect.width - this.viewOffset.x, pageRect.top + pageRect.height
                            - this.viewOffset.y);
                    g.rotate(180);
                } else if (rotation == 270) {
                    pageScaledRect = new RectF(0, 0, pageRect.height, pageRect.width);
                    g.translate(pageRect.left - this.viewOffset.x, pageRect.top + pageRect.height - this.viewOffset.y);
                    g.rotate(270);
                } else {
                    pageScaledRect = null;
                }

                RectF imageRect = new RectF(0, 0, pageImg.getWidth(), pageImg.getHeight());
                Matrix m = new Matrix();
                m.setRectToRect(imageRect, pageScaledRect, Matrix.ScaleToFit.FILL);
                // The bitmap is locked and skipped once recycled, since drawing a recycled Android
                // Bitmap throws.
                synchronized (pageImg) {
                    if (!pageImg.isRecycled()) {
                        g.drawBitmap(pageImg, m, null);
                    }
                }
            } else {
                p.setColor(pageSource.getPageConfig().fillColor);

                g.translate(-this.viewOffset.x, -this.viewOffset.y);

                g.drawRect(rect, p);

                if (info != null) {
                    if (isCached || isReady || isRendered) {
                        CloudAccountManager.drawCenteredText(g, rect, info);
                    }
                }
            }

            g.restore();
        }
    }

    /**
     * Zoom values 0 to 3 select fit page, fit width, fit height and fit small; any other value is
     * taken as the zoom itself. For example, dpi 300, viewWidth 810, no gap and a widest page of
     * 2400 give a fit zoom of 3333 with scaleBase 300, and scale 300*3333/10000 = 99, so that page
     * is drawn 792 pixels wide.
     */
    private int computeScale(int zoom) {
        if (zoom == 0) {
            zoom = getFitPageZoom();
        } else if (zoom == 1) {
            zoom = getFitWidthZoom();
        } else if (zoom == 2) {
            zoom = getFitHeightZoom();
        } else if (zoom == 3) {
            zoom = getFitSmallZoom();
        }
        int scale = this.scaleBase * zoom / 10000;
        return scale;
    }

    /**
     * Updates margins
     */
    private void updateMargins() {
        // Continuous mode has no horizontal margin, and a vertical margin only when not
        // scrollable. Scrollable paged mode picks a margin that centers the narrowest page at
        // fit-page scale, plus 4 and at least 40: a view of 800 with a 600-pixel page gives 104.
        // Otherwise both margins are 5. With neither color nor drawable set, the vertical margin
        // is 0.
        if (continuous) {
            marginX = 0;
            if (isScrollable()) {
                marginY = 0;
            } else {
                marginY = 5;
            }
        } else if (isScrollable()) {
            int scale = computeScale(0);

            if (isHorizontalFlow()) {
                int marginWidth = scale * minPageWidth / dpiX;
                marginX = (viewWidth - marginWidth) / 2 + 4;
                marginX = Math.max(marginX, 40);
                this.marginY = 5;
            } else {
                int marginHeight = scale * minPageHeight / dpiY;
                marginY = (viewHeight - marginHeight) / 2 + 4;
                marginY = Math.max(marginY, 40);
                marginX = 5;
            }
        } else {
            this.marginX = this.marginY = 5;
        }

        if (backgroundColor == 0 && background == null) {
            marginY = 0;
        }
    }

    /**
     * Initializes sizes
     */
    private void initPageSizes() {
        // The array has pageCount + 1 slots so pages index it by number. Page 1 seeds the default,
        // minimum and maximum sizes, and pages 2 to 10 are loaded at once so their offsets are
        // exact from the start.
        pageRects = new Rect2[pageCount + 1];

        Rect2 pageRect = loadPageSize(1, true);
        defaultPageWidth = maxPageWidth = minPageWidth = pageRect.width;
        defaultPageHeight = maxPageHeight = minPageHeight = pageRect.height;

        // preload more page sizes
        int n = Math.min(10, pageCount);
        for (int j = 2; j <= n; j++) {
            pageRect = loadPageSize(j, true);
        }
    }

    /**
     * Resets cached data
     */
    private void resetContentSize() {
        contentSize.y = 0;
        contentSize.x = 0;
    }

    /**
     * The flag is set before taking the lock so a running pass can notice it and return; entering
     * the monitor then waits for that pass to end, because run holds the monitor during drawPages.
     */
    private void stopRendering() {
        cancelled = true;
        synchronized (this) {
            renderState = STATE_IDLE;
            this.notify();
        }
    }

    /**
     * Fit page is chosen when both the view and the widest page are wider than they are tall;
     * otherwise fit width.
     */
    public final int getBestZoom() {
        int zoomY = getFitPageZoom();

        int zoomX = getFitWidthZoom();
        if (viewWidth > viewHeight && maxPageWidth > maxPageHeight) {
            return zoomY;
        }

        return zoomX;
    }

    /**
     * Same units as the other zoom methods. For example, dpi 300, a 810x1010 view, no gap and a
     * 2400x3000 page give 10000 on both axes, then 10000*100/scaleBase.
     */
    public final int getPageZoom(int pageNo) {
        Rect2 dimension = loadPageSize(pageNo, true);
        int delta = dpiX * (viewWidth - 10 - pageGap) * 100 / dimension.width;
        int delta2 = dpiY * (viewHeight - 10 - pageGap) * 100 / dimension.height;
        return Math.min(delta, delta2) * 100 / scaleBase;
    }

    /**
     * Each axis fits the image to the view less 10 and pageGap. If the other dimension would then
     * overflow the view, that axis subtracts pageGap a second time; the smaller zoom is returned.
     */
    public final int computeZoom(int imageWidth, int imageHeight) {
        int zoomX = dpiX * (viewWidth - 10 - pageGap) * 100 / imageWidth;
        if (imageHeight * zoomX / (dpiX * 100) > viewHeight) {
            zoomX = dpiX * (viewWidth - 10 - pageGap - pageGap) * 100 / imageWidth;
        }

        int zoomY = dpiY * (viewHeight - 10 - pageGap) * 100 / imageHeight;
        if (imageWidth * zoomY / (dpiY * 100) > viewWidth) {
            zoomY = dpiY * (viewHeight - 10 - pageGap - pageGap) * 100 / imageHeight;
        }

        return Math.min(zoomX * 100 / scaleBase, zoomY * 100 / scaleBase);
    }

    /**
     * Rectangle without forcing a page size load, so unloaded pages use the estimated size.
     */
    public final Rect2 getPageRect(int pageNo) {
        return computePageRect(pageNo, false);
    }

    /**
     * Returns the cached rectangle, or builds one. With bReloadContent the size is fetched at dpi,
     * swapped for 90 or 270 degrees and cached; without it an uncached default-sized estimate is
     * returned. Its offset follows the previous cached page or adds default sizes after the last
     * one: with pages 1 and 2 cached at 3300 each and page 3 unknown, page 4 starts at 9900. A
     * size different from the default shifts every later cached page, and new extremes update the
     * minimum and maximum sizes.
     */
    public final Rect2 loadPageSize(int pageNo, boolean bReloadContent) {
        Rect2 pageRect;
        if (pageRects[pageNo] != null) {
            pageRect = pageRects[pageNo];
        } else {
            pageRect = new Rect2();
            if (bReloadContent) {
                PageSize size = pageSource.getPageSize(pageNo, this.dpiX, this.dpiY);
                pageRect.width = size.width;
                pageRect.height = size.height;
                if (this.rotation == 90 || this.rotation == 270) {
                    int temp = pageRect.width;
                    pageRect.width = pageRect.height;
                    pageRect.height = temp;
                }

                pageRects[pageNo] = pageRect;
            } else {
                pageRect.width = defaultPageWidth;
                pageRect.height = defaultPageHeight;
            }

            if (isVertical()) {
                if (pageRects[pageNo - 1] != null) {
                    Rect2 rect0 = pageRects[pageNo - 1];
                    pageRect.top = rect0.top + rect0.height;
                } else {
                    for (int i = 1; i < pageNo; i++) {
                        Rect2 rect0 = pageRects[i];
                        if (rect0 != null) {
                            pageRect.top = rect0.top + rect0.height;
                        } else {
                            pageRect.top += defaultPageHeight;
                        }
                    }
                }

                // For example, if the default height is 3300 and page 4 turns out 4000 high, every
                // cached page after it moves 700 further along the flow.
                if (pageRect.height != defaultPageHeight) {
                    int pageTop = pageRect.top + pageRect.height;
                    for (int k = pageNo + 1; k < pageRects.length; k++) {
                        Rect2 rect0 = pageRects[k];
                        if (rect0 != null) {
                            rect0.top = pageTop;
                            pageTop += rect0.height;
                        } else {
                            pageTop += defaultPageHeight;
                        }
                    }
                }
            } else {
                if (pageRects[pageNo - 1] != null) {
                    Rect2 rect0 = pageRects[pageNo - 1];
                    pageRect.left = rect0.left + rect0.width;
                } else {
                    for (int i = 1; i < pageNo; i++) {
                        Rect2 rect0 = pageRects[i];
                        if (rect0 != null) {
                            pageRect.left = rect0.left + rect0.width;
                        } else {
                            pageRect.left += defaultPageWidth;
                        }
                    }
                }

                if (pageRect.width != defaultPageWidth) {
                    int pageLeft = pageRect.left + pageRect.width;
                    for (int k = pageNo + 1; k < pageRects.length; k++) {
                        Rect2 rect0 = pageRects[k];
                        if (rect0 != null) {
                            rect0.left = pageLeft;
                            pageLeft += rect0.width;
                        } else {
                            pageLeft += defaultPageWidth;
                        }
                    }
                }
            }

            // need to update min and max sizes
            if (pageRect.width != defaultPageWidth || pageRect.height != defaultPageHeight
                    || pageRect.width < minPageWidth || pageRect.width > maxPageWidth
                    || pageRect.height < minPageHeight || pageRect.height > maxPageHeight) {
                // reset content size
                resetContentSize();

                // update min and max size
                if (pageRect.width < minPageWidth) {
                    minPageWidth = pageRect.width;
                    // Margins depend on the narrowest page, so they are recomputed when it
                    // changes.
                    updateMargins();
                } else if (pageRect.width > maxPageWidth) {
                    maxPageWidth = pageRect.width;
                }

                if (pageRect.height < minPageHeight) {
                    minPageHeight = pageRect.height;
                } else if (pageRect.height > maxPageHeight) {
                    maxPageHeight = pageRect.height;
                }
            }
        }

        return pageRect;
    }

    /**
     * Sets STATE_FINISHED and joins the worker so it has exited before the bitmap is recycled and
     * references are dropped; clearing the drawable's callback detaches it from this renderer.
     */
    public final void release() {
        // wait until rendering is finished
        cancelled = true;
        synchronized (this) {
            renderState = STATE_FINISHED;
            this.notify();
        }

        if (renderThread != null) {
            try {
                renderThread.join();
            } catch (InterruptedException ex) {

            }
            renderThread = null;
        }

        // release resources
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
        bufferCanvas = null;

        pageSource = null;
        callback = null;
        if (background != null) {
            background.setCallback(null);
            background = null;
        }
    }

    public final void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Switches to paged mode at the zoom computed by computeScale, then recomputes margins and
     * clears the cached content size.
     */
    public final void setZoomPage(int zoom, int pageNo) {
        this.continuous = false;
        this.currentPage = pageNo;
        scaleX = scaleY = computeScale(zoom);

        updateMargins();
        resetContentSize();
    }

    /**
     * In paged mode only, draws each visible page's shapes from the page settings straight onto g,
     * using the same rotation placement as drawPage. The rectangle passed to setTransform is at
     * least 10000 on each side.
     */
    public final void drawThumbnail(Canvas g) {
        if (!continuous) {
            RenderState renderState = new RenderState(g, new Paint(), null);
            int width = Math.max(maxPageWidth * this.scaleX / dpiX, 10000);
            int height = Math.max(maxPageHeight * this.scaleX / dpiX, 10000);
            Rect2 origRect = new Rect2(0, 0, width, height);

            int startPageNo = findFirstVisiblePage(null);
            int lastPageNo = findLastVisiblePage(startPageNo, null);

            for (int i = startPageNo; i <= lastPageNo; i++) {
                Vector<Shape> pc = pageSource.getPageSettings().getShapes(i);
                int count = pc.size();
                if (count > 0) {
                    Rect2 rect = getPageRect(i);
                    g.save();

                    // translate base on page rect
                    if (rotation == 0) {
                        g.translate(rect.left - this.viewOffset.x, rect.top - this.viewOffset.y);
                    } else if (rotation == 90) {
                        g.translate(rect.left + rect.width - this.viewOffset.x, rect.top - this.viewOffset.y);
                        g.rotate(90);
                    } else if (rotation == 180) {
                        g.translate(rect.left + rect.width - this.viewOffset.x, rect.top + rect.height
                                - this.viewOffset.y);
                        g.rotate(180);
                    } else if (rotation == 270) {
                        g.translate(rect.left - this.viewOffset.x, rect.top + rect.height - this.viewOffset.y);
                        g.rotate(270);
                    }

                    renderState.setTransform(scaleX, dpiX, 0, 0, origRect, new ColorPair());
                    for (int k = 0; k < count; k++) {
                        Shape item = pc.elementAt(k);
                        item.render(renderState);
                    }
                    g.restore();
                }
            }
        }
    }

    public final void setBackground(Drawable background0) {
        this.background = background0;
    }

    public final void setViewSize(int width, int height) {
        // Only stores the size. Margins, content size and dirty areas change only through later
        // calls such as setPage, setZoomPage or reset.
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public final void setViewOffset(Point2 offset) {
        // Moving the offset here means a following render with the same offset sees no scroll and
        // copies no pixels.
        this.viewOffset.x = offset.x;
        this.viewOffset.y = offset.y;
    }

    /**
     * Stops the worker, marks the whole view dirty and empties the valid area; with flag set, the
     * current page also restarts from its first item.
     */
    public final void reset(boolean flag) {
        stopRendering();

        synchronized (dirtyRects) {
            if (flag) {
                this.lastItemCount = 0;
            }
            dirtyRects.removeAllElements();
            dirtyRects.addElement(new Rect2(0, 0, viewWidth, viewHeight));
            dirtyRect.set(0, 0, 0, 0);
        }
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    /**
     * Computes minimum value of zoom to fit height
     */
    public final int getFitHeightZoom() {
        // Fits the tallest page to the view height less 10 and pageGap. If the widest page would
        // then be wider than the view, pageGap is subtracted once more.
        int zY = dpiY * (viewHeight - 10 - pageGap) * 100 / maxPageHeight;
        if (maxPageWidth * zY / (dpiY * 100) > viewWidth) {
            zY = dpiY * (viewHeight - 10 - pageGap - pageGap) * 100 / maxPageHeight;
        }
        return zY * 100 / scaleBase;
    }

    /**
     * Follows nextLinkPoint from the page origin until it returns null or stops advancing along
     * the flow, and returns the last point reached.
     */
    public final Point2 getLastPoint() {
        Point2 link = this.getPageOrigin();
        for (Point2 link2 = link; link2 != null; link2 = nextLinkPoint(link2)) {
            if (link2 != link && (isVertical() ? link2.y <= link.y : link2.x <= link.x)) break;
            link = link2;
        }

        return link;
    }

    /**
     * Walks forward from the page origin and returns the last link point before p; returns null
     * when the origin is already at or past p or there are no regions.
     */
    public final Point2 previousLinkPoint(Point2 p) {
        if (linkRegions == null || linkRegions.size() <= 0) {
            return null;
        }

        Point2 link = this.getPageOrigin();

        Point2 link2 = null;
        if (isVertical()) {
            while (link != null && link.y < p.y) {
                link2 = link;
                link = nextLinkPoint(link);
            }
        } else {
            while (link != null && link.x < p.x) {
                link2 = link;
                link = nextLinkPoint(link);
            }
        }

        return link2;
    }

    /**
     * The rotation is stored before initPageSizes because loadPageSize swaps width and height for
     * 90 and 270 degrees; the size cache is rebuilt, so earlier sizes are discarded.
     */
    public final void setRotation(int rotation2) {
        if (rotation != rotation2) {
            // reset
            this.reset(true);
            rotation = rotation2;
            initPageSizes();

            // set margins
            updateMargins();

            // reset cache content size
            resetContentSize();
        }
    }

    public final int getMarginX() {
        return marginX;
    }

    public final int getMarginY() {
        return marginY;
    }

    public final int getFlags() {
        return flags;
    }

    public final int getSourceType() {
        return sourceType;
    }

    public final int getRotation() {
        return rotation;
    }

    /**
     * Computes minimum value of zoom to fit view window
     */
    public final int getFitPageZoom() {
        // Takes the smaller of the width and height fits for the largest page, each allowing 10
        // pixels plus pageGap of slack.
        int zX = dpiX * (viewWidth - 10 - pageGap) * 100 / maxPageWidth;
        int zY = dpiY * (viewHeight - 10 - pageGap) * 100 / maxPageHeight;
        return Math.min(zX, zY) * 100 / scaleBase;
    }

    /**
     * True from the moment render wakes the worker until the worker finishes its pass and returns
     * to idle.
     */
    public final boolean isRenderDone() {
        return renderState == STATE_RENDERING;
    }

    /**
     * Computes minimum value of zoom to fit small view size
     */
    public final int getFitSmallZoom() {
        // Uses the shorter content dimension as the width and the longer as the height, so the
        // result is the same in either orientation.
        int width = Math.min(contentWidth, contentHeight);
        int height = Math.max(contentWidth, contentHeight);

        int zX = dpiX * (width - 10 - pageGap) * 100 / maxPageWidth;
        int zY = dpiY * (height - 10 - pageGap) * 100 / maxPageHeight;
        zX = Math.min(zX, zY);
        return zX * 100 / scaleBase;
    }

    public final boolean isScrollable() {
        return (flags & 2) == 2;
    }

    public final int getViewHeight() {
        return viewHeight;
    }

    public final int getViewWidth() {
        return viewWidth;
    }

    /**
     * Computes minimum value of zoom to fit width
     */
    public final int getFitWidthZoom() {
        int zX = dpiX * (viewWidth - 10 - pageGap) * 100 / maxPageWidth;
        if (maxPageHeight * zX / (dpiX * 100) > viewHeight) {
            zX = dpiX * (viewWidth - 10 - pageGap - pageGap) * 100 / maxPageWidth;
        }
        return zX * 100 / scaleBase;
    }

    public final boolean isVertical() {
        return (flags & 0x20000) == 0x20000;
    }

    public final boolean isHorizontalFlow() {
        return (flags & 0x10000) == 0x10000;
    }

    @Override
    public final void run() {
        // Worker loop. wait releases the monitor while idle, but the monitor stays held through
        // each drawPages pass, which makes stopRendering and release wait for the pass to end. An
        // interrupt ends the thread only when finished, and any other throwable is rethrown unless
        // the state is finished.
        while (true) {
            synchronized (this) {
                try {
                    while (renderState == STATE_IDLE) {
                        this.wait();
                    }
                    if (renderState == STATE_RENDERING) {
                        // start render
                        this.drawPages();
                    }
                } catch (InterruptedException ex0) {
                    // check if a cancelling is being requested
                    if (renderState == STATE_FINISHED) {
                        return;
                    }
                    renderState = STATE_IDLE;
                    continue;
                } catch (Throwable ex1) {
                    if (renderState != STATE_FINISHED) {
                        renderState = STATE_IDLE;
                        throw ex1;
                    }
                    return;
                }
                // Reached when release set STATE_FINISHED, which ends the wait loop without a
                // drawing pass; otherwise the state returns to idle for the next request.
                if (renderState == STATE_FINISHED) {
                    return;
                }
                renderState = STATE_IDLE;
            }
        }
    }
}
