/*
 * Runs page loading and rendering for an open PDF on three worker threads, each fed through a
 * single-slot request object that callers overwrite and notify, so only the newest request is
 * acted on. The load thread parses a plan of pages around the requested one into the nested
 * PageCache, evicts distant pages to stay within the memory budget, stores thumbnails and
 * prefetches visible pages into bitmaps. The screen thread re-decodes page images for the screen
 * size, and the render thread builds the text layouts that the search, selection and link queries
 * read. Document code polls isEnabled, which returns the calling worker's interrupt flag, to
 * abandon work.
 */
package app.text;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Build;

import app.pdf.text.Annotation;
import app.pdf.text.Block;
import app.pdf.text.Glyph;
import app.pdf.text.PageTextLayout;
import app.pdf.text.Span;
import app.pdf.text.Column;
import app.settings.EmbeddedFontFile;
import app.text2.BitmapWidget;
import app.text2.ColorPair;
import app.text2.CommandSink;
import app.text2.FontKey;
import app.text2.GroupElement;
import app.text2.HiddenWidget;
import app.text2.MaskedPath;
import app.text2.PageRenderer;
import app.text2.Point2;
import app.text2.Rect2;
import app.text2.ScaledBitmap;
import app.text2.Size;
import app.text2.TextRun;
import app.text2.VectorNode;
import pdf.annotation.UiHandler;
import pdf.annotation.AnnotationContext;

import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

/**
 * As the CommandSink handed to the document it opens, it receives that document's events in
 * onCommand and answers its isEnabled polls.
 */
public class PdfRenderer extends PdfRenderBase implements CommandSink {
   /**
    * Action codes carried in the request slots: ACTION_STOP makes the receiving worker return,
    * ACTION_CHANGE_PAGE only retargets it and interrupts work on a different page, and
    * ACTION_RENDER triggers the thread's real work. refreshLoad also posts the unnamed code 4,
    * which the load thread handles like a change-page request but which never sets an interrupt.
    */
   private static final int ACTION_STOP = 1;
   private static final int ACTION_CHANGE_PAGE = 2;
   private static final int ACTION_RENDER = 3;
   private static final int PRIORITY_LOW = 1;
   private static final int MIN_PREFETCH_PAGES = 2;
   /**
    * Fallback for a prefetchRange outside 1 to 15; since the constructor accepts nothing larger,
    * the load plan never holds more than 15 pages.
    */
   private static final int DEFAULT_PREFETCH_RANGE = 15;
   private static final int MIN_IMAGE_SCALE = 1;
   private static final int JPEG_QUALITY = 80;
   private static final int SCALE_LIMIT_FACTOR = 4;
   private static final int MAX_RETRY_COUNT = 3;
   private static final int MAX_IMAGE_SCALE = 2;
   private static final int MAX_OBJECT_SCALE = 3;
   /**
    * Starting edge length handed to pageRenderer.prepare and PageRenderer.computeSize; setTileSize
    * replaces it and drops all prefetched bitmaps.
    */
   private static final int DEFAULT_TILE_SIZE = 2500;
   /**
    * Default for maxCacheSize when the constructor receives zero or less; the value is only stored
    * and returned here.
    */
   private static final int DEFAULT_MAX_CACHE_SIZE = 2000000;
   /**
    * Default for smallMemoryLimit, the size argument for thumbnail renders in zoomRenderer, used
    * when the constructor receives zero or less.
    */
   private static final int DEFAULT_MEMORY_LIMIT = 500000;
   /**
    * Per-page store of display lists, layouts, thumbnails and transforms; it exists only between
    * opening a document and close, and most query methods below dereference it without a null
    * check.
    */
   private PageCache pageCache;
   /**
    * Created by the first non-stop requestLoad and set back to null once stopLoadThread has joined
    * it.
    */
   Thread loadThread;
   /**
    * Weak references keyed by page number, so a registered view can be collected without being
    * removed; clearPageViews sets the table itself to null.
    */
   private Hashtable<Integer, WeakReference<FontKey>> pageViews;
   private AnnotationContext pageLinks;
   /**
    * Ceiling compared against PageCache.calculateMemory; at zero or less the load thread plans
    * only the requested page and stores no thumbnails.
    */
   private int memoryBudget;
   /**
    * Length of the load plan before it is capped by numPages.
    */
   private int prefetchRange;
   private int tileSize;
   private int smallMemoryLimit;
   private int maxCacheSize;
   /**
    * Colors of the current renders; a cached thumbnail whose stored colors differ is treated as
    * missing.
    */
   private ColorPair renderOptions;
   Thread screenThread;
   /**
    * Set by requestScreen to make the screen thread abandon work, cleared by that thread when it
    * starts a render, and returned by isEnabled when called on the screen thread.
    */
   public boolean screenInterrupted;
   /**
    * Page the screen thread last took a request for, or 0 after a failure; requestScreen
    * interrupts only when a new request names a different page.
    */
   private int drawPage;
   /**
    * Single request slot and monitor shared by requestLoad and the load thread; a newer request
    * overwrites an unread one, so only the latest is acted on.
    */
   private LoadRequest loadRequest;
   private ScreenRequest screenRequest;
   private int viewWidth;
   private int viewHeight;
   /**
    * Same single-slot scheme for the render thread.
    */
   private RenderRequest renderRequest;
   public boolean renderInterrupted;
   Thread renderThread;
   /**
    * Page the render thread last took a request for, or 0 after a failure.
    */
   private int renderPage;
   /**
    * Interrupt flag for the load thread; requestLoad and addSkippedPage set it, the load thread
    * clears it before each page it works on, and buildPage refuses to store a layout while it is
    * set.
    */
   public boolean loadInterrupted;
   /**
    * Page the load thread is working on, or 0 between pages; onCommand, queueObject,
    * getDisplayList and shrinkCache all key off it.
    */
   private int loadingPageNum;
   /**
    * Page last named to requestLoad; the load thread gives it high priority and the fullest
    * processing, and evictUntil never picks it.
    */
   private int currentPage;
   /**
    * Pages the prefetch pass renders into bitmapCache, tried in array order; the array doubles as
    * a lock, and addSkippedPage binary-searches it, so it must be sorted ascending.
    */
   private int[] visiblePages;
   /**
    * Bitmaps per page from the prefetch pass or getScaledBitmap; entries are recycled when
    * dropped, so a returned bitmap must not be used after its page leaves the visible range.
    */
   private Hashtable<Integer, Bitmap> bitmapCache;
   private UiHandler acroForm;
   private boolean tilingEnabled;
   /**
    * When false, nextPrefetchPage returns 0 and the load thread does no prefetching.
    */
   private boolean prefetchEnabled;
   /**
    * Copies of the three requests taken by saveState and replayed by restoreState; the page of
    * savedLoadRequest is also exempt from eviction while it is held.
    */
   private LoadRequest savedLoadRequest;
   private ScreenRequest savedScreenRequest;
   private RenderRequest savedRenderRequest;
   /**
    * Pages excluded from prefetching; addSkippedPage adds entries and nothing here removes them.
    */
   private Vector<Integer> skippedPages;
   /**
    * Receives filtered events from onCommand and answers isEnabled for threads other than the
    * workers.
    */
   private CommandSink listener;
   private CommandSink savedListener;
   /**
    * Listener replaced by saveState and put back by restoreState.
    */
   private CommandSink previousListener;
   /**
    * Thread running extractPageText, or null; events raised on it are dropped and isEnabled never
    * interrupts it.
    */
   private Thread textThread;
   private int numPages;
   /**
    * Drawing target shared by the load thread and extractPageText; renderPageRegion writes into it
    * only while renderLock is held.
    */
   private PageDrawer pageContent;
   /**
    * Renders pages at smallMemoryLimit for the cached thumbnails; getPageBitmap falls back to its
    * bitmap.
    */
   private PageRenderer zoomRenderer;
   /**
    * Renders prefetch pages at tileSize before their bitmaps are copied into bitmapCache.
    */
   private PageRenderer pageRenderer;
   /**
    * Serializes each use of pageContent between the load thread and extractPageText.
    */
   private ReentrantLock renderLock = new ReentrantLock();

   /**
    * Clamps settings to usable values: prefetchRange 0 or 20 becomes 15 while 7 stays 7, and
    * smallMemoryLimit 0 becomes 500000; memoryBudget is kept as given. No document is open yet, so
    * the cache, links and form come later from an open method.
    */
   public PdfRenderer(int memoryBudget, int prefetchRange, int smallMemoryLimit, int maxCacheSize, boolean tilingEnabled, ColorPair renderColors) {
      super(null);
      this.visiblePages = new int[0];
      this.bitmapCache = new Hashtable<Integer, Bitmap>();
      this.skippedPages = new Vector<Integer>();
      this.memoryBudget = memoryBudget;
      if (prefetchRange >= 1 && prefetchRange <= 15) {
         this.prefetchRange = prefetchRange;
      } else {
         this.prefetchRange = DEFAULT_PREFETCH_RANGE;
      }

      if (smallMemoryLimit > 0) {
         this.smallMemoryLimit = smallMemoryLimit;
      } else {
         this.smallMemoryLimit = DEFAULT_MEMORY_LIMIT;
      }

      if (maxCacheSize > 0) {
         this.maxCacheSize = maxCacheSize;
      } else {
         this.maxCacheSize = DEFAULT_MAX_CACHE_SIZE;
      }

      this.tileSize = DEFAULT_TILE_SIZE;
      this.tilingEnabled = tilingEnabled;
      this.renderOptions = renderColors;
      this.pageViews = new Hashtable();
      this.zoomRenderer = new PageRenderer();
      this.pageRenderer = new PageRenderer();
      this.pageContent = new PageDrawer(this);
      this.pageContent.pdfRender = this;
      this.currentPage = 0;
   }

   /**
    * Builds a text layout from a display list in one pass: text runs always go in, masked paths
    * become images and bitmap widgets become shapes unless extractOnly is set, and group children
    * are taken one level deep with an extra filter. HiddenWidget markers decide the section index
    * passed with every added object.
    */
   private PageTextLayout createPage(Vector<VectorNode> displayList, int pageWidth, int pageHeight, boolean extractOnly) {
      PageTextLayout pageData = new PageTextLayout(this, pageWidth, pageHeight);

      try {
         // maskCount counts every masked path met, including those skipped in extractOnly mode or
         // filtered out inside groups.
         int maskCount = 0;
         int insertIndex = 0;
         // maskedContent is the nesting depth of hidden sections and hiddenWidgetCount the last
         // index handed out.
         int maskedContent = 0;
         int hiddenWidgetCount = 0;
         int listSize = displayList.size();

         for(int i = 0; i < listSize; ++i) {
            VectorNode displayObject = displayList.elementAt(i);
            if (displayObject instanceof TextRun) {
               pageData.addTextRun((TextRun)displayObject, insertIndex);
            } else if (displayObject instanceof MaskedPath) {
               // Once 500 masks have been seen, further masks still go in while the layout holds
               // fewer than 500 images, so a page where 600 masks were met but only 400 added
               // keeps adding.
               if (!extractOnly && (maskCount < 500 || pageData.images.size() < 500)) {
                  pageData.addImage((MaskedPath)displayObject, insertIndex);
               }

               ++maskCount;
            } else if (displayObject instanceof BitmapWidget) {
               if (!extractOnly) {
                  pageData.addShape((BitmapWidget)displayObject, insertIndex);
               }
            } else if (displayObject instanceof GroupElement) {
               GroupElement group = (GroupElement)displayObject;
               // Only one level of children is read; a group nested inside a group matches no
               // branch below and is skipped with its contents.
               Enumeration drawObjects = group.children.elements();

               while(drawObjects.hasMoreElements()) {
                  VectorNode nextObject = (VectorNode)drawObjects.nextElement();
                  if (nextObject instanceof TextRun) {
                     pageData.addTextRun((TextRun)nextObject, insertIndex);
                  } else if (nextObject instanceof MaskedPath) {
                     if (!extractOnly && (maskCount < 500 || pageData.images.size() < 500)) {
                        MaskedPath fillObject = (MaskedPath)nextObject;
                        // Inside groups only layer 0 children without flag 2 are added; top-level
                        // masks and widgets are not filtered this way.
                        if (fillObject.getLayerId() == 0 && !fillObject.hasFlag((char) 2)) {
                           pageData.addImage(fillObject, insertIndex);
                        }
                     }

                     ++maskCount;
                  } else if (nextObject instanceof BitmapWidget) {
                     if (!extractOnly) {
                        BitmapWidget imageObject = (BitmapWidget)nextObject;
                        if (imageObject.getLayerId() == 0 && !imageObject.hasFlag((char) 2)) {
                           pageData.addShape(imageObject, insertIndex);
                        }
                     }
                  }
               }
            } else if (displayObject instanceof HiddenWidget) {
               // each outermost marked section gets its own index; content outside any section gets 0
               boolean hiddenWidget = ((HiddenWidget)displayObject).hidden;
               // Nested opening markers only deepen the count, and only the closing marker that
               // brings the depth back to 0 resets the index, so open, open, close, close gives
               // index 1 to everything inside. An unmatched closing marker drives the depth below
               // 0, and the next opening marker then starts no new index.
               if (hiddenWidget) {
                  ++maskedContent;
                  if (maskedContent == 1) {
                     insertIndex = hiddenWidgetCount + 1;
                     hiddenWidgetCount = insertIndex;
                  }
               } else if (--maskedContent == 0) {
                  insertIndex = 0;
               }
            }
         }

         // Layout passes run once after every object has been added, since they work on the whole
         // page.
         pageData.runLayoutPasses(this);
         return pageData;
      } catch (Exception e) {
         // Any exception yields null; buildPage may store that null, which leaves getPage null so
         // a later buildPage call tries again.
         pageData = null;
         return pageData;
      }
   }

