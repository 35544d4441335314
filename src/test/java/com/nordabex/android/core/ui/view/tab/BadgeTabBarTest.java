package com.nordabex.android.core.ui.view.tab;

import static com.nordabex.android.testsupport.StartSupport.advance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nordabex.android.core.ui.fragment.BaseFragment;
import com.nordabex.android.core.ui.widget.BadgeView;
import com.nordabex.android.core.ui.widget.StaticViewPager;
import com.nordabex.android.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bottom tabs as the main screen binds them: a tap turns the page, swipes do not, and the mine tab shows a badge while there is news. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BadgeTabBarTest {

    public static class PageFragment extends BaseFragment {
    }

    @Test
    public void tapsTurnPagesAndTheBadgeComesAndGoes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        StaticViewPager pager = new StaticViewPager(activity);
        pager.setId(R.id.pager);
        BadgeTabBar bar = new BadgeTabBar(activity, null);
        bar.addView(new View(activity)); // the divider
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, 100);
        activity.setContentView(root);
        ShadowTabPagerBinder binder = new ShadowTabPagerBinder(activity.getSupportFragmentManager(), pager, bar, false);
        for (String title : new String[] {"Shop", "Schedule", "Work", "Mine"}) {
            binder.addTabAndFragment(new TabItemSpec(PageFragment.class, null, title, null, true));
        }
        advance(100);

        bar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 20, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 20, 100, 0));
        advance(500);
        assertEquals(2, pager.getCurrentItem());

        ViewGroup mine = (ViewGroup) bar.getChildAt(3);
        bar.updateBadge(3, true);
        assertEquals(2, mine.getChildCount());
        assertTrue(mine.getChildAt(1) instanceof BadgeView);
        bar.updateBadge(3, false);
        assertEquals(1, mine.getChildCount());
    }
}
