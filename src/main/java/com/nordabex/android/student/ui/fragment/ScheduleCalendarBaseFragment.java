/*
 * Shows a student's lesson schedule in a CalendarView and fills it month by month from the server.
 * The view asks for a month through the month-change listener. loadEvents answers from a cache
 * keyed by year*100+month, or it starts one background request per key. When that list arrives,
 * buildEvents turns each item into one or more coloured events, caches them and redraws. Nothing
 * loads until onSelected turns loading on, clears the cache and the set of seen item ids, and
 * starts the festival request. Tapping an event with a lesson count of zero starts a lesson, or
 * opens an info dialog after network and permission checks, and subclasses supply the layout and
 * may switch to a single-week request.
 */
package com.nordabex.android.student.ui.fragment;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.common.util.CommonUtil;
import com.nordabex.android.common.util.ToastUtils;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.LessonStarter;
import com.nordabex.android.core.ui.fragment.BaseInnerFragment;
import com.nordabex.android.core.ui.view.schedule.CalendarEvent;
import com.nordabex.android.core.ui.view.schedule.CalendarView;
import com.nordabex.android.core.ui.widget.ProgressPopup;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.ScheduleInfoDialog;
import com.nordabex.android.student.ui.model.api.ActivityItem;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.HttpUiListTask;

import http.ListProviderTask;

import app.json.LessonQuizParser;

import permission.PermissionDialog;

import app.lesson.model.LessonInfo;

import permission.PermissionHelper;