   /**
    * Starts the screen thread lazily, then sets its interrupt flag: always for stop, and for
    * change-page or render only when the page differs from drawPage, so a repeat request for the
    * page in progress lets it finish.
    */
   private void requestScreen(int action, int pageNum, int clipX, int clipY, int clipWidth, int clipHeight, int screenWidth, int screenHeight, boolean forceMaxRes) {
      if (this.screenThread == null && action != ACTION_STOP) {
         this.startScreenThread();
      }

      if (action == ACTION_STOP) {
         this.screenInterrupted = true;
      } else if (action == ACTION_CHANGE_PAGE) {
         if (pageNum != this.drawPage) {
            this.screenInterrupted = true;
         }
      } else if (action == ACTION_RENDER && pageNum != this.drawPage) {
         this.screenInterrupted = true;
      }

      // Fields are written under the slot's monitor so the worker never copies a half-written
      // request.
      synchronized(this.screenRequest) {
         this.screenRequest.pending = true;
         this.screenRequest.action = action;
         this.screenRequest.pageNum = pageNum;
         this.screenRequest.clipX = clipX;
         this.screenRequest.clipY = clipY;
         this.screenRequest.clipWidth = clipWidth;
         this.screenRequest.clipHeight = clipHeight;
         this.screenRequest.screenWidth = screenWidth;
         this.screenRequest.screenHeight = screenHeight;
         this.screenRequest.highQuality = forceMaxRes;
         this.screenRequest.notify();
      }
   }

   private void requestLoad(int action, int pageNum, int clipX, int clipY, int clipWidth, int clipHeight, int screenWidth, int screenHeight, boolean forceMaxRes, boolean forceRedraw) {
      if (this.loadThread == null && action != ACTION_STOP) {
         this.startLoadThread();
      }

      if (action == ACTION_CHANGE_PAGE) {
         // For a page other than the one loading, the running load is interrupted when the target
         // has no display list, when it has one but no layout and forceRedraw asks for one, or
         // when the loading page is already finished; otherwise the running load continues and the
         // new request waits for it.
         if (pageNum != this.loadingPageNum) {
            if (this.pageCache.getDisplayList(pageNum) == null) {
               this.loadInterrupted = true;
            } else if (this.pageCache.getPage(pageNum) == null && forceRedraw) {
               this.loadInterrupted = true;
            } else if (this.pageCache.isPageFinished(this.loadingPageNum)) {
               this.loadInterrupted = true;
            }
         }
      } else if (action == ACTION_STOP) {
         // Stop and render always interrupt; the code 4 posted by refreshLoad matches no branch
         // and never does.
         this.loadInterrupted = true;
      } else if (action == ACTION_RENDER) {
         this.loadInterrupted = true;
      }

      // currentPage changes before the slot is written, so a load already in progress sees the new
      // page in its priority choices, event filtering and eviction.
      this.currentPage = pageNum;
      synchronized(this.loadRequest) {
         this.loadRequest.pending = true;
         this.loadRequest.action = action;
         this.loadRequest.pageNum = pageNum;
         this.loadRequest.clipX = clipX;
         this.loadRequest.clipY = clipY;
         this.loadRequest.clipWidth = clipWidth;
         this.loadRequest.clipHeight = clipHeight;
         this.loadRequest.screenWidth = screenWidth;
         this.loadRequest.screenHeight = screenHeight;
         this.loadRequest.highQuality = forceMaxRes;
         this.loadRequest.forceRedraw = forceRedraw;
         this.loadRequest.notify();
      }
   }

   /**
    * Any bitmap already stored for the page is replaced without being recycled.
    */
   private void cacheBitmap(int pageNum, Bitmap bitmap) {
      synchronized(this.bitmapCache) {
         this.bitmapCache.put(pageNum, bitmap);
      }
   }

   /**
    * Re-decodes each image object of the page for the given screen through compressImage and
    * returns whether any changed. Progress is the share of objects done, e.g. 4 objects give 25,
    * 50, 75 and 100, and each call gets the previous and new value. The loop stops after the
    * current object once isEnabled reports an interrupt for the calling thread, returning the
    * changes made so far.
    */
   private boolean renderPageObjects(int pageNum, int clipX, int clipWidth, int screenWidth, int screenHeight) {
      boolean objectChanged = false;
      Vector objects = this.pageCache.getObjects(pageNum);
      int totalObjects = objects.size();
      int previousProgress = 0;
      if (totalObjects > 0) {
         Enumeration images = objects.elements();

         for(int i = 0; images.hasMoreElements(); ++i) {
            BitmapWidget image = (BitmapWidget)images.nextElement();
            int progress = (i + 1) * 100 / totalObjects;
            boolean changed = this.pageCache.compressImage(image, this, pageNum, clipX, clipWidth, screenWidth, screenHeight, previousProgress, progress);
            if (changed) {
               objectChanged = true;
            }

            // Command 8 carries the percentage reached.
            this.onCommand(8, progress);
            if (this.isEnabled()) {
               return objectChanged;
            }

            previousProgress = progress;
         }
      }

      return objectChanged;
   }

   /**
    * Inverts the stored transform [a, b, c, d, e, f], which maps x' = a x + c y + e and y' = b x +
    * d y + f as in toDevicePoint. With [2, 0, 0, 2, 10, 20] the factor is 1/4 and the inverse is
    * [0.5, 0, 0, 0.5, -5, -10], so (30, 60) maps back to (10, 20).
    */
   private float[] inverseMatrix(int pageNum) {
      float[] matrix = this.pageCache.getTransform(pageNum);
      float det = 1.0F / (matrix[0] * matrix[3] - matrix[1] * matrix[2]);
      return new float[]{matrix[3] * det, -matrix[1] * det, -matrix[2] * det, matrix[0] * det, (matrix[2] * matrix[5] - matrix[3] * matrix[4]) * det, (matrix[1] * matrix[4] - matrix[0] * matrix[5]) * det};
   }

   /**
    * A page held by saveState is skipped by evictOutside and evictUntil, so it survives until
    * restoreState replays its request.
    */
   private boolean isPendingLoad(int pageNum) {
      return this.savedLoadRequest != null && this.savedLoadRequest.pageNum == pageNum;
   }

   /**
    * Same interrupt and slot rules as requestScreen, judged against renderPage.
    */
   private void scheduleRender(int action, int pageNum, boolean highQuality) {
      if (this.renderThread == null && action != ACTION_STOP) {
         this.startRenderThread();
      }

      if (action == ACTION_STOP) {
         this.renderInterrupted = true;
      } else if (action == ACTION_CHANGE_PAGE) {
         if (pageNum != this.renderPage) {
            this.renderInterrupted = true;
         }
      } else if (action == ACTION_RENDER && pageNum != this.renderPage) {
         this.renderInterrupted = true;
      }

      synchronized(this.renderRequest) {
         this.renderRequest.pending = true;
         this.renderRequest.action = action;
         this.renderRequest.pageNum = pageNum;
         this.renderRequest.highQuality = highQuality;
         this.renderRequest.notify();
      }
   }

   /**
    * Acts only once a layout is built; any throwable from link extraction is swallowed so it
    * cannot end the worker that called it, and command 17 is then not sent.
    */
   private void finishPage(int pageNum) {
      try {
         PageTextLayout pageData = this.pageCache.getPage(pageNum);
         if (pageData != null) {
            pageData.extractLinks(pageNum, this);
            this.onCommand(17, pageNum);
         }
      } catch (Throwable e) {
      }

   }

   /**
    * Returns the first visible page, in array order, that has no prefetched bitmap, is not
    * discarded and is not skipped, or 0 when there is none or prefetching is off; e.g. visible [4,
    * 5, 6] with bitmaps for 4 and 6 gives 5. Page numbers start at 1, so 0 is free to mean none.
    */
   private int nextPrefetchPage() {
      int pageToLoad = 0;
      if (this.prefetchEnabled) {
         synchronized(this.visiblePages) {
            for(int i = 0; i < this.visiblePages.length; ++i) {
               int testPage = this.visiblePages[i];
               if (!this.bitmapCache.containsKey(testPage) && !this.pageCache.isPageDiscarded(testPage) && !this.skippedPages.contains(testPage)) {
                  pageToLoad = testPage;
                  break;
               }
            }
         }
      }

      return pageToLoad;
   }

   /**
    * Draws one page into pageContent under renderLock and moves the result into the cache along
    * with the page's transform and link data. If the load was interrupted while drawing, the
    * partial nodes are dropped and nothing is stored. Callers pass clipX and clipY as the width
    * and height arguments.
    */
   private void preparePage(int pageNum, int width, int height) {
      this.renderLock.lock();

      try {
         this.document.renderPageRegion(this.pageContent, pageNum, width, height, 0, false, true, false);
         if (this.loadInterrupted) {
            this.pageContent.setPageNodes((Vector)null);
            this.pageContent.setGroupNodes((Vector)null);
         } else {
            // A page marked finished is stored not as its drawn objects but as one bitmap widget
            // wrapping zoomRenderer's current bitmap, with a fixed display size of 100.
            if (!this.pageCache.isPageFinished(pageNum)) {
               this.pageCache.setDisplayList(this.pageContent.getPageNodes(), this.pageContent.getElementCount(), this.pageContent.getPageWidth(), this.pageContent.getPageHeight(), pageNum);
            } else {
               ScaledBitmap bgImage = new ScaledBitmap(this.zoomRenderer.getBitmap(), Bitmap.CompressFormat.PNG, 80, this.zoomRenderer.getWidth(), this.zoomRenderer.getHeight(), 1, 1, false);
               ImageOptions defaultOptions = new ImageOptions();

               try {
                  ImageFilter bgFilter = new ImageFilter(8, null, defaultOptions);
                  BitmapDecoder bgDecoder = new BitmapDecoder(null, this.zoomRenderer.getWidth(), this.zoomRenderer.getHeight(), bgFilter, null, false, false, 0, null, 0, 0);
                  bgDecoder.setResult(bgImage);
                  // Bounds are the page size divided by 100, and the matrix [w, 0, 0, -h, 0, h]
                  // maps the unit square onto the full page, (0, 0) to (0, h) and (1, 1) to (w,
                  // 0).
                  BitmapWidget bgWidget = new BitmapWidget(new Rect2(0, 0, this.pageContent.getPageWidth() / 100, this.pageContent.getPageHeight() / 100), 0.0F, 0.0F, bgDecoder, new int[]{this.pageContent.getPageWidth(), 0, 0, -this.pageContent.getPageHeight(), 0, this.pageContent.getPageHeight()}, null, null, null);
                  Vector<VectorNode> bgDisplayList = new Vector();
                  bgDisplayList.add(bgWidget);
                  this.pageCache.addObject(bgWidget, pageNum, pageNum == this.currentPage, null);
                  this.pageCache.setDisplayList(bgDisplayList, 100, this.pageContent.getPageWidth(), this.pageContent.getPageHeight(), pageNum);
               } catch (EncodingException e) {
                  // If the wrapper cannot be built the page keeps no display list, but it still
                  // gets its transform and link data below.
                  e.printStackTrace();
               }
            }

            // setTransform copies the values, so later drawing into pageContent does not alter the
            // cached matrix.
            this.pageCache.setTransform(this.pageContent.getMatrix(), pageNum);
            this.pageLinks.loadPage(pageNum, this.acroForm);
            // The cache now owns the node list, so pageContent drops its reference; group nodes
            // are not cleared on this path.
            this.pageContent.setPageNodes((Vector)null);
         }
      } finally {
         this.renderLock.unlock();
      }

   }

   /**
    * Makes each live registered view release its font; entries stay in the table and collected
    * views are skipped.
    */
   private void invalidatePageViews() {
      if (this.pageViews != null) {
         Enumeration views = this.pageViews.elements();

         while(views.hasMoreElements()) {
            WeakReference key = (WeakReference)views.nextElement();
            FontKey view = (FontKey)key.get();
            if (view != null) {
               view.releaseFont();
            }
         }

      }
   }

   /**
    * Recycles and clears every prefetched bitmap under the cache lock; getScaledBitmap and the
    * prefetch pass rebuild them on demand.
    */
   private void recycleBitmaps() {
      synchronized(this.bitmapCache) {
         Enumeration bitmaps = this.bitmapCache.elements();

         while(bitmaps.hasMoreElements()) {
            Bitmap bitmap = (Bitmap)bitmaps.nextElement();
            if (bitmap != null) {
               bitmap.recycle();
            }
         }

         this.bitmapCache.clear();
      }
   }

