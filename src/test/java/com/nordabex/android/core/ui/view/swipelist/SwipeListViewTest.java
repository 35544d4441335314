package com.nordabex.android.core.ui.view.swipelist;

import static com.nordabex.android.testsupport.StartSupport.advance;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nordabex.android.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The message list as the messages tab sets it up: a swipe opens a row on its delete button, a tap closes it or opens the message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwipeListViewTest {

    @Test
    public void swipeOpensARowAndTapsCloseItOrOpenTheMessage() {
        final List<Integer> clicked = new ArrayList<Integer>();
        SwipeListView list = messageList(clicked, 100);
        View front = list.getChildAt(0).findViewById(R.id.front);
        float open = -(list.getWidth() - 100);

        swipe(list, list.getChildAt(0), -list.getWidth() / 2);
        advance(500);
        assertEquals(open, front.getTranslationX(), 1);

        swipe(list, list.getChildAt(1), 0);
        assertEquals(Arrays.asList(1), clicked);

        swipe(list, list.getChildAt(0), 0);
        advance(500);
        assertEquals(0, front.getTranslationX(), 1);
        assertEquals(Arrays.asList(1), clicked);
    }

    @Test
    public void aVerticalScrollOpensNoMessage() {
        final List<Integer> clicked = new ArrayList<Integer>();
        SwipeListView list = messageList(clicked, 0);
        View row = list.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int i = 1; i <= 4; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20, y + i * 40, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 20, y + 160, 0));
        advance(500);
        assertEquals(new ArrayList<Integer>(), clicked);
    }

    /** The messages tab's list of two rows, opened rows showing offsetLeft px; a tap on a row adds its position to clicked. */
    private static SwipeListView messageList(final List<Integer> clicked, int offsetLeft) {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.fragment_msg);
        SwipeListView list = (SwipeListView) activity.findViewById(R.id.msg_list);
        list.setOffsetLeft(offsetLeft);
        list.setSwipeListViewListener(new SwipeListener() {
            @Override
            public void onClickFrontView(int position) {
                clicked.add(position);
            }
        });
        list.setAdapter(new ArrayAdapter<String>(activity, 0, Arrays.asList("first", "second")) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                view = view != null ? view : activity.getLayoutInflater().inflate(R.layout.item_msg, parent, false);
                ((TextView) view.findViewById(R.id.title_txt)).setText(getItem(position));
                return view;
            }
        });
        advance(100);
        return list;
    }

    /** Presses on the row's left part, moves dx (0: a tap) and lifts. */
    private static void swipe(SwipeListView list, View row, int dx) {
        long t = SystemClock.uptimeMillis();
        float x = 20, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - dx, y, 0));
        if (dx != 0) {
            for (int i = 1; i <= 4; i++) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x - dx + dx * i / 4f, y, 0));
            }
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
    }
}
