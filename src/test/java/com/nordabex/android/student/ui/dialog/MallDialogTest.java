package com.nordabex.android.student.ui.dialog;

import static com.nordabex.android.student.ui.testsupport.AccountSupport.*;
import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.nordabex.android.core.ui.view.cascade.WheelView;
import com.nordabex.android.core.ui.widget.ptr.PullToRefreshGridView;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.MainActivity;
import com.nordabex.android.student.ui.dialog.mine.MineGiftDetailInfoDialog;
import com.nordabex.android.student.ui.dialog.mine.MineGiftDialog;
import com.nordabex.android.student.ui.fragment.MineContainerFragment;
import com.nordabex.stub.server.Store;

import app.json.ExchangeParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the mall shows the praise balance and gifts; exchanging one spends praise and lists it under my gifts. */
@RunWith(RobolectricTestRunner.class)
public class MallDialogTest {

    @org.junit.After
    public void finishActivities() {
        finish();
    }


    private static String text(android.app.Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void exchangesAGiftForPraise() throws Exception {
        Store.Account me = seedAccount("13900000041", "shop-pw");
        me.values.put("praise", 50L);
        MainActivity main = main("13900000041");
        find(main.getSupportFragmentManager(), MineContainerFragment.class).getView().findViewById(R.id.right_img).performClick();
        MallDialog mall = shown(MallDialog.class);
        GridView gifts = ((PullToRefreshGridView) mall.findViewById(R.id.grid)).getRefreshableView();
        assertTrue(until(() -> "50".equals(text(mall, R.id.balance_txt)) && gifts.getAdapter() != null && gifts.getAdapter().getCount() == 2));

        gifts.performItemClick(null, 0, 0);
        GiftInfoDialog info = shown(GiftInfoDialog.class);
        assertEquals("Phone credit", text(info, R.id.gift_name_txt));
        info.findViewById(R.id.exchange_btn).performClick();
        GiftExchangeVirtualDialog fill = shown(GiftExchangeVirtualDialog.class);
        ((EditText) fill.findViewById(R.id.account_ext)).setText("13900000041");
        fill.findViewById(R.id.right_txt).performClick();
        assertTrue(until(() -> shown(GiftExchangeSucDialog.class) != null && "20".equals(text(mall, R.id.balance_txt))));
        assertEquals(20L, me.values.get("praise"));

        mall.findViewById(R.id.right_txt).performClick();
        GridView mine = ((PullToRefreshGridView) shown(MineGiftDialog.class).findViewById(R.id.grid)).getRefreshableView();
        assertTrue(until(() -> mine.getAdapter() != null && mine.getAdapter().getCount() == 1));
        mine.getAdapter().getView(0, null, mine).performClick();
        MineGiftDetailInfoDialog detail = shown(MineGiftDetailInfoDialog.class);
        assertTrue(until(() -> "Phone credit".equals(text(detail, R.id.name_txt))));
        assertEquals("13900000041", text(detail, R.id.phone_txt));

        // the story book goes by post: a district picked, then Hong Kong, whose city has no districts
        gifts.performItemClick(null, 1, 1);
        shown(GiftInfoDialog.class).findViewById(R.id.exchange_btn).performClick();
        GiftReceiverDialog post = shown(GiftReceiverDialog.class);
        ((WheelView) post.findViewById(R.id.id_district)).setCurrentItem(2);
        ((WheelView) post.findViewById(R.id.id_province)).setCurrentItem(5);
        assertEquals("香港特别行政区香港", text(post, R.id.city_txt));
    }

    @Test
    public void anExchangeKeepsItsIntroductionWhateverTheKeyOrder() throws Exception {
        String entry = "{\"gift_intro\":\"Ten yuan of phone credit\",\"gift_info\":\"virtual\"}";
        assertEquals("Ten yuan of phone credit", new ExchangeParser().parseList("{\"exchange_list\":[" + entry + "]}").get(0).getGiftImage());
        assertEquals("Ten yuan of phone credit", new ExchangeParser().parseExchange("{\"exchange_info\":" + entry + "}").getGiftImage());
    }
}