   /**
    * The slot is created before the thread starts so requests can lock it at once. The thread
    * waits for a pending request, copies it under the lock and works outside it, so new requests
    * can be posted meanwhile; a stop request ends the thread.
    */
   private void startRenderThread() {
      this.renderRequest = new RenderRequest();
      this.renderThread = new Thread() {
         @Override
         public void run() {
            try {
               while(true) {
                  int action;
                  int pageNum;
                  synchronized(PdfRenderer.this.renderRequest) {
                     while(!PdfRenderer.this.renderRequest.pending) {
                        // An InterruptedException from wait reaches the outer catch and ends the
                        // thread quietly.
                        PdfRenderer.this.renderRequest.wait();
                     }

                     PdfRenderer.this.renderRequest.pending = false;
                     if (PdfRenderer.this.renderRequest.action == ACTION_STOP) {
                        return;
                     }

                     action = PdfRenderer.this.renderRequest.action;
                     pageNum = PdfRenderer.this.renderRequest.pageNum;
                  }

                  try {
                     PdfRenderer.this.renderPage = pageNum;
                     // Only a render request for a page whose display list the load thread has
                     // stored leads to work; change-page requests just retarget renderPage.
                     if (action == ACTION_RENDER && PdfRenderer.this.pageCache.getDisplayList(PdfRenderer.this.renderPage) != null) {
                        // Cleared before building so that an interrupt aimed at earlier work does
                        // not abort this page.
                        PdfRenderer.this.renderInterrupted = false;
                        boolean changed = PdfRenderer.this.buildPage(pageNum);
                        if (changed) {
                           PdfRenderer.this.onCommand(10, pageNum);
                        }

                        // Links are extracted only when nothing interrupted the build and the page
                        // is still the current one.
                        if (!PdfRenderer.this.renderInterrupted && pageNum == PdfRenderer.this.currentPage) {
                           PdfRenderer.this.finishPage(pageNum);
                        }
                     }
                  } catch (OutOfMemoryError e) {
                     // Out of memory reports command 14 and other failures command 5; either way
                     // the page is marked discarded, which drops its display list and makes the
                     // load thread skip it, and renderPage resets so the next request counts as a
                     // new page.
                     PdfRenderer.this.onCommand(14, 0);
                     PdfRenderer.this.pageCache.markDiscarded(pageNum);
                     PdfRenderer.this.renderPage = 0;
                  } catch (Exception e) {
                     PdfRenderer.this.onCommand(5, 0);
                     PdfRenderer.this.pageCache.markDiscarded(pageNum);
                     PdfRenderer.this.renderPage = 0;
                  } catch (Error e) {
                     PdfRenderer.this.onCommand(5, 0);
                     PdfRenderer.this.pageCache.markDiscarded(pageNum);
                     PdfRenderer.this.renderPage = 0;
                  }
               }
            } catch (Exception e) {
            }
         }
      };
      this.renderThread.setPriority(5);
      this.renderThread.start();
   }

   /**
    * Each request builds a load plan around the requested page, evicts cached pages outside it,
    * then works through the plan while prefetching visible pages into bitmaps between entries.
    * Work stops as soon as a newer request is posted, and a failure ends the current request and
    * marks a page discarded.
    */
   private void startLoadThread() {
      this.loadRequest = new LoadRequest();
      this.loadThread = new Thread() {
         @Override
         public void run() {
            try {
               // Page of the previous request, used to tell the reading direction.
               int previousPage = 0;

               while(true) {
                  int pageNum;
                  int clipX;
                  int clipY;
                  int clipWidth;
                  boolean forceRedraw;
                  synchronized(PdfRenderer.this.loadRequest) {
                     while(!PdfRenderer.this.loadRequest.pending) {
                        PdfRenderer.this.loadRequest.wait();
                     }

                     PdfRenderer.this.loadRequest.pending = false;
                     if (PdfRenderer.this.loadRequest.action == ACTION_STOP) {
                        return;
                     }

                     // A render request, posted by setRenderOptions, first drops every cached
                     // thumbnail and prefetched bitmap and makes views release fonts, so
                     // everything is drawn again in the new colors.
                     if (PdfRenderer.this.loadRequest.action == ACTION_RENDER) {
                        PdfRenderer.this.pageCache.discardAll();
                        PdfRenderer.this.recycleBitmaps();
                        PdfRenderer.this.invalidatePageViews();
                     }

                     pageNum = PdfRenderer.this.loadRequest.pageNum;
                     clipX = PdfRenderer.this.loadRequest.clipX;
                     clipY = PdfRenderer.this.loadRequest.clipY;
                     clipWidth = PdfRenderer.this.loadRequest.clipWidth;
                     forceRedraw = PdfRenderer.this.loadRequest.forceRedraw;
                     // The screen size is kept in fields because PageCache.addObject reads it
                     // while images are queued during drawing.
                     PdfRenderer.this.viewWidth = PdfRenderer.this.loadRequest.screenWidth;
                     PdfRenderer.this.viewHeight = PdfRenderer.this.loadRequest.screenHeight;
                  }

                  // the page that is marked as discarded when loading fails
                  int loadPage = pageNum;

                  try {
                     // The current page's thumbnail render is marked unfinished until it is
                     // rendered again for this request.
                     if (pageNum == PdfRenderer.this.currentPage) {
                        PdfRenderer.this.zoomRenderer.setFinished(false);
                     }

                     int[] pages;
                     // With no memory budget only the requested page is planned; otherwise the
                     // plan holds prefetchRange pages, or every page of a shorter document.
                     if (PdfRenderer.this.memoryBudget > 0) {
                        pages = new int[Math.min(PdfRenderer.this.prefetchRange, PdfRenderer.this.numPages)];
                     } else {
                        pages = new int[1];
                     }

                     pages[0] = pageNum;
                     int prevPage = pageNum - 1;
                     int nextPage = pageNum + 1;
                     // Moving to the same or a later page counts as reading forward.
                     boolean scanForward = pageNum >= previousPage;
                     previousPage = pageNum;
                     int forwardCount = 0;
                     int backwardCount = 0;
                     int loadedFirst = pageNum;
                     int loadedLast = pageNum;

                     // order the neighbouring pages to load, favouring the reading direction
                     for(int n = 1; n < pages.length; ++n) {
                        boolean takeNext;
                        if (scanForward) {
                           // Forward, the second slot always goes back and later slots go forward
                           // until forward picks reach twice the backward ones plus 2; for page 10
                           // and 7 slots the plan is 10, 11, 9, 12, 13, 14, 8. Backward, picks
                           // alternate starting behind: 10, 9, 11, 8, 12, 7, 13.
                           takeNext = n != 2 && forwardCount < backwardCount * 2 + 2;
                        } else {
                           takeNext = backwardCount > forwardCount;
                        }

                        if (takeNext) {
                           ++forwardCount;
                           // At either end of the document the pick goes the other way while still
                           // counting toward the chosen direction; with the plan no longer than
                           // numPages, pages stay within 1 to numPages.
                           if (nextPage <= PdfRenderer.this.numPages) {
                              pages[n] = nextPage;
                              ++nextPage;
                           } else {
                              pages[n] = prevPage;
                              --prevPage;
                           }
                        } else {
                           ++backwardCount;
                           if (prevPage > 0) {
                              pages[n] = prevPage;
                              --prevPage;
                           } else {
                              pages[n] = nextPage;
                              ++nextPage;
                           }
                        }

                        // loadedFirst and loadedLast bound the plan window used for eviction and
                        // for choosing how prefetch pages are drawn.
                        loadedFirst = pages[n] < loadedFirst ? pages[n] : loadedFirst;
                        loadedLast = pages[n] > loadedLast ? pages[n] : loadedLast;
                     }

                     // Pages outside the window lose all cached data, and inside it the layouts of
                     // pages other than the current one are released; a page held by saveState is
                     // spared.
                     PdfRenderer.this.pageCache.evictOutside(PdfRenderer.this.currentPage, loadedFirst, loadedLast);
                     int prefetchPage = 0;
                     int index = 0;

                     // Runs while planned pages remain or a prefetch page is waiting, and gives up
                     // the moment a newer request is posted.
                     while((index < pages.length || prefetchPage > 0) && !PdfRenderer.this.loadRequest.pending) {
                        if (prefetchPage > 0) {
                           this.setPriority(prefetchPage == PdfRenderer.this.currentPage ? 5 : 1);
                           PdfRenderer.this.loadInterrupted = false;
                           PdfRenderer.this.loadingPageNum = prefetchPage;
                           // A prefetch page is drawn only if eviction can bring memory 200000
                           // under the budget; if not, the next planned page runs and the same
                           // prefetch page is tried again after it, or the loop ends when the plan
                           // is done.
                           if (PdfRenderer.this.pageCache.evictUntil(PdfRenderer.this.currentPage, PdfRenderer.this.memoryBudget - 200000)) {
                              Vector displayList = PdfRenderer.this.pageCache.getDisplayList(prefetchPage);
                              int textWidth;
                              int textHeight;
                              // A prefetch page outside the plan window is drawn straight from the
                              // document without being cached, so cached display lists stay inside
                              // the window; inside it the page is parsed and cached like a planned
                              // page.
                              if (displayList == null && (prefetchPage < loadedFirst || prefetchPage > loadedLast)) {
                                 PdfRenderer.this.renderLock.lock();

                                 try {
                                    PdfRenderer.this.document.renderPageRegion(PdfRenderer.this.pageContent, prefetchPage, clipX, clipY, 0, false, true, false);
                                    displayList = PdfRenderer.this.pageContent.getPageNodes();
                                    textWidth = PdfRenderer.this.pageContent.getPageWidth();
                                    textHeight = PdfRenderer.this.pageContent.getPageHeight();
                                 } finally {
                                    PdfRenderer.this.renderLock.unlock();
                                 }
                              } else {
                                 if (displayList == null) {
                                    PdfRenderer.this.preparePage(prefetchPage, clipX, clipY);
                                    displayList = PdfRenderer.this.pageCache.getDisplayList(prefetchPage);
                                 }

                                 textWidth = PdfRenderer.this.pageCache.getPageWidth(prefetchPage);
                                 textHeight = PdfRenderer.this.pageCache.getPageHeight(prefetchPage);
                              }

                              // An interrupted prefetch stores no bitmap, so nextPrefetchPage can
                              // return the same page again; addSkippedPage both interrupts and
                              // excludes a page, which ends such a repeat.
                              if (!PdfRenderer.this.loadInterrupted) {
                                 PdfRenderer.this.pageRenderer.prepare(prefetchPage, PdfRenderer.this.tileSize, textWidth, textHeight, PdfRenderer.this.renderOptions);
                                 PdfRenderer.this.pageRenderer.renderAll(displayList);
                                 // copy creates a separate immutable ARGB_8888 bitmap, so the one
                                 // in bitmapCache is independent of pageRenderer's own.
                                 Bitmap bitmap = PdfRenderer.this.pageRenderer.getBitmap().copy(Bitmap.Config.ARGB_8888, false);
                                 PdfRenderer.this.cacheBitmap(prefetchPage, bitmap);
                                 PdfRenderer.this.onCommand(19, prefetchPage);
                              }

                              prefetchPage = PdfRenderer.this.nextPrefetchPage();
                              // continue skips the planned-page step, so prefetching goes on until
                              // no candidate remains or eviction falls short.
                              continue;
                           }
                        }

                        if (index >= pages.length) {
                           break;
                        }

                        loadPage = pages[index];
                        // Priority 5 is the normal Java thread priority and 1 the lowest, so
                        // neighbouring pages yield to other work.
                        this.setPriority(loadPage == PdfRenderer.this.currentPage ? 5 : 1);
                        PdfRenderer.this.loadingPageNum = loadPage;
                        if (!PdfRenderer.this.pageCache.isPageDiscarded(loadPage)) {
                           PdfRenderer.this.loadInterrupted = false;
                           // E.g. a budget of 4000000 with 3600000 in use leaves 400000, too
                           // little for the second branch below.
                           int freeMemory = PdfRenderer.this.memoryBudget - PdfRenderer.this.pageCache.calculateMemory();
                           boolean shouldLoad;
                           if (loadPage == PdfRenderer.this.currentPage) {
                              shouldLoad = true;
                           } else if (freeMemory > 500000) {
                              shouldLoad = true;
                           } else {
                              // With little memory a non-current page loads only if it has no
                              // display list and at least index + 1 pages in the window already
                              // hold display lists; the third planned page, at index 2, needs 3.
                              shouldLoad = PdfRenderer.this.pageCache.getDisplayList(loadPage) == null && PdfRenderer.this.pageCache.countCachedPages() >= index + 1;
                           }

                           if (shouldLoad) {
                              // The current page loads even when eviction cannot reach the target.
                              if (PdfRenderer.this.pageCache.evictUntil(PdfRenderer.this.currentPage, PdfRenderer.this.memoryBudget - 200000) || loadPage == PdfRenderer.this.currentPage) {
                                 if (PdfRenderer.this.pageCache.getDisplayList(loadPage) == null) {
                                    PdfRenderer.this.preparePage(loadPage, clipX, clipY);
                                    PdfRenderer.this.onCommand(7, loadPage);
                                 } else if (PdfRenderer.this.pageCache.getScreenWidth(loadPage) != PdfRenderer.this.viewWidth || PdfRenderer.this.pageCache.getScreenHeight(loadPage) != PdfRenderer.this.viewHeight) {
                                    PdfRenderer.this.renderPageObjects(loadPage, clipX, clipWidth, PdfRenderer.this.viewWidth, PdfRenderer.this.viewHeight);
                                    PdfRenderer.this.onCommand(9, loadPage);
                                 }

                                 // Recording the size lets the next request with an unchanged
                                 // screen skip the re-decode.
                                 PdfRenderer.this.pageCache.setScreenWidth(PdfRenderer.this.viewWidth, loadPage);
                                 PdfRenderer.this.pageCache.setScreenHeight(PdfRenderer.this.viewHeight, loadPage);
                                 // With forceRedraw the current page's layout is built right here,
                                 // and its links are extracted if the load is still uninterrupted
                                 // and on the current page.
                                 if (!PdfRenderer.this.loadInterrupted && loadPage == PdfRenderer.this.currentPage && forceRedraw && PdfRenderer.this.buildPage(loadPage)) {
                                    PdfRenderer.this.onCommand(10, loadPage);
                                    if (!PdfRenderer.this.loadInterrupted && loadPage == PdfRenderer.this.currentPage) {
                                       PdfRenderer.this.finishPage(loadPage);
                                    }
                                 }
                              }

                              if (!PdfRenderer.this.loadInterrupted && loadPage == PdfRenderer.this.currentPage) {
                                 PdfRenderer.this.onCommand(15, loadPage);
                                 if (PdfRenderer.this.isTilingEnabled()) {
                                    if (!PdfRenderer.this.isPageFinished(loadPage) && !PdfRenderer.this.isTiled()) {
                                       PdfRenderer.this.zoomRenderer.prepare(loadPage, PdfRenderer.this.smallMemoryLimit, PdfRenderer.this.pageCache.getPageWidth(loadPage), PdfRenderer.this.pageCache.getPageHeight(loadPage), PdfRenderer.this.renderOptions);
                                       PdfRenderer.this.zoomRenderer.renderAll(PdfRenderer.this.pageCache.getDisplayList(loadPage));
                                       PdfRenderer.this.zoomRenderer.setFinished(true);
                                    }

                                    if (PdfRenderer.this.zoomRenderer.isFinished() && loadPage == PdfRenderer.this.zoomRenderer.getPageNum() && PdfRenderer.this.memoryBudget > 0) {
                                       ScaledBitmap bitmap = PdfRenderer.this.pageCache.getBitmapEntry(loadPage);
                                       if (bitmap == null || !bitmap.getColors().equals(PdfRenderer.this.renderOptions)) {
                                          ScaledBitmap viewerImage = new ScaledBitmap(PdfRenderer.this.zoomRenderer.getBitmap(), Bitmap.CompressFormat.PNG, 80, PdfRenderer.this.zoomRenderer.getWidth(), PdfRenderer.this.zoomRenderer.getHeight(), 1, 1, false);
                                          PdfRenderer.this.pageCache.setBitmap(viewerImage, PdfRenderer.this.zoomRenderer.getCollector(), loadPage);
                                       }
                                    }
                                 }
                              }

                              // With tiling on and a budget, a thumbnail is rendered at
                              // smallMemoryLimit and cached when the page has none or it was drawn
                              // in other colors; command 16 announces it for pages other than the
                              // current one.
                              if (!PdfRenderer.this.loadInterrupted && PdfRenderer.this.isTilingEnabled() && PdfRenderer.this.memoryBudget > 0) {
                                 ScaledBitmap cachedImage = PdfRenderer.this.pageCache.getBitmapEntry(loadPage);
                                 if (cachedImage == null || !cachedImage.getColors().equals(PdfRenderer.this.renderOptions)) {
                                    PdfRenderer.this.zoomRenderer.prepare(loadPage, PdfRenderer.this.smallMemoryLimit, PdfRenderer.this.pageCache.getPageWidth(loadPage), PdfRenderer.this.pageCache.getPageHeight(loadPage), PdfRenderer.this.renderOptions);
                                    PdfRenderer.this.zoomRenderer.renderAll(PdfRenderer.this.pageCache.getDisplayList(loadPage));
                                    ScaledBitmap scaledImage = new ScaledBitmap(PdfRenderer.this.zoomRenderer.getBitmap(), Bitmap.CompressFormat.PNG, 80, PdfRenderer.this.zoomRenderer.getWidth(), PdfRenderer.this.zoomRenderer.getHeight(), 1, 1, false);
                                    PdfRenderer.this.pageCache.setBitmap(scaledImage, PdfRenderer.this.zoomRenderer.getCollector(), loadPage);
                                    if (loadPage != PdfRenderer.this.currentPage) {
                                       PdfRenderer.this.onCommand(16, loadPage);
                                    }
                                 }
                              }
                           }
                        } else if (loadPage == PdfRenderer.this.currentPage) {
                           // A discarded current page is reported with command 5 instead of being
                           // loaded.
                           PdfRenderer.this.onCommand(5, 0);
                        }

                        PdfRenderer.this.loadingPageNum = 0;
                        ++index;
                        // Prefetching starts after the second planned page, or after the only one
                        // in a single-page plan, so the requested page and its first neighbour
                        // come first.
                        if (index > 1 || index == pages.length) {
                           prefetchPage = PdfRenderer.this.nextPrefetchPage();
                        }
                     }
                  } catch (OutOfMemoryError e) {
                     // Out of memory reports command 14 and other failures command 5; loadPage,
                     // which the prefetch step does not update, is marked discarded, and the rest
                     // of the plan is dropped until the next request.
                     PdfRenderer.this.onCommand(14, 0);
                     PdfRenderer.this.pageCache.markDiscarded(loadPage);
                     PdfRenderer.this.loadingPageNum = 0;
                  } catch (Exception e) {
                     PdfRenderer.this.onCommand(5, 0);
                     PdfRenderer.this.pageCache.markDiscarded(loadPage);
                     PdfRenderer.this.loadingPageNum = 0;
                  } catch (Error e) {
                     PdfRenderer.this.onCommand(5, 0);
                     PdfRenderer.this.pageCache.markDiscarded(loadPage);
                     PdfRenderer.this.loadingPageNum = 0;
                  }
               }
            } catch (Exception e) {
            }
         }
      };
      this.loadThread.setPriority(5);
      this.loadThread.start();
   }

