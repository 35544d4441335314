/*
 * Renders document pages into a square offscreen RGB_565 bitmap and copies that buffer onto a view
 * canvas, either in a paged layout or in a reflow mode for the current page. Page geometry starts
 * in getCachedPageRect, which keeps unscaled sizes and running offsets in pageRects, and in
 * getPageRect, which scales them by zoomWidth / baseWidth and adds margins, alignment and
 * centring. drawView moves the already rendered buffer by the scroll delta, rebuilds the dirty
 * rectangles, and paints backgrounds, fills and page bitmaps into them. It then either wakes the
 * worker thread or marks the screen done. The worker (run) calls renderVisible, which draws
 * display lists or reflowed rows into each dirty rectangle; pause and stop coordinate with it
 * through the state field, the cancelled flag and locks on this object and on dirtyRects.
 */
package app.text2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import com.nordabex.android.reader.app.UiUtils;

import app.text.PdfRenderer;

import app.pdf.text.Cluster;
import app.pdf.text.Column;
import app.pdf.text.Glyph;
import app.pdf.text.Line;
import app.pdf.text.Row;
import app.pdf.text.Segment;
import app.pdf.text.Word;

import java.util.Enumeration;
import java.util.Vector;

public class PageRenderer2 implements Runnable {
    /**
     * ALIGN_* values are compared with alignMode in getPageRect for vertical layouts; any value
     * other than ALIGN_LEFT or ALIGN_CENTER takes the right-aligned branch, so ALIGN_RIGHT itself
     * is not tested by name.
     */
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_RIGHT = 4;
    /**
     * The STATE_* values drive run(): STATE_PAUSED makes the worker wait, STATE_RENDERING makes it
     * call renderVisible once and then fall back to paused, and STATE_STOPPED makes it return.
     */
    private static final int STATE_PAUSED = 0;
    private static final int STATE_STOPPED = 2;
    public static final int ALIGN_CENTER = 2;
    /**
     * Height in layout units of the strips that setReflowZoom cuts image blocks into when the
     * layout is both page-aligned and vertical.
     */
    private static final int HIT_ROW_HEIGHT = 20;
    /**
     * LAYOUT_* values are bit flags tested with a mask in isPageAligned, isFitToScreen,
     * isHorizontalLayout and isVerticalLayout, so several may be combined in layout; any layout
     * without the vertical bit is laid out along x.
     */
    public static final int LAYOUT_PAGE_ALIGNED = 1;
    public static final int LAYOUT_HORIZONTAL = 65536;
    public static final int LAYOUT_FIT_SCREEN = 2;
    public static final int LAYOUT_VERTICAL = 131072;
    /**
     * Equal to Thread.NORM_PRIORITY; start() applies it to the worker thread.
     */
    private static final int THREAD_PRIORITY = 5;
    public static final int DEFAULT_MARGIN = 5;
    private static final int STATE_RENDERING = 1;
    /**
     * Initial capacity of hitItems; setReflowZoom lets the vector grow by 50 elements at a time.
     */
    public static final int HIT_CAPACITY = 100;
    /**
     * Scale numerator for the paged layout: a size in base units times zoomWidth / baseWidth gives
     * pixels. goToPage and setReflowZoom set both fields to the same value.
     */
    public int zoomHeight;
    public int zoomWidth;
    /**
     * Length along the scroll axis of the current page's slot in reflow mode; a value of 0 or less
     * makes getPageRect use one screen instead.
     */
    private int reflowLength;
    /**
     * Size of page 1 in base units, used as the estimate for every page whose real size has not
     * been loaded yet.
     */
    private int defaultHeight;
    private int defaultWidth;
    /**
     * Zoom and page seen at the end of the previous drawView; a change in either forces the dirty
     * areas to be repainted.
     */
    private int lastZoom;
    /**
     * Number of display-list nodes of the current page already drawn into the buffer, so that a
     * later renderVisible pass resumes there; 0 means start again from the first node.
     */
    private int renderedCount;
    private int lastPage;
    /**
     * Extremes of all page sizes loaded so far, in base units; they feed the fit zooms, the
     * fit-to-screen margins, centring and getMaxScroll.
     */
    private int maxHeight;
    private int maxWidth;
    private int minHeight;
    private int minWidth;
    /**
     * Gaps set by updateMargins; in paged mode getPageRect adds the gap once per page number, so
     * page n sits n gaps along the scroll axis.
     */
    private int marginX;
    private int marginY;
    /**
     * Indexed by page number, with length pageCount + 1; slot 0 is left empty so that
     * pageRects[page - 1] can be read for page 1. A null slot means that page's size has not been
     * loaded.
     */
    private Rect2[] pageRects;
    /**
     * Built by setReflowZoom for the reflowed current page, with one box per text row or per image
     * block or strip, in column order; null when the page is not reflowed.
     */
    public Vector<ActionBox> hitItems;
    /**
     * Set by pause and stop and polled by the loops in renderVisible so that a pass can give up
     * early; renderVisible clears it when a new pass starts.
     */
    private boolean cancelled;
    public boolean reflowMode;
    /**
     * When set, drawBackgroundRange paints this drawable instead of backgroundColor.
     */
    private Drawable background;
    private int currentPage;
    private int screenHeight;
    private int screenWidth;
    /**
     * Worker state, read and written under the lock on this object, except in start() before the
     * thread exists.
     */
    private int state;
    private Thread thread;
    /**
     * Layout coordinates of the screen's top-left corner; subtracting it turns layout coordinates
     * into buffer coordinates.
     */
    private Point2 scrollOffset = new Point2();
    /**
     * Cached scroll extent; both components 0 means not computed yet, and getMaxScroll fills it on
     * demand.
     */
    private Point2 maxScroll = new Point2();
    private int margin = DEFAULT_MARGIN;
    private int orientation = 0;
    /**
     * Screen area, in buffer coordinates, whose buffer contents are still valid; empty after
     * clearRenderState and the whole screen after a complete pass.
     */
    private Rect2 visibleRect = new Rect2();
    /**
     * Screen areas still to be painted; the vector also serves as the lock that drawView and
     * clearRenderState hold while they change it.
     */
    private Vector<Rect2> dirtyRects;
    private int alignMode;
    private int backgroundColor;
    private CommandSink listener;
    private PdfRenderer pdfRender;
    private int pageWidth;
    private int pageHeight;
    private int pageScaleBase;
    /**
     * Extra space subtracted from the usable screen size in every fit-zoom calculation.
     */
    private int borderPadding;
    /**
     * Page rotation in degrees; the drawing code handles 0, 90, 180 and 270.
     */
    private int rotation;
    private int layout;
    /**
     * Reference size passed to getPageSize; page sizes in pageRects and the zoom ratio zoomWidth /
     * baseWidth are expressed in these units.
     */
    public int baseHeight;
    public int baseWidth;
    /**
     * Square offscreen bitmap whose side is the larger of pageWidth and pageHeight, so a pageWidth
     * by pageHeight screen fits in it whichever way round it is; ensureBitmapSize can replace it
     * with a bigger one.
     */
    public Bitmap buffer;
    private Canvas bufferCanvas;
    private Paint paint;
    private int pageCount;

    /**
     * Stores the configuration, allocates the buffer, loads the first page sizes and starts the
     * worker thread; screenWidth and screenHeight stay 0 until setScreenSize is called.
     */
    public PageRenderer2(final CommandSink listener, final PdfRenderer pdfRender, final int pageWidth, final int pageHeight, final int pageScaleBase, final int borderPadding, final int rotation, final int layout, final int alignMode, final int backgroundColor, final Drawable background) {
        this.dirtyRects = new Vector<Rect2>();
        this.alignMode = ALIGN_CENTER;
        this.backgroundColor = -7829368;
        this.listener = listener;
        this.pdfRender = pdfRender;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.pageScaleBase = pageScaleBase;
        this.borderPadding = borderPadding;
        this.rotation = rotation;
        this.layout = layout;
        this.alignMode = alignMode;
        this.baseHeight = 300;
        this.baseWidth = 300;
        // Runs before the worker exists, so pause only sets the state and wakes no one; with the
        // screen still 0 by 0, the dirty rectangle added here is empty.
        this.clearRenderState(true);
        final int max = Math.max(this.pageWidth, this.pageHeight);
        this.buffer = Bitmap.createBitmap(max, max, Bitmap.Config.RGB_565);
        this.bufferCanvas = new Canvas(this.buffer);
        (this.paint = new Paint()).setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        // pageCount must be known before initPageRects, which sizes pageRects from it.
        this.pageCount = this.pdfRender.getNumPages();
        // Page sizes come before updateMargins, because the fit-to-screen margins are computed
        // from minWidth and minHeight.
        this.initPageRects();
        this.updateMargins();
        // A zero argument keeps the default colour set above.
        if (backgroundColor != 0) {
            this.setBackgroundColor(backgroundColor);
        }
        if (background != null) {
            this.setBackground(background);
        }
        // The worker starts last, in the paused state, and sleeps until drawView requests
        // rendering.
        this.start();
    }

    /**
     * Outlines a page with four one-pixel lines in layout coordinates shifted by the scroll
     * offset; nothing is drawn when both margins are 0, because pages then touch.
     */
    private void drawBorder(final Canvas canvas, final Rect2 pageBounds, final boolean current) {
        if (this.hasPageGap()) {
            final Paint paint = new Paint();
            canvas.save();
            canvas.translate((float)(-this.scrollOffset.x), (float)(-this.scrollOffset.y));
            paint.setColor(-16777216);
            final int right = pageBounds.x + pageBounds.width;
            final int bottom = pageBounds.y + pageBounds.height;
            canvas.drawLine((float)pageBounds.x, (float)pageBounds.y, (float)right, (float)pageBounds.y, paint);
            // The vertical edges run one pixel past the bottom so that they meet the bottom edge
            // at the corners.
            canvas.drawLine((float)right, (float)pageBounds.y, (float)right, (float)(bottom + 1), paint);
            canvas.drawLine((float)pageBounds.x, (float)bottom, (float)right, (float)bottom, paint);
            canvas.drawLine((float)pageBounds.x, (float)pageBounds.y, (float)pageBounds.x, (float)(bottom + 1), paint);
            canvas.restore();
        }
    }

