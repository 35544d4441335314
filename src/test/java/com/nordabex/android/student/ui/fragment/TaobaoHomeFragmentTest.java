package com.nordabex.android.student.ui.fragment;

import static com.nordabex.android.testsupport.StartSupport.*;
import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static org.junit.Assert.*;

import android.support.v4.app.FragmentActivity;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.nordabex.android.core.ui.widget.HorizontalListView;
import com.nordabex.android.core.ui.widget.YGridView;
import com.nordabex.android.core.ui.widget.YListView;
import com.nordabex.android.core.ui.widget.ptr.PullToRefreshBase;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.TaobaoItemGridActivity;
import com.nordabex.android.student.ui.model.api.TaoHorizontalItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 1: the shop tab lists its navigation, rows of packages, and opens a category's item grid. */
@RunWith(RobolectricTestRunner.class)
public class TaobaoHomeFragmentTest {

    @Test
    public void browseShopAndOpenCategory() throws Exception {
        server();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TaobaoHomeFragment home = new TaobaoHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.onSelected();

        HorizontalListView nav = host.findViewById(R.id.nav_list);
        YListView rows = host.findViewById(R.id.list);
        assertTrue(until(() -> {
            List<TaoHorizontalItem> list = rows.getPtrHelper().getList();
            return nav.getAdapter() != null && list != null && list.size() == 2 && list.get(0).list != null && list.get(1).list != null;
        }));
        List<TaoHorizontalItem> list = rows.getPtrHelper().getList();
        assertEquals("Maths", list.get(0).name);
        assertEquals(3, list.get(0).list.size());
        assertEquals(4, nav.getAdapter().getCount());

        // "Maths" in the navigation strip opens the item grid of its category
        nav.performItemClick(nav.getAdapter().getView(1, null, nav), 1, 0);
        TaobaoItemGridActivity grid = follow(TaobaoItemGridActivity.class, 10000);
        TextView count = grid.findViewById(R.id.text_count);
        ExpandableListView drawer = grid.findViewById(R.id.expand_list);
        assertTrue(until(() -> count.getText().toString().equals("All: 3 items") && drawer.getExpandableListAdapter() != null));
        assertEquals(2, drawer.getExpandableListAdapter().getGroupCount());
    }

    /** An item grid whose screen allows reloading. */
    public static class ReloadableGrid extends TaobaoItemGridActivity {
        @Override
        protected boolean isReloadEnabled() {
            return true;
        }
    }

    @Test
    public void aGridThatAllowsReloadKeepsPullToRefresh() throws Exception {
        server();
        ReloadableGrid grid = launch(ReloadableGrid.class, null);
        TextView count = grid.findViewById(R.id.text_count);
        assertTrue(until(() -> count.getText().length() > 0));
        advance(500);
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, ((YGridView) grid.findViewById(R.id.grid)).getMode());
        destroyLaunched();
    }
}