   private void startScreenThread() {
      this.screenRequest = new ScreenRequest();
      // Same wait, copy and stop cycle as the render thread. For a render request on a page with a
      // display list, images are re-decoded for the requested clip and screen size and command 9
      // reports any change; change-page requests only retarget drawPage.
      this.screenThread = new Thread() {
         @Override
         public void run() {
            try {
               while(true) {
                  int action;
                  int pageNum;
                  int clipX;
                  int clipWidth;
                  int screenWidth;
                  int screenHeight;
                  synchronized(PdfRenderer.this.screenRequest) {
                     while(!PdfRenderer.this.screenRequest.pending) {
                        PdfRenderer.this.screenRequest.wait();
                     }

                     PdfRenderer.this.screenRequest.pending = false;
                     if (PdfRenderer.this.screenRequest.action == ACTION_STOP) {
                        return;
                     }

                     action = PdfRenderer.this.screenRequest.action;
                     pageNum = PdfRenderer.this.screenRequest.pageNum;
                     clipX = PdfRenderer.this.screenRequest.clipX;
                     clipWidth = PdfRenderer.this.screenRequest.clipWidth;
                     screenWidth = PdfRenderer.this.screenRequest.screenWidth;
                     screenHeight = PdfRenderer.this.screenRequest.screenHeight;
                  }

                  try {
                     PdfRenderer.this.drawPage = pageNum;
                     if (action == ACTION_RENDER && PdfRenderer.this.pageCache.getDisplayList(PdfRenderer.this.drawPage) != null) {
                        PdfRenderer.this.screenInterrupted = false;
                        boolean changed = PdfRenderer.this.renderPageObjects(pageNum, clipX, clipWidth, screenWidth, screenHeight);
                        if (changed) {
                           PdfRenderer.this.onCommand(9, pageNum);
                        }
                     }
                  } catch (OutOfMemoryError e) {
                     // Failures are reported and the page discarded as on the render thread, with
                     // drawPage reset.
                     PdfRenderer.this.onCommand(14, 0);
                     PdfRenderer.this.pageCache.markDiscarded(pageNum);
                     PdfRenderer.this.drawPage = 0;
                  } catch (Exception e) {
                     PdfRenderer.this.onCommand(5, 0);
                     PdfRenderer.this.pageCache.markDiscarded(pageNum);
                     PdfRenderer.this.drawPage = 0;
                  } catch (Error e) {
                     PdfRenderer.this.onCommand(5, 0);
                     PdfRenderer.this.pageCache.markDiscarded(pageNum);
                     PdfRenderer.this.drawPage = 0;
                  }
               }
            } catch (Exception e) {
            }
         }
      };
      this.screenThread.setPriority(5);
      this.screenThread.start();
   }

   /**
    * Posts a stop request and waits for the thread to return; clearing the field lets the next
    * request start a fresh thread.
    */
   private void stopRenderThread() {
      if (this.renderThread != null) {
         this.scheduleRender(1, 0, false);

         try {
            this.renderThread.join();
         } catch (InterruptedException e) {
         }

         this.renderThread = null;
      }
   }

   /**
    * Same stop and join as stopRenderThread; the stop request also sets currentPage to 0.
    */
   private void stopLoadThread() {
      if (this.loadThread != null) {
         this.requestLoad(ACTION_STOP, 0, 0, 0, 0, 0, 0, 0, false, false);

         try {
            this.loadThread.join();
         } catch (InterruptedException e) {
         }

         this.loadThread = null;
      }
   }

   /**
    * Same stop and join for the screen thread.
    */
   private void stopScreenThread() {
      if (this.screenThread != null) {
         this.requestScreen(ACTION_STOP, 0, 0, 0, 0, 0, 0, 0, false);

         try {
            this.screenThread.join();
         } catch (InterruptedException e) {
         }

         this.screenThread = null;
      }
   }

   /**
    * Reposts the last load request with code 4, which neither interrupts a running load nor
    * discards thumbnails, so the load loop reruns with unchanged parameters, for instance to
    * prefetch a new visible set. Does nothing before the first load request.
    */
   private void refreshLoad() {
      if (this.loadRequest != null) {
         this.requestLoad(4, this.loadRequest.pageNum, this.loadRequest.clipX, this.loadRequest.clipY, this.loadRequest.clipWidth, this.loadRequest.clipHeight, this.loadRequest.screenWidth, this.loadRequest.screenHeight, this.loadRequest.highQuality, this.loadRequest.forceRedraw);
      }

   }

   /**
    * Reads only a layout already built by buildPage; null when the page has none.
    */
   public String getPageText(int pageNum) {
      PageTextLayout pageData = this.pageCache.getPage(pageNum);
      return pageData != null ? pageData.buildPageText() : null;
   }

   /**
    * Draws the page afresh with extractOnly set, so only text is laid out and the cache is left
    * untouched. lockInterruptibly lets an interrupted caller give up with null instead of waiting
    * on the load thread.
    */
   public String extractPageText(int pageNum) {
      String text = null;

      try {
         this.renderLock.lockInterruptibly();
      } catch (InterruptedException e) {
         return text;
      }

      try {
         // Marking the thread makes onCommand drop its events and isEnabled never interrupt the
         // drawing.
         this.textThread = Thread.currentThread();
         this.document.renderPageRegion(this.pageContent, pageNum, 300, 300, 0, false, true, false);
         Vector displayList = this.pageContent.getPageNodes();
         this.textThread = null;
         if (displayList != null) {
            // Page sizes are held in hundredths, hence the division by 100, as in buildPage.
            PageTextLayout pageData = this.createPage(displayList, this.pageContent.getPageWidth() / 100, this.pageContent.getPageHeight() / 100, true);
            if (pageData != null) {
               text = pageData.buildPageText();
            }
         }
      } finally {
         this.renderLock.unlock();
      }

      return text;
   }

   /**
    * Events raised on the text thread are dropped. Others pass only while the load thread works on
    * the current page, or for commands 16, 9, 15, 10, 17 and 19; command 7 for neighbour page 11
    * while page 10 is current is dropped. On a fresh renderer the open methods' command 3 passes
    * because both page numbers are still 0.
    */
   @Override
   public void onCommand(int command, int param) {
      if (Thread.currentThread() != this.textThread && this.listener != null && (this.loadingPageNum == this.currentPage || command == 16 || command == 9 || command == 15 || command == 10 || command == 17 || command == 19)) {
         this.listener.onCommand(command, param);
      }

   }

   /**
    * Rebuilds the visible list only when the range's size or first page changes; going from 3..5
    * to 4..6 recycles page 3's bitmap, keeps 4 and 5 and reruns the load loop. lastPage equal to
    * firstPage - 1 gives an empty list, and anything lower makes the array allocation throw.
    */
   public void setVisibleRange(int firstPage, int lastPage) {
      boolean needRefresh = false;
      synchronized(this.visiblePages) {
         int rangeSize = lastPage - firstPage + 1;
         if (this.visiblePages.length != rangeSize) {
            needRefresh = true;
         } else if (this.visiblePages.length > 0 && this.visiblePages[0] != firstPage) {
            needRefresh = true;
         }

         if (needRefresh) {
            synchronized(this.bitmapCache) {
               Enumeration cachedPages = this.bitmapCache.keys();

               while(cachedPages.hasMoreElements()) {
                  int cachedPage = ((Integer)cachedPages.nextElement()).intValue();
                  if (cachedPage < firstPage || cachedPage > lastPage) {
                     // Bitmaps leaving the range are recycled as they are removed.
                     Bitmap cached = this.bitmapCache.get(cachedPage);
                     if (cached != null) {
                        cached.recycle();
                     }

                     this.bitmapCache.remove(cachedPage);
                  }
               }
            }

            this.visiblePages = new int[rangeSize];

            for(int i = 0; i < rangeSize; ++i) {
               this.visiblePages[i] = firstPage + i;
            }
         }
      }

      if (needRefresh) {
         this.refreshLoad();
      }

   }

   /**
    * Delegates to the page's layout; 0 when none is built.
    */
   public int findTextIndex(int x1, int y1, int x2, int y2, int mx, int my, int stage, int pageNum) {
      PageTextLayout pageData = this.pageCache.getPage(pageNum);
      return pageData != null ? pageData.layoutReflow(x1, y1, x2, y2, mx, my, stage) : 0;
   }

   /**
    * Prefers the cached thumbnail when it was drawn in the current colors, then zoomRenderer's
    * bitmap when that holds the current page in the current colors, and otherwise returns null, as
    * it also does before any document is open.
    */
   public Bitmap getPageBitmap(int page) {
      if (this.pageCache != null) {
         ScaledBitmap bitmap = this.pageCache.getBitmapEntry(page);
         if (bitmap != null && !this.renderOptions.equals(bitmap.getColors())) {
            bitmap = null;
         }

         Bitmap b2;
         if (bitmap != null) {
            b2 = bitmap.getBitmap();
            if (b2 != null) {
               return b2;
            }
         }

         PageRenderer viewerImage_1x = null;
         if (this.currentPage == page && this.zoomRenderer.getPageNum() == page && this.renderOptions.equals(this.zoomRenderer.getCollector())) {
            viewerImage_1x = this.zoomRenderer;
         }

         if (viewerImage_1x != null) {
            b2 = viewerImage_1x.getBitmap();
            return b2;
         }
      }

      return null;
   }