    /**
     * Draws the current page's word columns from getPageWords over the buffer, clipped to clip in
     * page coordinates; each column configures the render context with its own scale and offset
     * fields and a fresh ColorPair. Children of a column are dispatched by type: Line objects
     * through their Word and Glyph chains, Cluster members, and Segment rects.
     */
    private void drawPageContent(final Rect2 clip, final Rect2 pageBounds) {
        // The page comes from currentPage, not from pageBounds or a parameter.
        final Vector<Column> pageWords = this.pdfRender.getPageWords(this.currentPage);
        if (pageWords.size() > 0) {
            final RenderContext renderContext = new RenderContext(this.bufferCanvas, this.paint, this.buffer);
            for (int size = pageWords.size(), i = 0; i < size; ++i) {
                final Column column = pageWords.elementAt(i);
                renderContext.configure(column.scaleNumerator, column.scaleDenominator, column.translateX, column.translateY, clip, new ColorPair());
                final Enumeration<Object> elements = column.children.elements();
                while (elements.hasMoreElements()) {
                    final Object nextElement = elements.nextElement();
                    // Words and glyphs are singly linked lists walked through their next fields
                    // until null; font is reset for each line, so a run that spans two lines is
                    // drawn once per line.
                    if (nextElement instanceof Line) {
                        Word firstWord = ((Line)nextElement).firstWord;
                        TextRun font = null;
                        while (firstWord != null) {
                            Glyph firstGlyph = firstWord.firstGlyph;
                            while (firstGlyph != null) {
                                // consecutive glyphs share a run; draw each run only once
                                if (firstGlyph.font != font) {
                                    firstGlyph.font.draw(renderContext);
                                    font = firstGlyph.font;
                                }
                                firstGlyph = firstGlyph.next;
                            }
                            firstWord = firstWord.next;
                        }
                    }
                    else if (nextElement instanceof Cluster) {
                        final Enumeration<MaskedPath> elements2 = ((Cluster)nextElement).members.elements();
                        while (elements2.hasMoreElements()) {
                            elements2.nextElement().draw(renderContext);
                        }
                    }
                    else {
                        // Children that are neither Line, Cluster nor Segment are skipped.
                        if (!(nextElement instanceof Segment)) {
                            continue;
                        }
                        final Enumeration<BitmapWidget> elements3 = ((Segment)nextElement).rects.elements();
                        while (elements3.hasMoreElements()) {
                            elements3.nextElement().draw(renderContext);
                        }
                    }
                }
            }
        }
    }

    // Moves the buffer contents in place; positive shifts are copied in strips so that
    // overlapping source and destination areas do not smear.
    private boolean shiftBitmap(final Rect2 bounds, final int dx, final int dy) {
        // src is the whole valid area and dst the same area moved by (dx, dy); the strip loops
        // below narrow both step by step.
        final Rect src = bounds.getRect();
        final Rect dst = new Rect(src);
        dst.offset(dx, dy);
        boolean result;
        // Downward moves, and purely rightward ones, go through the strip loops; a move with dy <
        // 0, or with dy == 0 and dx < 0, is done as a single self-copy. With both dx and dy at 0
        // every step would be 0, so the only caller filters that case out.
        if (dy >= 0 && (dy != 0 || dx >= 0)) {
            // Horizontal strips are taken from the right end leftwards, each dx wide. Example:
            // bounds x 0, width 100, dx 30: sources 70–100, 40–70, 10–40 and 0–10 go to 100–130,
            // 70–100, 40–70 and 30–40, so each strip is read before a later copy overwrites it.
            if (dy == 0 && dx >= 0) {
                src.left = src.right;
                dst.left = dst.right;
                do {
                    final int step = Math.min(dx, src.left - bounds.x);
                    src.left -= step;
                    dst.left -= step;
                    this.bufferCanvas.drawBitmap(this.buffer, src, dst, null);
                    src.right = src.left;
                    dst.right = dst.left;
                } while (src.left > bounds.x);
            }
            else {
                // Vertical strips work the same way from the bottom upwards, each dy tall, with
                // the horizontal offset applied to every strip.
                src.top = src.bottom;
                dst.top = dst.bottom;
                do {
                    final int step = Math.min(dy, src.top - bounds.y);
                    src.top -= step;
                    dst.top -= step;
                    this.bufferCanvas.drawBitmap(this.buffer, src, dst, null);
                    src.bottom = src.top;
                    dst.bottom = dst.top;
                } while (src.top > bounds.y);
            }
            result = true;
        }
        else {
            // Upward or leftward moves copy the whole area in one drawBitmap call.
            this.bufferCanvas.drawBitmap(this.buffer, src, dst, null);
            result = true;
        }
        return result;
    }

    /**
     * Codes 0 to 3 pick fit-page, fit-width, fit-height or fit-all-pages; any other value is taken
     * as a zoom already in those units. The result is scaled by pageScaleBase / 10000 into
     * zoomWidth units; getZoomFitWidth carries a traced example.
     */
    private int computeZoom(int zoom) {
        if (zoom == 0) {
            zoom = this.getZoomFitPage();
        }
        else if (zoom == 1) {
            zoom = this.getZoomFitWidth();
        }
        else if (zoom == 2) {
            zoom = this.getZoomFitHeight();
        }
        else if (zoom == 3) {
            zoom = this.getZoomFitAllPages();
        }
        return zoom * this.pageScaleBase / 10000;
    }

    /**
     * Paints the background around the visible pages: a path of all their bounds is clipped out
     * with DIFFERENCE, and the rest of the canvas gets the drawable or backgroundColor. It is
     * skipped when there are no margins.
     */
    private void drawBackgroundRange(final Canvas canvas, int page, final int lastVisiblePage) {
        if (this.hasPageGap()) {
            final Path path = new Path();
            while (page <= lastVisiblePage) {
                final RectF bounds = this.getPageBounds(page).toRectF();
                // Each rect grows by one pixel right and down, so the border lines that drawBorder
                // places on those edges are not painted over.
                ++bounds.right;
                ++bounds.bottom;
                path.addRect(bounds, Path.Direction.CW);
                ++page;
            }
            canvas.save();
            // The path is built in layout coordinates and shifted into buffer coordinates here.
            path.offset((float)(-this.scrollOffset.x), (float)(-this.scrollOffset.y));
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            if (this.background != null) {
                // The drawable is drawn with whatever bounds it already has; this method does not
                // set them.
                this.background.draw(canvas);
            }
            else {
                canvas.drawColor(this.backgroundColor);
            }
            canvas.restore();
        }
    }

    private boolean hasPageGap() {
        return this.getMarginX() > 0 || this.getMarginY() > 0;
    }

    /**
     * True once getMaxScroll has cached an extent.
     */
    private boolean hasScrollOffset() {
        return this.maxScroll.x != 0 || this.maxScroll.y != 0;
    }

    /**
     * Converts the automatic fit choice into zoomWidth units.
     */
    private int getFitZoom() {
        return this.computeZoom(this.getAutoZoom());
    }

    /**
     * Recomputes marginX and marginY from the layout flags, the mode and the narrowest or shortest
     * page. Fit-to-screen in paged mode sets the gap along x for a horizontal layout, and along y
     * otherwise, so that the smallest page at fit-page zoom is centred. Example for a horizontal
     * layout with screenWidth 800 and that page 500 pixels wide: (800 − 500) / 2 + 4 = 154; a
     * 760-pixel page gives 24, which is raised to the floor of 40.
     */
    private void updateMargins() {
        // Reflowed pages have no side gap, and fit-to-screen also removes the gap between them.
        if (this.reflowMode) {
            this.marginX = 0;
            if (this.isFitToScreen()) {
                this.marginY = 0;
            }
            else {
                this.marginY = DEFAULT_MARGIN;
            }
        }
        else if (this.isFitToScreen()) {
            final int computeZoom = this.computeZoom(0);
            if (this.isHorizontalLayout()) {
                this.marginX = (this.screenWidth - computeZoom * this.minWidth / this.baseWidth) / 2 + 4;
                this.marginX = Math.max(this.marginX, 40);
                this.marginY = DEFAULT_MARGIN;
            }
            else {
                this.marginY = (this.screenHeight - computeZoom * this.minHeight / this.baseHeight) / 2 + 4;
                this.marginY = Math.max(this.marginY, 40);
                this.marginX = DEFAULT_MARGIN;
            }
        }
        else {
            this.marginX = (this.marginY = DEFAULT_MARGIN);
        }
        // With neither a background colour nor a drawable, the vertical gap is forced to 0
        // whatever the branches above chose.
        if (this.backgroundColor == 0 && this.background == null) {
            this.marginY = 0;
        }
    }

    /**
     * Discards all cached page sizes and rebuilds the cache for the current layout and rotation,
     * which decide the axis that offsets accumulate on and whether width and height are swapped.
     * Page 1 is always loaded, so at least one page is required; its size becomes the default and
     * the starting minimum and maximum. Pages 2 to 10, or fewer, are then loaded eagerly to widen
     * those extremes.
     */
    private void initPageRects() {
        this.pageRects = new Rect2[this.pageCount + 1];
        final Rect2 cachedPageRect = this.getCachedPageRect(1, true);
        this.minWidth = cachedPageRect.width;
        this.maxWidth = cachedPageRect.width;
        this.defaultWidth = cachedPageRect.width;
        this.minHeight = cachedPageRect.height;
        this.maxHeight = cachedPageRect.height;
        this.defaultHeight = cachedPageRect.height;
        for (int min = Math.min(10, this.pageCount), i = 2; i <= min; ++i) {
            this.getCachedPageRect(i, true);
        }
    }

    /**
     * Zeroing both components makes getMaxScroll recompute the extent on its next call.
     */
    private void resetMaxScroll() {
        final Point2 scroll = this.maxScroll;
        this.maxScroll.y = 0;
        scroll.x = 0;
    }

