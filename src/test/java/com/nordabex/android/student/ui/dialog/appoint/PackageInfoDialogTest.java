package com.nordabex.android.student.ui.dialog.appoint;

import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;
import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.AliPayDialog;
import com.nordabex.android.student.ui.dialog.OrderContractDialog;
import com.nordabex.android.student.ui.dialog.OrderInfoDialog;
import com.nordabex.android.student.ui.dialog.PayScanDialog;
import com.nordabex.android.student.ui.dialog.mine.MineOrderRecordDialog;
import com.nordabex.stub.server.ShopApi;
import com.nordabex.stub.server.Store;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 2: a package is ordered through contract and order info to the pay dialogs (unpaid, finished once paid); an open class's countdown; advice; a trial order with no subject. */
@RunWith(RobolectricTestRunner.class)
public class PackageInfoDialogTest {

    @Test
    public void orderPackageThroughContractToPayment() throws Exception {
        Store.Account account = login("13900000051");
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfoDialog info = new PackageInfoDialog(act, 2, true, "");
        info.show();
        assertTrue(until(() -> info.findViewById(R.id.op_btn).isEnabled()));
        assertEquals("3600.00", ((TextView) info.findViewById(R.id.price_txt)).getText().toString());

        info.findViewById(R.id.op_btn).performClick();
        ConfirmOrder1V1Dialog confirm = shown(ConfirmOrder1V1Dialog.class);
        TextView price = confirm.findViewById(R.id.current_price);
        assertTrue(until(() -> "3000.00".equals(price.getText().toString())));
        confirm.findViewById(R.id.submit_order_btn).performClick();

        assertTrue(until(() -> shown(OrderContractDialog.class) != null));
        List<JSONObject> orders = ShopApi.orders(server());
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals(account.userId, order.getInt("userid"));
        assertEquals(0, order.getInt("order_status"));
        OrderContractDialog contract = shown(OrderContractDialog.class);
        contract.findViewById(R.id.dialog_end_btn).performClick();

        OrderInfoDialog pay = shown(OrderInfoDialog.class);
        assertEquals("3,000.00", ((TextView) pay.findViewById(R.id.lesson_price_txt)).getText().toString());
        pay.findViewById(R.id.alipay_rl).performClick();
        AliPayDialog ali = shown(AliPayDialog.class);
        WebView alipay = ali.findViewById(R.id.web_view);
        assertTrue(shadowOf(alipay).getLastLoadedUrl().endsWith("stu_order/get_wap_alipay?orderid=" + order.getString("orderid")));
        pay.findViewById(R.id.scan_rl).performClick();
        assertNotNull(shown(PayScanDialog.class));
        advance(1000);
        assertEquals("the billing stand-in leaves it unpaid", 0, order.getInt("order_status"));

        ShopApi.markPaid(order.getString("orderid"));
        shadowOf(alipay).getWebViewClient().shouldOverrideUrlLoading(alipay, "result:0");
        TextView finish = ali.findViewById(R.id.right_txt);
        assertEquals("Finish", finish.getText().toString());
        finish.performClick();
        assertFalse(ali.isShowing() || pay.isShowing());
        assertNotNull(shown(MineOrderRecordDialog.class));
    }

    @Test
    public void openClassCountsDownFromServerTime() throws Exception {
        login("13900000054");
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfoDialog info = new PackageInfoDialog(act, 4, true, "");
        info.show();
        assertTrue(until(() -> info.findViewById(R.id.op_btn).isEnabled()));
        String left = ((TextView) info.findViewById(R.id.left_time)).getText().toString();
        assertTrue(left, left.startsWith("2天") || left.startsWith("3天"));
    }

    @Test
    public void askForAdvice() throws Exception {
        login("13900000052");
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceQaDialog.show(act);
        ServiceQaDialog qa = shown(ServiceQaDialog.class);
        qa.findViewById(R.id.dialog_end_btn).performClick();
        ServiceConsultDialog consult = shown(ServiceConsultDialog.class);
        ((EditText) consult.findViewById(R.id.contact_ext)).setText("13900000052");
        ((EditText) consult.findViewById(R.id.question_ext)).setText("Which package fits grade 4");
        consult.findViewById(R.id.dialog_end_btn).performClick();
        assertTrue(until(() -> !consult.isShowing() && !qa.isShowing()));
        assertEquals("Question sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trialOrderWithoutSubjectIsRefused() throws Exception {
        Store.Account account = login("13900000053");
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfoDialog info = new PackageInfoDialog(act, 7, true, "");
        info.show();
        assertTrue(until(() -> info.findViewById(R.id.op_btn).isEnabled()));
        info.findViewById(R.id.op_btn).performClick();
        AppointTrialDialog trial = shown(AppointTrialDialog.class);
        ((CheckBox) trial.findViewById(R.id.mon3)).setChecked(true);

        trial.findViewById(R.id.dialog_end_btn).performClick();
        assertTrue(until(() -> "Choose a subject".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(trial.isShowing());
        assertNull(account.values.get("trial_order"));

        ((RadioButton) ((android.view.ViewGroup) trial.findViewById(R.id.subject_radio_group)).getChildAt(1)).setChecked(true);
        trial.findViewById(R.id.dialog_end_btn).performClick();
        assertTrue(until(() -> !trial.isShowing()));
        assertEquals(2, ((JSONObject) account.values.get("trial_order")).getInt("subject"));
    }

    @Test
    public void smallClassConfirmTappedBeforeThePackageLoads() throws Exception {
        login("13900000055");
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        AppointScDialog sc = new AppointScDialog(act, 3);
        sc.show();
        sc.findViewById(R.id.dialog_end_btn).performClick();
        assertNull(shown(ConfirmOrderScDialog.class));
        assertTrue(sc.isShowing());

        assertTrue(until(() -> ((ListView) sc.findViewById(R.id.list_view)).getAdapter() != null));
        sc.findViewById(R.id.dialog_end_btn).performClick();
        assertNotNull(shown(ConfirmOrderScDialog.class));
    }
}