   /**
    * Applies the inverse transform, taking the transform's output coordinates back to its input;
    * with [2, 0, 0, 2, 10, 20], (30, 60) gives (10, 20).
    */
   public PointF toScreenPoint(float x, float y, int pageNum) {
      float[] matrix = this.inverseMatrix(pageNum);
      float tx = matrix[0] * x + matrix[2] * y + matrix[4];
      float ty = matrix[1] * x + matrix[3] * y + matrix[5];
      return new PointF(tx, ty);
   }

   /**
    * Same lookup as getAnnotationAt; null when the page has no layout.
    */
   public Block getLinkAt(Point p, boolean exactHit, int pageNum) {
      PageTextLayout pageData = this.pageCache.getPage(pageNum);
      return pageData != null ? pageData.findBlockAt(p, exactHit) : null;
   }

   public PageTextLayout getPage(int pageNum) {
      return this.pageCache.getPage(pageNum);
   }

   public Span getTextSelection(Point start, Point end, boolean horizontalLock, boolean verticalLock, boolean forward, boolean juncture, int pageNum) {
      PageTextLayout pageData = this.pageCache.getPage(pageNum);
      return pageData != null ? pageData.findSelectionRange(start, end, horizontalLock, verticalLock, forward, juncture) : null;
   }

   public Annotation getSelectionBounds(Span selection, boolean setAsUsed, boolean lineBased, int pageNum) {
      PageTextLayout pageData = this.pageCache.getPage(pageNum);
      return pageData != null ? pageData.getTextInRange(selection, setAsUsed, lineBased) : null;
   }

   public Annotation getHighlightQuads(Vector<Rect2> matchBoxes, boolean backward, int pageNum) {
      PageTextLayout pageData = this.pageCache.getPage(pageNum);
      return pageData != null ? pageData.findLargestBlockIn(matchBoxes, backward) : null;
   }

   public Annotation getHighlightQuadsWithOptions(Vector<Rect2> matchBoxes, boolean backward, boolean includeSmall, int pageNum) {
      PageTextLayout pageData = this.pageCache.getPage(pageNum);
      return pageData != null ? pageData.getTextInRects(matchBoxes, backward, includeSmall) : null;
   }

   public AnnotationContext getPageLinks() {
      return this.pageLinks;
   }

   public UiHandler getAcroForm() {
      return this.acroForm;
   }

   public PdfPageObject lookupDestination(String name) {
      return this.document.getNamedObject(name);
   }

   /**
    * Asks the document for the page last named to requestLoad.
    */
   public PageInfo getCurrentPageInfo() {
      return this.document.getPage(this.currentPage);
   }

   public PageResource getPageResource(int pageNum) {
      return this.document.getPageTree().getPageResource(pageNum);
   }

   public PageDrawer getPageContent() {
      return this.pageContent;
   }

   public ColorPair getRenderOptions() {
      return this.renderOptions;
   }

   /**
    * Returns null both for an unregistered page and for a view that has been collected.
    */
   public FontKey getPageView(int pageNum) {
      WeakReference ref = (WeakReference)this.pageViews.get(pageNum);
      return ref != null ? (FontKey)ref.get() : null;
   }

   /**
    * Searches live views in the table's iteration order and returns the first whose font carries
    * the resource name.
    */
   public FontKey findPageView(String resourceName) {
      for (WeakReference<FontKey> ref : this.pageViews.values()) {
         FontKey view = ref.get();
         if (view != null && view.font != null && view.font.resourceName.equals(resourceName)) {
            return view;
         }
      }

      return null;
   }

   public PageRenderer getZoomRenderer() {
      return this.zoomRenderer;
   }

   /**
    * Page sizes are in hundredths of a 1/72-inch unit, so pixels = size × dpi / 72 / 100, computed
    * in long; width 61200 at 150 dpi gives 1275. Rotation by 90 or 270 swaps the results, and a
    * bad page number or missing data leaves the 2550 by 3300 default.
    */
   public Size getPageSize(int pageNum, int horizontalDpi, int verticalDpi) {
      Size size = new Size(2550, 3300);

      try {
         size.width = (int)((long)this.getPageWidth(pageNum) * (long)horizontalDpi / 72L / 100L);
         size.height = (int)((long)this.getPageHeight(pageNum) * (long)verticalDpi / 72L / 100L);
         int rotation = this.getRotation(pageNum);
         if (rotation == 90 || rotation == 270) {
            int temp = size.width;
            size.width = size.height;
            size.height = temp;
         }
      } catch (InvalidPageNumberException e) {
         System.err.println("BadPageNumException");
      } catch (NullPointerException e) {
         System.err.println("NullPointerException");
      }

      return size;
   }

   /**
    * Applies the forward transform and rounds by adding 0.5 and truncating, which for negatives
    * goes toward zero: -2.7 becomes -2.
    */
   public Point2 toRoundedPoint(float x, float y, int pageNum) {
      float[] matrix = this.pageCache.getTransform(pageNum);
      int tx = (int)(matrix[0] * x + matrix[2] * y + matrix[4] + 0.5D);
      int ty = (int)(matrix[1] * x + matrix[3] * y + matrix[5] + 0.5D);
      return new Point2(tx, ty);
   }

   public Point2 getAnnotationPoint(Span selection, int pageNum, boolean getCenter) {
      PageTextLayout pageData = this.pageCache.getPage(pageNum);
      return pageData != null ? pageData.getRangePosition(selection, getCenter) : new Point2();
   }

   /**
    * The third argument is ignored; an empty point comes back when the page has no layout.
    */
   public Point2 mapPoint(Point2 point, int pageNum, boolean unused) {
      PageTextLayout pageData = this.pageCache.getPage(pageNum);
      return pageData != null ? pageData.getCharPositionAt(point.x, point.y) : new Point2();
   }

   public Vector<Annotation> searchPage(String query, boolean wholeWord, boolean caseSensitive, boolean includeExtraInfo, int pageNum) {
      PageTextLayout pageData = this.pageCache.getPage(pageNum);
      return pageData != null ? pageData.searchText(query, wholeWord, caseSensitive, includeExtraInfo) : null;
   }

   public Vector<Annotation> getTextBoxes(boolean sortForCopyMode, int pageNum) {
      PageTextLayout pageData = this.pageCache.getPage(pageNum);
      return pageData != null ? pageData.getLinks(pageNum, sortForCopyMode) : null;
   }

   /**
    * Only asks the screen thread to re-decode images; a page the load thread has not parsed yet
    * gets no work.
    */
   public void displayPage(int pageNum, int clipX, int clipY, int clipWidth, int clipHeight, int screenWidth, int screenHeight, boolean forceMaxRes) {
      this.requestScreen(ACTION_RENDER, pageNum, clipX, clipY, clipWidth, clipHeight, screenWidth, screenHeight, forceMaxRes);
   }

   /**
    * The load thread does the work; the change-page requests to the screen and render threads only
    * retarget them and interrupt work on another page, since those threads act only on render
    * requests.
    */
   public void displayPageFull(int pageNum, int clipX, int clipY, int clipWidth, int clipHeight, int screenWidth, int screenHeight, boolean forceMaxRes, boolean forceRedraw) {
      this.requestLoad(ACTION_CHANGE_PAGE, pageNum, clipX, clipY, clipWidth, clipHeight, screenWidth, screenHeight, forceMaxRes, forceRedraw);
      this.requestScreen(ACTION_CHANGE_PAGE, pageNum, clipX, clipY, clipWidth, clipHeight, screenWidth, screenHeight, forceMaxRes);
      this.scheduleRender(2, pageNum, forceMaxRes);
   }

   /**
    * A later view for the same page replaces the earlier reference.
    */
   public void addPageView(int pageNum, FontKey pageView) {
      WeakReference pageViewRef = new WeakReference(pageView);
      this.pageViews.put(pageNum, pageViewRef);
   }

   /**
    * Needs a prior load request, whose parameters it reposts as a render request; that discards
    * thumbnails and prefetched bitmaps and reloads in the new colors.
    */
   public void setRenderOptions(ColorPair renderOptions) {
      this.renderOptions = renderOptions;
      this.requestLoad(ACTION_RENDER, this.loadRequest.pageNum, this.loadRequest.clipX, this.loadRequest.clipY, this.loadRequest.clipWidth, this.loadRequest.clipHeight, this.loadRequest.screenWidth, this.loadRequest.screenHeight, this.loadRequest.highQuality, this.loadRequest.forceRedraw);
   }

   /**
    * Attaches an image to the page the load thread is drawing and decodes it at once, unless that
    * page is marked finished.
    */
   public void queueObject(BitmapWidget image, CommandSink owner) {
      if (!this.pageCache.isPageFinished(this.loadingPageNum)) {
         this.pageCache.addObject(image, this.loadingPageNum, this.loadingPageNum == this.currentPage, owner);
      }

   }

   /**
    * The listener is set first so that isEnabled, polled by the document while it parses on the
    * caller's thread, consults it. Clearing document beforehand means a constructor exception
    * leaves no earlier document in place.
    */
   public void openDocument(RandomAccessFile fileDescriptor, String password, CommandSink listener) throws PdfFileException, PdfPasswordException, PdfSecurityException, CMapException {
      this.listener = listener;
      this.document = null;
      this.document = new PdfDocument(fileDescriptor, password, password, this);
      // If the listener reports interruption, the cache, links and AcroForm are not set up.
      if (!this.isEnabled()) {
         this.numPages = this.document.getNumPages();
         this.pageCache = new PageCache(this);
         this.pageLinks = new AnnotationContext(this);
         this.acroForm = UiHandler.load(this.document.getPageTree().getRoot());
         this.onCommand(3, 0);
      }

   }

   /**
    * Same set-up as openDocument, from a file name.
    */
   public void openFile(String fileName, String password, CommandSink listener) throws PdfFileException, PdfPasswordException, PdfSecurityException, CMapException {
      this.listener = listener;
      this.document = null;
      this.document = new PdfDocument(fileName, password, password, this);
      if (!this.isEnabled()) {
         this.numPages = this.document.getNumPages();
         this.pageCache = new PageCache(this);
         this.pageLinks = new AnnotationContext(this);
         this.acroForm = UiHandler.load(this.document.getPageTree().getRoot());
         this.onCommand(3, 0);
      }

   }

   /**
    * Same set-up from bytes, except that it creates the cache, links and form without asking
    * isEnabled first.
    */
   public void openDocumentBytes(byte[] fileBytes, String password, CommandSink listener) throws PdfFileException, PdfPasswordException, PdfSecurityException, CMapException {
      this.listener = listener;
      this.document = null;
      PdfStream stream = new PdfStream(fileBytes, 0, fileBytes.length, null);
      this.document = new PdfDocument(stream, password, password, this);
      this.numPages = this.document.getNumPages();
      this.pageCache = new PageCache(this);
      this.pageLinks = new AnnotationContext(this);
      this.acroForm = UiHandler.load(this.document.getPageTree().getRoot());
      this.onCommand(3, 0);
   }

   public boolean hasAnnotationAt(Point point, boolean scaleForZoom, int pageNum) {
      PageTextLayout pageData = this.pageCache.getPage(pageNum);
      return pageData != null ? pageData.isGlyphAt(point, scaleForZoom) : false;
   }

   /**
    * Applies one priority to every running worker and returns the load thread's previous priority,
    * or 5 when it is not running.
    */
   public int setThreadPriority(int priority) {
      int backgroundPriority = 5;
      if (this.loadThread != null) {
         backgroundPriority = this.loadThread.getPriority();
         this.loadThread.setPriority(priority);
      }

      if (this.renderThread != null) {
         this.renderThread.setPriority(priority);
      }

      if (this.screenThread != null) {
         this.screenThread.setPriority(priority);
      }

      return backgroundPriority;
   }

   public boolean isPageFinished(int pageNum) {
      return this.pageCache.isPageFinished(pageNum);
   }

   /**
    * A fresh cache entry holds an all-zero matrix until preparePage stores one, so any non-zero
    * element means a transform was set.
    */
   public boolean hasPageTransform(int pageNum) {
      float[] matrix = this.pageCache.getTransform(pageNum);
      return matrix[0] != 0.0F || matrix[1] != 0.0F || matrix[2] != 0.0F || matrix[3] != 0.0F || matrix[4] != 0.0F || matrix[5] != 0.0F;
   }

   public boolean isCurrentPage(int pageNum) {
      return pageNum == this.currentPage;
   }

   /**
    * hasDisplayList is set only for a list stored with size 0, and while AnnotationContext is
    * enabled the page's link data must also be loaded.
    */
   public boolean isPageReadable(int pageNum) {
      return this.pageCache.hasDisplayList(pageNum) && (!AnnotationContext.isEnabled() || this.pageLinks.hasPage(pageNum));
   }

   public boolean isPageCached(int pageNum) {
      return this.pageCache.isPageCached(pageNum);
   }

   public long getDocumentLength() {
      return this.document.getFileLength();
   }

   public boolean isPageDiscarded(int pageNum) {
      return this.pageCache.isPageDiscarded(pageNum);
   }

