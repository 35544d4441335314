/*
 * Keeps a timeline of drawing records (shapes, images, text), document commands and video
 * commands, sorted into screens and pages by rounding the x and y coordinates, and drives a
 * PageManager from it. Records are grouped by screen and then by page, and per-screen ScreenState
 * objects track the page index, step offset and page count. Each draw goes out as an Android
 * Message on mHandler, which wraps it in a DrawTask for the HandlerHelper draw handler, and that
 * task ends in handleDrawMessage calling into PageManager. With a positive start timestamp the
 * manager works in timed mode: commands get millisecond delays, and drawAt and updateAt rebuild or
 * advance the picture for a given time. Otherwise records are shown as they arrive. The manager
 * also acts as the PageManager's step controller, and image draws start a chain that preloads the
 * next images through a bounded queue.
 */
package app.draw;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.common.util.LogUtil;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.draw.HandlerHelper;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.imageloader.glide.GlideCacheUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * PageManager reaches the StepController methods at the end of this class through the
 * setStepController call in the constructor.
 */
public class DrawDataManager implements PageManager.StepController {
    public static final String TAG = "DrawDataManager";
    /**
     * Index of the last entry in videoActions already applied. -1 means none, so applyVideoActions
     * starts scanning at index 0.
     */
    private int videoCursor = -1;
    /**
     * NOW and LATER differ only in whether the message is delayed. PRIORITY lets handleDrawMessage
     * send a shape rather than add it, and only in untimed mode.
     */
    private static final int MSG_DRAW_NOW = 0;
    private static final int MSG_DRAW_LATER = 1;
    private static final int MSG_DRAW_PRIORITY = 2;
    private static final int MAX_ERASER_COUNT = 20;

    /**
     * Created as an identity Matrix and passed to every sendShape, addShape and addText call.
     */
    private Matrix mMatrix = new Matrix();
    private PageManager mPageManager;
    /**
     * Subtracted from seconds-based stamps before scaling by 1000. Multiplied by 1000 when
     * compared against the millisecond timestamps of video commands.
     */
    private long mStartTime;

    /**
     * Kept in arrival order. findDocActionAt stops at the first later delay, so it expects the
     * delays to rise.
     */
    private List<PowerCommand> docActions;
    /**
     * Holds the latest "open" command per screen index. loadDocForScreen reads it.
     */
    private Map<Integer, PowerCommand> docActionByScreen;

    /**
     * Keyed by screen index. Every assignment to currentScreen in this class happens with an entry
     * already present or created in the same method, so the unchecked get(currentScreen) calls
     * rely on that.
     */
    private Map<Integer, ScreenState> screenStates;
    private int currentScreen = 0;
    /**
     * Page count given to ScreenState entries created lazily for screens not seen before.
     */
    private int defaultPageCount;
    /**
     * When true, delays are computed, showDrawData does nothing, and page arguments collapse to 0
     * in clear, handleDrawMessage and getCurrentPage.
     */
    private boolean timed;

    public DrawDataManager(PageManager pageManager, long startTimestamp, int totalPageCount) {
        this(pageManager, startTimestamp, totalPageCount, 0);
    }

    /**
     * The ScreenState stored under initialScreen gets page 0 and totalPageCount. Timed mode is
     * chosen purely by startTimestamp > 0.
     */
    public DrawDataManager(PageManager pageManager, long startTimestamp, int totalPageCount, int initialScreen) {
        mPageManager = pageManager;
        mStartTime = startTimestamp;

        currentScreen = initialScreen;

        screenStates = new HashMap<Integer, ScreenState>();
        screenStates.put(currentScreen, new ScreenState(0, 0, totalPageCount));

        docActions = new ArrayList<PowerCommand>();
        docActionByScreen = new HashMap<Integer, PowerCommand>();

        defaultPageCount = totalPageCount;
        timed = startTimestamp > 0;
        mPageManager.setStepController(this);

        isPreloading = false;
        isLoadingImage = false;
    }

    /**
     * A no-argument Handler binds to the looper of the constructing thread. It delays screen
     * switches after a non-follow "open" and carries the target screen in arg1.
     */
    private Handler screenHandler = new Handler() {
        public void handleMessage(Message msg) {
            redrawScreen(msg.arg1);
        }

    };

    /**
     * Hands each message to the draw helper. DrawTask receives msg.arg1 == 0, so messages sent
     * with arg1 1 by sendDrawMessageWithFlags(preloaded=true) draw without invalidating the view.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            DrawData drawData = (DrawData) msg.obj;
            HandlerHelper.getDrawDataHandler().post(new DrawTask(drawData, msg.what, msg.arg1 == 0));
        }
    };

    /**
     * Runs handleDrawMessage on the draw helper's thread. Its preloaded flag is passed there as
     * refreshView.
     */
    private class DrawTask implements Runnable {
        private DrawData drawData;
        private int what;
        private boolean preloaded;

