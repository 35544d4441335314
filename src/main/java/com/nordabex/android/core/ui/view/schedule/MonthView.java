/*
 * Shows one month as a Monday-first grid of day cells, loading its layout in stages before it can
 * draw dates. Each constructor calls showLoading, which puts a full-size loading label in the view
 * and starts a LoaderThread with this view. loadViews inflates the month layout, fills in the
 * week-day titles, collects every day cell and passes the layout to the handler as message 0.
 * markLoaded then sets loaded, and refreshCalendar returns early until that is done.
 * refreshCalendar fills the cells in one pass: previous-month days first, then the current month,
 * then next-month days, and finally it hides the rows it did not use.
 */
package com.nordabex.android.core.ui.view.schedule;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordabex.android.core.StringResources;
import com.nordabex.android.core.ViewIds;
import com.nordabex.android.core.ViewResources;
import com.nordabex.android.util.StopWatch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

public class MonthView extends RelativeLayout {

    /**
     * Layout resource inflated into every day cell; loadViews reads it, so a new value only
     * affects cells inflated after the change.
     */
    int dayLayoutRes = ViewResources.month_view_day;

    /**
     * Cells in row-major order, so index 0 is the top-left Monday cell; refreshCalendar fills them
     * by one running index, so this order has to match the grid.
     */
    ArrayList<CheckableLayout> cells = new ArrayList<CheckableLayout>();

    LinearLayout dayRows;

    /**
     * Month to display; loadViews sets it to the current date if it is still null, and
     * refreshCalendar only reads the month and year.
     */
    Calendar currentDate;

    TextView titleView;

    CellBinder cellBinder;

