package com.nordabex.android.core.ui.widget;

import static com.nordabex.android.testsupport.StartSupport.advance;
import static com.nordabex.android.testsupport.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.ui.fragment.PullRefreshFragment;
import com.nordabex.android.core.ui.widget.ptr.PullToRefreshBase;
import com.nordabex.android.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * A paged list screen as the order and homework tabs build it: page 1 on open, page 2 on a pull,
 * and the empty view when a reload brings nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PullToRefreshHelperTest {

    /** Stands in for the server: pages of two names from "offset". */
    static final List<String> SERVER = new ArrayList<String>();
    /** When set, a page is answered only once it is opened. */
    static CountDownLatch gate;

    public static class NamesFragment extends PullRefreshFragment<String> {
        private int offset;

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_grid;
        }

        @Override
        protected boolean isReloadEnabled() {
            return true;
        }

        @Override
        protected AdapterView.OnItemClickListener getOnItemClickListener() {
            return null;
        }

        @Override
        public String getMethod() {
            return "";
        }

        @Override
        public void updateParams(Map<String, String> params) {
            offset = mPtrHelper.getItems().size();
        }

        @Override
        public JsonParser<String> createModelProvider() {
            return new JsonParser<String>() {
                @Override
                public List<String> parseList(String content) {
                    try {
                        if (gate != null) gate.await();
                    } catch (InterruptedException e) {
                        return new ArrayList<String>();
                    }
                    return new ArrayList<String>(SERVER.subList(Math.min(offset, SERVER.size()), Math.min(offset + 2, SERVER.size())));
                }
            };
        }

        @Override
        public View getView(int position, String item, View convertView, ViewGroup parent) {
            TextView view = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
            view.setText(item);
            return view;
        }
    }

    @Test
    public void loadsPageOneThenPageTwoOnPullAndShowsTheEmptyView() throws Exception {
        SERVER.addAll(Arrays.asList("Ann", "Bob", "Cy"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppContext.init(activity); // done by the app at start; these tests run on a plain Application
        final NamesFragment fragment = new NamesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        advance(200);
        assertTrue(waitFor(() -> fragment.mPtrHelper.getItems().size() == 2, 20000));
        advance(200);

        PullToRefreshBase<?> grid = (PullToRefreshBase<?>) fragment.getView().findViewById(R.id.grid);
        pullDown(grid);
        assertTrue(waitFor(() -> fragment.mPtrHelper.getItems().size() == 3, 20000));
        assertEquals(Arrays.asList("Ann", "Bob", "Cy"), fragment.mPtrHelper.getItems());
        advance(200);
        assertTrue(!grid.isRefreshing());

        SERVER.clear();
        fragment.load(true);
        assertTrue(waitFor(() -> {
            advance(50);
            return grid.getRefreshableView().getVisibility() == View.GONE;
        }, 20000));
        assertTrue(fragment.mPtrHelper.getItems().isEmpty());
        assertTrue(fragment.mPtrHelper.getEmptyView().isShown());
    }

    @Test
    public void aReloadWhileAPageIsLoadingShowsPageOne() throws Exception {
        SERVER.addAll(Arrays.asList("Ann", "Bob", "Cy"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppContext.init(activity);
        final NamesFragment fragment = new NamesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(waitFor(() -> fragment.mPtrHelper.getItems().size() == 2, 20000));
        advance(200);

        gate = new CountDownLatch(1);
        fragment.load(false);
        advance(100);
        fragment.load(true);
        advance(100);
        gate.countDown();
        gate = null;
        boolean pageOne = waitFor(() -> Arrays.asList("Ann", "Bob").equals(fragment.mPtrHelper.getItems()), 20000);
        SERVER.clear();
        assertTrue(pageOne);
    }

    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 310, 0));
    }
}