        public DrawTask(DrawData drawData, int what, boolean preloaded) {
            this.drawData = drawData;
            this.what = what;
            this.preloaded = preloaded;
        }

        @Override
        public void run() {
            handleDrawMessage(drawData, what, preloaded);
        }

    }

    /**
     * Every image record, in arrival order. queuePreload sorts it by slideIndex while holding its
     * lock.
     */
    private List<SlideImage> imageDatas = Collections.synchronizedList(new ArrayList<SlideImage>());
    /**
     * Capacity 2, and offer returns false when full, so at most two images wait for preloading.
     */
    private LinkedBlockingQueue<SlideImage> preloadQueue = new LinkedBlockingQueue<SlideImage>(2);
    /**
     * While either flag is set, loadNextImages returns without starting anything. That keeps the
     * preload chain to one load at a time.
     */
    private volatile boolean isPreloading = false;
    private volatile boolean isLoadingImage = false;
    /**
     * Wall-clock time of the last sendShape. It limits priority sends to one per 100 ms.
     */
    private long lastDrawTime = 0;

    /**
     * All records in arrival order. DrawData.index is the position here, and findDrawDataAt walks
     * the list expecting rising delays.
     */
    private List<DrawData> drawDatas = new ArrayList<DrawData>();
    private List<PlaybackCommand> videoActions = new ArrayList<PlaybackCommand>();
    private Set<String> videoKeys = new HashSet<String>();

    /**
     * Screen index, then page index, then that page's records in arrival order. drawPageAt and
     * drawRange stop at the first record later than their end time.
     */
    private Map<Integer, Map<Integer, List<DrawData>>> drawDataByScreenAndPage = new HashMap<Integer, Map<Integer, List<DrawData>>>();
    /**
     * Counts eraser strokes per screen and page. canErase compares the count against
     * MAX_ERASER_COUNT.
     */
    private Map<Integer, Map<Integer, Integer>> eraserCountByScreenAndPage = new HashMap<Integer, Map<Integer, Integer>>();
    /**
     * Non-empty ids seen by addDrawDataWithFlags, used by hasId.
     */
    private Set<String> drawIds = new HashSet<String>();

    public Set<String> getVideoKeys() {
        return videoKeys;
    }

    /**
    * public api
    */
    public void addVideoAction(PlaybackCommand old, boolean follow, boolean save) {
        PlaybackCommand action = old;
        if (follow) {
            action.delay = action.timestamp - mStartTime * 1000;
        }
        videoActions.add(action);
        videoKeys.add(action.url);
        if (save) {
            mPageManager.applyVideo(action);
        }
    }

    /**
    * public api
    */
    public void addDocAction(PowerCommand old, double stamp, boolean follow) {
        PowerCommand action = old;
        if (timed) {
            action.delay = (long) ((stamp - mStartTime) * 1000 + 0.5);
            if (action.delay < 0) {
                action.delay = 1;
            }
        }
        docActions.add(action);
        // Remembers the document for its screen. follow switches screens at once. Otherwise the
        // url is prefetched and the switch is posted after 300 ms, replacing any switch still
        // pending, so only the last of several quick opens is applied.
        if ("open".equals(action.action)) {
            int screen = toScreenIndex(action.x);
            docActionByScreen.put(screen, action);
            if (follow) {
                if (currentScreen != screen) {
                    redrawScreen(screen);
                }
            }
            else {
                mPageManager.prefetchDoc(action.url);
                if (currentScreen != screen) {
                    screenHandler.removeMessages(MSG_DRAW_NOW);
                    screenHandler.sendMessageDelayed(screenHandler.obtainMessage(MSG_DRAW_NOW, screen, 0),
                            300);
                }
            }
        }
        else if ("gotostep".equals(action.action)) {
            int screen = toScreenIndex(action.x);
            if (follow) {
                if (currentScreen != screen) {// goto another screen
                    Logger.debug("power ACTION_GOTO follow " + screen + "/" + action.pageNumber);
                    ScreenState state = screenStates.get(screen);
                    if (state == null) {
                        state = new ScreenState(screen, 0, defaultPageCount);
                        screenStates.put(screen, state);
                    }
                    state.pageIndex = action.pageNumber;
                    state.pageOffset = action.stepIndex;
                    redrawScreen(screen);
                }
                else { // goto current screen step
                    Logger.debug("power ACTION_GOTO " + screen + "/" + action.stepIndex);

                    mPageManager.gotoStep(action.pageNumber, action.stepIndex, action.pageKey,
                            action.isBack);

                    ScreenState state = screenStates.get(currentScreen);
                    // state is never null here, because currentScreen always has an entry.
                    if (state.pageIndex != action.pageNumber) {
                        state.pageIndex = action.pageNumber;
                        drawPage(state.pageIndex, false);

                        mPageManager.scrollToPage(state.pageIndex);
                    }
                }
            }
            else {
                // Without follow, only prefetches the url, and only when the screen already has an
                // "open" document.
                PowerCommand doc = docActionByScreen.get(screen);
                if (doc != null) {
                    mPageManager.prefetchDoc(action.url);
                }
            }
        }
        else if (PowerCommand.isMediaAction(action.action)) {
            int screen = toScreenIndex(action.x);
            // Media commands change the page only when follow is set.
            if (follow) {
                mPageManager
                        .changeMediaState(action.pageNumber, action.stepIndex, action.action);
            }
        }

        if (AppConstants.DEBUG) {
            Logger.debugFormat("drawdatamanager addDoc %s %f %s", action.action, action.x, follow);
        }
    }