   /**
    * Builds a layout from a cached display list only when the page has none yet, converting sizes
    * from hundredths, and stores it only while loadInterrupted is clear, whichever thread calls
    * it. Returns true only when a layout was stored.
    */
   public boolean buildPage(int pageNum) {
      boolean buildSuccessful = false;
      Vector displayList = this.pageCache.getDisplayList(pageNum);
      if (displayList != null) {
         int pageWidth = this.pageCache.getPageWidth(pageNum) / 100;
         int pageHeight = this.pageCache.getPageHeight(pageNum) / 100;
         if (this.pageCache.getPage(pageNum) == null) {
            PageTextLayout pageData = this.createPage(displayList, pageWidth, pageHeight, false);
            if (!this.loadInterrupted) {
               this.pageCache.setPage(pageData, pageNum);
               buildSuccessful = true;
            }
         }
      }

      return buildSuccessful;
   }

   /**
    * Frees cache memory so reservedMemory more can be used. While the current page loads, every
    * other page except one held by saveState is evicted and the result is true; otherwise pages go
    * until use falls under budget minus reservedMemory minus 500000, e.g. 4000000 - 1000000 -
    * 500000 = 2500000, and false means that was not reached.
    */
   boolean shrinkCache(int reservedMemory) {
      boolean allocatedOK = true;
      if (this.loadingPageNum == this.currentPage) {
         this.pageCache.evictUntil(this.currentPage, 0);
      } else {
         this.pageCache.evictUntil(this.currentPage, this.memoryBudget - reservedMemory - 500000);
         if (this.pageCache.calculateMemory() > this.memoryBudget - reservedMemory - 500000) {
            allocatedOK = false;
         }
      }

      return allocatedOK;
   }

   public int getRefNum(CMapId ref) {
      return this.document.getPageNumber(ref);
   }

   /**
    * Returns the prefetched bitmap if any, otherwise scales the cached thumbnail to the size
    * PageRenderer.computeSize gives for tileSize, caches and returns it; null when neither exists.
    */
   public Bitmap getScaledBitmap(int pageNum) {
      synchronized(this.bitmapCache) {
         Bitmap result = this.bitmapCache.get(pageNum);
         if (result == null) {
            ScaledBitmap cached = this.pageCache.getBitmapEntry(pageNum);
            if (cached != null) {
               Bitmap original = cached.getBitmap();
               if (original != null) {
                  // The recycled check runs under the source bitmap's monitor, since a recycled
                  // bitmap cannot be scaled.
                  synchronized(original) {
                     if (!original.isRecycled()) {
                        int[] sizes = PageRenderer.computeSize(this.pageCache.getPageWidth(pageNum), this.pageCache.getPageHeight(pageNum), this.tileSize);
                        result = Bitmap.createScaledBitmap(original, sizes[1], sizes[2], true);
                        this.cacheBitmap(pageNum, result);
                     }
                  }
               }
            }
         }

         return result;
      }
   }

   /**
    * Forward transform x' = a x + c y + e, y' = b x + d y + f; with [2, 0, 0, 2, 10, 20], (10, 20)
    * gives (30, 60).
    */
   public PointF toDevicePoint(float x, float y, int pageNumber) {
      float[] matrix = this.pageCache.getTransform(pageNumber);
      float tx = matrix[0] * x + matrix[2] * y + matrix[4];
      float ty = matrix[1] * x + matrix[3] * y + matrix[5];
      return new PointF(tx, ty);
   }

   public Block getAnnotationAt(Point viewPoint, boolean highlightName, int pageNum) {
      PageTextLayout pageData = this.pageCache.getPage(pageNum);
      return pageData != null ? pageData.findBlockAt(viewPoint, highlightName) : null;
   }

   /**
    * Inverse transform, then scaled by 100 and truncated into hundredths: (30, 60) gives (1000,
    * 2000).
    */
   public Point2 toPagePointScaled(int sx, int sy, int pageNumber) {
      float[] matrix = this.inverseMatrix(pageNumber);
      float tx = matrix[0] * (float)sx + matrix[2] * (float)sy + matrix[4];
      float ty = matrix[1] * (float)sx + matrix[3] * (float)sy + matrix[5];
      return new Point2((int)(tx * 100.0F), (int)(ty * 100.0F));
   }

   /**
    * While a page is being drawn and not yet cached, the nodes gathered so far in pageContent are
    * returned instead.
    */
   public Vector<VectorNode> getDisplayList(int pageNumber) {
      Vector displayList = this.pageCache.getDisplayList(pageNumber);
      if (displayList == null && pageNumber == this.loadingPageNum) {
         displayList = this.pageContent.getPageNodes();
      }

      return displayList;
   }

   /**
    * Static switch shared by every renderer; it gates canCopyText, canExtractText,
    * canPrintDocument and isPageReadable.
    */
   public void setSearchEnabled(boolean searchEnabled) {
      AnnotationContext.setEnabled(searchEnabled);
   }

   /**
    * Static switch shared by every renderer.
    */
   public void setAnnotationsEnabled(boolean annotationsEnabled) {
      PageTextLayout.setExtractEnabled(annotationsEnabled);
   }

   /**
    * Reruns the load loop so prefetching starts or stops at once.
    */
   public void setPrefetchEnabled(boolean prefetchEnabled) {
      this.prefetchEnabled = prefetchEnabled;
      this.refreshLoad();
   }

   /**
    * Input is in hundredths: (1000, 2000) becomes (10, 20), which [2, 0, 0, 2, 10, 20] maps to
    * (30, 60), rounded as in toRoundedPoint.
    */
   public Point2 toScreenPointScaled(int x, int y, int pageNumber) {
      float[] matrix = this.pageCache.getTransform(pageNumber);
      float testx = (float)x / 100.0F;
      float testy = (float)y / 100.0F;
      int tx = (int)(matrix[0] * testx + matrix[2] * testy + matrix[4] + 0.5F);
      int ty = (int)(matrix[1] * testx + matrix[3] * testy + matrix[5] + 0.5F);
      return new Point2(tx, ty);
   }

   public Vector<Column> getPageWords(int pageNum) {
      PageTextLayout pageData = this.pageCache.getPage(pageNum);
      return pageData != null ? pageData.getLayoutRuns() : null;
   }

   /**
    * The array is stored as given, not copied, and must be ascending for addSkippedPage's binary
    * search; null clears the list. The load loop then reruns.
    */
   public void setVisiblePageList(int[] pages) {
      synchronized(this.visiblePages) {
         if (pages != null) {
            this.visiblePages = pages;
         } else {
            this.visiblePages = new int[0];
         }
      }

      this.refreshLoad();
   }

   /** Reads the document again from path, after an update was appended to it. */
   public void reopen(String path) {
      this.document.reopen(path);
   }

   public void setPassword(String password) {
      this.document.setPassword(password);
   }

   /**
    * Stops all three workers and waits for them before releasing anything, so no worker touches
    * the cache mid-release; most methods then fail with NullPointerException.
    */
   @Override
   public void close() {
      this.stopLoadThread();
      this.stopScreenThread();
      this.stopRenderThread();
      super.close();
      this.clearPageViews();
      if (this.pageCache != null) {
         this.pageCache.releaseAll();
      }

      if (this.pageLinks != null) {
         this.pageLinks.releaseAll();
      }

      if (this.pageContent != null) {
         this.pageContent.close();
         this.pageContent = null;
      }

      this.pageLinks = null;
      this.renderOptions = null;
      this.pageCache = null;
      this.loadRequest = null;
      this.renderRequest = null;
      this.screenRequest = null;
      this.zoomRenderer = null;
   }

   public Point2 toPagePoint(int sx, int sy, int pageNumber) {
      PageTextLayout pageData = this.pageCache.getPage(pageNumber);
      return pageData != null ? pageData.getCharPositionAt(sx, sy) : new Point2();
   }

   public Vector<Column> getPageImages(int pageNum) {
      PageTextLayout pageData = this.pageCache.getPage(pageNum);
      return pageData != null ? pageData.getAnnotations() : null;
   }

   /**
    * Snapshots the action, page and parameters of each existing request, but not its pending
    * state, then sends events to newListener until restoreState.
    */
   public void saveState(CommandSink newListener) {
      if (this.renderRequest != null) {
         this.savedRenderRequest = new RenderRequest();
         this.savedRenderRequest.action = this.renderRequest.action;
         this.savedRenderRequest.pageNum = this.renderRequest.pageNum;
         this.savedRenderRequest.highQuality = this.renderRequest.highQuality;
      }

      if (this.screenRequest != null) {
         this.savedScreenRequest = new ScreenRequest();
         this.savedScreenRequest.action = this.screenRequest.action;
         this.savedScreenRequest.pageNum = this.screenRequest.pageNum;
         this.savedScreenRequest.clipX = this.screenRequest.clipX;
         this.savedScreenRequest.clipY = this.screenRequest.clipY;
         this.savedScreenRequest.clipWidth = this.screenRequest.clipWidth;
         this.savedScreenRequest.clipHeight = this.screenRequest.clipHeight;
         this.savedScreenRequest.screenWidth = this.screenRequest.screenWidth;
         this.savedScreenRequest.screenHeight = this.screenRequest.screenHeight;
         this.savedScreenRequest.highQuality = this.screenRequest.highQuality;
      }

      if (this.loadRequest != null) {
         this.savedLoadRequest = new LoadRequest();
         this.savedLoadRequest.action = this.loadRequest.action;
         this.savedLoadRequest.pageNum = this.loadRequest.pageNum;
         this.savedLoadRequest.clipX = this.loadRequest.clipX;
         this.savedLoadRequest.clipY = this.loadRequest.clipY;
         this.savedLoadRequest.clipWidth = this.loadRequest.clipWidth;
         this.savedLoadRequest.clipHeight = this.loadRequest.clipHeight;
         this.savedLoadRequest.screenWidth = this.loadRequest.screenWidth;
         this.savedLoadRequest.screenHeight = this.loadRequest.screenHeight;
         this.savedLoadRequest.highQuality = this.loadRequest.highQuality;
         this.savedLoadRequest.forceRedraw = this.loadRequest.forceRedraw;
      }

      this.previousListener = this.listener;
      this.listener = newListener;
   }

   public Vector<Glyph> getPageForms(int pageNumber) {
      PageTextLayout pageData = this.pageCache.getPage(pageNumber);
      return pageData != null ? pageData.buildCharCache() : null;
   }

   public void setListener(CommandSink newListener) {
      this.listener = newListener;
   }

   /**
    * Returns true when the calling thread should stop: each worker gets its own interrupt flag,
    * the text thread is never stopped, and any other thread defers to the listener, or gets false
    * without one.
    */
   @Override
   public boolean isEnabled() {
      Thread currentThread = Thread.currentThread();
      if (Thread.currentThread() == this.textThread) {
         return false;
      } else if (currentThread == this.loadThread) {
         return this.loadInterrupted;
      } else if (currentThread == this.screenThread) {
         return this.screenInterrupted;
      } else if (currentThread == this.renderThread) {
         return this.renderInterrupted;
      } else {
         return this.listener != null ? this.listener.isEnabled() : false;
      }
   }

   /**
    * Empties the page's image list without releasing the images.
    */
   public void clearPageObjects(int pageNum) {
      this.pageCache.getObjects(pageNum).removeAllElements();
   }

   /**
    * A finished page is later cached by preparePage as a single bitmap, and queueObject stops
    * adding images to it.
    */
   public void markPageFinished(int pageNum) {
      this.pageCache.setPageFinished(pageNum);
   }

   /**
    * Records a visible page so prefetch passes over it, then always interrupts the load thread;
    * the binary search finds the page only in an ascending list.
    */
   public void addSkippedPage(int pageNum) {
      if (pageNum > 0 && Arrays.binarySearch(this.visiblePages, pageNum) >= 0 && !this.skippedPages.contains(pageNum)) {
         this.skippedPages.add(pageNum);
      }

      this.loadInterrupted = true;
   }

   /**
    * Only a change counts: old bitmaps are recycled and the load loop reruns to prefetch at the
    * new size.
    */
   public void setTileSize(int newTileSize) {
      if (this.tileSize != newTileSize) {
         this.tileSize = newTileSize;
         this.recycleBitmaps();
         this.refreshLoad();
      }

   }

   /**
    * Delegates to the page's layout; does nothing when none is built.
    */
   public void setPageRegion(int pageNum, int width, int height) {
      PageTextLayout pageData = this.pageCache.getPage(pageNum);
      if (pageData != null) {
         pageData.loadAnnotations(pageNum, width, height);
      }

   }

   /**
    * Throws when no document is open; while AnnotationContext is enabled the answer comes from the
    * document's isXrefValid, otherwise false.
    */
   public boolean canCopyText() {
      if (this.document == null) {
         throw new NullPointerException("marlo");
      } else {
         boolean canCopy = false;
         if (AnnotationContext.isEnabled()) {
            canCopy = this.document.isXrefValid(false);
         }

         return canCopy;
      }
   }

   /**
    * Like canCopyText, but also false for the case isOldAndroidFont reports, and the answer comes
    * from isReadable.
    */
   public boolean canExtractText() {
      if (this.document == null) {
         throw new NullPointerException();
      } else {
         boolean canCopy = false;
         if (AnnotationContext.isEnabled() && !this.isOldAndroidFont()) {
            canCopy = this.document.isReadable(false);
         }

         return canCopy;
      }
   }

   /**
    * Same answer as isTilingEnabled.
    */
   public boolean isTiled() {
      return this.isTilingEnabled();
   }

   public boolean isTilingEnabled() {
      return this.tilingEnabled;
   }

   public boolean isOnTextThread() {
      return this.textThread != null && this.textThread == Thread.currentThread();
   }

   /**
    * True only for a form with XFA running on Android API levels below 8.
    */
   public boolean isOldAndroidFont() {
      return this.acroForm != null && this.acroForm.hasXfa() && Build.VERSION.SDK_INT < 8;
   }