    /**
     * Draws the vector content of the visible pages into the buffer, limited to each dirty
     * rectangle intersected with the page area. The worker calls it under the lock on this object,
     * and drawView calls it directly for fit-to-screen reflow. Only a pass that is not cancelled
     * clears the dirty list, marks the whole screen valid and sends onCommand(12, 0) to the
     * listener.
     */
    private void renderVisible() {
        // Cleared at the start so that a pause which ended an earlier pass does not abort this
        // one; a pause during this pass sets it again.
        this.cancelled = false;
        int page;
        // In reflow mode only the current page is drawn.
        if (this.reflowMode) {
            page = this.currentPage;
        }
        else {
            page = this.findFirstVisiblePage(null);
        }
        final int lastVisiblePage = this.reflowMode ? this.currentPage : this.findNextVisiblePage(page, null);
        // Last display-list size seen; for the current page it becomes renderedCount when the page
        // is done.
        int nodeCount = 0;
        while (page <= lastVisiblePage) {
            final Rect2 pageBounds = this.getPageBounds(page);
            final Rect rect = pageBounds.getRect();
            // With page gaps the clip is inset by a pixel so that the border drawn by drawBorder
            // survives.
            if (this.hasPageGap()) {
                rect.inset(1, 1);
            }
            // Moves the page rect from layout to buffer coordinates.
            rect.offset(-this.scrollOffset.x, -this.scrollOffset.y);
            final RenderContext renderContext = new RenderContext(this.bufferCanvas, this.paint, this.buffer, this);
            final Enumeration<Rect2> elements = this.dirtyRects.elements();
            while (elements.hasMoreElements() && !this.cancelled) {
                // Restoring to this count in finally undoes every save and clip made for this
                // rectangle, even when drawing throws or a continue leaves the try.
                final int saveCount = this.bufferCanvas.getSaveCount();
                try {
                    this.bufferCanvas.save();
                    // A copy, so that mapping it into page coordinates below leaves the dirty list
                    // untouched.
                    final Rect2 clip = new Rect2(elements.nextElement());
                    this.bufferCanvas.clipRect(clip.getRect());
                    this.bufferCanvas.clipRect(rect);
                    // Each rotation translates the canvas to the page corner that becomes the
                    // local origin and rotates about it; the clip is mapped the opposite way so
                    // the render context can cull in page coordinates. Reflow content is drawn
                    // unrotated.
                    if (this.rotation == 0 || this.reflowMode) {
                        final int offsetX = pageBounds.x - this.scrollOffset.x;
                        final int offsetY = pageBounds.y - this.scrollOffset.y;
                        this.bufferCanvas.translate((float)offsetX, (float)offsetY);
                        clip.translate(-offsetX, -offsetY);
                    }
                    else if (this.rotation == 90) {
                        this.bufferCanvas.translate((float)(pageBounds.x + pageBounds.width - this.scrollOffset.x), (float)(pageBounds.y - this.scrollOffset.y));
                        this.bufferCanvas.rotate(90.0f);
                        final int x = clip.x;
                        clip.x = clip.y - pageBounds.y + this.scrollOffset.y;
                        clip.y = pageBounds.x + pageBounds.width - this.scrollOffset.x - x - clip.width;
                        final int width = clip.width;
                        clip.width = clip.height;
                        clip.height = width;
                    }
                    else if (this.rotation == 180) {
                        this.bufferCanvas.translate((float)(pageBounds.x + pageBounds.width - this.scrollOffset.x), (float)(pageBounds.y + pageBounds.height - this.scrollOffset.y));
                        this.bufferCanvas.rotate(180.0f);
                        clip.x = pageBounds.x - this.scrollOffset.x + pageBounds.width - clip.x - clip.width;
                        clip.y = pageBounds.y - this.scrollOffset.y + pageBounds.height - clip.y - clip.height;
                    }
                    else if (this.rotation == 270) {
                        this.bufferCanvas.translate((float)(pageBounds.x - this.scrollOffset.x), (float)(pageBounds.y + pageBounds.height - this.scrollOffset.y));
                        this.bufferCanvas.rotate(270.0f);
                        final int x = clip.x;
                        clip.x = pageBounds.y + pageBounds.height - this.scrollOffset.y - clip.y - clip.height;
                        clip.y = x - pageBounds.x + this.scrollOffset.x;
                        final int width = clip.width;
                        clip.width = clip.height;
                        clip.height = width;
                    }
                    // right and bottom close off the clip for the overlap tests against hit boxes
                    // below.
                    if (this.reflowMode) {
                        final int right = clip.x + clip.width;
                        final int bottom = clip.y + clip.height;
                        // Column indexes last filled and last drawn; since hitItems is in column
                        // order, each column's background is filled once and each image column
                        // drawn once, even when a column is split into several boxes.
                        int lastFilled = -1;
                        int lastDrawn = -1;
                        final Vector<Column> pageImages = this.pdfRender.getPageImages(page);
                        if (pageImages != null) {
                            final int size = this.hitItems.size();
                            int index = 0;
                            while (index < size && !this.cancelled) {
                                final ActionBox actionBox = this.hitItems.elementAt(index);
                                final Column column = pageImages.elementAt(actionBox.priority);
                                // Column backgrounds are painted only when the render options'
                                // fillColor is -1, and only for columns whose low 24 colour bits
                                // are not all set.
                                if (this.pdfRender.getRenderOptions().fillColor == -1 && actionBox.priority > lastFilled) {
                                    lastFilled = actionBox.priority;
                                    if ((0xFFFFFF & column.backgroundColor) != 0xFFFFFF) {
                                        final Paint paint = new Paint();
                                        // OR-ing in the top byte makes the colour fully opaque
                                        // whatever alpha the column value holds.
                                        paint.setColor(0xFF000000 | column.backgroundColor);
                                        paint.setStyle(Paint.Style.FILL);
                                        // merge boxes of following columns with the same color into full-width bands
                                        int rowLeft = actionBox.left;
                                        int rowTop = actionBox.top;
                                        int rowBottom = actionBox.bottom;
                                        for (int i = index + 1; i < size; ++i) {
                                            final ActionBox actionBox2 = this.hitItems.elementAt(i);
                                            // Moving into another column of the same colour marks
                                            // that column filled too, so the outer loop will not
                                            // paint it again; a different colour ends the merge.
                                            if (actionBox2.priority != lastFilled) {
                                                if (pageImages.elementAt(actionBox2.priority).backgroundColor != column.backgroundColor) {
                                                    break;
                                                }
                                                lastFilled = actionBox2.priority;
                                            }
                                            // A box with the same left edge extends the band
                                            // downwards; a new left edge closes the band, paints
                                            // it from left − margin across one screen width, and
                                            // opens a new one.
                                            if (actionBox2.left == rowLeft) {
                                                rowBottom = actionBox2.bottom;
                                            }
                                            else {
                                                this.bufferCanvas.drawRect((float)(rowLeft - this.margin), (float)rowTop, (float)(rowLeft - this.margin + this.screenWidth), (float)rowBottom, paint);
                                                rowLeft = actionBox2.left;
                                                rowTop = actionBox2.top;
                                                rowBottom = actionBox2.bottom;
                                            }
                                        }
                                        // Paints the band still open when the scan ends.
                                        this.bufferCanvas.drawRect((float)(rowLeft - this.margin), (float)rowTop, (float)(rowLeft - this.margin + this.screenWidth), (float)rowBottom, paint);
                                    }
                                }
                                // Boxes that only touch the clip edge still count as overlapping.
                                if (actionBox.right >= clip.x && actionBox.bottom >= clip.y && actionBox.left <= right && actionBox.top <= bottom) {
                                    if (actionBox.type == 0) {
                                        // Text rows are drawn at scale 1/1 with no offset and the
                                        // renderer's render options; level is the row number that
                                        // setReflowZoom stored.
                                        renderContext.configure(1, 1, 0, 0, clip, this.pdfRender.getRenderOptions());
                                        final Row row = (Row)column.children.elementAt(actionBox.level);
                                        final Enumeration<TextRun> elements2 = row.items.elements();
                                        while (elements2.hasMoreElements()) {
                                            elements2.nextElement().draw(renderContext);
                                        }
                                        // Underlines take the colour of the row's first item,
                                        // forced opaque, and are drawn with the shared paint.
                                        if (row.underlines != null) {
                                            final TextRun first = row.items.firstElement();
                                            this.paint.setColor(first.color | 0xFF000000);
                                            final Enumeration<Rect2> elements3 = row.underlines.elements();
                                            while (elements3.hasMoreElements()) {
                                                final Rect2 underline = elements3.nextElement();
                                                this.bufferCanvas.drawRect((float)underline.x, (float)underline.y, (float)(underline.x + underline.width), (float)(underline.height + underline.y), this.paint);
                                            }
                                        }
                                    }
                                    else if (actionBox.type == 1 && actionBox.priority > lastDrawn) {
                                        lastDrawn = actionBox.priority;
                                        renderContext.configure(column.scaleNumerator, column.scaleDenominator, column.translateX, column.translateY, clip, this.pdfRender.getRenderOptions());
                                        final Enumeration<Object> elements4 = column.children.elements();
                                        while (elements4.hasMoreElements()) {
                                            final Object nextElement = elements4.nextElement();
                                            if (nextElement instanceof Line) {
                                                Word firstWord = ((Line)nextElement).firstWord;
                                                TextRun font = null;
                                                while (firstWord != null) {
                                                    Glyph firstGlyph = firstWord.firstGlyph;
                                                    while (firstGlyph != null) {
                                                        if (firstGlyph.font != font) {
                                                            firstGlyph.font.draw(renderContext);
                                                            font = firstGlyph.font;
                                                        }
                                                        firstGlyph = firstGlyph.next;
                                                    }
                                                    firstWord = firstWord.next;
                                                }
                                            }
                                            else if (nextElement instanceof Cluster) {
                                                final Enumeration<MaskedPath> elements5 = ((Cluster)nextElement).members.elements();
                                                while (elements5.hasMoreElements()) {
                                                    elements5.nextElement().draw(renderContext);
                                                }
                                            }
                                            else {
                                                if (!(nextElement instanceof Segment)) {
                                                    continue;
                                                }
                                                final Enumeration<BitmapWidget> elements6 = ((Segment)nextElement).rects.elements();
                                                while (elements6.hasMoreElements()) {
                                                    elements6.nextElement().draw(renderContext);
                                                }
                                            }
                                        }
                                    }
                                }
                                ++index;
                            }
                            // After the reflowed rows and images, drawPageContent overlays the
                            // current page's words with the same clip; this is skipped when there
                            // are no page images.
                            this.drawPageContent(clip, pageBounds);
                        }
                    }
                    else {
                        // continue still runs the finally block, so the canvas is restored for
                        // this rectangle.
                        if (this.pdfRender.isPageFinished(page)) {
                            continue;
                        }
                        // Display-list coordinates are in base units, so the context scales them
                        // by zoomWidth / baseWidth.
                        renderContext.configure(this.zoomWidth, this.baseWidth, 0, 0, clip, this.pdfRender.getRenderOptions());
                        final Vector<VectorNode> displayList = this.pdfRender.getDisplayList(page);
                        if (displayList == null || displayList.size() <= 0) {
                            continue;
                        }
                        nodeCount = displayList.size();
                        int start;
                        // Only the current page resumes from renderedCount; other pages start at
                        // node 0.
                        if (page == this.currentPage) {
                            start = this.renderedCount;
                        }
                        else {
                            start = 0;
                        }
                        // A page that has a bitmap and is drawn from its first node gets the fill
                        // colour over the clipped area first.
                        if (start == 0 && this.pdfRender.getPageBitmap(page) != null) {
                            this.bufferCanvas.drawColor(this.pdfRender.getRenderOptions().fillColor);
                        }
                        // A trailing BitmapWidget with flag bit 0x4 set is left out of this pass
                        // and the bit is cleared. Example: 10 nodes with a flagged last one give
                        // nodeCount 9, nodes 0 to 8 are drawn and renderedCount becomes 9; a later
                        // pass resuming there sees 10 nodes and draws node 9. A later rectangle in
                        // the same pass already counts it.
                        if (nodeCount > 0) {
                            final VectorNode vectorNode = displayList.lastElement();
                            if (vectorNode instanceof BitmapWidget) {
                                final BitmapWidget bitmapWidget = (BitmapWidget)vectorNode;
                                if ((bitmapWidget.flags & 0x4) == 0x4) {
                                    bitmapWidget.flags &= 0xFFFFFFFB;
                                    --nodeCount;
                                }
                            }
                        }
                        // Cancellation is checked before each node, so a pause stops the list
                        // within one node.
                        while (start < nodeCount && !this.cancelled) {
                            displayList.elementAt(start).draw(renderContext);
                            ++start;
                        }
                    }
                }
                catch (Exception ex) {
                    System.out.println("RenderContext: Rendering Exception");
                }
                catch (Error error) {
                    System.out.println("RenderContext: Rendering Error");
                }
                finally {
                    this.bufferCanvas.restoreToCount(saveCount);
                }
            }
            // Only the current page records progress; a cancelled pass sets it to 0 so the next
            // pass redraws the page from its first node.
            if (page == this.currentPage) {
                if (!this.cancelled) {
                    this.renderedCount = nodeCount;
                }
                else {
                    this.renderedCount = 0;
                }
            }
            ++page;
        }
        // A completed pass clears the dirty list and marks the whole screen valid.
        if (!this.cancelled) {
            this.dirtyRects.removeAllElements();
            this.visibleRect.set(0, 0, this.screenWidth, this.screenHeight);
            if (this.listener != null) {
                this.listener.onCommand(12, 0);
            }
        }
    }