    /**
     * Captures the page before switching, drops queued draws and wipes all pages. It then draws
     * the target screen's page, and also the page from findOtherPageIndex when the old and new
     * page indexes differ by at most 1. For example, going from 3 to 4 draws both; going from 0 to
     * 5 draws one. It ends by scrolling and loading the screen's document.
     */
    private void redrawScreen(int screen) {
        Logger.debug("power redrawScreen " + screen);

        final int origin = getCurrentPage();

        cancelPendingDraws();

        clearAll();

        currentScreen = screen;

        ScreenState state = screenStates.get(screen);
        if (state == null) {
            state = new ScreenState(screen, 0, defaultPageCount);
            screenStates.put(screen, state);
        }

        drawPage(state.pageIndex, false);
        if (Math.abs(origin - state.pageIndex) <= 1) {
            int index = mPageManager.findOtherPageIndex(state.pageIndex);
            drawPage(index, false);
        }

        mPageManager.scrollToPage(state.pageIndex);

        loadDocForScreen(screen);
    }

    /**
     * Screen 0 never loads a document. Other screens load the latest "open" command recorded for
     * them, if there is one.
     */
    private void loadDocForScreen(int screen) {
        Logger.debugFormat("drawdatamanager loadDoc %d %d", screen, docActionByScreen.size());
        if (screen != 0) {
            PowerCommand action = docActionByScreen.get(screen);
            if (action != null) {
                mPageManager.loadDoc(action.key, action.url, screen, action.pageNumber);
            }
        }
    }

    /**
     * Rebuilds the current screen from scratch through redrawScreen.
     */
    public void refresh() {
        redrawScreen(currentScreen);
    }

    /**
     * Whether the current page has fewer than 20 eraser strokes
     */
    public boolean canErase() {
        int page = getCurrentPage();
        Map<Integer, Integer> eraser = eraserCountByScreenAndPage.get(currentScreen);
        if (eraser != null) {
            Integer count = eraser.get(page);
            if (AppConstants.DEBUG) {
                Logger.toast("eraser p" + page + " c" + count);
            }
            return count == null ? true : count < MAX_ERASER_COUNT;
        }
        return true;
    }

    /**
     * A null or empty id returns false.
     */
    public boolean hasId(String id) {
        return !TextUtils.isEmpty(id) ? drawIds.contains(id) : false;
    }

    /**
     * public api
     */
    public void addDrawData(String drawDataId, EditablePath shape, SlideImage image, TextItem text,
            float x, float pageY, double timestamp) {
        addDrawDataWithFlags(drawDataId, shape, image, text, x, pageY, timestamp, true, false);
    }