   public boolean canPrintDocument() {
      if (this.document == null) {
         throw new NullPointerException();
      } else {
         boolean canPrint = false;
         if (AnnotationContext.isEnabled()) {
            canPrint = this.document.isXrefValid(false);
         }

         return canPrint;
      }
   }

   /**
    * Looks up /id in the trailer's /Info dictionary: a string is decoded and returned as String, a
    * CMapId entry comes back as it is, and anything else, or a missing dictionary, gives null.
    */
   public Object getDocumentString(String id) {
      if (this.document == null) {
         throw new NullPointerException();
      } else {
         Object result = null;
         Object infoObj = this.document.getXRef().getTrailer().lookup("/Info");
         if (infoObj instanceof PdfDictionary) {
            result = ((PdfDictionary)infoObj).lookupNF("/" + id);
            if (result instanceof PdfString) {
               String pdfString = ((PdfString)result).getString();
               StringBuffer resultValue = new StringBuffer();
               int k;
               // a UTF-16BE byte order mark selects two-byte characters, otherwise the document encoding table applies
               if (pdfString.startsWith("\u00fe\u00ff")) {
                  k = 2;

                  // Characters are read in pairs as big-endian UTF-16 code units, so FE FF 00 41
                  // gives U+0041; an odd trailing byte is ignored.
                  while(k < pdfString.length() - 1) {
                     char aChar1 = pdfString.charAt(k);
                     ++k;
                     char aChar2 = pdfString.charAt(k);
                     resultValue.append((char)((aChar1 & 255) << 8 | aChar2 & 255));
                     ++k;
                  }
               } else {
                  for(k = 0; k < pdfString.length(); ++k) {
                     // Each character's low 8 bits index PdfDocEncoding.pdfDocEncodingTable.
                     resultValue.append((char)PdfDocEncoding.pdfDocEncodingTable[pdfString.charAt(k) & 255]);
                  }
               }

               return resultValue.toString();
            }

            // Any value other than a CMapId is reported as null.
            if (!(result instanceof CMapId)) {
               result = null;
            }
         } else {
            result = null;
         }

         return result;
      }
   }

   public int getNumPages() {
      return this.numPages;
   }

   public String getTitle() { return this.infoString("Title"); }

   public String getAuthor() { return this.infoString("Author"); }

   public String getSubject() { return this.infoString("Subject"); }

   public String getKeywords() { return this.infoString("Keywords"); }

   /**
    * Only decoded strings come through, so an entry held as a CMapId gives null.
    */
   private String infoString(String id) {
      Object o = this.getDocumentString(id);
      return o instanceof String ? (String)o : null;
   }

   /** The /CreationDate of the info dictionary (D:YYYYMMDDHHmmSS, later parts optional), or null. */
   public java.util.GregorianCalendar getDocumentDate() {
      // Fields are read in fixed widths 4, 2, 2, 2, 2, 2 after an optional D: prefix.
      String d = this.infoString("CreationDate");
      if (d == null) return null;
      if (d.startsWith("D:")) d = d.substring(2);
      int[] f = new int[]{0, 1, 1, 0, 0, 0};
      int[] len = new int[]{4, 2, 2, 2, 2, 2};
      // Parsing stops at the first field that does not fit the string or is not a number, leaving
      // month and day at 1 and the time at zero for the rest.
      for (int i = 0, p = 0; i < 6 && p + len[i] <= d.length(); p += len[i++]) {
         try { f[i] = Integer.parseInt(d.substring(p, p + len[i])); } catch (NumberFormatException e) { break; }
      }
      // A year of 0, from a missing or unparsable first field, gives null; the month is read as
      // written and lowered by one for GregorianCalendar's zero-based months.
      return f[0] == 0 ? null : new java.util.GregorianCalendar(f[0], f[1] - 1, f[2], f[3], f[4], f[5]);
   }

   public int getLoadingPage() {
      return this.loadingPageNum;
   }

   public int getMaxCacheSize() {
      return this.maxCacheSize;
   }

   public void setCacheLimit(int maxCacheSize) {
      this.maxCacheSize = maxCacheSize;
   }

   public int getMemoryBudget() {
      return this.memoryBudget;
   }

   public int getSmallMemoryLimit() {
      return this.smallMemoryLimit;
   }

   public int getVisiblePageCount() {
      return this.visiblePages.length;
   }

   /**
    * Posts a render request, so the render thread builds the page's text layout once its display
    * list is cached.
    */
   public void requestPageRender(int pageNum, boolean highQuality) {
      this.scheduleRender(3, pageNum, highQuality);
   }

   /**
    * Evicts every page in the cache window; does nothing before a document is open.
    */
   public void clearPageCache() {
      if (this.pageCache != null) {
         this.pageCache.releaseAll();
      }
   }

   /**
    * Drops stream and color space objects from the cross-reference store, leaving other objects
    * and cleared references, then clears the store's own cache.
    */
   public void removeCachedObjects() {
      PdfAction xref = this.document.getXRef();
      Iterator<Map.Entry<Integer, WeakReference<Object>>> objectStore = xref.getEntries().entrySet().iterator();

      while(objectStore.hasNext()) {
         Object cached = objectStore.next().getValue().get();
         if (cached != null && (cached instanceof PdfStreamObject || cached instanceof ColorSpace)) {
            objectStore.remove();
         }
      }

      xref.clearCache();
   }

   /**
    * Releases the fonts of live views, then empties and drops the table; a second call finds null
    * and does nothing.
    */
   public void clearPageViews() {
      if (this.pageViews != null) {
         this.invalidatePageViews();
         this.pageViews.clear();
         this.pageViews = null;
      }

   }

   /**
    * Snapshots the requests while keeping the same listener.
    */
   public void saveCurrentState() {
      this.saveState(this.listener);
   }

   /**
    * Restores the previous listener, then reposts each saved request once and clears it, which
    * also ends the eviction exemption of the saved load page.
    */
   public void restoreState() {
      this.listener = this.previousListener;
      if (this.savedLoadRequest != null) {
         this.requestLoad(this.savedLoadRequest.action, this.savedLoadRequest.pageNum, this.savedLoadRequest.clipX, this.savedLoadRequest.clipY, this.savedLoadRequest.clipWidth, this.savedLoadRequest.clipHeight, this.savedLoadRequest.screenWidth, this.savedLoadRequest.screenHeight, this.savedLoadRequest.highQuality, this.savedLoadRequest.forceRedraw);
         this.savedLoadRequest = null;
      }

      if (this.savedScreenRequest != null) {
         this.requestScreen(this.savedScreenRequest.action, this.savedScreenRequest.pageNum, this.savedScreenRequest.clipX, this.savedScreenRequest.clipY, this.savedScreenRequest.clipWidth, this.savedScreenRequest.clipHeight, this.savedScreenRequest.screenWidth, this.savedScreenRequest.screenHeight, this.savedScreenRequest.highQuality);
         this.savedScreenRequest = null;
      }

      if (this.savedRenderRequest != null) {
         this.scheduleRender(this.savedRenderRequest.action, this.savedRenderRequest.pageNum, this.savedRenderRequest.highQuality);
         this.savedRenderRequest = null;
      }

   }

   /**
    * Returns only views still reachable.
    */
   public Vector<FontKey> getPageViews() {
      Vector result = new Vector();
      Iterator views = this.pageViews.values().iterator();

      while(views.hasNext()) {
         WeakReference ref = (WeakReference)views.next();
         FontKey view = (FontKey)ref.get();
         if (view != null) {
            result.add(view);
         }
      }

      return result;
   }

   public Vector<Bookmark> getBookmarks() {
      return this.document.getHintTable().getBookmarks();
   }

   /**
    * Per-page cache indexed by page number, with a running size estimate, cacheSize, and a window
    * firstPage..lastPage that bounds every scan. getEntry creates entries on demand, and eviction
    * keeps the entry, so finished and discarded flags and the transform outlive a page's data.
    */
   private static class PageCache {
      private PdfRenderer pdfRender;
      private CacheEntry[] pages;
      private int cacheSize;
      private int firstPage;
      private int lastPage;

      PageCache(PdfRenderer pdfRender) {
         this.pdfRender = pdfRender;
         // Page numbers 1 to numPages fit; a larger index throws.
         this.pages = new CacheEntry[this.pdfRender.numPages + 1];
         this.cacheSize = 0;
         // Starting estimate of 7 per cross-reference object plus 1200 per page, e.g. 1000 objects
         // and 50 pages give 67000.
         this.cacheSize += this.pdfRender.document.getXRef().getObjectCount() * 7;
         this.cacheSize += this.pdfRender.numPages * 1200;
         // firstPage above lastPage keeps the window empty until setDisplayList widens it.
         this.firstPage = this.pdfRender.numPages;
         this.lastPage = 0;
      }

      /**
       * Never returns null.
       */
      private CacheEntry getEntry(int pageNum) {
         if (this.pages[pageNum] == null) {
            this.pages[pageNum] = new CacheEntry();
         }

         return this.pages[pageNum];
      }

      /**
       * Chooses a decode scale for one image and re-decodes it when needed, returning whether the
       * image changed. The scale is a screen-fit factor clamped to 1..8 and raised to minScale;
       * nothing happens when the image's width-to-getFrameY() ratio is already at or below it.
       */
      private boolean compressImage(BitmapWidget image, CommandSink eventReceiver, int pageNum, int clipX, int clipWidth, int screenWidth, int screenHeight, int previousPercent, int currentPercent) {
         BitmapDecoder imageDecoder = image.imageSource;
         if (imageDecoder != null) {
            int imageWidth = imageDecoder.getWidth();
            int frameWidth = imageDecoder.getFrameY();
            int maxDimension = 100;
            if (frameWidth > 0) {
               // maxDimension is the image width over getFrameY(), rounded, or 100 when that is 0
               // or less.
               maxDimension = Math.round((float)imageWidth / (float)frameWidth);
            }

            float aspectRatio = (float)clipWidth / (float)clipX;
            int objectScale;
            // High quality compares the image's long and short sides with the screen's: a 4000 by
            // 3000 image on a 1920 by 1080 screen gives min(4000 / 1920, 3000 / 1080) = 2.
            if (this.pdfRender.screenRequest.highQuality) {
               int renderMax = Math.max(screenWidth, screenHeight);
               int renderMin = Math.min(screenWidth, screenHeight);
               int imageMax = Math.max(imageDecoder.getWidth(), imageDecoder.getHeight());
               int imageMin = Math.min(imageDecoder.getWidth(), imageDecoder.getHeight());
               int scaleWidth = imageMax / renderMax;
               int scaleHeight = imageMin / renderMin;
               objectScale = Math.min(scaleWidth, scaleHeight);
            } else {
               // Otherwise the scale is the image width over the image's width on screen, taken as
               // at least 1.
               objectScale = (int)Math.floor((double)((float)imageWidth / Math.max(aspectRatio * image.bounds.width, 1.0F)));
            }

            if (objectScale > 8) {
               objectScale = 8;
            } else if (objectScale < 1) {
               objectScale = 1;
            }

            // minScale keeps the decoded pixel count at or under 2500000: a 4000 by 3000 image of
            // 12000000 pixels needs ceil(sqrt(4.8)) = 3.
            int minScale = (int)Math.ceil(Math.sqrt(1.0F / ((float)2500000 / (imageDecoder.getWidth() * imageDecoder.getHeight()))));
            int scale = Math.max(minScale, objectScale);
            if (maxDimension <= scale) {
               return false;
            } else {
               int oldSize = imageDecoder.getSize();
               int frameDisposal = imageDecoder.getFrameDisposal();
               int objectMaxDimension = 100;
               if (frameDisposal > 0) {
                  objectMaxDimension = Math.round((float)imageWidth / (float)frameDisposal);
               }

               // A new decode runs only when the ratio from getFrameDisposal() also exceeds the
               // scale and getPixelHeight(); otherwise a smaller frame may be selected instead.
               if (objectMaxDimension > scale && objectMaxDimension > imageDecoder.getPixelHeight()) {
                  try {
                     if (imageDecoder.source != null) {
                        ScaledBitmap scaledImageR = imageDecoder.decodeByType(eventReceiver, image.bounds.width, image.bounds.height, minScale, scale, previousPercent, currentPercent);
                        if (scaledImageR == null) {
                           // A null result while not interrupted sets flag bit 1 on the widget.
                           boolean isEnabled = eventReceiver.isEnabled();
                           if (!isEnabled) {
                              image.flags |= 1;
                           }

                           return false;
                        } else {
                           image.imageSource.setResult(scaledImageR);
                           // cacheSize changes by the difference between the new and old decoded
                           // sizes.
                           this.cacheSize = scaledImageR.getSize() - oldSize + this.cacheSize;
                           return true;
                        }
                     } else {
                        return false;
                     }
                  } catch (Exception e) {
                     return false;
                  }
               } else {
                  if (maxDimension > objectMaxDimension) {
                     // selectFrame gets scale / objectMaxDimension in integer division.
                     imageDecoder.selectFrame(scale / objectMaxDimension);
                     return true;
                  }

                  return false;
               }
            }
         } else {
            return false;
         }
      }

      public void setScreenHeight(int screenHeight, int pageNum) {
         this.getEntry(pageNum).screenHeight = screenHeight;
      }

      public void setScreenWidth(int screenWidth, int pageNum) {
         this.getEntry(pageNum).screenWidth = screenWidth;
      }

      PageTextLayout getPage(int pageNum) {
         return this.getEntry(pageNum).page;
      }

      public ScaledBitmap getBitmapEntry(int pageNum) {
         return this.getEntry(pageNum).bitmap;
      }

