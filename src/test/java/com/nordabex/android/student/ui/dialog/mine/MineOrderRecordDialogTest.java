package com.nordabex.android.student.ui.dialog.mine;

import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nordabex.android.core.ApiUrls;
import com.nordabex.android.core.ui.widget.ptr.PullToRefreshListView;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.OrderContractDialog;
import com.nordabex.android.util.HttpClient2;
import com.nordabex.stub.server.ShopApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Job 4: past orders are listed newest first with their status, and an unpaid one opens its contract. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderRecordDialogTest {

    @Test
    public void pastOrdersListedAndOpenContract() throws Exception {
        login("13900000041");
        Map<String, String> params = new HashMap<String, String>();
        params.put("packageid", "2");
        String first = new JSONObject(HttpClient2.get(ApiUrls.hostApiUrl("appoint/add_formulate_1v1_order"), params)).getString("orderid");
        params.put("packageid", "3");
        params.put("courseid", "31");
        String second = new JSONObject(HttpClient2.get(ApiUrls.hostApiUrl("appoint/add_sc_order"), params)).getString("orderid");
        ShopApi.markPaid(second);

        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        MineOrderRecordDialog dialog = new MineOrderRecordDialog(act);
        dialog.show();
        ListView list = ((PullToRefreshListView) dialog.findViewById(R.id.list)).getRefreshableView();
        assertTrue(until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2));
        View paid = list.getAdapter().getView(0, null, list);
        View unpaid = list.getAdapter().getView(1, null, list);
        assertEquals("Small class: Grade 7 maths - Equations", ((TextView) paid.findViewById(R.id.order_desc_txt)).getText().toString());
        assertEquals("Paid", ((TextView) paid.findViewById(R.id.order_status)).getText().toString());
        assertEquals("Not paid", ((TextView) unpaid.findViewById(R.id.order_status)).getText().toString());
        assertEquals("3000.00 yuan", ((TextView) unpaid.findViewById(R.id.price_txt)).getText().toString());

        unpaid.performClick();
        OrderContractDialog contract = shown(OrderContractDialog.class);
        assertEquals(View.VISIBLE, contract.findViewById(R.id.dialog_end).getVisibility());
        assertNotNull(first);
    }
}