    /**
     * public api
     */
    public void addDrawDataWithFlags(String id, EditablePath shape, SlideImage image,
            TextItem text, float x, float pageY, double timestamp, boolean save, boolean instantly) {
        if (!TextUtils.isEmpty(id)) {
            drawIds.add(id);
        }
        int screen = toScreenIndex(x);
        DrawData data = new DrawData();
        data.index = drawDatas.size();
        data.id = id;
        data.pageY = pageY;
        data.shape = shape;
        data.image = image;
        data.text = text;
        if (timed) {
            data.delay = (long) ((timestamp - mStartTime) * 1000 + 0.5);
        }
        data.screenIndex = screen;
        data.pageIndex = toPageIndex(data.pageY);

        Map<Integer, List<DrawData>> group = drawDataByScreenAndPage.get(screen);
        if (group == null) {
            group = new HashMap<Integer, List<DrawData>>();
            drawDataByScreenAndPage.put(screen, group);
        }
        List<DrawData> items = group.get(data.pageIndex);
        if (items == null) {
            items = new ArrayList<DrawData>();
            group.put(data.pageIndex, items);
        }
        items.add(data);
        if (timed && data.delay < 0) {
            data.delay = items.size();
        }

        drawDatas.add(data);

        if (data != null && data.image != null) {
            // The image is tagged with its page so queuePreload can sort by page and pick the next
            // page's image.
            data.image.slideIndex = data.pageIndex;
            imageDatas.add(data.image);
        }

        // eraser
        if (shape != null && shape.eraseFlag == 1) {
            Map<Integer, Integer> eraserCountByPage = eraserCountByScreenAndPage.get(screen);
            if (eraserCountByPage == null) {
                eraserCountByPage = new HashMap<Integer, Integer>();
                eraserCountByScreenAndPage.put(screen, eraserCountByPage);
            }
            Integer count = eraserCountByPage.get(data.pageIndex);
            if (count == null) {
                eraserCountByPage.put(data.pageIndex, 1);
            }
            else {
                eraserCountByPage.put(data.pageIndex, count + 1);
            }
        }

        ScreenState screenState = screenStates.get(screen);
        if (screenState == null) {
            screenState = new ScreenState(screen, 0, defaultPageCount);
            screenStates.put(screen, screenState);
        }
        // Grows the page count to cover this record: a record on page 4 makes the count at least
        // 5.
        screenState.pageCount = Math.max(screenState.pageCount, data.pageIndex + 1);

        if (AppConstants.DEBUG) {
            Logger.debug("drawdatamanager addDrawData data index: " + data.index + " pageIndex: "
                    + data.pageIndex + " screenIndex: " + data.screenIndex + " pageY: " + data.pageY
                    + " delay: " + data.delay + " timestamp: " + timestamp + " id: " + data.id);
        }

        if (save && currentScreen == screen) {
            showDrawData(data, instantly);
        }
    }

    /**
     * Does nothing in timed mode, where drawAt and updateAt draw records instead. instantly posts
     * a plain NOW message, so the shape is added. The same-page branch posts PRIORITY, so the
     * shape is sent unless one was sent less than 100 ms before.
     */
    private void showDrawData(DrawData data, boolean instantly) {
        if (timed) {
            return;
        }

        if (instantly) {
            sendDrawMessageWithMode(data, 0, false);
        }
        else { // page syncing
            int page = data.pageIndex;
            final ScreenState state = screenStates.get(currentScreen);
            // For a record on another page, the whole page is cleared and redrawn. That includes
            // this record, which is already in its page list. The state then moves to that page
            // and the view scrolls there.
            if (state.pageIndex != page) {
                cancelPendingDraws();

                clear(page);
                drawPage(page, false);
                state.pageIndex = page;

                mPageManager.scrollToPage(page);
                Logger.debug("drawdatamanager scrollToPage apply " + (page + 1));
            }
            else {
                sendDrawMessageWithMode(data, 0, true);
            }
            Logger.debug("drawdatamanager add draw data apply");
        }
    }

    /**
     * Seeks to millis. It drops queued draws, works out the screen, page and step from the latest
     * commands at or before millis, and stores them. It then switches screens (loading the
     * document) or steps within the current one, clears the page (page 0 in timed mode), and
     * replays that page's records and all video commands up to millis.
     */
    public void drawAt(long millis) {
        if (AppConstants.DEBUG) {
            Logger.debug("drawdatamanager draw current: " + millis + " starttime: " + mStartTime);
        }

        cancelPendingDraws();

        ScreenState last = stateAt(millis);

        syncScreenState(last);

        if (currentScreen != last.screenIndex) {
            currentScreen = last.screenIndex; // sync
            loadDocForScreen(last.screenIndex);
        }
        else {
            mPageManager.gotoStep(last.pageIndex, last.pageOffset, "-1", false);
        }

        clear(last.pageIndex);
        drawPageAt(last.pageIndex, millis);
    }

    /**
     * Advances to current. A changed screen or page clears that page and replays it up to current.
     * Otherwise only records with delays from current − lastTime up to current are posted. With
     * current 5000 and lastTime 200, a record at 4900 is posted with a 100 ms delay.
     */
    public void updateAt(long current, long lastTime) {
        ScreenState last = stateAt(current);
        ScreenState state = screenStates.get(last.screenIndex);
        if (state == null) {
            state = new ScreenState(last.screenIndex, 0, defaultPageCount);
            screenStates.put(last.screenIndex, state);
        }
        boolean screenChanged = currentScreen != last.screenIndex;

        // Worked out before the state is overwritten. Only a step or page move on the same screen
        // triggers gotoStep below.
        boolean movePage = (screenChanged == false)
                && (state.pageIndex != last.pageIndex || state.pageOffset != last.pageOffset);

        currentScreen = last.screenIndex;
        state.pageOffset = last.pageOffset;

        if (screenChanged || state.pageIndex != last.pageIndex) {

            clear(last.pageIndex);

            state.pageIndex = last.pageIndex; // sync
            drawPageAt(last.pageIndex, current);
        }
        else {// same page
            drawRange(last.pageIndex, current - lastTime, lastTime);
        }

        if (screenChanged) {
            loadDocForScreen(last.screenIndex);
        }
        else {
            if (movePage) {
                mPageManager.gotoStep(last.pageIndex, last.pageOffset, "-1", false);
            }
        }
    }