      void setPage(PageTextLayout page, int pageNum) {
         this.getEntry(pageNum).page = page;
      }

      /**
       * Releases the previous thumbnail, stores the new one tagged with the colors it was drawn in
       * and adds its size to cacheSize; null just clears the entry.
       */
      public void setBitmap(ScaledBitmap bitmap, ColorPair colorPair, int pageNum) {
         CacheEntry pageData = this.getEntry(pageNum);
         if (pageData.bitmap != null) {
            pageData.bitmap.release();
         }

         pageData.bitmap = bitmap;
         if (bitmap != null) {
            bitmap.setColors(colorPair);
            this.cacheSize += bitmap.getSize();
         }

      }

      /**
       * Records an image widget for the page and, if it has no decoded buffer yet, decodes it at
       * once at a scale fitted to the load request's screen size; a decode exception leaves the
       * widget undecoded.
       */
      void addObject(BitmapWidget newWidget, int pageNum, boolean isCurrentPage, CommandSink eventReceiver) {
         CacheEntry pageData = this.getEntry(pageNum);
         pageData.objects.addElement(newWidget);
         BitmapDecoder imageDecoder = newWidget.imageSource;
         if (imageDecoder != null && imageDecoder.getBuffer() == null) {
            int objectScale;
            if (this.pdfRender.loadRequest.highQuality) {
               int renderMax = Math.max(this.pdfRender.viewWidth, this.pdfRender.viewHeight);
               int renderMin = Math.min(this.pdfRender.viewWidth, this.pdfRender.viewHeight);
               int imageMax = Math.max(imageDecoder.getWidth(), imageDecoder.getHeight());
               int imageMin = Math.min(imageDecoder.getWidth(), imageDecoder.getHeight());
               int scaleWidth = imageMax / renderMax;
               int scaleHeight = imageMin / renderMin;
               objectScale = Math.min(scaleWidth, scaleHeight);
            } else {
               // Page width 61200 gives 612; a 1224-pixel view and image bounds width 100 then
               // give 200 pixels on screen, so a 1000-pixel-wide image gets scale 5.
               objectScale = Math.max(this.pdfRender.pageContent.getPageWidth() / 100, 100);
               objectScale = Math.max((int)((float)this.pdfRender.viewWidth / (float)objectScale * newWidget.bounds.width), 1);
               objectScale = imageDecoder.getWidth() / objectScale;
            }

            int imageScale;
            if (objectScale > 8) {
               objectScale = 8;
            } else if (objectScale < 1) {
               objectScale = 1;
            }

            // The same 2500000-pixel floor as in compressImage, and it wins over a smaller fitted
            // scale.
            imageScale = (int)Math.ceil(Math.sqrt(1.0F / ((float)2500000 / (imageDecoder.getWidth() * imageDecoder.getHeight()))));
            if (objectScale < imageScale) {
               objectScale = imageScale;
            }

            try {
               ScaledBitmap scaledImageR = imageDecoder.decodeByType(eventReceiver, newWidget.bounds.width, newWidget.bounds.height, imageScale, objectScale, 0, 0);
               if (scaledImageR == null) {
                  if (!eventReceiver.isEnabled()) {
                     newWidget.flags |= 1;
                  }

                  return;
               }

               newWidget.imageSource.setResult(scaledImageR);
            } catch (Exception e) {
            }

         }
      }

      /**
       * Stores the list with its size estimate, adds that to cacheSize and widens the window to
       * include the page; hasDisplayList is set only for a non-null list with size 0 and nothing
       * here clears it.
       */
      void setDisplayList(Vector<VectorNode> displayList, int displaySize, int width, int height, int pageNum) {
         CacheEntry pageData = this.getEntry(pageNum);
         pageData.displayList = displayList;
         pageData.displaySize = displaySize;
         if (displayList != null && displaySize == 0) {
            pageData.hasDisplayList = true;
         }

         pageData.width = width;
         pageData.height = height;
         this.cacheSize += displaySize;
         if (pageNum < this.firstPage) {
            this.firstPage = pageNum;
         }

         if (pageNum > this.lastPage) {
            this.lastPage = pageNum;
         }

      }

      void setTransform(float[] transform, int pageNum) {
         // Copies into the entry's own array.
         float[] cachedTransform = this.getEntry(pageNum).transform;

         for(int i = 0; i < 6; ++i) {
            cachedTransform[i] = transform[i];
         }

      }

      int getPageHeight(int pageNum) {
         return this.getEntry(pageNum).height;
      }

      int getPageWidth(int pageNum) {
         return this.getEntry(pageNum).width;
      }

      public int getScreenHeight(int pageNum) {
         return this.getEntry(pageNum).screenHeight;
      }

      public int getScreenWidth(int pageNum) {
         return this.getEntry(pageNum).screenWidth;
      }

      public boolean isPageFinished(int pageNum) {
         return this.getEntry(pageNum).pageFinished;
      }

      /**
       * Unlike the other getters it checks bounds and creates no entry.
       */
      boolean isPageCached(int pageNum) {
         if (pageNum >= 1 && pageNum < this.pages.length && this.pages[pageNum] != null) {
            return this.getDisplayList(pageNum) != null;
         } else {
            return false;
         }
      }

      boolean hasDisplayList(int pageNum) {
         return this.getEntry(pageNum).hasDisplayList;
      }

      boolean isPageDiscarded(int pageNum) {
         return this.getEntry(pageNum).discarded;
      }

      Vector<VectorNode> getDisplayList(int pageNum) {
         return this.getEntry(pageNum).displayList;
      }

      float[] getTransform(int pageNum) {
         return this.getEntry(pageNum).transform;
      }

      public void setPageFinished(int pageNum) {
         this.getEntry(pageNum).pageFinished = true;
      }

      /**
       * Drops only the text layout, keeping the display list and thumbnail.
       */
      void releasePage(int pageNum) {
         CacheEntry pageData = this.getEntry(pageNum);
         PageTextLayout page = pageData.page;
         if (page != null) {
            page.release();
            pageData.page = null;
         }

      }

      public void releaseObjects(int pageNum) {
         Vector objects = this.getObjects(pageNum);
         Enumeration objectList = objects.elements();

         while(objectList.hasMoreElements()) {
            BitmapWidget object = (BitmapWidget)objectList.nextElement();
            object.releaseImages();
         }

         objects.removeAllElements();
      }

      /**
       * Frees the nodes through pageContent, subtracts their size from cacheSize and empties the
       * image list; layout and thumbnail stay.
       */
      void clearDisplayList(int pageNum) {
         CacheEntry pageData = this.getEntry(pageNum);
         this.pdfRender.getPageContent().releaseNodes(pageData.displayList);
         this.cacheSize -= pageData.displaySize;
         pageData.displayList = null;
         pageData.displaySize = 0;
         pageData.objects.removeAllElements();
      }

      /**
       * Drops the display list, image objects, layout and thumbnail, leaving the entry with its
       * flags and transform.
       */
      void evictPage(int pageNum) {
         if (this.getEntry(pageNum) != null) {
            this.clearDisplayList(pageNum);
            this.releaseObjects(pageNum);
            this.releasePage(pageNum);
            this.discardBitmap(pageNum);
         }

      }

      /**
       * Subtracts the thumbnail's size from cacheSize before clearing the entry.
       */
      public void discardBitmap(int page) {
         ScaledBitmap cachedBitmap = this.getBitmapEntry(page);
         if (cachedBitmap != null) {
            this.cacheSize -= cachedBitmap.getSize();
            cachedBitmap.release();
         }

         this.setBitmap((ScaledBitmap)null, (ColorPair)null, page);
      }

      /**
       * Nothing here clears the flag, so the load thread and prefetch skip the page from then on.
       */
      void markDiscarded(int pageNum) {
         this.clearDisplayList(pageNum);
         this.getEntry(pageNum).discarded = true;
      }

      public Vector<BitmapWidget> getObjects(int pageNum) {
         return this.getEntry(pageNum).objects;
      }

      /**
       * Counts window pages with a non-zero display size.
       */
      int countCachedPages() {
         int result = 0;

         for(int i = this.firstPage; i <= this.lastPage; ++i) {
            CacheEntry pageData = this.getEntry(i);
            if (pageData != null && pageData.displaySize != 0) {
               ++result;
            }
         }

         return result;
      }

      /**
       * Adds to cacheSize 10240 for each font object still held in the cross-reference store and
       * the size of each embedded font file; objects already collected count nothing.
       */
      int calculateMemory() {
         PdfAction xref = this.pdfRender.document.getXRef();
         int memory = this.cacheSize;
         Enumeration objectStore = xref.getEntries().elements();

         while(objectStore.hasMoreElements()) {
            WeakReference reference = (WeakReference)objectStore.nextElement();
            Object cached = reference.get();
            if (cached != null) {
               if (cached instanceof BaseFont) {
                  memory += 10240;
               } else if (cached instanceof EmbeddedFontFile) {
                  memory = ((EmbeddedFontFile)cached).getSize() + memory;
               }
            }
         }

         return memory;
      }

      /**
       * The window becomes the plan bounds afterwards, whether or not the pages between hold data.
       */
      void evictOutside(int currentPage, int firstPage, int lastPage) {
         for(int i = this.firstPage; i <= this.lastPage; ++i) {
            if (!this.pdfRender.isPendingLoad(i)) {
               if (i >= firstPage && i <= lastPage) {
                  if (i != currentPage) {
                     this.releasePage(i);
                  }
               } else if (this.getEntry(i) != null) {
                  this.evictPage(i);
               }
            }
         }

         this.firstPage = firstPage;
         this.lastPage = lastPage;
      }

      /**
       * Evicts the farthest cached page, by weighted distance, until the estimate is within
       * memoryLimit or nothing is left to evict, and returns whether it got there. Pages ahead
       * count their distance, the page just behind counts 1, others behind three times their
       * distance; with page 10 current and 8, 12 and 13 cached the gaps are 6, 2 and 3, so 8 goes
       * first, then 13, then 12.
       */
      boolean evictUntil(int currentPage, int memoryLimit) {
         int memory = this.calculateMemory();
         boolean completed = false;

         while(memory > memoryLimit && !completed) {
            int firstCachedPage = currentPage;
            int lastCachedPage = currentPage;
            int bestPage = 0;
            int maxGap = 0;

            // pages behind the current one count three times as far as pages ahead
            for(int page = this.firstPage; page <= this.lastPage; ++page) {
               if (!this.pdfRender.isPendingLoad(page) && this.pages[page] != null && this.pages[page].displaySize > 0) {
                  int gap;
                  if (page - currentPage >= 0) {
                     gap = page - currentPage;
                  } else if (currentPage - page == 1) {
                     gap = 1;
                  } else {
                     gap = (currentPage - page) * 3;
                  }

                  // The current page scores 0 and maxGap starts at 0, so it is never chosen; on a
                  // tie the lower page, met first, stays the choice.
                  if (gap > maxGap) {
                     maxGap = gap;
                     bestPage = page;
                  }

                  if (page < firstCachedPage) {
                     firstCachedPage = page;
                  }

                  lastCachedPage = page;
               }
            }

            // Each scan also shrinks the window to the pages still holding display lists, with
            // currentPage kept inside it.
            this.firstPage = firstCachedPage;
            this.lastPage = lastCachedPage;
            if (bestPage != 0) {
               this.evictPage(bestPage);
               memory = this.calculateMemory();
            } else {
               completed = true;
            }
         }

         return memory <= memoryLimit;
      }

      /**
       * Evicts every page in the window.
       */
      void releaseAll() {
         for(int i = this.firstPage; i <= this.lastPage; ++i) {
            if (this.getEntry(i) != null) {
               this.evictPage(i);
            }
         }

      }

      /**
       * Drops only thumbnails, keeping display lists and layouts.
       */
      void discardAll() {
         for(int i = this.firstPage; i <= this.lastPage; ++i) {
            if (this.getEntry(i) != null) {
               this.discardBitmap(i);
            }
         }

      }
   }

   /**
    * One page's cached state; width and height are in hundredths, divided by 100 by buildPage, and
    * transform stays all zero until setTransform.
    */
   private static class CacheEntry {
      public PageTextLayout page;
      public Vector<VectorNode> displayList;
      public int displaySize;
      public int width;
      public int height;
      private ScaledBitmap bitmap;
      /**
       * Image widgets added while the page was drawn, later re-decoded by compressImage.
       */
      private Vector<BitmapWidget> objects = new Vector();
      private int screenWidth;
      private int screenHeight;
      private boolean pageFinished;
      private boolean hasDisplayList;
      private boolean discarded;
      private float[] transform = new float[6];

      CacheEntry() {
      }
   }

   /**
    * Written by requestScreen and read by the screen thread, both under its monitor; pending marks
    * a request not yet taken.
    */
   private class ScreenRequest {
      boolean pending = false;
      int action;
      int pageNum;
      int clipX;
      int clipY;
      int clipWidth;
      int clipHeight;
      int screenWidth;
      int screenHeight;
      boolean highQuality;

      private ScreenRequest() {
      }
   }

   /**
    * Written by scheduleRender and read by the render thread under its monitor.
    */
   private class RenderRequest {
      boolean pending;
      int action;
      int pageNum;
      boolean highQuality;

      private RenderRequest() {
         this.pending = false;
      }
   }

   /**
    * Written by requestLoad and read by the load thread under its monitor; PageCache.addObject
    * also reads highQuality from it.
    */
   private class LoadRequest {
      boolean pending;
      int action;
      int pageNum;
      int clipX;
      int clipY;
      int clipWidth;
      int clipHeight;
      int screenWidth;
      int screenHeight;
      boolean highQuality;
      boolean forceRedraw;

      private LoadRequest() {
         this.pending = false;
      }
   }
}
