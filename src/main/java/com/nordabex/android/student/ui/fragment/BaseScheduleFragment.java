/*
 * Shows a student's lesson schedule in a calendar widget that pulls events month by month. The
 * calendar asks the event provider for a year and month. The first ask starts a background HTTP
 * load and returns null. When the parsed list arrives, it is turned into colored events, cached
 * under the month key, and the calendar is refreshed so the next ask is answered from the cache.
 * Selecting the page clears the caches and enables loading, a delayed handler message shows a
 * progress popup for slow loads, and clicking an event may open a detail dialog.
 */
package com.nordabex.android.student.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordabex.android.common.util.ToastUtil;
import com.nordabex.android.common.util.UserUtil;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.http.ListTask;
import com.nordabex.android.core.http.UiListTask;
import com.nordabex.android.core.model.lesson.LessonConfig.LessonType;
import com.nordabex.android.core.ui.fragment.PagerChildFragment;
import com.nordabex.android.core.ui.view.schedule.CalendarEvent;
import com.nordabex.android.core.ui.view.schedule.CalendarView;
import com.nordabex.android.core.ui.widget.ProgressPopup;
import com.nordabex.android.download.Logger;
import com.nordabex.android.download.TaskRunner;
import com.nordabex.android.student.R;
import com.nordabex.android.student.parser.LessonListParser2;
import com.nordabex.android.student.ui.dialog.ScheduleInfoDialog;
import com.nordabex.android.student.ui.model.api.ReviewInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses choose the schedule endpoint through isWeekMode; the base always asks for the
 * month-based schedule.
 */
public abstract class BaseScheduleFragment extends PagerChildFragment {