    /**
     * Copies page and offset into the stored state and creates the state if it is missing. The
     * stored pageCount is kept.
     */
    private void syncScreenState(ScreenState last) {
        ScreenState state = screenStates.get(last.screenIndex);
        if (state == null) {
            state = new ScreenState(last.screenIndex, 0, defaultPageCount);
            screenStates.put(last.screenIndex, state);
        }
        state.pageIndex = last.pageIndex;
        state.pageOffset = last.pageOffset;
    }

    /**
     * No commands gives screen 0, page 0, offset 0. If only a draw exists, its screen and page are
     * used with offset 0. If only a doc command exists, its x, y and stepIndex are used. With
     * both, the later delay picks screen and page, ties go to the draw, and the offset always
     * comes from the command. For a draw at 3000 and a command at 2500, the draw's page is used
     * with the command's stepIndex.
     */
    private ScreenState stateAt(long current) {
        DrawData lastDraw = findDrawDataAt(current);
        PowerCommand lastAction = findDocActionAt(current);

        int screenIndex = 0;
        int pageIndex = 0;
        int pageOffset = 0;
        if (lastDraw == null || lastAction == null) {
            if (lastDraw != null) { // only last draw data
                screenIndex = lastDraw.screenIndex;
                pageIndex = lastDraw.pageIndex;
            }
            else if (lastAction != null) { // only last action
                screenIndex = toScreenIndex(lastAction.x);
                pageIndex = toPageIndex(lastAction.y);
                pageOffset = lastAction.stepIndex;
            }
        }
        else { // both exists
            if (lastDraw.delay >= lastAction.delay) {// draw is newer
                screenIndex = lastDraw.screenIndex;
                pageIndex = lastDraw.pageIndex;
            }
            else { // doc is newer
                screenIndex = toScreenIndex(lastAction.x);
                pageIndex = toPageIndex(lastAction.y);
            }
            pageOffset = lastAction.stepIndex;
        }

        // A snapshot with pageCount 0. Callers copy only screen, page and offset from it.
        ScreenState last = new ScreenState(screenIndex, pageIndex, 0);
        last.pageOffset = pageOffset;
        return last;
    }

    /**
     * Returns the last record whose delay is at most current, or null. The size check on the index
     * map matches drawDatas, because both are filled and cleared together.
     */
    private DrawData findDrawDataAt(long current) {
        DrawData lastDraw = null;
        if (drawDataByScreenAndPage.size() != 0) {
            for (DrawData draw : drawDatas) {
                if (draw.delay > current) {
                    break;
                }
                lastDraw = draw;
            }
        }
        return lastDraw;
    }

    /**
     * Returns the last command whose delay is at most current, or null.
     */
    private PowerCommand findDocActionAt(long current) {
        PowerCommand lastAction = null;
        if (docActions.size() != 0) {
            for (PowerCommand action : docActions) {
                if (action.delay > current) {
                    break;
                }
                lastAction = action;
            }
        }
        return lastAction;
    }

    /**
     * Returns null when the screen or page has no records.
     */
    private List<DrawData> getDrawDatas(int screenIndex, int pageIndex) {
        List<DrawData> items = null;
        Map<Integer, List<DrawData>> group = drawDataByScreenAndPage.get(screenIndex);
        if (group != null) {
            items = group.get(pageIndex);
        }
        return items;
    }

    /**
     * Every record but the last goes with arg1 1, so its DrawTask skips invalidate. Only the final
     * record refreshes the view, once per page. refreshView only chooses PRIORITY over NOW. A
     * missing or empty list draws nothing.
     */
    private void drawPage(int pageIndex, boolean refreshView) {
        List<DrawData> datas = getDrawDatas(currentScreen, pageIndex);
        if (datas != null && datas.size() > 0) {
            int size = datas.size();
            for (int i = 0; i < size - 1; i++) {
                sendDrawMessageWithFlags(datas.get(i), 0, refreshView, true);
            }
            sendDrawMessageWithMode(datas.get(size - 1), 0, refreshView);
        }
    }

    /**
     * Posts every record up to endTime with no delay. Resetting videoCursor makes
     * applyVideoActions rescan video commands from the first one.
     */
    private void drawPageAt(int pageIndex, long endTime) {
        List<DrawData> datas = getDrawDatas(currentScreen, pageIndex);
        if (datas != null) {
            for (DrawData data : datas) {
                if (data.delay > endTime) {
                    break;
                }
                sendDrawMessage(data, 0);
            }
        }

        videoCursor = -1;
        applyVideoActions(endTime);
    }