import permission.PermissionDialogCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ScheduleCalendarBaseFragment extends BaseInnerFragment {

    /**
     * Id under which the festival request is run through TaskRunner.runTaskIdIfIdle.
     */
    private static final int TASK_ID = 30000;
    /**
     * Static, so it is shared by every instance; when true, loadEvents schedules the delayed
     * progress message for each new request.
     */
    public static boolean loadProgressEnabled = false;
    private CalendarView calendarView;
    private TextView mTitleTextView;
    private ProgressPopup mProgressPopup;
    /**
     * 月view数据缓存，key=year*100+month
     */
    private Map<Integer, List<CalendarEvent>> eventCache = new HashMap<>();
    /**
     * 月view数据加载状态控制，key=year*100+month
     */
    private Set<Integer> loadingKeys = new HashSet<>();
    /**
     * 选中后才加载月数据
     */
    private boolean monthLoadEnabled = false;

    /**
     * Set in onSelected and cleared the first time the handler shows the popup, so the popup
     * appears at most once per selection.
     */
    private boolean showProgress = false;

    /**
     * Ids of items already turned into events since the last onSelected; buildEvents skips any id
     * seen before, so an item returned for two months is drawn once. It must be cleared together
     * with eventCache, otherwise a reload would skip every item.
     */
    private Set<Integer> addedEventIds = new HashSet<Integer>();

    /**
     * Returns null while loading is disabled or while the month is still being fetched; the view
     * gets a list only once loadEvents has it cached.
     */
    private CalendarView.MonthChangeListener monthChangeListener = new CalendarView.MonthChangeListener() {
        @Override
        public List<CalendarEvent> getEvents(int newYear, int newMonth) {
            if (!monthLoadEnabled) {
                return null;
            }
            return loadEvents(newYear, newMonth);
        }
    };

    /**
     * Keeps the title showing the year and month of the first visible day as the user scrolls.
     */
    private class UpdateTitleFirstVisibleDayChangedListener implements CalendarView.FirstVisibleDayChangedListener {
        @Override
        public void onFirstVisibleDayChanged(Calendar dateTime) {
            mTitleTextView.setText(Logger.formatYearMonth(getActivity(), dateTime.getTime()));
        }
    }

    private UpdateTitleFirstVisibleDayChangedListener firstVisibleDayListener = new UpdateTitleFirstVisibleDayChangedListener();

    private CalendarView.EventClickListener eventClickListener = new CalendarView.EventClickListener() {
        @Override
        public void onEventClick(final CalendarEvent event, RectF eventRect) {
            // Only events with a lesson count of zero react to a tap; createEvent fills that count
            // from the item's getLevel, and any other event only logs.
            if (event.getLessonCount() == 0) {
                // With IS_RELEASE_FLAG set, the lesson is started directly. Otherwise nothing
                // happens without network, and with network the permissions are requested before
                // the info dialog opens.
                if (AppConstants.IS_RELEASE_FLAG) {
                    if (event.getId() == -1001) {
                        getActivity();
                    } else {
                        LessonStarter.startLesson(getActivity(), event.getId(), -1001, -1, null, false, event.getStartTime().getTime(), event.getEndTime().getTime(), 0, null);
                    }
                } else {

                    boolean isNetOk = CommonUtil.isNetworkOk();
                    if (isNetOk) {

                        String[] allPermissions = {
                                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                                "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE", "android.permission.PROCESS_OUTGOING_CALLS",
                                "android.permission.SYSTEM_ALERT_WINDOW"
                        };
                        PermissionHelper.requestPermissions(getActivity(), 100, allPermissions, new PermissionHelper.PermissionResultCallback() {
                            @Override
                            public void onPermissionGranted() {
                                new ScheduleInfoDialog(getActivity(), event.getId(), event.getStartTime().getTime(), event.getEndTime().getTime()).show();
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                // When the overlay permission is the only one refused, a
                                // permission dialog is shown and each of its three outcomes still
                                // opens the info dialog; any other refusal goes to
                                // handleDeniedPermissions and no dialog opens.
                                if (deniedPermissions != null && deniedPermissions.size() == 1 && deniedPermissions.contains("android.permission.SYSTEM_ALERT_WINDOW")) {
                                    PermissionDialog.getInstance().show(getContext(), new PermissionDialogCallback() {
                                        @Override
                                        public void onGranted() {
                                            new ScheduleInfoDialog(getActivity(), event.getId(), event.getStartTime().getTime(), event.getEndTime().getTime()).show();
                                        }

                                        @Override
                                        public void onCancel() {
                                            new ScheduleInfoDialog(getActivity(), event.getId(), event.getStartTime().getTime(), event.getEndTime().getTime()).show();
                                        }

                                        @Override
                                        public void onConfirm() {
                                            new ScheduleInfoDialog(getActivity(), event.getId(), event.getStartTime().getTime(), event.getEndTime().getTime()).show();
                                        }
                                    });
                                    return;
                                }
                                PermissionHelper.handleDeniedPermissions(getActivity(), deniedPermissions);
                            }
                        });
                    }
                }
            } else {
                Logger.debug("mEventClickListener quiz");
            }
        }
    };

    /**
     * Layout that must contain views with ids title and week_view, which onCreateView casts to
     * TextView and CalendarView.
     */
    protected abstract int getLayoutId();

    /**
     * When true, loadEvents calls the week endpoint with no parameters and does not use the
     * requested year and month.
     */
    protected boolean isSingleWeekMode() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutId(), null);
        mTitleTextView = (TextView) contentView.findViewById(R.id.title);
        calendarView = (CalendarView) contentView.findViewById(R.id.week_view);
        calendarView.setFirstVisibleDayChangedListener(firstVisibleDayListener);
        calendarView.setMonthChangeListener(monthChangeListener);
        calendarView.setOnEventClickListener(eventClickListener);
        // Loading stays off until onSelected, so the view's first month requests get null and
        // start no network calls.
        monthLoadEnabled = false;
        return contentView;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        monthLoadEnabled = true;
        showProgress = true;
        // Both the cache and the seen-id set are cleared before redrawing, so every month is
        // fetched and built again from scratch.
        eventCache.clear();
        addedEventIds.clear();
        calendarView.update();
        calendarView.refresh();
        // Festival names come from a separate request that is handed only the CalendarView.
        TaskRunner.runTaskIdIfIdle(AppContext.getAppContext(), TASK_ID, new FestivalLoader(calendarView));
    }

    @Override
    public void onDestroy() {
        // Dropping the pending message keeps the progress popup from being created after the
        // fragment is gone.
        mHandler.removeMessages(0);
        if (mProgressPopup != null && mProgressPopup.isShowing()) {
            mProgressPopup.dismiss();
        }
        super.onDestroy();
    }

    private List<CalendarEvent> loadEvents(final int year, final int month) {
        // Month is 1-based here, as doHttpWork passes month - 1 to Calendar.MONTH; March 2024
        // gives key 202403.
        final int key = year * 100 + month;
        List<CalendarEvent> cached = null;
        // Three outcomes: the cached list is returned; a request is already in flight, so null is
        // returned; or a new request is started and null is returned.
        if (eventCache.containsKey(key)) {
            Logger.debug("loadEvents cached schedule: " + key);
            cached = eventCache.get(key);
        } else if (loadingKeys.contains(key)) {
            // 正在加载，等待结果
        } else {
            Logger.debug("loadEvents loading start key: " + key);
            // Marking the key before the request starts stops repeated getEvents calls from
            // starting a second fetch; onEnd removes it.
            loadingKeys.add(key);
            if (loadProgressEnabled) {
                // The popup only appears if the request is still running after 100 ms, because
                // onEnd removes this message.
                mHandler.sendEmptyMessageDelayed(0, 100);
            }
            TaskRunner.runTaskWithoutDialog(getActivity(), new ListProviderTask<ActivityItem>(new LessonQuizParser()) {
                @Override
                protected void onListDone(List<ActivityItem> items) {
                    // A detached fragment skips building, so nothing is cached for this key.
                    if (isDetached()) {
                        return;
                    }
                    try {
                        List<CalendarEvent> events = buildEvents(items);
                        // buildEvents returns null only for a null item list. Then nothing is
                        // cached, and once onEnd clears the loading flag the month can be
                        // requested again. An empty list is cached like any other.
                        if (events != null) {
                            eventCache.put(key, events);
                            Logger.debug("loadEvents loaded key: " + key + " " + events.size());
                            calendarView.update();
                        }
                    } catch (Exception e) {
                        Logger.log("calendar loadEvents", e);
                    }
                }

                @Override
                protected String doHttpWork() {
                    String json;
                    if (isSingleWeekMode()) {
                        json = httpGet("stu_lesson/get_week_schedule");
                    } else {
                        Map<String, String> params = new HashMap<>();
                        if (AppConstants.DEBUG) {
                            params.put("view_type_name", "week");
                        }
                        params.put("view_type", "2");
                        Calendar calendar = Calendar.getInstance();
                        // Only day, month and year are set, so lesson_start is the first of the
                        // month at the current time of day, in seconds since the epoch.
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.YEAR, year);
                        params.put("lesson_start", calendar.getTimeInMillis() / 1000 + "");
                        Logger.debug("get_schedule loadEvents loading key: " + key + " " + Logger.calendarToInt(calendar));
                        json = httpGet("stu_lesson/get_schedule", params);
                    }

                    return json;
                }

                @Override
                public void onEnd() {
                    // Runs after the request to release the loading flag and cancel or hide the
                    // progress popup; the error toast is shown separately by onError.
                    loadingKeys.remove(key);
                    mHandler.removeMessages(0);
                    if (mProgressPopup != null && mProgressPopup.isShowing()) {
                        mProgressPopup.dismiss();
                    }
                }

                @Override
                public void onError() {
                    super.onError();
                    ToastUtils.show(AppContext.getAppContext(), R.string.network_data_error);
                }
            });
        }
        return cached;
    }

    /**
     * 构建日程数据
     */
    private List<CalendarEvent> buildEvents(List<ActivityItem> itemList) {
        List<CalendarEvent> events = null;
        if (itemList != null) {
            events = new ArrayList<>();
            // Both now values are taken once, so every event in this batch is coloured against the
            // same moment.
            int nowDayKey = Logger.calendarToInt(Calendar.getInstance());
            int nowTime = Logger.calendarToTimeInt(Calendar.getInstance());
            for (ActivityItem item : itemList) {
                // Skipping by id stops the same item from being added again when another month's
                // response repeats it.
                if (addedEventIds.contains(item.getId())) {
                    continue;
                }
                addedEventIds.add(item.getId());
                Calendar start = Calendar.getInstance();
                // Item times are seconds; multiplying by 1000L keeps the arithmetic in long.
                start.setTimeInMillis(item.getStart() * 1000L);
                Calendar end = Calendar.getInstance();
                end.setTimeInMillis(item.getEnd() * 1000L);
                if (AppConstants.DEBUG) {
                    Logger.debug("week event list " + item.getName() + " " + Logger.formatDateTime(start.getTime()) + " " + Logger.formatDateTime(end.getTime()));
                }
                // A day-key difference above zero splits the item into one event per day.
                int days = Logger.calendarToInt(end) - Logger.calendarToInt(start);
                if (days > 0) {
                    // Example: an item from Monday 20:00 to Wednesday 10:00 with day keys two
                    // apart becomes Monday 20:00 to 23:59, Tuesday 08:00 to 23:59 and Wednesday
                    // 08:00 to 10:00.
                    Calendar endAdd = (Calendar) end.clone();
                    endAdd.set(Calendar.DAY_OF_YEAR, start.get(Calendar.DAY_OF_YEAR));
                    endAdd.set(Calendar.HOUR_OF_DAY, 23);
                    endAdd.set(Calendar.MINUTE, 59);
                    CalendarEvent endEvent = createEvent(item, start, endAdd, nowDayKey, nowTime);
                    events.add(endEvent);
                    // Middle days, if any, run from 08:00 to 23:59. The loop starts at 1 and stops
                    // before days, leaving the first and last pieces to the code around it.
                    for (int i = 1; i < days; i++) {
                        Calendar startDay = (Calendar) start.clone();
                        startDay.add(Calendar.DAY_OF_YEAR, i);
                        startDay.set(Calendar.HOUR_OF_DAY, 8);
                        startDay.set(Calendar.MINUTE, 0);
                        Calendar endDay = (Calendar) startDay.clone();
                        endDay.set(Calendar.HOUR_OF_DAY, 23);
                        endDay.set(Calendar.MINUTE, 59);
                        CalendarEvent dayEvent = createEvent(item, startDay, endDay, nowDayKey, nowTime);
                        events.add(dayEvent);
                    }
                    Calendar startEnd = (Calendar) start.clone();
                    startEnd.add(Calendar.DAY_OF_YEAR, days);
                    startEnd.set(Calendar.HOUR_OF_DAY, 8);
                    startEnd.set(Calendar.MINUTE, 0);
                    CalendarEvent startEvent = createEvent(item, startEnd, end, nowDayKey, nowTime);
                    events.add(startEvent);
                } else {
                    CalendarEvent calendarEvent = createEvent(item, start, end, nowDayKey, nowTime);
                    events.add(calendarEvent);
                }
            }
            if (events.size() == 0
                    && AppConstants.IS_RELEASE_FLAG) {
                Calendar startDay = Calendar.getInstance();
                Calendar endDay = Calendar.getInstance();
                endDay.add(Calendar.HOUR, 1);
                CalendarEvent calendarEventRoom = new CalendarEvent(111111, "debug room", startDay, endDay);
                calendarEventRoom.setLessonCount(0);
                calendarEventRoom.setDescription(formatTime(startDay));
                calendarEventRoom.setAttendance(getResources().getColor(R.color.bg_color_red));
                calendarEventRoom.setTextColor(getResources().getColor(R.color.text_color_red));
                events.add(calendarEventRoom);

                Calendar startDayBoard = Calendar.getInstance();
                Calendar endDayBoard = Calendar.getInstance();
                endDayBoard.add(Calendar.HOUR, 1);
                CalendarEvent calendarEventBoard = new CalendarEvent(1001, "debug board", startDayBoard, endDayBoard);
                calendarEventBoard.setLessonCount(0);
                calendarEventBoard.setDescription(formatTime(startDayBoard));
                calendarEventBoard.setAttendance(getResources().getColor(R.color.bg_color_red));
                calendarEventBoard.setTextColor(getResources().getColor(R.color.text_color_red));
                events.add(calendarEventBoard);
            }

            Logger.debug("schedule getEvents " + events.size());
        }
        return events;
    }

    /**
     * 创建日程对象
     */
    private CalendarEvent createEvent(ActivityItem item, Calendar start, Calendar end, int nowDayKey, int nowTime) {
        Logger.debug("schedule createEvent " + item.getId());
        CalendarEvent calendarEvent = new CalendarEvent(item.getId(), item.getName(), start, end);
        // Item fields are copied under different names; lessonCount comes from getLevel and
        // decides the click behaviour in eventClickListener.
        calendarEvent.setLessonCount(item.getLevel());
        calendarEvent.setLessonType(item.getType());
        calendarEvent.setDescription("(" + courseTypeLabel(item) + ")");
        calendarEvent.setTeacherId(item.getRank());
        calendarEvent.setClassroom(item.getDescription());
        calendarEvent.setRemark(item.getPic());
        int startDay = Logger.dateToInt(start.getTime());
        int endTime = Logger.calendarToTimeInt(end);
        int startT = Logger.calendarToTimeInt(start);

        // Colour by time: blue when the event starts on a later day, or today at nowTime + 100 or
        // later. Red when it is today and has not ended, gray otherwise. Day keys are compared
        // first, so an event on an earlier day is always gray.
        if (startDay > nowDayKey || (startDay == nowDayKey && startT >= nowTime + 100)) {
            calendarEvent.setAttendance(getResources().getColor(R.color.event_color_blue));
            calendarEvent.setTextColor(getResources().getColor(R.color.text_color_white));
        } else if (startDay == nowDayKey && endTime > nowTime) {
            calendarEvent.setAttendance(getResources().getColor(R.color.event_color_red));
            calendarEvent.setTextColor(getResources().getColor(R.color.text_color_white));
        } else {
            calendarEvent.setAttendance(getResources().getColor(R.color.event_color_gray));
            calendarEvent.setTextColor(getResources().getColor(R.color.text_color_white));
        }

        return calendarEvent;
    }

    private String formatTime(Calendar calendar) {
        return Logger.formatCalendarTime(calendar);
    }

    /**
     * 课程类别
     */
    private String courseTypeLabel(ActivityItem item) {
        int type = item.getType();
        // Checks run top-down and the first match wins, so a type at or above BOT_BASE is labelled
        // open before the lower bases are checked.
        if (type >= LessonInfo.LessonType.BOT_BASE.getValue()) {
            return getString(R.string.course_type_open);
        }
        if (type >= LessonInfo.LessonType.SMALL_BASE.getValue()) {
            return getString(R.string.course_type_small_class);
        }
        // TRIAL_LESSON_NEW is excluded here so it can reach its own label; any remaining type
        // falls through to the 1v1 label.
        if (type >= LessonInfo.LessonType.OPEN_BASE.getValue() && type != LessonInfo.LessonType.TRIAL_LESSON_NEW.getValue()) {
            return getString(R.string.course_type_open);
        }
        if (type == LessonInfo.LessonType.TRIAL_LESSON_NEW.getValue()) {
            return getString(R.string.course_type_trial_lesson_new);
        }
        return getString(R.string.course_type_1v1);
    }

    /**
     * 节日
     */
    private static class FestivalLoader extends HttpUiListTask<CalendarView, Festival> {

        /**
         * Static and given only the CalendarView, so the loader holds no reference to the fragment
         * itself; it requests get_festival and parses items as Festival.
         */
        public FestivalLoader(CalendarView uiNeeded) {
            super(uiNeeded, Festival.class, "stu_lesson/get_festival");
        }

        @Override
        protected void applyList(CalendarView uiNeeded, List<Festival> list) {
            // A null or empty list still reaches update as an empty map; for repeated dates the
            // last name wins.
            Map<Integer, String> map = new HashMap<>();
            if (list != null && list.size() > 0) {
                for (Festival festival : list) {
                    map.put(festival.date, festival.name);
                }
            }
            uiNeeded.update(map);
        }
    }

    /**
     * Item class given to the loader; date becomes the map key passed to the CalendarView and name
     * its label.
     */
    private static class Festival {
        int date;
        String name;
    }

    /**
     * handleMessage does not check what, so it acts on any message; loadEvents sends message 0,
     * and onEnd and onDestroy remove it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (showProgress) {
                // Created lazily, anchored to the title and positioned at the centre of the
                // calendar's measured size.
                if (mProgressPopup == null) {
                    mProgressPopup = new ProgressPopup(getActivity());
                    mProgressPopup.setAnchorView(mTitleTextView);
                    mProgressPopup.setX(calendarView.getMeasuredWidth() / 2);
                    mProgressPopup.setY(calendarView.getMeasuredHeight() / 2);
                    mProgressPopup.setOffsetMode(3);
                }
                mProgressPopup.show();
                showProgress = false;
            }
        }
    };
}