    /* Inflates the month layout and its day cells, then hands the layout to the handler. */
    static void loadViews(MonthView view, Context context) {
        // Cleared first, so refreshCalendar does nothing while a reload is in progress.
        view.loaded = false;
        // In the layout editor nothing is inflated, so cells stays empty and loaded stays false.
        if (!view.isInEditMode()) {
            LayoutInflater inflater = LayoutInflater.from(context);
            StopWatch timer = new StopWatch("monthviewt");
            View monthLayout = inflater.inflate(ViewResources.month_view, null, false);
            timer.end();
            if (view.currentDate == null) {
                view.currentDate = Calendar.getInstance();
            }

            // week day titles, starting on Monday.
            Calendar weekDay = Calendar.getInstance();
            // Moves to the Monday of the current week, so the first title is Monday whatever today
            // is.
            weekDay.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            int[] titleIds = {ViewIds.titleDay1, ViewIds.titleDay2,
                    ViewIds.titleDay3, ViewIds.titleDay4,
                    ViewIds.titleDay5, ViewIds.titleDay6,
                    ViewIds.titleDay7};
            // Each step adds one day and writes its short localized name, so the seven titles run
            // from Monday to Sunday.
            for (int titleId : titleIds) {
                ((TextView) monthLayout.findViewById(titleId)).setText(weekDay.getDisplayName(
                        Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
                weekDay.add(Calendar.DAY_OF_WEEK, 1);
            }

            view.titleView = (TextView) monthLayout.findViewById(ViewIds.title);
            view.dayRows = (LinearLayout) monthLayout.findViewById(ViewIds.day_rows);
            for (int i = 0; i < view.dayRows.getChildCount(); i++) {
                LinearLayout row = (LinearLayout) view.dayRows.getChildAt(i);
                for (int j = 0; j < row.getChildCount(); j++) {
                    new StopWatch("monthview " + i + " " + j);
                    CheckableLayout cell = (CheckableLayout) row.getChildAt(j);
                    // Each cell gets its own inflated day layout as a child; cellBinder.bind later
                    // fills it through the cell.
                    cell.addView(inflater.inflate(view.dayLayoutRes, null, false));
                    view.cells.add(cell);
                }
            }
            // Sends message 0 with the inflated layout to the LoadHandler created for this view.
            view.handler.obtainMessage(0, monthLayout).sendToTarget();
            view.cellBinder = new CellBinder(view);
        }
    }

    /* Marks the view as ready for refreshCalendar. */
    static boolean markLoaded(MonthView view, boolean loaded) {
        // Ignores the loaded argument and always stores true, so the next refreshCalendar call
        // draws the month.
        view.loaded = true;
        return true;
    }

    private void showLoading() {
        TextView loadingText = new TextView(getContext());
        loadingText.setText(StringResources.loading_data);
        loadingText.setGravity(Gravity.CENTER);
        // MATCH_PARENT makes the loading label fill the whole view until the month layout arrives.
        addView(loadingText, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        new LoaderThread(this, (byte) 0).start();
    }

    public MonthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        showLoading();
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showLoading();
    }

    Handler handler = new LoadHandler(this);

    boolean loaded = false;

    /**
     * Does nothing until loaded is true, so calls made before markLoaded are dropped and have to
     * be repeated.
     */
    public final void refreshCalendar() {
        if (!loaded) {
            return;
        }

        String month = new SimpleDateFormat(getResources().getString(
                StringResources.format_date_year_month),
                Locale.getDefault()).format(currentDate.getTime());

        titleView.setText(month);
        int index = 0;

        Calendar calendar;
        if (currentDate != null) {
            calendar = (Calendar) currentDate.clone();

        } else {
            calendar = Calendar.getInstance();
        }

        // Working from day 1 gives the weekday that decides how many leading cells belong to the
        // previous month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // Turns Calendar's Sunday=1 numbering into a Monday-based offset, for example Monday 2 to
        // 0, Wednesday 4 to 2, and Sunday to 6.
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        if (Calendar.SUNDAY == i) {
            i = 6;
        } else {
            i -= 2;
        }

        // month 上个月.
        if (i > 0) {
            Calendar preCalendar = (Calendar) calendar.clone();
            // If the month starts on a Wednesday (i = 2) and the previous month has 30 days, this
            // starts at day 30 - 2 + 1 = 29, filling 29 and 30.
            preCalendar.add(Calendar.MONTH, -1);
            preCalendar.set(Calendar.DAY_OF_MONTH,
                    preCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) - i
                            + 1);
            for (int j = 0; j < i; ++j) {
                CheckableLayout cell = cells.get(index);
                DayItem date = new DayItem(preCalendar.get(Calendar.DATE));
                Calendar cal = (Calendar) preCalendar.clone();
                cell.setTag(date);
                // Days from the previous month are tagged by day number and disabled.
                cell.setEnabled(false);
                cellBinder.bind(cell, (DayItem) cell.getTag());
                ++index;
                preCalendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }

        // month 本月.
        int start = calendar.get(Calendar.DATE);
        calendar.set(Calendar.DAY_OF_MONTH, calendar
                .getActualMaximum(Calendar.DATE));

        int end = calendar.get(Calendar.DATE) + 1;

        // start is 1 and end is the last day plus one, so j covers every day of the month, and
        // each cell is enabled and made visible again.
        for (int j = start; j < end; ++j) {
            calendar.set(Calendar.DAY_OF_MONTH, j - 1);
            Calendar cal = (Calendar) calendar.clone();
            cal.add(Calendar.DATE, 1);
            CheckableLayout cell = cells.get(index);
            cell.setTag(new DayItem(j));
            cell.setEnabled(true);
            cell.setVisibility(View.VISIBLE);
            cellBinder.bind(cell, (DayItem) cell.getTag());
            ++index;
        }

        // month view 下个月.
        i = 0;
        Calendar preCalendar;

        if (currentDate != null) {
            preCalendar = (Calendar) currentDate.clone();
        } else {
            preCalendar = Calendar.getInstance();

        }

        // The weekday of the month's last day decides how many next-month cells close the final
        // week.
        preCalendar.set(Calendar.DAY_OF_MONTH, preCalendar
                .getActualMaximum(Calendar.DATE));

        // Days up to the Sunday that ends the last week; none when the month ends on a Sunday.
        end = (8 - preCalendar.get(Calendar.DAY_OF_WEEK)) % 7;

        // For example, a month ending on a Wednesday (4) gives (8 - 4) % 7 = 4, so cells are
        // filled with days 1 to 4 of the next month.
        for (i = 0; i < end; ++i) {
            CheckableLayout cell = cells.get(index);
            DayItem date = new DayItem(i + 1);
            Calendar cal = (Calendar) preCalendar.clone();
            cell.setTag(date);
            cell.setEnabled(false);
            cell.setVisibility(View.VISIBLE);
            cellBinder.bind(cell, (DayItem) cell.getTag());
            ++index;
        }

        // 后面的空白(不要了).
        if (index < cells.size()) {
            // Every unused row hides (a four-week month leaves two), and the rows in use show
            // again after a shorter month.
            for (int k = 0; k < cells.size(); k += 7) {
                ((ViewGroup) cells.get(k).getParent()).setVisibility(k < index ? VISIBLE : GONE);
            }
        } else {
            // Every cell was used, so every row is made visible again. Stepping by 7 reaches each
            // row's first cell when each row holds seven cells.
            for (int k = 0; k < index; k += 7) {
                ((ViewGroup) cells.get(k).getParent()).setVisibility(VISIBLE);
            }
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	super.onLayout(changed, l, t, r, b);
    	// Only runs when the bounds changed and the cells exist, so the heights are set again
    	// after each resize.
    	if (changed && cells.size() > 0) {
			try {
				synchronized (cells) {
					// One seventh of the width, so a cell is as tall as a day column is wide; a
					// 700 px wide view gives 100 px cells.
					int rowHeight = (r - l) / 7;

					Iterator<CheckableLayout> iterator = cells.iterator();
					while (iterator.hasNext()) {
						View cell = iterator.next();
						ViewGroup.LayoutParams lp = cell.getLayoutParams();
						lp.height = rowHeight;
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    }
}