    /**
     * Records before start are skipped. Those up to endTime are posted with delay − start, so a
     * record at start is posted at once.
     */
    private void drawRange(int pageIndex, long start, long duration) {
        long endTime = start + duration;
        List<DrawData> datas = getDrawDatas(currentScreen, pageIndex);
        if (datas != null) {
            for (DrawData data : datas) {
                if (data.delay > endTime) {
                    break;
                }
                if (data.delay >= start) {
                    sendDrawMessage(data, data.delay - start);
                }
            }
        }
        applyVideoActions(endTime);
    }

    /**
     * Scans from videoCursor + 1 to the last command at or before endTime, moving the cursor
     * forward, and keeps only the latest prepare, locate, play/pause/stop and seek. Other action
     * names just advance the cursor. They are applied in that order. The seek is skipped after a
     * stop or when it is not newer than the play command.
     */
    private void applyVideoActions(long endTime) {
        if (videoActions != null && videoActions.size() > 0) {
            PlaybackCommand prepared = null;
            PlaybackCommand located = null;
            PlaybackCommand playing = null;
            PlaybackCommand finalAction = null;
            for (int i = videoCursor + 1; i < videoActions.size(); i++) {
                PlaybackCommand action = videoActions.get(i);
                if (action.delay > endTime) {
                    break;
                }
                videoCursor = i;
                if ("prepare".equals(action.action)) {
                    prepared = action;
                }
                else if ("locate".equals(action.action)) {
                    located = action;
                }
                else if ("play".equals(action.action)
                        || "pause".equals(action.action)
                        || "stop".equals(action.action)) {
                    playing = action;
                }
                else if ("seek".equals(action.action)) {
                    finalAction = action;
                }
            }
            if (prepared != null) {
                mPageManager.applyVideo(prepared);
            }
            if (located != null) {
                mPageManager.applyVideo(located);
            }

            // Absolute position handed to the video. For start 100 and endTime 5000, this gives
            // 105000.
            long base = endTime + mStartTime * 1000;
            if (playing != null) {
                playing.durationMs = base;
                mPageManager.applyVideo(playing);
                if (finalAction != null && !"stop".equals(playing.action)
                        && finalAction.timestamp > playing.timestamp) {
                    finalAction.durationMs = base;
                    mPageManager.applyVideo(finalAction);
                }
            }
            else if (finalAction != null) {
                finalAction.durationMs = base;
                mPageManager.applyVideo(finalAction);
            }
        }
    }

    public void enableDrawing() {
        mPageManager.setViewEnabled(true);
    }

    public void disableDrawing() {
        mPageManager.setViewEnabled(false);
    }

    /**
     * Drops queued immediate, delayed and priority draws on mHandler and any DrawTask already
     * posted to the draw helper.
     */
    public void cancelPendingDraws() {
        mHandler.removeMessages(MSG_DRAW_NOW);
        mHandler.removeMessages(MSG_DRAW_LATER);
        mHandler.removeMessages(MSG_DRAW_PRIORITY);
        HandlerHelper.getDrawDataHandler().removeAllCallbacks();
    }

    /**
     * Clears the records, their index, the doc map and the ids. The command lists, screen states,
     * eraser counts and image lists are kept. System.gc only requests a collection.
     */
    public void release() {
        videoCursor = -1;
        drawDatas.clear();
        drawDataByScreenAndPage.clear();
        docActionByScreen.clear();
        drawIds.clear();
        System.gc();
    }

    public void clearAll() {
        Logger.debug("drawdatamanager called clearAll ");
        mPageManager.clearAll();
    }

    /**
     * In timed mode, page 0 is always cleared.
     */
    public void clear(int pageIndex) {
        pageIndex = timed ? 0 : pageIndex;
        mPageManager.clear(pageIndex);
    }