	/**
	 * Static, so every instance shares it; while false, no progress popup is ever scheduled.
	 */
	public static boolean progressEnabled = false;
	CalendarView calendarView;
	private TextView titleView;
	/**
	 * Built events keyed by year * 100 + month; a list is stored only after the parser returns
	 * one.
	 */
	Map<Integer, List<CalendarEvent>> eventCache = new HashMap<Integer, List<CalendarEvent>>();
	/**
	 * Month keys with a request in flight, so repeated asks for one month start only one load.
	 */
	Set<Integer> loadingKeys = new HashSet<Integer>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_schedule_week_single,
				null);

		titleView = (TextView) root.findViewById(R.id.title);
		calendarView = (CalendarView) root.findViewById(R.id.week_view);
		calendarView.setOnDateSelectListener(dateChangeListener);
		calendarView.setEventProvider(eventProvider);
		calendarView.setOnEventClickListener(eventClickListener);
		// Loading stays off until the page is selected, so the provider returns null before
		// onSelected runs.
		reloadPending = false;

		return root;
	}

	/**
	 * Hook for subclasses; returning true makes each load fetch the week schedule and ignore the
	 * year and month asked for.
	 */
	protected boolean isWeekMode() {
		return false;
	}

	@Override
	public void onSelected() {
		super.onSelected();
		reloadPending = true;
		progressPending = true;
		// Both caches are cleared so every month is fetched again and event ids from earlier loads
		// no longer block new events.
		eventCache.clear();
		addedEventIds.clear();
		calendarView.refresh();
		calendarView.reset();
		// The festival label request goes through executeIfAbsent, so a matching request already
		// queued is not started twice.
		TaskRunner.executeIfAbsent(30000,
				new FestivalTask(calendarView));
	}

	@Override
	public void onDestroy() {
		// Drops any pending popup message so the handler cannot show a popup after the fragment is
		// gone.
		progressHandler.removeMessages(0);
		if (progressPopup != null && progressPopup.isShowing()) {
			progressPopup.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Set by onSelected and reset by onCreateView; while false, the provider loads nothing.
	 */
	private boolean reloadPending = false;
	/**
	 * One-shot flag: the handler shows the popup at most once per onSelected.
	 */
	private boolean progressPending = false;

	private CalendarView.EventProvider eventProvider = new CalendarView.EventProvider() {

		@Override
		public List<CalendarEvent> getEvents(int year, int month) {
			// only load in active state
			if (!reloadPending)
				return null;
			// For example, year 12 and month 5 give key 1205.
			int requestKey = year * 100 + month;
			List<CalendarEvent> exitedEvents = null;
			if (eventCache.containsKey(requestKey)) {
				Logger.log("loadEvents cached schedule: " + requestKey);
				exitedEvents = eventCache.get(requestKey);
			} else if (!loadingKeys.contains(requestKey)) {
				Logger.log("loadEvents loading start key: " + requestKey);
				loadingKeys.add(requestKey);
				if (progressEnabled) {
					// The popup appears only if the load is still running after the delay, because
					// onEnd removes this message.
					progressHandler.sendEmptyMessageDelayed(0, 100);
				}
				getActivity();
				TaskRunner.execute(new ListTask<ReviewInfo>(
						new LessonListParser2()) {

					@Override
					protected String doHttpWork() {
						if (isWeekMode()) {
							return httpGet("stu_lesson/get_week_schedule");
						}
						Map<String, String> params = new HashMap<String, String>();
						if (AppConstants.debug) {
							params.put("view_type_name", "week");
						}
						params.put("view_type", "2");
						Calendar calendar = Calendar.getInstance();
						calendar.set(Calendar.DAY_OF_MONTH, 1);
						// Calendar months are zero-based, while month is treated as one-based
						// here; the time of day stays at the current time.
						calendar.set(Calendar.MONTH, month - 1);
						calendar.set(Calendar.YEAR, year);
						// The start is sent in seconds, so the milliseconds are divided by 1000.
						params.put("lesson_start", "" + calendar.getTimeInMillis()
								/ 1000);
						Logger.log("get_schedule loadEvents loading key: "
								+ requestKey + " " + Logger.toDateInt(calendar));
						return httpGet("stu_lesson/get_schedule", params);
					}

					@Override
					protected void onListReady(List<ReviewInfo> list) {
						// Results that arrive after the fragment is detached are dropped, since
						// its resources and view may no longer be usable.
						if (isDetached())
							return;
						try {
							List<CalendarEvent> eventList = null;
							if (list != null) {
								eventList = new ArrayList<CalendarEvent>();
								int today = Logger.toDateInt(Calendar.getInstance());
								int now = Logger
										.toTimeInt(Calendar.getInstance());
								for (ReviewInfo review : list) {
									// Ids already added since the last selection are skipped, so a
									// lesson returned by two month loads appears only once.
									if (addedEventIds.contains(review
											.getRating())) {
										continue;
									}
									addedEventIds.add(review.getRating());
									Calendar start = Calendar.getInstance();
									// Times arrive in seconds; multiplying by 1000L keeps the
									// product in long and avoids int overflow.
									start.setTimeInMillis(review
											.getReplyCount() * 1000L);
									Calendar end = Calendar.getInstance();
									end.setTimeInMillis(review.getScore() * 1000L);
									if (AppConstants.debug) {
										Logger.log("week event list "
												+ review.getComment() + " "
												+ Logger.formatDateShort(start.getTime()) + " "
												+ Logger.formatDateShort(end.getTime()));
									}
									// Number of calendar days the lesson spans; zero means it
									// starts and ends on the same day.
									int days = Logger.toDateInt(end)
											- Logger.toDateInt(start);

									// A lesson spanning several days is split into one event per
									// day. With days 2, the start day runs from the real start to
									// 23:59, the next day from 08:00 to 23:59, and the last day
									// from 08:00 to the real end.
									if (days > 0) {
										// add one day event for each calendar day
										Calendar startEnd = (Calendar) end.clone();
										startEnd.set(Calendar.DAY_OF_YEAR,
												start.get(Calendar.DAY_OF_YEAR));
										startEnd.set(Calendar.HOUR_OF_DAY, 23);
										startEnd.set(Calendar.MINUTE, 59);
										CalendarEvent calendarDay = createEvent(
												review, start, startEnd, today,
												now);
										eventList.add(calendarDay);
										// add middle
										for (int i = 1; i < days; i++) {
											Calendar startMid = (Calendar) start
													.clone();
											startMid.add(Calendar.DAY_OF_YEAR,
													i);
											startMid.set(Calendar.HOUR_OF_DAY, 8);
											startMid.set(Calendar.MINUTE, 0);
											Calendar endMid = (Calendar) startMid
													.clone();
											endMid.set(Calendar.HOUR_OF_DAY, 23);
											endMid.set(Calendar.MINUTE, 59);
											calendarDay = createEvent(review,
													startMid, endMid, today,
													now);
											eventList.add(calendarDay);
										}
										// add last day
										Calendar startStart = (Calendar) start
												.clone();
										startStart.add(Calendar.DAY_OF_YEAR,
												days);
										startStart.set(Calendar.HOUR_OF_DAY, 8);
										startStart.set(Calendar.MINUTE, 0);
										calendarDay = createEvent(review,
												startStart, end, today, now);
										eventList.add(calendarDay);
									} else {
										CalendarEvent calendarDay = createEvent(
												review, start, end, today,
												now);
										eventList.add(calendarDay);
									}
								}
								if (eventList.size() == 0) {
									if (AppConstants.isTesting) {
									}
								}
								Logger.log("schedule getEvents "
										+ eventList.size());
							}
							// A null list from the parser caches nothing, and onEnd frees the key,
							// so the next ask retries the load.
							if (eventList != null) {
								eventCache.put(requestKey, eventList);
								Logger.log("loadEvents loaded key: "
										+ requestKey + " " + eventList.size());
								// Refreshing makes the calendar call getEvents again, which now
								// returns the cached list.
								calendarView.refresh();
							}
						} catch (Exception e) {
							Logger.logError("calendar loadEvents", e);
						}
					}

					@Override
					public void onEnd() {
						// Runs after success or failure; freeing the key lets a later ask retry,
						// and removing the message stops a popup that has not been shown yet.
						loadingKeys.remove(requestKey);
						progressHandler.removeMessages(0);
						if (progressPopup != null && progressPopup.isShowing()) {
							progressPopup.dismiss();
						}
					}

					@Override
					public void onError() {
						super.onError();
						ToastUtil.show(com.nordabex.android.common.util.AppContext.getContext(),
								R.string.network_data_error);
					}
				});
			}
			return exitedEvents;
		}
	};

	/**
	 * Builds one calendar event for a lesson piece, labels its lesson type, and colors it by
	 * whether it is upcoming, running or over. The caller computes today and now once per list, so
	 * all pieces of one load share them.
	 */
	final CalendarEvent createEvent(ReviewInfo review, Calendar start,
			Calendar end, int today, int now) {
		Logger.log("schedule createEvent " + review.getRating());
		CalendarEvent calendarDay = new CalendarEvent(review.getRating(),
				review.getComment(), start, end);
		calendarDay.setCount(review.getReadCount());
		int price = review.getLikeCount();
		// Thresholds are tested from the highest code down, so the first code the value reaches
		// picks the label.
		String type = price >= LessonType.BOT_BASE.getCode()
				? getString(R.string.course_type_open)
				: (price >= LessonType.SMALL_BASE.getCode()
						? getString(R.string.course_type_small_class)
								: (price >= LessonType.OPEN_BASE.getCode()
										? getString(
												R.string.course_type_open)
												: getString(
														R.string.course_type_1v1)));
		calendarDay.setNote("(" + type + ")");
		calendarDay.setLocation(review.getReviewerName());
		calendarDay.setDescription(review.getReplyContent());
		int day = Logger.toDateInt(start.getTime());
		int endTime = Logger.toTimeInt(end);
		int startTime = Logger.toTimeInt(start);
		// A piece counts as started if it is on an earlier day, or on today with a start time
		// below now + 100; every other piece is blue.
		if (day <= today && (day != today || startTime < now + 100)) {
			// Among started pieces, one on today that has not ended yet is red; the rest are gray.
			if (day == today && endTime > now) {
				calendarDay.setColor(getResources()
						.getColor(R.color.event_color_red));
				calendarDay.setPriority(getResources()
						.getColor(R.color.text_color_white));
			} else {
				calendarDay.setColor(getResources()
						.getColor(R.color.event_color_gray));
				calendarDay.setPriority(getResources()
						.getColor(R.color.text_color_white));
			}
		} else {
			calendarDay.setColor(getResources()
					.getColor(R.color.event_color_blue));
			calendarDay.setPriority(getResources()
					.getColor(R.color.text_color_white));
		}
		return calendarDay;
	}

	ProgressPopup progressPopup;
	Set<Integer> addedEventIds = new HashSet<Integer>();

	/**
	 * Shows the popup only while progressPending is set; the popup is built once and centered from
	 * the calendar's measured size.
	 */
	Handler progressHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (progressPending) {
				if (progressPopup == null) {
					progressPopup = new ProgressPopup(getActivity());
					progressPopup.setAnchorView(titleView);
					progressPopup.setX(calendarView.getMeasuredWidth() / 2);
					progressPopup.setY(calendarView.getMeasuredHeight() / 2);
					progressPopup.setOffsetMode(3);
				}
				progressPopup.show();
				progressPending = false;
			}
		};
	};

	private CalendarView.OnDateSelectListener dateChangeListener = new CalendarView.OnDateSelectListener() {

		@Override
		public void onDateSelected(Calendar day) {
			titleView.setText(Logger.formatLocalizedDate(getActivity(), day.getTime()));
		}
	};

	private CalendarView.OnEventClickListener eventClickListener = new CalendarView.OnEventClickListener() {

		@Override
		public void onEventClick(CalendarEvent event) {
			// Only events with count zero open the detail dialog, and guests never get it.
			if (event.getCount() == 0) {
				if (AppConstants.isTesting) {
				}
				if (!UserUtil.isGuest()) {
					new ScheduleInfoDialog(getActivity(), event.getId(), event
							.getStart().getTime(), event.getEnd().getTime())
							.show();
				}
			} else {
				Logger.log("mEventClickListener quiz");
			}
		}
	};

	static class Festival {
		private Festival() {
		}
	}

	/**
	 * Loads festival data for the calendar and hands a label map to setDayLabels; a null or empty
	 * result passes an empty map.
	 */
	static final class FestivalTask extends UiListTask {

		public FestivalTask(CalendarView calendarView) {
			super(calendarView, Festival.class, "stu_lesson/get_festival");
		}

		@Override
		protected void onDataReceived(Object view, List models) {
			CalendarView widget = (CalendarView) view;
			Map<Integer, String> labels = new HashMap<Integer, String>();
			if (models != null && models.size() > 0) {
				for (Object festival : models) {
					labels.put(0, null);
				}
			}
			widget.setDayLabels(labels);
		}
	}
}
