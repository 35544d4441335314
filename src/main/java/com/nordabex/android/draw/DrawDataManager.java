/*
 * Keeps every drawing element (path style, image shape or text point) received for a whiteboard,
 * filed by screen (x rounded in 1024-wide steps) and page (y rounded in 768-wide steps), together
 * with a PageState per screen and the document events, and puts them onto the PageManager.
 * Elements reach the view in two hops: a message on handler, whose handleMessage posts a
 * DeliverRunnable to the shared draw-data HandlerHelper thread, which adds the element to a page.
 * The PageManager calls back through the StepController methods, which read the PageState of
 * screenIndex, so every place that changes screenIndex first makes sure screenStates has an entry
 * for it. A positive startTime turns on replay mode: timestamps are stored as (timestamp -
 * startTime) * 1000, rounded, everything is drawn on page 0, and drawAtTime and updateAtTime pick
 * what to show for a playback time.
 */
package com.nordabex.android.draw;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nordabex.android.common.util.ToastUtil;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.download.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 管理需要再绘制的(shape)的数据
 *
 */
public final class DrawDataManager
	implements PageManager.StepController
{
	/**
	 * Passed to addShapeAt when a flushed path starts a new page.
	 */
	private Matrix matrix;
	private PageManager screenView;
	/**
	 * Also decides replayMode: any positive value turns it on.
	 */
	private long startTime;
	/**
	 * Used as the initial pageCount of every PageState created here.
	 */
	private int pageCapacity;

	/**
	 * Screen whose pages the view shows now; it keys screenStates, itemsByScreenAndPage and
	 * eraserCounts.
	 */
	private int screenIndex = 0;
	private Map<Integer, PageState> screenStates;

	/**
	 * Last "open" document per screen, loaded by showScreen when that screen is shown.
	 */
	private Map<Integer, ImageResource> openDocs;
	private boolean replayMode;
	
	/**
	 * Runs on the draw-data thread and places one element on the view. flush is true when the
	 * message's arg1 was 0 and makes it schedule an invalidate; what == 2 (CH_PARSE_FLUSH) outside
	 * replay lets a path start a new page through addShapeAt, at most once per 100 ms as tracked
	 * in lastScrollTime.
	 */
	final class DeliverRunnable
		implements Runnable
	{
		private DrawDataManager owner = DrawDataManager.this;
		private SlideState item;
		private int what;
		private boolean flush;
		
		public DeliverRunnable(SlideState item, int what, boolean flush) {
			this.item = item;
			this.what = what;
			this.flush = flush;
		}

		@Override
		public final void run() {
			SlideState itemCopy = item;

			boolean change2NewPage = false;
			if ( ! owner.replayMode
				&& what == 2 ) {
				// 100ms内不重复滚动到新页
				if (System.currentTimeMillis() - owner.lastScrollTime >= 100l)
					change2NewPage = true;
			}
			if (itemCopy.style != null) {
				// In replay every element goes to page 0, matching applyScroll and getPageIndex.
				int theStepIndex = ! owner.replayMode ? itemCopy.stepIndex : 0;
				owner.screenView.ensureNewPage(theStepIndex, false);
				if (change2NewPage) {
					owner.screenView.addShapeAt(itemCopy.style, owner.matrix, theStepIndex);
					owner.lastScrollTime = System.currentTimeMillis();
				} else {
					owner.screenView.addShapeToPage(itemCopy.style, theStepIndex);
				}
				if (flush) {
					owner.screenView.scheduleInvalidate();
				}
			} else if (itemCopy.shape != null) {
				// ratio holds the element's y value here; replay sets it to 0 on the stored
				// SlideState before the image is loaded.
				if (owner.replayMode)
					itemCopy.ratio = 0;
				itemCopy.shape.scale();
				ImageItem.loadImage(itemCopy.shape, itemCopy.ratio, change2NewPage);
			} else if (itemCopy.point != null) {
				int theStepIndex = ! owner.replayMode ? itemCopy.stepIndex : 0;
				owner.screenView.ensureNewPage(theStepIndex, false);
				owner.screenView.addText(itemCopy.point, theStepIndex);
				if (flush)
					owner.screenView.scheduleInvalidate();
			}
		}
	}

	/**
	 * The no-argument constructor binds it to the Looper of the thread that constructs this
	 * manager; it only hands each message on to the draw-data thread. obj is the SlideState, what
	 * picks the new-page behaviour and arg1 == 0 asks for an invalidate.
	 */
	private Handler handler = new Handler() {
		@Override 
		public final void handleMessage(Message message) {
			SlideState item = (SlideState)message.obj;

			HandlerHelper.getDrawDataHandler().post(new DeliverRunnable(item, message.what, message.arg1 == 0));
		}
	};
	/**
	 * Written on the draw-data thread by DeliverRunnable; starting at 0 lets the first
	 * CH_PARSE_FLUSH start a new page.
	 */
	private long lastScrollTime = 0;
	/**
	 * Every element in the order added; item.pageIndex is its position here, and findStateAt stops
	 * at the first later timestamp, so it relies on this order matching time order.
	 */
	private List<SlideState> items = new ArrayList<SlideState>();
	/**
	 * Every document event in arrival order, scanned the same way by findStateAt.
	 */
	private List<ImageResource> docs = new ArrayList<ImageResource>();

	/**
	 * screen -> page -> elements of that page in arrival order; every page redraw reads from here.
	 */
	private Map<Integer, Map<Integer, List<SlideState>>>  itemsByScreenAndPage
		= new HashMap<Integer, Map<Integer, List<SlideState>>>();
	
	/**
	 * screen -> page -> number of eraser paths (eraseMode 1), read by canErase.
	 */
	private Map<Integer, Map<Integer, Integer>> eraserCounts
		= new HashMap<Integer, Map<Integer, Integer>>();

	/**
	 * Ids of every element that had a non-empty id, read by hasId.
	 */
	private Set<String> ids = new HashSet<String>();

	public DrawDataManager(PageManager screenView, long startTime, int pageCapacity) {
		this(screenView, startTime, pageCapacity, 0);
	}

	/**
	 * Registers itself as StepController only after the state its callbacks read is in place.
	 */
	public DrawDataManager(PageManager screenView, long startTime, int pageCapacity, int screenIndex) {
		this.matrix = new Matrix();
		this.screenView = screenView;
		this.startTime = startTime;
		this.screenIndex = screenIndex;
		this.screenStates = new HashMap<>();
		this.screenStates.put(this.screenIndex, new PageState(0, 0, pageCapacity));
		this.openDocs = new HashMap<>();
		this.pageCapacity = pageCapacity;
		this.replayMode = startTime > 0;
		screenView.setStepController(this);
	}

	/**
	 * Records a document event and acts on it by key. "open" files the document under its screen,
	 * then either moves to that screen (display) or opens it in the view directly. "gotostep" with
	 * display either sets another screen's page to doc.order and step to doc.pageIndex before
	 * redrawing it, or steps in place and, when the page changed, clears and redraws it; without
	 * display it reopens the screen's open document if there is one. Keys starting with video or
	 * audio change media state only with display.
	 */
	public final void addDoc(ImageResource doc, double timestamp, boolean display) {
		if (AppConstants.debug)
			Logger.log("drawdatamanager addDoc "+doc.key);
		// Example: timestamp 12.3456 with startTime 10 gives 2345.6 + 0.5, stored as 2346.
		if (replayMode)
			doc.timestamp = (long)((timestamp - startTime) * 1000 + 0.5);
		docs.add(doc);

		if ("open".equals(doc.key)) {
			int screen = screenFromX(doc.maxWidth);
			openDocs.put(screen, doc);

			if (display) {
				//doc和当前绘制非同屏
				if (screenIndex != screen)
					redrawScreen(screen);//移动到该屏
			} else screenView.openDoc(doc.path);//打开文件
		} else if ("gotostep".equals(doc.key)) {//翻页
			int screen = screenFromX(doc.maxWidth);
			if (display) {//重绘屏幕
				if (screenIndex != screen) {
					Logger.log("power ACTION_GOTO follow "+screen+"/"+doc.order);
					PageState pageState = screenStates.get(screen);
					if (pageState == null) {
						pageState = new PageState(screen, 0, pageCapacity);
						screenStates.put(screen, pageState);
					}
					pageState.page = doc.order;
					pageState.step = doc.pageIndex;
					redrawScreen(screen);
				} else {
					Logger.log("power ACTION_GOTO "+screen+"/"+doc.pageIndex);
					screenView.gotoStep(doc.order, doc.pageIndex);
					PageState pageState = screenStates.get(screenIndex);
					// Only a page change needs clearing and redrawing; gotoStep above has already
					// moved the step.
					if (pageState.page != doc.order) {
						pageState.page = doc.order;
						applyScroll(pageState.page);
						drawPageItems(pageState.page, false);
						screenView.switchToPage(pageState.page);
					}
				}
			} else {
				if (openDocs.get(screen) != null)
					screenView.openDoc(doc.path);
			}
		} else if ((! TextUtils.isEmpty(doc.key) && (doc.key.startsWith("video") || doc.key.startsWith("audio"))) && display)
			screenView.changeMediaState(doc.order, doc.pageIndex, doc.key);
	}

	/**
	 * 重绘屏幕：绘制当前page和相邻page
	 */
	private void redrawScreen(int screen) {
		Logger.log("power redrawScreen "+screen);
		// Read before screenIndex changes, so this is the old screen's page (0 in replay).
		int oldpage = getPageIndex();
		// Queued draws for the old screen are dropped before clearing so none of them lands on the
		// cleared pages.
		cancelPendingDraws();
		clearAll();//清屏，重置刷新状态标志位

		screenIndex = screen;
		PageState pageState = screenStates.get(screen);
		if (pageState == null) {
			pageState = new PageState(screen, 0, pageCapacity);
			screenStates.put(screen, pageState);
		}
		drawPageItems(pageState.page, false);//清理页和画page
		// The other page is drawn only when old and new page differ by at most 1: old 3 to new 4
		// draws it, old 0 to new 4 does not.
		if (Math.abs(oldpage - pageState.page) <= 1) {
			int nextpage = screenView.findOtherPage(pageState.page);
			drawPageItems(nextpage, false);//清理下一页内容，并画下一页
		}
		screenView.switchToPage(pageState.page);//刷新到当前页
		showScreen(screen);
	}

	private void showScreen(int screen) {
		// Screen 0 always hides the document view.
		if (screen == 0)
			screenView.hideDoc();
		else {
			// Screens other than 0 load their doc only when one is recorded for them.
			ImageResource doc = openDocs.get(screen);
			if (doc != null)
				screenView.loadDoc(doc.name, doc.path, screen);
		}
	}
	
	public final void redrawCurrentScreen() {
		redrawScreen(screenIndex);
	}
	
	/**
	 * Allows erasing on the current page until 10 eraser paths are counted for it; a screen or
	 * page with no count allows it. Example: count 9 gives true, 10 gives false.
	 */
	public final boolean canErase() {
		int pageIndex = getPageIndex();
		Map<Integer, Integer> pageCounts = eraserCounts.get(screenIndex);
		boolean allow = true;
		if (pageCounts != null) {
			Integer count = pageCounts.get(pageIndex);
			if (AppConstants.debug)
				ToastUtil.show(com.nordabex.android.common.util.AppContext.getContext(), "eraser p"+pageIndex+" c"+count);
			allow = count == null ? true : count < 10;
		}
		return allow;
	}
	
	public final boolean hasId(String id) {
		// A null or empty id is never reported as known.
		return ! TextUtils.isEmpty(id) ? ids.contains(id) : false;
	}
	
	/**
	 * Adds an element as current without realSchedule, so on the current screen outside replay it
	 * either switches to its page or is posted as CH_PARSE_FLUSH.
	 */
	public final void addDrawItem(String id, PathBuilder style, ImageItem shape, PointData point, float ratio, float offset, double timestamp) {
		addDrawData(id, style, shape, point, ratio, offset, timestamp, true, false);
	}

	/**
	 * Files an element under the screen from its x (ratio) and the page from its y (offset),
	 * updates the eraser count and the screen's pageCount, and, when current, shows it if it is on
	 * the current screen outside replay. realSchedule posts it at once with an invalidate;
	 * otherwise an element on another page clears that page, redraws all of its elements (the new
	 * one included, as it is already filed) and switches the view there.
	 */
	public final void addDrawData(String id, PathBuilder style, ImageItem shape, PointData point, float ratio, float offset, double timestamp, boolean current, boolean realSchedule) {
		if ( ! TextUtils.isEmpty(id))
			ids.add(id);
		// This local hides the field, which is read below as this.screenIndex.
		int screenIndex = screenFromX(ratio);//实时绘制xpos
		SlideState item = new SlideState();
		// On SlideState, pageIndex, text, ratio, count and stepIndex hold here the sequence
		// number, id, y, screen and page.
		item.pageIndex = items.size();
		item.text = id;
		item.ratio = offset;
		item.style = style;
		item.shape = shape;
		item.point = point;
		if (replayMode)
			item.timestamp = (long)((timestamp - startTime) * 1000 + 0.5);
		
		// 判断是在那一页的那一屏
		item.count = screenIndex;//水平滚屏索引
		// Example: y = 1000 gives 1000 / 768 + 0.5 = 1.80, so page 1.
		item.stepIndex = pageFromY(item.ratio);//实际逻辑计算的page值

		Map<Integer, List<SlideState>> screenItems = this.itemsByScreenAndPage.get(screenIndex);
		if (screenItems == null) {
			screenItems = new HashMap<Integer, List<SlideState>>();
			this.itemsByScreenAndPage.put(screenIndex, screenItems);
		}
		List<SlideState> list = screenItems.get(item.stepIndex);
		if (list == null) {
			list = new ArrayList<SlideState>();
			screenItems.put(item.stepIndex, list);
		}
		list.add(item);
		items.add(item);
		
		// 统计橡皮擦的个数
		if (style != null && style.eraseMode == 1) {
			Map<Integer, Integer> pageCounts = eraserCounts.get(screenIndex);
			if (pageCounts == null) {
				pageCounts = new HashMap<>();
				eraserCounts.put(screenIndex, pageCounts);
			}
			Integer count = pageCounts.get(item.stepIndex);
			if (count == null)
				pageCounts.put(item.stepIndex, 1);
			else pageCounts.put(item.stepIndex, count.intValue() + 1);
		}
		
		PageState pageState = screenStates.get(screenIndex);//逻辑计算的y轴，虚拟页数
		if (pageState == null) {
			pageState = new PageState(screenIndex, 0, pageCapacity);
			screenStates.put(screenIndex, pageState);
		}
		// pageCount only grows here: an element on page 4 makes it at least 5.
		pageState.pageCount = Math.max(pageState.pageCount, item.stepIndex + 1);
		
		if (AppConstants.debug) {
			StringBuilder info = new StringBuilder();
			info.append("drawdatamanager addDrawData data index: ").append(item.pageIndex).append(" pageIndex: ").append(item.stepIndex).append(" screenIndex: ").append(item.count).append(" pageY: ").append(item.ratio).append(" delay: ").append(item.timestamp).append(" timestamp: ").append(timestamp).append(" id: ").append(item.text);
		}
		
		if ( current) {
			int row = screenIndex;
			// Elements of other screens, and everything in replay, are only stored and get drawn
			// when their page is drawn.
			if (this.screenIndex == row && ! this.replayMode) {
				if (realSchedule )
					postItemWithFlag(item, 0, false);
				else {
					int page = item.stepIndex;
					PageState pageState2 = screenStates.get(this.screenIndex);
					if (pageState2.page != page) {
						// Pending draws of the old page are dropped before the new page is cleared
						// and filled.
						cancelPendingDraws();

						applyScroll(page);
						drawPageItems(page, false);

						pageState2.page = page;
						screenView.switchToPage(page);

						Logger.log("drawdatamanager scrollToPage apply "+(page + 1));
					} else postItemWithFlag(item, 0, true);
				}
			}
		}
	}

	/**  绘制到指定位置
	 * 更新当前屏内容
	 */
	public final void drawAtTime(long currentTime) {
		if (AppConstants.debug)
			Logger.log("drawdatamanager draw current: "+currentTime+" starttime: "+startTime);

		cancelPendingDraws();

		PageState pageState = findStateAt(currentTime);
		PageState oldPageState = screenStates.get(pageState.screen);
		if (oldPageState == null) {
			oldPageState = new PageState(pageState.screen, 0, pageCapacity);
			screenStates.put(pageState.screen, oldPageState);
		}
		oldPageState.page = pageState.page;
		oldPageState.step = pageState.step;

		// A screen change loads that screen's document instead of calling gotoStep.
		if (screenIndex != pageState.screen) {
			screenIndex = pageState.screen;
			showScreen(pageState.screen);
		} 
		else screenView.gotoStep(pageState.page, pageState.step);

		applyScroll(pageState.page);
		// Posts at once every element of that page stamped at or before currentTime; the first
		// later one ends the loop.
		drawItemsUpTo(pageState.page, currentTime);
	}

	/**  更新page内容
	 * 更新当前屏内容（只更新变化内容）
	 */
	public final void updateAtTime(long newTime, long oldTime) {
		PageState pageState = findStateAt(newTime);
		
		PageState oldPageState = screenStates.get(pageState.screen);
		if (oldPageState == null) {
			oldPageState = new PageState(pageState.screen, 0, pageCapacity);
			screenStates.put(pageState.screen, oldPageState);
		}
		boolean syncScreen = false;
		boolean syncPage = false;
		// syncScreen wins over syncPage; the two only decide the final showScreen or gotoStep
		// call.
		if (screenIndex != pageState.screen)
			syncScreen = true;
		else if (oldPageState.page != pageState.page || oldPageState.step != pageState.step)
			syncPage = true;
		// Set before drawing so drawItemsUpTo and getPageItems read the new screen.
		screenIndex = pageState.screen;
		oldPageState.step = (pageState.step);
		
		// A screen or page change clears and redraws the page up to newTime; on the same page only
		// recent elements are scheduled. Nothing pending is cancelled here.
		if (syncScreen || oldPageState.page != pageState.page) {//新的page
			applyScroll(pageState.page);
			oldPageState.page = pageState.page;

			drawItemsUpTo(pageState.page, newTime);
		} else {
			// 同一页：只调度最近250ms内的元素
			int page = pageState.page;
			// The window is [newTime - 250, newTime] and each element in it is delayed by its
			// distance from the start. Example: newTime 5000, element at 4900 gets delay 150, one
			// at 4750 is posted at once, one at 4700 is skipped.
			long windowStart = newTime - 250;
			long windowEnd = 250 + windowStart;
			List<SlideState> list = getPageItems(screenIndex, page);
			if (list != null) {
				for (SlideState next : list) {
					if (next.timestamp <= windowEnd) {
						if (next.timestamp >= windowStart)
							postItem(next, next.timestamp - windowStart);
						continue;
					}
					// The first element past newTime ends the scan.
					break;
				}
			}
		}

		if (syncScreen)
			showScreen(pageState.screen);
		else if (syncPage)
			screenView.gotoStep(pageState.page, pageState.step);
	}

	/**
	 * Works out screen, page and step at a playback time from the last element and last document
	 * event stamped at or before it. The later of the two picks screen and page, the element
	 * winning a tie; step comes from the document when there is one, else 0. Documents are scanned
	 * only when some element exists, and with neither found the result is screen 0, page 0, step
	 * 0. The returned PageState has pageCount 0 and is not stored.
	 */
	private PageState findStateAt(long newTime) {
		ImageResource newDoc = null;
		SlideState screenState = null;
		if (this.itemsByScreenAndPage.size() == 0)
			;
		else for (SlideState en : this.items) {
			if (en.timestamp <= newTime)
				screenState = en;
			else break;
		}

		//文档
		if (this.items.size() == 0)
			;
		else for (ImageResource en : this.docs) {
			if (en.timestamp <= newTime)
				newDoc = en;
			else break;
		}

		int page, row, step;
		if (screenState != null && newDoc != null) {
			if (screenState.timestamp >= newDoc.timestamp) {
				row = screenState.count;
				page = screenState.stepIndex;
			} else {
				row = screenFromX(newDoc.maxWidth);
				page = pageFromY(newDoc.scale);
			}
			step = newDoc.pageIndex;
		} else if (screenState != null) {
			row = screenState.count;
			step = 0;
			page = screenState.stepIndex;
		} else if (newDoc != null) {
			row = screenFromX(newDoc.maxWidth);
			step = newDoc.pageIndex;
			page = pageFromY(newDoc.scale);
		} else
			row = step = page = 0;
		PageState pageState = new PageState(row, page, 0);
		pageState.step = step;
		return pageState;
	}

	/**
	 * Returns null when the screen or the page has no elements.
	 */
	private List<SlideState> getPageItems(int screenIndex, int pageIndex)
	{
		Map<Integer, List<SlideState>> screenPageItems = this.itemsByScreenAndPage.get(screenIndex);
		return screenPageItems != null ? screenPageItems.get(pageIndex) : null;
	}

	/**
	 * Queues every element of a page on the current screen with no delay; all but the last go with
	 * arg1 1 so they do not invalidate, and the last goes through postItemWithFlag with arg1 0, so
	 * a page of 5 elements invalidates once.
	 */
	private void drawPageItems(int pageIndex, boolean dispatch)
	{
		//待绘制页
		List<SlideState> items = getPageItems(screenIndex, pageIndex);
		if (items != null && items.size() > 0)
		{
			long delay = 0;
			for (int i=0, size=items.size()-1; i<size; i++)
			{
				SlideState next = items.get(i);
				if (delay <= 0) {
					handler.obtainMessage(CH_PARSE, 1, 0, next).sendToTarget();
				} else {
					handler.sendMessageDelayed(handler.obtainMessage(CH_PARSE_BG, 1, 0, next), delay);
				}
			}
			postItemWithFlag(items.get(items.size() - 1), 0, false);
		}
	}

	private void drawItemsUpTo(int pageIndex, long timeMarker)
	{
		List<SlideState> items = getPageItems(screenIndex, pageIndex);
		if (items != null)
			for (SlideState next : items) {
				if (next.timestamp <= timeMarker) {
					postItem(next, 0);
				} else return;
			}
	}

	public final void cancelPendingDraws() {
		// Drops queued CH_PARSE, CH_PARSE_BG and CH_PARSE_FLUSH messages and every runnable
		// waiting on the draw-data thread.
		handler.removeMessages(CH_PARSE);
		handler.removeMessages(CH_PARSE_BG);
		handler.removeMessages(CH_PARSE_FLUSH);
		// Elements already forwarded by handleMessage wait here as runnables, so both queues must
		// be emptied.
		HandlerHelper.getDrawDataHandler().removeAllCallbacks();
	}

	/**
	 * Forgets the filed elements, open documents and known ids; docs, eraserCounts and
	 * screenStates are kept, and nothing on screen is cleared.
	 */
	public final void clearData()
	{
		items.clear();
		itemsByScreenAndPage.clear();
		openDocs.clear();
		ids.clear();
		System.gc();
	}

	public final void clearAll() {
		// 清屏
		Logger.log("drawdatamanager called clearAll ");
		
		screenView.clearPages();
	}

	/**
	 * In replay everything lives on page 0, so that page is the one cleared.
	 */
	private void applyScroll(int pageIndex) {
		if (replayMode)
			pageIndex = 0;
		screenView.clearPage(pageIndex);
	}

	/**
	 * Messages built here leave arg1 at 0, so each delivered element schedules an invalidate; a
	 * positive delay uses CH_PARSE_BG.
	 */
	private void postItem(SlideState next, long delay)
	{
		if (delay <= 0) {
			handler.obtainMessage(CH_PARSE, next).sendToTarget();
		} else handler.sendMessageDelayed(handler.obtainMessage(CH_PARSE_BG, next), delay);
	}

	/**
	 * flag true sends CH_PARSE_FLUSH, which outside replay may start a new page through
	 * addShapeAt.
	 */
	private void postItemWithFlag(SlideState next, long delay, boolean flag)
	{
		if (delay <= 0) {
			handler.obtainMessage(flag ? CH_PARSE_FLUSH : CH_PARSE, next).sendToTarget();
		} else handler.sendMessageDelayed(handler.obtainMessage(flag ? CH_PARSE_FLUSH : CH_PARSE_BG, next), delay);
	}

	/**
	 * Size of one screen in element coordinates: x steps by 1024 between screens, y by 768 between
	 * pages.
	 */
	static final int screenWidth = 1024;
	static final int screenHeight = 768;
	
	/**
	 * Rounds to the nearest page: y from 384 up to just below 1152 is page 1.
	 */
	public static int pageFromY(float y) {
		return (int)((y / (float)screenHeight) + .5f); //round page index
	}

	/**
	 * Example: x 1500 gives 1.46 + 0.5, screen 1; x 1600 gives 2.06 + 0.5, screen 2.
	 */
	private static int screenFromX(float x) {
		return (int)((x / (float)screenWidth) + .5f); //round screen index
	}

	/**
	 * Message what values; DeliverRunnable also reads 2 as permission to start a new page.
	 */
	private static final int CH_PARSE = 0, CH_PARSE_BG = 1, CH_PARSE_FLUSH = 2;

	/**
	 * StepController callbacks read the current screen's PageState; replay reports 0 here and in
	 * the next two getters, while getStartPage and the setters ignore replay.
	 */
	@Override
	public final int getPageIndex() {
		return replayMode ? 0 : screenStates.get(screenIndex).page;
	}

	/**
	 * Returns the current screen index.
	 */
	@Override
	public final int getStepIndex() {
		return replayMode ? 0 : screenIndex;
	}

	@Override
	public final int getNextPage() {
		// Returns the stored step of the current screen.
		return replayMode ? 0 : screenStates.get(screenIndex).step;
	}
	
	@Override
	public final int getStartPage() {
		return screenStates.get(screenIndex).page;
	}

	@Override
	public final void setPageIndex(int index) {
		PageState pageState = screenStates.get(screenIndex);
		if (pageState.page != index) {
			pageState.page = index;
			if (AppConstants.debug)
				Logger.log("drawdatamanager setCurrentPageIndex "+index);
		}
	}

	@Override
	public final int getPageCount() {
		return screenStates.get(screenIndex).pageCount;
	}

	/**
	 * true moves one page forward and grows pageCount when it is reached (page 2 of 3 becomes page
	 * 3 of 4); false moves back, stopping at 0.
	 */
	@Override
	public final void setLocked(boolean newPage) {
		PageState pageState = screenStates.get(screenIndex);
		if (newPage) {
			pageState.page += 1;
			if (pageState.page >= pageState.pageCount)
				pageState.pageCount += 1;
		} else if (pageState.page > 0)
			pageState.page -= 1;
	}

	@Override
	public final void setStepIndex(int page) {
		String logInfo = "drawdatamanager drawNewPage "+(page + 1);
		drawPageItems(page, false);
	}

	@Override
	public final void setStepRange(int screenIndex, int pages) {
		PageState pageState = screenStates.get(screenIndex);//逻辑计算的y轴，虚拟页数
		if (pageState != null) {
			boolean inc = pageState.pageCount != pages;
			pageState.pageCount = pages;
			if (inc)
				screenView.scheduleInvalidate();
		}
	}
	
	/**
	 * Pages 0 to 2 also draw the following page, before the current one.
	 */
	public final void redrawCurrentAndNext() {
		int pageIndex = getPageIndex();//current
		if (pageIndex < 3)
			setStepIndex(pageIndex + 1);
		setStepIndex(pageIndex);
	}

	/**
	 * Per-screen position; screen is fixed at creation and step starts at 0.
	 */
	static final class PageState {
		final int screen;//横向滚屏索引
		int page;//逻辑计算的（y轴）页
		int pageCount;//scheduleInvalidate 用到
		int step;
		public PageState(int screen, int page, int pageCount) {
			this.screen = screen;
			this.page = page;
			this.pageCount = pageCount;
			step = 0;
		}
	}
}