    /**
     * Sets cancelled before taking the lock, so that a renderVisible running inside run(), which
     * holds this same lock, stops early and releases it; the state change then sends the worker
     * back to waiting.
     */
    private void pause() {
        this.cancelled = true;
        synchronized (this) {
            this.state = STATE_PAUSED;
            this.notify();
        }
    }

    /**
     * The state is set before the thread starts, so run() goes straight to waiting.
     */
    private void start() {
        this.state = STATE_PAUSED;
        (this.thread = new Thread(this)).setPriority(THREAD_PRIORITY);
        this.thread.start();
    }

    /**
     * After a scroll, moves the valid part of the buffer by (dx, dy) and rebuilds dirtyRects. When
     * the valid area still touches a screen corner, the dirty list becomes the L-shaped rest of
     * the screen; otherwise the old dirty rectangles are moved and strips for the newly exposed
     * edges are added. Example on a fully valid 480 by 800 screen with dy −100: the valid area
     * becomes 0, 0, 480, 700, and the only dirty rectangle is 0, 700, 480, 100.
     */
    private void shiftVisibleRegions(final int dx, final int dy) {
        // With no movement, or an empty valid area, nothing changes here.
        if ((dx != 0 || dy != 0) && this.visibleRect.width != 0 && this.visibleRect.height != 0) {
            final Rect2 screen = new Rect2(0, 0, this.screenWidth, this.screenHeight);
            if (this.visibleRect.width != 0 && this.visibleRect.height != 0 && this.shiftBitmap(this.visibleRect, dx, dy)) {
                this.visibleRect.translate(dx, dy);
                this.visibleRect.intersect(screen);
            }
            // Valid area in the top-left corner: dirty strips on its right and below it, the lower
            // one spanning the full width.
            if (this.visibleRect.x == 0 && this.visibleRect.y == 0) {
                this.dirtyRects.removeAllElements();
                if (this.visibleRect.width < this.screenWidth) {
                    this.dirtyRects.addElement(new Rect2(this.visibleRect.width, 0, this.screenWidth - this.visibleRect.width, this.visibleRect.height));
                }
                if (this.visibleRect.height < this.screenHeight) {
                    this.dirtyRects.addElement(new Rect2(0, this.visibleRect.height, this.screenWidth, this.screenHeight - this.visibleRect.height));
                }
            }
            else if (this.visibleRect.x > 0 && this.visibleRect.y == 0 && this.visibleRect.x + this.visibleRect.width == this.screenWidth) {
                this.dirtyRects.removeAllElements();
                if (this.visibleRect.width < this.screenWidth) {
                    this.dirtyRects.addElement(new Rect2(0, 0, this.screenWidth - this.visibleRect.width, this.visibleRect.height));
                }
                if (this.visibleRect.height < this.screenHeight) {
                    this.dirtyRects.addElement(new Rect2(0, this.visibleRect.height, this.screenWidth, this.screenHeight - this.visibleRect.height));
                }
            }
            else if (this.visibleRect.x > 0 && this.visibleRect.y > 0 && this.visibleRect.x + this.visibleRect.width == this.screenWidth && this.visibleRect.y + this.visibleRect.height == this.screenHeight) {
                this.dirtyRects.removeAllElements();
                if (this.visibleRect.width < this.screenWidth) {
                    this.dirtyRects.addElement(new Rect2(0, this.visibleRect.y, this.screenWidth - this.visibleRect.width, this.visibleRect.height));
                }
                if (this.visibleRect.height < this.screenHeight) {
                    this.dirtyRects.addElement(new Rect2(0, 0, this.screenWidth, this.screenHeight - this.visibleRect.height));
                }
            }
            else if (this.visibleRect.x == 0 && this.visibleRect.y > 0 && this.visibleRect.y + this.visibleRect.height == this.screenHeight) {
                this.dirtyRects.removeAllElements();
                if (this.visibleRect.width < this.screenWidth) {
                    this.dirtyRects.addElement(new Rect2(this.visibleRect.width, this.visibleRect.y, this.screenWidth - this.visibleRect.width, this.visibleRect.height));
                }
                if (this.visibleRect.height < this.screenHeight) {
                    this.dirtyRects.addElement(new Rect2(0, 0, this.screenWidth, this.screenHeight - this.visibleRect.height));
                }
            }
            else {
                // Fallback: existing dirty rectangles follow the content and are clipped to the
                // screen, then a strip as wide as the shift is added on each side that came into
                // view; rectangles may overlap.
                final Enumeration<Rect2> elements = this.dirtyRects.elements();
                while (elements.hasMoreElements()) {
                    final Rect2 dirty = elements.nextElement();
                    dirty.translate(dx, dy);
                    dirty.intersect(screen);
                }
                if (dx < 0) {
                    this.dirtyRects.addElement(new Rect2(this.screenWidth + dx, 0, -dx, this.screenHeight));
                }
                else if (dx > 0) {
                    this.dirtyRects.addElement(new Rect2(0, 0, dx, this.screenHeight));
                }
                if (dy < 0) {
                    this.dirtyRects.addElement(new Rect2(0, this.screenHeight + dy, this.screenWidth, -dy));
                }
                else if (dy > 0) {
                    this.dirtyRects.addElement(new Rect2(0, 0, this.screenWidth, dy));
                }
            }
        }
    }

    /**
     * Returns the zoom, in the units of getZoomFitPage, that fits a page of the given non-zero
     * base-unit size. It is the smaller of a width fit and a height fit, each leaving 10 pixels
     * plus borderPadding. A width fit whose height overflows the screen, or a height fit whose
     * width overflows it, is shrunk by a further borderPadding.
     */
    public int fitZoom(final int width, final int height) {
        final int availableWidth = this.screenWidth - 10 - this.borderPadding;
        int widthZoom;
        int fittedWidthZoom;
        int heightZoom;
        if ((widthZoom = this.baseWidth * availableWidth * 100 / width) * height / (this.baseWidth * 100) > this.screenHeight) {
            fittedWidthZoom = (availableWidth - this.borderPadding) * this.baseWidth * 100 / width;
        }
        else {
            fittedWidthZoom = widthZoom;
        }
        final int availableHeight = this.screenHeight - 10 - this.borderPadding;
        if ((heightZoom = this.baseHeight * availableHeight * 100 / height) * width / (this.baseHeight * 100) > this.screenWidth) {
            heightZoom = (availableHeight - this.borderPadding) * this.baseHeight * 100 / height;
        }
        return Math.min(fittedWidthZoom * 100 / this.pageScaleBase, heightZoom * 100 / this.pageScaleBase);
    }

    /**
     * Leaves reflow mode and sets the page and zoom; margins and the scroll extent are recomputed,
     * but the buffer is not cleared here, and drawView notices the zoom or page change through
     * lastZoom and lastPage.
     */
    public void goToPage(final int zoomMode, final int currentPage) {
        this.reflowMode = false;
        this.currentPage = currentPage;
        this.zoomHeight = (this.zoomWidth = this.computeZoom(zoomMode));
        this.updateMargins();
        this.resetMaxScroll();
    }