    /**
     * arg1 stays 0, so the resulting DrawTask invalidates the view after drawing.
     */
    private void sendDrawMessage(DrawData data, long delay) {
        if (delay <= 0) {
            mHandler.obtainMessage(MSG_DRAW_NOW, data).sendToTarget();
        }
        else {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_DRAW_LATER, data), delay);
        }
    }

    /**
     * instantly picks PRIORITY whether or not there is a delay. Otherwise delay ≤ 0 means NOW and
     * a positive delay means LATER.
     */
    private void sendDrawMessageWithMode(DrawData data, long delay, boolean instantly) {
        if (delay <= 0) {
            mHandler.obtainMessage(instantly ? MSG_DRAW_PRIORITY : MSG_DRAW_NOW, data).sendToTarget();
        }
        else {
            mHandler.sendMessageDelayed(
                    mHandler.obtainMessage(instantly ? MSG_DRAW_PRIORITY : MSG_DRAW_LATER, data),
                    delay);
        }
    }

    /**
     * preloaded = true puts 1 in arg1, which mHandler turns into refreshView false.
     */
    private void sendDrawMessageWithFlags(DrawData data, long delay, boolean instantly,
            boolean preloaded) {
        if (delay <= 0) {
            mHandler.obtainMessage(instantly ? MSG_DRAW_PRIORITY : MSG_DRAW_NOW,
                    preloaded ? 1 : 0, 0, data).sendToTarget();
        }
        else {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(instantly ? MSG_DRAW_PRIORITY
                    : MSG_DRAW_LATER, preloaded ? 1 : 0, 0, data), delay);
        }
    }

    /**
     * Runs on the draw helper thread. A priority send happens only in untimed mode and at least
     * 100 ms after the last send: after a send at 1000, a priority shape at 1050 is added instead.
     * Images reset pageY in timed mode, queue the next preload, and continue the preload chain
     * whether loading succeeds or fails. Text is always added.
     */
    private void handleDrawMessage(DrawData data, int msgWhat, boolean refreshView) {
        if (AppConstants.DEBUG) {
            Logger.debugFormat("drawdatamanager draw data handler page=%d index=%d id=%s", data.pageIndex + 1,
                    data.index, data.id);
        }

        boolean shouldApply = !timed && msgWhat == MSG_DRAW_PRIORITY;
        if (shouldApply && System.currentTimeMillis() - lastDrawTime < 100) {
            shouldApply = false;
        }

        if (data.shape != null) {
            int page = (timed ? 0 : data.pageIndex);
            mPageManager.movePageTo(page, false);
            if (shouldApply) {
                mPageManager.sendShape(data.shape, mMatrix, page);
                lastDrawTime = System.currentTimeMillis();
            }
            else {
                mPageManager.addShape(data.shape, mMatrix, page);
            }
            if (refreshView) {
                mPageManager.invalidate();
            }
        }
        else if (data.image != null) {
            if (timed) {
                data.pageY = 0;
            }

            data.image.normalizeCoordinates();

            isLoadingImage = true;

            queuePreload(data);

            SlideImage.loadImage(data.image, data.pageY, shouldApply, new ImageLoader.ImageLoadListener() {

                @Override
                public void onLoadFinished() {

                }

                @Override
                public void onBitmapLoaded(String uri, Bitmap bitmap) {
                    isLoadingImage = false;
                    loadNextImages();
                }

                @Override
                public void onLoadFailed(Throwable e) {
                    isLoadingImage = false;
                    loadNextImages();
                }
            });
        }
        else if (data.text != null) {
            int page = (timed ? 0 : data.pageIndex);
            mPageManager.movePageTo(page, false);
            mPageManager.addText(data.text, mMatrix, page);
            if (refreshView) {
                mPageManager.invalidate();
            }
        }
    }

    /**
     * Sorts all images by page and offers the first one on a page after this record's page. With
     * images on pages 0, 1, 1 and 3 and a record on page 1, the page-3 image is queued. If no
     * later page has an image, nothing is queued.
     */
    private void queuePreload(DrawData data) {
        synchronized (imageDatas) {
            Collections.sort(imageDatas, new Comparator<SlideImage>() {

                @Override
                public int compare(SlideImage lhs, SlideImage rhs) {
                    return compareByPageIndex(lhs, rhs);
                }

                public int compareByPageIndex(SlideImage lhs, SlideImage rhs) {
                    Integer a = new Integer(lhs.slideIndex);
                    Integer b = new Integer(rhs.slideIndex);
                    return a.compareTo(b);
                }
            });

            if (imageDatas == null || data == null || data.image == null) {
                return;
            }
            SlideImage bImage = null;
            for (int i = 0; i < imageDatas.size(); i++) {
                bImage = imageDatas.get(i);
                if (bImage != null && bImage.slideIndex > data.pageIndex) {
                    break;
                }
                bImage = null;
            }
            if (bImage != null) {
                // the queue is bounded; skip instead of failing when it is full
                preloadQueue.offer(bImage);
            }
        }
    }

    /**
     * Returns while an image draw or preload is running. Otherwise it loads the queue head through
     * loader 1, removes it when the load ends either way, and recurses to the next head. A head
     * with an empty url is removed without loading. The disk-cache checks are only logged.
     */
    private void loadNextImages() {
        boolean bImageChecking = isLoadingImage || isPreloading;
        if (bImageChecking) {
            return;
        }
        final SlideImage bImage = preloadQueue.peek();
        if (bImage != null && !TextUtils.isEmpty(bImage.url)) {
            boolean isImageCache = GlideCacheUtil.hasDiskCache(
                    AppContext.getContext(), bImage.url);
            Logger.i(TAG, " loadNextImagesOnBackground bImage " + bImage.url + " isImageCache "
                    + isImageCache);
        }
        else {
            Logger.i(TAG, " loadNextImagesOnBackground bImage " + bImage);
        }
        if (bImage != null && !TextUtils.isEmpty(bImage.url)) {
            isPreloading = true;
            boolean isImageCache = GlideCacheUtil.hasDiskCache(
                    AppContext.getContext(), bImage.url);
            Logger.i(TAG, " loadNextImagesOnBackground ImageLoader bImage " + bImage.url
                    + " isImageCache " + isImageCache);
            ImageLoader.getLoader(1)
            .getLoader()
            .load(bImage.url, new ImageLoader.ImageLoadListener() {

                @Override
                public void onLoadFinished() {
                }

                @Override
                public void onBitmapLoaded(String url, Bitmap source) {
                    boolean cached = GlideCacheUtil.hasDiskCache(
                            AppContext.getContext(),
                            bImage.url);
                    Logger.i(TAG, " loadNextImagesOnBackground ImageLoader url " + url + " bitmap "
                            + source + " isImageCache " + cached);
                    isPreloading = false;
                    preloadQueue.remove(bImage);
                    loadNextImages();
                }

                @Override
                public void onLoadFailed(Throwable e) {
                    Logger.i(TAG, " loadNextImagesOnBackground ImageLoader e " + e);
                    isPreloading = false;
                    preloadQueue.remove(bImage);
                    loadNextImages();
                }
            });
        }
        else {
            Logger.i(TAG, " loadNextImagesOnBackground null ");
            isPreloading = false;
            preloadQueue.remove(bImage);
        }
    }

    /**
     * Pages are 768 units tall. Rounding gives 1100 → 1 and 1200 → 2. The int cast truncates
     * toward zero, so −500 → 0 and −1200 → −1.
     */
    private static final float PAGE_Y_EXTENT_HD = 768;

    public static int toPageIndex(float y) {
        return (int) (y / PAGE_Y_EXTENT_HD + 0.5f);
    }

    private static final float PAGE_X_EXTENT_HD = 1024;

    /**
     * Screens are 1024 units wide: 500 → 0, 520 → 1, 1600 → 2.
     */
    public static int toScreenIndex(float x) {
        return (int) (x / PAGE_X_EXTENT_HD + 0.5f);
    }

    @Override
    public int getCurrentPage() {
        return timed ? 0 : screenStates.get(currentScreen).pageIndex;
    }

    @Override
    public int getCurrentScreenIndex() {
        return timed ? 0 : currentScreen;
    }

    @Override
    public int getTotalSteps() {
        return timed ? 0 : screenStates.get(currentScreen).pageOffset;
    }

    /**
     * Unlike getCurrentPage, this returns the stored page index even in timed mode.
     */
    @Override
    public int getNextPage() {
        return screenStates.get(currentScreen).pageIndex;
    }

    @Override
    public void setCurrentStep(int step) {
        ScreenState state = screenStates.get(currentScreen);
        if (state.pageIndex != step) {
            state.pageIndex = step;
            if (AppConstants.DEBUG) {
                Logger.debug("drawdatamanager setCurrentPageIndex " + step);
            }
        }
    }

    @Override
    public int getDisplayStep() {
        return screenStates.get(currentScreen).pageCount;
    }

    @Override
    public void setAnimating(boolean animating) {
        ScreenState state = screenStates.get(currentScreen);
        if (animating) {
            state.pageIndex++;

            if (state.pageIndex >= state.pageCount) {
                state.pageCount++;
            }
        }
        else {
            if (state.pageIndex > 0) {
                state.pageIndex--;
            }
        }
    }

    @Override
    public void onPageDrawn(int stepIndex) {
        Logger.debug("drawdatamanager drawNewPage " + (stepIndex + 1));
        drawPage(stepIndex, false);
    }

    @Override
    public void onRegistered(int stepIndex, int stepCount) {
        ScreenState state = screenStates.get(stepIndex);
        if (state != null) {
            boolean changed = state.pageCount != stepCount;
            state.pageCount = stepCount;

            if (changed) {
                mPageManager.invalidate();
            }
        }
    }

    @Override
    public void onStepChanged(int pageIndex, int stepIndex) {
        ScreenState state = screenStates.get(pageIndex);
        if (state != null) {
            state.pageOffset = stepIndex;
        }
    }

    /**
     * For pages 0 to 2, the following page is drawn first: page 2 draws 3 and then 2. From page 3
     * on, only the current page is drawn.
     */
    public void redraw() {
        final int page = getCurrentPage();
        if (page < 3) {
            onPageDrawn(page + 1);
        }
        onPageDrawn(page);
    }

    /**
     * Mutable position of one screen. screenIndex is fixed, and the offset always starts at 0.
     */
    static class ScreenState {
        final int screenIndex;
        int pageIndex;
        int pageCount;
        int pageOffset;

        public ScreenState(int screenIndex, int pageIndex, int pageCount) {
            this.screenIndex = screenIndex;
            this.pageIndex = pageIndex;
            this.pageCount = pageCount;
            this.pageOffset = 0;
        }

    }

}