    /**
     * Only stores the size; margins, dirty rectangles and the cached scroll extent are not
     * recomputed here.
     */
    public void setScreenSize(final int screenWidth, final int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    /**
     * Grows the buffer so that a screen of the given size fits in either orientation; the buffer
     * is never shrunk. The render state is cleared first because the new bitmap holds no valid
     * content, and the old bitmap is recycled before the new one is made. Nothing happens once
     * stop has released the buffer.
     */
    public void ensureBitmapSize(final int width, final int height) {
        final int max = Math.max(width, height);
        if (this.buffer != null && (this.buffer.getWidth() < max || this.buffer.getHeight() < max)) {
            this.clearRenderState(true);
            this.buffer.recycle();
            this.buffer = Bitmap.createBitmap(max, max, Bitmap.Config.RGB_565);
            this.bufferCanvas.setBitmap(this.buffer);
        }
    }

    /**
     * Returns the last page, counting on from page, that begins before the far edge of the view
     * along the scroll axis; the view starts at point2 when it is given, or else at the scroll
     * offset. Example: screenHeight 800, view at y 1000, and following pages starting at 1610 and
     * 2215: 1610 < 1800 is taken and 2215 stops the scan.
     */
    public int findNextVisiblePage(int page, final Point2 point2) {
        if (this.isVerticalLayout()) {
            final int limit = (point2 == null ? this.scrollOffset.y : point2.y) + this.screenHeight;
            for (int next = page + 1; next <= this.pageCount && this.getPageBounds(next).y < limit; ++next) {
                page = next;
            }
            return page;
        }
        // Layouts without the vertical flag are scanned along x.
        final int limit = (point2 == null ? this.scrollOffset.x : point2.x) + this.screenWidth;
        for (int next = page + 1; next <= this.pageCount && this.getPageBounds(next).x < limit; ++next) {
            page = next;
        }
        return page;
    }

    /**
     * Finds the first page whose far edge lies past the view's start. The search starts at the
     * centre page for the current scroll offset, even when point2 is given, steps back until a
     * page ends at or before the start, then steps forward; it returns 1 when nothing matches.
     */
    public int findFirstVisiblePage(final Point2 point2) {
        int page = this.findCenterPage(null);
        if (this.isVerticalLayout()) {
            int top;
            if (point2 == null) {
                top = this.scrollOffset.y;
            }
            else {
                top = point2.y;
            }
            // step back while the page still reaches past the top edge
            while (page >= 1) {
                final Rect2 pageBounds = this.getPageBounds(page);
                if (pageBounds.y + pageBounds.height <= top) {
                    break;
                }
                --page;
            }
            if (page < 1) {
                page = 1;
            }
            // Moves forward to the first page that still reaches past the top edge.
            for (; page <= this.pageCount; ++page) {
                final Rect2 pageBounds = this.getPageBounds(page);
                if (pageBounds.y + pageBounds.height > top) {
                    return page;
                }
            }
        }
        else {
            int left;
            if (point2 == null) {
                left = this.scrollOffset.x;
            }
            else {
                left = point2.x;
            }
            // Same search along x for layouts without the vertical flag.
            while (page >= 1) {
                final Rect2 pageBounds = this.getPageBounds(page);
                if (pageBounds.x + pageBounds.width <= left) {
                    break;
                }
                --page;
            }
            if (page < 1) {
                page = 1;
            }
            for (; page <= this.pageCount; ++page) {
                final Rect2 pageBounds = this.getPageBounds(page);
                if (pageBounds.x + pageBounds.width > left) {
                    return page;
                }
            }
        }
        return 1;
    }

    /**
     * In reflow mode, finds the first hit box whose bottom (vertical) or left edge (horizontal)
     * lies beyond one screen from point2, and returns a scroll position that brings that box to
     * the view's start: two margins above it vertically, or one margin left of it horizontally.
     * Returns null with no hit boxes or when no box lies that far. Example: page at y 5, point2.y
     * 0, screenHeight 800, box bottoms 790 and 810: 815 > 800 selects the second box, giving y =
     * top + 5 − 2 × margin.
     */
    public Point2 getHitAnchor(final Point2 point2) {
        if (this.hitItems == null || this.hitItems.size() <= 0) {
            return null;
        }
        final Rect2 pageBounds = this.getPageBounds(this.currentPage);
        if (this.isVerticalLayout()) {
            final int y = point2.y;
            final int limit = this.screenHeight + y;
            for (int size = this.hitItems.size(), i = 0; i < size; ++i) {
                final ActionBox actionBox = this.hitItems.elementAt(i);
                if (actionBox.bottom + pageBounds.y > limit) {
                    return new Point2(pageBounds.x, actionBox.top + pageBounds.y - this.margin * 2);
                }
            }
        }
        else {
            final int x = point2.x;
            final int limit = this.screenWidth + x;
            for (int size = this.hitItems.size(), j = 0; j < size; ++j) {
                final ActionBox actionBox = this.hitItems.elementAt(j);
                if (actionBox.left + pageBounds.x > limit) {
                    return new Point2(actionBox.left + pageBounds.x - this.margin, pageBounds.y);
                }
            }
        }
        return null;
    }

    /**
     * Returns page bounds in layout pixels. In reflow mode each page takes one screen along the
     * scroll axis, except the current page, which takes reflowLength, and the pages after it are
     * pushed along by the difference. In paged mode the cached base-unit size is scaled by the
     * zoom and placed by alignment, margins and centring. load chooses whether an unknown page
     * size is fetched and cached or only estimated.
     */
    public Rect2 getPageRect(final int page, final boolean load) {
        final Rect2 rect2 = new Rect2();
        if (this.reflowMode) {
            if (this.isVerticalLayout()) {
                rect2.width = this.screenWidth;
                int reflowLength;
                if (this.reflowLength > 0) {
                    reflowLength = this.reflowLength;
                }
                else {
                    reflowLength = this.screenHeight;
                }
                // Example for vertical reflow with screenHeight 800, marginY 5, current page 3 and
                // reflowLength 2000: page 2 starts at 810, page 3 at 1615 and is 2000 tall, and
                // page 4 starts at 5 + 805 × 3 + 1200 = 3620, one gap after page 3 ends.
                if (page == this.currentPage) {
                    rect2.height = reflowLength;
                }
                else {
                    rect2.height = this.screenHeight;
                }
                rect2.x = 0;
                final int marginY = this.getMarginY();
                rect2.y = marginY + (this.screenHeight + marginY) * (page - 1);
                if (page > this.currentPage) {
                    rect2.y += reflowLength - this.screenHeight;
                }
            }
            else {
                rect2.height = this.screenHeight;
                int reflowLength;
                if (this.reflowLength > 0) {
                    reflowLength = this.reflowLength;
                }
                else {
                    reflowLength = this.screenWidth;
                }
                if (page == this.currentPage) {
                    rect2.width = reflowLength;
                }
                else {
                    rect2.width = this.screenWidth;
                }
                final int marginX = this.getMarginX();
                rect2.x = marginX + (this.screenWidth + marginX) * (page - 1);
                rect2.y = 0;
                if (page > this.currentPage) {
                    rect2.x += reflowLength - this.screenWidth;
                }
            }
        }
        else {
            final Rect2 cachedPageRect = this.getCachedPageRect(page, load);
            // Width and height use zoomWidth and zoomHeight, which goToPage and setReflowZoom set
            // equal.
            rect2.width = cachedPageRect.width * this.zoomWidth / this.baseWidth;
            rect2.height = cachedPageRect.height * this.zoomHeight / this.baseHeight;
            if (this.isVerticalLayout()) {
                if (this.alignMode == ALIGN_LEFT) {
                    rect2.x = this.marginX;
                }
                else if (this.alignMode == ALIGN_CENTER) {
                    // Centring takes the larger of two positions: centred within the widest page's
                    // span after the margin, and centred on the screen minus borderPadding.
                    rect2.x = Math.max(this.marginX + (this.maxWidth - cachedPageRect.width) / 2 * this.zoomWidth / this.baseWidth, (this.screenWidth - this.borderPadding - rect2.width) / 2);
                }
                else {
                    // Any other alignMode right-aligns the page, but never closer to the left edge
                    // than marginX.
                    rect2.x = Math.max(this.marginX, this.screenWidth - this.borderPadding - rect2.width - this.marginX);
                }
                // The running offset is scaled in long arithmetic because offset times zoom can
                // pass the int range on long documents; each page adds one marginY, so page n gets
                // n gaps.
                rect2.y = (int)(cachedPageRect.y * (long)this.zoomWidth / this.baseWidth) + this.marginY * page;
                // A page shorter than the screen with its margins is centred vertically when
                // fitting to the screen or when there is only one page; a lone narrow page is also
                // centred horizontally under ALIGN_CENTER.
                if ((this.isFitToScreen() || this.pageCount == 1) && rect2.height + this.marginY * 2 < this.screenHeight) {
                    rect2.y += (this.screenHeight - (rect2.height + this.marginY * 2)) / 2;
                    if (this.pageCount == 1 && rect2.width + this.marginX * 2 < this.screenWidth && this.alignMode == ALIGN_CENTER) {
                        rect2.x = (this.screenWidth - rect2.width) / 2;
                    }
                }
            }
            else {
                // Horizontal layouts mirror this: x comes from the running offset, and y is
                // centred across the tallest page or the screen.
                rect2.x = (int)(cachedPageRect.x * (long)this.zoomWidth / this.baseWidth) + this.marginX * page;
                rect2.y = Math.max(this.marginY + (this.maxHeight - cachedPageRect.height) / 2 * this.zoomHeight / this.baseHeight, (this.screenHeight - this.borderPadding - rect2.height) / 2);
            }
        }
        return rect2;
    }

    /**
     * Enters reflow mode for currentPage at zoom pageScaleBase × zoom / 10000. With reflow set,
     * findTextIndex on the renderer supplies reflowLength, setPageRegion is called for the page,
     * and hit boxes are then built from the page's columns. Without it, hitItems is cleared. In
     * both cases reflowLength is finally adjusted to suit the layout.
     */
    public void setReflowZoom(final int zoom, final int currentPage, final int width, final int height, final boolean reflow) {
        this.reflowMode = true;
        this.currentPage = currentPage;
        this.zoomHeight = (this.zoomWidth = this.pageScaleBase * zoom / 10000);
        this.updateMargins();
        if (!reflow) {
            // In the non-page-aligned case this null hitItems makes getLastScrollPosition return
            // the page origin, so the length below becomes one view.
            this.reflowLength = 0;
            this.hitItems = null;
        }
        else {
            this.reflowLength = this.pdfRender.findTextIndex(width, height, this.margin, this.zoomWidth, this.baseWidth, this.pageScaleBase, this.layout, currentPage);
            this.pdfRender.setPageRegion(currentPage, this.zoomWidth, this.baseWidth);
        }
        final boolean pageAligned = this.isPageAligned();
        final boolean verticalLayout = this.isVerticalLayout();
        if (this.reflowLength > 0) {
            final Vector<Column> pageImages = this.pdfRender.getPageImages(currentPage);
            this.hitItems = new Vector<ActionBox>(HIT_CAPACITY, 50);
            int columnIndex = 0;
            final Enumeration<Column> elements = pageImages.elements();
            while (elements.hasMoreElements()) {
                final Column column = elements.nextElement();
                // Type 1 columns add one text box per Row child: priority is the column index and
                // level is the number of rows counted so far.
                if (column.type == 1) {
                    int rowIndex = 0;
                    final Enumeration<Object> elements2 = column.children.elements();
                    while (elements2.hasMoreElements()) {
                        final Object nextElement = elements2.nextElement();
                        if (nextElement instanceof Row) {
                            final Row row = (Row)nextElement;
                            this.hitItems.addElement(new ActionBox(row.left, row.top, row.right, row.bottom, 0, columnIndex, rowIndex));
                            ++rowIndex;
                        }
                    }
                }
                else if (column.type == 2 || column.type == 3) {
                    if (pageAligned && verticalLayout) {
                        // split tall blocks into fixed-height strips
                        final int strips = (column.bottom - column.top + HIT_ROW_HEIGHT - 1) / HIT_ROW_HEIGHT;
                        int stripTop = column.top;
                        for (int i = 0; i < strips; ++i) {
                            this.hitItems.addElement(new ActionBox(column.left, stripTop, column.right, stripTop + HIT_ROW_HEIGHT, 1, columnIndex, i));
                            stripTop += HIT_ROW_HEIGHT;
                        }
                    }
                    else {
                        this.hitItems.addElement(new ActionBox(column.left, column.top, column.right, column.bottom, 1, columnIndex, 0));
                    }
                }
                ++columnIndex;
            }
        }
        if (pageAligned) {
            if (verticalLayout) {
                // Page-aligned vertical: at least one view minus both margins.
                this.reflowLength = Math.max(this.reflowLength, height - this.marginY * 2);
            }
            else {
                // Page-aligned horizontal: rounded up to whole views, with at least one. Example:
                // width 480 and length 1000 give 3 × 480 = 1440; length 0 gives 480.
                this.reflowLength = Math.max(1, (width + this.reflowLength - 1) / width) * width;
            }
        }
        else {
            // Otherwise the slot ends one view past the last row-aligned scroll position. The
            // current page's origin does not depend on reflowLength, so reading it here, before
            // the final value is set, is consistent.
            final Point2 currentPageOrigin = this.getCurrentPageOrigin();
            final Point2 lastScrollPosition = this.getLastScrollPosition();
            if (verticalLayout) {
                this.reflowLength = lastScrollPosition.y - currentPageOrigin.y + height;
            }
            else {
                this.reflowLength = lastScrollPosition.x - currentPageOrigin.x + width;
            }
        }
        // Forces getMaxScroll to use the new length.
        this.resetMaxScroll();
    }

    /**
     * Main drawing entry for the view. It pauses the worker, then, under the dirtyRects lock,
     * scrolls the buffer to origin, loads the real sizes of pages near the centre, keeps that page
     * from jumping, and repaints background, fills, page bitmaps and borders into the dirty areas
     * when anything changed. It then copies the buffer to canvas and either wakes the worker for
     * the vector pass or, when renderAsync is false, drops the remaining dirty areas.
     */
    public void drawView(final Canvas canvas, final Point2 origin, final String message, final boolean renderAsync) {
        // Page 0 means no page has been set yet, so nothing is drawn.
        if (this.currentPage == 0) {
            return;
        }
        // Pausing first waits for any running pass to end, since pause locks the object that the
        // worker holds while rendering.
        this.pause();
        synchronized (this.dirtyRects) {
            // The delta is old minus new, so scrolling down by 100 gives dy = −100 and the buffer
            // contents move up.
            final int dx = this.scrollOffset.x - origin.x;
            final int dy = this.scrollOffset.y - origin.y;
            this.shiftVisibleRegions(dx, dy);
            this.scrollOffset.x = origin.x;
            this.scrollOffset.y = origin.y;
            final int centerPage = this.findCenterPage(null);
            final Rect2 oldBounds = this.getPageBounds(centerPage);
            // Loading the sizes of up to two pages on either side can move the centre page, so its
            // bounds are taken before and after.
            for (int i = Math.max(1, centerPage - 2), max = Math.min(this.pageCount, centerPage + 2); i <= max; ++i) {
                this.getPageRect(i, true);
            }
            final Rect2 newBounds = this.getPageBounds(centerPage);
            // keep the center page in place when loading real page sizes moved it
            int shiftX;
            int shiftY;
            if (this.isVerticalLayout()) {
                shiftY = newBounds.y - oldBounds.y;
                shiftX = 0;
                // For a centre page shorter than the screen, half the size change is also taken
                // off. Example: height 600 becoming 700 with no move gives shiftY = 0 − (600 −
                // 700) / 2 = 50.
                if (oldBounds.height != newBounds.height && oldBounds.height < this.screenHeight) {
                    shiftY -= (oldBounds.height - newBounds.height) / 2;
                }
            }
            else {
                shiftX = newBounds.x - oldBounds.x;
                shiftY = 0;
                if (oldBounds.width != newBounds.width && oldBounds.width < this.screenWidth) {
                    shiftX -= (oldBounds.width - newBounds.width) / 2;
                }
            }
            // The shift is applied to the caller's origin as well, so its scroll position stays in
            // step, and the whole buffer is invalidated because the content moved.
            if (shiftX != 0 || shiftY != 0) {
                this.scrollOffset.x += shiftX;
                this.scrollOffset.y += shiftY;
                origin.x += shiftX;
                origin.y += shiftY;
                this.clearRenderState(true);
            }
            // Repainting happens only with something dirty and a reason: movement, a new zoom or
            // page, nothing rendered yet, or the shift above. It also restarts the current page's
            // vector pass.
            if (this.dirtyRects.size() > 0 && (dx != 0 || dy != 0 || this.zoomWidth != this.lastZoom || this.currentPage != this.lastPage || this.renderedCount == 0 || shiftX != 0 || shiftY != 0)) {
                this.renderedCount = 0;
                final int firstPage = this.findFirstVisiblePage(null);
                final int lastVisiblePage = this.findNextVisiblePage(firstPage, null);
                this.drawBackgroundRange(this.bufferCanvas, firstPage, lastVisiblePage);
                for (int page = firstPage; page <= lastVisiblePage; ++page) {
                    final boolean current = page == this.currentPage;
                    final Rect2 pageBounds = this.getPageBounds(page);
                    this.drawPage(this.bufferCanvas, pageBounds, page, message);
                    this.drawBorder(this.bufferCanvas, pageBounds, current);
                }
            }
        }
        this.lastZoom = this.zoomWidth;
        this.lastPage = this.currentPage;
        // Fit-to-screen reflow is rendered on the calling thread before the copy.
        if (this.reflowMode && this.isFitToScreen() && this.dirtyRects.size() > 0) {
            this.renderVisible();
        }
        // A null canvas only updates the buffer.
        if (canvas != null) {
            canvas.drawBitmap(this.buffer, 0.0f, 0.0f, null);
        }
        if (this.dirtyRects.size() > 0) {
            if (renderAsync) {
                synchronized (this) {
                    this.state = STATE_RENDERING;
                    this.notify();
                }
            }
            else {
                // Without async rendering, the fills and bitmaps drawn above stand as the final
                // image and the whole screen is marked valid.
                this.dirtyRects.removeAllElements();
                this.visibleRect.set(0, 0, this.screenWidth, this.screenHeight);
            }
        }
    }

    /**
     * Paints one page into each dirty rectangle: either a fill with the render options' fillColor
     * plus an optional centred message, or the page bitmap stretched over the page bounds with the
     * page rotation. Reflow mode never uses a bitmap, and pages reported readable or discarded
     * also get the fill.
     */
    public void drawPage(final Canvas canvas, final Rect2 pageBounds, final int page, final String message) {
        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        final Rect rect = pageBounds.getRect();
        Bitmap pageBitmap;
        if (this.reflowMode) {
            pageBitmap = null;
        }
        else {
            pageBitmap = this.pdfRender.getPageBitmap(page);
        }
        final boolean pageReadable = this.pdfRender.isPageReadable(page);
        final boolean pageDiscarded = this.pdfRender.isPageDiscarded(page);
        final boolean pageFinished = this.reflowMode && this.pdfRender.isPageFinished(page);
        final Enumeration<Rect2> elements = this.dirtyRects.elements();
        while (elements.hasMoreElements()) {
            final Rect2 dirty = elements.nextElement();
            canvas.save();
            canvas.clipRect(dirty.getRect());
            if (pageBitmap == null || pageReadable || pageDiscarded) {
                paint.setColor(this.pdfRender.getRenderOptions().fillColor);
                canvas.translate((float)(-this.scrollOffset.x), (float)(-this.scrollOffset.y));
                canvas.drawRect(rect, paint);
                // The message appears only for pages that are readable, discarded, or finished in
                // reflow mode.
                if (message != null && (pageReadable || pageDiscarded || pageFinished)) {
                    UiUtils.drawCenteredText(canvas, rect, message);
                }
            }
            else {
                RectF rectF = null;
                if (this.rotation == 0) {
                    rectF = new RectF(0.0f, 0.0f, (float)pageBounds.width, (float)pageBounds.height);
                    canvas.translate((float)(pageBounds.x - this.scrollOffset.x), (float)(pageBounds.y - this.scrollOffset.y));
                }
                else if (this.rotation == 90) {
                    // For 90 and 270 degrees the target is height by width because the canvas is
                    // rotated, so the bitmap is laid out in the unrotated page orientation.
                    rectF = new RectF(0.0f, 0.0f, (float)pageBounds.height, (float)pageBounds.width);
                    canvas.translate((float)(pageBounds.x + pageBounds.width - this.scrollOffset.x), (float)(pageBounds.y - this.scrollOffset.y));
                    canvas.rotate(90.0f);
                }
                else if (this.rotation == 180) {
                    rectF = new RectF(0.0f, 0.0f, (float)pageBounds.width, (float)pageBounds.height);
                    canvas.translate((float)(pageBounds.x + pageBounds.width - this.scrollOffset.x), (float)(pageBounds.y + pageBounds.height - this.scrollOffset.y));
                    canvas.rotate(180.0f);
                }
                else if (this.rotation == 270) {
                    rectF = new RectF(0.0f, 0.0f, (float)pageBounds.height, (float)pageBounds.width);
                    canvas.translate((float)(pageBounds.x - this.scrollOffset.x), (float)(pageBounds.y + pageBounds.height - this.scrollOffset.y));
                    canvas.rotate(270.0f);
                }
                final RectF bitmapRect = new RectF(0.0f, 0.0f, (float)pageBitmap.getWidth(), (float)pageBitmap.getHeight());
                final Matrix matrix = new Matrix();
                // FILL stretches the bitmap to the exact target and does not keep its aspect
                // ratio.
                matrix.setRectToRect(bitmapRect, rectF, Matrix.ScaleToFit.FILL);
                // The bitmap is locked and skipped once recycled, since drawing a recycled bitmap
                // throws.
                synchronized (pageBitmap) {
                    if (!pageBitmap.isRecycled()) {
                        canvas.drawBitmap(pageBitmap, matrix, null);
                    }
                }
            }
            canvas.restore();
        }
    }

    /**
     * Sets the scroll offset without moving the buffer; drawView is the path that also shifts
     * rendered content.
     */
    public void setScrollOffset(final Point2 point2) {
        this.scrollOffset.x = point2.x;
        this.scrollOffset.y = point2.y;
    }

    /**
     * The current page always counts as visible; other pages are tested along the scroll axis
     * only, and a page touching the view edge counts as visible.
     */
    public boolean isPageVisible(final int page) {
        boolean visible = true;
        if (page == this.currentPage) {
            return visible;
        }
        final Rect2 view = new Rect2(this.scrollOffset.x, this.scrollOffset.y, this.screenWidth, this.screenHeight);
        final Rect2 pageBounds = this.getPageBounds(page);
        if (this.isVerticalLayout()) {
            if (pageBounds.y > view.y + view.height) {
                visible = false;
            }
            else if (pageBounds.y + pageBounds.height < view.y) {
                visible = false;
            }
        }
        else if (pageBounds.x > view.x + view.width) {
            visible = false;
        }
        else if (pageBounds.x + pageBounds.width < view.x) {
            visible = false;
        }
        return visible;
    }

    /**
     * Returns the page under the middle of the view along the scroll axis. A view at or before the
     * first margin gives 1, and one within a screen and a margin of the end gives pageCount.
     * Otherwise the search steps back from currentPage to a page ending before the view, then
     * forward to the first page whose span, widened by half a margin on each side, holds the
     * middle; the fallback is currentPage.
     */
    public int findCenterPage(final Point2 point2) {
        int page = 1;
        if (!this.isVerticalLayout()) {
            int x;
            if (point2 == null) {
                x = this.scrollOffset.x;
            }
            else {
                x = point2.x;
            }
            if (x <= this.marginX) {
                return page;
            }
            // getMaxScroll may compute and cache the extent here.
            if (x >= this.getMaxScroll().x - this.screenWidth - this.marginX) {
                return this.pageCount;
            }
            final int center = x + this.screenWidth / 2;
            final int slack = this.marginX / 2;
            for (int candidate = this.currentPage; candidate >= 1; --candidate) {
                final Rect2 pageBounds = this.getPageBounds(candidate);
                if (pageBounds.x + pageBounds.width + slack <= x) {
                    page = candidate;
                    break;
                }
            }
            for (; page <= this.pageCount; ++page) {
                final Rect2 pageBounds = this.getPageBounds(page);
                if (center >= pageBounds.x - slack && center <= pageBounds.x + pageBounds.width + slack) {
                    return page;
                }
            }
        }
        else {
            int y;
            if (point2 == null) {
                y = this.scrollOffset.y;
            }
            else {
                y = point2.y;
            }
            if (y <= this.marginY) {
                return page;
            }
            if (y >= this.getMaxScroll().y - this.screenHeight - this.marginY) {
                return this.pageCount;
            }
            // Example: screenHeight 800 and y 1000 put the middle at 1400, and a marginY of 40
            // widens each page by 20 on either side.
            final int center = y + this.screenHeight / 2;
            final int slack = this.marginY / 2;
            page = this.currentPage;
            while (page >= 1) {
                final Rect2 pageBounds = this.getPageBounds(page);
                if (pageBounds.y + pageBounds.height + slack <= y) {
                    break;
                }
                --page;
            }
            if (page < 1) {
                page = 1;
            }
            for (; page <= this.pageCount; ++page) {
                final Rect2 pageBounds = this.getPageBounds(page);
                if (center >= pageBounds.y - slack && center <= pageBounds.y + pageBounds.height + slack) {
                    return page;
                }
            }
        }
        return this.currentPage;
    }

    /**
     * Walks the row-aligned scroll positions from the page origin through getHitAnchor and returns
     * the last one that lies before point2 along the scroll axis; returns null when there are no
     * hit boxes or the origin is not before point2.
     */
    public Point2 findNextHit(final Point2 point2) {
        Point2 found = null;
        if (this.hitItems != null && this.hitItems.size() > 0) {
            for (Point2 anchor = this.getCurrentPageOrigin(); anchor != null; anchor = this.getHitAnchor(found)) {
                if (this.isVerticalLayout()) {
                    if (anchor.y >= point2.y) {
                        break;
                    }
                }
                else if (anchor.x >= point2.x) {
                    break;
                }
                found = anchor;
            }
        }
        return found;
    }

    /**
     * Returns a page rect in base units whose running offset along the scroll axis includes all
     * earlier pages. A cached rect is returned as is. Otherwise, with load set, the size is
     * fetched, swapped for 90 or 270 degrees and cached; without it, the default size is used in a
     * new, uncached rect. When the size along the scroll axis differs from the default, every
     * later cached rect is moved, and the extremes, margins and cached scroll extent are updated.
     */
    public Rect2 getCachedPageRect(final int page, final boolean load) {
        Rect2 rect2;
        if (this.pageRects[page] != null) {
            rect2 = this.pageRects[page];
        }
        else {
            rect2 = new Rect2();
            if (load) {
                final Size pageSize = this.pdfRender.getPageSize(page, this.baseWidth, this.baseHeight);
                rect2.width = pageSize.width;
                rect2.height = pageSize.height;
                if (this.rotation == 90 || this.rotation == 270) {
                    final int width = rect2.width;
                    rect2.width = rect2.height;
                    rect2.height = width;
                }
                this.pageRects[page] = rect2;
            }
            else {
                rect2.width = this.defaultWidth;
                rect2.height = this.defaultHeight;
            }
            // The offset continues from the previous page when that page is cached; otherwise it
            // is summed from page 1, where a cached page resets it to its own end and an uncached
            // one adds the default. Example with default 400, pages 1 and 3 cached and page 5
            // wanted: end of page 1, +400, end of page 3, +400.
            if (this.isVerticalLayout()) {
                if (this.pageRects[page - 1] != null) {
                    final Rect2 previous = this.pageRects[page - 1];
                    rect2.y = previous.y + previous.height;
                }
                else {
                    for (int i = 1; i < page; ++i) {
                        final Rect2 earlier = this.pageRects[i];
                        if (earlier != null) {
                            rect2.y = earlier.y + earlier.height;
                        }
                        else {
                            rect2.y += this.defaultHeight;
                        }
                    }
                }
                // Later pages were placed assuming this page had the default height, so they are
                // moved to follow the real one; uncached pages in between count at the default.
                if (rect2.height != this.defaultHeight) {
                    final int y = rect2.y;
                    int j = page + 1;
                    int nextY = y + rect2.height;
                    while (j < this.pageRects.length) {
                        final Rect2 following = this.pageRects[j];
                        if (following != null) {
                            following.y = nextY;
                            nextY += following.height;
                        }
                        else {
                            nextY += this.defaultHeight;
                        }
                        ++j;
                    }
                }
            }
            else {
                // Same scheme along x for layouts without the vertical flag.
                if (this.pageRects[page - 1] != null) {
                    final Rect2 previous = this.pageRects[page - 1];
                    rect2.x = previous.x + previous.width;
                }
                else {
                    for (int k = 1; k < page; ++k) {
                        final Rect2 earlier = this.pageRects[k];
                        if (earlier != null) {
                            rect2.x = earlier.x + earlier.width;
                        }
                        else {
                            rect2.x += this.defaultWidth;
                        }
                    }
                }
                if (rect2.width != this.defaultWidth) {
                    final int x = rect2.x;
                    int l = page + 1;
                    int nextX = x + rect2.width;
                    while (l < this.pageRects.length) {
                        final Rect2 following = this.pageRects[l];
                        if (following != null) {
                            following.x = nextX;
                            nextX += following.width;
                        }
                        else {
                            nextX += this.defaultWidth;
                        }
                        ++l;
                    }
                }
            }
            // Any size that differs from the default or falls outside the known extremes drops the
            // cached scroll extent; a new narrowest width also recomputes the margins, which
            // depend on minWidth.
            if (rect2.width != this.defaultWidth || rect2.height != this.defaultHeight || rect2.width < this.minWidth || rect2.width > this.maxWidth || rect2.height < this.minHeight || rect2.height > this.maxHeight) {
                this.resetMaxScroll();
                if (rect2.width < this.minWidth) {
                    this.minWidth = rect2.width;
                    this.updateMargins();
                }
                else if (rect2.width > this.maxWidth) {
                    this.maxWidth = rect2.width;
                }
                if (rect2.height < this.minHeight) {
                    this.minHeight = rect2.height;
                }
                else if (rect2.height > this.maxHeight) {
                    this.maxHeight = rect2.height;
                }
            }
        }
        return rect2;
    }

    /**
     * Pauses the worker and marks the whole screen dirty with nothing valid, so the next drawView
     * repaints everything; resetCount also restarts the current page's display list.
     */
    public void clearRenderState(final boolean resetCount) {
        this.pause();
        synchronized (this.dirtyRects) {
            if (resetCount) {
                this.renderedCount = 0;
            }
            this.dirtyRects.removeAllElements();
            this.dirtyRects.addElement(new Rect2(0, 0, this.screenWidth, this.screenHeight));
            this.visibleRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Same fit-page zoom as getZoomFitPage, but for one page's own size, which is loaded if
     * needed.
     */
    public int getFitZoomForPage(final int page) {
        final Rect2 cachedPageRect = this.getCachedPageRect(page, true);
        return 100 * Math.min((this.screenWidth - 10 - this.borderPadding) * this.baseWidth * 100 / cachedPageRect.width, (this.screenHeight - 10 - this.borderPadding) * this.baseHeight * 100 / cachedPageRect.height) / this.pageScaleBase;
    }

    /**
     * Maps a screen point to a page: the scroll offset is added, and pages from the first visible
     * one are scanned for a span widened by the margin on each side. Where the margins of
     * neighbouring pages overlap, the earlier page wins; the fallback is 1.
     */
    public int findPageContaining(final Point2 point2) {
        final int firstVisiblePage = this.findFirstVisiblePage(null);
        if (this.isVerticalLayout()) {
            final int y = point2.y + this.scrollOffset.y;
            for (int i = firstVisiblePage; i <= this.pageCount; ++i) {
                final Rect2 pageBounds = this.getPageBounds(i);
                if (y >= pageBounds.y - this.marginY && y <= pageBounds.y + pageBounds.height + this.marginY) {
                    return i;
                }
            }
        }
        else {
            final int x = point2.x + this.scrollOffset.x;
            for (int j = firstVisiblePage; j <= this.pageCount; ++j) {
                final Rect2 pageBounds = this.getPageBounds(j);
                if (x >= pageBounds.x - this.marginX && x <= pageBounds.x + pageBounds.width + this.marginX) {
                    return j;
                }
            }
        }
        return 1;
    }

    /**
     * Uses load false, so unknown pages are estimated at the default size without being fetched.
     */
    public Rect2 getPageBounds(final int page) {
        return this.getPageRect(page, false);
    }

    public boolean isHorizontalLayout() {
        return (this.layout & LAYOUT_HORIZONTAL) == LAYOUT_HORIZONTAL;
    }

    public boolean isVerticalLayout() {
        return (this.layout & LAYOUT_VERTICAL) == LAYOUT_VERTICAL;
    }

    public Point2 getCurrentPageOrigin() {
        final Rect2 pageBounds = this.getPageBounds(this.currentPage);
        return new Point2(pageBounds.x, pageBounds.y);
    }

    /**
     * Follows getHitAnchor forward from the page origin and returns the last position reached; a
     * null anchor, or one that does not advance, ends the walk.
     */
    public Point2 getLastScrollPosition() {
        Point2 point2 = this.getCurrentPageOrigin();
        Point2 anchor;
        while (true) {
            anchor = this.getHitAnchor(point2);
            if (anchor == null || (this.isVerticalLayout() ? anchor.y <= point2.y : anchor.x <= point2.x)) {
                break;
            }
            point2 = anchor;
        }
        return point2;
    }

    public void setAlignment(final int alignMode) {
        // The buffer is cleared before the alignment changes, so the next drawView repaints with
        // the new page positions.
        this.clearRenderState(true);
        this.alignMode = alignMode;
    }

    public void setBackgroundColor(final int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setLayout(final int layout) {
        // A new layout can change the offset axis, so the page cache, margins and scroll extent
        // are all rebuilt.
        if (this.layout != layout) {
            this.clearRenderState(true);
            this.layout = layout;
            this.initPageRects();
            this.updateMargins();
            this.resetMaxScroll();
        }
    }

    /**
     * Computes the scroll extent lazily and caches it until resetMaxScroll. Along the scroll axis
     * it is the end of the last page plus a margin; across it, it is the widest or tallest page at
     * the current zoom plus two margins, or 0 in reflow mode. Unloaded pages count at the default
     * size, so the value changes as real sizes load.
     */
    public Point2 getMaxScroll() {
        if (!this.hasScrollOffset()) {
            final Rect2 pageBounds = this.getPageBounds(this.pageCount);
            if (this.isVerticalLayout()) {
                if (this.reflowMode) {
                    this.maxScroll.x = 0;
                }
                else {
                    this.maxScroll.x = this.maxWidth * this.zoomWidth / this.baseWidth + this.getMarginX() * 2;
                }
                this.maxScroll.y = pageBounds.y + pageBounds.height + this.getMarginY();
            }
            else {
                if (this.reflowMode) {
                    this.maxScroll.y = 0;
                }
                else {
                    this.maxScroll.y = this.maxHeight * this.zoomWidth / this.baseWidth + this.getMarginY() * 2;
                }
                this.maxScroll.x = pageBounds.x + pageBounds.width + this.getMarginX();
            }
        }
        return this.maxScroll;
    }

    public void setBackground(final Drawable background) {
        this.background = background;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public int getRotation() {
        return this.rotation;
    }

    public int getScreenHeight() {
        return this.screenHeight;
    }

    public int getScreenWidth() {
        return this.screenWidth;
    }

    public boolean isPageAligned() {
        return (this.layout & LAYOUT_PAGE_ALIGNED) == LAYOUT_PAGE_ALIGNED;
    }

    public boolean isRendering() {
        return this.state == STATE_RENDERING;
    }

    public boolean isFitToScreen() {
        return (this.layout & LAYOUT_FIT_SCREEN) == LAYOUT_FIT_SCREEN;
    }

    /**
     * Zoom that fits the widest and the tallest known page inside the screen less 10 pixels and
     * borderPadding, in the units computeZoom expects.
     */
    public int getZoomFitPage() {
        return 100 * Math.min((this.screenWidth - 10 - this.borderPadding) * this.baseWidth * 100 / this.maxWidth, (this.screenHeight - 10 - this.borderPadding) * this.baseHeight * 100 / this.maxHeight) / this.pageScaleBase;
    }

    /**
     * Like getZoomFitPage, but fits against the constructor's page size with the shorter side
     * taken as width, whatever the current screen is.
     */
    public int getZoomFitAllPages() {
        final int min = Math.min(this.pageWidth, this.pageHeight);
        return 100 * Math.min((min - 10 - this.borderPadding) * this.baseWidth * 100 / this.maxWidth, (Math.max(this.pageWidth, this.pageHeight) - 10 - this.borderPadding) * this.baseHeight * 100 / this.maxHeight) / this.pageScaleBase;
    }

    /**
     * Fits the widest page to the screen width, taking another borderPadding off when its height
     * would overflow the screen. Example with baseWidth 300, a widest page of 300 base units,
     * screenWidth 600, borderPadding 0, pageScaleBase 100 and a short enough page: 300 × 590 × 100
     * / 300 = 59000, returned unchanged as 100 × 59000 / 100; computeZoom then gives 59000 × 100 /
     * 10000 = 590, so the page is 300 × 590 / 300 = 590 pixels wide.
     */
    public int getZoomFitWidth() {
        final int available = this.screenWidth - 10 - this.borderPadding;
        int zoom;
        if ((zoom = this.baseWidth * available * 100 / this.maxWidth) * this.maxHeight / (this.baseWidth * 100) > this.screenHeight) {
            zoom = (available - this.borderPadding) * this.baseWidth * 100 / this.maxWidth;
        }
        return 100 * zoom / this.pageScaleBase;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getRenderedCount() {
        return this.renderedCount;
    }

    public int getLayout() {
        return this.layout;
    }

    public int getMarginX() {
        return this.marginX;
    }

    public int getMarginY() {
        return this.marginY;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    /**
     * Uses fit-page only when the screen is wider than it is tall and the widest page is wider
     * than the tallest; otherwise uses fit-width. Example: an 800 by 480 screen with a 400 by 300
     * page uses fit-page.
     */
    public int getAutoZoom() {
        int zoom = this.getZoomFitPage();
        if (this.screenWidth <= this.screenHeight || this.maxWidth <= this.maxHeight) {
            zoom = this.getZoomFitWidth();
        }
        return zoom;
    }

    /**
     * Mirror of getZoomFitWidth for the tallest page and the screen height.
     */
    public int getZoomFitHeight() {
        final int available = this.screenHeight - 10 - this.borderPadding;
        int zoom;
        if ((zoom = this.baseHeight * available * 100 / this.maxHeight) * this.maxWidth / (this.baseHeight * 100) > this.screenWidth) {
            zoom = (available - this.borderPadding) * this.baseHeight * 100 / this.maxHeight;
        }
        return 100 * zoom / this.pageScaleBase;
    }

    // Worker loop: sleeps until a render is requested, renders, and exits once stopped.
    @Override
    public void run() {
        while (true) {
            synchronized (this) {
                try {
                    while (true) {
                        // The lock on this object stays held while rendering, which is why pause
                        // and stop set cancelled before they lock.
                        if (this.state != STATE_PAUSED) {
                            if (this.state == STATE_RENDERING) {
                                this.renderVisible();
                            }
                            break;
                        }
                        this.wait();
                    }
                }
                catch (InterruptedException ex) {
                    // An interrupt ends the worker only when stopping; otherwise the worker pauses
                    // and waits again.
                    if (this.state == STATE_STOPPED) {
                        return;
                    }
                    this.state = STATE_PAUSED;
                    continue;
                }
                catch (Throwable ex) {
                    // Any other failure resets the state and propagates, which ends the worker,
                    // unless a stop was already requested.
                    if (this.state != STATE_STOPPED) {
                        this.state = STATE_PAUSED;
                        throw ex;
                    }
                    return;
                }
                // After one pass the worker returns to paused, unless a stop was requested in the
                // meantime.
                if (this.state != STATE_STOPPED) {
                    this.state = STATE_PAUSED;
                    continue;
                }
                return;
            }
        }
    }

    public void setOrientation(final int orientation) {
        this.orientation = orientation;
    }

    public void setRotation(final int rotation) {
        // Rotation decides whether width and height are swapped when sizes are loaded, so the
        // cache, margins and scroll extent are rebuilt.
        if (this.rotation != rotation) {
            this.clearRenderState(true);
            this.rotation = rotation;
            this.initPageRects();
            this.updateMargins();
            this.resetMaxScroll();
        }
    }

    /**
     * Stops the worker and releases resources: cancelled ends any running pass, STATE_STOPPED and
     * notify make run() return, and join waits for that. The buffer is then recycled, references
     * are dropped, and the background drawable is detached from its callback. An interrupt during
     * join is ignored, and the thread reference is dropped anyway.
     */
    public void stop() {
        this.cancelled = true;
        synchronized (this) {
            this.state = STATE_STOPPED;
            this.notify();
        }
        if (this.thread != null) {
            try {
                this.thread.join();
            }
            catch (InterruptedException ex) {}
            this.thread = null;
        }
        if (this.buffer != null) {
            this.buffer.recycle();
            this.buffer = null;
        }
        this.bufferCanvas = null;
        this.pdfRender = null;
        this.listener = null;
        if (this.background != null) {
            this.background.setCallback(null);
            this.background = null;
        }
    }

    /**
     * Draws the nodes from getPageLinks().getAnnotations for each visible page directly onto
     * canvas rather than into the buffer, using the same page transforms as the bitmap path.
     * Nothing is drawn in reflow mode.
     */
    public void drawPages(final Canvas canvas) {
        if (this.reflowMode) {
            return;
        }
        final RenderContext renderContext = new RenderContext(canvas, new Paint(), null);
        // The clip is at least 10000 pixels each way, with the widest and tallest page's scaled
        // size used instead when larger.
        final Rect2 clip = new Rect2(0, 0, Math.max(this.maxWidth * this.zoomWidth / this.baseWidth, 10000), Math.max(this.maxHeight * this.zoomWidth / this.baseWidth, 10000));
        final int firstVisiblePage = this.findFirstVisiblePage(null);
        for (int nextVisiblePage = this.findNextVisiblePage(firstVisiblePage, null), i = firstVisiblePage; i <= nextVisiblePage; ++i) {
            final Vector<VectorNode> nodes = this.pdfRender.getPageLinks().getAnnotations(i);
            final int size = nodes.size();
            if (size > 0) {
                final Rect2 pageBounds = this.getPageBounds(i);
                canvas.save();
                if (this.rotation == 0) {
                    canvas.translate((float)(pageBounds.x - this.scrollOffset.x), (float)(pageBounds.y - this.scrollOffset.y));
                }
                else if (this.rotation == 90) {
                    canvas.translate((float)(pageBounds.x + pageBounds.width - this.scrollOffset.x), (float)(pageBounds.y - this.scrollOffset.y));
                    canvas.rotate(90.0f);
                }
                else if (this.rotation == 180) {
                    canvas.translate((float)(pageBounds.x + pageBounds.width - this.scrollOffset.x), (float)(pageBounds.y + pageBounds.height - this.scrollOffset.y));
                    canvas.rotate(180.0f);
                }
                else if (this.rotation == 270) {
                    canvas.translate((float)(pageBounds.x - this.scrollOffset.x), (float)(pageBounds.y + pageBounds.height - this.scrollOffset.y));
                    canvas.rotate(270.0f);
                }
                // Same scale as the paged display lists, zoomWidth / baseWidth, with a fresh
                // ColorPair.
                renderContext.configure(this.zoomWidth, this.baseWidth, 0, 0, clip, new ColorPair());
                for (int j = 0; j < size; ++j) {
                    nodes.elementAt(j).draw(renderContext);
                }
                canvas.restore();
            }
        }
    }
}
